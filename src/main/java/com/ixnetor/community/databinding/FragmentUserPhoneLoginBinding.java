/*
 * Declares the phone login layout's view fields and two bindable string properties, account and
 * password, plus the static inflate and bind entry points tied to
 * R.layout.fragment_user_phone_login. The getters read mAccount and mPassword directly. The
 * setters are abstract so the concrete subclass can store the value, mark it dirty and trigger a
 * rebind. FragmentUserPhoneLoginBindingImpl does this and also writes user edits back through the
 * same setters. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CenterEditText;

public abstract class FragmentUserPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView btnLogin;

  @NonNull
  public final CenterEditText etAccount;

  @NonNull
  public final CenterEditText etSmscode;

  @NonNull
  public final LinearLayout llSelectCountry;

  @NonNull
  public final YzImageView passwordClear;

  @NonNull
  public final YzImageView phoneClear;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final YZTitleBar yzTitleBarPhoneLogin;

  @NonNull
  public final YzTextView yztvCountryCode;

  @NonNull
  public final YzTextView yztvForgetPwd;

  @NonNull
  public final YzTextView yztvRegister;

  /**
   * Bound two-way to etAccount's text in the subclass. It may be null. Change it through
   * setAccount, because writing the field directly sets no dirty bit and the view is not
   * refreshed.
   */
  @Bindable
  protected String mAccount;

  /**
   * Bound two-way in the subclass to etSmscode's text, not etPassword's. Set it through
   * setPassword for the same reason as mAccount.
   */
  @Bindable
  protected String mPassword;

  /**
   * This only assigns the final view references; mAccount and mPassword stay null until a setter
   * or a text change sets them.
   */
  protected FragmentUserPhoneLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView btnLogin, CenterEditText etAccount,
      CenterEditText etSmscode, LinearLayout llSelectCountry, YzImageView passwordClear,
      YzImageView phoneClear, TextView tvCountryName, YZTitleBar yzTitleBarPhoneLogin,
      YzTextView yztvCountryCode, YzTextView yztvForgetPwd, YzTextView yztvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etSmscode = etSmscode;
    this.llSelectCountry = llSelectCountry;
    this.passwordClear = passwordClear;
    this.phoneClear = phoneClear;
    this.tvCountryName = tvCountryName;
    this.yzTitleBarPhoneLogin = yzTitleBarPhoneLogin;
    this.yztvCountryCode = yztvCountryCode;
    this.yztvForgetPwd = yztvForgetPwd;
    this.yztvRegister = yztvRegister;
  }

  /**
   * The shown implementation stores the value, sets the account dirty bit and calls
   * notifyPropertyChanged with the same id that setVariable maps to this setter.
   */
  public abstract void setAccount(@Nullable String Account);

  @Nullable
  public String getAccount() {
    return mAccount;
  }

  /**
   * The shown implementation mirrors setAccount with its own dirty bit and property id, and its
   * value ends up in etSmscode.
   */
  public abstract void setPassword(@Nullable String Password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  @NonNull
  public static FragmentUserPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used only for layout parameters unless attachToRoot is true, in which case the
    // inflated view is also added to it.
    return ViewDataBinding.<FragmentUserPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_user_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_user_phone_login, null, false, component);
  }

  public static FragmentUserPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_user_phone_login; the binding found for it is cast to
    // this type.
    return (FragmentUserPhoneLoginBinding)bind(component, view, R.layout.fragment_user_phone_login);
  }
}
