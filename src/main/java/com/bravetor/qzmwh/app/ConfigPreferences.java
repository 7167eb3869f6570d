/*
 * Wraps one private SharedPreferences file with typed getters and savers for login fields, a
 * nickname, a creation time, an agreement flag and a first-run flag. Public methods pass fixed
 * keys to private helpers, which reach the file through ZyApplication.appContext. Nothing here
 * works until the application's onCreate has set that field. Writes use apply, which updates
 * memory at once and saves to disk in the background.
 */
package com.bravetor.qzmwh.app;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPreferences {

    private final static String KEY_init_database = "init_database";


    private final static String KEY_IS_AGREE_YS_AND_XY = "is_agree_ys_and_xy";
    //nickname
    private final static String KEY_NICKNAME = "nickName";
    private final static String KEY_USERNAME = "username";

    /**
     * Writes empty strings instead of removing keys, so the username and nickname getters then
     * return an empty string, not null. Password, creation time and both flags are left as they
     * are.
     */
    public static void clear() {
        saveUsername("");
        saveNickName("");
    }

    public static String getCreateTime() {
        return getString("createTime");
    }

    public static void saveCreateTime(String createTime) {
        saveString("createTime", createTime);
    }

    public static void saveIsAgreeYSAndXY(boolean agreed) {
        saveBoolean(KEY_IS_AGREE_YS_AND_XY, agreed);
    }

    public static boolean getIsAgreeYSAndXY() {
        return getBoolean(KEY_IS_AGREE_YS_AND_XY);
    }


    public static String getNickName() {
        return getString(KEY_NICKNAME);
    }

    public static void saveNickName(String nickName) {
        saveString(KEY_NICKNAME, nickName);
    }

    public static String getUsername() {
        return getString(KEY_USERNAME);
    }

    public static void saveUsername(String username) {
        saveString(KEY_USERNAME, username);
    }

    public static String getPassword() {
        return getString("password");
    }

    public static void savePassword(String password) {
        saveString("password", password);
    }


    /**
     * False on first launch, since a missing key falls back to false.
     */
    public static boolean getInit_database() {
        return getBoolean(KEY_init_database);
    }

    public static void saveInit_database(boolean initialized) {
        saveBoolean(KEY_init_database, initialized);
    }


    private static void saveFloat(String key, float value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    private static float getFloat(String key) {
        return getSharedPreferences().getFloat(key, 0);
    }

    private static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private static int getInt(String key) {
        // Returns -1 for an absent key; getFloat uses 0, getString null and getBoolean false.
        return getSharedPreferences().getInt(key, -1);
    }

    private static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    private static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    private static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private static boolean getBoolean(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }


    /**
     * Looked up by name with MODE_PRIVATE on each call; the platform returns the same cached
     * instance for the same name.
     */
    private static SharedPreferences getSharedPreferences() {
        return ZyApplication.appContext.getSharedPreferences("bravetor_sp",
                Context.MODE_PRIVATE);
    }


}
