/*
 * Gives typed access to a half-screen web layout with two RelativeLayout containers and a
 * YzWebView. The static factories inflate or bind it through ViewDataBinding, and
 * LayoutRoomGameHalfscreenDilogBindingImpl fills the three final fields through the protected
 * constructor. No variables are declared, so callers only read the views.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnetor.community.R;
import com.ixtevo.webview.fragment.YzWebView;

/**
 * Holds the half-screen web page of the room: the full-screen root that closes it when tapped, the bottom block and the web view in it.
 */
public abstract class LayoutRoomGameHalfscreenDilogBinding extends ViewDataBinding {
  /**
   * LayoutRoomGameHalfscreenDilogBindingImpl passes the id'd rl_parent view here and the layout's
   * own root as rootLayout, so these two same-typed fields are not interchangeable.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final YzWebView webViewHalfScreen;

  /**
   * rlParent and rootLayout share a type, so swapping them in a call compiles yet wires each field
   * to the other container.
   */
  protected LayoutRoomGameHalfscreenDilogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlParent,
      RelativeLayout rootLayout,
      YzWebView webViewHalfScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlParent = rlParent;
    this.rootLayout = rootLayout;
    this.webViewHalfScreen = webViewHalfScreen;
  }

  @NonNull
  public static LayoutRoomGameHalfscreenDilogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRoomGameHalfscreenDilogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoomGameHalfscreenDilogBinding>inflateInternal(inflater, R.layout.layout_room_game_halfscreen_dilog, root, attachToRoot, component);
  }

  /**
   * With a null parent and attachToRoot false, the root's layout_ attributes are dropped and the
   * returned view is not attached anywhere.
   */
  @NonNull
  public static LayoutRoomGameHalfscreenDilogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRoomGameHalfscreenDilogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoomGameHalfscreenDilogBinding>inflateInternal(inflater, R.layout.layout_room_game_halfscreen_dilog, null, false, component);
  }

  public static LayoutRoomGameHalfscreenDilogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to ViewDataBinding along with the layout; view must be the root of
   * layout_room_game_halfscreen_dilog for the cast to this type to hold.
   */
  @Deprecated
  public static LayoutRoomGameHalfscreenDilogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRoomGameHalfscreenDilogBinding)bind(component, view, R.layout.layout_room_game_halfscreen_dilog);
  }
}
