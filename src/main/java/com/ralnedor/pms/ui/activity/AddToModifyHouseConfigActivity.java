/*
 * Lets the user fill in or edit one furnishing entry for a room of a house, and hands the entry
 * back to the calling screen instead of saving it itself. initData reads the mode, the parent
 * house id and any existing entry from the launching intent, and prefills the form from that
 * entry. It then starts background fetches for the sub-rooms, the three dictionary lists and the
 * suppliers. Each pick field shows a name in its text and keeps the matching id in its view tag.
 * setSaveData reads text and tag together and returns a new bean through setResult with code 104
 * or 105.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Current picks live on the form's views: the text holds what is displayed and the tag holds the
 * id that is sent back. Nothing else mirrors them after prefill.
 */
public class AddToModifyHouseConfigActivity extends BaseActivity {

    /**
     * These text views act as pickers. A selection's display name goes in the text and its id or
     * code in the tag, and setSaveData reads both back.
     */
    private TextView mTv_aatmh_housetype, mTv_aatmh_type, mTv_aatmh_goodsname, mTv_aatmh_goodsbrand,  mTv_aatmh_supplier, mTv_aatmh_purchasetime,mTv_aatmh_confingAscriptionType;
    private EditText mEt_aatmh_unitPrice, mEt_aatmh_note;
    private ImageView mIv_aatmh_yuyin,mIv_tfour_pad11;
    private Button mBtn_aatmh_save;

    /**
     * Holds the sub-rooms of the house in mHousetId. It is null until getCofingFlatShareHouse
     * parses a response with a list.
     */
    private List<HouseType> mListFlatShareHouse;//获取房间列表
    /**
     * Filled by getZiDian with choose "1", "2" and "3" respectively. Each list stays null until
     * its own response parses.
     */
    private List<DictionaryBean> mListGoodsType, mListGoodsName, mListGoodsBrand;
    private List<Ren> mListSupplier;//供应商列表

    /**
     * Both are overwritten from the launching intent and become null if the extras are absent,
     * because getStringExtra returns null then. mHousetId is sent as parentId and copied into the
     * saved bean.
     */
    private String mConfigType = "",mHousetId = "";
    /**
     * Holds the entry passed in for editing. When present, its values prefill the form, but a save
     * builds a new bean from the views rather than changing this one.
     */
    private AddHousePeizhiBean addHousePeizhiBean;

    /**
     * The two arrays are parallel: the name at index i is shown, and the code at the same index is
     * stored as the tag. So the first name saves "2" and the second saves "1".
     * showAscriptionDialog indexes both arrays together, so their lengths must stay matched.
     */
    private String[] confingAscriptionType = {"公司","业主"};
    private String[] cofingAscriptionindex = {"2","1"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This application context is the one passed to every AbHttpManager post in this class.
        mContext = getApplicationContext();
        // The layout is inflated and attached first so that the findViewById lookups below, which
        // search the activity's view tree, can find its views.
        View v = View.inflate(this, R.layout.activity_add_to_modify_houseconfig, null);
        addViewToParentLayout(v);
        mTv_aatmh_housetype = (TextView) findViewById(R.id.tv_aatmh_housetype);
        mTv_aatmh_confingAscriptionType = (TextView) findViewById(R.id.tv_aatmh_confingAscriptionType);
        mTv_aatmh_type = (TextView) findViewById(R.id.tv_aatmh_type);
        mTv_aatmh_goodsname = (TextView) findViewById(R.id.tv_aatmh_goodsname);
        mTv_aatmh_goodsbrand = (TextView) findViewById(R.id.tv_aatmh_goodsbrand);
        mTv_aatmh_supplier = (TextView) findViewById(R.id.tv_aatmh_supplier);
        mTv_aatmh_purchasetime = (TextView) findViewById(R.id.tv_aatmh_purchasetime);

        mEt_aatmh_unitPrice = (EditText) findViewById(R.id.et_aatmh_unitPrice);
        mEt_aatmh_note = (EditText) findViewById(R.id.et_aatmh_note);

        mIv_aatmh_yuyin = (ImageView) findViewById(R.id.iv_aatmh_yuyin);

        mBtn_aatmh_save = (Button) findViewById(R.id.btn_aatmh_save);

        // This is the title-bar icon that initData shows only in modify mode, and that opens the
        // delete confirmation.
        mIv_tfour_pad11 = (ImageView) findViewById(R.id.iv_tfour_pad11);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
    }

