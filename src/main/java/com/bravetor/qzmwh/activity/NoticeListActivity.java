/*
 * Displays a two-entry notice screen with a centred title and a left icon that finishes it. Only
 * the two time views are filled, both with the same stored creation time from ConfigPreferences;
 * the type, title and content views keep whatever the layout gives them.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.views.widget.TitleBarView;

public class NoticeListActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_notice_list);
        // Binding follows setContentView so all nine bound ids are found in the inflated notice
        // layout.
        ButterKnife.bind(this);
        mContext = this;
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        mTitleBarView.setTvCenter("通知中心");
        mTitleBarView.setIvLeftOnclickListener(v->finish());
        initData();
    }

    private void initData(){
        // Both entries show the same value, because each reads getCreateTime and nothing is
        // specific to a notice.
        tv_time1.setText(ConfigPreferences.getCreateTime());
        tv_time2.setText(ConfigPreferences.getCreateTime());
    }
}
