/*
 * Collects an owner's contact, address, layout, rent and lease details on one form and posts them
 * as JSON to the owner-save endpoint. It works either as a new entry or as an edit of the record
 * passed in under the "Guest" extra. Intent extras read in initView decide the mode and the
 * prefill, so initView has to run before initTitleBar and initData, which branch on them. Six
 * dictionary lists arrive through mHandler into shared fields, and each picker writes its choice's
 * label into a TextView's text and its id into that view's tag, which submit reads back. Map and
 * call-log screens return by request codes 101 and 100, and a successful post either broadcasts a
 * list refresh (new) or returns result 100 (edit) before finishing.
 */
package com.ralnedor.pms.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.FragmentSwitchPageBean;
import com.ralnedor.pms.bean.ResourceOwnerBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.BaiduGetRegionAndBusinessCircleUtils;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.ResourceOwnerTenantStatusUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 业主资料
 */
public class EditOwnerDataActivity extends BaseActivity {

    /**
     * Record passed in under the "Guest" extra, and null when creating. When present it prefills
     * the form in setData and supplies the ids matched against the lease-term and payment lists.
     * In edit mode it also provides the id sent with the save request.
     */
    private ResourceOwnerBean bean;//选择的业主资料Bean
    /**
     * isNew holds the "new" extra and is always compared with the literal "new". Any other value,
     * including null when the key is absent, means edit mode. cityId and cityName start null and
     * are set only by setData or by the reverse lookup after a map pick.
     */
    private String cityId, cityName, isNew = "";//城市ID、城市名称、是否是新建
    /**
     * houseRenterType comes from the launching intent and picks which statuses are defaulted and
     * offered. deliverTime is the yyyy-MM-dd text posted as houseDeliver; it stays empty until a
     * date is picked or prefilled.
     */
    private String houseRenterType = "",deliverTime = "";//业主性质、交房时间
    /**
     * Community coordinates kept as strings; onActivityResult replaces them only when both come
     * back non-empty.
     */
    private String lng = "", lat = "";//经度、纬度
    /**
     * Region and business-circle ids posted as quId and shangquanId, filled by setData or by the
     * reverse lookup callback.
     */
    private String quYuId = "", shangQuanId = "";//区域ID、商圈ID

    /**
     * Dictionary caches filled by mHandler. Each is cleared before every refill, so a repeated
     * delivery never duplicates entries. onClick checks whether each is empty to decide between
     * fetching it and opening its picker at once.
     */
    private ArrayList<DictionaryBean> sourceTypeList = new ArrayList<>();//来源
    private ArrayList<DictionaryBean> renovationDegreeList = new ArrayList<>();//装修程度
    private ArrayList<DictionaryBean> laiYuanList = new ArrayList<>();//房源
    private ArrayList<DictionaryBean> shortestLeaseList = new ArrayList<>();//最短租期
    private ArrayList<DictionaryBean> paymentMethodList = new ArrayList<>();//付款方式
    private ArrayList<DictionaryBean> leaseTypeList = new ArrayList<>();//租赁类型

