/*
 * Binds GoodBean items into rows of the given layout: the image is loaded through Glide, then the
 * name and a price label are set.
 */
package com.bravetor.qzmwh.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.bean.GoodBean;

public class GoodAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    public GoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        RoundedImageView imageView = helper.getView(R.id.iv_img);
        // mContext is the context field inherited from BaseQuickAdapter; Glide loads imgRes
        // asynchronously into the rounded view.
        Glide.with(mContext).load(item.getImgRes()).into(imageView);

        helper.setText(R.id.tv_name, item.getName());
        // Prefixes the price with a "Price: ¥" label, so price 12 shows as 价格：￥12.
        helper.setText(R.id.tv_desc, "价格：￥" + item.getPrice());
    }
}
