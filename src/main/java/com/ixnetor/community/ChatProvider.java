/*
 * Implements the chat provider interface by forwarding video-call requests to CallUtils, passing
 * the dialog before the chat info; init does nothing.
 */
package com.ixnetor.community;

import android.content.Context;

import com.ixtevo.entity.ChatInfo;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.provider.IProviderChat;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;

public class ChatProvider implements IProviderChat {
    @Override
    public void init(Context context) {

    }

    @Override
    public void requsetCallVideo(int callUserDialogType, ChatInfo chatInfo, BaseView callUserDialogFragment) {
        CallUtils.requsetCallVideo(callUserDialogType, callUserDialogFragment, chatInfo);
    }
}
