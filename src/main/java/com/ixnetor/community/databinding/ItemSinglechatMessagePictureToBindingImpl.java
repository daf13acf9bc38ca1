/*
 * Binds a picture chat message, an adapter and a view model into a row holding an avatar, a cost
 * text, the picture and an included common layout. Every setter stores its variable, sets one bit
 * in mDirtyFlags, notifies the property and requests a rebind. executeBindings copies and clears
 * those bits, then runs each view update whose mask matches, and finishes with the included
 * layout. Click and long-click listeners carry a source id and call back into this class, which
 * passes the current message and position to the view model.
 */
package com.ixnetor.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixnetor.community.R;
import com.ixnetor.community.generated.callback.OnClickListener;
import com.ixnetor.community.generated.callback.OnLongClickListener;

public class ItemSinglechatMessagePictureToBindingImpl extends ItemSinglechatMessagePictureToBinding
        implements OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * The common message layout is included at the root and fills slot 4 of the 5-slot array that
     * mapBindings builds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"layout_singlechat_message_common"}
                , new int[]{4}
                , new int[]{R.layout.layout_singlechat_message_common});
        sViewsWithIds = null;
    }

    /**
     * Source ids: 88 is 1 (avatar click), 89 is 2 (picture click), 90 is 3 (picture long click)
     * and 91 is 4 (picture failed-click); there is no id 5 in this row.
     */
    @Nullable
    private final View.OnClickListener mCallback89;
    @Nullable
    private final View.OnClickListener mCallback88;
    @Nullable
    private final View.OnLongClickListener mCallback90;
    @Nullable
    private final View.OnClickListener mCallback91;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Bits: 0x1 common layout, 0x2 position, 0x4 message, 0x8 adapter, 0x10 view model, 0x20 full
     * rebind; they start all set and are guarded by this.
     */
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessagePictureToBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSinglechatMessagePictureToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 become the avatar, picture, cost text and common binding, and slot 0 is the
        // root RelativeLayout.
        super(bindingComponent, root, 1
                , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[4]
                , (com.ixtevo.image.YzImageView) bindings[1]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.community.ui.widget.ChatPictureImageView) bindings[2]
        );
        // Removes the tag markers mapBindings read, once every view has been captured in a field.
        this.ivUserhead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherMsgGetDew.setTag(null);
        this.picImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 2);
        mCallback88 = new OnClickListener(this, 1);
        mCallback90 = new OnLongClickListener(this, 3);
        mCallback91 = new OnClickListener(this, 4);
        // Called last, so that the listeners exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone drives every update, because each mask below includes it.
            mDirtyFlags = 0x20L;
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

        // Work waiting in the included layout also counts as pending.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id; a null value for id 7 throws on unboxing.
        if (7 == variableId) {
            setPosition((int) variable);
        } else if (77 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage) variable);
        } else if (45 == variableId) {
            setAdapter((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) variable);
        } else if (23 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // 0x2 appears in no mask, so a new position changes no view; the click handlers read
        // mPosition when they fire.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        // Sets 0x8, which mask 0x2c includes, so a new adapter reruns the picture update.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the included common binding; any other id is ignored.
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Only field id 0, a change to the whole included binding, schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // starts a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter adapter = mAdapter;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String viewModelFriendFace = null;

        // The friend avatar URL is read only when the view model changed or everything is rebound,
        // and it stays null without a view model.
        if ((dirtyFlags & 0x30L) != 0) {


            if (viewModel != null) {
                // read viewModel.FriendFace()
                viewModelFriendFace = viewModel.FriendFace();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x24L) != 0) {

            // The included layout receives the message here and runs its own bindings at the end
            // of this pass.
            this.common.setMessage(message);
            // Both this call and loadImage below write to ivUserhead. On a full rebind,
            // setCustomerFace runs first and loadImage after it, while a change to the message
            // alone runs only setCustomerFace.
            com.ixnetor.community.ui.bindingadapter.ChatByCustomerBindingAdapter.setCustomerFace(this.ivUserhead, message);
            com.ixnetor.community.ui.bindingadapter.ChatSenderCostBindingAdapter.setCostMethod(this.otherMsgGetDew, message);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Listeners are attached only on a full rebind; they read the current fields at click
        // time, so a new variable needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivUserhead.setOnClickListener(mCallback88);
            this.picImageView.setOnClickListener(mCallback89);
            this.picImageView.setOnLongClickListener(mCallback90);
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setOnFailedClickListener(picImageView, mCallback91);
        }
        // 0x2c is message, adapter or full rebind. Example: setAdapter sets 0x8, and 0x8 & 0x2c is
        // nonzero, so update runs; setPosition sets 0x2, and 0x2 & 0x2c is 0, so it does not.
        if ((dirtyFlags & 0x2cL) != 0) {

            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.update(this.picImageView, message, adapter);
        }
        // The included layout binds last, after it has received the message.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Ids 1, 2 and 4 all reach onItemClick, and the view argument shows which widget fired.
        // The fields are copied into locals first, and nothing runs while the view model is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;


                // read viewModel != null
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
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {

        // Returns false without a view model, so the long click is reported as not consumed.
        boolean result = false;
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;


        // read viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.onLongClick(view, message, position)
            result = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return result;
    }
}
