/*
 * Declares the views and bindable variables of an incoming picture message row: the included
 * common layout, a resend icon, the avatar, a cost text, another text view, the picture and a
 * progress image. It also declares the setters a concrete binding must supply. Static inflate and
 * bind methods create or attach the binding for layout item_singlechat_message_picture_from and
 * cast the result to this type. The concrete subclass reads mPosition, mMessage, mViewModel and
 * mAdapter when it rebinds, and callers set them through the abstract setters.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessagePictureFromBinding extends ViewDataBinding {

    @NonNull
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;

    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView getDewNum;

    @NonNull
    public final android.widget.ImageView ivResendIcon;

    @NonNull
    public final com.ixtevo.image.YzImageView ivUserhead;

    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView msgCost;

    @NonNull
    public final com.ixnetor.community.ui.widget.ChatPictureImageView picImageView;

    @NonNull
    public final com.ixtevo.image.YzImageView progressBar;

    /**
     * The four bindable fields below are written only by the subclass setters, and the getters
     * return them as stored.
     */
    @Bindable
    protected int mPosition;

    @Bindable
    protected SinglePictureMessage mMessage;

    @Bindable
    protected SingleChatMessageAdapterViewModel mViewModel;

    @Bindable
    protected SingleChatMessageAdapter mAdapter;

    protected ItemSinglechatMessagePictureFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common,
        com.ixnetor.common.ui.widget.YzTextView getDewNum, android.widget.ImageView ivResendIcon,
        com.ixtevo.image.YzImageView ivUserhead, com.ixnetor.common.ui.widget.YzTextView msgCost,
        com.ixnetor.community.ui.widget.ChatPictureImageView picImageView,
        com.ixtevo.image.YzImageView progressBar) {
        // _localFieldCount tells the base binding how many local fields it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.common = common;
        // Registering the included layout as a contained binding lets its lifecycle and changes be
        // handled together with this row.
        setContainedBinding(this.common);
        this.getDewNum = getDewNum;
        this.ivResendIcon = ivResendIcon;
        this.ivUserhead = ivUserhead;
        this.msgCost = msgCost;
        this.picImageView = picImageView;
        this.progressBar = progressBar;
    }

    /**
     * Setters are abstract so the concrete binding can mark its own dirty bits and request a
     * rebind when a value changes.
     */
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

    public abstract void setMessage(@Nullable SinglePictureMessage Message);
    @Nullable
    public SinglePictureMessage getMessage() {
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

    @NonNull
    public static ItemSinglechatMessagePictureFromBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so this is the overload to call when no custom
        // component is set up.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSinglechatMessagePictureFromBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the layout inflates to this binding type, and attachToRoot decides
        // whether the view is added to root.
        return (ItemSinglechatMessagePictureFromBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_picture_from, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSinglechatMessagePictureFromBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSinglechatMessagePictureFromBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemSinglechatMessagePictureFromBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_picture_from, null, false, component);
    }
    @NonNull
    public static ItemSinglechatMessagePictureFromBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSinglechatMessagePictureFromBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view of this layout. A view from another layout makes the cast
        // fail.
        return (ItemSinglechatMessagePictureFromBinding)bind(component, view, R.layout.item_singlechat_message_picture_from);
    }
}
