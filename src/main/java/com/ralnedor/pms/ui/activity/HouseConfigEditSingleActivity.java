/*
 * Edits one house configuration record passed in through the Intent, either as an
 * AddHousePeizhiBean (edit type "1") or as a RoomPeizhi (edit type "2"). initData picks the mode,
 * copies the record into the form, asks the server for the rooms that share the record's parent
 * id, and loads three dictionary lists plus the supplier list. The pickers write display text into
 * each view and the matching id into its tag. Submit for type "1" writes the form back into the
 * passed bean and broadcasts it, while type "2" posts the form to the update URL. Deleting splits
 * the same way, and the room tapped in the flow layout is written back into whichever record is
 * being edited.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.AddHousePeizhiBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.Ren;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.RoomPeizhi;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改房屋配置
 */
public class HouseConfigEditSingleActivity extends BaseActivity {
    //父布局
    private View view;
    //传送过来要编辑的配置信息
    private AddHousePeizhiBean addHousePeizhiBean;
    /**
     * Source record for edit type "2". Its id is sent by both the update and the delete request,
     * and its house object receives the room chosen in the flow layout.
     */
    private RoomPeizhi roomPeizhi;

    /**
     * Title-bar image used as the delete button. initTitleBar gives it the delete icon, and
     * onClick opens the delete confirmation from it.
     */
    private ImageView iv_tfour_pad11;
    /**
     * Lists the rooms returned for mParentHouseId, one tag per room. At most the rooms flagged
     * "true" show the selected icon.
     */
    private TagFlowLayout tfl_ahe_flowlayout;
    private TextView tv_ahe_gscompany;//归属公司
    private TextView tv_ahe_gsowner;//归属业主
    private TextView tv_ahe_type;//物品类型
    private TextView tv_ahe_goodsname;//物品名称
    private TextView tv_ahe_brand;//品牌
    private TextView tv_ahe_supplier;//供应商
    private EditText et_ahe_asetsmode;//资产型号
    private EditText et_ahe_unitPrice;//单价
    private EditText et_ahe_asetsstandard;//资产规格
    private TextView tv_ahe_purchasetime;//购入时间
    private TextView tv_ahe_overduedate;//逾保期
    private EditText et_ahe_warrantyphone;//保修电话
    private EditText et_ahe_note;//备注(物品备注)
    private ImageView iv_ahe_yuyinnote;//语音备注
    private TextView tv_ahe_submit;//完成（提交）

    //类型：1 传入AddHousePeizhiBean，2 传入RoomPeizhi
    private String editType;
    //房屋配置集合
    private List<RoomPeizhi> mConfigList = new ArrayList<>();
    //字典数据
    private List<DictionaryBean> mListGoodsName;
    /**
     * Each dictionary list stays null until its getZiDian response arrives. onClick treats null or
     * empty as not loaded yet and requests the list again.
     */
    private List<DictionaryBean> mListGoodsType;
    private List<DictionaryBean> mListGoodsBrand;
    //供应商
    private List<Ren> mListSupplier;
    //房间数据
    private List<HouseType> mListBetweenHouse;
    //houseID  parenthouseID  房子本身ID、房子的父ID(楼层ID)
    private String mHousetId = "";
    /**
     * Keeps "" when the incoming record has no parent id. getBetweenHouse still sends it as
     * parentId.
     */
    private String mParentHouseId = "";
    /**
     * true means company (guishuType "2") and false means owner ("1"). Because it starts as true,
     * a record whose type is "0" or empty keeps company selected and is submitted as "2".
     */
    private boolean isGuSuSelect = true;//归属是否选择了公司


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The dialogs, toasts and HTTP calls below all take mContext as their context.
        mContext = this;

        view = View.inflate(this, R.layout.activity_houseconfig_editsingle, null);
        addViewToParentLayout(view);

