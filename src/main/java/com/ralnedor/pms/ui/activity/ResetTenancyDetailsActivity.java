/*
 * Shows one tenancy-change application (checkout, sublet, renewal or room change) that is fetched
 * by its id. From it the user can delete the application, approve or reject it, open the tenant
 * contract or the house, or continue an approved checkout or renewal. initData reads id, type and
 * isShow from the intent extras and calls getListData. Its response fills afterRentBean, fills
 * type if it was empty, draws the header through setData and feeds the one-item adapter. The click
 * handlers read afterRentBean and type, and most actions check a permission code picked by type.
 * Approve, reject and delete post the id and close the screen on success, while the renewal path
 * loads the contract through getZkPactInfoData and opens the signing screen with a prefilled
 * PersonInfo.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.AfterRentBean;
import com.ralnedor.pms.bean.ElectricContractTemplateBean;
import com.ralnedor.pms.bean.FuZeRen;
import com.ralnedor.pms.bean.HeZuRen;
import com.ralnedor.pms.bean.MyCostBean;
import com.ralnedor.pms.bean.MyPrincipalBean;
import com.ralnedor.pms.bean.MySharerBean;
import com.ralnedor.pms.bean.PactInfo;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.ResetTenancyDetailsAdapter;
import com.ralnedor.pms.ui.widget.ResetTenancyDetailsDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the delete button, the process button and the address text through onClick.
 * The contract button in the title bar gets its own listener in initOnclickListenter.
 */
