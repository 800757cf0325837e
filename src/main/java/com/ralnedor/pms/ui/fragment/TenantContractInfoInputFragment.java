/*
 * Collects the contract part of a tenant signing flow: dates, rent, deposit, payment rules,
 * signer, department, discounts, extra costs, assistants and photos. On activity creation it
 * prefills the widgets from the PersonInfo of the host TenantSigningActivity and fires several
 * asynchronous server lookups. Their callbacks set shared switches such as subType,
 * compactStopTime, zuJinGreaterDijia and isAchievementDealType, and fill dictionary lists.
 * Start-day and contract-period buttons, the two date fields' text watchers and the discount rows
 * keep one another in step. getContent copies widget state into the shared MyHeTongBean, and
 * isHeTongFull validates it and moves the host pager to page 2. Cost and assistant rows are kept
 * at the same indexes in their layouts and in mList_cost and mList_principal.
 */
package com.ralnedor.pms.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.DiscountBean;
import com.ralnedor.pms.bean.MyCostBean;
import com.ralnedor.pms.bean.MyHeTongBean;
import com.ralnedor.pms.bean.MyPrincipalBean;
import com.ralnedor.pms.bean.MyZuKeBean;
import com.ralnedor.pms.bean.OtherCostTemplateBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.ResutlList;
import com.ralnedor.pms.bean.Sign;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.eventbus.CostEvent;
import com.ralnedor.pms.eventbus.PrincipalEvent;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentSelectListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AddAssistantsActivity;
import com.ralnedor.pms.ui.activity.AddOtherCostsActivity;
import com.ralnedor.pms.ui.activity.HousingPreferentialDetailsActivity;
import com.ralnedor.pms.ui.activity.SelectPersonActivity;
import com.ralnedor.pms.ui.activity.TenantSigningActivity;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.DepartmentSelectPopupWindow;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.ui.widget.StateDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.EditTextUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合同信息
 */
public class TenantContractInfoInputFragment extends Fragment implements View.OnClickListener {
    private EditText mFght_et_htNumber;                 //合同编号
    private EditText mFght_et_rent;                     //租金
    private TextView mFght_tv_signTime;                 //签约时间
    private EditText mFght_et_cashPledge;               //押金
    private TextView mFght_tv_cjWay;                    //成交方式
    private TextView mFght_tv_typeOfPayment;            //选择付款方式
    private EditText mFght_et_aheadDay;                 //输入提前天数
    private EditText ed_ht_desc;                        //描述
    private TextView fght_tv_qianyueren;//签约人
    private LinearLayout ll_ih_discount_view;//优惠活动的装载布局
    private LinearLayout ll_ih_discount_campaign;//优惠活动的装载布局
    private CheckBox cb_ih_baojie_yue;//报价单约月检盘选择框
    /**
     * Month number, as a string, that the contract end date may not fall in. getHtStopTimeDecision
     * sets it when its server switch is on, and isHeTongFull compares it with the end month, which
     * runs 1 to 12. The initial "0" therefore matches no month and blocks nothing.
     */
    private String compactStopTime = "0";
    /**
     * Lower part of the form, inflated on its own so the rl_ht toggle can detach it from mLl and
     * attach it again without losing what was typed.
     */
    private View mView;
    private ImageView mIv_ht;
    private LinearLayout mLl;
    /**
     * Root view returned from onCreateView. initView, setRentDayView and setHtTimeView look up the
     * upper widgets through it.
     */
    private View ht_fg;
    private TextView mTv1;
    private TextView mTv2;
    private LinearLayout mLl_baojie;
    private TextView mStart_time, mEnd_time;
    private TextView half_ht_year, mIv_oneyear, mIv_twoyear, mIv_threeyear;
    private TextView half_ht_year_qysc, one_ht_year_qysc, two_ht_year_qysc, three_ht_year_qysc;
    private TextView fght_tv_yjdeal_type, tv_hetong_daoqi;//业绩成交类型
    private LinearLayout ll_otii_yejitype, ll_fh_yzdaoq;//业绩成交类型布局
    private TextView mTv_fy_add, mTv_fzr_add;
    private TextView mHeTongTwo;
    private TextView mHt_department;//合同成交部门
    private TextView mHeTongTwo_back;
    /**
     * Hidden by initView, but it still holds the collapse click handler that uses num.
     */
    private RelativeLayout mRl_ht;
    /**
     * True while mView is detached from mLl (collapsed), false while it is shown; onClick flips it
     * on each rl_ht tap.
     */
    private boolean num = false;
    /**
     * Most recently inflated cost row. Each initHT call overwrites it, so it only refers to the
     * last row built.
     */
    private View mHT_feiyong;
    /**
     * Most recently inflated assistant row. Like mHT_feiyong, each initHT call overwrites it.
     */
    private View mHT_xinxi;
    /**
     * Their children must stay index-aligned with mList_cost and mList_principal, because delete,
     * edit and activity results remove the same index from both.
     */
    private LinearLayout ll_ht_fy, ll_ht_fzr;      //费用、负责人

    private String houseId;
    private StateDialog mDialog;
    //合同信息实体类
    private MyHeTongBean mHt_bean;
    //其他费用list
    private List<MyCostBean> mList_cost;
    /**
     * Assistants shown in ll_ht_fzr, followed by the single signer entry of type "0" that
     * getContent appends.
     */
    private List<MyPrincipalBean> mList_principal;

    /**
     * Signer entry rebuilt on every getContent call from the signer text and quanyueRenId.
     */
    private MyPrincipalBean mPrincipal;
    /**
     * Snapshot strings filled by getContent and read by isHeTongFull. They hold stale values until
     * getContent runs again.
     */
    private String mTv_starttime;
    private String mTv_endtime;
    private String mEt_rent;
    private String mEt_cashPledge;
    private String mTv_typeOfPayment;
    /**
     * Holds one of the two label texts chosen by isRentDay; isHeTongFull compares against the same
     * literals to pick its error message.
     */
    private String mTv_rentDay;
    private String mTv_signTime;
    private String mEt_aheadDay;
    private String mEd_ht_desc;
    private int compactTimeType;//合同截止月份开关  1开启
    private String qianyueren;
    /**
     * Id of the chosen deal-method dictionary entry, set by showListDialog type 1, by getZiDian's
     * preselection or from personInfo.
     */
    private String chengjiaoType = "";
    /**
     * Dictionary mark of the chosen payment method (showListDialog type 2). fukuanTypeId holds
     * that entry's id.
     */
    private String fukuanType = "";
    private String fukuanTypeId = "";
    private MyZuKeBean myZuKeBea;//租客信息
    /**
     * Set through setStatus. When it equals "6", getHtTypeDecision leaves the date buttons and
     * dates as they are.
     */
    private String mStatus;
    private String number;
    private boolean isFzer = false;
    private String buMenId = "";
    private String buMenName = "";
    /**
     * Replaced wholesale by getPicUrlList with the photos currently in hsv_ih_showphoto.
     */
    private List<PicUrl> PicUrlList = new ArrayList<>();
    private Personnel user = null;
    private PersonInfo personInfo;
    /**
     * User id of the signer. It comes from the current user, personInfo's principal list or the
     * SelectPersonActivity result, and is passed to the person and assistant screens.
     */
    private String quanyueRenId = "";
    /**
     * Last time text picked in chooseTime or chooseRemindTime.
     */
    private String needLiveTime = "";
    /**
     * Host-supplied helper that holds the deal-method and payment-method lists and the house id.
     * onClick reads its lists and asks it to fetch them when they are empty.
     */
    private Sign sign;
    /**
     * Stays null until getDiscountAction receives rows. The beans also carry the row state used by
     * setDiscountdDataView: yesNoClick (enabled) and yesNoSelected (ticked).
     */
    private List<DiscountBean> mDiscountBeanList = null;
    /**
     * Ids of ticked discounts, cleared and refilled by every getContent call.
     */
    private List<String> mSubmitDiscountBeanList = new ArrayList<>();
    /**
     * 0 means contract periods are counted in months, 1 means in days. getHtTypeDecision sets it,
     * it is passed to DateUtils.getEndTime, and the end-date watcher uses it to derive the period.
     */
    private int subType;

    /**
     * True for days-before-due mode, false for fixed day-of-month mode. setRentDayView sets it and
     * getContent reads it.
     */
    private boolean isRentDay = true;

    private boolean isEndTime = false;//结束时间是否手动改变，联动计算周期
    /**
     * Values "1" to "4" stand for 3, 6, 12 and 24 months. "" means no period is chosen, so
     * changing the start date leaves the end date alone.
     */
    private String currentYear = "";//按年点击的是哪个，到时计算截止时间

    private List<DictionaryBean> mSoldForList;//成交方式
    /**
     * Must be loaded before template costs are built, because mode "1" of
     * setOtherCostTempalateData looks up type names in it. getZiDian only requests the template
     * switch after this list arrives.
     */
    private List<DictionaryBean> payTypeList;//费用类型
    private List<DictionaryBean> AchievementDealTypeList;//业绩成交类型
    private boolean isAchievementDealType = false;//业绩成交单据开关
    private String achievementDealTypeId = "";//业绩成交单据类型id

    private List<OtherCostTemplateBean> otherCostTemplateBeanList;//其他费用模板
    private boolean zuJinGreaterDijia = false;//租金不能低于底价开关
    private PhotoHorizontalScrollView hsv_ih_showphoto;
    /**
     * Index of the cost or assistant row opened for editing. onActivityResult request codes 2 and
     * 4 remove the row at this index.
     */
    private int position = 0;

    public void setZuKeBean(MyZuKeBean mZuKeBean) {
        this.myZuKeBea = mZuKeBean;
    }

    /**
     * Must be called before getContent, getHt_bean or isHeTongFull, since they write into this
     * bean.
     */
    public void setHeTongBean(MyHeTongBean myHeTongBean) {
        this.mHt_bean = myHeTongBean;
    }

    /**
     * Runs getContent first, so the returned bean reflects the current widget values rather than
     * the last snapshot.
     */
    public MyHeTongBean getHt_bean() {
        getContent();
        return mHt_bean;
    }

    public void setSign(Sign sign) {
        this.sign = sign;
    }

