package com.bravetor.qzmwh.utils;

public class StringUtil {

    /**
     * True when the text has at least one character that is not whitespace; null counts as blank.
     */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }
}
