/*
 * Shows the message screen with light status-bar icons and binds its title bar; initData is empty,
 * so nothing is loaded into the layout.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.views.widget.TitleBarView;

public class MsgActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_message);
        // Binding follows setContentView so the title bar id is found in the inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        initData();
    }

    private void initData() {
    }
}
