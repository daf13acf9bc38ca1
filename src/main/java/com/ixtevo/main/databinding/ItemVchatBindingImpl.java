/*
 * Binds one VChatUser into a row of fifteen mapped views and sends row clicks to a
 * HomepageListContract.View. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, derives every display
 * value from the bean in one pass and writes them to the views. Bit 0x1 marks the list view, 0x2
 * the bean and 0x4 a full invalidation. The list view is read only when a click arrives, so
 * changing it alone updates no view. Clicks run through mCallback6 into _internalCallbackOnClick,
 * which reads the current fields at click time.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

/**
 * Implements the Listener interface so the shared OnClickListener in the callback package can hand
 * clicks back to this binding together with a source id.
 */
public class ItemVchatBindingImpl extends ItemVchatBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers the one view that is found only by its id, not through a binding expression,
        // so mapBindings places it in slot 14 of the bindings array.
        sViewsWithIds.put(R.id.yztv_anchor_state, 14);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final com.ixtevo.image.widget.WebpAnimationView2 mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemVchatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 15 slots, one per mapped view, in the layout's own
        // numbering; slot 0 is the root ConstraintLayout, which the parent stores as itemLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemVchatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.CityView) bindings[10]
            , (com.ixtevo.image.widget.FrescoImageView) bindings[1]
            , (com.ixnetor.common.ui.widget.CustomStarBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[12]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[9]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.common.ui.widget.SexAgeView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[14]
            );
        // Clears the marker tag each bound view carried so mapBindings could find it, leaving the
        // view's tag free for other uses.
        this.cityView.setTag(null);
        this.coverFace.setTag(null);
        this.customStarBar.setTag(null);
        this.itemLayout.setTag(null);
        // Views 13, 7 and 8 are bound here but are not exposed by the parent class, so this class
        // keeps them in its own final fields.
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.ixtevo.image.widget.WebpAnimationView2) bindings[8];
        this.mboundView8.setTag(null);
        this.offLineText.setTag(null);
        this.tvCommentText.setTag(null);
        this.tvHeight.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSign.setTag(null);
        this.tvWeight.setTag(null);
        this.viewSexAge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets all views and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. The 0x4 bit alone passes both the (flags & 0x6) test
                // and the (flags & 0x4) test in executeBindings, so it covers every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell that this binding does not declare
        // that variable; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.homepageListView == variableId) {
            setHomepageListView((com.ixtevo.main.homepage.contract.HomepageListContract.View) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.ixtevo.entity.main.list.VChatUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View HomepageListView) {
        this.mHomepageListView = HomepageListView;
        synchronized(this) {
            // Marks only bit 0x1, which no view-update block tests, so the rebind changes no view;
            // the new value is used at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homepageListView);
        super.requestRebind();
    }
    public void setBean(@Nullable com.ixtevo.entity.main.list.VChatUser Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 passes the (flags & 0x6) test, so the next executeBindings rewrites every
            // bean-driven view but does not reattach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock the setters use. A setter that runs
        // during this pass then marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvCommentTextTvCommentTextStringParam = null;
        com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView = mHomepageListView;
        float beanChatWithAvgLevel = 0f;
        int beanChatWithVideoSwitch = 0;
        java.lang.String HeightPeopleHeightBeanHeight = null;
        java.lang.String WeightPeopleWightBeanWeight = null;
        java.lang.String beanSign = null;
        java.lang.String beanNickName = null;
        int beanVideoState = 0;
        com.ixtevo.entity.main.list.VChatUser bean = mBean;
        int beanLiveState = 0;
        int beanAge = 0;
        java.lang.String FloatToStringBeanChatWithAvgLevel = null;
        java.lang.String beanOfflineTime = null;
        int beanChatWithVideoAuthState = 0;
        java.lang.String beanAddr = null;
        boolean liveStateOnline = false;

        int BeanLiveStateOnlineViewVISIBLEViewGONE = 0;
        com.ixtevo.entity.main.list.ChatWith beanChatWith = null;
        boolean textUtilsIsEmptyBeanAddr = false;
        int tvNicknameMaxEms = 0;
        java.lang.String beanHeight = null;
        java.lang.String beanFace = null;
        int beanSex = 0;
        int _tvCommentTextVICOMMENTSCORETvCommentTextVIWHITE = 0;
        int beanUserState = 0;
        boolean beanUserStateNotThree = false;
        boolean hasAvgLevel = false;
        java.lang.String beanWeight = null;
        boolean textUtilsIsEmptyBeanHeight = false;
        boolean videoAuthPassed = false;
        java.lang.String userStateAnim = null;
        boolean IsEmpty = false;
        boolean IsEmpty1 = false;

        // Example: after only setBean the flags are 0x2 and this block runs; after only
        // setHomepageListView they are 0x1 and the whole method does nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean every value keeps its default: liveState, age and sex are 0 and
                // the strings are null. The views then show the empty state instead of throwing.
                if (bean != null) {
                    // read bean.chatWith
                    beanChatWith = bean.getChatWith();
                    // read bean.liveState
                    beanLiveState = bean.getLiveState();
                    // read bean.sign
                    beanSign = bean.getSign();
                    // read bean.age
                    beanAge = bean.getAge();
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                    // read bean.addr
                    beanAddr = bean.getAddr();
                    // read bean.height
                    beanHeight = bean.getHeight();
                    // read bean.offlineTime
                    beanOfflineTime = bean.getOfflineTime();
                    // read bean.face
                    beanFace = bean.getFace();
                    // read bean.videoState
                    beanVideoState = bean.getVideoState();
                    // read bean.sex
                    beanSex = bean.getSex();
                    // read bean.weight
                    beanWeight = bean.getWeight();
                }


                // A null chatWith leaves videoAuthState, videoSwitch and avgLevel at 0, which
                // makes hasAvgLevel false and selects the no-comment branch below.
                if (beanChatWith != null) {
                    // read bean.chatWith.videoAuthState
                    beanChatWithVideoAuthState = beanChatWith.getVideoAuthState();
                    // read bean.chatWith.videoSwitch
                    beanChatWithVideoSwitch = beanChatWith.getVideoSwitch();
                    // read bean.chatWith.avgLevel
                    beanChatWithAvgLevel = beanChatWith.getAvgLevel();
                }


                // read bean.liveState == 1
                liveStateOnline = (beanLiveState) == (1);


                // read TextUtils.isEmpty(bean.addr)
                textUtilsIsEmptyBeanAddr = android.text.TextUtils.isEmpty(beanAddr);
                // read @string/people_height
                HeightPeopleHeightBeanHeight = tvHeight.getResources().getString(R.string.people_height, beanHeight);


                // read TextUtils.isEmpty(bean.height)
                textUtilsIsEmptyBeanHeight = android.text.TextUtils.isEmpty(beanHeight);
                // read TextUtils.isEmpty(bean.weight)
                IsEmpty = android.text.TextUtils.isEmpty(beanWeight);
                // read @string/people_wight
                WeightPeopleWightBeanWeight = tvWeight.getResources().getString(R.string.people_wight, beanWeight);


            // Bits 0x8 and 0x10 record which side of the liveState test was taken; neither bit is
            // read later in this method.
            if((dirtyFlags & 0x6L) != 0) {
                if(liveStateOnline) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }




                // read bean.chatWith.videoAuthState == 2
                videoAuthPassed = (beanChatWithVideoAuthState) == (2);


                // read UserStateHelper.instance().getUserStateAnim(bean.liveState, bean.videoState, bean.chatWith.videoSwitch)
                userStateAnim = com.ixnetor.common.helper.UserStateHelper.instance().getUserStateAnim(beanLiveState, beanVideoState, beanChatWithVideoSwitch);
                // read UserStateHelper.instance().getUserState(bean.liveState, bean.videoState, bean.chatWith.videoSwitch)
                beanUserState = com.ixnetor.common.helper.UserStateHelper.instance().getUserState(beanLiveState, beanVideoState, beanChatWithVideoSwitch);
                // read bean.chatWith.avgLevel > 0f
                hasAvgLevel = (beanChatWithAvgLevel) > (0f);



                // read bean.liveState == 1 ? View.GONE : View.VISIBLE
                BeanLiveStateOnlineViewVISIBLEViewGONE = ((liveStateOnline) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(bean.height) ? false : true
                IsEmpty1 = ((textUtilsIsEmptyBeanHeight) ? (false) : (true));
                // read TextUtils.isEmpty(bean.weight) ? false : true
                IsEmpty = ((IsEmpty) ? (false) : (true));



            // Of these branch bits, only 0x100 is tested later, to build the score string when
            // avgLevel is above zero.
            if((dirtyFlags & 0x6L) != 0) {
                if(hasAvgLevel) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read userState != 3
                beanUserStateNotThree = (beanUserState) != (3);
                // read bean.chatWith.avgLevel > 0f ? 5 : 7
                tvNicknameMaxEms = ((hasAvgLevel) ? (5) : (7));
                // read bean.chatWith.avgLevel > 0f ? @color/zone_single_live_comment_score : @color/white
                _tvCommentTextVICOMMENTSCORETvCommentTextVIWHITE = ((hasAvgLevel) ? (getColorFromResource(tvCommentText, R.color.zone_single_live_comment_score)) : (getColorFromResource(tvCommentText, R.color.white)));
        }

        // Concatenating a float uses Float.toString, so 4.5f becomes "4.5" and 4f becomes "4.0".
        if ((dirtyFlags & 0x100L) != 0) {
            // read bean.chatWith.avgLevel + ""
            FloatToStringBeanChatWithAvgLevel = (beanChatWithAvgLevel) + (("") + (""));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read hasAvgLevel ? FloatToStringBeanChatWithAvgLevel : @string/no_comment_title
            tvCommentTextTvCommentTextStringParam = ((hasAvgLevel) ? (FloatToStringBeanChatWithAvgLevel) : (tvCommentText.getResources().getString(R.string.no_comment_title)));
        }
        // Every view write happens after all values are derived, in one block guarded by the same
        // bean-or-full mask.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setViewHideOrShow(this.cityView, textUtilsIsEmptyBeanAddr);
            this.cityView.setAddress(beanAddr);
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.coverFace, beanFace);
            ViewBindingAdapter.setViewShowOrGone(this.customStarBar, hasAvgLevel);
            this.customStarBar.setStarMark(beanChatWithAvgLevel);
            ViewBindingAdapter.setViewShowOrGone(this.mboundView13, videoAuthPassed);
            ViewBindingAdapter.setViewShowOrGone(this.mboundView7, beanUserStateNotThree);
            this.mboundView8.setAssetName(userStateAnim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offLineText, beanOfflineTime);
            // offLineText is GONE when liveState is 1 and VISIBLE otherwise, which includes a null
            // bean.
            ViewBindingAdapter.setVisibility(this.offLineText, BeanLiveStateOnlineViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentText, tvCommentTextTvCommentTextStringParam);
            this.tvCommentText.setTextColor(_tvCommentTextVICOMMENTSCORETvCommentTextVIWHITE);
            ViewBindingAdapter.setViewShowOrGone(this.tvHeight, IsEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, HeightPeopleHeightBeanHeight);
            this.tvNickname.setMaxEms(tvNicknameMaxEms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, beanNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, beanSign);
            ViewBindingAdapter.setViewShowOrGone(this.tvWeight, IsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, WeightPeopleWightBeanWeight);
            this.viewSexAge.setAge(beanAge);
            this.viewSexAge.setGender(beanSex);
        }
        // Only a full invalidation reattaches the click listener; mCallback6 never changes, so
        // bean updates have no need to.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLayout.setOnClickListener(mCallback6);
        }
    }

    /**
     * Receives clicks from mCallback6. sourceId is not checked, because this binding registers
     * only one callback. Both fields are copied to locals once, so the null checks and the goZone
     * call see the same objects. goZone gets the bean's uid and 2 only when both are non-null;
     * otherwise the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bean
        com.ixtevo.entity.main.list.VChatUser bean = mBean;
        // homepageListView != null
        boolean homepageListViewJavaLangObjectNull = false;
        // bean != null
        boolean beanJavaLangObjectNull = false;
        // homepageListView
        com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView = mHomepageListView;



        homepageListViewJavaLangObjectNull = (homepageListView) != (null);
        beanJavaLangObjectNull = (bean) != (null);
        if ((homepageListViewJavaLangObjectNull) && (beanJavaLangObjectNull)) {


            homepageListView.goZone(bean.getUid(), 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // variables
    @Nullable
    private com.ixtevo.main.homepage.contract.HomepageListContract.View mHomepageListView;
    /**
     * Read by executeBindings for every displayed value and by the click callback for the uid.
     */
    @Nullable
    private com.ixtevo.entity.main.list.VChatUser mBean;
}
