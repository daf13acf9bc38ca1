/*
 * Stand-in for the ShareSDK WeChat (friends) platform.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * Names the WeChat platform and gives the app package that the base class looks for before
 * answering each action.
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }
}
