/*
 * Maps this module's three layouts to their binding classes. A resource layout id is translated to
 * a local constant from 2 to 3, the root view's tag is checked against the expected
 * "layout/<name>_0" string, and the matching BindingImpl is built. Unknown layouts return null,
 * and collectDependencies lists the mappers of other modules that can serve them. getLayoutId and
 * convertBrIdToString do the reverse lookups, from tag to layout id and from variable id to name,
 * using nested lookup classes that load on first use.
 */
package com.ixtevo.biz_turntable;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.biz_turntable.databinding.LayoutTurntableDialogBindingImpl;
import com.ixtevo.biz_turntable.databinding.LayoutTurntableItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because the lookup's default for a missing key is 0, which the > 0 checks
   * treat as not belonging to this module.
   */
  private static final int LAYOUT_LAYOUTTURNTABLEDIALOG = 2;

  private static final int LAYOUT_LAYOUTTURNTABLEITEM = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_turntable_dialog, LAYOUT_LAYOUTTURNTABLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_turntable_item, LAYOUT_LAYOUTTURNTABLEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_turntable_item maps to 3, while a layout from any other module
    // maps to 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTTURNTABLEDIALOG: {
          if("layout/layout_turntable_dialog_0".equals(tag)) {
            return new LayoutTurntableDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_turntable_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTURNTABLEITEM: {
          if("layout/layout_turntable_item_0".equals(tag)) {
            return new LayoutTurntableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_turntable_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // None of the three layouts is handled through the multi-view path, so after the tag check
    // this overload returns null for every input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // This is the inverse of the static table above: a tag such as
    // "layout/layout_turntable_dialog_0" yields R.layout.layout_turntable_dialog, and anything
    // else yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, so any other id, for example 85, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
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

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_turntable_dialog_0", R.layout.layout_turntable_dialog);
      sKeys.put("layout/layout_turntable_item_0", R.layout.layout_turntable_item);
    }
  }
}
