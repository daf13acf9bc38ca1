/*
 * Groups the intent-type codes as interface fields, which Java makes public, static and final;
 * each one is a literal, so it is a compile-time constant that can be used in switch labels and is
 * copied into calling classes at compile time.
 */
package com.ixtevo.constants;

@SuppressWarnings("all")
public interface IntentConstants {

    int INTENT_TYPE_NONE = 0;
    /**
     * H5 is 3 and OTHER_APP is 2, so the declaration order does not follow the values, and 1 and 4
     * to 9 are not used.
     */
    int INTENT_TYPE_H5 = 3;
    int INTENT_TYPE_OTHER_APP = 2;
    int INTENT_TYPE_MINE = 10;
    int INTENT_TYPE_MY_ZONE = 11;
    int INTENT_TYPE_WITHDRAW = 12;
    int INTENT_TYPE_VIP_CENTER = 13;
    int INTENT_TYPE_INVITE = 14;
    int INTENT_TYPE_EXCHANGE_DEW = 15;
    int INTENT_TYPE_RECHARGE = 16;
    int INTENT_TYPE_TIME_LEVEL = 17;
    int INTENT_TYPE_MOTORING = 18;
    int INTENT_TYPE_PHOTO = 19;
    int INTENT_TYPE_VIDEO = 20;
    int INTENT_TYPE_MISSION_CENTER = 21;
    int INTENT_TYPE_EDIT_INVITE_CODE = 22;
    int INTENT_TYPE_V_CHAT = 23;
    int INTENT_TYPE_MESSAGE = 24;
    int INTENT_TYPE_FRIENDS = 25;
    int INTENT_TYPE_SETTINGS = 26;
    int INTENT_TYPE_PHONE_BIND = 27;
    int INTENT_TYPE_ROOM = 28;
    int INTENT_TYPE_OTHER_ZONE = 29;
    int INTENT_TYPE_START_LIVE = 30;
    /**
     * The codes fall into three separate bands: 0 to 30, 65521 to 65529 with 65523 skipped, and
     * 1048336 to 1048339.
     */
    int INTENT_TYPE_ZHAIYOU_APPLY = 65528;
    int INTENT_TYPE_VIDEO_RANK = 65527;
    int INTENT_TYPE_SEARCH_LOCAL = 65526;
    int INTENT_TYPE_SEARCH_WEB = 65525;
    int INTENT_TYPE_KEFU = 65521;
    int INTENT_TYPE_EXCHANGE_GEMSTONE = 65522;
    int INTENT_TYPE_ADD_FRIEND = 65529;
    int INTENT_TYPE_RECOMMEND_ANCHOR = 65524;
    int INTENT_RANK_LIST = 1048337;
    int INTENT_MULTIPLE_WEB_VIEW = 1048338;
    int INTENT_TYPE_INVITATION_FRIEND = 1048336;
    int INTENT_TYPE_SEARCH_LIVE_SHARE = 1048339;

}
