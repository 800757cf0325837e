/*
 * Collects a contract form (dates, rent and deposit, payment method, trade type, signer and
 * department, two photo strips, extra cost rows and assistant rows) and writes it into the
 * MyHeTongBean given through setHtBean. initData prefills the form either from the current user or
 * from personInfo. It also starts asynchronous requests whose replies fill the dictionaries
 * through mHandler, set subType and the default end date, fill et_ocii_aheadDay and add cost rows
 * from server templates. initHT creates cost and assistant rows from EventBus events, templates
 * and editor results, and each LinearLayout row shares its index with an entry of mList_cost or
 * mList_principal. The next button runs isYeZhuFull, which copies the fields into the bean through
 * getContent, validates them and asks OwnerSigningActivity for page 2.
 */
package com.ralnedor.pms.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.MyCostBean;
import com.ralnedor.pms.bean.MyHeTongBean;
import com.ralnedor.pms.bean.MyPrincipalBean;
import com.ralnedor.pms.bean.OtherCostTemplateBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.eventbus.CostEvent;
import com.ralnedor.pms.eventbus.PrincipalEvent;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentSelectListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.activity.AddAssistantsActivity;
import com.ralnedor.pms.ui.activity.AddOtherCostsActivity;
import com.ralnedor.pms.ui.activity.OwnerSigningActivity;
import com.ralnedor.pms.ui.activity.SelectPersonActivity;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.DepartmentSelectPopupWindow;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for every form field through one switch on the view id; the back and
 * next actions cast the host activity to OwnerSigningActivity, so it must be hosted there.
 */
public class OwnerContractInfoInputFragment extends BaseFragment implements OnClickListener {
	private PhotoHorizontalScrollView hsv_ocii_showphoto,hsv_ih_showphoto;
	private String[] ht_rentday = { "提前付款天数", "固定付款日期" };
	private String[] ht_index = { "0", "1" };
	/**
	 * Rebuilt on every getContent call, hsv_ih_showphoto photos tagged "4" first, then
	 * hsv_ocii_showphoto photos tagged "3", and handed to mHt_bean.
	 */
	private List<PicUrl> picList = new ArrayList<>();
    /**
     * Entry i belongs to the i-th child row of ll_ht_feiyong; initHT appends to both, and the
     * delete and edit paths remove the same index from both, so the list and the layout must
     * change together.
     */
    private List<MyCostBean> mList_cost = new ArrayList<MyCostBean>();    //合同费用
    /**
     * The first entries mirror the rows of ll_ocii_fuzeren index for index; getContent keeps one
     * signer entry of type "0" after them, and initHT inserts new rows at the current child count
     * so they land before that signer entry.
     */
    private List<MyPrincipalBean> mList_principal = new ArrayList<MyPrincipalBean>();   //负责人
    /**
     * Text snapshots taken by getContent and checked by isYeZhuFull; they are only current right
     * after a getContent call.
     */
    private String mEt_aheadDay, mEt_rent, mEt_cashPledge, mTv_signTime, mEv_context, mTv_rentDay, mTv_starttime, mTv_endtime, mTv_typeOfPayment,qianyueren;
	/**
	 * Contract being built, set by the host through setHtBean; getContent writes into it, so it
	 * must be set before the next button is used.
	 */
	private MyHeTongBean mHt_bean;
    /**
     * Signer entry rebuilt by each getContent call from the signer field text and quanyueRenId.
     */
    private MyPrincipalBean mPrincipal;
    private View mHT_feiyong,mHT_xinxi;
    /**
     * Filled by mHandler from DictionaryManager replies with codes 0 and 1; while empty, tapping
     * the trade type field requests it again with code 1.
     */
    private List<DictionaryBean> tradeTypeList=new ArrayList<>();//成交类型
    /**
     * Filled by mHandler with codes 2 and 3; while empty, tapping the payment field requests it
     * with code 3.
     */
    private List<DictionaryBean> paymentMethodList=new ArrayList<>();//付款方式
    private String chengjiaoType="";//成交类型id
    /**
     * Set to the chosen dictionary entry's mark by showListDialog, but to the display name when a
     * draft is restored; fukuanTypeId holds the entry id in both cases.
     */
    private String fukuanType="";//付款方式
    private String fukuanTypeId="";//付款方式id
    private String decorateStartTime="";//装修开始时间
    private String decorateEndTime="";//装修结束时间
    private boolean isFzer=false;
    /**
     * Department id and name sent with the contract; set from the current user, a restored draft,
     * the picked signer or the department popup, whichever ran last.
     */
    private String buMenId = "";
    private String buMenName = "";
    /**
     * Chooses which prefill path initData takes; null gives a blank form for the current user.
     */
    private PersonInfo personInfo;
    private Personnel user = null;
    /**
     * User id of the signer, written as jjrUserid on the type "0" principal entry by getContent.
     */
    private String quanyueRenId = "";
    /**
     * Set only when the template request returns a non-empty list; mode "1" of
     * setOtherCostTempalateData walks it.
     */
    private List<OtherCostTemplateBean> otherCostTemplateBeanList;     //其他费用模板
    /**
     * Cost-type dictionary from getZiDian, used to turn a template's typeId into a display name;
     * it is stored before the template chain starts, so it is present when templates arrive.
     */
    private List<DictionaryBean> payTypeList;
    /**
     * 0 or 1 from getHtTypeDecision, passed to DateUtils.getEndTime by setHTtime; it stays 0 until
     * that reply arrives, and also when the reply's status code is not 200.
     */
    private int subType;

	/**
	 * Must be called by the host before the next button is used, since getContent dereferences
	 * this bean.
	 */
	public void setHtBean(MyHeTongBean bean) {
		this.mHt_bean = bean;
	}

	/**
	 * Read by initData, initTradeType and getOtherCostTemplate; setting it after initData has run
	 * does not refill the form.
	 */
	public void setPersonInfo(PersonInfo personInfo) {
		this.personInfo = personInfo;
	}

	@Override
	protected int inflateView() {
		return R.layout.fragment_ownercontractinfoinput;
	}

	@Override
	protected void createView() {
		// The DictionaryManager calls in initData and onClick pass this context.
		mContext = getActivity();
		// Lets onCostEvent and onPrincipalEvent receive rows; onDestroy unregisters it.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initView() {
		hsv_ocii_showphoto=(PhotoHorizontalScrollView) gV(R.id.hsv_ocii_showphoto);
		hsv_ih_showphoto=(PhotoHorizontalScrollView) gV(R.id.hsv_ih_showphoto);
		gET(R.id.et_ocii_rent).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置带小数点的数字键盘
		gET(R.id.et_ocii_deposit).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置带小数点的数字键盘
		gET(R.id.et_ocii_aheadDay).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置带小数点的数字键盘
	}

