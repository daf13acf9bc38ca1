/*
 * Gives typed access to a nickname text view and a level image view. The static factories inflate
 * or bind view_nickname_and_level_layout through ViewDataBinding, whose concrete binding fills the
 * two final fields via the protected constructor; no variables are declared, so callers set text
 * and image on the views themselves.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Holds the views of view_nickname_and_level_layout that have ids.
 */
public abstract class ViewNicknameAndLevelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtevo.image.YzImageView levelIcon;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView nicknameTv;

  /**
   * levelIcon comes first and nicknameTv second; _localFieldCount is passed to ViewDataBinding to
   * size its table of observed fields.
   */
  protected ViewNicknameAndLevelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtevo.image.YzImageView levelIcon,
      com.ixnetor.common.ui.widget.YzTextView nicknameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelIcon = levelIcon;
    this.nicknameTv = nicknameTv;
  }

  /**
   * Default component from DataBindingUtil, null unless installed; with attachToRoot true the view
   * is added to root.
   */
  @NonNull
  public static ViewNicknameAndLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNicknameAndLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNicknameAndLevelLayoutBinding>inflateInternal(inflater, R.layout.view_nickname_and_level_layout, root, attachToRoot, component);
  }

  /**
   * Detached inflation with a null parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ViewNicknameAndLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNicknameAndLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNicknameAndLevelLayoutBinding>inflateInternal(inflater, R.layout.view_nickname_and_level_layout, null, false, component);
  }

  /**
   * view must be the root of view_nickname_and_level_layout, since the result is cast to this
   * type.
   */
  @NonNull
  public static ViewNicknameAndLevelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNicknameAndLevelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNicknameAndLevelLayoutBinding)bind(component, view, R.layout.view_nickname_and_level_layout);
  }
}
