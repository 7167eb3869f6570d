/*
 * Login screen. The login button validates the phone and password and requires the agreement
 * checkbox. It then sends a UserRequestBean through HttpLoginUtil. On success it stores the phone
 * and password in ConfigPreferences and closes, and the stored username is what GoodDetailActivity
 * checks to decide whether the user is logged in. Other taps open registration, forgotten
 * password, or web pages for the agreement and privacy policy, or toggle password visibility.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.app.AppConfig;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.bean.UserRequestBean;
import com.bravetor.qzmwh.retrofit.HttpLoginUtil;
import com.bravetor.qzmwh.retrofit.NetCallBack;
import com.bravetor.qzmwh.utils.DataUtils;
import com.bravetor.qzmwh.utils.StringUtil;
import com.bravetor.qzmwh.utils.ViewUtil;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.iv_pwd_guanbi_xianshi)
    ImageView iv_pwd_guanbi_xianshi;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    private Context mContext;
    /**
     * Starts false. Each tap on the eye icon swaps the icon and the transformation method first,
     * then flips this flag.
     */
    private boolean pwdIsVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mContext = this;
        initData();
    }

    private void initData() {
        setListener();
    }


    @OnClick({R.id.tv_toRegister, R.id.btn_login, R.id.iv_pwd_guanbi_xianshi, R.id.tv_agreement,R.id.tv_privacy,R.id.tv_forget_pswd})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // An extra guard on top of Butter Knife's debouncing, so repeated taps cannot
                // start more than one request.
                if (ViewUtil.isFastDoubleClick())
                    return;
                // The input is trimmed, so "  13800000000 " is checked as "13800000000".
                String phone = edt_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ViewUtil.showCenterToast(mContext,"手机号不能为空");
                    return;
                }

                // The empty check comes first so that an empty field gets its own message instead
                // of the format message.
                if (!DataUtils.isMobileExact(phone)) {
                    ViewUtil.showCenterToast(mContext,"手机号格式不正确");
                    return;
                }

                String password = edit_pwd.getText().toString().trim();
                // Length is counted after trimming, so "12345 " becomes "12345", which has 5
                // characters and is rejected.
                if (password.length() < 6) {
                    ViewUtil.showCenterToast(mContext, R.string.password_length_less_than6);
                    return;
                }

                // The checks run in this fixed order, and the first one that fails shows its toast
                // and stops the login.
                if (!checkbox.isChecked()) {
                    ViewUtil.showCenterToast(mContext,"请阅读和同意《用户协议》和《隐私政策》");
                    return;
                }

                user_login(phone,password);
                break;
            case R.id.tv_toRegister:
                Intent intent = new Intent(mContext, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_pwd_guanbi_xianshi:
                // When the password is currently shown, switch back to masking with the closed-eye
                // icon; otherwise reveal the plain text with the open-eye icon.
                if (pwdIsVisible) {
                    iv_pwd_guanbi_xianshi.setImageResource(R.drawable.biyan);
                    edit_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_pwd_guanbi_xianshi.setImageResource(R.drawable.zhengyan);
                    edit_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                pwdIsVisible = !pwdIsVisible;
                break;
            case R.id.tv_agreement:
                Intent agreementIntent = new Intent(mContext, PravicyWebviewActivity.class);
                agreementIntent.putExtra("url", AppConfig.Agreement_Url);
                agreementIntent.putExtra("weburl_title", "用户协议");
                mContext.startActivity(agreementIntent);
                break;
            case R.id.tv_privacy:
                Intent privacyIntent = new Intent(mContext, PravicyWebviewActivity.class);
                privacyIntent.putExtra("url", AppConfig.Pravicy_Url);
                privacyIntent.putExtra("weburl_title", "隐私政策");
                mContext.startActivity(privacyIntent);
                break;
            case R.id.tv_forget_pswd:
                if (ViewUtil.isFastDoubleClick())
                    return;
                startActivity(new Intent(mContext,ForgetPswdActivity.class));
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
                // The trimmed text is tested, and a failing check makes the icon INVISIBLE rather
                // than GONE, so the layout keeps its space.
                if (StringUtil.isNotBlank(s.toString().trim())) {
                    iv_pwd_guanbi_xianshi.setVisibility(View.VISIBLE);
                } else {
                    iv_pwd_guanbi_xianshi.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void user_login(final String phone, final String password){
        UserRequestBean userRequestBean = new UserRequestBean();
        // The app identifies itself to the server by its package name.
        userRequestBean.setAppId(mContext.getApplicationContext().getPackageName());
        userRequestBean.setPhone(phone);
        userRequestBean.setPassword(password);

        HttpLoginUtil.getInstance().user_login(userRequestBean, new NetCallBack() {
            @Override
            public void onSuccess(String data) {
                ViewUtil.showCenterToast(mContext,"登录成功");

                // Credentials are saved only after the server reports success; the saved username
                // then marks the user as logged in.
                ConfigPreferences.saveUsername(phone);
                ConfigPreferences.savePassword(password);

                finish();
            }

            @Override
            public void onFailure(int failCode, String message) {
                // The server's failure message is shown as-is, and the screen stays open for
                // another attempt.
                ViewUtil.showCenterToast(mContext,message);
            }
        });
    }
}
