/*
 * Maps the twelve id-bearing views of the VIP page into the base binding and keeps one dirty flag
 * that an otherwise empty pass clears. The public constructor asks mapBindings for 13 slots. The
 * private constructor casts slots 1 to 12 into the superclass, tags the root and calls
 * invalidateAll. setVariable rejects every id and onFieldChange reports no change, so nothing
 * outside a call to invalidateAll sets the flag again.
 */
package com.ixnetor.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Finds the views of the VIP page by their ids; nothing is bound.
 */
public class FragmentVipLayoutBindingImpl extends FragmentVipLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the put order below: deadline_title gets 1 and yz_title_bar gets 12, which
        // match bindings[1] and bindings[12] in the cast list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deadline_title, 1);
        sViewsWithIds.put(R.id.img_help, 2);
        sViewsWithIds.put(R.id.item_vip1, 3);
        sViewsWithIds.put(R.id.item_vip2, 4);
        sViewsWithIds.put(R.id.item_vip3, 5);
        sViewsWithIds.put(R.id.item_vip4, 6);
        sViewsWithIds.put(R.id.item_vip5, 7);
        sViewsWithIds.put(R.id.item_vip6, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.rl_top, 10);
        sViewsWithIds.put(R.id.tv_vip_time, 11);
        sViewsWithIds.put(R.id.yz_title_bar, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public FragmentVipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root in slot 0 plus the twelve ids, so the array reaches index 12, the highest
        // slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentVipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the widget type that the layout gives that id, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[1]
            , (com.ixtevo.image.YzImageView) bindings[2]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[3]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[4]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[5]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[6]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[7]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[11]
            , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[12]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After the tag is cleared, setRootTag leaves the root tagged with this binding, so a
        // later lookup of the view's binding returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that a set and a clear on different threads cannot interleave.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x1 right after construction, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is recognised, so the caller is told the value was not taken.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock; no view depends on data, so the pass does nothing
        // more.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
