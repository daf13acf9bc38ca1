/*
 * Base binding for fragment_add_friend. It exposes five views with ids: a share GridView, a
 * ContactSearchView, the parent RelativeLayout, a search LinearLayout and a TextView named
 * tvIxnetorId. It declares no variables, so the subclass only supplies the views. Instances come
 * from inflate or bind, all tied to the fragment_add_friend layout.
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
 * Binding of the add-friend page: own id, search entry, share grid and the search overlay.
 */
public abstract class FragmentAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.GridView gvShareView;

  @NonNull
  public final com.ixnetor.community.ui.widget.ContactSearchView popupSearchView;

  @NonNull
  public final android.widget.RelativeLayout rlParent;

  @NonNull
  public final android.widget.LinearLayout searchView;

  @NonNull
  public final android.widget.TextView tvIxnetorId;

  /**
   * Views arrive in the order of the fields above; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected FragmentAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.GridView gvShareView,
      com.ixnetor.community.ui.widget.ContactSearchView popupSearchView,
      android.widget.RelativeLayout rlParent,
      android.widget.LinearLayout searchView,
      android.widget.TextView tvIxnetorId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvShareView = gvShareView;
    this.popupSearchView = popupSearchView;
    this.rlParent = rlParent;
    this.searchView = searchView;
    this.tvIxnetorId = tvIxnetorId;
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the caller's root and attachToRoot go through
    // as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFriendBinding>inflateInternal(inflater, R.layout.fragment_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFriendBinding>inflateInternal(inflater, R.layout.fragment_add_friend, null, false, component);
  }

  @NonNull
  public static FragmentAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_add_friend and casts the binding found for it to this
    // type.
    return (FragmentAddFriendBinding)bind(component, view, R.layout.fragment_add_friend);
  }
}
