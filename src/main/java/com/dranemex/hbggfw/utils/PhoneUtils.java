/*
 * Validates mainland mobile numbers with one precompiled pattern; null yields false.
 */
package com.dranemex.hbggfw.utils;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneUtils {

    /**
     * 大陆手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneUtils() {
    }

    public static boolean isChinaPhoneLegal(String phone) {
        // matches() requires the whole string to fit, so surrounding spaces or a +86 prefix fail.
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }
}
