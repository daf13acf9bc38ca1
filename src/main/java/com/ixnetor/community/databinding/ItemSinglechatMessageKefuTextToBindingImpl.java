/*
 * Binds one text-message row. The message content goes into a LinkTextView with link and
 * expression handling, and the whole message goes to setCustomerFace for the head image. Taps,
 * long presses and link taps on the text are passed to the view model together with the bound
 * position. Setters store a variable, set its bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the views
 * whose inputs changed. The listeners are created once and attached only on the full pass. They
 * read mPosition, mMessage and mViewModel at the moment of the event, so a position or view model
 * set later takes effect without rebinding.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSinglechatMessageKefuTextToBindingImpl extends ItemSinglechatMessageKefuTextToBinding implements com.ixnetor.community.generated.callback.OnLinkClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills slot 3 of the four-slot array by looking up this id. The constructor's
        // casts show that slots 0 to 2 hold the root, the head image and the text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_text_bg, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final com.ixnetor.community.ui.widget.LinkTextView.OnLinkClickListener mCallback18;
    /**
     * Each listener wraps this binding with a source id: 1 for click, 2 for long click and 3 for
     * link click. Events come back through the _internalCallback methods below.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback17;

    public ItemSinglechatMessageKefuTextToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the number of slots mapBindings fills, one per bound or id-carrying view. The
        // private constructor then unpacks the array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageKefuTextToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange having nothing
        // to handle.
        super(bindingComponent, root, 0
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.LinkTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Tags are cleared on the views this binding writes to. setRootTag then records this
        // binding on the root view.
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.ixnetor.community.generated.callback.OnLinkClickListener(this, 3);
        mCallback16 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 2);
        // The field initializer sets all bits, but this call overwrites them with 0x8. The first
        // executeBindings therefore runs every block: both 0xa-masked blocks and the listener
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x8 rather than ORing it in. Bit 3 alone is enough because both
                // masks in executeBindings, 0xa and 0x8, contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means changes are still waiting to be applied. This layout has no included
        // binding to ask as well.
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
        // Variable id 7 goes to position, 77 to message and 23 to view model. The (int) unboxing
        // throws NullPointerException for null and ClassCastException for a non-Integer, and the
        // other casts throw ClassCastException for a wrong type. Unknown ids return false, so the
        // caller learns the variable is not part of this layout.
        if (7 == variableId) {
            setPosition((int) variable);
        }
        else if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Position feeds no view directly, so no block in executeBindings tests 0x1. The callbacks
     * read mPosition when an event arrives.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Setting a message, even null, sets 0x2. For example, after only this call dirtyFlags is 0x2:
     * 0x2 & 0xa is nonzero, so the face and text are rebound, while 0x2 & 0x8 is 0, so the
     * listeners are left alone.
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Like position, the view model is read by the callbacks at event time rather than written
     * into a view.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under the same lock the setters use. A setter that runs during
        // this pass therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final int Position = mPosition;
        final com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage Message = mMessage;
        final com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel ViewModel = mViewModel;
        java.lang.String messageContent = null;

        // 0xa is the message bit 0x2 plus the full-pass bit 0x8. With a null message,
        // messageContent stays null and both adapters below still run, receiving null.
        if ((dirtyFlags & 0xaL) != 0) {

                    if (Message != null) {
                        // read Message.content
                        messageContent = Message.content;
                    }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.ixnetor.community.ui.bindingadapter.ChatByCustomerBindingAdapter.setCustomerFace(this.ivUserhead, Message);
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setLinkTextAndExpression(this.tvMessageContent, messageContent, 0);
        }
        // Only the full pass attaches the listeners, since the listener objects never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvMessageContent.setOnClickListener(mCallback16);
            this.tvMessageContent.setOnLongClickListener(mCallback17);
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setOnLinkClickListener(this.tvMessageContent, mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId , android.view.View view, java.lang.String url) {
        // localize variables for thread safety
        // Position
        int Position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // With no view model, a link tap does nothing. The url is passed through as the link
        // listener delivered it.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {



            ViewModel.onLinkClick(view, url, Position);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // Position
        int Position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel ViewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage Message = mMessage;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // The view model gets the current message, which may be null, and the current position.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {



            ViewModel.onItemClick(view, Message, Position);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // Position
        int Position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel ViewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage Message = mMessage;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(view, message, Position)
        boolean viewModelOnLongClickViewMessagePositionInt = false;



        // With no view model this returns false, which under the OnLongClickListener contract
        // leaves the long press unconsumed.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            viewModelOnLongClickViewMessagePositionInt = ViewModel.onLongClick(view, Message, Position);
        }
        return viewModelOnLongClickViewMessagePositionInt;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): message
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
