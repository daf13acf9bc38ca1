/*
 * Binds the rank list main page layout. Construction maps the inflated view tree into an
 * eight-slot array, hands slots 1 to 7 to the parent binding's view fields and keeps slot 0 as the
 * root ConstraintLayout. A dirty-flag word, guarded by synchronizing on the binding, marks a
 * pending rebind: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.ixnetor.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixtevo.widget.ControlScrollViewPager;
import com.ixnetor.community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentRanklistMainPageBindingImpl extends FragmentRanklistMainPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slot numbers must match the casts in the constructor; for example, fragment_vp maps to
        // 6, and bindings[6] is cast to ControlScrollViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rank_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.yziv_back, 3);
        sViewsWithIds.put(R.id.tv_region, 4);
        sViewsWithIds.put(R.id.fl_fragment_container, 5);
        sViewsWithIds.put(R.id.fragment_vp, 6);
        sViewsWithIds.put(R.id.magic_indicator, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentRanklistMainPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRanklistMainPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (ControlScrollViewPager) bindings[6]
            , (ImageView) bindings[1]
            , (MagicIndicator) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (YzImageView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones value with 0x1 and
        // requests a rebind. hasPendingBindings reports true until executeBindings runs.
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
        // Reads and zeroes the flags under the same lock that invalidateAll uses, so an invalidate
        // that arrives during this call is not lost between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
