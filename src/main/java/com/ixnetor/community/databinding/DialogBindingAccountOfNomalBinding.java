/*
 * Holds typed references to seven views of the dialog_binding_account_of_nomal layout and creates
 * bindings for that layout. The inflate overloads that take no component pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate through ViewDataBinding. bind wraps
 * a view that has already been inflated. The class exposes no bindable variables or setters, so
 * all of its state is these final view fields.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CenterEditText;

public abstract class DialogBindingAccountOfNomalBinding extends ViewDataBinding {
  @NonNull
  public final CenterEditText edtPwd;

  @NonNull
  public final CenterEditText edtSurePwd;

  @NonNull
  public final ImageView ivSeePwd;

  @NonNull
  public final ImageView ivSeePwd2;

  @NonNull
  public final YzTextView tvScore;

  @NonNull
  public final YzTextView tvUserId;

  @NonNull
  public final YZTitleBar yzTitleBar;

  /**
   * Subclass constructors pass views already located in the inflated tree; each final field is
   * assigned once here.
   */
  protected DialogBindingAccountOfNomalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CenterEditText edtPwd, CenterEditText edtSurePwd, ImageView ivSeePwd,
      ImageView ivSeePwd2, YzTextView tvScore, YzTextView tvUserId, YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPwd = edtPwd;
    this.edtSurePwd = edtSurePwd;
    this.ivSeePwd = ivSeePwd;
    this.ivSeePwd2 = ivSeePwd2;
    this.tvScore = tvScore;
    this.tvUserId = tvUserId;
    this.yzTitleBar = yzTitleBar;
  }

  /**
   * The root is nullable; the boolean decides whether the inflated view is added to that root.
   */
  @NonNull
  public static DialogBindingAccountOfNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindingAccountOfNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_binding_account_of_nomal and returns the binding created for its
    // root, cast to this type.
    return ViewDataBinding.<DialogBindingAccountOfNomalBinding>inflateInternal(inflater, R.layout.dialog_binding_account_of_nomal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindingAccountOfNomalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached, using a null root and attachToRoot set to
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindingAccountOfNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBindingAccountOfNomalBinding>inflateInternal(inflater, R.layout.dialog_binding_account_of_nomal, null, false, component);
  }

  /**
   * Expects a view inflated from this same layout and uses the default component.
   */
  public static DialogBindingAccountOfNomalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindingAccountOfNomalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogBindingAccountOfNomalBinding)bind(component, view, R.layout.dialog_binding_account_of_nomal);
  }
}
