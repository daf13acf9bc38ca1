/*
 * Binds one video message row: it holds the position, message and view model, records which of
 * them changed as bits in mDirtyFlags, and on the next rebind pushes only the affected values into
 * the video view, the included common layout, getDewNum, msgCost and the avatar. Setters set a bit
 * and request a rebind. executeBindings takes the bits under the lock, clears them and applies the
 * matching updates. A tap on the avatar goes through mCallback96 into _internalCallbackOnClick,
 * which forwards it to the view model.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSinglechatMessageVideoFromBindingImpl extends ItemSinglechatMessageVideoFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six slots match the mapBindings count; the root (slot 0) includes
        // layout_singlechat_message_common, and its binding lands in slot 5 of the array the
        // private constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {5},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessageVideoFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's tagged views into a 6-slot array, and the private
        // constructor casts each slot by a fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageVideoFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the included common binding, local
        // field 0, is watched.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.ui.widget.ChatVideoView) bindings[2]
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[5]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            );
        // Tags used only to find the views are cleared once the views are mapped.
        this.chatVideoView.setTag(null);
        this.getDewNum.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgCost.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // The constructor forces a full pass so every view is filled before the row is first
        // drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the initial -1 (all bits). 0x20 alone matches
                // every mask in executeBindings (0x30, 0x24 and 0x20), so all views refresh and
                // the avatar listener is attached.
                mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own flags, so it must be invalidated separately.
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
        // Ids are dispatched to the typed setters, and an unknown id returns false. A value of the
        // wrong type fails the cast, and a null for id 7 fails when it is unboxed to int.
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
            // 0x2 matches none of the masks in executeBindings, so a new position changes no view.
            // The click handler reads the current value instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Example: if only setMessage is called, the flags are 0x4. 0x4 & 0x24 is nonzero, so
            // the video, common and cost views update; 0x4 & 0x30 is zero, so the avatar is not
            // reloaded.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        // The adapter is only stored: no dirty bit, notification or rebind follows, and
        // executeBindings never reads mAdapter.
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies inside mask 0x30, so a new view model reloads the avatar from MineFace.
            mDirtyFlags |= 0x10L;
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
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled. It sets 0x1, which matches no mask but keeps
            // hasPendingBindings true until the next pass clears it.
            case 0: {
                synchronized(this) {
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
            // Copying and clearing under the lock means a setter that runs during the pass marks
            // bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage message = mMessage;
        java.lang.String stringVal = null;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x30L) != 0) {



                // With a null view model, loadImage still runs, and it receives a null string.
                if (viewModel != null) {
                    // read viewModel.MineFace()
                    stringVal = viewModel.MineFace();
                }
        }

        if ((dirtyFlags & 0x24L) != 0) {

            this.chatVideoView.setMessage(message);
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatSenderCostBindingAdapter.receiverGet(this.getDewNum, message, 0);
            com.ixnetor.community.ui.bindingadapter.ChatSenderCostBindingAdapter.setSenderCost(this.msgCost, message);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full invalidate, which happens once in the
            // constructor.
            this.ivUserhead.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, stringVal);
        }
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



        // Fields are read at click time, so the latest message and position are passed on.
        // sourceId is ignored because mCallback96 is the only callback. With no view model, the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
}
