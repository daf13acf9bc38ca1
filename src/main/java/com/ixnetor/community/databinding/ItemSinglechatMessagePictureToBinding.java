/*
 * Declares the typed binding for the picture row with the counterpart's avatar, a cost text, the
 * picture and an included common layout. Subclasses fill these fields in the constructor. The
 * static inflate and bind methods create or attach the binding for the
 * item_singlechat_message_picture_to layout. The four bindable variables are stored here, with
 * getters; how a new value reaches the views is left to the abstract setters.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public abstract class ItemSinglechatMessagePictureToBinding extends ViewDataBinding {
    /**
     * Binding of the included common message layout; its views and bindings are reached through
     * this field, not through the fields below.
     */
    @NonNull
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixtevo.image.YzImageView ivUserhead;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView otherMsgGetDew;
    @NonNull
    public final com.ixnetor.community.ui.widget.ChatPictureImageView picImageView;
    // variables
    @Bindable
    protected int mPosition;
    @Bindable
    protected com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage mMessage;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter mAdapter;

    protected ItemSinglechatMessagePictureToBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common
            , com.ixtevo.image.YzImageView IvUserhead
            , com.ixnetor.common.ui.widget.YzTextView OtherMsgGetDew
            , com.ixnetor.community.ui.widget.ChatPictureImageView PicImageView
    ) {
        // The local field count sets how many observed fields the subclass can track through
        // onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.common = Common;
        // Marks common as contained in this binding, so a rebind the included layout requests goes
        // through this binding.
        setContainedBinding(this.common);
        this.ivUserhead = IvUserhead;
        this.otherMsgGetDew = OtherMsgGetDew;
        this.picImageView = PicImageView;
    }

    @NonNull
    public static com.ixnetor.community.databinding.ItemSinglechatMessagePictureToBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the process-wide default binding component; the deprecated overload below lets a
        // caller pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.ixnetor.community.databinding.ItemSinglechatMessagePictureToBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (ItemSinglechatMessagePictureToBinding) inflateInternal(inflater, R.layout.item_singlechat_message_picture_to, null, false, bindingComponent);
    }

    @NonNull
    public static com.ixnetor.community.databinding.ItemSinglechatMessagePictureToBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.ixnetor.community.databinding.ItemSinglechatMessagePictureToBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the new view is added to root during inflation; root may be null
        // only when attachToRoot is false.
        return (ItemSinglechatMessagePictureToBinding) inflateInternal(inflater, R.layout.item_singlechat_message_picture_to, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static com.ixnetor.community.databinding.ItemSinglechatMessagePictureToBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.ixnetor.community.databinding.ItemSinglechatMessagePictureToBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, matching it against the layout id given here; the result
        // is cast to this type.
        return (ItemSinglechatMessagePictureToBinding) bind(bindingComponent, view, R.layout.item_singlechat_message_picture_to);
    }

    /**
     * The setters are abstract, so each subclass decides which dirty bits a new value sets and
     * whether a rebind follows.
     */
    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage Message);

    @Nullable
    public com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage getMessage() {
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
}
