/*
 * Tears down the signed-in session and the running app. exitLogin shows a progress dialog on the
 * top activity, marks the user offline and hands off to startLogout. startLogout logs out of the
 * chat layer and, on success, optionally tells the server, clears account data and restarts from
 * the splash screen through rebootApp. exitApp and rebootApp share the same teardown steps:
 * clearing the database cache, stopping YzService and the socket service, and finishing every
 * activity on BaseApplication's stack.
 */
package com.ixnetor.community.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.DBCacheManager;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.ui.biz.splash.activity.SplashActivity;

import java.util.List;

public class YzUtils {
    public static void exitApp(Context context) {
        BaseApplication.finishAllActivity();
        stopAllService(context);
        releaseAllRefRes();
    }

    /**
     * isNormalLogout decides whether the server is told about the logout. The dialog is shown only
     * when a top activity exists and is not finishing, but the logout proceeds either way.
     */
    public static void exitLogin(boolean isNormalLogout) {
        BaseActivity topActivity = BaseApplication.getTopActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            // The dialog is registered under EXIT_APP_PROGRESS so that both startLogout callbacks
            // can cancel it by the same id.
            topActivity.showDialog(CustomDialogUtils.showCommonLoadingDialog(topActivity.getContext(),
                    ResourceUtils.getString(R.string.exiting)), DialogID.EXIT_APP_PROGRESS);
        }
        YzConfig.INSTANCE.setUserOffline(false);
        startLogout(topActivity, isNormalLogout);
    }

    /**
     * Runs the chat logout and reacts to its callback; activity may be null when no activity was
     * on top.
     */
    private static void startLogout(final BaseActivity activity, final boolean isNormalLogout) {
        SingleChatUtils.instance().logout(true, new SingleChatUtils.LoginStateCallback() {
            @Override
            public void onSuccess() {
                if (activity != null && !activity.isFinishing())
                    activity.cancelDialog(DialogID.EXIT_APP_PROGRESS);
                if (isNormalLogout) {
                    // The server call runs on the io scheduler and reports on the main thread. Its
                    // outcome is only logged, so the local teardown below goes ahead without
                    // waiting for it.
                    HttpUtils.exitYz().compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseBean>(null) {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            LogUtils.e("exitLogin success");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("exitLogin failed-->> " + e);
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.e("exitLogin...");
                        }
                    });
                }
                // Account data is cleared before rebootApp restarts the task.
                AccountInfoUtils.exitCurrentUser();
                rebootApp(activity != null ? activity : getContext());
                YzApplication.loginState = 2;
                // Database connections are closed last, after rebootApp has already stopped the
                // services.
                UserDatabaseOpenHelper.getInstance().closeAllDbConnection();
            }

            @Override
            public void onError(int i, String s) {
                try {
                    LogUtils.i("exit login error:" + i + " msg : " + s);
                } catch (Exception e) {
                }
                // error code 212: retry the logout
                if (i == 212) {
                    // A retry builds a fresh callback with the same arguments, and the progress
                    // dialog stays up through every retry.
                    startLogout(activity, isNormalLogout);
                } else {
                    // For any other error code the user stays logged in; only a toast is shown and
                    // the dialog is dismissed.
                    YzToastUtils.show(R.string.exit_fail);
                    if (activity != null && !activity.isFinishing())
                        activity.cancelDialog(DialogID.EXIT_APP_PROGRESS);
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private static void cleanUserData() {
        AccountInfoUtils.exitCurrentUser();
    }

    public static void clearMemoryData() {
        DBCacheManager.getInstance().cleanCache();
        stopAllService(BaseApplication.getAppContext());
    }

    /**
     * Caches and services are cleared first, then every tracked activity is finished, then
     * SplashActivity is started with FLAG_ACTIVITY_CLEAR_TASK to begin a fresh task.
     */
    public static void rebootApp(Context context) {
        clearMemoryData();
        finishAllActivity();
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static void stopAllService(Context context) {
        LogUtils.logIm("stopAllService");
        // The intent is built from the given context, but the stop call goes through the
        // application context.
        getContext().stopService(new Intent(context, YzService.class));
        MySocketService.stopMySocketService();
    }

    private static Context getContext() {
        return BaseApplication.getAppContext();
    }

    private static void releaseAllRefRes() {
    }

    /**
     * Matches on the simple class name, ignoring case, and finishes every matching instance. For
     * example, "splashactivity" finishes all open SplashActivity screens.
     */
    public static void finishActivity(String activityName) {
        List<Activity> activityStacks = BaseApplication.getActivityStacks();
        for (Activity activity : activityStacks) {
            if (activity.getClass().getSimpleName().equalsIgnoreCase(activityName)) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivity() {
        List<Activity> activityStacks = BaseApplication.getActivityStacks();
        for (Activity activity : activityStacks) {
            activity.finish();
        }
    }

}
