package com.ixtevo.constants;

import com.ixnetor.community.BuildConfig;

/** Build-wide switches. DEBUG_MODE turns on debug logging and tools (ARouter debug, Stetho). */
public class CommonConfig {
    public static final boolean DEBUG_MODE = BuildConfig.DEBUG;
}
