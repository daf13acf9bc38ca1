/*
 * Binds the moment header by delegation: it binds none of its own views directly, and instead
 * forwards the MomentDetailContract.View and the RespMomentDetail to the nested header and bottom
 * bindings, then runs their passes from its own executeBindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are extended to reach both nested bindings, so callers can treat the three
 * bindings as one. mDirtyFlags is read and cleared under the object lock at the start of each
 * pass.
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
 * Hands the moment and the detail view to the author header and the dew likes below.
 * Dirty bits: 0x1 and 0x2 the included header and likes, 0x4 momentDetailView, 0x8
 * respDetail, 0x10 full pass.
 */
public class ItemMomentDetailHtmlBindingImpl extends ItemMomentDetailHtmlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes two layouts whose bindings land in slots 10 and 11; the table
        // is sized 12 to match mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"layout_moment_detail_nickname", "layout_item_moment_detail_bottom"},
            new int[] {10, 11},
            new int[] {R.layout.layout_moment_detail_nickname, R.layout.layout_item_moment_detail_bottom});
        // Views found by id fill slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moment_html_root, 1);
        sViewsWithIds.put(R.id.rich_webview, 2);
        sViewsWithIds.put(R.id.test_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemMomentDetailHtmlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots cover the id-mapped views and the two included bindings at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemMomentDetailHtmlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 allows for ids 0 and 1, the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixtevo.post.helper.ShowRichEditor) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ixtevo.post.databinding.LayoutMomentDetailNicknameBinding) bindings[10]
            , (com.ixtevo.post.databinding.LayoutItemMomentDetailBottomBinding) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 falls inside the 0x1c mask, so the next pass pushes both variables again;
            // the nested bindings are invalidated too, so they rebind their own views.
            mDirtyFlags = 0x10L;
        }
        momentHeader.invalidateAll();
        bottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with its own unconsumed changes also counts as pending, even when this
        // binding's flags are clear.
        if (momentHeader.hasPendingBindings()) {
            return true;
        }
        if (bottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both nested bindings share this binding's lifecycle owner.
        momentHeader.setLifecycleOwner(lifecycleOwner);
        bottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Recognises momentDetailView and respDetail; any other id returns false and changes
        // nothing.
        if (BR.momentDetailView == variableId) {
            setMomentDetailView((com.ixtevo.post.contract.MomentDetailContract.View) variable);
        }
        else if (BR.respDetail == variableId) {
            setRespDetail((com.ixtevo.entity.moments.RespMomentDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View MomentDetailView) {
        this.mMomentDetailView = MomentDetailView;
        synchronized(this) {
            // Bit 0x4 falls inside the 0x1c mask, so the next pass pushes both values down, not
            // just this one.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.momentDetailView);
        super.requestRebind();
    }

    @Override
    public void setRespDetail(@Nullable com.ixtevo.entity.moments.RespMomentDetail RespDetail) {
        this.mRespDetail = RespDetail;
        synchronized(this) {
            // Bit 0x8 likewise triggers the push of both values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.respDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object notification sets the bit; a specific field id returns false
                // and requests nothing.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        // Bit 0x1 lies outside the 0x1c mask, so this change leads to no setter
                        // calls here; the nested binding redoes its own views inside
                        // executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Clearing under the lock lets setters called during the pass mark bits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        com.ixtevo.entity.moments.RespMomentDetail respDetail = mRespDetail;
        // Example: after only setRespDetail the flags are 0x8, and 0x8 & 0x1c is nonzero, so all
        // four setter calls run with the current values of both fields.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.momentHeader.setMomentDetailView(momentDetailView);
            this.momentHeader.setRespDetail(respDetail);
            this.bottomView.setMomentDetailView(momentDetailView);
            this.bottomView.setRespDetail(respDetail);
        }
        // Runs on every pass, whatever the flags, so the nested bindings apply what was just set
        // and any changes of their own; the header runs first, then the bottom.
        executeBindingsOn(momentHeader);
        executeBindingsOn(bottomView);
    }
}
