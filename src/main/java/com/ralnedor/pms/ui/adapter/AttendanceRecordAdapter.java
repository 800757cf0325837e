/*
 * Builds a 42-cell month grid for attendance records that starts on the Sunday on or before the
 * first day of the shown month. The constructor fixes firstCell and the month's length. getView
 * finds each cell's date by adding the cell's position to a copy of firstCell, then styles the
 * cell: grey for days of the neighbouring months, green with a background for the marked day, and
 * a dot when workMap holds records for that date. Cell views are built fresh on every call and
 * convertView is not reused.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DayData;
import com.ralnedor.pms.global.Constants;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * 考勤日历的月视图：6 行 7 列（周日在前），本月前后空出的格子显示上月、下月的日期（灰色）。
 * 每格的 tag 是 "yyyy-MM-dd"；tv_ic_day 的 tag 是当天的 DayData（workMap 以 "yyyy-MM-dd" 为键），有打卡记录的日期下方有圆点。
 * getStartPositon/getEndPosition 是本月第一天/最后一天的格子序号加 7（日历原先带一行星期表头）。
 */
public class AttendanceRecordAdapter extends BaseAdapter {

    /**
     * Six weeks of seven days. The latest possible start (index 6) plus 31 days needs 37 cells, so
     * every month fits.
     */
    private static final int CELL_COUNT = 42;

    private Context context;
    private int showYear;
    private int showMonth;
    /**
     * Compared with each cell's day of month to mark the highlighted day, but only when the shown
     * year and month are the current ones.
     */
    private int day;
    private Map<String, DayData> workMap;
    private Calendar firstCell = Calendar.getInstance();
    private int firstDayIndex;
    private int daysOfMonth;

    public AttendanceRecordAdapter(Context context, int jumpMonth, int jumpYear, int day, Map<String, DayData> workMap) {
        this.context = context;
        this.showMonth = jumpMonth;
        this.showYear = jumpYear;
        this.day = day;
        this.workMap = workMap;
        // clear() drops the current time fields, so firstCell sits at midnight on the first day of
        // the month.
        firstCell.clear();
        // jumpMonth is 1-based, while Calendar months are 0-based.
        firstCell.set(jumpYear, jumpMonth - 1, 1);
        daysOfMonth = firstCell.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Sunday gives 0 and Saturday 6. Example: March 2024 starts on a Friday, so firstDayIndex
        // is 5 and daysOfMonth is 31.
        firstDayIndex = firstCell.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // firstCell now holds the grid's first cell, for example 25 February 2024 when March 2024
        // is shown.
        firstCell.add(Calendar.DAY_OF_MONTH, -firstDayIndex);
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }

    public int getStartPositon() {
        // The grid position plus 7; for March 2024 this is 12.
        return firstDayIndex + 7;
    }

    public int getEndPosition() {
        // For March 2024 this is 5 + 31 - 1 + 7 = 42.
        return firstDayIndex + daysOfMonth - 1 + 7;
    }

    @Override
    public int getCount() {
        return CELL_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setBackgroundColor(Color.WHITE);
        // Row height is Constants.SCREEN_WIDTH minus 10, divided by seven.
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (Constants.SCREEN_WIDTH - 10) / 7));

        // A clone is moved forward so firstCell stays fixed across calls; in March 2024, position
        // 5 gives 1 March.
        Calendar date = (Calendar) firstCell.clone();
        date.add(Calendar.DAY_OF_MONTH, position);
        int dayOfMonth = date.get(Calendar.DAY_OF_MONTH);
        // A fixed locale keeps the ASCII digits and zero padding of yyyy-MM-dd whatever the device
        // locale is, so the string can be used as a workMap key.
        String dateStr = String.format(Locale.CHINA, "%04d-%02d-%02d", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, dayOfMonth);
        cell.setTag(dateStr);

        int size = (int) (32 * density);
        TextView tv_ic_day = new TextView(context);
        tv_ic_day.setId(R.id.tv_ic_day);
        tv_ic_day.setGravity(Gravity.CENTER);
        tv_ic_day.setTextSize(14);
        tv_ic_day.setText(String.valueOf(dayOfMonth));
        cell.addView(tv_ic_day, new LinearLayout.LayoutParams(size, size));

        View dot = new View(context);
        GradientDrawable dotDrawable = new GradientDrawable();
        dotDrawable.setShape(GradientDrawable.OVAL);
        dotDrawable.setColor(context.getResources().getColor(R.color.green_style));
        dot.setBackground(dotDrawable);
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams((int) (5 * density), (int) (5 * density));
        dotParams.topMargin = (int) (2 * density);
        cell.addView(dot, dotParams);
        // INVISIBLE keeps the dot's space, so days with and without records line up.
        dot.setVisibility(View.INVISIBLE);

        // Positions 5 to 35 for March 2024. All other cells turn grey and return early, so they
        // get no highlight, tag or dot even if workMap has their date.
        boolean thisMonth = position >= firstDayIndex && position < firstDayIndex + daysOfMonth;
        if (!thisMonth) {
            tv_ic_day.setTextColor(Color.LTGRAY);
            return cell;
        }
        tv_ic_day.setTextColor(Color.BLACK);
        Calendar today = Calendar.getInstance();
        // The day compared is the constructor's day argument, not today's day of the month.
        if (showYear == today.get(Calendar.YEAR) && showMonth == today.get(Calendar.MONTH) + 1 && dayOfMonth == day) {
            tv_ic_day.setTextColor(context.getResources().getColor(R.color.green_style));
            tv_ic_day.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.today));
        }
        // The DayData becomes the day label's tag only when one exists, and the dot also needs a
        // non-empty record list.
        DayData dayData = workMap.get(dateStr);
        if (dayData != null) {
            tv_ic_day.setTag(dayData);
            if (dayData.getList() != null && dayData.getList().size() > 0) {
                dot.setVisibility(View.VISIBLE);
            }
        }
        return cell;
    }
}
