/*
 * Static helpers that query Android system services and act through them. The network checks all
 * go through activeNetwork, which reads the ConnectivityManager's active network. getNetWorkType
 * folds that network into a NETWORK_* code, and transNetWorkToString turns the code into a short
 * name. The process helpers read ActivityManager lists, and the version helpers read this app's
 * own PackageInfo. doVibrate sets the static vibrator field and stopVibrate cancels through it,
 * while doVibrateOneShot keeps its own local reference.
 */
package com.ixtevo.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/** Questions to and small services of the system: network, processes, vibration, clipboard. */
public class SystemTool {
    /**
     * These are the codes getNetWorkType returns. NETWORK_MOBILE covers any connected network that
     * is neither Wi-Fi nor a listed 2G, 3G or 4G mobile subtype, for example Ethernet or an
     * unlisted radio subtype.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_MOBILE = 5;

    /**
     * Each doVibrate call sets this and stopVibrate reads it. It stays null until doVibrate has
     * run, so an earlier stopVibrate does nothing.
     */
    private static Vibrator vibrator;

    public static boolean isNetAvailable(Context context) {
        // Gives true only for an active network that reports itself connected; a network that is
        // absent or still connecting gives false.
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWiFi(Context context) {
        return getNetWorkType(context) == NETWORK_WIFI;
    }

    /** One of the NETWORK_* values. */
    @SuppressWarnings("deprecation")
    public static int getNetWorkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A null or disconnected network is NETWORK_NONE, which matches isNetAvailable returning
        // false.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // A transport that is neither Wi-Fi nor mobile, such as Ethernet, counts as the generic
        // NETWORK_MOBILE rather than NONE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Mobile subtypes map to generations. For example, NETWORK_TYPE_HSPA gives NETWORK_3G and
        // LTE gives NETWORK_4G, while subtypes not listed here, such as NR or UNKNOWN, fall to
        // NETWORK_MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            default:
                return NETWORK_MOBILE;
        }
    }

    /** The name the server gets for a NETWORK_* value. */
    public static String transNetWorkToString(int type) {
        // Any code not listed here, NETWORK_NONE included, maps to "none". For example, 3 gives
        // "3g".
        switch (type) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_2G:
                return "2g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_4G:
                return "4g";
            case NETWORK_MOBILE:
                return "mobile";
            default:
                return "none";
        }
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeNetwork(Context context) {
        // A missing ConnectivityManager is treated like having no active network, so callers need
        // only one null check.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Whether one of this app's processes is in the foreground. */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager and a null process list both end in false.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        // A process matches only when its name equals the package name, so only the default
        // process counts. A foreground secondary process named like "pkg:remote" does not match.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /** Whether the top activity of the app's task is of the given class. */
    @SuppressWarnings("deprecation")
    public static boolean isActivityTaskTop(Class<? extends Activity> activity, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for one task, the most recent. The full class name is compared, so a subclass of
        // the given activity on top gives false.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && activity.getName().equals(tasks.get(0).topActivity.getClassName());
    }

    public static String getCurProcessName(Context context) {
        // From API 28 the name comes straight from Application.getProcessName, with no walk over
        // the process list.
        if (Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // Below API 28 it looks for the entry whose pid is this process's own. If none matches or
        // the list is null, it falls back to the package name, and isMainProcess then reports
        // true.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static boolean isMainProcess(Context context) {
        // The main process is named after the package. For example, a process named "pkg:push"
        // compares unequal and gives false.
        return context.getPackageName().equals(getCurProcessName(context));
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that exception is
     * turned into false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns an empty string when this app's own PackageInfo can't be read.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Both version getters share this lookup. It returns null instead of throwing, so each getter
     * picks its own fallback value.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusHeight(context);
    }

    public static void copyToClipboard(Context context, String text) {
        // With no clipboard service the text is not copied and no error is raised. The clip's
        // label is always "text".
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** Opens the SMS app with the recipients (separated by ';') and the body filled in. */
    public static void sendSMS(Context context, String phones, String body) {
        // The smsto: URI carries the recipient list as given, for example smsto:123;456, and the
        // body goes in the sms_body extra. NEW_TASK lets a non-activity Context start the SMS app.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phones));
        intent.putExtra("sms_body", body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void hideKeyBoard(Activity activity) {
        // Hiding the keyboard needs a focused view for its window token. With no focused view, the
        // keyboard is left as it is.
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Vibrates in a pattern, over and over when repeat is set, until stopVibrate. */
    public static void doVibrate(Context context, boolean repeat) {
        // The pattern {0, 500, 1000} means no delay, vibrate for 500 ms, then pause for 1000 ms. A
        // repeat index of 0 loops from the start of the pattern, and -1 plays it once.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 500, 1000}, repeat ? 0 : -1));
        }
    }

    /** One short buzz. */
    public static void doVibrateOneShot(Context context) {
        // Gives a single 100 ms pulse at the device's default strength. It uses a local reference,
        // so the static field that stopVibrate reads is left untouched.
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    public static void stopVibrate() {
        // Cancels through the vibrator that doVibrate stored last. A looping pattern keeps going
        // until this is called.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
