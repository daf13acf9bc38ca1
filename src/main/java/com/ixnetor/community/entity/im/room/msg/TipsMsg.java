/*
 * Room tip message. getContent picks language-specific text when multiContents exists. Two helpers
 * adjust a tip when a gift is shown as the mystery gift: changeGiftNameToMystery edits
 * multiContents in place, and getNewColorListAboutMysteryGift moves the mark ranges of msg by the
 * difference in name length. The static builders create local tips whose content and msg are the
 * same string.
 */
package com.ixnetor.community.entity.im.room.msg;

import android.text.TextUtils;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.MaJiaPackageName;
import com.ixtevo.entity.live.MultiContentsBean;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.RoomMulticontentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间提示消息。content 为展示的 html 文本（有多语种文案时按当前语种选取），
 * msg 为纯文本，color/mark 为 msg 的染色信息，mark 形如 "起始-结束"（含结束位置）
 */
public class TipsMsg extends BaseRoomMessage {
    public String uid;
    public String msg;
    public String content;
    public List<MultiContentsBean> multiContents;
    public List<String> color;
    public List<String> mark;

    public String getContent() {
        // With no multiContents the raw content is returned; otherwise RoomMulticontentHelper
        // chooses, and content is passed along to it.
        return CollectionsUtils.isEmpty(multiContents) ? content : RoomMulticontentHelper.INSTANCE.getContentByLanguage(multiContents, content);
    }

    /**
     * msg 中的礼物名已换成 mysteryName 后，按长度差重新计算染色位置
     */
    public List<String> getNewColorListAboutMysteryGift(String giftName, String mysteryName) {
        // Returns mark unchanged, possibly null, when there is nothing to shift.
        if (CollectionsUtils.isEmpty(mark) || msg == null || TextUtils.isEmpty(giftName) || mysteryName == null) {
            return mark;
        }
        // Rebuilds the text before replacement so that gift positions are found in the same
        // coordinates the marks were written against.
        String oldMsg = msg.replace(mysteryName, giftName);
        // Positive when the mystery name is longer than the gift name, negative when it is
        // shorter.
        int delta = mysteryName.length() - giftName.length();
        List<String> result = new ArrayList<>();
        for (String m : mark) {
            // Each mark must contain '-'; one without it throws ArrayIndexOutOfBoundsException at
            // split[1].
            String[] split = m.split("-");
            int start = StringUtils.toInt(split[0]);
            int end = StringUtils.toInt(split[1]);
            int newStart = start;
            int newEnd = end;
            // Example: oldMsg "A sent Rose!", gift at index 7 to 10, "Mystery" gives delta 3. Mark
            // 0-0 matches neither branch and stays. Mark 7-11 contains the gift, so it becomes
            // 7-14. Mark 11-11 lies after giftEnd, so it becomes 14-14.
            for (int index = oldMsg.indexOf(giftName); index >= 0; index = oldMsg.indexOf(giftName, index + giftName.length())) {
                int giftEnd = index + giftName.length() - 1;
                if (giftEnd < start) {
                    newStart += delta;
                    newEnd += delta;
                } else if (index >= start && giftEnd <= end) {
                    newEnd += delta;
                }
            }
            result.add(newStart + "-" + newEnd);
        }
        return result;
    }

    /**
     * 多语种文案里的礼物名也换成神秘礼物
     */
    public void changeGiftNameToMystery(String giftName) {
        if (CollectionsUtils.isEmpty(multiContents) || TextUtils.isEmpty(giftName)) {
            return;
        }
        // Replaces every occurrence in every language entry with the localized mystery string,
        // mutating the beans in the list; msg and content are left unchanged.
        String mystery = ResourceUtils.getString(R.string.mysterious_gift);
        for (MultiContentsBean bean : multiContents) {
            if (bean.content != null) {
                bean.content = bean.content.replace(giftName, mystery);
            }
        }
    }

    /**
     * This is the same gate as SystemChatAreaMessage: both lists must be non-empty, showAppList
     * must contain PACKAGE_FLAG, and showLangAreaList must contain the registered-language larea.
     */
    public boolean checkMessageInCurrentAppLarea() {
        return CollectionsUtils.isNotEmpty(showAppList) && CollectionsUtils.isNotEmpty(showLangAreaList)
                && showAppList.contains(MaJiaPackageName.PACKAGE_FLAG)
                && showLangAreaList.contains(AccountInfoUtils.getLareaForRegisterLanguage());
    }

    public static TipsMsg buildNormalTips(String content) {
        TipsMsg tipsMsg = new TipsMsg();
        // Sets content and msg to the same text; color, mark and multiContents stay null, so
        // getContent returns this text.
        tipsMsg.content = content;
        tipsMsg.msg = content;
        return tipsMsg;
    }

    /**
     * 进入直播间时本地生成的文明直播提示
     */
    public static TipsMsg getGreenTips() {
        return buildNormalTips(ResourceUtils.getString(R.string.live_green_tips));
    }

    /**
     * 非 WiFi 网络时的流量提示，主播和观众文案不同
     */
    public static TipsMsg getNetworkGPRSTips(boolean isAnchor) {
        return buildNormalTips(ResourceUtils.getString(isAnchor ? R.string.live_gprs_tips_anchor : R.string.live_gprs_tips_viewer));
    }

    /**
     * The callback takes a numeric uid, although the uid field is a String.
     */
    public interface TipsClickListener {
        void click(int uid);
    }
}
