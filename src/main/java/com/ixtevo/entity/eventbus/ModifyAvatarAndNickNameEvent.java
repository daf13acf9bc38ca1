package com.ixtevo.entity.eventbus;

/**
 * 提示用户修改头像与昵称。
 */
public class ModifyAvatarAndNickNameEvent {
}
