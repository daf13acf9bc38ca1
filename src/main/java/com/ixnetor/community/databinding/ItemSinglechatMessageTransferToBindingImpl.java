/*
 * Binds one outgoing transfer chat row: it fills the amount and recipient nickname from the
 * message, loads the friend avatar from the view model, and passes the message on to the included
 * common message layout. Each setter records a dirty bit and requests a rebind, and
 * executeBindings later reads and clears those bits to decide which views to refresh. Clicks on
 * the avatar or the bubble, and long clicks on the bubble, go to the view model along with the
 * current message and position. The included common binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSinglechatMessageTransferToBindingImpl extends ItemSinglechatMessageTransferToBinding implements com.ixnetor.community.generated.callback.OnLongClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener {

    /**
     * Declares that the root (index 0) includes layout_singlechat_message_common, whose binding is
     * stored in slot 5 of the 8-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new java.lang.String[] {"layout_singlechat_message_common"}
            , new int[] {5}
            , new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // Views that have an id but no bound expression, kept in slots 6 and 7 so the superclass
        // can hold them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.icon_gold_firfly, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.tips_transfer, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Long-click listener for the transfer bubble; its source id 3 is ignored when dispatched,
     * because only one long-click source exists.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    /**
     * Maps the inflated view tree into 8 slots using the include and id tables above, then hands
     * the array to the private constructor.
     */
    public ItemSinglechatMessageTransferToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields, which is only the included
     * common binding, handled as field 0 in onFieldChange.
     */
    private ItemSinglechatMessageTransferToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            );
        // Clears the layout tags on the bound views so later lookups do not treat them as unbound
        // markers.
        this.chatTransferMessage.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.transferNum.setTag(null);
        this.transferUserNickname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback65 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Setting only 0x20 is enough to refresh everything, because every mask in executeBindings
     * includes 0x20. That is what wires the listeners on the first bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        common.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or if the included common binding does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter and returns false for ids this layout
     * does not declare, so callers can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18: position, 67: message, 3: adapter, 43: viewModel
        if (com.ixnetor.community.BR.position == variableId) {
            setPosition((int) variable);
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

    /**
     * Sets bit 0x2, but no mask in executeBindings tests that bit. Position only matters at click
     * time, when the callbacks read mPosition fresh.
     */
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.position);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.message);
        super.requestRebind();
    }
    /**
     * Only stores the adapter; it raises no dirty bit, requests no rebind and is not read by
     * executeBindings.
     */
    @Override
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding as well, so its LiveData observers follow the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means any property of the included binding changed, so bit 0x1 is marked and true
     * tells the framework a rebind is needed.
     */
    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // 0: any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a setter that runs
     * during the bind sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
        java.lang.String messageTransferNum = null;
        java.lang.String viewModelFriendFace = null;
        java.lang.String messageToNickname = null;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;

        // Worked case: setMessage alone leaves 0x4 in the flags, so 0x4 & 0x24 is non-zero and the
        // texts refresh, while 0x4 & 0x30 is zero and the avatar is not reloaded. A null message
        // leaves both strings null, which clears the texts.
        if ((dirtyFlags & 0x24L) != 0) {
                if (message != null) {
                    // read message.transferNum
                    messageTransferNum = message.transferNum;
                    // read message.toNickname
                    messageToNickname = message.toNickname;
                }
        }
        // Mask 0x30 covers a view model change or a full invalidation. With a null view model,
        // loadImage receives a null URL.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    viewModelFriendFace = viewModel.FriendFace();
                }
        }

        // Listeners are attached only on full invalidation, because the callback objects are final
        // and never change.
        if ((dirtyFlags & 0x20L) != 0) {
                this.chatTransferMessage.setOnClickListener(mCallback66);
                this.chatTransferMessage.setOnLongClickListener(mCallback67);
                this.ivUserhead.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // The same message object feeds the included common layout, so its part of the row
                // follows this row's message.
                this.common.setMessage(message);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferNum, messageTransferNum);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferUserNickname, messageToNickname);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Runs any pending bindings of the included layout after this one's, within the same pass.
        executeBindingsOn(common);
    }
    /**
     * Reads the view model, message and position when the click happens, so the handler sees
     * current values. With no view model it returns false and the long click is not consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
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




            return viewModel.onLongClick(callbackArg_0, message, position);
        }
        return false;
    }
    /**
     * Source ids 1 (avatar) and 2 (bubble) both call onItemClick with the same arguments, so the
     * view model cannot tell them apart except by the View passed in.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;

        int position;
        com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // position
                position = mPosition;
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;
                // message
                message = mMessage;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // position
                position = mPosition;
                // viewModel != null
                viewModelJavaLangObjectNull1 = false;
                // viewModel
                viewModel = mViewModel;
                // message
                message = mMessage;



                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): position
        flag 2 (0x4L): message
        flag 3 (0x8L): adapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
