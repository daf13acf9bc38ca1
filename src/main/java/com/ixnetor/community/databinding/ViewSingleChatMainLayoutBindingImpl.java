/*
 * Binds the single-chat screen layout to a SingleChatMainView model. It resolves the layout's 23
 * view slots, three of which are nested layout bindings, and drives visibility, text and a
 * selection listener from observable fields on the model. Each observable has its own local slot
 * and dirty bit. onFieldChange sets that bit, and executeBindings snapshots and clears the flags
 * under the object lock, re-reads only the fields whose bit is set, re-registers their listeners
 * and then writes the views. setViewModel and invalidateAll set bits 0x2000 and 0x4000, which
 * every field group includes. The nested bindings get the same model and are executed after this
 * binding's own views.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements OnSelectedListener.Listener so the single mCallback240 instance can route selection
 * events from llSelectable back into this binding, which hands them on to the current view model.
 */
public class ViewSingleChatMainLayoutBindingImpl extends ViewSingleChatMainLayoutBinding implements com.ixnetor.community.generated.callback.OnSelectedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nested layouts: the view in slot 1 hosts the bottom layout, bound into slot 16, and the
        // view in slot 2 hosts the main and top layouts in slots 14 and 15. The 23 here is the
        // same total slot count that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_bottom_single_chat_view"},
            new int[] {16},
            new int[] {com.ixnetor.community.R.layout.layout_chat_bottom_single_chat_view});
        sIncludes.setIncludes(2, 
            new String[] {"layout_chat_main_single_chat_view", "layout_chat_top_single_chat_view"},
            new int[] {14, 15},
            new int[] {com.ixnetor.community.R.layout.layout_chat_main_single_chat_view,
                com.ixnetor.community.R.layout.layout_chat_top_single_chat_view});
        // Views that carry an id but no binding expression get slots 17 to 22, so mapBindings can
        // still hand them to the base class as named fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.extend_menu, 17);
        sViewsWithIds.put(com.ixnetor.community.R.id.emojicon_menu_container, 18);
        sViewsWithIds.put(com.ixnetor.community.R.id.tv_emoj, 19);
        sViewsWithIds.put(com.ixnetor.community.R.id.btn_expression, 20);
        sViewsWithIds.put(com.ixnetor.community.R.id.recall_tv_tips, 21);
        sViewsWithIds.put(com.ixnetor.community.R.id.iv_icon_record, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Shown and hidden together with iconRecallAudio; both take their visibility from
     * ofRecallAudioVisible.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    @Nullable
    private final com.ixnetor.community.ui.widget.SelectableLayout.OnSelectedListener mCallback240;

    /**
     * mapBindings walks the inflated root once and fills a 23-entry array, indexed by the slot
     * numbers used in sIncludes, sViewsWithIds and the tagged views. The private constructor then
     * casts each entry.
     */
    public ViewSingleChatMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewSingleChatMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable slots, 0 to 12 in onFieldChange. The casts pass the
        // named views and the three nested bindings (slots 14 to 16) to the base class in its
        // parameter order, so a slot that holds the wrong view type fails here with a
        // ClassCastException.
        super(bindingComponent, root, 13
            , (com.hyphenate.easeui.widget.EaseVoiceRecorderView) bindings[10]
            , (com.ixnetor.community.databinding.LayoutChatBottomSingleChatViewBinding) bindings[16]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.FrameLayout) bindings[0]
            , (com.ixnetor.community.lib_key_board.keyboardswitch.CustomRootLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (com.hyphenate.easeui.widget.EaseChatExtendMenu) bindings[17]
            , (android.widget.FrameLayout) bindings[5]
            , (com.ixnetor.community.databinding.LayoutChatTopSingleChatViewBinding) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (com.ixnetor.community.ui.widget.SelectableLayout) bindings[8]
            , (com.ixnetor.community.databinding.LayoutChatMainSingleChatViewBinding) bindings[14]
            , (com.ixnetor.community.ui.widget.RecordTipsView) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageButton) bindings[19]
            );
        // The tags that located these views are cleared once the views are held in fields.
        // setRootTag then ties the root view to this binding.
        this.EaseVoiceRecorderView.setTag(null);
        this.chatRootLayout.setTag(null);
        this.customLayout.setTag(null);
        this.extendMenuContainer.setTag(null);
        this.iconRecallAudio.setTag(null);
        this.llSelectable.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlRecallTvTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback240 = new com.ixnetor.community.generated.callback.OnSelectedListener(this, 1);
        // Runs after mCallback240 is built, so the first pass, flagged 0x4000, can attach it to
        // llSelectable. Field initializers have already run by this point, so the all-ones
        // starting flags are replaced by just 0x4000.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4000 rather than OR-ing it in; every mask in executeBindings
     * includes that bit. It then invalidates the three nested bindings so they rebind as well,
     * before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        mainLayout.invalidateAll();
        headLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any nested binding still has pending work. The
     * lock covers only the read of mDirtyFlags, not the nested checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainLayout.hasPendingBindings()) {
            return true;
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 23, cast to SingleChatMainView, so an argument of another type
     * throws ClassCastException. Any other id is ignored and reported as false, telling the caller
     * it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first and then sets bit 0x2000. That bit is in every field-group mask, so
     * the next pass re-reads every observable from the new model and moves all listener
     * registrations to it. The 0x4000-only listener step is skipped.
     */
    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the three nested bindings as well as to this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainLayout.setLifecycleOwner(lifecycleOwner);
        headLayout.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the local slot number given to updateRegistration. Slots 3, 5 and 9 are the
     * nested top, bottom and main bindings; the rest are view-model observables. An unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfRecallTXTVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOfRecallAudioVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelOfModeMoreNullVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 3 :
                return onChangeHeadLayout((com.ixnetor.community.databinding.LayoutChatTopSingleChatViewBinding) object, fieldId);
            case 4 :
                return onChangeViewModelOfPanelVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 5 :
                return onChangeBottomLayout((com.ixnetor.community.databinding.LayoutChatBottomSingleChatViewBinding) object, fieldId);
            case 6 :
                return onChangeViewModelOfModeMoreVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelOfRecallCancleVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelObCancelSelected((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 9 :
                return onChangeMainLayout((com.ixnetor.community.databinding.LayoutChatMainSingleChatViewBinding) object, fieldId);
            case 10 :
                return onChangeViewModelOfAudioModelText((com.kelin.mvvmlight.base.CustomObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelOfAudioModelVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelOfRecordIconVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets this slot's bit and returns true; any other fieldId leaves the flags
     * unchanged and returns false. The methods below follow the same pattern, and slot n always
     * owns bit 1 << n: slot 4 sets 0x10 and slot 12 sets 0x1000.
     */
    private boolean onChangeViewModelOfRecallTXTVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallTXTVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfRecallAudioVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallAudioVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfModeMoreNullVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfModeMoreNullVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings reads bit 0x8 for the nested top binding, so setting it only
     * makes mDirtyFlags nonzero. The nested binding's own work is done by executeBindingsOn at the
     * end of each pass.
     */
    private boolean onChangeHeadLayout(com.ixnetor.community.databinding.LayoutChatTopSingleChatViewBinding HeadLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfPanelVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfPanelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeHeadLayout, with bit 0x20 for the nested bottom binding.
     */
    private boolean onChangeBottomLayout(com.ixnetor.community.databinding.LayoutChatBottomSingleChatViewBinding BottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfModeMoreVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfModeMoreVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfRecallCancleVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecallCancleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the only boolean slot; its bit 0x100 drives cancelSelected on llSelectable.
     */
    private boolean onChangeViewModelObCancelSelected(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelObCancelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeHeadLayout, with bit 0x200 for the nested main binding.
     */
    private boolean onChangeMainLayout(com.ixnetor.community.databinding.LayoutChatMainSingleChatViewBinding MainLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the only String slot; its bit 0x400 drives the text of mboundView4.
     */
    private boolean onChangeViewModelOfAudioModelText(com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfAudioModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfAudioModelVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfAudioModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfRecordIconVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRecordIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are taken and zeroed under the lock. A change signalled while views are being
     * written therefore sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one reference even if
        // setViewModel runs concurrently. Every value starts at 0, false or null, and that is what
        // the views receive when the model or one of its fields is null.
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfRecallTXTVisible = null;
        int viewModelOfRecallTXTVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfRecallAudioVisible = null;
        int viewModelOfRecallAudioVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfModeMoreNullVisible = null;
        int viewModelOfModeMoreNullVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfPanelVisible = null;
        int viewModelOfPanelVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfModeMoreVisible = null;
        int viewModelOfModeMoreVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfRecallCancleVisible = null;
        int viewModelOfRecallCancleVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelObCancelSelected = null;
        boolean viewModelObCancelSelectedGet = false;
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfAudioModelText = null;
        java.lang.String viewModelOfAudioModelTextGet = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfAudioModelVisible = null;
        int viewModelOfAudioModelVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfRecordIconVisible = null;
        int viewModelOfRecordIconVisibleGet = 0;

        // 0x7dd7 is every observable bit (0x1, 0x2, 0x4, 0x10, 0x40, 0x80, 0x100, 0x400, 0x800,
        // 0x1000) plus 0x2000 and 0x4000. The nested-binding bits 0x8, 0x20 and 0x200 are left
        // out, so a pass triggered only by them reads nothing here.
        if ((dirtyFlags & 0x7dd7L) != 0) {


            // Each group mask is the field's own bit plus 0x2000 and 0x4000. For example, after
            // ofRecallTXTVisible changes the flags are 0x1, and 0x1 & 0x6001 is nonzero. Only this
            // group re-reads, and later only mboundView13's visibility is written.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofRecallTXTVisible
                        viewModelOfRecallTXTVisible = viewModel.ofRecallTXTVisible;
                    }
                    // Registering again on each refresh moves slot 0's listener to the current
                    // field object. A null argument, when the model or field is missing, drops the
                    // old listener, so a detached field no longer marks this binding dirty.
                    updateRegistration(0, viewModelOfRecallTXTVisible);


                    if (viewModelOfRecallTXTVisible != null) {
                        // read viewModel.ofRecallTXTVisible.get()
                        viewModelOfRecallTXTVisibleGet = viewModelOfRecallTXTVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofRecallAudioVisible
                        viewModelOfRecallAudioVisible = viewModel.ofRecallAudioVisible;
                    }
                    updateRegistration(1, viewModelOfRecallAudioVisible);


                    if (viewModelOfRecallAudioVisible != null) {
                        // read viewModel.ofRecallAudioVisible.get()
                        viewModelOfRecallAudioVisibleGet = viewModelOfRecallAudioVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofModeMoreNullVisible
                        viewModelOfModeMoreNullVisible = viewModel.ofModeMoreNullVisible;
                    }
                    updateRegistration(2, viewModelOfModeMoreNullVisible);


                    if (viewModelOfModeMoreNullVisible != null) {
                        // read viewModel.ofModeMoreNullVisible.get()
                        viewModelOfModeMoreNullVisibleGet = viewModelOfModeMoreNullVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofPanelVisible
                        viewModelOfPanelVisible = viewModel.ofPanelVisible;
                    }
                    // Uses slot 4 because slot 3 belongs to the nested top binding; view-model
                    // slots skip 3, 5 and 9 for the same reason.
                    updateRegistration(4, viewModelOfPanelVisible);


                    if (viewModelOfPanelVisible != null) {
                        // read viewModel.ofPanelVisible.get()
                        viewModelOfPanelVisibleGet = viewModelOfPanelVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofModeMoreVisible
                        viewModelOfModeMoreVisible = viewModel.ofModeMoreVisible;
                    }
                    updateRegistration(6, viewModelOfModeMoreVisible);


                    if (viewModelOfModeMoreVisible != null) {
                        // read viewModel.ofModeMoreVisible.get()
                        viewModelOfModeMoreVisibleGet = viewModelOfModeMoreVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofRecallCancleVisible
                        viewModelOfRecallCancleVisible = viewModel.ofRecallCancleVisible;
                    }
                    updateRegistration(7, viewModelOfRecallCancleVisible);


                    if (viewModelOfRecallCancleVisible != null) {
                        // read viewModel.ofRecallCancleVisible.get()
                        viewModelOfRecallCancleVisibleGet = viewModelOfRecallCancleVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obCancelSelected
                        viewModelObCancelSelected = viewModel.obCancelSelected;
                    }
                    updateRegistration(8, viewModelObCancelSelected);


                    if (viewModelObCancelSelected != null) {
                        // read viewModel.obCancelSelected.get()
                        viewModelObCancelSelectedGet = viewModelObCancelSelected.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofAudioModelText
                        viewModelOfAudioModelText = viewModel.ofAudioModelText;
                    }
                    updateRegistration(10, viewModelOfAudioModelText);


                    if (viewModelOfAudioModelText != null) {
                        // read viewModel.ofAudioModelText.get()
                        viewModelOfAudioModelTextGet = viewModelOfAudioModelText.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofAudioModelVisible
                        viewModelOfAudioModelVisible = viewModel.ofAudioModelVisible;
                    }
                    updateRegistration(11, viewModelOfAudioModelVisible);


                    if (viewModelOfAudioModelVisible != null) {
                        // read viewModel.ofAudioModelVisible.get()
                        viewModelOfAudioModelVisibleGet = viewModelOfAudioModelVisible.get();
                    }
            }
            // 0x7000 is bit 0x1000 plus 0x2000 and 0x4000, the same pattern as 0x6001 and the
            // other masks, here filling the top three bits.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofRecordIconVisible
                        viewModelOfRecordIconVisible = viewModel.ofRecordIconVisible;
                    }
                    updateRegistration(12, viewModelOfRecordIconVisible);


                    if (viewModelOfRecordIconVisible != null) {
                        // read viewModel.ofRecordIconVisible.get()
                        viewModelOfRecordIconVisibleGet = viewModelOfRecordIconVisible.get();
                    }
            }
        }
        // Writes run after all reads and use the same masks, so a view is touched only when its
        // value was just re-read.
        if ((dirtyFlags & 0x7000L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.EaseVoiceRecorderView, viewModelOfRecordIconVisibleGet);
        }
        // The nested bindings get the model whenever it is replaced or everything is refreshed.
        // They are executed at the end of this method, so they bind with the model already set.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.bottomLayout.setViewModel(viewModel);
            this.headLayout.setViewModel(viewModel);
            this.mainLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.extendMenuContainer, viewModelOfModeMoreVisibleGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.iconRecallAudio, viewModelOfRecallAudioVisibleGet);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView9, viewModelOfRecallAudioVisibleGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // Feeds obCancelSelected into llSelectable; the value is false when the model or field
            // is null.
            com.ixnetor.common.ui.bindingadapter.SelectableLayoutBindingAdapter.cancelSelected(this.llSelectable, viewModelObCancelSelectedGet);
        }
        // The listener is attached only on a full refresh. It does not need to follow view-model
        // changes, because _internalCallbackOnSelected reads mViewModel when the event arrives.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.ixnetor.common.ui.bindingadapter.SelectableLayoutBindingAdapter.setOnSelectedListener(this.llSelectable, mCallback240);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView13, viewModelOfRecallTXTVisibleGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView3, viewModelOfAudioModelVisibleGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // mboundView4 receives null text when the model or ofAudioModelText is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOfAudioModelTextGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView6, viewModelOfModeMoreNullVisibleGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView7, viewModelOfPanelVisibleGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.rlRecallTvTips, viewModelOfRecallCancleVisibleGet);
        }
        // Runs pending work in the nested bindings after their setViewModel calls above, in main,
        // head, bottom order.
        executeBindingsOn(mainLayout);
        executeBindingsOn(headLayout);
        executeBindingsOn(bottomLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnSelected(int sourceId , android.view.View onSelectedView, boolean isSelected) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied into a local, so the null check and the call use one reference
        // even if setViewModel runs on another thread. With no model the selection event is
        // dropped. sourceId is not consulted; the only callback here was created with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onInputPanelSelected(onSelectedView, isSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
