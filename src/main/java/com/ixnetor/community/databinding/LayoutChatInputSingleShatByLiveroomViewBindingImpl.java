/*
 * Connects a live-room chat input layout to a SingleChatMainView view model using Android data
 * binding. Changes in the view model's observable fields set bits in mDirtyFlags through
 * onFieldChange. executeBindings then takes those bits and updates only the views that depend on
 * them: the visibility of three buttons, the send button's enabled state, the input text and the
 * soft keyboard. In the other direction, clicks and text-watcher events go through the numbered
 * callback objects into the _internalCallback methods, which call the view model. Edits the user
 * types into etInput are written back to viewModel.ofEtInputText by the inverse listener.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class LayoutChatInputSingleShatByLiveroomViewBindingImpl extends LayoutChatInputSingleShatByLiveroomViewBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnTextChanged.Listener, com.ixnetor.community.generated.callback.AfterTextChanged.Listener, com.ixnetor.community.generated.callback.BeforeTextChanged.Listener {

    /**
     * There are no included layouts, so this is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, mapped to their slots in the bindings
        // array. rl_input goes to slot 7 and sv_input to slot 8, which matches the constructor's
        // bindings[7] and bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_input, 7);
        sViewsWithIds.put(R.id.sv_input, 8);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each listener field is built once in the constructor and never replaced. Each one wraps this
     * instance with a source id, so every event comes back into one of the _internalCallback
     * methods below, and the switch there picks the action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback42;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged mCallback41;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text in etInput changes. It copies the current text into
        // viewModel.ofEtInputText, so the field follows what the user types.
        @Override
        public void onChange() {
            // Inverse of viewModel.ofEtInputText.get()
            //         is viewModel.ofEtInputText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel
            com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
            // viewModel.ofEtInputText
            com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ofEtInputText != null
            boolean viewModelOfEtInputTextJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If there is no view model or no text field yet, the edit is dropped and nothing is
            // stored.
            if (viewModelJavaLangObjectNull) {


                viewModelOfEtInputText = viewModel.ofEtInputText;

                viewModelOfEtInputTextJavaLangObjectNull = (viewModelOfEtInputText) != (null);
                if (viewModelOfEtInputTextJavaLangObjectNull) {




                    // Setting the field fires a change on slot 2, which marks flag 0x4 and later
                    // calls setText on etInput again. TextViewBindingAdapter.setText leaves the
                    // view alone when the text is unchanged, so this round trip stops after one
                    // pass.
                    viewModelOfEtInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Maps the inflated view tree into 9 slots (0 to 8) and then hands them to the private
     * constructor.
     */
    public LayoutChatInputSingleShatByLiveroomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutChatInputSingleShatByLiveroomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots. It must match the localFieldId cases 0 to 5 in
        // onFieldChange and the updateRegistration indices used in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (io.github.rockerhieu.emojicon.EmojiconEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[8]
            );
        // The layout tags on these views are used only to find them while mapping. Clearing them
        // frees each view's tag once the binding holds direct references.
        this.btnGift.setTag(null);
        this.btnMore.setTag(null);
        this.btnSend.setTag(null);
        this.btnSetModeKeyboard.setTag(null);
        this.etInput.setTag(null);
        this.ivFaceNormal.setTag(null);
        this.sendMsgLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Source ids: 1 is btnSetModeKeyboard, 5 is ivFaceNormal, 6 is btnGift, 7 is btnMore and 8
        // is btnSend, all handled in _internalCallbackOnClick. Ids 2, 3 and 4 are the after-,
        // before- and on-text-changed watchers on etInput.
        mCallback45 = new com.ixnetor.community.generated.callback.OnClickListener(this, 7);
        mCallback43 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback42 = new com.ixnetor.community.generated.callback.OnTextChanged(this, 4);
        mCallback40 = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 2);
        mCallback46 = new com.ixnetor.community.generated.callback.OnClickListener(this, 8);
        mCallback44 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mCallback41 = new com.ixnetor.community.generated.callback.BeforeTextChanged(this, 3);
        // Marks everything dirty so that the first executeBindings wires the listeners and reads
        // every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80, not OR-ing it in, is enough because every update mask in
                // executeBindings includes 0x80. Any bit this drops would be handled anyway.
                mDirtyFlags = 0x80L;
        }
        // Only schedules the update. The views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because it has no included child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The variable id for viewModel. Any other id returns false and leaves the binding
     * unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel) {
        // The field is stored before the flag is set, so a rebind that sees 0x40 reads the new
        // view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 is part of every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0). A new view
            // model therefore makes every observable be read and registered again, but it does not
            // rewire the listeners, which needs 0x80.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each case marks one bit from 0x1
        // to 0x20, and an unknown slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfOtherBtVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelObBtnInputEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelOfEtInputText((com.kelin.mvvmlight.base.CustomObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOfHideSoftInput((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelOfSendVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelOfKeyboardVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfOtherBtVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfOtherBtVisible, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. A change reported for any other
        // property id returns false and is ignored.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObBtnInputEnable(androidx.databinding.ObservableBoolean ViewModelObBtnInputEnable, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfEtInputText(com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfEtInputText, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfHideSoftInput(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfHideSoftInput, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfSendVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfSendVisible, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfKeyboardVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfKeyboardVisible, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOfEtInputTextGet = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfOtherBtVisible = null;
        boolean viewModelObBtnInputEnableGet = false;
        boolean viewModelOfHideSoftInputGet = false;
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
        boolean viewModelJavaLangObjectNull = false;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfHideSoftInput = null;
        int viewModelOfOtherBtVisibleGet = 0;
        androidx.databinding.ObservableBoolean viewModelObBtnInputEnable = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfSendVisible = null;
        int viewModelOfKeyboardVisibleGet = 0;
        int viewModelOfSendVisibleGet = 0;
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfKeyboardVisible = null;

        // Worked example: if only ofSendVisible changed, dirtyFlags is 0x10. Then 0xd0 & 0x10 is
        // nonzero, so ofSendVisible is read and btnSend's visibility is set. The masks 0xc1, 0xc4,
        // 0xc8, 0xc2 and 0xe0 each give 0, so the other views are not touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 means ofOtherBtVisible changed, the view model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofOtherBtVisible
                        viewModelOfOtherBtVisible = viewModel.ofOtherBtVisible;
                    }
                    // Moves the slot-0 listener to the current observable. If it is null, the slot
                    // is left with no listener.
                    updateRegistration(0, viewModelOfOtherBtVisible);


                    // With no view model or no field, the visibility stays at 0, the default set
                    // above.
                    if (viewModelOfOtherBtVisible != null) {
                        // read viewModel.ofOtherBtVisible.get()
                        viewModelOfOtherBtVisibleGet = viewModelOfOtherBtVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofEtInputText
                        viewModelOfEtInputText = viewModel.ofEtInputText;
                    }
                    updateRegistration(2, viewModelOfEtInputText);


                    if (viewModelOfEtInputText != null) {
                        // read viewModel.ofEtInputText.get()
                        viewModelOfEtInputTextGet = viewModelOfEtInputText.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofHideSoftInput
                        viewModelOfHideSoftInput = viewModel.ofHideSoftInput;
                    }
                    updateRegistration(3, viewModelOfHideSoftInput);


                    if (viewModelOfHideSoftInput != null) {
                        // read viewModel.ofHideSoftInput.get()
                        viewModelOfHideSoftInputGet = viewModelOfHideSoftInput.get();
                    }
            }
            // The send button's enabled state needs a choice: bit 0x200 when the view model is
            // null, and bit 0x100 when it is present. Only the 0x100 case reads obBtnInputEnable
            // further down.
            if ((dirtyFlags & 0xc2L) != 0) {



                    // read viewModel == null
                    viewModelJavaLangObjectNull = (viewModel) == (null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofSendVisible
                        viewModelOfSendVisible = viewModel.ofSendVisible;
                    }
                    updateRegistration(4, viewModelOfSendVisible);


                    if (viewModelOfSendVisible != null) {
                        // read viewModel.ofSendVisible.get()
                        viewModelOfSendVisibleGet = viewModelOfSendVisible.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofKeyboardVisible
                        viewModelOfKeyboardVisible = viewModel.ofKeyboardVisible;
                    }
                    updateRegistration(5, viewModelOfKeyboardVisible);


                    if (viewModelOfKeyboardVisible != null) {
                        // read viewModel.ofKeyboardVisible.get()
                        viewModelOfKeyboardVisibleGet = viewModelOfKeyboardVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

                // Reached only when the view model is non-null. It registers slot 1 and reads the
                // boolean, which is false if the field is null.
                if (viewModel != null) {
                    // read viewModel.obBtnInputEnable
                    viewModelObBtnInputEnable = viewModel.obBtnInputEnable;
                }
                updateRegistration(1, viewModelObBtnInputEnable);


                if (viewModelObBtnInputEnable != null) {
                    // read viewModel.obBtnInputEnable.get()
                    viewModelObBtnInputEnableGet = viewModelObBtnInputEnable.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // read !viewModelJavaLangObjectNull ? viewModel.obBtnInputEnable.get() : false
                viewModelObBtnInputEnableGet = ((viewModelJavaLangObjectNull) ? (false) : (viewModelObBtnInputEnableGet));
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are attached only on a full invalidate (0x80), because the callback
            // objects never change.
            this.btnGift.setOnClickListener(mCallback44);
            this.btnMore.setOnClickListener(mCallback45);
            this.btnSend.setOnClickListener(mCallback46);
            this.btnSetModeKeyboard.setOnClickListener(mCallback39);
            // A single watcher on etInput covers the three text callbacks and the inverse listener
            // that writes back to ofEtInputText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)mCallback41
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback42
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback40
            , (androidx.databinding.InverseBindingListener)etInputandroidTextAttrChanged);
            this.ivFaceNormal.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The int read from ofOtherBtVisible is passed to the mvvmlight visibility adapter
            // unchanged.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.btnMore, viewModelOfOtherBtVisibleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // This runs for any bit in 0xc2, including a null view model, where the value is
            // false.
            this.btnSend.setEnabled(viewModelObBtnInputEnableGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.btnSend, viewModelOfSendVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.btnSetModeKeyboard, viewModelOfKeyboardVisibleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // A null text from the field is passed through as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelOfEtInputTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The boolean read from ofHideSoftInput is handed to the project's hideSoftInput
            // adapter along with etInput.
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.hideSoftInput(this.etInput, viewModelOfHideSoftInputGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;

        // The view model is read into a local once, so the null check and the call use the same
        // reference even if setViewModel runs at the same moment. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showkeyboard();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showPanel();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendTheGift();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.turnOnModeSelect();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendTextMessage();
                }
                break;
            }
        }
    }
    /**
     * The only watcher that reaches here is id 4, so sourceId is not checked. The CharSequence and
     * its three ints are passed straight to the view model.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    /**
     * Only id 2 reaches here. The Editable is forwarded unchanged, and nothing happens when there
     * is no view model.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.afterTextChanged(callbackArg_0);
        }
    }
    public final void _internalCallbackBeforeTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Unlike the other two text callbacks, this one also passes etInput itself, so the
            // view model gets the view along with the text before the change.
            viewModel.beforeTextChange(this.etInput, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ofOtherBtVisible
        flag 1 (0x2L): viewModel.obBtnInputEnable
        flag 2 (0x4L): viewModel.ofEtInputText
        flag 3 (0x8L): viewModel.ofHideSoftInput
        flag 4 (0x10L): viewModel.ofSendVisible
        flag 5 (0x20L): viewModel.ofKeyboardVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel != null ? viewModel.obBtnInputEnable.get() : false
        flag 9 (0x200L): viewModel != null ? viewModel.obBtnInputEnable.get() : false
    flag mapping end*/
}
