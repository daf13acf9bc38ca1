/*
 * Connects the zone page header layout to its binding. A static table gives the header views slots
 * 1 to 12, and mapBindings fills a 13-slot array from the inflated tree. The private constructor
 * casts the slots to the superclass's fields and keeps the root LinearLayout from slot 0. Nothing
 * is bound from data, so mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class ViewZonePageHeaderVersion2BindingImpl extends ViewZonePageHeaderVersion2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked example: zone_avatar gets slot 1, so bindings[1] is cast to YzImageView and
        // passed as zoneAvatar, the last constructor argument.
        sViewsWithIds.put(R.id.zone_avatar, 1);
        sViewsWithIds.put(R.id.banner_zone_head, 2);
        sViewsWithIds.put(R.id.live_anim_view, 3);
        sViewsWithIds.put(R.id.pager_indicator, 4);
        sViewsWithIds.put(R.id.first_three_firefly_income_header_layout, 5);
        sViewsWithIds.put(R.id.firefly_text, 6);
        sViewsWithIds.put(R.id.first_layout, 7);
        sViewsWithIds.put(R.id.firefly_income_first, 8);
        sViewsWithIds.put(R.id.second_layout, 9);
        sViewsWithIds.put(R.id.firefly_income_second, 10);
        sViewsWithIds.put(R.id.third_layout, 11);
        sViewsWithIds.put(R.id.firefly_income_third, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewZonePageHeaderVersion2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot 0 plus the twelve listed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewZonePageHeaderVersion2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtevo.widget.Banner) bindings[2]
            , (com.ixtevo.image.YzImageView) bindings[8]
            , (com.ixtevo.image.YzImageView) bindings[10]
            , (com.ixtevo.image.YzImageView) bindings[12]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixnetor.community.ui.widget.LiveStatusView) bindings[3]
            , (com.ixnetor.community.ui.widget.pageIndicator.PageIndicatorLayout) bindings[4]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[9]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[11]
            , (com.ixtevo.image.YzImageView) bindings[1]
            );
        // The superclass has no public field for the root, so it is kept here. Its tag is cleared
        // once mapping has found it, and setRootTag then stores this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, replacing the all-ones starting value of mDirtyFlags.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock ends the pending state that invalidateAll
        // may set from another thread.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
