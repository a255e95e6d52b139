/*
 * Stores itself in a static field during onCreate, points the shared EasyHttp client at
 * Constant.BASE_URL before any request is made, and keeps a list of live activities that callers
 * add and remove.
 */
package com.dranemex.hbggfw.app;

import android.app.Activity;
import android.app.Application;

import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * 当前存活的Activity
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Returns null until the framework has run onCreate.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EasyHttp.getInstance().setBaseUrl(Constant.BASE_URL);
    }

    public void addActivity(Activity activity) {
        // Null and already-listed activities are ignored, so adding the same activity twice stores
        // it once.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
