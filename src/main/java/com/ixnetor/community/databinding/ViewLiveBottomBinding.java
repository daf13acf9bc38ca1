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
 * Binding of the live room bottom bar: message input, gift menu, room settings, messages and
 * share; the anchor gets its own message and share buttons.
 */
public abstract class ViewLiveBottomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtContent;

  @NonNull
  public final android.widget.ImageView imgGiftOrCameraMenu;

  @NonNull
  public final com.ixnetor.common.ui.widget.MessageAnimView ivRoomMessage;

  @NonNull
  public final com.ixnetor.common.ui.widget.MessageAnimView ivRoomMessageAnchor;

  @NonNull
  public final android.widget.ImageView ivRoomSettings;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.ImageView ivShare2;

  @NonNull
  public final android.widget.ImageView matchingIcon;

  @NonNull
  public final com.ixnetor.community.ui.biz.live.widget.SenderEditView senderView;

  @Bindable
  protected com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView mBottomView;

  @Bindable
  protected java.lang.Boolean mIsAnchor;

  protected ViewLiveBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtContent,
      android.widget.ImageView imgGiftOrCameraMenu,
      com.ixnetor.common.ui.widget.MessageAnimView ivRoomMessage,
      com.ixnetor.common.ui.widget.MessageAnimView ivRoomMessageAnchor,
      android.widget.ImageView ivRoomSettings,
      android.widget.ImageView ivShare,
      android.widget.ImageView ivShare2,
      android.widget.ImageView matchingIcon,
      com.ixnetor.community.ui.biz.live.widget.SenderEditView senderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContent = edtContent;
    this.imgGiftOrCameraMenu = imgGiftOrCameraMenu;
    this.ivRoomMessage = ivRoomMessage;
    this.ivRoomMessageAnchor = ivRoomMessageAnchor;
    this.ivRoomSettings = ivRoomSettings;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
    this.matchingIcon = matchingIcon;
    this.senderView = senderView;
  }

  public abstract void setBottomView(@Nullable com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView);

  @Nullable
  public com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView getBottomView() {
    return mBottomView;
  }

  public abstract void setIsAnchor(@Nullable java.lang.Boolean isAnchor);

  @Nullable
  public java.lang.Boolean getIsAnchor() {
    return mIsAnchor;
  }

  @NonNull
  public static ViewLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveBottomBinding>inflateInternal(inflater, R.layout.view_live_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLiveBottomBinding>inflateInternal(inflater, R.layout.view_live_bottom, null, false, component);
  }

  @NonNull
  public static ViewLiveBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLiveBottomBinding)bind(component, view, R.layout.view_live_bottom);
  }
}
