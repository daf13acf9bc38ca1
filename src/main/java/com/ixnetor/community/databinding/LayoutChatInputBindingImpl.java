/*
 * Binds the chat input row (send button, emoji text field, camera and face icons) to observables
 * held by a KeFuFragment view model, and routes clicks and text-watcher events back to that model.
 * Changes arrive through setViewModel or onFieldChange. Each one ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings then takes a snapshot of the flags, clears them and pushes
 * only the values whose bits are set. Edits typed into etInput flow back into ofEtInputText
 * through an inverse listener. The callback objects built in the constructor carry source ids, and
 * the _internalCallback methods switch on those ids to pick the view model method.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

/**
 * Implements all four callback listener interfaces, so one instance receives every click and text
 * event; the int given to each callback constructor comes back as sourceId.
 */
public class LayoutChatInputBindingImpl extends LayoutChatInputBinding implements com.ixnetor.community.generated.callback.AfterTextChanged.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnTextChanged.Listener, com.ixnetor.community.generated.callback.BeforeTextChanged.Listener {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slot in the bindings array, so
     * mapBindings also fills slots 5 and 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_input, 5);
        sViewsWithIds.put(R.id.sv_input, 6);
    }
    /**
     * Bits of pending work: 0x1 ofEtInputText, 0x2 ofHideSoftInput, 0x4 ofSendVisible, 0x8
     * ofCaremaBtVisible, 0x10 ofSendEnable, 0x20 the view model itself, 0x40 a full rebind. Every
     * read and write after construction happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Each callback is built once in the constructor with a fixed source id: 1 face icon click, 2
     * camera click, 3 after text change, 4 before text change, 5 text change, 6 send click.
     */
    private final TextViewBindingAdapter.AfterTextChanged mCallback128;
    private final View.OnClickListener mCallback126;
    private final TextViewBindingAdapter.OnTextChanged mCallback130;
    private final TextViewBindingAdapter.BeforeTextChanged mCallback129;
    private final View.OnClickListener mCallback127;
    private final View.OnClickListener mCallback131;
    // writes the edited text back into viewModel.ofEtInputText
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each user edit. If the view model or its ofEtInputText is null, the text
            // is dropped, so nothing is stored until a model is set.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            KeFuFragment viewModel = mViewModel;
            if (viewModel != null) {
                CustomObservableField<String> viewModelOfEtInputText = viewModel.ofEtInputText;
                if (viewModelOfEtInputText != null) {
                    viewModelOfEtInputText.set(callbackArg_0);
                }
            }
        }
    };

    public LayoutChatInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 7 slots. Indices 0 to 4 come from tagged views in the layout, and 5 and 6 come
        // from sViewsWithIds, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutChatInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observables this binding can watch, matching localFieldId cases 0
        // to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.ixtevo.image.YzImageView) bindings[4]
            , (io.github.rockerhieu.emojicon.EmojiconEditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.btnSend.setTag(null);
        this.etInput.setTag(null);
        this.ivCamera.setTag(null);
        this.ivFaceNormal.setTag(null);
        this.sendMsgLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback128 = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 3);
        mCallback126 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback130 = new com.ixnetor.community.generated.callback.OnTextChanged(this, 5);
        mCallback129 = new com.ixnetor.community.generated.callback.BeforeTextChanged(this, 4);
        mCallback127 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback131 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        // Starts with a full rebind, so the first executeBindings attaches the listeners and reads
        // every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x40 bit alone is enough, because every mask tested
                // in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The viewModel id, the one passed to notifyPropertyChanged in setViewModel. Any other id is
        // rejected by returning false.
        if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking bit 0x20, so the rebind that follows reads the new model.
     * Listeners are not reattached, because each callback reads mViewModel when it fires.
     * Observers move from the old model's fields to the new ones on the next executeBindings,
     * because 0x20 is in every observable's mask.
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, from 0 to 4,
        // so each case casts to the type registered at that index. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfEtInputText((com.kelin.mvvmlight.base.CustomObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOfHideSoftInput((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelOfSendVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelOfCaremaBtVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelOfSendEnable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfEtInputText(com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfEtInputText, int fieldId) {
        // Only a whole-object change (BR._all) marks the text dirty. Any other property id returns
        // false and causes no rebind. The four handlers below apply the same rule to bits 0x2,
        // 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfHideSoftInput(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfHideSoftInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfSendVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfSendVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfCaremaBtVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCaremaBtVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfSendEnable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfSendEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits set by changes during this pass stay
        // set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or an observable is null: null text, 0 for both visibility
        // ints, false for both booleans.
        java.lang.String viewModelOfEtInputTextGet = null;
        int viewModelOfSendVisibleInt8Visible = 0;
        boolean viewModelOfHideSoftInputGetBooleanFalse = false;
        boolean viewModelOfSendEnableGet = false;
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfSendVisible = null;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfHideSoftInput = null;
        int viewModelOfCaremaBtVisibleInt0Visible = 0;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfSendEnable = null;
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCaremaBtVisible = null;

        // 0x7f covers all seven bits; a zero snapshot skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the text bit 0x1 plus the model bit 0x20 and the full bit 0x40, and each
            // later block pairs its own bit with the same two. Example: if only ofSendVisible
            // fired, the snapshot is 0x4. Only the 0x64 blocks then run, and the only thing set is
            // btnSend's visibility.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofEtInputText
                        viewModelOfEtInputText = viewModel.ofEtInputText;
                    }
                    // Moves the slot 0 observer onto the current field, or removes it when the
                    // field is null. It runs before get so that later changes to this field are
                    // seen.
                    updateRegistration(0, viewModelOfEtInputText);


                    if (viewModelOfEtInputText != null) {
                        // read viewModel.ofEtInputText.get()
                        viewModelOfEtInputTextGet = viewModelOfEtInputText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofHideSoftInput
                        viewModelOfHideSoftInput = viewModel.ofHideSoftInput;
                    }
                    // Slot 1, paired with bit 0x2 in onFieldChange.
                    updateRegistration(1, viewModelOfHideSoftInput);


                    if (viewModelOfHideSoftInput != null) {
                        // read viewModel.ofHideSoftInput.get()
                        viewModelOfHideSoftInputGetBooleanFalse = viewModelOfHideSoftInput.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofSendVisible
                        viewModelOfSendVisible = viewModel.ofSendVisible;
                    }
                    // Slot 2, paired with bit 0x4.
                    updateRegistration(2, viewModelOfSendVisible);


                    if (viewModelOfSendVisible != null) {
                        // read viewModel.ofSendVisible.get()
                        viewModelOfSendVisibleInt8Visible = viewModelOfSendVisible.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCaremaBtVisible
                        viewModelOfCaremaBtVisible = viewModel.ofCaremaBtVisible;
                    }
                    // Slot 3, paired with bit 0x8.
                    updateRegistration(3, viewModelOfCaremaBtVisible);


                    if (viewModelOfCaremaBtVisible != null) {
                        // read viewModel.ofCaremaBtVisible.get()
                        viewModelOfCaremaBtVisibleInt0Visible = viewModelOfCaremaBtVisible.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofSendEnable
                        viewModelOfSendEnable = viewModel.ofSendEnable;
                    }
                    // Slot 4, paired with bit 0x10.
                    updateRegistration(4, viewModelOfSendEnable);


                    if (viewModelOfSendEnable != null) {
                        // read viewModel.ofSendEnable.get()
                        viewModelOfSendEnableGet = viewModelOfSendEnable.get();
                    }
            }
        }
        // Runs for bit 0x10 or the model and full bits. It passes false when the model or
        // ofSendEnable is missing.
        if ((dirtyFlags & 0x70L) != 0) {

            this.btnSend.setEnabled(viewModelOfSendEnableGet);
        }
        // Only the full-rebind bit attaches listeners, so this happens after invalidateAll and not
        // after setViewModel.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSend.setOnClickListener(mCallback131);
            // One watcher carries the before, on and after callbacks plus the inverse listener.
            // Each edit therefore reaches both the view model methods and ofEtInputText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)mCallback129, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback130, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback128, etInputandroidTextAttrChanged);
            this.ivCamera.setOnClickListener(mCallback127);
            this.ivFaceNormal.setOnClickListener(mCallback126);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // With a missing model this passes 0, the value of View.VISIBLE.
            ViewBindingAdapter.setVisibility(this.btnSend, viewModelOfSendVisibleInt8Visible);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelOfEtInputTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Passes false when the model or ofHideSoftInput is null.
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.hideSoftInput(this.etInput, viewModelOfHideSoftInputGetBooleanFalse);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Like btnSend, the camera icon gets 0 when no observable is present.
            ViewBindingAdapter.setVisibility(this.ivCamera, viewModelOfCaremaBtVisibleInt0Visible);
        }
    }
    // callback impls
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same
        // reference even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no model the event is dropped.
            viewModel.afterTextChanged(callbackArg_0);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;



        // sourceId is the id given in the constructor: 1 face icon, 2 camera, 6 send button. Any
        // other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showCamera();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel.sendTextMessage();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.showPanel();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            // Forwards the text and the three ints unchanged.
            viewModel.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    public final void _internalCallbackBeforeTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            // Unlike the other text callbacks, this one also passes etInput.
            viewModel.beforeTextChange(etInput, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
}
