/*
 * Pins down helper behaviour that screens rely on: which phone numbers are accepted, how a
 * repeated click inside a short interval is recognised, second-level date differences and
 * formatting, and the date string that the picker dialog returns. Each test calls the utility
 * directly. The exception is the picker test, which hosts the dialog in a bare Activity and drives
 * it like a user would.
 */
package com.bravetor.qzmwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;

import com.bravetor.qzmwh.utils.DataUtils;
import com.bravetor.qzmwh.utils.MyDateUtil;
import com.bravetor.qzmwh.utils.ViewUtil;
import com.bravetor.qzmwh.views.pickerview.PickerViewUtil;
import com.bravetor.qzmwh.views.pickerview.view.TimePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.ParseException;
import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** LoginActivity and ForgetPswdActivity refuse any phone this rejects. */
    @Test
    public void mobileNumberMustBeElevenDigitsStartingWithOne() {
        // A number is accepted only when it has eleven digits and starts with 1. The rejections
        // below vary the length, the first digit and the characters used, and also cover empty and
        // null input.
        assertTrue(DataUtils.isMobileExact("13812345678"));
        assertTrue(DataUtils.isMobileExact("19912345678"));

        assertFalse("10 digits", DataUtils.isMobileExact("1381234567"));
        assertFalse("12 digits", DataUtils.isMobileExact("138123456789"));
        assertFalse("first digit not 1", DataUtils.isMobileExact("23812345678"));
        assertFalse("letter", DataUtils.isMobileExact("1381234567a"));
        assertFalse("space", DataUtils.isMobileExact("138 1234567"));
        assertFalse("plus sign", DataUtils.isMobileExact("+8613812345"));
        assertFalse("empty", DataUtils.isMobileExact(""));
        assertFalse("null", DataUtils.isMobileExact(null));
    }

    /** Login, reset and change password drop the second tap of a double click. */
    @Test
    public void secondClickWithinIntervalIsFast() {
        // The first call only records a click time, so its result is ignored.
        ViewUtil.isFastDoubleClick();
        // Under Robolectric, SystemClock.sleep advances the simulated clock instead of waiting, so
        // the gaps are exact.
        SystemClock.sleep(200);
        assertTrue("second click 200 ms later", ViewUtil.isFastDoubleClick());
        SystemClock.sleep(600);
        // A call 600 ms after the previous one is no longer counted as part of a double click.
        assertFalse("click 600 ms later", ViewUtil.isFastDoubleClick());
    }

    /** HomeAdapter turns subSecond(now, end) into days, hours and minutes left. */
    @Test
    public void dateArithmetic() throws ParseException {
        Date from = MyDateUtil.strToDate(MyDateUtil.ymdhmss, "2024-05-09 10:00:00");
        Date to = MyDateUtil.strToDate(MyDateUtil.ymdhmss, "2024-05-10 11:01:01");
        // The gap is 1 day, 1 hour, 1 minute and 1 second: 86400 + 3600 + 60 + 1 = 90061.
        assertEquals(90061, MyDateUtil.subSecond(from, to));
        // Swapping the arguments gives a negative result, which is how an end in the past shows
        // up.
        assertEquals("the end already passed", -90061, MyDateUtil.subSecond(to, from));

        // A plan's dates are stored from the picked text and shown with the same pattern.
        Date day = MyDateUtil.strToDate(MyDateUtil.yyyy_mm_dd, "2024-02-29");
        assertEquals("2024-02-29", MyDateUtil.toString(day, MyDateUtil.yyyy_mm_dd));
        // A date parsed without a time formats as midnight in the 24-hour pattern.
        assertEquals("2024-02-29 00:00", MyDateUtil.toString(day, MyDateUtil.nyrsfm_24en));
        // 2024 is a leap year, so 29 February to 1 March is exactly one day of 86400 seconds.
        assertEquals(24 * 3600, MyDateUtil.subSecond(day, MyDateUtil.strToDate(MyDateUtil.yyyy_mm_dd, "2024-03-01")));
    }

    @Test(expected = ParseException.class)
    public void strToDateRejectsTextNotInPattern() throws ParseException {
        // Slashes and day-first order do not match the dash pattern, so parsing throws instead of
        // guessing.
        MyDateUtil.strToDate(MyDateUtil.yyyy_mm_dd, "09/05/2024");
    }

    /** PlanNormlAddActivity and PlanClockAddActivity write the confirmed date into their field. */
    @Test
    public void datePickerHandsPickedDateInPattern() {
        // A plain Activity is enough to host the dialog; no app screen is needed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] picked = new String[1];
        PickerViewUtil.alertTimerPicker(activity, TimePickerView.Type.YEAR_MONTH_DAY, MyDateUtil.yyyy_mm_dd,
                date -> picked[0] = date);

        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest.isShowing());
        TimePickerView picker = (TimePickerView) latest;
        // DatePicker months count from zero, so month 4 is May.
        picker.getDatePicker().updateDate(2024, 4, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The callback and the dismiss are run on the main looper before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        // The callback gets the picked date formatted with the pattern that was passed in.
        assertEquals("2024-05-09", picked[0]);
        assertFalse(picker.isShowing());
    }
}
