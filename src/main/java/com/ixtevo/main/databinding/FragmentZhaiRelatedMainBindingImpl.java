/*
 * Concrete binding for fragment_zhai_related_main that only looks views up: it has no variables,
 * observes nothing and applies no expressions. The constructor fills a 13-slot array from the root
 * by layout id, hands slots 1 to 12 to the parent and keeps slot 0 as the RelativeLayout root. It
 * then invalidates, so the first pass only clears the dirty flag.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.R;

public class FragmentZhaiRelatedMainBindingImpl extends FragmentZhaiRelatedMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child view is found by id, filling slots 1 to 12; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_vp, 1);
        sViewsWithIds.put(R.id.live_page_top_titlebar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.tab_arrow_view, 5);
        sViewsWithIds.put(R.id.kefu_container, 6);
        sViewsWithIds.put(R.id.ib_zhaixin_kefu, 7);
        sViewsWithIds.put(R.id.kefu_more_dot, 8);
        sViewsWithIds.put(R.id.ib_home_search_friend, 9);
        sViewsWithIds.put(R.id.fl_more_container, 10);
        sViewsWithIds.put(R.id.imbtn_more, 11);
        sViewsWithIds.put(R.id.v_more_unread_red_dot, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public FragmentZhaiRelatedMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentZhaiRelatedMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since this layout watches no LiveData or observables.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (com.ixtevo.widget.ControlScrollViewPager) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (com.ixtevo.image.widget.FrescoImageView) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (com.ixtevo.image.YzImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.ixnetor.common.ui.widget.TabArrowIndicatorView) bindings[5]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later bind calls on the same root return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, because a full pass is the only case there is.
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
        // Accepts every id and returns true without storing anything, because the layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
