/*
 * A full-screen startup screen that holds the app until the user has accepted the privacy terms,
 * then makes a remote request whose parsed response decides where to go next. Confirming the
 * consent dialog saves the flag and continues; cancelling ends the whole process. A response with
 * isWap 1 opens the returned URL inside ThirdWebActivity, 2 hands it to an external ACTION_VIEW
 * handler, and any other value, a parse error or a failed request opens MainActivity. Every exit
 * path calls finish(), so pressing back never returns here.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.reflect.TypeToken;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.bean.MockResBean;
import com.bravetor.qzmwh.cons.ParamCons;
import com.bravetor.qzmwh.dialog.PrivacyDialog;
import com.bravetor.qzmwh.retrofit.HttpUtil;
import com.bravetor.qzmwh.retrofit.NetCallBack;
import com.bravetor.qzmwh.utils.DataUtils;

import java.util.LinkedHashMap;

public class WelcomeActivity extends BaseActivity {

    /**
     * Set in onCreate to this activity; it is the context the consent dialog is built with.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        // Must be assigned before checkIsAgreeYS runs, because the dialog constructor there reads
        // it.
        mContext = this;
        checkIsAgreeYS();
    }

    /**
     * Shows the consent dialog only when the stored flag is false; otherwise it goes straight to
     * the remote request. The flag is saved before getMock is called, so a later launch skips the
     * dialog even if the request fails.
     */
    private void checkIsAgreeYS() {
        boolean isAgree = ConfigPreferences.getIsAgreeYSAndXY();
        if (!isAgree) {
            PrivacyDialog dialog = new PrivacyDialog(mContext);
            dialog.setOnConfirmListener(view -> {
                dialog.dismiss();
                ConfigPreferences.saveIsAgreeYSAndXY(true);
                getMock();
            });
            dialog.setOnCancelListener((View.OnClickListener) v -> {
                dialog.dismiss();
                // Kills the process instead of finishing, so no later screen is reached without
                // consent.
                android.os.Process.killProcess(android.os.Process.myPid());
            });
            dialog.show();
        } else {
            getMock();
        }
    }

    /**
     * Sends a request with an empty parameter map. Both callbacks end in some navigation, so this
     * screen always moves on once the request finishes.
     */
    private void getMock() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        HttpUtil.getInstance().getRequestData("YOUR_MOCK_APP_KEY/app?responseId=YOUR_RESPONSE_ID", params,
                new NetCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // If parsing throws, or yields null so that getIsWap throws, the catch
                            // below falls back to the main screen.
                            MockResBean mockResBean = DataUtils.getGson().fromJson(response, new TypeToken<MockResBean>() {
                            }.getType());
                            if (mockResBean.getIsWap() == 1) {
                                jumpIn(mockResBean.getWapUrl());
                            } else if (mockResBean.getIsWap() == 2) {
                                jumpOut(mockResBean.getWapUrl());
                            } else {
                                startMainActivity();
                            }
                        } catch (Exception e) {
                            // The catch also covers jumpIn and jumpOut, so an
                            // ActivityNotFoundException from an unhandled URL still leads to
                            // MainActivity.
                            e.printStackTrace();
                            startMainActivity();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        startMainActivity();
                    }
                });
    }

    /**
     * Opens the URL in whichever external app handles ACTION_VIEW for that URI, then closes this
     * screen.
     */
    private void jumpOut(String wapUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(wapUrl));
        startActivity(intent);
        finish();
    }

    /**
     * Opens the URL inside the app's own ThirdWebActivity, passing it under the ParamCons.wapUrl
     * extra key.
     */
    private void jumpIn(String wapUrl) {
        Intent intent = new Intent(WelcomeActivity.this, ThirdWebActivity.class);
        intent.putExtra(ParamCons.wapUrl, wapUrl);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the saved username, but both branches open MainActivity and finish this screen.
     */
    private void startMainActivity() {
        String username = ConfigPreferences.getUsername();
        if (TextUtils.isEmpty(username)) {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        }
    }
}
