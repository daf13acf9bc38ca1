/*
 * Maps this module's layout resource ids and root-view tags to the binding classes that wrap
 * inflated views, and names the other modules' mappers in collectDependencies. A layout resource
 * id is first turned into a small local constant from 2 to 25 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that constant, checks that the root view's tag names the expected
 * layout, and builds the matching binding. getLayoutId runs the other way, from a tag string to a
 * resource id, and convertBrIdToString turns a binding variable id into its name. All tables are
 * static, are filled once when their class loads, and are only read afterwards.
 */
package com.ixtevo.post;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.databinding.DialogAtSearchBindingImpl;
import com.ixtevo.post.databinding.DialogMomentDetailMoreBindingImpl;
import com.ixtevo.post.databinding.FragmentLikeUsersBindingImpl;
import com.ixtevo.post.databinding.FragmentMomentDetailBindingImpl;
import com.ixtevo.post.databinding.FragmentPostBindingImpl;
import com.ixtevo.post.databinding.FragmentPostMediaBindingImpl;
import com.ixtevo.post.databinding.ItemCommentsBindingImpl;
import com.ixtevo.post.databinding.ItemLikeUsersBindingImpl;
import com.ixtevo.post.databinding.ItemMomentDetailHtmlBindingImpl;
import com.ixtevo.post.databinding.ItemMomentDetailPictureBindingImpl;
import com.ixtevo.post.databinding.ItemMomentDetailVideoBindingImpl;
import com.ixtevo.post.databinding.ItemMomentsDetailEmptyViewBindingImpl;
import com.ixtevo.post.databinding.ItemReplyDetailHeaderBindingImpl;
import com.ixtevo.post.databinding.LayoutMomentDetailNicknameBindingImpl;
import com.ixtevo.post.databinding.LayoutReplyCommentEditFunctionBindingImpl;
import com.ixtevo.post.databinding.LayoutUnlockDewBindingImpl;
import com.ixtevo.post.databinding.ViewCommentDetailBindingImpl;
import com.ixtevo.post.databinding.ViewLikeDewBindingImpl;
import com.ixtevo.post.databinding.LayoutItemMomentDetailBottomBindingImpl;
import com.ixtevo.post.databinding.LayoutCommentCommonBindingImpl;
import com.ixtevo.post.databinding.ItemMomentDetailSubCommentsBindingImpl;
import com.ixtevo.post.databinding.ItemReplyAllCountBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance behaves the same; each method only reads the static
 * tables below or builds new objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants serve as switch cases, and none is 0, because SparseIntArray.get returns 0
   * for a missing key and the code uses 0 to mean a layout that does not belong here.
   */
  private static final int LAYOUT_DIALOGATSEARCH = 2;

  private static final int LAYOUT_DIALOGMOMENTDETAILMORE = 3;

  private static final int LAYOUT_FRAGMENTLIKEUSERS = 4;

  private static final int LAYOUT_FRAGMENTMOMENTDETAIL = 5;

  private static final int LAYOUT_FRAGMENTPOST = 6;

  private static final int LAYOUT_FRAGMENTPOSTMEDIA = 7;

  private static final int LAYOUT_ITEMCOMMENTS = 9;

  private static final int LAYOUT_ITEMLIKEUSERS = 10;

  private static final int LAYOUT_ITEMMOMENTDETAILHTML = 12;

  private static final int LAYOUT_ITEMMOMENTDETAILPICTURE = 13;

  private static final int LAYOUT_ITEMMOMENTDETAILVIDEO = 15;

  private static final int LAYOUT_ITEMMOMENTSDETAILEMPTYVIEW = 16;

  private static final int LAYOUT_ITEMREPLYDETAILHEADER = 18;

  private static final int LAYOUT_LAYOUTMOMENTDETAILNICKNAME = 21;

  private static final int LAYOUT_LAYOUTREPLYCOMMENTEDITFUNCTION = 22;

  private static final int LAYOUT_LAYOUTUNLOCKDEW = 23;

  private static final int LAYOUT_VIEWCOMMENTDETAIL = 24;

  private static final int LAYOUT_VIEWLIKEDEW = 25;

  private static final int LAYOUT_LAYOUTITEMMOMENTDETAILBOTTOM = 26;

  private static final int LAYOUT_LAYOUTCOMMENTCOMMON = 27;

  private static final int LAYOUT_ITEMMOMENTDETAILSUBCOMMENTS = 28;

  private static final int LAYOUT_ITEMREPLYALLCOUNT = 29;

  private static final int LAYOUT_ITEMCOMMENTLIKEUSER = 8;

  /**
   * Keyed by R.layout resource id, with the local constant as the value; the initial capacity of
   * 22 matches the 22 puts that follow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put must pair a resource id with the constant whose case in getDataBinder builds that
    // layout's binding; a layout registered here with no matching case falls out of the switch and
    // yields null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_at_search, LAYOUT_DIALOGATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_moment_detail_more, LAYOUT_DIALOGMOMENTDETAILMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like_users, LAYOUT_FRAGMENTLIKEUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_detail, LAYOUT_FRAGMENTMOMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_media, LAYOUT_FRAGMENTPOSTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comments, LAYOUT_ITEMCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_like_users, LAYOUT_ITEMLIKEUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_detail_html, LAYOUT_ITEMMOMENTDETAILHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_detail_picture, LAYOUT_ITEMMOMENTDETAILPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_detail_video, LAYOUT_ITEMMOMENTDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moments_detail_empty_view, LAYOUT_ITEMMOMENTSDETAILEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_detail_header, LAYOUT_ITEMREPLYDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moment_detail_nickname, LAYOUT_LAYOUTMOMENTDETAILNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_comment_edit_function, LAYOUT_LAYOUTREPLYCOMMENTEDITFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unlock_dew, LAYOUT_LAYOUTUNLOCKDEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comment_detail, LAYOUT_VIEWCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_like_dew, LAYOUT_VIEWLIKEDEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_moment_detail_bottom, LAYOUT_LAYOUTITEMMOMENTDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_common, LAYOUT_LAYOUTCOMMENTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_detail_sub_comments, LAYOUT_ITEMMOMENTDETAILSUBCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_all_count, LAYOUT_ITEMREPLYALLCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_like_user, LAYOUT_ITEMCOMMENTLIKEUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not registered here comes back as 0, skips the whole block, and reaches
    // the final return null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; the layout's own tag string is what ties this view to
      // one concrete layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag means the view did not come from a layout that carries these tags, and for
        // a known layout id this is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, R.layout.fragment_post looks up to
      // 6, case 6 expects "layout/fragment_post_0", and any other tag throws
      // IllegalArgumentException that names the layout and quotes the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGATSEARCH: {
          if("layout/dialog_at_search_0".equals(tag)) {
            return new DialogAtSearchBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names a different layout, so a view
          // inflated from one layout cannot be bound with another layout's binding class.
          throw new IllegalArgumentException("The tag for dialog_at_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOMENTDETAILMORE: {
          if("layout/dialog_moment_detail_more_0".equals(tag)) {
            return new DialogMomentDetailMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_moment_detail_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEUSERS: {
          if("layout/fragment_like_users_0".equals(tag)) {
            return new FragmentLikeUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTDETAIL: {
          if("layout/fragment_moment_detail_0".equals(tag)) {
            return new FragmentMomentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOST: {
          if("layout/fragment_post_0".equals(tag)) {
            return new FragmentPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTMEDIA: {
          if("layout/fragment_post_media_0".equals(tag)) {
            return new FragmentPostMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTS: {
          if("layout/item_comments_0".equals(tag)) {
            return new ItemCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKEUSERS: {
          if("layout/item_like_users_0".equals(tag)) {
            return new ItemLikeUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTDETAILHTML: {
          if("layout/item_moment_detail_html_0".equals(tag)) {
            return new ItemMomentDetailHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_detail_html is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTDETAILPICTURE: {
          if("layout/item_moment_detail_picture_0".equals(tag)) {
            return new ItemMomentDetailPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_detail_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTDETAILVIDEO: {
          if("layout/item_moment_detail_video_0".equals(tag)) {
            return new ItemMomentDetailVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_detail_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTSDETAILEMPTYVIEW: {
          if("layout/item_moments_detail_empty_view_0".equals(tag)) {
            return new ItemMomentsDetailEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moments_detail_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLYDETAILHEADER: {
          if("layout/item_reply_detail_header_0".equals(tag)) {
            return new ItemReplyDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOMENTDETAILNICKNAME: {
          if("layout/layout_moment_detail_nickname_0".equals(tag)) {
            return new LayoutMomentDetailNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_moment_detail_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPLYCOMMENTEDITFUNCTION: {
          if("layout/layout_reply_comment_edit_function_0".equals(tag)) {
            return new LayoutReplyCommentEditFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reply_comment_edit_function is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUNLOCKDEW: {
          if("layout/layout_unlock_dew_0".equals(tag)) {
            // Built the same way as the comment_name_content binding above, from a one-element
            // array that wraps the single root view.
            return new LayoutUnlockDewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_unlock_dew is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMENTDETAIL: {
          if("layout/view_comment_detail_0".equals(tag)) {
            return new ViewCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIKEDEW: {
          if("layout/view_like_dew_0".equals(tag)) {
            return new ViewLikeDewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_like_dew is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMMOMENTDETAILBOTTOM: {
          if ("layout/layout_item_moment_detail_bottom_0".equals(tag)) {
            return new LayoutItemMomentDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_moment_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMENTCOMMON: {
          if ("layout/layout_comment_common_0".equals(tag)) {
            return new LayoutCommentCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_comment_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTDETAILSUBCOMMENTS: {
          if ("layout/item_moment_detail_sub_comments_0".equals(tag)) {
            return new ItemMomentDetailSubCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_detail_sub_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLYALLCOUNT: {
          if ("layout/item_reply_all_count_0".equals(tag)) {
            return new ItemReplyAllCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply_all_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTLIKEUSER: {
          if ("layout/item_comment_like_user_0".equals(tag)) {
            return new com.ixtevo.post.databinding.ItemCommentLikeUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_like_user is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids outside this module reach here; for a registered id the switch always either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are handed to the
      // binding constructor unchanged.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only three layouts have cases here. Any other registered layout id falls out of the switch
      // and returns null, so asking this overload for a single-root layout such as fragment_post
      // gives null, not an exception.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTUNLOCKDEW: {
          if("layout/layout_unlock_dew_0".equals(tag)) {
            return new LayoutUnlockDewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_unlock_dew is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIKEDEW: {
          if("layout/view_like_dew_0".equals(tag)) {
            return new ViewLikeDewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_like_dew is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map sits in a nested holder class, so it is filled the first time this line touches it
    // rather than when the mapper class itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, which is turned into 0 here instead of being unboxed,
    // which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the name of a binding variable by its local id. For example, 6 gives "moment" and
    // 17 gives "comment", and any id not in the table gives null, because SparseArray.get returns
    // null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list of new mapper instances on every call; the capacity of 7 matches the
    // seven adds below, so a module added here should raise it to match.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtevo.hot.data.DataBinderMapperImpl());
    result.add(new com.ixtevo.lib.ui.DataBinderMapperImpl());
    result.add(new com.ixtevo.log.DataBinderMapperImpl());
    result.add(new com.ixtevo.webview.DataBinderMapperImpl());
    result.add(new com.kelin.mvvmlight.DataBinderMapperImpl());
    result.add(new com.ixnetor.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table read only by convertBrIdToString; ids 0 to 19 each map to
   * one name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isCommentDetailView");
      sKeys.put(2, "respDetail");
      sKeys.put(3, "contentMaxLine");
      sKeys.put(4, "likeUserView");
      sKeys.put(5, "tips");
      sKeys.put(6, "moment");
      sKeys.put(7, "dialog");
      sKeys.put(8, "view");
      sKeys.put(9, "momentDetailView");
      sKeys.put(10, "commentDetailView");
      sKeys.put(11, "commentEditorController");
      sKeys.put(12, "parentComment");
      sKeys.put(13, "isLastComment");
      sKeys.put(14, "replyId");
      sKeys.put(15, "likeUser");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "comment");
      sKeys.put(18, "user");
      sKeys.put(19, "fromEdit");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys must match, character for character, the literals compared in getDataBinder,
     * because both sides go by the same tag; changing one without the other makes binding throw or
     * makes getLayoutId return 0 for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/dialog_at_search_0", R.layout.dialog_at_search);
      sKeys.put("layout/dialog_moment_detail_more_0", R.layout.dialog_moment_detail_more);
      sKeys.put("layout/fragment_like_users_0", R.layout.fragment_like_users);
      sKeys.put("layout/fragment_moment_detail_0", R.layout.fragment_moment_detail);
      sKeys.put("layout/fragment_post_0", R.layout.fragment_post);
      sKeys.put("layout/fragment_post_media_0", R.layout.fragment_post_media);
      sKeys.put("layout/item_comments_0", R.layout.item_comments);
      sKeys.put("layout/item_like_users_0", R.layout.item_like_users);
      sKeys.put("layout/item_moment_detail_html_0", R.layout.item_moment_detail_html);
      sKeys.put("layout/item_moment_detail_picture_0", R.layout.item_moment_detail_picture);
      sKeys.put("layout/item_moment_detail_video_0", R.layout.item_moment_detail_video);
      sKeys.put("layout/item_moments_detail_empty_view_0", R.layout.item_moments_detail_empty_view);
      sKeys.put("layout/item_reply_detail_header_0", R.layout.item_reply_detail_header);
      sKeys.put("layout/layout_moment_detail_nickname_0", R.layout.layout_moment_detail_nickname);
      sKeys.put("layout/layout_reply_comment_edit_function_0", R.layout.layout_reply_comment_edit_function);
      sKeys.put("layout/layout_unlock_dew_0", R.layout.layout_unlock_dew);
      sKeys.put("layout/view_comment_detail_0", R.layout.view_comment_detail);
      sKeys.put("layout/view_like_dew_0", R.layout.view_like_dew);
      sKeys.put("layout/layout_item_moment_detail_bottom_0", R.layout.layout_item_moment_detail_bottom);
      sKeys.put("layout/layout_comment_common_0", R.layout.layout_comment_common);
      sKeys.put("layout/item_moment_detail_sub_comments_0", R.layout.item_moment_detail_sub_comments);
      sKeys.put("layout/item_reply_all_count_0", R.layout.item_reply_all_count);
      sKeys.put("layout/item_comment_like_user_0", R.layout.item_comment_like_user);
    }
  }
}
