/*
 * Concrete binding for fragment_webview: it finds every view with an id once, hands the views to
 * the parent constructor and keeps the root LinearLayout. The layout has no variables or bound
 * expressions. The dirty-flag handling therefore only records that a rebind was requested, and
 * executeBindings clears that record without touching any view.
 */
package com.ixtevo.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.webview.R;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // and these slot numbers must match the indices cast in the private constructor; for
        // example, R.id.webView at 11 becomes the webView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.yzTitleBar, 2);
        sViewsWithIds.put(R.id.yziv_webpage_share, 3);
        sViewsWithIds.put(R.id.web_kefu, 4);
        sViewsWithIds.put(R.id.yziv_webpage_record, 5);
        sViewsWithIds.put(R.id.yziv_dew_record, 6);
        sViewsWithIds.put(R.id.ly_share_or_help, 7);
        sViewsWithIds.put(R.id.img_help, 8);
        sViewsWithIds.put(R.id.img_share_or_help, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.webView, 11);
        sViewsWithIds.put(R.id.defualt_view, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.DefualtLayoutView) bindings[12]
            , (com.ixtevo.image.YzImageView) bindings[8]
            , (com.ixtevo.image.YzImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.ixtevo.webview.fragment.YzWebView) bindings[11]
            , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[2]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflater left on the root; setRootTag then stores this binding on the
        // root so that bind can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; setting it marks the whole binding dirty before
                // requestRebind schedules executeBindings.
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
        // Nothing is stored, and the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a concurrent invalidateAll is
            // either seen now or triggers a later pass.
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
