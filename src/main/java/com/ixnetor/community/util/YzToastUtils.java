/*
 * Shows error toasts through the inherited show methods, choosing the text from the device's
 * network state or from the server's reply.
 */
package com.ixnetor.community.util;

import android.text.TextUtils;

import com.ixtevo.utils.SystemTool;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;

public class YzToastUtils extends ToastUtils {
    public static void showNetWorkError() {
        // No network gives net_error; with a network the failure is reported as connect_error.
        if (!SystemTool.isNetAvailable(BaseApplication.getAppContext())) {
            show(R.string.net_error);
        } else {
            show(R.string.connect_error);
        }
    }

    public static void showFailed(int errorCode, String message) {
        if (TextUtils.isEmpty(message)) {
            // An empty message falls back to the request_error_code text followed by the code,
            // e.g. code 500 appends "500".
            show(ResourceUtils.getString(R.string.request_error_code) + errorCode);
        } else {
            show(message);
        }

    }
}
