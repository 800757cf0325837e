/*
 * Drives a single screen that creates or edits one housing record: it pins the community on a
 * Baidu map, resolves district and trade area through reverse geocoding, and collects building,
 * unit, room, department, a principal and a list of helper people before posting everything to the
 * server. initData picks one of three modes from the launch intent: "isEntrance" equal to "1"
 * (location preset), a "HousetId" extra (edit an existing record), or neither (new record).
 * Geocoding feeds district and tradeCore into getRegionData and getTradCenterData, which resolve
 * quyuAId and quyuBId for the save request. Helper rows live in a LinearLayout whose child order
 * must match mListTaskPeople, because every edit and delete handler uses one index for both.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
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
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.AreaCircleBean;
import com.ralnedor.pms.bean.HouseFuZeRens;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.MyPrincipalBean;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.eventbus.PrincipalEvent;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentSelectListenerInterface;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.DepartmentSelectPopupWindow;
import com.ralnedor.pms.ui.widget.MyComponent;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.ui.widget.SkipComponent;
import com.ralnedor.pms.utils.GuideBuilderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.guoqi.highlightview.Guide;
import com.guoqi.highlightview.GuideBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加房源
 */
public class AddHousingMainActivity extends BaseActivity {

    /**
     * Map controller taken from mv_aam_housemap in initData; setMapPosition and addMarkerOverlay
     * both need it, so neither may run before initData.
     */
    private BaiduMap mBaiduMap;
    private MapView mv_aam_housemap;
    private LinearLayout mL_dator_ctiy;
    private TextView mTv_dator_ctiy;
    private TextView tv_dator_community;
    private LinearLayout ll_dator_area;
    private TextView tv_dator_area;
    private LinearLayout ll_dator_rradingarea;
    private TextView tv_dator_rradingarea;
    private TextView mTv_dator_department;
    private TextView mTv_aam_housetype;
    private LinearLayout mLl_house_type, mLl_dator_taskpeople;
    private EditText mEt_dator_louno;
    private EditText mEt_dator_unit;
    private EditText mEt_dator_roomname;
    private EditText mEt_dator_housenum;
    private Button mBtn_dator_seave;
    private Button mBtn_dator_next;
    private ImageView mIv_housing;
    private TextView tv_house_label;
    /**
     * Parallel arrays read by showHouseTypeDialog: entry i in houeType is the label shown and
     * entry i in houeindex is the code stored in houseTag, so both arrays must keep the same
     * length and order.
     */
    private String[] houeType = {"合租", "整租"};
    private String[] houeindex = {"0", "1"};
    /**
     * Rental type code, "0" or "1"; temporarySaveData picks its endpoint from it, and the
     * edit-mode endpoint from EditHouseInitData follows the same split.
     */
    private String houseTag = "0";
    /**
     * isTelescopic mirrors whether ll_dator_gronpart is visible and starts true; isHousingType is
     * the on/off state of mIv_housing and is sent as isConfiguration 1 or 0.
     */
    private boolean isTelescopic = true, isHousingType;
    /**
     * District and first trade-area name from the latest reverse-geocoding reply; the region and
     * trade-area lookups match server names against these strings.
     */
    String district = "";
    String tradeCore = "";
    /**
     * Row index of the helper row last opened for editing in modifyTaskPeople; onActivityResult
     * for request 2 uses it to remove the old row.
     */
    private int position = 0;
    private View mTaskPeopleView;
    /**
     * Helper rows only; the principal is held apart in myPrincipalBean_fzr and is appended to a
     * copy of this list at save time.
     */
    private List<MyPrincipalBean> mListTaskPeople;// 负责人
    /**
     * Server ids sent on save: buMenId is the department, quyuAId the region, quyuBId the trade
     * area; address is the text label for the map popup.
     */
    private String buMenId = "", buMenName = "", quyuAId = "", quyuBId = "", address = "";
    /**
     * Coordinates of the chosen community; 0.0 for both is treated throughout as "no position yet"
     * and the map then falls back to Constants.ADDRESS, Constants.LAT and Constants.LNG.
     */
    private double lat = 0.0, lng = 0.0;
    private Point point;
    /**
     * Id of the chosen house label, set from the record in edit mode or from
     * SelectHouseTagActivity, and sent as "label".
     */
    private String id;
    /**
     * Regions of the current city from getRegionData; null until the first reply arrives, and
     * ll_dator_area does nothing while it is null.
     */
    private List<AreaCircleBean> regionList;
    private List<AreaCircleBean> tradeCenterList;
    private String screenCtiyId;
    private String screenCtiyName;
    private View viewPop;
    private TextView tv_item_mi_pop;
    /**
     * Record loaded in edit mode by EditHouseInitData; the map-loaded callback reads it only if
     * the load has already finished.
     */
    private HouseType housingObj;
    private String cityName = "";
    /**
     * Set only in edit mode: the record id and the rental type code from "isIntegrationRent"; a
     * non-empty mHouseTagType is how the back key, the next button and the city label tell edit
     * mode apart.
     */
    private String mHousetId = "";
    private String mHouseTagType = "";
    /**
     * Principal of the record; built from the current user for new records, from the first type
     * "0" entry in edit mode, and replaced field by field by SelectPersonActivity results.
     */
    private MyPrincipalBean myPrincipalBean_fzr;
    private Guide guide;
    /**
     * Launch extra; only "1" enables the preset-location mode, any other non-empty value skips
     * both other modes.
     */
    private String isEntrance = "";

