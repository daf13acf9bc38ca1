/*
 * Fills the banner item. When the bean or a full pass is pending, executeBindings hands the bean's
 * banner list to the banner, which starts paging, and on the full pass it installs the single
 * BannerClick callback. That callback is built in the constructor with source id 1 and comes back
 * through _internalCallbackOnClick. It forwards the tapped BannerData to the homepage list view as
 * it stands at tap time. Both setters store their field, OR in a bit and request a rebind, so
 * several setter calls before a frame are applied in one pass.
 */
package com.ixtevo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.BR;

/**
 * Hands bean.bannerList to the banner, which starts turning; a tapped banner goes to
 * homepageListView.onBannerClick. Dirty bits: 0x1 homepageListView, 0x2 bean, 0x4 full pass.
 */
public class ItemBannerBindingImpl extends ItemBannerBinding implements com.ixtevo.main.generated.callback.BannerClick.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final com.ixtevo.main.homepage.widget.SampleBanner.BannerClick mCallback1;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root FrameLayout and index 1 the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtevo.main.homepage.widget.SampleBanner) bindings[1]);
        this.banner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.main.generated.callback.BannerClick(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks of executeBindings, so the first pass sets both the click
            // callback and the page data.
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
        if (BR.homepageListView == variableId) {
            setHomepageListView((com.ixtevo.main.homepage.contract.HomepageListContract.View) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.ixtevo.entity.main.list.RespBanner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View HomepageListView) {
        this.mHomepageListView = HomepageListView;
        synchronized(this) {
            // Bit 0x1 is outside both masks (0x6 and 0x4), so a pass caused only by this setter
            // changes no view. The new list view is read at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homepageListView);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.ixtevo.entity.main.list.RespBanner Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x2 lies in mask 0x6, so the next pass resends the banner list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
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
        com.ixtevo.entity.main.list.RespBanner bean = mBean;
        java.util.List<com.ixtevo.entity.main.list.BannerData> beanBannerList = null;

        // Mask 0x6 is the bean bit 0x2 plus the full-pass bit 0x4. A null bean leaves the list
        // null, and that null is still passed to the banner below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (bean != null) {
                    // read bean.bannerList
                    beanBannerList = bean.getBannerList();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full pass sets the callback; bean or list-view changes alone never reattach
            // it.
            this.banner.setOnBannerClick(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on every bean change, even when the new bean carries the same list.
            this.banner.setPageDataAutoStart(beanBannerList);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , com.ixtevo.entity.main.list.BannerData callbackArg_0) {
        // localize variables for thread safety
        // homepageListView
        com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView = mHomepageListView;

        // Taps that arrive before a list view is set are dropped. sourceId is not consulted
        // because this binding has only one callback.
        if ((homepageListView) != (null)) {
            // homepageListView.onBannerClick(callbackArg_0)
            homepageListView.onBannerClick(callbackArg_0);
        }
    }
}
