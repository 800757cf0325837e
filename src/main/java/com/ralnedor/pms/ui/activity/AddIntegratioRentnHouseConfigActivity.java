/*
 * Lets the user build the list of equipment entries for one house, shows each entry as a tappable
 * row, and posts the list to the server. Entries come from three places: a chosen template
 * (request 101, which replaces the list), the shared add/modify screen (request 104 appends, 105
 * replaces or removes the tapped entry), and, when the isEditHouse extra is "1", the house's
 * stored entries loaded at start. mListAddHouseConfig feeds both the rows and the upload, and
 * dynamicAddConfig rebuilds every row from it, so row index and list index stay equal. In edit
 * mode, saving first deletes the stored entries by id, and the upload runs from the last delete's
 * success callback. A successful upload either closes the editing screens and sends a refresh
 * broadcast, or opens the photo upload page.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.AddHousePeizhiBean;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.RoomPeizhi;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.SortListUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加房屋配置界面（整租）
 */
public class AddIntegratioRentnHouseConfigActivity extends BaseActivity {
    /**
     * Root of the inflated content layout; getView searches only inside it.
     */
    private View view;
    private TextView mTv_aaih_configtemplate, mTv_aaih_addcofig;//选择配置模板，添加配置按钮
    /**
     * Id of the house being configured; copied into every entry as houseId and parentHouseId, and
     * sent as parentId when loading the child rooms.
     */
    private String mHousetId = "";//房屋id
    /**
     * Read from the isIntegrationRent extra; setOpenHousePotoPage rewrites it from "0" to "2" or
     * from "1" to "3" just before leaving the screen.
     */
    private String mHouseTagType = ""; //房屋的标签类型  (0-合租，1-整租)
    private LinearLayout mLl_aaih_includehouseconfig;//包含添加房屋配置布局的外布局
    /**
     * Last row inflated by dynamicAddConfig; it is reassigned for each row, so after a rebuild it
     * refers to the bottom row.
     */
    private View mItemAddCofingView;//动态添加房屋配置的view
    /**
     * Sent to the template picker as beforeId and to the template query as houseRoomTypeId; reset
     * to empty after an entry is added by hand or removed.
     */
    private String mConfigTemplateBeforeId = "";//前页面选择模板id
    private String configType = "";//配置类型（1 添加，2 修改）
    /**
     * Raw entries of the last template loaded by getConfigListData; each one is converted into a
     * bean in mListAddHouseConfig.
     */
    private List<RoomPeizhi> mConfigList = new ArrayList<>();//获取配置模板列表数据集合
    /**
     * Entries already stored for the house, loaded only in edit mode; their server ids decide
     * which delete requests run before a save.
     */
    private List<RoomPeizhi> mEditConfigList = new ArrayList<>();//获取编辑房屋模板列表数据集合
    /**
     * Entries shown and uploaded. Index i here is kept equal to the i-th child row of
     * mLl_aaih_includehouseconfig, which the delete and modify handlers depend on.
     */
    private List<AddHousePeizhiBean> mListAddHouseConfig = new ArrayList<>();//保存添加房屋配置集合
    /**
     * Row index of the entry last opened for editing; set by the modify handler and read when
     * request 105 returns.
     */
    private int position = 0;//点击了列表的位置
    /**
     * Edit mode holds only when this equals "1". It changes the back behaviour, loads the stored
     * entries and adds the delete-before-save step.
     */
    private String isEditHouse = "";//是否是编辑（1 编辑）
    /**
     * Child rooms of the house; read only to name the photo pages in the shared-rent case.
     */
    private List<HouseType> mListBetweenHouse = new ArrayList<>();//合租的次卧，主卧数据
    /**
     * Tap area of the most recently inflated row; overwritten for every row by dynamicAddConfig.
     */
    private LinearLayout mLl_iac_condiglayout;//动态添加配置布局

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Application context, used to start child screens and for the HTTP calls.
        mContext = this.getApplicationContext();
        // The layout is inflated and handed to the base class first, so the findViewById lookups
        // below run after it is attached.
        view = View.inflate(this, R.layout.activity_add_integraiorentn_houseconfig, null);
        addViewToParentLayout(view);
        mTv_aaih_configtemplate = (TextView) findViewById(R.id.tv_aaih_configtemplate);
        mTv_aaih_addcofig = (TextView) findViewById(R.id.tv_aaih_addcofig);
        mLl_aaih_includehouseconfig = (LinearLayout) findViewById(R.id.ll_aaih_includehouseconfig);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("房屋配置");
    }

    @Override
    protected void initData() {
        // Extras are read inside a try whose catch ignores errors. A missing extra sets the field
        // to null, which the "1".equals checks treat as not edit mode.
        try {
            Intent intent = getIntent();
            mHousetId = intent.getStringExtra("HousetId");
            mHouseTagType = intent.getStringExtra("isIntegrationRent");
            isEditHouse = intent.getStringExtra("isEditHouse");
        } catch (Exception e) {
        }
        // With no network nothing is loaded. Stored entries are fetched only in edit mode; child
        // rooms are fetched in both modes, though only the non-edit save path reads them.
        if (isNetworkAvailable(this)) {
            if (StringUtil.isNotEmpty(isEditHouse) && "1".equals(isEditHouse)) {
                getHouseConfigData();//获取房屋配置接口
            }
            getBetweenHouse();
        }
    }

    /**
     * Looks up a child of the content view rather than of the whole window.
     */
    private View getView(int view) {
        return this.view.findViewById(view);
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        mTv_aaih_configtemplate.setOnClickListener(this);
        mTv_aaih_addcofig.setOnClickListener(this);
        // The save button is found through the content view, unlike the two text buttons above.
        getView(R.id.btn_aaih_save).setOnClickListener(this);//保存按钮
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // In edit mode the hardware back key closes the screen at once; otherwise a confirmation
        // dialog comes first. This matches the title bar back button.
        if (StringUtil.isNotEmpty(isEditHouse) && "1".equals(isEditHouse)) {
            finish();
        } else {
            goBack();
        }

    }

    @Override
    public void onClick(View v) {
        // A fresh Intent and Bundle are built for each click and filled only by the branches that
        // start another screen.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_tfour_back://左上角返回按钮
                if (StringUtil.isNotEmpty(isEditHouse) && "1".equals(isEditHouse)) {
                    finish();
                } else {
                    goBack();
                }
                break;
            case R.id.tv_aaih_configtemplate://选择配置按钮
                // Passes the current template id as beforeId; the choice comes back through
                // onActivityResult with request 101.
                intent.setClass(mContext, ChoiceConfigTemplateActivity.class);
                bundle.putString("beforeId", mConfigTemplateBeforeId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_aaih_addcofig://添加配置按钮
                // configType "1" asks the shared add/modify screen for a new entry; the result
                // arrives as request 104.
                configType = "1";//添加配置
                intent.setClass(mContext, AddToModifyHouseConfigActivity.class);
                bundle.putString("configType", configType);
                bundle.putString("mHousetId", mHousetId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 104);
                break;
            case R.id.btn_aaih_save://保存按钮
                // In edit mode with at least one loaded entry that has an id, each such entry gets
                // its own delete request tagged with its 1-based index, and the upload waits for
                // the last one. Otherwise the list is uploaded at once. Example: loaded ids [x,
                // empty, z] send deletes tagged 1 and 3, and the save follows the reply tagged 3.
                if (StringUtil.isNotEmpty(isEditHouse) && "1".equals(isEditHouse)) {
                    if (mEditConfigList != null && getLastDeletePosition() > 0) {
                        for (int a = 0; a < mEditConfigList.size(); a++) {
                            if (mEditConfigList.get(a) != null && StringUtil.isNotEmpty(mEditConfigList.get(a).getId())) {
                                setDeleteHouseConfigData(mEditConfigList.get(a).getId(), a + 1);//删除房屋配置接口
                            }
                        }
                    } else {
                        setSaveHouseConfigData();//上传房屋配置接口
                    }
                } else {
                    setSaveHouseConfigData();//上传房屋配置接口
                }
                break;
        }
    }

    /**
     * 1-based index of the last loaded entry that has an id, or 0 when none has one.
     */
    private int getLastDeletePosition() {
        // Example: entries with ids at indexes 0 and 2 of four give 3, and an empty list gives 0.
        // It reads mEditConfigList at call time, both when the save branch is chosen and in each
        // delete callback.
        int last = 0;
        for (int a = 0; a < mEditConfigList.size(); a++) {
            if (mEditConfigList.get(a) != null && StringUtil.isNotEmpty(mEditConfigList.get(a).getId())) {
                last = a + 1;
            }
        }
        return last;
    }

    /**
     * 提示退出
     */
    private void goBack() {
        // Confirmation before leaving a non-edit session; the screen closes only from the dialog's
        // listener.
        PromptDialog.getInstance().showDialog(this, true, "确定要退出当前页面的编辑吗?\n退出后可在房源详情中继续编辑", new OnClickListenerInterface() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //上方页面回调的方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests: 101 is a picked template, 104 an added entry, 105 an edited or deleted entry.
        // Result codes are not checked, so only a null Intent skips handling.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (data != null) {
                try {
                    // The template id is kept only when the picker returned one, but the shown
                    // name is replaced each time. The template is then reloaded even if it did not
                    // change.
                    if (StringUtil.isNotEmpty(data.getStringExtra("cofigId"))) {
                        mConfigTemplateBeforeId = data.getStringExtra("cofigId");
                    }
                    mTv_aaih_configtemplate.setText(data.getStringExtra("cofigName"));
                    getConfigListData();//获取配置模板的数据
                } catch (Exception e) {

                }
            }
        } else if (requestCode == 104) {//添加成功后
            try {
                if (data != null) {
                    // The new bean arrives inside the "add" bundle. It is appended and all rows
                    // are rebuilt, so its row appears at the bottom. A missing bundle throws, and
                    // the catch ignores it.
                    if (data.getBundleExtra("add").getSerializable("addHousePeiZhiBean") != null) {
                        mListAddHouseConfig.add((AddHousePeizhiBean) data.getBundleExtra("add").getSerializable("addHousePeiZhiBean"));
                        mConfigTemplateBeforeId = "";
                        dynamicAddConfig(mListAddHouseConfig);//动态添加房屋配置
                    }
                }
            } catch (Exception e) {
            }
        } else {
            if (requestCode == 105) {//修改配置成功后
                if (data != null) {
                    try {
                        // A non-empty "delete" value means the edited entry was removed. The row
                        // and the list entry at position are dropped without a rebuild, and the
                        // hint returns once no rows remain.
                        if (StringUtil.isNotEmpty(data.getBundleExtra("add").getString("delete"))) {
                            if (mLl_aaih_includehouseconfig != null && mListAddHouseConfig != null && mListAddHouseConfig.size() > 0) {
                                mLl_aaih_includehouseconfig.removeViewAt(position);
                                mListAddHouseConfig.remove(position);
                                if (mLl_aaih_includehouseconfig.getChildCount() == 0) {
                                    mTv_aaih_configtemplate.setHint("请选择模板");
                                }
                                mConfigTemplateBeforeId = "";
                            }
                        } else {
                            // Otherwise the old entry is removed and the edited one appended, so
                            // after the rebuild it sits in the bottom row. Example: editing row 0
                            // of [A, B, C] leaves [B, C, A'].
                            if (data.getBundleExtra("add").getSerializable("addHousePeiZhiBean") != null) {
                                mListAddHouseConfig.remove(position);
                                mListAddHouseConfig.add((AddHousePeizhiBean) data.getBundleExtra("add").getSerializable("addHousePeiZhiBean"));
                                dynamicAddConfig(mListAddHouseConfig);//动态添加房屋配置
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * 获取配置模板的数据接口
     */
    private void getConfigListData() {
        // Loads every entry of the chosen template in one request (page 1, size 999) and replaces
        // the whole list with them, which drops any entries added by hand.
        String url = NetUrl.GENJUMOBANHUOQUPEIZHILISE;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("pageNo", "1");
            paramsJSON.put("pageSize", "999");
            paramsJSON.put("houseRoomTypeId", mConfigTemplateBeforeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Only a "200" result from Utils.jsonResult is parsed; any other result leaves
                    // the list untouched.
                    if ("200".equals(Utils.jsonResult(mContext, s))) {
                        ResultObj<RoomPeizhi> tResultObj = new ResultObj<>();
                        // A Gson TypeToken supplies the generic type to fastjson, so the list
                        // elements are built as RoomPeizhi.
                        tResultObj = (ResultObj) JSON.parseObject(s.toString(), new TypeToken<ResultObj<RoomPeizhi>>() {
                        }.getType());
                        if (tResultObj.getResult() != null) {
                            mConfigList = tResultObj.getResult().getList();
                            mListAddHouseConfig.clear();
                            for (int a = 0; a < mConfigList.size(); a++) {
                                // Each template item becomes a bean for the whole house: room name
                                // "整租", house and parent ids set to this house, and fixed status
                                // flags. Brand, worker, purchase time and remark start as empty
                                // strings.
                                AddHousePeizhiBean addHousePeiZhiBean = new AddHousePeizhiBean();
                                addHousePeiZhiBean.setFangJianName("整租");
                                addHousePeiZhiBean.setHouseId(mHousetId);
                                addHousePeiZhiBean.setParentHouseId(mHousetId);
                                addHousePeiZhiBean.setIsInuse("1");
                                addHousePeiZhiBean.setIsBroken("0");
                                addHousePeiZhiBean.setStatus("1");
                                addHousePeiZhiBean.setIsDelete("1");
                                addHousePeiZhiBean.setIsdelete("1");
                                // Count is copied only when present; otherwise it is left unset.
                                if (StringUtil.isNotEmpty(mConfigList.get(a).getCount())) {
                                    addHousePeiZhiBean.setCount(mConfigList.get(a).getCount());
                                }
                                // guishuType "1" is labelled "业主" and "2" is labelled "公司". Any
                                // other non-empty value is copied with no label, and an empty one
                                // leaves both unset.
                                if (StringUtil.isNotEmpty(mConfigList.get(a).getGuishuType())) {
                                    if ("1".equals(mConfigList.get(a).getGuishuType())) {
                                        addHousePeiZhiBean.setGuishuName("业主");
                                    } else if ("2".equals(mConfigList.get(a).getGuishuType())) {
                                        addHousePeiZhiBean.setGuishuName("公司");
                                    }
                                    addHousePeiZhiBean.setGuishuType(mConfigList.get(a).getGuishuType());
                                }
                                // Kind and item are copied only when both key and id are present.
                                // A half-filled pair becomes empty strings, so the row text leaves
                                // that part out.
                                if (mConfigList.get(a).getZhongLeiId() != null
                                        && StringUtil.isNotEmpty(mConfigList.get(a).getZhongLeiId().getKey())
                                        && StringUtil.isNotEmpty(mConfigList.get(a).getZhongLeiId().getId())) {
                                    addHousePeiZhiBean.setZhongLeiName(mConfigList.get(a).getZhongLeiId().getKey());
                                    addHousePeiZhiBean.setZhongLeiId(mConfigList.get(a).getZhongLeiId().getId());
                                } else {
                                    addHousePeiZhiBean.setZhongLeiName("");
                                    addHousePeiZhiBean.setZhongLeiId("");
                                }
                                if (mConfigList.get(a).getPeiZhiId() != null
                                        && StringUtil.isNotEmpty(mConfigList.get(a).getPeiZhiId().getKey())
                                        && StringUtil.isNotEmpty(mConfigList.get(a).getPeiZhiId().getId())) {
                                    addHousePeiZhiBean.setPeiZhiKey(mConfigList.get(a).getPeiZhiId().getKey());
                                    addHousePeiZhiBean.setPeiZhiId(mConfigList.get(a).getPeiZhiId().getId());
                                } else {
                                    addHousePeiZhiBean.setPeiZhiKey("");
                                    addHousePeiZhiBean.setPeiZhiId("");
                                }
                                if (StringUtil.isNotEmpty(mConfigList.get(a).getPrice())) {
                                    addHousePeiZhiBean.setPrice(mConfigList.get(a).getPrice());
                                } else {
                                    addHousePeiZhiBean.setPrice("");
                                }
                                addHousePeiZhiBean.setBrandId("");
                                addHousePeiZhiBean.setBrandName("");
                                addHousePeiZhiBean.setWorkerId("");
                                addHousePeiZhiBean.setWorkerName("");
                                addHousePeiZhiBean.setBuyTime("");
                                addHousePeiZhiBean.setWpbz("");
                                mListAddHouseConfig.add(addHousePeiZhiBean);
                            }
                            dynamicAddConfig(mListAddHouseConfig);//动态添加房屋配置
                        }
                    }
                } catch (Exception e) {
                    // Any parsing or mapping error shows a toast.
                    Utils.showToast(AddIntegratioRentnHouseConfigActivity.this, "JOSN转换异常");
                }

            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取编辑房屋配置数据
     */
    private void getHouseConfigData() {
        // Loads the entries already saved for the house (status "1") and builds beans with the
        // same mapping as the template load. The raw entries are kept in mEditConfigList for the
        // delete step.
        String url = NetUrl.GET_HOUSE_PEIZHI;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("houseId", mHousetId);
            paramsJSON.put("parentHouseId", mHousetId);
            paramsJSON.put("status", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    if ("200".equals(Utils.jsonResult(mContext, s))) {
                        ResultObj<RoomPeizhi> tResultObj = new ResultObj<>();
                        tResultObj = (ResultObj) JSON.parseObject(s.toString(), new TypeToken<ResultObj<RoomPeizhi>>() {
                        }.getType());
                        if (tResultObj.getResult() != null) {
                            mEditConfigList = tResultObj.getResult().getList();
                            mListAddHouseConfig.clear();
                            for (int a = 0; a < mEditConfigList.size(); a++) {
                                // No server id is copied into these beans. The stored entries are
                                // instead removed through setDeleteHouseConfigData, using the ids
                                // in mEditConfigList, before the upload.
                                AddHousePeizhiBean addHousePeiZhiBean = new AddHousePeizhiBean();
                                addHousePeiZhiBean.setFangJianName("整租");
                                addHousePeiZhiBean.setHouseId(mHousetId);
                                addHousePeiZhiBean.setParentHouseId(mHousetId);
                                addHousePeiZhiBean.setIsInuse("1");
                                addHousePeiZhiBean.setIsBroken("0");
                                addHousePeiZhiBean.setStatus("1");
                                addHousePeiZhiBean.setIsDelete("1");
                                addHousePeiZhiBean.setIsdelete("1");
                                if (StringUtil.isNotEmpty(mEditConfigList.get(a).getCount())) {
                                    addHousePeiZhiBean.setCount(mEditConfigList.get(a).getCount());
                                }
                                if (StringUtil.isNotEmpty(mEditConfigList.get(a).getGuishuType())) {
                                    if ("1".equals(mEditConfigList.get(a).getGuishuType())) {
                                        addHousePeiZhiBean.setGuishuName("业主");
                                    } else if ("2".equals(mEditConfigList.get(a).getGuishuType())) {
                                        addHousePeiZhiBean.setGuishuName("公司");
                                    }
                                    addHousePeiZhiBean.setGuishuType(mEditConfigList.get(a).getGuishuType());
                                }
                                if (mEditConfigList.get(a).getZhongLeiId() != null
                                        && StringUtil.isNotEmpty(mEditConfigList.get(a).getZhongLeiId().getKey())
                                        && StringUtil.isNotEmpty(mEditConfigList.get(a).getZhongLeiId().getId())) {
                                    addHousePeiZhiBean.setZhongLeiName(mEditConfigList.get(a).getZhongLeiId().getKey());
                                    addHousePeiZhiBean.setZhongLeiId(mEditConfigList.get(a).getZhongLeiId().getId());
                                } else {
                                    addHousePeiZhiBean.setZhongLeiName("");
                                    addHousePeiZhiBean.setZhongLeiId("");
                                }
                                if (mEditConfigList.get(a).getPeiZhiId() != null
                                        && StringUtil.isNotEmpty(mEditConfigList.get(a).getPeiZhiId().getKey())
                                        && StringUtil.isNotEmpty(mEditConfigList.get(a).getPeiZhiId().getId())) {
                                    addHousePeiZhiBean.setPeiZhiKey(mEditConfigList.get(a).getPeiZhiId().getKey());
                                    addHousePeiZhiBean.setPeiZhiId(mEditConfigList.get(a).getPeiZhiId().getId());
                                } else {
                                    addHousePeiZhiBean.setPeiZhiKey("");
                                    addHousePeiZhiBean.setPeiZhiId("");
                                }
                                if (StringUtil.isNotEmpty(mEditConfigList.get(a).getPrice())) {
                                    addHousePeiZhiBean.setPrice(mEditConfigList.get(a).getPrice());
                                } else {
                                    addHousePeiZhiBean.setPrice("");
                                }
                                addHousePeiZhiBean.setBrandId("");
                                addHousePeiZhiBean.setBrandName("");
                                addHousePeiZhiBean.setWorkerId("");
                                addHousePeiZhiBean.setWorkerName("");
                                addHousePeiZhiBean.setBuyTime("");
                                addHousePeiZhiBean.setWpbz("");
                                mListAddHouseConfig.add(addHousePeiZhiBean);
                            }
                            dynamicAddConfig(mListAddHouseConfig);//动态添加房屋配置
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
     * 删除房屋配置数据接口
     */
    private void setDeleteHouseConfigData(String id, int positions) {
        // Marks one stored entry deleted (isdelete "0"). positions is the entry's 1-based index
        // and decides which reply starts the upload.
        String url = NetUrl.DELETEHOUSECONFIG;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("id", id);
            paramsJSON.put("isdelete", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The reply carries a status object with code and msg. A non-200 code shows
                    // msg, and no upload starts from that reply.
                    JSONObject json = JSON.parseObject(s);
                    JSON.parseObject(json.getString("result"));
                    JSONObject status = JSON.parseObject(json.getString("status"));
                    String code = status.getString("code");
                    String msg = status.getString("msg");
                    if ("200".equals(code)) {
                        // The save fires only from the success callback whose 1-based index equals
                        // that of the last loaded entry with an id. For example, with 3 loaded
                        // entries the requests carry 1, 2 and 3, and only the response tagged 3
                        // (code 200) triggers setSaveHouseConfigData.
                        if (positions == getLastDeletePosition()) {
                            // If every entry was removed from the screen, the upload is refused
                            // with a toast, even though the deletes have already gone through.
                            if (mListAddHouseConfig != null && mListAddHouseConfig.size() > 0) {
                                setSaveHouseConfigData();
                            } else {
                                showToast("请添加房屋配置！");
                            }
                        }
                    } else {
                        showToast(msg);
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
     * 上传房屋配置接口
     */
    private void setSaveHouseConfigData() {
        // Posts the whole list under peiZhiList; fastjson serializes the beans when the request
        // body is built.
        String url = NetUrl.ADDHOUSESAVECONFIGDATA;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("peiZhiList", mListAddHouseConfig);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // cancelLoading is called before parsing, so it runs even when parsing throws.
                    cancelLoading();
                    JSONObject json = JSON.parseObject(s);
                    JSON.parseObject(json.getString("result"));
                    JSONObject status = JSON.parseObject(json.getString("status"));
                    String code = status.getString("code");
                    String msg = status.getString("msg");
                    if ("200".equals(code)) {
                        showToast("保存成功");
                        // In edit mode the edit-module and detail screens are closed through their
                        // static instance fields, and an "xiugaiHouseInfo" broadcast is sent
                        // before this screen closes. Otherwise the photo upload page opens next.
                        if (StringUtil.isNotEmpty(isEditHouse) && "1".equals(isEditHouse)) {
                            showToast("保存成功");
                            ChoiceEditHousingModuleActivity.instance.finish();
                            HousingDetailsActivity.instance.finish();
                            Intent intent = new Intent("xiugaiHouseInfo");
                            sendBroadcast(intent);
                            finish();
                        } else {
                            setOpenHousePotoPage();//打开房屋照片页面
                            finish();
                        }
                    } else {
                        showToast(msg);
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
     * 合租根据父级id获取次卧，主卧数据
     */
    private void getBetweenHouse() {
        // Loads the child rooms of this house by parentId. The field is replaced only when the
        // reply holds a non-null list, so a failed or empty reply keeps the previous value.
        String url = NetUrl.GETZIJIANHOUSELIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("parentId", mHousetId);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<HouseType> tResultObj = new ResultArray<>();
                    tResultObj = (ResultArray) JSON.parseObject(s.toString(), new TypeToken<ResultArray<HouseType>>() {
                    }.getType());
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        mListBetweenHouse = tResultObj.getResult().getList();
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
     * 打开房屋图片页面
     */
    private void setOpenHousePotoPage() {
        // Builds the room names for the photo page from the original tag value. "0" gives one name
        // per child room, sorted by fangjianName descending; "1" gives a single "整租" name for the
        // house. Any other non-null value sends an empty list.
        ArrayList<HouseName> names = new ArrayList<>();
        Bundle bundle = new Bundle();
        switch (mHouseTagType) {
            case "0":// 0合租
                mListBetweenHouse = SortListUtil.sort(mListBetweenHouse, "fangjianName", "desc");
                for (HouseType houseType : mListBetweenHouse) {
                    names.add(new HouseName(houseType.getId(), houseType.getFangjianName(), houseType.getParentId()));
                }
                break;
            case "1":// 1整租
                names.add(new HouseName(mHousetId, "整租", mHousetId));
                break;
        }
        bundle.putSerializable("names", names);
        // The tag is then rewritten for the photo page, "0" to "2" and "1" to "3". The switch
        // above must run first because it reads the old value.
        if ("0".equals(mHouseTagType)) {//次卧、主卧类型的传参（合租）
            mHouseTagType = "2";
        } else if ("1".equals(mHouseTagType)) {//整租类型的传参
            mHouseTagType = "3";
        }
        bundle.putString("type", mHouseTagType);
        bundle.putString("isPage", "1");
        startActivity(new Intent(this, UploadHousingPhotoActivity.class).putExtras(bundle));
    }

    /**
     * 动态添加房屋配置
     */
    private void dynamicAddConfig(List<AddHousePeizhiBean> mListAddHouseConfig) {
        // Rebuilds every row from scratch so rows match the list one to one. Each call drops the
        // old rows together with their listeners.
        if (mLl_aaih_includehouseconfig != null) {
            mLl_aaih_includehouseconfig.removeAllViews();
        }
        // The parameter shadows the field. Every caller passes the field itself, so the handlers
        // below act on the shared list.
        for (int i = 0; i < mListAddHouseConfig.size(); i++) {
            mItemAddCofingView = View.inflate(this, R.layout.item_addhouse_config, null);
            TextView tv_iac_cofingname = (TextView) mItemAddCofingView.findViewById(R.id.tv_iac_cofingname);//配置名称
            TextView tv_iac_cofingtype = (TextView) mItemAddCofingView.findViewById(R.id.tv_iac_cofingtype);//配置类型
            Button butn_iac_delete = (Button) mItemAddCofingView.findViewById(R.id.butn_iac_delete);//删除按钮
            mLl_iac_condiglayout = (LinearLayout) mItemAddCofingView.findViewById(R.id.ll_iac_condiglayout);//配置布局
            // Row title joins fangJianName and peiZhiKey with "-". For example, "整租" with an empty
            // key shows "整租-", and with both empty the title is blank.
            String houseConfigName = "";
            if (StringUtil.isNotEmpty(mListAddHouseConfig.get(i).getFangJianName())) {
                houseConfigName = mListAddHouseConfig.get(i).getFangJianName() + "-";
            }
            if (StringUtil.isNotEmpty(mListAddHouseConfig.get(i).getPeiZhiKey())) {
                houseConfigName += mListAddHouseConfig.get(i).getPeiZhiKey();
            }
            tv_iac_cofingname.setText(houseConfigName);
            // The second line joins the kind name and the owner label the same way; for example,
            // an empty kind with guishuName "公司" shows only "公司".
            String ascriptionAndType = "";
            if (StringUtil.isNotEmpty(mListAddHouseConfig.get(i).getZhongLeiName())) {
                ascriptionAndType = mListAddHouseConfig.get(i).getZhongLeiName() + "-";
            }
            if (StringUtil.isNotEmpty(mListAddHouseConfig.get(i).getGuishuName())) {
                ascriptionAndType += mListAddHouseConfig.get(i).getGuishuName();
            }
            tv_iac_cofingtype.setText(ascriptionAndType);
            mLl_aaih_includehouseconfig.addView(mItemAddCofingView);
            // Handlers receive the container and the list, not an index, and find the row index at
            // tap time. This keeps them correct after other rows are removed.
            deleteHouseConfig(butn_iac_delete, mLl_aaih_includehouseconfig, mListAddHouseConfig);//按钮设置setOnclick事件
            modifyHouseConfig(mLl_iac_condiglayout, mLl_aaih_includehouseconfig, mListAddHouseConfig);//修改房屋配置
        }
    }

    /**
     * 删除房屋配置动态的布局
     */
    private void deleteHouseConfig(Button button, final LinearLayout linearLayout, final List<?> list) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button is matched by identity against each row's delete button to
                // find its index. Example: with three rows, tapping the second row's button
                // matches a = 1.
                for (int a = 0; a < linearLayout.getChildCount(); a++) {//遍历添加布局的子线性布局，循环找到一样的组件id删除
                    if (v == linearLayout.getChildAt(a).findViewById(R.id.butn_iac_delete)) {
                        final int finalA = a;
                        PromptDialog.getInstance().showDialog(AddIntegratioRentnHouseConfigActivity.this, true, "确定要删除这条配置吗?", new OnClickListenerInterface() {
                            @Override
                            public void onClick(View v) {
                                // The view and the list entry are removed at the same index to
                                // keep them aligned. The index was fixed when the button was
                                // tapped, before the dialog opened.
                                linearLayout.removeViewAt(finalA);//删除指定position动态生成的布局
                                list.remove(finalA);//履行删除
                                // A manual delete clears the template id, and the template hint
                                // returns once the last row is gone.
                                mConfigTemplateBeforeId = "";
                                if (linearLayout.getChildCount() == 0) {
                                    mTv_aaih_configtemplate.setHint("请选择模板");
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 修改房屋配置动态的布局
     */
    private void modifyHouseConfig(LinearLayout button, final LinearLayout linearLayout, final List<?> list) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the tapped row the same way as the delete handler and remembers it in
                // position for the 105 result. It then opens the editor with that bean and
                // configType "2".
                for (int a = 0; a < linearLayout.getChildCount(); a++) {//遍历添加布局的子线性布局，循环找到一样的组件id修改
                    if (v == linearLayout.getChildAt(a).findViewById(R.id.ll_iac_condiglayout)) {
                        position = a;
                        configType = "2";
                        AddHousePeizhiBean addHousePeizhiBean = (AddHousePeizhiBean) list.get(a);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("addHousePeizhiBean", addHousePeizhiBean);
                        bundle.putString("configType", configType);
                        bundle.putString("mHousetId", mHousetId);
                        startActivityForResult(new Intent(AddIntegratioRentnHouseConfigActivity.this, AddToModifyHouseConfigActivity.class).putExtras(bundle), 105);
                    }
                }
            }
        });
    }
}
