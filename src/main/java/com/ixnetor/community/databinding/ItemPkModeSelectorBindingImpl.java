/*
 * Binds one mode row from a UiPkTypeItemBean: its name goes to the text view and its two resource
 * ids to the background and left icon. Only setBean and invalidateAll set dirty bits (0x1 and
 * 0x2), and either bit passes the 0x3 mask, so every pass refreshes all three views. The bean is
 * never registered as observable. Changes made inside an existing bean therefore show only after
 * setBean or invalidateAll is called again.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPkModeSelectorBindingImpl extends ItemPkModeSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped; all views are located from layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.ixnetor.common.ui.widget.YzTextView mboundView3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPkModeSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the background, 2 the left icon and 3 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPkModeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: nothing in this row is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.ivBg.setTag(null);
        this.leftIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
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
        // The bean is the only variable; any other id returns false.
        if (com.ixnetor.community.BR.bean == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkTypeBean.UiPkTypeItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkTypeBean.UiPkTypeItemBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is nothing to react to, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int integer1 = 0;
        java.lang.String name = null;
        com.ixnetor.community.entity.biz.ui.UiPkTypeBean.UiPkTypeItemBean bean = mBean;
        int integer = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves name null and both resource ids at 0, and these values are
                // passed straight to setImageResource and setText.
                if (bean != null) {
                    // read bean.name
                    name = bean.name;
                    // read bean.leftIconResource
                    integer1 = bean.getLeftIconResource();
                    // read bean.backgroundResource
                    integer = bean.getBackgroundResource();
                }
        }
        // Same mask as the read block, so views are written only in passes that read fresh values.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBg.setImageResource(integer);
            this.leftIcon.setImageResource(integer1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, name);
        }
    }
}
