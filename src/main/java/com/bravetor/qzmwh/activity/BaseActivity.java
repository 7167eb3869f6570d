package com.bravetor.qzmwh.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bravetor.qzmwh.app.ActivityManager;

/**
 * Base of every screen. It reports each screen's creation and destruction to ActivityManager, so
 * the manager knows the top screen and can finish screens by class.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().onActivityCreated(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().onActivityDestroyed(this);
        super.onDestroy();
    }
}
