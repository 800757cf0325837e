/*
 * Shows a person's recorded walking route for a chosen recent time window on a Baidu map inside a
 * fragment. When the fragment becomes visible it centres the map on the stored current location
 * and defaults to the logged-in user over the last 24 hours. The name label opens a person picker
 * whose result replaces the queried entity, and the time label opens a range picker. Each
 * selection resets the map and point buffer, configures a corrected walking-mode history request
 * and sends it through the application's trace client. The track listener splits returned points
 * into segments at jumps of 500 metres or more, draws each segment, and asks for further pages
 * while more points remain.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.api.analysis.DrivingBehaviorResponse;
import com.baidu.trace.api.analysis.OnAnalysisListener;
import com.baidu.trace.api.analysis.StayPointResponse;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.SortType;
import com.baidu.trace.model.TransportMode;
import com.bigkoo.pickerview.OptionsPickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.activity.SelectPersonActivity;
import com.ralnedor.pms.utils.BaiDuMapUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 历史轨迹
 */

public class HistoricalTrackFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; initView looks up every widget from it, so it must be
     * set before initView runs.
     */
    private View view;

    /**
     * The hosting activity, captured in onCreateView and used for toasts, the person picker intent
     * and the range picker.
     */
    private Context mContext;

    private LinearLayout ll_fmr_gjsear;

    private TextView tv_fmr_gjygname,tv_fmr_gjygtime;

    private MapView mv_fmr_mapview;


    /**
     * Filled from the picked person's id or the current user's id, and only when that id is
     * non-empty; otherwise the previous value is sent unchanged.
     */
    private String entityName = "";// 要查询轨迹的entity名称
    /**
     * In seconds like endTime; before every query it is set to endTime minus the chosen span.
     */
    private long startTime = 0;// 开始时间
    /**
     * In seconds. Set when the fragment is created and again each time a range is picked or the
     * fragment is shown. Every range counts back from this value.
     */
    private long endTime = System.currentTimeMillis() / 1000;// 结束时间
    /**
     * 1-based page of the running history query; setMapinit resets it to 1 and the track listener
     * advances it while more points remain.
     */
    private int pageIndex = 1;// 分页索引
    /**
     * incrementAndGet in initRequest gives each request sent from this fragment a new, larger tag.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger(); // 记录请求序列号计数器
    /**
     * One request object reused for every query and page: setMapinit sets its processing options,
     * and queryHistoryTrack refreshes entity, time range and page before each send.
     */
    private HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(); // 历史轨迹请求实例
    private OnTrackListener mTrackListener = null; // Track监听器
    private OnAnalysisListener mAnalysisListener = null; // 终端轨迹分析监听器

    /**
     * Holds the segment being built; cleared before each new query and after each segment is
     * drawn, and set to null in onDestroy, which the listener checks.
     */
    private List<LatLng> trackPoints = new ArrayList<>(); // 轨迹坐标点集合

    private BaiDuMapUtil baiDuMapUtil = null;

    /**
     * Labels for the range picker; getQuery maps picker index 0 to 4 onto 24, 12, 6, 3 and 1
     * hours.
     */
    private ArrayList<String> mList;
    /**
     * Last person returned by the person picker; it stays set, so a later result without a person
     * reuses it.
     */
    Personnel user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_historicaltrack, container, false);

        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        // Re-sending the hint covers a hint that arrived before the view existed, when
        // setUserVisibleHint skipped its work because the map view was still null.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }

    private void initView() {
        ll_fmr_gjsear = (LinearLayout)view.findViewById(R.id.ll_fmr_gjsear);
        tv_fmr_gjygname = (TextView)view.findViewById(R.id.tv_fmr_gjygname);
        tv_fmr_gjygtime = (TextView)view.findViewById(R.id.tv_fmr_gjygtime);
        mv_fmr_mapview = (MapView)view.findViewById(R.id.mv_fmr_mapview);


    }

    private void initData() {
        // Shared helper bound to this fragment's map view; it draws the track segments later and
        // is cleared in onDestroy.
        baiDuMapUtil = BaiDuMapUtil.getInstance();
        baiDuMapUtil.init(mv_fmr_mapview);

        // The track listener must exist before any query, because queryHistoryTrack passes
        // mTrackListener to the client as it is.
        initListener(); // 初始化轨迹查询监听器
        mList=new ArrayList<String>();
        mList.add("查询之前24小时内");
        mList.add("查询之前12小时内");
        mList.add("查询之前6小时内");
        mList.add("查询之前3小时内");
        mList.add("查询之前1小时内");



    }

    private void initOnclickListenter() {
        tv_fmr_gjygname.setOnClickListener(this);
        tv_fmr_gjygtime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_fmr_gjygname:
                // Request code 2 is the one onActivityResult checks to read the chosen person.
                startActivityForResult(new Intent(mContext, SelectPersonActivity.class), 2);
                break;
            case R.id.tv_fmr_gjygtime:
                getQuery();
                break;
            default:
                break;
        }
    }



    // 轨迹map初始化
    private void setMapinit(){
        // 重置地图
        mv_fmr_mapview.getMap().clear();
        // Clearing both the map overlays and the point buffer keeps an earlier query's segments
        // from showing or joining with the new one.
        trackPoints.clear();

        // 设置轨迹查询请求
        ProcessOption processOption = new ProcessOption(); // 纠偏选项
        // These options take effect because setProcessed(true) below asks the service for
        // corrected points.
        processOption.setRadiusThreshold(300);
        processOption.setTransportMode(TransportMode.walking);
        processOption.setNeedDenoise(true); // 去噪
        processOption.setNeedVacuate(true); // 抽稀
        processOption.setNeedMapMatch(true); // 绑路

        historyTrackRequest.setProcessOption(processOption);
        historyTrackRequest.setSupplementMode(SupplementMode.walking); // 里程补充方式
        historyTrackRequest.setProcessed(true); // 设置需要纠偏

        // A new query always starts from page 1; only the listener raises pageIndex, for follow-up
        // pages of the same query.
        pageIndex = 1;
        queryHistoryTrack(); // 查询历史轨迹
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 2){
            if (data!=null && data.getBundleExtra("bundle")!=null){
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle.getSerializable("staffInfo")!=null){
                    user = (Personnel) bundle.getSerializable("staffInfo");
                }
            }

            // With no person picked now or before, nothing is queried.
            if (user!=null){
                if (StringUtil.isNotEmpty(user.getNickName())){
                    tv_fmr_gjygname.setText(user.getNickName());
                }
                if (StringUtil.isNotEmpty(user.getId())){
                    entityName = user.getId();
                }
                // Opening the range picker here means the query for the new person runs only once
                // a span is chosen.
                getQuery();
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has set the map view, so work waits until the
        // view exists.
        if (isVisibleToUser && mv_fmr_mapview != null) {
            //初始化mapview  地图中心使用当前坐标
            if (!Utils.isZeroPoint(Constants.LAT, Constants.LNG)) {
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(new LatLng(Constants.LAT, Constants.LNG))
                        .build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                // 改变地图状态
                mv_fmr_mapview.getMap().setMapStatus(mMapStatusUpdate);
            }
            // Each time the fragment is shown it switches back to the current user and the last 24
            // hours, replacing any person picked earlier.
            getUserInFo();
            Log.e("tag", "A```````````11111111111111");

        }
    }

    /**
     * Without a current user nothing changes and no default query is sent.
     */
    private void getUserInFo(){
        if (BaseApplication.getCurrentUser() != null) {
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())){
                tv_fmr_gjygname.setText(BaseApplication.getCurrentUser().getNickName());
            }
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())){
                entityName = BaseApplication.getCurrentUser().getId();
            }
            // Counts back from the current time, like the picker ranges. 24*60*60 = 86400 seconds.
            endTime = System.currentTimeMillis() / 1000;// 结束时间
            startTime = endTime - 24*60*60;// 开始时间
            tv_fmr_gjygtime.setText("查询之前24小时内");
            setMapinit();
        }
    }

    private void getQuery() {
        //条件选择器
        OptionsPickerView pvOptio = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String timeRange = mList.get(options1);
                tv_fmr_gjygtime.setText(timeRange);
                // endTime is taken at pick time, so the window always ends at the moment of
                // selection.
                endTime = System.currentTimeMillis() / 1000;// 结束时间
                switch (options1){
                    case 0:
                        startTime = endTime - 24*60*60;// 开始时间
                        setMapinit();
                        break;
                    case 1:
                        // For example, the 12-hour option gives startTime = endTime - 43200.
                        startTime = endTime - 12*60*60;// 开始时间
                        setMapinit();
                        break;
                    case 2:
                        startTime = endTime - 6*60*60;// 开始时间
                        setMapinit();
                        break;
                    case 3:
                        startTime = endTime - 3*60*60;// 开始时间
                        setMapinit();
                        break;
                    case 4:
                        startTime = endTime - 1*60*60;// 开始时间
                        setMapinit();
                        break;
                }



            }
        }).setTitleText("时间段选择").setDividerColor(Color.parseColor("#666666"))
                .setTextColorCenter(Color.BLACK).setContentTextSize(18).setTitleColor(Color.BLACK)
                .setOutSideCancelable(true)
                .build();

        pvOptio.setPicker(mList);//一级选择器
        pvOptio.show();
    }


    /**
     * 初始化请求参数
     *
     * @param request
     */
    public void initRequest(BaseRequest request) {
        // Tags come from the shared counter, so consecutive requests, including follow-up pages,
        // carry different tags.
        request.setTag(mSequenceGenerator.incrementAndGet());
        request.setServiceId(0L); // 鹰眼服务ID（占位）
    }

    /**
     * 查询历史轨迹
     */
    private void queryHistoryTrack() {
        initRequest(historyTrackRequest);
        historyTrackRequest.setEntityName(entityName);
        historyTrackRequest.setStartTime(startTime);
        historyTrackRequest.setEndTime(endTime);
        historyTrackRequest.setPageIndex(pageIndex);
        // Must match the 5000 used by the listener's paging check, or pages would be skipped or
        // fetched needlessly.
        historyTrackRequest.setPageSize(5000);
        // With no application instance nothing is sent and the listener never fires, leaving the
        // map empty.
        if (BaseApplication.getInstance()!=null){
            BaseApplication.getInstance().mClient.queryHistoryTrack(historyTrackRequest, mTrackListener);
        }
    }


    /**
     * 初始化轨迹查询监听器
     */
    private void initListener() {
        mTrackListener = new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                // After onDestroy the buffer is null, so responses arriving late return without
                // touching the map.
                if (null == trackPoints) {
                    return;
                }
                int total = response.getTotal();

                // A non-zero status shows the service's message; the paging check below still
                // runs.
                if (0 != response.getStatus()) {
                    Utils.showToast(mContext, response.getMessage());
                } else {
                    if (0 == total) {
                        Utils.showToast(mContext, "未查询到轨迹");
                    } else {
                        // 历史轨迹
                        List<TrackPoint> points = response.getTrackPoints();
                        if (null != points) {
                            for (int i = 0; i < points.size(); i++) {
                                // Zero points are skipped, but the distance to the next point is
                                // still measured against the previous raw point.
                                if (!Utils.isZeroPoint(points.get(i).getLocation().getLatitude(), points.get(i).getLocation().getLongitude())) {
                                    // The first point of a page starts or continues the buffer
                                    // without a distance check.
                                    if (i == 0){
                                        trackPoints.add(new LatLng(points.get(i).getLocation().latitude, points.get(i).getLocation().longitude));
                                    }else {
                                        double juli = DistanceUtil.getDistance(new LatLng(points.get(i).getLocation().latitude, points.get(i).getLocation().longitude),new LatLng(points.get(i - 1).getLocation().latitude, points.get(i - 1).getLocation().longitude));
                                        // A gap of 500 m or more ends the segment: the buffer is
                                        // drawn and cleared. Points 120 m apart stay in one
                                        // segment; 650 m apart splits it.
                                        if (500 <= juli){
                                            baiDuMapUtil.drawHistoryTrack(trackPoints, SortType.asc,getActivity());
                                            trackPoints.clear();
                                        }else {
                                            trackPoints.add(new LatLng(points.get(i).getLocation().latitude, points.get(i).getLocation().longitude));
                                            //最后一组小轨迹
                                            if (i == points.size()-1){
                                                baiDuMapUtil.drawHistoryTrack(trackPoints, SortType.asc,getActivity());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The buffer is not cleared between pages. For example, with a total of 12000,
                // page 1 covers 5000 and page 2 reaches 10000, so page 3 is requested; 15000 is
                // not below 12000, so paging stops.
                if (total > pageIndex * 5000) {
                    historyTrackRequest.setPageIndex(++pageIndex);
                    queryHistoryTrack();
                }
            }

            @Override
            public void onDistanceCallback(DistanceResponse response) {
                // Distance and latest-point results are left to the base listener's behaviour.
                super.onDistanceCallback(response);
            }

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                super.onLatestPointCallback(response);
            }
        };

        mAnalysisListener = new OnAnalysisListener() {
            @Override
            public void onStayPointCallback(StayPointResponse response) {
            }

            @Override
            public void onDrivingBehaviorCallback(DrivingBehaviorResponse response) {
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != trackPoints) {
            trackPoints.clear();
        }
        // Setting the buffer to null is the signal that makes any later history callback return at
        // once.
        trackPoints = null;
        // The helper is a shared instance, so it is cleared before this fragment's map view is
        // destroyed.
        baiDuMapUtil.clear();
        mv_fmr_mapview.onDestroy();
    }
}
