/*
 * Static helpers that convert between Date and fixed-pattern strings and turn a past time into a
 * Chinese relative label. They also check whether the current clock time lies inside an HH:mm
 * window and convert between second counts and h:m:s text. Four shared SimpleDateFormat instances
 * back most methods, while getStringToDate and getDateNext build their own formatter per call.
 * Parse failures are printed and then turned into null, an empty string, false or the current
 * time, depending on the method.
 */
package com.elnenia.kxqd.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {

    /**
     * Thresholds in seconds for the relative-time ladder. A month counts as 30 days and a year as
     * 360 days (12 × 30), not 365.
     */
    private static final int seconds_of_1minute = 60;
    private static final int seconds_of_30minutes = 30 * 60;
    private static final int seconds_of_1hour = 60 * 60;
    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_15days = seconds_of_1day * 15;
    private static final int seconds_of_30days = seconds_of_1day * 30;
    private static final int seconds_of_6months = seconds_of_30days * 6;
    private static final int seconds_of_1year = seconds_of_30days * 12;

    /**
     * 默认转化器
     */
    public static SimpleDateFormat sdf_yMdHms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat sdf_yMd = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat sdf_HMS = new SimpleDateFormat("HH:mm:ss");
    public static SimpleDateFormat sdf_HM = new SimpleDateFormat("HH:mm");

    /**
     * String Convert to Date: 时间
     */
    public static Date stringConvert2Date(String date) {
        // Returns null when the text does not match yyyy-MM-dd HH:mm:ss, so callers must check the
        // result before use.
        Date dt = null;
        try {
            dt = sdf_yMdHms.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt;
    }

    /**
     * String Convert to Date: 仅日期
     */
    public static Date stringConvert2DateYMH(String date) {
        Date dt = null;
        try {
            // The parsed result is midnight of that day in the default time zone. It is null when
            // the text does not match yyyy-MM-dd.
            dt = sdf_yMd.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt;
    }

    /**
     * Date Convert to String: 时间
     *
     * @return 时间 yyyy-MM-dd HH:mm:ss
     */
    public static String dateConvert2String(Date date) {
        // A null date yields an empty string instead of throwing.
        return (date != null) ? sdf_yMdHms.format(date) : "";
    }

    /**
     * Date Convert to String: 仅日期
     *
     * @return 时间 yyyy-MM-dd
     */
    public static String dateConvert2StringYMH(Date date) {
        return (date != null) ? sdf_yMd.format(date) : "";
    }

    /**
     * 直接获取现在时间，返回"yyyy-MM-dd HH:mm:ss"格式字符串
     *
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getStringDate() {
        Date currentTime = new Date();
        return sdf_yMdHms.format(currentTime);
    }

    /**
     * 直接获取现在时间，返回"yyyy-MM-dd"格式字符串
     *
     * @return yyyy-MM-dd
     */
    public static String getStringDateShort() {
        Date currentTime = new Date();
        return sdf_yMd.format(currentTime);
    }

    /**
     * 直接获取现在时间，返回"HH:mm:ss"格式字符串
     *
     * @return HH:mm:ss
     */
    public static String getTimeShort() {
        Date currentTime = new Date();
        return sdf_HMS.format(currentTime);
    }

    public static String getTimeRange(String olddate) {
        String res = "";
        Date nowdate = new Date(System.currentTimeMillis());
        //设置时间的起始和结束时间
        String end = sdf_yMdHms.format(nowdate);
        Date begin = nowdate;
        Date oldd = null;
        try {
            // Formatting now and parsing it back truncates the current time to whole seconds,
            // matching the precision of olddate.
            begin = sdf_yMdHms.parse(end);
            oldd = sdf_yMdHms.parse(olddate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // oldd stays null when olddate does not parse, which gives an empty label.
        if (oldd == null) {
            return res;
        }
        // Example: olddate 2 h 10 min ago gives diffSec 7800. That is at least one hour but under
        // a day, so the label is 7800/3600 = 2 followed by 小时前. The fixed labels cover bands: 半小时前
        // for 30–59 minutes, 半个月前 for 15–29 days and 半年前 for 180–359 days. A future olddate gives
        // a negative diffSec and therefore 刚刚.
        int diffSec = (int) ((begin.getTime() - oldd.getTime()) / 1000);
        if (diffSec < seconds_of_1minute) {
            res = "刚刚";
        } else if (diffSec < seconds_of_30minutes) {
            res = (diffSec / seconds_of_1minute) + "分钟前";
        } else if (diffSec < seconds_of_1hour) {
            res = "半小时前";
        } else if (diffSec < seconds_of_1day) {
            res = (diffSec / seconds_of_1hour) + "小时前";
        } else if (diffSec < seconds_of_15days) {
            res = (diffSec / seconds_of_1day) + "天前";
        } else if (diffSec < seconds_of_30days) {
            res = "半个月前";
        } else if (diffSec < seconds_of_6months) {
            res = (diffSec / seconds_of_30days) + "月前";
        } else if (diffSec < seconds_of_1year) {
            res = "半年前";
        } else if (diffSec >= seconds_of_1year) {
            res = (diffSec / seconds_of_1year) + "年前";
        }
        return res;
    }

    /**
     * 获取 Date 的相对时间
     *
     * @param time 时间
     */
    public static String getTimeRange(Date time) {
        String res = "";
        Date nowdate = new Date(System.currentTimeMillis());
        //设置时间的起始和结束时间
        String end = sdf_yMdHms.format(nowdate);
        Date begin = nowdate;
        try {
            begin = sdf_yMdHms.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Same ladder as the String overload. Here time is dereferenced directly, so it must not
        // be null.
        int diffSec = (int) ((begin.getTime() - time.getTime()) / 1000);
        if (diffSec < seconds_of_1minute) {
            res = "刚刚";
        } else if (diffSec < seconds_of_30minutes) {
            res = (diffSec / seconds_of_1minute) + "分钟前";
        } else if (diffSec < seconds_of_1hour) {
            res = "半小时前";
        } else if (diffSec < seconds_of_1day) {
            res = (diffSec / seconds_of_1hour) + "小时前";
        } else if (diffSec < seconds_of_15days) {
            res = (diffSec / seconds_of_1day) + "天前";
        } else if (diffSec < seconds_of_30days) {
            res = "半个月前";
        } else if (diffSec < seconds_of_6months) {
            res = (diffSec / seconds_of_30days) + "月前";
        } else if (diffSec < seconds_of_1year) {
            res = "半年前";
        } else if (diffSec >= seconds_of_1year) {
            res = (diffSec / seconds_of_1year) + "年前";
        }
        return res;
    }

    /**
     * 判断当前时间大于某两个时间之间
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return true 时间包含当前时间 false 时间段不包含当前时间
     */
    public static boolean isBelong(String startTime, String endTime) {
        try {
            // Now is reformatted to HH:mm and reparsed so that it carries the same epoch date as
            // the parsed start and end. The test then compares only the clock time, to the minute.
            Date now = sdf_HM.parse(sdf_HM.format(new Date()));
            Date beginTime = sdf_HM.parse(startTime);
            Date endTime1 = sdf_HM.parse(endTime);

            Calendar date = Calendar.getInstance();
            date.setTime(now);

            Calendar begin = Calendar.getInstance();
            begin.setTime(beginTime);

            Calendar end = Calendar.getInstance();
            end.setTime(endTime1);

            // Both ends are exclusive: with start 09:00 and end 18:00, a current time of 09:00
            // gives false and 09:01 gives true. When start is later than end, as for a window
            // across midnight, no time can match.
            if (date.after(begin) && date.before(end)) {
                //当前日期在starTime和endTime之间
                return true;
            } else {
                //当前日期不在starTime和endTime之间
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    //秒转 00:00:00
    public static String FormatMiss(int time) {

        // Example: 3725 seconds gives hour 1, minute (3725 % 3600) / 60 = 2 and second 5, so the
        // result is 01:02:05. Hours above 99 keep all their digits.
        String hour = (time / 3600) > 9 ? (time / 3600) + "" : "0" + (time / 3600);
        String minute = (time % 3600) / 60 > 9 ? ((time % 3600) / 60) + "" : "" + "0" + ((time % 3600) / 60);
        String second = (time % 3600) % 60 > 9 ? ((time % 3600) % 60) + "" : "" + "0" + ((time % 3600) % 60);
        return hour + ":" + minute + ":" + second;
    }

    /**
     * 时分秒转秒
     * @param strTime
     * @return
     */
    public static int convertStrTimeToLong(String strTime) {
        // The input uses hyphens as separators, so 01-02-03 gives 3600 + 120 + 3 = 3723. Fewer
        // than three parts, or a part that is not numeric, throws an exception that is not caught
        // here.
        String[] timeStrings =strTime.split("-"); // 将字符串用-分割转成数组
        int time = Integer.parseInt(timeStrings[0]) * 60 * 60 +//获取小时 ，并转成秒
                Integer.parseInt(timeStrings[1]) * 60 +//获取分钟 ，并转成秒
                Integer.parseInt(timeStrings[2]);//获取秒数
        return time;
    }

    /**
     * string convert long
     *
     * @param dateString 2008-08-09 23:03:00
     * @param pattern    yyyy-MM-dd HH:mm:ss, yyyy-MM-dd, ...
     * @return
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // date starts as now, so unparsable text returns the current time in milliseconds instead
        // of failing.
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 获取当前日期的下一个日期
     *
     * @return yyyy-MM-dd
     */
    public static String getDateNext() {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//可以方便地修改日期格式
        String hehe = dateFormat.format(now);
        Calendar c = Calendar.getInstance();
        try {
            // Today is formatted and reparsed so that the calendar starts at midnight. Adding one
            // DAY_OF_YEAR then rolls the month and year as needed, so the last day of a year gives
            // January 1 of the next.
            c.setTime(dateFormat.parse(hehe));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DAY_OF_YEAR, 1);//+整数往后推,-负数往前移动 天数
        String tomorrow = dateFormat.format(c.getTime());
        return tomorrow;
    }
}
