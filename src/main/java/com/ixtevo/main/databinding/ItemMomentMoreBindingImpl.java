/*
 * Binds the "more" row: on the first full pass the row's text view gets a single click listener,
 * and each tap then calls goMomentSquare on whichever list view is stored at that moment. Setting
 * the bean or list view only marks a dirty bit and schedules a rebind, and executeBindings acts on
 * the full-pass bit alone, so neither value changes what is drawn. Because the tap reads the list
 * view field when it happens, a later setHomepageListView takes effect without re-attaching the
 * listener.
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
 * A tap on the row goes to homepageListView.goMomentSquare. Dirty bits: 0x1 homepageListView,
 * 0x2 bean, 0x4 full pass.
 */
public class ItemMomentMoreBindingImpl extends ItemMomentMoreBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts and no views kept only by id, so both lookup tables are
     * null.
     */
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
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    /**
     * Collects the two tagged views, the root frame at index 0 and the text view at index 1, and
     * hands them to the private constructor.
     */
    public ItemMomentMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMomentMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed for change, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag only served to locate the view for mapBindings; clearing it leaves the view's
        // tag free once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind() on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        // Called after mCallback1 exists, so the first scheduled pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the initial -1 so that only the full-pass bit
            // remains.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bean's bit, even though executeBindings
            // does nothing with it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout lacks that variable; a
        // value of the wrong type fails the cast instead.
        if (BR.homepageListView == variableId) {
            setHomepageListView((com.ixtevo.main.homepage.contract.HomepageListContract.View) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.ixtevo.entity.main.list.Item) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View HomepageListView) {
        // The field is written before the bit is marked, so both the next pass and the click path
        // see the new list view.
        this.mHomepageListView = HomepageListView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homepageListView);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.ixtevo.entity.main.list.Item Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a setter running during this pass marks its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener holds no list view of its own; it calls back into this binding, so it
            // needs attaching only on a full pass.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // homepageListView
        com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView = mHomepageListView;

        // A tap before any list view is set, or after it is set to null, is dropped. sourceId goes
        // unchecked because this binding creates only the one callback, with id 1.
        if ((homepageListView) != (null)) {
            // homepageListView.goMomentSquare()
            homepageListView.goMomentSquare();
        }
    }
}
