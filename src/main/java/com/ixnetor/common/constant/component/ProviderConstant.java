/*
 * Holds path strings for module providers and pages as public constants. Every value has exactly
 * two segments after a leading slash, and no two values repeat. Callers refer to a module by one
 * of these constants, so changing a value changes every lookup that uses it.
 */
package com.ixnetor.common.constant.component;

public class ProviderConstant {
    /**
     * 测试用
     */
    public final static String TEST_PROVIDER = "/test/test_provider";

    /**
     * 主页Provider
     */
    public final static String MAIN_PROVIDER = "/main/main";

    /**
     * 聊天模块Provider
     */
    public final static String CHAT_PROVIDER = "/chat/chat";

    /**
     * 直播间Provider
     */
    public final static String ROOM_PROVIDER = "/room/room";

    public final static String FCM_PROVIDER = "/fcm/fcm";

    public final static String WEB_VIEW = "/biz/webview";

    public final static String ANCHOR_RECOMMEND_PROVIDER = "/recommend/anchor_recommend";

    public final static String ZONE_PROVIDER = "/zone/zone";

    public final static String MEDAL_PROVIDER = "/medal/medal_provider";

    public static final String APP_PROVIDER = "/app/app_provider";
    public static final String APP_TOP_UP = "/top/up";
    public static final String HOT_DATA_PROVIDER = "/libs/hot_data_provider";
    public static final String FRIEND_PROVIDER = "/friend/friend";
    public static final String MOMENT_PROVIDER = "/moment/moment";
}
