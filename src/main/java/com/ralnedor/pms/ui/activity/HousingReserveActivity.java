/*
 * Creates a new house reservation (预定) or edits an existing one, then posts the form to the server
 * and closes. initData reads the intent extras and starts several background requests. These load
 * the receipt-method dictionary, two policy values, the company accounts and, when creating, the
 * default deposit amount. When editing, it instead loads the saved reservation and fills the form
 * through setReserveInfoValue. The receiver list is kept twice: as beans in list_fzr and as rows
 * in ll_afy_includefzr, and every add, replace or delete changes both at the same index. Saving
 * runs getContent, which validates the form, optionally calls checkIdcard, and then calls
 * getYuDingInfoData to submit.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.HouseDingFZR;
import com.ralnedor.pms.bean.HouseShouding;
import com.ralnedor.pms.bean.MyPrincipalBean;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.enums.DocumentType;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.DocumentEditText;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.ui.widget.StateDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.EditTextUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.ZiDianRequest;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 预定页面
 */
public class HousingReserveActivity extends BaseActivity {
    private TextView tv_afy_site;
    private EditText et_afy_name;
    private TextView et_afy_phonenumber;
    private DocumentEditText et_afy_idcard;
    private TextView tv_afy_yushou;
    private TextView tv_afy_shishou;
    private EditText et_afy_money;
    private TextView tv_afy_ruzhutime;
    private TextView tv_afy_shoudingtime;
    private EditText et_afy_describe;
    private TextView tv_afy_add_fzr;
    private LinearLayout ll_afy_includefzr;
    private Button tv_afy_save;
    private TextView fgzk_tv_zjtype;//证件类型
    private TextView tv_fz_zjname;//证件名称
    private StateDialog mDialog;
    private String address;
    private String houseId = "";//房源ID
    private String parentId = "";//楼盘Id
    private String hetongNum = "";
    /**
     * Gender code sent as "gender": "1" selects the male button and "0" the female one;
     * setGenderView is the only writer after this default.
     */
    private String isGender = "1"; // 性别
    /**
     * Collection mode, sent as "indentType": "1" is 预收 and "2" is 实收. setBtType writes it, and
     * mode "2" also requires a company account and a receipt method before saving.
     */
    private String souRuTag = "1"; // 收入$支出
    /**
     * Receiver beans in the same order as the rows in ll_afy_includefzr, so index i here describes
     * child i there; the handlers below rely on this when they remove or replace by index.
     */
    private List<MyPrincipalBean> list_fzr = new ArrayList<>();//负责人集合
    /**
     * Index of the receiver row last opened for editing by a row click; onActivityResult request 2
     * replaces or removes the entry at this index in both the list and the layout.
     */
    private int position = 0;
    private List<PicUrl> PicUrlList = new ArrayList<>();
    //照片
    private PhotoHorizontalScrollView hsv_ih_showphoto;
    /**
     * True only when the launching intent passes "isAddModify" as true; it switches the title,
     * loads the saved record instead of defaults, and chooses the update URL when saving.
     */
    private boolean isAddModify = false;
    /**
     * Holds the text of tv_afy_ruzhutime, which getYuDingInfoData sends as both "acceptDate" and
     * "signTime".
     */
    private String tv_sdtime;
    /**
     * Holds the text of tv_afy_shoudingtime, which getYuDingInfoData sends as "endtime".
     */
    private String tv_ruzhutime;
    private String et_name;
    private String tv_sex;
    private String et_phonenumber;
    private String et_idcard;
    private String et_money;
    private String et_describe;
    /**
     * Id of the reservation loaded in edit mode; it is sent as "id" to the update URL and stays ""
     * when the loaded record has none.
     */
    private String reserveId = "";
    private TextView mTv_type;
    /**
     * Company accounts returned by getCompanyId; entry 0 serves as the default account whenever
     * mode "2" is chosen.
     */
    private List<DictionaryBean> costTypeList;
    /**
     * Id of the chosen company account, sent as "corporateAccountId"; setBtType("1") clears it,
     * and mode "2" refuses to save while it is empty.
     */
    private String qiyeId;
    private TextView tv_qiyeid;
    private LinearLayout ll_qiyeid;
    private TextView tv_qiyeid_name;
    /**
     * In edit mode, lets the account row open its picker; it is true only when the loaded record
     * has no account name, so an account already saved stays locked.
     */
    private boolean isQiYeUserModify = false;
    /**
     * Certificate code "1" to "4", recomputed from the type label in getContent just before
     * submitting.
     */
    private String certificateType;
    private TextView tv_shoukuanid;
    private LinearLayout ll_shoukuanid;
    /**
     * Id of the chosen receipt method, set from the loaded record or from showReceiptListDialog;
     * it is sent as "shoudingPayTypeId" only in mode "2".
     */
    private String mReceiptId;
    private String mZk_zjType;//证件类型
    private Calendar calendar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is inflated and attached through addViewToParentLayout before any
        // findViewById call below, so those lookups can find its views.
        mContext = this;
        View mCV = View.inflate(mContext, R.layout.activity_housingreserve, null);
        addViewToParentLayout(mCV);

        mDialog = StateDialog.getInstance();
        tv_afy_site = (TextView) findViewById(R.id.tv_afy_site);
        et_afy_name = (EditText) findViewById(R.id.et_afy_name);
        et_afy_phonenumber = (TextView) findViewById(R.id.et_afy_phonenumber);
        et_afy_idcard = (DocumentEditText) findViewById(R.id.et_afy_idcard);
        tv_afy_yushou = (TextView) findViewById(R.id.tv_afy_yushou);
        tv_afy_shishou = (TextView) findViewById(R.id.tv_afy_shishou);
        et_afy_money = (EditText) findViewById(R.id.et_afy_money);
        EditTextUtil.getInstance().setEditTextNum(et_afy_money);  //设置输入框的数字格式
        tv_afy_ruzhutime = (TextView) findViewById(R.id.tv_afy_ruzhutime);
        tv_afy_shoudingtime = (TextView) findViewById(R.id.tv_afy_shoudingtime);
        et_afy_describe = (EditText) findViewById(R.id.et_afy_describe);
        tv_afy_add_fzr = (TextView) findViewById(R.id.tv_afy_add_fzr);
        ll_afy_includefzr = (LinearLayout) findViewById(R.id.ll_afy_includefzr);
        tv_afy_save = (Button) findViewById(R.id.tv_afy_save);
        fgzk_tv_zjtype = (TextView) findViewById(R.id.fgzk_tv_zjtype);//证件类型

