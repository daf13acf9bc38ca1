/*
 * Exposes the views of the fragment_country_anchor_list layout, a titled screen with a
 * pull-to-refresh list and an empty-state panel. It also holds one bindable variable, a
 * CountryAnchorListContract.View. A caller inflates or binds the layout, then passes its contract
 * implementation to setView; the subclass stores it in mView and uses it to handle taps on the
 * tvGoOtherAnchor text. getView returns whatever was last set, or null before any call.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.homepage.contract.CountryAnchorListContract;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class FragmentCountryAnchorListBinding extends ViewDataBinding {
  @NonNull
  public final YzImageView ivNolive;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TwinklingRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlEmptyview;

  @NonNull
  public final YZTitleBar titlebar;

  @NonNull
  public final YzTextView tvGoOtherAnchor;

  @NonNull
  public final TextView tvNolive;

  /**
   * getView reads this field directly; only setView in the subclass writes it, and it may be null.
   */
  @Bindable
  protected CountryAnchorListContract.View mView;

  /**
   * Views are taken in field-name order, not layout order, and each is stored once in its final
   * field.
   */
  protected FragmentCountryAnchorListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzImageView ivNolive, RecyclerView recycler,
      TwinklingRefreshLayout refresh, RelativeLayout rlEmptyview, YZTitleBar titlebar,
      YzTextView tvGoOtherAnchor, TextView tvNolive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNolive = ivNolive;
    this.recycler = recycler;
    this.refresh = refresh;
    this.rlEmptyview = rlEmptyview;
    this.titlebar = titlebar;
    this.tvGoOtherAnchor = tvGoOtherAnchor;
    this.tvNolive = tvNolive;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; passing null
   * leaves taps on tvGoOtherAnchor without effect.
   */
  public abstract void setView(@Nullable CountryAnchorListContract.View view);

  @Nullable
  public CountryAnchorListContract.View getView() {
    return mView;
  }

  @NonNull
  public static FragmentCountryAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, then defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root joins root immediately; with false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentCountryAnchorListBinding>inflateInternal(inflater, R.layout.fragment_country_anchor_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountryAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root in a container
    // itself.
    return ViewDataBinding.<FragmentCountryAnchorListBinding>inflateInternal(inflater, R.layout.fragment_country_anchor_list, null, false, component);
  }

  public static FragmentCountryAnchorListBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountryAnchorListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from fragment_country_anchor_list.
    return (FragmentCountryAnchorListBinding)bind(component, view, R.layout.fragment_country_anchor_list);
  }
}
