/*
 * LinearLayoutManager that sizes its RecyclerView from one measured item. With auto-measure off,
 * onMeasure measures position 0 and sets the height to itemNum times that item's height, halved.
 */
package com.bravetor.qzmwh.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLayoutManager extends LinearLayoutManager {

    Context context;
    int itemNum;

    public MyLayoutManager(Context context, int itemNum) {
        super(context);
        this.context = context;
        this.itemNum=itemNum;
    }

    // onMeasure measures the first item, so RecyclerView must call it with the item count set.
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if(itemNum>0){
            View view = recycler.getViewForPosition(0);
            measureChild(view,widthSpec,heightSpec);
            int width = View.MeasureSpec.getSize(widthSpec);
            int height = view.getMeasuredHeight();
            // Integer math with the multiply first: 5 items of 100 px give 500 / 2 = 250 px. The
            // width is the spec's size.
            setMeasuredDimension(width,height*itemNum / 2);
        }

    }
}
