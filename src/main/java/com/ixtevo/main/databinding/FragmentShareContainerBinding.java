/*
 * Declares the typed binding for the fragment_share_container layout, holding its message icon,
 * indicator, plus button, top background and pager, plus a HomepageContract.View variable. Every
 * static inflate and bind method resolves to the library's inflateInternal or bind with this
 * layout id. The shorter overloads supply DataBindingUtil's default component, and a subclass
 * fills the views and implements setView.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.R;

public abstract class FragmentShareContainerBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.ixnetor.common.ui.widget.MessageAnimView ivMessage;
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
  @NonNull
  public final com.ixtevo.image.YzImageView plus;
  @NonNull
  public final android.view.View topBg;
  @NonNull
  public final com.duolingo.open.rtlviewpager.RtlViewPager viewPager;
  // variables
  @Bindable
  @Nullable
  protected com.ixtevo.main.homepage.contract.HomepageContract.View mView;

  /**
   * Views arrive already found by the subclass; _localFieldCount tells the base class how many
   * observable fields it will track.
   */
  protected FragmentShareContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.ixnetor.common.ui.widget.MessageAnimView ivMessage
    , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
    , com.ixtevo.image.YzImageView plus
    , android.view.View topBg
    , com.duolingo.open.rtlviewpager.RtlViewPager viewPager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessage = ivMessage;
    this.magicIndicator = magicIndicator;
    this.plus = plus;
    this.topBg = topBg;
    this.viewPager = viewPager;
  }
  /**
   * Implementations store the view and schedule a rebind; getView only returns the stored field,
   * which stays null until set.
   */
  public abstract void setView(@Nullable com.ixtevo.main.homepage.contract.HomepageContract.View View);
  @Nullable
  public com.ixtevo.main.homepage.contract.HomepageContract.View getView() {
    return mView;
  }

  /**
   * Uses DataBindingUtil's default component when none is given.
   */
  @NonNull
  public static FragmentShareContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentShareContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, when attachToRoot is false the root only supplies layout params.
    return ViewDataBinding.<FragmentShareContainerBinding>inflateInternal(inflater, R.layout.fragment_share_container, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentShareContainerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentShareContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentShareContainerBinding>inflateInternal(inflater, R.layout.fragment_share_container, null, false, component);
  }
  @NonNull
  public static FragmentShareContainerBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentShareContainerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_share_container; the layout id picks
    // which binding class bind creates.
    return (FragmentShareContainerBinding)bind(component, view, R.layout.fragment_share_container);
  }
}
