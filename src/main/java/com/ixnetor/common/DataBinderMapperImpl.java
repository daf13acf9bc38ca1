/*
 * Resolves the three binding layouts of this package to their generated binding classes for the
 * data-binding framework. Each layout resource id is first translated to a small local id. The
 * view's tag, which must name the layout with a _0 suffix, is then checked before the matching
 * binding is constructed. Unknown layouts return null, getLayoutId maps tags back to resource ids,
 * and collectDependencies lists three further mappers from other libraries.
 */
package com.ixnetor.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.databinding.ViewCommonRefreshFooterBindingImpl;
import com.ixnetor.common.databinding.ViewMessageAnimBindingImpl;
import com.ixnetor.common.databinding.ViewSexLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not registered here.
   */
  private static final int LAYOUT_VIEWCOMMONREFRESHFOOTER = 1;

  private static final int LAYOUT_VIEWMESSAGEANIM = 2;

  private static final int LAYOUT_VIEWSEXLAYOUT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_refresh_footer, LAYOUT_VIEWCOMMONREFRESHFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_anim, LAYOUT_VIEWMESSAGEANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sex_layout, LAYOUT_VIEWSEXLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not put into the lookup above yields 0, skips the switch and reaches the null
    // return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view without a tag fails with RuntimeException before any case is tried; a tag that
      // names another layout or variant fails with IllegalArgumentException inside its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWCOMMONREFRESHFOOTER: {
          if("layout/view_common_refresh_footer_0".equals(tag)) {
            // This layout and view_message_anim are built from a one-element array, so the same
            // constructors also serve the multi-view overload below.
            return new ViewCommonRefreshFooterBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_common_refresh_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGEANIM: {
          if("layout/view_message_anim_0".equals(tag)) {
            return new ViewMessageAnimBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_message_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEXLAYOUT: {
          if("layout/view_sex_layout_0".equals(tag)) {
            return new ViewSexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sex_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, and only the first view's tag is
    // checked against the layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the footer and message-anim layouts have cases here; the sex layout
      // falls through the switch and return null from this overload.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWCOMMONREFRESHFOOTER: {
          if("layout/view_common_refresh_footer_0".equals(tag)) {
            return new ViewCommonRefreshFooterBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_common_refresh_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGEANIM: {
          if("layout/view_message_anim_0".equals(tag)) {
            return new ViewMessageAnimBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_message_anim is invalid. Received: " + tag);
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
    // For example "layout/view_sex_layout_0" gives R.layout.view_sex_layout; an unknown tag, like
    // a null one, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup holds only id 0, so 0 gives "_all" and any other id, such as BR.user's 27, gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtevo.lib.ui.DataBinderMapperImpl());
    result.add(new com.ixtevo.log.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in nested classes so each map is built only when first used, by Java's
   * class-initialization rules, not when this mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/view_common_refresh_footer_0", R.layout.view_common_refresh_footer);
      sKeys.put("layout/view_message_anim_0", R.layout.view_message_anim);
      sKeys.put("layout/view_sex_layout_0", R.layout.view_sex_layout);
    }
  }
}
