/*
 * A plain room-message payload that carries a viewer's id, nickname, levels, sex, avatar and real
 * uid on top of the BaseRoomMessage data.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.community.entity.im.room.msg.BaseRoomMessage;

public class BaseViewerMessage extends BaseRoomMessage {
  public int uid;
  public String nickname;
  public int level;
  public int lev;
  public int sex;
  public String face;
  public int realUid;
}
