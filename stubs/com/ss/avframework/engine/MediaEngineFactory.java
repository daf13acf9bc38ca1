/*
 * Stand-in for the ByteDance live-streaming (avframework) media engine factory: only its licence
 * check, which the streaming engines run before they start. The licence can't be verified here,
 * so the check always refuses and no engine starts.
 */
package com.ss.avframework.engine;

import android.content.Context;

public class MediaEngineFactory {
    /** Result of a licence check that did not pass (1 would mean valid). */
    private static final int LICENSE_INVALID = -1;

    public static int checkLicense(Context context, String licenseDir, String licenseFile, String appId) {
        return LICENSE_INVALID;
    }
}
