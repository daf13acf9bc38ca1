/*
 * Abstract binding for R.layout.layout_moment_detail_nickname that exposes five views from that
 * layout, two FrescoImageViews and three TextViews. It also declares two bindable inputs, the
 * moment detail response and the detail view contract. The inflate and bind overloads all resolve
 * through ViewDataBinding with this layout id. Because the setters are abstract, applying the
 * inputs to the views belongs to a subclass.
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
 * The head of a moment: the author's face, nickname and rich level, the time and the title.
 */
public abstract class LayoutMomentDetailNicknameBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it refers to the same view
     * for the binding's life.
     */
    @NonNull
    public final com.ixtevo.image.widget.FrescoImageView fivAvatar;

    @NonNull
    public final com.ixtevo.image.widget.FrescoImageView richLevel;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView tvNickname;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Read through getRespDetail and changed through setRespDetail, so a subclass can mark it
     * dirty when it changes.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.RespMomentDetail mRespDetail;

    @Bindable
    @Nullable
    protected com.ixtevo.post.contract.MomentDetailContract.View mMomentDetailView;

    /**
     * Views are taken by position: a caller that swaps two of the same type, such as title and
     * tvNickname, still compiles but binds the wrong view.
     */
    protected LayoutMomentDetailNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixtevo.image.widget.FrescoImageView fivAvatar
            , com.ixtevo.image.widget.FrescoImageView richLevel
            , android.widget.TextView title
            , android.widget.TextView tvNickname
            , android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fivAvatar = fivAvatar;
        this.richLevel = richLevel;
        this.title = title;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
    }

    public abstract void setRespDetail(@Nullable com.ixtevo.entity.moments.RespMomentDetail respDetail);

    @Nullable
    public com.ixtevo.entity.moments.RespMomentDetail getRespDetail() {
        return mRespDetail;
    }

    public abstract void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View momentDetailView);

    @Nullable
    public com.ixtevo.post.contract.MomentDetailContract.View getMomentDetailView() {
        return mMomentDetailView;
    }

    @NonNull
    public static LayoutMomentDetailNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMomentDetailNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout params; with true the inflated
        // root is added to it.
        return ViewDataBinding.<LayoutMomentDetailNicknameBinding>inflateInternal(inflater, R.layout.layout_moment_detail_nickname, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMomentDetailNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMomentDetailNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no layout params until it is added somewhere.
        return ViewDataBinding.<LayoutMomentDetailNicknameBinding>inflateInternal(inflater, R.layout.layout_moment_detail_nickname, null, false, component);
    }

    public static LayoutMomentDetailNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMomentDetailNicknameBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_moment_detail_nickname, since the binding is looked
        // up by that layout id.
        return (LayoutMomentDetailNicknameBinding) bind(component, view, R.layout.layout_moment_detail_nickname);
    }
}
