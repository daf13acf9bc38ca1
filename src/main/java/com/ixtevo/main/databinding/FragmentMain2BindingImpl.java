/*
 * Binds a bottom navigation bar to a MainContract2.View. A full pass wires five click listeners
 * onto the bar's buttons and sets their animation resources, unselected icons and labels. Every
 * pass pushes the fans-unread count from the view's LiveData into the badge. mDirtyFlags records
 * what changed: 0x1 means the unread LiveData value changed, 0x2 means the view variable was
 * replaced, and 0x4 means a full invalidation. executeBindings takes and clears these bits under
 * the lock, then runs only the sections whose mask they meet. Clicks reach the current view
 * through listener wrappers numbered 1 to 5 and are dropped while no view is set.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

/**
 * Implements the callback Listener so each wrapper built in the constructor can call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentMain2BindingImpl extends FragmentMain2Binding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that carry no expressions to slots 8 to 10 of the array mapBindings
        // fills; slot 0 is the root and 1 to 7 are the tagged views unpacked in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 8);
        sViewsWithIds.put(R.id.red_point, 9);
        sViewsWithIds.put(R.id.red_point_homepage, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's hierarchy into an 11-slot array (root, seven tagged views,
     * three id-only views), which the private constructor then unpacks by index.
     */
    public FragmentMain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only fansNumberUnread, registered as slot
        // 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.ixnetor.common.ui.widget.BadgeView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (com.ixtevo.main.homepage.widget.MainBottomButton) bindings[3]
            , (android.view.View) bindings[1]
            , (com.ixtevo.main.homepage.widget.MainBottomButton) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (com.ixtevo.main.homepage.widget.MainBottomButton) bindings[5]
            , (com.ixtevo.main.homepage.widget.MainBottomButton) bindings[4]
            );
        // Clears the lookup tags the views carried from the layout once they have been found.
        this.bdMineUnread.setTag(null);
        this.btnRoom.setTag(null);
        this.homepage.setTag(null);
        this.mainBottomBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mine.setTag(null);
        this.share.setTag(null);
        this.vchat.setTag(null);
        // Stores this binding on the root, so later bind calls on the same root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixtevo.main.generated.callback.OnClickListener(this, 4);
        // The number given to each wrapper is the sourceId switched on in
        // _internalCallbackOnClick; here mCallbackN carries N.
        mCallback2 = new com.ixtevo.main.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.ixtevo.main.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.ixtevo.main.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        // Runs last because the pass it schedules installs the listener fields, which must already
        // be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with the full-pass bit alone; 0x4 also falls inside the
                // 0x7 mask, so the badge is recomputed too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; there are no included layouts to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view variable belongs to this layout; any other id returns false and changes
        // nothing.
        if (BR.view == variableId) {
            setView((com.ixtevo.main.homepage.contract.MainContract2.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.ixtevo.main.homepage.contract.MainContract2.View View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the new view's fansNumberUnread is re-read,
            // but the one-time wiring under 0x4 is not redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the fansNumberUnread LiveData; there are no other observed fields, so
                // any other slot reports no change.
                return onChangeViewFansNumberUnread((com.kelin.mvvmlight.InitMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFansNumberUnread(com.kelin.mvvmlight.InitMutableLiveData<java.lang.Integer> MutableLiveDataInitMutableLiveDataInteger, int fieldId) {
        // LiveData changes come in as BR._all; only those set bit 0x1 and return true, which lets
        // the base class schedule a rebind.
        if (fieldId == BR._all) {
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
        // Snapshots and clears the flags together, so a change made during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mView once so the whole pass uses one view even if setView runs meanwhile.
        com.ixtevo.main.homepage.contract.MainContract2.View view = mView;
        int iconTabMyNormal = 0;
        int iconTabDateNormal = 0;
        int animShareClick = 0;
        int animDateClick = 0;
        int animLiveClick = 0;
        int iconTabHomeNormal = 0;
        int iconTabShareNormal = 0;
        int animMineClick = 0;
        com.kelin.mvvmlight.InitMutableLiveData<java.lang.Integer> viewFansNumberUnread = null;
        java.lang.Integer viewFansNumberUnreadGetValue = null;
        int viewFansNumberUnreadGetValueViewFansNumberUnread0 = 0;

        // Resource ids are resolved only on a full pass (bit 0x4); they never change, so later
        // passes skip them.
        if ((dirtyFlags & 0x4L) != 0) {

                // read R.mipmap.icon_tab_my_normal
                iconTabMyNormal = R.mipmap.icon_tab_my_normal;
                // read R.mipmap.icon_tab_date_normal
                iconTabDateNormal = R.mipmap.icon_tab_date_normal;
                // read R.drawable.anim_share_click
                animShareClick = R.drawable.anim_share_click;
                // read R.drawable.anim_date_click
                animDateClick = R.drawable.anim_date_click;
                // read R.drawable.anim_live_click
                animLiveClick = R.drawable.anim_live_click;
                // read R.mipmap.icon_tab_home_normal
                iconTabHomeNormal = R.mipmap.icon_tab_home_normal;
                // read R.mipmap.icon_tab_share_normal
                iconTabShareNormal = R.mipmap.icon_tab_share_normal;
                // read R.drawable.anim_mine_click
                animMineClick = R.drawable.anim_mine_click;
        }
        // 0x7 covers all three bits, so any change re-reads the unread count.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view the LiveData stays null, so slot 0 is unregistered and the badge
                // falls to 0.
                if (view != null) {
                    // read view.fansNumberUnread
                    viewFansNumberUnread = view.getFansNumberUnread();
                }

                // Re-registering slot 0 on each pass moves the observer to whatever LiveData the
                // current view returns, so a replaced view's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewFansNumberUnread);


                // A null LiveData and a null value both become 0 through safeUnbox; for example, a
                // view with no count yet shows 0 on the badge.
                if (viewFansNumberUnread != null) {
                    // read viewFansNumberUnread.getValue()
                    viewFansNumberUnreadGetValue = viewFansNumberUnread.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewFansNumberUnread.getValue())
                viewFansNumberUnreadGetValueViewFansNumberUnread0 = androidx.databinding.ViewDataBinding.safeUnbox(viewFansNumberUnreadGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

                // Listener wiring, texts, animations and icons depend on no variable, so they run
                // only on the full pass.
                this.btnRoom.setOnClickListener(mCallback1);
                this.homepage.setOnClickListener(mCallback2);
                this.mine.setOnClickListener(mCallback5);
                this.share.setOnClickListener(mCallback4);
                this.vchat.setOnClickListener(mCallback3);

                this.homepage.setAnimationRes(animLiveClick);
                this.mine.setAnimationRes(animMineClick);
                this.share.setAnimationRes(animShareClick);
                this.vchat.setAnimationRes(animDateClick);

                this.homepage.setText(this.homepage.getResources().getString(R.string.homepage_title_live));
                this.mine.setText(this.mine.getResources().getString(R.string.mine));
                this.share.setText(this.share.getResources().getString(R.string.moments));
                this.vchat.setText(this.vchat.getResources().getString(R.string.single_video_live));
                this.homepage.setUnselectedRes(iconTabHomeNormal);
                com.ixnetor.common.ui.bindingadapter.ViewBindingAdapter.interceptTouch(this.mainBottomBg, true);
                this.mine.setUnselectedRes(iconTabMyNormal);
                this.share.setUnselectedRes(iconTabShareNormal);
                this.vchat.setUnselectedRes(iconTabDateNormal);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, so the badge follows both count changes and a newly set view.
            this.bdMineUnread.setBadgeCount(viewFansNumberUnreadGetValueViewFansNumberUnread0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.ixtevo.main.homepage.contract.MainContract2.View view = mView;


        // Clicks arriving before setView, or after it is set to null, do nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




            // sourceId 1 comes from btnRoom and calls startLive with no argument; 2 to 5 come from
            // homepage, vchat, share and mine and pass the clicked view on.
            switch(sourceId) {
                case 5: {
                    view.selectMine(callbackArg_0);
                    break;
                }
                case 4: {
                    view.selectShare(callbackArg_0);
                    break;
                }
                case 2: {
                    view.selectLive(callbackArg_0);
                    break;
                }
                case 3: {
                    view.selectDate(callbackArg_0);
                    break;
                }
                case 1: {
                    view.startLive();
                    break;
                }
            }
        }
    }
}
