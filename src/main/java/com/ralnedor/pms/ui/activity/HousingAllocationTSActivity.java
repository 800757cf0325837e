/*
 * Variant of the house configuration form that also holds a photo strip and loads its own
 * dictionary list. initData starts getZiDian and checks the "wuye_update" extra: if a
 * HouseConfigure is present the screen is in edit mode, so the form is prefilled, the count is
 * locked and the name picker is not wired; otherwise the count defaults to 1. Save builds a fresh
 * HouseConfigure in setData. In edit mode it is returned as the "update" extra with result code 1;
 * in add mode it is posted as a ConfigurationEvent. Photos chosen in PhotoSelectorActivity come
 * back through onActivityResult under request code 1 and are added to hsv_housing_showphoto.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.HouseConfigure;
import com.ralnedor.pms.bean.MyHeTongBean;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.eventbus.ConfigurationEvent;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.ui.widget.StateDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HousingAllocationTSActivity extends BaseActivity implements View.OnClickListener {
    private StateDialog mDialog;
    private TextView mWy_tv_save;
    private EditText mWy_et_num, mWy_et_describe;
    private TextView mWy_tv_name/*配置名称*/, mWy_tv_belong;
    /**
     * Labels and codes pair by index: "业主" with "1" and "公司" with "2", matching the text
     * comparisons in initData and setData.
     */
    private String[] wy_guiSu = {"业主", "公司"};
    private String[] wy_gsindex = {"1", "2"};
    private String mWy_suos = "";
    private String mWy_name = "";
    private String mWy_num = "";
    private String mWy_describe = "";
    private PhotoHorizontalScrollView hsv_housing_showphoto;
    /**
     * Replaced by getPicUrlList with the photos the strip currently holds.
     */
    private List<PicUrl> PicUrlList = new ArrayList<>();
    /**
     * getPicUrlList copies the photo list into it only when it is non-null.
     */
    private MyHeTongBean mHt_bean;// 保存照片返回关键字{[],url，[],url}
    /**
     * Rebuilt on every save by setData, so the instance created here is replaced before it is
     * sent.
     */
    private HouseConfigure houseConfigure = new HouseConfigure();//房源配置


    /**
     * Filled asynchronously by getZiDian's success callback; null until then, which is why onClick
     * checks for null.
     */
    private List<DictionaryBean> dictionaryBeanList;//房源配置数据集合（用于获得字典项）
    /**
     * Dictionary id of the selected name; taken from the edited item or set by showListDialog.
     */
    private String housingPz = "";//房源配置的字典项
    /**
     * Status of the edited item, copied unchanged into the saved object; "" for new items.
     */
    private String status = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_housingallocation, null);
        addViewToParentLayout(view);
        mDialog = StateDialog.getInstance();
        //房源照片
        hsv_housing_showphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_housing_showphoto);//房源照片
        //物业交割配置
        mWy_tv_belong = (TextView) findViewById(R.id.wy_pz_tv_belong);//所属
        mWy_tv_name = (TextView) findViewById(R.id.wy_pz_tv_name);//配置名称
        mWy_et_num = (EditText) findViewById(R.id.wy_pz_et_num);//数量
        mWy_et_describe = (EditText) findViewById(R.id.wy_pz_et_describe);//描述
        mWy_tv_save = (TextView) findViewById(R.id.wy_pz_tv_save);//保存
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加房源配置");
    }

    @Override
    protected void initData() {
        // Requested before the edit check, so the list loads in both modes, though only add mode
        // wires the picker.
        getZiDian();//房源配置
        try {
            // Non-null only when the caller passed an item to edit; this field also steers
            // initOnclickListenter and the save branch in onClick.
            mHouseConfigure = (HouseConfigure) getIntent().getSerializableExtra("wuye_update");
            //修改
            if (mHouseConfigure != null) {
                // Edited items keep their count: the field is made unfocusable.
                mWy_et_num.setFocusable(false);//设置数量不可编辑
                AsyncHttpClient.log.e("xxxxxx获取对象成功", mHouseConfigure.getPeiZhiKey() + "");
                if (StringUtil.isNotEmpty(mHouseConfigure.getGuishuType())) {
                    if (mHouseConfigure.getGuishuType().equals("1")) {
                        mWy_tv_belong.setText("业主");
                    } else if (mHouseConfigure.getGuishuType().equals("2")) {
                        mWy_tv_belong.setText("公司");
                    }
                }
                if (StringUtil.isNotEmpty(mHouseConfigure.getPeiZhiKey())) {
                    mWy_tv_name.setText(mHouseConfigure.getPeiZhiKey());//物品名称
                }
                if (StringUtil.isNotEmpty(mHouseConfigure.getCount())) {
                    mWy_et_num.setText(mHouseConfigure.getCount());//数量
                }
                if (StringUtil.isNotEmpty(mHouseConfigure.getWpbz())) {
                    mWy_et_describe.setText(mHouseConfigure.getWpbz());//描述
                }
                if (StringUtil.isNotEmpty(mHouseConfigure.getId())) {
                    housingPz = mHouseConfigure.getId();
                }
                if (StringUtil.isNotEmpty(mHouseConfigure.getStatus())) {
                    status = mHouseConfigure.getStatus();
                }
            } else {
                //新增
                mWy_et_num.setText("1");
            }
        } catch (Exception e) {
            // Logging is the only handling: fields not reached before the exception stay unfilled,
            // and the count default of 1 is not applied.
            AsyncHttpClient.log.e("xxxxxx获取对象失败", e.toString());
        }
    }

    @Override
    protected void initOnclickListenter() {
        mWy_tv_belong.setOnClickListener(this);//所属
        // Edited items keep their name; the name picker gets a listener only when no item was
        // passed.
        if (mHouseConfigure == null) {
            mWy_tv_name.setOnClickListener(this);//名称
        }
        mWy_tv_save.setOnClickListener(this);//保存
        iv_tfour_back.setOnClickListener(this);//返回
        // onClick handles the strip's add-photo view under the iv_phs_addPic case.
        hsv_housing_showphoto.setAddPhotoListener(this);//房源照片
    }

    //获取房源照片数组
    public List<PicUrl> getPicUrlList() {
        PicUrlList.clear();
        // The field is replaced by the list the strip returns for the arguments "4" and ""; that
        // same list is also pushed into mHt_bean when one exists.
        PicUrlList = hsv_housing_showphoto.getPhotos("4", "");
        if (mHt_bean != null) {
            mHt_bean.setPicUrlList(PicUrlList);
        }
        return PicUrlList;
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    private void setData() {
        mWy_suos = mWy_tv_belong.getText().toString();//所属
        mWy_name = mWy_tv_name.getText().toString();//物品
        mWy_num = mWy_et_num.getText().toString().trim();//数量
        mWy_describe = mWy_et_describe.getText().toString().trim();//描述

        // A new object on every save, so only name, id, count, remark, status and belong code
        // carry over from the edited item.
        houseConfigure = new HouseConfigure();
        houseConfigure.setPeiZhiKey(mWy_name);//房源配置名称
        houseConfigure.setId(housingPz);//房源配置字典项
        houseConfigure.setCount(mWy_num);//房源数量
        houseConfigure.setWpbz(mWy_describe);//物品备注
        houseConfigure.setStatus(status);
        // An empty or unknown label leaves guishuType unset on the new object.
        if (StringUtil.isNotEmpty(mWy_suos)) {//所属
            if (mWy_suos.equals("业主")) {
                houseConfigure.setGuishuType("1");
            } else if (mWy_suos.equals("公司")) {
                houseConfigure.setGuishuType("2");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wy_pz_tv_belong:/*所属*/
                mDialog.showStateDialog(HousingAllocationTSActivity.this, wy_guiSu, wy_gsindex, mWy_tv_belong);
                break;
            case R.id.wy_pz_tv_name:/*房源配置*/
                // Null or empty means no successful load yet, since onFailure does nothing; a new
                // request and a toast replace the picker until the list arrives.
                if (dictionaryBeanList == null || dictionaryBeanList.size() == 0) {
                    getZiDian();//房源配置
                    Utils.showToast(HousingAllocationTSActivity.this, "费用类型");
                } else if (dictionaryBeanList.size() > 0) {
                    showListDialog(dictionaryBeanList, mWy_tv_name);
                }
                break;
            case R.id.wy_pz_tv_save:/*保存*/
                // Edit mode returns the rebuilt item as the "update" extra with result code 1 and
                // posts no event; add mode posts only the event and sets no result.
                if (mHouseConfigure != null) {//修改
                    setData();
                    Intent pz_intent = new Intent();
                    pz_intent.putExtra("update", houseConfigure);
                    setResult(1, pz_intent);
                } else {//新增
                    setData();
                    EventBus.getDefault().post(new ConfigurationEvent(houseConfigure));
                }
                finish();
                break;
            case R.id.iv_phs_addPic://房源照片拍照（添加）
                // The picker opens only when the network is available; otherwise the tap does
                // nothing.
                if (Utils.isNetworkAvailable(this)) {
                    Intent photoIntent = new Intent();
                    photoIntent.setClass(this, PhotoSelectorActivity.class);
                    photoIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // Request code 1 matches the case in onActivityResult.
                    startActivityForResult(photoIntent, 1);
                }
                break;
            case R.id.iv_tfour_back:/*返回*/
                finish();
                break;
        }
    }

    /**
     * 拍照返回
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The result code is not checked; only a non-empty "photos" list is added to the
            // strip, so a pick that returns no data changes nothing.
            case 1://房源照片
                if (data != null) {
                    if (data.getExtras() != null) {
                        List<PhotoModel> photos = (List<PhotoModel>) (data.getExtras()
                                .getSerializable("photos"));
                        if (photos != null && !photos.isEmpty()) {
                            hsv_housing_showphoto.forAddPhotoCut(photos);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 展示单选弹框
     *
     * @param list
     */
    public void showListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean dictionaryBean : list) {
            // One sheet item per entry; each listener captures its own entry, so a tap sets that
            // entry's key as the label, its id as the view tag and its id into housingPz.
            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(dictionaryBean.getKey());
                    textView.setTag(dictionaryBean.getId());// 费用类型的id
                    housingPz = dictionaryBean.getId();
                    // The label is set to black once a value has been picked.
                    textView.setTextColor(Color.BLACK);
                }
            });
        }
        dialog.show();
    }

    //编辑房源
    private HouseConfigure mHouseConfigure;

    public void setBuju(HouseConfigure mWyJgHousingQdList) {
    }

    public void getZiDian() {
        // Sent as the "mark" field of the request body to choose which dictionary the server
        // returns.
        String zidianid = "8c37aabd-7185-4467-967b-5b3cab887505";//获取房源配置的字典项id
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject json = new JSONObject();
        try {
            json.put("mark", zidianid);
            Log.e("TAG------", "获取房源配置URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response arrives asynchronously. On success the parsed list replaces
        // dictionaryBeanList only when both the result and its list are non-null; parse errors and
        // failures leave the previous value.
        AbHttpManager.getInstance().post(mContext, url, json, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                Log.e("TAG------", "获取房源配置返回：" + content);
                try {
                    ResultArray<DictionaryBean> tResultArray = new ResultArray<>();
                    // fastjson parses with the generic Type taken from Gson's TypeToken, so the
                    // list elements are built as DictionaryBean.
                    tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());
                    if (tResultArray.getResult() != null) {
                        if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                            dictionaryBeanList = tResultArray.getResult().getList();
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
}
