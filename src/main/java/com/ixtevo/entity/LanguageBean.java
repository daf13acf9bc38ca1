/*
 * Pairs a Locale with a display name and an integer language code, with constants for the known
 * codes. The constructor accepts any int without checking it. The codes skip 6, and -1 stands for
 * following the system language.
 */
package com.ixtevo.entity;

import java.util.Locale;

public class LanguageBean {
    public static final int LANGUAGE_ENGLISH = 1;
    public static final int LANGUAGE_TRADITIONAL_CHINESE = 2;
    public static final int LANGUAGE_THAI = 3;
    public static final int LANGUAGE_JAPANESE = 4;
    public static final int LANGUAGE_INDONESIA = 5;
    public static final int LANGUAGE_ARABIC = 7;
    public static final int LANGUAGE_FOR_SYSTEM = -1;

    private Locale locale;
    private String displayName;
    /**
     * Holds one of the LANGUAGE_ constants, or any other int the caller passes in.
     */
    private int language;

    public LanguageBean(Locale locale, String displayName, int language) {
        this.locale = locale;
        this.displayName = displayName;
        this.language = language;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
