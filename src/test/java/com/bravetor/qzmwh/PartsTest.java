/*
 * Checks three components on their own, each given a MsgActivity as its context: the cancel
 * dialog, the scroll grid view and the smooth-scroll layout manager. Each test builds the part by
 * hand, drives it through show and click, measure, or a scroll, and then asserts on the visible
 * result.
 */
package com.bravetor.qzmwh;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetor.qzmwh.activity.MsgActivity;
import com.bravetor.qzmwh.dialog.CancelDialog;
import com.bravetor.qzmwh.manager.SmoothScrollLayoutManager;
import com.bravetor.qzmwh.views.widget.ScrollGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parts other code calls that the screen tests don't reach.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    /**
     * The dialog shows the text it was given, and its negative button closes it.
     */
    @Test
    public void cancelDialogShowsItsTextAndCloses() {
        Activity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        Dialog dialog = new CancelDialog(activity, "网络异常");
        dialog.show();
        assertEquals("网络异常", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.negativeButton).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Thirty rows are measured under an AT_MOST 100 px limit; the assert asks for at least thirty
     * row heights, so the grid has to report its full content height rather than the cap.
     */
    @Test
    public void scrollGridViewTakesItsWholeContentHeight() {
        Activity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        ScrollGridView grid = new ScrollGridView(activity);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Collections.nCopies(30, "行")));
        grid.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        // One row is measured separately at the same 500 px width to get the height of a single
        // row for the comparison.
        View row = grid.getAdapter().getView(0, null, grid);
        row.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue(grid.getMeasuredHeight() >= 30 * row.getMeasuredHeight());
    }

    /**
     * Sixty rows of 50 px in a 200 px tall list, so only about four fit at a time; row 40 is
     * reachable only by scrolling.
     */
    @Test
    public void smoothScrollLayoutManagerReachesThePosition() {
        Activity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("第" + position + "行");
            }

            @Override
            public int getItemCount() {
                return 60;
            }
        });
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(500, 200));
        // The first idle runs layout, so the scroll starts from rows that have already been laid
        // out.
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.smoothScrollToPosition(40);
        // idleFor moves the looper's clock ahead by 10 s, which gives the animated scroll time to
        // finish before the last visible position is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(layoutManager.findLastVisibleItemPosition() >= 40);
    }
}
