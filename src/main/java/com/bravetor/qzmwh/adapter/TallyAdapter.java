/*
 * Fills each stock-record row from an AccountBean: the reason, the product name, the signed count
 * and the stored time text, each in its own TextView.
 */
package com.bravetor.qzmwh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.tally.db.AccountBean;

/**
 * Stock records, one row each; the count carries + for stock-in and - for stock-out.
 */
public class TallyAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout; TallyFragment passes item_adapter_tally.
     */
    public TallyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean item) {
        // Any kind other than KIND_IN gets a minus, so an out record with count 5 shows "-5" and
        // an in record with count 5 shows "+5".
        String sign = item.getKind() == AccountBean.KIND_IN ? "+" : "-";
        helper.setText(R.id.tv_type, item.getTypeName());
        helper.setText(R.id.tv_name, item.getGoodName());
        helper.setText(R.id.tv_count, sign + item.getCount());
        helper.setText(R.id.tv_time, item.getTime());
    }
}
