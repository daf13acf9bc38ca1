/*
 * Exposes the turntable item's join button btmJoinGame and wheel tableView, and the static ways to
 * inflate layout_turntable_item or to attach to one already inflated. Overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins. Those hand
 * R.layout.layout_turntable_item to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * LayoutTurntableItemBindingImpl sets both fields once, in its constructor, from the views it
 * maps.
 */
package com.ixtevo.biz_turntable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtevo.biz_turntable.R;
import com.ixtevo.biz_turntable.TurnTableView;
import com.ixtevo.image.YzImageView;

/**
 * Holds the wheel of the lucky turntable and its join button.
 */
public abstract class LayoutTurntableItemBinding extends ViewDataBinding {
  @NonNull
  public final YzImageView btmJoinGame;

  @NonNull
  public final TurnTableView tableView;

  /**
   * Takes the views in field order; LayoutTurntableItemBindingImpl passes 0 for _localFieldCount,
   * as nothing is observed.
   */
  protected LayoutTurntableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzImageView btmJoinGame,
      TurnTableView tableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btmJoinGame = btmJoinGame;
    this.tableView = tableView;
  }

  @NonNull
  public static LayoutTurntableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTurntableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout params.
    return ViewDataBinding.<LayoutTurntableItemBinding>inflateInternal(inflater, R.layout.layout_turntable_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTurntableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTurntableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the item comes back detached and has no layout params from a parent.
    return ViewDataBinding.<LayoutTurntableItemBinding>inflateInternal(inflater, R.layout.layout_turntable_item, null, false, component);
  }

  public static LayoutTurntableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTurntableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_turntable_item.
    return (LayoutTurntableItemBinding)bind(component, view, R.layout.layout_turntable_item);
  }
}
