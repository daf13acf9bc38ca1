package com.ixnetor.community.ui.bindingadapter;

import android.view.View;

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.widget.ChatPictureImageView;

/**
 * The picture of a picture message, its sending spinner and the retry tap of a failed one.
 */
public class ChatPictureImageViewBindingAdapter {

    public static void update(ChatPictureImageView view, SinglePictureMessage message, SingleChatMessageAdapter adapter) {
        if (message != null) {
            view.update(message, adapter);
        }
    }

    public static void setOnFailedClickListener(ChatPictureImageView view, View.OnClickListener listener) {
        view.setOnFailedClickListener(listener);
    }

    /** Spins while the message is being sent (state 4). */
    public static void setAnimation(YzImageView progress, SinglePictureMessage message) {
        ChatVoiceBindingAdapter.spinWhileSending(progress, message != null && message.sendState == 4);
    }
}
