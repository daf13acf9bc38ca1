/*
 * Public string constants used elsewhere: an image resource URI prefix, six type names (wechat,
 * phone, facebook, google, twitter, auto) and a key for a new-medal message list.
 */
package com.ixtevo.constants;

public class FireBaseConstants {

    public static final String IMAGE_RESOURCE_PREFIX = "res:///";
    private static final String TAG = "Firebase Analytics : ";

    public static final String TYPE_WECHAT = "wechat";
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_FACEBOOK = "facebook";
    public static final String TYPE_GOOGLE = "google";
    public static final String TYPE_TWITTER = "twitter";
    public static final String TYPE_AUTO = "auto";
    public static final String NEW_MEDAL_MESSAGE_LIST = "NEW_MEDAL_MESSAGE_LIST";
}
