/*
 * Shows, for house type "2", daily and monthly counts of rentals, contracts, deposits and
 * renewals. It also shows two bar charts comparing new and renewal figures by month, one for
 * rentals and one for signings. initData fires two independent POST requests. The first writes the
 * eight count views straight from its success callback; the second refills shared label and number
 * lists, then posts a message to a Handler that builds both charts from those lists. Both
 * callbacks write to views looked up in initView, and the failure callbacks are empty, so a failed
 * request leaves the screen unchanged.
 */
package com.ralnedor.pms.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.BussinessCount;
import com.ralnedor.pms.bean.BussinessCountPie;
import com.ralnedor.pms.bean.BussinessCountPieBean;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.CustomBarChart;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OperationJointRentFragment extends BaseFragment {

    private TextView tv_lbc_dOutHouse;      //日出租
    private TextView tv_lbc_dGetHouse;      //日租约
    private TextView tv_lbc_dReserve;       //日收定
    private TextView tv_lbc_dContinueRent;  //日续租

    private TextView tv_lbc_mOutHouse;      //月出租
    private TextView tv_lbc_mGetHouse;      //月租约
    private TextView tv_lbc_mReserve;       //月收定
    private TextView tv_lbc_mContinueRent;  //月续租

    private CustomBarChart mCustomBarChart;
    private LinearLayout customBarChart1;
    private LinearLayout customBarChart2;
    private BussinessCountPieBean mCzXinArrayBean; // 出租新增柱状图当前项
    private BussinessCountPieBean mCzXuArrayBean; // 出租续租柱状图当前项
    private BussinessCountPieBean mQyXinArrayBean; // 签约新增柱状图当前项
    private BussinessCountPieBean mQyXuArrayBean; // 签约续租柱状图当前项
    /**
     * X-axis labels shared by both charts but built only from the rental-new series, so their
     * count follows that series rather than the other three.
     */
    private List<String> monthList = new ArrayList<>();
    /**
     * Bar heights per series, filled in response order by getYeWuCountPie and read by the Handler;
     * the Cz lists feed the first chart and the Qy lists the second.
     */
    private List<Integer> CzXinNumberList = new ArrayList<>();
    private List<Integer> CzXuNumberList = new ArrayList<>();

    private List<Integer> QyXinNumberList = new ArrayList<>();
    private List<Integer> QyXuNumberList = new ArrayList<>();

    /**
     * Hold the raw response arrays; on success the instances created here are replaced by the
     * response's own lists.
     */
    private List<BussinessCountPieBean> mCzXinArrayBeanList = new ArrayList<>();
    private List<BussinessCountPieBean> mCzXuArrayBeanList = new ArrayList<>();
    private List<BussinessCountPieBean> mQyXinArrayBeanList = new ArrayList<>();
    private List<BussinessCountPieBean> mQyXuArrayBeanList = new ArrayList<>();
    @Override
    protected int inflateView() {
        return R.layout.fragment_operation;
    }

    @Override
    protected void createView() {
        // Keeps the hosting activity in the inherited context field.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        tv_lbc_dOutHouse = gV(R.id.tv_lbc_dOutHouse);
        tv_lbc_dGetHouse = gV(R.id.tv_lbc_dGetHouse);
        tv_lbc_dReserve = gV(R.id.tv_lbc_dReserve);
        tv_lbc_dContinueRent = gV(R.id.tv_lbc_dContinueRent);

        tv_lbc_mOutHouse=gV(R.id.tv_lbc_mOutHouse);
        tv_lbc_mGetHouse=gV(R.id.tv_lbc_mGetHouse);
        tv_lbc_mReserve=gV(R.id.tv_lbc_mReserve);
        tv_lbc_mContinueRent=gV(R.id.tv_lbc_mContinueRent);

        customBarChart1=gV(R.id.customBarChart1);
        customBarChart2=gV(R.id.customBarChart2);

    }

    @Override
    protected void initData() {
        // Both requests use house type "2" and run independently; their callbacks may arrive in
        // either order, since each writes to separate views.
        getYeWuCount("2");
        getYeWuCountPie("2");
    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 业务数据统计
     */
    public void getYeWuCount(final String houseType) {
        // The request body is a JSON object with the single key houseType.
        String url = NetUrl.OVER_YEWU__SITUATION_COUNT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("houseType",houseType);
        AbHttpManager.getInstance().post(getActivity(),url,paramsJSON,false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String string) {
                Log.e("tag_业务统计", string.toString());
                // The Gson TypeToken only supplies the generic type ResultObj<BussinessCount> to
                // fastjson, so that getResult returns a BussinessCount.
                ResultObj<BussinessCount> resultObj = JSON.parseObject(string.toString(), new TypeToken<ResultObj<BussinessCount>>() {
                }.getType());
                Log.e("tag_空置统计", string.toString());
                // A null result leaves the count views showing whatever they held before.
                if (resultObj.getResult() != null) {
                    BussinessCount bean=resultObj.getResult();

                    // Each of the three recognised values "1", "2" and "3" fills the same eight
                    // views the same way: day counts from getNum, month counts from getMonthNum.
                    // Any other value writes nothing. The "" prefix makes each value a string,
                    // since setText with an int treats it as a resource id.
                    if (houseType.equals("2")){
                        tv_lbc_dOutHouse.setText(""+bean.getChengzu().getNum());
                        tv_lbc_dGetHouse.setText(""+bean.getQianyue().getNum());
                        tv_lbc_dReserve.setText(""+bean.getShouding().getNum());
                        tv_lbc_dContinueRent.setText(""+bean.getRenewObject().getNum());
                        tv_lbc_mOutHouse.setText(""+bean.getChengzu().getMonthNum());
                        tv_lbc_mGetHouse.setText(""+bean.getQianyue().getMonthNum());
                        tv_lbc_mReserve.setText(""+bean.getShouding().getMonthNum());
                        tv_lbc_mContinueRent.setText(""+bean.getRenewObject().getMonthNum());
                    }else if (houseType.equals("1")){
                        tv_lbc_dOutHouse.setText(""+bean.getChengzu().getNum());
                        tv_lbc_dGetHouse.setText(""+bean.getQianyue().getNum());
                        tv_lbc_dReserve.setText(""+bean.getShouding().getNum());
                        tv_lbc_dContinueRent.setText(""+bean.getRenewObject().getNum());
                        tv_lbc_mOutHouse.setText(""+bean.getChengzu().getMonthNum());
                        tv_lbc_mGetHouse.setText(""+bean.getQianyue().getMonthNum());
                        tv_lbc_mReserve.setText(""+bean.getShouding().getMonthNum());
                        tv_lbc_mContinueRent.setText(""+bean.getRenewObject().getMonthNum());
                    }else if (houseType.equals("3")){
                        tv_lbc_dOutHouse.setText(""+bean.getChengzu().getNum());
                        tv_lbc_dGetHouse.setText(""+bean.getQianyue().getNum());
                        tv_lbc_dReserve.setText(""+bean.getShouding().getNum());
                        tv_lbc_dContinueRent.setText(""+bean.getRenewObject().getNum());
                        tv_lbc_mOutHouse.setText(""+bean.getChengzu().getMonthNum());
                        tv_lbc_mGetHouse.setText(""+bean.getQianyue().getMonthNum());
                        tv_lbc_mReserve.setText(""+bean.getShouding().getMonthNum());
                        tv_lbc_mContinueRent.setText(""+bean.getRenewObject().getMonthNum());
                    }

                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 业务统计柱状图
     */
    public void getYeWuCountPie(final String houseType) {
        // Empties every list before the request so a repeated call does not append to earlier
        // results; the four bean lists are cleared here but replaced outright in onSuccess.
        monthList.clear();
        CzXinNumberList.clear();
        CzXuNumberList.clear();
        QyXinNumberList.clear();
        QyXuNumberList.clear();
        mCzXinArrayBeanList.clear();
        mCzXuArrayBeanList.clear();
        mQyXinArrayBeanList.clear();
        mQyXuArrayBeanList.clear();
        String url = NetUrl.OVER_YEWU_SITUATION_PIE;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("houseType",houseType);
        AbHttpManager.getInstance().post(getActivity(),url,paramsJSON,false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String string) {
                ResultObj<BussinessCountPie> resultObj = JSON.parseObject(string.toString(), new TypeToken<ResultObj<BussinessCountPie>>() {
                }.getType());
                if (resultObj.getResult() != null){
                    BussinessCountPie bean=resultObj.getResult();
                    // Each Number list is filled in the same index order as its response array, so
                    // bar j of a series matches element j.
                    mCzXinArrayBeanList=bean.getCzXinArray();
                    for (int i=0;i<mCzXinArrayBeanList.size();i++){
                        mCzXinArrayBean=mCzXinArrayBeanList.get(i);
                        CzXinNumberList.add(mCzXinArrayBean.getNumber());
                    }
                    // x轴标签：首项为"0"，其余取前一项的月份
                    for (int j=0;j<mCzXinArrayBeanList.size();j++){
                       // Example: months "1","2","3" give the labels "0","1","2" from this loop; a
                       // null month at index j-1 yields "0" instead.
                       mCzXinArrayBean=mCzXinArrayBeanList.get(j);
                        if (j==0){
                            monthList.add("0");
                        }else {
                            if (mCzXinArrayBeanList.get(j-1).getMonths() != null){
                                monthList.add(mCzXinArrayBeanList.get(j-1).getMonths());
                            }else {
                                monthList.add("0");
                            }
                        }
                    }

                    // This adds one label more than there are data points, so monthList holds n+1
                    // labels for n bars. An empty czXinArray adds the label "0".
                    if (!mCzXinArrayBeanList.isEmpty() && mCzXinArrayBeanList.get(mCzXinArrayBeanList.size() - 1).getMonths() != null){
                        // Continuing the example, "3" is appended, giving "0","1","2","3" for
                        // three bars.
                        monthList.add(mCzXinArrayBeanList.get(mCzXinArrayBeanList.size() - 1).getMonths());
                    }else {
                        monthList.add("0");
                    }

                    // The other three series get no labels of their own and reuse monthList, even
                    // when their lengths differ from the rental-new series.
                    mCzXuArrayBeanList=bean.getCzXuArray();
                    for (int k=0;k<mCzXuArrayBeanList.size();k++){
                       mCzXuArrayBean=mCzXuArrayBeanList.get(k);
                        CzXuNumberList.add(mCzXuArrayBean.getNumber());
                    }
                    mQyXinArrayBeanList=bean.getQyXinArray();
                    for (int l=0;l<mQyXinArrayBeanList.size();l++){
                      mQyXinArrayBean= mQyXinArrayBeanList.get(l);
                        QyXinNumberList.add(mQyXinArrayBean.getNumber());
                    }

                    mQyXuArrayBeanList=bean.getQyXuArray();
                    for (int m=0;m<mQyXuArrayBeanList.size();m++){
                       mQyXuArrayBean=mQyXuArrayBeanList.get(m);
                        QyXuNumberList.add(mQyXuArrayBean.getNumber());
                    }
                    // Chart building is left to the Handler; the message is sent only when a
                    // result was parsed, so a null result draws no chart.
                    handler.sendEmptyMessage(0);
                }

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that constructs
     * the fragment and handles every message there; the message's what value is not checked.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each message builds both charts from the current list contents; the renewal series
            // are passed first and the new series second.
            initBarChart1(monthList,CzXuNumberList,CzXinNumberList);
            initBarChart2(monthList,QyXuNumberList,QyXinNumberList);
            super.handleMessage(msg);
        }
    };

    /**
     * 创建出租柱图状
     */
    private void initBarChart1(List<String> monthList, List<Integer> datas1, List<Integer> datas2) {
        //x轴信息
        String[] xLabel;
        //y轴信息
        String[] yLabel;
        //数据源
        Integer maxY1 = datas1.isEmpty() ? 0 : Collections.max(datas1);
        // Collections.max throws NoSuchElementException on an empty list, so an empty series
        // counts as a maximum of 0.
        Integer maxY2 = datas2.isEmpty() ? 0 : Collections.max(datas2);
        Integer maxY = 0;
        // The taller of the two series sets the axis height.
        if (maxY1 >= maxY2) {
            maxY = maxY1;
        } else {
            maxY = maxY2;
        }
        // Rounds maxY up to a whole number of 50-unit steps: maxY 120 gives 2 with remainder 20,
        // so 3 steps and the four labels "0","50","100","150". A maxY of 0 gives the single label
        // "0".
        int i = maxY / 50;
        if (maxY % 50 > 0) {
            i = i + 1;
        }
        yLabel = new String[i + 1];
        for (int j = 0; j < yLabel.length; j++) {
            yLabel[j] = String.valueOf(j * 50);
        }
        // Uses all n+1 labels from monthList, while each data array has the length of its own
        // series.
        xLabel = monthList.toArray(new String[monthList.size()]);

        // Copies into primitive arrays because CustomBarChart takes a List<int[]>; a null element
        // would throw on unboxing.
        int[] data1 = new int[datas1.size()];
        for (int j=0;j<datas1.size();j++){
            data1[j]=datas1.get(j);
        }
        int[] data2 = new int[datas2.size()];
        for (int j=0;j<datas2.size();j++){
            data2[j]=datas2.get(j);
        }


        //数据源
        List<int[]> data = new ArrayList<>();
        //蓝色
        data.add(data1);
        //绿色
        data.add(data2);
        // Colour resource ids are matched to the data arrays by position, and the list holds one
        // entry more than the two series.
        List<Integer> color = new ArrayList<>();
//        蓝色
        color.add(R.color.blue_0faeff);
//        绿色
        color.add(R.color.green_aae2c4);
//        灰色
        color.add(R.color.gray_btn_bg_color);
        // The 50.0F passed here equals the y-axis step used above.
        mCustomBarChart = new CustomBarChart(getActivity(), xLabel, yLabel, data, color, 50.0F);
        // Each call adds a new chart view to customBarChart1 without removing earlier ones.
        customBarChart1.addView(mCustomBarChart);
    }

    /**
     * 创建签约柱图状
     */
    private void initBarChart2(List<String> monthList, List<Integer> datas1, List<Integer> datas2) {
        //x轴信息
        String[] xLabel;
        //y轴信息
        String[] yLabel;
        //数据源
        Integer maxY1 = datas1.isEmpty() ? 0 : Collections.max(datas1);
        Integer maxY2 = datas2.isEmpty() ? 0 : Collections.max(datas2);
        Integer maxY = 0;
        if (maxY1 >= maxY2) {
            maxY = maxY1;
        } else {
            maxY = maxY2;
        }
        // Same scheme as the rental chart but with 20-unit steps: maxY 45 gives 2 with remainder
        // 5, so 3 steps and the labels "0","20","40","60".
        int i = maxY / 20;
        if (maxY % 20 > 0) {
            i = i + 1;
        }
        yLabel = new String[i + 1];
        for (int j = 0; j < yLabel.length; j++) {
            yLabel[j] = String.valueOf(j * 20);
        }
        xLabel = monthList.toArray(new String[monthList.size()]);

        int[] data1 = new int[datas1.size()];
        for (int j=0;j<datas1.size();j++){
            data1[j]=datas1.get(j);
        }
        int[] data2 = new int[datas2.size()];
        for (int j=0;j<datas2.size();j++){
            data2[j]=datas2.get(j);
        }


        //数据源
        List<int[]> data = new ArrayList<>();
        //红色
        data.add(data1);
        //橙色
        data.add(data2);
        List<Integer> color = new ArrayList<>();
//        红色
        color.add(R.color.red_area);
//        橙色
        color.add(R.color.orange_f5b200);
//        灰色
        color.add(R.color.gray_btn_bg_color);
        // Uses a local chart variable, so the mCustomBarChart field keeps referring to the rental
        // chart; 20.0F matches this chart's y-axis step.
        CustomBarChart mCustomBarChart = new CustomBarChart(getActivity(), xLabel, yLabel, data, color, 20.0F);
        // As with the rental chart, repeated messages add further chart views to customBarChart2.
        customBarChart2.addView(mCustomBarChart);
    }
}
