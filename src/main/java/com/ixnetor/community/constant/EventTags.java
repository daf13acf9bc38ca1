/*
 * String keys naming event types; the six values are all distinct, so no two tags collide.
 */
package com.ixnetor.community.constant;

public interface EventTags {
    String YzGfMessage = "yz_gf_message";
    String SyncContacts = "sync_contacts";
    String SyncFreinds = "sync_friends";
    String ChatSendPicture = "chat_send_picture";
    
    String RoomHomepageBroadcastView = "RoomHomepageBroadcastView";
    
    /**
     * 用于跨界面传递 广播信息
     */
    String GlobalGiftAnimationView = "GlobalGiftAnimationView";
}
