/*
 * Binds one card message row in a single chat list. The friend's avatar, nickname and sex/age
 * badge, plus an included common layout, come from a SingleCardMessage, and the user head image
 * comes from the view model's FriendFace(). Setters store a variable and OR a bit into mDirtyFlags
 * under the object lock before requesting a rebind. executeBindings snapshots and clears those
 * bits and refreshes only the views whose masks match. Click and long-click callbacks on the card
 * and the head read the current message, position and view model when fired and pass them to the
 * view model.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSinglechatMessageCardToBindingImpl extends ItemSinglechatMessageCardToBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the included common layout sits at slot 6 under the root in slot 0, and
        // card_line takes slot 7. The constructor casts depend on this numbering.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.card_line, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.ixnetor.common.ui.widget.SexAgeView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnLongClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback75;

    public ItemSinglechatMessageCardToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the eight-slot array in the order the private constructor casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageCardToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the common binding at id 0; the cast order must follow the
        // slot numbers set in the static block.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.chatCardMessage.setTag(null);
        this.friendFaceIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.ixnetor.common.ui.widget.SexAgeView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvFriendName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback77 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback75 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x20 so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies in both masks 0x24 and 0x30 and alone triggers listener
                // attachment, so this single bit forces a full rebind.
                mDirtyFlags = 0x20L;
        }
        // Keeps the included layout in step so executeBindingsOn refreshes it in the same pass.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding has dirty bits or the included layout still has pending
            // bindings.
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
        // Unknown ids return false; id 7 unboxes its value, so passing null there throws
        // NullPointerException.
        boolean variableSet = true;
        if (7 == variableId) {
            setPosition((int) variable);
        }
        else if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage) variable);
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
     * Only the click callbacks read the position, at the moment of the click.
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
     * 0x4 & 0x24 is non-zero while 0x4 & 0x30 is zero, so a new message refreshes the friend
     * fields and common layout but leaves the user head alone.
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * No dirty bit or rebind, so setting the adapter does not touch any view.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    /**
     * Bit 0x10 matches only mask 0x30, so the user head reloads from FriendFace().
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
        // The included binding shares the same lifecycle owner.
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
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // Property id 0 from the included binding sets bit 0x1 and returns true to request a
        // rebind; other ids return false.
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
        // Snapshot and clear under the lock, so bits set by a setter afterwards survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageFriendage = null;
        java.lang.String messageFriendnickname = null;
        int mPosition = this.mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage mMessage = this.mMessage;
        int messageFriendsex = 0;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel = this.mViewModel;
        java.lang.String viewModelFriendFace = null;
        java.lang.String messageFriendface = null;

        // A null message leaves the friend strings null and sex 0, and these are still pushed to
        // the views below.
        if ((dirtyFlags & 0x24L) != 0) {

                if (mMessage != null) {
                    // read message.friendage
                    messageFriendage = mMessage.friendage;
                    // read message.friendnickname
                    messageFriendnickname = mMessage.friendnickname;
                    // read message.friendface
                    messageFriendface = mMessage.friendface;
                    // read message.friendsex
                    messageFriendsex = mMessage.friendsex;
                }
        }
        // Runs on a view model change or full invalidation; a null view model gives a null URL to
        // load.
        if ((dirtyFlags & 0x30L) != 0) {



                if (mViewModel != null) {
                    // read viewModel.FriendFace()
                    viewModelFriendFace = mViewModel.FriendFace();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full invalidation, since the listener objects are final.
            this.chatCardMessage.setOnClickListener(mCallback76);
            this.chatCardMessage.setOnLongClickListener(mCallback77);
            this.ivUserhead.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The included layout receives the message before executeBindingsOn(common) runs at
            // the end.
            this.common.setMessage(mMessage);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.friendFaceIcon, messageFriendface);
            com.ixnetor.common.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.mboundView5, messageFriendsex, messageFriendage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendName, messageFriendnickname);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The head image uses FriendFace() from the view model, whereas message.friendface
            // goes to friendFaceIcon.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Executes the included layout's pending bindings in this same pass.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int mPosition = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage mMessage = null;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel = null;

        // Source 2 is the card and 1 the user head; both forward the clicked view with the current
        // message and position, and do nothing when no view model is set.
        switch(sourceId) {
            case 2: {
                // viewModel != null ? viewModel.onItemClick(cardLine, message, position) : null
                // position
                mPosition = this.mPosition;
                // viewModel
                mViewModel = this.mViewModel;
                // message
                mMessage = this.mMessage;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    mViewModel.onItemClick(callbackArg_0, mMessage, mPosition);
                }
                break;
            }
            case 1: {
                // viewModel != null ? viewModel.onItemClick(ivUserhead, message, position) : null
                // position
                mPosition = this.mPosition;
                // viewModel
                mViewModel = this.mViewModel;
                // message
                mMessage = this.mMessage;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    mViewModel.onItemClick(callbackArg_0, mMessage, mPosition);
                }
                break;
            }
        }
    }
    /**
     * Serves source 3, the card long click, without checking sourceId since no other long-click
     * listener exists.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int mPosition = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage mMessage = null;
        // viewModel != null ? viewModel.onLongClick(cardLine, message, position) : false
        boolean viewModelJavaLangObjectNullViewModelOnLongClickMessagePositionFalse = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel = null;
        // viewModel.onLongClick(cardLine, message, position)
        boolean viewModelOnLongClickMessagePosition = false;

        // message
        mMessage = this.mMessage;
        // position
        mPosition = this.mPosition;
        // viewModel
        mViewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnLongClickMessagePosition = mViewModel.onLongClick(callbackArg_0, mMessage, mPosition);
        }
        // Returns false when no view model is set, leaving the long click unconsumed.
        viewModelJavaLangObjectNullViewModelOnLongClickMessagePositionFalse = ((viewModelJavaLangObjectNull) ? (viewModelOnLongClickMessagePosition) : (false));
        return viewModelJavaLangObjectNullViewModelOnLongClickMessagePositionFalse;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): position
        flag 2 (0x4L): message
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
