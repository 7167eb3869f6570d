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
    private boolean pwdIsVisible1;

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
                if (ViewUtil.isFastDoubleClick())
                    return;
                String phone = edt_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ViewUtil.showCenterToast(mContext,"手机号不能为空");
                    return;
                }

                if (!DataUtils.isMobileExact(phone)) {
                    ViewUtil.showCenterToast(mContext,"手机号格式不正确");
                    return;
                }

                String password = edit_pwd.getText().toString().trim();
                if (password.length() < 6) {
                    ViewUtil.showCenterToast(mContext, R.string.password_length_less_than6);
                    return;
                }

                if (!checkbox.isChecked()) {
                    ViewUtil.showCenterToast(mContext,"请阅读和同意《用户协议》和《隐私政策》");
                    return;
                }

                user_login(edt_phone.getText().toString().trim(),password);
                break;
            case R.id.tv_toRegister:
                Intent intent = new Intent(mContext, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_pwd_guanbi_xianshi:
                if (pwdIsVisible1) {
                    iv_pwd_guanbi_xianshi.setImageResource(R.drawable.biyan);
                    edit_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_pwd_guanbi_xianshi.setImageResource(R.drawable.zhengyan);
                    edit_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                pwdIsVisible1 = !pwdIsVisible1;
                break;
            case R.id.tv_agreement:
                Intent intent9 = new Intent(mContext, PravicyWebviewActivity.class);
                intent9.putExtra("url", "http://203.0.113.10/avest/bravetor/agreement.html");
                intent9.putExtra("weburl_title", "用户协议");
                mContext.startActivity(intent9);
                break;
            case R.id.tv_privacy:
                Intent intent7 = new Intent(mContext, PravicyWebviewActivity.class);
                intent7.putExtra("url", "http://203.0.113.10/avest/bravetor/privacy.html");
                intent7.putExtra("weburl_title", "隐私政策");
                mContext.startActivity(intent7);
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
        userRequestBean.setAppId(mContext.getApplicationContext().getPackageName());
        userRequestBean.setPhone(phone);
        userRequestBean.setPassword(password);

        HttpLoginUtil.getInstance().user_login(userRequestBean, new NetCallBack() {
            @Override
            public void onSuccess(String str) {
                ViewUtil.showCenterToast(mContext,"登录成功");

                ConfigPreferences.saveUsername(phone);
                ConfigPreferences.savePassword(password);

                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                ViewUtil.showCenterToast(mContext,strMsg);
            }
        });
    }
}
