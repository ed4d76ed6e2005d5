/*
 * Static time helpers built on per-call SimpleDateFormat and Calendar instances. They cover
 * chat-style short timestamps, second counts shown as clock text, day differences and Chinese
 * relative labels. They also give dates N days from today, countdowns toward a day boundary, and
 * conversions between epoch values and yyyy-MM-dd HH:mm:ss text. Methods that involve now read the
 * device clock and default time zone on each call. AliLogUtil uses getCurrentTime_Today for its
 * click timestamps.
 */
package com.elnenia.kxqd.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getShortTime(long time) {
        // 获取当前的日历
        Calendar nowDate = Calendar.getInstance();
        // 获取传入时间的日历
        Calendar inputDate = Calendar.getInstance();
        // 使用给 long 参数赋值
        inputDate.setTimeInMillis(time);

        // 获取格式
        String pattern;
        // An input counts as today when year, month and day-of-month all match. Pattern letter a
        // adds the am/pm marker under Locale.CHINA, so today gives something like 上午9:05. Month
        // and day are prefixed for other days this year, and the year as well for any other year.
        if ((nowDate.get(Calendar.YEAR) == inputDate.get(Calendar.YEAR)) && (nowDate
                .get(Calendar.MONTH) == inputDate
                .get(Calendar.MONTH)) && (nowDate.get(Calendar.DAY_OF_MONTH) == inputDate
                .get(Calendar.DAY_OF_MONTH))) {
            // 时间是今天
            pattern = "ah:mm";
        } else if (nowDate.get(Calendar.YEAR) == inputDate.get(Calendar.YEAR)) {
            // 是今年但不是今天
            pattern = "MM月dd日 ah:mm";
        } else {
            // 不是今年
            pattern = "yyyy年MM月dd日 ah:mm";
        }

        // 返回格式化后的日期
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 秒数转换时间 小于0返回
     *
     * @param secondtime
     * @return
     */
    public static String secondToTime(long secondtime) {
        // A negative input yields an empty string. The hour part appears only when at least one
        // full hour is present, so 3725 gives 01:02:05 and 125 gives 02:05.
        if (secondtime < 0) {
            return "";
        }

        long hour;
        long minute;
        long second;
        hour = secondtime / 3600L; // 转换小时取整
        minute = (secondtime % 3600L) / 60; // 除去整小时剩下秒整分钟
        second = (secondtime % 3600L) % 60; // 获得整分钟剩下的秒

        StringBuilder builder = new StringBuilder();

        if (hour > 0L) {
            if (hour < 10L) {
                builder.append("0");
            }
            builder.append(hour);
            builder.append(":");
        }

        if (minute < 10L) {
            builder.append("0");
        }
        builder.append(minute);
        builder.append(":");

        if (second < 10L) {
            builder.append("0");
        }
        builder.append(second);

        return builder.toString();
    }

    /**
     * 传入日期，返回日期格式，公式为 起始日期和结束日期  结束日期-起始日期 毫秒数 ÷ 86400000 = 天数
     * 当天返回1，否则返回对应整数值
     *
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param dateFormat 时间格式(YMd) yyyy-MM-dd , yyyy-MM-dd HH:mm:ss(Hms)
     */
    public static long dateDiff(String startTime, String endTime, String dateFormat) {
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        long diff;
        try {
            // Whole days come from integer division of the millisecond gap. A same-day pair gives
            // diff 0 and is reported as 1; an end three days after the start gives 3. A gap that
            // is negative by less than a day also truncates to 0 and returns 1. A larger negative
            // gap, or unparsable input, returns 0.
            diff = (df.parse(endTime).getTime() - df.parse(startTime).getTime()) / (1000 * 60 * 60 * 24);
            if (diff >= 1) {
                return diff;
            } else {
                if (diff == 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static String getDateByString(String timeStamp) {
        if (timeStamp == null) {
            return null;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = df.parse(timeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return null;
        }
        String dataStr = "";
        Calendar c = Calendar.getInstance();
        // Returns null for null or unparsable input. Otherwise dur picks the largest unit it
        // strictly exceeds: exactly 3600 s gives 60分前, and exactly 60 s gives 60秒前. A year here is
        // 365 days, and one second or less, including future times, gives 1秒前.
        long dur = (c.getTimeInMillis() - date.getTime()) / 1000; // dur 单位是秒
        if (dur > 60 * 60 * 24 * 365L) {
            dataStr = (int) (dur / (60 * 60 * 24 * 365L)) + "年前";
        } else if (dur > 60 * 60 * 24L) {
            dataStr = (int) (dur / (60 * 60 * 24)) + "天前";
        } else if (dur > 60 * 60L) {
            dataStr = (int) (dur / (60 * 60)) + "小时前";
        } else if (dur > 60L) {
            dataStr = (int) (dur / (60)) + "分前";
        } else if (dur > 1L) {
            dataStr = dur + "秒前";
        } else {
            dataStr = "1秒前";
        }
        return dataStr;
    }

    /**
     * 获取当前时间--时间格式从参传入
     * */
    public static String getCurrentTime_Today(String formatTime){
        SimpleDateFormat formatter = new SimpleDateFormat(formatTime);
        Date curDate =  new Date();
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 获取day天前的时间
     * */
    public static String getPastDate(int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a DAY_OF_YEAR outside the current year rolls into the
        // neighbouring year. For example, day 3 minus 5 lands in late December of the previous
        // year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - day);//3为前三天，4为前四天
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(date);
        return result;
    }
    /**
     * 获取day天后的时间
     * */
    public static String getFetureDate(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + day);//3为后三天，4为后四天
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(date);
        return result;
    }
    /**
     * Same offset as getFetureDate, but formatted as MM.dd with no year.
     */
    public static String getFeDate(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + day);//3为后三天，4为后四天
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        String result = format.format(date);
        return result;
    }

    /**
     * 次日0点 倒计时
     * 传入在第前一天
     * */
    public static String getVerifySeconds(String syncTime) {
        Date remindDate = null;
        Date beginDate = null;
        Date endDate = null;
        String  strDiffTime;
        SimpleDateFormat string = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            endDate = string.parse(getFetureDate(1)+" " + "00:00:00");
            beginDate = string.parse(syncTime);
            remindDate = string.parse(string.format(new Date()));

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // diff is the time elapsed since syncTime, split into days, hours, minutes and seconds.
        // The days are then dropped, and only h:m:s goes into strDiffTime.
        long diff = remindDate.getTime() - beginDate.getTime();
            //60*60*1000
        long day = diff / (24 * 60 * 60 * 1000);  //以天数为单位取整
        long hour = (diff - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);  //以小时为单位取整
        long minute = (diff - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);   //以分钟为单位取整
        long second = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);  //以秒为单位取整
        strDiffTime = hour + ":" + minute + ":" + second+":";

        beginDate = null;
        try {
            // Parsing today's date plus the elapsed h:m:s places the elapsed time as a clock time
            // today. DateFormat.parse may stop before the end of its text, so the trailing colon
            // is not an error.
            beginDate = string.parse(getCurrentTime_Today("yyyy-MM-dd") + " " + strDiffTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
         // The countdown runs from that clock time to tomorrow's midnight. For example, syncTime 2
         // h 30 min ago gives today 02:30:00, so the result is 21:30:00: 24 hours minus the
         // elapsed time, modulo a day. Returns null when syncTime does not parse.
         diff = endDate.getTime() - beginDate.getTime();
        //60*60*1000
         day = diff / (24 * 60 * 60 * 1000);  //以天数为单位取整
         hour = (diff - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);  //以小时为单位取整
         minute = (diff - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);   //以分钟为单位取整
         second = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);  //以秒为单位取整
        String h = hour<10 ? "0"+hour : hour+"";
        String m = minute<10 ? "0"+minute : minute+"";
        String s = second<10 ? "0"+second : second+"";
        strDiffTime = h + ":" + m + ":" +s;
        return strDiffTime;
    }

    public static String getVerify2Seconds(String syncTime) {
        Date beginDate = null;
        Date endDate = null;
        String  strDiffTime;
        SimpleDateFormat string = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            endDate = string.parse(getFetureDate(1)+" " + "23:59:59");
            beginDate = string.parse(syncTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // Gap from syncTime to 23:59:59 tomorrow. Only the remainder after whole days is shown, so
        // syncTime today at 20:00:00 gives 1 day 03:59:59, which is returned as 03:59:59.
        long diff = endDate.getTime() - beginDate.getTime();
        //60*60*1000
        long day = diff / (24 * 60 * 60 * 1000);  //以天数为单位取整
        long hour = (diff - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);  //以小时为单位取整
        long minute = (diff - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);   //以分钟为单位取整
        long second = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);  //以秒为单位取整
        String h = hour<10 ? "0"+hour : hour+"";
        String m = minute<10 ? "0"+minute : minute+"";
        String s = second<10 ? "0"+second : second+"";
        strDiffTime = h + ":" + m + ":" +s;
        return strDiffTime;
    }

    /**
     * 将长时间格式字符串转换为时间 00:00:00
     */
    public static String formatLongToTimeStr(Long millSec) {
        int hour = 0;
        int minute = 0;
        // The value is treated as whole seconds: 3725 gives 01:02:05. Hours are not capped at 24,
        // and the value is narrowed to an int before any arithmetic.
        int second = millSec.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        String secondStr = second < 10 ? "0" + second : "" + second;
        String diffTime = hourStr + ":" + minuteStr + ":" + secondStr;
        return diffTime;
    }

    /**
     * 将时间戳转为字符串
     *
     * @param cc_time
     * @return
     */
    public static String timestampToStr(long cc_time) {
        String re_StrTime = null;
        // 例如：cc_time=1291778220
        Timestamp ts = new Timestamp(cc_time * 1000);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        re_StrTime = sdf.format(ts);

        return re_StrTime;
    }
    /**
     * 将字符串转为时间戳
     *
     * @param time
     * @return
     */
    public static long dateToStamp(String time) throws java.text.ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Returns epoch milliseconds, not the seconds that timestampToStr accepts, and passes
        // parse errors on to the caller.
        long ts = simpleDateFormat.parse(time).getTime();
        String res = String.valueOf(ts);
        return ts;
    }
}
