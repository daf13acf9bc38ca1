/*
 * Implements the header binding. It maps the root RelativeLayout and the head image into a
 * two-slot array, attaches one click listener to the whole header row, and forwards each click to
 * the fragment's setHeaderPhoto. The fragment can be set at any time through setFragment or
 * setVariable. The listener reads the fragment on each click, so a click with no fragment set does
 * nothing. Bit 0x2 marks a full rebind and is the only bit executeBindings acts on, while bit 0x1
 * records a fragment change.
 */
package com.ixnetor.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;
import com.ixnetor.community.generated.callback.OnClickListener;

public class LayoutZoneInfoEditTopBindingImpl extends LayoutZoneInfoEditTopBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the head image is found by id; slot 0 is the root, found by its binding tag.
        sViewsWithIds.put(R.id.yiv_head, 1);
    }

    /**
     * The single listener, with source id 1, which is why the click handler does not switch on the
     * id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback120;

    public LayoutZoneInfoEditTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root header row and index 1 for the head image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutZoneInfoEditTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (com.ixtevo.image.YzImageView) bindings[1]
        );
        // rlUserHead is the root itself and was found by tag, so only its tag is cleared; the
        // image found by id is left as is.
        this.rlUserHead.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first binding pass has a listener to attach.
        mCallback120 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets pending work to the full-rebind bit, which also replaces the all-ones start
            // value when called from the constructor.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // binding variable id of the fragment
        if (68 == variableId) {
            setFragment((com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // executeBindings ignores bit 0x1, so a fragment change leads to a pass that changes
            // no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags to zero under the lock lets bits set during this pass survive to
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment = mFragment;
        // Example: after construction dirtyFlags is 0x2 and the listener is attached, but after
        // setFragment alone it is 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rlUserHead.setOnClickListener(mCallback120);
        }
    }

    /**
     * sourceId is not checked, so every click from mCallback120 reaches setHeaderPhoto once a
     * fragment is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;
        // The null check keeps clicks that come before setFragment from throwing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.setHeaderPhoto();
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
