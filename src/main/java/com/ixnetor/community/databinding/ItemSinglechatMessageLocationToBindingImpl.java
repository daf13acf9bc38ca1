/*
 * Binds one outgoing location message row in a single chat list. The message drives the address
 * and detail texts, the map icon and the included common layout, and the view model's FriendFace
 * gives the avatar and handles clicks. There is no resend icon in this row. Setters mark bits in
 * mDirtyFlags and request a rebind, and executeBindings swaps those bits out under the lock and
 * updates only the views whose mask is hit. Three listeners call back into this class by source
 * id, reading the view model, message and position when the user taps.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class ItemSinglechatMessageLocationToBindingImpl extends ItemSinglechatMessageLocationToBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The common layout is included at the root, and its binding lands in slot 6 of the
        // seven-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {R.layout.layout_singlechat_message_common});
        // With no id lookups, each view comes only from its fixed slot in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback247;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback248;
    @Nullable
    private final android.view.View.OnClickListener mCallback246;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessageLocationToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must match the slots 0 to 6 read by the private constructor and the sIncludes
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageLocationToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included common binding. The casts follow the parent
        // constructor's parameter order, so swapping slots fails at cast time.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            );
        this.chatLocationMessage.setTag(null);
        this.iconMap.setTag(null);
        this.ivUserhead.setTag(null);
        this.locationAddress.setTag(null);
        this.locationDetail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback247 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback248 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback246 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x20, which is part of every mask in executeBindings,
                // and also invalidates the included layout.
                mDirtyFlags = 0x20L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if a local bit is set or the included layout has unfinished work.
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
        // Unknown ids return false. An id of 7 with a null value throws when it is unboxed to int.
        if (7 == variableId) {
            setPosition((int) variable);
        }
        else if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage) variable);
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
     * Bit 0x2 matches no view mask, so nothing redraws. The click handlers see the new value when
     * they run.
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
     * Bit 0x4 is covered by mask 0x24, so the texts, map icon and common layout refresh on the
     * next pass.
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Stores the adapter without setting a dirty bit or requesting a rebind.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    /**
     * Bit 0x10 is only in mask 0x30, so only the avatar reloads.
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
        // Keeps the included layout on the same lifecycle owner as this row.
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
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // A change to the whole included binding sets 0x1 and returns true, so the base class
        // schedules a rebind. hasPendingBindings also stays true until that pass.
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
        synchronized(this) {
            // Taking and clearing the bits under the lock lets setters that run mid-pass queue
            // work for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        java.lang.String messageAddress = null;
        java.lang.String messageLocation_detail = null;
        com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String viewModelFriendFace = null;

        // Example: setViewModel alone leaves 0x10. Then 0x10 & 0x24 is 0, so the texts keep their
        // values, and 0x10 & 0x30 is 0x10, so only the avatar reloads.
        if ((dirtyFlags & 0x24L) != 0) {



                // A null message leaves both strings null, which clears the two texts.
                if (message != null) {
                    // read message.address
                    messageAddress = message.address;
                    // read message.location_detail
                    messageLocation_detail = message.location_detail;
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // A null view model gives loadImage a null URL.
                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    viewModelFriendFace = viewModel.FriendFace();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {

            // The listener objects are fixed, so they are attached once per full rebind.
            this.chatLocationMessage.setOnClickListener(mCallback247);
            this.chatLocationMessage.setOnLongClickListener(mCallback248);
            this.ivUserhead.setOnClickListener(mCallback246);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The same message goes to the included layout, which executeBindingsOn(common)
            // applies before this pass ends.
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatLocationMessageBindingAdapter.locationMessage(this.iconMap, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddress, messageAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationDetail, messageLocation_detail);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Both click sources call onItemClick with the same message and position, so the view
        // passed in is what distinguishes the avatar from the message body. Nothing happens
        // without a view model.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    /**
     * Only source 3 is a long-click listener. The view model's boolean decides whether the event
     * is consumed, and without one the method returns false.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            return viewModel.onLongClick(callbackArg_0, message, position);
        }
        return false;
    }
}
