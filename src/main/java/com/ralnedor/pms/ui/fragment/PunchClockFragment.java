/*
 * Runs a punch-clock screen that shows the current user, the date, a ticking time, a map centred
 * on the stored device position and today's clock records in a pull-to-refresh list. A pull
 * refresh loads the attendance rules and the record list from the server. Every three seconds
 * setData re-reads the last GPS fix, redraws the map and sorts the position into clockState and
 * clockType, which chooseClock turns into the button colour and label. A tap on the button runs
 * punchClock, which uses that state to send a clock-in or clock-out, either directly or through a
 * dialog that collects a note and photos. Position and address live in the static Constants
 * fields, and the clock button stays disabled while a punch is in flight.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.AddressBean;
import com.ralnedor.pms.bean.Clock;
import com.ralnedor.pms.bean.ClockStyle;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.bean.WifiData;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.service.TimeService;
import com.ralnedor.pms.ui.activity.AttendancePunchClockActivity;
import com.ralnedor.pms.ui.activity.AttendanceRecordActivity;
import com.ralnedor.pms.ui.adapter.PunchClockAdapter;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.ui.widget.RoundImageView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡
 */
public class PunchClockFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private PunchClockAdapter mAdapter;
    private MapView mv_fci_map;
    private BaiduMap mBaiduMap;
    private View viewPop;
    private TimeReceiver timeReceiver;
    private List<Clock> mList = new ArrayList<>();
    /**
     * Guards onRefresh against overlapping loads: set false when a load starts and back to true
     * only in finishRefresh.
     */
    private boolean getList = true;
    /**
     * Attendance rules from getStyle; null until the first successful response, and a rule without
     * an id counts as no rule in punchClock, setData and the calendar button.
     */
    private ClockStyle clockStyle;
    /**
     * Shift times trimmed to HH:mm by getStyle; endTime feeds the early-leave check in punchClock.
     */
    private String startTime = "00:00", endTime = "00:00";
    /**
     * Allowed distance from a configured address, parsed from the rules; at the default 0
     * isThisAddress matches nothing because a distance is never below zero.
     */
    private int radius = 0;
    private boolean isToWork = true;
    /**
     * Copied from Constants.ADDRESS in setData; shown on the map and sent with each punch.
     */
    private String address = "";
    /**
     * Sent as the punch "type": "1" for wifi, address and out-of-range positions, "2" for outside
     * work; it keeps its last value on passes where setData sets none.
     */
    private String clockType = "";
    /**
     * Position state from setData: "1" configured wifi, "2" within range of a configured address,
     * "3" outside work allowed, "4" out of range, empty when there is no rule or no location.
     */
    private String clockState = "";
    /**
     * Periods in milliseconds for the clock text (one second) and the position refresh (three
     * seconds).
     */
    private int SET_VIEW_TIME = 1000;
    private int SET_ADRS_TIME = 3000;
    /**
     * Photo strip of the open early-leave dialog, kept so onActivityResult can add the picked
     * photos to it.
     */
    private PhotoHorizontalScrollView hsv_lle_showphoto;

    /**
     * Both runnables below repost themselves on this handler until closeLocalize removes them.
     */
    Handler handler = new Handler();
    Runnable setTimeRun = new Runnable() {
        @Override
        public void run() {
            try {
                // Reposts before updating, so an exception in the update cannot end the one-second
                // loop.
                handler.postDelayed(this, SET_VIEW_TIME);
                gTV(R.id.tv_fci_time).setText(DateUtils.getThisTime());
            } catch (Exception e) {

            }
        }
    };
    Runnable setAdrsRun = new Runnable() {
        @Override
        public void run() {
            try {
                // Same ordering as setTimeRun: the three-second loop goes on even if setData
                // throws.
                handler.postDelayed(this, SET_ADRS_TIME);
                setData();
            } catch (Exception e) {
                Log.e("error", "onDestroy--GrayService.class");
            }
        }
    };

    @Override
    protected int inflateView() {
        return R.layout.fragment_punchclock;
    }

    @Override
    protected void createView() {
        // mContext is the host activity; setData, getListData and the unregisterReceiver call in
        // onDestroy all rely on it being set here.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        srl_rlv_refresh = gSL(R.id.srl_rlv_refresh);
        rv_rlv_recycler = gRV(R.id.rv_rlv_recycler);
        mv_fci_map = (MapView) gV(R.id.mv_fci_map);
    }

    @Override
    protected void initData() {
        Utils.setStatusBar(gV(R.id.v_fci_status_bar));
        gTV(R.id.tv_fci_xingqi).setText(DateUtils.getWeek(true));
        gTV(R.id.tv_fci_nianyue).setText(DateUtils.getThisDate());
        gTV(R.id.tv_fci_time).setText(DateUtils.getThisTime());
        // The avatar uses the user picture only when it is a non-empty URL; otherwise gender "1"
        // selects the male drawable and any other value the other drawable.
        if (BaseApplication.getCurrentUser() != null) {
            User user = BaseApplication.getCurrentUser();
            if (StringUtil.isNotEmpty(user.getPic()) && StringUtil.isUrl(user.getPic()))
                ImageLoaderUtil.setImageView(user.getPic(), (RoundImageView) gV(R.id.iv_fci_pic));
            else {
                if ("1".equals(user.getGender()))
                    gIV(R.id.iv_fci_pic).setImageResource(R.drawable.pic_man);
                else
                    gIV(R.id.iv_fci_pic).setImageResource(R.drawable.qy_item_nvperson);
            }
            if (StringUtil.isNotEmpty(user.getNickName()))
                gTV(R.id.tv_fci_name).setText(user.getNickName());
            else
                gTV(R.id.tv_fci_name).setText("未知姓名");
        }
        // The map must be fetched before dingWei, which does nothing while mBaiduMap is null.
        mBaiduMap = mv_fci_map.getMap();
        mv_fci_map.showZoomControls(false);
        dingWei();

        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts on the shared mList; getListData later hands it the server list
        // through setNewData.
        mAdapter = new PunchClockAdapter(mContext, R.layout.punchclock_item, mList);
        rv_rlv_recycler.setAdapter(mAdapter);

        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setEnableLoadmore(false);
        srl_rlv_refresh.setOnRefreshListener(this);
        // autoRefresh triggers onRefresh, which loads both the rules and today's records.
        srl_rlv_refresh.autoRefresh();

        mAdapter.setOnItemClickListener(this);

        // Each loop first fires after its own period, so the button state stays at its default
        // until the first setData pass, unless getStyle's callback runs setData sooner.
        handler.postDelayed(setTimeRun, SET_VIEW_TIME);
        handler.postDelayed(setAdrsRun, SET_ADRS_TIME);

        // Starts the time service and listens for its broadcasts; a failure is only logged, and
        // onDestroy tolerates a receiver that was never registered.
        try {
            Intent timeIntent = new Intent(getActivity(), TimeService.class);
            getActivity().startService(timeIntent);
            IntentFilter filter1 = new IntentFilter(getString(R.string.TimeService));
            timeReceiver = new TimeReceiver();
            getActivity().registerReceiver(timeReceiver, filter1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.iv_fci_back).setOnClickListener(this);
        gV(R.id.iv_fci_calendar).setOnClickListener(this);
        gV(R.id.ll_fci_button).setOnClickListener(this);
    }

    private class TimeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(getString(R.string.TimeService)))//广播
                {
                    if (getString(R.string.RefreshTime).equals(intent.getStringExtra("msg")))//刷新时间
                    {
                        // When local time reads 00:00 a new day has begun: the service is told to
                        // stop and the record list reloads for the new day.
                        String time = DateUtils.getString(DateUtils.getThis(), DateStyleUtils.HH_MM);
                        if (time.equals("00:00")) {
                            Intent intent1 = new Intent()
                                    .setAction(getString(R.string.StopTimeService));
                            context.sendOrderedBroadcast(intent1, null);
                            srl_rlv_refresh.autoRefresh();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops both repeating runnables and asks the time service to stop; needs an attached activity
     * for getString and the broadcast.
     */
    public void closeLocalize() {
        handler.removeCallbacks(setTimeRun);
        handler.removeCallbacks(setAdrsRun);
        Intent intent = new Intent().setAction(getString(R.string.StopTimeService));
        getActivity().sendOrderedBroadcast(intent, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fci_button://打卡
                // Disabled here to block double taps; punchClock, the dialog's dismiss listener
                // and both toClockIn callbacks re-enable it.
                v.setClickable(false);
                punchClock();
                break;
            case R.id.iv_fci_calendar://考勤记录
                // Opens the record screen only once a rule with an id is loaded; otherwise it
                // requests the rules and the user must tap again.
                if (clockStyle != null && StringUtil.isNotEmpty(clockStyle.getId()))
                    startActivity(new Intent(mContext, AttendanceRecordActivity.class));
                else
                    getStyle();
                break;
            case R.id.iv_fci_back://返回
                ((AttendancePunchClockActivity) getActivity()).finish();
                break;
        }
    }

    //打卡
    private void punchClock() {
        // Without network the button is re-enabled silently and nothing is sent.
        if (Utils.isNetworkAvailable(mContext)) {
            // Location counts as missing only when latitude and longitude are both 0.0 and no
            // address is known; any one of them lets the punch go on.
            if (Constants.LAT == 0.0 && Constants.LNG == 0.0 && !StringUtil.isNotEmpty(address)) {
                gV(R.id.ll_fci_button).setClickable(true);
                Utils.showToast(mContext, "未获取到位置，不能打卡!");
            } else if (clockStyle != null && StringUtil.isNotEmpty(clockStyle.getId())) {
                // Redraws the map at the current stored position before the punch is sent.
                dingWei();
                switch (clockState) {//位置状态
                    case "1"://指定wifi
                    case "2"://指定地点
                    case "3"://外勤
                        // A punch counts as clock-in only when no record exists yet and it is not
                        // past 12:00; e.g. 08:50 with an empty list calls toClockIn directly,
                        // while 08:50 with one record or 12:30 with none goes on to the
                        // early-leave check.
                        if (mList.size() <= 0 && !isAfternoon())//上班
                        {
                            toClockIn(null, null, null);
                        } else {
                            // Joins today's date with the shift end time and compares it with now
                            // through DateUtils.timeCompare; a true result routes through the
                            // early-leave dialog, otherwise the clock-out is sent at once.
                            if (DateUtils.timeCompare(DateUtils.getThisDate() + " " + endTime, DateUtils.getThis()))
                                leaveEarlyShowDialog(null);//早退打卡
                            else
                                toClockIn(null, null, null);
                        }
                        break;
                    case "4"://超出范围，不允许打卡
                        gV(R.id.ll_fci_button).setClickable(true);
                        Utils.showToast(mContext, "超出打卡范围，请在允许打卡范围内打卡!");
                        break;
                    default:
                        gV(R.id.ll_fci_button).setClickable(true);
                        Utils.showToast(mContext, "未获取到位置，不能打卡!");
                        break;
                }
            } else {
                // No usable rule yet: the button is re-enabled and the rule is fetched so a later
                // tap can proceed.
                gV(R.id.ll_fci_button).setClickable(true);
                getStyle();
            }
        } else {
            gV(R.id.ll_fci_button).setClickable(true);
        }
    }

    /**
     * Clears all overlays, centres the map on Constants.LAT/LNG at zoom 18 with gestures off, then
     * adds the marker and address label; it runs on every setData pass and before each punch.
     */
    private void dingWei() {
        LatLng latLng;
        if (mBaiduMap != null) {
            mBaiduMap.clear();
            double lat = Constants.LAT;
            double lng = Constants.LNG;
            latLng = new LatLng(lat, lng); 
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));

            View view = View.inflate(getActivity(), R.layout.map_localize, null);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            addMarkerOverlay(address, bitmap, latLng);
            mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    //早退或外勤打卡
    private void leaveEarlyShowDialog(String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        builder.setView(R.layout.dialog_earlywithdrawal);
        final AlertDialog dialog = builder.show();
        TextView tv_lle_title = (TextView) dialog.findViewById(R.id.tv_lle_title);
        hsv_lle_showphoto = (PhotoHorizontalScrollView) dialog.findViewById(R.id.hsv_lle_showphoto);
        final EditText et_lle_remark = (EditText) dialog.findViewById(R.id.et_lle_remark);
        if ("1".equals(type))
            tv_lle_title.setText("确定要外勤打卡吗？");
        else
            tv_lle_title.setText("确定要早退打卡吗？");
        dialog.findViewById(R.id.tv_lle_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = et_lle_remark.getText().toString();
                // The punch is sent only after every photo upload has finished; otherwise the
                // dialog stays open and a toast explains the wait.
                if (hsv_lle_showphoto.isUploadWin())
                    toClockIn(remark, hsv_lle_showphoto.getPhotos("140", "1"), dialog);
                else
                    Utils.showToast(mContext, "图片正在上传,请稍后");
            }
        });
        hsv_lle_showphoto.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is matched in onActivityResult to feed the picked photos back
                // into this dialog's strip.
                startActivityForResult(new Intent(getActivity(), PhotoSelectorActivity.class), 2);
            }
        });
        dialog.findViewById(R.id.tv_lle_notClock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Any close, whether by cancel, back or toClockIn success, re-enables the clock button.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                gV(R.id.ll_fci_button).setClickable(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // Picked photos arrive as a serializable list under "photos"; an absent or empty
                // list leaves the strip unchanged.
                if (data != null && data.getExtras() != null) {
                    @SuppressWarnings("unchecked")
                    List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (photos != null && !photos.isEmpty())
                        hsv_lle_showphoto.forAddPhotoCut(photos);
                }
                break;
        }

    }

    //查询考勤规则
    public void getStyle() {
        // On success the rule is stored on this fragment and on the activity, the shift text and
        // radius are updated, and setData runs again so the button reflects the new rules at once.
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_CLOCK_IN_STYLE, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                ResultObj<ClockStyle> styleObj = JSON.parseObject(s.toString(), new TypeToken<ResultObj<ClockStyle>>() {
                }.getType());
                // A null result leaves the previous rules, times and radius untouched.
                if (styleObj.getResult() != null) {
                    clockStyle = styleObj.getResult();
                    ((AttendancePunchClockActivity) getActivity()).setClockStyle(clockStyle);
                    if (!StringUtil.isNotEmpty(clockStyle.getId()))
                        Utils.showToast(getActivity(), "尚未设置考勤策略!");
                    // Keeps the first five characters, e.g. "08:30:00" becomes "08:30"; a missing
                    // time keeps the previous value, initially "00:00".
                    if (StringUtil.isNotEmpty(clockStyle.getStartTime()))
                        startTime = clockStyle.getStartTime().substring(0, 5);
                    if (StringUtil.isNotEmpty(clockStyle.getEndTime()))
                        endTime = clockStyle.getEndTime().substring(0, 5);
                    gTV(R.id.tv_fci_work_time).setText(startTime + " - " + endTime);
                    // Integer.parseInt throws on a non-numeric radius, which ends this callback
                    // before setData runs.
                    if (StringUtil.isNotEmpty(clockStyle.getRadius()))
                        radius = Integer.parseInt(clockStyle.getRadius());
                    setData();
                }
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    //获取打卡记录
    private void getListData() {
        // Loads today's punch records into the list and ends the refresh on both success and
        // failure.
        AbHttpManager.getInstance().post(getActivity(), NetUrl.GET_CLOCK_IN_LIST, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {

                ResultArray<Clock> arrayObj = JSON.parseObject(s.toString(), new TypeToken<ResultArray<Clock>>() {
                }.getType());
                // With a null result the previous mList is shown again.
                if (arrayObj.getResult() != null && arrayObj.getResult().getList() != null) {
                    mList = arrayObj.getResult().getList();
                }
                mAdapter.setNewData(mList);
                mAdapter.notifyDataSetChanged();
                rv_rlv_recycler.scrollToPosition(mAdapter.getItemCount() - 1);
                finishRefresh();
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
                finishRefresh();
            }
        });
    }

    //打卡
    private void toClockIn(String note, List<PicUrl> picList, final AlertDialog dialog) {
        // Builds the punch from the current user, the stored position and address, radius, rule
        // id, device id and wifi, then posts it; success closes the dialog, if any, and reloads
        // the records.
        String url = NetUrl.TO_CLOCK_IN;
        JSONObject paramsJSON = new JSONObject();
        if (BaseApplication.getCurrentUser() != null) {
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId()))
                paramsJSON.put("userId", BaseApplication.getCurrentUser().getId());
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName()))
                paramsJSON.put("userName", BaseApplication.getCurrentUser().getNickName());
        }
        paramsJSON.put("address", address);
        paramsJSON.put("lat", Constants.LAT);
        paramsJSON.put("lng", Constants.LNG);
        paramsJSON.put("radius", radius);
        paramsJSON.put("configureId", clockStyle.getId());
        paramsJSON.put("equipment", Utils.getDeviceId(getActivity()));

        WifiInfo wifiInfo = Utils.getWifiInfo(getActivity());
        // The BSSID is sent uppercased, the same form isThisWifi compares.
        if (StringUtil.isNotEmpty(wifiInfo.getBSSID()))
            paramsJSON.put("wifiMacaddress", wifiInfo.getBSSID().toUpperCase());
        paramsJSON.put("wifi", getWifiName(wifiInfo));
        paramsJSON.put("type", clockType);
        // Same clock-in rule as punchClock and chooseClock: status 1 only with no records before
        // 12:01, otherwise 2.
        if (mList.size() <= 0 && !isAfternoon())//上班
            paramsJSON.put("status", 1);//1为上班，2为下班
        else
            paramsJSON.put("status", 2);
        if (StringUtil.isNotEmpty(note))
            paramsJSON.put("note", note);
        // picList is present only for punches made through the early-leave dialog.
        if (picList != null)
            paramsJSON.put("picList", picList);

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                if (dialog != null)
                    dialog.dismiss();
                gV(R.id.ll_fci_button).setClickable(true);
                // Reloading matters because an empty mList is what marks the next punch as a
                // clock-in.
                srl_rlv_refresh.autoRefresh();
            }

            @Override
            public void onFailure() {
                gV(R.id.ll_fci_button).setClickable(true);
            }
        });
    }

    /**
     * Strips one leading and one trailing double quote that WifiInfo puts around a UTF-8 SSID,
     * e.g. "\"Office\"" becomes "Office"; null or empty names are returned unchanged.
     */
    private String getWifiName(WifiInfo wifiInfo) {
        String wifiName = wifiInfo.getSSID();
        if (StringUtil.isNotEmpty(wifiName)) {
            if (wifiName.indexOf("\"") == 0)
                wifiName = wifiName.substring(1, wifiName.length());
            if (wifiName.lastIndexOf("\"") == wifiName.length() - 1)
                wifiName = wifiName.substring(0, wifiName.length() - 1);
        }
        return wifiName;
    }

    //是否是指定wifi
    private boolean isThisWifi() {
        // True when the connected access point's BSSID matches any configured wifi MAC, compared
        // case-insensitively by uppercasing both; an entry or connection without a MAC never
        // matches.
        boolean isThisWifi = false;//是否是指定wifi
        WifiInfo wifiInfo = Utils.getWifiInfo(getActivity());

        for (WifiData wifiData : clockStyle.getOaConfigureWifiList()) {
            if (StringUtil.isNotEmpty(wifiData.getWifiMacaddress()) && StringUtil.isNotEmpty(wifiInfo.getBSSID()))
                if (wifiData.getWifiMacaddress().toUpperCase().equals(wifiInfo.getBSSID().toUpperCase())) {
                    isThisWifi = true;
                    break;
                }
        }
        return isThisWifi;
    }

    //是否是指定地点
    private boolean isThisAddress() {
        // True when the stored position lies strictly within radius of any configured address;
        // e.g. with radius 100 a distance of 80 matches and exactly 100 does not.
        boolean isThisAddress = false;
        LatLng myLatLng = new LatLng(Constants.LAT, Constants.LNG);
        for (AddressBean addressBean : clockStyle.getOaConfigureAddressList()) {
            double companyLat = addressBean.getLat();
            double companyLng = addressBean.getLng();
            LatLng companyLatLng;
            companyLatLng = new LatLng(companyLat, companyLng);
            double distance = DistanceUtil.getDistance(myLatLng, companyLatLng);
            if (distance < radius) {
                isThisAddress = true;
                break;
            }
        }
        return isThisAddress;
    }

    //是否已过中午12点
    private boolean isAfternoon() {
        String thisTime = DateUtils.getThis();
        int hour = DateUtils.getHour(thisTime);
        int minute = DateUtils.getMinute(thisTime);
        // Past noon means 12:01 or later: 12:00 returns false, 12:01 and 13:00 return true.
        if ((hour > 12) || (hour == 12 && minute > 0))
            return true;
        else
            return false;
    }

    /**
     * Adds a marker with the given icon at stLatlng and, when dizhi is non-empty, a text label
     * pinned to the same map position; the previous label view is removed first so labels do not
     * pile up over the three-second redraws.
     */
    private void addMarkerOverlay(String dizhi, BitmapDescriptor bitmap, LatLng stLatlng) {

        //先清空图层
        if (viewPop != null) {
            mBaiduMap.clear();
            mv_fci_map.removeView(viewPop);
        }
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .icon(bitmap)
                .position(stLatlng);

        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        //在标记位置显示地址
        if (StringUtil.isNotEmpty(dizhi)) {
            viewPop = View.inflate(getActivity(), R.layout.map_item_pop, null);
            TextView tv_item_mi_pop = (TextView) viewPop.findViewById(R.id.tv_item_mi_pop);
            tv_item_mi_pop.setText(dizhi);//地址
            MapViewLayoutParams layoutparams = new MapViewLayoutParams.Builder()
                    .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                    .position(stLatlng)
                    .build();
            mv_fci_map.addView(viewPop, layoutparams);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loops and the time service before the map is released; the unregister is
        // wrapped because registration in initData may have failed.
        closeLocalize();
        // 地图生命周期管理
        mv_fci_map.onDestroy();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        try {
            mContext.unregisterReceiver(timeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 地图生命周期管理
        mv_fci_map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 地图生命周期管理
        mv_fci_map.onPause();
    }

    private void setData() {
        // Runs on each three-second tick and after rules load: refreshes the time, copies the last
        // GPS fix, if any, into Constants, redraws the map, then picks the position state in the
        // order wifi, address, outside work, out of range.
        gTV(R.id.tv_fci_time).setText(DateUtils.getThisTime());
        // 设备的当前位置
        Location location = ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            Constants.LAT = location.getLatitude();
            Constants.LNG = location.getLongitude();
        }
        address = Constants.ADDRESS;//获取当前地址
        dingWei();

        // Reset on each pass, so a missing rule or location leaves the empty state, which
        // punchClock rejects and chooseClock greys out.
        clockState = "";
        if (clockStyle != null && StringUtil.isNotEmpty(clockStyle.getId())) {
            if (Constants.LAT != 0.0 && Constants.LNG != 0.0) {
                //是否是指定wifi
                if (isThisWifi()) {
                    clockType = "1";
                    clockState = "1";//发起打卡
                }
                //是否是指定地点
                else if (isThisAddress()) {
                    clockType = "1";
                    clockState = "2";//发起打卡
                }
                // 是否允许外勤
                else if ("1".equals(clockStyle.getIsOutsideWork())) {
                    clockType = "2";
                    clockState = "3";//外勤打卡
                } else if (!isThisAddress()) {
                    clockType = "1";
                    clockState = "4";//不允许打卡
                } else {
                    clockState = "";//不允许打卡
                }
            } else {
                clockState = "";//未获取到位置
            }
        }
        chooseClock(clockState);
    }

    /**
     * Colours the button green for wifi or address, blue for outside work and grey otherwise, then
     * labels it using the same clock-in rule as toClockIn.
     */
    private void chooseClock(String state) {
        switch (state) {
            case "1"://wifi打卡
            case "2"://发起打卡
                gV(R.id.ll_fci_button).setBackgroundResource(R.drawable.sign_green_button);
                break;
            case "3"://外勤打卡
                gV(R.id.ll_fci_button).setBackgroundResource(R.drawable.sign_blue_button);
                break;
            case "4"://不允许打卡
                gV(R.id.ll_fci_button).setBackgroundResource(R.drawable.da_ka_gray);
                break;
            default:
                gV(R.id.ll_fci_button).setBackgroundResource(R.drawable.da_ka_gray);
                break;
        }

        // clockType "2" takes precedence over the clock-in and clock-out labels.
        if ("2".equals(clockType))//打卡类型
            gTV(R.id.tv_fci_style).setText("外勤打卡");
        else if (mList.size() <= 0 && !isAfternoon())//上班
            gTV(R.id.tv_fci_style).setText("上班打卡");
        else
            gTV(R.id.tv_fci_style).setText("下班打卡");
    }

    /**
     * Re-arms onRefresh through getList and stops the refresh animation; called from getListData's
     * callbacks and from the rejected branch of onRefresh.
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts both requests only with network and no load in flight; getList stays false until
        // getListData's callback ends the refresh.
        if (Utils.isNetworkAvailable(mContext) && getList) {
            getList = false;
            getStyle();
            getListData();
        } else
            finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

}
