/*
 * Binds an album preview screen to an AlbumPreviewActivity held as fragment. The title bar text
 * follows the activity's observable mTitle, while ViewPager page selections, title bar clicks and
 * the send text click are forwarded back to it. mTitle is watched through observed slot 0: a
 * change makes onFieldChange set flag 0x1, and the next executeBindings rereads it. Replacing the
 * fragment sets 0x2, which makes executeBindings register slot 0 against the new mTitle, so the
 * old observable stops driving the title. The listeners are attached only on the 0x4 pass that
 * invalidateAll starts.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class FragmentAlbumPreviewBindingImpl extends FragmentAlbumPreviewBinding implements com.ixnetor.community.generated.callback.OnPageSelectedListener.Listener, com.ixnetor.community.generated.callback.OnTitlebarClickListener.Listener, com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    private final com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageSelectedListener pageSelectedListener;
    private final com.ixnetor.common.ui.widget.YZTitleBar.OnTitlebarClickListener titlebarClickListener;
    private final android.view.View.OnClickListener sendClickListener;
    /**
     * The bits are 0x1 for a change in mTitle, 0x2 for a new fragment and 0x4 for the full setup.
     * The initial -1 marks the binding as pending.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding expressions; they take slots 4 to 9 after the four
        // bound views.
        sViewsWithIds.put(R.id.moment_preview, 4);
        sViewsWithIds.put(R.id.moment_close, 5);
        sViewsWithIds.put(R.id.photo_list, 6);
        sViewsWithIds.put(R.id.icon_more, 7);
        sViewsWithIds.put(R.id.icon_delete, 8);
        sViewsWithIds.put(R.id.bottom_view, 9);
    }

    public FragmentAlbumPreviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover root 0, ViewPager 1, title bar 2, send text 3 and the six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAlbumPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observed field slots, matching the single slot 0
        // used for mTitle.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.ixtevo.image.YzImageView) bindings[8]
                , (com.ixtevo.image.YzImageView) bindings[7]
                , (com.ixtevo.image.YzImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.community.ui.widget.ViewPagerFixedView) bindings[1]
                , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[2]
                );
        this.fragmentId.setTag(null);
        this.tvSending.setTag(null);
        this.viewPager.setTag(null);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        this.pageSelectedListener = new com.ixnetor.community.generated.callback.OnPageSelectedListener(this, 1);
        this.titlebarClickListener = new com.ixnetor.community.generated.callback.OnTitlebarClickListener(this, 2);
        this.sendClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x7 mask used for the title includes 0x4, so the first pass both attaches
                // the listeners and reads the title.
                mDirtyFlags = 0x4L;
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
        if (78 == variableId) {
            setFragment((com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 always holds mTitle, so the object is cast to ObservableField<String>.
                return onChangeFragmentMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentMTitle(androidx.databinding.ObservableField<java.lang.String> FragmentMTitle, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when it is set. Other ids
        // return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;
        java.lang.String fragmentMTitle = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentMTitle1 = null;

        // Rereads the title when the title changed, the fragment was swapped or everything was
        // invalidated.
        if ((dirtyFlags & 0x7L) != 0) {


                if (fragment != null) {
                    // read fragment.mTitle
                    fragmentMTitle1 = fragment.mTitle;
                }
                // Registering even when fragmentMTitle1 is null drops the listener from the
                // previous observable, so a removed fragment no longer updates the title.
                updateRegistration(0, fragmentMTitle1);


                // A null fragment or a null mTitle leaves fragmentMTitle null, and the title is
                // set to null.
                if (fragmentMTitle1 != null) {
                    // read fragment.mTitle.get()
                    fragmentMTitle = fragmentMTitle1.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvSending.setOnClickListener(this.sendClickListener);
            // The scrolled and state-changed listeners are null, so only page selection reaches
            // the fragment.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.addOnPageChangeListener(this.viewPager, (com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageScrolledListener)null, this.pageSelectedListener, (com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.OnPageScrollStateChangedListener)null);
            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, this.titlebarClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, fragmentMTitle);
        }
    }
    @Override
    public final void _internalCallbackOnPageSelected(int sourceId , int position) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;



        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // Page selections are dropped while fragment is null.
            fragment.onPageSelected(position);
        }
    }
    @Override
    public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View view, int position) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;



        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {









            // Unlike the other callbacks, this one passes both the clicked view and the position.
            fragment.onTitleBarClick(view, position);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity fragment = mFragment;



        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // Clicks on the send text call send only when a fragment is set.
            fragment.send();
        }
    }

    /* flag mapping
        flag 0 (0x1L): fragment.mTitle
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
