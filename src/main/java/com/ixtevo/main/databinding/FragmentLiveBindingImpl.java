package com.ixtevo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

/**
 * Search, rank and messages go to the view's goSearchPage, goRankPage and goMessagePage; the
 * message badge follows the view's unreadMessageCount. Dirty bits: 0x1 unread count changed,
 * 0x2 view replaced, 0x4 full pass.
 */
public class FragmentLiveBindingImpl extends FragmentLiveBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.top_bg, 5);
        sViewsWithIds.put(R.id.magic_indicator, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public FragmentLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixnetor.common.ui.widget.MessageAnimView) bindings[3]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[4]
            , (android.view.View) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ibHomeSearchFriend.setTag(null);
        this.iconRank.setTag(null);
        this.ivMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixtevo.main.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixtevo.main.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.view == variableId) {
            setView((com.ixtevo.main.homepage.contract.HomepageContract.View) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.ixtevo.main.homepage.contract.HomepageContract.View View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
        com.ixtevo.main.homepage.contract.HomepageContract.View view = mView;
        java.lang.Integer viewUnreadMessageCountValue = null;
        com.kelin.mvvmlight.InitMutableLiveData<java.lang.Integer> viewUnreadMessageCount = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (view != null) {
                // read view.unreadMessageCount
                viewUnreadMessageCount = view.getUnreadMessageCount();
            }
            updateLiveDataRegistration(0, viewUnreadMessageCount);
            if (viewUnreadMessageCount != null) {
                viewUnreadMessageCountValue = viewUnreadMessageCount.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.ibHomeSearchFriend.setOnClickListener(mCallback1);
            this.iconRank.setOnClickListener(mCallback2);
            this.ivMessage.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivMessage.setBadgeCount(androidx.databinding.ViewDataBinding.safeUnbox(viewUnreadMessageCountValue));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixtevo.main.homepage.contract.HomepageContract.View view = mView;
        if (view != null) {
            switch(sourceId) {
                case 1: {
                    view.goSearchPage();
                    break;
                }
                case 2: {
                    view.goRankPage();
                    break;
                }
                case 3: {
                    view.goMessagePage();
                    break;
                }
            }
        }
    }
}
