/*
 * Binds one chat-message row: a RelativeLayout root and a tvTime text view, driven by a single
 * BaseMessage variable. setMessage, or setVariable with id 77, stores the message, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings later takes and
 * clears the bits under the lock. When either bit is set, it shows tvTime only for a message whose
 * timeState is 1 and hands the message to ChatTimeMessageBindingAdapter.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutSinglechatMessageCommonBindingImpl extends LayoutSinglechatMessageCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; both views come from the two tagged slots that mapBindings
        // fills, the root at 0 and tvTime at 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutSinglechatMessageCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutSinglechatMessageCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the 0x3 mask in executeBindings includes it. So
                // the first pass after construction binds tvTime even if no message was ever set.
                mDirtyFlags = 0x2L;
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
        if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 77 is the same id setVariable accepts, so property listeners hear of the
        // change before the rebind is scheduled.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message = mMessage;
        int messageTimeStateInt = 0;
        boolean messageTimeStateEq1 = false;
        int messageTimeStateEq1ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null message leaves timeState at 0, which hides tvTime. For example, timeState
                // 1 gives VISIBLE, while 0 or 2 give GONE.
                if (message != null) {
                    // read message.timeState
                    messageTimeStateInt = message.timeState;
                }


                // read (message.timeState == 1)
                messageTimeStateEq1 = (messageTimeStateInt) == (1);
            // These bits go only into the local copy, after mDirtyFlags was already cleared, and
            // nothing below tests them.
            if((dirtyFlags & 0x3L) != 0) {
                if(messageTimeStateEq1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read messageTimeStateEq1 ? View.VISIBLE : View.GONE
                messageTimeStateEq1ViewVISIBLEViewGONE = ((messageTimeStateEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied before the adapter gets the message, and a null message still
            // reaches setTimeItem.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvTime, messageTimeStateEq1ViewVISIBLEViewGONE);
            com.ixnetor.community.ui.bindingadapter.ChatTimeMessageBindingAdapter.setTimeItem(this.tvTime, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
        flag 2 (0x4L): messageTimeStateEq1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): messageTimeStateEq1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