    @Override
    protected void initData() {

        try {
            // The extras are read inside a try. A failing read or a bad cast of the serializable
            // extra is swallowed, and any later extras are left unread, so those fields keep their
            // defaults.
            Intent intent = getIntent();
            mConfigType = intent.getStringExtra("configType");
            mHousetId = intent.getStringExtra("mHousetId");
            addHousePeizhiBean = (AddHousePeizhiBean) intent.getSerializableExtra("addHousePeizhiBean");
        } catch (Exception e) {
        }
        // The branch taken when StringUtil.isNotEmpty returns true is the one that reads the value,
        // and every check in this file follows that pattern. Here "1" means add with the delete
        // icon hidden, and any other value means modify with the delete icon shown. The other
        // branch falls back to add.
        if (StringUtil.isNotEmpty(mConfigType)){
            if (mConfigType.equals("1")) {
                tv_tfour_name.setText("添加房屋配置");
                mIv_tfour_pad11.setVisibility(View.GONE);
            }else {
                tv_tfour_name.setText("修改房屋配置");
                mIv_tfour_pad11.setVisibility(View.VISIBLE);
                mIv_tfour_pad11.setImageResource(R.drawable.delete_white);
            }
        } else {
            tv_tfour_name.setText("添加房屋配置");
            mIv_tfour_pad11.setVisibility(View.GONE);
        }


        // Prefill runs before any fetch, so values from the passed entry appear at once without
        // waiting for a list to load.
        if (addHousePeizhiBean != null) {
            setInitData(addHousePeizhiBean);
        }
        // Without network nothing is fetched here. Each pick field then retries its own fetch when
        // tapped.
        if (isNetworkAvailable(this)) {
            getCofingFlatShareHouse();
            // Calls getZiDian("1"), getZiDian("2") and getZiDian("3") in turn. The responses may
            // arrive in any order, since each one fills its own list.
            for (int i = 0; i < 3; i++) {
                getZiDian((i + 1) + "");
            }
            getSupplierData();
        }
    }


