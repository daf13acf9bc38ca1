/*
 * Binds a single-chat text message row from three inputs: position, message and view model. Each
 * setter stores its value, sets a bit in a shared dirty mask and requests a rebind.
 * executeBindings then takes the mask under the lock and refreshes only the views whose inputs
 * changed. The included common layout binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one. Clicks on the avatar, text and resend icon,
 * long clicks on the text and link taps are routed by source id to callback methods, which read
 * the current fields when the event fires and pass them to the view model if it is not null.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;

/**
 * The three listener interfaces let each callback object call back into this binding with its
 * source id. Ids 1, 2 and 5 are plain clicks, 3 is the long click and 4 is the link tap.
 */
public class ItemSinglechatMessageTextFromBindingImpl extends ItemSinglechatMessageTextFromBinding implements com.ixnetor.community.generated.callback.OnLongClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLinkClickListener.Listener {

    /**
     * The layout has 8 binding slots. The common layout is included under the root (slot 0) and
     * its binding lands in slot 6 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * message_state has an id but no binding expression, so this table maps it to slot 7 and the
     * constructor can hand it to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"layout_singlechat_message_common"},
                new int[]{6},
                new int[]{R.layout.layout_singlechat_message_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_state, 7);
    }

    /**
     * The callback objects are built once in the constructor and attached only on a full refresh.
     * The same instances are reused across every later rebind.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final com.ixnetor.community.ui.widget.LinkTextView.OnLinkClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Pending-change bits: 0x1 common include, 0x2 position, 0x4 message, 0x8 view model, 0x10
     * full refresh. Every read and write happens inside synchronized (this). It starts as -1 (all
     * bits set) until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessageTextFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills an 8-slot array, using view tags and
        // the id table above; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemSinglechatMessageTextFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The common include is field 0, which is
        // why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
                , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.ixtevo.image.YzImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
                , (com.ixnetor.community.ui.widget.LinkTextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.getDewNum.setTag(null);
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgCost.setTag(null);
        this.tvMessageContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        // Click source ids 1, 2 and 5 share one switch in _internalCallbackOnClick; ids 3 and 4 go
        // to their own callback methods.
        mCallback50 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback53 = new com.ixnetor.community.generated.callback.OnLinkClickListener(this, 4);
        mCallback51 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // The constructor ends with a full invalidate, so the first executeBindings pass reads
        // every input and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the mask rather than OR-ing into it. 0x10 alone passes every test in
            // executeBindings (0x14, 0x18 and 0x10), so all views refresh.
            mDirtyFlags = 0x10L;
        }
        // The include is invalidated in the same step, so its own bindings also refresh on the
        // next pass.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in the included common binding both count as
            // pending.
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
        // Unknown ids return false, so the caller can tell the variable was not accepted. For id
        // 7, a null value fails the unboxing cast to int with a NullPointerException.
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
     * Bit 0x2 is never tested in executeBindings, so a new position changes no view. It takes
     * effect only because the callbacks read mPosition when an event fires.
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
     * Bit 0x4 falls inside mask 0x14. The next pass therefore rebinds the include's message, the
     * dew and cost views, the resend icon and the message text.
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
     * Bit 0x8 falls inside mask 0x18 only, so the next pass reloads just the avatar image.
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
        // The owner is forwarded so the include observes with the same lifecycle owner as this
        // binding.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the common include, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonOld, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1, and no block in executeBindings tests that bit. The
            // include's own bindings still run at the end of every pass.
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
        // The mask is copied and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message = mMessage;
        java.lang.String messageContent = null;
        int messageSendState = 0;
        boolean messageSendState1 = false;
        int messageSendStateVISIBLEGONE = 0;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String viewModelMineFace = null;

        // Mask 0x14 matches either a message change (0x4) or a full refresh (0x10).
        if ((dirtyFlags & 0x14L) != 0) {



                // A null message leaves sendState at 0 and content at null. Example: sendState 1
                // shows the resend icon (VISIBLE); 0, any other value or a null message hides it
                // (GONE).
                if (message != null) {
                    // read message.sendState
                    messageSendState = message.sendState;
                    // read message.content
                    messageContent = message.content;
                }


                // read message.sendState == 1
                messageSendState1 = (messageSendState) == (1);
            if((dirtyFlags & 0x14L) != 0) {
                if(messageSendState1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read message.sendState == 1 ? View.VISIBLE : View.GONE
                messageSendStateVISIBLEGONE = ((messageSendState1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x18 matches a view model change (0x8) or a full refresh. MineFace() is called only
        // when a view model is set; otherwise the image loader receives null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // The message goes into the include here, before the last step of this method runs the
            // include's own bindings.
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatSenderCostBindingAdapter.receiverGet(this.getDewNum, message, 0);
            ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateVISIBLEGONE);
            com.ixnetor.community.ui.bindingadapter.ChatSenderCostBindingAdapter.setSenderCost(this.msgCost, message);
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setLinkTextAndExpression(this.tvMessageContent, messageContent, 0);
        }
        // Listeners are attached only on a full refresh. Because each listener reads the fields
        // when it fires, later setter calls need no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivResendIcon.setOnClickListener(mCallback54);
            this.ivUserhead.setOnClickListener(mCallback50);
            this.tvMessageContent.setOnClickListener(mCallback51);
            this.tvMessageContent.setOnLongClickListener(mCallback52);
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setOnLinkClickListener(this.tvMessageContent, mCallback53);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The avatar comes from the view model, not from the message. Example: a message-only
            // change (0x4) skips this block, because 0x4 & 0x18 is 0.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // The include's pending bindings run last, after it has received the message above.
        executeBindingsOn(common);
    }

    /**
     * There is only one long-click source (id 3), so sourceId is not checked. Without a view model
     * it returns false, so Android treats the long click as unhandled.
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

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids 1 (avatar), 2 (message text) and 5 (resend icon) all call the same
        // onItemClick with the clicked view, message and position. Any other id does nothing.
        switch (sourceId) {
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
            case 5: {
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
     * A link tap from source 4 passes the tapped link string and the current position, but not the
     * message. Nothing happens when no view model is set.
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
}
