package com.ralnedor.pms.ui.fragment;
import android.view.View;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.DataCountSignRenewRepentBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.utils.BarChartManager;
import com.ralnedor.pms.utils.CombinedChartManager;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.PieChartManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for business statistics. It fills one of three sections (sign, renew, repent) with
 * totals, a monthly chart and two pies, each pie with a color-matched legend beside it.
 */
public class BusinessStatisticFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Palette indexed by slice position. It is shared by every pie and also supplies the first two
     * colors of the combined charts.
     */
    List<Integer> pieChartColors = new ArrayList<>();

    /**
     * Scratch rows for whichever pie is being built. Each pie clears and refills it, and each
     * row's color is set to match its slice.
     */
    List<DictionaryBean> pieDataList = new ArrayList<>();

    /**
     * @param dataCountSignRenewRepentBean
     * @param contractType                 合同类型 1签约统计  2续签统计  3退租违约统计
     * @param isZkYz
     */
    private void setSignRenewRepentCountData(DataCountSignRenewRepentBean dataCountSignRenewRepentBean, String contractType, boolean isZkYz) {
        // Only "1", "2" and "3" do anything. Any other contractType, including null, leaves the
        // screen unchanged. The bean must not be null, since every branch calls its getters
        // straight away.
        if ("1".equals(contractType)) {
            // The total is written only when StringUtil.isEmpty returns true for it. Any other
            // result shows the placeholder "暂无". The same test decides every text field and every
            // pie slice in this method.
            if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getSignCount())) {
                gTV(R.id.tv_bsf_sign_allcount).setText(dataCountSignRenewRepentBean.getSignCount());
            } else {
                gTV(R.id.tv_bsf_sign_allcount).setText("暂无");
            }

            // The average time is read through getContractRentTimeVo. A null sub-object shows the
            // placeholder instead of throwing.
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null
                    && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime())) {
                gTV(R.id.tv_fbs_sign_pjqytime).setText(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime());
            } else {
                gTV(R.id.tv_fbs_sign_pjqytime).setText("暂无");
            }


            // With no monthly rows, the bar chart is not touched in this call and keeps whatever
            // it showed before.
            if (dataCountSignRenewRepentBean.getMonthSignCount() != null && dataCountSignRenewRepentBean.getMonthSignCount().size() > 0) {
                //签约柱状图
                ArrayList<String> xValueList = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yBarValueList = new ArrayList();
                for (DataCountSignRenewRepentBean mVo : dataCountSignRenewRepentBean.getMonthSignCount()
                ) {
                    // Every month goes into the value list, but a label is added only when the
                    // time test passes. The label list can therefore be shorter than the value
                    // list.
                    if (StringUtil.isEmpty(mVo.getTime())) {
                        xValueList.add(DateUtils.getString(mVo.getTime(), DateStyleUtils.MM_CN));
                    }

                    if (mVo != null) {
                        yBarValueList.add(mVo);
                    }
                }
                BarChartManager barChartManager = new BarChartManager((BarChart) gV(R.id.bc_fbs_sign));
                barChartManager.showCombinedChart(mContext, xValueList, yBarValueList, mContext.getResources().getColor(R.color.bule58bde3), "2");
            }

            //饼状图 付款类型
            if (dataCountSignRenewRepentBean.getPayTypeSignCount() != null && dataCountSignRenewRepentBean.getPayTypeSignCount().size() > 0) {
                //付款方式
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                // pieDataList is one field reused by every pie. Clearing it here keeps rows from
                // an earlier pie out of this legend. After the method returns, it holds only the
                // rows of the last pie built.
                pieDataList.clear();
                for (DataCountSignRenewRepentBean singFkType : dataCountSignRenewRepentBean.getPayTypeSignCount()
                ) {
                    // A payment type becomes a slice only when StringUtil.isEmpty returns true for
                    // its name, rate and count together. Any other entry is dropped with no slice
                    // and no legend row. If every entry is dropped, the chart gets an empty entry
                    // list and the legend gets an empty group list.
                    if (StringUtil.isEmpty(singFkType.getName())
                            && StringUtil.isEmpty(singFkType.getRate())
                            && StringUtil.isEmpty(singFkType.getCount())) {
                        // Float.valueOf throws NumberFormatException on a count that does not
                        // parse as a number. That ends the whole method, so the charts after this
                        // point are not updated in this call.
                        pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                        pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));
                    }

                }
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        // The palette is read by slice position, so pieChartColors must hold at
                        // least as many colors as there are slices that passed the filter. One
                        // color too few throws IndexOutOfBoundsException before the chart is
                        // drawn. Slice i and legend row i always get the same color, because both
                        // lists were filled in the same order.
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    // This runs only when there is at least one row; otherwise setPieChartDataList
                    // receives an empty list of groups. The rows are passed with 4, and the nested
                    // result goes with the layout to setPieChartDataList.
                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_sign_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_sign_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_sign_fktype));

            } else {
                //付款方式---暂无数据
                List<PieEntry> pieChartFkList = new ArrayList<>();

                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                // With no payment types, the chart still gets a single slice named "暂无数据" with
                // value 0 and rate "0%". The legend therefore shows one row in the first palette
                // color instead of staying blank, so the palette needs at least one color even
                // here.
                DataCountSignRenewRepentBean singFkType = new DataCountSignRenewRepentBean();
                singFkType.setName("暂无数据");
                singFkType.setRate("0%");
                singFkType.setCount("0");
                pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));

                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_sign_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_sign_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_sign_fktype));
            }


            //饼状图 租期时长
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null) {
                //签约饼状图
                //租期时长
                List<PieEntry> pieChartZqTimeList = new ArrayList<>();
                // This block runs only when getContractRentTimeVo() is non-null. Unlike the
                // payment pie, there is no placeholder: a null sub-object leaves this chart and
                // its legend untouched in this call.
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                // isZkYz chooses between two sets of four buckets. One set is under 6, 6 to under
                // 12, exactly 12 and over 12 months. The other is at most 12, over 12 to under 36,
                // exactly 36 and over 36 months. Each bucket pairs a count getter with a rate
                // getter, and both must pass the test for the slice to appear.
                if (isZkYz) {
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        // Each bucket count goes through Float.valueOf, so a non-numeric value
                        // throws NumberFormatException here, as it does for the payment counts.
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())));
                        pieDataList.add(new DictionaryBean("租期<6", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())));
                        pieDataList.add(new DictionaryBean("6≤租期<12", dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())));
                        pieDataList.add(new DictionaryBean("租期=12", dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())));
                        pieDataList.add(new DictionaryBean("租期>12", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                } else {
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())));
                        pieDataList.add(new DictionaryBean("租期≤12", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                        pieDataList.add(new DictionaryBean("12<租期<36", dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())));
                        pieDataList.add(new DictionaryBean("租期=36", dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())));
                        pieDataList.add(new DictionaryBean("租期>36", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                }
                // Colors follow the order in which the bucket blocks run, not the bucket itself. A
                // skipped bucket shifts every later slice one color earlier, and moving a block
                // changes its color.
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_sign_zqtype));
                pieChartManager1.showPieChart(pieChartZqTimeList, pieChartFkColors, "租期时长\n(月)", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_sign_zqtype), signieDivisionDataList, gLL(R.id.ll_fbs_sign_zqtype));

            }
        } else if ("2".equals(contractType)) {

            if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getRenewCount())) {
                gTV(R.id.tv_fbs_renew_allcount).setText(dataCountSignRenewRepentBean.getRenewCount());
            } else {
                gTV(R.id.tv_fbs_renew_allcount).setText("暂无");
            }

            if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getRenewRate())) {
                gTV(R.id.tv_fbs_renew_xqlv).setText(dataCountSignRenewRepentBean.getRenewRate());
            } else {
                gTV(R.id.tv_fbs_renew_xqlv).setText("暂无");
            }
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null
                    && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime())) {
                gTV(R.id.tv_fbs_renew_pjxqzq).setText(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime());
            } else {
                gTV(R.id.tv_fbs_renew_pjxqzq).setText("暂无");
            }

            // The renew combined chart is built from getMonthSignCount, the same monthly list the
            // sign bar chart reads.
            if (dataCountSignRenewRepentBean.getMonthSignCount() != null && dataCountSignRenewRepentBean.getMonthSignCount().size() > 0) {
                //续约组合图
                List<String> xData = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yBarDatas = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yLineDatas = new ArrayList<>();

                for (DataCountSignRenewRepentBean mVo : dataCountSignRenewRepentBean.getMonthSignCount()
                ) {
                    if (StringUtil.isEmpty(mVo.getTime())) {
                        xData.add(DateUtils.getString(mVo.getTime(), DateStyleUtils.MM_CN));
                    }
                    // Each month is passed as both bar and line data. A label is added only when
                    // the time test passes, so labels can be fewer than points.
                    yBarDatas.add(mVo);
                    yLineDatas.add(mVo);
                }

                CombinedChartManager combineChartManager = new CombinedChartManager((CombinedChart) gV(R.id.cc_fbs_renew_countline));
                //显示组合图
                combineChartManager.showCombinedChart(getActivity(), xData, yBarDatas, yLineDatas, pieChartColors.get(0), pieChartColors.get(1), "1");

            }


            //续约饼状图----付款方式
            if (dataCountSignRenewRepentBean.getPayTypeSignCount() != null && dataCountSignRenewRepentBean.getPayTypeSignCount().size() > 0) {
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                for (DataCountSignRenewRepentBean singFkType : dataCountSignRenewRepentBean.getPayTypeSignCount()
                ) {
                    if (StringUtil.isEmpty(singFkType.getName())
                            && StringUtil.isEmpty(singFkType.getRate())
                            && StringUtil.isEmpty(singFkType.getCount())) {
                        // Only this payment pie attaches the source bean to each PieEntry as its
                        // data. The sign and repent pies pass the value alone.
                        pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount()), singFkType));
                        pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));
                    }

                }
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_renew_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_renew_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_renew_fktype));

            } else {
                //付款方式---暂无数据
                List<PieEntry> pieChartFkList = new ArrayList<>();

                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                // Same placeholder as the sign section: one zero-valued "暂无数据" slice, so the
                // legend keeps one row.
                pieDataList.clear();
                DataCountSignRenewRepentBean singFkType = new DataCountSignRenewRepentBean();
                singFkType.setName("暂无数据");
                singFkType.setRate("0%");
                singFkType.setCount("0");
                pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));

                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_renew_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_renew_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_renew_fktype));
            }

            //续约饼状图----租期时长
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null) {
                //租期时长
                List<PieEntry> pieChartZqTimeList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                // The scratch rows are cleared again, so the payment rows above do not leak into
                // the rent-term legend.
                pieDataList.clear();
                if (isZkYz) {
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())));
                        pieDataList.add(new DictionaryBean("租期<6", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())));
                        pieDataList.add(new DictionaryBean("6≤租期<12", dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())));
                        pieDataList.add(new DictionaryBean("租期=12", dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())));
                        pieDataList.add(new DictionaryBean("租期>12", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                } else {
                    // In this section the long-term blocks run at most 12, exactly 36, over 36,
                    // then over 12 to under 36. Because color follows block order, these buckets
                    // get different palette positions than in the sign section.
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())));
                        pieDataList.add(new DictionaryBean("租期≤12", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())));
                        pieDataList.add(new DictionaryBean("租期=36", dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())));
                        pieDataList.add(new DictionaryBean("租期>36", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                        pieDataList.add(new DictionaryBean("12<租期<36", dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                }
                // Slice colors again come from pieChartColors by position, so the palette must
                // cover up to four buckets here.
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_renew_rztime));
                pieChartManager1.showPieChart(pieChartZqTimeList, pieChartFkColors, "租期时长\n(月)", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_renew_rztime), signieDivisionDataList, gLL(R.id.ll_fbs_renew_rztype));
            }

        } else if ("3".equals(contractType)) {
            // Same rule as the other totals: the violate count is shown only when
            // StringUtil.isEmpty returns true for it, otherwise "暂无".
            if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getViolateCount())) {
                gTV(R.id.tv_fbs_repent_allcount).setText(dataCountSignRenewRepentBean.getViolateCount());
            } else {
                gTV(R.id.tv_fbs_repent_allcount).setText("暂无");
            }

            if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getViolateRate())) {
                gTV(R.id.tv_fbs_renew_wylv).setText(dataCountSignRenewRepentBean.getViolateRate());
            } else {
                gTV(R.id.tv_fbs_renew_wylv).setText("暂无");
            }

            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null
                    && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime())) {
                gTV(R.id.tv_fbs_repent_pjwyzq).setText(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime());
            } else {
                gTV(R.id.tv_fbs_repent_pjwyzq).setText("暂无");
            }


            // With no monthly rows, the repent combined chart is not touched in this call.
            if (dataCountSignRenewRepentBean.getMonthSignCount() != null && dataCountSignRenewRepentBean.getMonthSignCount().size() > 0) {
                //违约组合图
                List<String> xData = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yBarDatas = new ArrayList<>();
                List<DataCountSignRenewRepentBean> yLineDatas = new ArrayList<>();
                for (DataCountSignRenewRepentBean mVo : dataCountSignRenewRepentBean.getMonthSignCount()
                ) {
                    // Labels are added only for months whose time passes the test, while every
                    // month still feeds both bar and line data.
                    if (StringUtil.isEmpty(mVo.getTime())) {
                        xData.add(DateUtils.getString(mVo.getTime(), DateStyleUtils.MM_CN));
                    }
                    yBarDatas.add(mVo);
                    yLineDatas.add(mVo);
                }

                CombinedChartManager combineChartManager = new CombinedChartManager((CombinedChart) gV(R.id.cc_fbs_repent_countline));
                //显示组合图
                combineChartManager.showCombinedChart(getActivity(), xData, yBarDatas, yLineDatas, pieChartColors.get(0), pieChartColors.get(1), "2");
            }

            //违约饼状图----付款方式
            if (dataCountSignRenewRepentBean.getPayTypeSignCount() != null && dataCountSignRenewRepentBean.getPayTypeSignCount().size() > 0) {
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                for (DataCountSignRenewRepentBean singFkType : dataCountSignRenewRepentBean.getPayTypeSignCount()
                ) {
                    if (StringUtil.isEmpty(singFkType.getName())
                            && StringUtil.isEmpty(singFkType.getRate())
                            && StringUtil.isEmpty(singFkType.getCount())) {
                        pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                        pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));
                    }

                }
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_repent_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_repent_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_repent_fktype));

            } else {
                //付款方式---暂无数据
                List<PieEntry> pieChartFkList = new ArrayList<>();

                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                // Same placeholder as the other sections: one zero-valued "暂无数据" slice in the
                // first palette color.
                pieDataList.clear();
                DataCountSignRenewRepentBean singFkType = new DataCountSignRenewRepentBean();
                singFkType.setName("暂无数据");
                singFkType.setRate("0%");
                singFkType.setCount("0");
                pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                pieDataList.add(new DictionaryBean(singFkType.getName(), singFkType.getCount(), singFkType.getRate()));

                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_repent_fktype));
                pieChartManager1.showPieChart(pieChartFkList, pieChartFkColors, "付款方式", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_repent_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_repent_fktype));
            }


            //违约饼状图----入住时长
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null) {
                //入住时长
                List<PieEntry> pieChartZqTimeList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                // The scratch rows are cleared before the stay-length buckets so the payment rows
                // do not show in this legend.
                pieDataList.clear();
                // The short set uses the "入住" labels, while the long set reuses the "租期" labels.
                // Each bucket still needs both its count and its rate to pass the test.
                if (isZkYz) {
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())));
                        pieDataList.add(new DictionaryBean("入住<6", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())));
                        pieDataList.add(new DictionaryBean("6≤入住<12", dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())));
                        pieDataList.add(new DictionaryBean("入住=12", dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())));
                        pieDataList.add(new DictionaryBean("入住>12", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                } else {
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())));
                        pieDataList.add(new DictionaryBean("租期≤12", dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                        pieDataList.add(new DictionaryBean("12<租期<36", dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())));
                        pieDataList.add(new DictionaryBean("租期=36", dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    if (StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())
                            && StringUtil.isEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())) {
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())));
                        pieDataList.add(new DictionaryBean("租期>36", dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                }
                // Colors are assigned by the position of each added slice, so a skipped bucket
                // shifts the colors of the ones after it.
                if (pieDataList.size() > 0) {
                    for (int i = 0; i < pieDataList.size(); i++) {
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null) {
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }

                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList, 4);
                }
                PieChartManager pieChartManager1 = new PieChartManager((PieChart) gV(R.id.pc_fbs_repent_rztime));
                pieChartManager1.showPieChart(pieChartZqTimeList, pieChartFkColors, "入住时长\n(月)", getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_repent_rztime), signieDivisionDataList, gLL(R.id.ll_fbs_repent_rztype));
            }

        }

    }

}
