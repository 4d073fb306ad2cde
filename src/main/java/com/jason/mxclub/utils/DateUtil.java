/*
 * Maps a date string to a Chinese weekday label.
 */
package com.jason.mxclub.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: Sunday is 1 there, so it maps to index 0, and
     * Saturday is 7, so it maps to index 6.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * The weekday label of a "yyyy-MM-dd" date, e.g. 周一; "" when the date can't be read.
     */
    public static String getWeek(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // parse reads only the leading date, so a trailing time is ignored, and the lenient
            // default rolls an out-of-range month forward.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return "";
        }
    }
}
