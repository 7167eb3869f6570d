package com.bravetor.qzmwh.utils.sys;

import android.content.Context;

public class ScreenUtil {

    /**
     * Status bar height in pixels from the system dimen status_bar_height; 0 if the system has
     * none.
     */
    public static int getDisplayStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
