/*
 * Binds the views of the item_singlechat_message_live_room_from layout to a message row so a chat
 * adapter can fill them. Static inflate and bind methods create the binding from a new or existing
 * view, and the constructor stores each view and nests the shared message-layout binding. The
 * message, view model, adapter and position are held in bindable fields with plain getters, while
 * their setters are abstract. A concrete subclass must implement those setters to store each value
 * and update the views.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageLiveRoomFromBinding extends ViewDataBinding {

    /**
     * Shared message-layout binding nested in this row, registered in the constructor.
     */
    @NonNull
    public final LayoutSinglechatMessageCommonBinding common;
    /**
     * Present here but not in the To binding, so code using both types cannot treat this view as
     * common.
     */
    @NonNull
    public final ImageView ivResendIcon;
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
     * The getters below return these four fields as stored; storing values and refreshing views
     * happens only in a subclass's setter.
     */
    @Bindable
    protected SingleGiftMessage mMessage;
    @Bindable
    protected SingleChatMessageAdapterViewModel mViewModel;
    @Bindable
    protected SingleChatMessageAdapter mAdapter;
    /**
     * Defaults to 0 until setPosition is called.
     */
    @Bindable
    protected int mPosition;

    /**
     * Receives views already looked up in the inflated layout; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ItemSinglechatMessageLiveRoomFromBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutSinglechatMessageCommonBinding common
        , ImageView ivResendIcon
        , com.ixtevo.image.YzImageView ivUserhead
        , com.ixnetor.common.ui.widget.YzTextView jumpLiveRoom
        , com.ixnetor.common.ui.widget.YzTextView liveRoomContent
        , com.ixtevo.image.YzImageView liveRoomFace
        , RelativeLayout liveRoomMessage
        , com.ixnetor.common.ui.widget.YzTextView liveRoomName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.common = common;
        // Without this call the nested binding would not run its pending updates together with
        // this binding, and the shared part of the row could show stale data.
        setContainedBinding(this.common);
        this.ivResendIcon = ivResendIcon;
        this.ivUserhead = ivUserhead;
        this.jumpLiveRoom = jumpLiveRoom;
        this.liveRoomContent = liveRoomContent;
        this.liveRoomFace = liveRoomFace;
        this.liveRoomMessage = liveRoomMessage;
        this.liveRoomName = liveRoomName;
    }
    public abstract void setMessage(@Nullable SingleGiftMessage Message);
    @Nullable
    public SingleGiftMessage getMessage() {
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
    public static ItemSinglechatMessageLiveRoomFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component can be null if none was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSinglechatMessageLiveRoomFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ItemSinglechatMessageLiveRoomFromBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_live_room_from, root, attachToRoot, component));
    }
    @NonNull
    public static ItemSinglechatMessageLiveRoomFromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSinglechatMessageLiveRoomFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemSinglechatMessageLiveRoomFromBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_live_room_from, null, false, component));
    }
    /**
     * The view must be the root of item_singlechat_message_live_room_from, because the result is
     * cast to this type.
     */
    public static ItemSinglechatMessageLiveRoomFromBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSinglechatMessageLiveRoomFromBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSinglechatMessageLiveRoomFromBinding)bind(component, view, R.layout.item_singlechat_message_live_room_from);
    }
}
