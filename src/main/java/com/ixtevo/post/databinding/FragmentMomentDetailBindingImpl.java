/*
 * Binds the moment-detail screen and routes its clicks, pull gestures and keyboard switches back
 * to MomentDetailContract.View. The moment's topic nickname goes to the title text and the moment
 * to the included reply editor. One signed alpha fades the title icon and the title text in
 * opposite directions. A cover view is shown while the emoji panel or the keyboard is open.
 * Setters and LiveData changes set bits in mDirtyFlags. executeBindings takes and clears those
 * bits, evaluates only expressions whose masks meet them, applies the results, then runs the
 * included binding. Callbacks read mMomentDetailView and mMoment when fired, so either may be set
 * in any order, and null makes an event a no-op.
 */
package com.ixtevo.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.entity.moments.RespMomentDetail;
import com.ixtevo.post.BR;
import com.ixtevo.post.R;
import com.ixtevo.post.generated.callback.KeyboardListener;
import com.ixtevo.post.generated.callback.OnClickListener;

public class FragmentMomentDetailBindingImpl extends FragmentMomentDetailBinding implements OnClickListener.Listener, KeyboardListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 0, the root, holds one include whose binding goes to slot 6 of the 10-slot array;
        // the constructor reads that slot as the reply editor binding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_reply_comment_edit_function"},
            new int[] {6},
            new int[] {R.layout.layout_reply_comment_edit_function});
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions, so they get fixed slots 7 to 9 and are
        // only exposed as fields.
        sViewsWithIds.put(R.id.titlebar, 7);
        sViewsWithIds.put(R.id.fl_full_play_root, 8);
        sViewsWithIds.put(R.id.view_play, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView5;
    // variables
    @Nullable
    private final com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentMomentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots: 0 root, 1 title icon, 2 title text, 3 refresh layout, 4
        // recycler, 5 the cover view shown with the keyboard or emoji panel, 6 the included
        // binding, 7 to 9 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMomentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable local fields that onFieldChange switches on: emojiIsShow 0,
        // the included binding 1, titleIconAlpha 2 and keyboardShowing 3.
        super(bindingComponent, root, 4
            , (com.ixtevo.post.databinding.LayoutReplyCommentEditFunctionBinding) bindings[6]
            , (com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardSwitchSlideDownConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.ixtevo.post.widget.FullScreenPlayView) bindings[9]
            );
        this.clRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.trlayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 5);
        mCallback8 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new KeyboardListener(this, 1);
        // Leaves only bit 0x40 set; because every mask in executeBindings (0x50, 0x6d, 0x69, 0x64,
        // 0x60) contains 0x40, the first pass evaluates every expression and installs every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately to
        // refresh it along with this one.
        bottomMomentEditFunction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings runs it at the
        // end of this binding's pass.
        if (bottomMomentEditFunction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.moment == variableId) {
            setMoment((com.ixtevo.entity.moments.RespMomentDetail) variable);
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
    public void setMoment(@Nullable RespMomentDetail Moment) {
        this.mMoment = Moment;
        synchronized(this) {
            // Bit 0x10 joins 0x40 in mask 0x50, which gates reading moment.topic.nickname and
            // pushing the moment to the editor and the title text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.moment);
        super.requestRebind();
    }
    @Override
    public void setMomentDetailView(@Nullable com.ixtevo.post.contract.MomentDetailContract.View MomentDetailView) {
        this.mMomentDetailView = MomentDetailView;
        synchronized(this) {
            // Bit 0x20 is in masks 0x69, 0x64 and 0x60, so a new view re-reads all three LiveData
            // fields, the scroll listener and the editor controller.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.momentDetailView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included editor gets the same owner, so its LiveData bindings observe under this
        // screen's lifecycle.
        bottomMomentEditFunction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class a rebind is needed; ids 0, 2 and 3 are the slots
        // passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMomentDetailViewEmojiIsShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBottomMomentEditFunction((com.ixtevo.post.databinding.LayoutReplyCommentEditFunctionBinding) object, fieldId);
            case 2 :
                return onChangeMomentDetailViewTitleIconAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeMomentDetailViewKeyboardShowing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMomentDetailViewEmojiIsShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MomentDetailViewEmojiIsShow, int fieldId) {
        // Only whole-object notifications (BR._all) mark the bit; any other field id returns false
        // and schedules nothing. Bit 0x1 falls in mask 0x69.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomMomentEditFunction(com.ixtevo.post.databinding.LayoutReplyCommentEditFunctionBinding BottomMomentEditFunction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 appears in none of executeBindings' masks, so such a change only
                    // leads to the final executeBindingsOn for the included binding.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMomentDetailViewTitleIconAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> MomentDetailViewTitleIconAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls only in mask 0x64, so an alpha change recomputes the two title
                    // alphas and nothing else.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMomentDetailViewKeyboardShowing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MomentDetailViewKeyboardShowing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 falls in mask 0x69, which re-reads emojiIsShow first;
                    // keyboardShowing is read again only when emojiIsShow is false.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a change arriving mid-pass sets new bits and triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read moment
        com.ixtevo.entity.moments.RespMomentDetail moment = mMoment;
        // Read momentDetailView
        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        // Read MomentDetailViewTitleIconAlpha
        androidx.lifecycle.MutableLiveData<java.lang.Float> momentDetailViewTitleIconAlpha = null;
        // Read MomentDetailViewEmojiIsShow
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> momentDetailViewEmojiIsShow = null;
        // Read momentDetailViewMomentDetailViewEmojiIsShowGetValue
        boolean momentDetailViewMomentDetailViewEmojiIsShowGetValue = false;
        // Read momentDetailViewTitleIconAlphaGetValue
        float momentDetailViewTitleIconAlphaGetValue = 0;
        // Read momentDetailView.titleIconAlpha > 0.0f ? momentDetailView.titleIconAlpha.getValue() : 0.0f
        float momentDetailViewTitleIconAlphaGreater00fValue = 0.0f;
        // Read momentDetailView.titleIconAlpha < 0.0f ? -momentDetailView.titleIconAlpha.getValue() : 0.0f
        float momentDetailViewTitleIconAlphaLess00fValue = 0.0f;
        // Read MomentDetailViewKeyboardShowing
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> momentDetailViewKeyboardShowing = null;
        // Read momentDetailView.recyclerScroller
        RecyclerView.OnScrollListener momentDetailViewRecyclerScroller = null;
        // Read momentDetailViewMomentDetailViewEmojiIsShowGetValueMomentDetailViewKeyboardShowingGetValue
        boolean momentDetailViewMomentDetailViewEmojiIsShowGetValueMomentDetailViewKeyboardShowingGetValue = false;
        boolean momentDetailViewMomentDetailViewEmojiIsShowGetValueMomentDetailViewKeyboardShowingGetValue1 = false;
        // Read moment.topic
        com.ixtevo.entity.moments.Topic objectTopic = null;
        // Read momentDetailViewTitleIconAlpha > 0.0f
        boolean momentDetailViewTitleIconAlphaGreater00f = false;
        // Read momentDetailViewKeyboardShowing.getValue()
        boolean momentDetailViewKeyboardShowingValue = false;
        // Read momentDetailViewTitleIconAlpha < 0.0f
        boolean momentDetailViewTitleIconAlphaLess00f = false;
        // Read moment.topic.nickname
        java.lang.String objectTopicNickname = null;

        // Mask 0x50 is moment (0x10) or first pass (0x40); a null moment or null topic leaves
        // objectTopicNickname null, and the title text is set to that null.
        if ((dirtyFlags & 0x50L) != 0) {

            if (moment != null) {
                // read moment.topic
                objectTopic = moment.getTopic();
            }


            if((dirtyFlags & 0x50L) != 0) {
                if(objectTopic != null) {
                    // read moment.topic.nickname
                    objectTopicNickname = objectTopic.getNickname();
                }
            }
        }
        // 0x6d is the union of masks 0x69, 0x64 and 0x60, so one test skips all view-dependent
        // work when only the moment changed.
        if (((dirtyFlags & 0x6dL) != 0)) {

            if (((dirtyFlags & 0x69L) != 0)) {
                if (momentDetailView != null) {
                    // read momentDetailView.emojiIsShow
                    momentDetailViewEmojiIsShow = momentDetailView.getEmojiIsShow();
                }
                // Re-points slot 0 at whatever LiveData the current view returns, or null when
                // there is no view, so only the current object's changes set bit 0x1.
                updateLiveDataRegistration(0, momentDetailViewEmojiIsShow);


                if (momentDetailViewEmojiIsShow != null) {
                    // read momentDetailView.emojiIsShow.getValue()
                    momentDetailViewMomentDetailViewEmojiIsShowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(momentDetailViewEmojiIsShow.getValue());
                }
                // Bits 0x1000 and 0x800 exist only in the local copy and record which branch of
                // the emoji-or-keyboard conditional applies; 0x800 gates reading keyboardShowing.
                // Example: emoji shown sets 0x1000, keyboardShowing is skipped, and the result is
                // true.
                if((dirtyFlags & 0x69L) != 0) {
                    if(momentDetailViewMomentDetailViewEmojiIsShowGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(momentDetailView.emojiIsShow.getValue())
                momentDetailViewMomentDetailViewEmojiIsShowGetValueMomentDetailViewKeyboardShowingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(momentDetailViewMomentDetailViewEmojiIsShowGetValue);
            }
            if (((dirtyFlags & 0x64L) != 0)) {
                if (momentDetailView != null) {
                    // read momentDetailView.titleIconAlpha
                    momentDetailViewTitleIconAlpha = momentDetailView.getTitleIconAlpha();
                }
                updateLiveDataRegistration(2, momentDetailViewTitleIconAlpha);


                // read momentDetailView.titleIconAlpha.getValue()
                momentDetailViewTitleIconAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(momentDetailViewTitleIconAlpha != null ? momentDetailViewTitleIconAlpha.getValue() : null);


                // read momentDetailView.titleIconAlpha > 0.0f
                momentDetailViewTitleIconAlphaGreater00f = momentDetailViewTitleIconAlphaGetValue > 0.0f;
                // read momentDetailView.titleIconAlpha < 0.0f
                momentDetailViewTitleIconAlphaLess00f = momentDetailViewTitleIconAlphaGetValue < 0.0f;
                if((dirtyFlags & 0x64L) != 0) {
                    if(momentDetailViewTitleIconAlphaLess00f) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if (((dirtyFlags & 0x64L) != 0)) {
                    if(momentDetailViewTitleIconAlphaGreater00f) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // Only mask 0x60, a new view or the first pass, re-fetches the scroll listener;
            // LiveData changes do not.
            if (((dirtyFlags & 0x60L) != 0)) {
                if (momentDetailView != null) {
                    // read momentDetailView.recyclerScroller
                    momentDetailViewRecyclerScroller = momentDetailView.getRecyclerScroller();
                }
            }
            // Example: alpha 0.6 gives the title icon 0.6 here and the title text 0 below; alpha
            // -0.3 gives icon 0 and text 0.3, so one signed value cross-fades the two.
            if (((dirtyFlags & 0x64L) != 0)) {

                    // read momentDetailView.titleIconAlpha > 0.0f ? momentDetailView.titleIconAlpha.getValue() : 0.0f
                    momentDetailViewTitleIconAlphaGreater00fValue = ((momentDetailViewTitleIconAlphaGreater00f) ? (momentDetailViewTitleIconAlphaGetValue) : (0.0f));

            }
            // keyboardShowing is read and slot 3 re-pointed only when emojiIsShow was false;
            // otherwise the conditional is already true and the keyboard value stays false unused.
            if (((dirtyFlags & 0x800L) != 0)) {
                if (momentDetailView != null) {
                    // read momentDetailView.keyboardShowing
                    momentDetailViewKeyboardShowing = momentDetailView.isKeyboardShowing();
                }
                updateLiveDataRegistration(3, momentDetailViewKeyboardShowing);


                if (momentDetailViewKeyboardShowing != null) {
                    // read momentDetailView.keyboardShowing.getValue()
                    momentDetailViewKeyboardShowingValue = androidx.databinding.ViewDataBinding.safeUnbox(momentDetailViewKeyboardShowing.getValue());
                }
            }
            if (((dirtyFlags & 0x64L) != 0)) {

                    // read momentDetailView.titleIconAlpha < 0.0f ? -momentDetailView.titleIconAlpha.getValue() : 0.0f
                    momentDetailViewTitleIconAlphaLess00fValue = ((momentDetailViewTitleIconAlphaLess00f) ? (-momentDetailViewTitleIconAlphaGetValue) : (0.0f));

            }
            // The cover view in slot 5 gets true if the emoji panel is shown, else the keyboard
            // state; with both null or false it gets false.
            if (((dirtyFlags & 0x69L) != 0)) {

                    // read (momentDetailView.emojiIsShow.getValue()) ? (true) : (momentDetailView.keyboardShowing.getValue())
                    momentDetailViewMomentDetailViewEmojiIsShowGetValueMomentDetailViewKeyboardShowingGetValue1 = ((momentDetailViewMomentDetailViewEmojiIsShowGetValueMomentDetailViewKeyboardShowingGetValue) ? (true) : (momentDetailViewKeyboardShowingValue));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are installed only on the first pass or after invalidateAll; they need no
            // refresh on a new view because the callbacks read mMomentDetailView when fired.
            this.clRoot.setOnKeyboardSwitchListener(mCallback7);
            // The title text gets callback 3 (scroll to top) and callback 2 (open the topic's
            // zone), with null for the third listener.
            com.ixnetor.common.ui.bindingadapter.ViewBindingAdapter.doubleClick(this.mboundView2, mCallback9, mCallback8, (android.view.View.OnClickListener) null);
            this.mboundView5.setOnClickListener(mCallback12);
            com.ixnetor.common.ui.bindingadapter.PullToRefreshBindingAdapter.pullToRefresh(this.trlayout, mCallback10, mCallback11);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The contract view also serves as the reply editor's controller, so the editor is
            // handed it whenever the view changes.
            this.bottomMomentEditFunction.setCommentEditorController(momentDetailView);
            com.ixnetor.common.ui.bindingadapter.RecyclerViewBindingAdapter.setOnScroller(this.recyclerView, momentDetailViewRecyclerScroller);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // View.setAlpha exists from API 11, so older builds skip the fade.
            if(getBuildSdkInt() >= 11) {

                this.mboundView1.setAlpha(momentDetailViewTitleIconAlphaGreater00fValue);
                this.mboundView2.setAlpha(momentDetailViewTitleIconAlphaLess00fValue);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.bottomMomentEditFunction.setMoment(moment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objectTopicNickname);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.mboundView5, momentDetailViewMomentDetailViewEmojiIsShowGetValueMomentDetailViewKeyboardShowingGetValue1);
        }
        // Runs last so the included binding's own pass applies the controller and moment just set
        // on it.
        executeBindingsOn(bottomMomentEditFunction);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // momentDetailView
        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        // momentDetailView != null
        boolean momentDetailViewJavaLangObjectNull = false;
        // moment
        com.ixtevo.entity.moments.RespMomentDetail moment = mMoment;
        // moment.topic != null
        boolean momentTopicJavaLangObjectNull = false;
        // moment != null
        boolean momentJavaLangObjectNull = false;
        // moment.topic
        com.ixtevo.entity.moments.Topic momentTopic = null;



        // View and moment were copied to locals once, so they cannot turn null between the checks
        // and the calls; unknown ids do nothing.
        switch(sourceId) {
            case 2: {
                momentDetailViewJavaLangObjectNull = (momentDetailView) != (null);
                // moment != null
                momentJavaLangObjectNull = (moment) != (null);
                // Callback 2 needs the view, the moment and then a non-null topic; if any is null
                // goZone is skipped, otherwise it receives the topic's uid.
                if (momentDetailViewJavaLangObjectNull && momentJavaLangObjectNull) {
                    // moment.topic
                    momentTopic = moment.getTopic();
                    momentTopicJavaLangObjectNull = (momentTopic) != (null);


                    if (momentTopicJavaLangObjectNull) {
                        // moment.topic.uid
                        momentDetailView.goZone(momentTopic.getUid());
                    }
                }
                break;
            }
            case 3: {
                momentDetailViewJavaLangObjectNull = (momentDetailView) != (null);
                if (momentDetailViewJavaLangObjectNull) {


                    momentDetailView.scrollToTop();
                }
                break;
            }
            case 4: {
                momentDetailViewJavaLangObjectNull = (momentDetailView) != (null);
                if (momentDetailViewJavaLangObjectNull) {


                    momentDetailView.loadMore();
                }
                break;
            }
            case 5: {
                momentDetailViewJavaLangObjectNull = (momentDetailView) != (null);
                if (momentDetailViewJavaLangObjectNull) {


                    momentDetailView.refresh();
                }
                break;
            }
            case 6: {
                momentDetailViewJavaLangObjectNull = (momentDetailView) != (null);
                if (momentDetailViewJavaLangObjectNull) {


                    momentDetailView.hideKeyboardAndEmojiPanel();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnKeyboardSwitch(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // momentDetailView
        com.ixtevo.post.contract.MomentDetailContract.View momentDetailView = mMomentDetailView;
        // momentDetailView != null
        boolean momentDetailViewJavaLangObjectNull = false;



        // Keyboard switches from the root layout arrive with the shown state; sourceId is not
        // checked because callback 1 is the only keyboard listener.
        momentDetailViewJavaLangObjectNull = (momentDetailView) != (null);
        if (momentDetailViewJavaLangObjectNull) {


            momentDetailView.onKeyboardShow(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): momentDetailView.emojiIsShow
        flag 1 (0x2L): bottomMomentEditFunction
        flag 2 (0x4L): momentDetailView.titleIconAlpha
        flag 3 (0x8L): momentDetailView.keyboardShowing
        flag 4 (0x10L): moment
        flag 5 (0x20L): momentDetailView
        flag 6 (0x40L): null
        flag 7 (0x80L): momentDetailView.titleIconAlpha > 0.0f ? momentDetailView.titleIconAlpha.getValue() : 0.0f
        flag 8 (0x100L): momentDetailView.titleIconAlpha > 0.0f ? momentDetailView.titleIconAlpha.getValue() : 0.0f
        flag 9 (0x200L): momentDetailView.titleIconAlpha < 0.0f ? -momentDetailView.titleIconAlpha.getValue() : 0.0f
        flag 10 (0x400L): momentDetailView.titleIconAlpha < 0.0f ? -momentDetailView.titleIconAlpha.getValue() : 0.0f
        flag 11 (0x800L): (momentDetailView.emojiIsShow.getValue()) ? (true) : (momentDetailView.keyboardShowing.getValue())
        flag 12 (0x1000L): (momentDetailView.emojiIsShow.getValue()) ? (true) : (momentDetailView.keyboardShowing.getValue())
    flag mapping end*/
}
