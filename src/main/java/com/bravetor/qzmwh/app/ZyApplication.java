/*
 * Application subclass that publishes itself in static fields and installs MultiDex before
 * onCreate. It opens the databases and, on first launch, stores a first-run flag together with the
 * current time.
 */
package com.bravetor.qzmwh.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.bravetor.qzmwh.greendao.GreenDaoHelper;
import com.bravetor.qzmwh.tally.db.DBManager;
import com.bravetor.qzmwh.utils.MyDateUtil;

import java.util.Date;

public class ZyApplication extends Application {

    private static boolean Init_third_sdk = false;

    public static Context appContext;
    public static ZyApplication appApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else because ConfigPreferences reads appContext to reach its
        // preferences file.
        appContext = this;
        appApplication = this;

        GreenDaoHelper.initDatabase();

        // Records the first launch and its time, which NoticeListActivity shows.
        if (!ConfigPreferences.getInit_database()) {
            ConfigPreferences.saveInit_database(true);
            ConfigPreferences.saveCreateTime(MyDateUtil.toString(new Date(), MyDateUtil.nyrsfm_24en));
        }

        // Runs only once the agreement flag has been saved as true; on a fresh install it is
        // false.
        if (ConfigPreferences.getIsAgreeYSAndXY()) {
            initSdk();
        }

        DBManager.initDB(getApplicationContext());


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //添加分包到主包中，以便MultiDex能找到我们定义在分包中的应用程序
        MultiDex.install(base);
    }

    public static Context getContext() {
        return appContext;
    }

    public static ZyApplication getApplication() {
        return appApplication;
    }

    public void initSdk() {
        // The static flag makes repeat calls return at once; the method does nothing beyond
        // setting it.
        if (Init_third_sdk) return; // 避免多次init

        Init_third_sdk = true;
    }

}
