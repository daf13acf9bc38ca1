/*
 * Declares the view fields and the static inflate and bind entry points for the user id login
 * layout. FragmentUserIdLoginBindingImpl fills the fields from the inflated view tree. Every entry
 * point ends in inflateInternal or bind with R.layout.fragment_user_id_login, which ties the
 * layout resource to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CenterEditText;

public abstract class FragmentUserIdLoginBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView btnNext;

  @NonNull
  public final CenterEditText etPassword;

  @NonNull
  public final CenterEditText etYaboid;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final YZTitleBar yzTitleBar;

  @NonNull
  public final YzTextView yztvRegister;

  /**
   * Fields are final and set once here from views the subclass has already located;
   * _localFieldCount is handed to ViewDataBinding, and the shown subclass passes 0.
   */
  protected FragmentUserIdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzTextView btnNext, CenterEditText etPassword, CenterEditText etYaboid, TextView textView2,
      YZTitleBar yzTitleBar, YzTextView yztvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etPassword = etPassword;
    this.etYaboid = etYaboid;
    this.textView2 = textView2;
    this.yzTitleBar = yzTitleBar;
    this.yztvRegister = yztvRegister;
  }

  @NonNull
  public static FragmentUserIdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserIdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserIdLoginBinding>inflateInternal(inflater, R.layout.fragment_user_id_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserIdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserIdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the layout's root view receives no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentUserIdLoginBinding>inflateInternal(inflater, R.layout.fragment_user_id_login, null, false, component);
  }

  public static FragmentUserIdLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserIdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_user_id_login; the cast assumes the binding
    // returned for it is this type.
    return (FragmentUserIdLoginBinding)bind(component, view, R.layout.fragment_user_id_login);
  }
}
