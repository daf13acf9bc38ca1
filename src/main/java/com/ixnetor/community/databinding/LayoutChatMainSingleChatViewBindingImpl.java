/*
 * Binds the single-chat main layout to a SingleChatMainView view model. It clears the view tags,
 * wires five listener objects back into this class by source id, and on each rebind copies five
 * observable view-model fields into the chat-tips view and the message RecyclerView. A 7-bit dirty
 * mask, guarded by the instance lock, links the pieces: setViewModel, invalidateAll and the
 * onChange handlers set bits, and executeBindings takes and clears the mask. It then refreshes
 * only the expressions whose mask overlaps it and re-registers the observables it reads. User
 * events flow the other way, from the listener objects through the _internalCallback methods into
 * whatever view model is current when the event fires.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Also acts as the Listener for four callback wrapper types. Each wrapper holds this binding and a
 * source id, and hands every event to the matching _internalCallback method, which chooses what to
 * do from that id.
 */
public class LayoutChatMainSingleChatViewBindingImpl extends LayoutChatMainSingleChatViewBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnScrollStateChangedListener.Listener, com.ixnetor.community.generated.callback.OnTouchListener.Listener, com.ixnetor.community.generated.callback.OnScrollChangedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 8 of the bindings array, and mapBindings places the views
        // found by these ids there. These four views have no binding expression, so nothing below
        // clears their tags or binds them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.layout_intimacy, 5);
        sViewsWithIds.put(com.ixnetor.community.R.id.intimacy_num, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.intimacy_num_total, 7);
        sViewsWithIds.put(com.ixnetor.community.R.id.intimacy_progress, 8);
    }
    // views
    @NonNull
    private final com.ixnetor.community.ui.widget.HookRelativeLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The listener fields are final and built once in the constructor. The source id each one is
     * built with (mCallback23 is 1, 24 is 2, 25 is 3, 26 is 4, 27 is 5) is what the
     * _internalCallback methods switch on.
     */
    private final com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.OnScrollStateChangedListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnTouchListener mCallback23;
    private final com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.OnScrollChangedListener mCallback24;

    public LayoutChatMainSingleChatViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array. Index 0 is the root, indexes 1 to 4 are the
        // tagged views and 5 to 8 the intimacy views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array. The order below is needed: the parent constructor first
     * assigns the view fields, then the tags are cleared on them, then the callbacks are built,
     * and only then is the first bind requested.
     */
    private LayoutChatMainSingleChatViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding can register, matching slots 0 to 4
        // used by updateRegistration and onFieldChange. Each view is cast from a fixed index of
        // the bindings array into the parent's fields.
        super(bindingComponent, root, 5
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is free
        // again once the binding exists.
        this.addFriend.setTag(null);
        this.chatTips.setTag(null);
        this.ivChatTipsClose.setTag(null);
        this.lvMessageRecord.setTag(null);
        // The root layout is kept in this class because executeBindings attaches the hook-touch
        // listener and the onTouch adapter to it.
        this.mboundView0 = (com.ixnetor.community.ui.widget.HookRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.ixnetor.community.generated.callback.OnScrollStateChangedListener(this, 3);
        mCallback26 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.ixnetor.community.generated.callback.OnTouchListener(this, 1);
        mCallback24 = new com.ixnetor.community.generated.callback.OnScrollChangedListener(this, 2);
        // Requests the first full bind only after every callback field is set, because that bind
        // is the one that attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with flag 6 alone rather than OR-ing it in. This loses no
                // pending change, since every test in executeBindings includes 0x40, so the full
                // pass refreshes everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. sIncludes is null, so there
            // are no included layouts to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id of the viewModel variable. Any other id returns false, meaning the variable
        // does not belong to this layout.
        if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 5 (0x20) is part of every field mask and of 0x60. A new or null view model therefore
     * re-reads all five observables, moves their registrations and re-runs the onTouch adapters.
     * The listeners (flag 6 only) are not reattached, because the callbacks read mViewModel at
     * event time.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Reports the viewModel property change to observers of this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot given to
     * updateRegistration: 0 chatAddFriendTips, 1 ofLayoutManager, 2
     * ofOnMessageRecycleViewPreDrawListener, 3 ofScrollPosition, 4 ofAdapter. Returning true asks
     * for a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChatAddFriendTips((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOfLayoutManager((androidx.databinding.ObservableField<androidx.recyclerview.widget.LinearLayoutManager>) object, fieldId);
            case 2 :
                return onChangeViewModelOfOnMessageRecycleViewPreDrawListener((androidx.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView.OnMessageRecycleViewPreDrawListener>) object, fieldId);
            case 3 :
                return onChangeViewModelOfScrollPosition((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelOfAdapter((androidx.databinding.ObservableField<com.ixtevo.widget.HeaderAndFooterWrapper>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id for a change of the whole object, marks flag 0 and returns true. A
     * notification for any other property id is ignored and causes no rebind. The four handlers
     * below apply the same rule to flags 1 to 4.
     */
    private boolean onChangeViewModelChatAddFriendTips(com.kelin.mvvmlight.base.CustomObservableInt ViewModelChatAddFriendTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfLayoutManager(androidx.databinding.ObservableField<androidx.recyclerview.widget.LinearLayoutManager> ViewModelOfLayoutManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfOnMessageRecycleViewPreDrawListener(androidx.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView.OnMessageRecycleViewPreDrawListener> ViewModelOfOnMessageRecycleViewPreDrawListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfScrollPosition(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfAdapter(androidx.databinding.ObservableField<com.ixtevo.widget.HeaderAndFooterWrapper> ViewModelOfAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults are what reach the views when the view model or one of its fields is
        // null: 0 for the ints and null for the objects, and they are still pushed to the views.
        int viewModelChatAddFriendTipsGet = 0;
        com.ixtevo.widget.HeaderAndFooterWrapper viewModelOfAdapterGet = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelChatAddFriendTips = null;
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        androidx.recyclerview.widget.LinearLayoutManager viewModelOfLayoutManagerGet = null;
        int viewModelOfScrollPositionGet = 0;
        androidx.databinding.ObservableField<com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView.OnMessageRecycleViewPreDrawListener> viewModelOfOnMessageRecycleViewPreDrawListener = null;
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView.OnMessageRecycleViewPreDrawListener viewModelOfOnMessageRecycleViewPreDrawListenerGet = null;
        androidx.databinding.ObservableField<androidx.recyclerview.widget.LinearLayoutManager> viewModelOfLayoutManager = null;
        androidx.databinding.ObservableField<com.ixtevo.widget.HeaderAndFooterWrapper> viewModelOfAdapter = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfScrollPosition = null;

        // Takes and clears the mask under the lock, so a change that arrives while this pass runs
        // sets new bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7f covers all seven flags. Each block below reads one field when its own bit, flag 5
        // or flag 6 is set. For example, a chatAddFriendTips change gives dirtyFlags 0x1, which
        // overlaps only 0x61, so only the chat-tips visibility is recomputed and every other field
        // is left untouched.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {

                        viewModelChatAddFriendTips = null;
                    if (viewModel != null) {
                        // read viewModel.chatAddFriendTips
                        viewModelChatAddFriendTips = viewModel.chatAddFriendTips;
                    }
                    // Registers slot 0 on the current observable and drops any earlier one. With
                    // null the slot is only cleared, so a view model that was replaced or removed
                    // stops triggering rebinds.
                    updateRegistration(0, viewModelChatAddFriendTips);


                    if (viewModelChatAddFriendTips != null) {
                        // read viewModel.chatAddFriendTips.get()
                        viewModelChatAddFriendTipsGet = viewModelChatAddFriendTips.get();
                    }
                }
                // Flag 1 alone (0x2) re-reads only the layout manager. The blocks for 0x64, 0x68
                // and 0x70 work the same way for their own slots.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ofLayoutManager
                            viewModelOfLayoutManager = viewModel.ofLayoutManager;
                        }
                        updateRegistration(1, viewModelOfLayoutManager);


                        if (viewModelOfLayoutManager != null) {
                            // read viewModel.ofLayoutManager.get()
                            viewModelOfLayoutManagerGet = viewModelOfLayoutManager.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ofOnMessageRecycleViewPreDrawListener
                            viewModelOfOnMessageRecycleViewPreDrawListener = viewModel.ofOnMessageRecycleViewPreDrawListener;
                        }
                        updateRegistration(2, viewModelOfOnMessageRecycleViewPreDrawListener);


                        if (viewModelOfOnMessageRecycleViewPreDrawListener != null) {
                            // read viewModel.ofOnMessageRecycleViewPreDrawListener.get()
                            viewModelOfOnMessageRecycleViewPreDrawListenerGet = viewModelOfOnMessageRecycleViewPreDrawListener.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ofScrollPosition
                            viewModelOfScrollPosition = viewModel.ofScrollPosition;
                        }
                        updateRegistration(3, viewModelOfScrollPosition);


                        if (viewModelOfScrollPosition != null) {
                            // read viewModel.ofScrollPosition.get()
                            viewModelOfScrollPositionGet = viewModelOfScrollPosition.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ofAdapter
                            viewModelOfAdapter = viewModel.ofAdapter;
                        }
                        updateRegistration(4, viewModelOfAdapter);


                        if (viewModelOfAdapter != null) {
                            // read viewModel.ofAdapter.get()
                            viewModelOfAdapterGet = viewModelOfAdapter.get();
                        }
                }
        }
        // Flag 6 alone attaches the listeners, so this runs on the first pass and after
        // invalidateAll but not when only the view model or a field changes. Both scroll listeners
        // go to lvMessageRecord through one adapter call, and the touch listener goes on the root
        // layout.
        if ((dirtyFlags & 0x40L) != 0) {

            this.addFriend.setOnClickListener(mCallback27);
            this.ivChatTipsClose.setOnClickListener(mCallback26);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onScrollChange(this.lvMessageRecord, mCallback24, mCallback25);
            com.ixnetor.community.ui.bindingadapter.HookRelativeLayoutViewBindingAdapter.setOnHookTouchListener(this.mboundView0, mCallback23);
        }
        // The int from chatAddFriendTips is passed unchanged to the visibility adapter of
        // chatTips. With no view model or field it is 0.
        if ((dirtyFlags & 0x61L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.chatTips, viewModelChatAddFriendTipsGet);
        }
        // Within one pass the adapter is applied before the layout manager, and either may be null
        // when the view model or its field is missing.
        if ((dirtyFlags & 0x70L) != 0) {

            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.setAdapter(this.lvMessageRecord, viewModelOfAdapterGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.setLayoutManager(this.lvMessageRecord, viewModelOfLayoutManagerGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.onPreDrawListener(this.lvMessageRecord, viewModelOfOnMessageRecycleViewPreDrawListenerGet);
        }
        // 0x60 contains no field bit, so these run only on the first pass, after invalidateAll, or
        // after setViewModel. They receive the view model itself, which may be null.
        if ((dirtyFlags & 0x60L) != 0) {

            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.onTouch(this.lvMessageRecord, viewModel);
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.onTouch(this.mboundView0, viewModel);
        }
        // Scrolling is the last step of the pass, after any adapter and layout manager set in the
        // same pass. With no view model the position passed is 0.
        if ((dirtyFlags & 0x68L) != 0) {

            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.scrollToPosition(this.lvMessageRecord, viewModelOfScrollPositionGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 5 is the add-friend click and 4 the close button of the chat tips. Any other
        // id, or a null view model, makes the click do nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addFriend();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.closeChatAddFriendTips();
                }
                break;
            }
        }
    }
    /**
     * Only one scroll-state wrapper exists (id 3), so sourceId is not checked. The new state is
     * forwarded only while a view model is set.
     */
    public final void _internalCallbackOnScrollStateChanged(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onMessageRecyclerViewScrollStateChanged(callbackArg_0);
        }
    }
    /**
     * The result tells the root layout whether the touch was handled. It stays false when no view
     * model is set, so the event is then not consumed.
     */
    public final boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel.onHookTouch(callbackArg_1)
        boolean viewModelOnHookTouchCallbackArg1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.onHookTouch(callbackArg_1)
            viewModelOnHookTouchCallbackArg1 = viewModel.onHookTouch(callbackArg_1);
        }
        return viewModelOnHookTouchCallbackArg1;
    }
    /**
     * Only the id 2 wrapper calls this, so sourceId is ignored. Both ints from the scroll listener
     * are forwarded in the order received.
     */
    public final void _internalCallbackOnScroll(int sourceId , int callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onMessageRecylerViewScroll(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chatAddFriendTips
        flag 1 (0x2L): viewModel.ofLayoutManager
        flag 2 (0x4L): viewModel.ofOnMessageRecycleViewPreDrawListener
        flag 3 (0x8L): viewModel.ofScrollPosition
        flag 4 (0x10L): viewModel.ofAdapter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
