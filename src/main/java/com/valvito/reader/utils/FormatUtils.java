/*
 * Formats times and counts as Chinese display strings: the current time in a given pattern, a
 * relative "N units ago" phrase from a Date or a date string, and a word count in 万 or 千 units.
 * All date work shares one static SimpleDateFormat, and each method overwrites its pattern and
 * time zone. Because of this, calls must not overlap across threads, and each method must set both
 * before formatting or parsing.
 */
package com.valvito.reader.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class FormatUtils {

    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String FORMAT_DATE_TIME_FANWEN = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_TIME_FANWEN_2ND = "yyyy-MM-dd";

    private static final long ONE_SECOND = 1000;
    private static final String ONE_SECOND_AGO = "秒前";
    private static final long ONE_MINUTE = 60 * ONE_SECOND;
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final String ONE_HOUR_AGO = "小时前";
    private static final long ONE_DAY = 24 * ONE_HOUR;
    private static final String ONE_DAY_AGO = "天前";
    private static final long ONE_WEEK = 7 * ONE_DAY;
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    /**
     * Shared formatter. Its pattern and zone are whatever the last caller set.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat();

    public static String getCurrentTimeString(String pattern) {
        // A null or blank pattern falls back to the millisecond pattern.
        if(pattern==null||pattern.trim().equals("")) {
            sdf.applyPattern(FORMAT_DATE_TIME);
        } else {
            sdf.applyPattern(pattern);
        }
        // The zone is reset here because getDescriptionTimeFromDateString may have left it at UTC.
        sdf.setTimeZone(TimeZone.getDefault());
        Date date=new Date();
        return sdf.format(date);
    }

    /*
       2017-06-27T06:03:20Z
     */
    public static String getDescriptionTimeFromDateString(String dateString) {
        if (TextUtils.isEmpty(dateString)) return "";

        String top = "";

        // Patterns are tried from most to least precise, and "" is returned when all three fail.
        // Example: "2017-06-27T06:03:20Z" becomes "2017-06-27 06:03:20", which fails the
        // millisecond pattern and is read as 06:03 by the minute pattern. A trailing Z reads the
        // time in UTC, otherwise it is read in the default time zone.
        sdf.setTimeZone(dateString.endsWith("Z") ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
        sdf.applyPattern(FORMAT_DATE_TIME);
        try {
            Date d = sdf.parse(formatZhuiShuDateString(dateString));
            top = getDescriptionTimeFromDate(d);
        } catch (Exception e) {
            LogUtils.e("getDescriptionTimeFromDateString: " + e);
            sdf.applyPattern(FORMAT_DATE_TIME_FANWEN);
            try {
                Date d = sdf.parse(formatZhuiShuDateString(dateString));
                top = getDescriptionTimeFromDate(d);
            } catch (Exception e1) {
                LogUtils.e("getDescriptionTimeFromDateString 1111: " + e1);
                sdf.applyPattern(FORMAT_DATE_TIME_FANWEN_2ND);
                try {
                    Date d = sdf.parse(formatZhuiShuDateString(dateString));
                    top = getDescriptionTimeFromDate(d);
                } catch (ParseException e2) {
                    LogUtils.e("getDescriptionTimeFromDateString 2222: " + e2);
                }
            }
        }

        return top;
    }

    /**
     * Removes every "T" and "Z" anywhere in the string, not only the separators. Example:
     * "2017-06-27T06:03:20Z" becomes "2017-06-27 06:03:20".
     */
    public static String formatZhuiShuDateString(String dateString) {
        return dateString.replaceAll("T", " ").replaceAll("Z", "");
    }

    /**
     * Each band clamps a zero count to 1, so a future date (negative delta) gives "1秒前". Example:
     * 50 minutes passes the 45-minute check, toHours gives 0, and the result is "1小时前".
     */
    public static String getDescriptionTimeFromDate(Date date) {
        long delta = new Date().getTime() - date.getTime();
        if (delta < 1L * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            return (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
        }

        if (delta < 45L * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        }

        if (delta < 24L * ONE_HOUR) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }

        if (delta < 48L * ONE_HOUR) {
            return "昨天";
        }

        // Months are 30-day blocks. Example: 90 days gives "3月前".
        if (delta < 30L * ONE_DAY) {
            long days = toDays(delta);
            return (days <= 0 ? 1 : days) + ONE_DAY_AGO;
        }

        // The limit is 48 weeks (336 days). Example: 340 days gives toYears 340/30=11, 11/12=0,
        // which is clamped to "1年前".
        if (delta < 12L * 4L * ONE_WEEK) {
            long months = toMonths(delta);
            return (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
        }
        else {
            long years = toYears(delta);
            return (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
        }
    }


    /**
     * Each conversion divides the one before with integer division, so every unit truncates toward
     * zero.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 12L;
    }

    /**
     * Rounds half up in the largest unit that fits. Example: 123456 gives 12.35+0.5, which
     * truncates to "12万字"; 1500 gives "2千字"; 999 gives "999字"; negative counts fall through to the
     * plain form.
     */
    public static String formatWordCount(int wordsNum) {
        int tmp = wordsNum / 10000;
        if (tmp > 0) {
            return ((int) ((wordsNum / 10000f) + 0.5)) + "万字";
        }

        tmp = wordsNum / 1000;
        if (tmp > 0) {
            return ((int) ((wordsNum / 1000f) + 0.5)) + "千字";
        }

        return wordsNum + "字";
    }
}