        tfl_ahe_flowlayout = (TagFlowLayout) view.findViewById(R.id.tfl_ahe_flowlayout);
        tv_ahe_gscompany = (TextView) view.findViewById(R.id.tv_ahe_gscompany);
        tv_ahe_gsowner = (TextView) view.findViewById(R.id.tv_ahe_gsowner);
        tv_ahe_type = (TextView) view.findViewById(R.id.tv_ahe_type);
        tv_ahe_goodsname = (TextView) view.findViewById(R.id.tv_ahe_goodsname);
        tv_ahe_brand = (TextView) view.findViewById(R.id.tv_ahe_brand);
        tv_ahe_supplier = (TextView) view.findViewById(R.id.tv_ahe_supplier);
        et_ahe_asetsmode = (EditText) view.findViewById(R.id.et_ahe_asetsmode);
        et_ahe_unitPrice = (EditText) view.findViewById(R.id.et_ahe_unitPrice);
        et_ahe_asetsstandard = (EditText) view.findViewById(R.id.et_ahe_asetsstandard);
        tv_ahe_purchasetime = (TextView) view.findViewById(R.id.tv_ahe_purchasetime);
        tv_ahe_overduedate = (TextView) view.findViewById(R.id.tv_ahe_overduedate);
        et_ahe_warrantyphone = (EditText) view.findViewById(R.id.et_ahe_warrantyphone);
        et_ahe_note = (EditText) view.findViewById(R.id.et_ahe_note);
        iv_ahe_yuyinnote = (ImageView) view.findViewById(R.id.iv_ahe_yuyinnote);
        tv_ahe_submit = (TextView) view.findViewById(R.id.tv_ahe_submit);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("修改房屋配置");
        // The right-hand title-bar image gets a delete icon here and acts as the delete button
        // registered in initOnclickListenter.
        iv_tfour_pad11 = (ImageView) findViewById(R.id.iv_tfour_pad11);
        iv_tfour_pad11.setImageResource(R.drawable.delete_white);
    }

    @Override
    protected void initData() {
        // Any exception while reading the extras or filling the form is printed only. The
        // dictionary loading and the note filter below still run.
        try {
            Intent intent = getIntent();
            //传递过来的
            addHousePeizhiBean = (AddHousePeizhiBean) intent.getSerializableExtra("AddHousePeizhiBean");
            //传递过来的
            roomPeizhi = (RoomPeizhi) intent.getSerializableExtra("RoomPeizhi");
            // For type "1" the ids are flat fields on the bean.
            if (addHousePeizhiBean != null) {// 类型为1-----------》修改房屋配置
                editType = "1";
                // The ids are copied only when StringUtil.isNotEmpty accepts them. Otherwise the
                // defaults remain and getBetweenHouse queries with them.
                if (StringUtil.isNotEmpty(addHousePeizhiBean.getParentHouseId())) {
                    mParentHouseId = addHousePeizhiBean.getParentHouseId();
                }
                if (StringUtil.isNotEmpty(addHousePeizhiBean.getHouseId())) {
                    mHousetId = addHousePeizhiBean.getHouseId();
                }
                //显示输入的数据
                getShowHouseConfigData();
                //为了查出当前楼层的下属房间获取id和parentId
                getBetweenHouse();
            }else if(roomPeizhi!=null){// 类型为2-----------》编辑房屋配置
                editType = "2";
                // For type "2" the ids sit on the nested house object. When that object is null
                // both ids stay "", and getBetweenHouse queries with parentId "".
                if (roomPeizhi.getHouse() != null) {
                    if (StringUtil.isNotEmpty(roomPeizhi.getHouse().getId())) {
                        mHousetId = roomPeizhi.getHouse().getId();
                    }
                    if (StringUtil.isNotEmpty(roomPeizhi.getHouse().getParentId())) {
                        mParentHouseId = roomPeizhi.getHouse().getParentId();
                    }
                }
                //显示输入的数据
                getShowHouseConfigData();
                //为了查出当前楼层的下属房间获取id和parentId
                getBetweenHouse();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //网络去字典数据
        if (isNetworkAvailable(this)) {
            // i + 1 + "" is evaluated left to right. For i = 0 it gives 1 and then "1", so the
            // loop requests the dictionaries "1", "2" and "3": type, goods name and brand.
            for (int i = 0; i < 3; i++) {
                getZiDian(i + 1 + "");
            }
            //供应商
            getSupplierData();

        }
        // If any character of an insertion matches the pattern, the whole insertion is dropped.
        // Returning "" discards the source text, and returning null keeps it unchanged.
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|" +
                            "[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // The matcher runs over the whole source sequence, not only the range from start
                // to end.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }

        };
        // setFilters replaces the note field's filter array, so this filter becomes the only one
        // on that field.
        et_ahe_note.setFilters(new InputFilter[]{emojiFilter});
    }

    /**
     * Copies the incoming record into the form. Each field is shown only when StringUtil.isNotEmpty
     * accepts its value; otherwise the view keeps its layout default. Dictionary fields store
     * their id in the view tag, and submission requires the tag as well as the text.
     */
    private void getShowHouseConfigData() {
        // In type "1" the dictionary fields arrive as flat name and id pairs on the bean.
        if ("1".equals(editType)) {
            //          0：无  1：业主  2：公司
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getGuishuType())) {
                // Only "1" and "2" move the ownership toggle. Any other value leaves it at its
                // current state, which is company at first.
                if ("1".equals(addHousePeizhiBean.getGuishuType())) {
                    setGuiSuView(false);
                } else  if ("2".equals(addHousePeizhiBean.getGuishuType())) {
                    setGuiSuView(true);
                }
            }
            // Each dictionary field is gated on its id. The name becomes the text and the id
            // becomes the tag, and getEditSubstance requires both.
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getZhongLeiId())) {
                tv_ahe_type.setText(addHousePeizhiBean.getZhongLeiName());
                tv_ahe_type.setTag(addHousePeizhiBean.getZhongLeiId());
            }
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getPeiZhiId())) {
                tv_ahe_goodsname.setText(addHousePeizhiBean.getPeiZhiKey());
                tv_ahe_goodsname.setTag(addHousePeizhiBean.getPeiZhiId());
            }
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getBrandId())) {
                tv_ahe_brand.setText(addHousePeizhiBean.getBrandName());
                tv_ahe_brand.setTag(addHousePeizhiBean.getBrandId());
            }
            // Price, model, specification, dates, phone and note are plain text with no tag.
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getPrice())) {
                et_ahe_unitPrice.setText(addHousePeizhiBean.getPrice());
            }
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getWorkerId())) {
                tv_ahe_supplier.setText(addHousePeizhiBean.getWorkerName());
                tv_ahe_supplier.setTag(addHousePeizhiBean.getWorkerId());
            }
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getAssetModel())) {
                et_ahe_asetsmode.setText(addHousePeizhiBean.getAssetModel());
            }
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getAssetSpecification())) {
                et_ahe_asetsstandard.setText(addHousePeizhiBean.getAssetSpecification());
            }
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getBuyTime())) {
                tv_ahe_purchasetime.setText(addHousePeizhiBean.getBuyTime());
            }
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getQualityDate())) {
                tv_ahe_overduedate.setText(addHousePeizhiBean.getQualityDate());
            }
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getQualityPhone())) {
                et_ahe_warrantyphone.setText(addHousePeizhiBean.getQualityPhone());
            }
            if (StringUtil.isNotEmpty(addHousePeizhiBean.getWpbz())) {
                et_ahe_note.setText(addHousePeizhiBean.getWpbz());
            }
        } else  if ("2".equals(editType)) {
            // In type "2" each dictionary field is a nested object with getId and getKey. A null
            // object leaves that view at its layout default.
            if (StringUtil.isNotEmpty(roomPeizhi.getGuishuType())) {
                if ("1".equals(roomPeizhi.getGuishuType())) {
                    setGuiSuView(false);
                } else  if ("2".equals(roomPeizhi.getGuishuType())) {
                    setGuiSuView(true);
                }
            }
            // The same rule as type "1" applies: when the nested id passes the check, getKey
            // becomes the text and getId the tag.
            if (roomPeizhi.getZhongLeiId() != null) {
                if (StringUtil.isNotEmpty(roomPeizhi.getZhongLeiId().getId())) {
                    tv_ahe_type.setText(roomPeizhi.getZhongLeiId().getKey());
                    tv_ahe_type.setTag(roomPeizhi.getZhongLeiId().getId());
                }
            }
            if (roomPeizhi.getPeiZhiId() != null) {
                if (StringUtil.isNotEmpty(roomPeizhi.getPeiZhiId().getId())) {
                    tv_ahe_goodsname.setText(roomPeizhi.getPeiZhiId().getKey());
                    tv_ahe_goodsname.setTag(roomPeizhi.getPeiZhiId().getId());
                }
            }
            if (roomPeizhi.getBrandId() != null) {
                if (StringUtil.isNotEmpty(roomPeizhi.getBrandId().getId())) {
                    tv_ahe_brand.setText(roomPeizhi.getBrandId().getKey());
                    tv_ahe_brand.setTag(roomPeizhi.getBrandId().getId());
                }
            }
            if (StringUtil.isNotEmpty(roomPeizhi.getPrice())) {
                et_ahe_unitPrice.setText(roomPeizhi.getPrice());
            }
            // The supplier shows getCustomer, the same text that showSupplierListDialog writes, so
            // both paths fill the view alike.
            if (roomPeizhi.getWorkerId() != null) {
                if (StringUtil.isNotEmpty(roomPeizhi.getWorkerId().getId())) {
                    tv_ahe_supplier.setText(roomPeizhi.getWorkerId().getCustomer());
                    tv_ahe_supplier.setTag(roomPeizhi.getWorkerId().getId());
                }
            }
            if (StringUtil.isNotEmpty(roomPeizhi.getAssetModel())) {
                et_ahe_asetsmode.setText(roomPeizhi.getAssetModel());
            }
            if (StringUtil.isNotEmpty(roomPeizhi.getAssetSpecification())) {
                et_ahe_asetsstandard.setText(roomPeizhi.getAssetSpecification());
            }
            if (StringUtil.isNotEmpty(roomPeizhi.getBuyTime())) {
                tv_ahe_purchasetime.setText(roomPeizhi.getBuyTime());
            }
            if (StringUtil.isNotEmpty(roomPeizhi.getQualityDate())) {
                tv_ahe_overduedate.setText(roomPeizhi.getQualityDate());
            }
            if (StringUtil.isNotEmpty(roomPeizhi.getQualityPhone())) {
                et_ahe_warrantyphone.setText(roomPeizhi.getQualityPhone());
            }
            if (StringUtil.isNotEmpty(roomPeizhi.getWpbz())) {
                et_ahe_note.setText(roomPeizhi.getWpbz());
            }
        }



    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        iv_tfour_pad11.setOnClickListener(this);
        tv_ahe_gscompany.setOnClickListener(this);
        tv_ahe_gsowner.setOnClickListener(this);
        tv_ahe_type.setOnClickListener(this);
        tv_ahe_goodsname.setOnClickListener(this);
        tv_ahe_brand.setOnClickListener(this);
        tv_ahe_supplier.setOnClickListener(this);
        tv_ahe_purchasetime.setOnClickListener(this);
        tv_ahe_overduedate.setOnClickListener(this);
        iv_ahe_yuyinnote.setOnClickListener(this);
        tv_ahe_submit.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        goBack();
    }

    @Override
    public void onClick(View v) {
        // Each case is keyed on the id of the view that was clicked.
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                goBack();
                break;
            case R.id.iv_tfour_pad11:
                // Deletion runs only inside the confirmation callback.
                PromptDialog.getInstance().showDialog(this, true,
                        "确定要删除当前配置吗", new OnClickListenerInterface() {
                    @Override
                    public void onClick(View view) {
                        // For type "1" this screen changes no server data. It broadcasts
                        // "houseconfigeditok" with type "delete" and closes, leaving the removal
                        // to that broadcast's receiver.
                        if ("1".equals(editType)) {
                            Intent intent = new Intent("houseconfigeditok");
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "delete");
                            intent.putExtras(bundle);
                            sendBroadcast(intent);
                            finish();
                        } else if ("2".equals(editType)) {
                            //删除指定配置
                            deleteSingleHouseConfig();
                        }
                    }
                });
                break;
            case R.id.tv_ahe_gscompany:
                setGuiSuView(true);
                break;
            case R.id.tv_ahe_gsowner:
                setGuiSuView(false);
                break;
            case R.id.tv_ahe_type:
                // When the list has not arrived yet, the tap only shows a toast and requests it
                // again. The user must tap again after the response to get the sheet, because the
                // callback stores the list without opening it.
                if (mListGoodsType == null || mListGoodsType.size() == 0) {
                    Utils.showToast(mContext, "正在获取物品类型");
                    if (Utils.isNetworkAvailable(mContext)) {
                        getZiDian("1");
                    }
                } else {
                    showListDialog(mListGoodsType, tv_ahe_type);
                }
                break;
            case R.id.tv_ahe_goodsname:
                // Same lazy retry as the type field, for dictionary "2".
                if (mListGoodsName == null || mListGoodsName.size() == 0) {
                    Utils.showToast(mContext, "正在获取配置名称");
                    if (Utils.isNetworkAvailable(mContext)) {
                        getZiDian("2");
                    }
                } else {
                    showListDialog(mListGoodsName, tv_ahe_goodsname);
                }
                break;
            case R.id.tv_ahe_brand:
                // Same lazy retry, for dictionary "3".
                if (mListGoodsBrand == null || mListGoodsBrand.size() == 0) {
                    Utils.showToast(mContext, "正在获取品牌");
                    if (Utils.isNetworkAvailable(mContext)) {
                        getZiDian("3");
                    }
                } else {
                    showListDialog(mListGoodsBrand, tv_ahe_brand);
                }
                break;
            case R.id.tv_ahe_supplier:
                // Same lazy retry, using the supplier request.
                if (mListSupplier == null || mListSupplier.size() == 0) {
                    Utils.showToast(mContext, "正在获取供应商");
                    if (Utils.isNetworkAvailable(mContext)) {
                        getSupplierData();
                    }
                } else {
                    showSupplierListDialog(mListSupplier, tv_ahe_supplier);
                }
                break;
            case R.id.tv_ahe_purchasetime:
                // The current text is passed as the starting date only when it passes the
                // StringUtil.isNotEmpty check. Otherwise chooseTime gets null and starts from the
                // current time.
                if (tv_ahe_purchasetime != null && StringUtil.isNotEmpty(tv_ahe_purchasetime.getText().toString())) {
                    chooseTime(tv_ahe_purchasetime.getText().toString(),
                            tv_ahe_purchasetime, "购入时间");
                } else {
                    chooseTime(null, tv_ahe_purchasetime, "购入时间");
                }
                break;
            case R.id.tv_ahe_overduedate:
                // The same rule as the purchase time applies: the current text seeds the picker,
                // or null makes it start from now.
                if (tv_ahe_overduedate != null && StringUtil.isNotEmpty(tv_ahe_overduedate.getText().toString())) {
                    chooseTime(tv_ahe_overduedate.getText().toString(),
                            tv_ahe_overduedate, "保质期");
                } else {
                    chooseTime(null, tv_ahe_overduedate, "保质期");
                }
                break;
            case R.id.iv_ahe_yuyinnote:
                //语音
                XunFeiSoundDialog dialog = new XunFeiSoundDialog(mContext, et_ahe_note);
                break;
            case R.id.tv_ahe_submit:
                // Validates the form and then either broadcasts it or saves it to the server,
                // depending on editType.
                getEditSubstance();//完成 及提交
                break;
        }
    }

    private void goBack() {
        // Only finishes. No broadcast is sent, so listeners see no change.
        this.finish();
    }

    private void setGuiSuView(boolean isGuiSuSelected) {
        // Highlights one half of the two-part toggle by swapping backgrounds and text colors, with
        // white text on the selected side. It then records the choice in isGuSuSelect, which is
        // read at submit.
        if (isGuiSuSelected) {
            //公司来的时候
            tv_ahe_gscompany.setBackground(getResources().getDrawable(R.drawable.background_button_leftdown_green));
            tv_ahe_gscompany.setTextColor(getResources().getColor(R.color.white));
            tv_ahe_gsowner.setBackground(getResources().getDrawable(R.drawable.background_button_rightup_green));
            tv_ahe_gsowner.setTextColor(getResources().getColor(R.color.green_up));
        } else {
            //业主来的
            tv_ahe_gscompany.setBackground(getResources().getDrawable(R.drawable.background_button_leftup_green));
            tv_ahe_gscompany.setTextColor(getResources().getColor(R.color.green_up));
            tv_ahe_gsowner.setBackground(getResources().getDrawable(R.drawable.background_button_rightdown_green));
            tv_ahe_gsowner.setTextColor(getResources().getColor(R.color.white));
        }
        isGuSuSelect = isGuiSuSelected;
    }

    /**
     * 标记查询数据字典，在哪个字典查询
     * 1：物体类型
     * 2：物品名称
     * 3：品牌
     *
     * @param choose 选择的是那个
     */
    public void getZiDian(final String choose) {
        // Maps choose to a fixed dictionary mark. Other values send the empty default, and the
        // callback stores nothing, because it matches the same three values.
        String mark = "";
        if (choose.equals("1")) {
            mark = "a93440ec-dd8a-481c-81e5-adddbefaaeb0";
        } else if (choose.equals("2")) {
            mark = "8c37aabd-7185-4467-967b-5b3cab887505";
        } else if (choose.equals("3")) {
            mark = "b3e3d6cc-59cf-4d16-9f07-9114f5053842";
        }
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("mark", mark);
            Log.e("TAG------", "获取" + choose + "URL：" + url);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The request is asynchronous. The list field is assigned only inside onSuccess, so it can
        // still be null right after this call returns.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The Gson TypeToken provides the full generic type, so fastjson builds a
                    // ResultArray whose list elements are DictionaryBean objects.
                    ResultArray<DictionaryBean> tResultObj = JSON.parseObject(s.toString(),
                            new TypeToken<ResultArray<DictionaryBean>>() {
                            }.getType());
                    // A null result or list keeps the previous list. Parse errors are swallowed
                    // and onFailure does nothing, so the next tap shows the toast and retries.
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        if (choose.equals("1")) {
                            mListGoodsType = tResultObj.getResult().getList();
                        } else if (choose.equals("2")) {
                            mListGoodsName = tResultObj.getResult().getList();
                        } else if (choose.equals("3")) {
                            mListGoodsBrand = tResultObj.getResult().getList();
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
     * 获取供应商
     */

    public void getSupplierData() {
        // No request body is sent, and the whole supplier list is returned in one response.
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_WORKERS_LIST, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<Ren> renResultArray = JSON.parseObject(s.toString(),
                            new TypeToken<ResultArray<Ren>>() {
                            }.getType());

                    // As with the dictionaries, a missing result or list keeps mListSupplier
                    // unchanged.
                    if (renResultArray.getResult() != null && renResultArray.getResult().getList() != null) {
                        mListSupplier = renResultArray.getResult().getList();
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
     * @param list     遍历数据
     * @param textView 设置给控件
     */
    public void showListDialog(final List<DictionaryBean> list, final TextView textView) {
        // Adds one sheet item per entry in list order. Tapping an item writes its key as the text
        // and its id as the tag, the pair that submit checks. Cancelling leaves the view as it
        // was.
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean ziDian : list) {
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
     * @param list     遍历数据
     * @param textView 设置给控件
     */
    public void showSupplierListDialog(final List<Ren> list, final TextView textView) {
        // Works like showListDialog, but shows the supplier's getCustomer text and tags the view
        // with the supplier id.
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final Ren ren : list) {
            dialog.addSheetItem(ren.getCustomer(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(ren.getCustomer());
                            textView.setTag(ren.getId());
                        }
                    });
        }
        dialog.show();
    }

    /**
     * 时间选择器
     *
     * @param oldTime
     * @param textView
     * @param title
     */
    private void chooseTime(String oldTime, final TextView textView, final String title) {
        Utils.closeInPut(this);
        // The picked date is written only into the given textView. Nothing else changes until
        // submit reads it back.
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted as yyyy-MM-dd. Any result containing "1900", such as
                // 1900-03-15, is ignored, and the text keeps its earlier value.
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                if (!time.contains("1900")) {
                    textView.setText(time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleSize(20)
                .setTitleText(title)
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        //有原时间则显示原时间，否则显示当前时间
        if (StringUtil.isNotEmpty(oldTime)) {
            // oldTime is the text from an earlier pick or from the loaded record, parsed back into
            // a Calendar so the wheels start on it.
            Calendar calendar = DateUtils.calendarToStr(oldTime);
            pvTime.setDate(calendar);
        } else {
            Calendar calendar = Calendar.getInstance();
            pvTime.setDate(calendar);
        }
        pvTime.show();
    }

    /**
     * 获取房屋同层级的房屋   的id和parentid
     */
    private void getBetweenHouse() {
        // Posts mParentHouseId and marks the room whose id equals mHousetId as selected before
        // building the tags. With the example ids parent "F1" and house "R2", a room with id "R2"
        // gets the "true" flag, and the others keep whatever flag the response gave them.
        String url = NetUrl.GET_ALL_HOUSE_INFO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("parentId", mParentHouseId);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<HouseType> tResultObj = JSON.parseObject(s.toString(),
                            new TypeToken<ResultArray<HouseType>>() {}.getType());
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        mListBetweenHouse = tResultObj.getResult().getList();
                        for (HouseType houseType : mListBetweenHouse) {
                            // The isNotEmpty check comes before equals, so rooms with a missing id
                            // are never matched.
                            if (StringUtil.isNotEmpty(houseType.getId()) &&
                                    houseType.getId().equals(mHousetId)) {
                                houseType.setIsSelectHouseConfig("true");
                            }
                        }
                        // The tags are built only after the flags are set, so getView draws the
                        // initial selection from them.
                        setHouseBetweenList(mListBetweenHouse);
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
     * Builds one tag per room. Drawing a flagged tag also writes that room's name, id and parent
     * id into the record being edited, so the record follows the selection even before any tap.
     */
    private void setHouseBetweenList(final List<HouseType> listBeen) {
        tfl_ahe_flowlayout.setAdapter(new TagAdapter(listBeen) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View view = LayoutInflater.from(mContext).inflate(R.layout
                        .item_houseconfig_interchild, tfl_ahe_flowlayout, false);
                TextView tv_ihi_text = (TextView) view.findViewById(R.id.tv_ihi_text);
                ImageView iv_ihi_button = (ImageView) view.findViewById(R.id.iv_ihi_button);
                if (listBeen != null) {
                    // A room with an empty name keeps the layout's default text and icon and is
                    // never written back, even when it is flagged.
                    if (StringUtil.isNotEmpty(listBeen.get(position).getFangjianName())) {
                        tv_ihi_text.setText(listBeen.get(position).getFangjianName());
                        // Each tag first gets the unselected icon, and the flag check below
                        // switches it to selected.
                        iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
                        if ("true".equals(listBeen.get(position).getIsSelectHouseConfig())) {
                            iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                            // Type "1" writes into addHousePeizhiBean, which submit broadcasts.
                            // Type "2" writes into the house object, whose id setUpdateConfigList
                            // sends as houseId.
                            if ("1".equals(editType)) {
                                addHousePeizhiBean.setFangJianName(listBeen.get(position).getFangjianName());
                                addHousePeizhiBean.setHouseId(listBeen.get(position).getId());
                                addHousePeizhiBean.setParentHouseId(listBeen.get(position).getParentId());
                            } else if ("2".equals(editType)) {
                                if (roomPeizhi.getHouse() != null) {
                                    roomPeizhi.getHouse().setFangjianName(listBeen.get(position).getFangjianName());
                                    roomPeizhi.getHouse().setId(listBeen.get(position).getId());
                                    roomPeizhi.getHouse().setParentId(listBeen.get(position).getParentId());
                                }
                            }
                        }
                    }
                }

                return view;
            }
        });

        // Walks every child. The child whose item root is the tapped view is marked selected and
        // written back, and every other child is cleared with the flag "".
        tfl_ahe_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //最简陋的单选
                for (int a = 0; a < parent.getChildCount(); a++) {
                    try {
                        // Child index a is used as the list index for the other children, so the
                        // children must stay in the same order as listBeen.
                        if (view == parent.getChildAt(a).findViewById(R.id.ll_ihi_flyowitem)) {
                            ImageView iv_ihi_button = (ImageView) view.findViewById(R.id.iv_ihi_button);
                            iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                            listBeen.get(position).setIsSelectHouseConfig("true");
                            iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                            if ("1".equals(editType)) {
                                addHousePeizhiBean.setFangJianName(listBeen.get(position).getFangjianName());
                                addHousePeizhiBean.setHouseId(listBeen.get(position).getId());
                                addHousePeizhiBean.setParentHouseId(listBeen.get(position).getParentId());
                            } else if ("2".equals(editType)) {
                                if (roomPeizhi.getHouse() != null) {
                                    roomPeizhi.getHouse().setFangjianName(listBeen.get(position).getFangjianName());
                                    roomPeizhi.getHouse().setId(listBeen.get(position).getId());
                                    roomPeizhi.getHouse().setParentId(listBeen.get(position).getParentId());
                                }
                            }

                        } else {
                            ImageView iv_ihi_button = (ImageView) parent.getChildAt(a).findViewById(R.id.iv_ihi_button);
                            iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
                            listBeen.get(a).setIsSelectHouseConfig("");
                        }

                    } catch (Exception e) {
                        // A failure on one child is printed, and the loop goes on to the rest.
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 编辑完毕，返回给主页 并保存
     */
    private void getEditSubstance() {
        if ("1".equals(editType)) {
            //0：无  1：业主  2：公司
            if (isGuSuSelect) {
                addHousePeizhiBean.setGuishuName("公司");
                addHousePeizhiBean.setGuishuType("2");
            } else {
                addHousePeizhiBean.setGuishuName("业主");
                addHousePeizhiBean.setGuishuType("1");
            }
            // Text alone is not enough. The tag, set only by a picker or the loaded record, must
            // also be present.
            if (StringUtil.isNotEmpty(tv_ahe_type.getText().toString()) && tv_ahe_type.getTag() != null) {
                addHousePeizhiBean.setZhongLeiName(tv_ahe_type.getText().toString());
                addHousePeizhiBean.setZhongLeiId(tv_ahe_type.getTag().toString());
            } else {
                Utils.showToast(mContext, "请选择类型！");
                return;
            }
            if (StringUtil.isNotEmpty(tv_ahe_goodsname.getText().toString()) && tv_ahe_goodsname.getTag() != null) {
                addHousePeizhiBean.setPeiZhiKey(tv_ahe_goodsname.getText().toString());
                addHousePeizhiBean.setPeiZhiId(tv_ahe_goodsname.getTag().toString());
            } else {
                Utils.showToast(mContext, "请选择物品名称！");
                return;
            }
            if (StringUtil.isNotEmpty(tv_ahe_brand.getText().toString()) && tv_ahe_brand.getTag() != null) {
                addHousePeizhiBean.setBrandId(tv_ahe_brand.getTag().toString());
                addHousePeizhiBean.setBrandName(tv_ahe_brand.getText().toString());
            } else {
                Utils.showToast(mContext, "请选择品牌！");
                return;
            }
            // An empty price is stored as "". The optional fields below are written only when they
            // have text.
            if (StringUtil.isNotEmpty(et_ahe_unitPrice.getText().toString())) {
                addHousePeizhiBean.setPrice(et_ahe_unitPrice.getText().toString());
            } else {
                addHousePeizhiBean.setPrice("");
            }
            // The supplier is optional, but it is copied only when both its text and its tag are
            // present.
            if (StringUtil.isNotEmpty(tv_ahe_supplier.getText().toString()) && tv_ahe_supplier.getTag() != null) {
                addHousePeizhiBean.setWorkerId(tv_ahe_supplier.getTag().toString());
                addHousePeizhiBean.setWorkerName(tv_ahe_supplier.getText().toString());
            }
            if (StringUtil.isNotEmpty(et_ahe_asetsmode.getText().toString())) {
                addHousePeizhiBean.setAssetModel(et_ahe_asetsmode.getText().toString());
            }
            if (StringUtil.isNotEmpty(et_ahe_asetsstandard.getText().toString())) {
                addHousePeizhiBean.setAssetSpecification(et_ahe_asetsstandard.getText().toString());
            }
            if (StringUtil.isNotEmpty(tv_ahe_purchasetime.getText().toString())) {
                addHousePeizhiBean.setBuyTime(tv_ahe_purchasetime.getText().toString());
            }
            if (StringUtil.isNotEmpty(tv_ahe_overduedate.getText().toString())) {
                addHousePeizhiBean.setQualityDate(tv_ahe_overduedate.getText().toString());
            }
            if (StringUtil.isNotEmpty(et_ahe_warrantyphone.getText().toString())) {
                addHousePeizhiBean.setQualityPhone(et_ahe_warrantyphone.getText().toString());
            }
            if (StringUtil.isNotEmpty(et_ahe_note.getText().toString())) {
                addHousePeizhiBean.setWpbz(et_ahe_note.getText().toString());
            }
            // Sends the whole edited bean with type "modify" under "houseconfigeditok", then
            // closes.
            Intent intent = new Intent("houseconfigeditok");
            Bundle bundle = new Bundle();
            bundle.putSerializable("AddHousePeizhiBean", addHousePeizhiBean);
            bundle.putString("type", "modify");
            intent.putExtras(bundle);
            sendBroadcast(intent);
            finish();
        }else if ("2".equals(editType)) {
            // This local AddHousePeizhiBean shadows the field. setUpdateConfigList reads the views
            // directly rather than this object, and it repeats the same three checks.
            AddHousePeizhiBean addHousePeizhiBean = new AddHousePeizhiBean();
            if (isGuSuSelect) {
                addHousePeizhiBean.setGuishuName("公司");
                addHousePeizhiBean.setGuishuType("2");
            } else {
                addHousePeizhiBean.setGuishuName("业主");
                addHousePeizhiBean.setGuishuType("1");
            }
            if (StringUtil.isNotEmpty(tv_ahe_type.getText().toString()) && tv_ahe_type.getTag() != null) {
                addHousePeizhiBean.setZhongLeiName(tv_ahe_type.getText().toString());
                addHousePeizhiBean.setZhongLeiId(tv_ahe_type.getTag().toString());
            } else {
                Utils.showToast(mContext, "请选择类型！");
                return;
            }
            if (StringUtil.isNotEmpty(tv_ahe_goodsname.getText().toString()) && tv_ahe_goodsname.getTag() != null) {
                addHousePeizhiBean.setPeiZhiKey(tv_ahe_goodsname.getText().toString());
                addHousePeizhiBean.setPeiZhiId(tv_ahe_goodsname.getTag().toString());
            } else {
                Utils.showToast(mContext, "请选择物品名称！");
                return;
            }
            if (StringUtil.isNotEmpty(tv_ahe_brand.getText().toString()) && tv_ahe_brand.getTag() != null) {
                addHousePeizhiBean.setBrandId(tv_ahe_brand.getTag().toString());
                addHousePeizhiBean.setBrandName(tv_ahe_brand.getText().toString());
            } else {
                Utils.showToast(mContext, "请选择品牌！");
                return;
            }
            if (StringUtil.isNotEmpty(et_ahe_unitPrice.getText().toString())) {
                addHousePeizhiBean.setPrice(et_ahe_unitPrice.getText().toString());
            } else {
                addHousePeizhiBean.setPrice("");
            }
            if (StringUtil.isNotEmpty(tv_ahe_supplier.getText().toString()) && tv_ahe_supplier.getTag() != null) {
                addHousePeizhiBean.setWorkerId(tv_ahe_supplier.getTag().toString());
                addHousePeizhiBean.setWorkerName(tv_ahe_supplier.getText().toString());
            }
            if (StringUtil.isNotEmpty(et_ahe_asetsmode.getText().toString())) {
                addHousePeizhiBean.setAssetModel(et_ahe_asetsmode.getText().toString());
            }
            if (StringUtil.isNotEmpty(et_ahe_asetsstandard.getText().toString())) {
                addHousePeizhiBean.setAssetSpecification(et_ahe_asetsstandard.getText().toString());
            }
            if (StringUtil.isNotEmpty(tv_ahe_purchasetime.getText().toString())) {
                addHousePeizhiBean.setBuyTime(tv_ahe_purchasetime.getText().toString());
            }
            if (StringUtil.isNotEmpty(tv_ahe_overduedate.getText().toString())) {
                addHousePeizhiBean.setQualityDate(tv_ahe_overduedate.getText().toString());
            }
            if (StringUtil.isNotEmpty(et_ahe_warrantyphone.getText().toString())) {
                addHousePeizhiBean.setQualityPhone(et_ahe_warrantyphone.getText().toString());
            }
            if (StringUtil.isNotEmpty(et_ahe_note.getText().toString())) {
                addHousePeizhiBean.setWpbz(et_ahe_note.getText().toString());
            }

           // Saving is asynchronous. The screen closes only after the server's success code.
           setUpdateConfigList();//保存在服务器上
        }
    }

    /**
     * 保存修改的房屋配置数据
     */
    private void setUpdateConfigList() {
        // Builds the update body straight from the views, using the same required checks and
        // toasts as getEditSubstance. The brand sends only its id, while the goods name sends both
        // id and key. Optional fields are left out of the body when empty.
        String url = NetUrl.UPDATEHOUSECONFIG;
        JSONObject paramsJSON = new JSONObject();
        // The ownership toggle maps to "2" for company and "1" for owner, the codes listed in
        // getEditSubstance.
        if (isGuSuSelect) {
            paramsJSON.put("guishuType", "2");
        } else {
            paramsJSON.put("guishuType", "1");
        }
        if (StringUtil.isNotEmpty(tv_ahe_type.getText().toString()) && tv_ahe_type.getTag() != null) {
            paramsJSON.put("zhongLeiId", tv_ahe_type.getTag().toString());
        } else {
            Utils.showToast(mContext, "请选择类型！");
            return;
        }
        if (StringUtil.isNotEmpty(tv_ahe_goodsname.getText().toString()) && tv_ahe_goodsname.getTag() != null) {
            paramsJSON.put("peiZhiId", tv_ahe_goodsname.getTag().toString());
            paramsJSON.put("peiZhiKey", tv_ahe_goodsname.getText().toString());
        } else {
            Utils.showToast(mContext, "请选择物品名称！");
            return;
        }
        if (StringUtil.isNotEmpty(tv_ahe_brand.getText().toString()) && tv_ahe_brand.getTag() != null) {
            paramsJSON.put("brandId", tv_ahe_brand.getTag().toString());
        } else {
            Utils.showToast(mContext, "请选择品牌！");
            return;
        }
        if (StringUtil.isNotEmpty(et_ahe_unitPrice.getText().toString())) {
            paramsJSON.put("price", et_ahe_unitPrice.getText().toString());
        }
        if (StringUtil.isNotEmpty(tv_ahe_supplier.getText().toString()) && tv_ahe_supplier.getTag() != null) {
            paramsJSON.put("workerId", tv_ahe_supplier.getTag().toString());

        }
        if (StringUtil.isNotEmpty(et_ahe_asetsmode.getText().toString())) {
            paramsJSON.put("assetModel", et_ahe_asetsmode.getText().toString());
        }
        if (StringUtil.isNotEmpty(et_ahe_asetsstandard.getText().toString())) {
            paramsJSON.put("assetSpecification", et_ahe_asetsstandard.getText().toString());
        }
        if (StringUtil.isNotEmpty(tv_ahe_purchasetime.getText().toString())) {
            paramsJSON.put("buyTime", tv_ahe_purchasetime.getText().toString());
        }
        if (StringUtil.isNotEmpty(tv_ahe_overduedate.getText().toString())) {
            paramsJSON.put("qualityDate", tv_ahe_overduedate.getText().toString());
        }
        if (StringUtil.isNotEmpty(et_ahe_warrantyphone.getText().toString())) {
            paramsJSON.put("qualityPhone", et_ahe_warrantyphone.getText().toString());
        }
        if (StringUtil.isNotEmpty(et_ahe_note.getText().toString())) {
            paramsJSON.put("wpbz", et_ahe_note.getText().toString());
        }
        // houseId is read from the house object that the room selection updates, so the chosen
        // room is the one saved. When getHouse() is null, houseId is left out.
        paramsJSON.put("id", roomPeizhi.getId());
        if (roomPeizhi.getHouse() != null) {
            paramsJSON.put("houseId", roomPeizhi.getHouse().getId());
        }
        // Success means the status object's code is "200". The screen then shows a toast,
        // broadcasts "hoseconfigok" and closes. Any other code shows the server's msg, while parse
        // errors and onFailure leave the screen open with no message.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = JSON.parseObject(s);
                    JSONObject result = JSON.parseObject(json.getString("result"));
                    JSONObject status = JSON.parseObject(json.getString("status"));
                    String code = status.getString("code");
                    String msg = status.getString("msg");
                    if ("200".equals(code)) {
                        Utils.showToast(mContext, "保存成功");
                        Intent intent = new Intent("hoseconfigok");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Utils.showToast(mContext, msg);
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
     * 删除单行配置
     */
    private void deleteSingleHouseConfig() {
        // Sends the record id with an empty deleteWhy, today's date from DateUtils.getThisDate and
        // isdelete "0". The reply is handled like the update's, with the "200" code, the toast,
        // the "hoseconfigok" broadcast and finish.
        String url = NetUrl.DELETEHOUSECONFIG;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("deleteWhy", "");
        paramsJSON.put("deleteTime", DateUtils.getThisDate());
        // roomPeizhi is non-null here, because this method is reached only when editType is "2",
        // and initData sets that only when roomPeizhi is present.
        paramsJSON.put("id", roomPeizhi.getId());
        paramsJSON.put("isdelete", "0");
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = JSON.parseObject(s);
                    JSONObject result = JSON.parseObject(json.getString("result"));
                    JSONObject status = JSON.parseObject(json.getString("status"));
                    String code = status.getString("code");
                    String msg = status.getString("msg");
                    // On any other code the server's msg is shown and the screen stays open, so
                    // the user can try again.
                    if ("200".equals(code)) {
                        Utils.showToast(mContext, "删除成功");
                        Intent intent = new Intent("hoseconfigok");
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Utils.showToast(mContext, msg);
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
