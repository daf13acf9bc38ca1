/*
 * Declares the binding for the moment-detail layout. Public final fields expose the keyboard-aware
 * root layout, title bar, refresh container, recycler, full-screen player container and player,
 * and the included reply-editor binding. Two bindable fields hold the moment data and the contract
 * view. Their setters are abstract, left to the implementation, which marks dirty flags and
 * requests a rebind; the getters only return the stored fields. Every static inflate and bind
 * factory ends in inflating or binding R.layout.fragment_moment_detail, using the default
 * component unless one is passed.
 */
package com.ixtevo.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.entity.moments.RespMomentDetail;
import com.ixtevo.post.R;
import com.ixtevo.post.contract.MomentDetailContract;
import com.ixtevo.post.widget.FullScreenPlayView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardSwitchSlideDownConstraintLayout;

public abstract class FragmentMomentDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutReplyCommentEditFunctionBinding bottomMomentEditFunction;

  @NonNull
  public final com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardSwitchSlideDownConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flFullPlayRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar titlebar;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout trlayout;

  @NonNull
  public final FullScreenPlayView viewPlay;

  @Bindable
  protected RespMomentDetail mMoment;

  @Bindable
  protected MomentDetailContract.View mMomentDetailView;

  protected FragmentMomentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutReplyCommentEditFunctionBinding bottomMomentEditFunction,
      KeyboardSwitchSlideDownConstraintLayout clRoot, FrameLayout flFullPlayRoot,
      RecyclerView recyclerView, YZTitleBar titlebar, SmartRefreshLayout trlayout,
      FullScreenPlayView viewPlay) {
    // _localFieldCount is the number of observable slots the implementation may register; the
    // implementation passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMomentEditFunction = bottomMomentEditFunction;
    // Links the included editor binding to this one; the implementation also forwards
    // invalidateAll, hasPendingBindings and setLifecycleOwner to it itself.
    setContainedBinding(this.bottomMomentEditFunction);
    this.clRoot = clRoot;
    this.flFullPlayRoot = flFullPlayRoot;
    this.recyclerView = recyclerView;
    this.titlebar = titlebar;
    this.trlayout = trlayout;
    this.viewPlay = viewPlay;
  }

  /**
   * Abstract so the implementation can record a dirty bit and request a rebind along with storing
   * the value; assigning mMoment directly would do neither.
   */
  public abstract void setMoment(@Nullable RespMomentDetail moment);

  @Nullable
  public RespMomentDetail getMoment() {
    return mMoment;
  }

  public abstract void setMomentDetailView(@Nullable MomentDetailContract.View momentDetailView);

  @Nullable
  public MomentDetailContract.View getMomentDetailView() {
    return mMomentDetailView;
  }

  @NonNull
  public static FragmentMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller adds the root view itself, while a non-null root still
    // supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentDetailBinding>inflateInternal(inflater, R.layout.fragment_moment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so it delegates to the overload that passes a null root
    // and never attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentMomentDetailBinding>inflateInternal(inflater, R.layout.fragment_moment_detail, null, false, component);
  }

  @NonNull
  public static FragmentMomentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the layout id selects which binding class the lookup builds
    // for it.
    return (FragmentMomentDetailBinding)bind(component, view, R.layout.fragment_moment_detail);
  }
}
