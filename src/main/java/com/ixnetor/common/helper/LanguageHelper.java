package com.ixnetor.common.helper;

import android.content.Context;

import com.ixtevo.constants.LanguageConstants;
import com.ixtevo.utils.LogUtils;

import java.util.Locale;

/**
 * The app's language: the one chosen in the settings (LanguageConstants), or the system's when
 * none is chosen. The application wraps its base context in it, so every resource string comes
 * out in that language.
 */
public class LanguageHelper {
    private static final LanguageHelper INSTANCE = new LanguageHelper();

    private Locale systemLocale = Locale.getDefault();
    private Locale currentLocale;

    public static LanguageHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Notes the system's language, the one FOR_SYSTEM follows.
     */
    public void init(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale != null) {
            systemLocale = locale;
        }
    }

    /**
     * @param language a LanguageConstants code
     * @return base with its resources in that language
     */
    public Context attachBaseContext(Context base, int language) {
        currentLocale = toLocale(language);
        log("language " + language + " -> " + currentLocale);
        return LanguageUtils.createNewLocalContext(base, currentLocale);
    }

    public Locale getCurrentLocal() {
        return currentLocale != null ? currentLocale : systemLocale;
    }

    private Locale toLocale(int language) {
        switch (language) {
            case LanguageConstants.ENGLISH:
                return Locale.ENGLISH;
            case LanguageConstants.CHINESE_TW:
                return Locale.TRADITIONAL_CHINESE;
            case LanguageConstants.THAI:
                return new Locale("th");
            case LanguageConstants.JAPANESE:
                return Locale.JAPANESE;
            case LanguageConstants.INDONESIA:
                return new Locale("in");
            case LanguageConstants.ARABIC:
                return new Locale("ar");
            case LanguageConstants.VIETNAMESE:
                return new Locale("vi");
            default:
                return systemLocale;
        }
    }

    public static void log(String msg) {
        LogUtils.i("LanguageHelper: " + msg);
    }
}
