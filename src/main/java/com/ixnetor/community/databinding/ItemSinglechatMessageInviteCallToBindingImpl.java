/*
 * Binds an invite-call message row, where a single binding adapter call fills tvMessageContent
 * from a SingleInviteCallMessage and a BaseView. Setting the message or the base view sets a dirty
 * bit and requests a rebind, and executeBindings redraws the text when either bit or the
 * full-rebind bit is set. Position and view model are only stored, since no expression in this row
 * reads them and it has no listeners.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class ItemSinglechatMessageInviteCallToBindingImpl extends ItemSinglechatMessageInviteCallToBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. tv_text_bg has an id but no expression, so it is looked
        // up by id into slot 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_text_bg, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemSinglechatMessageInviteCallToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageInviteCallToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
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
                // 0x10 marks a full rebind and is what the constructor uses for the first bind.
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
        boolean variableSet = true;
        // The ids of position, baseView, viewModel and message. Any other id
        // returns false.
        if (com.ixnetor.community.BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (com.ixnetor.community.BR.baseView == variableId) {
            setBaseView((com.ixnetor.common.base.BaseView) variable);
        }
        else if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else if (com.ixnetor.community.BR.message == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Position is only stored, with no dirty bit or rebind, because no binding expression here
     * uses it; setViewModel below behaves the same way.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setBaseView(@Nullable com.ixnetor.common.base.BaseView BaseView) {
        this.mBaseView = BaseView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.baseView);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.common.base.BaseView baseView = mBaseView;
        com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage message = mMessage;

        // 0x1a combines baseView 0x2, message 0x8 and full 0x10. For example, after setBaseView
        // alone, dirtyFlags is 0x2 and 0x2 & 0x1a is nonzero, so the text is rebuilt with the
        // current message, which may be null.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.ixnetor.community.ui.bindingadapter.ChatInviteCallMessageBindingAdapter.setInviteCallMessage(this.tvMessageContent, message, baseView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): baseView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): message
        flag 4 (0x10L): null
    flag mapping end*/
}
