/*
 * Fills a followed-user row. When the bean or a full pass is pending, executeBindings loads the
 * face URL through FrescoImageViewBindingAdapter and sets the nickname text. On the full pass
 * only, it attaches a single click listener to the row. That listener is created in the
 * constructor with source id 1 and calls _internalCallbackOnClick, which reads the list view and
 * bean as they are at tap time. Setters store a field, OR in a bit and request a rebind, and
 * executeBindings takes and clears the bits under this object's lock.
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
 * Shows the followed user's face and nickname; a tap on the row calls
 * homepageListView.goZone(bean.uid, 1). Dirty bits: 0x1 homepageListView, 0x2 bean, 0x4 full
 * pass.
 */
public class ItemFollowBindingImpl extends ItemFollowBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the row layout (also the root), 1 the face image and
        // 2 the nickname.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtevo.image.widget.FrescoImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]);
        this.coverFace.setTag(null);
        this.itemLayout.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks below, so the first pass sets face and nickname and attaches
            // the click listener.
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
            setBean((com.ixtevo.entity.main.list.FollowUser) variable);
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
            // Bit 0x1 is outside every mask in executeBindings, so this rebind changes no view.
            // The new list view is used on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homepageListView);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.ixtevo.entity.main.list.FollowUser Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6, so face and nickname are loaded again.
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
        com.ixtevo.entity.main.list.FollowUser bean = mBean;
        java.lang.String beanFace = null;
        java.lang.String beanNickname = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null bean both strings stay null and are still applied below, so the
                // nickname text is set to null and null goes to the image adapter.
                if (bean != null) {
                    // read bean.face
                    beanFace = bean.getFace();
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.coverFace, beanFace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, beanNickname);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full pass attaches the listener; later bean or list-view changes reuse it.
            this.itemLayout.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // homepageListView
        com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView = mHomepageListView;
        // bean
        com.ixtevo.entity.main.list.FollowUser bean = mBean;
        // bean.uid
        long beanUid = 0;

        // A tap is ignored when either the list view or the bean is null. With both set, the uid
        // and a fixed 1 go to goZone; for example, uid 42 gives goZone(42, 1).
        if ((homepageListView) != (null)) {
            if ((bean) != (null)) {
                // read bean.uid
                beanUid = bean.getUid();
                // homepageListView.goZone(bean.uid, 1)
                homepageListView.goZone(beanUid, 1);
            }
        }
    }
}
