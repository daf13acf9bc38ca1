/*
 * Binds a single-chat gift message row from a SingleGiftMessage and a
 * SingleChatMessageAdapterViewModel: the included common layout, the gift icon, the name text and
 * the user head image, with clicks routed back to that view model. Each setter stores a value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and redoes only the views whose bits are set. The included common binding is
 * tracked as local field 0, so its changes mark this binding dirty, and its own bindings run at
 * the end of every pass. The click and long-click handlers read the current message, position and
 * view model when the event fires.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class ItemSinglechatMessageGiftToBindingImpl extends ItemSinglechatMessageGiftToBinding implements com.ixnetor.community.generated.callback.OnLongClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_singlechat_message_common, and that include's binding
        // lands in slot 5 of the seven-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {5},
            new int[] {R.layout.layout_singlechat_message_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // send_gift_tips has an id but no binding expression, so it is found by id and stored in
        // slot 6.
        sViewsWithIds.put(R.id.send_gift_tips, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnLongClickListener mCallback7;
    /**
     * The three listeners carry source ids: mCallback5 is 1 (user head click), mCallback6 is 2
     * (gift bubble click) and mCallback7 is 3 (gift bubble long click), and each forwards to an
     * _internalCallback method with its id.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ItemSinglechatMessageGiftToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a seven-slot array, which the private
        // constructor below casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageGiftToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, kept for the included common binding that onFieldChange
        // handles as field 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[4]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            );
        // Clearing the tags that were used to find the bound views leaves them free; the root
        // instead gets this binding as its tag, so the binding can be recovered from the view.
        this.chatGiftMessage.setTag(null);
        this.giftFaceIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFriendName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback5 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Forces a complete first bind through the 0x20 flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it marks every expression stale at once. The
                // included binding keeps its own flags, so it is invalidated separately.
                mDirtyFlags = 0x20L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending if either this binding or the included common binding has
            // unbound changes.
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
        // The ids of position, message, adapter and viewModel. Any other id
        // returns false, so the caller learns the variable does not belong to this layout.
        if (com.ixnetor.community.BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (com.ixnetor.community.BR.message == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage) variable);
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
     * Position sets flag 0x2, which no branch in executeBindings tests. The value is read by the
     * click handlers through mPosition when an event fires.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.position);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.message);
        super.requestRebind();
    }
    /**
     * The adapter is only stored, with no dirty flag and no rebind, because no binding expression
     * here reads it.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes the same lifecycle as this row.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included common binding; any other id is not observed and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Only field id 0 from the include sets flag 0x1 and asks for a rebind by returning true;
        // other ids are ignored.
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
        long dirtyFlags = 0;
        // Because the flags are taken and zeroed under the lock, a setter called while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String messageGiftface = null;
        java.lang.String fiendFace = null;
        java.lang.String messageGiftname = null;

        // 0x24 is the message bit 0x4 plus the full-rebind bit 0x20. For example, after only
        // setMessage, dirtyFlags is 0x4, so this block and the matching message block below run.
        // Since 0x4 & 0x30 and 0x4 & 0x20 are both 0, the head image and the listeners are left
        // alone.
        if (((dirtyFlags & 0x24L) != 0)) {



                // With a null message, both strings stay null and are still passed to the image
                // loader and the text setter.
                if (message != null) {
                    // read message.giftface
                    messageGiftface = message.giftface;
                    // read message.giftname
                    messageGiftname = message.giftname;
                }
        }
        // 0x30 is the view model bit 0x10 plus 0x20, so FriendFace is read only when one of them
        // is set.
        if (((dirtyFlags & 0x30L) != 0)) {



                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    fiendFace = viewModel.FriendFace();
                }
        }
        // Listeners are attached only on a full rebind because the listener objects never change;
        // they read the current fields when they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chatGiftMessage.setOnClickListener(mCallback6);
            this.chatGiftMessage.setOnLongClickListener(mCallback7);
            this.ivUserhead.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.common.setMessage(message);
            // The name text is filled from message.giftname, and the common include receives the
            // same message.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.giftFaceIcon, messageGiftface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendName, messageGiftname);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, fiendFace);
        }
        // The included binding's pending work runs on every pass, whichever flags were set here.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;



        // Returns false when no view model is set, so the long press is not consumed; otherwise
        // the view model's onLongClick decides. sourceId is not checked because only mCallback7
        // reaches this method.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            return viewModel.onLongClick(callbackArg_0, message, position);
        }
            return false;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 (user head) and 2 (gift bubble) both call onItemClick with the same message and
        // position, so only the view argument tells them apart. Nothing happens without a view
        // model.
        switch(sourceId) {
            case 1: {
                    // localize variables for thread safety
                    // viewModel
                    com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                    // position
                    int position = mPosition;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // message
                    com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onItemClick(callbackArg_0, message, position);
                    }
                break;
            }
            case 2: {
                    // localize variables for thread safety
                    // viewModel
                    com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                    // position
                    int position = mPosition;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // message
                    com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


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
