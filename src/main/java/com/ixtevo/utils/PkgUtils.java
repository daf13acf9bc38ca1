package com.ixtevo.utils;

import android.content.Context;
import android.content.Intent;

import com.ixnetor.common.helper.UriSupportHelper;

public class PkgUtils {

    /** The intent that hands the downloaded APK at apkPath to the system installer. */
    public static Intent installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UriSupportHelper.getUriForFile(context, apkPath), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
