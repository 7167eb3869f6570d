package com.bravetor.qzmwh.utils;

import com.google.gson.Gson;

import java.util.regex.Pattern;

public class DataUtils {

    /**
     * One Gson for the whole app; it keeps no per-call state, so sharing it is safe.
     */
    private static final Gson GSON = new Gson();

    /**
     * Mainland mobile number: 11 digits, the first one 1.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1\\d{10}$");

    public static Gson getGson() {
        return GSON;
    }

    /**
     * True only for an 11-digit number starting with 1; null, spaces, other lengths or any
     * non-digit give false.
     */
    public static boolean isMobileExact(String phone) {
        return phone != null && MOBILE_EXACT.matcher(phone).matches();
    }
}
