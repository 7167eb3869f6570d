package com.bravetor.qzmwh.utils;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.Toast;

public class ViewUtil {

    /**
     * A second click sooner than this after the previous one is taken as a double click.
     */
    private static final long FAST_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    /**
     * Returns true when called again less than FAST_CLICK_INTERVAL ms after the previous call, so
     * the caller can drop that click. Every call, counted or not, becomes the new previous one.
     * A clock that has not moved forward since the last call (it was reset, as Robolectric does
     * for each test) does not count as a double click.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastClickTime;
        lastClickTime = now;
        return elapsed > 0 && elapsed < FAST_CLICK_INTERVAL;
    }

    /**
     * Short toast in the middle of the screen.
     */
    public static void showCenterToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterToast(Context context, int resId) {
        showCenterToast(context, context.getString(resId));
    }
}
