package com.bravetor.qzmwh.utils;

import android.content.Context;

public class SystemMethod {

    /**
     * dp to pixels for this screen's density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