    /**
     * Each pick field is copied only when both its name and its id are present; otherwise text and
     * tag are both set to "". An empty-string tag is still non-null, so setSaveData then rejects
     * such a field because its text is empty, not because of its tag.
     */
    private void setInitData(AddHousePeizhiBean addHousePeizhiBean) {
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getFangJianName()) && StringUtil.isNotEmpty(addHousePeizhiBean.getHouseId())) {
            mTv_aatmh_housetype.setText(addHousePeizhiBean.getFangJianName());
            mTv_aatmh_housetype.setTag(addHousePeizhiBean.getHouseId());
        } else {
            mTv_aatmh_housetype.setText("");
            mTv_aatmh_housetype.setTag("");
        }
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getGuishuName()) && StringUtil.isNotEmpty(addHousePeizhiBean.getGuishuType())) {
            mTv_aatmh_confingAscriptionType.setText(addHousePeizhiBean.getGuishuName());
            mTv_aatmh_confingAscriptionType.setTag(addHousePeizhiBean.getGuishuType());
        } else {
            mTv_aatmh_confingAscriptionType.setText("");
            mTv_aatmh_confingAscriptionType.setTag("");
        }
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getZhongLeiName()) && StringUtil.isNotEmpty(addHousePeizhiBean.getZhongLeiId())) {
            mTv_aatmh_type.setText(addHousePeizhiBean.getZhongLeiName());
            mTv_aatmh_type.setTag(addHousePeizhiBean.getZhongLeiId());
        } else {
            mTv_aatmh_type.setText("");
            mTv_aatmh_type.setTag("");
        }
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getPeiZhiKey()) && StringUtil.isNotEmpty(addHousePeizhiBean.getPeiZhiId())) {
            mTv_aatmh_goodsname.setText(addHousePeizhiBean.getPeiZhiKey());
            mTv_aatmh_goodsname.setTag(addHousePeizhiBean.getPeiZhiId());
        } else {
            mTv_aatmh_goodsname.setText("");
            mTv_aatmh_goodsname.setTag("");
        }
        // Price has no id, so only its single value is checked, and the same applies to the
        // purchase time below.
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getPrice())) {
            mEt_aatmh_unitPrice.setText(addHousePeizhiBean.getPrice());
        } else {
            mEt_aatmh_unitPrice.setText("");
        }
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getBrandName()) && StringUtil.isNotEmpty(addHousePeizhiBean.getBrandId())) {
            mTv_aatmh_goodsbrand.setText(addHousePeizhiBean.getBrandName());
            mTv_aatmh_goodsbrand.setTag(addHousePeizhiBean.getBrandId());
        } else {
            mTv_aatmh_goodsbrand.setText("");
            mTv_aatmh_goodsbrand.setTag("");
        }
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getWorkerId()) && StringUtil.isNotEmpty(addHousePeizhiBean.getWorkerName())) {
            mTv_aatmh_supplier.setText(addHousePeizhiBean.getWorkerName());
            mTv_aatmh_supplier.setTag(addHousePeizhiBean.getWorkerId());
        } else {
            mTv_aatmh_supplier.setText("");
            mTv_aatmh_supplier.setTag("");
        }
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getBuyTime())) {
            mTv_aatmh_purchasetime.setText(addHousePeizhiBean.getBuyTime());
        } else {
            mTv_aatmh_purchasetime.setText("");
        }
        // With no note, the field keeps whatever text it has and only its hint is cleared.
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getWpbz())) {
            mEt_aatmh_note.setText(addHousePeizhiBean.getWpbz());
        } else {
            mEt_aatmh_note.setHint("");
        }
    }

    @Override
    protected void initOnclickListenter() {
        // This activity is the one listener for all of these views, and onClick dispatches on the
        // view id.
        iv_tfour_back.setOnClickListener(this);
        mTv_aatmh_housetype.setOnClickListener(this);
        mTv_aatmh_confingAscriptionType.setOnClickListener(this);
        mTv_aatmh_type.setOnClickListener(this);
        mTv_aatmh_goodsname.setOnClickListener(this);
        mTv_aatmh_goodsbrand.setOnClickListener(this);
        mTv_aatmh_supplier.setOnClickListener(this);
        mTv_aatmh_purchasetime.setOnClickListener(this);
        mIv_aatmh_yuyin.setOnClickListener(this);
        mBtn_aatmh_save.setOnClickListener(this);
        mIv_tfour_pad11.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Any key event handed to this override closes the screen without setting a result.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_aatmh_housetype://选择位置
                // The list is null before the first response and empty if the server sent none. In
                // either case the tap only starts a refetch and shows a toast, so the user must
                // tap again once the data has arrived.
                if (mListFlatShareHouse == null || mListFlatShareHouse.size() == 0) {
                    showToast("正在获取房源类型");
                    if (isNetworkAvailable(this)) {
                        getCofingFlatShareHouse();
                    }
                } else {
                    showHouseTypeListDialog(mListFlatShareHouse, mTv_aatmh_housetype);
                }
                break;
            case R.id.tv_aatmh_confingAscriptionType://配置所属方
                // This picker uses the fixed local arrays, so it works without network.
                showAscriptionDialog(confingAscriptionType,cofingAscriptionindex,mTv_aatmh_confingAscriptionType);
                break;
            case R.id.tv_aatmh_type://类型
                if (mListGoodsType == null || mListGoodsType.size() == 0) {
                    showToast("正在获取物品类型");
                    if (isNetworkAvailable(this)) {
                        getZiDian("1");
                    }
                } else {
                    showListDialog(mListGoodsType, mTv_aatmh_type);
                }
                break;
            case R.id.tv_aatmh_goodsname://配置名称
                if (mListGoodsName == null || mListGoodsName.size() == 0) {
                    showToast("正在获取配置名称");
                    if (isNetworkAvailable(this)) {
                        getZiDian("2");
                    }
                } else {
                    showListDialog(mListGoodsName, mTv_aatmh_goodsname);
                }
                break;
            case R.id.tv_aatmh_goodsbrand://品牌
                if (mListGoodsBrand == null || mListGoodsBrand.size() == 0) {
                    showToast("正在获取品牌");
                    if (isNetworkAvailable(this)) {
                        getZiDian("3");
                    }
                } else {
                    showListDialog(mListGoodsBrand, mTv_aatmh_goodsbrand);
                }
                break;
            case R.id.tv_aatmh_supplier://供应商
                if (mListSupplier == null || mListSupplier.size() == 0) {
                    showToast("正在获供应商列表");
                    if (isNetworkAvailable(this)) {
                        getSupplierData();
                    }
                } else {
                    showSupplierListDialog(mListSupplier, mTv_aatmh_supplier);
                }
                break;
            case R.id.tv_aatmh_purchasetime://购买日期
                chooseTime();
                break;
            case R.id.iv_aatmh_yuyin://语音输入
                // The dialog is created only for its side effect: it writes the recognised speech
                // into the note field.
                new XunFeiSoundDialog(this, mEt_aatmh_note);
                break;
            case R.id.btn_aatmh_save://保存
                setSaveData();
                break;
            case R.id.iv_tfour_pad11:// 删除
                showClosePageDialog();
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Deletion is only signalled to the caller. The "add" bundle holds a "delete" key instead of a
     * bean, under the same result code 105 that a modify save uses, so the caller tells them apart
     * by the bundle's keys.
     */
    public void showClosePageDialog() {
        PromptDialog.getInstance().showDialog(AddToModifyHouseConfigActivity.this, true, "确定要删除这条配置吗?", new OnClickListenerInterface() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("delete", "delete");
                intent.putExtra("add", bundle);
                setResult(105, intent);
                finish();
            }
        });
    }

    /**
     * Required fields are checked in a fixed nested order: location, owner side, type, then
     * configuration name. The first one missing shows its toast and stops the save, while price,
     * brand, supplier, date and note are optional. For example, a form with location and owner
     * side set but type and name empty shows only the type toast.
     */
    private void setSaveData() {
        // A fresh bean is built on every save. Optional fields that are left empty keep the new
        // bean's defaults, not the values of the entry that was passed in.
        AddHousePeizhiBean addHousePeiZhiBean = new AddHousePeizhiBean();
        // A field counts as chosen only when its text is non-empty and its tag is non-null,
        // because the id sent back is taken from the tag.
        if (StringUtil.isNotEmpty(mTv_aatmh_housetype.getText().toString()) && mTv_aatmh_housetype.getTag() != null) {
            addHousePeiZhiBean.setFangJianName(mTv_aatmh_housetype.getText().toString());
            addHousePeiZhiBean.setHouseId(mTv_aatmh_housetype.getTag().toString());
            addHousePeiZhiBean.setParentHouseId(mHousetId);
            // These count and status flags get the same fixed values on every saved entry and
            // cannot be edited on this screen.
            addHousePeiZhiBean.setCount("1");
            addHousePeiZhiBean.setIsInuse("1");
            addHousePeiZhiBean.setIsBroken("0");
            addHousePeiZhiBean.setStatus("1");
            addHousePeiZhiBean.setIsDelete("1");
            addHousePeiZhiBean.setIsdelete("1");
            if (StringUtil.isNotEmpty(mTv_aatmh_confingAscriptionType.getText().toString()) && mTv_aatmh_confingAscriptionType.getTag() != null) {
                addHousePeiZhiBean.setGuishuName(mTv_aatmh_confingAscriptionType.getText().toString());
                addHousePeiZhiBean.setGuishuType(mTv_aatmh_confingAscriptionType.getTag().toString());
                if (StringUtil.isNotEmpty(mTv_aatmh_type.getText().toString()) && mTv_aatmh_type.getTag() != null) {
                    addHousePeiZhiBean.setZhongLeiName(mTv_aatmh_type.getText().toString());
                    addHousePeiZhiBean.setZhongLeiId(mTv_aatmh_type.getTag().toString());
                    if (StringUtil.isNotEmpty(mTv_aatmh_goodsname.getText().toString()) && mTv_aatmh_goodsname.getTag() != null) {
                        addHousePeiZhiBean.setPeiZhiKey(mTv_aatmh_goodsname.getText().toString());
                        addHousePeiZhiBean.setPeiZhiId(mTv_aatmh_goodsname.getTag().toString());
                        if (StringUtil.isNotEmpty(mEt_aatmh_unitPrice.getText().toString())) {
                            addHousePeiZhiBean.setPrice(mEt_aatmh_unitPrice.getText().toString());
                        } else {
                            addHousePeiZhiBean.setPrice("");
                        }
                        if (StringUtil.isNotEmpty(mTv_aatmh_goodsbrand.getText().toString()) && mTv_aatmh_goodsbrand.getTag() != null) {
                            addHousePeiZhiBean.setBrandId(mTv_aatmh_goodsbrand.getTag().toString());
                            addHousePeiZhiBean.setBrandName(mTv_aatmh_goodsbrand.getText().toString());
                        } else {
                            // With no brand chosen, only the brand name is set, to ""; the brand
                            // id is left untouched on the new bean.
                            addHousePeiZhiBean.setBrandName("");
                        }
                        if (StringUtil.isNotEmpty(mTv_aatmh_supplier.getText().toString()) && mTv_aatmh_supplier.getTag() != null) {
                            addHousePeiZhiBean.setWorkerId(mTv_aatmh_supplier.getTag().toString());
                            addHousePeiZhiBean.setWorkerName(mTv_aatmh_supplier.getText().toString());
                        }
                        if (StringUtil.isNotEmpty(mTv_aatmh_purchasetime.getText().toString())) {
                            addHousePeiZhiBean.setBuyTime(mTv_aatmh_purchasetime.getText().toString());
                        }
                        if (StringUtil.isNotEmpty(mEt_aatmh_note.getText().toString())) {
                            addHousePeiZhiBean.setWpbz(mEt_aatmh_note.getText().toString());
                        }
                        // Mode "1" returns code 104 and mode "2" returns 105, each with the bean
                        // under "addHousePeiZhiBean" inside the "add" bundle. An empty mode is
                        // returned as an add with 104.
                        if (StringUtil.isNotEmpty(mConfigType)) {
                            if ("1".equals(mConfigType)) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("addHousePeiZhiBean", addHousePeiZhiBean);
                                intent.putExtra("add", bundle);
                                setResult(104, intent);
                                finish();
                            } else if ("2".equals(mConfigType)) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("addHousePeiZhiBean", addHousePeiZhiBean);
                                intent.putExtra("add", bundle);
                                setResult(105, intent);
                                finish();
                            }

                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("addHousePeiZhiBean", addHousePeiZhiBean);
                            intent.putExtra("add", bundle);
                            setResult(104, intent);
                            finish();
                        }
                    } else {
                        showToast("请选择配置名称！");
                    }
                } else {
                    showToast("请选择类型！");
                }
            } else {
                showToast("请选择所属方！");
            }
        } else {
            showToast("请选择位置！");
        }
    }

    //获取子房间
    private void getCofingFlatShareHouse() {
        // Requests the sub-rooms whose parent is mHousetId. If parsing fails or the result has no
        // list, mListFlatShareHouse keeps its previous value and the user sees nothing.
        String url = NetUrl.GETZIJIANHOUSELIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("parentId", mHousetId);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    // fastjson parses with the generic Type taken from a Gson TypeToken, so the
                    // list elements come back as HouseType objects.
                    ResultArray<HouseType> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        mListFlatShareHouse = tResultObj.getResult().getList();
                    }
                } catch (Exception e) {
                }

            }

            // Failures are silent here; the next tap on the field starts another request.
            @Override
            public void onFailure() {
            }
        });
    }
    //获取字典数据
    public void getZiDian(final String choose) {
        // choose selects both the dictionary key sent as mark and, inside the callback, which of
        // the three lists is filled. It is final so that the callback can read it.
        String mark = "";
        if (choose.equals("1")) {
            mark = "a93440ec-dd8a-481c-81e5-adddbefaaeb0";//房间物品类型      （1）
        } else if (choose.equals("2")) {
            mark = "8c37aabd-7185-4467-967b-5b3cab887505";//房间物品名称      （2）
        } else if (choose.equals("3")) {
            mark = "b3e3d6cc-59cf-4d16-9f07-9114f5053842";//房间物品品牌      （3）
        }
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("mark", mark);
            Log.e("TAG------", "获取" + choose + "URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each response is routed to a list by its captured choose value, not by its content. So
        // the three calls started together from initData fill separate lists.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    ResultArray<DictionaryBean> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());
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
    //获取供应商列表数据
    public void getSupplierData() {
        // No request parameters are sent, and a successful response replaces the whole supplier
        // list.
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_WORKERS_LIST, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    ResultArray<Ren> renResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<Ren>>() {
                    }.getType());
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
    //获取房间子列表dialog
    public void showHouseTypeListDialog(List<HouseType> list, final TextView textView) {

        // Adds one sheet item per room. Each listener captures its own element, so the tapped
        // row's name goes to the text and its id to the tag; the which index is not used.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);

        for (final HouseType houseType : list) {

            dialog.addSheetItem(houseType.getFangjianName(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(houseType.getFangjianName());
                            textView.setTag(houseType.getId());
                        }
                    });
        }
        dialog.show();
    }
    //显示字典dialog
    public void showListDialog(List<DictionaryBean> list, final TextView textView) {

        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);

        // Dictionary entries show their key as text and store their id as the tag, which is the
        // pair setSaveData later reads.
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
    //显示供应商dialog
    public void showSupplierListDialog(List<Ren> list, final TextView textView) {

        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);

        // Each supplier row shows getCustomer() as its text and stores getId() as its tag.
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
    //显示配置所属方dialog
    public void showAscriptionDialog(String[] names,String[] indexs, final TextView textView) {

        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);

        // The loop bound comes from names only, while indexs is read at the same index, so indexs
        // must be at least as long as names.
        for (int index = 0; index < names.length; index++) {

            // The values are copied into final locals so that each item's listener keeps its own
            // name and code.
            final String name = names[index];
            final String num = indexs[index];

            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(name);
                            textView.setTag(num);
                        }
                    });
        }
        dialog.show();
    }

    //选择日期
    private void chooseTime() {
        //关闭输入法键盘
        Utils.closeInPut(this);
        //初始化时间dialog
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //时间按yyyy-MM-dd格式显示
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // Only the text field is updated. A picked date whose formatted text contains
                // "1900" is ignored, and the previous date stays.
                if (!time.contains("1900")) {
                    mTv_aatmh_purchasetime.setText(time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleText("购入时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        // The picker has only its year, month and day wheels enabled, matching the yyyy-MM-dd
        // text. It opens on the current date each time, not on the date already shown in the
        // field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

}
