/*
 * Shows one product received as the "goodBean" intent extra: its name in the title bar, its image,
 * description and price, plus the time the screen opened. The right title-bar icon toggles the
 * product's collect flag, but only when a username is stored; otherwise it sends the user to
 * login. Each toggle is written back through GoodBeanService.updateOne, and GoodListActivity
 * reloads its list from that service in onResume, so the change appears on return.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.app.LogoutHelper;
import com.bravetor.qzmwh.bean.GoodBean;
import com.bravetor.qzmwh.greendao.service.GoodBeanService;
import com.bravetor.qzmwh.utils.MyDateUtil;
import com.bravetor.qzmwh.views.widget.TitleBarView;

import java.util.Date;

public class GoodDetailActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_good)
    ImageView iv_good;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;

    /**
     * Read from the intent in onCreate and dereferenced with no null check, so every caller must
     * supply the "goodBean" extra, as GoodListActivity does.
     */
    private GoodBean goodBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_good_detail);
        ButterKnife.bind(this);
        mContext = this;
        goodBean = (GoodBean) getIntent().getSerializableExtra("goodBean");
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
        mTitleBarView.setTvLeft(goodBean.getName());
        mTitleBarView.setIvLeftOnclickListener(v -> finish());
        // The icon's first state comes from the collect flag stored on the bean.
        if (goodBean.getCollect()){
            Glide.with(this).load(R.drawable.collect_on).into(mTitleBarView.getIvRight());
        }else {
            Glide.with(this).load(R.drawable.collect_off).into(mTitleBarView.getIvRight());
        }
        mTitleBarView.setIvRightOnclickListener(v -> {
            // An empty stored username is treated as logged out; LoginActivity saves the phone
            // number as the username only after a successful login.
            if (TextUtils.isEmpty(ConfigPreferences.getUsername())){
                LogoutHelper.toLogin(mContext);
                return;
            }
            // The flag is flipped first, then the icon is set to match it, then the bean is
            // persisted, so the screen and the stored record agree.
            goodBean.setCollect(!goodBean.getCollect());
            if (goodBean.getCollect()){
                mTitleBarView.setIvRight(R.drawable.collect_on);
            }else {
                mTitleBarView.setIvRight(R.drawable.collect_off);
            }
            GoodBeanService.updateOne(goodBean);
        });

        Glide.with(this).load(goodBean.getImgRes()).into(iv_good);
        tv_desc.setText(goodBean.getDesc());
        // This is the current device time, not a value taken from the bean.
        tv_time.setText(MyDateUtil.toString(new Date(),MyDateUtil.ymdhmss));
        tv_good_price.setText("价格：" + goodBean.getPrice());
    }

    @OnClick({R.id.tv_xiadan})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xiadan:
                // Placing an order requires a stored username; without one the login flow opens
                // and the click ends here.
                if (TextUtils.isEmpty(ConfigPreferences.getUsername())){
                    LogoutHelper.toLogin(mContext);
                    return;
                }
                break;
            default:
                break;
        }
    }

}
