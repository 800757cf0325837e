/*
 * Converts date strings, Dates and timestamps between forms and does calendar arithmetic on them.
 * Every string entry point goes through toDate, which takes a 10-digit seconds or 13-digit
 * milliseconds timestamp. Otherwise it asks getDateStyle for the first DateStyleEnum pattern that
 * strictly reads the whole string, or failing that a leading part of it, and parses with that
 * pattern. toCalendar wraps the result for field reads and for add, and add detects the input's
 * pattern again so results keep the caller's format. Day differences compare instants cut to local
 * midnight by dayStart, divided by DAY and rounded.
 */
package com.ralnedor.pms.utils;

import com.ralnedor.pms.enums.DateStyleEnum;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具。传入的日期字符串按DateStyleEnum中的格式依次识别（也接受毫秒/秒时间戳），
 * 增减日期的方法按传入的格式返回；无法识别的日期返回null（数值类返回0、判断类返回false）
 */
public class DateUtils {

    /**
     * Milliseconds in one day (86,400,000). Differences are divided by it as a double and rounded,
     * so a 23- or 25-hour day across a daylight-saving change still counts as one day.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * 星期
     */
    public enum Week {
        /**
         * Constants follow Calendar.DAY_OF_WEEK order (SUNDAY is 1 through SATURDAY 7), which lets
         * getWeek index values() with DAY_OF_WEEK - 1; reordering them shifts every weekday.
         */
        SUNDAY("星期日", "周日"),
        MONDAY("星期一", "周一"),
        TUESDAY("星期二", "周二"),
        WEDNESDAY("星期三", "周三"),
        THURSDAY("星期四", "周四"),
        FRIDAY("星期五", "周五"),
        SATURDAY("星期六", "周六");

        private String chineseName;
        private String shortName;

        Week(String chineseName, String shortName) {
            this.chineseName = chineseName;
            this.shortName = shortName;
        }

        public String getChineseName() {
            return chineseName;
        }

        public String getShortName() {
            return shortName;
        }
    }

    /**
     * 识别日期字符串的格式，无法识别时返回null
     */
    private static String getDateStyle(String date) {
        if (date == null) {
            return null;
        }
        // Trimming first means surrounding spaces never stop a full-length match.
        date = date.trim();
        // Patterns are tried in DateStyleEnum declaration order, and the first one that consumes
        // the whole string wins when several fit.
        for (DateStyleEnum style : DateStyleEnum.values()) {
            SimpleDateFormat format = new SimpleDateFormat(style.getValue());
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            // parse with a ParsePosition returns null on failure instead of throwing, and the
            // index check rejects a pattern that reads only a leading part of the text.
            if (format.parse(date, position) != null && position.getIndex() == date.length()) {
                return style.getValue();
            }
        }
        // 带多余后缀（如"2020-01-01 10:00:00.0"）时取能解析的最长格式
        for (DateStyleEnum style : DateStyleEnum.values()) {
            SimpleDateFormat format = new SimpleDateFormat(style.getValue());
            format.setLenient(false);
            // Here only the start has to parse; the first pattern in enum order that does so is
            // returned.
            if (format.parse(date, new ParsePosition(0)) != null) {
                return style.getValue();
            }
        }
        // A null here makes toDate return null and every caller fall back to its null, 0 or false
        // result.
        return null;
    }

    /**
     * 日期字符串转Date，无法识别时返回null
     */
    private static Date toDate(String date) {
        if (date == null) {
            return null;
        }
        date = date.trim();
        // Only exactly 10 digits (seconds) or 13 digits (milliseconds) count as a timestamp;
        // "1588300000" becomes 1588300000000 ms. Other all-digit strings go on to pattern
        // matching.
        if (date.matches("\\d{10}|\\d{13}")) {
            long time = Long.parseLong(date);
            return new Date(date.length() == 10 ? time * 1000 : time);
        }
        String style = getDateStyle(date);
        if (style == null) {
            return null;
        }
        // A fresh formatter per call keeps a SimpleDateFormat, which is not thread-safe, from
        // being shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(style);
        format.setLenient(false);
        // After a prefix-only match, parsing stops where the pattern ends, so trailing text such
        // as ".0" is dropped.
        return format.parse(date, new ParsePosition(0));
    }

