/*
 * Settings screen with one row, the nickname. The shown name is read from ConfigPreferences in
 * onResume, and tapping the row starts NickNameEditActivity. So after the user edits the name and
 * returns, the new value appears without any result being passed back.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.views.widget.TitleBarView;

/**
 * 设置界面: shows the nickname; its row opens the nickname editor.
 */
public class SetActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        mContext = this;
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTvLeft("设置");
        mTitleBarView.setIvLeftOnclickListener(v -> finish());
    }

    /**
     * Reads the nickname again on return from the editor.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this covers the first display as well.
        tv_nickname.setText(ConfigPreferences.getNickName());
    }

    @OnClick({R.id.ll_nickname})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nickname:
                // The editor opens on top; this screen stays and refreshes in onResume.
                NickNameEditActivity.start(mContext);
                break;
        }
    }
}
