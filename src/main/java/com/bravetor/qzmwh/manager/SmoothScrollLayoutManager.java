/*
 * LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller at a custom speed,
 * so programmatic smooth scrolls move faster than with the stock scroller.
 */
package com.bravetor.qzmwh.manager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    //平滑滚动
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    //设置平滑滚动的速度
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, i.e. 15 per inch: at 480 dpi one pixel takes 15/480 ≈
                // 0.031 ms, so a 1000 px scroll lasts about 32 ms.
                return 15f / displayMetrics.densityDpi;//速度调整
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
