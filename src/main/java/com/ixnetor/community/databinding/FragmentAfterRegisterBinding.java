/*
 * Exposes typed references to the eight id-bearing views of the fragment_after_register layout,
 * plus static factories that inflate that layout or attach to an already inflated one. Each
 * inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.fragment_after_register. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor, so each field is fixed once the binding exists.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzLengthLimitEditText;

/**
 * Abstract, so callers work with this type while the factories return a subclass that locates each
 * view in the inflated tree.
 */
public abstract class FragmentAfterRegisterBinding extends ViewDataBinding {
  /**
   * Nickname input; the non-null contract holds because the constructor is the only place these
   * final fields are assigned.
   */
  @NonNull
  public final YzLengthLimitEditText etAfterRegisterNickname;

  @NonNull
  public final YzImageView imgAfterRegisterAvatar;

  @NonNull
  public final ImageView lineAfterRegisterNickname;

  @NonNull
  public final TextView tvAfterRegisterAvatar;

  @NonNull
  public final TextView tvAfterRegisterCongratulation;

  @NonNull
  public final TextView tvAfterRegisterNext;

  @NonNull
  public final TextView tvAfterRegisterNicknameAvatar;

  @NonNull
  public final TextView tvAfterRegisterSkip;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The views are
   * assigned by parameter position, so a swapped argument would put the wrong view behind a name.
   */
  protected FragmentAfterRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzLengthLimitEditText etAfterRegisterNickname, YzImageView imgAfterRegisterAvatar,
      ImageView lineAfterRegisterNickname, TextView tvAfterRegisterAvatar,
      TextView tvAfterRegisterCongratulation, TextView tvAfterRegisterNext,
      TextView tvAfterRegisterNicknameAvatar, TextView tvAfterRegisterSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAfterRegisterNickname = etAfterRegisterNickname;
    this.imgAfterRegisterAvatar = imgAfterRegisterAvatar;
    this.lineAfterRegisterNickname = lineAfterRegisterNickname;
    this.tvAfterRegisterAvatar = tvAfterRegisterAvatar;
    this.tvAfterRegisterCongratulation = tvAfterRegisterCongratulation;
    this.tvAfterRegisterNext = tvAfterRegisterNext;
    this.tvAfterRegisterNicknameAvatar = tvAfterRegisterNicknameAvatar;
    this.tvAfterRegisterSkip = tvAfterRegisterSkip;
  }

  @NonNull
  public static FragmentAfterRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shares one inflation path with the four-argument form, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAfterRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentAfterRegisterBinding>inflateInternal(inflater, R.layout.fragment_after_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAfterRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAfterRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached tree that takes no layout parameters from any
    // parent.
    return ViewDataBinding.<FragmentAfterRegisterBinding>inflateInternal(inflater, R.layout.fragment_after_register, null, false, component);
  }

  public static FragmentAfterRegisterBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAfterRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the helper which binding to build for view; the cast assumes view is the
    // root of a fragment_after_register tree.
    return (FragmentAfterRegisterBinding)bind(component, view, R.layout.fragment_after_register);
  }
}
