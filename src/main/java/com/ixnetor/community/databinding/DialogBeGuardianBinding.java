/*
 * Base binding for dialog_be_guardian. It holds the layout's ten views that have ids as final
 * fields, plus two bindable variables: the dialog that owns the layout and a RespGuardianInfo
 * bean. The subclass resolves the views and implements setDialog and setBean, and the getters
 * return what those setters stored. Callers create instances with inflate or bind, all of which
 * target the dialog_be_guardian layout.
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
 * Holds the views of dialog_be_guardian that have ids, and its variables dialog and bean.
 */
public abstract class DialogBeGuardianBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bg;

  @NonNull
  public final com.ixtevo.image.YzImageView ivAvatar;

  @NonNull
  public final com.ixtevo.image.YzImageView ivBeGuardianHeader;

  @NonNull
  public final com.ixtevo.image.YzImageView lineEnd;

  @NonNull
  public final com.ixtevo.image.YzImageView lineStart;

  /**
   * A RecyclerView reference only; its adapter and layout manager are not set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView powerRecyclerView;

  @NonNull
  public final android.widget.TextView tvBeGuardian;

  @NonNull
  public final android.widget.TextView tvGuardianText;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvRemainingDay;

  @Bindable
  protected com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog mDialog;

  @Bindable
  protected com.ixnetor.community.entity.net.guardian.RespGuardianInfo mBean;

  /**
   * Arguments arrive in the same order as the fields above, which is alphabetical by id;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected DialogBeGuardianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bg,
      com.ixtevo.image.YzImageView ivAvatar,
      com.ixtevo.image.YzImageView ivBeGuardianHeader,
      com.ixtevo.image.YzImageView lineEnd,
      com.ixtevo.image.YzImageView lineStart,
      androidx.recyclerview.widget.RecyclerView powerRecyclerView,
      android.widget.TextView tvBeGuardian,
      android.widget.TextView tvGuardianText,
      android.widget.TextView tvPrice,
      android.widget.TextView tvRemainingDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.ivAvatar = ivAvatar;
    this.ivBeGuardianHeader = ivBeGuardianHeader;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.powerRecyclerView = powerRecyclerView;
    this.tvBeGuardian = tvBeGuardian;
    this.tvGuardianText = tvGuardianText;
    this.tvPrice = tvPrice;
    this.tvRemainingDay = tvRemainingDay;
  }

  /**
   * Implemented by the subclass; getDialog returns the stored value, which is null before the
   * first call.
   */
  public abstract void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog dialog);

  @Nullable
  public com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog getDialog() {
    return mDialog;
  }

  /**
   * Accepts null, as marked; getBean then returns null as well.
   */
  public abstract void setBean(@Nullable com.ixnetor.community.entity.net.guardian.RespGuardianInfo bean);

  @Nullable
  public com.ixnetor.community.entity.net.guardian.RespGuardianInfo getBean() {
    return mBean;
  }

  @NonNull
  public static DialogBeGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component along with the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBeGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBeGuardianBinding>inflateInternal(inflater, R.layout.dialog_be_guardian, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBeGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBeGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBeGuardianBinding>inflateInternal(inflater, R.layout.dialog_be_guardian, null, false, component);
  }

  @NonNull
  public static DialogBeGuardianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBeGuardianBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated dialog_be_guardian; the result is cast to this type.
    return (DialogBeGuardianBinding)bind(component, view, R.layout.dialog_be_guardian);
  }
}
