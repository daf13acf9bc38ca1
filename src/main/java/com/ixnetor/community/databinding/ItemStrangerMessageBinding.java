/*
 * Abstract binding for a stranger chat list row. It holds the six views of item_stranger_message
 * and the bindable view, position and bean values, whose setters are left to a subclass. The
 * static inflate and bind methods build an instance for that layout, using either the default
 * binding component or one passed in.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.StrangerChat;
import com.ixnetor.community.ui.biz.friend.contract.StrangerMessageContract;
import com.ixnetor.community.ui.widget.BottomBarView;

public abstract class ItemStrangerMessageBinding extends ViewDataBinding {

  @NonNull
  public final YzImageView ivAvatar;


  @NonNull
  public final TextView time;


  @NonNull
  public final TextView tvContent;


  @NonNull
  public final TextView tvDel;


  @NonNull
  public final TextView tvNickname;


  /**
   * Unlike the other text views, the unread badge is a BottomBarView, and the implementation sets
   * its message count.
   */
  @NonNull
  public final BottomBarView tvUnread;

  /**
   * The three bindable fields are stored here and read back by the getters below. Only the
   * subclass setters write them.
   */
  @Bindable
  protected StrangerMessageContract.StrangerView mView;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected StrangerChat mBean;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track for change
   * events.
   */
  protected ItemStrangerMessageBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                       int _localFieldCount,
                                       @NonNull YzImageView ivAvatar,
                                       @NonNull TextView time,
                                       @NonNull TextView tvContent,
                                       @NonNull TextView tvDel,
                                       @NonNull TextView tvNickname,
                                       @NonNull com.ixnetor.community.ui.widget.BottomBarView tvUnread) {
        super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.time = time;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvNickname = tvNickname;
    this.tvUnread = tvUnread;
  }

  public abstract void setView(@Nullable StrangerMessageContract.StrangerView View);

  @Nullable
  public StrangerMessageContract.StrangerView getView() {
    return mView;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setBean(@Nullable StrangerChat Bean);

  @Nullable
  public StrangerChat getBean() {
    return mBean;
  }

  @NonNull
  public static ItemStrangerMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // The inflate methods without a component argument delegate to the overloads with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemStrangerMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.item_stranger_message under root. The cast relies on that
    // layout producing this binding type.
    return (ItemStrangerMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_stranger_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemStrangerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemStrangerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated view is returned detached and no parent
    // layout params are applied to it.
    return (ItemStrangerMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_stranger_message, null, false, bindingComponent);
  }

  @NonNull
  public static ItemStrangerMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemStrangerMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ItemStrangerMessageBinding)bind(bindingComponent, view, R.layout.item_stranger_message);
  }
}