        tv_fz_zjname = (TextView) findViewById(R.id.tv_fz_zjname);

        hsv_ih_showphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_ih_showphoto);
        mTv_type = (TextView) findViewById(R.id.tv_aah_type);
        ll_qiyeid = (LinearLayout) mCV.findViewById(R.id.ll_qiyeid);
        tv_qiyeid = (TextView) mCV.findViewById(R.id.tv_qiyeid);
        tv_qiyeid_name = (TextView) mCV.findViewById(R.id.tv_qiyeid_name);
        ll_shoukuanid = (LinearLayout) findViewById(R.id.ll_shoukuanid);
        tv_shoukuanid = (TextView) findViewById(R.id.tv_shoukuanid);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("预定");
    }

    @Override
    protected void initData() {
        try {
            // Any exception while reading the extras or starting the requests finishes the page.
            // finish() only schedules the close, so the mode handling after the catch still runs.
            address = getIntent().getStringExtra("address");
            houseId = getIntent().getStringExtra("houseId");
            hetongNum = getIntent().getStringExtra("hetongNum");
            parentId = getIntent().getStringExtra("parentId");
            // Reading the flag a second time inside the check means isAddModify becomes true only
            // for an explicit true extra, and otherwise keeps its false default.
            if (getIntent().getBooleanExtra("isAddModify", false)) {
                isAddModify = getIntent().getBooleanExtra("isAddModify", false);
            }
            if (address != null) {
                tv_afy_site.setText(address);
            }
            // Prefetches the receipt-method dictionary into the ZiDianRequest cache so that the
            // tv_shoukuanid picker has entries later; onClick fetches again if the cache is still
            // empty.
            ZiDianRequest.getInstance().getZiDian(this, "收款方式");
            // Policy call with i = 2 turns a day count into the deposit expiry field; it runs in
            // both create and edit mode.
            getHtTypePolicyDecision("5513613b14a441beb18e3003a31833c3", 2);
            getCompanyId();
            // Defaults to the ID card type, matching the "1" below; a loaded record or a picker
            // choice can change the label later.
            fgzk_tv_zjtype.setText("身份证");
            certificateType = "1";
            // Warns when there is no owner contract number, but only when creating; choosing
            // cancel in that dialog closes the page through yZHTListener.
            if (!StringUtil.isNotEmpty(hetongNum) && !isAddModify) {
                showTiShiDialog();
            }
        } catch (Exception e) {
            finish();
        }

        // Edit mode loads the saved reservation only when a network is available; otherwise the
        // form stays at its defaults.
        if (isAddModify) {
            tv_tfour_name.setText("修改预定信息");
            if (Utils.isNetworkAvailable(this)) {
                getReserveInfo(houseId);
            }
        } else {
            // Create mode fetches the policy that picks and locks the collection mode (i = 1) and
            // then prefills the deposit amount.
            getHtTypePolicyDecision("53c3a4f750ea4064916a900c5a44a0fd", 1);
            getEarnestQuota();
            // Builds the first receiver row for the logged-in user, typed "0" (业务员), so a new
            // reservation starts with one receiver.
            View view = View.inflate(this, R.layout.item_person, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.qy_itemfzr_ll);
            ImageView iv_item_head = (ImageView) view.findViewById(R.id.iv_item_head);
            TextView itemfzr_post = (TextView) view.findViewById(R.id.qy_itemfzr_post);
            TextView itemfzr_name = (TextView) view.findViewById(R.id.qy_itemfzr_name);
            Button butn_qif_delete = (Button) view.findViewById(R.id.butn_qif_delete);
            MyPrincipalBean fzr_bean = new MyPrincipalBean();
            fzr_bean.setType("0");
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId()))
                fzr_bean.setUserid(BaseApplication.getCurrentUser().getId()); //负责人id
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName()))
                fzr_bean.setT_fzr_name(BaseApplication.getCurrentUser().getNickName());
            // Without braces the inner if/else belongs to this check; a gender other than "1" or
            // "0" keeps the layout's default head image.
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGender()))
                if (BaseApplication.getCurrentUser().getGender().equals("1")) { //user gender代表性别
                    iv_item_head.setImageDrawable(getResources().getDrawable(R.drawable.qy_item_person));
                } else if (BaseApplication.getCurrentUser().getGender().equals("0")) {
                    iv_item_head.setImageDrawable(getResources().getDrawable(R.drawable.qy_item_nvperson));
                }
            fzr_bean.setT_fzr_position("业务员");
            // The row and its bean are appended together so that index 0 of the layout and of
            // list_fzr refer to the same receiver.
            ll_afy_includefzr.addView(view);
            list_fzr.add(fzr_bean);
            // The type was set to "0" just above, so this switch always writes 业务员 here.
            switch (fzr_bean.getType()) {
                case "0"://业务员
                    itemfzr_post.setText("业务员");
                    break;
                case "1"://文秘
                    itemfzr_post.setText("文秘");
                    break;
                case "2"://呼叫文秘
                    itemfzr_post.setText("呼叫中心文秘");
                    break;
                case "3"://管家
                    itemfzr_post.setText("管家");
                    break;
            }
            itemfzr_name.setText(fzr_bean.getT_fzr_name());
            // Attaches the delete and edit handlers; both look up the row index at click time, so
            // earlier removals do not break them.
            fuzeRen(butn_qif_delete, ll_afy_includefzr, list_fzr);
            fzrOnClick(ll, ll_afy_includefzr, list_fzr);
        }
    }

    /**
     * 编辑进入时请求数据
     */
    private void getReserveInfo(String houseShouding) {
        // Posts the house id under "houseId" to fetch the saved reservation; the true flag is
        // passed through to AbHttpManager as on the submit call.
        String url = NetUrl.GETYUDINGHUIXIANINFO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("houseId", houseShouding);
        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // Parsing happens only when Utils.getResultCode accepts the response. A null
                // result leaves the form untouched, and onFailure does nothing.
                if (Utils.getResultCode(mContext, content)) {
                    ResultObj<HouseShouding> tResultObj = JSON.parseObject(content.toString(), new TypeToken<ResultObj<HouseShouding>>() {
                    }.getType());
                    if (tResultObj.getResult() != null)
                        setReserveInfoValue(tResultObj.getResult());
                }

            }

            @Override
            public void onFailure() {
            }

        });
    }

    /**
     * 设置内容
     */
    private void setReserveInfoValue(HouseShouding result) {
        // If the response has no HouseShouding part, the whole method is skipped, including the
        // indentType check that would otherwise close the page.
        if (result.getHouseShouding() != null) {
            if (StringUtil.isNotEmpty(result.getHouseShouding().getZukeName()))
                et_afy_name.setText(result.getHouseShouding().getZukeName()); //租客姓名
            if (StringUtil.isNotEmpty(result.getHouseShouding().getZukePhone()))
                et_afy_phonenumber.setText(result.getHouseShouding().getZukePhone());//租客手机
            if (StringUtil.isNotEmpty(result.getHouseShouding().getCertificateType()))
                switch (result.getHouseShouding().getCertificateType()) {
                    case "1":
                        fgzk_tv_zjtype.setText("身份证");
                        tv_fz_zjname.setText("身份证号");
                        et_afy_idcard.setTag(DocumentType.ID_CARD.getType());
                        fgzk_tv_zjtype.setTag(DocumentType.ID_CARD.getType());
                        break;
                    case "2":
                        fgzk_tv_zjtype.setText("护照");
                        tv_fz_zjname.setText("护照");
                        et_afy_idcard.setTag(DocumentType.PASSPORT.getType());
                        fgzk_tv_zjtype.setTag(DocumentType.PASSPORT.getType());
                        break;
                    case "3":
                        fgzk_tv_zjtype.setText("港澳通行证");
                        tv_fz_zjname.setText("港澳通行证");
                        et_afy_idcard.setTag(DocumentType.HONGKONG_AND_MACAO_PASS.getType());
                        fgzk_tv_zjtype.setTag(DocumentType.HONGKONG_AND_MACAO_PASS.getType());
                        break;
                    case "4":
                        fgzk_tv_zjtype.setText("台湾同胞证");
                        tv_fz_zjname.setText("台湾同胞证");
                        et_afy_idcard.setTag(DocumentType.TAIWAN_COMPATRIOT_CARD.getType());
                        fgzk_tv_zjtype.setTag(DocumentType.TAIWAN_COMPATRIOT_CARD.getType());
                        break;
                }
            if (StringUtil.isNotEmpty(result.getHouseShouding().getZukeSfz()))
                et_afy_idcard.setText(result.getHouseShouding().getZukeSfz());//租客身份证号
            if (StringUtil.isNotEmpty(result.getHouseShouding().getGender()))
                setGenderView(result.getHouseShouding().getGender());//"1" 男 "0" 女
            // Restores the saved collection mode and then disables both mode buttons, so an
            // existing reservation cannot switch between 预收 and 实收.
            if (StringUtil.isNotEmpty(result.getIndentType())) {
                setBtType(result.getIndentType());
                tv_afy_shishou.setEnabled(false);
                tv_afy_yushou.setEnabled(false);
                if ("2".equals(result.getIndentType())) {
                    // A saved account is shown and locked; if none is saved, the field is cleared
                    // and isQiYeUserModify lets the user pick one before saving.
                    if (result.getCorporateAccount() != null && StringUtil.isNotEmpty(result.getCorporateAccount().getAccountName())) {
                        tv_qiyeid.setText(result.getCorporateAccount().getAccountName());
                        qiyeId = result.getCorporateAccount().getId();
                        isQiYeUserModify = false;
                    } else {
                        tv_qiyeid.setText("");
                        qiyeId = "";
                        isQiYeUserModify = true;
                    }

                    // The receipt method is restored only when the record has one; otherwise
                    // mReceiptId stays empty and getContent asks for it.
                    if (result.getPaymentMode() != null) {
                        if (StringUtil.isNotEmpty(result.getPaymentMode().getKey()))
                            tv_shoukuanid.setText(result.getPaymentMode().getKey());
                        if (StringUtil.isNotEmpty(result.getPaymentMode().getId()))
                            mReceiptId = result.getPaymentMode().getId();
                        ll_shoukuanid.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_shoukuanid.setVisibility(View.GONE);
                }
            } else {
                // A record without indentType cannot be edited; finish() does not return, so the
                // remaining fields are still filled before the page closes.
                Utils.showToast(mContext, "找不到定金信息，无法修改");
                finish();
            }
            // A loaded deposit amount is made non-focusable, so the amount cannot be edited when
            // modifying.
            if (StringUtil.isNotEmpty(result.getHouseShouding().getMoney())) {
                et_afy_money.setText(result.getHouseShouding().getMoney());//定金
                et_afy_money.setFocusable(false);
                et_afy_money.setFocusableInTouchMode(false);
            }
            if (StringUtil.isNotEmpty(result.getHouseShouding().getEndtime()))
                tv_afy_shoudingtime.setText(result.getHouseShouding().getEndtime());//定金失效时间
            if (StringUtil.isNotEmpty(result.getHouseShouding().getSignTime()))
                tv_afy_ruzhutime.setText(result.getHouseShouding().getSignTime());//入住时间
            if (StringUtil.isNotEmpty(result.getHouseShouding().getRemark()))
                et_afy_describe.setText(result.getHouseShouding().getRemark());//备注
            // Replaces the default receiver rows with the saved ones, but only when the record
            // lists at least one.
            if (result.getHouseShoudingFzrList() != null && result.getHouseShoudingFzrList().size() > 0)
                setReserveFzrInfo(result.getHouseShoudingFzrList());
            if (result.getPicList() != null && result.getPicList().size() > 0) {
                hsv_ih_showphoto.setIsCanAdd(true);
                hsv_ih_showphoto.setPhotoView(result.getPicList());
            }
            // Stores the record id for the update request; an empty id becomes "" so that "id" is
            // never null.
            if (StringUtil.isNotEmpty(result.getHouseShouding().getId())) {
                reserveId = result.getHouseShouding().getId();
            } else {
                reserveId = "";
            }
        }
    }

    /**
     * 显示收定人列表
     */
    private void setReserveFzrInfo(List<HouseDingFZR> houseShoudingFzrList) {
        // Clears both the rows and the beans so they are rebuilt in the same order from the server
        // list.
        ll_afy_includefzr.removeAllViews();
        list_fzr.clear();
        for (int i = 0; i < houseShoudingFzrList.size(); i++) {
            View view = View.inflate(this, R.layout.item_person, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.qy_itemfzr_ll);
            ImageView iv_item_head = (ImageView) view.findViewById(R.id.iv_item_head);
            TextView itemfzr_post = (TextView) view.findViewById(R.id.qy_itemfzr_post);
            TextView itemfzr_name = (TextView) view.findViewById(R.id.qy_itemfzr_name);
            Button butn_qif_delete = (Button) view.findViewById(R.id.butn_qif_delete);

            switch (houseShoudingFzrList.get(i).getType()) {
                case "0"://业务员
                    itemfzr_post.setText("业务员");
                    break;
                case "1"://文秘
                    itemfzr_post.setText("文秘");
                    break;
                case "2"://呼叫文秘
                    itemfzr_post.setText("呼叫中心文秘");
                    break;
                case "3"://管家
                    itemfzr_post.setText("管家");
                    break;
            }
            // The bean keeps the server type, the user id and the nickname, but its position label
            // is always set to 业务员, whatever the type.
            MyPrincipalBean fzr_bean = new MyPrincipalBean();
            fzr_bean.setType(houseShoudingFzrList.get(i).getType());
            if (StringUtil.isNotEmpty(houseShoudingFzrList.get(i).getShoudingfzr().getId()))
                fzr_bean.setUserid(houseShoudingFzrList.get(i).getShoudingfzr().getId()); //负责人id
            if (StringUtil.isNotEmpty(houseShoudingFzrList.get(i).getShoudingfzr().getNickName()))
                fzr_bean.setT_fzr_name(houseShoudingFzrList.get(i).getShoudingfzr().getNickName());//创建人姓名
            fzr_bean.setT_fzr_position("业务员");
            // Unlike the create path, any non-empty gender other than "1" gets the female head
            // image here.
            if (StringUtil.isNotEmpty(houseShoudingFzrList.get(i).getGender()))
                if ("1".equals(houseShoudingFzrList.get(i).getGender())) { //user gender代表性别
                    iv_item_head.setImageDrawable(getResources().getDrawable(R.drawable.qy_item_person));
                } else {
                    iv_item_head.setImageDrawable(getResources().getDrawable(R.drawable.qy_item_nvperson));
                }
            itemfzr_name.setText(houseShoudingFzrList.get(i).getShoudingfzr().getNickName());
            ll_afy_includefzr.addView(view);
            list_fzr.add(fzr_bean);
            // Finds the clicked row by comparing the view against each child's qy_itemfzr_ll,
            // stores that index in position, and opens AddReceiverActivity with request code 2 and
            // the matching bean.
            ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    for (int i = 0; i < ll_afy_includefzr.getChildCount(); i++) {
                        if (v == ll_afy_includefzr.getChildAt(i).findViewById(R.id.qy_itemfzr_ll)) {
                            position = i;
                            Intent intent = new Intent(HousingReserveActivity.this, AddReceiverActivity.class);
                            intent.putExtra("yuding_update", (Serializable) list_fzr.get(i));
                            startActivityForResult(intent, 2);
                        }
                    }
                }
            });
            // Finds the clicked row the same way; confirming removes that index from the layout
            // and from list_fzr, so they stay aligned.
            butn_qif_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    for (int i = 0; i < ll_afy_includefzr.getChildCount(); i++) {
                        if (v == ll_afy_includefzr.getChildAt(i).findViewById(R.id.butn_qif_delete)) {
                            AlertDialog isExit = new AlertDialog.Builder(HousingReserveActivity.this).create();
                            // 设置对话框内容
                            isExit.setMessage("确定要删除这条负责人信息？");
                            // 添加选择按钮并注册监听
                            final int finalI = i;
                            isExit.setButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ll_afy_includefzr.removeViewAt(finalI);
                                    list_fzr.remove(finalI);
                                    isExit.dismiss();
                                }
                            });
                            isExit.setButton2("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isExit.dismiss();
                                }
                            });
                            // 显示对话框
                            isExit.show();
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置预订方式
     * 1预收，2实收
     */

    public void setBtType(String souRuTag) {
        // Mode "1" highlights 预收, hides the account and receipt rows, and clears qiyeId so that no
        // account is sent.
        if (souRuTag.equals("1")) {
            tv_afy_yushou.setTextColor(getResources().getColor(R.color.white));
            tv_afy_yushou.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
            tv_afy_shishou.setTextColor(getResources().getColor(R.color.green_up));
            tv_afy_shishou.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
            ll_qiyeid.setVisibility(View.GONE);
            ll_shoukuanid.setVisibility(View.GONE);
            qiyeId = "";
            // The parameter hides the field, so the field is written through this explicitly; any
            // value other than "1" or "2" changes nothing.
            this.souRuTag = "1";
        } else if (souRuTag.equals("2")) {
            tv_afy_yushou.setTextColor(getResources().getColor(R.color.green_up));
            tv_afy_yushou.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
            tv_afy_shishou.setTextColor(getResources().getColor(R.color.white));
            tv_afy_shishou.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
            ll_qiyeid.setVisibility(View.VISIBLE);
            ll_shoukuanid.setVisibility(View.VISIBLE);
            if (costTypeList != null && costTypeList.size() > 0 && costTypeList.get(0) != null) {
                qiyeId = costTypeList.get(0).getId();
                tv_qiyeid.setText(costTypeList.get(0).getAccountName());
            }
            this.souRuTag = "2";
        }
    }

    //提示对话框
    private void showTiShiDialog() {
        // Both buttons share yZHTListener: the positive button keeps the page open and the
        // negative one finishes it.
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        // 设置对话框内容
        isExit.setMessage("当前房源没有业主合同,确定预定?");
        // 添加选择按钮并注册监听
        isExit.setButton("确定", yZHTListener);
        isExit.setButton2("取消", yZHTListener);
        // 显示对话框
        isExit.show();

    }


    /**
     * Every control routes to onClick; the photo strip's add button arrives there as
     * R.id.iv_phs_addPic.
     */
    @Override
    protected void initOnclickListenter() {
        /**返回*/
        iv_tfour_back.setOnClickListener(this);
        tv_afy_yushou.setOnClickListener(this);
        tv_afy_shishou.setOnClickListener(this);
        tv_afy_ruzhutime.setOnClickListener(this);
        tv_afy_shoudingtime.setOnClickListener(this);
        tv_afy_add_fzr.setOnClickListener(this);
        tv_afy_save.setOnClickListener(this);
        fgzk_tv_zjtype.setOnClickListener(this); //证件类型

        ll_qiyeid.setOnClickListener(this);
        tv_shoukuanid.setOnClickListener(this);
        hsv_ih_showphoto.setAddPhotoListener(this);
        gTV(R.id.tv_ftf_sex_male).setOnClickListener(this);
        gTV(R.id.tv_ftf_sex_female).setOnClickListener(this);
    }

    /**
     * 获取内容
     */
    private void getContent() {
        //证件类型
        mZk_zjType = fgzk_tv_zjtype.getText().toString().trim();
        //租客姓名
        et_name = et_afy_name.getText().toString().trim();
        //租客性别
        if ("1".equals(isGender)) {
            // With isGender defaulting to "1", tv_sex is set whenever setGenderView was given only
            // "1" or "0".
            tv_sex = "男";
        } else if ("0".equals(isGender)) {
            tv_sex = "女";
        }
        //租客电话
        et_phonenumber = et_afy_phonenumber.getText().toString().trim();
        //租客身份证号
        et_idcard = et_afy_idcard.getText().toString().trim();
        //定金
        et_money = et_afy_money.getText().toString().trim();
        //签约时间
        tv_sdtime = tv_afy_ruzhutime.getText().toString();
        //定金失效日期
        tv_ruzhutime = tv_afy_shoudingtime.getText().toString();
        //预定描述
        et_describe = et_afy_describe.getText().toString().trim();
        if (et_name.equals(""))
            Utils.showToast(this, "请输入租客姓名");
        else if (tv_sex.equals("选择性别") || tv_sex.equals(""))
            Utils.showToast(this, "请选择性别");
        else if (et_phonenumber.equals(""))
            Utils.showToast(this, "请输入手机号码");
        else if (et_phonenumber.length() != 11 || et_phonenumber.contains("*"))
            Utils.showToast(this, "请输入正确手机号码");
        else if (StringUtil.isNotEmpty(et_idcard) && et_idcard.contains("*"))
            Utils.showToast(this, "请输入正确身份证号码");
        else if (!souRuTag.equals("1") && !souRuTag.equals("2"))
            Utils.showToast(this, "请选择收支类型");
        else if (et_money.equals(""))
            Utils.showToast(this, "请输入定金");
        else if (tv_sdtime.equals("请选择") || tv_sdtime.equals(""))
            Utils.showToast(this, "请选择预计签约时间");
        else if (tv_ruzhutime.equals("请选择") || tv_ruzhutime.equals(""))
            Utils.showToast(this, "请选择预计入住时间");
        else if ("2".equals(souRuTag) && !StringUtil.isNotEmpty(qiyeId)) {
            Utils.showToast(this, "请选择企业账号");
        } else if ("2".equals(souRuTag) && !StringUtil.isNotEmpty(mReceiptId)) {
            Utils.showToast(this, "请选择收款方式");
        } else {
            {
                // Turns the type label back into its code; an unrecognised label leaves the
                // previous code, and an empty label sends "".
                if (StringUtil.isNotEmpty(mZk_zjType)) {
                    if (mZk_zjType.equals("身份证")) {
                        certificateType = "1";
                    } else if (mZk_zjType.equals("护照")) {
                        certificateType = "2";
                    } else if (mZk_zjType.equals("港澳通行证")) {
                        certificateType = "3";
                    } else if (mZk_zjType.equals("台湾同胞证")) {
                        certificateType = "4";
                    }
                } else {
                    certificateType = "";
                }
            }
            // At least one receiver is required. An ID card number is first checked by the server,
            // and submission then continues in checkIdcard's callback.
            if (list_fzr != null && list_fzr.size() > 0) {
                if ("身份证".equals(mZk_zjType) && StringUtil.isNotEmpty(et_idcard))
                    checkIdcard();
                else if (houseId != null && et_name != null && !tv_sex.equals("选择性别") && !et_phonenumber.equals("请填写") && souRuTag.equals("1") || souRuTag.equals("2") && et_money != null
                        && !tv_ruzhutime.equals("请选择") && !tv_sdtime.equals("请选择")
                        && list_fzr != null && list_fzr.size() > 0)
                    getYuDingInfoData();
            } else {
                Utils.showToast(this, "请添加收定人");
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_qiyeid:
                // In edit mode the picker opens only when no account was saved; when creating, it
                // always opens. An empty list starts a refetch, and the user must tap again.
                if (isAddModify && isQiYeUserModify) {
                    if (costTypeList != null && costTypeList.size() != 0) {
                        showListDialog(costTypeList, tv_qiyeid);
                    } else {
                        Utils.showToast(mContext, "正在获取企业账号!");
                        getCompanyId();
                    }
                } else if (!isAddModify) {
                    if (costTypeList != null && costTypeList.size() != 0) {
                        showListDialog(costTypeList, tv_qiyeid);
                    } else {
                        Utils.showToast(mContext, "正在获取企业账号!");
                        getCompanyId();
                    }
                }
                break;
            case R.id.fgzk_tv_zjtype:
                // The available document types come from the number field itself, and a choice
                // resets that field's validation type.
                showStateDialog(this, et_afy_idcard.getDocumentTypes(), fgzk_tv_zjtype, tv_fz_zjname);
                break;
            case R.id.tv_ftf_sex_male://男
                setGenderView("1");
                break;
            case R.id.tv_ftf_sex_female://女
                setGenderView("0");
                break;
            case R.id.tv_afy_yushou:
                setBtType("1");
                break;
            case R.id.tv_afy_shishou:
                setBtType("2");
                break;
            case R.id.tv_shoukuanid:
                // Receipt methods come from the ZiDianRequest cache; while it is empty, a tap
                // refetches and the user taps again once it has loaded.
                if (ZiDianRequest.getInstance().getmReceiptList().size() == 0) {
                    ZiDianRequest.getInstance().getZiDian(this, "收款方式");
                    Utils.showToast(this, "正在获取收款方式!");
                } else if (ZiDianRequest.getInstance().getmReceiptList().size() > 0) {
                    showReceiptListDialog(ZiDianRequest.getInstance().getmReceiptList(), tv_shoukuanid);

                }

                break;
            case R.id.tv_afy_shoudingtime:
                chooseTime(null, tv_afy_shoudingtime);
                break;
            case R.id.tv_afy_ruzhutime:
                chooseTime(null, tv_afy_ruzhutime);//预计入住时间
                break;
            case R.id.tv_afy_add_fzr://添加负责人
            {
                // Request code 1 marks an added receiver in onActivityResult.
                Intent intent = new Intent(this, AddReceiverActivity.class);
                intent.putExtra("yuding", "yuding");
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.tv_afy_save:
                getContent();
                break;
            case R.id.iv_phs_addPic:

                // The photo selector opens only with a network available; its result returns under
                // request code 5.
                if (Utils.isNetworkAvailable(this)) {
                    Intent intent = new Intent();
                    intent.setClass(this, PhotoSelectorActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    /**
     * 获取公司所有的企业账号
     */
    public void getCompanyId() {
        // Posts an empty body without the flag used by the submit calls. The result replaces
        // costTypeList and shows account 0's name even in mode "1", where the row is hidden.
        String url = NetUrl.GET_COMPANY_ID;
        JSONObject paramsJSON = new JSONObject();
        try {
            Log.e("TAG------", "获取费用类型URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String content) {
                Log.e("TAG------", "获取费用类型返回：" + content);
                try {
                    ResultArray<DictionaryBean> tResultObj = JSON.parseObject(content.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());

                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        costTypeList = tResultObj.getResult().getList();
                        // An empty list makes get(0) throw, and the catch below leaves the account
                        // text and qiyeId unchanged.
                        DictionaryBean dictionaryBean = costTypeList.get(0);
                        tv_qiyeid.setText(dictionaryBean.getAccountName());
                        // qiyeId is taken only in mode "2", so mode "1" still sends an empty
                        // account id.
                        if ("2".equals(souRuTag)) {
                            qiyeId = dictionaryBean.getId();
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
     * One sheet item per account; tapping one shows its name and stores its id in qiyeId.
     */
    public void showListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (final DictionaryBean dictionaryBean : list) {
            dialog.addSheetItem(dictionaryBean.getAccountName(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {

                        @Override
                        public void onClick(int which) {
                            textView.setText(dictionaryBean.getAccountName());
                            qiyeId = dictionaryBean.getId();
                        }
                    });
        }


        dialog.show();
    }

    /**
     * Shows receipt methods by key; tapping one stores its id in mReceiptId, which mode "2"
     * requires.
     */
    public void showReceiptListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (final DictionaryBean dictionaryBean : list) {
            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {

                        @Override
                        public void onClick(int which) {
                            textView.setText(dictionaryBean.getKey());
                            mReceiptId = dictionaryBean.getId();
                        }
                    });
        }
        dialog.show();
    }

    /**
     * A choice updates the type label and the number caption, tags the label with the type code,
     * clears the typed number and switches et_afy_idcard's validation to that type.
     */
    public void showStateDialog(Context context, List<DocumentType> documentTypes, final TextView textView, final TextView textView2) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (final DocumentType type : documentTypes) {
            dialog.addSheetItem(type.getTypeName(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {

                        @Override
                        public void onClick(int which) {
                            textView.setText(type.getTypeName());
                            textView2.setText(type.getTypeName());
                            textView.setTag(type.getType());
                            textView.setTextColor(Color.BLACK);
                            et_afy_idcard.setText("");
                            et_afy_idcard.setDocumentType(type);
                        }
                    });
        }
        dialog.show();
    }


    /**
     * 处理添加、修改收定人和选择照片的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fresh row is inflated for every result but is used only when adding or replacing a
        // receiver.
        View view = View.inflate(this, R.layout.item_person, null);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.qy_itemfzr_ll);
        ImageView iv_item_head = (ImageView) view.findViewById(R.id.iv_item_head);
        TextView itemfzr_post = (TextView) view.findViewById(R.id.qy_itemfzr_post);
        TextView itemfzr_name = (TextView) view.findViewById(R.id.qy_itemfzr_name);
        Button butn_qif_delete = (Button) view.findViewById(R.id.butn_qif_delete);
        //添加负责人传人的值
        if (requestCode == 1 && resultCode == 1) {
            MyPrincipalBean fzr_bean = (MyPrincipalBean) data
                    .getSerializableExtra("mPrincipal");
            itemfzr_post.setText(fzr_bean.getT_fzr_position());
            itemfzr_name.setText(fzr_bean.getT_fzr_name());
            if (StringUtil.isNotEmpty(fzr_bean.getGender()))
                if ("1".equals(fzr_bean.getGender())) { //user gender代表性别
                    iv_item_head.setImageDrawable(getResources().getDrawable(R.drawable.qy_item_person));
                } else if ("0".equals(fzr_bean.getGender())) {
                    iv_item_head.setImageDrawable(getResources().getDrawable(R.drawable.qy_item_nvperson));
                }
            fuzeRen(butn_qif_delete, ll_afy_includefzr, list_fzr);//删除负责人
            fzrOnClick(ll, ll_afy_includefzr, list_fzr);//修改负责人
            ll_afy_includefzr.addView(view);//显示在里面
            list_fzr.add(fzr_bean);

        }
        //修改成功返回
        if (requestCode == 2) {
            if (resultCode == 1) { //修改负责人员
                MyPrincipalBean fzr_bean = (MyPrincipalBean) data
                        .getSerializableExtra("update");
                itemfzr_post.setText(fzr_bean.getT_fzr_position());
                itemfzr_name.setText(fzr_bean.getT_fzr_name());
                if (StringUtil.isNotEmpty(fzr_bean.getGender()))
                    if ("1".equals(fzr_bean.getGender())) { //user gender代表性别
                        iv_item_head.setImageDrawable(getResources().getDrawable(R.drawable.qy_item_person));
                    } else if ("0".equals(fzr_bean.getGender())) {
                        iv_item_head.setImageDrawable(getResources().getDrawable(R.drawable.qy_item_nvperson));
                    }
                ll_afy_includefzr.removeViewAt(position);
                list_fzr.remove(position);
                ll_afy_includefzr.addView(view, position);
                list_fzr.add(position, fzr_bean);
                fzrOnClick(ll, ll_afy_includefzr, list_fzr);
                fuzeRen(butn_qif_delete, ll_afy_includefzr, list_fzr);
            }
            // Delete result removes the entry at position only when the result carries extras.
            if (resultCode == 2) {//删除负责人员
                if (data != null && data.getExtras() != null) {
                    ll_afy_includefzr.removeViewAt(position);
                    list_fzr.remove(position);
                }
            }
        }

        //添加照片
        if (requestCode == 5) {
            if (data != null && data.getExtras() != null) {
                List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                if (null != photos && photos.isEmpty() == false) {
                    hsv_ih_showphoto.forAddPhotoCut(photos);
                }
            }
        }

    }


    /**
     * 修改负责人
     */
    private void fzrOnClick(LinearLayout ll, final LinearLayout linearLayout, final List<?> list) {
        // Searches for the row index when the click happens rather than capturing it, because
        // deletions shift the later rows down.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    if (v == linearLayout.getChildAt(i).findViewById(R.id.qy_itemfzr_ll)) {
                        position = i;
                        Intent intent = new Intent(HousingReserveActivity.this, AddReceiverActivity.class);

                        intent.putExtra("yuding_update", (Serializable) list.get(i));

                        startActivityForResult(intent, 2);
                    }
                }
            }
        });
    }

    /**
     * 删除负责人
     */
    private void fuzeRen(Button button, final LinearLayout linearLayout, final List<?> list) {
        // Resolves the index when the click happens; the confirm button removes the same index
        // from the layout and from the list.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    if (v == linearLayout.getChildAt(i).findViewById(R.id.butn_qif_delete)) {
                        AlertDialog isExit = new AlertDialog.Builder(HousingReserveActivity.this).create();
                        // 设置对话框内容
                        isExit.setMessage("确定要删除这条负责人信息？");
                        // 添加选择按钮并注册监听
                        final int finalI = i;
                        isExit.setButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                linearLayout.removeViewAt(finalI);
                                list.remove(finalI);
                                isExit.dismiss();

                            }
                        });
                        isExit.setButton2("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                isExit.dismiss();
                            }
                        });
                        // 显示对话框
                        isExit.show();
                    }
                }
            }
        });
    }


    /**
     * 没有业主合同提示框：取消时关闭页面
     */
    DialogInterface.OnClickListener yZHTListener = new DialogInterface.OnClickListener() {

        // The positive button only dismisses; the negative button closes the reservation page.
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    private String needLiveTime = "";

    /**
     * Closes the keyboard and opens a picker that shows only year, month and day, starting at
     * today's date.
     */
    private void chooseTime(String nowTime, final TextView view) {
        Utils.closeInPut(this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A picked date whose formatted text contains "1900" is ignored and leaves the
                // field unchanged.
                if (!time.contains("1900")) {

                    view.setText(time);
                    view.setTextColor(Color.BLACK);
                    needLiveTime = time;
                }

            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green_style))//取消按钮文字颜色
                .build();
        // setDate is called with the current calendar so the picker opens at today.
        pvTime.returnData();
        pvTime.setDate(Calendar.getInstance());


        pvTime.show();
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Any key event routed here closes the page without asking.
        finish();
    }


    private void getYuDingInfoData() {
        String url = NetUrl.FY_ZK_YUDING;
        JSONObject paramsJSON = new JSONObject();
        try {
            // Edit mode posts to the update URL with the loaded reserveId; create mode posts to
            // the create URL with an empty id.
            if (isAddModify) {
                url = NetUrl.FY_ZK_YUDING_UPDATE;
                paramsJSON.put("id", reserveId);
            } else {
                url = NetUrl.FY_ZK_YUDING;
                paramsJSON.put("id", "");
            }

            if (StringUtil.isNotEmpty(houseId))
                paramsJSON.put("houseId", houseId);
            paramsJSON.put("zukeName", et_name);//租客姓名
            paramsJSON.put("zukePhone", et_phonenumber);//租客电话
            paramsJSON.put("zukeSfz", et_idcard);//租客身份证
            paramsJSON.put("indentType", souRuTag);//订单类型
            // The receipt method is sent only in mode "2", matching the check in getContent.
            if ("2".equals(souRuTag)) {
                paramsJSON.put("shoudingPayTypeId", mReceiptId);//收定方式
            }
            paramsJSON.put("money", et_money);//定金
            // The expiry date comes from tv_afy_shoudingtime, and the signing field's date is sent
            // under both acceptDate and signTime.
            paramsJSON.put("endtime", tv_ruzhutime);//到期时间“yyyy-MM-dd”
            paramsJSON.put("acceptDate", tv_sdtime);//入住时间“yyyy-MM-dd”
            paramsJSON.put("signTime", tv_sdtime);//入住时间“yyyy-MM-dd”
            paramsJSON.put("remark", et_describe);//备注
            paramsJSON.put("gender", isGender);//性别
            paramsJSON.put("sourceType", "2");//来源类型
            paramsJSON.put("contractNowNum", "");//合同编号
            paramsJSON.put("contractMaxNum", "");//合同编号
            // The receiver beans are added as they are, in the same order as the rows on screen.
            paramsJSON.put("fuZeRenList", list_fzr);//负责人
            paramsJSON.put("corporateAccountId", qiyeId);//企业账号
            paramsJSON.put("certificateType", certificateType);//证件类型
            paramsJSON.put("picList", getPicUrlList());//图片url

            Intent intent = getIntent();
            String houseStatus = intent.getExtras().getString("houseStatus");
            String shoudingStatus = intent.getExtras().getString("shoudingStatus");
            // A house extra of "1" together with a deposit status extra of "0" adds shoudingStatus
            // "1" to the request.
            if (houseStatus != null && houseStatus.equals("1") && shoudingStatus != null && shoudingStatus.equals("0")) {
                paramsJSON.put("shoudingStatus", "1");
            }
            Log.e("TAG------", "获取房源预定详情URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String content) {
                Log.e("TAG------", "获取房源预定详情返回：" + content);
                try {
                    // The detail page is refreshed through its static instance when it is open.
                    // The page closes after every successful response, even when the code is not
                    // "200". onFailure leaves the page open.
                    if ("200".equals(Utils.jsonResult(mContext, content))) {
                        if (isNetworkAvailable(mContext) && HousingDetailsActivity.instance != null) {
                            HousingDetailsActivity.instance.getHouseInFo();//刷新房源详情
                        }

                        // The success toast depends on the mode; any other result code shows
                        // nothing here before the page closes.
                        if (isAddModify) {
                            Utils.showToast(mContext, "修改成功");
                        } else {
                            Utils.showToast(mContext, "预定成功");
                        }
                    }
                } catch (Exception e) {

                }
                finish();
            }

            @Override
            public void onFailure() {
            }

        });
    }

    /**
     * 验证身份证真假
     */
    public void checkIdcard() {
        // Sends the typed number for server checking; this is reached only for the ID card type
        // with a non-empty number.
        String url = NetUrl.VALIDATE_IDCARD;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("idCard", et_idcard);
            Log.e("TAG------", "验证身份证真伪：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String content) {
                Log.e("TAG------", "验证身份证真伪返回：" + content);
                try {
                    JSONObject jsonObject = JSON.parseObject(content);
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    if (result != null) {
                        // A legal number reruns getContent's final condition and submits. An
                        // illegal one shows a toast, and a missing result does nothing.
                        if (result.getBoolean("isLegal")) {
                            if (houseId != null && et_name != null && !tv_sex.equals("选择性别")
                                    && !et_phonenumber.equals("请填写") && souRuTag.equals("1")
                                    || souRuTag.equals("2") && et_money != null
                                    && !tv_ruzhutime.equals("请选择") && !tv_sdtime.equals("请选择")
                                    && list_fzr != null && list_fzr.size() > 0)

                                getYuDingInfoData();
                        } else {
                            Utils.showToast(mContext, "请检查身份证号");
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
     * 设置性别控件状态
     *
     * @param isSexSelected “1":男，”0“女
     */
    private void setGenderView(String isSexSelected) {
        // Toggles the two gender buttons' backgrounds and colours. Any other value leaves the
        // buttons as they were but is still stored in isGender.
        if ("1".equals(isSexSelected)) { //男
            ((TextView) gV(R.id.tv_ftf_sex_male)).setBackground(getResources().getDrawable(R.drawable.background_button_leftdown_green));
            ((TextView) gV(R.id.tv_ftf_sex_male)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) gV(R.id.tv_ftf_sex_female)).setBackground(getResources().getDrawable(R.drawable.background_button_rightup_green));
            ((TextView) gV(R.id.tv_ftf_sex_female)).setTextColor(getResources().getColor(R.color.green_up));

        } else if ("0".equals(isSexSelected)) {//女
            ((TextView) gV(R.id.tv_ftf_sex_male)).setBackground(getResources().getDrawable(R.drawable.background_button_leftup_green));
            ((TextView) gV(R.id.tv_ftf_sex_male)).setTextColor(getResources().getColor(R.color.green_up));
            ((TextView) gV(R.id.tv_ftf_sex_female)).setBackground(getResources().getDrawable(R.drawable.background_button_rightdown_green));
            ((TextView) gV(R.id.tv_ftf_sex_female)).setTextColor(getResources().getColor(R.color.white));
        }
        isGender = isSexSelected;
    }

    /**
     * 获取照片地址列表
     */
    public List<PicUrl> getPicUrlList() {
        // Replaces the field with the list returned by hsv_ih_showphoto.getPhotos and returns that
        // list for the "picList" parameter.
        PicUrlList.clear();
        PicUrlList = hsv_ih_showphoto.getPhotos("4", "");
        return PicUrlList;
    }

    /**
     * @param mark
     * @param i    i=1:定金 2：签约
     */
    private void getHtTypePolicyDecision(String mark, final int i) {
        // Posts the mark key and reads status.code and result.value; nothing changes unless the
        // code is "200" and the value is non-empty.
        String url = NetUrl.GET_EARYLY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", mark);
        AbHttpManager.getInstance().post(HousingReserveActivity.this, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = JSON.parseObject(content);
                    JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    if (status.getString("code").equals("200")) {
                        String value = result.getString("value");
                        if (StringUtil.isNotEmpty(value)) {
                            // For i = 1 the value selects the collection mode and disables the
                            // other button, so the policy's choice cannot be switched.
                            if (i == 1) {
                                // "1":预收 "2":实收
                                if ("1".equals(value)) {
                                    setBtType("1");
                                    tv_afy_shishou.setEnabled(false);
                                } else if ("2".equals(value)) {
                                    setBtType("2");
                                    tv_afy_yushou.setEnabled(false);
                                }
                            } else {
                                // For i = 2 the value is a day count added to today: for example
                                // "7" gives the date seven days ahead, in yyyy-MM-dd format. A
                                // non-numeric value throws and is caught, so nothing changes.
                                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                calendar = Calendar.getInstance();
                                calendar.add(Calendar.DATE, Integer.valueOf(value));
                                String date = sDateFormat.format(calendar.getTime());
                                // "0" relabels the field as 预计入住时间 and leaves it selectable. Any
                                // other count makes it the expiry date, filled only when creating,
                                // and disables it.
                                if ("0".equals(value)) {
                                    mTv_type.setText("预计入住时间");
                                    tv_afy_shoudingtime.setHint("请输入");
                                } else {
                                    mTv_type.setText("定金失效时间");
                                    if (!isAddModify) {
                                        tv_afy_shoudingtime.setText(date);
                                    }
                                    tv_afy_shoudingtime.setEnabled(false);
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
     * 获取定金金额
     */
    private void getEarnestQuota() {
        // Sends the house id as both "houseId" and "id", together with the building id and the
        // address as "roomName".
        String url = NetUrl.GETEARNESTQUOTA;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("houseId", houseId);
        paramsJSON.put("parentId", parentId);
        paramsJSON.put("id", houseId);
        paramsJSON.put("roomName", address);
        AbHttpManager.getInstance().post(HousingReserveActivity.this, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = JSON.parseObject(content);
                    JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    // On code "200" a non-empty depositMoney prefills the amount, which stays
                    // editable because only edit mode locks that field.
                    if (status.getString("code").equals("200")) {
                        if (StringUtil.isNotEmpty(result.getString("depositMoney")))
                            et_afy_money.setText(result.getString("depositMoney"));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
