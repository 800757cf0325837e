/*
 * Shows a tooltip for a highlighted bar in an MPAndroidChart chart, filling up to four text rows
 * from the bean attached to the entry. The barChartType string, "1" to "5", picks which bean class
 * entry.getData() is cast to and which fields and labels are shown. Any other value, including
 * null, leaves the rows untouched. The chart calls refreshContent on each highlight, which goes
 * through setInitData, while setEntry lets a caller fill the rows directly. The four rows are
 * looked up only for bar_chart_mark_view_layout, so a chart type from "1" to "5" needs that
 * layout.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DataCountAchievementRankBean;
import com.ralnedor.pms.bean.DataCountBusineContrBean;
import com.ralnedor.pms.bean.DataCountSignRenewRepentBean;
import com.ralnedor.pms.bean.DataCountVacantLossBean;
import com.ralnedor.pms.utils.StringUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 柱状图对应结果布局
 */
public class ChartMarkView extends MarkerView {
    private Context mContext;
    /**
     * Entry given to the constructor or to setEntry; refreshContent fills the rows from the
     * chart's entry, not from this one.
     */
    private Entry entry;
    /**
     * Bound only when the layout is bar_chart_mark_view_layout; with any other layout they stay
     * null.
     */
    private TextView tv_head_one, tv_head_two, tv_head_three, tv_head_four;
    private String barChartType;

    /**
     * Sets barChartType before calling setInitData, so the passed entry is shown at once. With a
     * type from "1" to "5" the entry must not be null, since its data is read.
     */
    public ChartMarkView(Context mContext, int layoutResource, Entry entry, String barChartType) {
        super(mContext, layoutResource);
        this.mContext = mContext;
        this.entry = entry;
        this.barChartType = barChartType;
        if (layoutResource == R.layout.bar_chart_mark_view_layout) {
            tv_head_one = findViewById(R.id.tv_head_one);
            tv_head_two = findViewById(R.id.tv_head_two);
            tv_head_three = findViewById(R.id.tv_head_three);
            tv_head_four = findViewById(R.id.tv_head_four);
        }
        setInitData(entry);
    }

    /**
     * Leaves barChartType null, so setInitData does nothing until setBarChartType is called; the
     * rows are then filled on the next highlight.
     */
    public ChartMarkView(Context mContext, int layoutResource) {
        super(mContext, layoutResource);
        this.mContext = mContext;
        if (layoutResource == R.layout.bar_chart_mark_view_layout) {
            tv_head_one = findViewById(R.id.tv_head_one);
            tv_head_two = findViewById(R.id.tv_head_two);
            tv_head_three = findViewById(R.id.tv_head_three);
            tv_head_four = findViewById(R.id.tv_head_four);
        }
    }

    /**
     * Fills the rows right away with the current barChartType, so setBarChartType has to be called
     * first for the new type to apply.
     */
    public void setEntry(Entry entry) {
        this.entry = entry;
        setInitData(this.entry);
    }

    /**
     * Applies only on the next setInitData call, through setEntry or refreshContent; the text
     * already shown is not redrawn.
     */
    public void setBarChartType(String barChartType) {
        this.barChartType = barChartType;
    }

