/*
 * Concrete binding for fragment_kefu_chat: it maps the root LinearLayout, the include, the title
 * bar and the list into one array by index, and it passes the KeFuFragment view model down to the
 * included bottom binding. setViewModel stores the value, sets a dirty bit and schedules a rebind.
 * Later, executeBindings takes the bits and clears them, hands the view model to layoutBottom when
 * the view model bit or the full-invalidate bit is set, and then runs the include's own pending
 * bindings. The setter, the change callback and the bind pass all share mDirtyFlags, and each of
 * their reads and writes is done under synchronized(this).
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Root LinearLayout with the title bar and list found by id and one include, to which the view
 * model is forwarded.
 */
public class FragmentKefuChatBindingImpl extends FragmentKefuChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 4 matches the binding slots: 0 is the root, 1 the include, 2 the title bar
        // and 3 the list. The include is declared under root index 0 and lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_chat_kefu_bottom"},
            new int[] {1},
            new int[] {com.ixnetor.community.R.layout.layout_chat_kefu_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slot indices in the bindings array, so they must agree with the casts in
        // the private constructor.
        sViewsWithIds.put(com.ixnetor.community.R.id.yz_title_bar, 2);
        sViewsWithIds.put(com.ixnetor.community.R.id.lv_message_record, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentKefuChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentKefuChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot for the included binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (com.ixnetor.community.databinding.LayoutChatKefuBottomBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing this tag leaves the binding tag set by setRootTag as the only one on the root,
        // so bind() can find this layout from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with all work pending, so the first pass hands the view model to the include even
        // if that value is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It is caught by the 0x6 mask in executeBindings,
                // so the include gets setViewModel even when no variable was set.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so its own expressions rerun in the same pass.
        layoutBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding's flags or the include counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (com.ixnetor.community.BR.viewModel == variableId) {
            // A value that is not a KeFuFragment makes this cast throw ClassCastException.
            setViewModel((com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records the change. The value is read from mViewModel later, so several sets
            // before one pass apply only the last one.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the change before the scheduled rebind runs.
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData expressions in the include observe the same lifecycle as this
        // binding.
        layoutBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottom((com.ixnetor.community.databinding.LayoutChatKefuBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottom(com.ixnetor.community.databinding.LayoutChatKefuBottomBinding LayoutBottom, int fieldId) {
        // Only a whole-object change of the include sets bit 0x1 and returns true; changes to
        // specific property ids return false.
        if (fieldId == com.ixnetor.community.BR._all) {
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
        synchronized(this) {
            // Taking a snapshot and resetting under the lock keeps any change made during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // include receives the value. A lone 0x1 gives 0x1 & 0x6 = 0, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutBottom.setViewModel(viewModel);
        }
        // Runs the include's pending bindings now, in this pass, rather than on a separate frame.
        executeBindingsOn(layoutBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBottom
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