    /**
     * Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Message codes come in pairs per dictionary. The even code, used by the prefetches in
        // initData, only stores the list; the odd code, used when a picker is tapped while its
        // cache is empty, stores the list and then opens the picker. Example: tapping the
        // lease-term row with an empty cache requests code 7, so the reply fills
        // shortestLeaseList, restores the record's label and shows the dialog. Each message must
        // carry an ArrayList of DictionaryBean under "list" in its data bundle. The no-argument
        // Handler binds to the looper of the thread that builds the activity.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    sourceTypeList.clear();
                    sourceTypeList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
                case 1:
                    sourceTypeList.clear();
                    sourceTypeList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showListDialog(sourceTypeList, gTV(R.id.tv_aeod_sourceType));
                    break;
                case 2:
                    renovationDegreeList.clear();
                    renovationDegreeList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
                case 3:
                    renovationDegreeList.clear();
                    renovationDegreeList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showListDialog(renovationDegreeList, gTV(R.id.tv_aeod_renovation_degree));
                    break;
                case 4:
                    laiYuanList.clear();
                    laiYuanList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
                case 5:
                    laiYuanList.clear();
                    laiYuanList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showListDialog(laiYuanList, gTV(R.id.tv_aeod_house_source));
                    break;
                case 6:
                    shortestLeaseList.clear();
                    shortestLeaseList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    // The record keeps only the lease-term id as a string, so the label can be
                    // shown only once this list has arrived.
                    matchingShortestLease();
                    break;
                case 7:
                    shortestLeaseList.clear();
                    shortestLeaseList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    matchingShortestLease();
                    showListDialog(shortestLeaseList, gTV(R.id.tv_aeod_min_lease_term));
                    break;
                case 8:
                    paymentMethodList.clear();
                    paymentMethodList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    // Same restore for the payment method, whose id is also kept as a plain string
                    // on the record.
                    matchingPaymentMethod();
                    break;
                case 9:
                    paymentMethodList.clear();
                    paymentMethodList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    matchingPaymentMethod();
                    showListDialog(paymentMethodList, gTV(R.id.tv_aeod_payment_method));
                    break;
                case 10:
                    leaseTypeList.clear();
                    leaseTypeList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
                case 11:
                    leaseTypeList.clear();
                    leaseTypeList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showListDialog(leaseTypeList, gTV(R.id.tv_aeod_lease_type));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 监听设置
     */
    DialogInterface.OnClickListener listener =
            new DialogInterface.OnClickListener() {
                // One listener serves both exit-dialog buttons. Positive finishes the screen
                // without posting anything, and negative leaves the form as it is.
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE://点击确定
                            forBack();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE://点击取消
                            break;
                    }
                }
            };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContext is the application context, used for inflating, dictionary fetches, intents and
        // the network call; the dialogs are given the activity itself.
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_edit_owner_data, null);
        addViewToParentLayout(view);

        try {
            // If there are no extras, getExtras() returns null and the exception is caught, so
            // both fields keep their empty-string defaults. A missing key instead yields null,
            // which the "new".equals checks treat as edit mode.
            isNew = getIntent().getExtras().getString("new");//是否是新建
            houseRenterType = getIntent().getExtras().getString("houseRenterType");//业主性质
        } catch (Exception e) {
        }
        try {
            // A missing extra leaves bean null, which sends initData into the no-record branch.
            bean = (ResourceOwnerBean) getIntent().getSerializableExtra("Guest");//带数据
        } catch (Exception e) {
        }
    }

    @Override
    protected void initTitleBar() {
        // The title follows the same isNew test used for the status options and the submit result.
        if ("new".equals(isNew)) {
            tv_tfour_name.setText("录入业主");
        } else {
            tv_tfour_name.setText("编辑资料");
        }
        addStatusBar(gV(R.id.v_tfour_status_bar));
    }

    @Override
    protected void initData() {

        // Prefetches all six dictionaries with the even, store-only codes so later taps can open
        // pickers without waiting. The lease-term and payment replies also restore the record's
        // labels when they arrive.
        DictionaryManager.instance().getSourceTypeList(mContext, false, mHandler, 0);
        DictionaryManager.instance().getRenovationDegreeList(mContext, false, mHandler, 2);
        DictionaryManager.instance().getLaiYuanList(mContext, false, mHandler, 4);
        DictionaryManager.instance().getShortestLeaseList(mContext, false, mHandler, 6);
        DictionaryManager.instance().getPaymentMethodList(mContext, false, mHandler, 8);
        DictionaryManager.instance().getLeaseTypeList(mContext, false, mHandler, 10);

        // With a record, setData fills the form and sets the status itself. Without one, only the
        // status default is set here: tag "6" for new entries or types "1" and "2", tag "1" for
        // type "3", and nothing for any other type.
        if (bean != null) {
            setData();
        } else {
            if ("new".equals(isNew)) {
                gTV(R.id.tv_aeod_state).setText("正常");
                gTV(R.id.tv_aeod_state).setTag("6");
            } else if (StringUtil.isNotEmpty(houseRenterType)) {
                if ("1".equals(houseRenterType) || "2".equals(houseRenterType)) {
                    gTV(R.id.tv_aeod_state).setText("正常");
                    gTV(R.id.tv_aeod_state).setTag("6");
                } else if ("3".equals(houseRenterType)) {
                    gTV(R.id.tv_aeod_state).setText("待受理");
                    gTV(R.id.tv_aeod_state).setTag("1");
                }
            }
        }
    }

    @Override
    protected void initOnclickListenter() {
        // Each clickable row routes to onClick below; only the joint-rent checkbox gets its own
        // listener.
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.iv_aeod_callLog).setOnClickListener(this);
        gV(R.id.ll_aeod_owner_nature).setOnClickListener(this);
        gV(R.id.ll_aeod_showings_mode).setOnClickListener(this);
        gV(R.id.ll_aeod_state).setOnClickListener(this);
        gV(R.id.iv_aeod_voice_remark).setOnClickListener(this);
        gV(R.id.iv_aeod_traffic_status).setOnClickListener(this);
        gV(R.id.iv_aeod_facilities_status).setOnClickListener(this);
        gV(R.id.iv_aeod_housing_remarks).setOnClickListener(this);
        gV(R.id.bt_aeod_submit).setOnClickListener(this);
        gV(R.id.rl_aeod_sourceType).setOnClickListener(this);
        gV(R.id.ll_aeod_community_name).setOnClickListener(this);
        gV(R.id.ll_aeod_renovation_degree).setOnClickListener(this);
        gV(R.id.ll_aeod_delivery_time).setOnClickListener(this);
        gV(R.id.ll_aeod_house_source).setOnClickListener(this);
        gV(R.id.ll_aeod_min_lease_term).setOnClickListener(this);
        gV(R.id.ll_aeod_payment_method).setOnClickListener(this);
        gV(R.id.ll_aeod_lease_type).setOnClickListener(this);
        gCB(R.id.cb_aeod_joint_rent).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // submit posts this view's tag as houseShareLease: "2" when checked and "1" when
                // unchecked. These are the same two values that setData reads back.
                if (isChecked) {
                    gTV(R.id.tv_aeod_joint_rent).setText(getString(R.string.joint_rent));
                    gTV(R.id.tv_aeod_joint_rent).setTag("2");
                } else {
                    gTV(R.id.tv_aeod_joint_rent).setText("");
                    gTV(R.id.tv_aeod_joint_rent).setTag("1");
                }
            }
        });
    }

    /**
     * 物理返回键监听
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // keyCode is not inspected, so any key reaching this hook opens the exit confirmation
        // instead of finishing directly.
        toSwitchUser();
    }

    /**
     * 回退
     */
    private void forBack() {
        // Single exit point, used by the confirm dialog and by both success paths of submit.
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Request code 100 pairs with the phone branch in onActivityResult.
            case R.id.iv_aeod_callLog://进入通话记录
                intent = new Intent(mContext, GetCallRecordActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_aeod_sourceType://选择来源渠道
                // An empty cache means the initData prefetch has not delivered yet. In that case
                // the list is fetched again with odd code 1 and mHandler opens the picker;
                // otherwise the picker opens straight away.
                if (sourceTypeList == null || sourceTypeList.size() == 0) {
                    DictionaryManager.instance().getSourceTypeList(mContext, true, mHandler, 1);
                } else {
                    if (sourceTypeList.size() > 0) {
                        showListDialog(sourceTypeList, gTV(R.id.tv_aeod_sourceType));
                    }
                }
                break;
            case R.id.iv_aeod_voice_remark://语音备注
                // Voice-input dialog aimed at the remarks field; the traffic, facilities and
                // housing-remark buttons below follow the same pattern.
                new XunFeiSoundDialog(this, gET(R.id.et_aeod_remarks));
                break;
            case R.id.ll_aeod_community_name://点击进入地图定位选择
                // Opens the map search with request code 101, which onActivityResult handles. The
                // current community text goes in as the search term. The city name is added under
                // the key spelled "ctiyName" only once one is known.
                intent = new Intent();
                intent.setClass(mContext, HousingLocationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("chooseMap", 101);
                if (StringUtil.isNotEmpty(cityName)) {
                    bundle.putString("ctiyName", cityName);
                }
                bundle.putString("address", getTextString(R.id.tv_aeod_community_name));//带进去搜索
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_aeod_state://选择状态
                // The options depend on the mode. New entries and types "1" and "2" get five
                // statuses, and type "3" gets three. In edit mode with any other type the list is
                // empty and the sheet opens with no rows. The chosen id lands in the state view's
                // tag, which submit requires.
                List<DictionaryBean> statuList = new ArrayList<DictionaryBean>();
                if ("new".equals(isNew)) {//新建
                    statuList.add(new DictionaryBean("正常", "6"));
                    statuList.add(new DictionaryBean("我签", "7"));
                    statuList.add(new DictionaryBean("他签", "8"));
                    statuList.add(new DictionaryBean("已退", "9"));
                    statuList.add(new DictionaryBean("无效", "4"));
                } else if ("1".equals(houseRenterType) || "2".equals(houseRenterType)) {//公盘和私盘
                    statuList.add(new DictionaryBean("正常", "6"));
                    statuList.add(new DictionaryBean("我签", "7"));
                    statuList.add(new DictionaryBean("他签", "8"));
                    statuList.add(new DictionaryBean("已退", "9"));
                    statuList.add(new DictionaryBean("无效", "4"));
                } else if ("3".equals(houseRenterType)) {//委托
                    statuList.add(new DictionaryBean("待受理", "1"));
                    statuList.add(new DictionaryBean("已受理", "5"));
                    statuList.add(new DictionaryBean("无效", "4"));
                }
                showStateDialog(statuList, gTV(R.id.tv_aeod_state));
                break;
            case R.id.ll_aeod_owner_nature://选择业主性质房源类型
                // This local list hides the sourceTypeList field, so picking an owner nature never
                // touches the dictionary cache. Type "3" is offered only when editing, so a new
                // entry can only be "1" or "2".
                List<DictionaryBean> sourceTypeList = new ArrayList<DictionaryBean>();
                sourceTypeList.add(new DictionaryBean("公盘", "1"));
                sourceTypeList.add(new DictionaryBean("私盘", "2"));
                if (!"new".equals(isNew)) {
                    sourceTypeList.add(new DictionaryBean("线上委托", "3"));
                }
                showSourceTypeDialog(sourceTypeList, gTV(R.id.tv_aeod_owner_nature));
                break;
            case R.id.ll_aeod_renovation_degree://选择装修程度
                if (renovationDegreeList == null || renovationDegreeList.size() == 0) {
                    DictionaryManager.instance().getRenovationDegreeList(mContext, true, mHandler, 3);
                } else {
                    if (renovationDegreeList.size() > 0) {
                        showListDialog(renovationDegreeList, gTV(R.id.tv_aeod_renovation_degree));
                    }
                }
                break;
            case R.id.ll_aeod_showings_mode://选择看房模式
                // Fixed options whose id ("1" to "3") is posted as houseLookType and matches the
                // switch in setData.
                List<DictionaryBean> showingsModeList = new ArrayList<DictionaryBean>();
                showingsModeList.add(new DictionaryBean("随时", "1"));
                showingsModeList.add(new DictionaryBean("预约", "2"));
                showingsModeList.add(new DictionaryBean("钥匙", "3"));
                showSourceTypeDialog(showingsModeList, gTV(R.id.tv_aeod_showings_mode));
                break;
            case R.id.ll_aeod_house_source://选择房源
                if (laiYuanList == null || laiYuanList.size() == 0) {
                    DictionaryManager.instance().getLaiYuanList(mContext, true, mHandler, 5);
                } else {
                    if (laiYuanList.size() > 0) {
                        showListDialog(laiYuanList, gTV(R.id.tv_aeod_house_source));
                    }
                }
                break;
            case R.id.ll_aeod_min_lease_term://选择最短租期
                if (shortestLeaseList == null || shortestLeaseList.size() == 0) {
                    DictionaryManager.instance().getShortestLeaseList(mContext, true, mHandler, 7);
                } else {
                    if (shortestLeaseList.size() > 0) {
                        showListDialog(shortestLeaseList, gTV(R.id.tv_aeod_min_lease_term));
                    }
                }
                break;
            case R.id.ll_aeod_payment_method://选择付款方式
                if (paymentMethodList == null || paymentMethodList.size() == 0) {
                    DictionaryManager.instance().getPaymentMethodList(mContext, true, mHandler, 9);
                } else {
                    if (paymentMethodList.size() > 0) {
                        showListDialog(paymentMethodList, gTV(R.id.tv_aeod_payment_method));
                    }
                }
                break;
            case R.id.ll_aeod_lease_type://选择租赁类型
                if (leaseTypeList == null || leaseTypeList.size() == 0) {
                    DictionaryManager.instance().getLeaseTypeList(mContext, true, mHandler, 11);
                } else {
                    if (leaseTypeList.size() > 0) {
                        showListDialog(leaseTypeList, gTV(R.id.tv_aeod_lease_type));
                    }
                }
                break;
            case R.id.ll_aeod_delivery_time://选择交房时间
                // Passes the record's stored delivery date, or an empty string when there is no
                // record or no date.
                String time = "";
                if(bean!=null){
                    if(StringUtil.isNotEmpty(bean.getHouseDeliver())){
                        time = bean.getHouseDeliver();
                    }
                }
                chooseTime(time);
                break;
            case R.id.iv_aeod_traffic_status:
                //语音描述交通情况
                new XunFeiSoundDialog(this, gET(R.id.et_aeod_traffic_status));
                break;
            case R.id.iv_aeod_facilities_status:
                //语音描述设施情况
                new XunFeiSoundDialog(this, gET(R.id.et_aeod_facilities_status));
                break;
            case R.id.iv_aeod_housing_remarks:
                //语言描述房源备注
                new XunFeiSoundDialog(this, gET(R.id.et_aeod_housing_remarks));
                break;
            case R.id.bt_aeod_submit:
                // Validates first; submit is reached only when every check passes.
                toInspectionInformation();
                break;
            case R.id.iv_tfour_back:
                // The toolbar back icon takes the same path as the key hook and asks for
                // confirmation before leaving.
                toSwitchUser();
                break;
            default:
                break;
        }
    }

    /**
     * 检查录入是否正确
     */
    private void toInspectionInformation() {
        // Checks run in order and stop at the first failure with a toast, so one missing field is
        // reported at a time. The phone test relies on short-circuit evaluation. "138" fails on
        // length before substring runs, and "23800000000" has 11 digits but fails on its first
        // character. "13800000000" passes. Deposit, layout counts and the remaining pickers are
        // not checked. Nothing is submitted when Utils.isNetworkAvailable returns false.
        if (!StringUtil.isNotEmpty(getTextString(R.id.et_aeod_name))) {
            Utils.showToast(this, "请输入客户姓名!");
        } else if (!StringUtil.isNotEmpty(getTextString(R.id.et_aeod_phone))) {
            Utils.showToast(this, "请输入手机号!");
        } else if (getTextString(R.id.et_aeod_phone).length() != 11
                || !"1".equals(getTextString(R.id.et_aeod_phone).substring(0, 1))) {
            Utils.showToast(this, "请输入正确的手机号!");
        } else if (!StringUtil.isNotEmpty(getTextString(R.id.tv_aeod_community_name))) {
            Utils.showToast(this, "请填写小区名称!");
        } else if (!StringUtil.isNotEmpty(getTextString(R.id.tv_aeod_business_circle))) {
            Utils.showToast(this, "请选择商圈!");
        } else if (!StringUtil.isNotEmpty(getTextString(R.id.et_aeod_building_block))) {
            Utils.showToast(this, "请输入座栋信息!");
        } else if (!StringUtil.isNotEmpty(getTextString(R.id.et_aeod_unit))) {
            Utils.showToast(this, "请输入单元信息!");
        } else if (!StringUtil.isNotEmpty(getTextString(R.id.et_aeod_room))) {
            Utils.showToast(this, "请输入门牌号!");
        } else if (!StringUtil.isNotEmpty(getTextString(R.id.et_aeod_monthly))) {
            Utils.showToast(this, "请输入月租金!");
        } else if (!StringUtil.isNotEmpty(getTextString(R.id.tv_aeod_owner_nature))) {
            Utils.showToast(this, "请选择业主性质!");
        } else if (Utils.isNetworkAvailable(mContext)) {
            submit();
        }
    }

    /**
     * 匹配付款方式
     */
    private void matchingPaymentMethod() {
        // Scans the whole payment list and, on an id match, shows that entry's key and sets the
        // tag to the record's id. Without a record or a stored id, the field is left as it was.
        if (bean != null) {
            if (StringUtil.isNotEmpty(bean.getHouseFukuanTypeId())) {
                for (DictionaryBean ziDian : paymentMethodList) {
                    if (bean.getHouseFukuanTypeId().equals(ziDian.getId())) {
                        gTV(R.id.tv_aeod_payment_method).setText(ziDian.getKey());
                        gTV(R.id.tv_aeod_payment_method).setTag(bean.getHouseFukuanTypeId());
                    }
                }
            }
        }
    }

    /**
     * 匹配最短租期
     */
    private void matchingShortestLease() {
        // Same lookup for the lease term. It is called only from mHandler codes 6 and 7, so it has
        // an effect only once the list is loaded.
        if (bean != null) {
            if (StringUtil.isNotEmpty(bean.getHouseTerm())) {
                for (DictionaryBean ziDian : shortestLeaseList) {
                    if (bean.getHouseTerm().equals(ziDian.getId())) {
                        gTV(R.id.tv_aeod_min_lease_term).setText(ziDian.getKey());
                        gTV(R.id.tv_aeod_min_lease_term).setTag(bean.getHouseTerm());
                    }
                }
            }
        }
    }

    /**
     * 确认退出弹窗
     */
    private void toSwitchUser() {
        // Both buttons go to the shared listener, and only the positive one leads to finish.
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setMessage("是否确定退出？");
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        isExit.show();
    }


    /**
     * 选择入住时间
     */
    private void chooseTime(String nowTime) {
        /**
         * type 共有六种
         * type[0] ，[1]，[2]，三个的true,false 控制 【年】的显示与隐藏 ，【月】的显示与隐藏 ，【日】的显示与隐藏
         * type[3] ，[4]，[5]，三个的true,false 控制 【时】的显示与隐藏 ，【分】的显示与隐藏 ，【秒】的显示与隐藏
         */
        Utils.closeInPut(this);
        // Date-only picker opened at the current date. A selection is formatted as yyyy-MM-dd and
        // written to both the delivery-time view and deliverTime. Any result whose text contains
        // "1900" is ignored, leaving the previous value in place.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                if (!(time.contains("1900"))) {
                    gTV(R.id.tv_aeod_delivery_time).setText(time);
                    deliverTime = time;
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)//标题文字大小
                .setTitleText("入住时间")//标题文字
                .isCenterLabel(false) //是否显示为对齐样式
                .setSubmitColor(getResources().getColor(R.color.green_style))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green_style))//取消按钮文字颜色
                .build();
        pvTime.returnData();
        pvTime.setDate(Calendar.getInstance());//定位到当前时间
        pvTime.show();
    }

    private void chooseTime() {
        /**
         * type 共有六种
         * type[0] ，[1]，[2]，三个的true,false 控制 【年】的显示与隐藏 ，【月】的显示与隐藏 ，【日】的显示与隐藏
         * type[3] ，[4]，[5]，三个的true,false 控制 【时】的显示与隐藏 ，【分】的显示与隐藏 ，【秒】的显示与隐藏
         */
        Utils.closeInPut(this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                if (!(time.contains("1900"))) {
                    deliverTime = time;
                    gTV(R.id.tv_aeod_delivery_time).setText(deliverTime);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)//标题文字大小
                .setTitleText("入住时间")//标题文字
                .isCenterLabel(false) //是否显示为对齐样式
                .setSubmitColor(getResources().getColor(R.color.green_style))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green_style))//取消按钮文字颜色
                .build();
        pvTime.returnData();
        pvTime.setDate(Calendar.getInstance());//定位到当前时间
        pvTime.show();
    }

    /**
     * 选择状态 弹窗
     *
     * @param ziDianList 状态字典集合
     * @param textView   状态显示控件
     */
    public void showStateDialog(List<DictionaryBean> ziDianList, final TextView textView) {
        // Each entry becomes one sheet row whose handler writes that entry's key as text and its
        // id as the tag of the given view. Because the loop variable is final, each listener
        // captures its own entry.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean ziDian : ziDianList) {
            dialog.addSheetItem(ziDian.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(ziDian.getKey());
                            textView.setTag(ziDian.getId());
                        }
                    });
        }
        dialog.show();
    }

    /**
     * 显示性质 弹窗
     *
     * @param ziDianList 可选项集合
     * @param textView 性质显示控件
     */
    public void showSourceTypeDialog(List<DictionaryBean> ziDianList, final TextView textView) {
        // Same row-to-tag binding as showStateDialog, used for the owner-nature and showing-mode
        // pickers.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean ziDian : ziDianList) {
            dialog.addSheetItem(ziDian.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(ziDian.getKey());
                            textView.setTag(ziDian.getId());
                        }
                    });
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match the launches in onClick. resultCode is not checked, so any non-null
        // data with a matching code is applied.
        super.onActivityResult(requestCode, resultCode, data);
        //根据活动返回请求码判断是返回的哪一个活动的数据
        //根据回传码判断是哪个启动Activity所返回
        if (requestCode == 101) {
            if (data != null) {
                try {
                    // Coordinates are replaced only when both arrive; otherwise the earlier pair,
                    // for example from setData, is kept for the lookup below. The community name
                    // is set from the result even when coordinates are missing.
                    if (StringUtil.isNotEmpty(data.getStringExtra("lng"))
                            && StringUtil.isNotEmpty(data.getStringExtra("lat"))) {
                        lng = data.getStringExtra("lng");
                        lat = data.getStringExtra("lat");
                    }
                    gTV(R.id.tv_aeod_community_name).setText(data.getStringExtra("name"));
                    if (StringUtil.isNotEmpty(lng) && StringUtil.isNotEmpty(lat)) {
                        // Reverse lookup from the coordinates. Its callback shows "city / region /
                        // circle" at half opacity and stores the four ids and the city name that
                        // submit and the map launch use, overwriting any values from setData.
                        // Inside the callback, the parameter named bean is the lookup result and
                        // hides the record field.
                        new BaiduGetRegionAndBusinessCircleUtils(mContext, lng, lat,
                                new BaiduGetRegionAndBusinessCircleUtils.RequestCompletionInterface() {
                                    @Override
                                    public void onRequestCompletion(BaiduGetRegionAndBusinessCircleUtils.RegionAndBusinessCircleBean bean) {
                                        gTV(R.id.tv_aeod_business_circle).setAlpha(0.5f);
                                        gTV(R.id.tv_aeod_business_circle).setText(bean.getCityName() + " / "
                                                + bean.getRegionName() + " / " + bean.getBusinessCircleName());
                                        cityId = bean.getCityId();
                                        cityName = bean.getCityName();
                                        quYuId = bean.getRegionId();
                                        shangQuanId = bean.getBusinessCircleId();
                                    }
                                });
                    }
                } catch (Exception e) {
                    // Any exception while reading the result or starting the lookup shows a retry
                    // toast; fields already updated before the exception keep their new values.
                    showToast("搜索异常,请重新输入!");
                }
            }
        }
        if (requestCode == 100) {
            if (data != null) {
                // The call-log pick fills only the phone field, and the 11-digit check still
                // applies at submit.
                gET(R.id.et_aeod_phone).setText(data.getStringExtra("phone"));
            }
        }
    }

    /**
     * 显示列表弹窗
     *
     * @param list       列表数据集
     * @param bussinessZoon 选中项显示控件
     */
    public void showListDialog(List<DictionaryBean> list, final TextView bussinessZoon) {
        // Generic dictionary picker used by mHandler and onClick. The chosen entry's id, stored in
        // the tag, is what submit sends for that field.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean ziDian : list) {
            dialog.addSheetItem(ziDian.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            bussinessZoon.setText(ziDian.getKey());
                            bussinessZoon.setTag(ziDian.getId());
                        }
                    });
        }
        dialog.show();
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Copies each non-empty record value into its view; empty values leave whatever the layout
        // already shows.
        if (StringUtil.isNotEmpty(bean.getOwnerName())) {
            gET(R.id.et_aeod_name).setText(bean.getOwnerName());
        }
        if (StringUtil.isNotEmpty(bean.getOwnerPhone())) {
            gET(R.id.et_aeod_phone).setText(bean.getOwnerPhone());
        }
        if (bean.getSourceType() != null) {
            if (StringUtil.isNotEmpty(bean.getSourceType().getKey())) {
                gTV(R.id.tv_aeod_sourceType).setText(bean.getSourceType().getKey());
            }
            if (StringUtil.isNotEmpty(bean.getSourceType().getId())) {
                gTV(R.id.tv_aeod_sourceType).setTag(bean.getSourceType().getId());
            }
        }
        if (StringUtil.isNotEmpty(bean.getXiaoquName())) {
            gTV(R.id.tv_aeod_community_name).setText(bean.getXiaoquName());
        }
        // Joins the non-empty city, region and business-circle names with " / ", setting each id
        // only when its name is present. Example: city A, region B and circle C give "A / B / C".
        // With an empty city name the text starts at the region, "B / C", and cityId and cityName
        // keep their previous values.
        String address = "";
        if (bean.getCityId() != null || bean.getQuId() != null || bean.getShangquanId() != null) {
            if (bean.getCityId() != null) {
                if (StringUtil.isNotEmpty(bean.getCityId().getName())) {
                    address = address + bean.getCityId().getName();
                    cityId = bean.getCityId().getId();
                    cityName = bean.getCityId().getName();
                }
            }
            if (bean.getQuId() != null) {
                if (StringUtil.isNotEmpty(bean.getQuId().getName())) {
                    if (StringUtil.isNotEmpty(address)) {
                        address = address + " / " + bean.getQuId().getName();
                    } else {
                        address = bean.getQuId().getName();
                    }
                    quYuId = bean.getQuId().getId();
                }
            }
            if (bean.getShangquanId() != null) {
                if (StringUtil.isNotEmpty(bean.getShangquanId().getName())) {
                    if (StringUtil.isNotEmpty(address)) {
                        address = address + " / " + bean.getShangquanId().getName();
                    } else {
                        address = bean.getShangquanId().getName();
                    }
                    shangQuanId = bean.getShangquanId().getId();
                }
            }
        }
        // Set unconditionally, so a record without any location names shows an empty
        // business-circle field.
        gTV(R.id.tv_aeod_business_circle).setText(address);
        if (StringUtil.isNotEmpty(bean.getXiaoquLat())) {
            lat = bean.getXiaoquLat();
        }
        if (StringUtil.isNotEmpty(bean.getXiaoquLng())) {
            lng = bean.getXiaoquLng();
        }
        if (StringUtil.isNotEmpty(bean.getBuildingNo())) {
            gET(R.id.et_aeod_building_block).setText(bean.getBuildingNo());
        }
        if (StringUtil.isNotEmpty(bean.getDanNo())) {
            gET(R.id.et_aeod_unit).setText(bean.getDanNo());
        }
        if (StringUtil.isNotEmpty(bean.getShiNo())) {
            gET(R.id.et_aeod_room).setText(bean.getShiNo());
        }
        // Rent and deposit are written through gTV although their ids carry an et_ prefix; submit
        // reads them back with getTextString on the same ids.
        if (StringUtil.isNotEmpty(bean.getHouseZuMoney())) {
            gTV(R.id.et_aeod_monthly).setText(bean.getHouseZuMoney());
        }
        if (StringUtil.isNotEmpty(bean.getHouseYaMoney())) {
            gTV(R.id.et_aeod_deposit).setText(bean.getHouseYaMoney());
        }
        // Layout counts are written through gET although their ids carry a tv_ prefix; submit
        // reads them back with getTextString on the same ids.
        if (StringUtil.isNotEmpty(bean.getHouseShi())) {
            gET(R.id.tv_aeod_room_num).setText(bean.getHouseShi());
        }
        if (StringUtil.isNotEmpty(bean.getHouseTing())) {
            gET(R.id.tv_aeod_hall_num).setText(bean.getHouseTing());
        }
        if (StringUtil.isNotEmpty(bean.getHouseChu())) {
            gET(R.id.tv_aeod_kitchen_num).setText(bean.getHouseChu());
        }
        if (StringUtil.isNotEmpty(bean.getHouseWei())) {
            gET(R.id.tv_aeod_toilet_num).setText(bean.getHouseWei());
        }
        if (StringUtil.isNotEmpty(bean.getHouseTai())) {
            gET(R.id.tv_aeod_balcony_num).setText(bean.getHouseTai());
        }
        if (StringUtil.isNotEmpty(bean.getHouseArea())) {
            gET(R.id.et_aeod_proportion).setText(bean.getHouseArea());
        }
        if (StringUtil.isNotEmpty(bean.getFloorNo())) {
            gET(R.id.et_aeod_current_floor).setText(bean.getFloorNo());
        }
        if (StringUtil.isNotEmpty(bean.getAllFloorNo())) {
            gET(R.id.et_aeod_altogether_floor).setText(bean.getAllFloorNo());
        }
        // A stored status wins and is labelled by ResourceOwnerTenantStatusUtil. Otherwise the
        // same defaults as in initData apply, keyed on isNew and houseRenterType.
        if (StringUtil.isNotEmpty(bean.getFollowStatus())) {
            gTV(R.id.tv_aeod_state).setText(ResourceOwnerTenantStatusUtil.chooseOwnerState(bean.getFollowStatus()));
            gTV(R.id.tv_aeod_state).setTag(bean.getFollowStatus());
        } else {
            if ("new".equals(isNew)) {
                gTV(R.id.tv_aeod_state).setText("正常");
                gTV(R.id.tv_aeod_state).setTag("6");
            } else if (StringUtil.isNotEmpty(houseRenterType)) {
                if ("1".equals(houseRenterType) || "2".equals(houseRenterType)) {
                    gTV(R.id.tv_aeod_state).setText("正常");
                    gTV(R.id.tv_aeod_state).setTag("6");
                } else if ("3".equals(houseRenterType)) {
                    gTV(R.id.tv_aeod_state).setText("待受理");
                    gTV(R.id.tv_aeod_state).setTag("1");
                }
            }
        }
        // The tag keeps the raw type even outside "1" to "3". In that case the label is not
        // changed, but the value is still posted as houseRenterType.
        if (StringUtil.isNotEmpty(bean.getHouseRenterType())) {
            switch (bean.getHouseRenterType()) {
                case "1":
                    gTV(R.id.tv_aeod_owner_nature).setText("公盘");
                    break;
                case "2":
                    gTV(R.id.tv_aeod_owner_nature).setText("私盘");
                    break;
                case "3":
                    gTV(R.id.tv_aeod_owner_nature).setText("线上委托");
                    break;
                default:
                    break;
            }
            gTV(R.id.tv_aeod_owner_nature).setTag(bean.getHouseRenterType());
        }
        // Renovation degree, house source and lease type arrive as objects carrying both key and
        // id. They are restored directly, without waiting for the dictionary lists.
        if (bean.getHouseDecorationDegree() != null) {
            if (StringUtil.isNotEmpty(bean.getHouseDecorationDegree().getKey())) {
                gTV(R.id.tv_aeod_renovation_degree).setText(bean.getHouseDecorationDegree().getKey());
                gTV(R.id.tv_aeod_renovation_degree).setTag(bean.getHouseDecorationDegree().getId());
            }
        }
        if (StringUtil.isNotEmpty(bean.getHouseLookType())) {
            switch (bean.getHouseLookType()) {
                case "1":
                    gTV(R.id.tv_aeod_showings_mode).setText("随时");
                    break;
                case "2":
                    gTV(R.id.tv_aeod_showings_mode).setText("预约");
                    break;
                case "3":
                    gTV(R.id.tv_aeod_showings_mode).setText("钥匙");
                    break;
                default:
                    break;
            }
            gTV(R.id.tv_aeod_showings_mode).setTag(bean.getHouseLookType());
        }
        if (bean.getHouseSourceId() != null) {
            if (StringUtil.isNotEmpty(bean.getHouseSourceId().getKey())) {
                gTV(R.id.tv_aeod_house_source).setText(bean.getHouseSourceId().getKey());
            }
            if (StringUtil.isNotEmpty(bean.getHouseSourceId().getId())) {
                gTV(R.id.tv_aeod_house_source).setTag(bean.getHouseSourceId().getId());
            }
        }
        if (bean.getHouseLeaseTypeId() != null) {
            if (StringUtil.isNotEmpty(bean.getHouseLeaseTypeId().getKey())) {
                gTV(R.id.tv_aeod_lease_type).setText(bean.getHouseLeaseTypeId().getKey());
            }
            if (StringUtil.isNotEmpty(bean.getHouseLeaseTypeId().getId())) {
                gTV(R.id.tv_aeod_lease_type).setTag(bean.getHouseLeaseTypeId().getId());
            }
        }
        // Keeps the checkbox, label and tag in step. Values other than "1" and "2" leave all three
        // untouched.
        if (StringUtil.isNotEmpty(bean.getHouseShareLease())) {
            switch (bean.getHouseShareLease()) {
                case "2":
                    gTV(R.id.tv_aeod_joint_rent).setText(getString(R.string.joint_rent));
                    gTV(R.id.tv_aeod_joint_rent).setTag("2");
                    gCB(R.id.cb_aeod_joint_rent).setChecked(true);
                    break;
                case "1":
                    gTV(R.id.tv_aeod_joint_rent).setText("");
                    gTV(R.id.tv_aeod_joint_rent).setTag("1");
                    gCB(R.id.cb_aeod_joint_rent).setChecked(false);
                    break;
                default:
                    break;
            }
        }
        // deliverTime must be set together with the text, because submit posts the field and not
        // the view.
        if (StringUtil.isNotEmpty(bean.getHouseDeliver())) {
            gTV(R.id.tv_aeod_delivery_time).setText(bean.getHouseDeliver());
            deliverTime = bean.getHouseDeliver();
        }
        // The remarks field is stored under huXing, the same key submit writes it back to.
        if (StringUtil.isNotEmpty(bean.getHuXing())) {
            gET(R.id.et_aeod_remarks).setText(bean.getHuXing());
        }
        if (StringUtil.isNotEmpty(bean.getJiaotong())) {
            gET(R.id.et_aeod_traffic_status).setText(bean.getJiaotong());
        }
        if (StringUtil.isNotEmpty(bean.getSheshi())) {
            gET(R.id.et_aeod_facilities_status).setText(bean.getSheshi());
        }
        if (StringUtil.isNotEmpty(bean.getHouseRemark())) {
            gET(R.id.et_aeod_housing_remarks).setText(bean.getHouseRemark());
        }
    }


    /**
     * 提交资料
     */
    private void submit() {
        //统计录入业主的时间
        MobclickAgent.onEvent(mContext, "APP_LURUYEZHU_TIME",
                BaseApplication.getCurrentUser().getGcid());
        // Picker fields send their views' tags (ids), text fields send their text, and location
        // values come from the activity's fields. Before this, an analytics event is recorded with
        // the current user's gcid.
        String url = NetUrl.SAVE_OWNER_INFO;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("ownerName", getTextString(R.id.et_aeod_name));
            paramsJSON.put("ownerPhone", getTextString(R.id.et_aeod_phone));
            paramsJSON.put("sourceType", gTV(R.id.tv_aeod_sourceType).getTag());
            paramsJSON.put("huXing", getTextString(R.id.et_aeod_remarks));
            paramsJSON.put("xiaoquName", getTextString(R.id.tv_aeod_community_name));
            paramsJSON.put("cityId", cityId);
            paramsJSON.put("quId", quYuId);
            paramsJSON.put("shangquanId", shangQuanId);
            paramsJSON.put("xiaoquLat", lat);
            paramsJSON.put("xiaoquLng", lng);
            paramsJSON.put("buildingNo", getTextString(R.id.et_aeod_building_block));
            paramsJSON.put("danNo", getTextString(R.id.et_aeod_unit));
            paramsJSON.put("shiNo", getTextString(R.id.et_aeod_room));
            paramsJSON.put("houseZuMoney", getTextString(R.id.et_aeod_monthly));
            paramsJSON.put("houseYaMoney", getTextString(R.id.et_aeod_deposit));
            paramsJSON.put("houseShi", getTextString(R.id.tv_aeod_room_num));
            paramsJSON.put("houseTing", getTextString(R.id.tv_aeod_hall_num));
            paramsJSON.put("houseChu", getTextString(R.id.tv_aeod_kitchen_num));
            paramsJSON.put("houseWei", getTextString(R.id.tv_aeod_toilet_num));
            paramsJSON.put("houseTai", getTextString(R.id.tv_aeod_balcony_num));
            paramsJSON.put("houseArea", getTextString(R.id.et_aeod_proportion));
            paramsJSON.put("floorNo", getTextString(R.id.et_aeod_current_floor));
            paramsJSON.put("allFloorNo", getTextString(R.id.et_aeod_altogether_floor));
            // A null status tag shows a toast and returns from submit before any request is made.
            if (gTV(R.id.tv_aeod_state).getTag() == null) {
                Utils.showToast(this, "请选择状态");
                return;
            }
            paramsJSON.put("followStatus", gTV(R.id.tv_aeod_state).getTag());
            paramsJSON.put("houseRenterType", gTV(R.id.tv_aeod_owner_nature).getTag());  //业主性质
            paramsJSON.put("houseDecorationDegree", gTV(R.id.tv_aeod_renovation_degree).getTag());  //装修程度
            paramsJSON.put("houseLookType", gTV(R.id.tv_aeod_showings_mode).getTag());     //看房方式
            paramsJSON.put("houseSourceId", gTV(R.id.tv_aeod_house_source).getTag());  //房源类型
            paramsJSON.put("houseTerm", gTV(R.id.tv_aeod_min_lease_term).getTag());  //  最短租期
            paramsJSON.put("houseFukuanTypeId", gTV(R.id.tv_aeod_payment_method).getTag()); //付款方式
            paramsJSON.put("houseLeaseTypeId", gTV(R.id.tv_aeod_lease_type).getTag()); //租赁类型
            // Only the checkbox listener and the joint-rent branch of setData set this tag.
            paramsJSON.put("houseShareLease", gTV(R.id.tv_aeod_joint_rent).getTag()); //是否联合出租
            paramsJSON.put("houseDeliver", deliverTime);
            paramsJSON.put("jiaotong", getTextString(R.id.et_aeod_traffic_status));
            paramsJSON.put("sheshi", getTextString(R.id.et_aeod_facilities_status));
            paramsJSON.put("houseRemark", getTextString(R.id.et_aeod_housing_remarks));
            // The record id is sent only in edit mode and only when the record has one, so new
            // entries never carry an id.
            if (!"new".equals(isNew)) {
                if (bean != null) {
                    if (StringUtil.isNotEmpty(bean.getId())) {
                        paramsJSON.put("id", bean.getId());
                    }
                }
            }
            Log.e("TAG------", "提交资料URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the body to SAVE_OWNER_INFO. onSuccess dismisses the loading indicator with
        // Utils.cancelLoading before doing anything else.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "提交资料返回：" + s);
                try {
                    Utils.cancelLoading();
                    // New entries broadcast a refresh. An owner-nature tag that is null or "1"
                    // selects page 0, "2" selects page 1, and any other tag sends the broadcast
                    // with an empty bundle. Edits instead return result code 100 with Refresh set
                    // to "This" for the caller. Both paths then finish.
                    if ("new".equals(isNew)) {
                        Bundle bundle = new Bundle();
                        if (gTV(R.id.tv_aeod_owner_nature).getTag() == null) {
                            bundle.putSerializable(getString(R.string.fragment_switch_page),
                                    new FragmentSwitchPageBean().switchPage(0).refreshOne(0));
                        } else if ("1".equals(gTV(R.id.tv_aeod_owner_nature).getTag())) {
                            bundle.putSerializable(getString(R.string.fragment_switch_page),
                                    new FragmentSwitchPageBean().switchPage(0).refreshOne(0));
                        } else if ("2".equals(gTV(R.id.tv_aeod_owner_nature).getTag())) {
                            bundle.putSerializable(getString(R.string.fragment_switch_page),
                                    new FragmentSwitchPageBean().switchPage(1).refreshOne(1));
                        }
                        sendBroadcast(new Intent(getString(R.string.OwnerToRefreshReceiver)).putExtras(bundle));
                        Utils.showToast(EditOwnerDataActivity.this, "提交成功");
                        forBack();
                    } else {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("Refresh", "This");
                        setResult(100, resultIntent);
                        forBack();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑
    }
}
