/*
 * Keeps a registry of live activities, keyed by a tag built from each activity's class name and
 * hash code. onActivityCreated adds entries and onActivityDestroyed removes them. The activity
 * created most recently is remembered as the top one. Each finish method copies the keys, skips
 * entries already finishing, matches by exact runtime class, calls finish and drops the entry at
 * once. A single shared instance is built lazily under a class lock.
 */
package com.bravetor.qzmwh.app;

import android.app.Activity;
import android.util.ArrayMap;

public class ActivityManager {

    /**
     * Volatile so the double-checked lock in getInstance never hands out a reference before
     * construction has finished.
     */
    private static volatile ActivityManager sInstance = null;
    private final ArrayMap<String, Activity> mActivityMap = new ArrayMap<>();
    /**
     * Tag of the activity created last; when that activity is destroyed it is cleared, not moved
     * back to an older activity.
     */
    private String mCurrentTag;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {

        if (sInstance == null) {
            synchronized (ActivityManager.class) {
                if (sInstance == null)
                    sInstance = new ActivityManager();
            }
        }

        return sInstance;
    }

    // 获取最上层的 Activity
    public Activity getTopActivity() {
        // Gives null after the top activity is destroyed, because no entry is ever stored under a
        // null key.
        return mActivityMap.get(mCurrentTag);
    }

    // 结束所有 Activity
    public void finishAllActivities() {
        // A null class list means nothing is excluded, so every tracked activity not already
        // finishing is finished.
        finishAllActivitiesWithout(null);
    }

    // 结束指定的 Activity
    public final void finishAllActivities(Class<? extends Activity>... classes) {
        if (classes == null || classes.length == 0)
            return;

        // Keys are copied first so that removing entries inside the loop cannot disturb the
        // iteration.
        final String[] keys = mActivityMap.keySet().toArray(new String[0]);
        for (String key : keys) {
            Activity activity = mActivityMap.get(key);
            if (activity == null || activity.isFinishing())
                continue;

            for (Class<? extends Activity> aClass : classes) {
                // Compared with ==, so a subclass of a listed class does not match.
                if (activity.getClass() == aClass) {
                    activity.finish();
                    mActivityMap.remove(key);
                }
            }
        }
    }

    // 结束所有的 Activity（除指定的 Activity）
    @SafeVarargs
    public final void finishAllActivitiesWithout(Class<? extends Activity>... classes) {
        final String[] keys = mActivityMap.keySet().toArray(new String[0]);
        for (String key : keys) {
            Activity activity = mActivityMap.get(key);
            // Activities already finishing stay in the map until onActivityDestroyed removes them.
            if (activity == null || activity.isFinishing())
                continue;

            boolean isIgnore = false;
            if (classes != null) {
                for (Class<? extends Activity> aClass : classes) {
                    if (activity.getClass() == aClass)
                        isIgnore = true;
                }
            }

            if (isIgnore)
                continue;
            activity.finish();

            mActivityMap.remove(key);
        }
    }

    // 结束指定的 Activity
    public final void finishActivity(Class<? extends Activity> cls) {
        final String[] keys = mActivityMap.keySet().toArray(new String[0]);
        for (String key : keys) {
            Activity activity = mActivityMap.get(key);
            if (activity == null || activity.isFinishing())
                continue;

            if (activity.getClass() == cls) {
                activity.finish();
                mActivityMap.remove(key);
            }
        }
    }

    public void onActivityCreated(Activity activity) {
        mCurrentTag = getObjectTag(activity);
        mActivityMap.put(getObjectTag(activity), activity);
    }

    public void onActivityDestroyed(Activity activity) {
        mActivityMap.remove(getObjectTag(activity));
        if (getObjectTag(activity).equals(mCurrentTag))
            mCurrentTag = null;
    }

    /**
     * For a hash code of 255 the tag is the class name followed by ff.
     */
    private static String getObjectTag(Object object) {
        // 使用类名加哈希码作为 TAG 进行区分
        return object.getClass().getName() + Integer.toHexString(object.hashCode());
    }
}
