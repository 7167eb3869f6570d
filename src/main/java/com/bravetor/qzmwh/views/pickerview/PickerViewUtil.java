package com.bravetor.qzmwh.views.pickerview;

import android.content.Context;

import com.bravetor.qzmwh.views.pickerview.view.TimePickerView;

public class PickerViewUtil {

    /**
     * Shows a date picker; the confirmed date reaches the listener written in pattern, for
     * example "2024-05-09" for MyDateUtil.yyyy_mm_dd.
     */
    public static void alertTimerPicker(Context context, TimePickerView.Type type, String pattern,
                                        TimePickerView.OnTimeSelectListener listener) {
        new TimePickerView(context, type, pattern, listener).show();
    }
}
