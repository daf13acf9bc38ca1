/*
 * Maps the five views of the add-friend layout that have ids, plus its root, into one binding, and
 * keeps a single dirty bit because nothing is bound by expression. The public constructor builds
 * the view array and the private one hands its slots to the superclass. invalidateAll,
 * hasPendingBindings and executeBindings all read or write mDirtyFlags while holding this object's
 * lock.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Binds fragment_add_friend. Its views are found by id; it has no binding expressions, so each pass
 * only clears the dirty flags.
 */
public class FragmentAddFriendBindingImpl extends FragmentAddFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot in the array that mapBindings fills. Slot 0 is kept for the
        // root FrameLayout, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_parent, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.tv_ixnetor_id, 3);
        sViewsWithIds.put(R.id.gv_share_view, 4);
        sViewsWithIds.put(R.id.popup_search_view, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAddFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is one root slot plus the five ids above. A smaller size would leave an id
        // without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAddFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass parameters: slot 4 (gv_share_view) goes first
        // as the GridView, slot 5 (popup_search_view) second, then slots 1, 2 and 3. The 0 means
        // no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[4]
            , (com.ixnetor.community.ui.widget.ContactSearchView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared and then the root is tagged, so the library can later find
        // this binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 0 is set, so hasPendingBindings reports true until the next
            // executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so every call returns false.
        variableSet = false;
        return variableSet;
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
            // The flags are zeroed under the lock, so once a pass has run hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
