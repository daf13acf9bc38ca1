/*
 * Concrete binding for the private-live-to item. It fills the view slots from the inflated layout,
 * keeps a bit mask of changed inputs, and on each rebind writes the message's title and content to
 * text views, passes the message to the image loader and to the included common binding, and
 * attaches a click listener once. Setters and change notices from the included binding only set
 * bits and request a rebind, and executeBindings reads and clears the bits under the same lock.
 * Clicking the container forwards the current view model, message and position to onItemClick.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class ItemSinglechatMessagePrivateLiveToBindingImpl extends ItemSinglechatMessagePrivateLiveToBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots, numbered 0 to 4. The root container is slot 0, and the common layout it
        // includes is slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {4},
            new int[] {R.layout.layout_singlechat_message_common});
        // No view is looked up by id alone; all views come from the slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixnetor.common.ui.widget.YzTextView mboundView2;
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView3;
    @NonNull
    private final android.view.View.OnClickListener mCallback77;

    public ItemSinglechatMessagePrivateLiveToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the five-element slot array from the root view, with the included binding at
        // index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessagePrivateLiveToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one field is observed, the included common binding at local id 0. In this layout
        // slot 1 is the title, slot 2 the content text and slot 3 the image, unlike the
        // private-live-from layout.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[1]
            );
        this.mboundView2 = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        // Clears the slot-lookup tags now that the mapping is done.
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixtevo.image.YzImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlPrivate.setTag(null);
        this.yztvTitle.setTag(null);
        // Tags the root view so that bind() can later recover this binding from it.
        setRootTag(root);
        // listeners
        mCallback77 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone covers both masks used in executeBindings. Example: 0x10 & 0x18 =
                // 0x10 and 0x10 & 0x10 = 0x10, so texts, image and listener are all bound on the
                // first pass.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the included binding so its views refresh in the same pass.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any bit set or if the included binding still has
            // unapplied changes.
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
        // Matches the BR id. An id that is not listed changes nothing and returns false. Unboxing
        // a null position with (int) throws NullPointerException.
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
            // Bit 0x2 is outside both 0x18 and 0x10, so no view is rebound. The click handler
            // reads mPosition when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.position);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is outside both masks as well; the view model only matters when the
            // container is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x8 & 0x18 = 0x8, so the text, image and common message are rebound. 0x8 & 0x10 = 0,
            // so the click listener is left as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.message);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this binding.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included common binding, is tracked; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Field id 0 signals that the whole included binding changed. It sets bit 0x1, which
        // drives no view here; the included binding is refreshed by executeBindingsOn instead.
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
            // Reads and clears the flags atomically, so setters called during this pass mark bits
            // for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String messageContent = null;
        com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage message = mMessage;
        java.lang.String messageTitle = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // A null message leaves title and content null, which clears both text views. The
                // image loader and the common binding still receive null.
                if (message != null) {
                    // read message.title
                    messageTitle = message.title;
                    // read message.content
                    messageContent = message.content;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.common.setMessage(message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageContent);
            com.ixnetor.community.ui.bindingadapter.PrivateLiveNoticeBindingAdapter.loadPrivateMessage(this.mboundView3, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yztvTitle, messageTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on the first pass or after invalidateAll, when bit 0x10 is set. The same
            // listener instance is reused each time.
            this.rlPrivate.setOnClickListener(mCallback77);
        }
        // Applies any pending changes in the included binding on every pass, independent of this
        // binding's flags.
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



        // When the view model is null the click is dropped. Otherwise the current message,
        // possibly null, and the position are passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any pass.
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
