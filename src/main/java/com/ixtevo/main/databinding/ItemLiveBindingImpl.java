/*
 * Fills a live-room row. Whenever the bean or a full pass is pending, executeBindings loads the
 * cover through FrescoImageViewBindingAdapter, writes the viewer count as text and sets the anchor
 * nickname. It attaches the row click listener on the full pass only. That listener is created
 * once in the constructor and calls _internalCallbackOnClick, which hands the tapped view, bean
 * and position, as they stand at tap time, to goRoom. The three setters each store a field, OR in
 * their bit and request a rebind, and executeBindings takes and clears the bits under the lock.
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
 * Shows the room's cover, viewers and anchor nickname; a tap on the row calls
 * homepageListView.goRoom(row, bean, position). Dirty bits: 0x1 position, 0x2 homepageListView,
 * 0x4 bean, 0x8 full pass.
 */
public class ItemLiveBindingImpl extends ItemLiveBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: 0 the row layout, 1 the cover, 2 the viewer text kept as
        // mboundView2, and 3 the nickname.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.ixtevo.image.widget.FrescoImageView) bindings[1]
            , (android.widget.TextView) bindings[3]);
        this.itemLayout.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both masks 0xc and 0x8, so the first pass sets cover, texts and click
            // listener.
            mDirtyFlags = 0x8L;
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
        if (BR.position == variableId) {
            // A null Integer becomes position 0 through safeUnbox.
            setPosition(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
        }
        else if (BR.homepageListView == variableId) {
            setHomepageListView((com.ixtevo.main.homepage.contract.HomepageListContract.View) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.ixtevo.entity.main.list.Room) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is in no mask, so a pass caused only by a position change touches no view.
            // The value is read at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View HomepageListView) {
        this.mHomepageListView = HomepageListView;
        synchronized(this) {
            // Bit 0x2 is in no mask either; the list view is read only when the row is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homepageListView);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.ixtevo.entity.main.list.Room Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 lies in mask 0xc (0x4 plus 0x8), so cover, viewers and nickname are
            // refreshed.
            mDirtyFlags |= 0x4L;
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
        com.ixtevo.entity.main.list.Room bean = mBean;
        java.lang.String beanCoverImg = null;
        java.lang.String beanNickname = null;
        java.lang.String stringValueOfBeanVisitSum = null;
        // Kept at 0 when the bean is null, and String.valueOf still runs, so the viewer text shows
        // "0" rather than staying empty.
        int beanVisitSum = 0;

        // For example, after only setBean the bits are 0x4: 0x4 & 0xc = 0x4, so this block runs,
        // while the 0x8 test below fails and the listener is left in place.
        if ((dirtyFlags & 0xcL) != 0) {
                if (bean != null) {
                    // read bean.coverImg
                    beanCoverImg = bean.getCoverImg();
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                    // read bean.visitSum
                    beanVisitSum = bean.getVisitSum();
                }
                // read String.valueOf(bean.visitSum)
                stringValueOfBeanVisitSum = java.lang.String.valueOf(beanVisitSum);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.ivCover, beanCoverImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfBeanVisitSum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, beanNickname);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // homepageListView
        com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView = mHomepageListView;
        // bean
        com.ixtevo.entity.main.list.Room bean = mBean;
        // position
        int position = mPosition;

        // Only the list view is checked: a null bean still reaches goRoom when the list view is
        // set. sourceId is not consulted because there is one callback.
        if ((homepageListView) != (null)) {
            // homepageListView.goRoom(callbackArg_0, bean, position)
            homepageListView.goRoom(callbackArg_0, bean, position);
        }
    }
}
