/*
 * Abstract binding for R.layout.layout_unlock_dew that exposes four views (an image view, a text
 * view and two plain Views) and one bindable input, the moment detail response. All inflate and
 * bind overloads resolve through ViewDataBinding with this layout id. setRespDetail is abstract,
 * so a subclass decides how the response reaches the views.
 */
package com.ixtevo.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.R;

/**
 * The unlock row of a paid moment: the price and its currency.
 */
public abstract class LayoutUnlockDewBinding extends ViewDataBinding {
    /**
     * Typed as YzImageView, so TextView setters are not available on it.
     */
    @NonNull
    public final com.ixtevo.image.YzImageView tvUnlock;

    @NonNull
    public final android.widget.TextView tvUnlockDew;

    @NonNull
    public final android.view.View vBgDewUnlock;

    @NonNull
    public final android.view.View viewLine;

    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.RespMomentDetail mRespDetail;

    /**
     * Views are matched by position; vBgDewUnlock and viewLine share the type View, so swapping
     * them compiles but assigns the wrong one.
     */
    protected LayoutUnlockDewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.image.YzImageView tvUnlock
            , android.widget.TextView tvUnlockDew
            , android.view.View vBgDewUnlock
            , android.view.View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUnlock = tvUnlock;
        this.tvUnlockDew = tvUnlockDew;
        this.vBgDewUnlock = vBgDewUnlock;
        this.viewLine = viewLine;
    }

    public abstract void setRespDetail(@Nullable com.ixtevo.entity.moments.RespMomentDetail respDetail);

    @Nullable
    public com.ixtevo.entity.moments.RespMomentDetail getRespDetail() {
        return mRespDetail;
    }

    @NonNull
    public static LayoutUnlockDewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUnlockDewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to the parent; false only borrows the parent's
        // layout params.
        return ViewDataBinding.<LayoutUnlockDewBinding>inflateInternal(inflater, R.layout.layout_unlock_dew, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutUnlockDewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUnlockDewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root has no layout params until it is added to a container.
        return ViewDataBinding.<LayoutUnlockDewBinding>inflateInternal(inflater, R.layout.layout_unlock_dew, null, false, component);
    }

    public static LayoutUnlockDewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUnlockDewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout_unlock_dew, since the binding is resolved by that layout
        // id.
        return (LayoutUnlockDewBinding) bind(component, view, R.layout.layout_unlock_dew);
    }
}
