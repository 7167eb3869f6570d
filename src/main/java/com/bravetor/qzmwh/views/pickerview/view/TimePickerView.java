package com.bravetor.qzmwh.views.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;

import com.bravetor.qzmwh.utils.MyDateUtil;

import java.util.Calendar;

/**
 * Date picker dialog that opens on today and, when confirmed, hands the chosen date to the
 * listener as text written in the given pattern. Cancelling calls nothing.
 */
public class TimePickerView extends DatePickerDialog {

    /**
     * The fields the picker offers; the app only picks whole days.
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(String date);
    }

    /**
     * type is YEAR_MONTH_DAY, the only kind there is.
     */
    public TimePickerView(Context context, Type type, final String pattern, final OnTimeSelectListener listener) {
        super(context, (view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // month is 0-based, as Calendar expects.
            calendar.set(year, month, dayOfMonth);
            listener.onTimeSelect(MyDateUtil.toString(calendar.getTime(), pattern));
        }, Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }
}
