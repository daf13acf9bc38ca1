/*
 * Stand-in for the ShareSDK entry point: keeps the context and hands out the platforms the app
 * uses (WeChat and WeChat Moments), one instance each.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();
    private static Context context;
    private static boolean debug = true;

    public static synchronized void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static synchronized void closeDebug() {
        debug = false;
    }

    static synchronized Context getContext() {
        return context;
    }

    /** The platform of that name, or null for a platform the app does not ship. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }
}
