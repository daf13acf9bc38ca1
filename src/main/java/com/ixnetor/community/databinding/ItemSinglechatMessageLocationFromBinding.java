/*
 * Gives typed access to the views of the item_singlechat_message_location_from layout for a
 * location message row in single chat: a container, map, resend and head image views, address and
 * detail text views, plus a nested common binding. Four bindable variables (message, view model,
 * adapter and position) are held here, but their setters are abstract and supplied by a concrete
 * subclass. Every inflate and bind factory resolves to ViewDataBinding with this same layout id,
 * using the default binding component when the caller gives none.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * * 附近 --消息内容 item
 */
public abstract class ItemSinglechatMessageLocationFromBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout chatLocationMessage;
    @NonNull
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixtevo.image.YzImageView iconMap;
    @NonNull
    public final com.ixtevo.image.YzImageView ivResendIcon;
    @NonNull
    public final com.ixtevo.image.YzImageView ivUserhead;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView locationAddress;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView locationDetail;
    @Bindable
    protected com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage mMessage;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter mAdapter;
    /**
     * The row's position as last passed to setPosition; it stays 0 until set, so callers should
     * set it before relying on it.
     */
    @Bindable
    protected int mPosition;

    protected ItemSinglechatMessageLocationFromBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout chatLocationMessage
        , LayoutSinglechatMessageCommonBinding common
        , com.ixtevo.image.YzImageView iconMap
        , com.ixtevo.image.YzImageView ivResendIcon
        , com.ixtevo.image.YzImageView ivUserhead
        , com.ixnetor.common.ui.widget.YzTextView locationAddress
        , com.ixnetor.common.ui.widget.YzTextView locationDetail
    ) {
        // The local field count tells the base class how many observable fields this binding
        // tracks for change notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatLocationMessage = chatLocationMessage;
        this.common = common;
        // Registering the nested common binding makes it execute its pending bindings along with
        // this one; without it, the included layout would not refresh when this binding does.
        setContainedBinding(this.common);
        this.iconMap = iconMap;
        this.ivResendIcon = ivResendIcon;
        this.ivUserhead = ivUserhead;
        this.locationAddress = locationAddress;
        this.locationDetail = locationDetail;
    }
    /**
     * Only declared here; the subclass stores the value and schedules a rebind, and getMessage
     * returns whatever was last set, null before any call.
     */
    public abstract void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage Message);
    @Nullable
    public com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage getMessage() {
        return mMessage;
    }
    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel);
    @Nullable
    public com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter);
    @Nullable
    public com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    @NonNull
    public static ItemSinglechatMessageLocationFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSinglechatMessageLocationFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters.
        return ((ItemSinglechatMessageLocationFromBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_location_from, root, attachToRoot, component));
    }
    @NonNull
    public static ItemSinglechatMessageLocationFromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSinglechatMessageLocationFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters and is not
        // attached anywhere.
        return ((ItemSinglechatMessageLocationFromBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_location_from, null, false, component));
    }
    @NonNull
    public static ItemSinglechatMessageLocationFromBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSinglechatMessageLocationFromBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this same layout; the result is cast to this type.
        return ((ItemSinglechatMessageLocationFromBinding)bind(component, view, R.layout.item_singlechat_message_location_from));
    }
}
