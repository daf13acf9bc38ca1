/*
 * Binds a single-chat tips item layout. It maps the root RelativeLayout, the message TextView and
 * a background RelativeLayout into one view array. Setting the message or base view marks a dirty
 * bit and requests a rebind. executeBindings then reads and clears those bits under the object
 * lock and passes both values to ChatTipsMessageBindingAdapter.setDeletFriendTips for the text
 * view. Position and view model are only stored and play no part in binding.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSinglechatMessageTipsFromBindingImpl extends ItemSinglechatMessageTipsFromBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_text_bg is looked up by id, at slot 2 of the bindings array; slot 0 is the root
        // and slot 1 the message TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_text_bg, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemSinglechatMessageTipsFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 must match the highest slot index used below plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageTipsFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags drops the markers that were used to find these views, so they do not
        // linger on the views.
        this.rootLayout.setTag(null);
        this.tvMessageContent.setTag(null);
        setRootTag(root);
        // Forces a first binding pass so the text view is filled even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 falls inside the 0x1a mask checked in executeBindings, so a full
                // invalidation always reruns the adapter call.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so a caller can tell the variable was not accepted.
        boolean variableSet = true;
        if (com.ixnetor.community.BR.position == variableId) {
            // A null value here throws NullPointerException on unboxing, and a non-Integer throws
            // ClassCastException.
            setPosition((int) variable);
        }
        else if (com.ixnetor.community.BR.baseView == variableId) {
            setBaseView((com.ixnetor.common.base.BaseView) variable);
        }
        else if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else if (com.ixnetor.community.BR.message == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        // Sets no dirty bit and requests no rebind, so a position change alone never refreshes the
        // view.
        this.mPosition = Position;
    }
    public void setBaseView(@Nullable com.ixnetor.common.base.BaseView BaseView) {
        this.mBaseView = BaseView;
        synchronized(this) {
            // For example, with flags at 0 this makes 0x2, and 0x2 & 0x1a is nonzero, so the next
            // pass reruns the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.baseView);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        // Like setPosition, this only stores the value and never triggers a rebind.
        this.mViewModel = ViewModel;
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable field changes are tracked by this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing under the lock means bits set by setters during the
            // pass are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.common.base.BaseView baseView = mBaseView;
        com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage message = mMessage;

        if ((dirtyFlags & 0x1aL) != 0) {

            // Either argument may be null when its setter was never called, and the adapter
            // receives it as is.
            com.ixnetor.community.ui.bindingadapter.ChatTipsMessageBindingAdapter.setDeletFriendTips(this.tvMessageContent, message, baseView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): baseView
        flag 3 (0x8L): message
        flag 4 (0x10L): null
    flag mapping end*/
}
