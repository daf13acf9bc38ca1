/*
 * Binds the single-chat panel layout to a SingleChatMainView, and drives only the visibility of
 * the panel root from the view model's ofPanelVisible observable. setViewModel, invalidateAll and
 * onFieldChange set bits in a 3-bit dirty mask. executeBindings takes that mask, re-registers slot
 * 0 on the current observable and passes its int to the visibility adapter.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class LayoutChatPanelSingleChatViewBindingImpl extends LayoutChatPanelSingleChatViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view pager gets slot 1 by its id. It has no binding expression, so only panelRoot
        // has its tag cleared below.
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public LayoutChatPanelSingleChatViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutChatPanelSingleChatViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for ofPanelVisible. bindings[0] is the root layout and becomes
        // panelRoot.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[1]
            );
        this.panelRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is the full-rebind bit. It lies inside the 0x7 mask, so the first
                // pass computes the visibility.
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
            // Flag 1 also falls inside 0x7, so a new or null view model re-reads ofPanelVisible
            // and moves the slot 0 registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfPanelVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) marks flag 0 and asks for a rebind. Any other
     * property id is ignored.
     */
    private boolean onChangeViewModelOfPanelVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfPanelVisible, int fieldId) {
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
        int viewModelOfPanelVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfPanelVisible = null;
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three flags share the mask 0x7, so every pass re-reads the field and re-registers
        // slot 0. A null view model or field clears the registration and passes visibility 0 to
        // the adapter.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ofPanelVisible
                        viewModelOfPanelVisible = viewModel.ofPanelVisible;
                    }
                    updateRegistration(0, viewModelOfPanelVisible);


                    if (viewModelOfPanelVisible != null) {
                        // read viewModel.ofPanelVisible.get()
                        viewModelOfPanelVisibleGet = viewModelOfPanelVisible.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.panelRoot, viewModelOfPanelVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ofPanelVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
