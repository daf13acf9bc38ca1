/*
 * Gives typed access to the tip TextView of the view_common_refresh_footer layout. inflate builds
 * the row and its binding in one step, and bind wraps a row that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.ixnetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.R;

/**
 * Holds the tip text of view_common_refresh_footer.
 */
public abstract class ViewCommonRefreshFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTips;


  /**
   * Only an implementing subclass calls this, once it has located the views; tvTips is declared
   * non-null and must be the tip view of this layout.
   */
  protected ViewCommonRefreshFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
  }

  @NonNull
  public static ViewCommonRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the row takes root's layout parameters but is
    // not added to it, which is what a list row needs.
    return ViewDataBinding.<ViewCommonRefreshFooterBinding>inflateInternal(inflater, R.layout.view_common_refresh_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCommonRefreshFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonRefreshFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCommonRefreshFooterBinding)bind(component, view, R.layout.view_common_refresh_footer);
  }
}
