/*
 * Stand-in for the Facebook SDK's settings. Facebook's servers can't be reached from this host and
 * nothing starts the SDK, so it keeps the application id it is given and is never initialized.
 */
package com.facebook;

public final class FacebookSdk {
    private static String applicationId;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static boolean isInitialized() {
        return false;
    }
}
