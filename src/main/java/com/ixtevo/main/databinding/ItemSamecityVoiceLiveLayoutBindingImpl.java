/*
 * Fills the item_samecity_voice_live_layout row from its four variables. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Address, nickname, avatar and
 * sex/age come from data, and the live icon's visibility comes from userstatehelper applied to
 * data's states. City icon, city text and the inner layout's visibility come from presenter. A
 * click on the root row calls presenter.itemClick with the current position, and mDirtyFlags is
 * only read or written under the instance lock.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

/**
 * The row implements the callback listener interface so that the click listener built in the
 * constructor routes back into _internalCallbackOnClick.
 */
public class ItemSamecityVoiceLiveLayoutBindingImpl extends ItemSamecityVoiceLiveLayoutBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions, so they are located by id. Each number is
        // the view's slot in the bindings array, after slots 0 to 7, which hold the views with
        // bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.city_icon_layout, 8);
        sViewsWithIds.put(R.id.diamond_price, 9);
        sViewsWithIds.put(R.id.icon_online, 10);
        sViewsWithIds.put(R.id.online_text, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 12 is the size of the bindings array, giving one slot per referenced view, indices 0 to 11.
     */
    public ItemSamecityVoiceLiveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSamecityVoiceLiveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtevo.image.YzImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[9]
            , (com.ixtevo.image.YzImageView) bindings[10]
            , (com.ixtevo.image.YzImageView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[11]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.SexAgeView) bindings[7]
            );
        // After mapping, the tags that were used to find these views are cleared, leaving the tag
        // free; setRootTag then associates the root with this binding.
        this.cityIcon.setTag(null);
        this.cityTv.setTag(null);
        this.liveIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nicknameTv.setTag(null);
        this.roomFace.setTag(null);
        this.sexAgeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        // Construction ends with a full invalidation so that the first pass fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings, so this single bit
                // forces a full refresh. The variable bits are 0x1 position, 0x2 presenter, 0x4
                // data and 0x8 userstatehelper.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false and touches nothing. A value of the wrong type for a known
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter) variable);
        }
        else if (BR.data == variableId) {
            setData((com.ixtevo.entity.main.RespSingleLiveBean.ResultsBean) variable);
        }
        else if (BR.userstatehelper == variableId) {
            setUserstatehelper((com.ixnetor.common.helper.UserStateHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Bit 0x1 is in none of the masks in executeBindings, so this schedules a pass that
        // updates no view; position matters only when the row is clicked.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter Presenter) {
        // Bit 0x2 feeds only the city visibility block, mask 0x16.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.ixtevo.entity.main.RespSingleLiveBean.ResultsBean Data) {
        // Bit 0x4 is in masks 0x14, 0x1c and 0x16, so a new item refreshes the texts, avatar,
        // sex/age, live icon and city visibility.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setUserstatehelper(@Nullable com.ixnetor.common.helper.UserStateHelper Userstatehelper) {
        // Bit 0x8 is only in mask 0x1c, so this reruns the live icon visibility and nothing else.
        this.mUserstatehelper = Userstatehelper;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userstatehelper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count is 0), so this never requests a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
        com.ixtevo.entity.main.RespSingleLiveBean.ResultsBean data = mData;
        com.ixnetor.common.helper.UserStateHelper userstatehelper = mUserstatehelper;
        java.lang.String dataFace = null;
        java.lang.String dataNickName = null;
        java.lang.String dataAddr = null;
        int dataVideoState = 0;
        com.ixtevo.entity.main.RespSingleLiveBean.ResultsBean.ChatWith dataChatWith = null;
        int dataLiveState = 0;
        int dataChatWithVideoSwitch = 0;
        int presenterGetCityShadowLayoutVisibilityDataVISIBLEViewGONE = 0;
        int presenterGetCityIconVisibilityDataVISIBLEViewGONE = 0;
        java.lang.String dataFaceJavaLangStringNull = null;
        int dataLiveVideoIntVideoOneVISIBLEViewGONE = 0;

        // Mask 0x14 means data changed or a full refresh. With data null, the three strings stay
        // null and getSrcPic receives null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (data != null) {
                    // read data.addr
                    dataAddr = data.getAddr();
                    // read data.face
                    dataFace = data.getFace();
                    // read data.nickName
                    dataNickName = data.getNickName();
                }


                // read UiTool.getSrcPic(data.face)
                dataFaceJavaLangStringNull = com.ixnetor.common.util.UiTool.getSrcPic(dataFace);
        }
        // Mask 0x1c means data changed, userstatehelper changed, or a full refresh. If data is
        // null, the live and video state arguments stay 0.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (data != null) {
                    // read data.videoState
                    dataVideoState = data.getVideoState();
                    // read data.chatWith
                    dataChatWith = data.getChatWith();
                    // read data.liveState
                    dataLiveState = data.getLiveState();
                }


                // A null chatWith leaves the video switch argument at 0, and a null
                // userstatehelper yields state 0. Only a state of exactly 3 gives View.VISIBLE;
                // for example, 3 shows the live icon, while 0 or 2 gives View.GONE.
                if (dataChatWith != null) {
                    // read data.chatWith.videoSwitch
                    dataChatWithVideoSwitch = dataChatWith.getVideoSwitch();
                }
                // read userstatehelper.getUserState(data.liveState, data.videoState, data.chatWith.videoSwitch)
                int userstatehelperGetUserStateDataLiveStateDataVideoStateDataChatWithVideoSwitchUserStateHelperUSER_STATE_VIDEO_LIVE = ((userstatehelper) != null) ? userstatehelper.getUserState(dataLiveState, dataVideoState, dataChatWithVideoSwitch) : 0;
                // read userstatehelper.getUserState(data.liveState, data.videoState, data.chatWith.videoSwitch) == 3
                boolean userstatehelperGetUserStateDataLiveStateDataVideoStateDataChatWithVideoSwitchUserStateHelperUSER_STATE_VIDEO_LIVEJavaLangObjectNull = (userstatehelperGetUserStateDataLiveStateDataVideoStateDataChatWithVideoSwitchUserStateHelperUSER_STATE_VIDEO_LIVE) == (3);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(userstatehelperGetUserStateDataLiveStateDataVideoStateDataChatWithVideoSwitchUserStateHelperUSER_STATE_VIDEO_LIVEJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read (userstatehelper.getUserState(data.liveState, data.videoState, data.chatWith.videoSwitch) == 3) ? View.VISIBLE : View.GONE
                dataLiveVideoIntVideoOneVISIBLEViewGONE = ((userstatehelperGetUserStateDataLiveStateDataVideoStateDataChatWithVideoSwitchUserStateHelperUSER_STATE_VIDEO_LIVEJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x16 means presenter changed, data changed, or a full refresh. With presenter null,
        // both visibility ints stay 0, which equals View.VISIBLE, so the city views show.
        if ((dirtyFlags & 0x16L) != 0) {

            if (presenter != null) {
                // read presenter.getCityIconVisible(data)
                presenterGetCityIconVisibilityDataVISIBLEViewGONE = presenter.getCityIconVisible(data);
                // read presenter.getCityShadowLayoutVisible(data)
                presenterGetCityShadowLayoutVisibilityDataVISIBLEViewGONE = presenter.getCityShadowLayoutVisible(data);
            }
        }



        // City icon and city text share one visibility value, and the LinearLayout at index 2
        // takes the other.
        if ((dirtyFlags & 0x16L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.cityIcon, presenterGetCityIconVisibilityDataVISIBLEViewGONE);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.cityTv, presenterGetCityIconVisibilityDataVISIBLEViewGONE);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView2, presenterGetCityShadowLayoutVisibilityDataVISIBLEViewGONE);
        }
        // Worked case: calling setData alone gives dirty 0x4. That passes 0x14, 0x1c and 0x16 but
        // not 0x10, so every data-driven view refreshes while the click listener is left in place.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityTv, dataAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTv, dataNickName);
            // roomFace loads the result of getSrcPic rather than data.face itself, and setSexAge
            // receives the whole data object, null included.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.roomFace, dataFaceJavaLangStringNull);
            com.ixnetor.common.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, data);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.liveIcon, dataLiveVideoIntVideoOneVISIBLEViewGONE);
        }
        // Only a full refresh attaches the listener. The listener reads presenter and position at
        // click time, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
        // position
        java.lang.Integer position = mPosition;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is not checked because this row builds only one callback. A null presenter
        // makes the click do nothing, and position is passed as it stands, null included.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.itemClick(position);
        }
    }
}
