/*
 * Declares the fields and accessors for an incoming video-call chat row: the video bubble, avatar,
 * video image, private-area container, call end state and time texts, a read-status text and an
 * included common message layout. The constructor stores each view and registers the included
 * binding as contained, so it follows this binding's invalidation. The bindable position, message
 * and view model are stored here, but their setters are abstract and left to a concrete subclass.
 * The static inflate and bind methods build that subclass from the
 * item_singlechat_message_video_call_from layout.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSinglechatMessageVideoCallFromBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout bubbleVideo;
    @NonNull
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixtevo.image.YzImageView ivUserhead;
    @NonNull
    public final com.ixtevo.image.YzImageView ivVideo;
    @NonNull
    public final android.widget.RelativeLayout rlPrivate;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvCallEndState;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvCallEndTime;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvMessageRead;
    /**
     * Bindable state that subclass setters write before requesting a rebind. The getters expose
     * the last values set.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage mMessage;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

    /**
     * Views arrive already resolved from the layout's binding slots. _localFieldCount tells the
     * superclass how many observable fields it tracks.
     */
    protected ItemSinglechatMessageVideoCallFromBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout bubbleVideo
        , com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common
        , com.ixtevo.image.YzImageView ivUserhead
        , com.ixtevo.image.YzImageView ivVideo
        , android.widget.RelativeLayout rlPrivate
        , com.ixnetor.common.ui.widget.YzTextView tvCallEndState
        , com.ixnetor.common.ui.widget.YzTextView tvCallEndTime
        , com.ixnetor.common.ui.widget.YzTextView tvMessageRead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleVideo = bubbleVideo;
        this.common = common;
        // Registers the included binding as a child, so lifecycle changes and rebinds propagate to
        // it.
        setContainedBinding(this.common);
        this.ivUserhead = ivUserhead;
        this.ivVideo = ivVideo;
        this.rlPrivate = rlPrivate;
        this.tvCallEndState = tvCallEndState;
        this.tvCallEndTime = tvCallEndTime;
        this.tvMessageRead = tvMessageRead;
    }
    /**
     * Abstract so the concrete binding can mark its own dirty bit and request a rebind.
     */
    public abstract void setPosition(int Position);
    @Nullable
    public com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage getMessage() {
        return mMessage;
    }
    public abstract void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage Message);
    @Nullable
    public com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel);
    public int getPosition() {
        return mPosition;
    }

    /**
     * Uses the default binding component, the usual entry point for adapter view holders.
     */
    @NonNull
    public static ItemSinglechatMessageVideoCallFromBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_singlechat_message_video_call_from through the data binding runtime, which
     * returns the concrete subclass. Passing attachToRoot true adds the view to root.
     */
    @NonNull
    @Deprecated
    public static ItemSinglechatMessageVideoCallFromBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSinglechatMessageVideoCallFromBinding)androidx.databinding.ViewDataBinding.<ItemSinglechatMessageVideoCallFromBinding>inflateInternal(inflater, com.ixnetor.community.R.layout.item_singlechat_message_video_call_from, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSinglechatMessageVideoCallFromBinding inflate (@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so layout params from a parent are not applied until the view is
     * added somewhere.
     */
    @NonNull
    @Deprecated
    public static ItemSinglechatMessageVideoCallFromBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemSinglechatMessageVideoCallFromBinding)androidx.databinding.ViewDataBinding.<ItemSinglechatMessageVideoCallFromBinding>inflateInternal(inflater, com.ixnetor.community.R.layout.item_singlechat_message_video_call_from, null, false, component);
    }
    /**
     * Wraps a view that has already been inflated. The view must come from
     * item_singlechat_message_video_call_from, because the layout id is checked by the superclass
     * bind.
     */
    public static ItemSinglechatMessageVideoCallFromBinding bind (@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSinglechatMessageVideoCallFromBinding bind (@NonNull android.view.View view, @Nullable Object component) {
        return (ItemSinglechatMessageVideoCallFromBinding)bind(component, view, com.ixnetor.community.R.layout.item_singlechat_message_video_call_from);
    }
}
