/*
 * Drives the stock tab of MainActivity through its real views: setUp stores a username, then opens
 * MainActivity and switches to the tally tab, and every helper clicks and then idles the main
 * looper so posted work has run before the next assertion. stock() opens the reason popup from the
 * in or out button, picks a row and confirms it. rows() lays out the list and reads back what it
 * shows. The tests check the order of stored rows, refusals of incomplete input, the link to
 * GoodListActivity, and that deleting the account from the mine tab leaves the tally list empty.
 */
package com.bravetor.qzmwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetor.qzmwh.activity.GoodListActivity;
import com.bravetor.qzmwh.activity.MainActivity;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.tally.db.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The stock tab from MainActivity's tab, its products link and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class TallyTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // A stored user keeps LoginActivity out of the way.
        ConfigPreferences.saveUsername("13800000000");
        // setup() takes the activity through create, start and resume, so its tab views exist
        // before the tab click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.ll_main_tab_tally));
    }

    private void click(View v) {
        v.performClick();
        // Handlers and fragment transactions that the click posted run here; without this the
        // tally fragment or the popup would not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View tab() {
        // The fragment is looked up by tag on every call, so the view returned is the current one
        // even after the tab was left and reopened.
        return activity.getSupportFragmentManager().findFragmentByTag("fragment_tally").getView();
    }

    private void type(String name, String count) {
        ((EditText) tab().findViewById(R.id.edt_name)).setText(name);
        ((EditText) tab().findViewById(R.id.edt_count)).setText(count);
    }

    /** Clicks in/out, picks the reason at position (none if < 0) and confirms. */
    private PopupWindow stock(int buttonId, int position) {
        click(tab().findViewById(buttonId));
        // The popup is taken as the newest popup of the application, so it must be the one the
        // button just opened.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        if (position >= 0) {
            ListView lv = content.findViewById(R.id.lv_list);
            // The list position doubles as the item id; no row view is passed because only the
            // selection matters.
            lv.performItemClick(null, position, position);
        }
        click(content.findViewById(R.id.tv_confirm));
        return popup;
    }

    /** Shown rows as "reason|product|count;", top first. */
    private String rows() {
        RecyclerView rv = tab().findViewById(R.id.recyclerView);
        // Children exist only after a measure and layout pass, so the list is given a fixed 1080
        // by 1920 size; rows beyond that height would not be read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Each row must carry a time, but its value is not compared because it depends on when
            // the test runs.
            assertFalse(((TextView) row.findViewById(R.id.tv_time)).getText().toString().isEmpty());
            sb.append(((TextView) row.findViewById(R.id.tv_type)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.tv_name)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.tv_count)).getText()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void stockInAndOutShowNewestFirst() {
        type("苹果", "5");
        PopupWindow popup = stock(R.id.btn_in, 1);
        // Confirming with a valid reason closes the popup.
        assertFalse(popup.isShowing());
        type("梨", "3");
        stock(R.id.btn_out, 0);

        // The second entry is listed first, and an out entry shows its count with a minus sign
        // while an in entry uses a plus sign.
        assertEquals("销售出库|梨|-3;销售退货|苹果|+5;", rows());
    }

    @Test
    public void emptyNameOrCountOrNoReasonIsRefused() {
        type("苹果", "");
        click(tab().findViewById(R.id.btn_in));
        // With a name given, an empty count is reported by its own toast.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        type("", "5");
        click(tab().findViewById(R.id.btn_out));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        // Neither refusal opened the reason popup.
        assertNull(shadowOf(activity.getApplication()).getLatestPopupWindow());

        // Confirming with no reason picked stores nothing.
        type("苹果", "5");
        // A negative position confirms without choosing any reason.
        stock(R.id.btn_in, -1);
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        // An empty string means no rows were laid out at all.
        assertEquals("", rows());
    }

    @Test
    public void productsLinkOpensGoodList() {
        click(tab().findViewById(R.id.title_right));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the started intent is checked; Robolectric does not launch the next activity.
        assertEquals(GoodListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deletingAccountEmptiesRecords() {
        type("苹果", "5");
        stock(R.id.btn_in, 0);
        assertEquals("采购入库|苹果|+5;", rows());

        click(activity.findViewById(R.id.ll_main_tab_mine));
        click(activity.getSupportFragmentManager().findFragmentByTag("fragment_mine").getView()
                .findViewById(R.id.ll_signout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.positiveButton));

        // The delete confirmation clears the stored account list, and going back to the tally tab
        // must then show no rows.
        assertTrue(DBManager.getAccountList().isEmpty());
        click(activity.findViewById(R.id.ll_main_tab_tally));
        assertEquals("", rows());
    }
}
