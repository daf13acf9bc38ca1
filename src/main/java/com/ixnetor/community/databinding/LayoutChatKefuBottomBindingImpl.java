/*
 * Concrete binding for the bottom panel: a LinearLayout root with two included layouts, input and
 * panel, whose child bindings receive the same KeFuFragment view model. Setting the model marks a
 * dirty bit, executeBindings forwards the model to both children, and it then lets each child run
 * its own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to
 * the two children.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutChatKefuBottomBindingImpl extends LayoutChatKefuBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes layout_chat_input at slot 1 and layout_chat_kefu_panel at
        // slot 2; mapBindings creates their child bindings in those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_input", "layout_chat_kefu_panel"},
            new int[] {1, 2},
            new int[] {com.ixnetor.community.R.layout.layout_chat_input, com.ixnetor.community.R.layout.layout_chat_kefu_panel});
        sViewsWithIds = null;
    }
    /**
     * The root LinearLayout, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutChatKefuBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutChatKefuBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used: slot 0 is layoutPanel and slot 1 is
        // layoutInput, as routed in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixnetor.community.databinding.LayoutChatInputBinding) bindings[1]
            , (com.ixnetor.community.databinding.LayoutChatKefuPanelBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-rebind bit 0x8 and invalidates both children as well, so the next pass
     * re-pushes the model and rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        layoutInput.invalidateAll();
        layoutPanel.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own bits first, then each child's, so a change pending only inside the input or
     * panel binding still counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutInput.hasPendingBindings()) {
            return true;
        }
        if (layoutPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any variable id other than viewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls within the 0xc mask, so the next executeBindings hands this model to both
     * included bindings.
     */
    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner down to both children so that observers inside them follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutInput.setLifecycleOwner(lifecycleOwner);
        layoutPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A whole-value change (fieldId 0) in a child binding marks bit 0x1 or 0x2; those bits are not
     * part of the 0xc mask, so they only cause a rebind pass, in which executeBindingsOn flushes
     * the children.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPanel((com.ixnetor.community.databinding.LayoutChatKefuPanelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutInput((com.ixnetor.community.databinding.LayoutChatInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPanel(com.ixnetor.community.databinding.LayoutChatKefuPanelBinding LayoutPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutInput(com.ixnetor.community.databinding.LayoutChatInputBinding LayoutInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setViewModel the snapshot is 0x4, and 0x4 & 0xc is not 0, so both children
     * get the model. After a child change the snapshot is 0x2, the model is not re-sent, and only
     * the child flush below runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;

        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutInput.setViewModel(viewModel);
            this.layoutPanel.setViewModel(viewModel);
        }
        // Runs on every pass, whatever the flags, so changes pending inside a child are applied
        // together with this binding's own update.
        executeBindingsOn(layoutInput);
        executeBindingsOn(layoutPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPanel
        flag 1 (0x2L): layoutInput
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
