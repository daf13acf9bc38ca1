/*
 * Declares the binding for the picture item layout. It exposes the Banner, the indicator TextView
 * and the two included layout bindings as final fields, and holds the two bindable variables with
 * their getters. Static inflate and bind factories all resolve R.layout.item_moment_detail_picture
 * through ViewDataBinding. The concrete subclass supplies the setters and the logic that pushes
 * the variables into the included bindings.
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
 * The head of a picture moment: the author, the pictures with their position and the dew likes.
 */
public abstract class ItemMomentDetailPictureBinding extends ViewDataBinding {
    /**
     * Views and included bindings are assigned once in the constructor, from the slots the
     * subclass unpacks out of its mapped bindings array.
     */
    @NonNull
    public final com.ixtevo.widget.Banner momentPicture;

    @NonNull
    public final android.widget.TextView tvIndicator;

    @NonNull
    public final com.ixtevo.post.databinding.LayoutMomentDetailNicknameBinding momentHeader;

    @NonNull
    public final com.ixtevo.post.databinding.LayoutItemMomentDetailBottomBinding bottomView;

    /**
     * The subclass reads this in executeBindings and forwards it to both included bindings; change
     * it only through setMomentDetailView so that a rebind gets scheduled.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.contract.MomentDetailContract.View mMomentDetailView;

    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.RespMomentDetail mRespDetail;

    protected ItemMomentDetailPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.widget.Banner momentPicture
            , android.widget.TextView tvIndicator
            , com.ixtevo.post.databinding.LayoutMomentDetailNicknameBinding momentHeader
            , com.ixtevo.post.databinding.LayoutItemMomentDetailBottomBinding bottomView) {
        // The included bindings must already be built when they arrive here, because they are
        // registered as contained bindings right after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.momentPicture = momentPicture;
        this.tvIndicator = tvIndicator;
        this.momentHeader = momentHeader;
        // Registering the include as contained routes its rebind requests through this parent
        // binding.
        setContainedBinding(this.momentHeader);
        this.bottomView = bottomView;
        setContainedBinding(this.bottomView);
    }

    /**
     * The subclass implementation stores the value, sets a dirty bit and requests a rebind.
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
    public static ItemMomentDetailPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot true the inflated root is added
        // to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMomentDetailPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMomentDetailPictureBinding>inflateInternal(inflater, R.layout.item_moment_detail_picture, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMomentDetailPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMomentDetailPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // view hierarchy itself.
        return ViewDataBinding.<ItemMomentDetailPictureBinding>inflateInternal(inflater, R.layout.item_moment_detail_picture, null, false, component);
    }

    public static ItemMomentDetailPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMomentDetailPictureBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from item_moment_detail_picture; the cast holds
        // only when the layout matches.
        return (ItemMomentDetailPictureBinding) bind(component, view, R.layout.item_moment_detail_picture);
    }
}
