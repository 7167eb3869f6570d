package com.bravetor.qzmwh.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bravetor.qzmwh.activity.LoginActivity;

/**
 * Sends the user to the login screen with no account stored.
 */
public class LogoutHelper {

    /**
     * Clears the stored username and nickname, then opens LoginActivity. A context that is not an
     * Activity needs a new task to start one.
     */
    public static void toLogin(Context context) {
        ConfigPreferences.clear();
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
