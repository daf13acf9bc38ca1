/*
 * Binds the received video-call chat item to its views: a message, a view model and a list
 * position are pushed in through setters, each marking a dirty bit and scheduling a rebind.
 * executeBindings then copies the message's context and length into two text views, passes the
 * whole message to the included common layout and to a cost adapter, and loads an avatar from the
 * view model. Clicks and long clicks on the bubble are sent back to the view model together with
 * the current message and position. All dirty state is one long field guarded by
 * synchronized(this).
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class ItemSinglechatMessageVideoCallFromBindingImpl extends ItemSinglechatMessageVideoCallFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    /**
     * Eight binding slots. The include is declared on root slot 0 and puts the common layout's
     * binding into slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * iv_video has an id but no expressions, so it is placed in slot 7 only so that it can be
     * handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {R.layout.layout_singlechat_message_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_video, 7);
    }
    /**
     * Built once in the constructor and reused on every bind. Source id 1 goes to
     * _internalCallbackOnClick, which ignores it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback86;

    /**
     * mapBindings walks the inflated tree and fills an 8-element array whose indices match the
     * slots used in the private constructor.
     */
    public ItemSinglechatMessageVideoCallFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVideoCallFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 registers a single observable field, the included common
        // binding, as local field id 0, which onFieldChange relies on.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so the views' tags are left
        // free.
        this.bubbleVideo.setTag(null);
        this.ivUserhead.setTag(null);
        this.rlPrivate.setTag(null);
        this.tvCallEndState.setTag(null);
        this.tvCallEndTime.setTag(null);
        this.tvMessageRead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback86 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 2);
        // Runs after both callbacks exist, so the first executeBindings pass, which sees flag
        // 0x10, can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setPosition((int) variable);
        }
        else if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage) variable);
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
     * Sets 0x2, but no mask in executeBindings tests it. Position only matters when a click
     * callback reads mPosition.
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
     * Flag 0x4 is picked up by the 0x14 mask, which drives the text views, the common layout and
     * the cost adapter.
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Flag 0x8 is picked up by the 0x18 mask, which only reloads the avatar image.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true. Any other field id of the common binding
        // is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        java.lang.String messageContext = null;
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage message = mMessage;
        java.lang.String messageLength = null;
        java.lang.String factoryMAmountStringRES01 = null;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;

        // 0x14 is message (0x4) plus full invalidation (0x10). For example, after setMessage alone
        // the flags are 0x4: 0x4 & 0x14 = 0x4 runs this block, while 0x4 & 0x18 = 0 skips the
        // avatar.
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null message both strings stay null, so both text views are set to null
                // text.
                if (message != null) {
                    // read message.context
                    messageContext = message.context;
                    // read message.length
                    messageLength = message.length;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null view model the image source stays null before it is passed to
                // loadImage.
                if (viewModel != null) {
                    // read viewModel.MineFace()
                    factoryMAmountStringRES01 = viewModel.MineFace();
                }
        }
        // Listeners never change, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bubbleVideo.setOnClickListener(mCallback85);
            this.bubbleVideo.setOnLongClickListener(mCallback86);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.common.setMessage(message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallEndState, messageContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallEndTime, messageLength);
            // The cost adapter receives the whole message, which may be null.
            com.ixnetor.community.ui.bindingadapter.ChatSenderCostBindingAdapter.setCostMethod(this.tvMessageRead, message);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, factoryMAmountStringRES01);
        }
        // Runs after common.setMessage above, so the included layout binds with the message just
        // pushed to it.
        executeBindingsOn(common);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage message = mMessage;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // Position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(view, message, position)
        boolean viewModelOnLongClickViewMessagePositionResult = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage message = mMessage;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnLongClickViewMessagePositionResult = viewModel.onLongClick(callbackArg_0, message, position);
            return viewModelOnLongClickViewMessagePositionResult;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): position
        flag 2 (0x4L): message
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
