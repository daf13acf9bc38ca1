/*
 * Models a broadcast message and turns its text into colored spans for display. getColorfulString
 * colors content using tips, and getRoomfulString colors info.content using info.tips. Both pair
 * each mark range with the color at the same index through setColor. getContent picks
 * language-specific text from multiContents when there is any. checkMessageInCurrentAppLarea
 * decides whether the message applies to this app and to the account's language area.
 */
package com.ixnetor.community.entity.im.msgpush;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.Privilege;
import com.ixtevo.entity.live.MultiContentsBean;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.util.RoomMulticontentHelper;

import java.util.List;

/**
 * 广播消息
 */
public class BroadcastBean {
    public int priority;
    public String content;//内容 如果本地获取语种失败，则取此文字。
    public TipsMsg tips;//染色信息
    public List<MultiContentsBean> multiContents;//前台文案
    public InfoBean info;//直播间信息
    public String msgid;
    public Integer roomid;//跳到直播间的id
    public Integer giftnum;//礼物倍数
    public UserBean roomuser;//送礼物主播信息
    public UserBean user;//房间用户信息
    public List<String> showAppList;//包名列表，处于该列表命中的应用才需要处理该广播
    public List<Integer> showLangAreaList;//区域编号，处于该列表中的区域才需要处理广播

    //给房间内的消息染色。
    public SpannableString getColorfulString() {
        // The SpannableString is built before the null check, so a message without tips still
        // returns its plain content uncolored.
        SpannableString spannableString = new SpannableString(content);
        if (tips == null) {
            return spannableString;
        }
        // Both lists must be non-empty. The loop runs over the shorter list's size and pairs mark at index i
        // with color at the same index.
        if (CollectionsUtils.isEmpty(tips.color) || CollectionsUtils.isEmpty(tips.mark)) {
            return spannableString;
        }
        for (int i = 0; i < Math.min(tips.color.size(), tips.mark.size()); i++) {
            setColor(spannableString, tips.mark.get(i), tips.color.get(i));
        }
        return spannableString;
    }

    // mark 形如 "起始-结束"，结束位置包含在染色范围内
    private void setColor(SpannableString spannableString, String mark, String color) {
        // A mark such as "2-5" splits into start 2 and end 5, and the span then runs from 2 to 6
        // exclusive, so character 5 is colored too. The mark must contain a '-' separator, because
        // splitString[1] is read directly.
        int colorFromHexString = StringUtils.getColorFromHexString(color);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorFromHexString);
        String[] splitString = mark.split("-");
        spannableString.setSpan(foregroundColorSpan, StringUtils.toInt(splitString[0]), StringUtils.toInt(splitString[1]) + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    //给直播间信息的文字染色。
    public SpannableString getRoomfulString() {
        // Without info there is no room text, so an empty SpannableString is returned rather than
        // null.
        if (info == null) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(info.content);
        if (info.tips == null) {
            return spannableString;
        }
        if (CollectionsUtils.isEmpty(info.tips.color) || CollectionsUtils.isEmpty(info.tips.mark)) {
            return spannableString;
        }
        // This uses the same pairing as getColorfulString: with 3 colors and 2 marks, only indices
        // 0 and 1 are colored and the third color is ignored.
        for (int i = 0; i < Math.min(info.tips.color.size(), info.tips.mark.size()); i++) {
            setColor(spannableString, info.tips.mark.get(i), info.tips.color.get(i));
        }
        return spannableString;
    }


    /**
     * 跳转直播间的信息
     */
    public static class InfoBean {
        public String content;//内容
        public TipsMsg tips;//染色信息
        public int roomId;//房间id
        public int gid;//跳转类型
    }


    /*房间的用户 就是主播，送礼用户信息----------------------*/
    public static class UserBean {
        public int uid;//用户id
        public String nickname;//昵称
        public String constellation;//星座
        public String face;//头像
        public int age;//年龄
        public String markname;//备注名
        public int level;
        public Privilege privilege;
        public int sex;
    }

    /**
     * 没有多语种文案时返回 content，否则返回按当前语种选出的文案
     */
    public String getContent() {
        if (CollectionsUtils.isEmpty(multiContents)) {
            return content;
        }
        return RoomMulticontentHelper.INSTANCE.getContentByLanguage(multiContents, "");
    }

    /**
     * 消息只有应用和语种都命中才去显示
     */
    public boolean checkMessageInCurrentAppLarea(){
        // A null or empty showAppList or showLangAreaList makes the result false. Otherwise the
        // app list must contain the literal "android.footseen", and the area list must contain the
        // value returned by AccountInfoUtils.getLareaForRegisterLanguage().
        return CollectionsUtils.isNotEmpty(showAppList) && CollectionsUtils.isNotEmpty(showLangAreaList) && showAppList.contains("android.footseen") && showLangAreaList.contains(AccountInfoUtils.getLareaForRegisterLanguage());
    }
}
