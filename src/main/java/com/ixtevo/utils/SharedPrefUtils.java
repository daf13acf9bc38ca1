/*
 * Wraps one private SharedPreferences file held in a static field, which init must fill before any
 * read, write or remove, or those calls throw NullPointerException. Writes use apply, so the
 * in-memory value changes at once and the disk write follows in the background.
 */
package com.ixtevo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app-wide preferences file, set up once with init(context).
 */
public class SharedPrefUtils {
    private static final String NAME = "yz_shared_pref";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Calling init again only replaces the handle to the same named file, so stored values are
        // kept.
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static void write(String key, String value) {
        // Each write opens its own editor and applies it alone, so several keys written in a row
        // are saved as separate commits.
        preferences.edit().putString(key, value).apply();
    }

    public static void write(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void write(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void write(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static String readString(String key) {
        // A missing key reads as the empty string here, and as false, 0 and 0L in the other
        // one-argument readers.
        return readString(key, "");
    }

    public static String readString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static boolean readBoolean(String key) {
        return readBoolean(key, false);
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static int readInt(String key) {
        return readInt(key, 0);
    }

    public static int readInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static long readLong(String key) {
        return readLong(key, 0L);
    }

    public static long readLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
