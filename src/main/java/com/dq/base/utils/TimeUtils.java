package com.dq.base.utils;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * @Description: 时间功能类
 */
public class TimeUtils {

    /**
     * 日期格式化
     */
    public @interface DateFormat {

        /**
         * 时分秒
         */
        String DF_HOUR_MINUTE_SECOND = "HH:mm:ss";

        /**
         * 标准日期时间格式
         */
        String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

        /**
         * 分秒
         */
        String DF_MINUTE_SECOND = "mm:ss";

        /**
         * 年月日格式
         */
        String DF_YEAR_MONTH_DAY = "yyyy-MM-dd";

        /**
         * 年月(6)
         */
        String DF_YEAR_MONTH = "yyyyMM";

        /**
         * 年份(4)
         */
        String DF_YEAR = "yyyy";

    }

    /***
     * 日期格式化
     *
     * @param milliSecond
     *            毫秒
     * @param format
     *            时间格式--------如{@link DateFormat#DF_HOUR_MINUTE_SECOND}
     */
    public static String dateFormat(long milliSecond, @DateFormat String format) {
        DateTime dateTime = new DateTime(milliSecond);
        return dateTime.toString(format);
    }

    /***
     * 上个月第一天的时间格式化
     *
     * @return @DateFormat DATE_FORMAT
     */
    public static String dateFormatLastMonth() {
        return DateTime.now(). minusMonths( 1 ). withDayOfMonth( 1 ). toString( TimeUtils
                .DateFormat. DATE_FORMAT );
    }

    /***
     * 时间格式化
     *
     * @return @DateFormat DATE_FORMAT
     */
    public static String dateFormat() {
        return DateTime.now(). toString( TimeUtils.DateFormat. DATE_FORMAT );
    }

    /***
     * 时间格式化
     *
     * @return @DateFormat DF_YEAR_MONTH
     */
    public static int yearMonth2Int() {
        return Integer.parseInt(DateTime.now(). toString( TimeUtils.DateFormat. DF_YEAR_MONTH ));
    }

    /***
     * 指定月份的整形时间转化
     *
     * @param month 月份
     * @return @DateFormat DF_YEAR_MONTH
     */
    public static int yearMonth2IntWithMonth(String month) {
        return Integer.parseInt(DateTime.now(). toString( DateFormat. DF_YEAR )
                + month);
    }

    /***
     * 指定日期格式化
     *
     * @param date
     *            指定时间
     * @param format
     *            时间格式--------如{@link DateFormat#DF_HOUR_MINUTE_SECOND}
     */
    public static String dateFormat(Date date, @DateFormat String format) {
        DateTime dateTime = new DateTime(date);
        return dateTime.toString(format);
    }

}
