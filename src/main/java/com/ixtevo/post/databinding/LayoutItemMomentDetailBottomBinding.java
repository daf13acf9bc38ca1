/*
 * Abstract binding for R.layout.layout_item_moment_detail_bottom that exposes the like-user list
 * view and two bindable inputs, the detail view contract and the moment detail response. Every
 * inflate and bind overload ends in ViewDataBinding with this layout id. The setters are abstract,
 * so how the inputs reach the list is up to the concrete subclass.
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
 * Under a moment's content: the row of users who gave it dew likes.
 */
public abstract class LayoutItemMomentDetailBottomBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view mapped out of the layout, so it stays the
     * same list for the binding's whole life.
     */
    @NonNull
    public final com.ixtevo.post.widget.LikeUserRecyclerView recyclerViewLikeUser;

    /**
     * Changed through setMomentDetailView rather than directly, because only the setter marks it
     * dirty for the next binding pass.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.contract.MomentDetailContract.View mMomentDetailView;

    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.RespMomentDetail mRespDetail;

    /**
     * _localFieldCount is how many observable fields the subclass watches;
     * LayoutItemMomentDetailBottomBindingImpl passes 0.
     */
    protected LayoutItemMomentDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.post.widget.LikeUserRecyclerView recyclerViewLikeUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewLikeUser = recyclerViewLikeUser;
    }

    public abstract void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View momentDetailView);

    @Nullable
    public com.ixtevo.post.contract.MomentDetailContract.View getMomentDetailView() {
        return mMomentDetailView;
    }

    public abstract void setRespDetail(@Nullable com.ixtevo.entity.moments.RespMomentDetail respDetail);

    @Nullable
    public com.ixtevo.entity.moments.RespMomentDetail getRespDetail() {
        return mRespDetail;
    }

    @NonNull
    public static LayoutItemMomentDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemMomentDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; with attachToRoot false the
        // parent only supplies layout params.
        return ViewDataBinding.<LayoutItemMomentDetailBottomBinding>inflateInternal(inflater, R.layout.layout_item_moment_detail_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemMomentDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemMomentDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent at all, so the returned root carries no layout params until the caller adds it
        // to a container.
        return ViewDataBinding.<LayoutItemMomentDetailBottomBinding>inflateInternal(inflater, R.layout.layout_item_moment_detail_bottom, null, false, component);
    }

    public static LayoutItemMomentDetailBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemMomentDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, since the binding is resolved by
        // R.layout.layout_item_moment_detail_bottom.
        return (LayoutItemMomentDetailBottomBinding) bind(component, view, R.layout.layout_item_moment_detail_bottom);
    }
}
