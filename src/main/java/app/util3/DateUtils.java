/*
 * Date and time helpers built on Calendar and SimpleDateFormat: converting between strings,
 * millisecond timestamps and Date objects, month and year arithmetic relative to now, and
 * elapsed-time text. Most parsing methods swallow ParseException and signal failure with null, 0,
 * false or an empty string; isToday and normalizeDate declare the exception instead. Each method
 * that uses the static dateFormat or calendar field assigns a fresh instance before reading it,
 * while getLocalDateFormat keeps one yyyy-MM-dd formatter per thread for isToday.
 */
package app.util3;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static SimpleDateFormat dateFormat;
    //时间分割相关pattern
    private static final long ONE_MINUTE_MILLIS = 60 * 1000L;
    private static final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
    private static final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;
    /**
     * Fixed 31-day month, so ONE_YEAR_MILLIS is 12 × 31 = 372 days; formatElapsed divides by these
     * rather than by real calendar lengths.
     */
    private static final long ONE_MONTH_MILLIS = 31 * ONE_DAY_MILLIS;
    private static final long ONE_YEAR_MILLIS = 12 * ONE_MONTH_MILLIS;
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    //常用时间格式，提供参考
    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static String MONTH_DAY_TIME_PATTERN = "MM月dd日 HH:mm";// 某月某日的某时
    public static String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    public static String YEAR_MONTH_PATTERN = "yyyy-MM";// 某年的某月
    public static String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";// 某年某月某日
    public static String MONTH_DAY_HOUR_MINUTE_PATTERN = "MM/dd HH:mm"; // 某月某天的某时的某分
    public static String COMPACT_DATE_PATTERN = "yyyyMMdd";
    public static String COMPACT_HOUR_PATTERN = "yyyyMMddHH";
    public static String COMPACT_MINUTE_PATTERN = "yyyyMMddHHmm";
    public static String DATE_PATTERN = "yyyy-MM-dd";
    public static String DAY_PATTERN = "dd";
    public static String MONTH_PATTERN = "MM";
    public static String YEAR_PATTERN = "yyyy";
    public static String SLASH_DATE_PATTERN = "yyyy/MM/dd";
    public static String SLASH_MONTH_DAY_PATTERN = "MM/dd";
    public static String CHINESE_MONTH_DAY_PATTERN = "MM月dd日";
    public static String DOT_YEAR_MONTH_PATTERN = "yyyy.MM";
    public static String TIME_PATTERN = "HH:mm";
    public static String TIME_SECOND_PATTERN = "HH:mm:ss";
    public static String SLASH_DATE_TIME_PATTERN = "yyyy/MM/dd HH:mm:ss";
    public static String MINUTE_SECOND_PATTERN = "mm:ss";
    /**
     * Scratch Calendar, assigned fresh from Calendar.getInstance() by each of the previous/next
     * month and year helpers.
     */
    public static Calendar calendar;

    /**
     * 获取当月天数
     */
    public static int getDaysInCurrentMonth() {
        // 当前月份
        Calendar calendar = Calendar.getInstance();
        // 当前月份天数
        return calendar.getActualMaximum(calendar.DAY_OF_MONTH);
    }

    /**
     * 获取某年某月最后一天的日期
     */
    public static String formatLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 before changing year and month keeps a current day such as 31 from
        // rolling a shorter target month into the next one, which would make getActualMaximum read
        // the wrong month; month is 1-based, so (year, 2) in a leap year yields day 29 formatted
        // as yyyy-MM-dd.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)); // 最后一天

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 获取某年某月的天数
     */
    public static int getDaysInMonth(int year, int month) {
        // 当前月份
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1); // 月份是从0开始的
        calendar.set(Calendar.DAY_OF_MONTH, 1); // 设置为某月第一天
        // roll wraps day 1 back to the last day within the same month instead of moving into the
        // previous month, so month 4 gives 30 and month 2 of a leap year gives 29.
        calendar.roll(Calendar.DAY_OF_MONTH, -1); // 设置为某月最后一天
        return calendar.get(Calendar.DAY_OF_MONTH); // 某月最后一天对应的日期    ，如：28
    }

    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    public static int getCurrentDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so this returns 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }


    /**
     * 获取当前年月
     */
    public static String getCurrentYearMonth() {
        // Zero-pads the month, so month 3 gives "03" and the result reads year-MM; getCurrentMonth
        // is called up to twice, reading the clock each time.
        String month = (getCurrentMonth() < 10 ? "0" + getCurrentMonth() : getCurrentMonth() + "");
        String date = (getCurrentYear() + "-" + month);
        return date;
    }

    /**
     * 补0
     */
    public static String twoDigits(int time) {

        // Values up to 9 get a leading zero, e.g. 5 becomes "05" and 12 stays "12"; the branches
        // mix an int and a String, so both go through String.valueOf.
        return String.valueOf(time > 9 ? time : "0" + time);
    }

    /**
     * 两个日期是否相同
     */
    public static boolean isSameDate(String sourceDateString, String targetDateString, String pattern) {
        // Both strings are parsed with the same pattern and compared as instants, so only fields
        // the pattern covers matter; parse(String) may stop before the end of the text, so with
        // yyyy-MM-dd two strings on the same day with different trailing times compare equal. Any
        // parse failure logs and returns false.
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        try {
            Date sourceDate = sf.parse(sourceDateString);
            Date targetDate = sf.parse(targetDateString);
            if (sourceDate.compareTo(targetDate) == 0) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断传入的日期是否是今天
     *
     * @param day 日期
     * @return 今天返回true , 明天返回false
     */

    public static boolean isToday(String day) throws ParseException {
        // Compares year and day-of-year of the parsed date with the current time in the default
        // time zone; the text goes through this thread's yyyy-MM-dd formatter, and unparseable
        // text throws ParseException to the caller.
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(getLocalDateFormat().parse(day));

        return cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR)) && cal.get(Calendar.DAY_OF_YEAR) - (pre.get(Calendar.DAY_OF_YEAR)) == 0;

    }

    public static Date normalizeDate(long time, String pattern) throws ParseException {
        // Formatting then reparsing drops every field the pattern omits; e.g. with yyyy-MM-dd any
        // time of day becomes local midnight of that day.
        return parseDate(formatDate(new Date(time), pattern), pattern);
    }

    public static Date parseLocaleDate(String source, String pattern) {
        // Uses Locale.CHINA for text fields and returns null instead of throwing when the text
        // does not parse.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return formatter.parse(source);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date addMonths(Date source, int monthCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(source);
        // Calendar.add clamps the day to the target month's length, so day 31 plus one month into
        // a 30-day month lands on day 30.
        calendar.add(Calendar.MONTH, monthCount);
        return calendar.getTime();
    }

    public static String addYearsToString(String sSrcTime, String pattern, int year) {
        // Parses and formats with the same pattern; if parseDate returns null for unparseable
        // text, Calendar.setTime throws NullPointerException.
        Date date = parseDate(sSrcTime, pattern);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.YEAR, year);
        return formatDate(c.getTime(), pattern);
    }

    public static Date addYears(Date source, int yearCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(source);
        // As with addMonths, a leap day shifted into a non-leap year is clamped to day 28.
        calendar.add(Calendar.YEAR, yearCount);
        return calendar.getTime();
    }

    private static long parseTimeMillis(String source, String pattern) {
        // 0 is both the failure result and the epoch instant; the Throwable catch turns any error
        // during parsing into 0.
        long time = 0;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date date = formatter.parse(source);
            time = date.getTime();
        } catch (Throwable e) {
            // ignore
        }
        return time;
    }

    public static long parseMillisWithPrecision(String source, boolean isPrecise) {
        // isPrecise selects yyyy-MM-dd HH:mm, otherwise yyyy-MM-dd, both parsed with Locale.CHINA
        // through parseTimeMillis.
        String pattern = getPattern(isPrecise);
        return parseTimeMillis(source, pattern);
    }

    public static long parseMillis(String source, String pattern) {
        // Default locale, unlike parseTimeMillis; returns 0 when the text does not parse.
        dateFormat = new SimpleDateFormat(pattern);
        long time = 0;
        try {
            Date date = dateFormat.parse(source);
            time = date.getTime();
        } catch (ParseException ignored) {
        }
        return time;
    }

    public static Date parseDate(String source, String pattern) {
        // Returns null on unparseable text, and callers such as addYearsToString receive that
        // null.
        dateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = dateFormat.parse(source);
        } catch (ParseException ignored) {
        }
        return date;
    }

    public static String formatToDate(String source) {
        // Null, empty or unparseable input gives "". Otherwise the text is re-emitted in yyyy-MM-dd form.
        if (!TextUtils.isEmpty(source)) {
            dateFormat = new SimpleDateFormat(DATE_PATTERN);
            Date date = null;
            try {
                date = dateFormat.parse(source);
            } catch (ParseException ignored) {
            }
            return date == null ? "" : dateFormat.format(date);
        } else {
            return "";
        }
    }

    /**
     * Parses and re-formats with one pattern, normalising the text: with yyyy-MM-dd a single-digit
     * month or day gains its leading zero, and the lenient parser rolls an out-of-range value such
     * as month 13 into the next year. Empty or unparseable text gives "".
     */
    public static String reformatDate(String source, String pattern) {
        if (!TextUtils.isEmpty(source)) {
            dateFormat = new SimpleDateFormat(pattern);
            Date date = null;
            try {
                date = dateFormat.parse(source);
            } catch (ParseException ignored) {
            }
            return date == null ? "" : dateFormat.format(date);
        } else {
            return "";
        }
    }

    /**
     * Splits milliseconds into whole minutes and the remainder rounded to seconds, padding each
     * below 10: 125400 ms gives minutes 2 and remainder 5400 → 5 s, so "02:05"; minutes are not
     * capped at 59.
     */
    public static String formatDuration(long duration) {
        long minutes = duration / (1000 * 60);
        float seconds = duration % (1000 * 60);
        long _duration = Math.round(seconds / 1000);
        String format = "";
        format += minutes < 10 ? "" + "0" : "";
        format += minutes + ":";
        format = _duration < 10 ? format + "0" : format;
        format += _duration;
        return format;
    }

    public static String formatTime(long timeMillis, String pattern) {
        // Uses the default locale and time zone.
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Shifts Calendar's Sunday-first numbering (Sunday 1 to Saturday 7) to a Monday-first index:
     * Monday 2 → 0, Saturday 7 → 5, Sunday 1 → 8 → 6.
     */
    public static int getWeekdayIndex() {
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            dayOfWeek = 8;
        }
        //Sunday = 7 Monday = 1 Tuesday = 2  Wednesday = 3 Thursday = 4  Friday = 5 Saturday = 6 Sunday = 7
        int weekdayIndex = dayOfWeek - 1;
        return weekdayIndex - 1;
    }

    public static boolean containsText(String stringContent, String textToSearch) {
        // Throws NullPointerException if stringContent is null; an empty textToSearch always
        // matches.
        if (stringContent.contains(textToSearch)) return true;
        else return false;
    }

    private static String getPattern(boolean isPrecise) {
        String pattern = DATE_PATTERN;
        if (isPrecise) {
            pattern = MINUTE_PATTERN;
        }
        return pattern;
    }

    public static boolean isMoreThanOneDay(long millis) {
        // Strictly greater: exactly 86,400,000 ms returns false.
        return millis > ONE_DAY_MILLIS;
    }

    /**
     * Input must match yyyy-MM-dd HH:mm at least through the minutes; text holding only a date
     * fails to parse and yields "", otherwise the result is yyyy-MM.
     */
    public static String getYearMonth(String dateString) {
        String yearMonth = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(MINUTE_PATTERN);

            SimpleDateFormat outputFormat = new SimpleDateFormat(YEAR_MONTH_PATTERN);

            Date date = inputFormat.parse(dateString);
            yearMonth = outputFormat.format(date);
        } catch (ParseException e) {
        }

        return yearMonth;
    }

    /**
     * 当前时间（HH:mm）是否晚于给定时间
     */
    public static boolean isAfterTime(String timeStr) {
        boolean flag = false;
        //设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        //获取当前时间
        String now = sdf.format(new Date());
        Date startDate = null;
        try {
            // Both sides are parsed from HH:mm text, so they share the same base day and only the
            // time of day is compared; a current minute equal to timeStr returns false, as does
            // unparseable timeStr.
            startDate = sdf.parse(now);
            Date nowTime = sdf.parse(timeStr);
            if (startDate.after(nowTime)) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 获取系统当前时间
     */
    public static String formatNow(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(new Date());
    }

    /**
     * 获取上个月的月份
     */
    public static String getPreviousMonth() {
        // Returns the unpadded month number 1 to 12 of one month ago; in January this is "12".
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);

        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 获取若干月前的月份
     */
    public static String getMonthBefore(int count) {
        // Steps back count + 1 months, so count 0 matches getPreviousMonth and count 2 in May
        // gives "2".
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -(count + 1));

        return String.valueOf((calendar.get(Calendar.MONTH) + 1));
    }

    public static String getPreviousYearMonth() {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);

        // Joins year and unpadded month with no separator, so the month part is one digit for
        // January to September and two for October to December; a previous month of 3 ends in "3",
        // of 11 in "11".
        return String.valueOf(calendar.get(Calendar.YEAR)) + String.valueOf((calendar.get(Calendar.MONTH) + 1));
    }


    /**
     * 获取上个月所在的年份
     */
    public static String getPreviousYear() {
        // Year of the previous month, which in January is the prior calendar year; pairs with
        // getPreviousMonth.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);

        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * 获取若干月前所在的年份
     */
    public static String getYearBefore(int count) {
        // Same count + 1 offset as getMonthBefore, giving the year that goes with its month.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -(count + 1));

        return String.valueOf((calendar.get(Calendar.YEAR)));
    }

    /**
     * 获取下个月的月份
     */
    public static String getNextMonth() {
        // In December this rolls over to "1".
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 获取若干月后的月份
     */
    public static String getMonthAfter(int count) {
        // Moves forward count + 1 months, so count 0 matches getNextMonth and count 1 in November
        // gives "1" of the next year.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, (count + 1));

        return String.valueOf((calendar.get(Calendar.MONTH) + 1));
    }

    /**
     * 获取下个月所在的年份
     */
    public static String getNextYear() {
        // Year of the next month; in December it is the following year.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);

        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * 获取若干月后所在的年份
     */
    public static String getYearAfter(int count) {
        // Pairs with getMonthAfter through the same count + 1 offset.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, (count + 1));

        return String.valueOf((calendar.get(Calendar.YEAR)));
    }

    /**
     * Builds yyyyMMdd by hand from one Calendar snapshot, zero-padding month and day.
     */
    public static String getCurrentDateCompact() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，所以要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String strMonth = (month < 10 ? "0" + month : month + "");
        String strDay = (day < 10 ? "0" + day : day + "");

        String date = year + strMonth + strDay;
        return date;
    }

    public static String formatDate(int year, int month, int day) {
        // month is taken 1-based as passed; month 3 and day 7 append "0307" to the year, with no
        // separators.
        String date = year + (month < 10 ? "0" + month : month + "") + (day < 10 ? "0" + day : day + "");
        return date;
    }

    public static long getCurrentUnixSeconds() {
        // 获取当前系统时间的时间戳，精确到毫秒
        long currentMillis = System.currentTimeMillis();
        // 转换为以秒为单位的时间戳
        return currentMillis / 1000;
    }

    public static String formatDate(Date date, String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * Midnight at the start of that day in the default time zone; 0 on unparseable text, which is
     * also the epoch.
     */
    public static long parseDayMillis(String date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date _date = format.parse(date);
            return _date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

    }

    public static long toUnixSeconds(Date date) {
        // Integer division drops the millisecond part, e.g. 1,500 ms gives 1.
        Timestamp timestamp = new Timestamp(date.getTime());
        // 转换为以秒为单位的时间戳
        return timestamp.getTime() / 1000;
    }

    /**
     * Mutates the caller's Calendar; the lenient set carries day 32 into the next month, so the
     * last day of a month moves to day 1 of the following one, returned as yyyyMMdd through
     * formatDate(int, int, int).
     */
    private static String nextDay(Calendar c) {

        c.set(Calendar.DATE, c.get(Calendar.DATE) + 1);

        return formatDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DATE));
    }

    /**
     * Also mutates c; day 0 resolves to the previous month's last day.
     */
    private static String previousDay(Calendar c) {

        c.set(Calendar.DATE, c.get(Calendar.DATE) - 1);

        return formatDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DATE));
    }

    /**
     * Picks the largest unit the value strictly exceeds and truncates, using the fixed 31-day
     * month: 40 days gives "1个月", 400 days gives "1年", and one day or less yields "".
     */
    public static String formatElapsed(long elapded) {
        if (elapded > ONE_YEAR_MILLIS) return (elapded / ONE_YEAR_MILLIS) + "年";
        if (elapded > ONE_MONTH_MILLIS) return (elapded / ONE_MONTH_MILLIS) + "个月";
        if (elapded > ONE_DAY_MILLIS) return (elapded / ONE_DAY_MILLIS) + "天";

        return "";
    }

    private static final ThreadLocal<SimpleDateFormat> dateFormatThreadLocal = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    private static ThreadLocal<SimpleDateFormat> threadLocalFormat = new ThreadLocal<>();

    /**
     * Lazily gives each thread its own yyyy-MM-dd formatter with Locale.CHINA, so threads calling
     * it never receive the same SimpleDateFormat instance.
     */
    public static SimpleDateFormat getLocalDateFormat() {
        if (threadLocalFormat.get() == null) {
            threadLocalFormat.set(new SimpleDateFormat(DATE_PATTERN, Locale.CHINA));
        }
        return threadLocalFormat.get();
    }

}
