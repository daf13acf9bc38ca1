/*
 * Shows the topic of a moment detail in a nickname header: avatar, nickname, update time, address,
 * rich level and a title parsed from the topic content. A click on the avatar is sent to the
 * detail view contract's goZone with the topic uid. The setters and executeBindings share the
 * mDirtyFlags bitmask. Each setter sets its bit and asks for a rebind, and executeBindings later
 * takes a snapshot of the flags, clears them and applies only the groups whose bits were set. Bit
 * 0x1 marks respDetail, 0x2 marks momentDetailView and 0x4 marks a full pass, which is the only
 * pass that attaches the click listener.
 */
package com.ixtevo.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.BR;

/**
 * Implements the generated click Listener so that the wrapper built with source id 1 calls back
 * into _internalCallbackOnClick.
 */
public class LayoutMomentDetailNicknameBindingImpl extends LayoutMomentDetailNicknameBinding implements com.ixtevo.post.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds every bound view by its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings fills a 7-slot array by binding index; slots 1, 3, 6, 2 and 4 go to the base
     * class, and slots 0 and 5 are kept here as the root and the address text.
     */
    public LayoutMomentDetailNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutMomentDetailNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtevo.image.widget.FrescoImageView) bindings[1]
            , (com.ixtevo.image.widget.FrescoImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that were only needed to find these views while the array was being
        // mapped.
        this.fivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.richLevel.setTag(null);
        this.title.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.ixtevo.post.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4, so the first executeBindings attaches the click listener and also binds
        // the data, since the data mask 0x5 includes 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any pending 0x1 or 0x2 bits. Nothing is
                // lost, because 0x4 alone passes both the 0x5 test and the 0x4 test.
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
        if (BR.respDetail == variableId) {
            setRespDetail((com.ixtevo.entity.moments.RespMomentDetail) variable);
        }
        else if (BR.momentDetailView == variableId) {
            setMomentDetailView((com.ixtevo.post.contract.MomentDetailContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRespDetail(@Nullable com.ixtevo.entity.moments.RespMomentDetail RespDetail) {
        // Only the flag update runs under the lock; the field is written before it.
        this.mRespDetail = RespDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.respDetail);
        super.requestRebind();
    }
    @Override
    public void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View MomentDetailView) {
        this.mMomentDetailView = MomentDetailView;
        synchronized(this) {
            // Bit 0x2 is not in any mask that executeBindings tests, so setting only the view
            // leads to no view updates. The click handler reads mMomentDetailView when a click
            // happens, so a new value still takes effect.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.momentDetailView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // marks its bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean respDetailTopicAddrNotEmpty = false;
        java.lang.String mMomentHelperRespDetailTopicContent = null;
        long respDetailTopicUpdateTime = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMomentHelperTitleIsEmpty = false;
        java.lang.String respDetailTopicAddr = null;
        com.ixtevo.entity.Privilege respDetailTopicPrivilege = null;
        com.ixtevo.entity.moments.TextContent mMomentHelperTitle = null;
        java.lang.String respDetailTopicFace = null;
        com.ixtevo.entity.moments.RespMomentDetail respDetail = mRespDetail;
        int respDetailTopicRichLevel = 0;
        java.lang.String respDetailTopicNickname = null;
        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMMomentHelperTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMomentHelperTitleIsEmpty1 = false;
        com.ixtevo.entity.moments.Topic respDetailTopic = null;

        // Runs when respDetail changed (0x1) or on a full pass (0x4). A null respDetail or topic
        // leaves the defaults in place: null strings, 0 for time and level, and false for
        // addrNotEmpty.
        if ((dirtyFlags & 0x5L) != 0) {
            if (respDetail != null) {
                // read respDetail.topic
                respDetailTopic = respDetail.getTopic();
            }


            if (respDetailTopic != null) {
                // read respDetail.topic.updateTime
                respDetailTopicUpdateTime = respDetailTopic.getUpdateTime();
                // read respDetail.topic.nickname
                respDetailTopicNickname = respDetailTopic.getNickname();
                // read respDetail.topic.addrNotEmpty
                respDetailTopicAddrNotEmpty = respDetailTopic.isAddrNotEmpty();
                // read respDetail.topic.face
                respDetailTopicFace = respDetailTopic.getFace();
                // read respDetail.topic.privilege
                respDetailTopicPrivilege = respDetailTopic.getPrivilege();
                // read respDetail.topic.content
                mMomentHelperRespDetailTopicContent = respDetailTopic.getContent();
                // read respDetail.topic.addr
                respDetailTopicAddr = respDetailTopic.getAddr();
                // read respDetail.topic.richLevel
                respDetailTopicRichLevel = respDetailTopic.getRichLevel();
            }


            // read MomentHelper.parserContent(respDetail.topic.content)
            mMomentHelperTitle = com.ixtevo.post.helper.MomentHelper.INSTANCE.parserContent(mMomentHelperRespDetailTopicContent);
            // read MomentHelper.parserContent(respDetail.topic.content) != null ? MomentHelper.parserContent(respDetail.topic.content).title : null
            androidxDatabindingViewDataBindingSafeUnboxMMomentHelperTitle = ((mMomentHelperTitle) != (null)) ? (mMomentHelperTitle.getTitle()) : (null);


            // read title != null ? title.isEmpty() : false
            androidxDatabindingViewDataBindingSafeUnboxMMomentHelperTitleIsEmpty = ((androidxDatabindingViewDataBindingSafeUnboxMMomentHelperTitle) != null) ? (androidxDatabindingViewDataBindingSafeUnboxMMomentHelperTitle.isEmpty()) : (false);


            // read !(title != null ? title.isEmpty() : false)
            androidxDatabindingViewDataBindingSafeUnboxMMomentHelperTitleIsEmpty1 = !androidxDatabindingViewDataBindingSafeUnboxMMomentHelperTitleIsEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Every view in the data group is updated on each pass through this mask, even if only
            // one value changed.
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.fivAvatar, respDetailTopicFace);
            // The address view's visibility follows the topic's isAddrNotEmpty, not the addr
            // string handed to it just below.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.mboundView5, respDetailTopicAddrNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, respDetailTopicAddr);
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadVipLevel(this.richLevel, respDetailTopicRichLevel, respDetailTopicPrivilege);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.title, androidxDatabindingViewDataBindingSafeUnboxMMomentHelperTitleIsEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidxDatabindingViewDataBindingSafeUnboxMMomentHelperTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, respDetailTopicNickname);
            com.ixnetor.common.ui.bindingadapter.TextViewBindingAdapter.loadImage(this.tvTime, respDetailTopicUpdateTime);
        }
        // Only a full pass attaches the listener. mCallback13 reads the current fields at click
        // time, so it never needs to be attached again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fivAvatar.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The click does something only when momentDetailView, respDetail and its topic are all
        // non-null. For example, with a view and a detail but a null topic, the click is silently
        // dropped.
        boolean androidxDatabindingViewDataBindingSafeUnboxMomentDetailViewNullRespDetailNonNullRespDetailTopicNullJavaLangObjectNull = false;

        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        com.ixtevo.entity.moments.RespMomentDetail respDetail = mRespDetail;
        com.ixtevo.entity.moments.Topic respDetailTopic = null;
        boolean momentDetailViewNull = (momentDetailView) != (null);
        boolean momentDetailViewNullRespDetailNonNull = momentDetailViewNull && ((respDetail) != (null));

        if (momentDetailViewNullRespDetailNonNull) {
            // read respDetail.topic
            respDetailTopic = respDetail.getTopic();
        }

        androidxDatabindingViewDataBindingSafeUnboxMomentDetailViewNullRespDetailNonNullRespDetailTopicNullJavaLangObjectNull = momentDetailViewNullRespDetailNonNull && ((respDetailTopic) != (null));
        if (androidxDatabindingViewDataBindingSafeUnboxMomentDetailViewNullRespDetailNonNullRespDetailTopicNullJavaLangObjectNull) {


            // read respDetail.topic.uid
            momentDetailView.goZone(respDetailTopic.getUid());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): respDetail
        flag 1 (0x2L): momentDetailView
        flag 2 (0x4L): null
    flag mapping end*/
}
