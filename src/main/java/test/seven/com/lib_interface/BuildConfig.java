package test.seven.com.lib_interface;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String APPLICATION_ID = "test.seven.com.lib_interface";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    // Field from the project's package property
    public static final String LIBRARY_PACKAGE_NAME = "test.seven.com.lib_interface";
    // Fields from default config.
    public static final boolean YZ_BUILD_TYPE = false;
    public static final boolean LOG_DEBUG = false;
}
