/*
 * Declares the view fields and bindable inputs for a single-chat text row, plus factories that
 * inflate the item_singlechat_message_text_to layout or bind a view already built from it.
 * Subclasses implement the three setters. The getters only return the protected fields, which the
 * implementation's executeBindings and click callbacks also read. The inflate and bind overloads
 * without a component delegate to the variants that take DataBindingUtil's default component.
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

public abstract class ItemSinglechatMessageTextToBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixtevo.image.YzImageView ivUserhead;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView otherMsgGetDew;
    @NonNull
    public final com.ixnetor.community.ui.widget.LinkTextView tvMessageContent;

    /**
     * These inputs live here so the getters and the implementation read the same values. The
     * implementation writes them only in its setters.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage mMessage;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the implementation passes
     * 1, for the common include.
     */
    protected ItemSinglechatMessageTextToBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common
    , com.ixtevo.image.YzImageView ivUserhead
    , com.ixnetor.common.ui.widget.YzTextView otherMsgGetDew
    , com.ixnetor.community.ui.widget.LinkTextView tvMessageContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.common = common;
        // The include has to be registered here, before any setter runs, because the
        // implementation forwards invalidation, lifecycle owner and execution to it.
        setContainedBinding(this.common);
        this.ivUserhead = ivUserhead;
        this.otherMsgGetDew = otherMsgGetDew;
        this.tvMessageContent = tvMessageContent;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind. The getters never
     * trigger binding.
     */
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

    public abstract void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage Message);
    @Nullable
    public com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage getMessage() {
        return mMessage;
    }

    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel);
    @Nullable
    public com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSinglechatMessageTextToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSinglechatMessageTextToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding typed as this
        // class.
        return ViewDataBinding.<ItemSinglechatMessageTextToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_text_to, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSinglechatMessageTextToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSinglechatMessageTextToBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view is not attached, and LayoutInflater applies no parent layout
        // params to the root.
        return ViewDataBinding.<ItemSinglechatMessageTextToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_text_to, null, false, component);
    }
    @NonNull
    public static ItemSinglechatMessageTextToBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSinglechatMessageTextToBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, looked up by layout id, instead of inflating a
        // new one.
        return (ItemSinglechatMessageTextToBinding)bind(component, view, R.layout.item_singlechat_message_text_to);
    }
}
