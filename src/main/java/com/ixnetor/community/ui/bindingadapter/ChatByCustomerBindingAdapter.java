/*
 * Fills a chat avatar view. A message whose sender uid YzBusinessUtils recognises as customer
 * service gets a bundled icon, and any other message gets its face loaded as a small image.
 */
package com.ixnetor.community.ui.bindingadapter;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.util.YzBusinessUtils;

/**
 * The sender's avatar beside a received chat message: customer service shows its own icon.
 */
public class ChatByCustomerBindingAdapter {

    public static void setCustomerFace(YzImageView imageView, BaseSingleContentMessage message) {
        // With a null message, the view is left untouched.
        if (message == null) {
            return;
        }
        if (YzBusinessUtils.isCustomerUid(message.fromUid)) {
            imageView.setImageResource(R.mipmap.icon_my_customer);
        } else {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(message.face), imageView);
        }
    }
}
