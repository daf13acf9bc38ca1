package com.ixtevo.utils;

import com.ixtevo.Basic;
import com.ixtevo.lib.basic.R;

/**
 * @Description:业务层字符个性化处理
 */

public class StringReplaceHelper {
    /**
     * 处理中文业务字段
     */
    private static String replaceChinese(String content) {
        // Order matters because longer phrases contain shorter ones. "螢火蟲直播" is replaced before
        // "螢火蟲", which is replaced before "螢火". Otherwise the shorter term would consume part of
        // the longer phrase first.
        return content
                .replace("螢火蟲好友", "朋友")
                .replace("邀請的好友", "親密")
                .replace("螢火蟲直播", "戀竹直播")
                .replace("螢火蟲", "戀竹")
                .replace("寶石", "寶石")
                .replace("螢火", "羽毛");
    }

    /**
     * 处理英文业务字段
     */
    private static String replaceEnglish(String content) {
        // Two of these replacements read string resources through Basic.context, which must
        // already be set. "Firefly" is replaced last so the longer phrases that contain it are
        // matched first.
        return content
                .replace("أصدقاء في Firefly Live", "أصدقاء")
                .replace("Firefly Live", "Footseen Live")
                .replace("Firefly friends", Basic.context.getString(R.string.footseen_friend))
                .replace("Invite friends", Basic.context.getString(R.string.footseen_close_friend))
                .replace("FIREs", "FEATHERs")
                .replace("Firefly", "Footseen");//最后处理常用单词
    }

    /**
     * 替换图片路径及中英文业务关键字
     */
    public static String replaceString(String content) {
        // Image paths are rewritten before any text replacement runs. content must be non-null,
        // since replace is called on it.
        return replaceChinese(replaceEnglish(replaceImage(content)));
    }

    public static String replaceImage(String content) {

        return content.replace("/level/chip.png", "res:///" + R.mipmap.icon_dew_45)
                .replace("/level/diamond.png", "res:///" + R.mipmap.icon_gem_45)
                .replace("/img/dew_bottle_blue_v1.png", "res:///" + R.mipmap.icon_award_blue_bottle)
                .replace("/img/dew_bottle_pink_v1.png", "res:///" + R.mipmap.icon_award_pink_bottle)
                .replace("/img/dew_bottle_blue_v2.png", "res:///" + R.mipmap.icon_award_blue_bottle)
                .replace("/img/dew_bottle_pink_v2.png", "res:///" + R.mipmap.icon_award_pink_bottle)
                .replace("/user/boy.png", "res:///" + R.mipmap.icon_default_avatar)
                .replace("/user/girl.png", "res:///" + R.mipmap.icon_default_avatar);
    }
}
