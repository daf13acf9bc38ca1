package com.ixnetor.community.helper;

import com.ixtevo.resource.entity.GiftBean;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;

/**
 * Told by the room's bottom bar when a gift is chosen and when the gift panel shows or hides.
 */
public interface SendGiftListener {
    void setGiftData(GiftBean giftBean, int totalPrice, ChatGiftRechargeDialogUtils chatGiftRechargeDialogUtils);

    default void viewHideGiftView(boolean isShow) {
    }
}
