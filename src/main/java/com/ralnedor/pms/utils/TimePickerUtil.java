/*
 * Opens a date/time picker dialog. Each public method chooses which of the six columns (year,
 * month, day, hour, minute, second) are shown, the date format and the year range, then delegates
 * to setTimePicker. The picker starts at the parsed input time or at now. The chosen value is
 * formatted with the same style and passed to onConfirm, and onCancel is tied to the dismiss
 * listener. Every method except the chooseYearMonthDay overload with year bounds uses 1990 to
 * 2100.
 */
package com.ralnedor.pms.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.ralnedor.pms.R;
import com.ralnedor.pms.enums.DateStyleEnum;
import com.ralnedor.pms.interfaces.TimePickInter;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */

public class TimePickerUtil {

    /**
     * 设置包含时分秒的时间选择器
     */
    public static void chooseTime(final Activity activity, String time, final TimePickInter inter) {
        // The type array lists columns in the order year, month, day, hour, minute, second, and
        // all six are shown here.
        setTimePicker(activity, DateStyleEnum.YYYY_MM_DD_HH_MM_SS, time, 1990, 2100, new boolean[]{true, true, true, true, true, true}, true, inter);
    }

    /**
     * 设置年月日时分的时间选择器
     */
    public static void chooseYearMonthDayHoursMinute(final Activity activity, String time, final TimePickInter inter) {
        setTimePicker(activity, DateStyleEnum.YYYY_MM_DD_HH_MM, time, 1990, 2100, new boolean[]{true, true, true, true, true, false}, true, inter);
    }

    /**
     * 设置年月日的时间选择器
     */
    public static void chooseYearMonthDay(final Activity activity, String time, final TimePickInter inter) {
        setTimePicker(activity, DateStyleEnum.YYYY_MM_DD_DH, time, 1990, 2100, new boolean[]{true, true, true, false, false, false}, true, inter);
    }

    /**
     * 设置年月日的时间选择器
     */
    public static void chooseYearMonthDay(final Activity activity, String time, int startYear, int endYear, final TimePickInter inter) {
        // Uses caller-supplied year bounds instead of the fixed 1990 to 2100.
        setTimePicker(activity, DateStyleEnum.YYYY_MM_DD_DH, time, startYear, endYear, new boolean[]{true, true, true, false, false, false}, true, inter);
    }

    /**
     * 设置年月的时间选择器
     */
    public static void chooseYearMonth(final Activity activity, String time, final TimePickInter inter) {
        setTimePicker(activity, DateStyleEnum.YYYY_MM, time, 1990, 2100, new boolean[]{true, true, false, false, false, false}, true, inter);
    }

    /**
     * 设置月日的时间选择器
     */
    public static void chooseMonthDay(final Activity activity, String time, final TimePickInter inter) {
        // The year column is hidden, but the 1990 to 2100 range still limits the dates.
        setTimePicker(activity, DateStyleEnum.MM_DD, time, 1990, 2100, new boolean[]{false, true, true, false, false, false}, true, inter);
    }

    /**
     * 设置时分的时间选择器
     */
    public static void chooseHoursMinute(final Activity activity, String time, final TimePickInter inter) {
        setTimePicker(activity, DateStyleEnum.HH_MM, time, 1990, 2100, new boolean[]{false, false, false, true, true, false}, true, inter);
    }

    /**
     * 设置时分秒的时间选择器
     */
    public static void chooseHoursMinuteSecond(final Activity activity, String time, final TimePickInter inter) {
        setTimePicker(activity, DateStyleEnum.HH_MM_SS, time, 1990, 2100, new boolean[]{false, false, false, true, true, true}, true, inter);
    }

    /**
     * 设置时间选择器
     */
    private static void setTimePicker(final Activity activity, final DateStyleEnum dateStyle, String time, int startYear, int endYear,
                                      boolean[] type, boolean isOutCloseAble, final TimePickInter inter) {
        Utils.closeInPut(activity);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        try {
            // The time string must match dateStyle. An empty or unparsable time leaves the picker
            // at the current moment, and the error is only logged.
            if (StringUtil.isNotEmpty(time)) {
                selectedDate.setTime(DateUtils.getDate(time, dateStyle));
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }

        Calendar startDate = Calendar.getInstance();
        // The range runs from the start of 1 January of startYear to the end of 31 December of
        // endYear.
        startDate.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        TimePickerView pvTime = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same style that parsed the input, so the result can be passed back as
                // time on the next call.
                String strTime = DateUtils.toFormatTime(date, dateStyle.getValue());
                inter.onConfirm(strTime);
            }
        })
                .setType(type)
                .setLabel("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2")
                .setCancelText("\u53d6\u6d88")
                .setSubmitText("\u786e\u8ba4")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("\u9009\u62e9\u65f6\u95f4")
                .setOutSideCancelable(isOutCloseAble)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ColorUtil.getColor(R.color.green_style))
                .setCancelColor(ColorUtil.getColor(R.color.green_style))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isCenterLabel(false)
                .build();
        // Dismissing the dialog reports onCancel to the caller.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                inter.onCancel();
            }
        });
        // Shown only after the dismiss listener is attached, so a dismissal still reaches
        // onCancel.
        pvTime.show();
    }
}
