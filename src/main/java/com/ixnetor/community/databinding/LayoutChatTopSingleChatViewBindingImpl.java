/*
 * Binds the single-chat top bar layout to a SingleChatMainView. It shows the view model's ofTitle
 * string as the title bar text and passes title bar clicks to the view model. Dirty bits set by
 * setViewModel, invalidateAll and onFieldChange decide, in executeBindings, whether the title is
 * re-read and whether the click listener is attached. The click wrapper calls back into
 * _internalCallbackOnTitlebarClick with source id 1.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutChatTopSingleChatViewBindingImpl extends LayoutChatTopSingleChatViewBinding implements com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The settings image gets slot 2 by its id. Slots 0 and 1 hold the root layout and the
        // title bar.
        sViewsWithIds.put(com.ixnetor.community.R.id.singlechat_setting, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private final com.ixnetor.common.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback74;

    public LayoutChatTopSingleChatViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutChatTopSingleChatViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for ofTitle. Only the root and the title bar have their tags
        // cleared below, since the settings image has no binding expression.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is the full-rebind bit. It alone attaches the click listener, and it also
                // lies within the title mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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

    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 re-reads the title but does not reattach the click listener, because the
            // callback reads mViewModel when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) marks flag 0 and asks for a rebind. Any other
     * property id is ignored.
     */
    private boolean onChangeViewModelOfTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelOfTitle, int fieldId) {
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
        java.lang.String viewModelOfTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOfTitle = null;
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any of the three bits re-reads ofTitle and moves the slot 0 registration to the current
        // observable. With no view model or field, the title text passed to the adapter is null.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ofTitle
                        viewModelOfTitle = viewModel.ofTitle;
                    }
                    updateRegistration(0, viewModelOfTitle);


                    if (viewModelOfTitle != null) {
                        // read viewModel.ofTitle.get()
                        viewModelOfTitleGet = viewModelOfTitle.get();
                    }
        }
        // Matches only flag 2, so the listener is set on the first pass or after invalidateAll,
        // never on a title or view-model change alone.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback74);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, viewModelOfTitleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because only the id 1 wrapper exists. The int from the title bar
        // click is forwarded, and nothing happens while no view model is set.
        if (viewModelJavaLangObjectNull) {



            viewModel.onTitlebarClick(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ofTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
