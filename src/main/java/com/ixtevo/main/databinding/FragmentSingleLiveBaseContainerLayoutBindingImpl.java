/*
 * Concrete binding for the container layout. Its constructor maps the inflated RelativeLayout tree
 * into a seven-slot array, passes the six views found by id to the abstract parent in that
 * parent's parameter order, and keeps the root. No variables are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only raise, test and clear one dirty bit.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.R;

public class FragmentSingleLiveBaseContainerLayoutBindingImpl extends FragmentSingleLiveBaseContainerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are the indexes the constructor reads back; slot 0 is the root.
        sViewsWithIds.put(R.id.fragment_vp, 1);
        sViewsWithIds.put(R.id.live_page_top_titlebar, 2);
        sViewsWithIds.put(R.id.tabArrowIndicatorView, 3);
        sViewsWithIds.put(R.id.ib_home_search_friend, 4);
        sViewsWithIds.put(R.id.filter_btn, 5);
        sViewsWithIds.put(R.id.magic_indicator1, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSingleLiveBaseContainerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSingleLiveBaseContainerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not in slot order. For example,
        // filterBtn comes from slot 5 and fragmentVp from slot 1, so changing either side without
        // the other casts the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (com.ixnetor.common.ui.widget.TabArrowIndicatorView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the inflation tag on the root once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // setRootTag has just stored this binding on the root so later bind calls can find it.
        // invalidateAll then queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
