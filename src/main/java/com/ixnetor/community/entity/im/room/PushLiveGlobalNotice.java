/*
 * Deserialized site-wide notice. fid, type and content are read through getters, and inTheRoom is
 * public. checkGlobalNoticAppArea gates whether this app shows the notice.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.MaJiaPackageName;
import com.ixtevo.utils.CollectionsUtils;
import com.ixnetor.community.entity.im.room.msg.BaseRoomMessage;

/**
 * 全站通知。inTheRoom 为1时本房间（fid）不展示；type 为1时播放全站动画
 */
public class PushLiveGlobalNotice extends BaseRoomMessage {
    public int inTheRoom;
    private int fid;
    private int type;
    private String content;

    public int getFid() {
        return fid;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    /**
     * The same gate as the other room messages: the result is false if either list is empty or is
     * missing this app's flag or the user's registered larea.
     */
    public boolean checkGlobalNoticAppArea() {
        return CollectionsUtils.isNotEmpty(showAppList) && CollectionsUtils.isNotEmpty(showLangAreaList)
                && showAppList.contains(MaJiaPackageName.PACKAGE_FLAG)
                && showLangAreaList.contains(AccountInfoUtils.getLareaForRegisterLanguage());
    }
}
