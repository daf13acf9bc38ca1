/*
 * Binds one transfer-message row to a SingleTransferMessage and a
 * SingleChatMessageAdapterViewModel. Each setter stores its variable, sets a bit in mDirtyFlags
 * and asks for a rebind; executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. The included common layout receives the message, shares the
 * lifecycle owner and is rebound in the same pass. Four listener objects send the clicks and the
 * long click back here by source id, and from here to the view model, reading message and position
 * at the moment of the event.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;

public class ItemSinglechatMessageTransferFromBindingImpl extends ItemSinglechatMessageTransferFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    /**
     * Nine view slots in all; the root (slot 0) holds one included layout,
     * layout_singlechat_message_common, which is bound into slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // Views that have an id but no expression still get slots 7 and 8, so mapBindings can hand
        // them to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_gold_firfly, 7);
        sViewsWithIds.put(R.id.tips_transfer, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 5, which shows message.toNickname.
     */
    @NonNull
    private final com.ixnetor.common.ui.widget.YzTextView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ItemSinglechatMessageTransferFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-element array, with each view at
        // the slot set by its layout tag or by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageTransferFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 is chatTransferMessage, 6 common, 7 iconGoldFirfly, 2 ivResendIcon, 1
        // ivUserhead, 8 tipsTransfer and 4 transferNum; the 1 is the count of observed fields,
        // where common is field 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (com.ixtevo.image.YzImageView) bindings[2]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views, once they are held in fields.
        this.chatTransferMessage.setTag(null);
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.transferNum.setTag(null);
        // Stores this binding on the root view, so bind(view) on the same view can find it again.
        setRootTag(root);
        // listeners
        mCallback33 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 4);
        mCallback32 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Requests the first full bind; this overwrites the all-ones initial value of mDirtyFlags
        // with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 stands for everything: it is part of the 0x24 and 0x30 masks, and it alone
                // triggers attaching the listeners.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated as well, so it also redraws fully on the next pass.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout counts too, so this reports pending work even when this binding's
        // own bits are all clear.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a position must be a non-null
        // Integer, because it is unboxed.
        boolean variableSet = true;
        if (com.ixnetor.community.BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (com.ixnetor.community.BR.message == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage) variable);
        }
        else if (com.ixnetor.community.BR.adapter == variableId) {
            setAdapter((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) variable);
        }
        else if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask in executeBindings tests 0x2 on its own, so a position change redraws
            // nothing; the listeners read mPosition when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.position);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x4 is part of mask 0x24, so the text views, the resend icon and common are
            // refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.message);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        // Stores the adapter only, setting no dirty bit and requesting no rebind, since
        // executeBindings reads no adapter.
        this.mAdapter = Adapter;
    }
    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of mask 0x30, which reloads only the ivUserhead image.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding as well, so its observed data follows the
        // same lifecycle.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included common binding; any other id is not tracked and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // fieldId 0 means the whole of common changed; bit 0x1 selects no view here but makes
        // hasPendingBindings true, and executeBindingsOn(common) runs on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
        int messageSendState = 0;
        boolean messageSendStateEqualsSending = false;
        java.lang.String viewModelMineFace = null;
        java.lang.String messageToNickname = null;
        int messageSendStateEqualsSendingViewVISIBLEViewGONE = 0;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String messageTransferNum = null;

        // Runs when the message changed or on a full invalidation.
        if ((dirtyFlags & 0x24L) != 0) {



                // A null message leaves sendState at 0 and both texts null, so the resend icon is
                // hidden and the texts are cleared.
                if (message != null) {
                    // read message.sendState
                    messageSendState = message.sendState;
                    // read message.toNickname
                    messageToNickname = message.toNickname;
                    // read message.transferNum
                    messageTransferNum = message.transferNum;
                }


                // read message.sendState == 1
                messageSendStateEqualsSending = (messageSendState) == (1);
            // Bits 0x80 and 0x40 record which branch the ternary takes; for example sendState 1
            // makes the icon VISIBLE, while 0 or 2 makes it GONE.
            if((dirtyFlags & 0x24L) != 0) {
                if(messageSendStateEqualsSending) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read message.sendState == 1 ? View.VISIBLE : View.GONE
                messageSendStateEqualsSendingViewVISIBLEViewGONE = ((messageSendStateEqualsSending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null view model leaves the face URL null before loadImage is called.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.MineFace
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        // The listener objects never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

                this.chatTransferMessage.setOnClickListener(mCallback33);
                this.chatTransferMessage.setOnLongClickListener(mCallback34);
                this.ivResendIcon.setOnClickListener(mCallback32);
                this.ivUserhead.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Gives the included layout the same message.
            this.common.setMessage(message);
            ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateEqualsSendingViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, messageToNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferNum, messageTransferNum);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Runs any pending bindings of the included layout after this binding's own views are set.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;



                // Position, view model and message are read now, at click time, so the call uses
                // the latest values even if no rebind has run since they were set; with a null
                // view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    /**
     * Returns the view model's answer as the consumed flag; with a null view model, or any id
     * other than 4, it returns false, so the long click is not consumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
                // viewModel.onLongClick(v, message, position)
                boolean viewModelOnLongClickV = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelOnLongClickV = viewModel.onLongClick(callbackArg_0, message, position);
                    return viewModelOnLongClickV;
                }
                break;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