    /**
     * The chart calls this for each highlight. The rows are filled from the highlighted e, not
     * from the stored entry, before the marker is measured for them.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        setInitData(e);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // Centres the marker over the touch point and raises it by its full height, so its bottom
        // edge sits on the point; a 200x80 marker gets the offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * Null bean data returns early, and the rows keep their previous text. Visibility set to GONE
     * here is only undone by queryType "4", so it carries over when the view is reused for another
     * type. Each row shows the value when StringUtil.isNotEmpty returns true, and 暂无 otherwise.
     */
    public void setInitData(Entry entry) {
        // For the achievement bean, queryType "4" shows the fourth row (completion rate), "5"
        // hides it, and any other value leaves its visibility as it was.
        if ("1".equals(barChartType)) {//业绩
            DataCountAchievementRankBean yjObkect = (DataCountAchievementRankBean) entry.getData();
            if (yjObkect == null) {
                return;
            }
            if ("4".equals(yjObkect.getQueryType())) {
                tv_head_four.setVisibility(View.VISIBLE);
            } else if ("5".equals(yjObkect.getQueryType())) {
                tv_head_four.setVisibility(View.GONE);
            }
            if (StringUtil.isNotEmpty(yjObkect.getName())) {
                tv_head_one.setText(yjObkect.getName());
            } else {
                tv_head_one.setText("暂无");
            }
            // Each label keeps two spaces before the value or before the placeholder; for example
            // goalNum "120" shows "目标  120".
            if (StringUtil.isNotEmpty(yjObkect.getGoalNum())) {
                tv_head_two.setText("目标  " + yjObkect.getGoalNum());
            } else {
                tv_head_two.setText("目标  " + "暂无");
            }
            if (StringUtil.isNotEmpty(yjObkect.getCount())) {
                tv_head_three.setText("完成  " + yjObkect.getCount());
            } else {
                tv_head_three.setText("完成  " + "暂无");
            }
            if (StringUtil.isNotEmpty(yjObkect.getFinishedRate())) {
                tv_head_four.setText("完成率  " + yjObkect.getFinishedRate());
            } else {
                tv_head_four.setText("完成率  " + "暂无");
            }
        } else if ("2".equals(barChartType)) {
            // Types "2" and "3" both cast to DataCountSignRenewRepentBean but read different
            // fields: "2" shows expireNum, count and renewRate, and "3" shows count, violateNum
            // and violateRate.
            DataCountSignRenewRepentBean xqObkect = (DataCountSignRenewRepentBean) entry.getData();
            if (xqObkect == null) {
                return;
            }
            if (StringUtil.isNotEmpty(xqObkect.getTime())) {
                tv_head_one.setText(xqObkect.getTime());
            } else {
                tv_head_one.setText("暂无");
            }
            if (StringUtil.isNotEmpty(xqObkect.getExpireNum())) {
                tv_head_two.setText("已到期合同  " + xqObkect.getExpireNum());
            } else {
                tv_head_two.setText("已到期合同  " + "暂无");
            }
            if (StringUtil.isNotEmpty(xqObkect.getCount())) {
                tv_head_three.setText("续签数量  " + xqObkect.getCount());
            } else {
                tv_head_three.setText("续签数量  " + "暂无");
            }
            if (StringUtil.isNotEmpty(xqObkect.getRenewRate())) {
                tv_head_four.setText("续签率  " + xqObkect.getRenewRate());
            } else {
                tv_head_four.setText("续签率  " + "暂无");
            }

        } else if ("3".equals(barChartType)) {
            DataCountSignRenewRepentBean wyObkect = (DataCountSignRenewRepentBean) entry.getData();
            if (wyObkect == null) {
                return;
            }
            if (StringUtil.isNotEmpty(wyObkect.getTime())) {
                tv_head_one.setText(wyObkect.getTime());
            } else {
                tv_head_one.setText("暂无");
            }
            if (StringUtil.isNotEmpty(wyObkect.getCount())) {
                tv_head_two.setText("在租中合同  " + wyObkect.getCount());
            } else {
                tv_head_two.setText("在租中合同  " + "暂无");
            }
            if (StringUtil.isNotEmpty(wyObkect.getViolateNum())) {
                tv_head_three.setText("违约数量  " + wyObkect.getViolateNum());
            } else {
                tv_head_three.setText("违约数量  " + "暂无");
            }
            if (StringUtil.isNotEmpty(wyObkect.getViolateRate())) {
                tv_head_four.setText("违约率  " + wyObkect.getViolateRate());
            } else {
                tv_head_four.setText("违约率  " + "暂无");
            }

        } else if ("4".equals(barChartType)) {
            DataCountBusineContrBean jyObkect = (DataCountBusineContrBean) entry.getData();
            if (jyObkect == null) {
                return;
            }
            // Only the first two rows get text for this type. An empty jyDuiBi writes 暂无 in the
            // first row and leaves the second row and the other rows' visibility unchanged.
            if (StringUtil.isNotEmpty(jyObkect.getJyDuiBi())) {
                String jyDuiBi = jyObkect.getJyDuiBi();
                char rateIndex;
                switch (jyDuiBi) {
                    case "1":
                        rateIndex = 0;
                        break;
                    case "2":
                        rateIndex = 1;
                        break;
                    case "3":
                        rateIndex = 2;
                        break;
                    case "4":
                        rateIndex = 3;
                        break;
                    case "5":
                        rateIndex = 4;
                        break;
                    default:
                        rateIndex = '\uFFFF';
                        break;
                }
                // Each case writes the rate name in the first row, and the project name, two
                // spaces and the matching rate in the second. For example jyDuiBi "3" gives index
                // 2, so the rows show 退租率 and "projectName  withdrawalRate".
                switch (rateIndex) {
                    case 0:
                        tv_head_one.setText("空置率");
                        tv_head_two.setText(jyObkect.getCompanyProjectName() + "  " + jyObkect.getVacancyRate());

                        break;
                    case 1:
                        tv_head_one.setText("续签率");
                        tv_head_two.setText(jyObkect.getCompanyProjectName() + "  " + jyObkect.getRenewSignRate());

                        break;
                    case 2:
                        tv_head_one.setText("退租率");
                        tv_head_two.setText(jyObkect.getCompanyProjectName() + "  " + jyObkect.getWithdrawalRate());

                        break;
                    case 3:
                        tv_head_one.setText("新签率");
                        tv_head_two.setText(jyObkect.getCompanyProjectName() + "  " + jyObkect.getNewSignRate());

                        break;
                    case 4:
                        tv_head_one.setText("违约率");
                        tv_head_two.setText(jyObkect.getCompanyProjectName() + "  " + jyObkect.getAbnormalRetreatRate());

                        break;
                }
                // Hidden after any non-empty jyDuiBi. Only type "1" with queryType "4" makes row
                // four visible again, and row three is never made visible in this method.
                tv_head_three.setVisibility(View.GONE);
                tv_head_four.setVisibility(View.GONE);

            } else {
                tv_head_one.setText("暂无");
            }
        } else if ("5".equals(barChartType)) {
            DataCountVacantLossBean kzLossObject = (DataCountVacantLossBean) entry.getData();
            if (kzLossObject == null) {
                return;
            }
            if (StringUtil.isNotEmpty(kzLossObject.getTime())) {
                tv_head_one.setText(kzLossObject.getTime());
            } else {
                tv_head_one.setText("暂无");
            }
            // jiaGeType "1", "2" and "3" select reservePriceLoss, rentalPriceLoss and
            // rentPriceLoss, each shown with 元 appended; for example type "2" with rentalPriceLoss
            // "350" shows "损失金额  350元". Any other non-empty value leaves the second row's text as
            // it was.
            if (StringUtil.isNotEmpty(kzLossObject.getJiaGeType())) {
                if ("1".equals(kzLossObject.getJiaGeType())) {
                    if (StringUtil.isNotEmpty(kzLossObject.getReservePriceLoss())) {
                        tv_head_two.setText("损失金额  " + kzLossObject.getReservePriceLoss() + "元");
                    } else {
                        tv_head_two.setText("损失金额  " + "暂无");
                    }
                } else if ("2".equals(kzLossObject.getJiaGeType())) {
                    if (StringUtil.isNotEmpty(kzLossObject.getRentalPriceLoss())) {
                        tv_head_two.setText("损失金额  " + kzLossObject.getRentalPriceLoss() + "元");
                    } else {
                        tv_head_two.setText("损失金额  " + "暂无");
                    }
                } else if ("3".equals(kzLossObject.getJiaGeType())) {
                    if (StringUtil.isNotEmpty(kzLossObject.getRentPriceLoss())) {
                        tv_head_two.setText("损失金额  " + kzLossObject.getRentPriceLoss() + "元");
                    } else {
                        tv_head_two.setText("损失金额  " + "暂无");
                    }
                }
                // Rows three and four are hidden only when jiaGeType is non-empty; with an empty
                // jiaGeType their visibility stays as before.
                tv_head_three.setVisibility(View.GONE);
                tv_head_four.setVisibility(View.GONE);
            }
        }

    }
}
