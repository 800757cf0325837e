/*
 * Draws one bar chart per list item, where each item is itself a list of ranking entries. convert
 * first widens the row container to a share of the screen width. It then reads the first entry's
 * house type to set the chart title and bar colour, takes x labels from entry names and takes bar
 * data from the entries themselves. A null or empty item, or one whose first entry is null,
 * becomes a single placeholder bar labelled "暂无" with count "0". The labels, bar data and colour
 * go to a new BarChartManager built on the row's chart view.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DataCountAchievementRankBean;
import com.ralnedor.pms.utils.BarChartManager;
import com.ralnedor.pms.utils.StringUtil;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

public class AchievementRankingAdapter extends BaseQuickAdapter<List<DataCountAchievementRankBean>, BaseViewHolder> {

    /**
     * Context supplied by the caller, used for colour resources and for the window service.
     */
    private Context mContext;
    public AchievementRankingAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<List<DataCountAchievementRankBean>> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<DataCountAchievementRankBean> item) {
        // Default colour. It stays when the first entry's type is neither "1" nor "2", or when
        // StringUtil.isNotEmpty returns false for it.
        int barChartColor = mContext.getResources().getColor(R.color.redf46f74);
        // Resizing is best effort: if the cast of the layout params or any other step throws, the
        // trace is printed, the width stays as inflated, and the chart is still drawn.
        try {
            //获取屏幕宽度
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // Width in pixels; a 1080 px screen gives the row floor(1080 / 1.5) = 720 px.
            float pMwidth = wm.getDefaultDisplay().getWidth();
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) helper.getView(R.id.rl_iar_viewlayout).getLayoutParams(); //取控件当前的布局参数
            linearParams.width = (int) Math.floor(pMwidth / 1.5);// 宽度设为屏幕宽度的2/3
            helper.getView(R.id.rl_iar_viewlayout).setLayoutParams(linearParams); //应用设置好的布局参数
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> xValueList = new ArrayList<>();
        List<DataCountAchievementRankBean> yBarValueList = new ArrayList<>();
        if (item != null && item.size() > 0 && item.get(0) != null) {
            if (StringUtil.isNotEmpty(item.get(0).getHouseTypeValue())) {
                if ("1".equals(item.get(0).getHouseTypeValue())) {
                    ((TextView) helper.getView(R.id.tv_iar_chart_typename)).setText("收房");
                    barChartColor = mContext.getResources().getColor(R.color.redf46f74);
                } else if ("2".equals(item.get(0).getHouseTypeValue())) {
                    ((TextView) helper.getView(R.id.tv_iar_chart_typename)).setText("出房");
                    barChartColor = mContext.getResources().getColor(R.color.bule58bde3);
                }
            }
            // An entry whose name fails isNotEmpty adds no x label but still adds a bar, so the
            // two lists can differ in length.
            for (DataCountAchievementRankBean dataCountAchievementRankBean : item) {
                if (StringUtil.isNotEmpty(dataCountAchievementRankBean.getName())) {
                    xValueList.add(dataCountAchievementRankBean.getName());
                }
                if (item != null) {
                    yBarValueList.add(dataCountAchievementRankBean);
                }
            }
        } else {
            xValueList.add("暂无");
            DataCountAchievementRankBean dataCountAchievementRankBean = new DataCountAchievementRankBean();
            dataCountAchievementRankBean.setName("暂无");
            dataCountAchievementRankBean.setCount("0");
            yBarValueList.add(dataCountAchievementRankBean);
        }

        // A new manager wraps this row's chart on every bind.
        BarChartManager barChartManager = new BarChartManager((BarChart) helper.getView(R.id.bc_iar_yjphchart));
        // 柱状图
        barChartManager.showBarChart(mContext, xValueList, yBarValueList, barChartColor, "1");
    }
}
