/*
 * Binds the user guide layout's views to the fields of FragmentUserGuideBinding and holds an
 * optional UserGuidePresenter. A static table maps view ids to slots in the array that mapBindings
 * fills. The private constructor casts those slots into the base class fields, associates the root
 * with this binding and marks it dirty. setVariable routes variable id 4 to setPresenter.
 * executeBindings only consumes the dirty flags, so no view content is set from the presenter
 * here.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class FragmentUserGuideBindingImpl extends FragmentUserGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 of the bindings array is the root view; the 18
        // entries plus the root give the size 19 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surface_view, 1);
        sViewsWithIds.put(R.id.yztv_agreement, 2);
        sViewsWithIds.put(R.id.iv_facebook, 3);
        sViewsWithIds.put(R.id.login_btn, 4);
        sViewsWithIds.put(R.id.iv_google, 5);
        sViewsWithIds.put(R.id.foreign_container, 6);
        sViewsWithIds.put(R.id.iv_facebook2, 7);
        sViewsWithIds.put(R.id.iv_twitter, 8);
        sViewsWithIds.put(R.id.iv_phone, 9);
        sViewsWithIds.put(R.id.iv_id, 10);
        sViewsWithIds.put(R.id.iv_line, 11);
        sViewsWithIds.put(R.id.ll_chinese_login, 12);
        sViewsWithIds.put(R.id.iv_phone2, 13);
        sViewsWithIds.put(R.id.iv_wechat, 14);
        sViewsWithIds.put(R.id.tips_join_us, 15);
        sViewsWithIds.put(R.id.spacer, 16);
        sViewsWithIds.put(R.id.iv_head_logo, 17);
        sViewsWithIds.put(R.id.iv_tips_logo, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentUserGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 19 views indexed by the slot numbers in
        // the table, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentUserGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class constructor's parameter order, not slot order, so
        // bindings[6] comes first. Each cast must match the view's type in the layout or it throws
        // ClassCastException. The 0 is the count of observed local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (com.ixtevo.image.YzImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[16]
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag associates root with this binding, so a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 is the bit the flag mapping lists as null, the
                // whole-layout bit, so the initial all-ones value is replaced by 0x2 once
                // construction reaches this call.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the lock keeps this read consistent with
            // invalidateAll and executeBindings, which change mDirtyFlags under the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted. A non-presenter object passed with that id fails the cast with
        // ClassCastException, and any other id returns false so the caller knows nothing was
        // stored.
        if (4 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.login.presenter.UserGuidePresenter Presenter) {
        // This only stores the presenter in mPresenter; no dirty bit is set and no rebind is
        // requested here.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock makes hasPendingBindings return false
        // afterwards; the copied value is not read further in this method.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
