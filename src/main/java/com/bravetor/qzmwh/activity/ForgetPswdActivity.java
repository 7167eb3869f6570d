/*
 * Password reset screen taking a phone number and a new password typed twice. onCreate binds the
 * views, sets a centered title and attaches watchers that show each eye icon only while its field
 * holds non-blank text. It then pre-fills the phone field with the stored username. onViewClick
 * clears the phone field, toggles either password's visibility, or validates and submits.
 * resetPassword sends the phone and password, closing the screen on success and showing the
 * server's message on failure.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.bean.UserRequestBean;
import com.bravetor.qzmwh.retrofit.HttpLoginUtil;
import com.bravetor.qzmwh.retrofit.NetCallBack;
import com.bravetor.qzmwh.utils.DataUtils;
import com.bravetor.qzmwh.utils.StringUtil;
import com.bravetor.qzmwh.utils.ViewUtil;
import com.bravetor.qzmwh.views.widget.TitleBarView;

/**
 * 忘记密码界面
 */
public class ForgetPswdActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.iv_phone_clear)
    ImageView iv_phone_clear;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.iv_pwd_guanbi_xianshi)
    ImageView iv_pwd_guanbi_xianshi;
    @BindView(R.id.edit_pwd2)
    EditText edit_pwd2;
    @BindView(R.id.iv_pwd_guanbi_xianshi2)
    ImageView iv_pwd_guanbi_xianshi2;

    /**
     * Starts false, matching a masked field. Each tap on the first eye icon switches the
     * transformation method first and then flips this flag.
     */
    private boolean pwdIsVisible1;//密码是否可见 默认不可见
    /**
     * Same role for the confirmation field, flipped only by its own eye icon.
     */
    private boolean pwdIsVisible2;

    /**
     * Kept for the toasts and the anonymous network callback.
     */
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_forget_pswd);
        ButterKnife.bind(this);
        mContext = this;
        initTitleBar();
        setListener();

        // Pre-filled after the listeners are attached. No watcher is set on the phone field, so
        // this code never changes the clear icon's visibility.
        edt_phone.setText(ConfigPreferences.getUsername());
    }

    private void initTitleBar() {
        // Unlike the change-password screen, the third title bar part is shown and the second
        // hidden, with the title set through setTvCenter.
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        mTitleBarView.setTvCenter("忘记密码");
        mTitleBarView.setIvLeftOnclickListener(v -> finish());
    }

    @OnClick({R.id.iv_phone_clear, R.id.iv_pwd_guanbi_xianshi, R.id.iv_pwd_guanbi_xianshi2, R.id.btn_submit})
    public void onViewClick(View view) {
        // All three fields are read and trimmed on every click; only the submit branch uses the
        // values.
        String phone = edt_phone.getText().toString().trim();
        String password = edit_pwd.getText().toString().trim();
        String re_pwd = edit_pwd2.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_phone_clear:
                // Empties only the phone field; both passwords are kept.
                edt_phone.setText("");
                break;
            case R.id.iv_pwd_guanbi_xianshi:
                // When visible, mask the field with the closed-eye icon; otherwise reveal it. The
                // flag is flipped after either branch.
                if (pwdIsVisible1) {
                    iv_pwd_guanbi_xianshi.setImageResource(R.drawable.biyan);
                    //密码不可见 设置密码隐藏
                    edit_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_pwd_guanbi_xianshi.setImageResource(R.drawable.zhengyan);
                    //密码可见
                    edit_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                pwdIsVisible1 = !pwdIsVisible1;
                break;
            case R.id.iv_pwd_guanbi_xianshi2:
                if (pwdIsVisible2) {
                    iv_pwd_guanbi_xianshi2.setImageResource(R.drawable.biyan);
                    //密码不可见 设置密码隐藏
                    edit_pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_pwd_guanbi_xianshi2.setImageResource(R.drawable.zhengyan);
                    //密码可见
                    edit_pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                pwdIsVisible2 = !pwdIsVisible2;
                break;
            case R.id.btn_submit:
                // Drops a submit tap that follows the previous one too closely.
                if (ViewUtil.isFastDoubleClick()) return;

                // Checks run in order and stop at the first failure: phone format (as judged by
                // DataUtils.isMobileExact), then minimum length, then equality. Example: a valid
                // phone with "12345" fails on length, while "123456" moves on to the equality
                // check.
                if (!DataUtils.isMobileExact(phone)) {
                    ViewUtil.showCenterToast(mContext, "手机号格式不正确");
                } else if (password.length() < 6) {
                    ViewUtil.showCenterToast(mContext, R.string.password_length_less_than6);
                } else if (!password.equals(re_pwd)) {
                    ViewUtil.showCenterToast(mContext, "两次输入的密码不一致");
                } else {
                    // Sends the phone as typed, which may differ from the pre-filled username.
                    resetPassword(phone, password);
                }
                break;

        }
    }

    private void setListener() {
        edit_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed first, so spaces alone hide the icon. INVISIBLE keeps the icon's layout
                // space.
                if (StringUtil.isNotBlank(s.toString().trim())) {
                    iv_pwd_guanbi_xianshi.setVisibility(View.VISIBLE);
                } else {
                    iv_pwd_guanbi_xianshi.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Same rule for the confirmation field and its own eye icon.
        edit_pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotBlank(s.toString().trim())) {
                    iv_pwd_guanbi_xianshi2.setVisibility(View.VISIBLE);
                } else {
                    iv_pwd_guanbi_xianshi2.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * 重置密码
     *
     * @param phone    手机号
     * @param password 密码
     */
    private void resetPassword(String phone, String password) {
        UserRequestBean userRequestBean = new UserRequestBean();
        // The app id is the application's package name.
        userRequestBean.setAppId(mContext.getApplicationContext().getPackageName());
        userRequestBean.setPhone(phone);
        userRequestBean.setPassword(password);

        // Uses the same request method as the change-password screen.
        HttpLoginUtil.getInstance().user_resetpwd(userRequestBean, new NetCallBack() {
            @Override
            public void onSuccess(String data) {
                ViewUtil.showCenterToast(mContext, "设置成功！");
                // The screen closes only on success.
                finish();
            }

            @Override
            public void onFailure(int failCode, String message) {
                // Failure keeps all entries so the user can retry.
                ViewUtil.showCenterToast(mContext, message);
            }
        });
    }

}
