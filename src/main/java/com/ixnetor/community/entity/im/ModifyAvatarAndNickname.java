/*
 * Applies a pushed nickname or avatar change to the locally cached current user, then saves it.
 */
package com.ixnetor.community.entity.im;

import android.text.TextUtils;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;

/**
 * 推送（2041）：头像或昵称被修改（如审核不通过被重置），同步到本地账户
 */
public class ModifyAvatarAndNickname {
    public String nickname;
    public String face;

    public void getModifyNickOrFace() {
        RespSyncMe.UserEntity user = AccountInfoUtils.getCurrentUser();
        if (user == null) {
            // If no user is cached, nothing is changed or saved.
            return;
        }
        // An empty or null value leaves that field untouched, so a push that changes only one
        // field keeps the other.
        if (!TextUtils.isEmpty(nickname)) {
            user.nickname = nickname;
        }
        if (!TextUtils.isEmpty(face)) {
            user.face = face;
        }
        // saveChange runs even when neither field changed.
        AccountInfoUtils.saveChange();
    }
}