public class ResetTenancyDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvIrcHead;
    private TextView mTvIrcLogo;
    /**
     * 待审核1
     * 已通过2
     * 已驳回3
     * 已取消4
     */
    private LinearLayout mLlIrcState;
    private TextView mTvIrcName;
    private TextView mTvIrcPhone;
    private TextView mTvIrcSite;
    private TextView mTvIrcYytime;
    private RecyclerView mRvArcList;
    private TextView mTvArcDelete;
    private TextView mTvArcDispose;
    private String id;
    /**
     * Backs the RecyclerView adapter. getListData adds the loaded record at most once per
     * response, so on a single load the list holds zero or one item.
     */
    private List<AfterRentBean> mList = new ArrayList<>();
    private TextView mTvArcTime;
    private TextView mTvArcdId;
    private TextView mTvArcAddress;
    private TextView mTvArcResettime;
    private TextView mTvArcCause;
    private RelativeLayout mLlArcDclitem;
    private LinearLayout mLinearLayout;
    /**
     * 退租1
     * 转租2
     * 续租3
     * 换房4
     */
    private String type;
    /**
     * Created in initData after getListData has started the request. The response handler calls
     * setNewData on it, so it must be assigned by the time that response is handled.
     */
    private ResetTenancyDetailsAdapter resetTenancyDetailsAdapter;
    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy.
     */
    public static ResetTenancyDetailsActivity instance = null;

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points to this activity, so a newer instance that has
        // already replaced it keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    /**
     * The record loaded by getListData. It stays null until a successful response carries a
     * result, and the click handlers test it before reading getChengzuChange().
     */
    private AfterRentBean afterRentBean;
    /**
     * Taken from the intent extra isShow, defaulting to false. When true, the approve/reject
     * dialog opens as soon as the record has loaded, without a tap on the process button.
     */
    private boolean isShow;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // Published here so other screens can reach this activity through the static field until
        // onDestroy clears it.
        instance = this;
        View view =View.inflate(mContext,R.layout.activity_reset_tenancy_details,null);
        // The inflated layout is attached to the parent before the findViewById calls below, which
        // look up views inside that layout.
        addViewToParentLayout(view);
        mIvIrcHead =  findViewById(R.id.iv_irc_head);
        mTvIrcLogo =  findViewById(R.id.tv_irc_logo);
        mLlIrcState =  findViewById(R.id.ll_irc_state);
        mTvIrcName =  findViewById(R.id.tv_irc_name);
        mTvIrcPhone =  findViewById(R.id.tv_irc_phone);
        mTvIrcSite =  findViewById(R.id.tv_irc_site);
        mTvIrcYytime =  findViewById(R.id.tv_irc_yytime);
        mRvArcList =  findViewById(R.id.rv_arc_list);
        mTvArcDelete =  findViewById(R.id.tv_arc_delete);
        mTvArcDispose =  findViewById(R.id.tv_arc_dispose);
        mTvArcTime =  findViewById(R.id.tv_arc_time);
        mTvArcdId =  findViewById(R.id.tv_arcd_id);
        mTvArcAddress =  findViewById(R.id.tv_arc_address);
        mTvArcResettime =  findViewById(R.id.tv_arc_resettime);
        mTvArcCause =  findViewById(R.id.tv_arc_cause);
        mLlArcDclitem =  findViewById(R.id.ll_arc_dclitem);
        mLinearLayout =  findViewById(R.id.linearLayout);
    }

    @Override
    protected void initTitleBar() {

        // Passes the status-bar placeholder view from the layout to the base class.
        addStatusBar(findViewById(R.id.v_tfour_status_bar));

        tv_tfour_name.setText("申请详情");
        // mTv is the title-bar action that opens the tenant contract. Its listener is set in
        // initOnclickListenter.
        mTv.setText("查看租客合同");
    }

    @Override
    protected void initData() {
        // The extras are read without a null test, so the starting intent must carry a bundle,
        // with id at least. type may be absent, because getListData fills it from the loaded
        // record.
        Bundle b = getIntent().getExtras();
        id=b.getString("id");
        type = b.getString("type");
        isShow=b.getBoolean("isShow",false);
        // Starts the request before the layout manager and adapter are set up. The response
        // handler touches the adapter, which the next lines create.
        getListData();

        mRvArcList.setLayoutManager(new LinearLayoutManager(this));
        resetTenancyDetailsAdapter = new ResetTenancyDetailsAdapter(R.layout.item_tenancy_details, mList);
        mRvArcList.setAdapter(resetTenancyDetailsAdapter);

    }

    @Override
    protected void initOnclickListenter() {
        mTvArcDelete.setOnClickListener(this);
        mTvArcDispose.setOnClickListener(this);
        mTvIrcSite.setOnClickListener(this);
        // Opens the tenant contract only once the record is loaded. The permission code depends on
        // type, for example type "2" checks fq_zh_zy_zz_ck and type "4" checks fq_zh_zy_hf_ck. Any
        // other type does nothing.
        mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LookContract reads the lease id from afterRentBean, so a tap before the load
                // completes is ignored.
                if (afterRentBean == null) {
                    return;
                }
                if (type.equals("1")) {//退租
                    if (Utils.havePermissions(ResetTenancyDetailsActivity.this, true, "fq_zh_zy_tz_ck") == true) {
                        LookContract();
                    }
                } else if (type.equals("2")) {//转租
                    if (Utils.havePermissions(ResetTenancyDetailsActivity.this, true, "fq_zh_zy_zz_ck") == true) {
                        LookContract();
                    }
                } else if (type.equals("3")) {
                    if (Utils.havePermissions(ResetTenancyDetailsActivity.this, true, "fq_zh_zy_xz_ck") == true) {
                        LookContract();
                    }
                } else if (type.equals("4")) {
                    if (Utils.havePermissions(ResetTenancyDetailsActivity.this, true, "fq_zh_zy_hf_ck") == true) {//换房
                        LookContract();
                    }
                }
            }
        });
    }
    /**
     * Opens TenantContractDetailsActivity with openEntry "0" and pactId set to the lease id
     * (chengzuId) of the loaded change record. The caller must have checked that afterRentBean is
     * not null.
     */
    private void LookContract(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("openEntry", "0");
        bundle.putSerializable("pactId", afterRentBean.getChengzuChange().getChengzuId() );
        startActivity(new Intent(this, TenantContractDetailsActivity.class).putExtras(bundle));
    }
    /**
     * Shows the shared ResetTenancyDetailsDialog for the current type. Its onData callback carries
     * the reason text into the approve request, and onNoData carries it into the reject request.
     */
    private void showDialog() {
        ResetTenancyDetailsDialog.getInstance().showDialog(this, type, new ResetTenancyDetailsDialog.OnResetTypeData() {
            @Override
            public void onData(String data) {
                processTenancyPass(data);//通过
            }

            @Override
            public void onNoData(String data) {
                processTenancyBH(data);//驳回
            }
        });
    }

    /**
     * Approves the application. The endpoint is chosen by type and the body carries the
     * application id plus the reason typed in the dialog.
     */
    private void processTenancyPass(String useResult) {
        String url = null;

        // Each change type has its own approve endpoint: "1" checkout, "2" sublet, "3" renewal,
        // "4" room change.
        if (type.equals("1")) //退租
            url = NetUrl.TZ_ZYBGDATA_OK;
        else if (type.equals("2")) //转租
            url = NetUrl.ZZ_ZYBGDATA_OK;
        else if (type.equals("3")) //续租
            url = NetUrl.XZ_ZYBGDATA_OK;
        else if (type.equals("4")) //换房
            url = NetUrl.HF_ZYBGDATA_OK;

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("id", id);
            paramsJSON.put("handleReason", useResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fourth argument is false here, whereas getListData and getZkPactInfoData pass true.
        AbHttpManager.getInstance().post(this, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                Utils.showToast(ResetTenancyDetailsActivity.this, "已通过");
                // Asks the list screen, if it is still alive, to reload its list so the approved
                // item shows its new status after this screen closes.
                if (ResetTenancyActivity.instance!=null){
                    ResetTenancyActivity.instance.getList();
                }
                // Closes the details screen only after the server has answered. On failure the
                // user stays here and can retry.
                finish();
            }

            @Override
            public void onFailure() {
                // The network-error toast leaves the screen and its state unchanged.
                Utils.showToast(ResetTenancyDetailsActivity.this, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });

    }

    /**
     * Rejects the application. Unlike approval, one endpoint serves all four change types, and
     * only the id and the reason are sent.
     */
    private void processTenancyBH(String useResult) {
        String url=NetUrl.BH_ZYBGDATA;

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("id", id);
            paramsJSON.put("handleReason", useResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(this, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                Utils.showToast(ResetTenancyDetailsActivity.this, "驳回成功");
                // Same refresh of the list screen as after approval, so the rejected item is shown
                // with its new status.
                if (ResetTenancyActivity.instance!=null){
                    ResetTenancyActivity.instance.getList();
                }
                finish();
            }

            @Override
            public void onFailure() {
                Utils.showToast(ResetTenancyDetailsActivity.this, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });

    }
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    /**
     * Loads the change record for id and drives the rest of the screen from it. On a valid
     * response it stores afterRentBean, fills type if empty, draws the header, fills the list and
     * may open the dialog.
     */
    private void getListData() {
        String url=NetUrl.GET_ZYBGDATA;

        JSONObject paramsJSON=new JSONObject();
        try {
            paramsJSON.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fourth argument is true here.
        AbHttpManager.getInstance().post(this,url,paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------加载成功初始化","获取列表返回："+s);
                // Only responses accepted by Utils.getResultCode are parsed. Otherwise nothing on
                // screen changes and the adapter is not updated.
                if (Utils.getResultCode(ResetTenancyDetailsActivity.this, s)) {
                    // fastjson parses the body into ResultObj<AfterRentBean>, with the generic
                    // type taken from a Gson TypeToken so that the nested result is typed.
                    ResultObj<AfterRentBean> ownerPact = JSON.parseObject(s.toString(), new TypeToken<ResultObj<AfterRentBean>>() {
                    }.getType());
                    afterRentBean = ownerPact.getResult();
                    if (afterRentBean!=null) {
                        // Fills type from the record when the caller gave none. For example,
                        // changeType 3 becomes "3". It must be set before setData and showDialog,
                        // which both read type.
                        if(!StringUtil.isNotEmpty(type)) {
                            type = afterRentBean.getChengzuChange().getChangeType() + "";
                        }
                        // setData must run after afterRentBean is assigned, because for approved
                        // records it reads the field rather than its argument.
                        setData(afterRentBean);
                        mList.add(afterRentBean);
                        // Opens the processing dialog straight away when the caller asked for it,
                        // using the type fixed just above.
                        if (isShow) {//直接显示审核弹框
                            showDialog();
                        }
                    }
                    // Runs even when the result was null, in which case the adapter is given the
                    // list unchanged.
                    resetTenancyDetailsAdapter.setNewData(mList);
                }
            }

            @Override
            public void onFailure() {
                // A failed load leaves every view at its layout default and afterRentBean null, so
                // the handlers that test afterRentBean do nothing.
                Utils.showToast(ResetTenancyDetailsActivity.this,"亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One bundle is shared by the cases below, and each case fills only the keys it needs.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_irc_site://房源详情
                // Opens the house details for the record's houseId. No permission is checked for
                // this action.
                if (afterRentBean != null) {
                    bundle.putSerializable("id", afterRentBean.getChengzuChange().getHouseId());
                    startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle));
                }
                break;
            case R.id.tv_arc_delete:
                // The permission checks run only when StringUtil.isNotEmpty(type) returns true. This
                // is the same test setData uses before showing a value.
                if (StringUtil.isNotEmpty(type)) {
                    // Delete permission follows type: "1" checks fq_zh_zy_tz_sc, "2"
                    // fq_zh_zy_zz_sc, "3" fq_zh_zy_xz_sc and "4" fq_zh_zy_hf_sc.
                    if (type.equals("1")) { //退租
                        if (Utils.havePermissions(mContext, true, "fq_zh_zy_tz_sc") == true)
                            deleteData();
                    } else if (type.equals("2")) {  //转租
                        if (Utils.havePermissions(mContext, true, "fq_zh_zy_zz_sc") == true)
                            deleteData();
                    } else if (type.equals("3")) { //续租
                        if (Utils.havePermissions(mContext, true, "fq_zh_zy_xz_sc") == true)
                            deleteData();
                    } else if (type.equals("4")) {//换房
                        if (Utils.havePermissions(mContext, true, "fq_zh_zy_hf_sc") == true)
                            deleteData();
                    }
                }
                break;
            case R.id.tv_arc_dispose:
                if (afterRentBean != null && StringUtil.isNotEmpty(type)) {
                    // Status 2 means approved. Then the button starts the follow-up step (checkout
                    // or renewal) instead of opening the approve/reject dialog.
                    if (afterRentBean.getChengzuChange().getChangeStatus() ==2){//判断是否是已通过
                        // An approved checkout opens HousingOutRentActivity with the lease id,
                        // house id and parent house id taken from the record.
                        if (type.equals("1")) { //退租时显示预退客屏(通过)
                            if (Utils.havePermissions(mContext, true, "fq_zh_zy_tz_tz") == true) {
                                bundle.putString("ChengZuId", afterRentBean.getChengzuChange().getChengzuId());//预退客屏用到的租约ID
                                bundle.putString("houseId", afterRentBean.getChengzuChange().getHouseId());
                                bundle.putString("parentHouseId", afterRentBean.getChengzuChange().getParentHouseId());
                                mContext.startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
                            }
                        } else if (type.equals("3")) { //续租，通过后的操作
                            // An approved renewal continues only when the lease status is "1".
                            // setData hides this button in the other cases, for example when
                            // chengzuStatus is "0".
                            if (afterRentBean.getChengzuChange().getChengzuStatus().equals("1")) {//判断是否为存在的租约
                                if (Utils.havePermissions(mContext, true, "fq_zh_zy_xz_xz") == true) {
                                    // Passes "1" as isHoser, which makes getZkPactInfoData take
                                    // the renewal path: the house's available date becomes the
                                    // start date and the booking check runs.
                                    getZkPactInfoData(afterRentBean.getChengzuChange().getChengzuId(), "1");
                                }
                            }
                        }
                    }else {
                        // Reached for any status other than 2. setData hides the button for
                        // statuses 3 and 4, so a tap here normally comes from a pending
                        // application (status 1). The dialog opens only if the type-specific
                        // processing permission is granted.
                        if (type.equals("1")) {
                            if (Utils.havePermissions(mContext, true, "fq_zh_zy_tz_cl") == true) {
                                showDialog();
                            }
                        } else if (type.equals("2")) {
                            if (Utils.havePermissions(mContext, true, "fq_zh_zy_zz_cl") == true) {
                                showDialog();
                            }
                        } else if (type.equals("3")) {
                            if (Utils.havePermissions(mContext, true, "fq_zh_zy_xz_cl") == true) {
                                showDialog();
                            }
                        } else if (type.equals("4")) {
                            if (Utils.havePermissions(mContext, true, "fq_zh_zy_hf_cl") == true) {
                                showDialog();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the application by id. It does not refresh the list screen through its static
     * handle; it returns a result to whoever started this activity.
     */
    private void deleteData() {
        String url=NetUrl.DELETE_ZYBGDATA;

        JSONObject paramsJSON=new JSONObject();
        try {
            paramsJSON.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(this,url,paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Utils.showToast(ResetTenancyDetailsActivity.this,"删除成功");
                // Result code 101 with the extra "Intent" set to "刷新" tells a caller that started
                // this screen for a result that it should refresh.
                setResult(101,new Intent().putExtra("Intent","刷新"));
                finish();
            }

            @Override
            public void onFailure() {
                Utils.showToast(ResetTenancyDetailsActivity.this,"亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }






    /**
     * Fills the header and detail texts from the change record. The first switch sets the status
     * label, its background and which buttons stay visible. The last switch sets the icon and the
     * type-specific date and reason lines.
     */
    public void setData(AfterRentBean data) {
        AfterRentBean.ChengzuChangeBean chengzuChange = data.getChengzuChange();
        // Statuses outside 1 to 4 match no case, leaving the label, background and buttons as the
        // layout defines them.
        switch (chengzuChange.getChangeStatus()){
            case 1://待审核（显示通过、驳回）
                mTvIrcLogo.setText("待处理");
                mLlIrcState.setBackground(getResources().getDrawable(R.drawable.background_round_leftcorners_blue));
                // Pending applications cannot be deleted from this screen, so only the process
                // button stays visible.
                mTvArcDelete.setVisibility(View.GONE);//删除隐藏
                break;
            case 2://已通过
                mTvIrcLogo.setText("已通过");
                mLlIrcState.setBackground(getResources().getDrawable(R.drawable.background_round_leftcorners_green3));
                // For approved records the process button is renamed to the follow-up action: "退租"
                // for checkout and "续租" for renewal.
                if (type.equals("1")){
                    mTvArcDispose.setText("退租");//按钮按接口显示文字
                }else if (type.equals("3")){
                    mTvArcDispose.setText("续租");//按钮按接口显示文字
                }
                // The follow-up button is hidden for approved sublets and room changes, and also
                // whenever the lease status is not "1". For example, an approved renewal whose
                // chengzuStatus is "2" shows no button. This reads the afterRentBean field, so the
                // field must be set before setData is called.
                if (type.equals("2")||type.equals("4")||!afterRentBean.getChengzuChange().getChengzuStatus().equals("1")){
                    mTvArcDispose.setVisibility(View.GONE);//处理隐藏
                }
                break;
            case 3://已驳回
                mTvIrcLogo.setText("已驳回");
                mLlIrcState.setBackground(getResources().getDrawable(R.drawable.background_round_leftcorners_red2));
                mTvArcDispose.setVisibility(View.GONE);
                break;
            case 4://已取消
                mTvIrcLogo.setText("已取消");
                mLlIrcState.setBackground(getResources().getDrawable(R.drawable.background_round_leftcorners_gray2));
                mTvArcDispose.setVisibility(View.GONE);
                break;
        }
        // The field value is shown when StringUtil.isNotEmpty returns true; otherwise "暂无" is shown.
        // The same pattern repeats for each field below.
        if (StringUtil.isNotEmpty(chengzuChange.getZukeName())){
            mTvIrcName.setText(chengzuChange.getZukeName());
        }else {
            mTvIrcName.setText("暂无");
        }
        if (StringUtil.isNotEmpty(chengzuChange.getZukePhone())){
            mTvIrcPhone.setText(chengzuChange.getZukePhone());
        }else {
            mTvIrcPhone.setText("暂无");
        }
        if (StringUtil.isNotEmpty(chengzuChange.getHouseAddress())){
            mTvIrcSite.setText(chengzuChange.getHouseAddress());
        }else {
            mTvIrcSite.setText("暂无");
        }
        // Both lease dates must be present. If either is missing, the whole period shows the
        // placeholder.
        if (StringUtil.isNotEmpty(chengzuChange.getChengzuStartDate())&&StringUtil.isNotEmpty(chengzuChange.getChengzuEndDate())){
            mTvIrcYytime.setText("租客合同租期：" + chengzuChange.getChengzuStartDate() + " 至 " + chengzuChange.getChengzuEndDate());
        }else {
            mTvIrcYytime.setText("租客合同租期：暂无");
        }
        if (StringUtil.isNotEmpty(chengzuChange.getChangeApplyDate())){
            mTvArcTime.setText("申请 "+ chengzuChange.getChangeApplyDate());
        }else {
            mTvArcTime.setText("申请 暂无");
        }
        if (StringUtil.isNotEmpty(chengzuChange.getHouseNo())){
            mTvArcdId.setText("房源编号：" + chengzuChange.getHouseNo());//ID号
        }else {
            mTvArcdId.setText("房源编号：暂无");//ID号
        }

        if (StringUtil.isNotEmpty(chengzuChange.getQianyueStartDate())&&StringUtil.isNotEmpty(chengzuChange.getQianyueEndDate())){
            // Same two-date rule for the owner-contract period. Its separator has no spaces,
            // unlike the tenant-contract line above.
            mTvArcAddress.setText("业主合同租期：" + chengzuChange.getQianyueStartDate() + "至" + chengzuChange.getQianyueEndDate());
        }else {
            mTvArcAddress.setText("业主合同租期：暂无");///业主合同租期
        }

        // A switch on a String throws NullPointerException when type is null, which is why
        // getListData fills type from the record before calling setData. Types other than "1" to
        // "4" leave the icon and both lines unchanged.
        switch (type){
            case "1"://退租
                mIvIrcHead.setImageDrawable(getResources().getDrawable(R.drawable.tuizu));
                if (StringUtil.isNotEmpty(chengzuChange.getChangeDate())){
                    mTvArcResettime.setText("退租日期："+ chengzuChange.getChangeDate());
                }else {
                    mTvArcResettime.setText("退租日期：暂无");
                }
                if (StringUtil.isNotEmpty(chengzuChange.getChangeReason())){
                    mTvArcCause.setText("退租原因：" + chengzuChange.getChangeReason());
                }else {
                    mTvArcCause.setText("退租原因：暂无");
                }
                break;
            case "2"://转租
                mIvIrcHead.setImageDrawable(getResources().getDrawable(R.drawable.zhuanzu));
                if (StringUtil.isNotEmpty(chengzuChange.getChangeDate())){
                    mTvArcResettime.setText("开始转租日期：" + chengzuChange.getChangeDate());
                }else {
                    mTvArcResettime.setText("开始转租日期：暂无");
                }
                if (StringUtil.isNotEmpty(chengzuChange.getChangeReason())){
                    mTvArcCause.setText("转租原因：" + chengzuChange.getChangeReason());
                }else {
                    mTvArcCause.setText("转租原因：暂无");
                }
                break;
            case "3"://续租
                mIvIrcHead.setImageDrawable(getResources().getDrawable(R.drawable.xuzu));
                // Maps the renewal length code: "0" shows half a year, "1" one year and "2" two
                // years. Any other non-empty code leaves the text as it was.
                if (StringUtil.isNotEmpty(chengzuChange.getXuzuTime())){
                    if (chengzuChange.getXuzuTime().equals("0")){
                        mTvArcResettime.setText("续租时长：半年");
                    }else if (chengzuChange.getXuzuTime().equals("1")){
                        mTvArcResettime.setText("续租时长：一年");
                    }else if (chengzuChange.getXuzuTime().equals("2")){
                        mTvArcResettime.setText("续租时长：两年");
                    }
                }else {
                    mTvArcResettime.setText("续租时长：暂无");
                }
                if (StringUtil.isNotEmpty(chengzuChange.getChangeReason())){
                    mTvArcCause.setText("续租备注：" + chengzuChange.getChangeReason());
                }else {
                    mTvArcCause.setText("续租备注：暂无");
                }
                break;
            case "4"://换房
                mIvIrcHead.setImageDrawable(getResources().getDrawable(R.drawable.huanfang));
                if (StringUtil.isNotEmpty(chengzuChange.getChangeDate())){
                    mTvArcResettime.setText("换房开始日期：" + chengzuChange.getChangeDate());
                }else {
                    mTvArcResettime.setText("换房开始日期：暂无");
                }
                if (StringUtil.isNotEmpty(chengzuChange.getChangeReason())){
                    mTvArcCause.setText("换房原因：" + chengzuChange.getChangeReason());
                }else {
                    mTvArcCause.setText("换房原因：暂无");
                }
                break;
        }
    }

    /**
     * 获取租客合同信息并跳转签约页
     * @param id 租约ID
     * @param isHoser 传给签约页的合同类型标识
     */
    private void getZkPactInfoData(String id,final String isHoser) {
        // Fetches the full tenant contract for a lease id, with flags asking for the responsible
        // staff, co-tenants, tenant and house. It then builds a PersonInfo and bundle and opens
        // TenantSigningActivity.
        String url = NetUrl.GET_CONTRACT_INFO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", id);
        paramsJSON.put("isApp",1);
        paramsJSON.put("isGetFuzeren",1);
        paramsJSON.put("isGetHeZuRen",1);
        paramsJSON.put("isGetChengZuRen",1);
        paramsJSON.put("isGetHouse",1);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultObj<PactInfo> tResultObj =JSON.parseObject(s.toString(), new TypeToken<ResultObj<PactInfo>>() {}.getType());
                    // A response without a result does nothing, and the signing screen is not
                    // opened.
                    if (tResultObj.getResult()!=null){
                        PactInfo pactInfo = tResultObj.getResult();
                        Bundle bundle = new Bundle();
                        PersonInfo personInfo = new PersonInfo();
                        // isElectron "1" marks the contract type true and "2" marks it false. Any
                        // other value, or an empty one, leaves PersonInfo at its default.
                        if (StringUtil.isNotEmpty(pactInfo.getIsElectron())){
                            if ("1".equals(pactInfo.getIsElectron())){
                                personInfo.setHTtype(true);
                            }else if ("2".equals(pactInfo.getIsElectron())){
                                personInfo.setHTtype(false);
                            }
                        }
                        // Copies only the template name and id into a new template bean, and each
                        // is copied only when non-empty.
                        if (pactInfo.getTemplate()!=null){
                            ElectricContractTemplateBean templateBean = new ElectricContractTemplateBean();
                            if (StringUtil.isNotEmpty(pactInfo.getTemplate().getContractTemplateName())){
                                templateBean.setContractTemplateName(pactInfo.getTemplate().getContractTemplateName());
                            }
                            if (StringUtil.isNotEmpty(pactInfo.getTemplate().getId())){
                                templateBean.setId(pactInfo.getTemplate().getId());
                            }
                            personInfo.setTemplate(templateBean);
                        }
                        if (StringUtil.isNotEmpty(pactInfo.getZukeName())){
                            bundle.putString("zuKeName", pactInfo.getZukeName());
                            personInfo.setName(pactInfo.getZukeName());
                        }
                        if (StringUtil.isNotEmpty(pactInfo.getRealPhone())){
                            bundle.putString("zuKePhone", pactInfo.getRealPhone());
                            personInfo.setPhone(pactInfo.getRealPhone());
                        }

                        // Certificate type "1" takes the number from getRealShenfenzheng; every
                        // other type falls back to getZukeSfz. Nothing is copied when the type
                        // itself is empty.
                        if (StringUtil.isNotEmpty(pactInfo.getCertificateType())){
                            bundle.putString("zuKesfType", pactInfo.getCertificateType());
                            if ("1".equals(pactInfo.getCertificateType())){//1为身份证
                                if (StringUtil.isNotEmpty(pactInfo.getRealShenfenzheng())){
                                    personInfo.setSfzNo(pactInfo.getRealShenfenzheng());
                                }
                            }else {
                                if (StringUtil.isNotEmpty(pactInfo.getZukeSfz())){
                                    personInfo.setSfzNo(pactInfo.getZukeSfz());
                                }
                            }
                        }

                        //租约ID
                        if (pactInfo.getHouse()!=null){
                            // The lease id for PersonInfo comes from the house's lease object, not
                            // from the id argument, so it is left unset when the house or its
                            // lease is missing.
                            if (pactInfo.getHouse().getChengzu()!=null){
                                if (StringUtil.isNotEmpty(pactInfo.getHouse().getChengzu().getId())){
                                    personInfo.setChengZuId(pactInfo.getHouse().getChengzu().getId());
                                }
                            }
                        }
                        //性别
                        if (pactInfo.getHouseUser()!=null){
                            if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getGender())){
                                personInfo.setGender(pactInfo.getHouseUser().getGender());
                            }
                        }

                        //合同编号
                        if (pactInfo.getHouse()!=null&&pactInfo.getHouse().getHetongNo()!=null){
                            // The contract number falls back to an empty string, so the signing
                            // screen always receives a non-null value.
                            personInfo.setHeTongNum(pactInfo.getHouse().getHetongNo());
                        }else {
                            personInfo.setHeTongNum("");
                        }

                        //房源ID
                        if (pactInfo.getHouse()!=null){
                            if (pactInfo.getHouse().getId()!=null){
                                personInfo.setHouseId(pactInfo.getHouse().getId());
                            }
                        }

                        //父房源ID
                        if (pactInfo.getHouse()!=null){
                            if (pactInfo.getHouse().getParentId()!=null){
                                personInfo.setParentId(pactInfo.getHouse().getParentId());
                            }
                        }

                        // isHoser "0" or "2" copies the whole original contract: tenant details,
                        // co-tenants, photos, dates, rent, deposit, payment, advance terms, fees,
                        // staff and department. This screen calls the method only with "1", which
                        // takes the branch further down.
                        if ("0".equals(isHoser)||"2".equals(isHoser)) {//带入原合同的完整信息
                            if (pactInfo.getHouseUser()!=null){
                                //租客信息
                                if (pactInfo.getHouseUser()!=null){
                                    if (pactInfo.getHouseUser().getChannelSource()!=null){ //渠道
                                        personInfo.setChannelSource(pactInfo.getHouseUser().getChannelSource());
                                    }
                                    if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getEmergencyPeo())){ //紧急联系人
                                        personInfo.setEmergencyPeo(pactInfo.getHouseUser().getEmergencyPeo());
                                    }
                                    if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getEmergencyPeoPhone())){ //紧急联系人电话
                                        personInfo.setEmergencyPeoPhone(pactInfo.getHouseUser().getEmergencyPeoPhone());
                                    }
                                    if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getCardNo())){ // 卡号
                                        personInfo.setCardNo(pactInfo.getHouseUser().getCardNo());
                                    }
                                    if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getCardType())){ //类型
                                        personInfo.setCardType(pactInfo.getHouseUser().getCardType());
                                    }
                                    if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getCardTypeZhihang())){
                                        personInfo.setCardTypeZhihang(pactInfo.getHouseUser().getCardTypeZhihang());
                                    }
                                    if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getHomeAddress())){ //住址
                                        personInfo.setHomeAddress(pactInfo.getHouseUser().getHomeAddress());
                                    }
                                    if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getEmail())){ //邮箱
                                        personInfo.setEmail(pactInfo.getHouseUser().getEmail());
                                    }
                                }
                            }
                            //合租人
                            if (pactInfo.getHeZuRenList()!=null&&pactInfo.getHeZuRenList().size()>0){
                                List<MySharerBean> hzrList = new ArrayList<>();
                                // Each co-tenant becomes a MySharerBean. Name, phone and id number
                                // are stored twice, once under the plain setter and once under the
                                // Z_Sharer_ setter, and only when non-empty.
                                for (HeZuRen heZuRen : pactInfo.getHeZuRenList()) {
                                    MySharerBean mySharerBean = new MySharerBean();
                                    if (StringUtil.isNotEmpty(heZuRen.getNickname())){//姓名
                                        mySharerBean.setNickname(heZuRen.getNickname());
                                        mySharerBean.setZ_Sharer_Name(heZuRen.getNickname());
                                    }
                                    if (StringUtil.isNotEmpty(heZuRen.getGender())){
                                        mySharerBean.setGender(heZuRen.getGender());//性别
                                        // Gender "0" is shown as female and "1" as male. Other
                                        // codes keep the raw gender but no display label.
                                        if ("0".equals(heZuRen.getGender())){
                                            mySharerBean.setZ_Sharer_Sex("女");
                                        }else if ("1".equals(heZuRen.getGender())){
                                            mySharerBean.setZ_Sharer_Sex("男");
                                        }
                                    }
                                    if (StringUtil.isNotEmpty(heZuRen.getPhone())){//手机号码
                                        mySharerBean.setPhone(heZuRen.getPhone());
                                        mySharerBean.setZ_Sharer_PhoneNumber(heZuRen.getPhone());
                                    }
                                    if (StringUtil.isNotEmpty(heZuRen.getSfzNo())){//身份证号
                                        mySharerBean.setSfzNo(heZuRen.getSfzNo());
                                        mySharerBean.setZ_Sharer_IdCard(heZuRen.getSfzNo());
                                    }
                                    if (heZuRen.getPicList()!=null){
                                        if (heZuRen.getPicList().size()>0){
                                            mySharerBean.setPicList(heZuRen.getPicList());
                                        }
                                    }
                                    hzrList.add(mySharerBean);
                                }
                                //合租人信息
                                personInfo.setHzrList(hzrList);
                            }
                            //照片信息
                            if (pactInfo.getPicList()!=null&&pactInfo.getPicList().size()>0){
                                personInfo.setPicList(pactInfo.getPicList());
                            }


                            //合同编号
                            if (StringUtil.isNotEmpty(pactInfo.getNo())){
                                personInfo.setHeTongNo(pactInfo.getNo());
                            }

                            //成交人类型
                            if (pactInfo.getChengjiaoType()!=null){
                                if (StringUtil.isNotEmpty(pactInfo.getChengjiaoType().getKey())){
                                    personInfo.setChengjiaoName(pactInfo.getChengjiaoType().getKey());
                                }
                                if (StringUtil.isNotEmpty(pactInfo.getChengjiaoType().getId())){
                                    personInfo.setChengjiaoId(pactInfo.getChengjiaoType().getId());
                                }
                            }
                            //合同开始日期
                            if (StringUtil.isNotEmpty(pactInfo.getStartTime())){
                                bundle.putString("StartTime", pactInfo.getStartTime());
                                personInfo.setStartTime(pactInfo.getStartTime());
                            }
                            //合同结束日期
                            if (StringUtil.isNotEmpty(pactInfo.getEndTime())){
                                personInfo.setEndTime(pactInfo.getEndTime());
                            }
                            //签约租金
                            if (StringUtil.isNotEmpty(pactInfo.getJiage())){
                                personInfo.setRent(pactInfo.getJiage());
                            }
                            //押金金额
                            if (StringUtil.isNotEmpty(pactInfo.getYaJin())){
                                personInfo.setPledge(pactInfo.getYaJin());
                            }
                            //支付方式
                            if (pactInfo.getZhifuType() != null && StringUtil.isNotEmpty(pactInfo.getZhifuType().getKey())&&StringUtil.isNotEmpty(pactInfo.getZhifuType().getId())){
                                personInfo.setPayWay(pactInfo.getZhifuType().getKey());
                                personInfo.setPayId(pactInfo.getZhifuType().getId());

                            }
                            //提前类型，缺省为0
                            if (StringUtil.isNotEmpty(pactInfo.getTiqianType())){
                                // The advance type keeps "0" or "1" as given and defaults to "0"
                                // when empty. A non-empty value other than these two leaves it
                                // unset.
                                if ("0".equals(pactInfo.getTiqianType())){
                                    personInfo.setTiqianType("0");
                                }else if ("1".equals(pactInfo.getTiqianType())){
                                    personInfo.setTiqianType("1");
                                }
                            }else {
                                personInfo.setTiqianType("0");
                            }

                            //天数
                            if (StringUtil.isNotEmpty(pactInfo.getTiqianDays())){
                                personInfo.setTiqianDays(pactInfo.getTiqianDays());
                            }
                            if (StringUtil.isNotEmpty(pactInfo.getTime())){
                                personInfo.setTime(pactInfo.getTime());
                            }

                            if (StringUtil.isNotEmpty(pactInfo.getIsYbj())){
                                personInfo.setIsYbj(pactInfo.getIsYbj());
                            }
                            //备注
                            if (StringUtil.isNotEmpty(pactInfo.getBuchongRemark())){
                                personInfo.setBuchongRemark(pactInfo.getBuchongRemark());
                            }
                            //其他费用
                            if (StringUtil.isNotEmpty(pactInfo.getOtherFeeData())){
                                // otherFeeData holds a JSON array string, which is parsed into
                                // MyCostBean items. A malformed string throws, and the catch below
                                // then shows the load-failure toast.
                                List<MyCostBean> otherCostList = JSONObject.parseArray(pactInfo.getOtherFeeData(),MyCostBean.class);
                                personInfo.setOtherFeeData(otherCostList);
                            }


                            //合同负责人
                            if (pactInfo.getFzrList()!=null&&pactInfo.getFzrList().size()>0){
                                List<MyPrincipalBean> fzrList = new ArrayList<>();
                                // Each responsible person becomes a MyPrincipalBean with a role
                                // label picked by type: 0 签约人, 1 文秘, 2 呼叫中心文秘, 3 管家, 5 业务员. Type 4
                                // and any other code get no label.
                                for (FuZeRen fuZeRen:pactInfo.getFzrList()){
                                    MyPrincipalBean myPrincipalBean = new MyPrincipalBean();
                                    if (StringUtil.isNotEmpty(fuZeRen.getUserid())){//UserId
                                        myPrincipalBean.setUserid(fuZeRen.getUserid());
                                    }
                                    if (StringUtil.isNotEmpty(fuZeRen.getUserName())){//用户名称
                                        myPrincipalBean.setT_fzr_name(fuZeRen.getUserName());
                                    }
                                    if (StringUtil.isNotEmpty(fuZeRen.getType())){//角色
                                        myPrincipalBean.setType(fuZeRen.getType());
                                        if ("0".equals(fuZeRen.getType())){
                                            myPrincipalBean.setT_fzr_position("签约人");
                                        }else if ("1".equals(fuZeRen.getType())){
                                            myPrincipalBean.setT_fzr_position("文秘");
                                        }else if ("2".equals(fuZeRen.getType())){
                                            myPrincipalBean.setT_fzr_position("呼叫中心文秘");
                                        }else if ("3".equals(fuZeRen.getType())){
                                            myPrincipalBean.setT_fzr_position("管家");
                                        }else if ("5".equals(fuZeRen.getType())){
                                            myPrincipalBean.setT_fzr_position("业务员");
                                        }
                                    }
                                    // jjrUserid is always set to an empty string rather than left
                                    // null.
                                    myPrincipalBean.setJjrUserid("");
                                    fzrList.add(myPrincipalBean);
                                }
                                //合同负责信息
                                personInfo.setFzrList(fzrList);
                            }
                            //成交人所在部门
                            if (pactInfo.getChengjiaorenBumenId()!=null){

                                if (StringUtil.isNotEmpty(pactInfo.getChengjiaorenBumenId().getName())){
                                    personInfo.setBuMenName(pactInfo.getChengjiaorenBumenId().getName());
                                }
                                if (StringUtil.isNotEmpty(pactInfo.getChengjiaorenBumenId().getId())){
                                    personInfo.setBuMenId(pactInfo.getChengjiaorenBumenId().getId());
                                }
                            }
                        } else if ("1".equals(isHoser) && pactInfo.getHouse() != null
                                && StringUtil.isNotEmpty(pactInfo.getHouse().getKezuTime())) {
                            //可租时间作为开始日期
                            bundle.putString("StartTime", pactInfo.getHouse().getKezuTime());
                            // For renewal (isHoser "1"), the house's available date becomes the
                            // new contract's start date, both in the bundle and in PersonInfo.
                            // This happens only when the house and that date are present.
                            personInfo.setStartTime(pactInfo.getHouse().getKezuTime());
                        }
                        // Marks this PersonInfo with "2" and records which isHoser mode built it.
                        // The same isHoser value also goes into the bundle together with the
                        // contract id.
                        personInfo.setXinQianAndXuQian("2");
                        personInfo.setIsHoser(isHoser);
                        bundle.putString("isHoser", isHoser);
                        bundle.putString("pacId",pactInfo.getId());
                        bundle.putSerializable("PersonInfo", personInfo);
                        //isHoser为1时判断房间是否已被预定
                        if ("1".equals(isHoser)&&pactInfo.getHouse()!=null){
                            // For renewal, a house with booking status "1" blocks navigation and
                            // only shows a toast. An empty status or any other value goes on to
                            // the signing screen.
                            if (StringUtil.isNotEmpty(pactInfo.getHouse().getShoudingStatus())) {
                                if ("1".equals(pactInfo.getHouse().getShoudingStatus())) {
                                    Utils.showToast(mContext, "该房间已被预定到房源详情退定");
                                }else {
                                    mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                                }
                            }else {
                                mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                            }
                        }else {
                            // All other modes, or renewal with no house object, open the signing
                            // screen without the booking check.
                            mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                        }

                    }
                } catch (Exception e) {
                    // Errors are logged and the user is told that the contract could not be loaded.
                    Log.v("tag", "获取合同信息失败", e);
                    Utils.showToast(mContext, "获取合同信息失败");
                }
            }
            @Override
            public void onFailure() {

            }
        });
    }
}