	/**
	 * Sets today's start and sign time, starts the network chains, then picks a prefill path from
	 * personInfo: flag "2" with Reset "2", flag "2" with Reset "1" to restore a draft, and a
	 * shared current-user default for every other case. The default path also calls getEarlyFukuan
	 * for et_ocii_aheadDay, but only when the network is up.
	 */
	@Override
	protected void initData() {
		// Asynchronous. Its callback sets subType and then, unless an end was restored or chosen
		// meanwhile, calls setHTtime(1), so the default one-year end date uses the server's
		// subType. Until the response arrives, subType is 0.
		getHtTypeDecision();
		// A non-null tag is needed because getContent calls getTag().toString() on this view; it
		// stays "" until a trade type is chosen or restored.
		gV(R.id.tv_ocii_tradeMode).setTag("");
		// Start defaults to today as yyyy-MM-dd; the end is left empty here so the
		// getHtTypeDecision reply can fill in the one-year default.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date = sDateFormat.format(new Date());
		gTV(R.id.tv_ocii_start).setText(date);
		// Sign time carries hours and minutes, the same pattern chooseTime uses when isSignTime is
		// true.
		SimpleDateFormat sDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String date2 = sDateFormat2.format(new Date());
		gTV(R.id.tv_ocii_signTime).setText(date2);
		gV(R.id.tv_ocii_next).setVisibility(View.VISIBLE);
		// Starts the chain of cost-type dictionary, template decision and template list, which
		// ends by adding template cost rows; getZiDian is called only here, so with no network at
		// this moment no template rows are added.
		if (Utils.isNetworkAvailable(getContext())) {
			this.getZiDian("93e9ae54-12b6-47ad-9419-11514d8c1712");  //根据字典项查询字典内容
		}
		// Only XinQianAndXuQian "2" reaches the Reset branches; a null personInfo, an empty flag,
		// any other flag, or an empty or unknown Reset all run the same current-user default.
		if (personInfo != null) {
			if (StringUtil.isNotEmpty(personInfo.getXinQianAndXuQian())) {
				if ("2".equals(personInfo.getXinQianAndXuQian())) {
					if (StringUtil.isNotEmpty(personInfo.getReset())) {
						if ("2".equals(personInfo.getReset())) {
							// In this branch the dictionaries are requested with codes 0 and 2
							// without a network check, and getEarlyFukuan is not called, so
							// et_ocii_aheadDay starts empty.
							DictionaryManager.instance().getTradeTypeList(mContext, false, mHandler, 0);//获取成交类型数据
							DictionaryManager.instance().getPaymentMethodList(mContext, false, mHandler, 2);//获取付款方式
							if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
								quanyueRenId = BaseApplication.getCurrentUser().getId();
							}
							if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
								gTV(R.id.tv_ocii_qianyueren).setText(BaseApplication.getCurrentUser().getNickName());
							}
							if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
								buMenId = BaseApplication.getCurrentUser().getDptm().getId();
							}
							if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getName())) {
								gTV(R.id.tv_ocii_branch).setText(BaseApplication.getCurrentUser().getDptm().getName());
								buMenName = BaseApplication.getCurrentUser().getDptm().getName();
							}
							// The new start is the previous start reformatted and passed through
							// DateUtils.getSpecifiedDayFuture; setHTtime(1) then sets the end with
							// the subType known so far, and the getHtTypeDecision reply recomputes
							// it while it still equals the subType 0 default.
							if (StringUtil.isNotEmpty(personInfo.getStartTime())) {
								String startTime = DateUtils.getString(personInfo.getStartTime(), DateStyleUtils.YYYY_MM_DD_DH);
								startTime = DateUtils.getSpecifiedDayFuture(startTime);
								gTV(R.id.tv_ocii_start).setText(startTime);
								gTV(R.id.tv_ocii_start).setTextColor(Color.BLACK);
								setHTtime(1);//设置默认可以签约一年，
							}
						} else if ("1".equals(personInfo.getReset())) {
							// Restore path: saved fields are copied back one by one; no
							// dictionaries are requested, so the trade and payment lists stay
							// empty until the user taps those fields, which fetch them with codes
							// 1 and 3.
							if (StringUtil.isNotEmpty(personInfo.getDailiHetongNo())) {
								gET(R.id.et_ocii_htNumber).setText(personInfo.getDailiHetongNo());
							}
							if (personInfo.getFangzhu() != null) {
								if (StringUtil.isNotEmpty(personInfo.getFangzhu().getKey())) {
									// Text and tag come from getFangzhu; the tag is what
									// getContent stores as the trade type id.
									gTV(R.id.tv_ocii_tradeMode).setText(personInfo.getFangzhu().getKey());//房主
								}
								if (StringUtil.isNotEmpty(personInfo.getFangzhu().getId())) {
									gTV(R.id.tv_ocii_tradeMode).setTag(personInfo.getFangzhu().getId());//房主id
								}
							}
							if (StringUtil.isNotEmpty(personInfo.getStartTime())) {
								gTV(R.id.tv_ocii_start).setText(personInfo.getStartTime());
							}
							if (StringUtil.isNotEmpty(personInfo.getEndTime())) {
								// A restored end survives the getHtTypeDecision reply unless it
								// equals the one-year end computed with subType 0.
								gTV(R.id.tv_ocii_end).setText(personInfo.getEndTime());
							}
							if (StringUtil.isNotEmpty(personInfo.getRent())) {
								gET(R.id.et_ocii_rent).setText(personInfo.getRent());
							}
							if (StringUtil.isNotEmpty(personInfo.getPledge())) {
								gET(R.id.et_ocii_deposit).setText(personInfo.getPledge());
							}
							if (StringUtil.isNotEmpty(personInfo.getMianzuDay())) {
								gET(R.id.et_ocii_aheadDay).setText(personInfo.getMianzuDay());
							}
							// Both id and name are required; fukuanType takes the name here,
							// unlike showListDialog, which stores the entry's mark.
							if (StringUtil.isNotEmpty(personInfo.getPayId()) && StringUtil.isNotEmpty(personInfo.getPayWay())) {
								gTV(R.id.tv_ocii_paymentType).setText(personInfo.getPayWay());
								fukuanType = personInfo.getPayWay();
								fukuanTypeId = personInfo.getPayId();
							}
							if (StringUtil.isNotEmpty(personInfo.getQiandingTime())) {
								gTV(R.id.tv_ocii_signTime).setText(personInfo.getQiandingTime());
							}
							if (StringUtil.isNotEmpty(personInfo.getDeliverTime())) {
								gTV(R.id.tv_handhouse_time).setText(personInfo.getDeliverTime());
							}
							if (StringUtil.isNotEmpty(personInfo.getDecorationBeginTime())) {
								gTV(R.id.tv_ocii_zxstarttiem).setText(personInfo.getDecorationBeginTime());
							}
							if (StringUtil.isNotEmpty(personInfo.getDecorationEndTime())) {
								gTV(R.id.tv_ocii_zxendtiem).setText(personInfo.getDecorationEndTime());
							}
							if (StringUtil.isNotEmpty(personInfo.getRemark())) {
								gET(R.id.et_ocii_content).setText(personInfo.getRemark());
							}
							// Pictures are split by type, "3" to hsv_ocii_showphoto and "4" to
							// hsv_ih_showphoto, the same tags getContent attaches when sending
							// them back; other types are not shown.
							if (personInfo.getPicList() != null && personInfo.getPicList().size() > 0) {
								for (int i = 0; i < personInfo.getPicList().size(); i++) {
									if (StringUtil.isNotEmpty(personInfo.getPicList().get(i).getType())
											&& "3".equals(personInfo.getPicList().get(i).getType())) {
										hsv_ocii_showphoto.setPhotoView(personInfo.getPicList().get(i));
									}
								}
							}
							if (personInfo.getPicList() != null && personInfo.getPicList().size() > 0) {
								for (int i = 0; i < personInfo.getPicList().size(); i++) {
									if (StringUtil.isNotEmpty(personInfo.getPicList().get(i).getType())
											&& "4".equals(personInfo.getPicList().get(i).getType())) {
										hsv_ih_showphoto.setPhotoView(personInfo.getPicList().get(i));
									}
								}
							}
							// A type "0" principal only fills the signer field and its id; every
							// other type becomes an editable row through initHT, which also adds
							// it to mList_principal.
							if (personInfo.getFzrList() != null && personInfo.getFzrList().size() > 0) {
								for (MyPrincipalBean myPrincipalBean : personInfo.getFzrList()) {
									if ("0".equals(myPrincipalBean.getType())) {
										if (StringUtil.isNotEmpty(myPrincipalBean.getT_fzr_name())) {
											gTV(R.id.tv_ocii_qianyueren).setText(myPrincipalBean.getT_fzr_name());
										}
										if (StringUtil.isNotEmpty(myPrincipalBean.getUserid())) {
											quanyueRenId = myPrincipalBean.getUserid();
										}
									} else {
										initHT(null, myPrincipalBean, 1, 2, true);
									}
								}
							}
							if (StringUtil.isNotEmpty(personInfo.getBuMenId())) {
								buMenId = personInfo.getBuMenId();
							}
							if (StringUtil.isNotEmpty(personInfo.getBuMenName())) {
								buMenName = personInfo.getBuMenName();
								gTV(R.id.tv_ocii_branch).setText(personInfo.getBuMenName());
							}
						} else {
							// Reset is non-empty but neither "1" nor "2": the current-user
							// default, repeated in the fallbacks below, takes the signer name and
							// id and the department from BaseApplication.getCurrentUser().
							if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
								quanyueRenId = BaseApplication.getCurrentUser().getId();
							}
							if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
								gTV(R.id.tv_ocii_qianyueren).setText(BaseApplication.getCurrentUser().getNickName());
							}
							if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
								buMenId = BaseApplication.getCurrentUser().getDptm().getId();
							}
							if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getName())) {
								gTV(R.id.tv_ocii_branch).setText(BaseApplication.getCurrentUser().getDptm().getName());
								buMenName = BaseApplication.getCurrentUser().getDptm().getName();
							}
							// Codes 0 and 2 load the lists silently; the code 0 reply also applies
							// the default trade type through initTradeType.
							if (Utils.isNetworkAvailable(getContext())) {
								getEarlyFukuan();    //获取默认免租期
								DictionaryManager.instance().getTradeTypeList(mContext, false, mHandler, 0);//获取成交类型数据
								DictionaryManager.instance().getPaymentMethodList(mContext, false, mHandler, 2);//获取付款方式
							}
						}
					} else {
						// Reset empty under flag "2": same current-user default.
						if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
							quanyueRenId = BaseApplication.getCurrentUser().getId();
						}
						if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
							gTV(R.id.tv_ocii_qianyueren).setText(BaseApplication.getCurrentUser().getNickName());
						}
						if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
							buMenId = BaseApplication.getCurrentUser().getDptm().getId();
						}
						if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getName())) {
							gTV(R.id.tv_ocii_branch).setText(BaseApplication.getCurrentUser().getDptm().getName());
							buMenName = BaseApplication.getCurrentUser().getDptm().getName();
						}
						if (Utils.isNetworkAvailable(getContext())) {
							getEarlyFukuan();    //获取默认免租期
							DictionaryManager.instance().getTradeTypeList(mContext, false, mHandler, 0);//获取成交类型数据
							DictionaryManager.instance().getPaymentMethodList(mContext, false, mHandler, 2);//获取付款方式
						}
					}
				} else {
					// Flag set but not "2": same current-user default.
					if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
						quanyueRenId = BaseApplication.getCurrentUser().getId();
					}
					if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
						gTV(R.id.tv_ocii_qianyueren).setText(BaseApplication.getCurrentUser().getNickName());
					}
					if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
						buMenId = BaseApplication.getCurrentUser().getDptm().getId();
					}
					if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getName())) {
						gTV(R.id.tv_ocii_branch).setText(BaseApplication.getCurrentUser().getDptm().getName());
						buMenName = BaseApplication.getCurrentUser().getDptm().getName();
					}
					if (Utils.isNetworkAvailable(getContext())) {
						getEarlyFukuan();    //获取默认免租期
						DictionaryManager.instance().getTradeTypeList(mContext, false, mHandler, 0);//获取成交类型数据
						DictionaryManager.instance().getPaymentMethodList(mContext, false, mHandler, 2);//获取付款方式
					}
				}
			} else {
				// Flag empty: same current-user default.
				if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
					quanyueRenId = BaseApplication.getCurrentUser().getId();
				}
				if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
					gTV(R.id.tv_ocii_qianyueren).setText(BaseApplication.getCurrentUser().getNickName());
				}
				if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
					buMenId = BaseApplication.getCurrentUser().getDptm().getId();
				}
				if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getName())) {
					gTV(R.id.tv_ocii_branch).setText(BaseApplication.getCurrentUser().getDptm().getName());
					buMenName = BaseApplication.getCurrentUser().getDptm().getName();
				}
				if (Utils.isNetworkAvailable(getContext())) {
					getEarlyFukuan();    //获取默认免租期
					DictionaryManager.instance().getTradeTypeList(mContext, false, mHandler, 0);//获取成交类型数据
					DictionaryManager.instance().getPaymentMethodList(mContext, false, mHandler, 2);//获取付款方式
				}
			}
		} else {
			// No personInfo: same current-user default, which the later initTradeType call turns
			// into the "新签" trade type.
			if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
				quanyueRenId = BaseApplication.getCurrentUser().getId();
			}
			if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
				gTV(R.id.tv_ocii_qianyueren).setText(BaseApplication.getCurrentUser().getNickName());
			}
			if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
				buMenId = BaseApplication.getCurrentUser().getDptm().getId();
			}
			if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getName())) {
				gTV(R.id.tv_ocii_branch).setText(BaseApplication.getCurrentUser().getDptm().getName());
				buMenName = BaseApplication.getCurrentUser().getDptm().getName();
			}
			if (Utils.isNetworkAvailable(getContext())) {
				getEarlyFukuan();    //获取默认免租期
				DictionaryManager.instance().getTradeTypeList(mContext, false, mHandler, 0);//获取成交类型数据
				DictionaryManager.instance().getPaymentMethodList(mContext, false, mHandler, 2);//获取付款方式
			}
		}
	}

	/**
	 * All listed views route to onClick; the photo strips and the rent field get their own
	 * listeners below.
	 */
	@Override
	protected void initOnclickListenter() {
		gV(R.id.tv_afy_add_fzr).setOnClickListener(this);
		gV(R.id.tv_ocii_qianyueren).setOnClickListener(this);
		gV(R.id.tv_ocii_back).setOnClickListener(this);
		gV(R.id.tv_ocii_next).setOnClickListener(this);
		gV(R.id.tv_ocii_tradeMode).setOnClickListener(this);
		gV(R.id.tv_ocii_paymentType).setOnClickListener(this);
		gV(R.id.tv_ocii_start).setOnClickListener(this);
		gV(R.id.tv_ocii_end).setOnClickListener(this);
		gV(R.id.tv_ocii_oneYear).setOnClickListener(this);
		gV(R.id.tv_ocii_twoYear).setOnClickListener(this);
		gV(R.id.tv_ocii_threeYear).setOnClickListener(this);
		gV(R.id.tv_ocii_fourYear).setOnClickListener(this);
		gV(R.id.tv_ocii_fiveYear).setOnClickListener(this);
		gV(R.id.tv_ocii_add).setOnClickListener(this);
		gV(R.id.tv_ocii_signTime).setOnClickListener(this);
		gV(R.id.tv_ocii_branch).setOnClickListener(this);
		gV(R.id.tv_handhouse_time).setOnClickListener(this);
		gV(R.id.tv_ocii_zxstarttiem).setOnClickListener(this);
		gV(R.id.tv_ocii_zxendtiem).setOnClickListener(this);
		// Request code 1 returns to onActivityResult, which adds the picked photos to
		// hsv_ocii_showphoto; with no network the tap does nothing.
		hsv_ocii_showphoto.setAddPhotoListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Utils.isNetworkAvailable(getActivity())){
					Intent intent = new Intent(getActivity(), PhotoSelectorActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intent, 1);
				}
			}
		});

		// Request code 0 fills hsv_ih_showphoto in onActivityResult.
		hsv_ih_showphoto.setAddPhotoListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Utils.isNetworkAvailable(getActivity())){
					Intent intent = new Intent(getActivity(), PhotoSelectorActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivityForResult(intent, 0);
				}
			}
		});
		// Each rent change overwrites the deposit with the same text, so a hand-typed deposit is
		// lost on the next rent edit. It then recomputes percentage-based cost rows. For example,
		// rent 3000 with a 5 percent template gives 150.0. A rent not yet a number, such as a lone
		// ".", leaves them as they are.
		gET(R.id.et_ocii_rent).addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Log.e("输入过程中执行该方法", "文字变化");
				gET(R.id.et_ocii_deposit).setText(s);
				if(s != null && StringUtil.isNotEmpty(s.toString())){
					if(s != null && StringUtil.isNotEmpty(s.toString())){
						try{
							double moneyd=Double.parseDouble(s.toString());
							// Cost rows receive Utils.getTwoNum's formatting of the parsed rent
							// rather than the raw text.
							String moneys = Utils.getTwoNum(moneyd);
							setOtherCostTempalateData("2",moneys);
						}catch(NumberFormatException e){
							e.printStackTrace();
						}
					}else {
						setOtherCostTempalateData("2","0");
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				Log.e("输入前确认执行该方法", "开始输入");
			}
			@Override
			public void afterTextChanged(Editable s) {
				Log.e("输入结束执行该方法", "输入结束");
			}
		});
	}

	// 获取合同里各个组件上的内容
	private void getContent() {
		// Fields are read as display text, so placeholders such as "起始时间" pass through unchanged
		// and are rejected later by isYeZhuFull; the bean is updated even when that validation
		// then fails.
		String et_htNumber = gTS(R.id.et_ocii_htNumber);
		mTv_starttime = gTS(R.id.tv_ocii_start);
		mTv_endtime = gTS(R.id.tv_ocii_end);
		decorateStartTime=gTS(R.id.tv_ocii_zxstarttiem);
		decorateEndTime=gTS(R.id.tv_ocii_zxendtiem);
		String chengjiaoName=gTS(R.id.tv_ocii_tradeMode);
		mEt_rent = gTS(R.id.et_ocii_rent);
		mEt_cashPledge = gTS(R.id.et_ocii_deposit);
		mTv_typeOfPayment = gTS(R.id.tv_ocii_paymentType);
		mEt_aheadDay = gTS(R.id.et_ocii_aheadDay);
		mTv_signTime = gTS(R.id.tv_ocii_signTime);
		mEv_context = gTS(R.id.et_ocii_content);

		mHt_bean.setH_bianhao(et_htNumber);
		// The tag holds the trade type id, or "" when none was picked or restored.
		mHt_bean.setH_chengjiao(gV(R.id.tv_ocii_tradeMode).getTag().toString());
		mHt_bean.setH_chengjiaoname(chengjiaoName);
		mHt_bean.setH_start_time(mTv_starttime);
		mHt_bean.setH_end_time(mTv_endtime);
		mHt_bean.setDeliverTime(gTS(R.id.tv_handhouse_time));                          //交房时间
		mHt_bean.setDecorationBeginTime(decorateStartTime);
		mHt_bean.setDecorationEndTime(decorateEndTime);
		mHt_bean.setH_zujin(mEt_rent);
		mHt_bean.setH_yajin(mEt_cashPledge);
		mHt_bean.setH_fukuanfangshi(fukuanType);
		mHt_bean.setH_fukuanfangshiId(fukuanTypeId);
		mHt_bean.setH_fukuanfangshiname(mTv_typeOfPayment);
		mHt_bean.setH_shouzuri(mTv_rentDay);
		mHt_bean.setChengjiaobumenid(buMenId);
		mHt_bean.setChengjiaorenbumen(buMenName);
		mHt_bean.setMianzuDay(mEt_aheadDay);
		// 签订日期
		mHt_bean.setQianyue_time(mTv_signTime);
		// The accessory field is cleared; photos travel through setPicList below.
		mHt_bean.setH_contractAccessory("");
		mHt_bean.setList_CostBeen(mList_cost);
		// ---------------------------------负责人（签约人）----------------------------------
        qianyueren = gTS(R.id.tv_ocii_qianyueren);   //签约人（负责人）
        // A new signer entry is built on every call; the loop removes the earlier type "0" entry,
        // so repeated presses of the next button leave a single signer kept after the row entries.
        mPrincipal = new MyPrincipalBean();
        mPrincipal.setT_fzr_position("签约人");
        mPrincipal.setT_fzr_name(qianyueren);
        mPrincipal.setType("0");
		mPrincipal.setJjrUserid(quanyueRenId);
		for (int i = 0; i < mList_principal.size(); i++) {
			if(mList_principal.get(i).getType().equals("0")){
				mList_principal.remove(mList_principal.get(i));
			}
		}
		mList_principal.add(mPrincipal);
		mHt_bean.setList_PrincipalBeen(mList_principal);
		// 获取照片路径数组
		picList.clear();
		// The clear call before this ensures that repeated calls do not pile up duplicate photos.
		picList.addAll(hsv_ih_showphoto.getPhotos("4",""));
		picList.addAll(hsv_ocii_showphoto.getPhotos("3",""));
		mHt_bean.setPicList(picList);
	}

	/**
	 * Dispatches on view id; the shared intent is used only by the branches that start an
	 * activity.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		//其他费用
		case R.id.tv_afy_add_fzr:
			// No request code is passed: a new cost row arrives only as a CostEvent handled by
			// onCostEvent.
			intent.setClass(getActivity(), AddOtherCostsActivity.class);
			startActivity(intent);
			break;
			//成交类型
			case R.id.tv_ocii_tradeMode:
				// With no list yet, code 1 makes mHandler show the dialog once the list arrives;
				// otherwise the cached list is shown at once.
				if(this.tradeTypeList==null||this.tradeTypeList.size()==0){
					DictionaryManager.instance().getTradeTypeList(mContext, true, mHandler, 1);//获取成交类型数据
				}else if(this.tradeTypeList.size()>0){
					showListDialog(this.tradeTypeList,gTV(R.id.tv_ocii_tradeMode),1);
				}
				break;
			case R.id.tv_ocii_start:  // 开始时间
				// A null preset opens the picker at the current time.
				chooseTime(null,gTV(R.id.tv_ocii_start),false);
				break;
			case R.id.tv_ocii_end:   // 结束时间
				// The end picker opens at the start field's text; text that cannot be parsed makes
				// chooseTime fall back to now.
				chooseTime(gTS(R.id.tv_ocii_start),gTV(R.id.tv_ocii_end),false);
				break;
			case R.id.tv_ocii_oneYear: //一年
				// Each year button sets the end to the start plus year*12 months; the start itself
				// is unchanged.
				setHTtime(1);
				break;
			case R.id.tv_ocii_twoYear: //两年
				setHTtime(2);
				break;
			case R.id.tv_ocii_threeYear: //三年
				setHTtime(3);
				break;
			case R.id.tv_ocii_fourYear://四年
				setHTtime(4);
				break;
			case R.id.tv_ocii_fiveYear://五年
				setHTtime(5);
				break;
			case R.id.tv_ocii_paymentType:   //付款方式
				if(this.paymentMethodList==null || this.paymentMethodList.size()==0){
					// Code 3 shows the payment dialog after loading, as code 1 does for trade
					// types.
					DictionaryManager.instance().getPaymentMethodList(mContext, true, mHandler, 3);//获取付款方式
				}else if(this.paymentMethodList.size()>0){
					showListDialog(this.paymentMethodList,gTV(R.id.tv_ocii_paymentType),2);
				}
				break;
			case R.id.tv_ocii_signTime: // 签订时间
				// The picker opens at the field's current text, so a placeholder that does not
				// parse opens it at now instead.
				if(gTV(R.id.tv_ocii_signTime).getText()!=null){
				   chooseTime(gTV(R.id.tv_ocii_signTime).getText().toString(),gTV(R.id.tv_ocii_signTime),true);
				}else{
				  chooseTime(null,gTV(R.id.tv_ocii_signTime),true);
				}
				break;
            case R.id.tv_handhouse_time:  // 交房时间
				if(gTV(R.id.tv_handhouse_time).getText()!=null){
				   chooseTime(gTV(R.id.tv_handhouse_time).getText().toString(),gTV(R.id.tv_handhouse_time),false);
				}else{
				  chooseTime(null,gTV(R.id.tv_handhouse_time),false);
			   }
				break;
            case R.id.tv_ocii_zxstarttiem:  // 开始装修时间
				if(gTV(R.id.tv_ocii_zxstarttiem).getText()!=null){
				   chooseTime(gTV(R.id.tv_ocii_zxstarttiem).getText().toString(),gTV(R.id.tv_ocii_zxstarttiem),false);
				}else{
				  chooseTime(null,gTV(R.id.tv_ocii_zxstarttiem),false);
				}
				break;
			case R.id.tv_ocii_zxendtiem:  // 装修结束时间
				if(gTV(R.id.tv_ocii_zxendtiem).getText()!=null){
				   chooseTime(gTV(R.id.tv_ocii_zxendtiem).getText().toString(),gTV(R.id.tv_ocii_zxendtiem),false);
				}else{
				  chooseTime(null,gTV(R.id.tv_ocii_zxendtiem),false);
				}
				break;
			case R.id.tv_ocii_add:// 增加
				// No request code is passed: new assistants arrive as PrincipalEvent through
				// onPrincipalEvent.
				intent.setClass(getActivity(), AddAssistantsActivity.class);
				startActivity(intent);
				break;
			case R.id.tv_ocii_qianyueren://签约人
				intent.setClass(getActivity(), SelectPersonActivity.class);
				// Code 3 returns the picked staff member to onActivityResult, which also replaces
				// the department.
				startActivityForResult(intent,3);
				break;
			case R.id.tv_ocii_branch:
                // Both callbacks store the chosen department the same way, whether or not it has
                // sub-departments.
                DepartmentSelectPopupWindow menuWindow = new DepartmentSelectPopupWindow(getActivity(),
                        new DepartmentSelectListenerInterface() {
                            @Override
                            public void onDismiss() {

                            }
                            @Override
                            public void onClickThisDepartment(PopupDepartmentBean bean) {

                                buMenId = bean.getDepartmentId();
                                buMenName = bean.getDepartmentName();
                                gTV(R.id.tv_ocii_branch).setText(buMenName);

                            }

                            @Override
                            public void onClickNoSubsetDepartment(PopupDepartmentBean bean) {

                                buMenId = bean.getDepartmentId();
                                buMenName = bean.getDepartmentName();
                                gTV(R.id.tv_ocii_branch).setText(buMenName);

                            }
                        });
                menuWindow.show();
				break;
			// Back returns the host to page 0 without writing anything into mHt_bean.
			case R.id.tv_ocii_back:// 返回
				((OwnerSigningActivity) this.getActivity()).chooseViewPager(0);
				break;
			case R.id.tv_ocii_next:// 下一步
				// Moves the host to page 2 only when every check in isYeZhuFull passes.
				isYeZhuFull();
				break;
		}
	}
	// 判断页面信息是否填写完整，并传递数据
	public void isYeZhuFull() {
		// Order matters: every cost row must have a type id before anything is read; getContent
		// then fills mHt_bean, and the checks run one by one, showing only the first failing
		// message.
		if(mList_cost!=null && mList_cost.size()>0){
			boolean isCost=true;
			for(MyCostBean myCostBean:mList_cost){
				// A single row without a cost type id blocks the whole step.
				if(!StringUtil.isNotEmpty(myCostBean.getFeiYongTypeId())){
					isCost=false;
				}
			}
			if(!isCost){
				Utils.showToast(getActivity(), "请选择费用类型");
				return;
			}
			mHt_bean.setList_CostBeen(mList_cost);
		}
		getContent();
		if (mTv_starttime.equals("起始时间")) {
			Utils.showToast(getActivity(), "起始时间不能为空");
		} else if (mTv_endtime.equals("截止时间")) {
			Utils.showToast(getActivity(), "截止时间不能为空");
		} else {
			 // A true result from DateUtils.timeCompare2 is treated as an end that is not after
			 // the start and stops here.
			 Boolean flag = DateUtils.timeCompare2(mTv_starttime,mTv_endtime);
			 if(flag){
				 Utils.showToast(getActivity(), "合同截止时间必须大于开始时间");
			 }else if (mEt_rent.equals("")) {
				Utils.showToast(getActivity(), "租金不能为空");
			} else if (mEt_cashPledge.equals("")) {
				Utils.showToast(getActivity(), "押金不能为空");
			} else if (mTv_typeOfPayment.equals("选择付款方式") || mTv_typeOfPayment.equals("")) {
				Utils.showToast(getActivity(), "请选择付款方式");
			} else if (mEt_aheadDay.equals("")) {
				Utils.showToast(getActivity(), "免租期天数不能为空");
			}else if (mTv_signTime.equals("")) {
				Utils.showToast(getActivity(), "请选择签约时间");
			} else {
				// Decoration dates are optional and are compared only when both are filled.
				if(StringUtil.isNotEmpty(decorateStartTime) && StringUtil.isNotEmpty(decorateEndTime)){
					Boolean decorateTime = DateUtils.timeCompare2(decorateStartTime,decorateEndTime);
					if(decorateTime){
						Utils.showToast(getActivity(), "装修截止时间必须大于开始时间");
						return;
					}
				}
				// The department is judged by the branch field text, not by buMenId.
				if(gTS(R.id.tv_ocii_branch).equals("")){
					Utils.showToast(getActivity(), "请选择成交部门");
				}else{
					((OwnerSigningActivity) (this.getActivity())).chooseViewPager(2);
				}
			}
		}
	 }

	// 根据点击的按钮，设置开始和结束时间
	private void setHTtime(int year) {
		// Months are year*12, so the five-year button asks DateUtils.getEndTime for 60 months from
		// the start text with the current subType; any exception leaves the end unchanged, with a
		// toast only when the start text is non-empty.
		try{
			String newTime=DateUtils.getEndTime(gTS(R.id.tv_ocii_start), year*12,subType);
			gTV(R.id.tv_ocii_end).setText(newTime);
		}catch(Exception e){
			if(StringUtil.isNotEmpty(gTS(R.id.tv_ocii_start))){
				Utils.showToast(getContext(),"没有初始年份!");
			}
		}
	}

	// 接收字典数据
	private Handler mHandler = new Handler() {
		// Each DictionaryManager reply carries an ArrayList under the "list" key: codes 0 and 1
		// are trade types, 2 and 3 payment methods, and the odd codes, which come from taps, also
		// open the choice dialog.
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Both trade type codes apply the default selection through initTradeType, and for
				// code 1 this runs before the dialog opens.
				case 0:
					tradeTypeList = (ArrayList<DictionaryBean>) msg.getData().getSerializable("list");
					initTradeType();
					break;
				case 1:
					tradeTypeList = (ArrayList<DictionaryBean>) msg.getData().getSerializable("list");
					initTradeType();
					showListDialog(tradeTypeList,gTV(R.id.tv_ocii_tradeMode),1);
					break;
				case 2:
					paymentMethodList = (ArrayList<DictionaryBean>) msg.getData().getSerializable("list");
					break;
				case 3:
					paymentMethodList = (ArrayList<DictionaryBean>) msg.getData().getSerializable("list");
					showListDialog(paymentMethodList,gTV(R.id.tv_ocii_paymentType),2);
					break;

			}
		}
	};
	//初始化成交类型
	private void initTradeType(){
		// Picks the default trade type by key: "续签" when XinQianAndXuQian is "2" and Reset is "2"
		// or empty, "新签" when personInfo is null or the flag is not "2"; with flag "2" and any
		// other Reset nothing changes, which keeps a restored draft's type. When several entries
		// share the key, the last one wins.
		if(personInfo!=null&&"2".equals(personInfo.getXinQianAndXuQian())){
			if(StringUtil.isNotEmpty(personInfo.getReset())){
				if("2".equals(personInfo.getReset())){
					for (DictionaryBean bean : tradeTypeList){
						if("续签".equals(bean.getKey())){
							gTV(R.id.tv_ocii_tradeMode).setText(bean.getKey());
							gTV(R.id.tv_ocii_tradeMode).setTag(bean.getId());
						}
					}
				}
			}else {
				for (DictionaryBean bean : tradeTypeList){
					if("续签".equals(bean.getKey())){
						gTV(R.id.tv_ocii_tradeMode).setText(bean.getKey());
						gTV(R.id.tv_ocii_tradeMode).setTag(bean.getId());
					}
				}
			}
		}else {
			for (DictionaryBean bean : tradeTypeList){
				if("新签".equals(bean.getKey())){
					gTV(R.id.tv_ocii_tradeMode).setText(bean.getKey());
					gTV(R.id.tv_ocii_tradeMode).setTag(bean.getId());
				}
			}
		}
	}

	/**
	 * Shows a date picker bound to view; isSignTime adds hour and minute columns and gives a
	 * yyyy-MM-dd HH:mm result, otherwise yyyy-MM-dd. A non-empty nowTime that
	 * DateUtils.calendarToStr accepts sets the start position; otherwise the picker starts at now.
	 */
	private void chooseTime(String nowTime, final TextView view, final boolean isSignTime) {
		boolean hour=false;
		boolean hinute=false;
		if(isSignTime){
			hour=true;
			hinute=true;
		}
		Utils.closeInPut(getActivity());
		TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				String time;

				if(isSignTime){
					time = DateUtils.toFormatTime(date, "yyyy-MM-dd HH:mm");
				}else{
					time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
				}

				// A result containing "1900" is dropped, leaving the view's text and color
				// unchanged.
				if(!time.contains("1900")){
					view.setText(time);
					view.setTextColor(Color.BLACK);
					needLiveTime=time;
				}
			}
		}).setType(new boolean[]{true, true, true,//默认全部显示
				hour,//小时
				hinute,//分钟
				false})
				.setTitleSize(20)
				.setTitleText("选择时间")
				.isCenterLabel(false)
				.setSubmitColor(getResources().getColor(R.color.green_style))//确定按钮文字颜色
				.setCancelColor(getResources().getColor(R.color.green_style))//取消按钮文字颜色
				.build();
		pvTime.returnData();
		if(StringUtil.isNotEmpty(nowTime)){
			try {
				pvTime.setDate(DateUtils.calendarToStr(nowTime));
			} catch (Exception e) {
				pvTime.setDate(Calendar.getInstance());
			}
		}else{
			pvTime.setDate(Calendar.getInstance());
		}
		pvTime.show();
	}

	private String needLiveTime="";
	/**
	 * 动态增加其他费用和负责人信息
	 * @param c_bean
	 * @param p_bean
	 */
	private void initHT(MyCostBean c_bean,MyPrincipalBean p_bean,int one,int two,boolean isAlterListData){
		// Both row layouts are inflated, but only the one chosen by two is added: 1 puts a cost
		// row into ll_ht_feiyong, 2 a principal row into ll_ocii_fuzeren. Nothing is added unless
		// one is 1.
		mHT_feiyong = View.inflate(getActivity(), R.layout.item_otherexpenses, null);
		TextView tv_itemfy_state=(TextView) mHT_feiyong.findViewById(R.id.tv_itemfy_state);//标注是收入还是支出
		TextView itemfy_name = (TextView) mHT_feiyong.findViewById(R.id.qy_itemfy_name);
		TextView itemfy_money = (TextView) mHT_feiyong.findViewById(R.id.qy_itemfy_money);
		TextView itemfy_type = (TextView) mHT_feiyong.findViewById(R.id.qy_itemfy_type);
		TextView itemfy_describe = (TextView) mHT_feiyong.findViewById(R.id.qy_itemfy_describe);
		Button but_qif_delete  = (Button) mHT_feiyong.findViewById(R.id.but_qif_delete);
		LinearLayout qy_itemfy_ll=(LinearLayout)mHT_feiyong.findViewById(R.id.qy_itemfy_ll);
		
		mHT_xinxi=View.inflate(getActivity(), R.layout.item_person, null);
		TextView itemfzr_post = (TextView) mHT_xinxi.findViewById(R.id.qy_itemfzr_post);
		TextView itemfzr_name = (TextView) mHT_xinxi.findViewById(R.id.qy_itemfzr_name);
		Button butn_qif_delete  = (Button) mHT_xinxi.findViewById(R.id.butn_qif_delete);
		LinearLayout qy_itemfzr_ll=(LinearLayout)mHT_xinxi.findViewById(R.id.qy_itemfzr_ll);
		if(one==1){ //进行 动态添加和删除
			if(two == 1){
				if(StringUtil.isNotEmpty(c_bean.getT_fy_type())){
					itemfy_name.setText(c_bean.getT_fy_type());
				}else{
					itemfy_name.setText("其他费用");
				}

				// inOut "2" shows a red 支出 label; "1", any other value or an empty value shows the
				// blue 收入 label.
				if(StringUtil.isNotEmpty(c_bean.getInOut())){  // 关于收入支出
					if("1".equals(c_bean.getInOut())){
						tv_itemfy_state.setText("收入");
						tv_itemfy_state.setBackgroundResource(R.drawable.background_blue);
					}else if("2".equals(c_bean.getInOut())){
						tv_itemfy_state.setText("支出");
						tv_itemfy_state.setBackgroundResource(R.drawable.background_round_red1);
					}else{
						tv_itemfy_state.setText("收入");
						tv_itemfy_state.setBackgroundResource(R.drawable.background_blue);
					}
				}else{
					tv_itemfy_state.setText("收入");
					tv_itemfy_state.setBackgroundResource(R.drawable.background_blue);
				}
				// Non-zero amounts above 1 are reformatted with Utils.getTwoNum and written back
				// into c_bean; a result containing ".00" is then cut at its first ".", so "150.00"
				// becomes "150". An amount such as "0.5" skips the reformatting.
				if(StringUtil.isNotEmpty(c_bean.getT_fy_money()) && !"0".equals(c_bean.getT_fy_money()) && !"0.0".equals(c_bean.getT_fy_money())) {
					double moneyd = Double.parseDouble(c_bean.getT_fy_money());
					if (moneyd > 1) {
						String moneys = Utils.getTwoNum(moneyd);
						c_bean.setT_fy_money(moneys);
						c_bean.setFeiYongMoney(moneys);
					}
					if(c_bean.getT_fy_money().contains(".00")){
						String money=c_bean.getT_fy_money().substring(0,c_bean.getT_fy_money().indexOf("."));
						c_bean.setT_fy_money(money);
						c_bean.setFeiYongMoney(money);
					}
				}
				// The bean's amount, after any rewriting above, is shown with a 元 suffix.
				itemfy_money.setText(c_bean.getT_fy_money()+"元");
				itemfy_type.setText(c_bean.getT_fy_payment());
				String describe = c_bean.getT_fy_describe();
				// Descriptions longer than 10 characters show their first 11 followed by "...", so
				// a 12-character text loses only its last character.
				if(describe.length() > 10){
					itemfy_describe.setText("描述 : "+describe.substring(0, 11)+"...");
				}else{
					itemfy_describe.setText("描述 : "+describe);
				}
				gLL(R.id.ll_ht_feiyong).addView(mHT_feiyong);
				// false is used when rows already in mList_cost are redrawn, so the list is not
				// doubled.
				if(isAlterListData){
					mList_cost.add(c_bean);
				}
				// The delete and edit listeners find this row by its position among the layout's
				// children at click time, not by a stored index.
				fuzeRenAndQiTaFeiYong(but_qif_delete, gLL(R.id.ll_ht_feiyong),mList_cost,1);
				fuzeRenEdite(qy_itemfy_ll,gLL(R.id.ll_ht_feiyong),mList_cost,1);
			}else if(two == 2){
				// Inserting at the child count read before addView gives the new entry the same
				// index as its view, ahead of any signer entry added by getContent.
				mList_principal.add(gLL(R.id.ll_ocii_fuzeren).getChildCount(), p_bean);
				itemfzr_post.setText(p_bean.getT_fzr_position());
				itemfzr_name.setText(p_bean.getT_fzr_name());
				gLL(R.id.ll_ocii_fuzeren).addView(mHT_xinxi);
				isFzer = true;
				fuzeRenAndQiTaFeiYong(butn_qif_delete, gLL(R.id.ll_ocii_fuzeren),mList_principal,2);
				fuzeRenEdite(qy_itemfzr_ll,gLL(R.id.ll_ocii_fuzeren),mList_principal,2);
			}
		}
	}

	/**
	 * 其他费用和负责人删除
	 * @param button
	 * @param linearLayout
	 * @param list
	 * @param index  1：其他费用；2：负责人
	 */
	private void fuzeRenAndQiTaFeiYong(Button button, final LinearLayout linearLayout, final List<?> list , final int index){
		// The clicked button is compared with each child's delete button to find the row index,
		// then the view and the list entry at that index are removed together; cost rows go at
		// once, principal rows after a confirmation dialog that captures the index in current.
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int a = 0; a < linearLayout.getChildCount(); a++) {
					if(index==1){
						if (v == linearLayout.getChildAt(a).findViewById(R.id.but_qif_delete)) {
							linearLayout.removeViewAt(a);
							list.remove(a);
						}
					}else if(index==2){
						if (v == linearLayout.getChildAt(a).findViewById(R.id.butn_qif_delete)) {
							final AlertDialog isExit = new AlertDialog.Builder(getActivity()).create();//创建消息对话框
							//对话框显示的消息
							isExit.setMessage("确定要删除这条协助人信息？");
							final int current=a;
							isExit.setButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									linearLayout.removeViewAt(current);
									list.remove(current);
									isExit.dismiss();
								}
							});
							//对话框里的“取消”按钮
							isExit.setButton2("取消", new DialogInterface.OnClickListener() {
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
	 * Opens the editor for a row: the clicked container is matched against each child to find its
	 * index, which is stored in position, and the bean at that index is sent under
	 * "yuding_update"; cost rows use AddOtherCostsActivity with code 4, principal rows
	 * AddAssistantsActivity with code 2.
	 */
	private void fuzeRenEdite(LinearLayout button, final LinearLayout linearLayout, final List<?> list , final int index){
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(index==1){
					for (int a = 0; a < linearLayout.getChildCount(); a++) {
						if (v == linearLayout.getChildAt(a).findViewById(R.id.qy_itemfy_ll)) {
							position=a;
							MyCostBean mMyCostBean=(MyCostBean) list.get(a);
							Bundle bundle = new Bundle();
							bundle.putSerializable("yuding_update", mMyCostBean);
							startActivityForResult(new Intent(getActivity(),
									AddOtherCostsActivity.class).putExtras(bundle), 4);
						}
					}
				}else if(index==2){
					for (int a = 0; a < linearLayout.getChildCount(); a++) {
						if (v == linearLayout.getChildAt(a).findViewById(R.id.qy_itemfzr_ll)) {
							position=a;
							MyPrincipalBean mMyPrincipalBean=(MyPrincipalBean) list.get(a);
							Bundle bundle = new Bundle();
							bundle.putSerializable("yuding_update", mMyPrincipalBean);
							startActivityForResult(new Intent(getActivity(),
									AddAssistantsActivity.class).putExtras(bundle), 2);
						}
					}
				}
			}
		});
	}
	
	/**
	 * Index of the row last opened for editing; onActivityResult codes 2 and 4 remove that index
	 * from both the layout and the list, so it holds for one edit at a time.
	 */
	private int position=0;
	//获取返回数据
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 0 and 1 add picked photos to hsv_ih_showphoto and hsv_ocii_showphoto, 2
		// and 4 finish a principal or cost edit, and 3 sets the signer.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0:
				if (data != null && data.getExtras() != null) {
					@SuppressWarnings("unchecked")
					List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
					if (photos != null && !photos.isEmpty()) {
						hsv_ih_showphoto.forAddPhotoCut(photos);
					}
				}
				break;
			case 1:
				if (data != null && data.getExtras() != null) {
					@SuppressWarnings("unchecked")
					List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
					if (photos != null && !photos.isEmpty()) {
						hsv_ocii_showphoto.forAddPhotoCut(photos);
					}
				}
				break;
			case 2:
				// Result 1 replaces the edited row: the old view and entry at position are removed
				// and the returned bean is appended through initHT, so the edited row moves to the
				// end; editing the second of three rows leaves it third.
				if (resultCode == 1) {
					if (data != null && data.getExtras() != null) {
						gLL(R.id.ll_ocii_fuzeren).removeViewAt(position);
						mList_principal.remove(position);
						MyPrincipalBean wyjg_bean = (MyPrincipalBean) data.getSerializableExtra("update");
						initHT(null,wyjg_bean,1,2,true);
					}
				}
				// Result 2 deletes the row at position; other results change nothing.
				if (resultCode == 2) {
					if (data != null && data.getExtras() != null) {
						gLL(R.id.ll_ocii_fuzeren).removeViewAt(position);
						mList_principal.remove(position);
					}
				}
				break;
			case 3:
				try{
					// The signer's department also replaces the chosen department; an exception
					// while reading the staff record only shows a toast, possibly after some
					// fields were already set.
					if (data != null && data.getBundleExtra("bundle") != null && data.getBundleExtra("bundle").get("staffInfo") != null) {
						user = (Personnel) data.getBundleExtra("bundle").get("staffInfo");
						if (StringUtil.isNotEmpty(user.getNickName())) {
							gTV(R.id.tv_ocii_qianyueren).setText(user.getNickName());
						}
						if (StringUtil.isNotEmpty(user.getId())) {
							quanyueRenId = user.getId();
						}
						if (StringUtil.isNotEmpty(user.getDptm().getId())) {
							buMenId = user.getDptm().getId();
						}
						if (StringUtil.isNotEmpty(user.getDptm().getName())) {
							gTV(R.id.tv_ocii_branch).setText(user.getDptm().getName());
							buMenName = user.getDptm().getName();
						}
					}
				}catch (Exception e){
					Utils.showToast(getActivity(),"未获取到签约人信息");
				}
				break;
			case 4:
				// Same replace and delete handling as code 2, here for cost rows and mList_cost.
				if (resultCode == 1) {
					if (data != null && data.getExtras() != null) {
						gLL(R.id.ll_ht_feiyong).removeViewAt(position);
						mList_cost.remove(position);
						MyCostBean wyjg_bean = (MyCostBean) data.getSerializableExtra("update");
						initHT(wyjg_bean,null,1,1,true);
					}
				}
				if (resultCode == 2) {
					if (data != null && data.getExtras() != null) {
						gLL(R.id.ll_ht_feiyong).removeViewAt(position);
						mList_cost.remove(position);
					}
				}
				break;
		}
	}
		/**
	 * 接收其他费用的信息
	 * @param costevent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onCostEvent(CostEvent costevent) {
		// Delivered on the main thread; each event appends one cost row and its list entry.
		MyCostBean bean=costevent.getBean();
		initHT(bean,null,1,1,true);
	}

	/**
	 * 接收联系人信息
	 * @param principalevent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPrincipalEvent(PrincipalEvent principalevent) {
		// Each event appends one principal row ahead of the signer entry.
		MyPrincipalBean bean=principalevent.getBean();
		initHT(null,bean,1,2,true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in createView so no events reach a destroyed fragment.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * @param list       要显示的项目
	 * @param textView   点击的View控件
	 * @param type       显示的类型：1 成交类型   2 付款方式
	 */
	public void showListDialog(List<DictionaryBean> list,final TextView textView,final int type) {
		ActionSheetDialog dialog=new ActionSheetDialog(getActivity());
		dialog.builder().setCancelable(true)
				.setCanceledOnTouchOutside(true);
		for(final DictionaryBean dictionaryBean:list){
			dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
					new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							textView.setText(dictionaryBean.getKey());
							textView.setTag(dictionaryBean.getId());
							textView.setTextColor(Color.BLACK);
							if(type==1){
								chengjiaoType=dictionaryBean.getId();
							}else if(type==2){
								fukuanType=dictionaryBean.getMark();
								fukuanTypeId=dictionaryBean.getId();
							}
						}
				});
		}
		dialog.show();
	}

	/**
	 * 获取提前付款的天数
	 */
	public void getEarlyFukuan() {
		// Posts a fixed mark to NetUrl.GET_EARYLY, the endpoint getOtherCostTemplateDecision and
		// getHtTypeDecision query with other marks; a non-empty result value fills
		// et_ocii_aheadDay, and a failure leaves it as it was, which isYeZhuFull rejects while it
		// is empty.
		String url = NetUrl.GET_EARYLY;
		JSONObject paramsJSON = new JSONObject();
		paramsJSON.put("mark", "ygw09df9bc4a40a3931120a29a243eb6");
		AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(final String s) {
						// The gson TypeToken only supplies the generic type that fastjson's
						// parseObject needs.
						ResultObj<DictionaryBean> tResultObj = JSON.parseObject(s.toString(),
								new TypeToken<ResultObj<DictionaryBean>>() {}.getType());
						if(tResultObj.getResult()!=null&& StringUtil.isNotEmpty(tResultObj.getResult().getValue())){
							gET(R.id.et_ocii_aheadDay).setText(tResultObj.getResult().getValue());
						}
					}
					@Override
					public void onFailure() {
					}
				});
	}

	/**
	 * Loads dictionary entries for mark; only when the list is non-empty and mark is the one
	 * initData passes does it store payTypeList and start the template decision, so an empty reply
	 * or a failure stops the template chain.
	 */
	public void getZiDian(final String mark) {
		String url = NetUrl.GET_ZI_DIAN;
		JSONObject paramsJSON = new JSONObject();
		paramsJSON.put("mark", mark);  //根据字典项查询字典内容
		AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(final String s) {
						ResultArray<DictionaryBean> tResultObj = JSON.parseObject(s.toString(),
								new TypeToken<ResultArray<DictionaryBean>>() {}.getType());
						if(tResultObj.getResult() != null && tResultObj.getResult().getList()!=null
								&& tResultObj.getResult().getList().size()>0 && "93e9ae54-12b6-47ad-9419-11514d8c1712".equals(mark)){
							payTypeList = tResultObj.getResult().getList();
							//判断是否显示其他费用模板
							getOtherCostTemplateDecision();
						}
					}
					@Override
					public void onFailure() {
					}
				});
	}

	/**
	 * 获取是否显示其他费用模板决策
	 */
	private void getOtherCostTemplateDecision(){
		// Reads status.code and result.onOff as strings; "1" fetches templates, "0" or anything
		// else adds nothing, and a parse error is swallowed.
		String url = NetUrl.GET_EARYLY;
		JSONObject paramsJSON = new JSONObject();
		paramsJSON.put("mark", "d40820fa4f064dd99eaf0d806d871779");//其他费用模板决策唯一标识
		AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false,
				new AbHttpResponseListenerInterface() {//0 关闭   1开启
					@Override
					public void onSuccess(final String s) {
						try {
							JSONObject jsonObject = JSON.parseObject(s);
							JSONObject status = JSON.parseObject(jsonObject.getString("status"));
							JSONObject result = JSON.parseObject(jsonObject.getString("result"));

							if (status.getString("code").equals("200")) {
								if (StringUtil.isNotEmpty(result.getString("onOff"))) {
									if ("1".equals(result.getString("onOff"))) {
										getOtherCostTemplate();
									} else if("0".equals(result.getString("onOff"))) {
									}
								}
							}
                        } catch (Exception e) {
							//模板决策接口获取失败,不添加其他费用模板信息
						}
					}
					@Override
					public void onFailure() {}
				});
	}

	/**
	 * 获取其他费用模板相关信息
	 */
	private void getOtherCostTemplate(){
		// The house id is sent only when personInfo carries one. On a non-empty list, inOut labels
		// 收入 and 支出 become "1" and "2" and an empty one becomes "1", before mode "1" turns the
		// templates into cost rows.
		String url = NetUrl.GETOTHERCOSETTEMPLATE;
		JSONObject paramsJSON = new JSONObject();
		if(personInfo != null && StringUtil.isNotEmpty(personInfo.getHouseId())){
			paramsJSON.put("houseId",personInfo.getHouseId());
		}
		paramsJSON.put("type","2");
		AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(final String s) {
						try {
							ResultArray<OtherCostTemplateBean> tResultArray = new ResultArray<>();
							tResultArray = JSON.parseObject(s.toString(),
									new TypeToken<ResultArray<OtherCostTemplateBean>>() {}.getType());
							if(tResultArray.getResult() != null && tResultArray.getResult() != null
									&& tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size()>0){
								otherCostTemplateBeanList = tResultArray.getResult().getList();
								for (OtherCostTemplateBean otherCostTemplateBean : otherCostTemplateBeanList) {
									if(StringUtil.isNotEmpty(otherCostTemplateBean.getInOut())){
										if("收入".equals(otherCostTemplateBean.getInOut())){
											otherCostTemplateBean.setInOut("1");
										}else if("支出".equals(otherCostTemplateBean.getInOut())){
											otherCostTemplateBean.setInOut("2");
										}
									}else{
										otherCostTemplateBean.setInOut("1");
								    }
								}
								setOtherCostTempalateData("1","");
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
	 * 设置返回的其他费用模板数据信息
	 * @param s 时间标识 1 费用发生时的添加 2 租金改变时的添加
	 * @param mony 租金
	 */
	private void setOtherCostTempalateData(String mode,String mony){
		if("1".equals(mode)){
			MyCostBean myCostBean=null;
			for (OtherCostTemplateBean otherCostTemplateBean : otherCostTemplateBeanList){
				if(otherCostTemplateBean != null){
					myCostBean=new MyCostBean();
					if(StringUtil.isNotEmpty(otherCostTemplateBean.getTypeId())){
					myCostBean.setFeiYongTypeId(otherCostTemplateBean.getTypeId());
						// The template's typeId is looked up in payTypeList and the first matching
						// entry's key becomes the row name; with no match initHT shows 其他费用.
						for (DictionaryBean dictionaryBean : payTypeList) {
							if(dictionaryBean != null && payTypeList.size() >0){
								if(otherCostTemplateBean.getTypeId().equals(dictionaryBean.getId())){
									myCostBean.setT_fy_type(dictionaryBean.getKey());
									break;
								}
							}
						}
					}
					myCostBean.setInOut(otherCostTemplateBean.getInOut());
					// payTypeId is stored as the payment code and mapped to a label; a code other
					// than 0, -1, 1, 3, 6 or 12 leaves the label unset, and an empty code gives an
					// empty label.
					if(StringUtil.isNotEmpty(otherCostTemplateBean.getPayTypeId())){
						myCostBean.setFuKuanType(otherCostTemplateBean.getPayTypeId());
						if("0".equals(otherCostTemplateBean.getPayTypeId())){
							myCostBean.setT_fy_payment("一次付清");
						} else if("-1".equals(otherCostTemplateBean.getPayTypeId())){
							myCostBean.setT_fy_payment("随房租付");
						} else if("1".equals(otherCostTemplateBean.getPayTypeId())){
							myCostBean.setT_fy_payment("月付");
						}else if("3".equals(otherCostTemplateBean.getPayTypeId())){
							myCostBean.setT_fy_payment("季付");
						}else if("6".equals(otherCostTemplateBean.getPayTypeId())){
							myCostBean.setT_fy_payment("半年付");
						}else if("12".equals(otherCostTemplateBean.getPayTypeId())){
							myCostBean.setT_fy_payment("年付");
						}
					}else{
						myCostBean.setT_fy_payment("");
						otherCostTemplateBean.setPayTypeId("0");  //设置为默认为一次付清
					}
					if(StringUtil.isNotEmpty(otherCostTemplateBean.getDesc())){
						myCostBean.setT_fy_describe(otherCostTemplateBean.getDesc());
						myCostBean.setFeiYongDesc(otherCostTemplateBean.getDesc());
					}else{
						myCostBean.setT_fy_describe("");
						myCostBean.setFeiYongDesc("");
					}
					if(StringUtil.isNotEmpty(otherCostTemplateBean.getValueType())){
						myCostBean.setValueType(otherCostTemplateBean.getValueType());
						if(StringUtil.isNotEmpty(otherCostTemplateBean.getValue())){
							// valueType "1" is a fixed amount; "2" is a percentage of the rent
							// field's current value, so rent 2000 with value 10 gives 2000 * (10 /
							// 100) = 200.0; with an empty rent field the amount stays unset.
							if("1".equals(otherCostTemplateBean.getValueType())){
								myCostBean.setT_fy_money(otherCostTemplateBean.getValue());
								myCostBean.setFeiYongMoney(otherCostTemplateBean.getValue());
							}else if("2".equals(otherCostTemplateBean.getValueType())){
								myCostBean.setPercentValue(otherCostTemplateBean.getValue());
								double monyValue=0;
								try{
									if(StringUtil.isNotEmpty(gET(R.id.et_ocii_rent).getText().toString())){
										monyValue=Double.valueOf(gET(R.id.et_ocii_rent).getText().toString());
										if(StringUtil.isNotEmpty(otherCostTemplateBean.getValue())){
											monyValue=monyValue*(Double.valueOf(otherCostTemplateBean.getValue())/100);
											myCostBean.setT_fy_money(monyValue+"");
											myCostBean.setFeiYongMoney(monyValue+"");
										}
									}
								}catch(Exception e){
									e.printStackTrace();
								}
							}
						}else{
							// A value type with no value gives an amount of "0".
							myCostBean.setT_fy_money("0");
							myCostBean.setFeiYongMoney("0");
						}
				    }
				}
				if(myCostBean!=null){
					initHT(myCostBean,null,1,1,true);
				}
			}
		}else if("2".equals(mode)){
			// Only rows with valueType "2" and a percentValue change, so rent 4500 with
			// percentValue 2 gives 90.0; a mony that is not a number is caught row by row and
			// leaves that row unchanged.
			boolean isAlter=false;
			if(mList_cost != null && mList_cost.size() > 0) {
				for (MyCostBean myCostBean : mList_cost) {
					if(StringUtil.isNotEmpty(myCostBean.getValueType()) && "2".equals(myCostBean.getValueType())){
						double monyValue=0;
						try{
							monyValue=Double.valueOf(mony);
							if(StringUtil.isNotEmpty(myCostBean.getPercentValue())){
								monyValue=monyValue*(Double.valueOf(myCostBean.getPercentValue())/100);
								myCostBean.setT_fy_money(monyValue+"");
								myCostBean.setFeiYongMoney(monyValue+"");
								isAlter=true;
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
				// When any row changed, all rows are cleared and redrawn from mList_cost in order
				// with isAlterListData false, so the list keeps its size and its index alignment
				// with the views.
				if(isAlter){
					gLL(R.id.ll_ht_feiyong).removeAllViews();
					for (MyCostBean myCostBean : mList_cost) {
						initHT(myCostBean,null,1,1,false);
					}
				}
			}
		}
	}

	/**
	 * 获取合同类型标识唯一标识的值
	 */
	private void getHtTypeDecision(){
		// Asks the same endpoint with another mark whether a contract type switch is on; initData
		// sends this before anything else.
		String url = NetUrl.GET_EARYLY;
		JSONObject paramsJSON = new JSONObject();
		paramsJSON.put("mark", "0d6e610b30e24e7ba140b84867c93228");//类型标识 唯一标识
		AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false,
				new AbHttpResponseListenerInterface() {
					@Override
					public void onSuccess(final String s) {
						try {
							JSONObject jsonObject = JSON.parseObject(s);
							JSONObject status = JSON.parseObject(jsonObject.getString("status"));
							JSONObject result = JSON.parseObject(jsonObject.getString("result"));
							if (status.getString("code").equals("200")){
								// onOff 0 keeps subType 0 and any other integer makes it 1; a
								// status code other than 200 leaves subType as it was.
								int onOff = result.getIntValue("onOff");
								if(onOff == 0){
									subType=0;
								}else {
									subType=1;
								}
							}
						} catch (Exception e) {

						}finally {
							// Runs even after a parse error. The default one-year end date is set
							// only while the end is empty or still the one-year end set before this
							// answer (subType 0), so a restored or chosen end stays; a failed
							// request sets none.
							String end = gTS(R.id.tv_ocii_end);
							if (!StringUtil.isNotEmpty(end) || end.equals(DateUtils.getEndTime(gTS(R.id.tv_ocii_start), 12, 0))) {
								setHTtime(1);//设置默认可以签约一年，
							}
						}
					}
					@Override
					public void onFailure() {
					}
				});
	}
}
