/*
 * Binds the video-moment row with the same steps as the picture row, differing only in its layout:
 * the moment, position and list view pass down to the included common binding with a cover URL
 * taken from the moment's parsed content. Setters mark one dirty bit each and schedule a rebind;
 * executeBindings recomputes the cover only when the bean or full-pass bit is set, forwards the
 * changed values, then runs the child's bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into includeCommon.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.BR;

/**
 * Hands the row's moment, position and list view on to the included common parts, with the moment's first
 * picture as their cover. Dirty bits: 0x1 bean, 0x2 position, 0x4 homepageListView, 0x8 full pass.
 */
public class ItemMomentsVideoBindingImpl extends ItemMomentsVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two bound slots: the include sits inside view 0, and its binding, built from
        // layout_moment_common, is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"layout_moment_common"}, new int[] {1}, new int[] {com.ixtevo.main.R.layout.layout_moment_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemMomentsVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the root frame and builds the included binding, producing two slots, the child in
        // slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMomentsVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the child from slot 1 to the base class, which keeps it as includeCommon.
        super(bindingComponent, root, 1, (LayoutMomentCommonBinding) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full pass: every mask in executeBindings contains 0x8, so bean, cover, position and
            // list view are all pushed, and the child is invalidated too.
            mDirtyFlags = 0x8L;
        }
        includeCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending also when only the child has work left, even if this binding is clean.
        return includeCommon.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type fails its cast.
        if (BR.bean == variableId) {
            setBean((com.ixtevo.entity.main.list.Moment) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.homepageListView == variableId) {
            setHomepageListView((com.ixtevo.main.homepage.contract.HomepageListContract.View) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixtevo.entity.main.list.Moment Bean) {
        // Each setter writes its field, marks one bit under the lock, notifies, then schedules a
        // rebind.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View HomepageListView) {
        this.mHomepageListView = HomepageListView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.homepageListView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the child observes with the same lifecycle owner as the row.
        super.setLifecycleOwner(lifecycleOwner);
        includeCommon.setLifecycleOwner(lifecycleOwner);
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
            // Read and cleared under the lock, so a setter running mid-pass leaves its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the pass works from one consistent snapshot.
        com.ixtevo.entity.main.list.Moment bean = mBean;
        java.lang.Integer position = mPosition;
        com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView = mHomepageListView;
        // Stays null for a null bean, so the child then gets a null cover with the null bean.
        java.lang.String beanCover = null;
        // Mask 0x9 is bean or full pass; parserContent() is called on each such pass with a
        // non-null bean.
        if ((dirtyFlags & 0x9L) != 0 && bean != null) {
            // bean.parserContent().images[0].url
            java.util.List<com.ixtevo.entity.main.ContentBean.Image> images = bean.parserContent().images;
            // First image wins; a null or empty list gives null. Example: images [a, b] give a's
            // url, while an empty list gives null.
            beanCover = images == null || images.isEmpty() ? null : images.get(0).url;
        }
        // Bean and cover go under the same mask, so the cover always matches the bean just sent.
        if ((dirtyFlags & 0x9L) != 0) {
            this.includeCommon.setBean(bean);
            this.includeCommon.setCover(beanCover);
        }
        // Mask 0xa is position or full pass; 0xc below is list view or full pass. Example: after
        // only setPosition, dirty is 0x2, so only this test passes.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeCommon.setPosition(position);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeCommon.setHomepageListView(homepageListView);
        }
        // Runs the child's pending bindings now, so the row and its common parts update in one
        // pass.
        executeBindingsOn(includeCommon);
    }
}
