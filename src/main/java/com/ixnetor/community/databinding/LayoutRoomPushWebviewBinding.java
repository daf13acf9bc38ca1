package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnetor.community.R;
import com.ixtevo.image.YzImageView;
import com.ixtevo.webview.fragment.YzWebView;

/**
 * Holds the web page the room pushes and its close button.
 */
public abstract class LayoutRoomPushWebviewBinding extends ViewDataBinding {
  @NonNull
  public final YzImageView ivClose;

  @NonNull
  public final ConstraintLayout rlParent;

  @NonNull
  public final YzWebView webViewRoomPush;

  protected LayoutRoomPushWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzImageView ivClose,
      ConstraintLayout rlParent,
      YzWebView webViewRoomPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlParent = rlParent;
    this.webViewRoomPush = webViewRoomPush;
  }

  @NonNull
  public static LayoutRoomPushWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRoomPushWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoomPushWebviewBinding>inflateInternal(inflater, R.layout.layout_room_push_webview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRoomPushWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRoomPushWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoomPushWebviewBinding>inflateInternal(inflater, R.layout.layout_room_push_webview, null, false, component);
  }

  public static LayoutRoomPushWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRoomPushWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRoomPushWebviewBinding)bind(component, view, R.layout.layout_room_push_webview);
  }
}
