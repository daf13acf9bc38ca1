/*
 * Gathers shared constants: length and count limits, file suffixes, QR and URL prefixes, room and
 * post values, and two enums. Sex converts between its constants and their ordinals, names and
 * localized resource strings, reading the strings through BaseApplication's app context at call
 * time. GroupNature maps its constants to numbers counted from 1.
 */
package com.ixnetor.common;

import android.content.res.Resources;

import com.ixnetor.common.base.BaseApplication;

/**
 * 通用常量
 */
public class CommonConstants {

    public static final int DEFAULT_CHOOSE_ZHAIYOU_CAPACITY = 10;
    public static final int ZHAI_OR_ROOM_NAME_LENGTH = 16;
    public static final int REASON_LENGTH = 10;
    public static final int GROUPNAME_LENGTH = 20;
    public static final int DECLARATION_LENGTH = 52;

    /**
     * The suffix carries two extensions, so a check for a plain .jpg ending does not match names
     * built with it.
     */
    public static final String JPG_SUFFIX = ".jpg.yz";

    public static final String PNG_SUFFIX = ".png.yz";

    /**
     * Holds only the scheme and separator; the add-friend and add-group segments below carry no
     * scheme of their own.
     */
    public static final String QR_IXNETOR = "ixnetor://";

    public static final String QR_ADD_FRIEND = "addfriend/";

    public static final String QR_ADD_GROUP = "addgroup/";
    /**
     * A String, unlike the int open value below, so it is compared with equals against text rather
     * than with == against a number.
     */
    public static final String ROOM_ENTRANCE_CLOSE = "0";
    public static final int ROOM_ENTRANCE_OPEN = 1;
    public static final String MEDAL_MESSAGE_SHOW_AT_MY_TAB = "MEDAL_MESSAGE_SHOW_MY_TAB";

    public static final String ROOM_ID = "room_";

    public static final String IMAGE_DOWN_URL = "http://api.chatapp.example/msg/img/down/";

    public static final String SHAREDPRE_IP = "im_server_ip";

    public static final String SHAREDPRE_PORT = "im_server_port";

    public static final int POST_VISITOR = 0;

    public static final int POST_BAR_OWNER = 3;

    public static final String OFFICAL_UID = "1000";
    public static final String MY_ZHAIYOU_SET_ID = "0";
    public static final String ZONE_LIKE_NUM = "zone_like_num";

    public static final String APK_DOWNLOAD_URL = "http://www.appdownload.example";
    public static final int ROOM_CLOSE_VOICE_TYPE_CLOSE = 0;
    public static final int ROOM_CLOSE_VOICE_TYPE_OPEN = 1;
    public static final int DEFAULT_GIFT_PRICE = 88;

    public static final int BUY_GEM_STONE_FROM_LIVE = 1;


    /**
     * Declared girl then boy, so girl has ordinal 0 and boy ordinal 1; reordering the constants
     * changes every number toInt and fromInt produce or accept.
     */
    public static enum Sex {
        girl, boy;

        public static int toInt(Sex sex) {
            return sex.ordinal();
        }

        public static String toString(Sex sex) {
            return sex.toString();
        }

        public static String toResourceString(Sex sex) {
            Resources res = BaseApplication.getAppContext()
                    .getResources();
            switch (sex) {
                case boy:
                    return res.getString(R.string.sex_boy);
                case girl:
                    return res.getString(R.string.sex_girl);
                default:
                    return res.getString(R.string.sex_boy);
            }
        }

        /**
         * 1 gives boy, 0 gives girl, and any other value, such as 2 or -1, throws
         * IllegalArgumentException.
         */
        public static Sex fromInt(int sex) {
            if (sex == Sex.boy.ordinal()) {
                return Sex.boy;
            } else if (sex == Sex.girl.ordinal()) {
                return Sex.girl;
            } else {
                throw new IllegalArgumentException(
                        "sex must be the same with " + "Sex.boy.ordinal() or Sex.girl.ordinal()");
            }
        }

        /**
         * Matches the exact, case-sensitive names, so "boy" works but "Boy" throws; a null
         * argument throws NullPointerException from the equals call.
         */
        public static Sex fromString(String sex) {
            if (sex.equals(Sex.boy.toString())) {
                return Sex.boy;
            } else if (sex.equals(Sex.girl.toString())) {
                return Sex.girl;
            } else {
                throw new IllegalArgumentException(
                        "sex must be the same with " + "boy.toString() or girl.toString()");
            }
        }

        /**
         * Reads both strings from resources at call time, so it accepts only text matching the
         * app's current resource configuration; text from another language throws
         * IllegalArgumentException.
         */
        public static Sex fromResourceString(String sex) {
            if (sex.equals(BaseApplication.getAppContext()
                    .getResources()
                    .getString(R.string.sex_boy))) {
                return Sex.boy;
            } else if (sex.equals(BaseApplication.getAppContext()
                    .getResources()
                    .getString(R.string.sex_girl))) {
                return Sex.girl;
            } else {
                throw new IllegalArgumentException(
                        "sex must be the same with {R.string" + ".sex_boy} or {R.string.sex_girl}");
            }
        }
    }

    public static enum GroupNature {
        NATURE_PUBLIC, NATURE_NEED_APPLY, NATURE_PRIVATE;

        // 返回值从1开始计数
        public static int toInt(GroupNature nature) {
            // NATURE_PUBLIC gives 1, NATURE_NEED_APPLY 2 and NATURE_PRIVATE 3; no method here
            // converts back.
            return nature.ordinal() + 1;
        }
    }
}
