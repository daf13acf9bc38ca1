/*
 * Declares the view fields and bindable variables for the layout_moment_common layout, plus the
 * static entry points that inflate it or bind an existing view. The constructor receives each view
 * already located and stores it in a public final field. The five variables live in protected
 * fields whose setters are abstract, so a subclass decides how a change marks and rebinds views;
 * the getters here only return the stored value. Every inflate and bind path ends in
 * ViewDataBinding with this layout's resource id.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.list.Moment;
import com.ixtevo.image.widget.FrescoImageView;
import com.ixtevo.image.widget.WebpAnimationView2;
import com.ixtevo.main.R;
import com.ixtevo.main.homepage.contract.HomepageListContract;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class LayoutMomentCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final FrescoImageView ivAvatar;

  @NonNull
  public final FrescoImageView ivCover;

  @NonNull
  public final ImageView ivDewLike;

  @NonNull
  public final FrescoImageView ivLevel;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final YzTextView tvDynamicComment;

  @NonNull
  public final YzTextView tvDynamicLike;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WebpAnimationView2 webpDewShow;

  /**
   * The bindable variables stay null until their setters run, and all are object types, so callers
   * must handle null from each getter.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected String mCover;

  @Bindable
  protected Boolean mIsMulti;

  @Bindable
  protected HomepageListContract.View mHomepageListView;

  @Bindable
  protected Moment mBean;

  protected LayoutMomentCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, FrescoImageView ivAvatar, FrescoImageView ivCover, ImageView ivDewLike,
      FrescoImageView ivLevel, TextView nicknameTv, YzTextView tvDynamicComment,
      YzTextView tvDynamicLike, TextView tvTime, WebpAnimationView2 webpDewShow) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivDewLike = ivDewLike;
    this.ivLevel = ivLevel;
    this.nicknameTv = nicknameTv;
    this.tvDynamicComment = tvDynamicComment;
    this.tvDynamicLike = tvDynamicLike;
    this.tvTime = tvTime;
    this.webpDewShow = webpDewShow;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setCover(@Nullable String Cover);

  @Nullable
  public String getCover() {
    return mCover;
  }

  public abstract void setIsMulti(@Nullable Boolean IsMulti);

  @Nullable
  public Boolean getIsMulti() {
    return mIsMulti;
  }

  public abstract void setHomepageListView(@Nullable HomepageListContract.View HomepageListView);

  @Nullable
  public HomepageListContract.View getHomepageListView() {
    return mHomepageListView;
  }

  public abstract void setBean(@Nullable Moment Bean);

  @Nullable
  public Moment getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutMomentCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Fills in the application's default DataBindingComponent, then takes the same path as the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMomentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<LayoutMomentCommonBinding>inflateInternal(inflater, R.layout.layout_moment_common, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMomentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMomentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<LayoutMomentCommonBinding>inflateInternal(inflater, R.layout.layout_moment_common, null, false, component);
  }

  @NonNull
  public static LayoutMomentCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMomentCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding with this layout's id and the given component, then casts the
    // result to this type.
    return (LayoutMomentCommonBinding)bind(component, view, R.layout.layout_moment_common);
  }
}
