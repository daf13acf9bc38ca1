/*
 * Binds one card message row in a single chat list. It fills the friend's avatar, nickname,
 * sex/age badge and an included common message layout from a SingleCardMessage. It loads the user
 * head from the view model, and shows a resend icon only when the message's sendState is 1.
 * Setters store a variable, OR a bit into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later snapshots and clears those bits and touches only the views whose mask
 * matches. Clicks and long clicks come back through numbered callbacks that read the current
 * message, position and view model when fired and forward them to the view model.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSinglechatMessageCardFromBindingImpl extends ItemSinglechatMessageCardFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in total; slot 7 is filled by the included common layout found under
        // the root in slot 0, so mapBindings can hand that binding object to the constructor
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {7},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // card_line has no binding expression but is found by id, so it takes the last slot, 8,
        // which the constructor passes as the first view to the superclass.
        sViewsWithIds.put(com.ixnetor.community.R.id.card_line, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.ixnetor.common.ui.widget.SexAgeView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnLongClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public ItemSinglechatMessageCardFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns the nine-slot array whose positions
        // the private constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageCardFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the included common binding,
        // which onFieldChange handles as id 0; every cast must match the slot numbers laid out in
        // the static block.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[7]
            , (com.ixtevo.image.YzImageView) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to locate each bound view.
        this.chatCardMessage.setTag(null);
        this.friendFaceIcon.setTag(null);
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.ixnetor.common.ui.widget.SexAgeView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvFriendName.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback1 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set all bits by now; invalidateAll overwrites that
        // with 0x20 so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20 is enough because both masks, 0x24 and 0x30, contain that bit, so it
        // makes every block in executeBindings run, and it is the only bit that attaches the
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so its views refresh in the same pass through
        // executeBindingsOn.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means either a dirty bit here or unexecuted bindings in the included
        // layout; the flags are read under the same lock the setters write them with.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter; an id not listed returns false so the caller knows
        // this layout has no such variable.
        boolean variableSet = true;
        if (7 == variableId) {
            // The Object is cast to int, so a null value for id 7 throws NullPointerException on
            // unboxing.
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
     * The position is used by the click callbacks, which read this field at the moment of a click
     * and pass it to the view model.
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
     * Bit 0x4 lies inside mask 0x24 but not 0x30 or 0x20. A new message therefore refreshes the
     * friend avatar, name, badge, resend icon and common layout, while leaving the user head and
     * listeners untouched.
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
     * Only stores the adapter: no dirty bit and no rebind, so setting it alone changes no view.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    /**
     * Bit 0x10 is only in mask 0x30, so a new view model reloads just the user head; the callbacks
     * also read this field directly on each click.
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
        // The included binding gets the same owner so both layouts follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included common binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        // Only property id 0 from the common binding marks bit 0x1 and returns true, telling the
        // base binding to rebind; other property ids are ignored.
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
        // Copying then zeroing the flags under the lock means a setter running after this point
        // sets bits for the next pass instead of being wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean messageSendStateIs1 = false;
        java.lang.String viewModelMineFace = null;
        java.lang.String messageFriendnicknameJavaLangStringNull = null;
        java.lang.String messageFriendageJavaLangStringNull = null;
        java.lang.String messageFriendfaceJavaLangStringNull = null;
        int messageFriendsex = 0;
        int messageSendState1 = 0;
        int messageSendState1ViewVISIBLEViewGONE = 0;
        int mPosition = this.mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage mMessage = this.mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel = this.mViewModel;

        // 0x24 matches a message change (0x4) or a full invalidation (0x20); with a null message
        // every string stays null and sendState stays 0.
        if ((dirtyFlags & 0x24L) != 0) {

                if (mMessage != null) {
                    // read message.friendnickname
                    messageFriendnicknameJavaLangStringNull = mMessage.friendnickname;
                    // read message.sendState
                    messageSendState1 = mMessage.sendState;
                    // read message.friendface
                    messageFriendfaceJavaLangStringNull = mMessage.friendface;
                    // read message.friendage
                    messageFriendageJavaLangStringNull = mMessage.friendage;
                    // read message.friendsex
                    messageFriendsex = mMessage.friendsex;
                }


                // read (message.sendState) == (1)
                messageSendStateIs1 = (messageSendState1) == (1);
            if((dirtyFlags & 0x24L) != 0) {
                // Example: sendState 1 gives VISIBLE, while 0 (including a null message) or any
                // other value gives GONE.
                if(messageSendStateIs1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ((message.sendState) == (1)) ? (View.VISIBLE) : (View.GONE)
                messageSendState1ViewVISIBLEViewGONE = ((messageSendStateIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x30 matches a view model change (0x10) or a full invalidation; a null view model leaves
        // the face URL null when it is loaded.
        if ((dirtyFlags & 0x30L) != 0) {



                if (mViewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = mViewModel.MineFace();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only when bit 0x20 is set, after invalidateAll, since the
            // listener objects are final and never change.
            this.chatCardMessage.setOnClickListener(mCallback2);
            this.chatCardMessage.setOnLongClickListener(mCallback3);
            this.ivResendIcon.setOnClickListener(mCallback4);
            this.ivUserhead.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The message is handed to the included layout before executeBindingsOn(common) at the
            // end runs its pending bindings.
            this.common.setMessage(mMessage);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.friendFaceIcon, messageFriendfaceJavaLangStringNull);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendState1ViewVISIBLEViewGONE);
            com.ixnetor.common.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.mboundView5, messageFriendsex, messageFriendageJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendName, messageFriendnicknameJavaLangStringNull);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The user head shows the view model's MineFace() result, not a message field, so only
            // a view model change or full invalidation refreshes it.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Runs the included layout's bindings within this same pass, after its message was set
        // above.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage mMessage = null;
        // position
        int mPosition = 0;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel = null;
        // viewModel.onItemClick(view, message, position)
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModelJavaLangObjectNull1 = null;

        // Each case reads position, view model and message at click time and forwards the clicked
        // view; a null view model makes the click do nothing. Source 4 is the resend icon, 2 the
        // card and 1 the user head.
        switch(sourceId) {
            case 4: {
                // viewModel != null ? viewModel.onItemClick(ivResendIcon, message, position) : null
                // position
                mPosition = this.mPosition;
                // viewModel
                mViewModel = this.mViewModel;
                // message
                mMessage = this.mMessage;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelJavaLangObjectNull1 = mViewModel;
                    viewModelJavaLangObjectNull1.onItemClick(callbackArg_0, mMessage, mPosition);
                }
                break;
            }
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




                    viewModelJavaLangObjectNull1 = mViewModel;
                    viewModelJavaLangObjectNull1.onItemClick(callbackArg_0, mMessage, mPosition);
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




                    viewModelJavaLangObjectNull1 = mViewModel;
                    viewModelJavaLangObjectNull1.onItemClick(callbackArg_0, mMessage, mPosition);
                }
                break;
            }
        }
    }
    /**
     * Serves source 3, the long click on chatCardMessage; sourceId is not checked because this is
     * the only long-click listener.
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
        // Without a view model this returns false, so Android treats the long click as not
        // consumed.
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
        flag 6 (0x40L): message.sendState == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): message.sendState == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
