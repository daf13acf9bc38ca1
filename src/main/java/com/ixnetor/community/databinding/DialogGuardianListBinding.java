/*
 * Declares the typed view handles and bound variables for the dialog_guardian_list layout. A
 * subclass constructor fills the nine view fields once from the inflated hierarchy. The three
 * @Bindable variables are a guardian list response, the owning dialog and an anchor avatar string;
 * they are written through abstract setters that the subclass implements to schedule a rebind. All
 * the static inflate and bind factories funnel into ViewDataBinding with the same layout resource,
 * so callers get the concrete subclass without naming it.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.YzImageView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.guardian.RespGuardianList;
import com.ixnetor.community.ui.biz.live.widget.guardian.GuardianListDialog;

public abstract class DialogGuardianListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomBar;

  @NonNull
  public final Group bottomBarGroup;

  @NonNull
  public final YzImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvBeGuardian;

  @NonNull
  public final TwinklingRefreshLayout twRefresh;

  /**
   * Last value handed to setBean. The binding pass reads its title for the header text, and a null
   * bean leaves that text null.
   */
  @Bindable
  protected RespGuardianList mBean;

  /**
   * Owner of the click targets. Click handlers read this at click time, so while it is null those
   * clicks do nothing.
   */
  @Bindable
  protected GuardianListDialog mDialog;

  /**
   * Raw avatar value. It goes through ResourceUrlGetter.getSrcPic before being loaded into
   * ivAvatar.
   */
  @Bindable
  protected String mAnchorAvatar;

  /**
   * Views arrive already resolved and cast by the subclass from its binding array.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected DialogGuardianListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomBar, Group bottomBarGroup, YzImageView ivAvatar, ImageView ivBg,
      ImageView ivRank, RecyclerView recycler, TextView tips, TextView tvBeGuardian,
      TwinklingRefreshLayout twRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomBarGroup = bottomBarGroup;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivRank = ivRank;
    this.recycler = recycler;
    this.tips = tips;
    this.tvBeGuardian = tvBeGuardian;
    this.twRefresh = twRefresh;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setBean(@Nullable RespGuardianList bean);

  @Nullable
  public RespGuardianList getBean() {
    return mBean;
  }

  public abstract void setDialog(@Nullable GuardianListDialog dialog);

  @Nullable
  public GuardianListDialog getDialog() {
    return mDialog;
  }

  public abstract void setAnchorAvatar(@Nullable String anchorAvatar);

  @Nullable
  public String getAnchorAvatar() {
    return mAnchorAvatar;
  }

  @NonNull
  public static DialogGuardianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static DialogGuardianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGuardianListBinding>inflateInternal(inflater, R.layout.dialog_guardian_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuardianListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no parent-derived layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static DialogGuardianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGuardianListBinding>inflateInternal(inflater, R.layout.dialog_guardian_list, null, false, component);
  }

  public static DialogGuardianListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuardianListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated dialog_guardian_list layout; the cast
    // relies on the binding made for that layout.
    return (DialogGuardianListBinding)bind(component, view, R.layout.dialog_guardian_list);
  }
}
