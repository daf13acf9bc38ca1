/*
 * Binds a verify-info input screen to one variable, an AddFriendVerifyInfoFragment used as the
 * view model, and forwards the EditText's text-change events and title bar clicks to it. The view
 * model supplies no displayed values. executeBindings therefore acts only on flag 0x2, set by
 * invalidateAll, to attach the text watcher and the title bar listener once. setViewModel marks
 * 0x1, which no binding branch reads. Each callback reads mViewModel when the event fires, so
 * events that arrive before setViewModel are ignored.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class FragmentAddFriendVerifyInfoBindingImpl extends FragmentAddFriendVerifyInfoBinding implements com.ixnetor.community.generated.callback.AfterTextChanged.Listener, com.ixnetor.community.generated.callback.OnTextChanged.Listener, com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged afterTextChangedListener;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged onTextChangedListener;
    private final com.ixnetor.common.ui.widget.YZTitleBar.OnTitlebarClickListener titlebarClickListener;
    /**
     * Starts with all bits set, so the screen counts as pending until the first pass. The bits are
     * 0x1 for viewModel and 0x2 for the listener setup.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // info_count_tv has no binding expression but is given slot 3, so the superclass can
        // expose it as a field.
        sViewsWithIds.put(R.id.info_count_tv, 3);
    }

    public FragmentAddFriendVerifyInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: 0 is the root LinearLayout, 1 the title bar, 2 the EditText and 3 the
        // count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAddFriendVerifyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[1]
                );
        this.addFriendLayout.setTag(null);
        this.verifyInfoInputEt.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        this.afterTextChangedListener = new com.ixnetor.community.generated.callback.AfterTextChanged(this, 2);
        this.onTextChangedListener = new com.ixnetor.community.generated.callback.OnTextChanged(this, 3);
        this.titlebarClickListener = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what leads to the
                // listeners being installed.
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
        // 23 is the only variable id accepted; any other id returns false.
        if (23 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // executeBindings ignores 0x1, so a new view model triggers a pass that changes no
            // view. The callbacks pick up the new object through mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            // Taking and clearing the flags inside the lock keeps bits that setters add during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {

            // The before-change and inverse-binding arguments are null, so the EditText gets a
            // one-way watcher that feeds only the on-change and after-change callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyInfoInputEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.onTextChangedListener, this.afterTextChangedListener, (androidx.databinding.InverseBindingListener)null);
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, this.titlebarClickListener);
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model, the text event is dropped.
        if (viewModelJavaLangObjectNull) {




            // The live Editable from the EditText is passed on as is.
            viewModel.afterTextChanged(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {








            // The arguments are passed in TextWatcher order: the text, then start, before and
            // count.
            viewModel.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View view, int position) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {










            // Only the position is forwarded; the clicked view is discarded.
            viewModel.onTitleBarClick(position);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
