/*
 * Gives typed access to a room layout holding a YzWebView and a YzImageView inside a
 * ConstraintLayout. The static factories inflate or bind it through ViewDataBinding, whose
 * concrete binding fills the three final fields through the protected constructor; the class
 * declares no variables, so callers only read the views.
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
 * Holds the views of layout_room_push_webview that have ids.
 */
public abstract class LayoutRoomPushWebviewBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtevo.image.YzImageView ivClose;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlParent;

  @NonNull
  public final com.ixtevo.webview.fragment.YzWebView webViewRoomPush;

  /**
   * The concrete binding supplies the views in this order; _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected LayoutRoomPushWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtevo.image.YzImageView ivClose,
      androidx.constraintlayout.widget.ConstraintLayout rlParent,
      com.ixtevo.webview.fragment.YzWebView webViewRoomPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlParent = rlParent;
    this.webViewRoomPush = webViewRoomPush;
  }

  /**
   * Looks up the default component and defers to the four-argument overload, which names
   * layout_room_push_webview for ViewDataBinding to inflate.
   */
  @NonNull
  public static LayoutRoomPushWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRoomPushWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoomPushWebviewBinding>inflateInternal(inflater, R.layout.layout_room_push_webview, root, attachToRoot, component);
  }

  /**
   * root is null and attachToRoot false here, so the root's layout_ attributes are ignored and the
   * caller attaches the view itself.
   */
  @NonNull
  public static LayoutRoomPushWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRoomPushWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRoomPushWebviewBinding>inflateInternal(inflater, R.layout.layout_room_push_webview, null, false, component);
  }

  /**
   * Binds an existing root of layout_room_push_webview rather than inflating; the cast means view
   * must come from that layout.
   */
  @NonNull
  public static LayoutRoomPushWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRoomPushWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRoomPushWebviewBinding)bind(component, view, R.layout.layout_room_push_webview);
  }
}