    /**
     * Returns a default time zone Calendar set to the parsed instant, or null when toDate cannot
     * read the string.
     */
    private static Calendar toCalendar(String date) {
        Date d = toDate(date);
        if (d == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar;
    }

    /**
     * 按field增加amount后以原格式返回
     */
    private static String add(String date, int field, int amount) {
        Calendar calendar = toCalendar(date);
        if (calendar == null) {
            return null;
        }
        // Calendar.add clamps at month ends, so adding 1 MONTH to 2020-01-31 gives 2020-02-29.
        calendar.add(field, amount);
        // The pattern is read from the original input so the result keeps its format. When no
        // DateStyleEnum pattern reads the input, the result uses yyyy-MM-dd HH:mm:ss.
        String style = getDateStyle(date.trim());
        return toFormatTime(calendar.getTime(), style != null ? style : DateStyleEnum.YYYY_MM_DD_HH_MM_SS.getValue());
    }

    /**
     * 去掉时分秒
     */
    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Zeroing hour, minute, second and millisecond makes two instants on the same local day
        // compare equal.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Uses a new SimpleDateFormat in the default locale and time zone; a null date or a malformed
     * pattern throws.
     */
    public static String toFormatTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 日期字符串转为pattern格式，例：("2020-05-01 10:20:30", "MM月dd日")→"05月01日"
     */
    public static String getString(String date, String pattern) {
        // Accepts anything toDate reads, timestamps included.
        Date d = toDate(date);
        return d == null ? null : toFormatTime(d, pattern);
    }

    public static String getString(Date date, String pattern) {
        return toFormatTime(date, pattern);
    }

    /**
     * 按指定格式解析
     */
    public static Date getDate(String date, DateStyleEnum dateStyle) {
        // Unlike toDate, this does not trim, parses leniently and does not require the whole
        // string, so out-of-range fields roll over and a null dateStyle throws; it returns null
        // only when the start cannot be parsed.
        return new SimpleDateFormat(dateStyle.getValue()).parse(date, new ParsePosition(0));
    }

    /**
     * Returns the Calendar from toCalendar, or null when the string is not recognized.
     */
    public static Calendar calendarToStr(String date) {
        return toCalendar(date);
    }

    /**
     * 现在，yyyy-MM-dd HH:mm:ss
     */
    public static String getThis() {
        return getThis(DateStyleEnum.YYYY_MM_DD_HH_MM_SS.getValue());
    }

    /**
     * The pattern overloads getThis, getThisDate and getCurrentDate all format the current instant
     * the same way.
     */
    public static String getThis(String pattern) {
        return toFormatTime(new Date(), pattern);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getThisDate() {
        return getThisDate(DateStyleEnum.YYYY_MM_DD_DH.getValue());
    }

    public static String getThisDate(String pattern) {
        return toFormatTime(new Date(), pattern);
    }

    /**
     * 现在的时间，HH:mm:ss
     */
    public static String getThisTime() {
        return toFormatTime(new Date(), DateStyleEnum.HH_MM_SS.getValue());
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurrentDate() {
        // Delegates so both default forms share the YYYY_MM_DD_DH pattern.
        return getThisDate();
    }

    public static String getCurrentDate(String pattern) {
        return toFormatTime(new Date(), pattern);
    }

    /**
     * 时间戳（秒或毫秒）转字符串，pattern为null时为yyyy-MM-dd HH:mm:ss
     */
    public static String timeStampToStringDate(String timeStamp, String pattern) {
        // Non-digit text throws NumberFormatException and a null timeStamp throws
        // NullPointerException; this method never returns null for bad input.
        long time = Long.parseLong(timeStamp.trim());
        // Up to 10 digits are taken as seconds, so "1588300000" becomes 1588300000000 ms; longer
        // values are used as milliseconds.
        if (timeStamp.trim().length() <= 10) {
            time = time * 1000;
        }
        return toFormatTime(new Date(time), pattern == null ? DateStyleEnum.YYYY_MM_DD_HH_MM_SS.getValue() : pattern);
    }

    public static String addYear(String date, int amount) {
        return add(date, Calendar.YEAR, amount);
    }

    public static String addMonth(String date, int amount) {
        return add(date, Calendar.MONTH, amount);
    }

    public static String addDay(String date, int amount) {
        return add(date, Calendar.DAY_OF_MONTH, amount);
    }

    /**
     * amount天后（负数为之前）
     */
    public static String getAfterDayDate(String date, int amount) {
        // Same as addDay; a negative amount goes back in time.
        return add(date, Calendar.DAY_OF_MONTH, amount);
    }

    /**
     * 后一天
     */
    public static String getSpecifiedDayFuture(String date) {
        return add(date, Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * 合同截止日：subType为0时按月计（开始日加months个月减一天），否则按天计（每月30天）
     */
    public static String getEndTime(String startTime, int months, int subType) {
        String end;
        if (subType == 0) {
            // Calendar months, e.g. start "2020-01-15" with months 3 gives 2020-04-15, and the
            // final step makes it 2020-04-14.
            end = add(startTime, Calendar.MONTH, months);
        } else {
            // Thirty days per month, e.g. start "2020-01-15" with months 3 adds 90 days to
            // 2020-04-14, and the final step makes it 2020-04-13.
            end = add(startTime, Calendar.DAY_OF_MONTH, months * 30);
        }
        // An unreadable start makes end null, and add on null returns null. The pattern is
        // detected again from end, which already has the start's format.
        return add(end, Calendar.DAY_OF_MONTH, -1);
    }

    /**
     * 开始到截止（含截止日）相差的年、月、日，依次放在0、1、2位
     */
    public static List<Integer> getDiffDates(String begin, String end) {
        List<Integer> list = new ArrayList<>();
        Calendar start = toCalendar(begin);
        Calendar stop = toCalendar(end);
        // Either string being unreadable gives an empty list, so callers must check its size
        // before reading indexes 0 to 2.
        if (start == null || stop == null) {
            return list;
        }
        // Moving the end forward a day makes it inclusive: 2020-01-01 to 2020-12-31 becomes a span
        // up to 2021-01-01, which is 12 months and returns [1, 0, 0].
        stop.add(Calendar.DAY_OF_MONTH, 1);
        int months = (stop.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + stop.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        // If the end's day of month is earlier than the start's, the last month is incomplete and
        // is not counted. For 2020-01-15 to 2020-03-10 the end becomes 03-11, and months drops
        // from 2 to 1.
        if (stop.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        start.add(Calendar.MONTH, months);
        // The leftover days are counted from start advanced by the whole months. In the example,
        // 2020-02-15 to 2020-03-11 is 25 days in leap-year 2020, giving [0, 1, 25].
        int days = (int) Math.round((dayStart(stop.getTime()) - dayStart(start.getTime())) / (double) DAY);
        list.add(months / 12);
        list.add(months % 12);
        list.add(days);
        return list;
    }

    /**
     * 两个日期相差的天数（绝对值）
     */
    public static int getIntervalDays(String date1, String date2) {
        Date d1 = toDate(date1);
        Date d2 = toDate(date2);
        // An unreadable date gives 0, which cannot be told apart from a same-day pair.
        if (d1 == null || d2 == null) {
            return 0;
        }
        return getIntervalDays(d1, d2);
    }

    public static int getIntervalDays(Date date1, Date date2) {
        // Times of day are dropped first, so "2020-05-01 23:59" and "2020-05-02 00:01" are 1 day
        // apart. The order of the arguments does not matter.
        return (int) Math.abs(Math.round((dayStart(date1) - dayStart(date2)) / (double) DAY));
    }

    /**
     * 两个时间相差的毫秒数（绝对值）
     */
    public static long getIntervalMillis(String date1, String date2) {
        Date d1 = toDate(date1);
        Date d2 = toDate(date2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        // Full millisecond precision. An unreadable input also yields 0.
        return Math.abs(d1.getTime() - d2.getTime());
    }

    /**
     * 开始到截止相差的天数（截止减开始）
     */
    public static long daysOfTwo_2(String startTime, String endTime) {
        Date start = toDate(startTime);
        Date end = toDate(endTime);
        if (start == null || end == null) {
            return 0;
        }
        // Signed: start 2020-05-03 and end 2020-05-01 give -2.
        return Math.round((dayStart(end) - dayStart(start)) / (double) DAY);
    }

    /**
     * 两个日期间的整月数：较早日期加n个月减一天正好是较晚日期时返回n，否则返回0
     */
    public static int getMonth(Date date1, Date date2) {
        Calendar start = Calendar.getInstance();
        Calendar stop = Calendar.getInstance();
        // The earlier date becomes start whichever argument it is; equal dates give the same
        // instant to both. A null date throws.
        start.setTime(date1.before(date2) ? date1 : date2);
        stop.setTime(date1.before(date2) ? date2 : date1);
        // The later date is made inclusive the same way as in getDiffDates.
        stop.add(Calendar.DAY_OF_MONTH, 1);
        int months = (stop.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + stop.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        start.add(Calendar.MONTH, months);
        // Only an exact fit counts. 2020-01-15 to 2020-04-14 gives 3, because start plus 3 months
        // equals the shifted end 04-15; 2020-01-15 to 2020-04-20 gives 0.
        return dayStart(start.getTime()) == dayStart(stop.getTime()) ? months : 0;
    }

    public static int getYear(String date) {
        Calendar calendar = toCalendar(date);
        return calendar == null ? 0 : calendar.get(Calendar.YEAR);
    }

    /**
     * 月份（1-12）
     */
    public static int getMonth(String date) {
        Calendar calendar = toCalendar(date);
        // Calendar.MONTH is zero-based, so 1 is added.
        return calendar == null ? 0 : calendar.get(Calendar.MONTH) + 1;
    }

    public static int getHour(String date) {
        Calendar calendar = toCalendar(date);
        // HOUR_OF_DAY is the 24-hour value (0-23). Unreadable input gives 0, the same as midnight.
        return calendar == null ? 0 : calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(String date) {
        Calendar calendar = toCalendar(date);
        return calendar == null ? 0 : calendar.get(Calendar.MINUTE);
    }

    /**
     * 时分，HH:mm
     */
    public static String getTime(String date) {
        // Returns null when the string is unreadable.
        return getString(date, DateStyleEnum.HH_MM.getValue());
    }

    /**
     * date1是否晚于date2
     */
    public static boolean timeCompare(String date1, String date2) {
        Date d1 = toDate(date1);
        Date d2 = toDate(date2);
        // Equal instants give false, and so does any unreadable input.
        return d1 != null && d2 != null && d1.after(d2);
    }

    /**
     * 截止时间是否不晚于开始时间（是则时间不合法）
     */
    public static boolean timeCompare2(String startTime, String endTime) {
        Date start = toDate(startTime);
        Date end = toDate(endTime);
        // Equal times give true. If either string is unreadable the result is false.
        return start != null && end != null && !end.after(start);
    }

    /**
     * 开始时间是否早于截止时间
     */
    public static boolean isEndTime(String startTime, String endTime) {
        Date start = toDate(startTime);
        Date end = toDate(endTime);
        // Strictly earlier; equal or unreadable input gives false.
        return start != null && end != null && start.before(end);
    }

    /**
     * 是否为今天
     */
    public static boolean isToday(String date) {
        Date d = toDate(date);
        // Compares local calendar days against the device clock, so any time on today's date
        // matches.
        return d != null && dayStart(d) == dayStart(new Date());
    }

    /**
     * Same result as isToday.
     */
    public static boolean IsToday(String date) {
        return isToday(date);
    }

    /**
     * 日期是星期几
     */
    public static Week getWeek(String date) {
        Calendar calendar = toCalendar(date);
        // DAY_OF_WEEK 1 (Sunday) to 7 maps to indexes 0 to 6 of Week. Unreadable input gives null.
        return calendar == null ? null : Week.values()[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 今天星期几，isChinese为true时为"星期一"，否则为"周一"
     */
    public static String getWeek(boolean isChinese) {
        // Reads the current day of week in the default time zone.
        Week week = Week.values()[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
        return isChinese ? week.getChineseName() : week.getShortName();
    }
}
