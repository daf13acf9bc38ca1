/*
 * Declares the fields and accessors for an outgoing video-call chat row: the video bubble, avatar,
 * an icon image, private-area container, call end state and time texts, and an included common
 * message layout. The constructor stores each view and registers the included binding so it is
 * invalidated and rebound with this one. Position, message and view model are stored as bindable
 * state, with setters left abstract for a concrete subclass. The static inflate and bind helpers
 * create that subclass from the item_singlechat_message_video_call_to layout, which has no
 * read-status text.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSinglechatMessageVideoCallToBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout bubbleVideo;
    @NonNull
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixtevo.image.YzImageView ivUserhead;
    @NonNull
    public final android.widget.ImageView ivVoice;
    @NonNull
    public final android.widget.RelativeLayout rlPrivate;
    @NonNull
    public final android.widget.TextView tvCallEndState;
    @NonNull
    public final android.widget.TextView tvCallEndTime;
    /**
     * Bindable state written by subclass setters. Position is kept so click handlers can report
     * which row was touched.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage mMessage;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

    /**
     * Receives views already pulled from the binding slots and records how many observable local
     * fields the superclass watches.
     */
    protected ItemSinglechatMessageVideoCallToBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout bubbleVideo
        , com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common
        , com.ixtevo.image.YzImageView ivUserhead
        , android.widget.ImageView ivVoice
        , android.widget.RelativeLayout rlPrivate
        , android.widget.TextView tvCallEndState
        , android.widget.TextView tvCallEndTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleVideo = bubbleVideo;
        this.common = common;
        // Makes the included common layout a child binding, so lifecycle owners and pending
        // bindings reach it.
        setContainedBinding(this.common);
        this.ivUserhead = ivUserhead;
        this.ivVoice = ivVoice;
        this.rlPrivate = rlPrivate;
        this.tvCallEndState = tvCallEndState;
        this.tvCallEndTime = tvCallEndTime;
    }
    /**
     * Left abstract so the concrete class can flag its dirty bit and schedule a rebind.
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
     * Convenience overload that supplies the default binding component.
     */
    @NonNull
    public static ItemSinglechatMessageVideoCallToBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_singlechat_message_video_call_to through the data binding runtime and casts
     * the result to this type.
     */
    @NonNull
    @Deprecated
    public static ItemSinglechatMessageVideoCallToBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSinglechatMessageVideoCallToBinding)androidx.databinding.ViewDataBinding.<ItemSinglechatMessageVideoCallToBinding>inflateInternal(inflater, com.ixnetor.community.R.layout.item_singlechat_message_video_call_to, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSinglechatMessageVideoCallToBinding inflate (@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, so the caller decides where the view goes.
     */
    @NonNull
    @Deprecated
    public static ItemSinglechatMessageVideoCallToBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemSinglechatMessageVideoCallToBinding)androidx.databinding.ViewDataBinding.<ItemSinglechatMessageVideoCallToBinding>inflateInternal(inflater, com.ixnetor.community.R.layout.item_singlechat_message_video_call_to, null, false, component);
    }
    /**
     * Binds an existing view, which has to be the root of item_singlechat_message_video_call_to.
     */
    public static ItemSinglechatMessageVideoCallToBinding bind (@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSinglechatMessageVideoCallToBinding bind (@NonNull android.view.View view, @Nullable Object component) {
        return (ItemSinglechatMessageVideoCallToBinding)bind(component, view, com.ixnetor.community.R.layout.item_singlechat_message_video_call_to);
    }
}
