package com.baidu.bcpoem.libcommon.commonutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * A length of time in seconds as "1天2小时", "2小时3分钟", "3分钟4秒" or "4秒".
     */
    public static String getProbablyDate(long seconds) {
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (day > 0) {
            return day + "天" + hour + "小时";
        } else if (hour > 0) {
            return hour + "小时" + minute + "分钟";
        } else if (minute > 0) {
            return minute + "分钟" + second + "秒";
        }
        return second + "秒";
    }

    /**
     * A length of time in seconds as "HH:mm:ss", with days in front when there are any.
     */
    public static String getShowData(long seconds) {
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return seconds >= 86400 ? seconds / 86400 + "天 " + time : time;
    }

    public static String longToDateTime(long millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 for text of another form.
     */
    public static long dateTimeToLong(String dateTime) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(dateTime).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getStringDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Whole days from now until the given time, a part of a day counting as one; 0 once it is past.
     */
    public static long calculateRemainingDays(long now, long expireTime) {
        long day = 24L * 3600 * 1000;
        return expireTime <= now ? 0 : (expireTime - now + day - 1) / day;
    }
}
