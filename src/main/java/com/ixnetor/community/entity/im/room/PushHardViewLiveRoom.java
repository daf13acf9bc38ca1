/*
 * Deserialized live-room popup push, exposed through read-only getters for type, display mode,
 * picture and jump URLs, and the popup's position and size. checkMessageInCurrentAppLarea decides
 * whether this app handles the message at all.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.MaJiaPackageName;
import com.ixtevo.utils.CollectionsUtils;
import com.ixnetor.community.entity.im.room.msg.BaseRoomMessage;

/**
 * 直播间弹窗（图片或网页）。display：0只在主播端，1主播端和观众端；x/y/width/height 为网页弹窗的位置和大小
 */
public class PushHardViewLiveRoom extends BaseRoomMessage {
    private int type;
    private int display;
    private String pictureUrl;
    private String jumpUrl;
    private float x;
    private float y;
    private float width;
    private float height;

    public int getType() {
        return type;
    }

    public int getDisplay() {
        return display;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Returns true only when both lists are non-empty, showAppList contains this app's
     * PACKAGE_FLAG, and showLangAreaList contains the registered-language larea. Example: if
     * showAppList has the flag but showLangAreaList is empty, the result is false. An empty list
     * never means "all".
     */
    public boolean checkMessageInCurrentAppLarea() {
        return CollectionsUtils.isNotEmpty(showAppList) && CollectionsUtils.isNotEmpty(showLangAreaList)
                && showAppList.contains(MaJiaPackageName.PACKAGE_FLAG)
                && showLangAreaList.contains(AccountInfoUtils.getLareaForRegisterLanguage());
    }
}
