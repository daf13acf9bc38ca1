/*
 * Declares the binding for fragment_chat_kefu_expression with a page indicator and a view pager,
 * the same two views the chat expression binding has. Each static factory resolves to
 * inflateInternal or bind on this layout id, so the result is the subclass the library registers
 * for it.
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
 * Binding of the customer service chat expression pages and their page dots.
 */
public abstract class FragmentChatKefuExpressionBinding extends ViewDataBinding {
  @NonNull
  public final com.viewpagerindicator.CirclePageIndicator pagerIndicator;

  @NonNull
  public final com.duolingo.open.rtlviewpager.RtlViewPager vpFace;

  protected FragmentChatKefuExpressionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.viewpagerindicator.CirclePageIndicator pagerIndicator,
      com.duolingo.open.rtlviewpager.RtlViewPager vpFace) {
    // The superclass is set up first, then the two views are stored once. Subclasses must pass the
    // indicator before the pager.
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerIndicator = pagerIndicator;
    this.vpFace = vpFace;
  }

  @NonNull
  public static FragmentChatKefuExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatKefuExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. Otherwise root only lends layout params.
    return ViewDataBinding.<FragmentChatKefuExpressionBinding>inflateInternal(inflater, R.layout.fragment_chat_kefu_expression, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatKefuExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatKefuExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller adds it.
    return ViewDataBinding.<FragmentChatKefuExpressionBinding>inflateInternal(inflater, R.layout.fragment_chat_kefu_expression, null, false, component);
  }

  @NonNull
  public static FragmentChatKefuExpressionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatKefuExpressionBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from R.layout.fragment_chat_kefu_expression, so view must be that
    // layout's root.
    return (FragmentChatKefuExpressionBinding)bind(component, view, R.layout.fragment_chat_kefu_expression);
  }
}
