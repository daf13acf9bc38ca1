/*
 * Declares the view fields of the activity_choose_zhaiyou layout and a ChooseFriendActivity view
 * model slot. The views are a search input, a list, a BladeView, several layouts and text views,
 * and a title bar. Static inflate and bind factories return an instance. The constructor fixes the
 * views once, while setViewModel and all rebinding work are left to
 * ActivityChooseZhaiyouBindingImpl.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.BladeView;
import com.ixnetor.community.ui.widget.SearchEditText;

public abstract class ActivityChooseZhaiyouBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialog;

  @NonNull
  public final SearchEditText etInput;

  @NonNull
  public final RelativeLayout frList;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final BladeView mListViewRight;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleLayoutCatalog;

  @NonNull
  public final LinearLayout titleLayoutNoFriends;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar;

  /**
   * Set by setViewModel in ActivityChooseZhaiyouBindingImpl; it stays null until a view model is
   * set.
   */
  @Bindable
  protected com.ixnetor.community.ui.biz.chat.activity.ChooseFriendActivity mViewModel;

  /**
   * _localFieldCount is passed straight to the base class, and ActivityChooseZhaiyouBindingImpl
   * passes 1, for its single observed title field. The views are stored as given, so argument
   * order must match the slot order that class reads.
   */
  protected ActivityChooseZhaiyouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialog, SearchEditText etInput, RelativeLayout frList, ListView mListView,
      BladeView mListViewRight, RelativeLayout rlRight, LinearLayout titleLayout,
      TextView titleLayoutCatalog, LinearLayout titleLayoutNoFriends,
      com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog = dialog;
    this.etInput = etInput;
    this.frList = frList;
    this.mListView = mListView;
    this.mListViewRight = mListViewRight;
    this.rlRight = rlRight;
    this.titleLayout = titleLayout;
    this.titleLayoutCatalog = titleLayoutCatalog;
    this.titleLayoutNoFriends = titleLayoutNoFriends;
    this.yzTitleBar = yzTitleBar;
  }

  /**
   * Accepts null. ActivityChooseZhaiyouBindingImpl stores the value, sets its view model dirty bit
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.activity.ChooseFriendActivity viewModel);

  @Nullable
  public com.ixnetor.community.ui.biz.chat.activity.ChooseFriendActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChooseZhaiyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument inflate. That
    // overload inflates R.layout.activity_choose_zhaiyou into root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseZhaiyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseZhaiyouBinding>inflateInternal(inflater, R.layout.activity_choose_zhaiyou, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseZhaiyouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, since the component overload below passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseZhaiyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseZhaiyouBinding>inflateInternal(inflater, R.layout.activity_choose_zhaiyou, null, false, component);
  }

  @NonNull
  public static ActivityChooseZhaiyouBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseZhaiyouBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view, and the cast narrows
    // the result to this type.
    return (ActivityChooseZhaiyouBinding)bind(component, view, R.layout.activity_choose_zhaiyou);
  }
}
