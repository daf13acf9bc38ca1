/*
 * Chat-area system message with content and a room key pair behind getters.
 */
package com.ixnetor.community.entity.im.room.msg;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.MaJiaPackageName;
import com.ixtevo.utils.CollectionsUtils;

/**
 * 聊天区系统消息，点击可跳转到 keyId/keySort 指定的房间
 */
public class SystemChatAreaMessage extends BaseRoomMessage {
    private String content;
    private String keyId;
    private String keySort;

    public String getContent() {
        return content;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getKeySort() {
        return keySort;
    }

    /**
     * Returns false unless both lists are non-empty, showAppList contains PACKAGE_FLAG, and
     * showLangAreaList contains the larea for the registered language.
     */
    public boolean checkMessageInCurrentAppLarea() {
        return CollectionsUtils.isNotEmpty(showAppList) && CollectionsUtils.isNotEmpty(showLangAreaList)
                && showAppList.contains(MaJiaPackageName.PACKAGE_FLAG)
                && showLangAreaList.contains(AccountInfoUtils.getLareaForRegisterLanguage());
    }
}
