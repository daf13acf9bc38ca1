/*
 * Concrete binding for the list layout. The constructor maps the FrameLayout tree into a ten-slot
 * array, hands all ten views to the parent, and queues a first rebind. executeBindings has one
 * step: on a full invalidation it calls YzImageViewBindingAdapter.setShiningFlag on imgRank with
 * true. No variables are bound, so that single bit is the only trigger.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.R;

public class FragmentSingleLiveBaseLayoutBindingImpl extends FragmentSingleLiveBaseLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // There is no slot 1 here because imgRank is not found by id. It carries a binding
        // expression, so mapBindings places it at slot 1 from its binding tag.
        sViewsWithIds.put(R.id.voice_live_fresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.recyclerview_header, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.column_change_btn, 6);
        sViewsWithIds.put(R.id.rl_titlebar, 7);
        sViewsWithIds.put(R.id.ib_home_search_friend, 8);
        sViewsWithIds.put(R.id.filter_btn, 9);
    }

    public FragmentSingleLiveBaseLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: the root, imgRank and the eight ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSingleLiveBaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout takes slot 0, the root itself, so this class keeps no separate root field.
        super(bindingComponent, root, 0
            , (com.ixtevo.image.YzImageView) bindings[6]
            , (com.ixnetor.common.ui.widget.DefualtLayoutView) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ixnetor.common.ui.widget.recylerviewheader.RecyclerViewHeader) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[2]
            );
        // Clears the binding tags on the two tagged views now that mapBindings has read them.
        this.imgRank.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. Setting it marks everything for the
                // next pass.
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
        if ((dirtyFlags & 0x1L) != 0) {
            // Bit 0x1 is set only at construction and by invalidateAll. The flag is therefore
            // pushed once per full invalidation, and the value passed is always true.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.imgRank, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
