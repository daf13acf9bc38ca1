/*
 * A room packet for an entry push that holds the entering RoomUser, a lang value and a content
 * string, and it resolves the displayed text from inherited multi-language data when that data is
 * present.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.RoomPacket;
import com.ixtevo.utils.CollectionsUtils;
import com.ixnetor.community.util.RoomMulticontentHelper;

/**
 * desc   :空置状态下推送座驾进房Bean
 */
public class PushEmptyEffectEnter extends RoomPacket {
   private RoomUser user;
   public int lang;
   private String content;

   public RoomUser getUser() {
      return user;
   }

   public void setUser(RoomUser user) {
      this.user = user;
   }

   /**
    * Returns the plain content field when the inherited multiContents is null or empty, and
    * otherwise resolves by language, passing the inherited msg as the second argument.
    */
   public String getContent() {
      return CollectionsUtils.isEmpty(multiContents) ? content : RoomMulticontentHelper.INSTANCE.getContentByLanguage(multiContents, msg);
   }

   public void setContent(String content) {
      this.content = content;
   }
}
