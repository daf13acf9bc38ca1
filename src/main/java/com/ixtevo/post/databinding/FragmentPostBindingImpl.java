/*
 * Binds the posting page's fragment_post layout in two ways: it shows or hides the inner
 * LinearLayout from the integer held in the page's panel-visibility observable, and it routes taps
 * on the emoji tab to the page. Setting the view model, or a change in the observed value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock, re-registers the observable in slot 0 and applies its value. The click listener is one
 * callback object made in the constructor, and it reads mViewModel only at tap time.
 */
package com.ixtevo.post.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.BR;
import com.ixtevo.post.R;

/**
 * The emoji panel shows by the page's ofPanelVisiable; the emoji tab asks the page to open it.
 * Dirty bits: 0x1 ofPanelVisiable, 0x2 viewModel, 0x4 full pass.
 */
public class FragmentPostBindingImpl extends FragmentPostBinding implements com.ixtevo.post.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the post_content id to slot 3 of the bindings array; slots 0 to 2 hold the views
        // the bindings touch, whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public FragmentPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 the root LinearLayout, 1 tvEmoj, 2 the panel LinearLayout,
        // 3 postContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count so that slot 0 can hold the registration for the
        // panel-visibility observable.
        super(bindingComponent, root, 1
            , (com.ixtevo.post.helper.RichEditor) bindings[3]
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmoj.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.post.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with only the full-pass bit 0x4, so the first executeBindings
        // installs the click listener and reads the panel value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x4 alone makes executeBindings run every
            // branch.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is known here; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtevo.post.fragment.PostDynamicsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtevo.post.fragment.PostDynamicsFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads ofPanelVisiable from
            // the new page and moves the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object notification (BR._all) sets bit 0x1; any other field id
                // leaves the flags unchanged and returns false, so no rebind is requested.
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
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtevo.post.fragment.PostDynamicsFragment viewModel = mViewModel;
        int viewModelOfPanelVisiableGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfPanelVisiable = null;
        // Any of the three bits forces a fresh read, because the page or its observable may have
        // been replaced.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.ofPanelVisiable
                viewModelOfPanelVisiable = viewModel.getOfPanelVisiable();
            }
            // Registers even a null value, which drops the listener on any old observable so it no
            // longer marks this binding dirty.
            updateRegistration(0, viewModelOfPanelVisiable);
            if (viewModelOfPanelVisiable != null) {
                viewModelOfPanelVisiableGet = viewModelOfPanelVisiable.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback1 never changes, so the listener is set only on a full pass.
            this.tvEmoj.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The int goes straight to setVisibility. When the page or its observable is null the
            // value stays 0, which is View.VISIBLE, so the panel shows; a value of 8 (View.GONE)
            // hides it.
            this.mboundView2.setVisibility(viewModelOfPanelVisiableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at tap time, so a page set after binding still receives the tap, and a
        // null page makes the tap do nothing; the tapped view and true go to onInputPanelSelected.
        com.ixtevo.post.fragment.PostDynamicsFragment viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onInputPanelSelected(callbackArg_0, true);
        }
    }
}
