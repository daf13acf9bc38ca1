/*
 * mapBindings finds two views by tag: the root at slot 0 and the text at slot 1. setMessage and
 * setDisplayName store a value, OR bit 0x1 or 0x2, notify property listeners and request a rebind.
 * The setters for position, base view and view model only store their value and schedule nothing.
 * Bit 0x4 stands for a full redo. executeBindings rebuilds the whole sentence whenever any of the
 * three bits is set, so a change to either input recomputes it from both.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.BR;

/**
 * Binds the blocked / unblocked notice of a chat: its text names the other person.
 */
public class ItemSinglechatMessageBlackBindingImpl extends ItemSinglechatMessageBlackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views with ids, so both maps are null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemSinglechatMessageBlackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageBlackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-redo bit, which alone is enough to pass the 0x7 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.message == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage) variable);
        }
        else if (BR.displayName == variableId) {
            setDisplayName((String) variable);
        }
        else if (BR.baseView == variableId) {
            setBaseView((com.ixnetor.common.base.BaseView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty bit and no rebind, so a new position does not refresh the row.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks added through addOnPropertyChangedCallback before the rebind is
        // requested.
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    public void setDisplayName(@Nullable String DisplayName) {
        this.mDisplayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.displayName);
        super.requestRebind();
    }
    /**
     * Stored only, like setViewModel.
     */
    public void setBaseView(@Nullable com.ixnetor.common.base.BaseView BaseView) {
        this.mBaseView = BaseView;
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared in one locked step, so a later setter starts a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage message = mMessage;
        java.lang.String displayName = mDisplayName;
        java.lang.String text = null;

        // 0x7 covers message, display name and full redo, so any one of them rebuilds the text.
        if ((dirtyFlags & 0x7L) != 0) {
            // With noticeType 2 and displayName "abc", chat_notice_cancel_black is formatted with
            // "abc". With noticeType 1 and a null name, chat_notice_black is formatted with "".
            if (message != null) {
                // notice type 2 is the unblock, anything else the block
                text = tvMessageContent.getResources().getString(message.noticeType == 2
                        ? com.ixnetor.community.R.string.chat_notice_cancel_black
                        : com.ixnetor.community.R.string.chat_notice_black, displayName == null ? "" : displayName);
            }
            // Runs even when message is null, so the view is then set to no text instead of
            // keeping the previous sentence.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageContent, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): displayName
        flag 2 (0x4L): null
    flag mapping end*/
}
