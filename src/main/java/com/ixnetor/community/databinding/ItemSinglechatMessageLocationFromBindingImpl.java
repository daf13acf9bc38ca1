/*
 * Binds one incoming location message row in a single chat list. The message fills the address and
 * detail texts, the map icon, the resend icon's visibility and the included common layout, while
 * the view model supplies the avatar image and receives clicks. Each setter stores a value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose mask matches. Four listener objects route back
 * into the two callback methods by source id, and those read the current view model, message and
 * position at the moment of the click.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class ItemSinglechatMessageLocationFromBindingImpl extends ItemSinglechatMessageLocationFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    /**
     * Records that the root (index 0) includes layout_singlechat_message_common, whose binding
     * goes into slot 7 of the eight-slot bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {7},
            new int[] {R.layout.layout_singlechat_message_common});
        // No views are looked up by id, so every bound view is reached through its slot in the
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback154;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessageLocationFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must equal the number of slots the private constructor reads (0 to 7) and the size
        // given to sIncludes, or the casts below index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageLocationFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the included common binding, which
        // onFieldChange handles as localFieldId 0. Slots are cast in the order the parent
        // constructor takes its views, so a wrong slot throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[7]
            , (com.ixtevo.image.YzImageView) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            );
        this.chatLocationMessage.setTag(null);
        this.iconMap.setTag(null);
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.locationAddress.setTag(null);
        this.locationDetail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback154 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback152 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback153 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback151 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x20 rather than ORing it, which replaces the initial -1 and any
                // pending bits. Every mask tested in executeBindings contains 0x20, so one pass
                // refreshes everything, and the included layout is invalidated as well.
                mDirtyFlags = 0x20L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit remains or if the included common layout still has
            // its own pending bindings.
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
        // Maps the variable ids 7, 77, 45 and 23 to their setters. Any other id returns false, so
        // the caller knows this layout has no such variable. A null passed for id 7 throws when it
        // is unboxed to int.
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
     * Bit 0x2 is in no mask tested by executeBindings, so no view redraws. The click callbacks
     * pick up the new position the next time they run.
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
     * Bit 0x4 is in mask 0x24, so the next pass rereads the send state, address and detail and
     * refreshes the map icon and the common layout.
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
     * Unlike the other setters, this one sets no dirty bit and requests no rebind.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    /**
     * Bit 0x10 is in mask 0x30 only, so just the avatar reloads. Later clicks go to the new view
     * model.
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
        // Hands the same owner to the included layout so it observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included common binding, is observed. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Sets 0x1, which keeps hasPendingBindings true. Returning true tells the base binding to
        // schedule a rebind. No view mask here tests 0x1.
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
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        java.lang.String messageAddress = null;
        int messageSendState = 0;
        java.lang.String messageLocation_detail = null;
        com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        boolean isSendStateOne = false;
        java.lang.String viewModelMineFace = null;
        int ivResendIconVisibility = 0;

        // Example: after only setMessage the flags are 0x4. Since 0x4 & 0x24 is 0x4 this block
        // runs, while 0x4 & 0x30 is 0, so the avatar is skipped, and 0x20 is clear, so the
        // listeners are not reattached.
        if ((dirtyFlags & 0x24L) != 0) {



                // With a null message the strings stay null and sendState stays 0, so both texts
                // are cleared and the resend icon becomes GONE.
                if (message != null) {
                    // read message.sendState
                    messageSendState = message.sendState;
                    // read message.address
                    messageAddress = message.address;
                    // read message.location_detail
                    messageLocation_detail = message.location_detail;
                }


            // read message.sendState == 1
            isSendStateOne = (messageSendState) == (1);
            if((dirtyFlags & 0x24L) != 0) {
                if(isSendStateOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // the resend icon is only shown while sendState is 1
            ivResendIconVisibility = isSendStateOne ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // With a null view model the avatar URL stays null when it reaches loadImage.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind because the listener objects never
            // change. They read the current state when clicked.
            this.chatLocationMessage.setOnClickListener(mCallback152);
            this.chatLocationMessage.setOnLongClickListener(mCallback153);
            this.ivResendIcon.setOnClickListener(mCallback154);
            this.ivUserhead.setOnClickListener(mCallback151);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The included layout gets the same message, and executeBindingsOn(common) at the end
            // applies it in this same pass.
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatLocationMessageBindingAdapter.locationMessage(this.iconMap, message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivResendIcon, ivResendIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddress, messageAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationDetail, messageLocation_detail);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Runs the included binding's pending work now, so both layouts show the same message
        // together.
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

        // Sources 1, 2 and 4 all call onItemClick with the same message and position, so only the
        // clicked view tells them apart. With no view model the click does nothing.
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
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    /**
     * Only source 3 uses a long-click listener, so sourceId is not checked. The view model's
     * return value decides whether the long click is consumed. Without a view model this returns
     * false and the event is not consumed.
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
