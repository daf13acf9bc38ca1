/*
 * Binds a single-chat text row made of an avatar, a cost label and link-aware message text.
 * Setters write the protected fields, set a bit in the shared dirty mask and schedule a rebind.
 * executeBindings takes the mask and updates only the views whose inputs changed, then runs the
 * included common binding. Clicks on the avatar and text, long clicks on the text and link taps
 * are routed by source id to callbacks that read the fields when the event fires and forward them
 * to the view model.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

/**
 * Source ids: 1 is the avatar click, 2 the text click, 3 the text long click and 4 the link tap.
 */
public class ItemSinglechatMessageTextToBindingImpl extends ItemSinglechatMessageTextToBinding implements com.ixnetor.community.generated.callback.OnLinkClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0, avatar 1, text 2, cost label 3 and the include's binding at 4. There
        // are no id-only views, so the id table is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"layout_singlechat_message_common"},
                new int[]{4},
                new int[]{R.layout.layout_singlechat_message_common});
        sViewsWithIds = null;
    }

    @Nullable
    private final com.ixnetor.community.ui.widget.LinkTextView.OnLinkClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback101;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bits: 0x1 common include, 0x2 position, 0x4 message, 0x8 view model, 0x10 full refresh. All
     * bits are set (-1) until the constructor's invalidateAll leaves only 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessageTextToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSinglechatMessageTextToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order above. The 1 is the single observed local field, the
        // common include.
        super(bindingComponent, root, 1
                , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[4]
                , (com.ixtevo.image.YzImageView) bindings[1]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.community.ui.widget.LinkTextView) bindings[2]
        );
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherMsgGetDew.setTag(null);
        this.tvMessageContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new com.ixnetor.community.generated.callback.OnLinkClickListener(this, 4);
        mCallback100 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback99 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback101 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        // A full invalidate here makes the first pass read every input and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the mask with 0x10 alone, which passes every test in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unmatched ids return false. Id 7 unboxes the value to int, so a null there throws
        // NullPointerException.
        if (7 == variableId) {
            setPosition((int) variable);
        } else if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage) variable);
        } else if (23 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is not tested in executeBindings; the position reaches the view model only through
     * the callbacks.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 0x4 triggers the 0x14 block: the include's message, the customer face, the cost method
     * and the message text.
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Bit 0x8 triggers only the FriendFace image load (mask 0x18).
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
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
        // Only the include, local field 0, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonOld, int fieldId) {
        // Only field id 0 sets bit 0x1, and no block in executeBindings tests that bit. The
        // include's own pass still runs at the end of every executeBindings.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // The mask is copied and cleared in one locked step, so a setter that runs during this
        // pass schedules a new pass and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message = mMessage;
        java.lang.String messageContent = null;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String viewModelFriendFace = null;

        if ((dirtyFlags & 0x14L) != 0) {



                // A null message leaves content null, and that null is still passed to the include
                // and the adapters below.
                if (message != null) {
                    // read message.content
                    messageContent = message.content;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // FriendFace() is read only when a view model is set; otherwise the image loader
                // receives null.
                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    viewModelFriendFace = viewModel.FriendFace();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            this.common.setMessage(message);
            // setCustomerFace and the later loadImage both write to ivUserhead. On a full refresh
            // (0x10) or when message and view model change together, the FriendFace load runs
            // second. After a message-only change (0x4) only setCustomerFace runs.
            com.ixnetor.community.ui.bindingadapter.ChatByCustomerBindingAdapter.setCustomerFace(this.ivUserhead, message);
            com.ixnetor.community.ui.bindingadapter.ChatSenderCostBindingAdapter.setCostMethod(this.otherMsgGetDew, message);
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setLinkTextAndExpression(this.tvMessageContent, messageContent, 0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Listeners are wired only on a full refresh. They read the fields when they fire, so they
        // stay correct after later setter calls.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivUserhead.setOnClickListener(mCallback99);
            this.tvMessageContent.setOnClickListener(mCallback100);
            this.tvMessageContent.setOnLongClickListener(mCallback101);
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setOnLinkClickListener(this.tvMessageContent, mCallback102);
        }
        // The include's bindings run after it has received the message above.
        executeBindingsOn(common);
    }

    /**
     * A link tap passes the tapped string and the current position, but not the message. It is
     * ignored when no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick1(int sourceId, android.view.View callbackArg_0, java.lang.String callbackArg_1) {
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onLinkClick(callbackArg_0, callbackArg_1, position);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Avatar (1) and text (2) clicks both call onItemClick with the same arguments, so the
        // view model can tell them apart only by the view. Other ids do nothing.
        switch (sourceId) {
            case 2: {
                int position = mPosition;
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel1 = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1 = viewModel;
                    viewModel1.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 1: {
                int position = mPosition;
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel1 = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1 = viewModel;
                    viewModel1.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }

    /**
     * There is a single long-click source, so sourceId is unused. Without a view model it returns
     * false, leaving the long click unconsumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel1 = null;
        // viewModel != null ? viewModel.onLongClick(view, message, position) : false
        boolean viewModelOnLongClickViewMessagePositionBoolean = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel1 = viewModel;
            viewModelOnLongClickViewMessagePositionBoolean = viewModel1.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickViewMessagePositionBoolean;
    }
}
