/*
 * Holds the item_moment_detail_html header: a ConstraintLayout, the ShowRichEditor that displays
 * the moment, a TextView, and two nested bindings for the author header and the bottom part. It
 * also holds the bindable MomentDetailContract.View and RespMomentDetail variables. The
 * constructor registers both nested bindings as contained in this one, and
 * ItemMomentDetailHtmlBindingImpl passes the two variables down to them on each relevant pass.
 * Instances come from the static inflate methods, or from bind on an inflated root; the overloads
 * without a component use the default DataBindingComponent.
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
 * The head of a rich-text moment: the author, the moment's HTML and its dew likes.
 */
public abstract class ItemMomentDetailHtmlBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout momentHtmlRoot;

    @NonNull
    public final com.ixtevo.post.helper.ShowRichEditor richWebview;

    @NonNull
    public final android.widget.TextView testText;

    /**
     * A nested binding: the impl sets its variables and runs its pass as part of this binding's
     * own pass.
     */
    @NonNull
    public final com.ixtevo.post.databinding.LayoutMomentDetailNicknameBinding momentHeader;

    @NonNull
    public final com.ixtevo.post.databinding.LayoutItemMomentDetailBottomBinding bottomView;

    /**
     * Null until setMomentDetailView is called; the impl forwards whatever is stored, null
     * included, to both nested bindings.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.post.contract.MomentDetailContract.View mMomentDetailView;

    /**
     * Pushed to both nested bindings along with the view; the impl reads it only to forward it.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.moments.RespMomentDetail mRespDetail;

    protected ItemMomentDetailHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout momentHtmlRoot
            , com.ixtevo.post.helper.ShowRichEditor richWebview
            , android.widget.TextView testText
            , com.ixtevo.post.databinding.LayoutMomentDetailNicknameBinding momentHeader
            , com.ixtevo.post.databinding.LayoutItemMomentDetailBottomBinding bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.momentHtmlRoot = momentHtmlRoot;
        this.richWebview = richWebview;
        this.testText = testText;
        this.momentHeader = momentHeader;
        // Marking the nested binding as contained ties it to this parent, so its rebind requests
        // are served by this binding's pass.
        setContainedBinding(this.momentHeader);
        this.bottomView = bottomView;
        setContainedBinding(this.bottomView);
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
    public static ItemMomentDetailHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMomentDetailHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated header is added to root or only given root's
        // layout params.
        return ViewDataBinding.<ItemMomentDetailHtmlBinding>inflateInternal(inflater, R.layout.item_moment_detail_html, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMomentDetailHtmlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMomentDetailHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the caller must add the header to its container.
        return ViewDataBinding.<ItemMomentDetailHtmlBinding>inflateInternal(inflater, R.layout.item_moment_detail_html, null, false, component);
    }

    public static ItemMomentDetailHtmlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMomentDetailHtmlBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an item_moment_detail_html root for the lookup to yield this type.
        return (ItemMomentDetailHtmlBinding) bind(component, view, R.layout.item_moment_detail_html);
    }
}
