/*
 * Base binding for the photo picker layout. It exposes the views that have ids as final fields and
 * keeps three bindable variables: two adapters and the activity, stored under the name viewModel.
 * The concrete subclass finds the views and implements the setters. Callers obtain an instance
 * through inflate or bind, which both resolve to the activity_choose_photos layout. Each variable
 * stays null until its setter runs.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Holds the views of activity_choose_photos that have ids, and its variables photosAdapter and
 * albumAdapter and viewModel.
 */
public abstract class ActivityChoosePhotosBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout bottomView;

  @NonNull
  public final android.widget.GridView gridView;

  @NonNull
  public final android.widget.ListView listView;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvPreview;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvSending;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar;

  @Bindable
  protected com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter mPhotosAdapter;

  @Bindable
  protected com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter mAlbumAdapter;

  @Bindable
  protected com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity mViewModel;

  /**
   * The subclass passes the views it found in the inflated layout, in this order; _localFieldCount
   * is the number of observable fields it watches and is handed to ViewDataBinding unchanged.
   */
  protected ActivityChoosePhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout bottomView,
      android.widget.GridView gridView,
      android.widget.ListView listView,
      com.ixnetor.common.ui.widget.YzTextView tvPreview,
      com.ixnetor.common.ui.widget.YzTextView tvSending,
      com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.gridView = gridView;
    this.listView = listView;
    this.tvPreview = tvPreview;
    this.tvSending = tvSending;
    this.yzTitleBar = yzTitleBar;
  }

  /**
   * Implemented by the subclass; the getter below returns whatever value it stored in
   * mPhotosAdapter, which is null before the first call.
   */
  public abstract void setPhotosAdapter(@Nullable com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter photosAdapter);

  @Nullable
  public com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter getPhotosAdapter() {
    return mPhotosAdapter;
  }

  public abstract void setAlbumAdapter(@Nullable com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter albumAdapter);

  @Nullable
  public com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter getAlbumAdapter() {
    return mAlbumAdapter;
  }

  /**
   * The viewModel variable is typed as the activity itself, so layout expressions reach the
   * activity's methods directly.
   */
  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel);

  @Nullable
  public com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChoosePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoosePhotosBinding>inflateInternal(inflater, R.layout.activity_choose_photos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoosePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChoosePhotosBinding>inflateInternal(inflater, R.layout.activity_choose_photos, null, false, component);
  }

  @NonNull
  public static ActivityChoosePhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_choose_photos; the cast holds because the
    // binding is looked up by that layout id.
    return (ActivityChoosePhotosBinding)bind(component, view, R.layout.activity_choose_photos);
  }
}
