/*
 * Binds the choose-friend screen: it keeps a ChooseFriendActivity view model, shows its ofTitle
 * text in the title bar and sends title-bar clicks back to it. setViewModel and changes to ofTitle
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the lock and updates the title, adding the click listener only after a full invalidation. The
 * remaining views are only looked up and exposed.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class ActivityChooseZhaiyouBindingImpl extends ActivityChooseZhaiyouBinding implements com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.fr_list, 3);
        sViewsWithIds.put(R.id.mListView, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.title_layout_catalog, 6);
        sViewsWithIds.put(R.id.dialog, 7);
        sViewsWithIds.put(R.id.rl_right, 8);
        sViewsWithIds.put(R.id.mListView_right, 9);
        // Slots 2 to 10 are found by id. Slot 0, the root layout, and slot 1, the title bar, are
        // bound views that mapBindings fills without this map.
        sViewsWithIds.put(R.id.title_layout_no_friends, 10);
    }

    // views
    @NonNull
    private final com.ixnetor.community.lib_key_board.keyboardswitch.CustomRootLayout mboundView0;
    @NonNull
    private final com.ixnetor.common.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback124;

    public ActivityChooseZhaiyouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, the largest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityChooseZhaiyouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for ofTitle through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (com.ixnetor.community.ui.widget.SearchEditText) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.ListView) bindings[4]
                , (com.ixnetor.community.ui.widget.BladeView) bindings[9]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[1]
        );
        this.mboundView0 = (com.ixnetor.community.lib_key_board.keyboardswitch.CustomRootLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        // Replaces the all-ones initial flags with just 0x4, the bit that attaches the title-bar
        // listener. It comes after mCallback124 is built so that listener exists when the first
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks tested in executeBindings, 0x7 and 0x4, so a full
            // invalidation runs every block.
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
        // The viewModel id, as in the choose-photos binding. Any other id returns
        // false.
        if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.activity.ChooseFriendActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.activity.ChooseFriendActivity viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is covered by mask 0x7, so the next pass reads the new view model's ofTitle,
            // moves the registration to it and re-sets the title text. The listener needs no
            // change because the callback reads mViewModel when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one given to updateRegistration for ofTitle; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOfTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOfTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelOfTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; other ids leave the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock keeps a change that arrives mid-pass for the
            // following pass.
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.chat.activity.ChooseFriendActivity viewModel = mViewModel;
        java.lang.String viewModelOfTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOfTitle = null;

        // All three bits share this block. Example: a title change gives dirtyFlags 0x1, so 0x1 &
        // 0x7 runs the read and the title update, while 0x1 & 0x4 is zero and the listener is left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ofTitle
                    viewModelOfTitle = viewModel.ofTitle;
                }
                // Runs even when the field is null, so slot 0 follows the current view model's
                // ofTitle.
                updateRegistration(0, viewModelOfTitle);


                if (viewModelOfTitle != null) {
                    // read viewModel.ofTitle.get()
                    viewModelOfTitleGet = viewModelOfTitle.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback124);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or field, the title bar is given a null title.
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, viewModelOfTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId, android.view.View callbackArg_0, int index) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        // viewModel
        com.ixnetor.community.ui.biz.chat.activity.ChooseFriendActivity viewModel = mViewModel;


        // A click before any view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.onTitlebarClick(index)
            viewModel.onTitlebarClick(index);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ofTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
