/*
 * Keeps the share container in step with a HomepageContract.View. The message badge follows the
 * unreadMessageCount LiveData, the plus button shows or hides by the momentSwitch LiveData, and
 * two clicks go to showPostDialog and goMessagePage. Bits of mDirtyFlags mean: 0x1 the unread
 * count changed, 0x2 the moment switch changed, 0x4 the view was replaced, 0x8 a full
 * invalidation. executeBindings takes these bits under the lock and runs each section only when
 * its mask meets them, renewing the observers in slots 0 and 1 whenever their section runs.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

public class FragmentShareContainerBindingImpl extends FragmentShareContainerBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids of expression-free views map to slots 3 to 5 of the six-slot array; slot 0 is the
        // root, and slots 1 and 2 hold the plus and message views.
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.top_bg, 4);
        sViewsWithIds.put(R.id.magic_indicator, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * mCallback10 carries source id 1 and mCallback11 carries id 2; _internalCallbackOnClick
     * switches on these ids, not on the field names.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public FragmentShareContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentShareContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 is unreadMessageCount and slot 1 is momentSwitch.
        super(bindingComponent, root, 2
            , (com.ixnetor.common.ui.widget.MessageAnimView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[3]
            );
        this.ivMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.plus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.ixtevo.main.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks a full pass; it also meets masks 0xd and 0xe, so both LiveData
                // sections run too.
                mDirtyFlags = 0x8L;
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
            // 0x4 lies in both 0xd and 0xe, so a new view re-reads both LiveData objects but skips
            // the listener wiring under 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings;
                // other slots report no change.
                return onChangeViewUnreadMessageCount((com.kelin.mvvmlight.InitMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewMomentSwitch((com.kelin.mvvmlight.InitMutableLiveData<com.ixtevo.entity.hotdata.entity.RespMomentSwitch>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewUnreadMessageCount(com.kelin.mvvmlight.InitMutableLiveData<java.lang.Integer> MutableLiveDataInitMutableLiveDataInteger, int fieldId) {
        // Only BR._all counts as a change, setting bit 0x1 so just the badge section reruns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewMomentSwitch(com.kelin.mvvmlight.InitMutableLiveData<com.ixtevo.entity.hotdata.entity.RespMomentSwitch> MutableLiveDataInitMutableLiveDataRespMomentSwitch, int fieldId) {
        if (fieldId == BR._all) {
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
            // Taking and clearing the flags in one locked step keeps changes made during the pass
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtevo.main.homepage.contract.HomepageContract.View view = mView;
        int viewUnreadMessageCount0 = 0;
        com.kelin.mvvmlight.InitMutableLiveData<java.lang.Integer> viewUnreadMessageCount = null;
        int viewMomentSwitchDynamicSendShowSwitch = 0;
        com.ixtevo.entity.hotdata.entity.RespMomentSwitch viewMomentSwitchGetValue = null;
        java.lang.Integer viewUnreadMessageCountGetValue = null;
        com.kelin.mvvmlight.InitMutableLiveData<com.ixtevo.entity.hotdata.entity.RespMomentSwitch> viewMomentSwitch = null;
        boolean viewMomentSwitchDynamicSendShowSwitchInt1 = false;

        // 0xf is the union of all four bits; this outer test only skips the reads when nothing is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8: the count changed, the view changed or this is a full pass.
            if ((dirtyFlags & 0xdL) != 0) {

                if (view != null) {
                    // read view.unreadMessageCount
                    viewUnreadMessageCount = view.getUnreadMessageCount();
                }

                // Moves the slot 0 observer to the current LiveData, or drops it when there is
                // none.
                updateLiveDataRegistration(0, viewUnreadMessageCount);


                if (viewUnreadMessageCount != null) {
                    // read viewUnreadMessageCount.getValue()
                    viewUnreadMessageCountGetValue = viewUnreadMessageCount.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewUnreadMessageCount.getValue())
                viewUnreadMessageCount0 = androidx.databinding.ViewDataBinding.safeUnbox(viewUnreadMessageCountGetValue);
            }
            // 0xe is 0x2|0x4|0x8, so a changed count alone does not re-read the switch.
            if ((dirtyFlags & 0xeL) != 0) {

                if (view != null) {
                    // read view.momentSwitch
                    viewMomentSwitch = view.getMomentSwitch();
                }

                updateLiveDataRegistration(1, viewMomentSwitch);


                if (viewMomentSwitch != null) {
                    // read viewMomentSwitch.getValue()
                    viewMomentSwitchGetValue = viewMomentSwitch.getValue();
                }


                // A missing view, LiveData or value leaves the switch at 0. For example, a value
                // of 1 yields true, while 0 or 2 yield false for plus.
                if (viewMomentSwitchGetValue != null) {
                    // read viewMomentSwitch.getValue().getDynamicSendShowSwitch()
                    viewMomentSwitchDynamicSendShowSwitch = viewMomentSwitchGetValue.getDynamicSendShowSwitch();
                }


                // read viewMomentSwitch.getValue().getDynamicSendShowSwitch() == 1
                viewMomentSwitchDynamicSendShowSwitchInt1 = viewMomentSwitchDynamicSendShowSwitch == 1;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners depend on no variable, so they are set only on the full pass.
            this.ivMessage.setOnClickListener(mCallback11);
            this.plus.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.ivMessage.setBadgeCount(viewUnreadMessageCount0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives true only when getDynamicSendShowSwitch returned exactly 1.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.plus, viewMomentSwitchDynamicSendShowSwitchInt1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.ixtevo.main.homepage.contract.HomepageContract.View view = mView;


        // Clicks while no view is set are dropped.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




            // Id 1 comes from the plus button, id 2 from the message icon.
            switch(sourceId) {
                case 1: {
                    view.showPostDialog();
                    break;
                }
                case 2: {
                    view.goMessagePage();
                    break;
                }
            }
        }
    }
}
