package com.mxq.pq;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the BeveLabelView corner label library (no registry serves it). item_adapter_action
 * holds one and ActionAdapter only looks it up, so a plain TextView showing its layout text does.
 */
public class BeveLabelView extends TextView {

    public BeveLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
