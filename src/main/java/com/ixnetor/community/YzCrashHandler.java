/*
 * Installs one shared instance as the process-wide uncaught-exception handler, logs each crash
 * with the package and thread name, then hands it on to whatever handler was installed before.
 */
package com.ixnetor.community;

import android.content.Context;

import com.ixtevo.utils.LogUtils;

/**
 * 调试模式下记录未捕获的异常，再交给系统默认的处理
 */
public class YzCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final YzCrashHandler INSTANCE = new YzCrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    public static YzCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        // The previous handler is captured before it is replaced so crashes still reach it; init
        // must run before any crash, because uncaughtException reads mContext.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.e("YzCrashHandler " + mContext.getPackageName() + " crash in " + thread.getName() + ": " + android.util.Log.getStackTraceString(ex));
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
