/*
 * Fills the follow-list head text. setPeopleCount, or setVariable with BR.peopleCount, stores the
 * count, ORs in a dirty bit and requests a rebind. executeBindings then formats the
 * follow_people_count string resource with the count and writes it into the root TextView. The
 * constructor's invalidateAll schedules a first pass, so the text is written even before any count
 * is set.
 */
package com.ixtevo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

/**
 * Shows peopleCount in the follow_people_count text. Dirty bits: 0x1 peopleCount, 0x2 full
 * pass.
 */
public class ItemFollowAdapterHeadBindingImpl extends ItemFollowAdapterHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemFollowAdapterHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemFollowAdapterHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.peopleCount == variableId) {
            // safeUnbox turns a null Integer into 0 instead of throwing, so setVariable with null
            // shows a count of 0. A value that is not an Integer still fails the cast.
            setPeopleCount(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPeopleCount(int PeopleCount) {
        this.mPeopleCount = PeopleCount;
        synchronized(this) {
            // OR keeps a pending full-pass bit. 0x1 alone is enough to rewrite the text because
            // the mask below is 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.peopleCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a count set just after the bits were taken shows now
        // and is written again on its own pass.
        int peopleCount = mPeopleCount;
        // For example, peopleCount 12 is passed as the format argument of follow_people_count; the
        // resource text decides the wording.
        if ((dirtyFlags & 0x3L) != 0) {
            // read @string/follow_people_count with peopleCount
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, this.mboundView0.getResources().getString(R.string.follow_people_count, peopleCount));
        }
    }
}
