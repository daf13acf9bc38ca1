/*
 * Concrete binding for the multi-column item. It derives the visibility of the verification icon,
 * the user state container and the video price container from a result bean, a presenter and a
 * UserStateHelper, fills two nickname views, and routes three click sources to the presenter. Each
 * setter sets one bit in mDirtyFlags and requests a rebind. executeBindings takes those bits,
 * computes only the values whose inputs changed, then applies them. Bit 0x20 stands for full
 * invalidation and is part of every mask tested, so the first pass after construction sets every
 * view and attaches the listeners. A change of position or te alone refreshes nothing on screen.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

public class ItemHotPrivateLiveLayoutForeignMultiColumnBindingImpl extends ItemHotPrivateLiveLayoutForeignMultiColumnBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expression occupy slots 8 to 13. Slots 0 to 7 hold the bound
     * views, including three that have no public field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_face, 8);
        sViewsWithIds.put(R.id.yztv_anchor_state, 9);
        sViewsWithIds.put(R.id.off_line_text, 10);
        sViewsWithIds.put(R.id.icon_diamond, 11);
        sViewsWithIds.put(R.id.dives, 12);
        sViewsWithIds.put(R.id.ll_nickname, 13);
    }
    // views
    @NonNull
    private final com.ixnetor.common.ui.widget.YzTextView mExtraNicknameTv;
    /**
     * Container for the user state. It is shown unless the helper reports state 3.
     */
    @NonNull
    private final android.widget.LinearLayout mUserStateLayout;
    /**
     * Container for the video price. It is shown only when the price is zero or more.
     */
    @NonNull
    private final android.widget.LinearLayout mVideoPriceLayout;
    /**
     * Three listeners share _internalCallbackOnClick and are told apart by source ids 1, 2 and 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mItemCallback;
    @Nullable
    private final android.view.View.OnClickListener mLivePriceCallback;
    @Nullable
    private final android.view.View.OnClickListener mVideoCallCallback;

    public ItemHotPrivateLiveLayoutForeignMultiColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 14 slots, which the private constructor casts to fields, so slot
        // indices must agree with the parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemHotPrivateLiveLayoutForeignMultiColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtevo.image.widget.FrescoImageView) bindings[8]
            , (android.view.View) bindings[12]
            , (com.ixtevo.image.YzImageView) bindings[11]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[10]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[9]
            );
        // Mapping tags are cleared on each bound view, including the three private views taken
        // from slots 1, 2 and 6.
        this.iconOfficial.setTag(null);
        this.itemLayout.setTag(null);
        this.ivVideoCall.setTag(null);
        this.livePrice.setTag(null);
        this.mUserStateLayout = (android.widget.LinearLayout) bindings[1];
        this.mUserStateLayout.setTag(null);
        this.mVideoPriceLayout = (android.widget.LinearLayout) bindings[2];
        this.mVideoPriceLayout.setTag(null);
        this.mExtraNicknameTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[6];
        this.mExtraNicknameTv.setTag(null);
        this.nicknameTv.setTag(null);
        setRootTag(root);
        // listeners
        mItemCallback = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        mLivePriceCallback = new com.ixtevo.main.generated.callback.OnClickListener(this, 2);
        mVideoCallCallback = new com.ixtevo.main.generated.callback.OnClickListener(this, 3);
        // Forces a first pass over every derived value and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so replacing all flags with
                // it recomputes everything. This also overwrites the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A remaining bit means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this false, telling the caller the layout lacks that variable. A value
        // of the wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.te == variableId) {
            setTe((java.lang.String) variable);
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
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings tests, so this rebind updates no view.
            // The new position is read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setTe(@Nullable java.lang.String Te) {
        // No dirty bit and no rebind: te is stored and nothing else.
        this.mTe = Te;
    }
    @Override
    public void setPresenter(@Nullable com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 falls in masks 0x3c and 0x2c only, so just the verification icon is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.ixtevo.entity.main.RespSingleLiveBean.ResultsBean Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 is in every data mask (0x3c, 0x38, 0x2c, 0x28), so icon, user state, price and
            // nicknames are all refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setUserstatehelper(@Nullable com.ixnetor.common.helper.UserStateHelper Userstatehelper) {
        this.mUserstatehelper = Userstatehelper;
        synchronized(this) {
            // 0x10 falls in 0x3c and 0x38, so only the user state container is recomputed. The
            // data fields it needs are reread in that pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userstatehelper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a setter call made during this
            // pass: its bit survives and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
        com.ixtevo.entity.main.RespSingleLiveBean.ResultsBean data = mData;
        com.ixnetor.common.helper.UserStateHelper userstatehelper = mUserstatehelper;
        // read data.getNickName()
        java.lang.String dataGetNickName = null;
        // read data.getVideoState()
        int dataGetVideoState = 0;
        // read data.getLiveState()
        int dataGetLiveState = 0;
        // read data.getChatWith().getVideoSwitch()
        int dataGetChatWithGetVideoSwitch = 0;
        // read presenter.getVerifyVisible(data)
        int presenterGetVerifyVisibleData = 0;
        // read data.getChatWith().getVideoPrice() >= 0 ? View.VISIBLE : View.GONE
        int videoPriceVisibility = 0;
        // read userstatehelper.getUserState(liveState, videoState, videoSwitch) == 3 ? View.GONE : View.VISIBLE
        int userStateVisibility = 0;

        // 0x3c covers presenter, data, helper and full invalidation; position never enters here.
        // Visibility locals left at 0 equal View.VISIBLE when applied.
        if ((dirtyFlags & 0x3cL) != 0) {
            // 0x38 is data, helper or full invalidation. The user state needs live state, video
            // state and the video switch even when only the helper changed. A null data leaves all
            // three at 0.
            if ((dirtyFlags & 0x38L) != 0) {
                // read data.getChatWith()
                com.ixtevo.entity.main.RespSingleLiveBean.ResultsBean.ChatWith dataGetChatWith = null;

                if (data != null) {
                    // read data.getVideoState()
                    dataGetVideoState = data.getVideoState();
                    // read data.getChatWith()
                    dataGetChatWith = data.getChatWith();
                    // read data.getLiveState()
                    dataGetLiveState = data.getLiveState();
                }
                // A missing ChatWith leaves the video switch at 0.
                if (dataGetChatWith != null) {
                    // read data.getChatWith().getVideoSwitch()
                    dataGetChatWithGetVideoSwitch = dataGetChatWith.getVideoSwitch();
                }
                // Price visibility depends only on data, so it runs for 0x28. For example, price 0
                // gives VISIBLE and price -1 gives GONE. A null ChatWith counts as price 0 and so
                // shows the container.
                if ((dirtyFlags & 0x28L) != 0) {
                    // read data.getChatWith().getVideoPrice()
                    long dataGetChatWithGetVideoPrice = dataGetChatWith != null ? dataGetChatWith.getVideoPrice() : 0L;
                    // read (data.getChatWith().getVideoPrice()) >= (0)
                    boolean dataGetChatWithGetVideoPriceGe0 = dataGetChatWithGetVideoPrice >= 0L;
                    if (dataGetChatWithGetVideoPriceGe0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }

                    videoPriceVisibility = (dataGetChatWithGetVideoPriceGe0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            }
            // 0x2c means the presenter or data changed. With no presenter the value stays 0, which
            // leaves iconOfficial visible.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (presenter != null) {
                    // read presenter.getVerifyVisible(data)
                    presenterGetVerifyVisibleData = presenter.getVerifyVisible(data);
                }
            }
            // A null data leaves the nickname null.
            if ((dirtyFlags & 0x28L) != 0) {
                if (data != null) {
                    // read data.getNickName()
                    dataGetNickName = data.getNickName();
                }
            }
        }
        // With no helper the state is 0, which is not 3, so the container shows. A helper that
        // returns 3 hides it.
        if ((dirtyFlags & 0x38L) != 0) {
            // read userstatehelper != null ? userstatehelper.getUserState(liveState, videoState, videoSwitch) : 0
            int userstatehelperGetUserState = (userstatehelper != null) ? (userstatehelper.getUserState(dataGetLiveState, dataGetVideoState, dataGetChatWithGetVideoSwitch)) : (0);
            // the user state container is hidden for state 3
            boolean userStateNot3 = userstatehelperGetUserState != 3;
            if (userStateNot3) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }

            userStateVisibility = (userStateNot3) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            ViewBindingAdapter.setVisibility(this.iconOfficial, presenterGetVerifyVisibleData);
        }
        // The listeners are final and created once, so only full invalidation attaches them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.itemLayout.setOnClickListener(mItemCallback);
            this.ivVideoCall.setOnClickListener(mVideoCallCallback);
            this.livePrice.setOnClickListener(mLivePriceCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindingAdapter.setVisibility(this.mUserStateLayout, userStateVisibility);
        }
        // Both nickname views receive the same text; a null data sets both to null.
        if ((dirtyFlags & 0x28L) != 0) {

            ViewBindingAdapter.setVisibility(this.mVideoPriceLayout, videoPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mExtraNicknameTv, dataGetNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTv, dataGetNickName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId selects which click arrived; ids other than 1 to 3 do nothing.
        switch(sourceId) {
            case 1: {
                // presenter
                com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // position
                java.lang.Integer position = mPosition;



                // Presenter and position are read at click time. With no presenter the click is
                // dropped; a null position is still passed on.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.itemClick(position);
                }
                break;
            }
            case 2: {
                // presenter
                com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // position
                java.lang.Integer position = mPosition;



                // The price click makes the same itemClick call as a click on the whole item.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.itemClick(position);
                }
                break;
            }
            case 3: {
                // presenter
                com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // data
                com.ixtevo.entity.main.RespSingleLiveBean.ResultsBean data = mData;



                // The video icon passes the current data bean, which may be null, to callVideo
                // when a presenter is set.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.callVideo(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 2 (0x4L): presenter
        flag 3 (0x8L): data
        flag 4 (0x10L): userstatehelper
        flag 5 (0x20L): null
        flag 6 (0x40L): data.getChatWith().getVideoPrice() >= 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): data.getChatWith().getVideoPrice() >= 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): userstatehelper.getUserState(liveState, videoState, videoSwitch) == 3 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): userstatehelper.getUserState(liveState, videoState, videoSwitch) == 3 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
