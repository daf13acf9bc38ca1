/*
 * Concrete binding for view_webview: finds the three views with an id once and keeps the root.
 * The layout has no variables, so executeBindings only clears the dirty flag.
 */
package com.ixtevo.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.webview.R;

/**
 * Concrete view_webview binding. The constructor fills all three view fields in one walk of the
 * view tree and marks a first binding pass as pending.
 */
public class ViewWebviewBindingImpl extends ViewWebviewBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers tell mapBindings where to put each view: zuojia_close in slot 1,
        // view_webView in slot 2 and webp_zuojia_enter in slot 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.zuojia_close, 1);
        sViewsWithIds.put(R.id.view_webView, 2);
        sViewsWithIds.put(R.id.webp_zuojia_enter, 3);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ViewWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root plus the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order, so slot 2 goes first as the web
        // view and slot 1 goes last as the close button. Changing the slot map means changing
        // these casts as well.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[2]
            , (com.ixtevo.image.widget.WebpAnimationView2) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // The root's layout tag is cleared, then setRootTag stores this binding on the root view,
        // and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for the first pass. Setting it makes
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // The layout has no variables, so the value is dropped. The result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a concurrent invalidateAll is not
            // lost. No view depends on the value afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
