/*
 * Screen where a user sets a new password by typing it twice. onCreate binds the title bar, both
 * password fields and their eye icons, then setListener attaches watchers that show each eye icon
 * only while its field holds non-blank text. onViewClick handles the two eye toggles and the save
 * button. On save, the trimmed entries must each be 1–16 characters long and equal. user_resetpwd
 * then sends the password with the stored username as the phone. A success reply closes the
 * screen; a failure shows the server's message and leaves the page open.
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
import com.bravetor.qzmwh.utils.StringUtil;
import com.bravetor.qzmwh.utils.ViewUtil;
import com.bravetor.qzmwh.views.widget.TitleBarView;

/**
 * 修改密码页面
 */
public class ChangePswdActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.iv_pwd_guanbi_xianshi)
    ImageView iv_pwd_guanbi_xianshi;
    @BindView(R.id.edit_pwd2)
    EditText edit_pwd2;
    @BindView(R.id.iv_pwd2_guanbi_xianshi)
    ImageView iv_pwd2_guanbi_xianshi;

    /**
     * Starts false, matching a field that masks its text. Each tap on the first eye icon switches
     * the transformation method first and then flips this flag, so it tracks the state the field
     * was last switched to.
     */
    private boolean pwdIsVisible1;//密码是否可见 默认不可见
    /**
     * Same role as pwdIsVisible1, for the confirmation field; only taps on that field's own eye
     * icon flip it.
     */
    private boolean pwdIsVisible2;

    /**
     * Kept so the toasts and the anonymous network callback can reach the activity.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is applied with a light (non-dark) font before the layout is
        // inflated.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_change_pswd);
        // Must follow setContentView, because binding looks views up in the inflated layout; until
        // it runs, every bound field is null.
        ButterKnife.bind(this);
        mContext = this;
        initTitleBar();
        // Watchers are attached only after binding, since they reference the bound fields and
        // icons.
        setListener();
    }

    private void initTitleBar() {
        // Shows the first two title bar parts and hides the other three; which part each position
        // controls is defined in TitleBarView.
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTvLeft("修改密码");
        // The left icon closes the screen without saving anything.
        mTitleBarView.setIvLeftOnclickListener(v -> finish());
    }

    @OnClick({R.id.iv_pwd_guanbi_xianshi, R.id.iv_pwd2_guanbi_xianshi, R.id.btn_save})
    public void onViewClick(View view) {
        // Both fields are read and trimmed on every click, including eye taps. Leading and
        // trailing spaces are therefore never part of what is validated or sent.
        String pass = edit_pwd.getText().toString().trim();
        String pass2 = edit_pwd2.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_pwd_guanbi_xianshi:
                // When the text is currently visible, switch back to masking with the closed-eye
                // icon; otherwise reveal it. Example: the first tap with the flag false shows the
                // text and sets the flag true; the second tap masks it again.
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
            case R.id.iv_pwd2_guanbi_xianshi:
                if (pwdIsVisible2) {
                    iv_pwd2_guanbi_xianshi.setImageResource(R.drawable.biyan);
                    //密码不可见 设置密码隐藏
                    edit_pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_pwd2_guanbi_xianshi.setImageResource(R.drawable.zhengyan);
                    //密码可见
                    edit_pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                pwdIsVisible2 = !pwdIsVisible2;
                break;
            case R.id.btn_save:
                // Drops a save tap that follows the previous one too closely, so a quick double
                // tap cannot send two requests.
                if (ViewUtil.isFastDoubleClick()) return;

                // Length is counted after trimming. Example: "  abc " counts as 3 and passes,
                // while a 17-character entry is rejected. Only the length is checked here.
                if (pass.length() == 0 || pass.length() > 16) {
                    ViewUtil.showCenterToast(mContext, "请输入1-16位英文或数字密码");
                } else if (pass2.length() == 0 || pass2.length() > 16) {
                    ViewUtil.showCenterToast(mContext, "请输入1-16位英文或数字密码");
                } else if (!pass2.equals(pass)) {
                    ViewUtil.showCenterToast(mContext, R.string.confirm_password_error);
                } else {
                    // The phone comes from the stored username rather than from any field on this
                    // screen. pass2 equals pass at this point.
                    user_resetpwd(ConfigPreferences.getUsername(), pass2);
                }
                break;
        }

    }

    /**
     * 重置密码
     *
     * @param phone    手机号
     * @param password 重置密码
     */
    private void user_resetpwd(String phone, String password) {
        UserRequestBean userRequestBean = new UserRequestBean();
        // The app id sent with the request is the application's package name.
        userRequestBean.setAppId(mContext.getApplicationContext().getPackageName());
        userRequestBean.setPhone(phone);
        userRequestBean.setPassword(password);

        // The result comes back through exactly one of the two callback methods below.
        HttpLoginUtil.getInstance().user_resetpwd(userRequestBean, new NetCallBack() {
            @Override
            public void onSuccess(String data) {
                ViewUtil.showCenterToast(mContext, "修改成功！");
                // The screen closes only after a successful reply.
                finish();
            }

            @Override
            public void onFailure(int failCode, String message) {
                // The typed passwords stay in place, so the user can correct them and tap save
                // again.
                ViewUtil.showCenterToast(mContext, message);
            }
        });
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
                // Text is trimmed first, so a field holding only spaces hides the icon. INVISIBLE
                // rather than GONE keeps the icon's space in the layout.
                if (StringUtil.isNotBlank(s.toString().trim())) {
                    iv_pwd_guanbi_xianshi.setVisibility(View.VISIBLE);
                } else {
                    iv_pwd_guanbi_xianshi.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Applies the same rule to the confirmation field and its own eye icon.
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
                    iv_pwd2_guanbi_xianshi.setVisibility(View.VISIBLE);
                } else {
                    iv_pwd2_guanbi_xianshi.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
