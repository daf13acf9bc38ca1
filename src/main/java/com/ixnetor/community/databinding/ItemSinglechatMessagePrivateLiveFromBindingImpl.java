/*
 * Concrete binding for the private-live-from item. It maps the inflated views by slot index and
 * records which inputs changed in a bit mask. On each rebind it copies the message's title and
 * content into text views, passes the message to an image loader and to the included common
 * binding, and installs one click listener. Setters and change events from the included binding
 * only set bits and request a rebind; executeBindings later consumes those bits under the same
 * lock. A click on the container reads the current view model, message and position and forwards
 * them to the view model's onItemClick.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class ItemSinglechatMessagePrivateLiveFromBindingImpl extends ItemSinglechatMessagePrivateLiveFromBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots, numbered 0 to 4. Slot 0 is the root container, and it
        // includes layout_singlechat_message_common as slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {4},
            new int[] {R.layout.layout_singlechat_message_common});
        // No view is bound by id alone; every view used here is reached through its binding slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView1;
    @NonNull
    private final com.ixnetor.common.ui.widget.YzTextView mboundView3;
    @NonNull
    private final android.view.View.OnClickListener mCallback132;

    public ItemSinglechatMessagePrivateLiveFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a five-element array with one entry per slot,
        // including the included binding at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessagePrivateLiveFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only one field is observed: the included
        // common binding, which is local field 0 in onFieldChange. Slot 0 becomes rlPrivate and
        // slot 2 becomes the title.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
            );
        this.mboundView1 = (com.ixtevo.image.YzImageView) bindings[1];
        // Clears the tags left on the views for slot lookup now that the slots are mapped.
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlPrivate.setTag(null);
        this.yztvTitle.setTag(null);
        // Marks the root view so that bind() can later find this binding from it.
        setRootTag(root);
        // listeners
        mCallback132 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Forces the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone selects both the message-driven
                // views (mask 0x18) and the listener install (mask 0x10). Example: afterwards 0x10
                // & 0x18 = 0x10, which is nonzero, so texts, image and listener are all bound.
                mDirtyFlags = 0x10L;
        }
        // Makes the included binding refresh its own views in the same pass.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or if the included binding still
            // has changes it has not applied.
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
        // Dispatches on the BR id. An unknown id changes nothing and returns false. The (int) cast
        // unboxes the value, so a null position throws NullPointerException.
        if (com.ixnetor.community.BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else if (com.ixnetor.community.BR.message == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 matches neither 0x18 nor 0x10, so a position change alone updates no view.
            // The click handler reads mPosition at click time, so the value it uses is still
            // current.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.position);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is also outside both masks; the view model is read only when the container
            // is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x8 falls inside 0x18, so the next pass rewrites the title, the content, the
            // image and the common binding's message. Example: 0x8 & 0x18 = 0x8, but 0x8 & 0x10 =
            // 0, so the listener is not reinstalled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.message);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included common binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Field id 0 means every property of the included binding changed, and only that case sets
        // bit 0x1. No view here depends on 0x1; the included binding is refreshed by
        // executeBindingsOn at the end of each pass.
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
            // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
            // during this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String messageContent = null;
        com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage message = mMessage;
        java.lang.String messageTitle = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // With a null message, title and content stay null, so both text views are
                // cleared. Null is still passed to the image loader and to the common binding.
                if (message != null) {
                    // read message.title
                    messageTitle = message.title;
                    // read message.content
                    messageContent = message.content;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.PrivateLiveNoticeBindingAdapter.loadPrivateMessage(this.mboundView1, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yztvTitle, messageTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when bit 0x10 is set, which means the first pass or a pass after
            // invalidateAll. The listener object is the same every time.
            this.rlPrivate.setOnClickListener(mCallback132);
        }
        // Runs on every pass regardless of the flags, so pending changes in the included binding
        // are applied in the same pass.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage message = mMessage;



        // A null view model makes the click do nothing. Message and position are passed as they
        // are at click time, and the message may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that value with 0x10
     * before any binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): position
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): message
        flag 4 (0x10L): null
    flag mapping end*/
}
