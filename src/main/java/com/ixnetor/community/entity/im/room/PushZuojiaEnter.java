/*
 * Models a vehicle entry push: it holds the entering RoomUser, a vehicle description and a tips
 * block whose raw text becomes a styled, clickable SpannableString for a TextView.
 * getColorfulString does this work. It starts from tips.msg, swaps each #LV:n# tag for a level
 * icon, applies colour marks, attaches name-card click spans, changes the TextView's top margin
 * and finally brackets an optional character range with dot images. CLICK_TYPE_OPEN_NAME_CARD is
 * the only click type acted on.
 */
package com.ixnetor.community.entity.im.room;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevo.entity.RoomPacket;
import com.ixtevo.entity.live.MultiContentsBean;
import com.ixtevo.span.VerticalCenterImageSpan;
import com.ixtevo.span.VerticalCenterWithSpacingLineSpan;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.util.RoomMulticontentHelper;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushZuojiaEnter extends RoomPacket {

   public static final int CLICK_TYPE_OPEN_NAME_CARD = 1;
   public static final int VIEWER_STATE_HIDE_NO = 0;
   public RoomUser user;
   public TipsEntity tips;
   public int num;
   public VehicleEntity vehicle;
   public String position;

   /**
    * The vehicle description that comes with the entry, held as plain fields behind getters and
    * setters that do no checks.
    */
   public static class VehicleEntity {
      private String resource;
      private String makewords;
      private int mid;
      private String mname;
      private int periods;
      private String color;
      private String shopresource;

      public String getResource() {
         return resource;
      }

      public void setResource(String resource) {
         this.resource = resource;
      }

      public String getMakewords() {
         return makewords;
      }

      public void setMakewords(String makewords) {
         this.makewords = makewords;
      }

      public int getMid() {
         return mid;
      }

      public void setMid(int mid) {
         this.mid = mid;
      }

      public String getMname() {
         return mname;
      }

      public void setMname(String mname) {
         this.mname = mname;
      }

      public int getPeriods() {
         return periods;
      }

      public void setPeriods(int periods) {
         this.periods = periods;
      }

      public String getColor() {
         return color;
      }

      public void setColor(String color) {
         this.color = color;
      }

      public String getShopresource() {
         return shopresource;
      }

      public void setShopresource(String shopresource) {
         this.shopresource = shopresource;
      }

   }


   /**
    * The tips payload. msg is the template that gets styled, content or multiContents give the
    * plain text, and the list fields carry colour marks and click targets by index.
    */
   public static class TipsEntity {
      public int lang;
      public String msg;
      public String content;
      public List<MultiContentsBean> multiContents;
      public List<String> mark;
      public List<String> color;
      public List<String> clickMark;
      public List<Integer> clickType;
      public List<ClickParamEntity> clickParam;

      /**
       * Returns content when multiContents is null or empty, and otherwise resolves by language,
       * passing content as the second argument.
       */
      public String getContent() {
         return CollectionsUtils.isEmpty(multiContents) ? content : RoomMulticontentHelper.INSTANCE.getContentByLanguage(multiContents, content);
      }

      /**
       * Both styling and side effects happen here: the returned text carries spans, and the
       * TextView's layout params are changed as part of the same call.
       */
      public SpannableString getColorfulString(final TextView textView, String position, final TipsMsg.TipsClickListener listener) {
         SpannableString ss = new SpannableString(msg);
         // It starts at -2 dp and is raised to 1 dp below only if at least one level tag is found,
         // and it is applied to the TextView later in this method.
         int topMargin = -DensityUtil.dip2px(textView.getContext(), 2);
         try {
            // For the msg "Hi #LV:12# Tom" the one match has group 12 and runs from index 3 to 10,
            // and the icon span covers that whole tag, hashes included.
            Pattern pattern = Pattern.compile("#LV:(\\d+)#");
            Matcher matcher = pattern.matcher(msg);
            while (matcher.find()) {
               // A digit run too large for an int throws NumberFormatException, which the catch
               // below handles.
               int level = Integer.valueOf(matcher.group(1));
               // For each match, both the local level icon and the icon URL for that level are
               // looked up from the IProviderHotData singleton.
               ss.setSpan(new VerticalCenterImageSpan(textView,
                          SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).getLevelIconByLevelInLocal(level),
                          SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).getIconUrlByLevel(level)),
                     matcher.start(), matcher.end(),
                     Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
               topMargin = DensityUtil.dip2px(textView.getContext(), 1);
            }
            // ss is replaced by what YzBusinessUtils returns for the color and mark lists, and
            // every later step works on that result.
            ss = YzBusinessUtils.getColorfulString(ss, color, mark);
            // clickMark drives this loop, and clickType and clickParam are read at the same index,
            // so each must have at least as many entries, or the IndexOutOfBoundsException falls
            // into the catch.
            int length = clickMark == null ? 0 : clickMark.size();
            for (int i = 0; i < length; i++) {
               YzBusinessUtils.SpMark mark = YzBusinessUtils.getSpMark(clickMark.get(i));
               // An unparseable mark ends the method at once. Earlier marks keep their click
               // spans, but the margin change and the position dots are skipped.
               if (mark == null) {
                  return ss;
               }
               // The Integer from the list is unboxed, and only type 1 gets a click span, so any
               // other type leaves that range plain.
               if (clickType.get(i) == CLICK_TYPE_OPEN_NAME_CARD) {
                  final int finalI = i;
                  StringUtils.setClickSpan(textView, mark.start, mark.end, ss, new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        // finalI pins the loop index, so a later click reports the uid of the
                        // matching clickParam entry to the listener.
                        listener.click(clickParam.get(finalI).uid);
                     }
                  });
               }
            }

            //修改顶部边距值
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            // The cast needs the TextView's parent to use margin layout params, and otherwise the
            // ClassCastException is caught and no position dots are added.
            params.topMargin = topMargin;
            textView.setLayoutParams(params);

            // position is "start-end" in character indices, such as "1-3", and a null or empty
            // value skips the dot icons.
            if (!TextUtils.isEmpty(position)) {
               String[] split = position.split("-");
               int pLevelStart = Integer.valueOf(split[0]);
               int pLevelEnd = Integer.valueOf(split[1]);
               SpannableStringBuilder builder = new SpannableStringBuilder(ss);
               // For the text "abcdef" and position "1-3", inserting at 1 gives "a bcdef", which
               // moves every later character one place to the right.
               builder.insert(pLevelStart, " ");
               // The end index has moved to end + 1, so the space goes at end + 2, and in the
               // example inserting at 5 gives "a bcd ef", with spaces around the original
               // characters 1 to 3.
               builder.insert(pLevelEnd + 2, " ");
               ss = new SpannableString(builder);
               // A single drawable, bounded to its intrinsic size, is shared by both spans.
               Drawable drawable = ResourceUtils.getDrawable(R.mipmap.icon_zuojia_enter_nickname_point);
               drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
               // Each span covers exactly one inserted space, at start and at end + 2, so a dot
               // sits on each side of the range.
               ss.setSpan(new VerticalCenterWithSpacingLineSpan(drawable), pLevelStart, pLevelStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
               ss.setSpan(new VerticalCenterWithSpacingLineSpan(drawable), pLevelEnd + 2, pLevelEnd + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
         } catch (Exception e) {
            // on malformed data, return what has been built so far
         }

         return ss;
      }

      /**
       * Holds the uid that a name-card click reports to the listener.
       */
      public static class ClickParamEntity {
         public int uid;
      }
   }
}
