/*
 * Binds the country anchor list layout to its one variable, the contract view, and wires a click
 * on tvGoOtherAnchor to it. Two dirty bits drive rebinding: setView sets 0x1 and invalidateAll
 * sets 0x2. executeBindings attaches the shared click listener only when 0x2 is set, which the
 * constructor arranges. The listener reads mView at click time, so later calls to setView take
 * effect without attaching it again.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

public class FragmentCountryAnchorListBindingImpl extends FragmentCountryAnchorListBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and reused; it forwards clicks to _internalCallbackOnClick
     * with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is not listed here: tvGoOtherAnchor comes from bindings[1] and has its tag
        // cleared in the constructor, while these six views fill slots 2 to 7.
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.rl_emptyview, 5);
        sViewsWithIds.put(R.id.iv_nolive, 6);
        sViewsWithIds.put(R.id.tv_nolive, 7);
    }

    public FragmentCountryAnchorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, tvGoOtherAnchor and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCountryAnchorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixtevo.image.YzImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[2]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both tags were only needed to locate these views during mapBindings.
        this.tvGoOtherAnchor.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the view id is handled; any other id returns false and nothing is stored.
        if (BR.view == variableId) {
            setView((com.ixtevo.main.homepage.contract.CountryAnchorListContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.ixtevo.main.homepage.contract.CountryAnchorListContract.View View) {
        this.mView = View;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a setView right after construction
            // still lets the first rebind attach the listener.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the view property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.view);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtevo.main.homepage.contract.CountryAnchorListContract.View view = mView;
        // Only a full invalidation attaches the listener; a pass with only 0x1 changes no view,
        // since the click path reads mView itself.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvGoOtherAnchor.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.ixtevo.main.homepage.contract.CountryAnchorListContract.View view = mView;



        // The null check and the call share one local copy of mView, so a concurrent setView
        // cannot slip null in between; sourceId goes unchecked because this layout has a single
        // callback.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




            // With no view set, a tap on tvGoOtherAnchor is dropped without any action.
            view.toHomeHotPage();
        }
    }
}
