/*
 * Binds an album selection screen to three variables: an AlbumSelectActivity held as fragment, an
 * AlbumItemAdapter for the ListView and an AlbumImageGridAdapter for the RecyclerView. Two
 * observables on the fragment are watched: mTitle in slot 0, which drives the title bar text, and
 * mListViewVisible in slot 1, which drives the list's visibility. Every view update is guarded by
 * a mask combining its own bit, the bits it depends on and the 0x20 full-invalidate bit, so a
 * change touches only the views that depend on it. The preview, send and title bar clicks go back
 * to the fragment through numbered callbacks that read mFragment when the event fires.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class FragmentAlbumSelectBindingImpl extends FragmentAlbumSelectBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener, com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Slot 0 of the bindings array; the superclass does not receive it, so this class keeps it to
     * clear its tag.
     */
    private final android.widget.RelativeLayout rootLayout;
    /**
     * This is the click listener with id 2, used for the preview text.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * This is the click listener with id 3, used for the send text.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * This is the title bar listener with id 1.
     */
    @Nullable
    private final com.ixnetor.common.ui.widget.YZTitleBar.OnTitlebarClickListener mCallback29;
    /**
     * The bits are 0x1 for mTitle, 0x2 for mListViewVisible, 0x4 for fragment, 0x8 for
     * listAdapter, 0x10 for photosAdapters and 0x20 for the full setup.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // bottom_view gets slot 6 only so the superclass can expose it; no expression uses it.
        sViewsWithIds.put(R.id.bottom_view, 6);
    }

    public FragmentAlbumSelectBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAlbumSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots, for mTitle and mListViewVisible.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ListView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
                , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[1]
                );
        this.listView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclePicture.setTag(null);
        this.tvPreview.setTag(null);
        this.tvSending.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback29 = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full invalidate refreshes
                // every view and listener.
                mDirtyFlags = 0x20L;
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
        // Ids 78, 65 and 48 select the three setters; any other id returns false.
        if (78 == variableId) {
            setFragment((com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity) variable);
        }
        else if (65 == variableId) {
            setListAdapter((com.ixnetor.community.ui.biz.album.adapter.AlbumItemAdapter) variable);
        }
        else if (48 == variableId) {
            setPhotosAdapters((com.ixnetor.community.ui.biz.album.adapter.AlbumImageGridAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // A new fragment sets 0x4, which both observable masks, 0x25 and 0x26, include, so
            // both slots are registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setListAdapter(@Nullable com.ixnetor.community.ui.biz.album.adapter.AlbumItemAdapter listAdapter) {
        this.mListAdapter = listAdapter;
        synchronized(this) {
            // Example: with only 0x8 set, 0x8 & 0x27 is zero, so no observable is read, and 0x8 &
            // 0x28 is nonzero, so only the ListView adapter is replaced.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setPhotosAdapters(@Nullable com.ixnetor.community.ui.biz.album.adapter.AlbumImageGridAdapter photosAdapters) {
        this.mPhotosAdapters = photosAdapters;
        synchronized(this) {
            // 0x10 reaches only the 0x30 mask, which sets the RecyclerView adapter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for mTitle and 1 for
        // mListViewVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragmentMListViewVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentMTitle(androidx.databinding.ObservableField<java.lang.String> FragmentMTitle, int fieldId) {
        // fieldId 0 is the whole-value change these observables report; any other id returns false
        // and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMListViewVisible(androidx.databinding.ObservableInt FragmentMListViewVisible, int fieldId) {
        // Same rule as for mTitle, but this sets the visibility bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity fragment = mFragment;
        com.ixnetor.community.ui.biz.album.adapter.AlbumItemAdapter listAdapter = mListAdapter;
        // Example: when fragment or mListViewVisible is null, this stays 0, which is View.VISIBLE,
        // so the list is shown.
        int fragmentListViewVisible = 0;
        com.ixnetor.community.ui.biz.album.adapter.AlbumImageGridAdapter photosAdapters = mPhotosAdapters;
        java.lang.String fragmentMTitle = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentMTitle1 = null;
        androidx.databinding.ObservableInt fragmentMListViewVisible = null;

        // 0x27 is the union of the two observable masks, so this block is skipped when only an
        // adapter changed.
        if ((dirtyFlags & 0x27L) != 0) {


            // 0x25 means the title changed, the fragment changed or everything was invalidated.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (fragment != null) {
                        // read fragment.mTitle
                        fragmentMTitle1 = fragment.mTitle;
                    }
                    // Registering null clears any registration left by a previous fragment.
                    updateRegistration(0, fragmentMTitle1);


                    if (fragmentMTitle1 != null) {
                        // read fragment.mTitle.get()
                        fragmentMTitle = fragmentMTitle1.get();
                    }
            }
            // 0x26 is the same test for list visibility.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (fragment != null) {
                        // read fragment.mListViewVisible
                        fragmentMListViewVisible = fragment.mListViewVisible;
                    }
                    // Slot 1 must match case 1 in onFieldChange.
                    updateRegistration(1, fragmentMListViewVisible);


                    if (fragmentMListViewVisible != null) {
                        // read fragment.mListViewVisible.get()
                        fragmentListViewVisible = fragmentMListViewVisible.get();
                    }
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // This runs under the same 0x26 mask that read the value, so a stale visibility is
            // never applied.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.listView, fragmentListViewVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null listAdapter is passed on to the adapter call unchanged.
            com.kelin.mvvmlight.bindingadapter.abslistview.ViewBindingAdapter.setAdapter(this.listView, listAdapter);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // These listeners are attached once; later setter changes do not reattach them.
            this.tvPreview.setOnClickListener(mCallback30);
            this.tvSending.setOnClickListener(mCallback31);
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback29);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null photosAdapters is handed to the RecyclerView as is.
            this.recyclePicture.setAdapter(photosAdapters);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Title changes never touch the list or adapter views.
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, fragmentMTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Case 2 is preview and case 3 is send; id 1 arrives through the title bar callback
        // instead. Any click is dropped while fragment is null.
        switch(sourceId) {
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment.preview()
                if (fragmentJavaLangObjectNull) {

                    fragment.preview();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment.send()
                if (fragmentJavaLangObjectNull) {

                    fragment.send();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View view, int position) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity fragment = mFragment;



        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // Title bar clicks are ignored while fragment is null.
        if (fragmentJavaLangObjectNull) {








            // Only the position is passed on; the clicked view is not used.
            fragment.onTitleBarClick(position);
        }
    }

    /* flag mapping
        flag 0 (0x1L): fragment.mTitle
        flag 1 (0x2L): fragment.mListViewVisible
        flag 2 (0x4L): fragment
        flag 3 (0x8L): listAdapter
        flag 4 (0x10L): photosAdapters
        flag 5 (0x20L): null
    flag mapping end*/
}
