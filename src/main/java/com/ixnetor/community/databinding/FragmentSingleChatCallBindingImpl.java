/*
 * Binds a call screen layout to a SingleChatCallFragment that serves as its view model. The
 * fragment's 26 observable ints, booleans and one string drive the visibility, clickability and
 * text of the views, and twelve click listeners call back into the fragment. A new viewModel or a
 * change in any registered observable sets a bit in mDirtyFlags under a lock. A later
 * executeBindings pass then snapshots and clears those bits, rereads only the matching observables
 * and pushes their values to the views. Bit 26 marks a new viewModel and bit 27 a full
 * invalidation, and either one rereads every observable. Clicks arrive through
 * _internalCallbackOnClick, which routes by a numeric source id to one fragment method.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;

/**
 * Implements the click Listener interface so the twelve OnClickListener wrappers built in the
 * constructor can hand every click back to _internalCallbackOnClick along with their source id.
 * View fields named by FragmentSingleChatCallBinding are filled by the super call, while views the
 * base type does not name are kept in the private mboundView fields below.
 */
public class FragmentSingleChatCallBindingImpl extends FragmentSingleChatCallBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that have no binding expression but still need a
     * field; mapBindings uses it to place views found by id into the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 29 to 57 are filled by id, while slots 0 to 28 hold the root and the views found
        // by tag, so the two ranges must not overlap: a slot used twice would let one view
        // overwrite another in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id Layout_emcsurfaceview_container lands in slot 29, and the
        // private constructor casts bindings[29] to RelativeLayout as the first view it passes to
        // the base class.
        sViewsWithIds.put(R.id.Layout_emcsurfaceview_container, 29);
        sViewsWithIds.put(R.id.Layout_emcsurfaceview_small_container, 30);
        sViewsWithIds.put(R.id.layout_call_show_container, 31);
        sViewsWithIds.put(R.id.Yz_user_icon, 32);
        sViewsWithIds.put(R.id.Yz_user_name, 33);
        sViewsWithIds.put(R.id.tv_tips_info, 34);
        sViewsWithIds.put(R.id.Yz_user_mid_icon, 35);
        sViewsWithIds.put(R.id.Yz_user_mid_name, 36);
        sViewsWithIds.put(R.id.tv_video_calling_price, 37);
        sViewsWithIds.put(R.id.gift_popup_view1, 38);
        sViewsWithIds.put(R.id.gift_popup_view2, 39);
        sViewsWithIds.put(R.id.gift_popup_view3, 40);
        sViewsWithIds.put(R.id.lottie_view, 41);
        sViewsWithIds.put(R.id.fresco_view, 42);
        sViewsWithIds.put(R.id.Layout_video_progress_container, 43);
        sViewsWithIds.put(R.id.user_bar, 44);
        sViewsWithIds.put(R.id.call_gift_panelview, 45);
        sViewsWithIds.put(R.id.accepted_face, 46);
        sViewsWithIds.put(R.id.anim_voice, 47);
        sViewsWithIds.put(R.id.btn_cancle_voice, 48);
        sViewsWithIds.put(R.id.btn_hands_free, 49);
        sViewsWithIds.put(R.id.btn_hang_up_voice, 50);
        sViewsWithIds.put(R.id.btn_quiet, 51);
        sViewsWithIds.put(R.id.btn_refuse_call_voice, 52);
        sViewsWithIds.put(R.id.free_time_tips, 53);
        sViewsWithIds.put(R.id.sender_cost, 54);
        sViewsWithIds.put(R.id.tag_verified, 55);
        sViewsWithIds.put(R.id.voice_call_btn, 56);
        sViewsWithIds.put(R.id.zoom_call_view, 57);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    /**
     * mboundView16 above and mboundView19 here are RelativeLayouts from slots 16 and 19 whose only
     * binding is visibility, driven by ofCallConnectingVisible and ofCallingWaitAcceptVisible
     * respectively.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    /**
     * Image from slot 24: click source 8 calls zoomSurfaceView, and its visibility follows
     * ofBackBtnVisible.
     */
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView24;
    /**
     * Image from slot 25: click source 9 calls showSettingPopuWindow, and its visibility follows
     * ofSettingVisible.
     */
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView25;
    /**
     * Image from slot 26: click source 10 calls showGiftDialog, and its visibility follows
     * ofGiftVisible.
     */
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView26;
    /**
     * Image from slot 5: click source 2 calls showCallEndDialog, and its visibility follows
     * ofEndCallVisible.
     */
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback112;
    /**
     * Each listener field wraps the source id equal to its name minus 100, so mCallback112 above
     * carries 12 and this one carries 8; these ids are the case labels in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback103;
    /**
     * Bits 0 to 25 each mark one observable (see the flag mapping after the class), bit 26 a new
     * viewModel and bit 27 a full invalidation. Starting at -1 sets every bit, but the constructor
     * replaces that value through invalidateAll before any binding pass. Every read and write of
     * it happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    /**
     * The value 58 must equal one more than the highest slot used. Slots run 0 to 57, where 57 is
     * zoom_call_view. mapBindings fills each slot with the view found by tag or by id.
     */
    public FragmentSingleChatCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns an Object array indexed by slot, which
        // the private constructor below unpacks into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58,
                sIncludes, sViewsWithIds));
    }

    /**
     * Receives the slot array and hands the typed views to FragmentSingleChatCallBinding in the
     * order its constructor declares them; a view whose real type differs from its cast throws
     * ClassCastException here.
     */
    private FragmentSingleChatCallBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // 26 is the number of local observable slots, ids 0 to 25, that updateRegistration and
        // onFieldChange use; it must cover every id passed to updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 26
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[43]
                , (com.ixnetor.community.ui.biz.chat.widget.CountDownProgressView) bindings[8]
                , (com.ixtevo.image.YzImageView) bindings[32]
                , (com.ixtevo.image.YzImageView) bindings[1]
                , (com.ixtevo.image.YzImageView) bindings[35]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[36]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[33]
                , (com.ixtevo.image.YzImageView) bindings[46]
                , (com.ixnetor.community.ui.biz.chat.widget.SingleCallFaceView) bindings[4]
                , (com.ixtevo.image.widget.RippleImageView) bindings[47]
                , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[22]
                , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[20]
                , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[48]
                , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[27]
                , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[28]
                , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[11]
                , (com.ixtevo.image.YzImageView) bindings[49]
                , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[50]
                , (com.ixtevo.image.YzImageView) bindings[51]
                , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[21]
                , (com.ixnetor.community.ui.widget.ZhaiYouTopItemView) bindings[52]
                , (com.ixtevo.gift.dialog.widget.SingleCallPannelView) bindings[45]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[14]
                , (com.hyphenate.easeui.widget.MyChronometer) bindings[13]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[53]
                , (com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView) bindings[42]
                , (com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView) bindings[38]
                , (com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView) bindings[39]
                , (com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView) bindings[40]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[7]
                , (com.ixnetor.community.ui.biz.live.widget.gift.GiftLottieAnimationView) bindings[41]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[12]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.ixnetor.common.ui.charrollingview.TickerView) bindings[54]
                , (com.ixtevo.image.YzImageView) bindings[55]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[17]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[15]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[9]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[34]
                , (com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftUserBarView) bindings[44]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[56]
                , (com.ixnetor.community.ui.widget.WaitingBar) bindings[18]
                , (com.ixnetor.community.ui.widget.WaitingBar) bindings[3]
                , (com.ixnetor.community.ui.widget.WaitingBar) bindings[10]
                , (com.ixtevo.image.YzImageView) bindings[57]
                );
        // mapBindings found slots 0 to 28 through marker tags on the views; each tag is cleared
        // after lookup so the marker does not stay on the view.
        this.YzProgressview.setTag(null);
        this.YzUserIconBg.setTag(null);
        this.anchorView.setTag(null);
        this.btnAnswerCallVideo.setTag(null);
        this.btnCancleVideo.setTag(null);
        this.btnChangeCamera.setTag(null);
        this.btnChangeMode.setTag(null);
        this.btnChangeToVideo.setTag(null);
        this.btnRefuseCallVideo.setTag(null);
        this.callPrice.setTag(null);
        this.callTime.setTag(null);
        this.imageView.setTag(null);
        this.llInfoMin.setTag(null);
        // The fields for slots the base class does not name are assigned here, after super,
        // because they are final fields of this subclass.
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView24 = (com.ixtevo.image.YzImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.ixtevo.image.YzImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.ixtevo.image.YzImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView5 = (com.ixtevo.image.YzImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.profit.setTag(null);
        this.rootViewgroup.setTag(null);
        this.tvCallConnecting.setTag(null);
        this.tvCallNetworkUnstableYz.setTag(null);
        this.tvNetworkStatus.setTag(null);
        this.userInfoTop.setTag(null);
        this.videoCallBtn.setTag(null);
        this.waitingbarConnect.setTag(null);
        this.waitingbarInfo.setTag(null);
        this.waitingbarNet.setTag(null);
        // Records this binding on the root view so it can be found from the root later, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // listeners
        mCallback112 = new com.ixnetor.community.generated.callback.OnClickListener(this, 12);
        // The listeners, starting with mCallback112 above, are built after super and attached
        // during the binding pass, not here; creating them before invalidateAll ensures that pass
        // never meets a null listener.
        mCallback108 = new com.ixnetor.community.generated.callback.OnClickListener(this, 8);
        mCallback101 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback109 = new com.ixnetor.community.generated.callback.OnClickListener(this, 9);
        mCallback106 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mCallback110 = new com.ixnetor.community.generated.callback.OnClickListener(this, 10);
        mCallback107 = new com.ixnetor.community.generated.callback.OnClickListener(this, 7);
        mCallback111 = new com.ixnetor.community.generated.callback.OnClickListener(this, 11);
        mCallback104 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback105 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback102 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback103 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        // Runs last so the first binding pass finds all fields and listeners set; it sets bit 27,
        // which makes that pass read every observable and attach the plain click listeners.
        invalidateAll();
    }

    /**
     * Marks the whole layout dirty and schedules a rebind; the next executeBindings then rereads
     * all 26 observables and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 27 alone already matches every mask in
            // executeBindings, so older bits would add nothing.
            mDirtyFlags = 0x8000000L;
        }
        // Schedules executeBindings for a later frame instead of running it now, so several
        // changes made within one frame share one pass.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change or invalidation and the
     * executeBindings pass that clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set the viewModel by its BR id without knowing this class; the result tells
     * whether the id belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted, the same id that setViewModel announces. Any other id returns
        // false, and the value is ignored. A value that is not a SingleChatCallFragment fails the
        // cast here.
        if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((SingleChatCallFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swapping the viewModel sets bit 26, so the next pass rereads every observable from the new
     * fragment and moves each registration onto its fields; a null fragment drops all
     * registrations and pushes the default values.
     */
    @Override
    public void setViewModel(@Nullable SingleChatCallFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Lets listeners on this binding learn that the viewModel id changed. The rebind itself is requested
        // separately below.
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        // Bit 26 alone does not run anything; without this call the views would keep the old
        // fragment's values until another change requests a rebind.
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered under localFieldId notifies; the id
     * picks the handler that sets the dirty bit of the same number. Example: a change to
     * ofGiftVisible, registered as 22, goes to onChangeViewModelOfGiftVisible, which sets
     * 0x400000, that is 1 << 22.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOfCallNetWorkUnAbleVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelOfCancleClickable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelOfCallCancleVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelOfChangeCallTpyeClickable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelOfCallConnectingVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelOfAnswerClickable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelOfProgressVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelOfUserFromWaitingVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 8:
                return onChangeViewModelOfCallTimeVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 9:
                return onChangeViewModelOfCallRefuseVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 10:
                return onChangeViewModelOfEndCallVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 11:
                return onChangeViewModelOfWaitbarVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 12:
                return onChangeViewModelOfChangeModeVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 13:
                return onChangeViewModelOfRejectClickable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 14:
                return onChangeViewModelOfbackgroundVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 15:
                return onChangeViewModelOfAnchorFaceViewVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 16:
                return onChangeViewModelOfProfitVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 17:
                return onChangeViewModelOfToUserWaitingCallVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 18:
                return onChangeViewModelOfCallAnswerVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 19:
                return onChangeViewModelOfCallingWaitAcceptVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 20:
                return onChangeViewModelOfChangeCameraClickable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 21:
                return onChangeViewModelOfBackBtnVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 22:
                return onChangeViewModelOfGiftVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 23:
                return onChangeViewModelOfCallstateText((com.kelin.mvvmlight.base.CustomObservableField<String>) object, fieldId);
            case 24:
                return onChangeViewModelOfVideoCallVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 25:
                return onChangeViewModelOfSettingVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        // Ids outside 0 to 25 are never registered by this binding; returning false asks for no
        // rebind.
        return false;
    }

    /**
     * Every handler below follows one pattern: a notification with fieldId 0 ORs in the bit for
     * its slot under the lock and returns true, which makes the base class request a rebind; any
     * other fieldId leaves the flags alone and returns false. The observable argument is not read,
     * since executeBindings fetches the value again.
     */
    private boolean onChangeViewModelOfCallNetWorkUnAbleVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallNetWorkUnAbleVisible, int fieldId) {
        // fieldId 0 is the id for a change of the whole observable, the only kind of change these
        // handlers react to.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The boolean slots, such as this one, control clickability through setOnClick rather than
     * visibility.
     */
    private boolean onChangeViewModelOfCancleClickable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfCancleClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfCallCancleVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallCancleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfChangeCallTpyeClickable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfChangeCallTpyeClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfCallConnectingVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallConnectingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfAnswerClickable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfAnswerClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfProgressVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfUserFromWaitingVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfUserFromWaitingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfCallTimeVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfCallRefuseVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallRefuseVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfEndCallVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfEndCallVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfWaitbarVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfWaitbarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfChangeModeVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfChangeModeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfRejectClickable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfRejectClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfbackgroundVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfbackgroundVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfAnchorFaceViewVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfAnchorFaceViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfProfitVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfProfitVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfToUserWaitingCallVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfToUserWaitingCallVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfCallAnswerVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallAnswerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfCallingWaitAcceptVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCallingWaitAcceptVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfChangeCameraClickable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfChangeCameraClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfBackBtnVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfBackBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfGiftVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfGiftVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The only String observable; its bit 23 (0x800000) leads to setText on tvNetworkStatus.
     */
    private boolean onChangeViewModelOfCallstateText(com.kelin.mvvmlight.base.CustomObservableField<String> ViewModelOfCallstateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 24 is 0x1000000, so the mask for this slot in executeBindings reads 0xd000000, which is
     * bits 24, 26 and 27.
     */
    private boolean onChangeViewModelOfVideoCallVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfVideoCallVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 25 is 0x2000000; together with bits 26 and 27 its mask becomes 0xe000000.
     */
    private boolean onChangeViewModelOfSettingVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfSettingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first, for each dirty observable it refreshes the registration and
     * reads the current value into a local; then it pushes the values that were read to their
     * views. A view is touched only when its mask shares a bit with the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the viewModel or an observable is null: 0 for ints, false
        // for booleans and null for the text. With no viewModel, every visibility call receives 0
        // and every setOnClick call receives false.
        java.lang.String viewModelOfCallstateTextGet = null;
        int viewModelOfCallAnswerVisibleGet = 0;
        boolean viewModelOfChangeCameraClickableGet = false;
        int viewModelOfCallCancleVisibleGet = 0;
        boolean viewModelOfCancleClickableGet = false;
        int viewModelOfChangeModeVisibleGet = 0;
        int viewModelOfProgressVisibleGet = 0;
        int viewModelOfCallRefuseVisibleGet = 0;
        boolean viewModelOfChangeCallTpyeClickableGet = false;
        int viewModelOfEndCallVisibleGet = 0;
        int viewModelOfCallingWaitAcceptVisibleGet = 0;
        int viewModelOfbackgroundVisibleGet = 0;
        int viewModelOfCallConnectingVisibleGet = 0;
        int viewModelOfCallTimeVisibleGet = 0;
        boolean viewModelOfAnswerClickableGet = false;
        boolean viewModelOfRejectClickableGet = false;
        int viewModelOfProfitVisibleGet = 0;
        int viewModelOfCallNetWorkUnAbleVisibleGet = 0;
        int viewModelOfToUserWaitingCallVisibleGet = 0;
        int viewModelOfWaitbarVisibleGet = 0;
        int viewModelOfUserFromWaitingVisibleGet = 0;
        int viewModelOfBackBtnVisibleGet = 0;
        int viewModelOfAnchorFaceViewVisibleGet = 0;
        int viewModelOfVideoCallVisibleGet = 0;
        // Read once into a local so all blocks of this pass use the same fragment even if
        // mViewModel is replaced meanwhile.
        com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
        int viewModelOfSettingVisibleGet = 0;
        int viewModelOfGiftVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfCallstateText = null;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfCancleClickable = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallCancleVisible = null;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfChangeCallTpyeClickable = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallAnswerVisible = null;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfChangeCameraClickable = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfProfitVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfProgressVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallRefuseVisible = null;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfAnswerClickable = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfBackBtnVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfWaitbarVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallingWaitAcceptVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfAnchorFaceViewVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfSettingVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallConnectingVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfToUserWaitingCallVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfUserFromWaitingVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfChangeModeVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallTimeVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfVideoCallVisible = null;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfRejectClickable = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCallNetWorkUnAbleVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfGiftVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfEndCallVisible = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfbackgroundVisible = null;

        // 0xfffffffL covers bits 0 to 27, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            // Each read block tests its own bit plus bits 26 and 27. Worked example:
            // ofCallNetWorkUnAbleVisible notifies, onFieldChange sets 0x1, and the snapshot is
            // 0x1; 0x1 & 0xc000001 is nonzero, so this block runs, while blocks whose low bit
            // differs are skipped.
            if ((dirtyFlags & 0xc000001L) != 0) {

                    // With a null viewModel the observable local stays null, and the get below is
                    // skipped, leaving the default 0.
                    if (viewModel != null) {
                        // read viewModel.ofCallNetWorkUnAbleVisible
                        viewModelOfCallNetWorkUnAbleVisible = viewModel.ofCallNetWorkUnAbleVisible;
                    }
                    // Registers this binding's listener on the observable under slot 0 and drops
                    // the listener from any earlier object in that slot; passing null only drops
                    // the earlier one. Without this call, later changes to the field would never
                    // reach onFieldChange.
                    updateRegistration(0, viewModelOfCallNetWorkUnAbleVisible);


                    if (viewModelOfCallNetWorkUnAbleVisible != null) {
                        // read viewModel.ofCallNetWorkUnAbleVisible.get()
                        viewModelOfCallNetWorkUnAbleVisibleGet = viewModelOfCallNetWorkUnAbleVisible.get();
                    }
            }
            // Same pattern for slot 1; a null boolean observable yields false, which the second
            // phase turns into a non-clickable btnCancleVideo.
            if ((dirtyFlags & 0xc000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCancleClickable
                        viewModelOfCancleClickable = viewModel.ofCancleClickable;
                    }
                    updateRegistration(1, viewModelOfCancleClickable);


                    if (viewModelOfCancleClickable != null) {
                        // read viewModel.ofCancleClickable.get()
                        viewModelOfCancleClickableGet = viewModelOfCancleClickable.get();
                    }
            }
            if ((dirtyFlags & 0xc000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallCancleVisible
                        viewModelOfCallCancleVisible = viewModel.ofCallCancleVisible;
                    }
                    updateRegistration(2, viewModelOfCallCancleVisible);


                    if (viewModelOfCallCancleVisible != null) {
                        // read viewModel.ofCallCancleVisible.get()
                        viewModelOfCallCancleVisibleGet = viewModelOfCallCancleVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofChangeCallTpyeClickable
                        viewModelOfChangeCallTpyeClickable = viewModel.ofChangeCallTpyeClickable;
                    }
                    updateRegistration(3, viewModelOfChangeCallTpyeClickable);


                    if (viewModelOfChangeCallTpyeClickable != null) {
                        // read viewModel.ofChangeCallTpyeClickable.get()
                        viewModelOfChangeCallTpyeClickableGet = viewModelOfChangeCallTpyeClickable.get();
                    }
            }
            // Slot 4 is read once here and feeds three views in the second phase.
            if ((dirtyFlags & 0xc000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallConnectingVisible
                        viewModelOfCallConnectingVisible = viewModel.ofCallConnectingVisible;
                    }
                    updateRegistration(4, viewModelOfCallConnectingVisible);


                    if (viewModelOfCallConnectingVisible != null) {
                        // read viewModel.ofCallConnectingVisible.get()
                        viewModelOfCallConnectingVisibleGet = viewModelOfCallConnectingVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofAnswerClickable
                        viewModelOfAnswerClickable = viewModel.ofAnswerClickable;
                    }
                    updateRegistration(5, viewModelOfAnswerClickable);


                    if (viewModelOfAnswerClickable != null) {
                        // read viewModel.ofAnswerClickable.get()
                        viewModelOfAnswerClickableGet = viewModelOfAnswerClickable.get();
                    }
            }
            // Slot 6: a snapshot of 0x40 matches 0xc000040, and the value ends up in the
            // visibility of YzProgressview.
            if ((dirtyFlags & 0xc000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofProgressVisible
                        viewModelOfProgressVisible = viewModel.ofProgressVisible;
                    }
                    updateRegistration(6, viewModelOfProgressVisible);


                    if (viewModelOfProgressVisible != null) {
                        // read viewModel.ofProgressVisible.get()
                        viewModelOfProgressVisibleGet = viewModelOfProgressVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofUserFromWaitingVisible
                        viewModelOfUserFromWaitingVisible = viewModel.ofUserFromWaitingVisible;
                    }
                    updateRegistration(7, viewModelOfUserFromWaitingVisible);


                    if (viewModelOfUserFromWaitingVisible != null) {
                        // read viewModel.ofUserFromWaitingVisible.get()
                        viewModelOfUserFromWaitingVisibleGet = viewModelOfUserFromWaitingVisible.get();
                    }
            }
            // Slot 8 feeds two views, callPrice and callTime, from this one read.
            if ((dirtyFlags & 0xc000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallTimeVisible
                        viewModelOfCallTimeVisible = viewModel.ofCallTimeVisible;
                    }
                    updateRegistration(8, viewModelOfCallTimeVisible);


                    if (viewModelOfCallTimeVisible != null) {
                        // read viewModel.ofCallTimeVisible.get()
                        viewModelOfCallTimeVisibleGet = viewModelOfCallTimeVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallRefuseVisible
                        viewModelOfCallRefuseVisible = viewModel.ofCallRefuseVisible;
                    }
                    updateRegistration(9, viewModelOfCallRefuseVisible);


                    if (viewModelOfCallRefuseVisible != null) {
                        // read viewModel.ofCallRefuseVisible.get()
                        viewModelOfCallRefuseVisibleGet = viewModelOfCallRefuseVisible.get();
                    }
            }
            // Slot 10 controls only the slot 5 image, whose click source 2 leads to
            // showCallEndDialog.
            if ((dirtyFlags & 0xc000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofEndCallVisible
                        viewModelOfEndCallVisible = viewModel.ofEndCallVisible;
                    }
                    updateRegistration(10, viewModelOfEndCallVisible);


                    if (viewModelOfEndCallVisible != null) {
                        // read viewModel.ofEndCallVisible.get()
                        viewModelOfEndCallVisibleGet = viewModelOfEndCallVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofWaitbarVisible
                        viewModelOfWaitbarVisible = viewModel.ofWaitbarVisible;
                    }
                    updateRegistration(11, viewModelOfWaitbarVisible);


                    if (viewModelOfWaitbarVisible != null) {
                        // read viewModel.ofWaitbarVisible.get()
                        viewModelOfWaitbarVisibleGet = viewModelOfWaitbarVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofChangeModeVisible
                        viewModelOfChangeModeVisible = viewModel.ofChangeModeVisible;
                    }
                    updateRegistration(12, viewModelOfChangeModeVisible);


                    if (viewModelOfChangeModeVisible != null) {
                        // read viewModel.ofChangeModeVisible.get()
                        viewModelOfChangeModeVisibleGet = viewModelOfChangeModeVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofRejectClickable
                        viewModelOfRejectClickable = viewModel.ofRejectClickable;
                    }
                    updateRegistration(13, viewModelOfRejectClickable);


                    if (viewModelOfRejectClickable != null) {
                        // read viewModel.ofRejectClickable.get()
                        viewModelOfRejectClickableGet = viewModelOfRejectClickable.get();
                    }
            }
            // Slot 14 sets the visibility of YzUserIconBg.
            if ((dirtyFlags & 0xc004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofbackgroundVisible
                        viewModelOfbackgroundVisible = viewModel.ofbackgroundVisible;
                    }
                    updateRegistration(14, viewModelOfbackgroundVisible);


                    if (viewModelOfbackgroundVisible != null) {
                        // read viewModel.ofbackgroundVisible.get()
                        viewModelOfbackgroundVisibleGet = viewModelOfbackgroundVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofAnchorFaceViewVisible
                        viewModelOfAnchorFaceViewVisible = viewModel.ofAnchorFaceViewVisible;
                    }
                    updateRegistration(15, viewModelOfAnchorFaceViewVisible);


                    if (viewModelOfAnchorFaceViewVisible != null) {
                        // read viewModel.ofAnchorFaceViewVisible.get()
                        viewModelOfAnchorFaceViewVisibleGet = viewModelOfAnchorFaceViewVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofProfitVisible
                        viewModelOfProfitVisible = viewModel.ofProfitVisible;
                    }
                    updateRegistration(16, viewModelOfProfitVisible);


                    if (viewModelOfProfitVisible != null) {
                        // read viewModel.ofProfitVisible.get()
                        viewModelOfProfitVisibleGet = viewModelOfProfitVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofToUserWaitingCallVisible
                        viewModelOfToUserWaitingCallVisible = viewModel.ofToUserWaitingCallVisible;
                    }
                    updateRegistration(17, viewModelOfToUserWaitingCallVisible);


                    if (viewModelOfToUserWaitingCallVisible != null) {
                        // read viewModel.ofToUserWaitingCallVisible.get()
                        viewModelOfToUserWaitingCallVisibleGet = viewModelOfToUserWaitingCallVisible.get();
                    }
            }
            // Slot 18 drives the visibility of btnAnswerCallVideo, while slot 5 above drives its
            // clickability, so each can change without rereading the other.
            if ((dirtyFlags & 0xc040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallAnswerVisible
                        viewModelOfCallAnswerVisible = viewModel.ofCallAnswerVisible;
                    }
                    updateRegistration(18, viewModelOfCallAnswerVisible);


                    if (viewModelOfCallAnswerVisible != null) {
                        // read viewModel.ofCallAnswerVisible.get()
                        viewModelOfCallAnswerVisibleGet = viewModelOfCallAnswerVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallingWaitAcceptVisible
                        viewModelOfCallingWaitAcceptVisible = viewModel.ofCallingWaitAcceptVisible;
                    }
                    updateRegistration(19, viewModelOfCallingWaitAcceptVisible);


                    if (viewModelOfCallingWaitAcceptVisible != null) {
                        // read viewModel.ofCallingWaitAcceptVisible.get()
                        viewModelOfCallingWaitAcceptVisibleGet = viewModelOfCallingWaitAcceptVisible.get();
                    }
            }
            // Slot 20 is the only binding on btnChangeCamera; the button has no visibility slot.
            if ((dirtyFlags & 0xc100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofChangeCameraClickable
                        viewModelOfChangeCameraClickable = viewModel.ofChangeCameraClickable;
                    }
                    updateRegistration(20, viewModelOfChangeCameraClickable);


                    if (viewModelOfChangeCameraClickable != null) {
                        // read viewModel.ofChangeCameraClickable.get()
                        viewModelOfChangeCameraClickableGet = viewModelOfChangeCameraClickable.get();
                    }
            }
            if ((dirtyFlags & 0xc200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofBackBtnVisible
                        viewModelOfBackBtnVisible = viewModel.ofBackBtnVisible;
                    }
                    updateRegistration(21, viewModelOfBackBtnVisible);


                    if (viewModelOfBackBtnVisible != null) {
                        // read viewModel.ofBackBtnVisible.get()
                        viewModelOfBackBtnVisibleGet = viewModelOfBackBtnVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofGiftVisible
                        viewModelOfGiftVisible = viewModel.ofGiftVisible;
                    }
                    updateRegistration(22, viewModelOfGiftVisible);


                    if (viewModelOfGiftVisible != null) {
                        // read viewModel.ofGiftVisible.get()
                        viewModelOfGiftVisibleGet = viewModelOfGiftVisible.get();
                    }
            }
            // The text slot: a null viewModel or observable leaves viewModelOfCallstateTextGet
            // null, and that null is passed to setText.
            if ((dirtyFlags & 0xc800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofCallstateText
                        viewModelOfCallstateText = viewModel.ofCallstateText;
                    }
                    updateRegistration(23, viewModelOfCallstateText);


                    if (viewModelOfCallstateText != null) {
                        // read viewModel.ofCallstateText.get()
                        viewModelOfCallstateTextGet = viewModelOfCallstateText.get();
                    }
            }
            // Mask 0xd000000 is bit 24 plus bits 26 and 27; the pattern matches the blocks above,
            // and the hex only looks different because bit 24 shares a hex digit with the high
            // bits.
            if ((dirtyFlags & 0xd000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofVideoCallVisible
                        viewModelOfVideoCallVisible = viewModel.ofVideoCallVisible;
                    }
                    updateRegistration(24, viewModelOfVideoCallVisible);


                    if (viewModelOfVideoCallVisible != null) {
                        // read viewModel.ofVideoCallVisible.get()
                        viewModelOfVideoCallVisibleGet = viewModelOfVideoCallVisible.get();
                    }
            }
            // Likewise, 0xe000000 is bit 25 plus bits 26 and 27.
            if ((dirtyFlags & 0xe000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofSettingVisible
                        viewModelOfSettingVisible = viewModel.ofSettingVisible;
                    }
                    updateRegistration(25, viewModelOfSettingVisible);


                    if (viewModelOfSettingVisible != null) {
                        // read viewModel.ofSettingVisible.get()
                        viewModelOfSettingVisibleGet = viewModelOfSettingVisible.get();
                    }
            }
        }
        // Second phase: each write block uses the same mask as its read block, so it runs only in
        // a pass where the local it uses was just read rather than left at its default.
        if ((dirtyFlags & 0xc000040L) != 0) {

            ViewBindingAdapter.setVisibility(this.YzProgressview, viewModelOfProgressVisibleGet);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {

            ViewBindingAdapter.setVisibility(this.YzUserIconBg, viewModelOfbackgroundVisibleGet);
        }
        // Only bit 27 attaches these six plain listeners; they do not depend on any observable,
        // and they read mViewModel at click time, so a new viewModel (bit 26) needs no
        // reattachment.
        if ((dirtyFlags & 0x8000000L) != 0) {

            // anchorView uses source 1, imageView 3, the slot 24 to 26 images 8, 9 and 10, and the
            // slot 5 image 2.
            this.anchorView.setOnClickListener(mCallback101);
            this.imageView.setOnClickListener(mCallback103);
            this.mboundView24.setOnClickListener(mCallback108);
            this.mboundView25.setOnClickListener(mCallback109);
            this.mboundView26.setOnClickListener(mCallback110);
            this.mboundView5.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {

            ViewBindingAdapter.setVisibility(this.anchorView, viewModelOfAnchorFaceViewVisibleGet);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {

            ViewBindingAdapter.setVisibility(this.btnAnswerCallVideo, viewModelOfCallAnswerVisibleGet);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {

            // androidx setOnClick sets both the listener and the clickable state, so a false
            // ofAnswerClickable leaves btnAnswerCallVideo holding its listener but not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnAnswerCallVideo, this.mCallback107, viewModelOfAnswerClickableGet);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {

            ViewBindingAdapter.setVisibility(this.btnCancleVideo, viewModelOfCallCancleVisibleGet);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnCancleVideo, this.mCallback105, viewModelOfCancleClickableGet);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {

            // Same call for btnChangeCamera with source 11; its clickable state is all this
            // binding controls on that button.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnChangeCamera, this.mCallback111, viewModelOfChangeCameraClickableGet);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {

            ViewBindingAdapter.setVisibility(this.btnChangeMode, viewModelOfChangeModeVisibleGet);
        }
        // One flag drives two buttons: btnChangeMode (source 12) and btnChangeToVideo (source 4)
        // both take ofChangeCallTpyeClickable, and both sources call changeVoiceCall.
        if ((dirtyFlags & 0xc000008L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnChangeMode, this.mCallback112, viewModelOfChangeCallTpyeClickableGet);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnChangeToVideo, this.mCallback104, viewModelOfChangeCallTpyeClickableGet);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {

            ViewBindingAdapter.setVisibility(this.btnRefuseCallVideo, viewModelOfCallRefuseVisibleGet);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnRefuseCallVideo, this.mCallback106, viewModelOfRejectClickableGet);
        }
        // callPrice and callTime both follow ofCallTimeVisible; there is no separate slot for the
        // price.
        if ((dirtyFlags & 0xc000100L) != 0) {

            ViewBindingAdapter.setVisibility(this.callPrice, viewModelOfCallTimeVisibleGet);
            ViewBindingAdapter.setVisibility(this.callTime, viewModelOfCallTimeVisibleGet);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {

            ViewBindingAdapter.setVisibility(this.llInfoMin, viewModelOfToUserWaitingCallVisibleGet);
        }
        // mboundView16, tvCallConnecting and waitingbarConnect share ofCallConnectingVisible, so
        // they always change together.
        if ((dirtyFlags & 0xc000010L) != 0) {

            ViewBindingAdapter.setVisibility(this.mboundView16, viewModelOfCallConnectingVisibleGet);
            ViewBindingAdapter.setVisibility(this.tvCallConnecting, viewModelOfCallConnectingVisibleGet);
            ViewBindingAdapter.setVisibility(this.waitingbarConnect, viewModelOfCallConnectingVisibleGet);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {

            ViewBindingAdapter.setVisibility(this.mboundView19, viewModelOfCallingWaitAcceptVisibleGet);
        }
        // Bit 21 only changes the visibility of the slot 24 image; the click listener attached
        // under bit 27 stays on the view.
        if ((dirtyFlags & 0xc200000L) != 0) {

            ViewBindingAdapter.setVisibility(this.mboundView24, viewModelOfBackBtnVisibleGet);
        }
        if ((dirtyFlags & 0xe000000L) != 0) {

            ViewBindingAdapter.setVisibility(this.mboundView25, viewModelOfSettingVisibleGet);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {

            ViewBindingAdapter.setVisibility(this.mboundView26, viewModelOfGiftVisibleGet);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {

            ViewBindingAdapter.setVisibility(this.mboundView5, viewModelOfEndCallVisibleGet);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {

            ViewBindingAdapter.setVisibility(this.profit, viewModelOfProfitVisibleGet);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {

            ViewBindingAdapter.setVisibility(this.tvCallNetworkUnstableYz, viewModelOfCallNetWorkUnAbleVisibleGet);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {

            // androidx setText compares the new text with the current one and skips the update
            // when they are equal, so a repeated value does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetworkStatus, viewModelOfCallstateTextGet);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {

            // userInfoTop and waitingbarInfo share ofUserFromWaitingVisible from slot 7.
            ViewBindingAdapter.setVisibility(this.userInfoTop, viewModelOfUserFromWaitingVisibleGet);
            ViewBindingAdapter.setVisibility(this.waitingbarInfo, viewModelOfUserFromWaitingVisibleGet);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {

            // Uses the value read under the 0xd000000 mask of slot 24.
            ViewBindingAdapter.setVisibility(this.videoCallBtn, viewModelOfVideoCallVisibleGet);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {

            // waitingbarNet follows ofWaitbarVisible; the other two WaitingBars follow the
            // connecting and user-info slots instead.
            ViewBindingAdapter.setVisibility(this.waitingbarNet, viewModelOfWaitbarVisibleGet);
        }
    }

    /**
     * Receives every click from the OnClickListener wrappers, with the source id each was built
     * with, and calls one SingleChatCallFragment method for it. A null viewModel turns a click
     * into a no-op, and an id without a case is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids by view: 1 anchorView, 2 slot 5 image, 3 imageView, 4 btnChangeToVideo, 5
        // btnCancleVideo, 6 btnRefuseCallVideo, 7 btnAnswerCallVideo, 8 to 10 the slot 24 to 26
        // images, 11 btnChangeCamera, 12 btnChangeMode.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // The local copy is tested, not the field, so a setViewModel(null) between the
                // test and the call cannot cause a NullPointerException.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1, from anchorView.
                    viewModel.showUserZoomInfoDialog();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 8, from the slot 24 image; source 3 on imageView calls the same
                    // method.
                    viewModel.zoomSurfaceView();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 9, from the slot 25 image.
                    viewModel.showSettingPopuWindow();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 6, from btnRefuseCallVideo, whose clickability follows
                    // ofRejectClickable.
                    viewModel.refuseCall();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 10, from the slot 26 image.
                    viewModel.showGiftDialog();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only this case passes the clicked view on, which here is btnAnswerCallVideo.
                    viewModel.answerCall(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 11, from btnChangeCamera.
                    viewModel.changeCamera();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 4, from btnChangeToVideo; case 12 below calls the same method for
                    // btnChangeMode.
                    viewModel.changeVoiceCall();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 12, from btnChangeMode.
                    viewModel.changeVoiceCall();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 3, from imageView.
                    viewModel.zoomSurfaceView();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 5, from btnCancleVideo, which is clickable only while
                    // ofCancleClickable holds true.
                    viewModel.hangUpVideoCall();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2, from the slot 5 image, whose visibility follows ofEndCallVisible.
                    viewModel.showCallEndDialog();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.ofCallNetWorkUnAbleVisible
//   flag 1 (0x2L): viewModel.ofCancleClickable
//   flag 2 (0x4L): viewModel.ofCallCancleVisible
//   flag 3 (0x8L): viewModel.ofChangeCallTpyeClickable
//   flag 4 (0x10L): viewModel.ofCallConnectingVisible
//   flag 5 (0x20L): viewModel.ofAnswerClickable
//   flag 6 (0x40L): viewModel.ofProgressVisible
//   flag 7 (0x80L): viewModel.ofUserFromWaitingVisible
//   flag 8 (0x100L): viewModel.ofCallTimeVisible
//   flag 9 (0x200L): viewModel.ofCallRefuseVisible
//   flag 10 (0x400L): viewModel.ofEndCallVisible
//   flag 11 (0x800L): viewModel.ofWaitbarVisible
//   flag 12 (0x1000L): viewModel.ofChangeModeVisible
//   flag 13 (0x2000L): viewModel.ofRejectClickable
//   flag 14 (0x4000L): viewModel.ofbackgroundVisible
//   flag 15 (0x8000L): viewModel.ofAnchorFaceViewVisible
//   flag 16 (0x10000L): viewModel.ofProfitVisible
//   flag 17 (0x20000L): viewModel.ofToUserWaitingCallVisible
//   flag 18 (0x40000L): viewModel.ofCallAnswerVisible
//   flag 19 (0x80000L): viewModel.ofCallingWaitAcceptVisible
//   flag 20 (0x100000L): viewModel.ofChangeCameraClickable
//   flag 21 (0x200000L): viewModel.ofBackBtnVisible
//   flag 22 (0x400000L): viewModel.ofGiftVisible
//   flag 23 (0x800000L): viewModel.ofCallstateText
//   flag 24 (0x1000000L): viewModel.ofVideoCallVisible
//   flag 25 (0x2000000L): viewModel.ofSettingVisible
//   flag 26 (0x4000000L): viewModel
//   flag 27 (0x8000000L): invalidateAll
// end flag mapping
