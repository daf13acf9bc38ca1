/*
 * Binds a live-room bottom bar of eight views to two variables: an isAnchor flag and a
 * LiveContentBottomView whose six InitMutableLiveData fields are observed. Setters and live-data
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits, re-reads only the affected values, re-registers observers, and applies
 * visibility, badge count, drawable and click listeners to the views. Six click listeners with ids
 * 1–6 all go through _internalCallbackOnClick, which forwards to the current bottom view.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

/**
 *
 * 包括绑定事件处理、观察者刷新等
 */
public class LayoutAnchorBottomBindingImpl extends LayoutAnchorBottomBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are always null, so mapBindings in the public constructor receives no include or
     * view-id tables.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each callback wraps this binding with a fixed id, and that id selects the branch in
     * _internalCallbackOnClick: 1 ivRoomBottomMenuAnchor, 2 ivRoomMessageAnchor, 3 ivShare2, 4
     * ivRoomSettings, 5 webpFirstRechargeEnter2, 6 imgGiftOrCameraMenu2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects eight views into array slots 0–7, which the private constructor casts
     * and hands to the superclass.
     */
    public LayoutAnchorBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAnchorBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 6 matches the six observed local field slots, 0 to 5, used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, roots[0], 6
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[0]
            , (com.ixnetor.common.ui.widget.MessageAnimView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (com.ixtevo.image.widget.WebpAnimationView2) bindings[5]
            );
        // Clears the view tags on all eight views before the root tag is set.
        this.imgGiftOrCameraMenu2.setTag(null);
        this.ivRoomBottomMenuAnchor.setTag(null);
        this.ivRoomMessageAnchor.setTag(null);
        this.ivRoomSettings.setTag(null);
        this.ivShare2.setTag(null);
        this.matchingIcon.setTag(null);
        this.viewMenuHint.setTag(null);
        this.webpFirstRechargeEnter2.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback4 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        // Listeners are created before invalidateAll, so the first binding pass, which sees bit
        // 0x100, already has non-null callbacks to attach.
        mCallback3 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit map of mDirtyFlags: 0x1 isEditorModel, 0x2 hasFirstCharge, 0x4 settings drawable, 0x8
     * hasTaskUnread, 0x10 unreadMessageCount, 0x20 isPkMatching, 0x40 isAnchor, 0x80 bottomView,
     * and 0x100 full refresh. This replaces the all-ones start value with 0x100. Every mask tested
     * in executeBindings contains 0x100, so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value held before the constructor
        // reaches invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 34 and 60 are the same ids the two setters pass to notifyPropertyChanged. Any other id
     * returns false and changes nothing. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setIsAnchor((Boolean) variable);
        }
        else if (60 == variableId) {
            setBottomView((com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAnchor(@Nullable Boolean IsAnchor) {
        this.mIsAnchor = IsAnchor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setBottomView(@Nullable com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView BottomView) {
        this.mBottomView = BottomView;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings. Each
     * slot sets one bit, from 0x1 for slot 0 to 0x20 for slot 5. An unknown slot returns false and
     * marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomViewIsEditorModel((com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBottomViewHasFirstCharge((com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBottomViewBottomSettingButtonDrawable((com.kelin.mvvmlight.InitMutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeBottomViewHasTaskUnread((com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBottomViewUnreadMessageCount((com.kelin.mvvmlight.InitMutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeBottomViewIsPkMatching((com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets the bit and returns true; any other fieldId is
     * ignored. The five handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeBottomViewIsEditorModel(com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean> BottomViewIsEditorModel, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewHasFirstCharge(com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean> BottomViewHasFirstCharge, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewBottomSettingButtonDrawable(com.kelin.mvvmlight.InitMutableLiveData<android.graphics.drawable.Drawable> BottomViewBottomSettingButtonDrawable, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewHasTaskUnread(com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean> BottomViewHasTaskUnread, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewUnreadMessageCount(com.kelin.mvvmlight.InitMutableLiveData<java.lang.Integer> BottomViewUnreadMessageCount, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which only the matchingIcon visibility depends on.
     */
    private boolean onChangeBottomViewIsPkMatching(com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean> BottomViewIsPkMatching, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAnchor = mIsAnchor;
        com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView = mBottomView;
        boolean isAnchorValue = false;
        android.graphics.drawable.Drawable bottomViewBottomSettingButtonDrawableValue = null;
        boolean bottomViewHasTaskUnreadValue = false;
        int bottomViewUnreadMessageCountValue = 0;
        boolean bottomViewIsPkMatchingValue = false;
        boolean anchorNotEditorModel = false;
        boolean menuVisible = false;
        java.lang.Boolean bottomViewHasFirstChargeValue = null;
        boolean webPResourceVisibility = false;

        // Mask 0x1c3 is refresh, bottomView, isAnchor, isEditorModel and hasFirstCharge: every
        // input to the anchor-only visibilities. The branch bit records the result, 0x400 for an
        // anchor and 0x200 otherwise.
        if ((dirtyFlags & 0x1c3L) != 0) {
            isAnchorValue = ViewDataBinding.safeUnbox(isAnchor);
            if (isAnchorValue) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        // Mask 0x1bc groups the four values that do not depend on isAnchor. Each inner mask is
        // 0x180 plus that value's own bit; for example, 0x184 is refresh, bottomView and the
        // drawable.
        if ((dirtyFlags & 0x1bcL) != 0) {
            if ((dirtyFlags & 0x184L) != 0) {
                // read bottomView.bottomSettingButtonDrawable.value
                com.kelin.mvvmlight.InitMutableLiveData<android.graphics.drawable.Drawable> bottomViewBottomSettingButtonDrawable = null;
                if (bottomView != null) {
                    bottomViewBottomSettingButtonDrawable = bottomView.getBottomSettingButtonDrawable();
                }
                updateLiveDataRegistration(2, bottomViewBottomSettingButtonDrawable);
                if (bottomViewBottomSettingButtonDrawable != null) {
                    bottomViewBottomSettingButtonDrawableValue = bottomViewBottomSettingButtonDrawable.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read bottomView.hasTaskUnread.value
                com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean> bottomViewHasTaskUnread = null;
                if (bottomView != null) {
                    bottomViewHasTaskUnread = bottomView.getHasTaskUnread();
                }
                updateLiveDataRegistration(3, bottomViewHasTaskUnread);
                // safeUnbox turns a missing view, missing live data or null value into false. The
                // unread count below likewise becomes 0.
                bottomViewHasTaskUnreadValue = ViewDataBinding.safeUnbox(bottomViewHasTaskUnread != null ? bottomViewHasTaskUnread.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read bottomView.unreadMessageCount.value
                com.kelin.mvvmlight.InitMutableLiveData<java.lang.Integer> bottomViewUnreadMessageCount = null;
                if (bottomView != null) {
                    bottomViewUnreadMessageCount = bottomView.getUnreadMessageCount();
                }
                updateLiveDataRegistration(4, bottomViewUnreadMessageCount);
                bottomViewUnreadMessageCountValue = ViewDataBinding.safeUnbox(bottomViewUnreadMessageCount != null ? bottomViewUnreadMessageCount.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read bottomView.isPkMatching.value
                com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean> bottomViewIsPkMatching = null;
                if (bottomView != null) {
                    bottomViewIsPkMatching = bottomView.isPkMatching();
                }
                updateLiveDataRegistration(5, bottomViewIsPkMatching);
                bottomViewIsPkMatchingValue = ViewDataBinding.safeUnbox(bottomViewIsPkMatching != null ? bottomViewIsPkMatching.getValue() : null);
            }
        }
        // Editor mode is read and its slot 0 registration updated only on the anchor branch. For a
        // non-anchor, that registration is left as it was in this pass.
        if ((dirtyFlags & 0x400L) != 0) {
            // read !bottomView.isEditorModel.value
            com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean> bottomViewIsEditorModel = null;
            if (bottomView != null) {
                bottomViewIsEditorModel = bottomView.isEditorModel();
            }
            updateLiveDataRegistration(0, bottomViewIsEditorModel);
            anchorNotEditorModel = !ViewDataBinding.safeUnbox(bottomViewIsEditorModel != null ? bottomViewIsEditorModel.getValue() : null);
        }
        if ((dirtyFlags & 0x1c3L) != 0) {
            // isAnchor && !bottomView.isEditorModel.value
            if (!isAnchorValue) {
                anchorNotEditorModel = false;
            }
            if (anchorNotEditorModel) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            // Mask 0x1c1 drops the hasFirstCharge bit, so a first-charge change alone leaves the
            // five menu buttons as they are.
            if ((dirtyFlags & 0x1c1L) != 0) {
                menuVisible = anchorNotEditorModel;
            }
        } else {
            anchorNotEditorModel = false;
        }
        // hasFirstCharge is read and registered only when the viewer is an anchor outside editor
        // mode. Otherwise its value stays null.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read bottomView.hasFirstCharge.value
            com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean> bottomViewHasFirstCharge = null;
            if (bottomView != null) {
                bottomViewHasFirstCharge = bottomView.getHasFirstCharge();
            }
            updateLiveDataRegistration(1, bottomViewHasFirstCharge);
            if (bottomViewHasFirstCharge != null) {
                bottomViewHasFirstChargeValue = bottomViewHasFirstCharge.getValue();
            }
        }
        if ((dirtyFlags & 0x1c3L) != 0) {
            // Example: an anchor outside editor mode with hasFirstCharge true shows the
            // first-recharge view. A null hasFirstCharge unboxes to false and hides it.
            webPResourceVisibility = anchorNotEditorModel && ViewDataBinding.safeUnbox(bottomViewHasFirstChargeValue);
        }

        if ((dirtyFlags & 0x1c1L) != 0) {
            // setViewShowOrGone gets the same flag for all five menu buttons, so they are always
            // shown or hidden together.
            ViewBindingAdapter.setViewShowOrGone(this.imgGiftOrCameraMenu2, menuVisible);
            ViewBindingAdapter.setViewShowOrGone(this.ivRoomBottomMenuAnchor, menuVisible);
            ViewBindingAdapter.setViewShowOrGone(this.ivRoomMessageAnchor, menuVisible);
            ViewBindingAdapter.setViewShowOrGone(this.ivRoomSettings, menuVisible);
            ViewBindingAdapter.setViewShowOrGone(this.ivShare2, menuVisible);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full refresh, since the callback objects never
            // change after construction.
            this.imgGiftOrCameraMenu2.setOnClickListener(mCallback6);
            this.ivRoomBottomMenuAnchor.setOnClickListener(mCallback1);
            this.ivRoomMessageAnchor.setOnClickListener(mCallback2);
            this.ivRoomSettings.setOnClickListener(mCallback4);
            this.ivShare2.setOnClickListener(mCallback3);
            this.webpFirstRechargeEnter2.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The badge is updated whenever the count, the bottom view or a full refresh is
            // flagged. A missing count shows as 0.
            this.ivRoomMessageAnchor.setBadgeCount(bottomViewUnreadMessageCountValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // A null drawable from a missing bottom view or live data is passed through as is.
            ImageViewBindingAdapter.setImageDrawable(this.ivRoomSettings, bottomViewBottomSettingButtonDrawableValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The PK matching icon and the task hint below follow only their own live data and the
            // bottom view, not isAnchor.
            ViewBindingAdapter.setViewShowOrGone(this.matchingIcon, bottomViewIsPkMatchingValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewBindingAdapter.setViewShowOrGone(this.viewMenuHint, bottomViewHasTaskUnreadValue);
        }
        if ((dirtyFlags & 0x1c3L) != 0) {
            ViewBindingAdapter.setViewShowOrGone(this.webpFirstRechargeEnter2, webPResourceVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bottomView
        com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView = mBottomView;
        // bottomView != null
        boolean bottomViewJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor. An id outside 1–6
        // matches no case and does nothing.
        switch(sourceId) {
            case 4: {
                // bottomView != null
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                // bottomView != null
                if (bottomViewJavaLangObjectNull) {



                    // Clicking ivRoomSettings opens the settings dialog. When no bottom view is
                    // set, the click is silently dropped, as in every case below.
                    bottomView.showRoomSettingsDialog();
                }
                break;
            }
            case 3: {
                // bottomView != null
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                // bottomView != null
                if (bottomViewJavaLangObjectNull) {



                    // Reached from ivShare2 through callback id 3.
                    bottomView.showSharePopupWindow();
                }
                break;
            }
            case 2: {
                // bottomView != null
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                // bottomView != null
                if (bottomViewJavaLangObjectNull) {



                    // Reached from ivRoomMessageAnchor, the view that also shows the unread badge.
                    bottomView.goMessagePage();
                }
                break;
            }
            case 6: {
                // bottomView != null
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                // bottomView != null
                if (bottomViewJavaLangObjectNull) {



                    // Reached from imgGiftOrCameraMenu2 through callback id 6.
                    bottomView.showGiftDialog();
                }
                break;
            }
            case 5: {
                // bottomView != null
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                // bottomView != null
                if (bottomViewJavaLangObjectNull) {



                    // Reached from webpFirstRechargeEnter2, which is visible only for an anchor
                    // outside editor mode who has a first charge.
                    bottomView.showFirstChargeDialog();
                }
                break;
            }
            case 1: {
                // bottomView != null
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                // bottomView != null
                if (bottomViewJavaLangObjectNull) {



                    // Reached from ivRoomBottomMenuAnchor through callback id 1.
                    bottomView.showBottomMenu();
                }
                break;
            }
        }
    }
}
