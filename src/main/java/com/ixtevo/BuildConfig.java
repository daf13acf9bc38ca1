package com.ixtevo;

/**
 * Build constants of the com.ixtevo libraries: the distribution channel of this build and when
 * it was built.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String FLAVOR_channel = "A_GOOGLE_PLAY";
    public static final String BUILD_TIME = "2021-01-01 00:00";
}
