/*
 * Binds the sent video-call chat item: setters store a message, a view model and a position, mark
 * dirty bits under synchronized(this) and schedule a rebind. executeBindings shows the message's
 * context and length in two text views, passes the message to the included common layout, and
 * shows an image view only while the message's isClick is 0. It also loads an avatar from the view
 * model's FriendFace. Bubble clicks and long clicks are forwarded to the view model with the
 * message and position read at click time.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;

public class ItemSinglechatMessageVideoCallToBindingImpl extends ItemSinglechatMessageVideoCallToBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    /**
     * Eight binding slots. The include on root slot 0 puts the common layout's binding into slot
     * 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * iv_voice has an id but no expressions, so it is put in slot 7 only so the superclass
     * constructor can receive it.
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
        sViewsWithIds.put(R.id.iv_voice, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Created once in the constructor and reused. Id 1 is passed back as sourceId, which the
     * callback ignores.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback241;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback242;

    public ItemSinglechatMessageVideoCallToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 8-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVideoCallToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 registers the included common binding as local field id 0,
        // which is what onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.bubbleVideo.setTag(null);
        this.ivUserhead.setTag(null);
        // Slot 5 is not handed to the superclass, so it is cast and stored here before its tag is
        // cleared.
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlPrivate.setTag(null);
        this.tvCallEndState.setTag(null);
        this.tvCallEndTime.setTag(null);
        // Tags the root with this binding, so a later bind on the same root view can find it.
        setRootTag(root);
        // listeners
        mCallback241 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback242 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 2);
        // Called last so that the first pass sees flag 0x10 with both callbacks already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with 0x10, which every mask in
                // executeBindings contains. The included binding is also invalidated.
                mDirtyFlags = 0x10L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts from this binding's own flags or from the included binding.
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
        // Routes by id: 7 to setPosition, 77 to setMessage, 23 to setViewModel. Any other id
        // returns false. A null value for id 7 fails on the (int) unboxing with
        // NullPointerException.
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
     * Flag 0x2 is never tested in executeBindings. Position is only read by the click callbacks.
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
     * Flag 0x4 falls under the 0x14 mask, which updates the texts, the common layout and the
     * slot-5 visibility together.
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
     * Flag 0x8 falls under the 0x18 mask, which only reloads the avatar.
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
        // Only fieldId 0 sets flag 0x1 and reports a change.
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
        // Defaults matter when message is null: messageIsClick stays 0, so messageIsClickZero
        // becomes true and the view is VISIBLE.
        boolean messageIsClickZero = false;
        int messageIsClickVisibility = 0;
        int position = mPosition;
        java.lang.String messageLength = null;
        java.lang.String messageContext = null;
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        int messageIsClick = 0;
        java.lang.String factoryMAmountStringRES01 = null;

        // 0x14 is message (0x4) plus full invalidation (0x10). For example, flags of 0x4 give 0x4
        // & 0x14 = 4, so this block runs, while 0x4 & 0x18 = 0 skips the avatar.
        if ((dirtyFlags & 0x14L) != 0) {



                if (message != null) {
                    // read message.length
                    messageLength = message.length;
                    // read message.context
                    messageContext = message.context;
                    // read message.isClick
                    messageIsClick = message.isClick;
                }


                // read message.isClick == 0
                messageIsClickZero = (messageIsClick) == (0);
            // Records which branch of the isClick test was taken as bit 0x40 or 0x20 on the local
            // copy only. Nothing below tests those bits.
            if((dirtyFlags & 0x14L) != 0) {
                if(messageIsClickZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read message.isClick == 0 ? VISIBLE : GONE
            messageIsClickVisibility = (messageIsClickZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // A null view model leaves the image source null for loadImage.
                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    factoryMAmountStringRES01 = viewModel.FriendFace();
                }
        }
        // The callbacks are fixed, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bubbleVideo.setOnClickListener(mCallback241);
            this.bubbleVideo.setOnLongClickListener(mCallback242);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.common.setMessage(message);
            // Visibility is applied through the library's ViewBindingAdapter instead of calling
            // setVisibility directly.
            ViewBindingAdapter.setVisibility(this.mboundView5, messageIsClickVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallEndState, messageContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallEndTime, messageLength);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Reached only on full invalidation or after setViewModel.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, factoryMAmountStringRES01);
        }
        // Runs after common.setMessage, so the included layout binds with this pass's message.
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
        flag 5 (0x20L): message.isClick == 0 ? VISIBLE : GONE
        flag 6 (0x40L): message.isClick == 0 ? VISIBLE : GONE
    flag mapping end*/
}
