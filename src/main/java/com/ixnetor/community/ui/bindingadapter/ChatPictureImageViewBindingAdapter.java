package com.ixnetor.community.ui.bindingadapter;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.widget.ChatPictureImageView;

/**
 * The picture of a picture message at its own size, its sending spinner, and the tap on a picture
 * that failed to load.
 */
public class ChatPictureImageViewBindingAdapter {

    public static void update(final ChatPictureImageView view, SinglePictureMessage message, SingleChatMessageAdapter adapter) {
        if (message != null) {
            ImageLoaderHelper.getInstance().showSmallImage(message.object_path, view, -1, new ImageLoaderHelper.SimpleBitmapListener() {
                @Override
                public void getOriginalBitmap(Bitmap bitmap) {
                    view.setPictureSize(bitmap.getWidth(), bitmap.getHeight());
                }

                @Override
                public void onFail(Exception e) {
                    Object listener = view.getTag(R.id.pic_image_view);
                    if (listener instanceof View.OnClickListener) {
                        view.setOnClickListener((View.OnClickListener) listener);
                    }
                }
            });
        }
    }

    /** Kept on the view until its picture fails to load. */
    public static void setOnFailedClickListener(ChatPictureImageView view, View.OnClickListener listener) {
        view.setTag(R.id.pic_image_view, listener);
    }

    /** Spins while the message is being sent (state 4). */
    public static void setAnimation(YzImageView progress, SinglePictureMessage message) {
        ChatVoiceBindingAdapter.spinWhileSending(progress, message != null && message.sendState == 4);
    }
}
