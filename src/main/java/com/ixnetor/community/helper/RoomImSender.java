package com.ixnetor.community.helper;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixnetor.community.constant.RoomCommandID;
import com.ixnetor.community.entity.im.SocketPacketBean;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.socket.YzMessage;

/**
 * Sends the viewer's room actions through the app socket.
 */
public class RoomImSender {

    /** A like in room roomId, which the room's other viewers see. */
    public static void sendLike(int roomId) {
        YzMessage message = new YzMessage.Builder()
                .setCid(RoomCommandID.LIKED)
                .setUid(AccountInfoUtils.getLongUid())
                .addKV("roomId", roomId)
                .addKV("uid", AccountInfoUtils.getCurrentUid())
                .build();
        MySocketService.sendRoomMessage(new SocketPacketBean(message), roomId);
    }
}
