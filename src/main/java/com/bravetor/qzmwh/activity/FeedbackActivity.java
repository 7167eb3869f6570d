/*
 * Feedback screen with a text field and a submit button. Submit accepts the text only when, once
 * trimmed, it holds at least ten characters; it then shows a thank-you toast and closes. Shorter
 * text shows a warning and keeps the screen open. start opens the screen from any Context.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.utils.ViewUtil;
import com.bravetor.qzmwh.views.widget.TitleBarView;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.edt_content)
    EditText edt_content;

    private Context mContext;


    /**
     * 开启页面
     */
    public static void start(Context context) {
        // Explicit intent for this class with no extras; the screen reads none.
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView so that the title bar and text field resolve.
        ButterKnife.bind(this);
        mContext = this;
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTvLeft("意见反馈");
        mTitleBarView.setIvLeftOnclickListener(v -> finish());
    }


    @OnClick(R.id.btn_submit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Length is taken after trimming. Example: nine characters padded with spaces is
                // still rejected, while exactly ten passes. String.length counts UTF-16 units, so
                // a character outside the basic plane counts as two.
                if (edt_content.getText().toString().trim().length() < 10) {
                    ViewUtil.showCenterToast(mContext, "字数不能少于10个字！");
                } else {
                    ViewUtil.showCenterToast(mContext, "感谢您的宝贵意见！");
                    // The screen closes right after the thank-you toast.
                    finish();
                }
                break;
        }
    }

}
