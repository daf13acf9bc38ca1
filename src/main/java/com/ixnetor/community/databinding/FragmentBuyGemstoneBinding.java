/*
 * Declares the typed handle for the gemstone purchase layout and exposes eight views as final
 * public fields: an exchange TextView, a RecyclerView, two YzTextViews for the diamond count and
 * tips, three plain View references and a YZTitleBar. Instances come from the static inflate and
 * bind methods, which route through ViewDataBinding with R.layout.fragment_buy_gemstone. The
 * protected constructor only stores views that a subclass has already located. No variables or
 * setters are declared, so the class offers view access only.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public abstract class FragmentBuyGemstoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView llExchange;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final YzTextView tvMyDiamondCount;
    @NonNull
    public final YzTextView tvMyDiamondTips;
    @NonNull
    public final View view;
    @NonNull
    public final View view2;
    @NonNull
    public final View view4;
    @NonNull
    public final YZTitleBar yzTitleBar;

    /**
     * The views must be passed in this order; swapping two arguments of the same type, such as
     * view and view2, would still compile but wire the wrong view.
     */
    protected FragmentBuyGemstoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView llExchange, RecyclerView recyclerView, YzTextView tvMyDiamondCount,
            YzTextView tvMyDiamondTips, View view, View view2, View view4,
            YZTitleBar yzTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llExchange = llExchange;
        this.recyclerView = recyclerView;
        this.tvMyDiamondCount = tvMyDiamondCount;
        this.tvMyDiamondTips = tvMyDiamondTips;
        this.view = view;
        this.view2 = view2;
        this.view4 = view4;
        this.yzTitleBar = yzTitleBar;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    public static FragmentBuyGemstoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBuyGemstoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBuyGemstoneBinding>inflateInternal(inflater, R.layout.fragment_buy_gemstone, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    public static FragmentBuyGemstoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBuyGemstoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBuyGemstoneBinding>inflateInternal(inflater, R.layout.fragment_buy_gemstone, null, false, component);
    }

    public static FragmentBuyGemstoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBuyGemstoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if view is the root of a fragment_buy_gemstone layout.
        return (FragmentBuyGemstoneBinding)bind(component, view, R.layout.fragment_buy_gemstone);
    }
}
