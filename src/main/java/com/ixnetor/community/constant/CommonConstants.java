/*
 * Shared app constants, plus two enums that map group nature and sex to and from integer codes,
 * and map sex to display strings. The Sex conversions read localized strings through the
 * application context, so that context must be available. fromInt, fromString and
 * fromResourceString each throw IllegalArgumentException on input that matches neither constant.
 */
package com.ixnetor.community.constant;

import android.content.res.Resources;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.R;

public class CommonConstants {

    public static final int DEFAULT_GIFT_PRICE = 88;
    /**
     * 默认选中远征界面个数
     */
    public static final int DEFAULT_CHOOSE_ZHAIYOU_CAPACITY = 10;
    /**
     * 理由的长度
     */
    public static final int REASON_LENGTH = 10;
    /**
     * 输入集团名称 和直播间名字的长度
     */
    public static final int ZHAI_OR_ROOM_NAME_LENGTH = 16;
    /**
     * 圈子点赞数缓存
     */
    public static final String ZONE_LIKE_NUM = "zone_like_num";
    /**
     * 我的远征查看看板集团
     */
    public static final String MY_ZHAIYOU_SET_ID = "0";

    /**
     * 是否在我的tab页面显示勋章TIPS
     */
    public static final String MEDAL_MESSAGE_SHOW_AT_MY_TAB = "MEDAL_MESSAGE_SHOW_MY_TAB";

    /**
     * 默认集团id
     */
    public static final String DEFAULT_SET_ID = "4";
    /**
     * 游客看到的帖吧条目
     */
    public static final int POST_VISITOR = 0;
    /**
     * 圈子主播看到的帖吧条目
     */
    public static final int POST_BAR_OWNER = 3;
    /**
     * png图片后缀
     */
    public static final String PNG_SUFFIX = ".png.yz";
    /**
     * jpg图片后缀
     */
    public static final String JPG_SUFFIX = ".jpg.yz";
    /**
     * 加好友二维码前缀
     */
    public static final String QR_ADD_FRIEND = "addfriend/";
    /**
     * 加集团二维码前缀
     */
    public static final String QR_ADD_GROUP = "addgroup/";
    /**
     * 应用二维码前缀
     */
    public static final String QR_IXNETOR = "ixnetor://";

    /**
     * 直播间ID前缀
     */
    public static final String ROOM_ID = "room_";

    public static final String IMAGE_DOWN_URL = "http://api.app.example/msg/img/down/";


    public static final String APK_DOWNLOAD_URL = "http://www.vendor.example";
    /**
     * 官方uid
     */
    public static final String OFFICAL_UID = "1000";
    /**
     * 直播入口已开启
     */
    public static final int ROOM_ENTRANCE_OPEN = 1;
    /**
     * 管理员关麦
     */
    public static final int ROOM_CLOSE_VOICE_TYPE_CLOSE = 0;
    /**
     * 管理员开麦
     */
    public static final int ROOM_CLOSE_VOICE_TYPE_OPEN = 1;
    /**
     * 直播入口未开启
     */
    public static final String ROOM_ENTRANCE_CLOSE = "0";
    /**
     * 申请集团的个人宣言最大长度
     */
    public static final int DECLARATION_LENGTH = 52;
    /**
     * 集团名称最大长度
     */
    public static final int GROUPNAME_LENGTH = 20;
    /**
     * 保存IM服务器IP地址的键
     */
    public static final String SHAREDPRE_IP = "im_server_ip";
    /**
     * 保存IM服务器端口的键
     */
    public static final String SHAREDPRE_PORT = "im_server_port";

    /**
     * toInt derives codes from ordinal order, so reordering or inserting constants changes every
     * code it returns.
     */
    public enum GroupNature {
        /**
         * 直接加入
         */
        NATURE_PUBLIC,
        /**
         * 申请加入
         */
        NATURE_NEED_APPLY,
        /**
         * 私密加入
         */
        NATURE_PRIVATE;

        public static int toInt(GroupNature groupNature) {
            // Codes start at 1: NATURE_PUBLIC gives 1, NATURE_NEED_APPLY 2 and NATURE_PRIVATE 3. A
            // null argument throws NullPointerException.
            return groupNature.ordinal() + 1;
        }
    }

    public enum Sex {
        girl, boy;
        public static int toInt(Sex sex) {
            // Unlike GroupNature, codes start at 0: girl is 0 and boy is 1, matching what fromInt
            // accepts.
            return sex.ordinal();
        }
        /**
         * A static overload beside the inherited instance toString. It returns the constant name,
         * "girl" or "boy", which is exactly what fromString expects back.
         */
        public static String toString(Sex sex) {
            return sex.toString();
        }
        /**
         * A null argument throws NullPointerException at the switch. Both declared constants have
         * their own case.
         */
        public static String toResourceString(Sex sex) {
            Resources resources = BaseApplication.getAppContext().getResources();
            switch (sex) {
                case boy:
                    return resources.getString(R.string.sex_boy);
                case girl:
                    return resources.getString(R.string.sex_girl);
                default:
                    return resources.getString(R.string.sex_boy);
            }
        }
        public static Sex fromInt(int sex) {
            // Compares against ordinals rather than indexing values(), so 1 gives boy, 0 gives
            // girl, and anything else, such as 2 or -1, throws.
            if (sex == Sex.boy.ordinal()) return Sex.boy;
            else if (sex == Sex.girl.ordinal()) return Sex.girl;
            else throw new IllegalArgumentException("sex must be the same with Sex.boy.ordinal() or Sex.girl.ordinal()");
        }
        public static Sex fromString(String sex) {
            // Case-sensitive exact match on the constant name. A null argument throws
            // NullPointerException before any comparison.
            if (sex.equals(Sex.boy.toString())) return Sex.boy;
            else if (sex.equals(Sex.girl.toString())) return Sex.girl;
            else throw new IllegalArgumentException("sex must be the same with boy.toString() or girl.toString()");
        }
        public static Sex fromResourceString(String sex) {
            // Matching uses the labels for the current configuration, so a label read under one
            // language can fail with IllegalArgumentException after the resources switch to
            // another.
            if (sex.equals(BaseApplication.getAppContext().getResources().getString(R.string.sex_boy)))
                return Sex.boy;
            else if (sex.equals(BaseApplication.getAppContext().getResources().getString(R.string.sex_girl)))
                return Sex.girl;
            else
                throw new IllegalArgumentException("sex must be the same " +
                    "with {R.string.sex_boy} or {R.string.sex_girl}");
        }
    }
}
