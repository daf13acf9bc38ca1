/*
 * Binds one voice chat message row. Three inputs (a message, an adapter position and a view model)
 * each set a dirty bit and ask for a rebind. executeBindings then reads those bits to update the
 * voice animations, the bubble width, the visibility of mboundView6, the duration text and the
 * avatar, and it passes the message on to the included common layout. Bubble clicks, avatar clicks
 * and bubble long clicks all reach the view model through numbered callbacks, which read the
 * position and the message only when the click fires.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSinglechatMessageVoiceToBindingImpl extends ItemSinglechatMessageVoiceToBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the eight views found by mapBindings. In slot 0 (the root), index 7
        // holds the included layout_singlechat_message_common, which the constructor casts to the
        // common binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {7},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // Null means no views are located by id alone, so every view comes from a tagged slot.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.view.View.OnClickListener mCallback72;
    @NonNull
    private final android.view.View.OnLongClickListener mCallback73;
    @NonNull
    private final android.view.View.OnClickListener mCallback71;

    public ItemSinglechatMessageVoiceToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and returns an array of eight views indexed by
        // their binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVoiceToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers only field id 0, the included common binding that
        // onFieldChange watches.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[7]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags drops the markers that mapBindings used to find each view.
        this.animationVoice.setTag(null);
        this.bubble.setTag(null);
        this.ivUserhead.setTag(null);
        this.ivVoicePlay.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlPrivate.setTag(null);
        this.tvLength.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 3);
        mCallback71 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Forces the first complete bind before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with bit 0x10 alone. That
                // bit matches the 0x14, 0x18 and 0x10 masks, so one bind refreshes every view and
                // attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, and hasPendingBindings checks it as well.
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
        if (com.ixnetor.community.BR.position == variableId) {
            // The cast unboxes, so a null value for position throws NullPointerException.
            setPosition((int) variable);
        }
        else if (com.ixnetor.community.BR.message == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage) variable);
        }
        else if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else {
            // An unknown id returns false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // executeBindings never tests bit 0x2. Position is read only when a click or
            // long-click callback fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.position);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 selects the message block through the 0x14 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.message);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 selects the avatar reload through the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so that anything it observes follows this
        // lifecycle.
        common.setLifecycleOwner(lifecycleOwner);
        // binding lifecycleOwner variable within children bindings.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, and it is the included common binding.
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonObj, int fieldId) {
        switch (fieldId) {
            // any property of the included layout
            case 0: {
                synchronized(this) {
                        // Any change inside the included binding sets bit 0x1, and the
                        // unconditional executeBindingsOn(common) at the end of executeBindings
                        // runs that binding's pending work.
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
            // The bits are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage Message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel = mViewModel;
        int MessageIsClick = 0;
        boolean MessageIsClickZero = false;
        int MessageIsClickVisibility = 0;
        java.lang.String ViewModelFriendFace = null;
        java.lang.String MessageResidualDuration = null;

        // 0x14 is the message bit (0x4) combined with the full-invalidation bit (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
                // A null message leaves the duration null and isClick at 0, so mboundView6 ends up
                // VISIBLE. For example, isClick 0 gives VISIBLE and isClick 1 gives GONE.
                if (Message != null) {
                    // read message.residualDuration
                    MessageResidualDuration = Message.getResidualDuration();
                    // read message.isClick
                    MessageIsClick = Message.isClick;
                }

                // read message.isClick == 0
                MessageIsClickZero = (MessageIsClick) == (0);
            // Bits 0x40 and 0x20 go into the local copy only, and no later check reads them.
            if((dirtyFlags & 0x14L) != 0) {
                if(MessageIsClickZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read message.isClick == 0 ? View.VISIBLE : View.GONE
                MessageIsClickVisibility = ((MessageIsClickZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is the view model bit (0x8) combined with 0x10. With a null view model, loadImage
        // receives null.
        if ((dirtyFlags & 0x18L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.FriendFace
                    ViewModelFriendFace = ViewModel.FriendFace();
                }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Every adapter in this block receives the message even when it is null.
            com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter.playingVoiceAnimationUi(this.animationVoice, Message);
            com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter.setwidthContainer(this.bubble, Message);
            this.common.setMessage(Message);
            com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter.playingVoiceAnimationUi(this.ivVoicePlay, Message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView6, MessageIsClickVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLength, MessageResidualDuration);
        }
        // Listeners are attached only on a full invalidation, because each callback reads the
        // current fields at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.bubble.setOnClickListener(mCallback72);
            this.bubble.setOnLongClickListener(mCallback73);
            this.ivUserhead.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, ViewModelFriendFace);
        }
        // The included layout applies its own bindings after this layout's views are updated.
        executeBindingsOn(common);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                int __targetViewAdapterPosition = mPosition;
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage __targetViewData = mMessage;
                // When the view model is null, the click is ignored.
                if (viewModel != null) {
                    viewModel.onItemClick(callbackArg_0, __targetViewData, __targetViewAdapterPosition);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                int __targetViewAdapterPosition = mPosition;
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage __targetViewData = mMessage;
                if (viewModel != null) {
                    viewModel.onItemClick(callbackArg_0, __targetViewData, __targetViewAdapterPosition);
                }
                break;
            }
            default: {
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        int __targetViewAdapterPosition = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage __targetViewData = mMessage;
        if (viewModel != null) {
            return viewModel.onLongClick(callbackArg_0, __targetViewData, __targetViewAdapterPosition);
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
        flag 5 (0x20L): message.isClick == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): message.isClick == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
