/*
 * Binds one picture chat row: a picture view, a head image loaded from the view model's MineFace
 * value, and an included common message layout. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under the
 * lock and refreshes only the views whose bits match its masks. Both click paths on the picture
 * reach _internalCallbackOnClick through OnClickListener wrappers and forward to the view model
 * with the current message and position. The included common binding gets the same message and
 * lifecycle owner, and it is rebound at the end of every pass.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSinglechatMessageKefuPictureFromBindingImpl extends ItemSinglechatMessageKefuPictureFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four binding slots are 0 for the root RelativeLayout, 1 for the head image, 2 for
        // the picture view and 3 for the included common layout, whose include is registered on
        // root slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {3},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // No views are looked up by id, so all four slots come from view tags and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback250;
    private final View.OnClickListener mCallback251;

    public ItemSinglechatMessageKefuPictureFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array using the slot indices set in the static block,
        // and the private constructor casts each entry by that same index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageKefuPictureFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the common binding, matching
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.ChatPictureImageView) bindings[2]
            );
        // The tags were only needed to find views during mapBindings, so they are cleared once
        // each view is stored.
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback250 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // This listener uses source id 2 and mCallback250 uses 1; those ids pick the switch case
        // in _internalCallbackOnClick.
        mCallback251 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Starting fully invalid makes the first executeBindings attach the listeners and bind
        // whatever message and view model are present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough for a full pass, because it falls inside every
                // mask: 0x20 & 0x24, 0x20 & 0x30 and 0x20 & 0x20 are all nonzero, so every block
                // in executeBindings runs.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so it redraws together with this row.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending bits here or pending work in the included binding both count as unfinished.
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
        // The ids 7, 77, 45 and 23 go to position, message, adapter and viewModel. Any other id
        // returns false so the caller knows this layout did not accept the variable.
        boolean variableSet = true;
        if (7 == variableId) {
            // The cast to int unboxes, so passing null for this id throws NullPointerException.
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
            // Bit 0x2 is outside all of executeBindings' masks (0x24, 0x30, 0x20), so a new
            // position changes no view; it is only read when a click arrives.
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
        // This setter sets no dirty bit and requests no rebind, and executeBindings never reads
        // the adapter.
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside mask 0x30, so a new view model reloads the head image on the next
            // pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData with the same owner as this row.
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
        // Only fieldId 0 marks bit 0x1. That bit matches none of executeBindings' masks, so this
        // row's views stay as they are, and the included layout refreshes itself through
        // executeBindingsOn(common).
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
            // Reading and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        java.lang.String viewModelMineFace = null;
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;

        // Mask 0x24 covers a message change (0x4) or a full invalidation (0x20).
        if ((dirtyFlags & 0x24L) != 0) {
            // read message
            com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage messageMessagePicture = null;
            messageMessagePicture = (com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage)message;

            this.common.setMessage(message);
            // The adapter argument is always passed as null.
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.update(this.picImageView, messageMessagePicture, (com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) null);
        }
        // Example: after only setViewModel, dirtyFlags is 0x10. 0x10 & 0x30 is nonzero, so
        // MineFace is read, while 0x10 & 0x24 is zero, so the picture is not updated.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null view model, viewModelMineFace stays null and is still passed to
                // loadImage below.
                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full invalidation; the callback objects are final,
            // so attaching them once is enough.
            this.picImageView.setOnClickListener(mCallback250);
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setOnFailedClickListener(this.picImageView, mCallback251);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Always called, so the included layout applies its own pending changes in the same frame.
        executeBindingsOn(common);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from a plain click on the picture and 2 from the failed-picture click
        // listener; both cases make the same view model call.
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



                // When there is no view model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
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
