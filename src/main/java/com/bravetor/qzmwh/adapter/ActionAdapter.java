/*
 * Binds ActionBean items into rows of the layout passed to the constructor. A blank-add item shows
 * only the add prompt; any other item hides the prompt and fills the content block with its time
 * and name.
 */
package com.bravetor.qzmwh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mxq.pq.BeveLabelView;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.bean.ActionBean;

public class ActionAdapter extends BaseQuickAdapter<ActionBean, BaseViewHolder> {

    public ActionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionBean item) {
        LinearLayout llContent = helper.getView(R.id.ll_content);
        TextView tvAdd = helper.getView(R.id.tv_add);

        // Both branches set both visibilities, because rows are reused and may still hold the
        // state left by another item.
        if (item.isBlankAdd()) {
            tvAdd.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        } else {
            tvAdd.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_time, item.getTime());
            helper.setText(R.id.tv_name, item.getName());

            BeveLabelView beveLabelView = helper.getView(R.id.beveLabelView);
        }
    }
}
