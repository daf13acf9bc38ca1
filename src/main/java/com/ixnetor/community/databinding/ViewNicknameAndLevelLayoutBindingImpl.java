/*
 * Binds a layout whose root LinearLayout holds a nickname text view and a level icon, with no data
 * variables, so binding only tracks a dirty flag. The static id table places the two child views
 * in slots 1 and 2 of the bindings array, with the root in slot 0. The public constructor collects
 * views through mapBindings, and the private one hands the children to the superclass and
 * schedules a first rebind.
 */
package com.ixnetor.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class ViewNicknameAndLevelLayoutBindingImpl extends ViewNicknameAndLevelLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: slot 1 is the
        // nickname text view, slot 2 the level icon.
        sViewsWithIds.put(R.id.nickname_tv, 1);
        sViewsWithIds.put(R.id.level_icon, 2);
    }

    public ViewNicknameAndLevelLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewNicknameAndLevelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (YzImageView) bindings[2], (YzTextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit, since there are no variables to track separately.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // With nothing to apply, executing bindings only clears the flag, so
            // hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as accepted, but nothing is stored.
        return true;
    }
}
