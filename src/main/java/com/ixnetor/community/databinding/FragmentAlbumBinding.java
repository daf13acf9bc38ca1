/*
 * Gives typed access to a view pager and a title bar in the fragment_album layout, plus static
 * factories that inflate that layout or bind an existing view to it. Overloads without a component
 * argument delegate using DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_album.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.ViewPagerFixedView;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ViewPagerFixedView zoneAlbumVp;

  @NonNull
  public final YZTitleBar zoneAlbumYzTitleBar;

  /**
   * The subclass passes the two views found in the layout; they are stored once and never
   * reassigned.
   */
  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerFixedView zoneAlbumVp, YZTitleBar zoneAlbumYzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoneAlbumVp = zoneAlbumVp;
    this.zoneAlbumYzTitleBar = zoneAlbumYzTitleBar;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that both inflate paths share a single call into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attachment.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
  }

  public static FragmentAlbumBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_album tree.
    return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
  }
}
