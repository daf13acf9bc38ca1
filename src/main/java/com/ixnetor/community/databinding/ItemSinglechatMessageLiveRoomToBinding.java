/*
 * Binds the views of the item_singlechat_message_live_room_to layout to a single-chat live-room
 * message row. The inflate and bind methods produce the binding, and the constructor stores each
 * view and nests the shared message-layout binding. The message, view model, adapter and position
 * live in bindable fields with getters only. Their setters are abstract, so a subclass must store
 * each value and push it into the views. Unlike the From binding, this one has no resend icon.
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
import com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageLiveRoomToBinding extends ViewDataBinding {

    /**
     * Nested shared message layout, tied to this binding by setContainedBinding in the
     * constructor.
     */
    @NonNull
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixtevo.image.YzImageView ivUserhead;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView jumpLiveRoom;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView liveRoomContent;
    @NonNull
    public final com.ixtevo.image.YzImageView liveRoomFace;
    @NonNull
    public final RelativeLayout liveRoomMessage;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView liveRoomName;
    /**
     * Typed as SingleLiveRoomMessage, so setMessage accepts only that message type.
     */
    @Bindable
    protected SingleLiveRoomMessage mMessage;
    @Bindable
    protected SingleChatMessageAdapterViewModel mViewModel;
    @Bindable
    protected SingleChatMessageAdapter mAdapter;
    /**
     * Stays 0 until setPosition is called.
     */
    @Bindable
    protected int mPosition;

    /**
     * Takes views already found in the layout; _bindingComponent and _localFieldCount pass
     * unchanged to ViewDataBinding.
     */
    protected ItemSinglechatMessageLiveRoomToBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutSinglechatMessageCommonBinding common
        , com.ixtevo.image.YzImageView ivUserhead
        , com.ixnetor.common.ui.widget.YzTextView jumpLiveRoom
        , com.ixnetor.common.ui.widget.YzTextView liveRoomContent
        , com.ixtevo.image.YzImageView liveRoomFace
        , RelativeLayout liveRoomMessage
        , com.ixnetor.common.ui.widget.YzTextView liveRoomName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.common = common;
        // Registers the child so it runs its pending bindings when this one does; skipping it
        // could leave the common section stale.
        setContainedBinding(this.common);
        this.ivUserhead = ivUserhead;
        this.jumpLiveRoom = jumpLiveRoom;
        this.liveRoomContent = liveRoomContent;
        this.liveRoomFace = liveRoomFace;
        this.liveRoomMessage = liveRoomMessage;
        this.liveRoomName = liveRoomName;
    }
    /**
     * The setters are abstract, so the concrete subclass decides how each value is stored and
     * which views it updates.
     */
    public abstract void setMessage(@Nullable SingleLiveRoomMessage Message);
    @Nullable
    public SingleLiveRoomMessage getMessage() {
        return mMessage;
    }
    public abstract void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel);
    @Nullable
    public SingleChatMessageAdapterViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setAdapter(@Nullable SingleChatMessageAdapter Adapter);
    @Nullable
    public SingleChatMessageAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    @NonNull
    public static ItemSinglechatMessageLiveRoomToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSinglechatMessageLiveRoomToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil with the given component and
        // returns the binding, which is cast to this type.
        return ((ItemSinglechatMessageLiveRoomToBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_live_room_to, root, attachToRoot, component));
    }
    @NonNull
    public static ItemSinglechatMessageLiveRoomToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSinglechatMessageLiveRoomToBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the view detached, so an adapter must attach
        // it itself.
        return ((ItemSinglechatMessageLiveRoomToBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_live_room_to, null, false, component));
    }
    public static ItemSinglechatMessageLiveRoomToBinding bind(@NonNull View view) {
        // Uses the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSinglechatMessageLiveRoomToBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_singlechat_message_live_room_to; a view from
        // another layout cannot yield this type.
        return (ItemSinglechatMessageLiveRoomToBinding)bind(component, view, R.layout.item_singlechat_message_live_room_to);
    }
}
