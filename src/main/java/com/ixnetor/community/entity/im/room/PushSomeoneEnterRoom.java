/*
 * A room packet for an entry push that carries the entering RoomUser, a TipsMsg, num and a second
 * RoomUser field, along with a nested plain profile type.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.RoomPacket;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;

public class PushSomeoneEnterRoom extends RoomPacket {
   // 进入房间者信息
   public RoomUser user;
   public TipsMsg tips;
   public int num;
   public RoomUser roomuser;

   @Override
   public String toString() {
      // The text includes user, tips, num and the inherited code, but not roomuser.
      return "PushSomeoneEnterRoom{" + "user=" + user + ", tips=" + tips + ", num=" + num + ", code=" + code + '}';
   }

   /**
    * A standalone plain profile holder, in which uid and gag are ints and enterTime is a long.
    */
   public static class UserEntity {
      public String xingzuo;
      public String nickname;
      public long enterTime;
      public int lev;
      public int age;
      public String face;
      public int gag;
      public int sex;
      public int uid;
      public int level;
   }
}
