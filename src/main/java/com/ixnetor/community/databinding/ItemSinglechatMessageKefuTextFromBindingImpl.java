/*
 * Binds one text chat row: a link-aware text view, a head image loaded from the view model's
 * MineFace value, and an included common message layout. Setters for position, message and view
 * model store their values, set bits in mDirtyFlags and request a rebind. executeBindings clears
 * those bits and refreshes the text, the head image, or the listeners, depending on which masks
 * match. Click, long-click and link-click wrappers each call back into their own method here, and
 * those methods forward to the view model together with the current position.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSinglechatMessageKefuTextFromBindingImpl extends ItemSinglechatMessageKefuTextFromBinding implements com.ixnetor.community.generated.callback.OnLinkClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 for the root, 1 for the head image, 2 for the text view, 3 for the
        // included common layout and 4 for the background container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {3},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is found by id rather than by tag, so it has no setTag(null) in the constructor
        // below.
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_text_bg, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final com.ixnetor.community.ui.widget.LinkTextView.OnLinkClickListener mCallback110;
    /**
     * The click listener uses source id 1, the long-click listener 2 and the link listener
     * (mCallback110) 3. Each wrapper calls back into its own callback method, so the source id is
     * never checked.
     */
    private final View.OnClickListener mCallback108;
    private final View.OnLongClickListener mCallback109;

    public ItemSinglechatMessageKefuTextFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five entries indexed as the static block lays out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSinglechatMessageKefuTextFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field is the common binding, localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.LinkTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Tags only served the lookup in mapBindings, so they are cleared once the views are
        // stored.
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new com.ixnetor.community.generated.callback.OnLinkClickListener(this, 3);
        mCallback108 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback109 = new com.ixnetor.community.generated.callback.OnLongClickListener(this, 2);
        // Starting fully invalid makes the first pass attach all three listeners and bind the
        // content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside all three masks (0x14, 0x18 and 0x10), so a full invalidation
                // runs every block.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated along with this row.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the included layout both count.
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
        // Ids 7, 77 and 23 map to position, message and viewModel. There is no adapter variable in
        // this layout, so id 45 returns false here.
        boolean variableSet = true;
        if (7 == variableId) {
            // Unboxing means a null value for this id throws NullPointerException.
            setPosition((int) variable);
        }
        else if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage) variable);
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
            // Bit 0x2 matches no mask, so position changes redraw nothing; the value is read only
            // by the callbacks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // In this layout the viewModel bit is 0x8, not 0x10; it falls inside mask 0x18 and
            // reloads the head image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes with the same lifecycle owner.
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
        // Bit 0x1 is in no mask, so this row's views are unchanged; the included layout refreshes
        // through executeBindingsOn(common).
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
            // Taking and clearing the bits under the lock keeps setter calls made during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message = mMessage;
        java.lang.String messageContent = null;
        java.lang.String viewModelMineFace = null;
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;

        // Mask 0x14 covers a message change (0x4) or a full invalidation (0x10). A null message
        // leaves messageContent null.
        if ((dirtyFlags & 0x14L) != 0) {
            // read message
            if (message != null) {
                // read message.content
                messageContent = message.content;
            }
        }
        // Example: after only setViewModel, dirtyFlags is 0x8. 0x8 & 0x18 is nonzero, so MineFace
        // is read; 0x8 & 0x14 is zero, so the text is not touched.
        if ((dirtyFlags & 0x18L) != 0) {

                // A null view model passes null to loadImage below.
                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        // The mask is tested again so that the content and the face are both read before any view
        // is written.
        if ((dirtyFlags & 0x14L) != 0) {

            this.common.setMessage(message);
            // The text is set through the link adapter with a third argument of 0. A null message
            // passes null content.
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setLinkTextAndExpression(this.tvMessageContent, messageContent, 0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The head image comes from the view model, not from the message.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Listeners are attached only on a full invalidation; the callback objects are final.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvMessageContent.setOnClickListener(mCallback108);
            this.tvMessageContent.setOnLongClickListener(mCallback109);
            // Link taps go through mCallback110 into _internalCallbackOnClick1, which receives the
            // link string.
            com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter.setOnLinkClickListener(this.tvMessageContent, mCallback110);
        }
        // Always called so the included layout finishes its own updates in the same pass.
        executeBindingsOn(common);
    }
    // callback impls
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, java.lang.String callbackArg_1) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A link tap with no view model is ignored. The link string and position are passed on,
        // but the message is not.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onLinkClick(callbackArg_0, callbackArg_1, position);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    /**
     * The returned boolean is the long-click result handed back to the view. It is false when
     * there is no view model, so the long press is then reported as not consumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(callbackArg_0, message, position)
        boolean viewModelOnLongClickMessagePositionResult = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The view model's own return value decides whether the long press is consumed.
            viewModelOnLongClickMessagePositionResult = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickMessagePositionResult;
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
