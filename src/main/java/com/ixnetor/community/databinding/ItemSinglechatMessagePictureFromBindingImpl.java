/*
 * Binds a picture chat message and a view model into a row that shows the sender's avatar, a cost
 * label, the picture, a resend icon and a progress indicator, plus an included common message
 * layout. Setters store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes a snapshot of those bits and clears them, then updates only the views whose inputs
 * changed, and last runs the included layout's bindings. Click and long-click listeners are
 * attached once and carry a source id. When fired, they call back into this class, which reads the
 * current position, message and view model and forwards them to the view model.
 */
package com.ixnetor.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixnetor.community.R;
import com.ixnetor.community.generated.callback.OnClickListener;
import com.ixnetor.community.generated.callback.OnLongClickListener;

public class ItemSinglechatMessagePictureFromBindingImpl extends ItemSinglechatMessagePictureFromBinding
        implements OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * The common message layout is included at the root (index 0) and lands in slot 7 of the
     * 8-slot array that mapBindings fills; sViewsWithIds is null, so no view is looked up by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"layout_singlechat_message_common"}
                , new int[]{7}
                , new int[]{R.layout.layout_singlechat_message_common});
        sViewsWithIds = null;
    }

    /**
     * Each listener carries the source id passed to its constructor: 198 is id 1 (avatar click),
     * 199 is id 2 (picture click), 200 is id 3 (picture long click), 201 is id 4 (picture
     * failed-click) and 202 is id 5 (resend icon).
     */
    @Nullable
    private final View.OnClickListener mCallback201;
    @Nullable
    private final View.OnClickListener mCallback198;
    @Nullable
    private final View.OnClickListener mCallback202;
    @Nullable
    private final View.OnClickListener mCallback199;
    @Nullable
    private final View.OnLongClickListener mCallback200;
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Bits used here: 0x1 the common layout changed, 0x2 position, 0x4 message, 0x10 view model,
     * 0x20 full rebind; reads and writes hold the lock on this. It starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessagePictureFromBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills an array of 8 slots, which the
        // private constructor below casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemSinglechatMessagePictureFromBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included common binding,
        // which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
                , (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[7]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (com.ixtevo.image.YzImageView) bindings[1]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
                , (com.ixnetor.community.ui.widget.ChatPictureImageView) bindings[3]
                , (com.ixtevo.image.YzImageView) bindings[6]
        );
        // Clears the marker tag that mapBindings used to locate each view, so that the tag is free
        // again once the views are mapped.
        this.getDewNum.setTag(null);
        this.ivResendIcon.setTag(null);
        this.ivUserhead.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgCost.setTag(null);
        this.picImageView.setTag(null);
        this.progressBar.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback201 = new OnClickListener(this, 4);
        mCallback198 = new OnClickListener(this, 1);
        mCallback202 = new OnClickListener(this, 5);
        mCallback199 = new OnClickListener(this, 2);
        mCallback200 = new OnLongClickListener(this, 3);
        // Runs after all callbacks exist, so the first executeBindings attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because every mask tested in executeBindings includes
            // 0x20, so this one bit makes the next pass update every view.
            mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated as well; otherwise executeBindingsOn(common) could
        // find nothing to do there.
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

        // The binding still counts as pending when its own flags are clear but the included layout
        // has work left.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the setters, and any other id
        // returns false. A null value for id 7 throws when it is unboxed to int.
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
        // No mask in executeBindings contains 0x2, so a new position redraws nothing; the click
        // handlers read mPosition when they fire.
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
        // Only stores the field: no dirty bit, no notifyPropertyChanged and no rebind follow.
        this.mAdapter = Adapter;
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
        // The included layout gets the same lifecycle owner, so it observes data on the same
        // lifecycle as this row.
        common.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed field 0, the common binding, is tracked; changes from any other id are
        // ignored and return false.
        switch (localFieldId) {
            case 0:
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // A field id of 0 means the whole included binding changed. Setting 0x1 and returning true
        // schedules a rebind, and any other property id is ignored.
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
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits and gets a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        int resendIconVisibility = 0;
        int progressBarVisibility = 0;
        java.lang.String viewModelMineFace = null;

        // 0x24 is the message bit or the full-rebind bit, so send-state visibility is recomputed
        // when either is set.
        if ((dirtyFlags & 0x24L) != 0) {
            int messageSendState = 0;

            // With no message, sendState stays 0, so both the progress bar and the resend icon end
            // up GONE.
            if (message != null) {
                // read message.sendState
                messageSendState = message.sendState;
            }

            // read message.sendState == 4
            boolean messageSendStateInt4 = messageSendState == 4;
            // read message.sendState == 1
            boolean messageSendStateInt1 = messageSendState == 1;
            // The bits 0x200/0x100 and 0x80/0x40 record which branch each condition took, only in
            // the local copy; mDirtyFlags was already cleared above.
            if ((dirtyFlags & 0x24L) != 0) {
                if (messageSendStateInt4) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (messageSendStateInt1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read message.sendState == 4 ? View.VISIBLE : View.GONE
            progressBarVisibility = ((messageSendStateInt4) ? (View.VISIBLE) : (View.GONE));
            // read message.sendState == 1 ? View.VISIBLE : View.GONE
            resendIconVisibility = ((messageSendStateInt1) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x30 is the view-model bit or the full-rebind bit; only then is the avatar URL read
        // again.
        if ((dirtyFlags & 0x30L) != 0) {


            // When the view model is null, the avatar URL stays null and loadImage below receives
            // null.
            if (viewModel != null) {
                // read viewModel.MineFace()
                viewModelMineFace = viewModel.MineFace();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x24L) != 0) {

            // The message is handed to the included layout here; its own bindings run in
            // executeBindingsOn(common) at the end of this same pass.
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatSenderCostBindingAdapter.receiverGet(this.getDewNum, message, 0);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivResendIcon, resendIconVisibility);
            com.ixnetor.community.ui.bindingadapter.ChatSenderCostBindingAdapter.setSenderCost(this.msgCost, message);
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.update(this.picImageView, message, (com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) null);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.progressBar, progressBarVisibility);
            // The animation call comes after the visibility update, so it sees the visibility
            // already set for this sendState.
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setAnimation(progressBar, message);
        }
        // Listeners are attached only on a full rebind. The callback objects are final and read
        // the current fields when fired, so changing a variable needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivResendIcon.setOnClickListener(mCallback202);
            this.ivUserhead.setOnClickListener(mCallback198);
            this.picImageView.setOnClickListener(mCallback199);
            this.picImageView.setOnLongClickListener(mCallback200);
            com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setOnFailedClickListener(picImageView, mCallback201);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Runs the included layout's pending bindings last, after it has received the message.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Ids 1, 2, 4 and 5 all call onItemClick with the same arguments, and the view argument
        // tells which widget fired. Fields are copied into locals first so one call sees a single
        // set of values, and nothing happens while the view model is null.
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
            case 5: {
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
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {

        // Stays false when there is no view model, so the long click is reported as not consumed.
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
