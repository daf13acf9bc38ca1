/*
 * Fills a video message row whose root is a RelativeLayout. Position, message and view model
 * changes are recorded as bits in mDirtyFlags, and each rebind applies only what those bits
 * require. executeBindings pushes the message into the video view, the included common layout and
 * otherMsgGetDew, and loads the avatar from the view model's FriendFace. A tap on the avatar
 * reaches the view model's onItemClick through mCallback236.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSinglechatMessageVideoToBindingImpl extends ItemSinglechatMessageVideoToBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at index 0 includes the common layout, whose binding is mapped into
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {4},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // A null id table means every view comes from the tagged slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback236;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessageVideoToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must match the slot count in sIncludes, because the private constructor reads
        // indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVideoToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observed field is declared: the common binding, handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.ChatVideoView) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[4]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            );
        this.chatVideoView.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherMsgGetDew.setTag(null);
        // Links the root view to this binding so a later bind or getBinding call on it finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback236 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Starts with a full invalidate so the first pass sets every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A lone 0x20 satisfies the 0x30, 0x24 and 0x20 tests alike; flags start at -1,
                // which would also satisfy them.
                mDirtyFlags = 0x20L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits from the setters or from common, or unfinished work in the included binding,
            // all count as pending.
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
        // An id not listed returns false, and nothing is stored.
        if (7 == variableId) {
            setPosition((int) variable);
        }
        else if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage) variable);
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

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is not tested by executeBindings; position matters only when a click reads
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x4 falls in mask 0x24, so the next pass updates the video view, the common layout
            // and otherMsgGetDew.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        // Stored without a dirty bit or a rebind, so setting the adapter never changes a view.
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after setViewModel alone the flags are 0x10. 0x10 & 0x30 is nonzero, so the
            // avatar reloads from FriendFace, while 0x10 & 0x24 is zero, so the message views stay
            // as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner as this one.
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
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks 0x1 so this binding reports pending work; no view here depends on
                        // the bit.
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means changes made while the pass
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage message = mMessage;
        java.lang.String stringVal = null;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x30L) != 0) {



                // A missing view model leaves stringVal null, and that null is still passed to
                // loadImage.
                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    stringVal = viewModel.FriendFace();
                }
        }

        if ((dirtyFlags & 0x24L) != 0) {

            this.chatVideoView.setMessage(message);
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatSenderCostBindingAdapter.setCostMethod(this.otherMsgGetDew, message);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is set only when 0x20 is present, so ordinary updates do not attach it
            // again.
            this.ivUserhead.setOnClickListener(mCallback236);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, stringVal);
        }
        // The included layout is bound after this row's own views.
        executeBindingsOn(common);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The values are taken at tap time rather than bind time. A null view model makes the tap
        // a no-op, and sourceId is not needed because there is only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
}
