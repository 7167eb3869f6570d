package com.bravetor.qzmwh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDateUtil {

    //年-月-日
    public static final String yyyy_mm_dd = "yyyy-MM-dd";
    //年-月-日 时:分，24小时制
    public static final String nyrsfm_24en = "yyyy-MM-dd HH:mm";
    //年-月-日 时:分:秒
    public static final String ymdhmss = "yyyy-MM-dd HH:mm:ss";

    public static String toString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Reads str written in pattern; fields missing from the pattern (the time for yyyy_mm_dd) are
     * midnight.
     */
    public static Date strToDate(String pattern, String str) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
    }

    /**
     * Whole seconds from one date to the other, negative when to is before from.
     */
    public static long subSecond(Date from, Date to) {
        return (to.getTime() - from.getTime()) / 1000;
    }
}
