/*
 * Declares the typed view handles and bindable state for the received video chat item and gives
 * inflate and bind factories for item_singlechat_message_video_from. A concrete subclass supplies
 * the four setters and the binding logic. The constructor stores the views it is given and
 * registers the included common layout. Getters return the protected fields as stored by those
 * setters.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public abstract class ItemSinglechatMessageVideoFromBinding extends ViewDataBinding {
    /**
     * Public view handles are final and assigned once in the constructor from views the subclass
     * found in the layout.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.ChatVideoView chatVideoView;
    @NonNull
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView getDewNum;
    @NonNull
    public final com.ixtevo.image.YzImageView ivUserhead;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView msgCost;
    /**
     * Bindable fields are protected so the implementing class can write them in its setters and
     * read them while binding.
     */
    @Bindable
    protected com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage mMessage;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter mAdapter;
    /**
     * An int, so it reads 0 until setPosition is called.
     */
    @Bindable
    protected int mPosition;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ItemSinglechatMessageVideoFromBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.ChatVideoView chatVideoView
        , com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common
        , com.ixnetor.common.ui.widget.YzTextView getDewNum
        , com.ixtevo.image.YzImageView ivUserhead
        , com.ixnetor.common.ui.widget.YzTextView msgCost
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatVideoView = chatVideoView;
        this.common = common;
        // Registers the included binding as a child of this one, so its lifecycle and pending work
        // are handled together with this binding.
        setContainedBinding(this.common);
        this.getDewNum = getDewNum;
        this.ivUserhead = ivUserhead;
        this.msgCost = msgCost;
    }
    public abstract void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage Message);
    @Nullable
    public com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage getMessage() {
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

    /**
     * Implementations are expected to store the value in mPosition, which getPosition returns.
     */
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemSinglechatMessageVideoFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSinglechatMessageVideoFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout's binding class extends this type. Otherwise it throws
        // ClassCastException.
        return (ItemSinglechatMessageVideoFromBinding)inflateInternal(inflater, R.layout.item_singlechat_message_video_from, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSinglechatMessageVideoFromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSinglechatMessageVideoFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container.
        return (ItemSinglechatMessageVideoFromBinding)inflateInternal(inflater, R.layout.item_singlechat_message_video_from, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from item_singlechat_message_video_from, using the default
     * component.
     */
    public static ItemSinglechatMessageVideoFromBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSinglechatMessageVideoFromBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds against the same layout id, and the result is cast to this type.
        return (ItemSinglechatMessageVideoFromBinding)bind(bindingComponent, view, R.layout.item_singlechat_message_video_from);
    }
}
