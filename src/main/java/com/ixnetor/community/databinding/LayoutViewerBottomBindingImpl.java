/*
 * Binds the live-room bottom bar: chat entry, gift, menu, message, share and turntable buttons, a
 * first-recharge animation and a task dot, all driven by isAnchor and a LiveContentBottomView.
 * Setters and LiveData observers only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, recomputes only the values whose
 * masks meet them, and re-registers each LiveData it reads. Clicks travel through seven
 * OnClickListener instances carrying source ids 1 to 7 into _internalCallbackOnClick, which
 * forwards each one to a bottomView method.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kelin.mvvmlight.InitMutableLiveData;

public class LayoutViewerBottomBindingImpl extends LayoutViewerBottomBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; all eight views come from tagged slots in the roots.
        sViewsWithIds = null;
    }
    /**
     * A plain View with no public field, whose visibility follows bottomView.getHasTaskUnread().
     */
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Each listener wraps this binding plus a source id, and the name's number differs from that
     * id. For example, mCallback184 carries id 1 and is set on tvViewerChat.
     */
    private final android.view.View.OnClickListener mCallback188;
    private final android.view.View.OnClickListener mCallback186;
    private final android.view.View.OnClickListener mCallback184;
    private final android.view.View.OnClickListener mCallback189;
    private final android.view.View.OnClickListener mCallback187;
    private final android.view.View.OnClickListener mCallback185;
    private final android.view.View.OnClickListener mCallback190;

    public LayoutViewerBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has several top-level roots, so mapBindings scans the whole array into eight
        // slots, and roots[0] becomes the binding root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private LayoutViewerBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The count of 5 reserves observer slots 0 to 4, the same numbers used by
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, roots[0], 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixnetor.common.ui.widget.MessageAnimView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[0]
            , (com.ixtevo.image.widget.WebpAnimationView2) bindings[6]
            );
        this.imgGiftOrCameraMenu.setTag(null);
        this.ivRoomBottomMenu.setTag(null);
        this.ivRoomMessage.setTag(null);
        this.ivShare.setTag(null);
        this.ivTurntable.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvViewerChat.setTag(null);
        this.webpFirstRechargeEnter.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback188 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback186 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback184 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback189 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mCallback187 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback185 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback190 = new com.ixnetor.community.generated.callback.OnClickListener(this, 7);
        // The listeners are created before invalidateAll, so they already exist when the first
        // pass, driven by bit 0x80, attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit and every mask in executeBindings contains it. So
                // the next pass recomputes and applies everything, click listeners included, and
                // this call also replaces the all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including one set by a LiveData change since the last pass,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 and 60 are the ids the two setters report through notifyPropertyChanged; any other id
        // is refused with false.
        if (34 == variableId) {
            setIsAnchor((java.lang.Boolean) variable);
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
    public void setIsAnchor(@Nullable java.lang.Boolean IsAnchor) {
        this.mIsAnchor = IsAnchor;
        synchronized(this) {
            // Bit 0x20 is in the masks for the viewer buttons, first recharge and turntable, but
            // not in those for the badge count or task dot.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setBottomView(@Nullable com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView BottomView) {
        this.mBottomView = BottomView;
        synchronized(this) {
            // Bit 0x40 is in every mask, because each LiveData must be fetched from the new
            // bottomView and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered LiveData changes. localFieldId is the slot it was registered in,
        // and a true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomViewIsEditorModel((InitMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBottomViewHasFirstCharge((InitMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBottomViewHasTaskUnread((InitMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBottomViewUnreadMessageCount((InitMutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeBottomViewHasTurnTable((InitMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomViewIsEditorModel(InitMutableLiveData<java.lang.Boolean> BottomViewIsEditorModel, int fieldId) {
        // fieldId 0 means the whole value changed, and only that sets bit 0x1. That bit reaches
        // the viewer-button, first-recharge and turntable masks, but not the badge or task-dot
        // ones.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewHasFirstCharge(InitMutableLiveData<java.lang.Boolean> BottomViewHasFirstCharge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches only the 0xf3 and 0xe3 masks, so a first-charge change
                    // recomputes viewer mode and the recharge animation.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewHasTaskUnread(InitMutableLiveData<java.lang.Boolean> BottomViewHasTaskUnread, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds only the task dot, through the 0xc4 mask.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewUnreadMessageCount(InitMutableLiveData<java.lang.Integer> BottomViewUnreadMessageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds only the message badge, through the 0xc8 mask.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewHasTurnTable(InitMutableLiveData<java.lang.Boolean> BottomViewHasTurnTable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 reaches the 0xf3 and 0xf1 masks, which means viewer mode and the
                    // turntable.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets bits the next pass will handle.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so the whole pass works on one pair of values even if a
        // setter runs meanwhile.
        java.lang.Boolean isAnchor = mIsAnchor;
        com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView = mBottomView;
        boolean isAnchorBool = false;
        InitMutableLiveData<java.lang.Boolean> bottomViewHasTaskUnread = null;
        boolean bottomViewHasTaskUnreadGetValue = false;
        InitMutableLiveData<java.lang.Integer> bottomViewUnreadMessageCount = null;
        int bottomViewUnreadMessageCountGetValue = 0;
        InitMutableLiveData<java.lang.Boolean> bottomViewIsEditorModel = null;
        boolean bottomViewIsEditorModelGetValueFalse = false;
        boolean isAnchorBoolBottomViewIsEditorModelGetValueFalse = false;
        boolean showViewerViews = false;
        InitMutableLiveData<java.lang.Boolean> bottomViewHasFirstCharge = null;
        java.lang.Boolean bottomViewHasFirstChargeGetValue = null;
        InitMutableLiveData<java.lang.Boolean> bottomViewHasTurnTable = null;
        java.lang.Boolean bottomViewHasTurnTableGetValue = null;
        boolean showFirstCharge = false;
        boolean showTurnTable = false;

        // safeUnbox turns a null isAnchor into false, so isAnchorBool ("not an anchor") is true
        // when the flag is unset. For example, isAnchor null or FALSE gives true, and TRUE gives
        // false.
        if ((dirtyFlags & 0xf3L) != 0) {


                // read isAnchor == false
                isAnchorBool = !ViewDataBinding.safeUnbox(isAnchor);
            if((dirtyFlags & 0xf3L) != 0) {
                // Bit 0x200 marks the non-anchor branch and is what lets the editor-model LiveData
                // be read below. 0x100 marks the anchor branch and is never tested again.
                if(isAnchorBool) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xccL) != 0) {

            // Task-unread and unread-count are read whatever isAnchor holds. A null bottomView
            // leaves the LiveData null, registers null in that slot, and makes safeUnbox yield
            // false or 0.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (bottomView != null) {
                    // read bottomView.getHasTaskUnread()
                    bottomViewHasTaskUnread = bottomView.getHasTaskUnread();
                }
                // Registering in slot 2 makes later value changes arrive in onFieldChange as case
                // 2, which sets bit 0x4.
                updateLiveDataRegistration(2, bottomViewHasTaskUnread);

                // read bottomView.getHasTaskUnread().getValue()
                bottomViewHasTaskUnreadGetValue = ViewDataBinding.safeUnbox((bottomViewHasTaskUnread != null) ? (bottomViewHasTaskUnread.getValue()) : (null));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (bottomView != null) {
                    // read bottomView.getUnreadMessageCount()
                    bottomViewUnreadMessageCount = bottomView.getUnreadMessageCount();
                }
                updateLiveDataRegistration(3, bottomViewUnreadMessageCount);

                // read bottomView.getUnreadMessageCount().getValue()
                bottomViewUnreadMessageCountGetValue = ViewDataBinding.safeUnbox((bottomViewUnreadMessageCount != null) ? (bottomViewUnreadMessageCount.getValue()) : (null));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x200L) != 0) {

                if (bottomView != null) {
                    // read bottomView.isEditorModel()
                    bottomViewIsEditorModel = bottomView.isEditorModel();
                }
                // Only a non-anchor pass reads isEditorModel, so for an anchor
                // bottomViewIsEditorModelGetValueFalse stays false.
                updateLiveDataRegistration(0, bottomViewIsEditorModel);

                // read !bottomView.isEditorModel().getValue()
                bottomViewIsEditorModelGetValueFalse = !ViewDataBinding.safeUnbox((bottomViewIsEditorModel != null) ? (bottomViewIsEditorModel.getValue()) : (null));
        }

        // Viewer mode is true only when the user is not an anchor and the editor-model value is
        // not true. For example, isAnchor false with isEditorModel false or null gives true,
        // isEditorModel true gives false, and any anchor gives false.
        if ((dirtyFlags & 0xf3L) != 0) {

                // read isAnchor == false ? !bottomView.isEditorModel().getValue() : false
                isAnchorBoolBottomViewIsEditorModelGetValueFalse = ((isAnchorBool) ? (bottomViewIsEditorModelGetValueFalse) : (false));
            // Bit 0x800 allows hasFirstCharge to be read below, and 0x2000 allows hasTurnTable,
            // each only in viewer mode. The 0x400 and 0x1000 alternatives are never tested
            // afterwards.
            if((dirtyFlags & 0xe3L) != 0) {
                if(isAnchorBoolBottomViewIsEditorModelGetValueFalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xf1L) != 0) {
                if(isAnchorBoolBottomViewIsEditorModelGetValueFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // showViewerViews is viewer mode unboxed, and it drives five of the buttons.
            if ((dirtyFlags & 0xe1L) != 0) {
                showViewerViews = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(isAnchorBoolBottomViewIsEditorModelGetValueFalse));
            }
        }

        if ((dirtyFlags & 0x2800L) != 0) {

            // In viewer mode the first-charge and turntable LiveData are registered and read.
            // Outside it they are left untouched, and the show flags below become false.
            if ((dirtyFlags & 0x800L) != 0) {

                if (bottomView != null) {
                    // read bottomView.getHasFirstCharge()
                    bottomViewHasFirstCharge = bottomView.getHasFirstCharge();
                }
                updateLiveDataRegistration(1, bottomViewHasFirstCharge);

                if (bottomViewHasFirstCharge != null) {
                    // read bottomView.getHasFirstCharge().getValue()
                    bottomViewHasFirstChargeGetValue = bottomViewHasFirstCharge.getValue();
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {

                if (bottomView != null) {
                    // read bottomView.getHasTurnTable()
                    bottomViewHasTurnTable = bottomView.getHasTurnTable();
                }
                updateLiveDataRegistration(4, bottomViewHasTurnTable);

                if (bottomViewHasTurnTable != null) {
                    // read bottomView.getHasTurnTable().getValue()
                    bottomViewHasTurnTableGetValue = bottomViewHasTurnTable.getValue();
                }
            }
        }

        // Outside viewer mode the first-recharge animation gets false whatever hasFirstCharge
        // holds; inside it, the animation follows the LiveData value.
        if ((dirtyFlags & 0xe3L) != 0) {
                // read (isAnchor == false ? !bottomView.isEditorModel().getValue() : false) ? bottomView.getHasFirstCharge().getValue() : false
                showFirstCharge = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf((isAnchorBoolBottomViewIsEditorModelGetValueFalse) ? (bottomViewHasFirstChargeGetValue) : (false)));
        }
        if ((dirtyFlags & 0xf1L) != 0) {
                // read (isAnchor == false ? !bottomView.isEditorModel().getValue() : false) ? bottomView.getHasTurnTable().getValue() : false
                showTurnTable = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf((isAnchorBoolBottomViewIsEditorModelGetValueFalse) ? (bottomViewHasTurnTableGetValue) : (false)));
        }
        // batch finished
        if ((dirtyFlags & 0xe1L) != 0) {

            // The chat entry, gift, menu, message and share buttons share one flag, so an anchor
            // or editor mode switches them all together.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.imgGiftOrCameraMenu, showViewerViews);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.ivRoomBottomMenu, showViewerViews);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.ivRoomMessage, showViewerViews);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.ivShare, showViewerViews);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.tvViewerChat, showViewerViews);
        }
        // Listeners are attached only on a full rebind, because the final listener fields never
        // change after construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imgGiftOrCameraMenu.setOnClickListener(mCallback185);
            this.ivRoomBottomMenu.setOnClickListener(mCallback186);
            this.ivRoomMessage.setOnClickListener(mCallback187);
            this.ivShare.setOnClickListener(mCallback188);
            this.ivTurntable.setOnClickListener(mCallback189);
            this.tvViewerChat.setOnClickListener(mCallback184);
            this.webpFirstRechargeEnter.setOnClickListener(mCallback190);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The badge gets the unread count, or 0 when bottomView or its value is null.
            this.ivRoomMessage.setBadgeCount(bottomViewUnreadMessageCountGetValue);
        }
        if ((dirtyFlags & 0xf1L) != 0) {

            // The turntable button gets true only in viewer mode with hasTurnTable true.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.ivTurntable, showTurnTable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The task dot follows hasTaskUnread alone, independent of isAnchor and editor mode.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.mboundView7, bottomViewHasTaskUnreadGetValue);
        }
        if ((dirtyFlags & 0xe3L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.webpFirstRechargeEnter, showFirstCharge);
        }
    }
    /**
     * sourceId is the id a listener was built with, and each case calls the bottomView action for
     * one view; for example, 5 is ivShare and calls showSharePopupWindow. A click made while
     * bottomView is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bottomView != null
        boolean bottomViewJavaLangObjectNull = false;
        // bottomView
        com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView = mBottomView;



        switch(sourceId) {
            case 5: {
                // bottomView
                bottomView = mBottomView;
                // bottomView != null
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                if (bottomViewJavaLangObjectNull) {
                    bottomView.showSharePopupWindow();
                }
                break;
            }
            case 3: {
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                if (bottomViewJavaLangObjectNull) {
                    bottomView.showBottomMenu();
                }
                break;
            }
            case 1: {
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                if (bottomViewJavaLangObjectNull) {
                    bottomView.showKeyboard();
                }
                break;
            }
            case 6: {
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                if (bottomViewJavaLangObjectNull) {
                    bottomView.showTurnTable();
                }
                break;
            }
            case 4: {
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                if (bottomViewJavaLangObjectNull) {
                    bottomView.goMessagePage();
                }
                break;
            }
            case 2: {
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                if (bottomViewJavaLangObjectNull) {
                    bottomView.showGiftDialog();
                }
                break;
            }
            case 7: {
                bottomViewJavaLangObjectNull = (bottomView) != (null);
                if (bottomViewJavaLangObjectNull) {
                    bottomView.showFirstChargeDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomView.isEditorModel()
        flag 1 (0x2L): bottomView.getHasFirstCharge()
        flag 2 (0x4L): bottomView.getHasTaskUnread()
        flag 3 (0x8L): bottomView.getUnreadMessageCount()
        flag 4 (0x10L): bottomView.getHasTurnTable()
        flag 5 (0x20L): isAnchor
        flag 6 (0x40L): bottomView
        flag 7 (0x80L): null
        flag 8 (0x100L): isAnchor == false ? !bottomView.isEditorModel().getValue() : false
        flag 9 (0x200L): isAnchor == false ? !bottomView.isEditorModel().getValue() : false
        flag 10 (0x400L): (isAnchor == false ? !bottomView.isEditorModel().getValue() : false) ? bottomView.getHasFirstCharge().getValue() : false
        flag 11 (0x800L): (isAnchor == false ? !bottomView.isEditorModel().getValue() : false) ? bottomView.getHasFirstCharge().getValue() : false
        flag 12 (0x1000L): (isAnchor == false ? !bottomView.isEditorModel().getValue() : false) ? bottomView.getHasTurnTable().getValue() : false
        flag 13 (0x2000L): (isAnchor == false ? !bottomView.isEditorModel().getValue() : false) ? bottomView.getHasTurnTable().getValue() : false
    flag mapping end*/
}
