/*
 * Lays out one row per day of a leave-duration breakdown: the leave length in hours, the date and
 * weekday, the actual clock-in span, and the planned start and end. It also sizes and shifts a bar
 * so that its width and offset show the actual span against the planned one. The bar is scaled to
 * the screen width less 60dp. getTime turns the day plus an HH:mm string into epoch milliseconds
 * for that arithmetic.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.LeaveTime;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.utils.DecimalCount;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 描述:请假时长明细
 */

public class ApplyLeaveCalculateDetailsAdapter extends BaseQuickAdapter<LeaveTime, BaseViewHolder> {

    private Context mContext;

    public ApplyLeaveCalculateDetailsAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<LeaveTime> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveTime leaveTime) {
        int hour = 0; //时
        int minute = 0; //分
        if (StringUtil.isNotEmpty(leaveTime.getHour())) {
            hour = Integer.parseInt(leaveTime.getHour());
        }
        if (StringUtil.isNotEmpty(leaveTime.getMinute())) {
            minute = Integer.parseInt(leaveTime.getMinute());
        }
        // Minutes become a fraction of an hour before rounding to one place, so 7 h and 30 min
        // give "7.5小时"; non-numeric text in either field makes parseInt throw.
        helper.setText(R.id.tv_ild_hours, DecimalCount.round(hour + (minute / 60f), 1) + "小时");
        String day = "";
        String week = "";
        if (StringUtil.isNotEmpty(leaveTime.getDay())) {
            // The trailing space lets day + time be parsed by getTime as date, space, time; with
            // no day the parse fails and getTime returns 0.
            day = leaveTime.getDay() + " ";
        }
        if (StringUtil.isNotEmpty(leaveTime.getWeek())) {
            week = leaveTime.getWeek();
        }
        helper.setText(R.id.tv_ild_dates, day + "  " + week);//日期

        String sStateTime = "00:00";
        String sEndTime = "00:00";
        String jStateTime = "00:00";
        String jEndTime = "00:00";
        if (StringUtil.isNotEmpty(leaveTime.getRealstarttime())) {
            // Only the first five characters, the HH:mm part, are kept, and a missing time stays
            // "00:00"; a value shorter than five characters makes substring throw.
            sStateTime = leaveTime.getRealstarttime().substring(0, 5);
        }
        if (StringUtil.isNotEmpty(leaveTime.getRealendtime())) {
            sEndTime = leaveTime.getRealendtime().substring(0, 5);
        }
        if (StringUtil.isNotEmpty(leaveTime.getPlanstarttime())) {
            jStateTime = leaveTime.getPlanstarttime().substring(0, 5);
        }
        if (StringUtil.isNotEmpty(leaveTime.getPlanendtime())) {
            jEndTime = leaveTime.getPlanendtime().substring(0, 5);
        }
        helper.setText(R.id.tv_ild_timeInterval, sStateTime + "~" + sEndTime);//打卡时间段
        helper.setText(R.id.tv_ild_stateTime, jStateTime);//上班
        helper.setText(R.id.tv_ild_endTime, jEndTime);//下班
        //实线比例的宽度
        int width = Constants.SCREEN_WIDTH - Utils.dip2px(mContext, 60);
        //计算需要占用的比重
        long oneTime = getTime(day + sStateTime);//实际时间 上班打卡
        long twoTime = getTime(day + sEndTime);//实际时间 下班打卡
        long threeTime = getTime(day + jStateTime);//系统时间 上班
        long fourTime = getTime(day + jEndTime);//系统时间 下班
        // The long division by 60000 truncates to whole minutes before the result is widened to
        // double.
        double realTimeSpac = (twoTime - oneTime) / 60000;//时间间距 实际勤时
        double planTimeSpac = (fourTime - threeTime) / 60000;//时间间距 系统投影
        double startTimeSpac = (oneTime - threeTime) / 60000;//时间间距 距离上一班打卡的间距
        double viewWidth = DecimalCount.div(planTimeSpac, realTimeSpac, 5);//打卡时投影的比例
        // Together the two divisions give width × real / plan: with plan 540 min, real 480 min and
        // width 1000 px, 540/480 = 1.125 and 1000/1.125 ≈ 888.9 px.
        viewWidth = DecimalCount.div(width, viewWidth, 5);//打卡时投影的宽度
        double viewMargin = 0;//距离左边的外边距
        // The offset is width × start gap / plan and is computed only for a nonzero gap. A
        // clock-in 60 minutes after the planned start gives 1000/(540/60) ≈ 111.1 px, and an
        // earlier clock-in gives a negative offset that moves the bar left.
        if (startTimeSpac != 0) {
            viewMargin = DecimalCount.div(planTimeSpac, startTimeSpac, 5);
            viewMargin = DecimalCount.div(width, viewMargin, 5);
        }
        // The span label is offset by half of (bar width − 60dp) plus the bar's own offset, capped
        // at width − 62dp.
        int textMargin = (int) (((viewWidth - Utils.dip2px(mContext, 60)) / 2) + viewMargin);
        if (textMargin > (width - Utils.dip2px(mContext, 62))) {
            textMargin = width - Utils.dip2px(mContext, 62);
        }
        LinearLayout ll_ild_proportion = helper.getView(R.id.ll_ild_proportion);
        ll_ild_proportion.setTranslationX((int) viewMargin);
        helper.getView(R.id.tv_ild_timeInterval).setTranslationX(textMargin);
        ViewGroup.LayoutParams lp = ll_ild_proportion.getLayoutParams();
        lp.width = (int) viewWidth;
        ll_ild_proportion.setLayoutParams(lp);
    }

    /**
     * A new SimpleDateFormat is built per call; on a ParseException the trace is printed and 0 is
     * returned.
     */
    private long getTime(String time) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long longTime = 0;
        try {
            longTime = simpleFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longTime;
    }

}
