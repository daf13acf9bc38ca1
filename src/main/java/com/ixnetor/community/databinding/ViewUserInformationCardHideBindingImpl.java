/*
 * Concrete binding for view_user_information_card_hide, whose root is a FrameLayout. The two
 * setters store the card or the controller, set a bit in mDirtyFlags and request a rebind.
 * executeBindings then only clears the bits, because no view property depends on either variable.
 * The single mDirtyFlags word is the state these methods share, and it is read and written under
 * the object's monitor.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

/**
 * Binds view_user_information_card_hide. The variables are only stored; the layout binds no expression to them.
 */
public class ViewUserInformationCardHideBindingImpl extends ViewUserInformationCardHideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The map stays empty: no child view has an id the binding needs, so mapBindings fills
        // only the root slot.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewUserInformationCardHideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 1 slot; slot 0 holds the root
        // FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewUserInformationCardHideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the inflated layout placed on the root; setRootTag then stores this
        // binding on root, so a later bind() on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Assigning it rather than or-ing drops any bean
                // or view bits, which changes nothing because executeBindings treats all bits
                // alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any setter, until executeBindings has run and
            // zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the generated BR id. Any other id leaves both fields untouched and returns
        // false.
        if (com.ixnetor.community.BR.bean == variableId) {
            setBean((com.ixnetor.community.entity.net.room.RespUserInformationCard) variable);
        }
        else if (com.ixnetor.community.BR.view == variableId) {
            setView((com.ixnetor.community.ui.biz.live.IUserInformationViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixnetor.community.entity.net.room.RespUserInformationCard Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks bean as changed. notifyPropertyChanged then informs listeners of
            // BR.bean, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.bean);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.ixnetor.community.ui.biz.live.IUserInformationViewController View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 marks view as changed, per the flag mapping below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this never reacts to
        // anything.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock; the copied value updates no view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