    /**
     * Inflates the layout into the base parent and looks up the views used later; mContext is the
     * application context, which the network calls and started activities use.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        removeTitle();
        View view = View.inflate(this, R.layout.activity_addhousing_main, null);
        addViewToParentLayout(view);
        mv_aam_housemap = (MapView) gV(R.id.mv_aam_housemap);
        mL_dator_ctiy = (LinearLayout) gV(R.id.ll_dator_ctiy);
        mTv_dator_ctiy = (TextView) gV(R.id.tv_dator_ctiy);
        tv_dator_community = (TextView) gV(R.id.tv_dator_community);
        ll_dator_area = (LinearLayout) gV(R.id.ll_dator_area);
        tv_dator_area = (TextView) gV(R.id.tv_dator_area);
        ll_dator_rradingarea = (LinearLayout) gV(R.id.ll_dator_rradingarea);
        tv_dator_rradingarea = (TextView) gV(R.id.tv_dator_rradingarea);
        mTv_dator_department = (TextView) gV(R.id.tv_dator_department);
        mTv_aam_housetype = (TextView) gV(R.id.tv_aam_housetype);
        mLl_dator_taskpeople = (LinearLayout) gV(R.id.ll_dator_taskpeople);
        mEt_dator_louno = (EditText) gV(R.id.et_dator_louno);
        mEt_dator_unit = (EditText) gV(R.id.et_dator_unit);
        mEt_dator_roomname = (EditText) gV(R.id.et_dator_roomname);
        mEt_dator_housenum = (EditText) gV(R.id.et_dator_housenum);
        mBtn_dator_seave = (Button) gV(R.id.btn_dator_seave);
        mBtn_dator_next = (Button) gV(R.id.btn_dator_next);

        mIv_housing = (ImageView) gV(R.id.iv_ip_housing_selected);
        mLl_house_type = (LinearLayout) gV(R.id.ll_house_type);
        tv_house_label = (TextView) gV(R.id.tv_house_label);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_aam_status_bar));
    }

    /**
     * Runs the mode selection and starts all initial loading; it registers with EventBus, so
     * onDestroy must unregister to match.
     */
    @Override
    protected void initData() {
        User currentUser = BaseApplication.getCurrentUser();
        if (currentUser != null && currentUser.getDptm() != null) {
            String name = currentUser.getDptm().getName();
            gTV(R.id.tv_dator_department).setText(name);
        }

        mListTaskPeople = new ArrayList<>();
        // Registration makes onPrincipalEvent receive PrincipalEvent posts on the main thread
        // until onDestroy.
        EventBus.getDefault().register(this);
        mBaiduMap = mv_aam_housemap.getMap();
        mv_aam_housemap.showZoomControls(false);

        // Any exception in the mode setup, such as an unparsable "lat" or "lng" extra, ends the
        // setup early and leaves the remaining fields at their defaults.
        try {
            mTv_aam_housetype.setText("合租");
            houseTag = "0";
            Intent intent = getIntent();
            isEntrance = intent.getStringExtra("isEntrance");
            if (StringUtil.isNotEmpty(isEntrance)) {
                // Preset-location mode: address and coordinates come from the intent, and
                // geocoding with "2" then fills city, district and trade area and resolves their
                // ids.
                if ("1".equals(isEntrance)) {
                    if (StringUtil.isNotEmpty(intent.getStringExtra("address"))) {
                        address = intent.getStringExtra("address");
                    }
                    if (StringUtil.isNotEmpty(intent.getStringExtra("lat"))) {
                        lat = Double.parseDouble(intent.getStringExtra("lat"));
                    }
                    if (StringUtil.isNotEmpty(intent.getStringExtra("lng"))) {
                        lng = Double.parseDouble(intent.getStringExtra("lng"));
                    }

                    mTv_aam_housetype.setText("合租");
                    houseTag = "0";

                    tv_dator_community.setText(address);
                    // Runs with lat and lng already parsed above; with no coordinate extras it
                    // geocodes 0.0,0.0.
                    getRegionTradeCore("2");
                    mBtn_dator_seave.setVisibility(View.VISIBLE);
                    mBtn_dator_next.setVisibility(View.VISIBLE);
                    mBtn_dator_next.setText("下一步");

                    // Both save and next buttons are shown; next sends isBiaoshi "2", which opens
                    // AddIntegratioRentnBasicInfoActivity after a successful save.
                    if (BaseApplication.getCurrentUser() != null) {
                        if (Utils.isNetworkAvailable(this) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                            getCompanyHouseNum(BaseApplication.getCurrentUser().getGcid());
                        }

                        // The current user becomes the default principal with type "0", and the
                        // user's department becomes the default department only when it has both a
                        // name and an id.
                        myPrincipalBean_fzr = new MyPrincipalBean();
                        if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                            myPrincipalBean_fzr.setT_fzr_name(BaseApplication.getCurrentUser().getNickName());
                            gTV(R.id.tv_housefzr_name).setText(BaseApplication.getCurrentUser().getNickName());
                        }
                        if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                            myPrincipalBean_fzr.setUserid(BaseApplication.getCurrentUser().getId());
                            myPrincipalBean_fzr.setFuzerenId(BaseApplication.getCurrentUser().getId());
                        }

                        myPrincipalBean_fzr.setT_fzr_position("房源负责人");
                        gTV(R.id.tv_housefzr_post).setText("房源负责人");
                        myPrincipalBean_fzr.setType("0");// 0 与房源相关

                        if (BaseApplication.getCurrentUser().getDptm() != null) {
                            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getName()) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
                                mTv_dator_department.setText(BaseApplication.getCurrentUser().getDptm().getName());
                                buMenName = BaseApplication.getCurrentUser().getDptm().getName();
                                buMenId = BaseApplication.getCurrentUser().getDptm().getId();

                                myPrincipalBean_fzr.setDptmName(BaseApplication.getCurrentUser().getDptm().getName());
                                myPrincipalBean_fzr.setDptmId(BaseApplication.getCurrentUser().getDptm().getId());
                            }
                        }
                    }
                }
            } else {
                // Edit mode: the record is loaded from the server and the rental-type picker is
                // hidden, so houseTag keeps the value from "isIntegrationRent".
                if (StringUtil.isNotEmpty(intent.getStringExtra("HousetId"))) {
                    mHousetId = intent.getStringExtra("HousetId");
                    mHouseTagType = intent.getStringExtra("isIntegrationRent");
                    if (intent.getStringExtra("isIntegrationRent") != null) {
                        if (StringUtil.isNotEmpty(intent.getStringExtra("isIntegrationRent"))) {
                            // Codes other than "0" and "1" leave the label and houseTag at the
                            // defaults set above.
                            switch (mHouseTagType) {
                                case "0":
                                    mTv_aam_housetype.setText("合租");
                                    houseTag = "0";
                                    break;
                                case "1":
                                    mTv_aam_housetype.setText("整租");
                                    houseTag = "1";
                                    break;
                            }
                        }
                    }
                    // With only the next button, labelled save, onClick sends isBiaoshi "3", which
                    // posts to the update endpoint with mHousetId.
                    mBtn_dator_seave.setVisibility(View.GONE);
                    mBtn_dator_next.setVisibility(View.VISIBLE);
                    mLl_house_type.setVisibility(View.INVISIBLE);
                    mBtn_dator_next.setText("保存");
                    if (isNetworkAvailable(this)) {
                        EditHouseInitData();
                    } else {
                        Utils.showToast(this, "亲，当前网络环境欠佳，请检查您的网络!");
                    }
                } else {
                    // New-record mode: same principal and department defaults as the preset mode,
                    // but no geocoding, since there is no position yet.
                    mTv_aam_housetype.setText("合租");
                    houseTag = "0";
                    mLl_house_type.setVisibility(View.VISIBLE);
                    if (BaseApplication.getCurrentUser() != null) {
                        if (Utils.isNetworkAvailable(this) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                            getCompanyHouseNum(BaseApplication.getCurrentUser().getGcid());
                        }

                        myPrincipalBean_fzr = new MyPrincipalBean();
                        if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                            myPrincipalBean_fzr.setT_fzr_name(BaseApplication.getCurrentUser().getNickName());
                            gTV(R.id.tv_housefzr_name).setText(BaseApplication.getCurrentUser().getNickName());
                        }
                        if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                            myPrincipalBean_fzr.setUserid(BaseApplication.getCurrentUser().getId());
                            myPrincipalBean_fzr.setFuzerenId(BaseApplication.getCurrentUser().getId());
                        }

                        myPrincipalBean_fzr.setT_fzr_position("房源负责人");
                        gTV(R.id.tv_housefzr_post).setText("房源负责人");
                        myPrincipalBean_fzr.setType("0");// 0 与房源相关

                        if (BaseApplication.getCurrentUser().getDptm() != null) {
                            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getName()) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
                                mTv_dator_department.setText(BaseApplication.getCurrentUser().getDptm().getName());
                                buMenName = BaseApplication.getCurrentUser().getDptm().getName();
                                buMenId = BaseApplication.getCurrentUser().getDptm().getId();

                                myPrincipalBean_fzr.setDptmName(BaseApplication.getCurrentUser().getDptm().getName());
                                myPrincipalBean_fzr.setDptmId(BaseApplication.getCurrentUser().getDptm().getId());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        // Centres the map only after it has loaded; earlier calls to setMapPosition would read
        // unmeasured layout heights.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if (StringUtil.isNotEmpty(isEntrance)) {
                    if ("1".equals(isEntrance)) {
                        if (0.0 == lat && 0.0 == lng) {
                            setMapPosition(Constants.ADDRESS, Constants.LAT, Constants.LNG, true, false);
                        } else {
                            setMapPosition(address, lat, lng, true, false);
                        }
                    }
                } else if (mHouseTagType != null && housingObj != null
                        && StringUtil.isNotEmpty(housingObj.getQuyuCName())) {
                    // Edit mode: the record's community name becomes the popup label; lat and lng
                    // are still 0.0 here unless EditHouseInitData's reply came first.
                    address = housingObj.getQuyuCName();
                    setMapPosition(housingObj.getQuyuCName(), lat, lng, true, false);
                } else if (!Utils.isZeroPoint(Constants.LAT, Constants.LNG)) {
                    // New-record mode falls back to the default position only when Constants.LAT
                    // and Constants.LNG are not the zero point.
                    setMapPosition(Constants.ADDRESS, Constants.LAT, Constants.LNG, true, false);
                }
            }
        });

        // Loads regions for the user's company city; an empty city id makes getRegionData fall
        // back to that city.
        if (isNetworkAvailable(this)) {
            getRegionData("", "");
        }
        // In every mode except edit, the city label shows the company city at half alpha, or "暂无"
        // when the user has none.
        if (!StringUtil.isNotEmpty(mHouseTagType)) {
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getCompanyCityName())) {
                mTv_dator_ctiy.setAlpha(0.5f);//透明度调成灰色
                mTv_dator_ctiy.setText(BaseApplication.getCurrentUser().getCompanyCityName());
            } else {
                mTv_dator_ctiy.setAlpha(0.5f);//透明度调成灰色
                mTv_dator_ctiy.setText("暂无");
            }
        }

        //显示高亮度
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // The flag is cleared before the guide shows, so the guide appears only on the first
        // launch of this screen.
        if (sp.getBoolean("is_first_open_AddHousingMainActivity", true)) {
            sp.edit().putBoolean("is_first_open_AddHousingMainActivity", false).commit();
            View cv = getWindow().getDecorView();
            // Posting to the decor view defers showHighLight until after layout, so the target
            // view has a width and a screen position.
            cv.post(new Runnable() {
                @Override
                public void run() {
                    showHighLight(findViewById(R.id.rl_aam_typechoice));
                }
            });
        }
    }


    /**
     * Asks the server about the company's house count; a status code "1201" shows a blocking
     * dialog whose button closes this screen, any other reply or failure is ignored.
     */
    private void getCompanyHouseNum(String gcid) {
        String url = NetUrl.COMPANYHOUSENUM + "/" + gcid;
        AbHttpManager.getInstance().get(this, url, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject1 = JSON.parseObject(s);
                    com.alibaba.fastjson.JSONObject status = jsonObject1.getJSONObject("status");
                    String code = status.getString("code");
                    if ("1201".equals(code)) {
                        showCompatyHouseNumDialog(status.getString("msg"));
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
     * Fetches the province/area list and calls getRegionData with "2" for each entry whose name
     * equals cityName exactly; the parameter shadows the cityName field.
     */
    private void getEditCtiyData(String cityName) {
        String url = NetUrl.GET_PROVINCE_AREA;
        AbHttpManager.getInstance().post(mContext, url, null, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------加载成功初始化", "获取列表返回：" + s);
                boolean resultCode = Utils.getResultCode(mContext, s);
                if (resultCode) {
                    ResultArray<AreaCircleBean> tResultArray = JSON.parseObject(s.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        List<AreaCircleBean> mList = tResultArray.getResult().getList();
                        for (AreaCircleBean areaCircleBean : mList) {
                            if (StringUtil.isNotEmpty(areaCircleBean.getName()) && StringUtil.isNotEmpty(areaCircleBean.getId())) {
                                // With "2", getRegionData also matches district against the
                                // regions and fetches the trade areas, so this chain sets quyuAId
                                // and quyuBId.
                                if (cityName.equals(areaCircleBean.getName())) {
                                    getRegionData(areaCircleBean.getId(), "2");
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    //获取房源内容
    private void EditHouseInitData() {
        // Chooses the detail endpoint from mHouseTagType: "0" or empty reads the shared-rent
        // record, any other value the whole-rent record.
        String url = "";
        if (StringUtil.isNotEmpty(mHouseTagType)) {
            if ("0".equals(mHouseTagType)) {
                url = NetUrl.HEZUHONGHOUSE_INFO;
            } else {
                url = NetUrl.ZHENGZUHONGHOUSE_INFO;
            }
        } else {
            url = NetUrl.HEZUHONGHOUSE_INFO;
        }
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", mHousetId);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                boolean resultCode = Utils.getResultCode(mContext, s);
                if (resultCode) {
                    ResultObj<HouseType> resultObj = JSON.parseObject(s.toString(), new TypeToken<ResultObj<HouseType>>() {
                    }.getType());
                    if (resultObj.getResult() != null) {
                        housingObj = resultObj.getResult();
                        if (housingObj != null) {
                            if (StringUtil.isNotEmpty(housingObj.getLat()) && StringUtil.isNotEmpty(housingObj.getLng())) {
                                lat = Double.valueOf(housingObj.getLat());
                                lng = Double.valueOf(housingObj.getLng());
                                // Geocoding starts only when the record has both coordinates; its
                                // reply overwrites the city, district and trade-area labels, and
                                // whichever write comes last wins.
                                getRegionTradeCore("1");
                            }
                            // Runs after lat and lng are updated, so later map calls use the
                            // record's position.
                            setEditInitHouseData();
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    //编辑房源初始化内容
    private void setEditInitHouseData() {
        // Copies the record into the form; each name is applied only together with its id, so a
        // half-filled region or department leaves the old id in place.
        if (StringUtil.isNotEmpty(housingObj.getQuyuCName())) {
            tv_dator_community.setText(housingObj.getQuyuCName());
        }

        if (StringUtil.isNotEmpty(housingObj.getQuyuAName()) && StringUtil.isNotEmpty(housingObj.getQuyuAId())) {
            tv_dator_area.setText(housingObj.getQuyuAName());
            quyuAId = housingObj.getQuyuAId();
        }

        if (StringUtil.isNotEmpty(housingObj.getQuyuBName()) && StringUtil.isNotEmpty(housingObj.getQuyuBId())) {
            tv_dator_rradingarea.setText(housingObj.getQuyuBName());
            quyuBId = housingObj.getQuyuBId();
        }

        if (StringUtil.isNotEmpty(housingObj.getTaizhang())) {
            mEt_dator_housenum.setText(housingObj.getTaizhang());
        }
        // A label object with an empty key shows "暂无" yet still takes its id.
        if (housingObj.getLabel() != null) {
            tv_house_label.setText(StringUtil.isNotEmpty(housingObj.getLabel().getKey()) ? housingObj.getLabel().getKey() : "暂无");
            id = housingObj.getLabel().getId();
        }

        if (StringUtil.isNotEmpty(housingObj.getLouNo())) {
            // A stored "0" is put in the hint rather than the text, so the field text stays empty;
            // the same rule applies to unit and room below.
            if ("0".equals(housingObj.getLouNo())) {
                mEt_dator_louno.setHint("0");
            } else {
                mEt_dator_louno.setText(housingObj.getLouNo());
            }
        }

        if (StringUtil.isNotEmpty(housingObj.getMen())) {
            if ("0".equals(housingObj.getMen())) {
                mEt_dator_unit.setHint("0");
            } else {
                mEt_dator_unit.setText(housingObj.getMen());
            }
        }

        if (StringUtil.isNotEmpty(housingObj.getFangNo())) {
            if ("0".equals(housingObj.getFangNo())) {
                mEt_dator_roomname.setHint("0");
            } else {
                mEt_dator_roomname.setText(housingObj.getFangNo());
            }
        }

        if (StringUtil.isNotEmpty(housingObj.getBumenName()) && StringUtil.isNotEmpty(housingObj.getBumenId())) {
            mTv_dator_department.setText(housingObj.getBumenName());
            buMenId = housingObj.getBumenId();
        }

        // An absent or empty person array keeps the principal set in initData, which is null in
        // edit mode.
        if (housingObj.getHouserFuzerenArray() != null) {
            if (housingObj.getHouserFuzerenArray().size() > 0) {
                List<HouseFuZeRens> fzrList = housingObj.getHouserFuzerenArray();
                myPrincipalBean_fzr = new MyPrincipalBean();

                // The first entry of type "0" becomes the principal; its fields overwrite a fresh
                // bean, and person fields left empty stay unset.
                for (HouseFuZeRens houseFuZeRens : fzrList) {
                    if (StringUtil.isNotEmpty(houseFuZeRens.getType()) && "0".equals(houseFuZeRens.getType())) {
                        myPrincipalBean_fzr.setType("0");
                        myPrincipalBean_fzr.setT_fzr_position("房源负责人");
                        gTV(R.id.tv_housefzr_post).setText("房源负责人");

                        if (houseFuZeRens.getFuzeren() != null) {
                            if (StringUtil.isNotEmpty(houseFuZeRens.getFuzeren().getId())) {
                                myPrincipalBean_fzr.setUserid(houseFuZeRens.getFuzeren().getId());
                                myPrincipalBean_fzr.setFuzerenId(houseFuZeRens.getFuzeren().getId());
                            }
                        }

                        if (houseFuZeRens.getFuzeren() != null) {
                            if (StringUtil.isNotEmpty(houseFuZeRens.getFuzeren().getNickName())) {
                                gTV(R.id.tv_housefzr_name).setText(houseFuZeRens.getFuzeren().getNickName());
                                myPrincipalBean_fzr.setT_fzr_name(houseFuZeRens.getFuzeren().getNickName());
                            }
                        }

                        if (StringUtil.isNotEmpty(houseFuZeRens.getFzrDeptName())) {
                            myPrincipalBean_fzr.setDptmName(houseFuZeRens.getFzrDeptName());
                        }

                        if (StringUtil.isNotEmpty(houseFuZeRens.getFzrDeptId())) {
                            myPrincipalBean_fzr.setDptmId(houseFuZeRens.getFzrDeptId());
                        }

                        // The principal entry is removed from fzrList and the loop breaks at once,
                        // so the iteration does not continue over the changed list; the remaining
                        // entries are then rendered as helper rows by initTaskPeople(fzrList).
                        fzrList.remove(houseFuZeRens);
                        break;
                    }
                }

                /**初始化添加负责人信息*/
                initTaskPeople(fzrList);
            }
        }
    }

    /**
     * Re-centres the map after the panel is folded or unfolded, always adding a marker; it differs
     * from the five-argument version only in how popuHeight is taken when ll_dator_gronpart is
     * visible.
     */
    private void setMapPosition(String address, double lat, double lng) {
        int popuHeight = 0;
        if (gV(R.id.ll_dator_gronpart).getVisibility() == View.VISIBLE) {
            popuHeight = gV(R.id.ll_dator_address).getMeasuredHeight() + gV(R.id.ll_dator_gronpart)
                    .getMeasuredHeight();
        } else {
            popuHeight = gV(R.id.ll_dator_address)
                    .getMeasuredHeight() - gV(R.id.ll_dator_gronpart).getMeasuredHeight();
        }
// 屏幕中心地图定位图标的位置
        int mapY = this.getWindowManager().getDefaultDisplay().getHeight() - popuHeight;
        // Example: on a 1080x1920 display with popuHeight 600, mapY is (1920 - 600) / 2 = 660 and
        // mapX is 540, so the target sits above the form panel rather than at the true screen
        // centre.
        mapY = mapY / 2;
        int mapX = this.getWindowManager().getDefaultDisplay().getWidth() / 2;
        this.point = new Point(mapX, mapY);

        // Zoom is set first, then the target is moved to the coordinates, then targetScreen moves
        // that target to point; reversing the last two would leave the marker at the screen
        // centre.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18.0f));
        View view = View.inflate(this, R.layout.map_localize, null);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);
        addMarkerOverlay(address, icon, new LatLng(lat, lng));
        MapStatus mMapStatus = new MapStatus.Builder().target(new LatLng(lat, lng)).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // targetScreen takes the point computed above, so the marker appears at (mapX, mapY) on
        // the screen.
        MapStatus mMapStatus1 = new MapStatus.Builder().targetScreen(point).build();
        MapStatusUpdate mMapStatusUpdate1 = MapStatusUpdateFactory.newMapStatus(mMapStatus1);
        mBaiduMap.setMapStatus(mMapStatusUpdate1);
        UiSettings settings = mBaiduMap.getUiSettings();
//        关闭俯仰手势
        settings.setOverlookingGesturesEnabled(false);
//        关闭旋转手势
        settings.setRotateGesturesEnabled(false);
//        关闭拖动手势
        settings.setScrollGesturesEnabled(false);
//        开启缩放手势
        settings.setZoomGesturesEnabled(true);
    }


    /**
     * Same centring as the three-argument version; isMarker true skips addMarkerOverlay, so the
     * map moves but any earlier marker and popup stay.
     */
    private void setMapPosition(String address, double lat, double lng, boolean isview, boolean isMarker) {
        int popuHeight = 0;
        if (gV(R.id.ll_dator_gronpart).getVisibility() == View.VISIBLE) {
            popuHeight = gV(R.id.ll_dator_address).getMeasuredHeight() - gV(R.id.ll_dator_taskpeople)
                    .getMeasuredHeight();
        } else {
            popuHeight = gV(R.id.ll_dator_address)
                    .getMeasuredHeight() - gV(R.id.ll_dator_gronpart).getMeasuredHeight();
        }
// 屏幕中心地图定位图标的位置
        int mapY = this.getWindowManager().getDefaultDisplay().getHeight() - popuHeight;
        mapY = mapY / 2;
        int mapX = this.getWindowManager().getDefaultDisplay().getWidth() / 2;
        this.point = new Point(mapX, mapY);

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18.0f));
        View view = View.inflate(this, R.layout.map_localize, null);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);
        // Only a city pick in onActivityResult passes isMarker true; all other callers add or
        // replace the marker.
        if (!isMarker) {
            addMarkerOverlay(address, icon, new LatLng(lat, lng));
        }
        MapStatus mMapStatus = new MapStatus.Builder().target(new LatLng(lat, lng)).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        MapStatus mMapStatus1 = new MapStatus.Builder().targetScreen(point).build();
        MapStatusUpdate mMapStatusUpdate1 = MapStatusUpdateFactory.newMapStatus(mMapStatus1);
        mBaiduMap.setMapStatus(mMapStatusUpdate1);
        UiSettings settings = mBaiduMap.getUiSettings();
//        关闭俯仰手势
        settings.setOverlookingGesturesEnabled(false);
//        关闭旋转手势
        settings.setRotateGesturesEnabled(false);
//        关闭拖动手势
        settings.setScrollGesturesEnabled(false);
//        开启缩放手势
        settings.setZoomGesturesEnabled(true);
    }

    /**
     * Draws the location marker and, when dizhi is not empty, a text popup pinned to the same
     * coordinates.
     */
    private void addMarkerOverlay(String dizhi, BitmapDescriptor icon, LatLng latLng) {
        // Clearing happens only if a popup was added before, so the first marker ever drawn is not
        // cleared here.
        if (viewPop != null) {
            mBaiduMap.clear();
            mv_aam_housemap.removeView(viewPop);
        }
        MarkerOptions options = new MarkerOptions().icon(icon).position(latLng);
        mBaiduMap.addOverlay(options);
        // An empty label leaves viewPop pointing at the previous popup view.
        if (StringUtil.isNotEmpty(dizhi)) {
            viewPop = View.inflate(this, R.layout.map_item_pop, null);
            tv_item_mi_pop = (TextView) viewPop.findViewById(R.id.tv_item_mi_pop);
            tv_item_mi_pop.setText(dizhi);
            MapViewLayoutParams layoutparams = new MapViewLayoutParams.Builder()
                    .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).position(latLng).build();
            mv_aam_housemap.addView(viewPop, layoutparams);
        }
    }

    /**
     * All click targets go to onClick, which dispatches on the view id.
     */
    @Override
    protected void initOnclickListenter() {
        gV(R.id.iv_aam_back).setOnClickListener(this);
        gV(R.id.rl_aam_typechoice).setOnClickListener(this);
        gV(R.id.iv_dadtor_telescopic).setOnClickListener(this);
        gV(R.id.tv_dator_add_task_people).setOnClickListener(this);
        mBtn_dator_seave.setOnClickListener(this);
        mBtn_dator_next.setOnClickListener(this);
        tv_dator_community.setOnClickListener(this);
        mL_dator_ctiy.setOnClickListener(this);
        mTv_dator_department.setOnClickListener(this);
        mIv_housing.setOnClickListener(this);
        ll_dator_area.setOnClickListener(this);
        tv_house_label.setOnClickListener(this);
        gLL(R.id.ll_housefzr_layout).setOnClickListener(this);
    }

    /**
     * In edit mode the back key closes at once; otherwise a confirmation dialog guards against
     * losing the entered data.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        if (StringUtil.isNotEmpty(mHouseTagType)) {
            finish();
        } else {
            showClosePageDialog();
        }
    }

    /**
     * A fresh Intent and Bundle are made for every click and used only by the branches that start
     * another screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_aam_typechoice:
                showHouseTypeDialog(this, houeType, houeindex, mTv_aam_housetype);
                break;
            case R.id.iv_aam_back:
                if (StringUtil.isNotEmpty(mHouseTagType)) {
                    finish();
                } else {
                    showClosePageDialog();
                }
                break;
            case R.id.iv_dadtor_telescopic:
                // Folding or unfolding the panel changes the visible height, so the map is
                // re-centred right after the toggle.
                if (isTelescopic) {
                    gV(R.id.ll_dator_gronpart).setVisibility(View.GONE);
                    isTelescopic = false;
                } else {
                    gV(R.id.ll_dator_gronpart).setVisibility(View.VISIBLE);
                    isTelescopic = true;
                }

                // 0.0 for both coordinates means no community was chosen, so the default position
                // is shown.
                if (0.0 == lat && 0.0 == lng) {
                    setMapPosition(Constants.ADDRESS, Constants.LAT, Constants.LNG);
                } else {
                    setMapPosition(address, lat, lng);
                }
                break;
            case R.id.ll_dator_ctiy:
                intent.setClass(mContext, HousingCtiyActivity.class);
                // Request code 3 returns the chosen city in the "areaCircleBean" extra.
                bundle.putInt("chooseMap", 3);
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_dator_community:
                intent.setClass(mContext, HousingLocationActivity.class);
                // The current city label is passed on, and request code 101 returns "lng", "lat"
                // and "name".
                bundle.putInt("chooseMap", 101);
                if (mTv_dator_ctiy.getText() != null) {
                    bundle.putString("ctiyName", mTv_dator_ctiy.getText().toString());
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_dator_area:
                // Shows regions only after getRegionData has filled regionList; an empty list
                // gives a toast instead.
                if (regionList != null) {
                    if (regionList.size() > 0) {
                        showListDialog(regionList, tv_dator_area);
                    } else {
                        Utils.showToast(this, "该城市还没有区域");
                    }
                }
                break;
            case R.id.tv_house_label:
                // Request code 1 expects result code 1 with "key" and "id" extras.
                startActivityForResult(new Intent(this, SelectHouseTagActivity.class), 1);
                break;
            case R.id.tv_dator_department:
                // Both callbacks set the department id, name and label; picking a department here
                // does not change the principal's department.
                new DepartmentSelectPopupWindow(this, new DepartmentSelectListenerInterface() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onClickThisDepartment(PopupDepartmentBean popupDepartmentBean) {
                        buMenId = popupDepartmentBean.getDepartmentId();
                        buMenName = popupDepartmentBean.getDepartmentName();
                        gTV(R.id.tv_dator_department).setText(buMenName);
                    }

                    @Override
                    public void onClickNoSubsetDepartment(PopupDepartmentBean popupDepartmentBean) {
                        buMenId = popupDepartmentBean.getDepartmentId();
                        buMenName = popupDepartmentBean.getDepartmentName();
                        gTV(R.id.tv_dator_department).setText(buMenName);
                    }
                }).show();
                break;
            case R.id.ll_housefzr_layout://负责人
                // Request code 5 returns the picked staff member inside a "bundle" extra under
                // "staffInfo".
                intent.setClass(mContext, SelectPersonActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.iv_ip_housing_selected:
                // Toggles the icon and the flag that temporarySaveData sends as isConfiguration.
                if (isHousingType) {
                    mIv_housing.setImageDrawable(getResources().getDrawable(R.drawable.discount_no));
                    isHousingType = false;
                } else {
                    mIv_housing.setImageDrawable(getResources().getDrawable(R.drawable.discount_yes));
                    isHousingType = true;
                }
                break;
            case R.id.tv_dator_add_task_people:
                // Started without a request code; new helper rows come back through
                // onPrincipalEvent.
                intent.setClass(this, AddAssistantsActivity.class);
                bundle.putString("isAddHouse", "1");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_dator_seave:
                temporarySaveData("1");
                break;
            case R.id.btn_dator_next:
                // Edit mode saves with "3" (update and close), other modes with "2" (create and go
                // to the next step).
                if (StringUtil.isNotEmpty(mHouseTagType)) {
                    temporarySaveData("3");
                } else {
                    temporarySaveData("2");
                }
                break;
        }
    }

    /**
     * Routes each result by request code: 101 community, 1 house label, 2 helper edit or delete, 3
     * city, 5 principal.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coordinates change only when both extras are present; the name is applied in every case,
        // even without coordinates.
        if (requestCode == 101) {
            if (data != null) {
                try {
                    if (StringUtil.isNotEmpty(data.getStringExtra("lng")) && StringUtil.isNotEmpty(data.getStringExtra("lat"))) {
                        this.lng = Double.valueOf(data.getStringExtra("lng"));
                        this.lat = Double.valueOf(data.getStringExtra("lat"));
                    }
                    address = data.getStringExtra("name");
                    tv_dator_community.setText(data.getStringExtra("name"));

                    // Drawn with a marker; geocoding with "0" then matches the district against
                    // the already loaded regionList.
                    if (0.0 == this.lat && 0.0 == this.lng) {
                        setMapPosition(Constants.ADDRESS, Constants.LAT, Constants.LNG, true, false);
                    } else {
                        setMapPosition(address, this.lat, this.lng, true, false);
                    }
                    // Uses the lat and lng just stored, so the geocoder and the map see the same
                    // point.
                    getRegionTradeCore("0");
                } catch (Exception e) {
                    showToast("搜索异常,请重新输入!");
                }

            }
        } else if (requestCode == 1) {
            // Result code 1 is the only one handled; any other code leaves the label unchanged.
            if (resultCode == 1) {
                String key = data.getStringExtra("key");
                id = data.getStringExtra("id");
                tv_house_label.setText(key);
            }

        } else if (requestCode == 2) {
            if (resultCode == 1) {
                if (data != null && data.getExtras() != null) {
                    // Result code 1 replaces the row: the old view and bean are removed at
                    // position and the updated bean is appended, so an edited row moves to the end
                    // of the list.
                    mLl_dator_taskpeople.removeViewAt(position);
                    mListTaskPeople.remove(position);
                    MyPrincipalBean wyjg_bean = (MyPrincipalBean) data.getSerializableExtra("update");
                    initTaskPeople(wyjg_bean);
                }
            }

            // 删除任务人
            if (resultCode == 2) {
                // Result code 2 deletes the row at position from both the layout and the list,
                // keeping their indexes aligned.
                if (data != null && data.getExtras() != null) {
                    mLl_dator_taskpeople.removeViewAt(position);
                    mListTaskPeople.remove(position);
                }
            }
        } else if (requestCode == 3) {
            try {
                if (data != null) {
                    // A new city reloads its regions by id, re-centres the map without a marker,
                    // and blanks the community, region and trade-area labels; quyuAId, quyuBId,
                    // lat and lng are not cleared here.
                    if (data.getSerializableExtra("areaCircleBean") != null) {
                        AreaCircleBean areaCircleBean = (AreaCircleBean) data.getSerializableExtra("areaCircleBean");
                        if (StringUtil.isNotEmpty(areaCircleBean.getName())) {
                            mTv_dator_ctiy.setText(areaCircleBean.getName());
                            screenCtiyName = areaCircleBean.getName();
                        }

                        if (StringUtil.isNotEmpty(areaCircleBean.getId())) {
                            screenCtiyId = areaCircleBean.getId();
                            getRegionData(areaCircleBean.getId(), "");

                        }

                        if (StringUtil.isNotEmpty(areaCircleBean.getLat()) && StringUtil.isNotEmpty(areaCircleBean.getLng()) && StringUtil.isNotEmpty(areaCircleBean.getName())) {
                            double lat = Double.parseDouble(areaCircleBean.getLat());
                            double lng = Double.parseDouble(areaCircleBean.getLng());
                            // Missing or zero city coordinates fall back to the default position.
                            if (0.0 == lat && 0.0 == lng) {
                                setMapPosition(Constants.ADDRESS, Constants.LAT, Constants.LNG, true, true);
                            } else {
                                setMapPosition(areaCircleBean.getName(), lat, lng, true, true);
                            }
                        } else {
                            setMapPosition(Constants.ADDRESS, Constants.LAT, Constants.LNG, true, true);
                        }
                        tv_dator_community.setText("");
                        tv_dator_area.setText("");
                        tv_dator_rradingarea.setText("");
                    }
                }
            } catch (Exception e) {
                showToast("搜索异常,请重新输入!");
            }

        } else if (requestCode == 5) {
            // The picked staff member replaces the principal's name, id and department; a
            // department name or id updates the form's department independently of the other.
            if (data != null) {
                if (resultCode == 5) {
                    if (myPrincipalBean_fzr != null) {
                        try {
                            if (data.getBundleExtra("bundle") != null) {
                                if (data.getBundleExtra("bundle").get("staffInfo") != null) {
                                    Personnel user = (Personnel) data.getBundleExtra("bundle").get("staffInfo");
                                    if (StringUtil.isNotEmpty(user.getNickName())) {
                                        myPrincipalBean_fzr.setT_fzr_name(user.getNickName());
                                        gTV(R.id.tv_housefzr_name).setText(user.getNickName());
                                    }

                                    if (StringUtil.isNotEmpty(user.getId())) {
                                        myPrincipalBean_fzr.setUserid(user.getId());
                                        myPrincipalBean_fzr.setFuzerenId(user.getId());
                                    }

                                    // Name and id are checked separately, so a staff member with
                                    // only a department name changes buMenName but keeps the
                                    // previous buMenId.
                                    if (user.getDptm() != null) {
                                        if (StringUtil.isNotEmpty(user.getDptm().getName())) {
                                            mTv_dator_department.setText(user.getDptm().getName());
                                            buMenName = user.getDptm().getName();
                                            myPrincipalBean_fzr.setDptmName(user.getDptm().getName());
                                        }
                                    }

                                    if (user.getDptm() != null) {
                                        if (StringUtil.isNotEmpty(user.getDptm().getId())) {
                                            buMenId = user.getDptm().getId();
                                            myPrincipalBean_fzr.setDptmId(user.getDptm().getId());
                                        }
                                    }

                                    myPrincipalBean_fzr.setT_fzr_position("房源负责人");
                                    gTV(R.id.tv_housefzr_post).setText("房源负责人");
                                    myPrincipalBean_fzr.setType("0");// 0 与房源相关
                                }
                            }
                        } catch (Exception e) {
                            showToast("未获取到签约人信息");
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverse-geocodes lat,lng through the Baidu web geocoder. isBiaoshi "1" or "2" writes the
     * city, district and trade-area labels and resolves ids through getEditCtiyData; "0" matches
     * the district against the loaded regionList and fetches trade areas on a match.
     */
    private void getRegionTradeCore(String isBiaoshi) {
        String params = "callback=renderReverse&location=" + lat + "," + lng
                + "&output=json&pois=1&ak=YOUR_BAIDU_AK&mcode=YOUR_BAIDU_MCODE";
        String url = OtherNetUrl.BAIDU_MAP_API + "/geocoder/v2/?" + params;
        AbHttpManager.getInstance().get(this, url, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The reply is JSONP; the prefix "renderReverse&&renderReverse(" is 29
                    // characters, so substring(29, length - 1) drops it and the closing
                    // parenthesis, assuming the prefix starts the reply.
                    if (s.indexOf("renderReverse&&renderReverse(") != -1) {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s.substring(29, s.length() - 1));
                        JSONObject result = (JSONObject) jsonObject.get("result");
                        if (result != null) {
                            JSONObject addressComponent = (JSONObject) result.get("addressComponent");
                            if (addressComponent != null) {
                                district = addressComponent.getString("district");//区
                                // An empty city from the geocoder leaves the label alone outside
                                // edit mode; in edit mode it falls back to the company city or
                                // "暂无".
                                if ("1".equals(isBiaoshi) || "2".equals(isBiaoshi)) {
                                    cityName = addressComponent.getString("city");
                                    if (StringUtil.isNotEmpty(cityName)) {
                                        mTv_dator_ctiy.setText(cityName);
                                        mTv_dator_ctiy.setAlpha(0.5f);
                                    } else {
                                        if (StringUtil.isNotEmpty(mHouseTagType)) {
                                            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getCompanyCityName())) {
                                                mTv_dator_ctiy.setAlpha(0.5f);//透明度调成灰色
                                                mTv_dator_ctiy.setText(BaseApplication.getCurrentUser().getCompanyCityName());
                                            } else {
                                                mTv_dator_ctiy.setAlpha(0.5f);//透明度调成灰色
                                                mTv_dator_ctiy.setText("暂无");
                                            }
                                        }
                                    }
                                }
                            }

                            /**商圈*/
                            if (StringUtil.isNotEmpty(isBiaoshi) && !"0".equals(isBiaoshi)) {
                                // Only the first comma-separated business name is kept; for
                                // "A,B,C" tradeCore becomes "A".
                                if ("1".equals(isBiaoshi) || "2".equals(isBiaoshi)) {
                                    if (StringUtil.isNotEmpty(result.getString("business"))) {
                                        String business = result.getString("business");
                                        String[] strs = business.split(",");
                                        if (strs.length != 0) {
                                            tradeCore = strs[0];
                                        }
                                    }
                                    // The district and trade-area labels are written straight from
                                    // the geocoder; the ids are resolved later by the
                                    // getEditCtiyData chain.
                                    getEditCtiyData(cityName);
                                    tv_dator_area.setText(district);
                                    tv_dator_rradingarea.setText(tradeCore);
                                }
                            } else {
                                // Isbiaoshi "0" or empty: without a business field tradeCore keeps
                                // its previous value.
                                if (StringUtil.isNotEmpty(result.getString("business"))) {
                                    String business = result.getString("business");
                                    String[] strs = business.split(",");
                                    if (strs.length != 0) {
                                        tradeCore = strs[0];
                                    }
                                }

                                // A region matches when its name occurs inside the district, e.g.
                                // name "Xicheng" inside district "Xicheng District"; the first
                                // match sets quyuAId and, when the network is up, fetches trade
                                // areas and stops the loop.
                                if (regionList != null && regionList.size() > 0) {
                                    boolean isBaohan = false;
                                    for (int a = 0; a < regionList.size(); a++) {
                                        if (regionList.get(a) != null
                                                && StringUtil.isNotEmpty(regionList.get(a).getName())
                                                && district.indexOf(regionList.get(a).getName()) != -1) {
                                            quyuAId = regionList.get(a).getId();
                                            if (isNetworkAvailable(AddHousingMainActivity.this)) {
                                                getTradCenterData(tradeCore);
                                                isBaohan = true;
                                                break;
                                            }
                                        } else {
                                            isBaohan = false;
                                        }
                                    }
                                    // On a match both labels show the geocoded names; without one
                                    // a toast is shown and the labels keep their old text.
                                    if (isBaohan) {
                                        tv_dator_area.setText(district);
                                        tv_dator_rradingarea.setText(tradeCore);
                                    } else {
                                        Utils.showToast(AddHousingMainActivity.this, "城市中没有本小区  ");
                                    }
                                } else {
                                    // Regions are not loaded yet, so they are requested for the
                                    // picked city or, if none, the company city; no matching is
                                    // done on that reply.
                                    if (StringUtil.isNotEmpty(screenCtiyId)) {
                                        getRegionData(screenCtiyId, "");
                                    } else {
                                        getRegionData("", "");
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.v("tag", "问题：" + e.getMessage());
                }
            }

            @Override
            public void onFailure() {
                showToast("亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 出租方式
     */
    public void showHouseTypeDialog(Context context, final String[] names, final String[] indexs, final TextView textView) {
        // Builds a cancelable action sheet with one item per label in names.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // Each item captures its own label and code, so the click handler needs no index lookup.
        for (int index = 0; index < names.length; index++) {
            String name = names[index];
            String num = indexs[index];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Sets the label, its tag and houseTag together, and turns the text
                            // white.
                            textView.setText(name);
                            textView.setTag(num);
                            houseTag = num;
                            textView.setTextColor(Color.WHITE);
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Lists the given regions by name; picking one sets only the label and quyuAId, leaving the
     * trade area as it was.
     */
    public void showListDialog(final List<AreaCircleBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final AreaCircleBean ziDian : list) {
            dialog.addSheetItem(ziDian.getName(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(ziDian.getName());
                            // quyuBId is not touched here, so it may still hold the trade area of
                            // a different region.
                            quyuAId = ziDian.getId();
                        }
                    });
        }
        dialog.show();
    }


    /**
     * Confirmation prompt; only its positive button closes the screen.
     */
    public void showClosePageDialog() {
        PromptDialog.getInstance().showDialog(this, true, "确定要放弃录入房源吗？", new OnClickListenerInterface() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Shows the server message from getCompanyHouseNum; its button closes this screen.
     */
    public void showCompatyHouseNumDialog(String text) {
        PromptDialog.getInstance().
                showDialog(
                        this,
                        false,
                        text,
                        false,
                        true,
                        false,
                        new OnClickListenerInterface() {
                            @Override
                            public void onClick(View view) {
                                AddHousingMainActivity.this.finish();
                            }
                        }
                );
    }

    /**
     * Appends a helper row for every PrincipalEvent posted while this screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrincipalEvent(PrincipalEvent principalevent) {
        final MyPrincipalBean bean = principalevent.getBean();
        initTaskPeople(bean);
    }

    /**
     * Unregisters from EventBus and releases the map view together with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mv_aam_housemap.onDestroy();
    }

    /**
     * Adds one helper row and its bean at the end of both containers, then wires its delete and
     * edit handlers.
     */
    private void initTaskPeople(MyPrincipalBean p_bean) {
        mTaskPeopleView = View.inflate(this, R.layout.item_person, null);
        TextView itemfzr_post = (TextView) mTaskPeopleView.findViewById(R.id.qy_itemfzr_post);
        TextView itemfzr_name = (TextView) mTaskPeopleView.findViewById(R.id.qy_itemfzr_name);
        Button butn_qif_delete = (Button) mTaskPeopleView.findViewById(R.id.butn_qif_delete);
        LinearLayout qy_itemfzr_ll = (LinearLayout) mTaskPeopleView.findViewById(R.id.qy_itemfzr_ll);
        // The bean and the view are appended together so that index i in mListTaskPeople matches
        // child i of mLl_dator_taskpeople.
        mListTaskPeople.add(p_bean);
        itemfzr_post.setText(p_bean.getT_fzr_position());
        itemfzr_name.setText(p_bean.getT_fzr_name());
        mLl_dator_taskpeople.addView(mTaskPeopleView);
        deleteTaskPeople(butn_qif_delete, mLl_dator_taskpeople, mListTaskPeople);
        modifyTaskPeople(qy_itemfzr_ll, mLl_dator_taskpeople, mListTaskPeople);
    }

    //编辑界面
    private void initTaskPeople(List<HouseFuZeRens> getHouserFuzerenArray) {
        // Edit-mode rendering of the remaining helper entries; type "1", "2" and "3" map to three
        // position labels, other types leave the position empty.
        for (int i = 0; i < getHouserFuzerenArray.size(); i++) {
            mTaskPeopleView = View.inflate(this, R.layout.item_person, null);
            TextView itemfzr_post = (TextView) mTaskPeopleView.findViewById(R.id.qy_itemfzr_post);
            TextView itemfzr_name = (TextView) mTaskPeopleView.findViewById(R.id.qy_itemfzr_name);
            Button butn_qif_delete = (Button) mTaskPeopleView.findViewById(R.id.butn_qif_delete);
            LinearLayout qy_itemfzr_ll = (LinearLayout) mTaskPeopleView.findViewById(R.id.qy_itemfzr_ll);
            if (getHouserFuzerenArray.get(i) != null) {
                MyPrincipalBean p_bean = new MyPrincipalBean();
                if (StringUtil.isNotEmpty(getHouserFuzerenArray.get(i).getType())) {
                    p_bean.setType(getHouserFuzerenArray.get(i).getType());

                    // A type is set on the bean only when present, so an entry without one is sent
                    // back with no type.
                    if (getHouserFuzerenArray.get(i).getType().equals("1")) {
                        p_bean.setT_fzr_position("文秘");
                    } else if (getHouserFuzerenArray.get(i).getType().equals("2")) {
                        p_bean.setT_fzr_position("呼叫中心文秘");
                    } else if (getHouserFuzerenArray.get(i).getType().equals("3")) {
                        p_bean.setT_fzr_position("管家");
                    }
                }

                if (getHouserFuzerenArray.get(i).getFuzeren() != null && StringUtil.isNotEmpty(getHouserFuzerenArray.get(i).getFuzeren().getNickName())) {
                    p_bean.setT_fzr_name(getHouserFuzerenArray.get(i).getFuzeren().getNickName());
                }

                if (getHouserFuzerenArray.get(i).getFuzeren() != null && StringUtil.isNotEmpty(getHouserFuzerenArray.get(i).getFuzeren().getId())) {
                    p_bean.setUserid(getHouserFuzerenArray.get(i).getFuzeren().getId());
                    p_bean.setFuzerenId(getHouserFuzerenArray.get(i).getFuzeren().getId());
                }

                if (StringUtil.isNotEmpty(getHouserFuzerenArray.get(i).getFzrDeptName())) {
                    p_bean.setDptmName(getHouserFuzerenArray.get(i).getFzrDeptName());
                }

                if (StringUtil.isNotEmpty(getHouserFuzerenArray.get(i).getFzrDeptId())) {
                    p_bean.setDptmId(getHouserFuzerenArray.get(i).getFzrDeptId());
                }
                mListTaskPeople.add(p_bean);
                itemfzr_post.setText(p_bean.getT_fzr_position());
                itemfzr_name.setText(p_bean.getT_fzr_name());
            }
            // The row view is added even for a null entry, whose text stays empty.
            mLl_dator_taskpeople.addView(mTaskPeopleView);
            deleteTaskPeople(butn_qif_delete, mLl_dator_taskpeople, mListTaskPeople);
            modifyTaskPeople(qy_itemfzr_ll, mLl_dator_taskpeople, mListTaskPeople);
        }
    }

    /**
     * 删除添加人信息
     **/
    private void deleteTaskPeople(final Button button, final LinearLayout linearLayout, final List<?> list) {
        // The clicked button is located by scanning the rows, so the index reflects the row's
        // current place rather than its place when it was added.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int a = 0; a < linearLayout.getChildCount(); a++) {
                    // Compares view identity with each row's delete button; at most one row
                    // matches.
                    if (v == linearLayout.getChildAt(a).findViewById(R.id.butn_qif_delete)) {
                        AlertDialog isExit = new AlertDialog.Builder(AddHousingMainActivity.this).create();
                        isExit.setMessage("确定要删除这条协助人信息？");
                        // The index is copied for the dialog callback, which runs after the loop
                        // has finished.
                        int finalA1 = a;
                        isExit.setButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the view and the bean at the same index, keeping the
                                // layout and list aligned.
                                button.setVisibility(View.INVISIBLE);
                                linearLayout.removeViewAt(finalA1);
                                list.remove(finalA1);
                                isExit.dismiss();
                            }
                        });
                        isExit.setButton2("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isExit.dismiss();
                                    }
                                });
                        isExit.show();
                    }
                }
            }

        });
    }


    /**
     * 修改任务人信息
     **/
    private void modifyTaskPeople(final LinearLayout button, final LinearLayout linearLayout, final List<?> list) {
        // Like deleteTaskPeople, finds the tapped row by identity, stores its index in position
        // and opens AddAssistantsActivity with request code 2 and the row's bean.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int a = 0; a < linearLayout.getChildCount(); a++) {
                    if (v == linearLayout.getChildAt(a).findViewById(R.id.qy_itemfzr_ll)) {
                        // onActivityResult reads position to replace or delete this row, so it
                        // must be set before the activity starts.
                        position = a;
                        MyPrincipalBean mMyPrincipalBean = (MyPrincipalBean) list.get(a);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("yuding_update", mMyPrincipalBean);
                        bundle.putString("isAddHouse", "1");
                        startActivityForResult(new Intent(AddHousingMainActivity.this, AddAssistantsActivity.class).putExtras(bundle), 2);
                    }
                }
            }
        });
    }

    /**
     * Loads the regions of a city into regionList; with isBiaoshi "2" it also matches district and
     * fetches the trade areas of each matching region.
     */
    private void getRegionData(String ctiyId, final String isBiaoshi) {
        String url = NetUrl.GET_AREA_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {
            // Asks for a single page of up to 999 regions, so every region of one city is expected
            // on page 1.
            paramsJSON.put("pageNo", "1");
            paramsJSON.put("pageSize", "999");
            // 获取区域
            if (StringUtil.isNotEmpty(ctiyId)) {
                // An empty ctiyId falls back to the user's company city id; with neither, the
                // request carries no cityId.
                paramsJSON.put("cityId", ctiyId);
            } else {
                if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getCompanyCityId())) {
                    paramsJSON.put("cityId", BaseApplication.getCurrentUser().getCompanyCityId());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<AreaCircleBean> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                    }.getType());
                    if (tResultObj.getResult() != null) {
                        if (tResultObj.getResult().getList() != null) {
                            regionList = tResultObj.getResult().getList();
                        }
                    }

                    // Unlike the "0" path in getRegionTradeCore there is no break, so with several
                    // matches the last matching region sets quyuAId and each match fetches trade
                    // areas.
                    if (isBiaoshi.equals("2") && regionList != null) {
                        if (regionList.size() > 0) {
                            for (int a = 0; a < regionList.size(); a++) {
                                if (regionList.get(a) != null) {
                                    if (StringUtil.isNotEmpty(regionList.get(a).getName())) {
                                        if (district.indexOf(regionList.get(a).getName()) != -1) {
                                            quyuAId = regionList.get(a).getId();
                                            if (isNetworkAvailable(AddHousingMainActivity.this)) {
                                                getTradCenterData(tradeCore);
                                            }
                                        }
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
     * 获取商圈内容
     **/
    private void getTradCenterData(final String tradeCore) {
        // Loads the trade areas of region quyuAId and sets quyuBId to the id of a trade area whose
        // name occurs in tradeCore.
        String url = NetUrl.HOUSE_SHANGQUAN;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("townId", quyuAId);
            paramsJSON.put("pageNo", "1");
            paramsJSON.put("pageSize", "999");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    ResultArray<AreaCircleBean> tResultObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                    }.getType());

                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        tradeCenterList = tResultObj.getResult().getList();
                        for (int a = 0; a < tradeCenterList.size(); a++) {
                            if (tradeCenterList.get(a) != null) {
                                if (StringUtil.isNotEmpty(tradeCenterList.get(a).getName())) {
                                    // Matching runs over the whole list without a break, so the
                                    // last matching name wins; with no match quyuBId keeps its
                                    // previous value.
                                    if (tradeCore.indexOf(tradeCenterList.get(a).getName()) != -1) {
                                        quyuBId = tradeCenterList.get(a).getId();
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
     * 录入基础信息
     **/
    private void temporarySaveData(final String isBiaoshi) {
        // Builds and posts the save request. isBiaoshi "1" saves and closes, "2" creates and opens
        // the next step, "3" updates mHousetId; houseTag picks the shared or whole rent endpoint.
        JSONObject paramsJSON = new JSONObject();
        String url = "";
        // Example: houseTag "1" with isBiaoshi "3" posts to SUBMIT_ZHENGZU_SAVE with "id" set to
        // mHousetId; houseTag "0" with "2" posts to ADDHEZUHOUSE with no id.
        if (StringUtil.isNotEmpty(houseTag)) {
            if ("0".equals(houseTag)) {
                if ("3".equals(isBiaoshi)) {
                    url = NetUrl.ADD_HOUSE_BEIZU;
                    paramsJSON.put("id", mHousetId);
                } else {
                    url = NetUrl.ADDHEZUHOUSE;
                }
            } else if ("1".equals(houseTag)) {
                if ("3".equals(isBiaoshi)) {
                    url = NetUrl.SUBMIT_ZHENGZU_SAVE;
                    paramsJSON.put("id", mHousetId);
                } else {
                    url = NetUrl.ADDZHENGZUJIZHONGHOUSE;
                }
            }
        }

        // Checks stop at the first empty value in this order: community, building, unit, room,
        // department; each shows a toast and returns before any request.
        try {
            paramsJSON.put("quyuAId", quyuAId);
            paramsJSON.put("quyuBId", quyuBId);
            if (StringUtil.isNotEmpty(tv_dator_community.getText().toString())) {
                paramsJSON.put("quyuCName", tv_dator_community.getText());
            } else {
                showToast("请输入小区名称");
                return;
            }

            if (StringUtil.isNotEmpty(mEt_dator_louno.getText().toString())) {
                paramsJSON.put("louNo", mEt_dator_louno.getText());
            } else {
                showToast("请输入座栋");
                return;
            }

            if (StringUtil.isNotEmpty(mEt_dator_unit.getText().toString())) {
                paramsJSON.put("men", mEt_dator_unit.getText());
            } else {
                showToast("请输入单元");
                return;
            }
            if (StringUtil.isNotEmpty(mEt_dator_roomname.getText().toString())) {
                paramsJSON.put("fangNo", mEt_dator_roomname.getText());
            } else {
                showToast("请输入门牌号");
                return;
            }

            // isConfiguration is 1 when the mIv_housing toggle is on and 0 otherwise.
            if (isHousingType) {
                paramsJSON.put("isConfiguration", 1);
            } else {
                paramsJSON.put("isConfiguration", 0);
            }

            paramsJSON.put("taizhang", mEt_dator_housenum.getText());
            paramsJSON.put("label", id);

            if (StringUtil.isNotEmpty(buMenId)) {
                paramsJSON.put("bumenId", buMenId);
            } else {
                showToast("请选择部门");
                return;
            }

            // The principal is appended to a copy, so mListTaskPeople itself never holds it; with
            // no principal the field houseFuZerenArray is omitted.
            if (mListTaskPeople != null) {
                if (myPrincipalBean_fzr != null) {
                    List<MyPrincipalBean> fzrArray = new ArrayList<>(mListTaskPeople);
                    fzrArray.add(myPrincipalBean_fzr);
                    paramsJSON.put("houseFuZerenArray", fzrArray);
                }
            } else {
                showToast("请选择负责人");
                return;
            }
            // Coordinates are sent as numbers and are 0.0 when no community position was chosen.
            paramsJSON.put("lng", lng);
            paramsJSON.put("lat", lat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Loading is dismissed before parsing, so it closes even if the reply cannot
                    // be parsed.
                    cancelLoading();
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                    String code = status.getString("code");
                    String msg = status.getString("msg");
                    // Only status code "200" counts as success; any other code shows the server's
                    // message and keeps the screen open.
                    if ("200".equals(code)) {
                        if ("1".equals(isBiaoshi)) {
                            showToast("录入成功！");
                            finish();
                        } else if ("2".equals(isBiaoshi)) {
                            String id = result.getString("id");
                            Intent intent = new Intent();
                            intent.setClass(mContext, AddIntegratioRentnBasicInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("HousetId", id);
                            bundle.putString("isIntegrationRent", houseTag);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else if ("3".equals(isBiaoshi)) {
                            showToast("保存成功");
                            // Edit save closes ChoiceEditHousingModuleActivity and
                            // HousingDetailsActivity through their static instance fields and
                            // broadcasts "xiugaiHouseInfo" before closing this screen.
                            ChoiceEditHousingModuleActivity.instance.finish();
                            HousingDetailsActivity.instance.finish();
                            Intent intent = new Intent("xiugaiHouseInfo");
                            sendBroadcast(intent);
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
                cancelLoading();
            }
        });
    }

    /**
     * Highlights the rental-type area on first launch with a text hint; setGuide adds the skip
     * control and shows it.
     */
    public void showHighLight(View v) {
        String showText = "这里可以选择录入房源的类型";
        GuideBuilderUtil guideBuilderUtil = new GuideBuilderUtil();
        GuideBuilder builder = guideBuilderUtil.getGuideBuilder(v);
        MyComponent myComponent = new MyComponent(showText).setOnDialogClickListener(new MyComponent.ISeeClickListenerInterface() {
            @Override
            public void onClickISee() {
                guide.dismiss();
            }
        }).setGravity(Gravity.RIGHT, v.getWidth()).bottom().setMarginLeft(70);
        builder.addComponent(myComponent);
        setGuide(builder, v);
    }


    /**
     * 设置高亮布局参数
     */
    private void setGuide(GuideBuilder builder, View v) {
        // The view's screen position positions the skip control; it is only valid after layout,
        // hence the post in initData.
        int[] location = {0, 0};
        v.getLocationOnScreen(location);

        // Both components dismiss the same guide instance stored in the field.
        builder.addComponent(new SkipComponent(location[0], location[1], new SkipComponent.SkipClickListenerInterface() {

            @Override
            public void onClickSkip() {
                guide.dismiss();
            }
        }));

        // guide must be assigned before show so the component listeners find it when tapped.
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        // Passes the target view to the guide before showing it over this activity.
        guide.onClick(v);
        guide.show(AddHousingMainActivity.this);
    }
}