    /**
     * Replaced when getPicUrlList next runs.
     */
    public void setPicList(List<PicUrl> picList) {
        this.PicUrlList = picList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. onCostEvent and onPrincipalEvent receive
        // rows added from AddOtherCostsActivity and AddAssistantsActivity.
        EventBus.getDefault().register(this);
        ht_fg = View.inflate(getActivity(), R.layout.fragment_tenantcontractinfoinput, null);
        return ht_fg;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before the listeners are attached. Its setText calls on the date fields
        // therefore do not trigger the date watchers.
        initView();
        initOnClickListener();
        // The contract-number, switch and dictionary lookups run only when isHoser is neither "0"
        // nor "2". For those two values the fields keep what initView copied from personInfo.
        if ((personInfo == null || !StringUtil.isNotEmpty(personInfo.getIsHoser()) || !"0".equals(personInfo.getIsHoser())) && !"2".equals(personInfo.getIsHoser())) {
            if (Utils.isNetworkAvailable(getContext())) {
                getHtTypeDecision();//合同期计算方式开关
                getHtType();//获取合同编号
                getHtTypePolicyDecision();//合同政策开关
                getHtStopTimeDecision();//合同截止日
                getZiDian("6ae4d789-4d0b-476d-ab0b-7411614f269d");//获取成交方式
                getEarlyFukuan();//获取提前付款天数
                getDecisionOff("D65292EEHDB6A34B07395D9QBB8EE21F13F3");//获取租金不能低于底价的参数开关
            }
        }
        // These lookups run on every visit while a network is available, whatever isHoser holds.
        if (Utils.isNetworkAvailable(getContext())) {
            getDiscountAction();//获取优惠活动
            // When this dictionary arrives, getZiDian asks for the other-cost template switch, and
            // if that switch is on, the templates are loaded into cost rows.
            getZiDian("93e9ae54-12b6-47ad-9419-11514d8c1712");//获取费用类型
            getAchievementDealTypeList();//获取业绩成交类型
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mTv1 = (TextView) ht_fg.findViewById(R.id.httt_tv1);//提前付款天数/固定付款日期标题
        tv_hetong_daoqi = (TextView) ht_fg.findViewById(R.id.tv_hetong_daoqi);
        ll_fh_yzdaoq = (LinearLayout) ht_fg.findViewById(R.id.ll_fh_yzdaoq);
        mTv2 = (TextView) ht_fg.findViewById(R.id.httt_tv2);//天/号单位
        mDialog = StateDialog.getInstance();
        mRl_ht = (RelativeLayout) ht_fg.findViewById(R.id.rl_ht);
        mIv_ht = (ImageView) ht_fg.findViewById(R.id.iv_ht_gengduo);
        mHeTongTwo_back = (TextView) ht_fg.findViewById(R.id.tv_hetong_two_back);
        mHeTongTwo = (TextView) ht_fg.findViewById(R.id.tv_hetong_two);
        mFght_et_htNumber = (EditText) ht_fg.findViewById(R.id.fght_et_htNumber);
        //成交方式
        mFght_tv_cjWay = (TextView) ht_fg.findViewById(R.id.fght_tv_cjWay);

        //开始时间
        mStart_time = (TextView) ht_fg.findViewById(R.id.ht_start_time);
        //截止时间
        mEnd_time = (TextView) ht_fg.findViewById(R.id.ht_end_time);

        // Start date defaults to today in yyyy-MM-dd form before any prefill from personInfo.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        mStart_time.setText(date);
        mStart_time.setTextColor(Color.BLACK);
        //起租日：当天
        half_ht_year = (TextView) ht_fg.findViewById(R.id.half_ht_year);
        //起租日：一天后
        mIv_oneyear = (TextView) ht_fg.findViewById(R.id.one_ht_year);
        //起租日：两天后
        mIv_twoyear = (TextView) ht_fg.findViewById(R.id.two_ht_year);
        //起租日：三天后
        mIv_threeyear = (TextView) ht_fg.findViewById(R.id.three_ht_year);
        //合同期：三个月
        half_ht_year_qysc = (TextView) ht_fg.findViewById(R.id.half_ht_year_qysc);
        //合同期：六个月
        one_ht_year_qysc = (TextView) ht_fg.findViewById(R.id.one_ht_year_qysc);
        //合同期：一年
        two_ht_year_qysc = (TextView) ht_fg.findViewById(R.id.two_ht_year_qysc);
        //合同期：两年
        three_ht_year_qysc = (TextView) ht_fg.findViewById(R.id.three_ht_year_qysc);
        mFght_et_rent = (EditText) ht_fg.findViewById(R.id.fght_et_rent);
        // Rent and deposit accept decimal numbers only. The rent watcher and isHeTongFull parse
        // these texts as doubles.
        EditTextUtil.getInstance().setEditTextNum(mFght_et_rent);
        mFght_et_rent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mFght_et_cashPledge = (EditText) ht_fg.findViewById(R.id.fght_et_cashPledge);
        EditTextUtil.getInstance().setEditTextNum(mFght_et_cashPledge);
        mFght_et_cashPledge.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mFght_tv_typeOfPayment = (TextView) ht_fg.findViewById(R.id.fght_tv_typeOfPayment);
        mFght_et_aheadDay = (EditText) ht_fg.findViewById(R.id.fght_et_aheadDay);
        mFght_tv_signTime = (TextView) ht_fg.findViewById(R.id.fght_tv_signTime);
        // Sign time includes hours and minutes, unlike the contract dates.
        SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date1 = sDateFormat1.format(new Date());
        mFght_tv_signTime.setText(date1);
        mLl = (LinearLayout) ht_fg.findViewById(R.id.ll_hetong);
        // Lower section inflated separately so the rl_ht toggle can add and remove it as one
        // block.
        mView = View.inflate(getActivity(), R.layout.openview_tenantcontractinfoinput, null);
        cb_ih_baojie_yue= (CheckBox) mView.findViewById(R.id.cb_ih_baojie_yue);
        ll_ih_discount_view= (LinearLayout) mView.findViewById(R.id.ll_ih_discount_view);
        ll_ih_discount_campaign= (LinearLayout) mView.findViewById(R.id.ll_ih_discount_campaign);
        hsv_ih_showphoto = (PhotoHorizontalScrollView) mView.findViewById(R.id.hsv_ih_showphoto);
        ed_ht_desc = (EditText) mView.findViewById(R.id.ed_ht_desc);
        mLl_baojie = (LinearLayout) mView.findViewById(R.id.ll_ih_baojie_view);
        mHt_department = (TextView) mView.findViewById(R.id.fght_tv_department);
        ll_otii_yejitype= (LinearLayout) mView.findViewById(R.id.ll_otii_yejitype);
        fght_tv_yjdeal_type= (TextView) mView.findViewById(R.id.fght_tv_yjdeal_type);

        fght_tv_qianyueren = (TextView) mView.findViewById(R.id.fght_tv_qianyueren);

        ll_ht_fy = (LinearLayout) mView.findViewById(R.id.ll_ht_feiyong);
        ll_ht_fzr = (LinearLayout) mView.findViewById(R.id.ll_ht_fuzeren);


        mList_cost = new ArrayList<>();
        mList_principal = new ArrayList<>();
        // initAddOrDel looks up the add buttons through mLl, so it runs after mView is attached.
        mLl.addView(mView);
        initAddOrDel(mLl);
        // The form starts expanded: num is false and the collapse icon shows the fold-up image.
        mIv_ht.setImageResource(R.drawable.qy_pack_up);
        num = false;
        mHeTongTwo.setVisibility(View.VISIBLE);
        mRl_ht.setVisibility(View.GONE);

        // Uses the host's PersonInfo when setPersonInfo was not called first. The cast requires
        // the host to be a TenantSigningActivity.
        if (personInfo == null && ((TenantSigningActivity) getActivity()).getPersonInfo() != null) {
            personInfo = ((TenantSigningActivity)getActivity()).getPersonInfo();
        }
        if (personInfo != null) {
            if (StringUtil.isNotEmpty(personInfo.getRent())) {//租金
                mFght_et_rent.setText(personInfo.getRent());
            }
            if (StringUtil.isNotEmpty(personInfo.getPledge())) {//押金
                mFght_et_cashPledge.setText(personInfo.getPledge());
            }
            if (StringUtil.isNotEmpty(personInfo.getPayWay()) && StringUtil.isNotEmpty(personInfo.getPayId())) {//付款方式
                fukuanTypeId = personInfo.getPayId();
                mFght_tv_typeOfPayment.setText(personInfo.getPayWay());
            }

            // Clears every start-day button before one is chosen from the prefilled start date.
            setHtTimeView("0","0", false);

            if (StringUtil.isNotEmpty(personInfo.getStartTime())) {
                if (personInfo.getStartTime().equals(date)) {
                    setHtTimeView("0","1", false);
                } else {
                    //按开始时间与今天相差的天数选中对应的起租日按钮
                    switch (DateUtils.getIntervalDays(date, personInfo.getStartTime())) {
                        case 0:
                            setHtTimeView("0","1", false);
                            break;
                        case 1:
                            setHtTimeView("0","2", false);
                            break;
                        case 2:
                            setHtTimeView("0","3", false);
                            break;
                        case 3:
                            setHtTimeView("0","4", false);
                            break;
                        default:
                            setHtTimeView("0","0", false);
                            break;
                    }
                }

                // Set after the buttons are chosen. The watchers are not attached yet, so this
                // does not recompute the end date.
                mStart_time.setText(personInfo.getStartTime());
                mStart_time.setTextColor(Color.BLACK);
            }

            if (StringUtil.isNotEmpty(personInfo.getEndTime())) {
                mEnd_time.setText(personInfo.getEndTime());
                mEnd_time.setTextColor(Color.BLACK);
            }

            // Renewal branch. isHoser decides whether this is a fresh renewal (current user as
            // signer) or a reopened record (stored values restored).
            if ("2".equals(personInfo.getXinQianAndXuQian())) {//是续签
                if (!"0".equals(personInfo.getIsHoser()) && !"2".equals(personInfo.getIsHoser())) {
                    // Signer, signer id and department come from the logged-in user, just as in
                    // the new-signing branch below.
                    if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                        quanyueRenId = BaseApplication.getCurrentUser().getId();
                    }
                    if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                        fght_tv_qianyueren.setText(BaseApplication.getCurrentUser().getNickName());
                    }
                    if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
                        buMenId = BaseApplication.getCurrentUser().getDptm().getId();
                    }
                    if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getName())) {
                        mHt_department.setText(BaseApplication.getCurrentUser().getDptm().getName());
                        buMenName = BaseApplication.getCurrentUser().getDptm().getName();
                    }
                    if (StringUtil.isNotEmpty(personInfo.getStartTime())) {
                        // The new start date is derived from the stored start through DateUtils,
                        // then the one-year period button recomputes the end date from it.
                        String startTime = DateUtils.getSpecifiedDayFuture(DateUtils.getString(personInfo.getStartTime(), DateStyleUtils.YYYY_MM_DD_DH));
                        mStart_time.setText(startTime);
                        mStart_time.setTextColor(Color.BLACK);
                        //计算结束时间
                        setHtTimeView("1","3", true);
                        if (startTime.equals(date)) {
                            setHtTimeView("0","1", false);
                        } else {
                            switch (DateUtils.getIntervalDays(date, startTime)) {
                                case 0:
                                    setHtTimeView("0","1", false);
                                    break;
                                case 1:
                                    setHtTimeView("0","2", false);
                                    break;
                                case 2:
                                    setHtTimeView("0","3", false);
                                    break;
                                case 3:
                                    setHtTimeView("0","4", false);
                                    break;
                                default:
                                    setHtTimeView("0","0", false);
                                    break;
                            }
                        }
                    }
                } else {
                    // isHoser is "0" or "2": the stored contract is restored field by field, since
                    // the server lookups that would fill defaults are skipped.
                    if (StringUtil.isNotEmpty(personInfo.getHeTongNo())) {
                        mFght_et_htNumber.setText(personInfo.getHeTongNo());
                    }
                    if (StringUtil.isNotEmpty(personInfo.getChengjiaoName())) {
                        mFght_tv_cjWay.setText(personInfo.getChengjiaoName());
                    }
                    if (StringUtil.isNotEmpty(personInfo.getChengjiaoId())) {
                        mFght_tv_cjWay.setTag(personInfo.getChengjiaoId());
                        chengjiaoType = personInfo.getChengjiaoId();
                    }

                    // "0" restores days-before-due mode and "1" fixed-date mode; any other value
                    // keeps the current mode.
                    if (StringUtil.isNotEmpty(personInfo.getTiqianType())) {//0提前付款天数 1固定付款日期
                        if ("0".equals(personInfo.getTiqianType())) {
                            setRentDayView(true);
                        } else if ("1".equals(personInfo.getTiqianType())) {
                            setRentDayView(false);
                        }
                    }
                    if (StringUtil.isNotEmpty(personInfo.getTiqianDays())) {
                        mFght_et_aheadDay.setText(personInfo.getTiqianDays());
                    }
                    if (StringUtil.isNotEmpty(personInfo.getTime())) {
                        mFght_tv_signTime.setText(personInfo.getTime());
                    }
                    // Only "1" ticks the box; any other non-empty value clears it.
                    if (StringUtil.isNotEmpty(personInfo.getIsYbj())) {
                        if("1".equals(personInfo.getIsYbj())){
                            cb_ih_baojie_yue.setChecked(true);
                        }else{
                            cb_ih_baojie_yue.setChecked(false);
                        }
                    }

                    if (StringUtil.isNotEmpty(personInfo.getBuchongRemark())) {
                        ed_ht_desc.setText(personInfo.getBuchongRemark());
                    }
                    // Only pictures of type "4" are loaded into the contract photo strip; others
                    // belong to other sections.
                    if (personInfo.getPicList() != null && personInfo.getPicList().size() > 0) {
                        for (int i = 0; i < personInfo.getPicList().size(); i++) {
                            if (StringUtil.isNotEmpty(personInfo.getPicList().get(i).getType())) {
                                if ("4".equals(personInfo.getPicList().get(i).getType())) {//合同
                                    hsv_ih_showphoto.setPhotoView(personInfo.getPicList().get(i));
                                }
                            }

                        }
                    }
                    // Type "0" entries are the signer and fill the signer field and id. Every
                    // other entry becomes an assistant row appended to mList_principal.
                    if (personInfo.getFzrList() != null && personInfo.getFzrList().size() > 0) {
                        for (MyPrincipalBean myPrincipalBean : personInfo.getFzrList()) {
                            if ("0".equals(myPrincipalBean.getType())) {//签约人
                                if (StringUtil.isNotEmpty(myPrincipalBean.getT_fzr_name())) {
                                    fght_tv_qianyueren.setText(myPrincipalBean.getT_fzr_name());
                                }
                                if (StringUtil.isNotEmpty(myPrincipalBean.getUserid())) {
                                    quanyueRenId = myPrincipalBean.getUserid();
                                }
                            } else {
                                initHT(null, myPrincipalBean, 1, 2, true);//展示负责人
                            }
                        }
                    }
                    if (StringUtil.isNotEmpty(personInfo.getBuMenId())) {
                        buMenId = personInfo.getBuMenId();
                    }
                    if (StringUtil.isNotEmpty(personInfo.getBuMenName())) {
                        buMenName = personInfo.getBuMenName();
                        mHt_department.setText(personInfo.getBuMenName());
                    }
                }
            } else {//新签
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                    quanyueRenId = BaseApplication.getCurrentUser().getId();
                }
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                    fght_tv_qianyueren.setText(BaseApplication.getCurrentUser().getNickName());
                }
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
                    buMenId = BaseApplication.getCurrentUser().getDptm().getId();
                }
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getName())) {
                    mHt_department.setText(BaseApplication.getCurrentUser().getDptm().getName());
                    buMenName = BaseApplication.getCurrentUser().getDptm().getName();
                }
            }

        }
        // The expiry row is shown only when personInfo carries an expiry time.
        if (StringUtil.isNotEmpty(personInfo.getDaoqiTime())) {
            ll_fh_yzdaoq.setVisibility(View.VISIBLE);
            tv_hetong_daoqi.setText(personInfo.getDaoqiTime());
        } else {
            ll_fh_yzdaoq.setVisibility(View.GONE);
        }

    }


    /**
     * Loads the discount campaigns for the current company and the host's house. With rows, it
     * keeps them in mDiscountBeanList and draws them; with no rows or no result it hides the
     * section. A failure changes nothing. The date watchers call it again while no discounts are
     * loaded.
     */
    private void getDiscountAction() {

        String url = NetUrl.DISCOUNTPAY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("gcid", BaseApplication.getCurrentUser().getGcid());
        paramsJSON.put("houseId", ((TenantSigningActivity) getActivity()).getHouseId());

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // fastjson does the parsing; Gson's TypeToken only supplies the generic type for
                // ResultArray of DiscountBean.
                ResultArray<DiscountBean> tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<DiscountBean>>() {
                }.getType());
                if (tResultArray != null) {
                    ResutlList<DiscountBean> tResutlList = tResultArray.getResult();
                    if (tResutlList != null) {
                        if (tResutlList.getList() == null || tResutlList.getList().size() <= 0) {
                            ll_ih_discount_view.setVisibility(View.GONE);
                        } else {
                            mDiscountBeanList = tResutlList.getList();
                            setDiscountdDataView(mDiscountBeanList);
                        }
                    } else {
                        ll_ih_discount_view.setVisibility(View.GONE);
                    }

                } else {
                    ll_ih_discount_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Rebuilds every discount row from the beans. Each row's enabled state depends on the contract
     * length between the start and end fields, and the ticked state is kept in the beans. It runs
     * whenever either date changes, so an option can become unavailable and be unticked.
     */
    private void setDiscountdDataView(final List<DiscountBean> list) {
        // Removing all rows first makes each child index equal its list index, which the click
        // handlers rely on.
        ll_ih_discount_campaign.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.include_discount_info, null);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_ip_discount_view);
            final TextView tv_ip_preferentialname = (TextView) view.findViewById(R.id.tv_ip_preferentialname);
            final ImageView iv_ip_whether_selected = (ImageView) view.findViewById(R.id.iv_ip_whether_selected);

            if (list.get(i) != null && StringUtil.isNotEmpty(list.get(i).getActiveName())) {
                DiscountBean discountBean = list.get(i);
                String periodText = "";
                // Label becomes name(period type amount). Type "1" takes the first-month text,
                // else the every-month text. TypeName "1" shows a reduction with AmountReduced
                // plus 元, else a discount using RatioDes.
                if (discountBean.getType().equals("1")) {
                    periodText = getString(R.string.first_month);
                } else {
                    periodText = getString(R.string.every_month);
                }
                String typeText = "";
                if (discountBean.getTypeName().equals("1")) {
                    typeText = getString(R.string.subtraction);
                } else {
                    typeText = getString(R.string.discount);
                }
                String amountText = "";
                if (discountBean.getTypeName().equals("1")) {
                    amountText = discountBean.getAmountReduced() + "元";
                } else {
                    amountText = discountBean.getRatioDes();
                }
                String itemNameStr = new StringBuffer(discountBean.getActiveName()).append("(").append(TextUtils.isEmpty(periodText) ? "" : periodText).append(TextUtils.isEmpty(typeText) ? "" : typeText).append(TextUtils.isEmpty(amountText) ? "" : amountText).append(")").toString();
                tv_ip_preferentialname.setText(itemNameStr);


                // If either date cannot be parsed, htDay2 stays 0. Then every period-restricted
                // discount is disabled and unticked.
                long htDay2 = 0;
                try {
                    htDay2 = DateUtils.daysOfTwo_2(mStart_time.getText().toString(), mEnd_time.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (StringUtil.isNotEmpty(list.get(i).getContractPeriod())) {
                    // ContractPeriod codes "1" to "6" require at least 30, 91, 183, 364, 729 and
                    // 1095 days between the dates. For example, 365 days enables codes "1" to "4"
                    // and disables "5" and "6".
                    switch (list.get(i).getContractPeriod()) {
                        case "1"://一月合同期及以上
                            if (htDay2 >= 30) {
                                if (list.get(i).isYesNoSelected()) {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_yes));
                                } else {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_no));
                                }
                                list.get(i).setYesNoClick(true);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                // A disabled row is also unticked, so getContent cannot submit a
                                // discount the current dates no longer qualify for.
                                list.get(i).setYesNoClick(false);
                                list.get(i).setYesNoSelected(false);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.hui999999));
                            }
                            break;
                        case "2"://一季合同期及以上
                            if (htDay2 >= 91) {
                                if (list.get(i).isYesNoSelected()) {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_yes));
                                } else {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_no));
                                }
                                list.get(i).setYesNoClick(true);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                list.get(i).setYesNoClick(false);
                                list.get(i).setYesNoSelected(false);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.hui999999));
                            }
                            break;
                        case "3"://半年合同期及以上
                            if (htDay2 >= 183) {
                                if (list.get(i).isYesNoSelected()) {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_yes));
                                } else {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_no));
                                }
                                list.get(i).setYesNoClick(true);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                list.get(i).setYesNoClick(false);
                                list.get(i).setYesNoSelected(false);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.hui999999));
                            }
                            break;
                        case "4"://一年合同期及以上
                            if (htDay2 >= 364) {
                                if (list.get(i).isYesNoSelected()) {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_yes));
                                } else {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_no));
                                }
                                list.get(i).setYesNoClick(true);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                list.get(i).setYesNoClick(false);
                                list.get(i).setYesNoSelected(false);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.hui999999));
                            }
                            break;
                        case "5"://二年合同期及以上
                            if (htDay2 >= 729) {
                                if (list.get(i).isYesNoSelected()) {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_yes));
                                } else {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_no));
                                }
                                list.get(i).setYesNoClick(true);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                list.get(i).setYesNoClick(false);
                                list.get(i).setYesNoSelected(false);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.hui999999));
                            }
                            // For code "5" the label becomes the name with a not-combinable note,
                            // replacing the period and amount text built above.
                            tv_ip_preferentialname.setText( ""+ list.get(i).getActiveName() + "(不可同时使用)");
                            break;
                        case "6"://三年合同期及以上
                            if (htDay2 >= 1095) {
                                if (list.get(i).isYesNoSelected()) {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_yes));
                                } else {
                                    iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_no));
                                }
                                list.get(i).setYesNoClick(true);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                list.get(i).setYesNoClick(false);
                                list.get(i).setYesNoSelected(false);
                                tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.hui999999));
                            }
                            break;
                    }
                } else {
                    // A discount with no contract period is always selectable.
                    if (list.get(i).isYesNoSelected()) {
                        iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_yes));
                    } else {
                        iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_no));
                    }
                    list.get(i).setYesNoClick(true);
                    tv_ip_preferentialname.setTextColor(getResources().getColor(R.color.black));
                }

            }
            tv_ip_preferentialname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int a = 0; a < ll_ih_discount_campaign.getChildCount(); a++) {
                        if (v == ll_ih_discount_campaign.getChildAt(a).findViewById(R.id.tv_ip_preferentialname)) {
                            if (list != null && list.size() > 0 && list.get(a) != null && StringUtil.isNotEmpty(list.get(a).getCondition())) {
                                switch (list.get(a).getCondition()) {
                                    case "1":
                                        Utils.showToast(getActivity(), "一月合同期及以上");
                                        break;
                                    case "2":
                                        Utils.showToast(getActivity(), "一季合同期及以上");
                                        break;
                                    case "3":
                                        Utils.showToast(getActivity(), "半年合同期及以上");
                                        break;
                                    case "4":
                                        Utils.showToast(getActivity(), "一年合同期及以上");
                                        break;
                                    case "5":
                                        Utils.showToast(getActivity(), "二年合同期及以上");
                                        break;
                                    case "6":
                                        Utils.showToast(getActivity(), "三年合同期及以上");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            });
            // The tick toggles only on enabled rows. The row index is found by matching the
            // clicked image against each child's image.
            iv_ip_whether_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int a = 0; a < ll_ih_discount_campaign.getChildCount(); a++) {
                        if (v == ll_ih_discount_campaign.getChildAt(a).findViewById(R.id.iv_ip_whether_selected)) {
                            if (list != null && list.size() > 0 && list.get(a) != null) {
                                if (list.get(a).isYesNoClick()) {
                                    if (list.get(a).isYesNoSelected()) {
                                        iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_no));
                                        list.get(a).setYesNoSelected(false);
                                    } else {
                                        iv_ip_whether_selected.setImageDrawable(getResources().getDrawable(R.drawable.discount_yes));
                                        list.get(a).setYesNoSelected(true);
                                    }
                                    //优惠活动只能单选，取消其它已选项
                                    for (int b = 0; b < list.size(); b++) {
                                        if((b!=a)){
                                            if(list.get(b).isYesNoSelected()){
                                                list.get(b).setYesNoSelected(false);
                                                ImageView iv_ip_whether_selected1 = (ImageView) ll_ih_discount_campaign.getChildAt(b).findViewById(R.id.iv_ip_whether_selected);
                                                iv_ip_whether_selected1.setImageDrawable(getResources().getDrawable(R.drawable.discount_no));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // Added before its tag is set. The tag i equals the child index because the container
            // was emptied at the start.
            ll_ih_discount_campaign.addView(view);
            // The tag carries the row index, and onClick's tv_ip_preferentialname case uses it to
            // open that discount's details.
            tv_ip_preferentialname.setTag(i);
            tv_ip_preferentialname.setOnClickListener(this);
        }
    }

    /**
     * 获取输入框的内容
     */
    private void getContent() {
        //合同编号
        String et_htNumber = mFght_et_htNumber.getText().toString().trim();
        //合同开始时间
        mTv_starttime = mStart_time.getText().toString();
        //合同截止时间
        mTv_endtime = mEnd_time.getText().toString();
        //成交方式
        String chengjiaoName = mFght_tv_cjWay.getText().toString();
        //租金
        mEt_rent = mFght_et_rent.getText().toString().trim();
        //押金
        mEt_cashPledge = mFght_et_cashPledge.getText().toString().trim();
        //选择付款方式
        mTv_typeOfPayment = mFght_tv_typeOfPayment.getText().toString();
        //提前付款天数
        mEt_aheadDay = mFght_et_aheadDay.getText().toString().trim();
        // Only one of the two bean fields is written, chosen by the current rent-day mode; the
        // same number box serves both.
        if (isRentDay) {
            //提前付款天数
            mTv_rentDay = "提前付款天数";
            mHt_bean.setH_qiqian(mEt_aheadDay);

        } else {
            //固定付款日期
            mTv_rentDay = "固定付款日期";
            mHt_bean.setH_guding(mEt_aheadDay);
        }
        //签约时间
        mTv_signTime = mFght_tv_signTime.getText().toString();
        //描述
        mEd_ht_desc = ed_ht_desc.getText().toString();
        //签约人
        qianyueren = fght_tv_qianyueren.getText().toString();
        //是否约月检盘
        boolean checked = cb_ih_baojie_yue.isChecked();
        // The bean gets "1" when the box is ticked and "" otherwise.
        if (checked) {
            mHt_bean.setIsYbj("1");
        } else {
            mHt_bean.setIsYbj("");
        }

        mHt_bean.setH_bianhao(et_htNumber);
        mHt_bean.setH_chengjiao(chengjiaoType);
        mHt_bean.setH_chengjiaoname(chengjiaoName);
        mHt_bean.setH_start_time(mTv_starttime);
        mHt_bean.setH_end_time(mTv_endtime);
        mHt_bean.setH_zujin(mEt_rent);
        mHt_bean.setH_yajin(mEt_cashPledge);
        mHt_bean.setH_fukuanfangshi(fukuanType);
        mHt_bean.setH_fukuanfangshiId(fukuanTypeId);
        mHt_bean.setH_fukuanfangshiname(mTv_typeOfPayment);
        mHt_bean.setH_shouzuri(mTv_rentDay);
        mHt_bean.setChengjiaobumenid(buMenId);
        mHt_bean.setChengjiaorenbumen(buMenName);
        mHt_bean.setAchievementDealTypeId(achievementDealTypeId);

        // The supplementary remark is written only when non-empty.
        if (StringUtil.isNotEmpty(mEd_ht_desc)) {
            mHt_bean.setBuchongRemark(mEd_ht_desc);
        }

        mHt_bean.setQianyueren(qianyueren);
        mHt_bean.setQianyuerenId(quanyueRenId);
        getPicUrlList();
        // A fresh signer entry of type "0" is built each time from the signer text and id shown
        // now.
        mPrincipal = new MyPrincipalBean();
        mPrincipal.setT_fzr_position("签约人");
        mPrincipal.setT_fzr_name(qianyueren);
        mPrincipal.setType("0");
        mPrincipal.setUserid(quanyueRenId);
        // The loop clears jjrUserid on every entry and drops existing type "0" entries. The new
        // signer is then appended after the assistants.
        for (int i = 0; i < mList_principal.size(); i++) {
            if (StringUtil.isNotEmpty(mList_principal.get(i).getJjrUserid())) {
                mList_principal.get(i).setJjrUserid("");
            }
            if (mList_principal.get(i).getType().equals("0")) {
                mList_principal.remove(mList_principal.get(i));
            }
        }
        // The signer goes last, beyond ll_ht_fzr's child count, so initHT inserts later assistants
        // before it.
        mList_principal.add(mPrincipal);
        //签约日期
        mHt_bean.setQianyue_time(mTv_signTime);
        //合同附件
        mHt_bean.setH_contractAccessory("");
        mHt_bean.setList_CostBeen(mList_cost);
        mHt_bean.setList_PrincipalBeen(mList_principal);
        //优惠活动
        mSubmitDiscountBeanList.clear();
        if (mDiscountBeanList != null && mDiscountBeanList.size() > 0) {
            for (int a = 0; a < mDiscountBeanList.size(); a++) {
                if (mDiscountBeanList.get(a).isYesNoSelected() && mDiscountBeanList.get(a) != null && StringUtil.isNotEmpty(mDiscountBeanList.get(a).getId())) {
                    mSubmitDiscountBeanList.add(mDiscountBeanList.get(a).getId());
                }
            }
            mHt_bean.setDiscountBeanList(mSubmitDiscountBeanList);
        }

    }

    /**
     * Wires every click target to onClick and adds three text watchers. It must run after
     * initView, which creates every view it touches.
     */
    private void initOnClickListener() {
        mRl_ht.setOnClickListener(this);
        mHeTongTwo.setOnClickListener(this);
        mHeTongTwo_back.setOnClickListener(this);
        mFght_tv_cjWay.setOnClickListener(this);
        mFght_tv_typeOfPayment.setOnClickListener(this);
        mStart_time.setOnClickListener(this);
        mEnd_time.setOnClickListener(this);
        mIv_oneyear.setOnClickListener(this);
        half_ht_year.setOnClickListener(this);
        mIv_twoyear.setOnClickListener(this);
        mIv_threeyear.setOnClickListener(this);
        fght_tv_yjdeal_type.setOnClickListener(this);//业绩成交类型

        half_ht_year_qysc.setOnClickListener(this);
        one_ht_year_qysc.setOnClickListener(this);
        two_ht_year_qysc.setOnClickListener(this);
        three_ht_year_qysc.setOnClickListener(this);
        // The two rent-day mode tabs switch between days-before-due and fixed-date mode through
        // setRentDayView.
        ht_fg.findViewById(R.id.tv_ftci_advance_day).setOnClickListener(this);
        ht_fg.findViewById(R.id.tv_ftci_national_date).setOnClickListener(this);

        mFght_tv_signTime.setOnClickListener(this);
        mHt_department.setOnClickListener(this);
        fght_tv_qianyueren.setOnClickListener(this);
        // The photo strip's add button reports to onClick as iv_phs_addPic.
        hsv_ih_showphoto.setAddPhotoListener(this);
        mFght_et_rent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                Log.e("输入过程中执行该方法", "文字变化");
                // The new rent is also pushed to percentage-based costs. For example, rent 2000
                // and a 5 percent cost give 2000 × 5 / 100 = 100.0. A rent not yet a number, such as
                // a lone ".", leaves them as they are.
                mFght_et_cashPledge.setText(charSequence);
                if (charSequence != null && StringUtil.isNotEmpty(charSequence.toString())) {
                    try {
                        double moneyd = Double.parseDouble(charSequence.toString());
                        String moneys = Utils.getTwoNum(moneyd);
                        setOtherCostTempalateData("2", moneys);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An emptied rent field counts as 0, so every percentage-based cost drops to
                    // 0.0.
                    setOtherCostTempalateData("2", "0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });
        // Watches the start date. On each change it redraws the discounts, reselects the start-day
        // button and, when a period is chosen, recomputes the end date.
        mStart_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Redraws discounts for the new length, or fetches them if none are loaded yet.
                if (mDiscountBeanList != null && mDiscountBeanList.size() > 0) {
                    setDiscountdDataView(mDiscountBeanList);
                } else {
                    ll_ih_discount_view.setVisibility(View.GONE);
                    getDiscountAction();//获取优惠活动
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String date = sDateFormat.format(new Date());
                if (StringUtil.isNotEmpty(mStart_time.getText().toString())) {
                    if (mStart_time.getText().toString().equals(date)) {
                        // Passing false only repaints the buttons. Recomputing here would set the
                        // start text again and call this watcher in a loop.
                        setHtTimeView("0","1", false);
                    } else {
                        //按开始时间与今天相差的天数选中对应的起租日按钮
                        switch (DateUtils.getIntervalDays(date, mStart_time.getText().toString())) {
                            case 0:
                                setHtTimeView("0","1", false);
                                break;
                            case 1:
                                setHtTimeView("0","2", false);
                                break;
                            case 2:
                                setHtTimeView("0","3", false);
                                break;
                            case 3:
                                setHtTimeView("0","4", false);
                                break;
                            default:
                                setHtTimeView("0","0", false);
                                break;
                        }
                    }
                    // Keeps the chosen period when the start moves, for example "3" gives
                    // setHTEndTime(true, 1), an end 12 months after the new start. Setting the end
                    // text fires the end watcher, which does nothing unless isEndTime is set.
                    if (StringUtil.isNotEmpty(currentYear)) {
                        switch (currentYear) {
                            case "1":
                                setHTEndTime(false, 3);
                                break;
                            case "2":
                                setHTEndTime(false, 6);
                                break;
                            case "3":
                                setHTEndTime(true, 1);
                                break;
                            case "4":
                                setHTEndTime(true, 2);
                                break;
                        }
                    }
                }
            }
        });
        // Watches the end date. It redraws discounts on every change, and after a change the user
        // picked it works out which period button matches.
        mEnd_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mDiscountBeanList != null && mDiscountBeanList.size() > 0) {
                    setDiscountdDataView(mDiscountBeanList);
                } else {
                    ll_ih_discount_view.setVisibility(View.GONE);
                    getDiscountAction();//获取优惠活动
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isEndTime is set only when the end field is tapped, and it is cleared at the
                // first change. End dates written by code therefore do not reselect the period.
                if (isEndTime) {
                    isEndTime = false;
                    int time = 0;
                    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date1 = formatter1.parse(editable.toString());
                        Date date2 = formatter2.parse(mStart_time.getText().toString());
                        // In month mode DateUtils.getMonth gives the period. In day mode only
                        // spans of whole 30-day blocks count: an interval of 359 days gives 360 /
                        // 30 = 12, while 364 days gives 365 % 30 = 5 and so 0.
                        if (subType == 0) {//按月计算
                            time = DateUtils.getMonth(date1, date2);
                        } else {//按天数计算
                            int intervalDays = DateUtils.getIntervalDays(date1, date2);
                            if ((intervalDays + 1) % 30 == 0) {
                                time = (intervalDays + 1) / 30;
                            } else {
                                time = 0;
                            }
                        }
                        Log.v("tag", "开始时间：" + DateUtils.toFormatTime(date2, "yyyy-MM-dd HH:mm"));
                        Log.v("tag", "结束时间：" + DateUtils.toFormatTime(date1, "yyyy-MM-dd HH:mm"));
                        Log.v("tag", "返回值：" + time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Only 3, 6, 12 and 24 select a button. The period branch of setHtTimeView
                    // rewrites the end from the start, and a non-matching span clears currentYear
                    // so the start watcher stops moving the end.
                    switch (time) {
                        case 3:
                            setHtTimeView("1","1", false);
                            break;
                        case 6:
                            setHtTimeView("1","2", false);
                            break;
                        case 12:
                            setHtTimeView("1","3", false);
                            break;
                        case 24:
                            setHtTimeView("1","4", false);
                            break;
                        default:
                            setHtTimeView("1","0", false);
                            break;
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // One Intent is shared by the cases that start an activity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fght_tv_cjWay://成交方式

                // The deal-method list comes from sign, not mSoldForList. When sign has no list,
                // it is asked to fetch one and the user must tap again.
                if (sign != null) {
                    if (sign.getSoldForList() == null || sign.getSoldForList().size() == 0) {
                        sign.getZiDian(Sign.SOLD_FOR);
                        Utils.showToast(getActivity(), "正在获取成交方式");
                    } else if (sign.getSoldForList().size() > 0) {
                        showListDialog(sign.getSoldForList(), mFght_tv_cjWay, 1);
                    }
                }
                break;

            case R.id.ht_start_time://开始时间
                chooseTime(mStart_time.getText().toString(), mStart_time, false);
                break;
            case R.id.ht_end_time://截止时间
                // Set before the picker opens so the end watcher treats the next change as a
                // manual one.
                isEndTime = true;
                chooseTime(mEnd_time.getText().toString(), mEnd_time, false);
                break;
            //起租日
            case R.id.half_ht_year:
                // Start-day buttons set the start to today plus 0 to 3 days. Because the flag is
                // true, the end date is recalculated for the chosen period.
                setHtTimeView("0","1", true);

                break;
            case R.id.one_ht_year:
                setHtTimeView("0","2", true);
                break;
            case R.id.two_ht_year:
                setHtTimeView("0","3", true);
                break;
            case R.id.three_ht_year:
                setHtTimeView("0","4", true);
                break;

            //合同期
            case R.id.half_ht_year_qysc:
                // Period buttons select 3, 6, 12 or 24 months and always rewrite the end date from
                // the current start.
                setHtTimeView("1","1", true);

                break;
            case R.id.one_ht_year_qysc:
                setHtTimeView("1","2", true);
                break;
            case R.id.two_ht_year_qysc:
                setHtTimeView("1","3", true);
                break;
            case R.id.three_ht_year_qysc:
                setHtTimeView("1","4", true);
                break;

            case R.id.fght_tv_typeOfPayment://选择付款方式
                // Same pattern as the deal method: fetch through sign if empty, otherwise show the
                // list.
                if (sign.getPaymentMethodList() == null || sign.getPaymentMethodList().size() == 0) {
                    sign.getZiDian(Sign.PAYMENT_METHOD);
                    Utils.showToast(getActivity(), "正在获取付款方式");
                } else if (sign.getPaymentMethodList().size() > 0) {
                    showListDialog(sign.getPaymentMethodList(), mFght_tv_typeOfPayment, 2);
                }
                break;

            case R.id.tv_ftci_advance_day:
                setRentDayView(true);
                break;
            case R.id.tv_ftci_national_date:
                setRentDayView(false);
                break;


            case R.id.fght_tv_signTime:
                // A null nowTime makes the picker open at the current time, with hour and minute
                // columns.
                chooseTime(null, mFght_tv_signTime, true);
                break;
            case R.id.rl_ht:
                // Reattaching runs initAddOrDel again so the add buttons get their listeners. The
                // image shows whether the section can fold or unfold.
                if (num) {
                    mLl.addView(mView);
                    initAddOrDel(mLl);
                    mIv_ht.setImageResource(R.drawable.qy_pack_up);
                    num = false;
                    mHeTongTwo.setVisibility(View.VISIBLE);
                } else {
                    mLl.removeView(mView);
                    mIv_ht.setImageResource(R.drawable.qy_unfold);
                    num = true;
                    mHeTongTwo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_hetong_two_back:
                // Goes back to the host pager's first page without validating.
                sign.getActivity().chooseViewPager(0);
                break;

            case R.id.tv_hetong_two:
                isHeTongFull();
                break;
            case R.id.tv_ip_preferentialname:
                // Falls back to the first discount when the tag is not an Integer.
                int index = 0;
                Object tag = v.getTag();
                if (tag instanceof Integer) {
                    index = (int) tag;
                }
                HousingPreferentialDetailsActivity.jumpAct(mDiscountBeanList.get(index), getActivity());
                break;
            case R.id.fght_tv_qianyueren:
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.setClass(getActivity(), SelectPersonActivity.class);
                intent.putExtra("userId", quanyueRenId);
                // Request code 3 returns the chosen person, which becomes the signer in
                // onActivityResult.
                startActivityForResult(intent, 3);
                break;
            case R.id.fght_tv_department:
                // Both callbacks store the same fields, so a department with or without
                // sub-departments can be chosen.
                new DepartmentSelectPopupWindow(getActivity(), new DepartmentSelectListenerInterface() {
                    @Override
                    public void onClickThisDepartment(PopupDepartmentBean popupDepartmentBean) {
                        buMenId = popupDepartmentBean.getDepartmentId();
                        buMenName = popupDepartmentBean.getDepartmentName();
                        mHt_department.setText(buMenName);
                    }

                    @Override
                    public void onClickNoSubsetDepartment(PopupDepartmentBean popupDepartmentBean) {
                        buMenId = popupDepartmentBean.getDepartmentId();
                        buMenName = popupDepartmentBean.getDepartmentName();
                        mHt_department.setText(buMenName);
                    }

                    @Override
                    public void onDismiss() {

                    }
                }).show();
                break;
            case R.id.fght_tv_yjdeal_type:
                // If the deal-type list has not arrived, it is requested again and the user must
                // tap once more.
                if (AchievementDealTypeList != null && AchievementDealTypeList.size() > 0) {
                    showListDialog(AchievementDealTypeList, fght_tv_yjdeal_type, 3);
                }else{
                    Utils.showToast(getActivity(), "正在获取业绩成交类型");
                    getZiDian("28839c7c-bc5b-410f-869b-e661481d065b");//获取业绩成交类型
                }
                break;
            case R.id.iv_phs_addPic://添加图片
                // The photo picker opens only with a network; its result comes back under request
                // code 1.
                if (Utils.isNetworkAvailable(getActivity())){
                    intent.setClass(getActivity(), PhotoSelectorActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivityForResult(intent, 1);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops: cost types, deal
     * type, dates, end month, date order, amounts, payment, due rule, sign time, department,
     * signer, floor price. Only when all pass does the host pager move to page 2.
     */
    public void isHeTongFull() {
        // Every cost row must have a fee type. One missing type blocks the whole step.
        if (mList_cost != null && mList_cost.size() > 0) {
            boolean isCost = true;
            for (MyCostBean myCostBean : mList_cost) {
                if (!StringUtil.isNotEmpty(myCostBean.getFeiYongTypeId())) {
                    isCost = false;
                }
            }
            if (!isCost) {
                Utils.showToast(getActivity(), "请选择费用类型");
                return;
            }
            mHt_bean.setList_CostBeen(mList_cost);
        }
        // The deal type is required only when the server switch read by getAchievementDealTypeList
        // turned it on.
        if (isAchievementDealType && !StringUtil.isNotEmpty(achievementDealTypeId)){
            Utils.showToast(getActivity(), "请选择业绩成交类型");
            return;
        }
        // getContent must run before the checks below, which read its snapshot fields.
        getContent();
        // A date text still equal to its label means no date was chosen.
        if (mTv_starttime.equals("起始时间")) {
            Utils.showToast(getActivity(), "起始时间不能为空");
        } else if (mTv_endtime.equals("截止时间")) {
            Utils.showToast(getActivity(), "截止时间不能为空");
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                java.util.Date date = simpleDateFormat.parse(mEnd_time.getText().toString());
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                // Calendar months are 0-based, so adding 1 gives 1 to 12. For example, an end date
                // in June gives 6, and with compactStopTime "6" the step is refused.
                int month = instance.get(Calendar.MONTH) + 1;
                int stopTime = Integer.valueOf(compactStopTime);
                if (month == stopTime) {
                    Utils.showToast(getActivity(), "合同截止时间不能在" + stopTime + "月份");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //比较时间大小
            Boolean flag = DateUtils.timeCompare2(mTv_starttime, mTv_endtime);
            if (flag) {
                Utils.showToast(getActivity(), "装修截止时间不能小于开始时间");
            } else if (mEt_rent.equals("")) {
                Utils.showToast(getActivity(), "租金不能为空");
            } else if (mEt_cashPledge.equals("")) {
                Utils.showToast(getActivity(), "押金不能为空");
            } else if (mTv_typeOfPayment.equals("选择付款方式") || !StringUtil.isNotEmpty(mTv_typeOfPayment)) {
                Utils.showToast(getActivity(), "请选择付款方式");
            } else if (mTv_rentDay.equals("提前付款天数") && mEt_aheadDay.equals("")) {
                Utils.showToast(getActivity(), "提前付款天数不能为空");
            } else if (mTv_rentDay.equals("固定付款日期") && mEt_aheadDay.equals("")) {
                Utils.showToast(getActivity(), "固定付款日期不能为空");
            } else if (mTv_signTime.equals("")) {
                Utils.showToast(getActivity(), "请选择签约时间");
            } else if (mHt_department.getText().toString().equals("")) {
                Utils.showToast(getActivity(), "请选择成交部门");
            } else if (fght_tv_qianyueren.getText().toString().equals("")) {
                Utils.showToast(getActivity(), "请选择签约人");
            } else {
                // Only with the floor-price switch on and a floor price in personInfo. For
                // example, floor 2000 and rent 1800 are refused. If either number fails to parse,
                // the exception is swallowed and the check passes.
                if (zuJinGreaterDijia) {
                    try {
                        if (personInfo != null && StringUtil.isNotEmpty(personInfo.getDijia())) {
                            double dijia = Double.parseDouble(personInfo.getDijia());
                            double zujin = Double.parseDouble(mEt_rent);
                            if (zujin < dijia) {
                                Utils.showToast(getActivity(), "出租价不能低于底价");
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ((TenantSigningActivity) getActivity()).chooseViewPager(2);
            }
        }
    }


    /**
     * 选择时间
     */
    private void chooseTime(String nowTime, final TextView view, final boolean isSignTime) {
        boolean hour = false;
        boolean hinute = false;
        if (isSignTime) {
            hour = true;
            hinute = true;
        }
        Utils.closeInPut(getActivity());

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = "";
                if (isSignTime) {
                    time = DateUtils.toFormatTime(date, "yyyy-MM-dd HH:mm");
                } else {
                    time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                }

                // A result containing "1900" is ignored and the field keeps its value.
                if (!time.contains("1900")) {
                    view.setText(time);
                    view.setTextColor(Color.BLACK);
                    needLiveTime = time;
                    // Redraws the discounts directly as well, since the sign-time field has no
                    // watcher.
                    if (mDiscountBeanList != null) {
                        setDiscountdDataView(mDiscountBeanList);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, hour, hinute, false})
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        // The picker reports through the select listener above.
        pvTime.returnData();
        if (!StringUtil.isNotEmpty(nowTime)) {
            pvTime.setDate(Calendar.getInstance());
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date parse = null;
            try {
                parse = dateFormat.parse(nowTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            pvTime.setDate(instance);
        }
        pvTime.show();
    }

    /**
     * 选择时间
     */
    private void chooseRemindTime(final TextView view) {
        Utils.closeInPut(getActivity());
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (!needLiveTime.contains("1900")) {
                    needLiveTime = DateUtils.toFormatTime(date, "yyyy-MM-dd HH:mm");
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleSize(20)
                .setTitleText("签约时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object arg) {
                if (!needLiveTime.contains("1900") && StringUtil.isNotEmpty(needLiveTime)) {
                    view.setText(needLiveTime);
                    view.setTextColor(Color.BLACK);
                }
            }
        });
    }


    /**
     * Builds one row and attaches it. With two == 1 it is a cost row in ll_ht_fy; with two == 2 it
     * is an assistant row in ll_ht_fzr. Callers always pass one == 1, the only value that builds
     * anything. isAlterListData says whether the cost bean is also added to mList_cost; redraws
     * pass false so the list is not doubled.
     */
    private void initHT(MyCostBean c_bean, MyPrincipalBean p_bean, int one, int two, boolean isAlterListData) {
        mHT_feiyong = View.inflate(getActivity(), R.layout.item_otherexpenses, null);
        TextView tv_itemfy_state = (TextView) mHT_feiyong.findViewById(R.id.tv_itemfy_state);
        TextView itemfy_name = (TextView) mHT_feiyong.findViewById(R.id.qy_itemfy_name);
        TextView itemfy_money = (TextView) mHT_feiyong.findViewById(R.id.qy_itemfy_money);
        TextView itemfy_type = (TextView) mHT_feiyong.findViewById(R.id.qy_itemfy_type);
        TextView itemfy_describe = (TextView) mHT_feiyong.findViewById(R.id.qy_itemfy_describe);
        Button but_qif_delete = (Button) mHT_feiyong.findViewById(R.id.but_qif_delete);
        LinearLayout qy_itemfy_ll = (LinearLayout) mHT_feiyong.findViewById(R.id.qy_itemfy_ll);

        mHT_xinxi = View.inflate(getActivity(), R.layout.item_person, null);
        TextView itemfzr_post = (TextView) mHT_xinxi.findViewById(R.id.qy_itemfzr_post);
        TextView itemfzr_name = (TextView) mHT_xinxi.findViewById(R.id.qy_itemfzr_name);
        Button butn_qif_delete = (Button) mHT_xinxi.findViewById(R.id.butn_qif_delete);
        LinearLayout qy_itemfzr_ll = (LinearLayout) mHT_xinxi.findViewById(R.id.qy_itemfzr_ll);
        if (one == 1) {
            if (two == 1) {
                // A cost with no type name is labelled with a generic other-cost text.
                if (StringUtil.isNotEmpty(c_bean.getT_fy_type())) {
                    itemfy_name.setText(c_bean.getT_fy_type());
                } else {
                    itemfy_name.setText("其他费用");
                }
                // Only "2" shows the red expense badge. "1", other values and empty all show the
                // blue income badge.
                if (StringUtil.isNotEmpty(c_bean.getInOut())) {
                    if ("1".equals(c_bean.getInOut())) {
                        tv_itemfy_state.setText("收入");
                        tv_itemfy_state.setBackgroundResource(R.drawable.background_blue);
                    } else if ("2".equals(c_bean.getInOut())) {
                        tv_itemfy_state.setText("支出");
                        tv_itemfy_state.setBackgroundResource(R.drawable.background_round_red1);
                    } else {
                        tv_itemfy_state.setText("收入");
                        tv_itemfy_state.setBackgroundResource(R.drawable.background_blue);
                    }
                } else {
                    tv_itemfy_state.setText("收入");
                    tv_itemfy_state.setBackgroundResource(R.drawable.background_blue);
                }
                // Amounts above 1 are reformatted by Utils.getTwoNum and stored back. If the text
                // then contains ".00", everything from the first dot is cut, so 150.00 is shown
                // and stored as 150.
                if (StringUtil.isNotEmpty(c_bean.getT_fy_money())) {
                    double moneyd = Double.parseDouble(c_bean.getT_fy_money());
                    if (moneyd > 1) {
                        String moneys = Utils.getTwoNum(moneyd);
                        c_bean.setT_fy_money(moneys);
                        c_bean.setFeiYongMoney(moneys);
                    }
                    if (c_bean.getT_fy_money().contains(".00")) {
                        String money = c_bean.getT_fy_money().substring(0, c_bean.getT_fy_money().indexOf("."));
                        c_bean.setT_fy_money(money);
                        c_bean.setFeiYongMoney(money);
                    }
                }
                itemfy_money.setText(c_bean.getT_fy_money() + "元");
                itemfy_type.setText(c_bean.getT_fy_payment());


                // Descriptions longer than 10 characters show their first 11 characters plus
                // "...".
                String describe = c_bean.getT_fy_describe();
                if (describe.length() > 10) {
                    itemfy_describe.setText("描述 : " + describe.substring(0, 11) + "...");
                } else {
                    itemfy_describe.setText("描述 : " + describe);
                }
                ll_ht_fy.addView(mHT_feiyong);
                //添加到费用list里
                if (isAlterListData) {
                    mList_cost.add(c_bean);
                }
                // The delete and edit listeners search the container for the tapped row, so they
                // keep working after other rows are removed.
                fuzeRenAndQiTaFeiYong(but_qif_delete, ll_ht_fy, mList_cost, 1);
                fuzeRenAndQiTaFeiYongEdite(qy_itemfy_ll, ll_ht_fy, mList_cost, 1);

            } else if (two == 2) {
                // Inserted at the index the row takes when attached, so child index and list index
                // in ll_ht_fzr stay paired.
                mList_principal.add(ll_ht_fzr.getChildCount(), p_bean);
                itemfzr_post.setText(p_bean.getT_fzr_position());
                itemfzr_name.setText(p_bean.getT_fzr_name());
                ll_ht_fzr.addView(mHT_xinxi);
                // Set whenever an assistant row is added.
                isFzer = true;
                fuzeRenAndQiTaFeiYong(butn_qif_delete, ll_ht_fzr, mList_principal, 2);
                fuzeRenAndQiTaFeiYongEdite(qy_itemfzr_ll, ll_ht_fzr, mList_principal, 2);

            }
        }
    }

    /**
     * 负责人、其他费用的删除
     */
    private void fuzeRenAndQiTaFeiYong(Button button, final LinearLayout linearLayout, final List<?> list, final int index) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                for (int a = 0; a < linearLayout.getChildCount(); a++) {
                    if (index == 1) {
                        if (v == linearLayout.getChildAt(a).findViewById(R.id.but_qif_delete)) {
                            linearLayout.removeViewAt(a);
                            list.remove(a);
                        }
                    } else if (index == 2) {
                        if (v == linearLayout.getChildAt(a).findViewById(R.id.butn_qif_delete)) {
                            final int finalA1 = a;
                            final AlertDialog isExit = new AlertDialog.Builder(getActivity()).create();
                            isExit.setMessage("确定要删除这条协助人信息？");
                            isExit.setButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // finalA1 captures the index at the time of the tap. The
                                    // dialog removes that index when confirmed.
                                    linearLayout.removeViewAt(finalA1);
                                    list.remove(finalA1);
                                    isExit.dismiss();
                                }
                            });
                            isExit.setButton2("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isExit.dismiss();
                                }
                            });
                            isExit.show();
                        }
                    }
                }

            }
        });
    }

    /**
     * Edit handler for one row. It records the row index in position and opens the editor with the
     * row's bean under "yuding_update": request 4 for costs, request 2 for assistants.
     * onActivityResult then replaces or removes the row at position.
     */
    private void fuzeRenAndQiTaFeiYongEdite(LinearLayout button, final LinearLayout linearLayout, final List<?> list, final int index) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (index == 1) {
                    for (int a = 0; a < linearLayout.getChildCount(); a++) {
                        if (v == linearLayout.getChildAt(a).findViewById(R.id.qy_itemfy_ll)) {
                            position = a;
                            MyCostBean mMyCostBean = (MyCostBean) list.get(a);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("yuding_update", mMyCostBean);
                            startActivityForResult(new Intent(getActivity(), AddOtherCostsActivity.class).putExtras(bundle), 4);
                        }
                    }
                } else if (index == 2) {
                    for (int a = 0; a < linearLayout.getChildCount(); a++) {
                        if (v == linearLayout.getChildAt(a).findViewById(R.id.qy_itemfzr_ll)) {
                            position = a;
                            MyPrincipalBean mMyPrincipalBean = (MyPrincipalBean) list.get(a);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("yuding_update", mMyPrincipalBean);
                            startActivityForResult(new Intent(getActivity(), AddAssistantsActivity.class).putExtras(bundle), 2);
                        }
                    }
                }
            }
        });

    }


    /**
     * The add screens are started without a result code. New cost and assistant rows arrive
     * instead through onCostEvent and onPrincipalEvent.
     */
    private void initAddOrDel(LinearLayout ll) {
        mTv_fy_add = (TextView) ll.findViewById(R.id.tv_feiyong_add);
        mTv_fy_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddOtherCostsActivity.class);
                startActivity(intent);
            }
        });
        mTv_fzr_add = (TextView) ll.findViewById(R.id.tv_fuzeren_add);
        mTv_fzr_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddAssistantsActivity.class);
                intent.putExtra("userId", quanyueRenId);
                startActivity(intent);
            }
        });

    }


    /**
     * Request codes: 1 photo picker, 2 assistant editor, 3 signer picker, 4 cost editor. For both
     * editors, result code 1 means replace and 2 means delete.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://添加图片
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> photos =(List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        // Only a non-empty photo list is passed to the strip.
                        hsv_ih_showphoto.forAddPhotoCut(photos);
                    }
                }
                break;
            case 2://编辑协助人
                if (resultCode == 1 && data != null && data.getExtras() != null) {
                    // Replace removes the old row at position, then initHT adds the edited one.
                    // The edited assistant lands after the other assistant rows rather than at its
                    // old place.
                    ll_ht_fzr.removeViewAt(position);
                    mList_principal.remove(position);
                    MyPrincipalBean wyjg_bean = (MyPrincipalBean) data.getSerializableExtra("update");
                    initHT(null, wyjg_bean, 1, 2, true);
                }
                if (resultCode == 2 && data != null && data.getExtras() != null) {
                    ll_ht_fzr.removeViewAt(position);
                    mList_principal.remove(position);
                }
                break;
            case 3:
                try {
                    if (data != null && data.getBundleExtra("bundle") != null && data.getBundleExtra("bundle").get("staffInfo") != null) {
                        // Choosing a signer also sets the deal department to that person's
                        // department. Any exception while reading the person shows a toast
                        // instead.
                        user = (Personnel) data.getBundleExtra("bundle").get("staffInfo");
                        if (StringUtil.isNotEmpty(user.getNickName())) {
                            fght_tv_qianyueren.setText(user.getNickName());
                        }
                        if (StringUtil.isNotEmpty(user.getId())) {
                            quanyueRenId = user.getId();
                        }
                        if (StringUtil.isNotEmpty(user.getDptm().getId())) {
                            buMenId = user.getDptm().getId();
                        }
                        if (StringUtil.isNotEmpty(user.getDptm().getName())) {
                            mHt_department.setText(user.getDptm().getName());
                            buMenName = user.getDptm().getName();
                        }
                    }
                } catch (Exception e) {
                    Utils.showToast(getActivity(), "未获取到签约人信息");
                }
                break;
            case 4:
                if (resultCode == 1 && data != null && data.getExtras() != null) {
                    // The edited cost is appended by initHT, so it moves to the end of the cost
                    // rows.
                    ll_ht_fy.removeViewAt(position);
                    mList_cost.remove(position);
                    MyCostBean wyjg_bean = (MyCostBean) data.getSerializableExtra("update");
                    initHT(wyjg_bean, null, 1, 1, true);
                }
                if (resultCode == 2 && data != null && data.getExtras() != null) {
                    ll_ht_fy.removeViewAt(position);
                    mList_cost.remove(position);
                }
                break;
        }
    }


    /**
     * Runs on the main thread because it inflates and attaches a row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCostEvent(CostEvent costevent) {
        MyCostBean bean = costevent.getBean();
        initHT(bean, null, 1, 1, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrincipalEvent(PrincipalEvent principalevent) {
        // The assistant goes through initHT, which inserts it at ll_ht_fzr's child count, before
        // the signer entry.
        MyPrincipalBean bean = principalevent.getBean();
        initHT(null, bean, 1, 2, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 选择成交方式、付款方式、业绩成交类型
     */
    public void showListDialog(List<DictionaryBean> list, final TextView textView, final int type) {
        ActionSheetDialog states = new ActionSheetDialog(getActivity());
        states.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean dictionaryBean : list) {
            states.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(dictionaryBean.getKey());
                    textView.setTag(dictionaryBean.getId());
                    textView.setTextColor(Color.BLACK);
                    if (type == 1) {
                        chengjiaoType = dictionaryBean.getId();
                    } else if (type == 2) {
                        fukuanType = dictionaryBean.getMark();
                        fukuanTypeId = dictionaryBean.getId();//字典类型的id
                    } else if (type == 3) {
                        achievementDealTypeId = dictionaryBean.getId();
                    }
                }
            });
        }
        states.show();
    }

    /**
     * 图片上传
     */
    public List<PicUrl> getPicUrlList() {
        // Rebuilds the list from the photo strip's type "4" photos and stores it in the bean;
        // getContent calls this on every snapshot.
        PicUrlList.clear();
        PicUrlList = hsv_ih_showphoto.getPhotos("4", "");
        mHt_bean.setPicUrlList(PicUrlList);
        return PicUrlList;
    }

    /**
     * Fetches a dictionary list by mark and stores it according to which mark was asked for.
     * Results with no rows are ignored, and a failure leaves everything unchanged.
     */
    public void getZiDian(final String mark) {
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark",mark);
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultArray<DictionaryBean> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                }.getType());
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0) {
                    // Deal-method list. When personInfo is present and isHoser is neither "0" nor
                    // "2", the entry whose key contains the new or renewal word is preselected,
                    // according to XinQianAndXuQian "1" or "2". If several keys match, the last
                    // one wins.
                    if ("6ae4d789-4d0b-476d-ab0b-7411614f269d".equals(mark)) {
                        mSoldForList = tResultObj.getResult().getList();
                        for (int y = 0; y < mSoldForList.size(); y++) {
                            if (personInfo != null && (!StringUtil.isNotEmpty(personInfo.getIsHoser()) || !"0".equals(personInfo.getIsHoser())) && !"2".equals(personInfo.getIsHoser())) {
                                if (personInfo.getXinQianAndXuQian().equals("1")) {
                                    if (mSoldForList.get(y).getKey().contains("新签")) {
                                        mFght_tv_cjWay.setText(mSoldForList.get(y).getKey());
                                        mFght_tv_cjWay.setTag(mSoldForList.get(y).getId());
                                        chengjiaoType = mSoldForList.get(y).getId();
                                    }
                                } else if (personInfo.getXinQianAndXuQian().equals("2")) {
                                    if (mSoldForList.get(y).getKey().contains("续签")) {
                                        mFght_tv_cjWay.setText(mSoldForList.get(y).getKey());
                                        mFght_tv_cjWay.setTag(mSoldForList.get(y).getId());
                                        chengjiaoType = mSoldForList.get(y).getId();
                                    }
                                }
                            }
                        }

                    }else if ("93e9ae54-12b6-47ad-9419-11514d8c1712".equals(mark)) {

                        // Fee types are stored first; only then is the template switch requested,
                        // so mode "1" of setOtherCostTempalateData finds the type names.
                        payTypeList = tResultObj.getResult().getList();
                        getDecisionOff("f540589e71d84b8f8184bb5f9a547882");

                    }else if ("28839c7c-bc5b-410f-869b-e661481d065b".equals(mark)) {

                        // Deal types used by showListDialog type 3.
                        AchievementDealTypeList = tResultObj.getResult().getList();

                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取其他费用模板
     */
    private void getOtherCostTemplate() {
        String url = NetUrl.GETOTHERCOSETTEMPLATE;
        JSONObject paramsJSON = new JSONObject();
        if (sign != null && StringUtil.isNotEmpty(sign.getHouseId())) {
            paramsJSON.put("houseId", sign.getHouseId());
        }
        paramsJSON.put("type", "1");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<OtherCostTemplateBean> tResultArray = new ResultArray<>();
                    tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<OtherCostTemplateBean>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult() != null && tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size() > 0) {
                        otherCostTemplateBeanList = tResultArray.getResult().getList();
                        for (OtherCostTemplateBean otherCostTemplateBean : otherCostTemplateBeanList) {
                            if (StringUtil.isNotEmpty(otherCostTemplateBean.getInOut())) {
                                if ("收入".equals(otherCostTemplateBean.getInOut())) {
                                    otherCostTemplateBean.setInOut("1");
                                } else if ("支出".equals(otherCostTemplateBean.getInOut())) {
                                    otherCostTemplateBean.setInOut("2");
                                }
                            } else {
                                otherCostTemplateBean.setInOut("1");
                            }

                        }
                        setOtherCostTempalateData("1", "");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 设置默认的其他费用
     */

    private void setOtherCostTempalateData(String mode, String mony) {
        // mode "1" builds cost rows from the loaded templates. mode "2" recomputes percentage-based
        // costs for the new rent passed in mony.
        if ("1".equals(mode)) {//1初始化其他费用
            // Declared outside the loop, so a null template leaves the previous bean in place for
            // the initHT call below.
            MyCostBean myCostBean = null;
            for (OtherCostTemplateBean otherCostTemplateBean : otherCostTemplateBeanList) {
                if (otherCostTemplateBean != null) {
                    myCostBean = new MyCostBean();
                    // The fee type name is taken from payTypeList by matching the template's type
                    // id.
                    if (StringUtil.isNotEmpty(otherCostTemplateBean.getTypeId())) {
                        myCostBean.setFeiYongTypeId(otherCostTemplateBean.getTypeId());
                        for (DictionaryBean dictionaryBean : payTypeList) {
                            if (dictionaryBean != null && payTypeList.size() > 0) {
                                if (otherCostTemplateBean.getTypeId().equals(dictionaryBean.getId())) {
                                    myCostBean.setT_fy_type(dictionaryBean.getKey());//费用类型key
                                    break;
                                }
                            }
                        }
                    }
                    myCostBean.setInOut(otherCostTemplateBean.getInOut());//是否收入
                    if (StringUtil.isNotEmpty(otherCostTemplateBean.getPayTypeId())) {
                        myCostBean.setFuKuanType(otherCostTemplateBean.getPayTypeId());
                        // PayTypeId codes map to labels: "0" one payment, "-1" with rent, "1"
                        // monthly, "3" quarterly, "6" half-yearly, "12" yearly. Any other code
                        // leaves the label unset.
                        if ("0".equals(otherCostTemplateBean.getPayTypeId())) {
                            myCostBean.setT_fy_payment("一次付清");
                        } else if ("-1".equals(otherCostTemplateBean.getPayTypeId())) {
                            myCostBean.setT_fy_payment("随房租付");
                        } else if ("1".equals(otherCostTemplateBean.getPayTypeId())) {
                            myCostBean.setT_fy_payment("月付");
                        } else if ("3".equals(otherCostTemplateBean.getPayTypeId())) {
                            myCostBean.setT_fy_payment("季付");
                        } else if ("6".equals(otherCostTemplateBean.getPayTypeId())) {
                            myCostBean.setT_fy_payment("半年付");
                        } else if ("12".equals(otherCostTemplateBean.getPayTypeId())) {
                            myCostBean.setT_fy_payment("年付");
                        }
                    } else {
                        myCostBean.setT_fy_payment("");
                        otherCostTemplateBean.setPayTypeId("0");
                    }

                    if (StringUtil.isNotEmpty(otherCostTemplateBean.getDesc())) {
                        myCostBean.setT_fy_describe(otherCostTemplateBean.getDesc());
                        myCostBean.setFeiYongDesc(otherCostTemplateBean.getDesc());
                    } else {
                        myCostBean.setT_fy_describe("");
                        myCostBean.setFeiYongDesc("");
                    }
                    // ValueType "1" is a fixed amount. "2" is a percentage of the rent typed so
                    // far: for example, rent 3000 and value 10 give 3000 × 10 / 100 = 300.0. With
                    // no rent entered, the amount stays unset.
                    if (StringUtil.isNotEmpty(otherCostTemplateBean.getValueType())) {
                        myCostBean.setValueType(otherCostTemplateBean.getValueType());
                        if (StringUtil.isNotEmpty(otherCostTemplateBean.getValue())) {
                            if ("1".equals(otherCostTemplateBean.getValueType())) {
                                myCostBean.setT_fy_money(otherCostTemplateBean.getValue());//费用
                                myCostBean.setFeiYongMoney(otherCostTemplateBean.getValue());
                            } else if ("2".equals(otherCostTemplateBean.getValueType())) {
                                myCostBean.setPercentValue(otherCostTemplateBean.getValue());//百分比
                                try {
                                    double monyValue = 0;
                                    if (StringUtil.isNotEmpty(mFght_et_rent.getText().toString())) {
                                        monyValue = Double.valueOf(mFght_et_rent.getText().toString());
                                        if (StringUtil.isNotEmpty(otherCostTemplateBean.getValue())) {
                                            monyValue = monyValue * (Double.valueOf(otherCostTemplateBean.getValue()) / 100);
                                            myCostBean.setT_fy_money(monyValue + "");//费用
                                            myCostBean.setFeiYongMoney(monyValue + "");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            // A value type with no value gives an amount of "0".
                            myCostBean.setT_fy_money("0");
                            myCostBean.setFeiYongMoney("0");
                        }
                    }
                }
                if (myCostBean != null) {
                    initHT(myCostBean, null, 1, 1, true);
                }
            }
        } else if ("2".equals(mode)) {//2改变百分比
            // Mode "2" recomputes only rows with value type "2" and a percentage. Rows are redrawn
            // only when at least one changed, and a parse failure leaves that row as it was.
            boolean isAlter = false;
            if (mList_cost != null && mList_cost.size() > 0) {
                for (MyCostBean myCostBean : mList_cost) {
                    if (StringUtil.isNotEmpty(myCostBean.getValueType()) && "2".equals(myCostBean.getValueType())) {
                        try {
                            double monyValue = 0;
                            monyValue = Double.valueOf(mony);
                            if (StringUtil.isNotEmpty(myCostBean.getPercentValue())) {
                                monyValue = monyValue * (Double.valueOf(myCostBean.getPercentValue()) / 100);
                                myCostBean.setT_fy_money(monyValue + "");//费用
                                myCostBean.setFeiYongMoney(monyValue + "");
                                isAlter = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (isAlter) {
                    // All cost rows are rebuilt in list order with false, which keeps the list and
                    // layout aligned without adding beans twice.
                    ll_ht_fy.removeAllViews();
                    for (MyCostBean myCostBean : mList_cost) {
                        initHT(myCostBean, null, 1, 1, false);
                    }
                }
            }
        }
    }

    /**
     * 获取合同支付方式提前天数
     */
    public void getEarlyFukuan() {
        String url = NetUrl.GET_EARYLY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", "4f405d10-8a62-11e7-bb31-be2e44b06b34");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultObj<DictionaryBean> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultObj<DictionaryBean>>() {
                }.getType());
                if (StringUtil.isNotEmpty(tResultObj.getResult().getValue())) {
                    if ((personInfo == null || !StringUtil.isNotEmpty(personInfo.getIsHoser()) || !"0".equals(personInfo.getIsHoser())) && !"2".equals(personInfo.getIsHoser())) {
                        mFght_et_aheadDay.setText(tResultObj.getResult().getValue());
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 设置合同提前付款，固定付款view
     *
     * @param isRentDaySelected
     */
    private void setRentDayView(boolean isRentDaySelected) {
        if (isRentDaySelected) {
            ((TextView) ht_fg.findViewById(R.id.tv_ftci_advance_day)).setBackground(getResources().getDrawable(R.drawable.background_button_leftdown_green));
            ((TextView) ht_fg.findViewById(R.id.tv_ftci_advance_day)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) ht_fg.findViewById(R.id.tv_ftci_national_date)).setBackground(getResources().getDrawable(R.drawable.background_button_rightup_green));
            ((TextView) ht_fg.findViewById(R.id.tv_ftci_national_date)).setTextColor(getResources().getColor(R.color.green_up));
            mTv1.setText("提前付款天数");
            mTv2.setText("天");
        } else {
            ((TextView) ht_fg.findViewById(R.id.tv_ftci_advance_day)).setBackground(getResources().getDrawable(R.drawable.background_button_leftup_green));
            ((TextView) ht_fg.findViewById(R.id.tv_ftci_advance_day)).setTextColor(getResources().getColor(R.color.green_up));
            ((TextView) ht_fg.findViewById(R.id.tv_ftci_national_date)).setBackground(getResources().getDrawable(R.drawable.background_button_rightdown_green));
            ((TextView) ht_fg.findViewById(R.id.tv_ftci_national_date)).setTextColor(getResources().getColor(R.color.white));
            mTv1.setText("固定付款日期");
            mTv2.setText("号");
        }
        isRentDay = isRentDaySelected;
    }

    /**
     * 初始化界面时间选择
     * @param htTimeType 0：起租日按钮 1：合同期按钮
     * @param timeType    0：都不选中 1-4：选中第几个按钮
     * @param isCalculationDay 是否同时重新计算时间（仅起租日按钮）
     */
    private void setHtTimeView(String htTimeType, String timeType, boolean isCalculationDay) {
        if ("0".equals(htTimeType)) {
            if ("0".equals(timeType)) {
                ((TextView) ht_fg.findViewById(R.id.half_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.half_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
            } else if ("1".equals(timeType)) {
                ((TextView) ht_fg.findViewById(R.id.half_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_button_green1));
                ((TextView) ht_fg.findViewById(R.id.half_ht_year)).setTextColor(getResources().getColor(R.color.white));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                if (isCalculationDay) {
                    setHTStartAndEndTime(0);
                }
            } else if ("2".equals(timeType)) {
                ((TextView) ht_fg.findViewById(R.id.half_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.half_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_button_green1));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year)).setTextColor(getResources().getColor(R.color.white));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                if (isCalculationDay) {
                    setHTStartAndEndTime(1);
                }
            } else if ("3".equals(timeType)) {
                ((TextView) ht_fg.findViewById(R.id.half_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.half_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_button_green1));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year)).setTextColor(getResources().getColor(R.color.white));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                if (isCalculationDay) {
                    setHTStartAndEndTime(2);
                }
            } else if ("4".equals(timeType)) {
                ((TextView) ht_fg.findViewById(R.id.half_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.half_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year)).setBackground(getResources().getDrawable(R.drawable.background_button_green1));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year)).setTextColor(getResources().getColor(R.color.white));
                if (isCalculationDay) {
                    setHTStartAndEndTime(3);
                }
            }
        } else if ("1".equals(htTimeType)) {
            if ("0".equals(timeType)) {
                ((TextView) ht_fg.findViewById(R.id.half_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.half_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                // Clearing the period stops the start watcher from moving the end date.
                currentYear = "";
            } else if ("1".equals(timeType)) {
                ((TextView) ht_fg.findViewById(R.id.half_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_button_green1));
                ((TextView) ht_fg.findViewById(R.id.half_ht_year_qysc)).setTextColor(getResources().getColor(R.color.white));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                currentYear = "1";
                setHTEndTime(false, 3);
            } else if ("2".equals(timeType)) {
                ((TextView) ht_fg.findViewById(R.id.half_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.half_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_button_green1));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year_qysc)).setTextColor(getResources().getColor(R.color.white));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                currentYear = "2";
                setHTEndTime(false, 6);
            } else if ("3".equals(timeType)) {
                ((TextView) ht_fg.findViewById(R.id.half_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.half_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_button_green1));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year_qysc)).setTextColor(getResources().getColor(R.color.white));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                currentYear = "3";
                setHTEndTime(true, 1);
            } else if ("4".equals(timeType)) {
                ((TextView) ht_fg.findViewById(R.id.half_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.half_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.one_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_round_gray_border_solid_white));
                ((TextView) ht_fg.findViewById(R.id.two_ht_year_qysc)).setTextColor(getResources().getColor(R.color.color_bfbfbf));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year_qysc)).setBackground(getResources().getDrawable(R.drawable.background_button_green1));
                ((TextView) ht_fg.findViewById(R.id.three_ht_year_qysc)).setTextColor(getResources().getColor(R.color.white));
                currentYear = "4";
                setHTEndTime(true, 2);
            }
        }
    }

    /**
     * 根据选择的合同期，跟随改变截止时间
     *
     * @param isTwoAdd true：year按年计 false：year按月计
     * @param year     年数或月数
     */
    private void setHTEndTime(boolean isTwoAdd, int year) {
        try {
            String startTime = mStart_time.getText().toString();
            String newTime = "";
            if (isTwoAdd) {
                newTime = DateUtils.getEndTime(startTime, year * 12, subType);
            } else {
                newTime = DateUtils.getEndTime(startTime, year, subType);
            }
            mEnd_time.setText(newTime);
            mEnd_time.setTextColor(Color.BLACK);
        } catch (Exception e) {
            Utils.showToast(getContext(), "错误");
        }
    }

    /**
     * 开始时间设为今天加value天，并按选择的合同期重算截止时间
     *
     * @param value 加几天
     */
    private void setHTStartAndEndTime(int value) {
        try {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String date = sDateFormat.format(new Date());
            if (value == 0) {
                mStart_time.setText(date);
                mStart_time.setTextColor(Color.BLACK);
            } else {
                mStart_time.setText(DateUtils.addDay(date, value));
                mStart_time.setTextColor(Color.BLACK);
            }

            String startTime = mStart_time.getText().toString();
            String newTime = "";
            if (StringUtil.isNotEmpty(currentYear)) {
                switch (currentYear) {
                    case "1":
                        newTime = DateUtils.getEndTime(startTime, 3, subType);
                        break;
                    case "2":
                        newTime = DateUtils.getEndTime(startTime, 6, subType);
                        break;
                    case "3":
                        newTime = DateUtils.getEndTime(startTime, 12, subType);
                        break;
                    case "4":
                        newTime = DateUtils.getEndTime(startTime, 24, subType);
                        break;
                }
                mEnd_time.setText(newTime);
                mEnd_time.setTextColor(Color.BLACK);
            }

        } catch (Exception e) {
            Utils.showToast(getContext(), "错误");
        }
    }

    /**
     * Requests the next contract number for the house and puts it in the number field on status
     * code 200. A response that cannot be parsed hides the month-inspection section instead.
     */
    private void getHtType() {
        String url = NetUrl.GET_HOUSE_NUMBER;
        JSONObject paramsJSON = new JSONObject();
        if (sign != null && StringUtil.isNotEmpty(sign.getHouseId())) {
            paramsJSON.put("houseId", sign.getHouseId());
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));

                    if (status.getString("code").equals("200")) {
                        //合同编号
                        number = result.getString("no");
                        mFght_et_htNumber.setText(number);
                    }
                } catch (Exception e) {
                    mLl_baojie.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取参数开关：其他费用模板、租金不能低于底价
     */
    private void getDecisionOff(final String mark) {
        String url = NetUrl.GET_EARYLY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", mark);
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    if (status.getString("code").equals("200")) {
                        if (StringUtil.isNotEmpty(result.getString("onOff"))) {
                            if ("1".equals(result.getString("onOff"))) {//开启
                                if ("f540589e71d84b8f8184bb5f9a547882".equals(mark)) {
                                    getOtherCostTemplate();
                                } else if ("D65292EEHDB6A34B07395D9QBB8EE21F13F3".equals(mark)) {//租金不能低于底价开关
                                    // The floor-price flag is changed only when isHoser is neither
                                    // "0" nor "2".
                                    if ((personInfo == null || !StringUtil.isNotEmpty(personInfo.getIsHoser()) || !"0".equals(personInfo.getIsHoser())) && !"2".equals(personInfo.getIsHoser())) {
                                        zuJinGreaterDijia = true;
                                    }
                                }
                            } else if ("0".equals(result.getString("onOff"))) {//关闭
                                if ("D65292EEHDB6A34B07395D9QBB8EE21F13F3".equals(mark)) {//租金不能低于底价开关
                                    if ((personInfo == null || !StringUtil.isNotEmpty(personInfo.getIsHoser()) || !"0".equals(personInfo.getIsHoser())) && !"2".equals(personInfo.getIsHoser())) {
                                        zuJinGreaterDijia = false;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取业绩成交类型
     */
    private void getAchievementDealTypeList() {
        String url = NetUrl.GETCHENGJIAOLEIXINGJUECE;
        JSONObject paramsJSON = new JSONObject();
        try {
            // The current time in milliseconds is sent as sendDate.
            paramsJSON.put("sendDate", String.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    if (status.getString("code").equals("200")) {
                        if (result != null) {
                            if (StringUtil.isNotEmpty(result.getString("isOpenYeji"))) {
                                if ("1".equals(result.getString("isOpenYeji"))) {//开启
                                    ll_otii_yejitype.setVisibility(View.VISIBLE);
                                    getZiDian("28839c7c-bc5b-410f-869b-e661481d065b");//获取业绩成交类型
                                    isAchievementDealType = true;
                                } else {
                                    ll_otii_yejitype.setVisibility(View.GONE);
                                    isAchievementDealType = false;
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
            }
        });
    }




    /**
     * Must be called before onActivityCreated for initView to use it; otherwise initView takes the
     * host activity's PersonInfo.
     */
    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }


    /**
     * 获取合同类型决策
     * 9d7c686db75a4e3b97101aaadcff5969
     */
    private void getHtTypeDecision() {
        String url = NetUrl.GET_EARYLY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", "9d7c686db75a4e3b97101aaadcff5969");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    if (status.getString("code").equals("200")) {
                        int onOff = result.getIntValue("onOff");
                        if (onOff == 0) {
                            subType = 0;//按月计算
                        }else{
                            subType = 1;//按天数计算
                        }
                        if (StringUtil.isNotEmpty(mStatus)){
                            if (!mStatus.equals("6")){
                                // Period first, so currentYear is "3" when the start button resets
                                // the start to today and recomputes the end 12 periods later.
                                setHtTimeView("1", "3", true);
                                setHtTimeView("0", "1", true);
                            }
                        }else{
                            setHtTimeView("1", "3", true);
                            setHtTimeView("0", "1", true);
                        }
                    }
                } catch (Exception e) {
                    // When parsing fails, month counting is forced only if mStatus is set;
                    // otherwise subType keeps its current value, which starts as 0.
                    if (StringUtil.isNotEmpty(mStatus)){
                        subType = 0;//按月计算
                        if (!mStatus.equals("6")){
                            setHtTimeView("1", "3", true);
                            setHtTimeView("0", "1", true);
                        }
                    }else{
                        setHtTimeView("1", "3", true);
                        setHtTimeView("0", "1", true);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
    /**
     * 合同类型政策决策
     * d67994bc-623d-4107-95c2-cecec98b306b
     */
    private void getHtTypePolicyDecision() {
        String url = NetUrl.GET_EARYLY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", "d67994bc-623d-4107-95c2-cecec98b306b");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    if (status.getString("code").equals("200")) {
                        int onOff = result.getIntValue("onOff");
                        if (onOff == 0) {
                            mLl_baojie.setVisibility(View.GONE);
                        }else{
                            mLl_baojie.setVisibility(View.VISIBLE);
                        }
                    }else{
                        mLl_baojie.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    mLl_baojie.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 合同截止时间
     */
    private void getHtStopTimeDecision() {
        String url = NetUrl.GET_EARYLY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", "C3D2EE1EY8645E4920V8D46M152671BE6880");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    if (status.getString("code").equals("200")) {
                        int onOff = result.getIntValue("onOff");
                        String value = result.getString("value");
                        if (onOff == 1) {
                            //合同截止时间不能在的月份
                            compactTimeType = 1;
                            compactStopTime = value;
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Read only by getHtTypeDecision, so it must be set before that lookup's answer arrives to
     * take effect.
     */
    public void setStatus(String status) {
        mStatus = status;
    }
}
