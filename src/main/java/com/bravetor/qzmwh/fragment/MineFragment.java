/*
 * Profile and settings screen that shows the user's display name and routes taps on its rows to
 * other screens. The logged-in state is read from ConfigPreferences: an empty username means not
 * logged in, and such taps on profile, password and feedback go to login instead. Account deletion
 * asks for confirmation, removes local account data, then sends a delete request and returns to
 * login on success. Unlike the other fragments here it extends Fragment directly and has no
 * refresh layout.
 */
package com.bravetor.qzmwh.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.activity.ChangePswdActivity;
import com.bravetor.qzmwh.activity.FeedbackActivity;
import com.bravetor.qzmwh.activity.PravicyWebviewActivity;
import com.bravetor.qzmwh.activity.SetActivity;
import com.bravetor.qzmwh.app.AppConfig;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.app.LogoutHelper;
import com.bravetor.qzmwh.bean.UserRequestBean;
import com.bravetor.qzmwh.dialog.ConCanlContentDialog;
import com.bravetor.qzmwh.retrofit.HttpLoginUtil;
import com.bravetor.qzmwh.retrofit.NetCallBack;
import com.bravetor.qzmwh.tally.db.DBManager;
import com.bravetor.qzmwh.utils.ViewUtil;

public class MineFragment extends Fragment {
    private Context mContext;

    /**
     * Cached root view, inflated and bound only once per instance.
     */
    private View view;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_clearCache)
    TextView tv_clearCache;
    @BindView(R.id.tv_version)
    TextView tv_version;


    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mine, container, false);
            ButterKnife.bind(this, view);

        }
        ViewGroup parent = ((ViewGroup) view.getParent());
        if (parent != null) {
            // 把当前View从父控件中删除
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUserInfo();
        }
    }

    @OnClick({R.id.tv_nickname, R.id.ll_changePswd, R.id.ll_yjfk, R.id.ll_version, R.id.ll_clearCache, R.id.ll_privacy,
            R.id.ll_agreement, R.id.ll_signout, R.id.iv_avar})
    public void onViewClick(View view) {
        // The avatar and nickname ids share one branch, so both lead to the same check and screen.
        switch (view.getId()) {
            case R.id.iv_avar:
            case R.id.tv_nickname:
                // TextUtils.isEmpty treats null as empty, so a missing username also counts as
                // logged out.
                if (TextUtils.isEmpty(ConfigPreferences.getUsername())) {
                    LogoutHelper.toLogin(mContext);
                    return;
                }
                startActivity(new Intent(mContext, SetActivity.class));
                break;
            case R.id.ll_changePswd:
                if (TextUtils.isEmpty(ConfigPreferences.getUsername())) {
                    LogoutHelper.toLogin(mContext);
                    return;
                }
                startActivity(new Intent(mContext, ChangePswdActivity.class));
                break;
            case R.id.ll_yjfk:
                if (TextUtils.isEmpty(ConfigPreferences.getUsername())) {
                    LogoutHelper.toLogin(mContext);
                    return;
                }
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.ll_version:
                ViewUtil.showCenterToast(mContext, "已是最新版本");
                break;
            case R.id.ll_clearCache:
                ConCanlContentDialog clearCacheDia = new ConCanlContentDialog(mContext, "清空缓存", "是否清除缓存，清除后不影响登录");
                // The cast picks the overload that takes View.OnClickListener; a bare one-argument
                // lambda could also match a dialog cancel listener.
                clearCacheDia.setOnCancelListener((View.OnClickListener) v -> clearCacheDia.dismiss());
                clearCacheDia.setOnConfirmListener(v -> {
                    clearCacheDia.dismiss();
                    // Confirming only dismisses the dialog and sets the cache label to "0kb".
                    tv_clearCache.setText("0kb");
                });
                clearCacheDia.show();
                break;
            case R.id.ll_privacy:
                Intent privacyIntent = new Intent(mContext, PravicyWebviewActivity.class);
                privacyIntent.putExtra("url", AppConfig.Pravicy_Url);
                privacyIntent.putExtra("weburl_title", "隐私政策");
                mContext.startActivity(privacyIntent);
                break;
            case R.id.ll_agreement:
                Intent agreementIntent = new Intent(mContext, PravicyWebviewActivity.class);
                agreementIntent.putExtra("url", AppConfig.Agreement_Url);
                agreementIntent.putExtra("weburl_title", "用户协议");
                mContext.startActivity(agreementIntent);
                break;
            case R.id.ll_signout:
                // With no username the user only gets a toast and no confirmation dialog is shown.
                if (TextUtils.isEmpty(ConfigPreferences.getUsername())) {
                    ViewUtil.showCenterToast(mContext, "未登录，无需注销");
                    return;
                }
                ConCanlContentDialog signOutDia = new ConCanlContentDialog(mContext, "注销", "是否注销账号？注销账号将删除与用户有关的数据");
                signOutDia.setOnCancelListener((View.OnClickListener) v -> signOutDia.dismiss());
                signOutDia.setOnConfirmListener(v -> {
                    signOutDia.dismiss();

                    // Local account data is deleted before the server request, so it is gone even
                    // if user_del then fails.
                    DBManager.deleteAllAccount();

                    user_del();
                });
                signOutDia.show();
                break;
        }
    }

    /**
     * Display name order: nickname if set, otherwise the username, otherwise a login/register
     * prompt. It runs on resume and when the fragment is shown again, so changes made on other
     * screens appear on return.
     */
    private void refreshUserInfo() {
        if (!TextUtils.isEmpty(ConfigPreferences.getUsername())) {
            if (!TextUtils.isEmpty(ConfigPreferences.getNickName())) {
                tv_nickname.setText(ConfigPreferences.getNickName());
            } else {
                tv_nickname.setText(ConfigPreferences.getUsername());
            }
        } else {
            tv_nickname.setText("登录/注册");
        }
    }

    /**
     * Sends the delete request with the package name as app id and the stored username as phone,
     * together with the stored password. The success body is ignored, and a failure shows the
     * server's message as a toast.
     */
    private void user_del() {
        UserRequestBean userRequestBean = new UserRequestBean();
        userRequestBean.setAppId(mContext.getApplicationContext().getPackageName());
        userRequestBean.setPhone(ConfigPreferences.getUsername());
        userRequestBean.setPassword(ConfigPreferences.getPassword());
        HttpLoginUtil.getInstance().user_del(userRequestBean, new NetCallBack(){
            @Override
            public void onSuccess(String response) {

                // On success the user is sent to the login screen.
                LogoutHelper.toLogin(mContext);
            }

            @Override
            public void onFailure(int code, String msg) {
                ViewUtil.showCenterToast(mContext, msg);
            }
        });
    }
}
