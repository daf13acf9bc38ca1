/*
 * Declares the view references of the friend-search layout and the static ways to get a binding
 * for it. The inflate overloads create the views from R.layout.fragment_search_friend and return
 * the binding made for them. The bind overloads wrap views that already exist. Every overload
 * without a component argument uses DataBindingUtil's default component, and all of them reach
 * ViewDataBinding.inflateInternal or bind with the same layout id. A concrete subclass finds the
 * views and passes them to the protected constructor.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.widget.FrescoImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.SearchEditText;
import com.ixnetor.community.ui.widget.SearchFriendPullToRefreshListView;

public abstract class FragmentSearchFriendBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once, in the constructor, from the views the
   * subclass found in the inflated tree.
   */
  @NonNull
  public final TextView btnCancelSearch;

  @NonNull
  public final SearchEditText etSearchAddFriend;

  @NonNull
  public final FlexboxLayout flxboxHotSearch;

  @NonNull
  public final LinearLayout linearSearchInput;

  @NonNull
  public final LinearLayout llSearchFriendHint;

  @NonNull
  public final FrescoImageView recordClear;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final RecyclerView recordRecylerview;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final LinearLayout rlHotSearch;

  @NonNull
  public final SearchFriendPullToRefreshListView searchFriendListview;

  @NonNull
  public final YzTextView yztvAddFriendHint;

  /**
   * _localFieldCount is how many observable slots the subclass may register, passed unchanged to
   * ViewDataBinding. The views follow in a fixed order that the subclass must match.
   */
  protected FragmentSearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelSearch, SearchEditText etSearchAddFriend, FlexboxLayout flxboxHotSearch,
      LinearLayout linearSearchInput, LinearLayout llSearchFriendHint, FrescoImageView recordClear,
      RelativeLayout recordLayout, RecyclerView recordRecylerview, RelativeLayout rlHead,
      LinearLayout rlHotSearch, SearchFriendPullToRefreshListView searchFriendListview,
      YzTextView yztvAddFriendHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelSearch = btnCancelSearch;
    this.etSearchAddFriend = etSearchAddFriend;
    this.flxboxHotSearch = flxboxHotSearch;
    this.linearSearchInput = linearSearchInput;
    this.llSearchFriendHint = llSearchFriendHint;
    this.recordClear = recordClear;
    this.recordLayout = recordLayout;
    this.recordRecylerview = recordRecylerview;
    this.rlHead = rlHead;
    this.rlHotSearch = rlHotSearch;
    this.searchFriendListview = searchFriendListview;
    this.yztvAddFriendHint = yztvAddFriendHint;
  }

  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set through DataBindingUtil applies to
    // this overload too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search_friend, viewGroup, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adding it to root only when attachToRoot is true, and
    // returns the binding for that layout.
    return (FragmentSearchFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, because the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search_friend, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_friend, null, false, component);
  }

  public static FragmentSearchFriendBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSearchFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that are already inflated, passing this layout's id to the static bind of
    // ViewDataBinding.
    return (FragmentSearchFriendBinding)bind(component, view, R.layout.fragment_search_friend);
  }
}
