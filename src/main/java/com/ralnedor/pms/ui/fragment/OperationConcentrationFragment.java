/*
 * Loads operation-summary counts and monthly chart series for houseType "3" and shows them as
 * eight number labels and two grouped bar charts. initView binds the views, then initData sends
 * two independent POST requests whose callbacks can finish in either order. The count callback
 * writes day and month totals straight into the TextViews. The chart callback turns four bean
 * arrays into integer lists plus a list of month labels, then sends a message to handler. The
 * handler reads those shared list fields and builds one CustomBarChart inside each container.
 */
package com.ralnedor.pms.ui.fragment;

import android.os.Handler;
import android.os.Message;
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

public class OperationConcentrationFragment extends BaseFragment {
    private TextView tv_lbc_dOutHouse;
    private TextView tv_lbc_dGetHouse;
    private TextView tv_lbc_dReserve;
    private TextView tv_lbc_dContinueRent;
    private TextView tv_lbc_mOutHouse;
    private TextView tv_lbc_mGetHouse;
    private TextView tv_lbc_mReserve;
    private TextView tv_lbc_mContinueRent;
    private CustomBarChart mCustomBarChart;
    private LinearLayout customBarChart1;
    private LinearLayout customBarChart2;
    /**
     * X-axis labels for both charts. Filled from the CzXin array only, so it holds one more entry
     * than that series.
     */
    private List<String> monthList=new ArrayList<>();
    /**
     * Integer series filled in the chart callback and read later by handler; the handler gets no
     * copy of them.
     */
    private List<Integer> CzXinNumberList=new ArrayList<>();
    private List<Integer> CzXuNumberList=new ArrayList<>();
    private List<Integer> QyXinNumberList=new ArrayList<>();
    private List<Integer> QyXuNumberList=new ArrayList<>();
    /**
     * Scratch references that hold only the item the loops below are currently reading.
     */
    private BussinessCountPieBean mCzXinArrayBean;
    private BussinessCountPieBean mCzXuArrayBean;
    private BussinessCountPieBean mQyXinArrayBean;
    private BussinessCountPieBean mQyXuArrayBean;

    /**
     * Emptied when a request starts, then replaced in the callback by the lists taken from the
     * response bean.
     */
    private List<BussinessCountPieBean> mCzXinArrayBeanList=new ArrayList<>();
    private List<BussinessCountPieBean> mCzXuArrayBeanList=new ArrayList<>();
    private List<BussinessCountPieBean> mQyXinArrayBeanList=new ArrayList<>();
    private List<BussinessCountPieBean> mQyXuArrayBeanList=new ArrayList<>();
    @Override
    protected int inflateView() {
        return R.layout.fragment_operation;
    }
    @Override
    protected void createView() {
        // Stores the host activity as the context before the views are bound.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
      tv_lbc_dOutHouse = gV(R.id.tv_lbc_dOutHouse);//日数据，正在出房屋总数
      tv_lbc_dGetHouse = gV(R.id.tv_lbc_dGetHouse);//日数据，已出房屋总数
      tv_lbc_dReserve = gV(R.id.tv_lbc_dReserve);//日数据，预定房屋总数
      tv_lbc_dContinueRent = gV(R.id.tv_lbc_dContinueRent);//日数据，续租总数
      tv_lbc_mOutHouse = gV(R.id.tv_lbc_mOutHouse);//月数据，正在出房屋总数
      tv_lbc_mGetHouse = gV(R.id.tv_lbc_mGetHouse);//月数据，已出房屋总数
      tv_lbc_mReserve = gV(R.id.tv_lbc_mReserve);//月数据，预定房屋总数
      tv_lbc_mContinueRent = gV(R.id.tv_lbc_mContinueRent);//月数据，续租总数
        // Chart containers. Each chart is added as a new child and nothing is removed, so every
        // successful chart load adds one more chart under the ones already there.
        customBarChart1 = gV(R.id.customBarChart1);
        customBarChart2 = gV(R.id.customBarChart2);
    }

