/*
 * Registers an account by phone and password. onViewClick checks the inputs in a fixed order and
 * shows the first failing rule as a toast. Only when all the checks pass does doRegister build a
 * request bean, tagged with the app's package name, and send it through HttpLoginUtil. The outcome
 * comes back through NetCallBack: success closes the screen, and failure shows the server's
 * message and keeps the inputs.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.bean.UserRequestBean;
import com.bravetor.qzmwh.retrofit.HttpLoginUtil;
import com.bravetor.qzmwh.retrofit.NetCallBack;
import com.bravetor.qzmwh.utils.DataUtils;
import com.bravetor.qzmwh.utils.ViewUtil;
import com.bravetor.qzmwh.views.widget.TitleBarView;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.edit_pwd2)
    EditText edit_pwd2;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mContext = this;
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        mTitleBarView.setTvCenter("注册");
        mTitleBarView.setIvLeftOnclickListener(v -> finish());
    }

    @OnClick({R.id.btn_register})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // When ViewUtil.isFastDoubleClick reports true, the tap is ignored before any
                // input is read.
                if (ViewUtil.isFastDoubleClick()) return;

                String phone = edt_phone.getText().toString().trim();
                // Both passwords are trimmed, so leading and trailing spaces never count toward
                // the length or the match.
                String password = edit_pwd.getText().toString().trim();
                String re_pwd = edit_pwd2.getText().toString().trim();
                // Same checks and messages as ForgetPswdActivity, then the agreement tick as in
                // LoginActivity.
                if (!DataUtils.isMobileExact(phone)) {
                    ViewUtil.showCenterToast(mContext, "手机号格式不正确");
                } else if (password.length() < 6) {
                    ViewUtil.showCenterToast(mContext, R.string.password_length_less_than6);
                } else if (!password.equals(re_pwd)) {
                    ViewUtil.showCenterToast(mContext, "两次输入的密码不一致");
                } else if (!checkbox.isChecked()) {
                    ViewUtil.showCenterToast(mContext, "请阅读和同意《用户协议》和《隐私政策》");
                } else {
                    doRegister(phone, password);
                }
                break;
        }
    }

    /**
     * 注册
     *
     * @param phone    手机号
     * @param password 密码
     */
    private void doRegister(String phone, String password) {
        UserRequestBean userRequestBean = new UserRequestBean();
        // The app's package name is sent as the appId along with the phone and password.
        userRequestBean.setAppId(mContext.getApplicationContext().getPackageName());
        userRequestBean.setPhone(phone);
        userRequestBean.setPassword(password);

        // onSuccess shows a toast and finishes the screen, while onFailure only shows a toast and
        // leaves the inputs for another try.
        HttpLoginUtil.getInstance().user_register(userRequestBean, new NetCallBack() {
            @Override
            public void onSuccess(String data) {
                ViewUtil.showCenterToast(mContext, "注册成功！");
                finish();
            }

            @Override
            public void onFailure(int failCode, String message) {
                // The server's own message, e.g. that the phone is already registered.
                ViewUtil.showCenterToast(mContext, message);
            }
        });
    }

}
