/*
 * Declares the binding type for the zone info edit header. It exposes the header row and its image
 * view and holds the ZoneInfoEditFragment variable, whose setter the concrete binding implements.
 * Static factories inflate the header layout or bind an existing view to it. Each overload without
 * a component argument delegates to its deprecated twin with DataBindingUtil's default component.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;

public abstract class LayoutZoneInfoEditTopBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlUserHead;
  @NonNull
  public final YzImageView yivHead;
  /**
   * Bindable so the setter can notify observers; the concrete binding assigns it and reads it at
   * click time.
   */
  @Bindable
  protected ZoneInfoEditFragment mFragment;

  protected LayoutZoneInfoEditTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlUserHead, YzImageView yivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlUserHead = rlUserHead;
    this.yivHead = yivHead;
  }

  public abstract void setFragment(@Nullable ZoneInfoEditFragment fragment);

  @Nullable
  public ZoneInfoEditFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static LayoutZoneInfoEditTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot only matters when root is non-null; root also supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZoneInfoEditTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutZoneInfoEditTopBinding>inflateInternal(inflater, R.layout.layout_zone_info_edit_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutZoneInfoEditTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZoneInfoEditTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<LayoutZoneInfoEditTopBinding>inflateInternal(inflater, R.layout.layout_zone_info_edit_top, null, false, component);
  }

  public static LayoutZoneInfoEditTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutZoneInfoEditTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for layout_zone_info_edit_top.
    return (LayoutZoneInfoEditTopBinding)bind(component, view, R.layout.layout_zone_info_edit_top);
  }
}
