/*
 * Binds a chat row built from a SingleLiveRoomMessage. liveName, liveContent and liveFaceUrl fill
 * the name, content and face views, and the view model's FriendFace image fills the head view. The
 * message is also handed to an included common-layout binding. Setters set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock, rewrites only the
 * views whose inputs changed, and then runs the included binding. Three listeners, created once,
 * send head clicks, content clicks and content long presses to the view model with the current
 * message and position.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSinglechatMessageLiveRoomToBindingImpl extends ItemSinglechatMessageLiveRoomToBinding implements com.ixnetor.community.generated.callback.OnLongClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 8 matches the eight slots mapBindings fills. The included
        // layout_singlechat_message_common sits under slot 0, the root, and its binding goes to
        // slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // jump_live_room has an id but no binding expression, so it is found by id and placed in
        // slot 7.
        sViewsWithIds.put(com.ixnetor.community.R.id.jump_live_room, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback20;
    /**
     * The source ids are 1 for the head click (mCallback18), 2 for the content click (mCallback19)
     * and 3 for the content long click (mCallback20).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ItemSinglechatMessageLiveRoomToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array slots are 0 for the root, 1 to 5 for the bound views, 6 for the include and 7
        // for jump_live_room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageLiveRoomToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the included common binding in slot
        // 6. The casts show slot 1 as the head image, 2 as liveRoomMessage, 3 as liveRoomName, 4
        // as liveRoomContent and 5 as liveRoomFace.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (com.ixtevo.image.YzImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            );
        // Tags are cleared on each view that executeBindings writes to or attaches a listener to.
        this.ivUserhead.setTag(null);
        this.liveRoomContent.setTag(null);
        this.liveRoomFace.setTag(null);
        this.liveRoomMessage.setTag(null);
        this.liveRoomName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback18 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // This overwrites the all-ones initial flags with 0x20 and also invalidates the include,
        // so the first pass is a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask in executeBindings (0x24, 0x30 and 0x20), so
                // this one bit forces every block to run.
                mDirtyFlags = 0x20L;
        }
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
        // The included binding's pending state counts as well, since it keeps its own flags.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 goes to position, 77 to message, 45 to adapter and 23 to view model. A
        // non-matching type throws ClassCastException, a null position throws NullPointerException
        // when unboxed, and unknown ids return false.
        if (7 == variableId) {
            setPosition((int) variable);
        }
        else if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage) variable);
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
     * Bit 0x2 falls in no mask, because the position reaches the view model only through the
     * callbacks at event time.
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
     * Bit 0x4 falls in the 0x24 mask, so the name, content, face and the include's message are all
     * refreshed.
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * No bit is set and no rebind is requested, so this only stores the adapter.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    /**
     * For example, setting only the view model gives dirtyFlags 0x10. Then 0x10 & 0x30 is nonzero,
     * so FriendFace is reloaded, while 0x10 & 0x24 is 0, so the message views stay as they are.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, and every other id is declined.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common, int fieldId) {
        switch (fieldId) {
            // Field id 0 of the include sets 0x1 and returns true, which reports that a rebind is
            // needed. Other field ids return false.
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
        // The setters write under this same lock, so a bit set during the pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final int Position = mPosition;
        final com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage Message = mMessage;
        final com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel = mViewModel;
        java.lang.String messageLiveFaceUrl = null;
        java.lang.String viewModelFriendFace = null;
        java.lang.String messageLiveContent = null;
        java.lang.String messageLiveName = null;

        // With a null message, all three strings stay null and are still written, which clears the
        // name and content text.
        if ((dirtyFlags & 0x24L) != 0) {
                    if (Message != null) {
                        // read Message.liveContent
                        messageLiveContent = Message.liveContent;
                        // read Message.liveFaceUrl
                        messageLiveFaceUrl = Message.liveFaceUrl;
                        // read Message.liveName
                        messageLiveName = Message.liveName;
                    }
        }
        // A null view model leaves viewModelFriendFace null, and loadImage receives null.
        if ((dirtyFlags & 0x30L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.FriendFace()
                        viewModelFriendFace = ViewModel.FriendFace();
                    }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The include gets the same message on the same mask, so the include and this row
            // never show different messages.
            this.common.setMessage(Message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveRoomContent, messageLiveContent);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.liveRoomFace, messageLiveFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveRoomName, messageLiveName);
        }
        // Listeners are attached only on the full pass, because they never change after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivUserhead.setOnClickListener(mCallback18);
            this.liveRoomMessage.setOnClickListener(mCallback19);
            this.liveRoomMessage.setOnLongClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // This runs on every pass regardless of the bits, after this binding's writes, so the
        // include applies its own pending changes.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // Position
        int Position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage Message = mMessage;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(view, message, Position)
        boolean viewModelOnLongClickViewMessagePositionInt = false;



        // Only one long-press source exists, so sourceId is ignored. With no view model, this
        // returns false and the event is not consumed.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            viewModelOnLongClickViewMessagePositionInt = ViewModel.onLongClick(view, Message, Position);
        }
        return viewModelOnLongClickViewMessagePositionInt;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Sources 1 and 2 make the same onItemClick call, so the view model tells the head from
        // the content only by the view argument. Other ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Position
                int Position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage Message = mMessage;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                // With no view model, the click is dropped.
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
                com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage Message = mMessage;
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