    @Override
    protected void initData() {
        //1分散的，2是集中的，3是全部资产的运营情况数据
        getYeWuCount("3");
        // The two requests do not depend on each other: one fills the labels, the other the
        // charts.
        getYeWuCountPie("3");
    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    public void onClick(View v) {

    }
    //运营情况的温馨提示接口
    public void getYeWuCount(final String houseType){
        String url= NetUrl.OVER_YEWU__SITUATION_COUNT;
        JSONObject paramsJSON=new JSONObject();
        paramsJSON.put("houseType",houseType);
        // POST with houseType as the only JSON parameter; the callback is the only place the views
        // are written.
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String json) {
                // fastjson parses the body using the generic type captured by a Gson TypeToken. A
                // null result leaves every view unchanged.
                ResultObj<BussinessCount> bussinessCount= JSON.parseObject(json.toString(), new TypeToken<ResultObj<BussinessCount>>(){}.getType());
                if (bussinessCount.getResult()!=null){
                    BussinessCount bean=bussinessCount.getResult();
                    //1分散的，2是集中的，3是全部资产的运营情况数据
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

            // Failures are ignored, so the labels keep whatever text they already show.
            @Override
            public void onFailure() {

            }
        });
    }
    //运营情况的饼状图数据信息的接口
    public void getYeWuCountPie(final String houseType){
        // The lists are cleared when the request is sent, not when it returns, so a repeat call
        // starts from empty series instead of adding to old ones.
        monthList.clear();
        CzXinNumberList.clear();
        CzXuNumberList.clear();
        QyXinNumberList.clear();
        QyXuNumberList.clear();
        mCzXinArrayBeanList.clear();
        mCzXuArrayBeanList.clear();
        mQyXinArrayBeanList.clear();
        mQyXuArrayBeanList.clear();
        String url= NetUrl.OVER_YEWU_SITUATION_PIE;
        JSONObject paramsJSON=new JSONObject();
        paramsJSON.put("houseType",houseType);
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String json) {
                final ResultObj<BussinessCountPie> bussinessCountPie= JSON.parseObject(json.toString(), new TypeToken<ResultObj<BussinessCountPie>>(){}.getType());
                if (bussinessCountPie.getResult()!=null){
                    BussinessCountPie bean=bussinessCountPie.getResult();
                    // Every later loop in this callback reads this list from the response, not the
                    // one cleared above.
                    mCzXinArrayBeanList=bean.getCzXinArray();
                    for (int i=0;i<mCzXinArrayBeanList.size();i++){
                        mCzXinArrayBean=mCzXinArrayBeanList.get(i);
                        CzXinNumberList.add(mCzXinArrayBean.getNumber());
                    }
                    //月份数据
                    for (int i=0;i<mCzXinArrayBeanList.size();i++){
                        mCzXinArrayBean=mCzXinArrayBeanList.get(i);
                        if (i==0){
                            monthList.add("0");
                        }else {
                            if (mCzXinArrayBeanList.get(i-1).getMonths()!=null){
                                monthList.add(mCzXinArrayBeanList.get(i-1).getMonths());
                            }else {
                                monthList.add("0");
                            }
                        }

                    }
                    //末尾补上最后一项的月份
                    if (!mCzXinArrayBeanList.isEmpty() && mCzXinArrayBeanList.get(mCzXinArrayBeanList.size()-1).getMonths()!=null){
                        monthList.add(mCzXinArrayBeanList.get(mCzXinArrayBeanList.size()-1).getMonths());
                    }else {
                        monthList.add("0");
                    }

                    mCzXuArrayBeanList=bean.getCzXuArray();
                    for (int i=0;i<mCzXuArrayBeanList.size();i++){
                        mCzXuArrayBean=mCzXuArrayBeanList.get(i);
                        CzXuNumberList.add(mCzXuArrayBean.getNumber());
                    }
                    mQyXinArrayBeanList=bean.getQyXinArray();
                    for (int i=0;i<mQyXinArrayBeanList.size();i++){
                        mQyXinArrayBean=mQyXinArrayBeanList.get(i);
                        QyXinNumberList.add(mQyXinArrayBean.getNumber());
                    }
                    mQyXuArrayBeanList=bean.getQyXuArray();
                    for (int i=0;i<mQyXuArrayBeanList.size();i++){
                        mQyXuArrayBean=mQyXuArrayBeanList.get(i);
                        QyXuNumberList.add(mQyXuArrayBean.getNumber());
                    }
                    // The handler is used only when all four series have data, because
                    // Collections.max in the chart builders throws on an empty list.
                    if (!CzXuNumberList.isEmpty() && !CzXinNumberList.isEmpty()
                            && !QyXuNumberList.isEmpty() && !QyXinNumberList.isEmpty()){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
    /**
     * Created with no Looper argument, so it runs on the looper of the thread that built the
     * fragment. The message contents are ignored; any message redraws both charts from the current
     * field values.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initBarChart1(monthList,CzXuNumberList,CzXinNumberList);
            initBarChart2(monthList,QyXuNumberList,QyXinNumberList);
            super.handleMessage(msg);
        }
    };
    //租赁户数 highestY=50
    private void initBarChart1(List<String> monthList,List<Integer> datas1,List<Integer> datas2) {
        Integer CzXuMax = Collections.max(datas1);
        Integer CzXinMax = Collections.max(datas2);
        Integer max = 0;
        // On a tie the first series' maximum is used; the value is the same either way.
        if (CzXuMax>=CzXinMax){
            max=CzXuMax;
        }else {
            max=CzXinMax;
        }
        int highestYvalue = 0;
        int DataMax=max;
        highestYvalue = 50;
        // Ceiling division. A max of 120 gives 120/50 = 2 with remainder 20, so 3, and the labels
        // are 0, 50, 100, 150. A max of 100 gives 0, 50, 100. A max of 0 gives the single label
        // "0".
        int yHeight = DataMax / highestYvalue;
        if (DataMax % highestYvalue > 0) {
            yHeight += 1;
        }
        String[] yLabel = new String[yHeight + 1];
        for (int i = 0; i < yLabel.length; i++) {
            yLabel[i] = String.valueOf(i * highestYvalue);
        }
        // The x labels (n+1 of them) and the data arrays (n each, if the arrays match in length)
        // go to CustomBarChart unchanged; it decides how labels and bars line up.
        String[] xLabel = monthList.toArray(new String[monthList.size()]);
        // Unboxes the Integer series into the int[] that CustomBarChart takes.
        int[] data1 = new int[datas1.size()]; // 第一组数据
        for (int i = 0; i < datas1.size(); i++) {
            data1[i] = datas1.get(i);
        }
        int[] data2 = new int[datas2.size()];// 第二组数据
        for (int i = 0; i < datas2.size(); i++) {
            data2[i] = datas2.get(i);
        }
        List<int[]> data = new ArrayList<int[]>();
        data.add(data1);//第一组表示的是蓝色
        data.add(data2);//第二组表示的是绿色
        // Three colour resources are given for two series; the first two go with data1 and data2
        // in order.
        List<Integer> color = new ArrayList<>();
        color.add(R.color.blue_0faeff);
        color.add(R.color.green_aae2c4);
        color.add(R.color.gray_btn_bg_color);
        // highestYvalue is passed as the step between y labels. The field keeps only the most
        // recently built first chart.
        mCustomBarChart = new CustomBarChart(getActivity(), xLabel, yLabel, data, color, highestYvalue);
        customBarChart1.addView(mCustomBarChart);
    }
   //公寓间数  highestY=20
    private void initBarChart2(List<String> monthList,List<Integer> datas1,List<Integer> datas2) {
        Integer mQyXuArrayBeanMax = Collections.max(datas1);
        Integer mQyXiArrayBeanMax = Collections.max(datas2);
        Integer max = 0;
        if (mQyXuArrayBeanMax>=mQyXiArrayBeanMax){
            max=mQyXuArrayBeanMax;
        }else {
            max=mQyXiArrayBeanMax;
        }
        int highestYvalue = 0;
        int DataMax=max;
        highestYvalue = 20;
        // A max of 45 gives 45/20 = 2 with remainder 5, so 3, and the labels are 0, 20, 40, 60.
        int yHeight = DataMax / highestYvalue;
        if (DataMax % highestYvalue > 0) {
            yHeight += 1;
        }
        String[] yLabel = new String[yHeight + 1];
        for (int i = 0; i < yLabel.length; i++) {
            yLabel[i] = String.valueOf(i*highestYvalue);
        }
        String[] xLabel = monthList.toArray(new String[monthList.size()]);
        int[] data1 = new int[datas1.size()]; // 第一组数据
        for (int i = 0; i < datas1.size(); i++) {
            data1[i] = datas1.get(i);
        }
        int[] data2 = new int[datas2.size()];// 第二组数据
        for (int i = 0; i < datas2.size(); i++) {
            data2[i] = datas2.get(i);
        }
        List<int[]> data = new ArrayList<int[]>();
        // The data order sets the colours: data1 (QyXu) is drawn with the first colour and data2
        // (QyXin) with the second.
        data.add(data1);//第一组表示的是红色
        data.add(data2);//第二组表示的是橙色
        List<Integer> color = new ArrayList<>();
        color.add(R.color.red_area);
        color.add(R.color.orange_f5b200);
        color.add(R.color.gray_btn_bg_color);
        // A local variable, unlike the first chart, so the fragment keeps no reference to it after
        // adding it.
        CustomBarChart mCustomBarChart2 = new CustomBarChart(getActivity(), xLabel, yLabel, data, color, highestYvalue);
        customBarChart2.addView(mCustomBarChart2);
    }

}
