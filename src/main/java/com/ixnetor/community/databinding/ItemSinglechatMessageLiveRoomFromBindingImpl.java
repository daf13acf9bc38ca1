/*
 * Binds a chat row built from a SingleGiftMessage. The gift name goes into liveRoomContent and the
 * gift face image into liveRoomFace. A resend icon is shown only when sendState is 1, and the view
 * model's MineFace image goes into the head view. The same message is also handed to an included
 * common-layout binding. Setters record bits in mDirtyFlags and request a rebind. executeBindings
 * takes the bits, recomputes only the values whose inputs changed, writes them, and then runs the
 * included binding. Four listeners, created once, route head, resend and content clicks plus a
 * content long press to the view model with the current message and position.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSinglechatMessageLiveRoomFromBindingImpl extends ItemSinglechatMessageLiveRoomFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 9 matches the nine slots mapBindings fills. The include under slot 0, the
        // root, is layout_singlechat_message_common, and its binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // live_room_name and jump_live_room have ids but no binding expressions, so they are found
        // by id and put into slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.live_room_name, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.jump_live_room, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * The source ids are 1 for the head click (mCallback25), 2 for the resend click (mCallback26),
     * 3 for the content click (mCallback28) and 4 for the content long click (mCallback27). The
     * dispatch methods below switch on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public ItemSinglechatMessageLiveRoomFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 5 are the bound views, 6 is the include, and 7 and 8 are
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageLiveRoomFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. That one field is the included common
        // binding, which onFieldChange handles as field 0.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[8]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (com.ixtevo.image.YzImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[7]
            );
        // Tags are cleared on the views that executeBindings writes to or attaches listeners to.
        // mboundView0 is the root itself.
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.liveRoomContent.setTag(null);
        this.liveRoomFace.setTag(null);
        this.liveRoomMessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback27 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 4);
        mCallback28 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // This overwrites the all-ones initial flags with 0x20 so that the first pass is a full
        // one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, and every mask in executeBindings (0x24, 0x30 and 0x20)
                // contains it, so the next pass runs every block. The include keeps its own flags,
                // so it must be invalidated separately.
                mDirtyFlags = 0x20L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending if either this binding or the included common binding has
            // unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 goes to position, 77 to message, 45 to adapter and 23 to view model. The
        // message must be a SingleGiftMessage or null, or the cast throws ClassCastException. A
        // null position throws NullPointerException when unboxed. Unknown ids return false.
        if (7 == variableId) {
            setPosition((int) variable);
        }
        else if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage) variable);
        }
        else if (45 == variableId) {
            setAdapter((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 appears in no mask, because position reaches the view model only through the
     * callbacks, which read mPosition at event time.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in the 0x24 mask, so a new message refreshes the resend icon, the gift name,
     * the gift image and the include's message.
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Nothing is marked dirty, notified or scheduled here, so a new adapter changes no view until
     * something else triggers a pass.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    /**
     * For example, calling only this setter gives dirtyFlags 0x10. Then 0x10 & 0x24 is 0, so the
     * message views are untouched, while 0x10 & 0x30 is 0x10, so MineFace is read again and loaded
     * into the head view.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is forwarded so that this binding and the included one use the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included common binding. Any other local field id is declined.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the include is handled. It sets 0x1, and returning true reports
            // that a rebind is needed; other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under the same lock the setters use, so a bit set during this
        // pass survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final int Position = mPosition;
        final com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage Message = mMessage;
        final com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel = mViewModel;
        java.lang.String viewModelMineFace = null;
        java.lang.String messageGiftface = null;
        int messageSendState = 0;
        java.lang.String messageGiftname = null;
        int messageSendState1ViewVISIBLEViewGONE = 0;
        boolean messageSendState1 = false;

        // The mask 0x24 means the message changed or a full pass is running. With a null message,
        // sendState stays 0 and the strings stay null, so the icon is hidden and the adapters
        // receive null.
        if ((dirtyFlags & 0x24L) != 0) {
                    if (Message != null) {
                        // read Message.sendState
                        messageSendState = Message.sendState;
                        // read Message.giftface
                        messageGiftface = Message.giftface;
                        // read Message.giftname
                        messageGiftname = Message.giftname;
                    }


                    // read Message.sendState == 1
                    messageSendState1 = (messageSendState) == (1);
            // The taken branch is recorded in the local copy only: 0x80 when sendState is 1, 0x40
            // otherwise. For example, sendState 1 makes the resend icon VISIBLE, while 0 or 2
            // makes it GONE.
            if((dirtyFlags & 0x24L) != 0) {
                if(messageSendState1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read Message.sendState == 1 ? View.VISIBLE : View.GONE
                messageSendState1ViewVISIBLEViewGONE = ((messageSendState) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The mask 0x30 means the view model changed or a full pass is running. A null view model
        // leaves viewModelMineFace null, and loadImage receives null.
        if ((dirtyFlags & 0x30L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.MineFace()
                        viewModelMineFace = ViewModel.MineFace();
                    }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The include receives the message under the same mask, so it always shows the message
            // this row was last bound with.
            this.common.setMessage(Message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendState1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveRoomContent, messageGiftname);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.liveRoomFace, messageGiftface);
        }
        // Only the full pass attaches the listeners, because the listener objects are fixed after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivResendIcon.setOnClickListener(mCallback26);
            this.ivUserhead.setOnClickListener(mCallback25);
            this.liveRoomMessage.setOnClickListener(mCallback28);
            this.liveRoomMessage.setOnLongClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The head image depends on the view model only, not on the message.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // This runs on every pass regardless of the bits, after this binding's own writes, so the
        // include applies its pending changes, such as the message set above.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Sources 1, 2 and 3 all make the same onItemClick call, so the only difference the view
        // model receives is the view argument: head, resend icon or content. An unknown id does
        // nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // Position
                int Position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage Message = mMessage;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                // With no view model, the click is dropped.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.onItemClick(view, Message, Position);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Position
                int Position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage Message = mMessage;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.onItemClick(view, Message, Position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Position
                int Position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage Message = mMessage;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.onItemClick(view, Message, Position);
                }
                break;
            }
        }
    }
    /**
     * Only source 4 is a long press, so sourceId is not checked. Without a view model, this
     * returns false and the long press is not consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // Position
        int Position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage Message = mMessage;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(view, message, Position)
        boolean viewModelOnLongClickViewMessagePositionInt = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            viewModelOnLongClickViewMessagePositionInt = ViewModel.onLongClick(view, Message, Position);
        }
        return viewModelOnLongClickViewMessagePositionInt;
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
        flag 6 (0x40L): message.sendState == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): message.sendState == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
