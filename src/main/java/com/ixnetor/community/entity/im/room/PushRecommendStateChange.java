/*
 * A room packet that carries an anchor uid, a live flag and a stream URL for a recommendation
 * switch.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.RoomPacket;

/**
 * desc   :某个主播播中状态推荐数据切换推送
 */
public class PushRecommendStateChange extends RoomPacket {
   public int uid;
   public int live;
   public String streamUrl;
}
