/*
 * Gives typed access to the four views of view_message_anim: the ConstraintLayout that holds them,
 * the message icon, the BadgeView count and the WebpAnimationView2 light. inflate builds the views
 * and the binding together, and bind wraps a view already inflated from that layout. The overloads
 * without a component pass DataBindingUtil's default one on.
 */
package com.ixnetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnetor.common.ui.widget.BadgeView;
import com.ixtevo.image.widget.WebpAnimationView2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.R;

/**
 * Holds the views of view_message_anim: the animated message icon, its count badge and its light.
 */
public abstract class ViewMessageAnimBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrainMessageAnim;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final BadgeView messageCount;

  @NonNull
  public final WebpAnimationView2 webpLight;


  /**
   * The subclass passes in the views it found in the tree, in this order, and all of them are
   * declared non-null.
   */
  protected ViewMessageAnimBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constrainMessageAnim, ImageView ivMessage, BadgeView messageCount, WebpAnimationView2 webpLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainMessageAnim = constrainMessageAnim;
    this.ivMessage = ivMessage;
    this.messageCount = messageCount;
    this.webpLight = webpLight;
  }

  @NonNull
  public static ViewMessageAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMessageAnimBinding>inflateInternal(inflater, R.layout.view_message_anim, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessageAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of view_message_anim, because bind looks up the binding by that layout
    // id.
    return (ViewMessageAnimBinding)bind(component, view, R.layout.view_message_anim);
  }
}
