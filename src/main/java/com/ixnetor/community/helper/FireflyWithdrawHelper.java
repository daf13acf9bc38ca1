package com.ixnetor.community.helper;

import android.content.Context;
import android.content.Intent;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Firefly withdrawals are paid out through WeChat: the withdraw page hands the user over to the
 * WeChat client, or asks to install it when it is missing.
 */
public class FireflyWithdrawHelper {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final FireflyWithdrawHelper INSTANCE = new FireflyWithdrawHelper();

    public static FireflyWithdrawHelper getInstance() {
        return INSTANCE;
    }

    public void startWeixin(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            YzToastUtils.show(ResourceUtils.getString(R.string.please_install_weichat_client));
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
