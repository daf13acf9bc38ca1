/*
 * Binds the like-users layout. It gives the recycler a vertical linear layout manager and gives
 * the pull-to-refresh container a load-more callback and a refresh callback, both routed to the
 * MomentLikeUsersContract.View held in mLikeUserView. The constructor maps the views, creates both
 * callbacks and calls invalidateAll so the first executeBindings installs them. The callbacks read
 * the view field only when fired, so the view may be set before or after binding, and while it is
 * null they do nothing.
 */
package com.ixtevo.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.BR;
import com.ixtevo.post.R;
import com.ixtevo.post.generated.callback.OnClickListener;

public class FragmentLikeUsersBindingImpl extends FragmentLikeUsersBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar has an id but no expression, so it only gets fixed slot 3, which the
        // constructor passes to the base class as the title bar.
        sViewsWithIds.put(R.id.titlebar, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentLikeUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots: 0 is the root ConstraintLayout, 1 the refresh
        // layout, 2 the recycler and 3 the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLikeUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; this layout watches none, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[3]
            );
        this.likeUsersRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        // These ids are what _internalCallbackOnClick switches on: 1 (mCallback14) calls loadMore
        // and 2 (mCallback15) calls refresh.
        mCallback15 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2, the one executeBindings tests
                // before installing the manager and the refresh listeners.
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
        if (BR.likeUserView == variableId) {
            setLikeUserView((com.ixtevo.post.contract.MomentLikeUsersContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLikeUserView(@Nullable com.ixtevo.post.contract.MomentLikeUsersContract.View LikeUserView) {
        this.mLikeUserView = LikeUserView;
        synchronized(this) {
            // No view property depends on bit 0x1, because the callbacks read mLikeUserView
            // themselves when fired, so the pass this schedules changes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.likeUserView);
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
            // Flags are copied and cleared under the lock, so a setter running during the pass
            // sets fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read likeUserView
        com.ixtevo.post.contract.MomentLikeUsersContract.View likeUserView = mLikeUserView;

        if ((dirtyFlags & 0x2L) != 0) {

            com.ixnetor.common.ui.bindingadapter.RecyclerViewBindingAdapter.setRecyclerViewLinearManager(this.likeUsersRecycler, "vertical");
            com.ixnetor.common.ui.bindingadapter.PullToRefreshBindingAdapter.pullToRefresh(this.smartRefreshLayout, mCallback14, mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // likeUserView
        com.ixtevo.post.contract.MomentLikeUsersContract.View likeUserView = mLikeUserView;
        // likeUserView != null
        boolean likeUserViewJavaLangObjectNull = false;



        // The view was copied to a local once, so a concurrent setLikeUserView cannot make it null
        // between the check and the call; unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                likeUserViewJavaLangObjectNull = (likeUserView) != (null);
                if (likeUserViewJavaLangObjectNull) {


                    likeUserView.loadMore();
                }
                break;
            }
            case 2: {
                likeUserViewJavaLangObjectNull = (likeUserView) != (null);
                if (likeUserViewJavaLangObjectNull) {


                    likeUserView.refresh();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): likeUserView
        flag 1 (0x2L): null
    flag mapping end*/
}
