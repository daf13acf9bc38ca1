/*
 * Attaches one click listener to the room button and the four bottom-bar items of the main
 * fragment's root layout. setOnClickListener, or setVariable with BR.onClickListener, stores the
 * listener, ORs in a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under this object's lock and reapplies the listener when a bit it checks is set. The
 * constructor ends with invalidateAll, so a first pass runs even if no listener was ever set, and
 * in that case it attaches null.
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
 * Every tab of the bottom bar goes to onClickListener. Dirty bits: 0x1 onClickListener, 0x2 full
 * pass.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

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
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six views by index. The private constructor reads index 0
        // as the root layout and 1 to 5 as the button and the items, so the count must stay at the
        // highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 means no observable fields are tracked, which is why onFieldChange below
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ixtevo.main.homepage.widget.HomePageBottomItemView) bindings[2]
            , (com.ixtevo.main.homepage.widget.HomePageBottomItemView) bindings[3]
            , (com.ixtevo.main.homepage.widget.HomePageBottomItemView) bindings[4]
            , (com.ixtevo.main.homepage.widget.HomePageBottomItemView) bindings[5]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, so later
        // readers of the plain view tag see null.
        this.mboundView0.setTag(null);
        this.btnRoom.setTag(null);
        this.liveItem.setTag(null);
        this.messageItem.setTag(null);
        this.mineItem.setTag(null);
        this.singleliveItem.setTag(null);
        // Links this binding to the root view so the library's bind and lookup calls can find it
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The full-pass bit is part of the 0x3 mask in
            // executeBindings, so any bit it replaces is still covered.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is owed, including the initial -1 if invalidateAll
            // had not run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // OR keeps a pending full-pass bit. For example, 0x2 | 0x1 = 0x3, and both bits pass
            // the mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the onClickListener property changed.
        notifyPropertyChanged(BR.onClickListener);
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
            // The bits are read and zeroed in one locked step. A setter running during the pass
            // then marks the next pass instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x3 covers both bits, so the first pass and every listener change put the same
        // listener on all five views. A null listener leaves them with no click handler from here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnRoom.setOnClickListener(onClickListener);
            this.liveItem.setOnClickListener(onClickListener);
            this.messageItem.setOnClickListener(onClickListener);
            this.mineItem.setOnClickListener(onClickListener);
            this.singleliveItem.setOnClickListener(onClickListener);
        }
    }
}
