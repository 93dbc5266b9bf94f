package com.torlarex.market.uitils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing, formatting and arithmetic with SimpleDateFormat patterns.
 */
public class DateUtils {
    /**
     * Parses text with the pattern; null when it does not parse.
     */
    public static Date getDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(Date date, String pattern) {
        return getDate(date, pattern);
    }

    public static Date addMinutes(Date date, String minutes) {
        return add(date, Calendar.MINUTE, Integer.parseInt(minutes));
    }

    public static Date addHours(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * Whole seconds from earlier to later (negative when later is before earlier).
     */
    public static long secondsBetween(Date later, Date earlier) {
        return (later.getTime() - earlier.getTime()) / 1000;
    }
}
