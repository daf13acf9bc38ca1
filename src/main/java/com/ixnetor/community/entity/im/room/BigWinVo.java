/*
 * A serializable holder for a big-win event's chip total and two multi-language text lists, each
 * of which getter methods below resolve to a single string.
 */
package com.ixnetor.community.entity.im.room;

import com.ixtevo.entity.live.MultiContentsBean;
import com.ixtevo.utils.CollectionsUtils;
import com.ixnetor.community.util.RoomMulticontentHelper;

import java.io.Serializable;
import java.util.List;

public class BigWinVo implements Serializable {
   public List<MultiContentsBean> trackMultiContents;
   public List<MultiContentsBean> bigMultiContents;
   public long chipTotal;

   public String getTrackContent() {
      return !CollectionsUtils.isEmpty(trackMultiContents) ? RoomMulticontentHelper.INSTANCE.getContentByLanguage(trackMultiContents, "") : "";
   }

   /**
    * Like getTrackContent, it returns an empty string when bigMultiContents is null or empty, and
    * otherwise picks the text by language, passing an empty string as the second argument.
    */
   public String getIndexMultiContents() {
      return !CollectionsUtils.isEmpty(bigMultiContents) ? RoomMulticontentHelper.INSTANCE.getContentByLanguage(bigMultiContents, "") : "";
   }
}
