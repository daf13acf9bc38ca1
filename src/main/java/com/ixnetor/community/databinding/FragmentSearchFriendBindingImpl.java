/*
 * Connects the friend-search layout's thirteen views to the fields of FragmentSearchFriendBinding.
 * The constructor maps the view tree once, casts each slot to its view type, hands the views to
 * the superclass and schedules one rebind. There are no variables or observables, so
 * executeBindings only clears the dirty flags.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class FragmentSearchFriendBindingImpl extends FragmentSearchFriendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 12 are the slots cast in the constructor. Slot 0 is the root, which has no
        // id entry here and is taken from bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.linear_search_input, 2);
        sViewsWithIds.put(R.id.et_search_add_friend, 3);
        sViewsWithIds.put(R.id.btn_cancel_search, 4);
        sViewsWithIds.put(R.id.search_friend_listview, 5);
        sViewsWithIds.put(R.id.ll_search_friend_hint, 6);
        sViewsWithIds.put(R.id.yztv_add_friend_hint, 7);
        sViewsWithIds.put(R.id.rl_hot_search, 8);
        sViewsWithIds.put(R.id.flxbox_hot_search, 9);
        sViewsWithIds.put(R.id.record_layout, 10);
        sViewsWithIds.put(R.id.record_clear, 11);
        sViewsWithIds.put(R.id.record_recylerview, 12);
    }
    // views
    @NonNull
    private final com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardHideRootLayout mboundView0;

    /**
     * Starts as -1, with every bit set. invalidateAll in the constructor narrows it to 0x1, the
     * only bit this class uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: the root plus the twelve views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSearchFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.ixnetor.community.ui.widget.SearchEditText) bindings[3]
                , (com.google.android.flexbox.FlexboxLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (com.ixtevo.image.widget.FrescoImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (com.ixnetor.community.ui.widget.SearchFriendPullToRefreshListView) bindings[5]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[7]
                );
        this.mboundView0 = (com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardHideRootLayout) bindings[0];
        // Clears the root's mapping tag once its slot is filled. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for any id without storing the value, since the layout binds no variables.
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
            // Clearing the flags is the whole pass, so hasPendingBindings is false once the first
            // scheduled pass has run.
            mDirtyFlags = 0;
        }
    }
}
