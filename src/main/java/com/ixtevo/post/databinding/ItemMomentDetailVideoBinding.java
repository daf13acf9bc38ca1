/*
 * Declares the binding for the video item layout. It exposes the play view and the two included
 * layout bindings as final fields, and holds the detail view and the moment detail as bindable
 * variables. Static inflate and bind factories serve R.layout.item_moment_detail_video. The
 * concrete subclass implements the setters and forwards both variables to the includes.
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
 * The head of a video moment: the author, the video and the dew likes.
 */
public abstract class ItemMomentDetailVideoBinding extends ViewDataBinding {
    /**
     * An id-mapped view that no binding expression touches; this field is the only way to reach it
     * through the binding.
     */
    @NonNull
    public final com.ixtevo.post.widget.MomentVideoItemPlayView viewTextureViewRoot;

    @NonNull
    public final com.ixtevo.post.databinding.LayoutMomentDetailNicknameBinding momentHeader;

    @NonNull
    public final com.ixtevo.post.databinding.LayoutItemMomentDetailBottomBinding bottomView;

    /**
     * The subclass forwards this to both includes; change it through the setter so that a rebind
     * is scheduled.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.contract.MomentDetailContract.View mMomentDetailView;

    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.RespMomentDetail mRespDetail;

    protected ItemMomentDetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.post.widget.MomentVideoItemPlayView viewTextureViewRoot
            , com.ixtevo.post.databinding.LayoutMomentDetailNicknameBinding momentHeader
            , com.ixtevo.post.databinding.LayoutItemMomentDetailBottomBinding bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTextureViewRoot = viewTextureViewRoot;
        this.momentHeader = momentHeader;
        // Registers each include as contained, so its rebind requests go through this parent
        // binding.
        setContainedBinding(this.momentHeader);
        this.bottomView = bottomView;
        setContainedBinding(this.bottomView);
    }

    /**
     * The subclass stores the value, sets a dirty bit and requests a rebind.
     */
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
    public static ItemMomentDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMomentDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMomentDetailVideoBinding>inflateInternal(inflater, R.layout.item_moment_detail_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMomentDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMomentDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the caller must attach getRoot() itself.
        return ViewDataBinding.<ItemMomentDetailVideoBinding>inflateInternal(inflater, R.layout.item_moment_detail_video, null, false, component);
    }

    public static ItemMomentDetailVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMomentDetailVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_moment_detail_video.
        return (ItemMomentDetailVideoBinding) bind(component, view, R.layout.item_moment_detail_video);
    }
}
