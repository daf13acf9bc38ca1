/*
 * Holds typed references to the ten id-bearing views of fragment_album_preview and one bindable
 * variable, an AlbumPreviewActivity kept in mFragment that layout expressions can refer to. The
 * getter is concrete here, while setFragment is abstract, so the subclass decides how a new value
 * is stored and rebound. The factories inflate or attach the layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity;
import com.ixnetor.community.ui.widget.ViewPagerFixedView;

public abstract class FragmentAlbumPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final YzTextView tvSending;

  @NonNull
  public final RelativeLayout fragmentId;

  @NonNull
  public final YzImageView iconDelete;

  @NonNull
  public final YzImageView iconMore;

  @NonNull
  public final YzImageView momentClose;

  @NonNull
  public final RelativeLayout momentPreview;

  @NonNull
  public final YzTextView photoList;

  @NonNull
  public final ViewPagerFixedView viewPager;

  @NonNull
  public final YZTitleBar yzTitleBar;

  @Bindable
  protected AlbumPreviewActivity mFragment;

  /**
   * The parameters are not in field declaration order: tvSending comes eighth, after photoList,
   * though it is declared second. A subclass must pass the views in this parameter order, or the
   * names will point at the wrong views.
   */
  protected FragmentAlbumPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomView, RelativeLayout fragmentId, YzImageView iconDelete,
      YzImageView iconMore, YzImageView momentClose, RelativeLayout momentPreview,
      YzTextView photoList, YzTextView tvSending, ViewPagerFixedView viewPager,
      YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.fragmentId = fragmentId;
    this.iconDelete = iconDelete;
    this.iconMore = iconMore;
    this.momentClose = momentClose;
    this.momentPreview = momentPreview;
    this.photoList = photoList;
    this.tvSending = tvSending;
    this.viewPager = viewPager;
    this.yzTitleBar = yzTitleBar;
  }

  /**
   * Nullable, so callers may pass null as the variable's value.
   */
  public abstract void setFragment(@Nullable AlbumPreviewActivity fragment);

  @Nullable
  public AlbumPreviewActivity getFragment() {
    // Returns whatever setFragment last stored, or null before any call.
    return mFragment;
  }

  @NonNull
  public static FragmentAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that all attached inflation goes through one call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentAlbumPreviewBinding>inflateInternal(inflater, R.layout.fragment_album_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters are taken from one.
    return ViewDataBinding.<FragmentAlbumPreviewBinding>inflateInternal(inflater, R.layout.fragment_album_preview, null, false, component);
  }

  public static FragmentAlbumPreviewBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_album_preview tree, which is the layout id
    // passed along.
    return (FragmentAlbumPreviewBinding)bind(component, view, R.layout.fragment_album_preview);
  }
}
