/*
 * Sets up the process-wide application. attachBaseContext fixes configuration and language before
 * anything reads resources. onCreate then starts config, blacklist sync, crash handling, install
 * tracking, chat, the beauty SDK, the RxJava error handler and the push service. Static login and
 * foreground flags live here so other code in the same process can share them.
 */
package com.ixnetor.community;

import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.ixtevo.center.data.SettingManager;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.ext.ExManager;
import com.ixtevo.lib.bytedance.beauty.ByteDanceSdkHelper;
import com.ixtevo.lib.ui.FireflyUi;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SystemTool;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.LanguageHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.helper.AccountManager;
import com.ixnetor.community.helper.GeTuiHelper;
import com.ixnetor.community.helper.SyncBlacklistHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.helper.live.ResourceHelper;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.open.install.OpenInstallUtils;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.List;

/**
 * Applcation扩展
 */
public class YzApplication extends BaseApplication {

    /**
     * Static, so each process running this Application has its own copy; it starts equal to
     * LOGIN_STATE_LOADING.
     */
    public static int loginState = -1;
    public static final int LOGIN_STATE_LOADING = -1;
    public static final int LOGIN_STATE_AUTO_LOGIN_COMPLETE = 1;
    public static final int LOGIN_STATE_AUTO_LOGIN_FAIL = 2;
    public static boolean isForeground = false;
    public static boolean RESTART_OR_RELOGIN = true;


    /**
     * 初始化配置与语言，并设置应用的context
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Settings must load first, because the language handed to LanguageHelper below is read
        // from SettingManager.
        SettingManager.getInstance().initConfig(base);
        LanguageHelper.getInstance().init(base);

        ExManager.INSTANCE.setApplication(this);
        // Wraps the base context with the saved language before it is stored, so resource strings
        // read afterwards, such as the cancel and confirm texts below, come out localized.
        Context context = LanguageHelper.getInstance()
                .attachBaseContext(base, SettingManager.getInstance().getLanguage());
        setContext(context);
        super.attachBaseContext(getAppContext());
        commonHandler = new Handler(base.getMainLooper());
        // MultiDex must be installed inside attachBaseContext, before classes from secondary dex
        // files are loaded.
        MultiDex.install(getAppContext());
        FireflyUi.INSTANCE.updateDefaultUiText(ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.confirm));


    }

    @Override
    public void onCreate() {
        super.onCreate();
        YzConfig.INSTANCE.start(this);
        //初始化登陆相关信息，仅在主进程中自动登录
        if (AccountManager.getInstance().initLogin() && SystemTool.getCurProcessName(getAppContext()).equals
                (getAppContext().getPackageName())) {
            tryAutoLogin();
        }
        if (CommonConfig.DEBUG_MODE) {
            YzCrashHandler.getInstance().init(getAppContext());
        }
        if (SystemTool.isMainProcess(this)) {
            OpenInstallUtils.init(this);
        }
        SingleChatUtils.instance().init(getAppContext());

        ByteDanceSdkHelper.INSTANCE.init(this,ResourceHelper.rootDir());
        //处理RxJava上游抛出的异常
        setRxJavaErrorHandler();

        //初始化个推服务
        GeTuiHelper.INSTANCE.initializeGeTuiService();

    }

    private void tryAutoLogin() {
        SyncBlacklistHelper.INSTANCE.startSync();
    }


    public static List<BaseActivity> getActivityStacks() {
        return BaseApplication.getActivityStacks();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops Glide's in-memory image cache when the system reports low memory; the disk cache
        // is not touched here.
        Glide.get(getAppContext()).clearMemory();
    }

    /**
     * 对rxJava上游抛出的异常进行处理
     */

    private void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            // RxJava wraps errors that reach no subscriber in UndeliverableException; unwrapping
            // lets the checks below test the real cause.
            if (throwable instanceof UndeliverableException) {
                throwable = throwable.getCause();
            }
            // IO and interrupt errors typically arrive after a stream is disposed, for example a
            // cancelled network call, and are dropped silently.
            if (throwable instanceof IOException) {
                return;
            }
            if (throwable instanceof InterruptedException) {
                return;
            }
            // Programming errors go to the thread's uncaught exception handler, which normally
            // ends the process, so they are not hidden.
            if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            if (throwable instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            // Any other type is only logged and printed.
            LogUtils.i("Undeliverable exception received, not sure what to do:" + throwable);
            throwable.printStackTrace();
        });


    }

}
