/*
 * Binds each ClockBean into a row of the given layout, showing its remark as the name and its
 * time.
 */
package com.bravetor.qzmwh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.bean.ClockBean;

public class ClockAdapter extends BaseQuickAdapter<ClockBean, BaseViewHolder> {

    public ClockAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockBean item) {
        ImageView ivStep = helper.getView(R.id.iv_step);
        // The name field shows the clock-in remark, not a plan name.
        helper.setText(R.id.tv_name, item.getRemark());
        helper.setText(R.id.tv_time, item.getTime());
    }
}
