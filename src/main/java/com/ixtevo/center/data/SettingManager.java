/*
 * Keeps app settings in memory and saves them to a private SharedPreferences file named "Setting".
 * Callers share one instance from getInstance. initConfig must run first, because it supplies the
 * Context and loads stored values with their defaults. Each saved setter updates its field and
 * then calls saveConfig. The first-run flag is read and written directly in preferences rather
 * than through a field.
 */
package com.ixtevo.center.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SettingManager instance = null;
    private final String LAUNCH_SOUND_KEY = "launch_sound";
    private final String LANGUAGE = "language";
    private final String SOUND_NOTIFY_KEY = "soundNotify";
    private final String DISABLE_ADJUST_BITRATE_KEY = "disable_adjust_bitrate";
    private final String SHAKE_NOTIFY_KEY = "shakeNotify";
    private final String HOMEPAGE_MENU_PRESS_KEY = "homePageMenuPress";
    private final String HIDE_USER_SETTING = "hide_user_setting";

    // default alarm is oppen
    private boolean soundNotify;
    /**
     * Loaded from "launch_sound" and true when nothing is stored.
     */
    private boolean launchSoundNotify;
    // default shake  is oppen
    private boolean shakeNotify;
    // default language is system language
    private int language;
    private boolean disableAdjust;
    // homepage menu button press sound is off
    private boolean homePageMenuPressSound;
    // hide is off
    private boolean hideUserSet;


    /**
     * Kept only in memory, like receiveStrangerMessage: saveConfig and initConfig never read or
     * write either one, so both start false in each new process.
     */
    private boolean privateChatBottle;
    public boolean isReceiveStrangerMessage() {
        return receiveStrangerMessage;
    }

    public void setReceiveStrangerMessage(boolean receiveStrangerMessage) {
        this.receiveStrangerMessage = receiveStrangerMessage;
    }

    private boolean receiveStrangerMessage;

    private SharedPreferences sharedPreferences;
    /**
     * Created once and reused by every write, so saveConfig and setFirstRunToFalse share the same
     * editor.
     */
    private SharedPreferences.Editor editor;
    private Context context;


    /**
     * The returned instance holds no stored values until initConfig has been called on it.
     */
    public static SettingManager getInstance() {
        if (instance == null) {
            instance = new SettingManager();
        }
        return instance;
    }

    public boolean isPrivateChatBottle() {
        return privateChatBottle;
    }

    public void setPrivateChatBottle(boolean privateChatBottle) {
        this.privateChatBottle = privateChatBottle;
    }

    public boolean isSoundNotify() {
        return soundNotify;
    }

    public boolean isDisableAdjust() {
        return disableAdjust;
    }

    public void setSoundNotify(boolean soundNotify) {
        this.soundNotify = soundNotify;
        saveConfig();
    }

    public void setLanguage(int language) {
        this.language = language;
        saveConfig();
    }

    public int getLanguage() {
        return language;
    }

    /**
     * Stays true until setFirstRunToFalse has committed false under "isFirstRun".
     */
    public boolean isFirstRun() {
        return getSharedPreferences().getBoolean("isFirstRun", true);
    }


    public boolean isLaunchSoundNotify() {
        return launchSoundNotify;
    }

    public void setLaunchSoundNotify(boolean launchSoundNotify) {
        this.launchSoundNotify = launchSoundNotify;
        saveConfig();
    }

    public boolean isHomePageMenuPressSound() {
        return homePageMenuPressSound;
    }

    public void setHomePageMenuPressSound(boolean homePageMenuPressSound) {
        this.homePageMenuPressSound = homePageMenuPressSound;
        saveConfig();
    }

    public boolean isShakeNotify() {
        return shakeNotify;
    }

    public void setShakeNotify(boolean shakeNotify) {
        this.shakeNotify = shakeNotify;
        saveConfig();
    }

    public void setDisableAdjust(boolean disableAdjust) {
        this.disableAdjust = disableAdjust;
        saveConfig();
    }

    /**
     * Opens the file on first use with the Context from initConfig. Calling any saving or
     * first-run method before initConfig dereferences a null context and throws
     * NullPointerException.
     */
    private SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    private SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = getSharedPreferences().edit();
        }
        return editor;
    }

    /**
     * Writes all seven saved values, not just the one that changed, and commits synchronously. For
     * example, setShakeNotify(false) also saves soundNotify, language and the rest with their
     * current values.
     */
    private void saveConfig() {
        getEditor().putBoolean(SOUND_NOTIFY_KEY, soundNotify);
        getEditor().putBoolean(SHAKE_NOTIFY_KEY, shakeNotify);
        getEditor().putBoolean(DISABLE_ADJUST_BITRATE_KEY, disableAdjust);
        getEditor().putBoolean(LAUNCH_SOUND_KEY, launchSoundNotify);
        getEditor().putInt(LANGUAGE, language);
        getEditor().putBoolean(HOMEPAGE_MENU_PRESS_KEY,homePageMenuPressSound);
        getEditor().putBoolean(HIDE_USER_SETTING,hideUserSet);
        getEditor().commit();
    }

    public void setFirstRunToFalse() {
        getEditor().putBoolean("isFirstRun", false).commit();
    }

    /**
     * Reads each key with its default: sound, shake and launch sound are true; bitrate adjust,
     * menu-press sound and hide are false; language is -1 when nothing is stored.
     */
    public void initConfig(Context context) {
        this.context = context;
        this.soundNotify = getSharedPreferences().getBoolean("soundNotify", true);
        this.disableAdjust = getSharedPreferences().getBoolean("disable_adjust_bitrate", false);
        this.shakeNotify = getSharedPreferences().getBoolean("shakeNotify", true);
        this.language = getSharedPreferences().getInt("language", -1);
        this.launchSoundNotify = getSharedPreferences().getBoolean("launch_sound", true);
        this.homePageMenuPressSound = getSharedPreferences().getBoolean(HOMEPAGE_MENU_PRESS_KEY,false);
        this.hideUserSet = getSharedPreferences().getBoolean(HIDE_USER_SETTING,false);
    }

    /**
     * Resets only the sound and shake notifications to true. Every other setting keeps its value
     * but is saved again.
     */
    public void setDefaultSetting() {
        this.soundNotify = true;
        this.shakeNotify = true;
        saveConfig();
    }

    public void setHideUser(boolean hide){
        hideUserSet = hide;
        saveConfig();
    }

    public boolean isHideUser(){
        return hideUserSet;
    }
}
