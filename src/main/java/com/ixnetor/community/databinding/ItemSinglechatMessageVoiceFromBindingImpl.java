/*
 * Binds one voice chat row to a SingleVoiceMessage, a SingleChatMessageAdapterViewModel and a list
 * position. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits, pushes only the message-derived or
 * view-model-derived values into the views, and then runs the included common layout's bindings.
 * Four listeners built in the constructor carry source ids back into the two callback methods.
 * Those methods read the current fields at event time and forward to the view model only when it
 * is non-null.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSinglechatMessageVoiceFromBindingImpl extends ItemSinglechatMessageVoiceFromBinding implements com.ixnetor.community.generated.callback.OnLongClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only root index 0 declares an include, the common layout, and its binding is stored at
        // index 8 of the bindings array, which the constructor casts to
        // LayoutSinglechatMessageCommonBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {8},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // Views that have ids but no binding expressions get fixed indices 9, 10 and 11, matching
        // the positional casts for the ImageView and the two YzTextView arguments in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.iv_voice_play, 9);
        sViewsWithIds.put(com.ixnetor.community.R.id.get_dew_num, 10);
        sViewsWithIds.put(com.ixnetor.community.R.id.msg_cost, 11);
    }
    // listeners
    private final android.view.View.OnLongClickListener mCallback37;
    /**
     * Each listener holds a source id: mCallback35 is 1 on ivUserhead, mCallback36 is 2 and
     * mCallback37 is 3 on bubble, and mCallback38 is 4 on ivResendIcon; the callback methods
     * switch on these ids.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;

    public ItemSinglechatMessageVoiceFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into a 12-slot array using the include and id
        // tables above; the private constructor then casts each slot by position, so these indices
        // must stay in step with the tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVoiceFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the included common binding,
        // which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[8]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[11]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Tags the layout placed on these views are cleared once the views are found, and
        // setRootTag marks the root so this binding can later be looked up from it.
        this.animationVoice.setTag(null);
        this.bubble.setTag(null);
        this.bubbleNone.setTag(null);
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.progressBar.setTag(null);
        this.rlPrivate.setTag(null);
        this.tvLength.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback35 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Ends construction by scheduling a first full bind, which also attaches the four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the initial all-ones value and any
                // pending bits; 0x10 is included in both the 0x14 and 0x18 masks, so every block
                // in executeBindings runs.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its own state is rebound on the next pass.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when either this binding has dirty bits or the included common
            // binding reports its own pending work.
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
        // Unknown variable ids return false so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (com.ixnetor.community.BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (com.ixnetor.community.BR.message == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage) variable);
        }
        else if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so a new position changes no view; the click
            // callbacks read mPosition when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.position);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x4 falls inside the 0x14 mask, so a new message reruns every message-derived
            // binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.message);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside the 0x18 mask, so a new view model only reloads the avatar image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both observe under one owner.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the common include, is observed; any other id returns false, which
        // signals that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonOldCommon, int fieldId) {
        // Only fieldId 0 sets bit 0x1; changes reported under any other field id return false.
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
        // The bits are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits for a later pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageSendState = 0;
        boolean messageIsReal = false;
        boolean messageSendStateInt4 = false;
        boolean messageSendStateInt1 = false;
        int messageIsRealViewGONEViewVISIBLE = 0;
        int messageIsRealViewVISIBLEViewGONE = 0;
        int messageSendStateInt4ViewVISIBLEViewGONE = 0;
        int messageSendStateInt1ViewVISIBLEViewGONE = 0;
        // The fields are read once into locals so the whole pass works from one consistent set of
        // values.
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String messageResidualDuration = null;
        java.lang.String viewModelMineFace = null;

        // The mask 0x14 matches the message bit 0x4 or the full-rebind bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null message the defaults remain (isReal false, sendState 0, duration
                // null), so bubble is GONE, bubbleNone is VISIBLE, ivResendIcon and progressBar
                // are GONE, and tvLength gets null text and is GONE.
                if (message != null) {
                    // read message.residualDuration
                    messageResidualDuration = message.getResidualDuration();
                    // read message.isReal
                    messageIsReal = message.isReal;
                    // read message.sendState
                    messageSendState = message.sendState;
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(messageIsReal) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read message.isReal ? View.GONE : View.VISIBLE
                messageIsRealViewGONEViewVISIBLE = messageIsReal ? android.view.View.GONE : android.view.View.VISIBLE;
                // read message.isReal ? View.VISIBLE : View.GONE
                messageIsRealViewVISIBLEViewGONE = messageIsReal ? android.view.View.VISIBLE : android.view.View.GONE;
                // read message.sendState == 4
                messageSendStateInt4 = (messageSendState) == (4);
                // read message.sendState == 1
                messageSendStateInt1 = (messageSendState) == (1);
            if((dirtyFlags & 0x14L) != 0) {
                if(messageSendStateInt4) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (messageSendStateInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read message.sendState == 4 ? View.VISIBLE : View.GONE
                messageSendStateInt4ViewVISIBLEViewGONE = messageSendStateInt4 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read message.sendState == 1 ? View.VISIBLE : View.GONE
                messageSendStateInt1ViewVISIBLEViewGONE = messageSendStateInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // The mask 0x18 matches the view model bit 0x8 or the full-rebind bit 0x10; a null view
        // model leaves viewModelMineFace null, and that null is still passed to loadImage.
        if ((dirtyFlags & 0x18L) != 0) {


            if (viewModel != null) {
                // read viewModel.MineFace()
                viewModelMineFace = viewModel.MineFace();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The whole message object, not a derived value, goes to the ChatVoiceBindingAdapter
            // methods for animationVoice, bubble and progressBar, so they receive null when no
            // message is set.
            com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter.playingVoiceAnimationUi(this.animationVoice, message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.bubble, messageIsRealViewVISIBLEViewGONE);
            com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter.setwidthContainer(this.bubble, message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.bubbleNone, messageIsRealViewGONEViewVISIBLE);
            // The message is forwarded to the include here; the include applies it when
            // executeBindingsOn runs at the end of this method.
            this.common.setMessage(message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateInt1ViewVISIBLEViewGONE);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.progressBar, messageSendStateInt4ViewVISIBLEViewGONE);
            com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter.setAnimation(this.progressBar, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLength, messageResidualDuration);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvLength, messageIsRealViewVISIBLEViewGONE);
        }
        // The listeners are final and never replaced, so they are attached only on a full rebind
        // (bit 0x10), not on every message or view-model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bubble.setOnClickListener(mCallback36);
            this.bubble.setOnLongClickListener(mCallback37);
            this.ivResendIcon.setOnClickListener(mCallback38);
            this.ivUserhead.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // The included common binding runs its pending work after this binding's own views are
        // updated, including the message just handed to it.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model's result decides whether the long press is consumed; without a view
        // model, false is returned so the event is left unconsumed.
        if (viewModelJavaLangObjectNull) {




            return viewModel.onLongClick(callbackArg_0, message, position);
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 4 (avatar, bubble, resend icon) all call the same onItemClick with the
        // clicked view, so the view model tells them apart by that view; id 3 is a long click and
        // arrives only through the long-click callback.
        switch(sourceId) {
            case 1: {
                // position
                int position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 2: {
                // position
                int position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 4: {
                // position
                int position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;
                // viewModel != null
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
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): message.isReal
        flag 6 (0x40L): message.isReal
        flag 7 (0x80L): message.sendState == 1
        flag 8 (0x100L): message.sendState == 1
        flag 9 (0x200L): message.isReal
        flag 10 (0x400L): message.isReal
        flag 11 (0x800L): message.sendState == 4
        flag 12 (0x1000L): message.sendState == 4
    flag mapping end*/
}
