package com.ixnetor.community.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app may record audio, checked before a voice message is recorded.
 */
public class AudioPermissionCheckUtils {

    public static boolean checkAudioPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
