/*
 * Trims the input and then needs name@domain ending in a dot and two or more letters; null gives
 * false.
 */
package com.ixnetor.community.util;

import java.util.regex.Pattern;

/**
 * Format checks for user input.
 */
public class Validator {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
