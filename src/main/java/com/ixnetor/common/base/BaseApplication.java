package com.ixnetor.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The application base: holds the context every helper reads resources through, a handler on the
 * main thread, and the stack of open BaseActivity screens (each adds itself when created and
 * removes itself when destroyed).
 */
public class BaseApplication extends Application {
    public static Context appContext;
    public static Handler commonHandler = new Handler(Looper.getMainLooper());

    private static final List<BaseActivity> activityStacks = new ArrayList<>();

    public static Context getAppContext() {
        return appContext;
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (appContext == null) {
            appContext = this;
        }
    }

    static void pushActivity(BaseActivity activity) {
        synchronized (activityStacks) {
            activityStacks.add(activity);
        }
    }

    static void removeActivity(BaseActivity activity) {
        synchronized (activityStacks) {
            activityStacks.remove(activity);
        }
    }

    /**
     * A copy, oldest first, so callers may finish activities while they walk it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> List<T> getActivityStacks() {
        synchronized (activityStacks) {
            return (List<T>) new ArrayList<>(activityStacks);
        }
    }

    public static BaseActivity getTopActivity() {
        synchronized (activityStacks) {
            return activityStacks.isEmpty() ? null : activityStacks.get(activityStacks.size() - 1);
        }
    }

    public static void finishAllActivity() {
        for (BaseActivity activity : BaseApplication.<BaseActivity>getActivityStacks()) {
            activity.finish();
        }
    }
}
