/*
 * Abstract binding for fragment_member_base_layout that exposes one RecyclerView field and no
 * variables. The static inflate and bind overloads all end in ViewDataBinding calls keyed by
 * R.layout.fragment_member_base_layout, which return the concrete subclass. The versions without a
 * component pass the default DataBindingComponent.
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
 * Binding of a family member list page.
 */
public abstract class FragmentMemberBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass supplies the RecyclerView from its bindings array, and it is assigned once here.
   */
  protected FragmentMemberBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMemberBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new view.
    return ViewDataBinding.<FragmentMemberBaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_member_base_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller is responsible for adding the returned root view.
    return ViewDataBinding.<FragmentMemberBaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_member_base_layout, null, false, component);
  }

  @NonNull
  public static FragmentMemberBaseLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_member_base_layout, since the layout id picks the
    // class cast here.
    return (FragmentMemberBaseLayoutBinding)bind(component, view, R.layout.fragment_member_base_layout);
  }
}
