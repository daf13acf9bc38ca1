/*
 * Implements the PK instructions binding: it fills a four-slot view array, shows the bean's title
 * in tvTitle, and forwards back-button clicks to the dialog's doClick with the clicked view. Three
 * dirty bits drive a binding pass: 0x1 for a new bean, 0x2 for a new dialog and 0x4 for a full
 * rebind. The title is rewritten when bit 0x1 or 0x4 is set, and the listener is attached only on
 * a full rebind. Because the listener reads the dialog on each click, setting the dialog changes
 * no view.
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

public class PkInstructionsBindingImpl extends PkInstructionsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id; slots 1 and 2, the back icon and the title, are found by
        // binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Back-button listener with source id 1, the only click source this binding has.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    public PkInstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PkInstructionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixtevo.image.YzImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
        );
        // Clears the lookup tags on the tag-found views and on the root.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Must be created before invalidateAll, because that pass attaches it.
        mCallback125 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 covers the listener and, through the 0x5 mask, the title too.
            mDirtyFlags = 0x4L;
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
        // binding variable ids of the bean and the dialog
        if (33 == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPKInstructionBean) variable);
        } else if (53 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog) variable);
        } else {
            // Unknown ids are reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPKInstructionBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass rewrites the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            // executeBindings never tests bit 0x2, so the new dialog takes effect on the next
            // click without any view change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set by a concurrent setter for the next pass.
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.ui.UiPKInstructionBean bean = mBean;
        com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;
        java.lang.String beanTitle = null;
        // Example: after setBean alone dirtyFlags is 0x1, and 0x1 & 0x5 is 1, so the title is
        // read, while 0x1 & 0x4 is 0, so the listener is left alone. After setDialog alone it is
        // 0x2, and both tests give 0.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null bean leaves beanTitle null, which is then passed on to setText.
            if (bean != null) {
                // read bean.title
                beanTitle = bean.getTitle();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback125);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;
        // A null dialog makes the click a no-op.
        boolean dialogJavaLangObjectNull = false;
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            // Passes on the clicked view, which is the back icon, the only view given this
            // listener.
            dialog.doClick(callbackArg_0);
        }
    }

    /**
     * This all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
