/*
 * Binds a chat input bar to a SingleChatMainView view model. Six observable fields of the model
 * drive the visibility of the mode, more and send buttons, the send button's enabled state, the
 * edit text's content and soft-keyboard hiding, while clicks and text-watcher events call back
 * into model methods. Setters and field-change hooks set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes a snapshot of the bits, clears them, and re-reads and re-applies
 * just the values whose bits are set. Text the user types also flows back into the model through a
 * two-way listener on etInput.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;

public class LayoutChatInputSingleShatViewNewBindingImpl extends LayoutChatInputSingleShatViewNewBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.BeforeTextChanged.Listener, com.ixnetor.community.generated.callback.OnTextChanged.Listener, com.ixnetor.community.generated.callback.AfterTextChanged.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag: rl_input goes to slot 8 and
     * sv_input to slot 9 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_input, 8);
        sViewsWithIds.put(R.id.sv_input, 9);
    }
    /**
     * Listeners built once in the constructor. Each forwards to this binding with a source id: 1
     * voice button, 2 keyboard button, 6 face icon, 7 gift icon, 8 more button, 9 send button for
     * clicks; 3, 4 and 5 for after, before and on text change. The _internalCallback methods route
     * by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final TextViewBindingAdapter.BeforeTextChanged mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback187;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback185;
    @Nullable
    private final android.view.View.OnClickListener mCallback183;
    @Nullable
    private final android.view.View.OnClickListener mCallback191;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    /**
     * Reverse half of the two-way text binding: when etInput's text changes, the current string is
     * written into viewModel.ofEtInputText.
     */
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ofEtInputText.get()
            //         is viewModel.ofEtInputText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            // viewModel.ofEtInputText
            com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
            // viewModel
            com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
            // viewModel.ofEtInputText != null
            boolean viewModelOfEtInputTextJavaLangObjectNull = false;

            // When either the model or its text field is null, the typed text is dropped instead
            // of throwing.
            viewModelOfEtInputTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelOfEtInputTextJavaLangObjectNull) {

                viewModelOfEtInputText = viewModel.ofEtInputText;

                viewModelOfEtInputTextJavaLangObjectNull = (viewModelOfEtInputText) != (null);
                if (viewModelOfEtInputTextJavaLangObjectNull) {

                    viewModelOfEtInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 10-slot array with the views this binding uses, using
     * sViewsWithIds for slots 8 and 9.
     */
    public LayoutChatInputSingleShatViewNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutChatInputSingleShatViewNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 5 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (io.github.rockerhieu.emojicon.EmojiconEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[9]
            );
        // Clears the tag on each view that was located through a binding tag; rl_input and
        // sv_input, found by id, are not touched.
        this.btnMore.setTag(null);
        this.btnSend.setTag(null);
        this.btnSetModeKeyboard.setTag(null);
        this.btnSetModeVoice.setTag(null);
        this.etInput.setTag(null);
        this.ivFaceNormal.setTag(null);
        this.ivGift.setTag(null);
        this.sendMsgLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mCallback186 = new com.ixnetor.community.generated.callback.BeforeTextChanged(this, 4);
        mCallback184 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback189 = new com.ixnetor.community.generated.callback.OnClickListener(this, 7);
        mCallback187 = new com.ixnetor.community.generated.callback.OnTextChanged(this, 5);
        mCallback185 = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 3);
        mCallback183 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback191 = new com.ixnetor.community.generated.callback.OnClickListener(this, 9);
        mCallback190 = new com.ixnetor.community.generated.callback.OnClickListener(this, 8);
        // Schedules the first full bind, which also attaches all the listeners built above.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80, the full-rebind bit contained in every mask in
     * executeBindings, so everything is re-read and the listeners are reattached. Bit map: 0x1
     * ofOtherBtVisible, 0x2 obBtnInputEnable, 0x4 ofEtInputText, 0x8 ofHideSoftInput, 0x10
     * ofSendVisible, 0x20 ofKeyboardVisible, 0x40 viewModel, 0x80 everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other variable id, so the caller knows the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id of the viewModel variable. Any other id returns false, so the caller knows
        // the variable does not belong to this layout.
        if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every field mask, so the next bind re-reads all six observables from the
     * new model and moves each registration onto them. Click listeners are not reattached, because
     * that needs 0x80.
     */
    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. Each handler marks
     * its bit only for fieldId 0, meaning the whole value changed, and returns true so a rebind
     * follows; other property ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfOtherBtVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelObBtnInputEnable((ObservableBoolean) object, fieldId);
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
    /**
     * The handlers below differ only in the bit they set: slot 0 sets 0x1, 1 sets 0x2, 2 sets 0x4,
     * 3 sets 0x8, 4 sets 0x10 and 5 sets 0x20.
     */
    private boolean onChangeViewModelOfOtherBtVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfOtherBtVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObBtnInputEnable(ObservableBoolean ViewModelObBtnInputEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfEtInputText(com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfEtInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfHideSoftInput(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfHideSoftInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfSendVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfSendVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfKeyboardVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfKeyboardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setViewModel the snapshot is 0x40, which matches masks 0xc1, 0xc2, 0xc4,
     * 0xc8, 0xd0 and 0xe0. Every field is therefore re-read, but the listener block guarded by
     * 0x80 is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOfOtherBtVisibleGet = 0;
        int viewModelOfSendVisibleGet = 0;
        int viewModelOfKeyboardVisibleGet = 0;
        int viewModelOfKeyboardVisibleViewVISIBLEViewGONEViewVISIBLE = 0;
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        java.lang.String viewModelOfEtInputTextGet = null;
        boolean ViewModelOfHideSoftInputGet = false;
        ObservableBoolean viewModelObBtnInputEnable = null;
        boolean viewModelObBtnInputEnableGet = false;
        boolean viewModelNullBooleanFalseViewModelObBtnInputEnableGet = false;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfOtherBtVisible = null;
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
        boolean viewModelNull = false;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfHideSoftInput = null;
        boolean viewModelOfKeyboardVisibleViewVISIBLE = false;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfSendVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfKeyboardVisible = null;

        // Skips all reads when none of the eight input bits are set.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    // With no model the field stays null, the get is skipped, and the value
                    // applied is the default 0.
                    if (viewModel != null) {
                        // read viewModel.ofOtherBtVisible
                        viewModelOfOtherBtVisible = viewModel.ofOtherBtVisible;
                    }
                    // Moves the change listener in slot 0 to the current field, or drops it when
                    // the field is null.
                    updateRegistration(0, viewModelOfOtherBtVisible);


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
                        ViewModelOfHideSoftInputGet = viewModelOfHideSoftInput.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // For a null model, bit 0x200 is set and the enabled field is never read;
                    // otherwise 0x100 opens the read below.
                    viewModelNull = (viewModel) == (null);
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelNull) {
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
            // Trace: get() returns View.VISIBLE (0), so the keyboard button gets 0 and the voice
            // button gets GONE; any other value makes the voice button VISIBLE and hands the raw
            // value to the keyboard button. With a null model the default 0 gives the first case.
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


                    // read viewModel.ofKeyboardVisible.get() ==  View.VISIBLE
                    viewModelOfKeyboardVisibleViewVISIBLE = (viewModelOfKeyboardVisibleGet) == (android.view.View.VISIBLE);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelOfKeyboardVisibleViewVISIBLE) {
                            dirtyFlags |= 0x800L;
                        }
                    else {
                            dirtyFlags |= 0x400L;
                        }
                }


                    // read viewModel.ofKeyboardVisible.get() ==  View.VISIBLE ? View.GONE : View.VISIBLE
                    viewModelOfKeyboardVisibleViewVISIBLEViewGONEViewVISIBLE = ((viewModelOfKeyboardVisibleViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // the send button's enabled state is only read when a view model is bound
        if ((dirtyFlags & 0x100L) != 0) {

                // Reached only when the 0xc2 branch found a model, so obBtnInputEnable is
                // registered in slot 1 only while a model is bound.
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

        // A null model yields false, so the send button is disabled rather than left in its
        // previous state.
        if ((dirtyFlags & 0xc2L) != 0) {

                // read viewModel == null ? false : viewModel.obBtnInputEnable.get()
                viewModelNullBooleanFalseViewModelObBtnInputEnableGet = ((viewModelNull) ? (false) : (viewModelObBtnInputEnableGet));
        }

        // Listeners are attached only on a full rebind (0x80); they read mViewModel at event time,
        // so swapping the model does not require reattaching them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnMore.setOnClickListener(mCallback190);
            this.btnSend.setOnClickListener(mCallback191);
            this.btnSetModeKeyboard.setOnClickListener(mCallback184);
            this.btnSetModeVoice.setOnClickListener(mCallback183);
            // One watcher carries all three text callbacks plus the inverse listener that writes
            // typed text back to the model.
            TextViewBindingAdapter.setTextWatcher(this.etInput, mCallback186, mCallback187, mCallback185, etInputandroidTextAttrChanged);
            this.ivFaceNormal.setOnClickListener(mCallback188);
            this.ivGift.setOnClickListener(mCallback189);
        }
        // A null model or field passes 0 here.
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewBindingAdapter.setVisibility(this.btnMore, viewModelOfOtherBtVisibleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.btnSend.setEnabled(viewModelNullBooleanFalseViewModelObBtnInputEnableGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewBindingAdapter.setVisibility(this.btnSend, viewModelOfSendVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewBindingAdapter.setVisibility(this.btnSetModeKeyboard, viewModelOfKeyboardVisibleGet);
            // The two mode buttons are set together from the same ofKeyboardVisible read, so with
            // the value View.VISIBLE exactly one of them is shown.
            ViewBindingAdapter.setVisibility(this.btnSetModeVoice, viewModelOfKeyboardVisibleViewVISIBLEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Pushes the model's text into etInput; the inverse listener then carries any later
            // typing back into the same field.
            TextViewBindingAdapter.setText(this.etInput, viewModelOfEtInputTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Passes the ofHideSoftInput value, false when the model or field is null, to the
            // app's own hideSoftInput adapter together with etInput.
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.hideSoftInput(this.etInput, ViewModelOfHideSoftInputGet);
        }
    }
    /**
     * Routes a click by the source id given to its listener in the constructor. mViewModel is read
     * once into a local so that a concurrent setViewModel cannot swap it between the null check
     * and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // There is no default case: ids 3 to 5 belong to the text callbacks, and any unknown id
        // does nothing.
        switch(sourceId) {
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback.showPanel()
                    viewModel.showPanel();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback.readyRecording()
                    viewModel.readyRecording();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback.sendTheGift()
                    viewModel.sendTheGift();
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback.sendTextMessage()
                    viewModel.sendTextMessage();
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // callback.turnOnModeSelect()
                    viewModel.turnOnModeSelect();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback.showkeyboard()
                    viewModel.showkeyboard();
                }
                break;
            }
        }
    }
    /**
     * Only one before-text listener exists, so sourceId is not checked; etInput is passed along
     * with the watcher arguments.
     */
    @Override
    public final void _internalCallbackBeforeTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1,
    int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // callback.beforeTextChange(etInput, callbackArg_0 , callbackArg_1, callbackArg_2, callbackArg_3)
            viewModel.beforeTextChange(etInput, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    /**
     * sourceId is ignored, because id 5 is the only on-text listener; the call is skipped when no
     * model is bound.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1,
    int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // callback.onTextChanged(callbackArg_0 , callbackArg_1, callbackArg_2, callbackArg_3)
            viewModel.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    /**
     * sourceId is ignored, because id 3 is the only after-text listener; the call is skipped when
     * no model is bound.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // callback.afterTextChanged(callbackArg_0)
            viewModel.afterTextChanged(callbackArg_0);
        }
    }
}
