/*
 * Formats an epoch-millisecond timestamp with a pattern, using the default locale and the device's
 * default time zone.
 */
package com.dranemex.hbggfw.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * @param millis  毫秒时间戳
     * @param pattern 格式，如 yyyy-MM-dd
     */
    public static String getDateToPatternString(long millis, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(millis));
    }
}
