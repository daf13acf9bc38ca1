/*
 * Binds the choose-photos screen: it holds two list adapters and a ChoosePhotosActivity view
 * model, and pushes them into a grid, an album list, two text buttons and a title bar. Each setter
 * and each observed field change ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bit masks match. Click, item-click and title-bar events come back through the three
 * _internalCallback methods, which read the current view model and forward to it.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class ActivityChoosePhotosBindingImpl extends ActivityChoosePhotosBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnItemClickListener.Listener, com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only bottom_view is looked up by id, at slot 6. Slots 0 to 5 are the bound views that
        // mapBindings fills without this map, which is why it has one entry for a seven-slot
        // array.
        sViewsWithIds.put(R.id.bottom_view, 6);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The four listeners are built once in the constructor, and each carries a source id (3, 4, 1
     * and 2 in field order). The _internalCallback methods switch on that id to pick the view
     * model method.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.widget.AdapterView.OnItemClickListener mCallback22;
    @NonNull
    private final com.ixnetor.common.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;

    public ActivityChoosePhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the slot array, indices 0 to 6, matching the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityChoosePhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch. They are used as
        // updateRegistration slots 0 (ofAlbumVisible) and 1 (ofTitle).
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.GridView) bindings[2]
                , (android.widget.ListView) bindings[5]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
                , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[1]
        );
        // Clears the tags that mapBindings matched these views by; setRootTag then records this
        // binding on the root.
        this.gridView.setTag(null);
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPreview.setTag(null);
        this.tvSending.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.ixnetor.community.generated.callback.OnItemClickListener(this, 4);
        mCallback19 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        mCallback20 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are built, because it sets only bit 0x20 and the first
        // executeBindings then attaches these four listeners. It replaces the all-ones initial
        // value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so a full invalidation re-runs
            // every block. That includes attaching the listeners, which no other bit triggers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or observed field change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 63, 54 and 43 are the same ones each setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, while a value of the wrong type for a
        // known id fails the cast.
        if (63 == variableId) {
            setPhotosAdapter((com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter) variable);
        } else if (54 == variableId) {
            setAlbumAdapter((com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter) variable);
        } else if (43 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhotosAdapter(@Nullable com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter photosAdapter) {
        // Sets only bit 0x4, so the next pass re-applies just the grid adapter; a null adapter is
        // passed on as it is.
        this.mPhotosAdapter = photosAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setAlbumAdapter(@Nullable com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter albumAdapter) {
        // Bit 0x8 selects only the album list's adapter block in executeBindings.
        this.mAlbumAdapter = albumAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel) {
        // Bit 0x10 is in the masks of both observable blocks, so a new view model makes the next
        // pass re-read ofAlbumVisible and ofTitle and move the field registrations to its fields.
        // The click callbacks need no change because they read mViewModel at event time.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot
        // returns false, so nothing is queued.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOfAlbumVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelOfTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOfAlbumVisible(androidx.databinding.ObservableInt ViewModelOfAlbumVisible, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true reports that a rebind is needed,
        // and bit 0x1 later selects the visibility block.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelOfTitle, int fieldId) {
        // Same pattern for the title, with bit 0x2 selecting the title block.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means a change that arrives while views
            // are being updated sets fresh bits. That change is applied on the next pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setAlbumAdapter, dirtyFlags is 0x8. Masking with 0x33, 0x24, 0x20,
        // 0x31 and 0x32 gives zero each time, and only 0x28 matches, so just the list adapter is
        // set.
        com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter photosAdapter = mPhotosAdapter;
        com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter albumAdapter = mAlbumAdapter;
        com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;
        // These defaults are what the views get when viewModel or its fields are null: visibility
        // 0 and a null title.
        int viewModelOfAlbumVisibleGet = 0;
        java.lang.String viewModelOfTitleGet = null;
        androidx.databinding.ObservableInt viewModelOfAlbumVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOfTitle = null;

        // 0x33 is the union of the two inner masks: the invalidate bit 0x20, the view model bit
        // 0x10 and the field bits 0x1 and 0x2.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofAlbumVisible
                        viewModelOfAlbumVisible = viewModel.ofAlbumVisible;
                    }
                    // Called even when the field is null, so slot 0 follows the current view
                    // model. A later change to that ObservableInt comes back through onFieldChange
                    // with localFieldId 0.
                    updateRegistration(0, viewModelOfAlbumVisible);


                    if (viewModelOfAlbumVisible != null) {
                        // read viewModel.ofAlbumVisible.get()
                        viewModelOfAlbumVisibleGet = viewModelOfAlbumVisible.get();
                    }
            }
            // Example: a title change sets 0x2. Since 0x2 & 0x31 is zero, the visibility read is
            // skipped, while 0x2 & 0x32 runs this block and the title update below.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofTitle
                        viewModelOfTitle = viewModel.ofTitle;
                    }
                    updateRegistration(1, viewModelOfTitle);


                    if (viewModelOfTitle != null) {
                        // read viewModel.ofTitle.get()
                        viewModelOfTitleGet = viewModelOfTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // 0x24 adds the invalidate bit to the photos adapter bit 0x4, so the grid adapter is
            // also set on the first pass, even while it is still null.
            com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setAdapter(this.gridView, photosAdapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setAdapter(this.listView, albumAdapter);
        }
        // Only a full invalidation reaches this block, so the listeners are attached after
        // construction or invalidateAll, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setOnItemClickListener(this.listView, mCallback22);
            this.tvPreview.setOnClickListener(mCallback20);
            this.tvSending.setOnClickListener(mCallback21);
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback19);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Uses the same mask as the read above, so viewModelOfAlbumVisibleGet has been freshly
            // read whenever this runs.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.listView, viewModelOfAlbumVisibleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, viewModelOfTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With a null view model the click is ignored rather than failing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Source id 3 is the listener on tvSending and 2 the one on tvPreview; any other id
            // does nothing.
            switch(sourceId) {
                case 3: {
                    // viewModel.clickSend()
                    viewModel.clickSend();
                    break;
                }
                case 2: {
                    // viewModel.clickPreviewPhotos()
                    viewModel.clickPreviewPhotos();
                    break;
                }
            }
        }
    }
    /**
     * Only the clicked position is forwarded to onAlbumItemClick; the AdapterView, row view and
     * row id are dropped, and a null view model ignores the click.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId, android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.onAlbumItemClick(position)
            viewModel.onAlbumItemClick(callbackArg_2);
        }
    }
    /**
     * sourceId is not checked because only the title-bar listener, created with id 1, reaches this
     * method.
     */
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId, android.view.View callbackArg_0, int index) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        // viewModel
        com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.onTitlebarClick(index)
            viewModel.onTitlebarClick(index);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ofAlbumVisible
        flag 1 (0x2L): viewModel.ofTitle
        flag 2 (0x4L): photosAdapter
        flag 3 (0x8L): albumAdapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
