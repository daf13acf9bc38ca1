package com.ixnetor.community.util;

import java.util.regex.Pattern;

/**
 * Checks on phone registration input.
 */
public class TextTools {
    private static final Pattern MAINLAND_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Whether the country code is mainland China's (86), with or without the plus sign. */
    public static boolean chineseCountryCode(String countryCode) {
        if (countryCode == null) {
            return false;
        }
        String code = countryCode.trim();
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        return "86".equals(code);
    }

    /** Whether the number is a mainland China mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && MAINLAND_MOBILE.matcher(phone.trim()).matches();
    }
}
