/*
 * Drives the shared home list page from a HomepageListContract.View. setView marks the view as
 * replaced, and a change to its dataEmtpy LiveData marks the data dirty; both lead to
 * executeBindings on the next rebind. That pass reads the LiveData, hands the refresh layout and
 * empty view their click callbacks only on the full pass, and refreshes the empty view's content
 * and visibility. The three click callbacks funnel into _internalCallbackOnClick, which calls into
 * mView as it stands at click time.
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
 * Wires the refresh layout to the view's refresh and loadMore, and the empty view to its
 * dataEmtpy flag, picture, tip and button. Dirty bits: 0x1 dataEmtpy changed, 0x2 view
 * replaced, 0x4 full pass.
 */
public class FragmentHomepageCommonListBindingImpl extends FragmentHomepageCommonListBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped; the three views are reached only through their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;
    @NonNull
    private final com.ixnetor.common.ui.widget.DefualtLayoutView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public FragmentHomepageCommonListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root FrameLayout, the refresh layout and the empty
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomepageCommonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, index 0, holds the observed dataEmtpy LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixnetor.common.ui.widget.DefualtLayoutView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixtevo.main.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixtevo.main.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass with 0x4, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since 0x4 already covers every branch.
            mDirtyFlags = 0x4L;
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
        // Only BR.view is accepted; other ids report false.
        if (BR.view == variableId) {
            setView((com.ixtevo.main.homepage.contract.HomepageListContract.View) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View View) {
        // Assigned before the dirty bit so the scheduled pass sees this value.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners on the binding, and requestRebind defers
        // executeBindings to the next frame rather than running it inline.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change on slot 0 counts; it sets 0x1, which reruns the value
                // read and the visibility call but not the listener setup or the empty view's
                // content.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Any change arriving mid-pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtevo.main.homepage.contract.HomepageListContract.View view = mView;
        java.lang.Boolean viewDataEmtpyValue = null;
        com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean> viewDataEmtpy = null;
        // Entered on any dirty bit; with no view, both locals stay null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (view != null) {
                // read view.dataEmtpy
                viewDataEmtpy = view.getDataEmtpy();
            }
            // Points slot 0 at the current LiveData, or at nothing when it is null, so a previous
            // view's LiveData stops triggering passes here.
            updateLiveDataRegistration(0, viewDataEmtpy);
            if (viewDataEmtpy != null) {
                viewDataEmtpyValue = viewDataEmtpy.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Full pass only. Callbacks 1 and 2 go to the refresh layout and callback 3 to the
            // empty view's button, and none of them needs rewiring on setView.
            com.ixnetor.common.ui.bindingadapter.PullToRefreshBindingAdapter.pullToRefresh(this.mboundView1, mCallback1, mCallback2);
            this.mboundView2.setBtnOnClick(mCallback3);
        }
        // A new view or a full pass reloads the picture and tip text; a null view skips it and
        // keeps the old content.
        if ((dirtyFlags & 0x6L) != 0 && view != null) {
            this.mboundView2.setEmptyResource(view.getDataEmptyViewResource());
            this.mboundView2.getTipsTextView().setText(view.getDataEmptyViewTipsText());
            // Skipped when the text is null, leaving the button's existing label.
            if (view.emptyButtonText() != null) {
                this.mboundView2.setBtnContent(view.emptyButtonText());
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view or value, safeUnbox yields false. For example, a dataEmtpy change
            // to true sets 0x1, the value is reread as true and passed here.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(viewDataEmtpyValue));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time; a null mView makes every click a no-op.
        com.ixtevo.main.homepage.contract.HomepageListContract.View view = mView;
        // view != null
        if (view != null) {
            // 1 loads the next page, 2 refreshes, 3 is the empty view's button
            switch(sourceId) {
                case 1: {
                    view.loadMore();
                    break;
                }
                case 2: {
                    view.refresh();
                    break;
                }
                case 3: {
                    view.goHomeFirstPage();
                    break;
                }
            }
        }
    }
}
