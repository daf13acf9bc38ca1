/*
 * Stand-in for the ByteDance TTSDK listener told when the SDK's server settings change.
 */
package com.prirovio.common.globalsettings;

public interface GlobalSdkParamsListener {
    void onNotify(int type);
}
