/*
 * Formats and parses times for display. Two methods render durations as day, hour, minute and
 * second text, showing at most two units, one from minutes and one from milliseconds. The others
 * format and parse timestamps with SimpleDateFormat under Locale.CHINA, creating a new formatter
 * on each call.
 */
package com.baidu.bcpoem.basic;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {
    public static final String FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

    /**
     * time=minutes
     */
    public static String formatDateTime(long time) {
        if (time <= 0) {
            return "";
        }
        String timeStr = null;
        // 1500 minutes gives day 1 and hour 1, shown as 1 day 1 hour; minutes are dropped once
        // days appear. 90 minutes gives 1 hour 30 minutes.
        long day = time / (24 * 60);
        long hour = time % (24 * 60) / 60;
        long min = time % 60;
        if (day > 0) {
            timeStr = day + "天";
            timeStr += hour > 0 ? hour + "小时" : "";
        } else if (hour > 0) {
            timeStr = hour + "小时";
            timeStr += min > 0 ? min + "分钟" : "";
        } else {
            timeStr = min + "分钟";
        }
        return timeStr;
    }

    /**
     * Takes milliseconds. 3,723,000 ms splits into 0 days, 1 hour, 2 minutes and 3 seconds and
     * shows only 1 hour 2 minutes.
     */
    public static String getIntervalTimes(long inter) {
        if (inter < 0)
            return "";
        long day = inter / (24 * 60 * 60 * 1000);
        long hour = (inter - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long min = ((inter - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
        long s = (((inter - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000;
        StringBuilder mTimes = new StringBuilder();
        if (day > 0) {
            mTimes.append(day).append("天").append(hour > 0 ? hour + "小时" : "");
        } else {
            if (hour > 0) {
                mTimes.append(hour).append("小时").append(min > 0 ? min + "分钟" : "");
            } else {
                if (min > 0)
                    mTimes.append(min).append("分钟");
                else {
                    // Seconds show only when there are no whole minutes; zero, or less than a
                    // second, returns empty.
                    if (s > 0)
                        mTimes.append(s).append("秒");
                    else
                        return "";
                }
            }
        }
        return mTimes.toString();
    }

    public static String timeToFormat(long time, String pattern) {
        // The long is boxed, and SimpleDateFormat formats a Number as epoch milliseconds.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
    }

    /**
     * The time in ms that the text gives in the pattern; the current time when it can't be read.
     */
    public static long parseTimeMillis(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
