package com.ixnetor.community.ui.bindingadapter;

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;

/**
 * The map of a location message: the app shows its map picture; the address is the text beside it.
 */
public class ChatLocationMessageBindingAdapter {

    public static void locationMessage(YzImageView imageView, SingleLocationMessage message) {
        imageView.setImageResource(R.drawable.chat_location_map);
    }
}
