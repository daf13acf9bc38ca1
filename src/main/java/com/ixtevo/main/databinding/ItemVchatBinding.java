/*
 * Holds typed references to the twelve views of the item_vchat layout, along with two bindable
 * variables: a VChatUser bean and the homepage list view. Callers create it through the inflate
 * overloads or attach it to an already inflated view with bind, and every route ends in the data
 * binding library with R.layout.item_vchat. Variables are written through abstract setters, so a
 * concrete subclass decides how they reach the views, while the getters return the last stored
 * values.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.R;

/**
 * A one-to-one video chat anchor of the date lists: cover, nickname, sex and age, height and
 * weight, city, rating, sign and state, bound to a VChatUser and the list view.
 */
public abstract class ItemVchatBinding extends ViewDataBinding {
    /**
     * Like every view field here, it is assigned once in the constructor and marked non-null, so
     * the layout has to supply the view.
     */
    @NonNull
    public final com.ixnetor.common.ui.widget.CityView cityView;

    @NonNull
    public final com.ixtevo.image.widget.FrescoImageView coverFace;

    @NonNull
    public final com.ixnetor.common.ui.widget.CustomStarBar customStarBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView offLineText;

    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvCommentText;

    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvHeight;

    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvNickname;

    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvSign;

    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvWeight;

    @NonNull
    public final com.ixnetor.common.ui.widget.SexAgeView viewSexAge;

    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvAnchorState;

    /**
     * Null until setBean stores a user; getBean returns whatever was stored last.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.entity.main.list.VChatUser mBean;

    /**
     * Nullable, and unset until setHomepageListView runs.
     */
    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.HomepageListContract.View mHomepageListView;

    /**
     * The views arrive in field-name order. Seven of them are YzTextView, so a subclass that
     * passes them in the wrong order still compiles but binds the wrong views. Keep this parameter
     * list and the field assignments in the same order.
     */
    protected ItemVchatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixnetor.common.ui.widget.CityView cityView
            , com.ixtevo.image.widget.FrescoImageView coverFace
            , com.ixnetor.common.ui.widget.CustomStarBar customStarBar
            , androidx.constraintlayout.widget.ConstraintLayout itemLayout
            , com.ixnetor.common.ui.widget.YzTextView offLineText
            , com.ixnetor.common.ui.widget.YzTextView tvCommentText
            , com.ixnetor.common.ui.widget.YzTextView tvHeight
            , com.ixnetor.common.ui.widget.YzTextView tvNickname
            , com.ixnetor.common.ui.widget.YzTextView tvSign
            , com.ixnetor.common.ui.widget.YzTextView tvWeight
            , com.ixnetor.common.ui.widget.SexAgeView viewSexAge
            , com.ixnetor.common.ui.widget.YzTextView yztvAnchorState) {
        // _localFieldCount goes straight to the library, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cityView = cityView;
        this.coverFace = coverFace;
        this.customStarBar = customStarBar;
        this.itemLayout = itemLayout;
        this.offLineText = offLineText;
        this.tvCommentText = tvCommentText;
        this.tvHeight = tvHeight;
        this.tvNickname = tvNickname;
        this.tvSign = tvSign;
        this.tvWeight = tvWeight;
        this.viewSexAge = viewSexAge;
        this.yztvAnchorState = yztvAnchorState;
    }

    /**
     * Abstract: a concrete subclass stores the user and decides when the views are redrawn.
     */
    public abstract void setBean(@Nullable com.ixtevo.entity.main.list.VChatUser bean);

    @Nullable
    public com.ixtevo.entity.main.list.VChatUser getBean() {
        return mBean;
    }

    public abstract void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView);

    @Nullable
    public com.ixtevo.main.homepage.contract.HomepageListContract.View getHomepageListView() {
        return mHomepageListView;
    }

    /**
     * Uses the library's default component, which is null unless the app set one.
     */
    @NonNull
    public static ItemVchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_vchat and returns the binding that the library creates for it;
        // when attachToRoot is true, the row is also added to root.
        return ViewDataBinding.<ItemVchatBinding>inflateInternal(inflater, R.layout.item_vchat, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVchatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the root element's layout params are dropped until the row is
        // added to a container.
        return ViewDataBinding.<ItemVchatBinding>inflateInternal(inflater, R.layout.item_vchat, null, false, component);
    }

    public static ItemVchatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVchatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from R.layout.item_vchat.
        return (ItemVchatBinding) bind(component, view, R.layout.item_vchat);
    }
}
