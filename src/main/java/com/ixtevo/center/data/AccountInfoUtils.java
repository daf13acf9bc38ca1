package com.ixtevo.center.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixnetor.community.BuildConfig;
import com.ixnetor.community.entity.biz.RespSendText;
import com.ixtevo.constants.LanguageConstants;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.utils.LogUtils;

import java.util.Locale;

/**
 * The logged-in account: its uid and token, and the profile last synced from the server
 * (RespSyncMe.UserEntity), kept in the "account_info" preferences so they outlast the process.
 * Screens read and change the profile through getCurrentUser() and keep their changes with
 * saveChange(). Also the device and app values the requests carry (cid, app version, language).
 */
public class AccountInfoUtils {
    private static final String PREF_NAME = "account_info";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_THIRD_USER = "third_user";
    private static final String KEY_ICID = "icid";
    private static final String KEY_LANG_AREA = "lang_area_country";
    private static final String KEY_PHONE = "phone";

    private static final Gson GSON = new Gson();
    private static Context context;
    private static SharedPreferences preferences;
    private static Account account;
    private static boolean loginByHuanxin;

    /** The logged-in account as it is kept. */
    public static class Account {
        public String uid;
        public String token;
        public RespSyncMe.UserEntity user;

        public String getUid() {
            return uid;
        }
    }

    public static void initApplication(Context app) {
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String json = preferences.getString(KEY_ACCOUNT, null);
        if (json != null) {
            try {
                account = GSON.fromJson(json, Account.class);
            } catch (Exception e) {
                LogUtils.e("stored account unreadable: " + e);
            }
        }
    }

    /** Makes uid/token the logged-in account with its synced profile, and keeps them. */
    public static void setCurrentAccount(String uid, String token, RespSyncMe syncMe) {
        Account newAccount = new Account();
        newAccount.uid = uid;
        newAccount.token = token;
        newAccount.user = syncMe == null ? null : syncMe.user;
        account = newAccount;
        saveChange();
    }

    /** Keeps the changes made to the current account's profile. */
    public static void saveChange() {
        if (account != null && preferences != null) {
            preferences.edit().putString(KEY_ACCOUNT, GSON.toJson(account)).apply();
        }
    }

    /** Forgets the logged-in account (log out). */
    public static void exitCurrentUser() {
        account = null;
        loginByHuanxin = false;
        if (preferences != null) {
            preferences.edit().remove(KEY_ACCOUNT).remove(KEY_THIRD_USER).remove(KEY_PHONE).apply();
        }
    }

    public static boolean isHasLoginAccount() {
        return account != null && !TextUtils.isEmpty(account.uid) && !TextUtils.isEmpty(account.token);
    }

    public static Account getCurrentAccount() {
        return account;
    }

    /** The profile of the logged-in account, or null when there is none. */
    public static RespSyncMe.UserEntity getCurrentUser() {
        return account == null ? null : account.user;
    }

    public static String getCurrentUid() {
        return account == null ? null : account.uid;
    }

    public static String getCurrentToken() {
        return account == null ? null : account.token;
    }

    public static int getIntUid() {
        String uid = getCurrentUid();
        try {
            return uid == null ? 0 : Integer.parseInt(uid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long getLongUid() {
        String uid = getCurrentUid();
        try {
            return uid == null ? 0L : Long.parseLong(uid);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static boolean isMe(String otherUid) {
        return otherUid != null && otherUid.equals(getCurrentUid());
    }

    public static boolean isMe(long otherUid) {
        return getCurrentUid() != null && otherUid == getLongUid();
    }

    public static boolean isMe(int otherUid) {
        return isMe((long) otherUid);
    }

    /** The balances a reply reports as changed (null: unchanged). */
    public static void updateAccount(Integer diamond, Integer chip, Integer level, Long rich) {
        RespSyncMe.UserEntity user = getCurrentUser();
        if (user == null) {
            return;
        }
        if (diamond != null) {
            user.diamond = diamond;
        }
        if (chip != null) {
            user.chip = chip;
        }
        if (level != null) {
            user.level = level;
        }
        if (rich != null) {
            user.rich = rich;
        }
        saveChange();
    }

    /** The balances a room message reply reports. */
    public static void updateAccount(RespSendText.Cv cv) {
        updateAccount(cv.diamond, cv.chip, cv.level, cv.rich);
    }

    public static String getCurrentDiamondCount() {
        RespSyncMe.UserEntity user = getCurrentUser();
        return user == null ? "0" : String.valueOf(user.diamond);
    }

    /** The phone number bound to the account (the one it signs in with), "" when none. */
    public static String getCurrentUserPhone() {
        return preferences == null ? "" : preferences.getString(KEY_PHONE, "");
    }

    /** Keeps the phone number bound to the current account. */
    public static void setCurrentUserPhone(String phone) {
        preferences.edit().putString(KEY_PHONE, phone).apply();
    }

    /** The third-party account being signed in with, kept until the login ends. */
    public static void setThirdUserInfo(ThirdUserInfoBean bean) {
        preferences.edit().putString(KEY_THIRD_USER, bean == null ? null : GSON.toJson(bean)).apply();
    }

    public static void setIsLoginbyHuanxin(boolean loggedIn) {
        loginByHuanxin = loggedIn;
    }

    public static boolean isLoginbyHuanxin() {
        return loginByHuanxin;
    }

    public static String getIcid() {
        return preferences == null ? null : preferences.getString(KEY_ICID, null);
    }

    public static void setIcid(String icid) {
        preferences.edit().putString(KEY_ICID, icid).apply();
    }

    /** The language area the server assigned to this user. */
    public static void setLangAreaCountry(int langArea) {
        preferences.edit().putInt(KEY_LANG_AREA, langArea).apply();
    }

    /** The assigned language area, or before there is one the current language. */
    public static int getLareaForRegisterLanguage() {
        int area = preferences == null ? 0 : preferences.getInt(KEY_LANG_AREA, 0);
        return area > 0 ? area : getCurrentLanguage();
    }

    /** The chosen language (LanguageConstants); "follow the system" gives the system's one. */
    public static int getCurrentLanguage() {
        int language = SettingManager.getInstance().getLanguage();
        if (language > 0) {
            return language;
        }
        String lang = Locale.getDefault().getLanguage();
        switch (lang) {
            case "zh":
                return LanguageConstants.CHINESE_TW;
            case "th":
                return LanguageConstants.THAI;
            case "ja":
                return LanguageConstants.JAPANESE;
            case "in":
            case "id":
                return LanguageConstants.INDONESIA;
            case "ar":
                return LanguageConstants.ARABIC;
            case "vi":
                return LanguageConstants.VIETNAMESE;
            default:
                return LanguageConstants.ENGLISH;
        }
    }

    /** The city filter of the lists; 0 while no city is chosen. */
    public static int getCurrentCityCode() {
        return 0;
    }

    /** The distribution channel of this build. */
    public static String getCid() {
        return com.ixtevo.BuildConfig.FLAVOR_channel;
    }

    public static String prchannel() {
        return com.ixtevo.BuildConfig.FLAVOR_channel;
    }

    public static String getAppversion() {
        return BuildConfig.VERSION_NAME;
    }

    /** No advertising-id service is in this build, so there is none to send. */
    public static String getAdvertID() {
        return null;
    }

    /** The device id, where the system still hands it out (null otherwise). */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("MissingPermission")
    public static String getImsi() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }
}
