/*
 * Loads the inviting anchor's face as a small image, passing message.face through UiTool.getSrcPic
 * first. A null message leaves the image view as it was.
 */
package com.ixnetor.community.ui.bindingadapter;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;

/**
 * The picture of a private live invitation: the inviting anchor's face.
 */
public class PrivateLiveNoticeBindingAdapter {

    public static void loadPrivateMessage(YzImageView imageView, SinglePrivateLiveMessage message) {
        if (message != null) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(message.face), imageView);
        }
    }
}
