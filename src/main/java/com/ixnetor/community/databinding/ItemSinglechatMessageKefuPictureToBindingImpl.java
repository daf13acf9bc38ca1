/*
 * Binds one picture chat row whose head image comes from the message itself through
 * setCustomerFace rather than from the view model. The row holds the picture view and an included
 * common message layout. Setters store their values, set bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits under the lock and refreshes the message-driven views or
 * attaches the click listeners. Both picture click paths come back into _internalCallbackOnClick
 * and forward to the view model with the current message and position.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSinglechatMessageKefuPictureToBindingImpl extends ItemSinglechatMessageKefuPictureToBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are 0 for the root, 1 for the head image, 2 for the picture view and 3 for the
        // included common layout, registered as an include on slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {3},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // No views are found by id; every slot comes from a tag or the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback148;
    private final View.OnClickListener mCallback149;

    public ItemSinglechatMessageKefuPictureToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four entries, indexed the way the static block lays them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageKefuPictureToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the single observed field, the common binding, handled as localFieldId 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.ChatPictureImageView) bindings[2]
            );
        // Tags are cleared after lookup because they only served mapBindings.
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Source id 2 here and 1 on mCallback148 pick the switch case in _internalCallbackOnClick.
        mCallback149 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Starting fully invalid makes the first pass attach listeners and bind the message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside both masks, 0x24 and 0x20, so a full invalidation runs every
                // block of executeBindings.
                mDirtyFlags = 0x20L;
        }
        // Invalidating the included binding keeps it in step with this row.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending here or in the included layout both count.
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
        // Ids 7, 77, 45 and 23 map to position, message, adapter and viewModel. Other ids return
        // false.
        boolean variableSet = true;
        if (7 == variableId) {
            // Unboxing the int means a null value for this id throws NullPointerException.
            setPosition((int) variable);
        }
        else if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage) variable);
        }
        else if (45 == variableId) {
            setAdapter((com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so position changes redraw nothing and
            // only affect later clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter Adapter) {
        // This setter does not mark anything dirty or request a rebind.
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is outside both masks (0x24 and 0x20), so in this layout a new view model
            // changes no view; it is used only when a click is handled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this row.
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
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches no mask here, so the parent views are untouched; the
                    // included layout rebinds through executeBindingsOn(common).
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
            // The bits are cleared under the same lock the setters use, so a change made during
            // this pass stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;

        // Example: setMessage sets 0x4, and 0x4 & 0x24 = 0x4, so the common layout, head image and
        // picture all refresh; a later setViewModel sets 0x10, and 0x10 & 0x24 = 0, so none of
        // them refresh.
        if ((dirtyFlags & 0x24L) != 0) {
            // read message
            com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage messageMessagePicture = null;
            messageMessagePicture = (com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage)message;

            this.common.setMessage(message);
            // The head image is taken from the message, so it refreshes only when the message
            // changes or on a full invalidation.
            com.ixnetor.community.ui.bindingadapter.ChatByCustomerBindingAdapter.setCustomerFace(this.ivUserhead, message);
            // The adapter argument is always null.
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.update(this.picImageView, messageMessagePicture, (com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on full invalidation; the callback objects never change.
            this.picImageView.setOnClickListener(mCallback148);
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setOnFailedClickListener(this.picImageView, mCallback149);
        }
        // Always run so the included layout's pending changes are applied in the same pass.
        executeBindingsOn(common);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is a plain picture click and 2 a failed-picture click; both forward the same
        // way.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
                boolean viewModelJavaLangObjectNull = false;



                // A missing view model makes the click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            // This case is reached through the failed-picture listener attached in
            // executeBindings.
            case 2: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
                boolean viewModelJavaLangObjectNull = false;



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
