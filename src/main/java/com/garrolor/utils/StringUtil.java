/*
 * Small string checks and date formatting. Each date call builds its own SimpleDateFormat with a
 * fixed pattern and Locale.CHINA, so threads never share one, and it uses the device's default
 * time zone.
 */
package com.garrolor.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串 工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 输入框内容（去掉首尾空格）是否为空
     */
    public static boolean isNull(TextView textView) {
        // Trimming first means a field holding only spaces counts as empty.
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }

    /**
     * 是否为 11 位手机号
     */
    public static boolean isPhone(String phone) {
        // After trimming, accepts a 1 followed by exactly ten digits, so eleven digits starting
        // with 1 pass while ten or twelve fail.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1\\d{10}$", phone.trim());
    }

    /**
     * 毫秒时间 转 yyyy-MM-dd
     */
    public static String getdateYYYMMDD(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 两个毫秒时间字符串 转 yyyy-MM-dd-yyyy-MM-dd，任一不是数字时为空串
     */
    public static String getdatePeriod(String start, String end) {
        try {
            // Both strings are parsed as epoch milliseconds. A null or non-numeric value throws
            // NumberFormatException, which yields an empty string.
            return getdateYYYMMDD(Long.valueOf(start)) + "-" + getdateYYYMMDD(Long.valueOf(end));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 毫秒时间 转 yyyy-MM-dd HH:mm:ss
     */
    public static String getdateHHMMSS(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
