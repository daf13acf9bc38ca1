/*
 * Binds one moment entry to a ten-view layout. Five variables (a list-view contract, a position, a
 * cover URL, an isMulti switch and a Moment bean) are stored by their setters, and each setter
 * sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits, then re-applies only the view groups whose inputs changed: bean text and images,
 * compact or full sizing chosen by isMulti, the isMulti-dependent drawables, and the cover image.
 * Bit 0x20 means a full refresh, and it is the only bit that attaches the three click listeners,
 * which route back through _internalCallbackOnClick to the list-view contract.
 */
package com.ixtevo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.generated.callback.OnClickListener;
import com.ixnetor.common.util.ResourceUtils;

/**
 * Implements OnClickListener.Listener so that the three listener objects built in the constructor
 * can share one callback method, told apart by the id each one was built with.
 */
@SuppressWarnings("unchecked")
public class LayoutMomentCommonBindingImpl extends LayoutMomentCommonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because the layout includes no other layouts and needs no lookups by id,
        // so mapBindings locates every view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    /**
     * The three listeners are built once in the constructor with source ids 3 (mCallback9), 2
     * (mCallback8) and 1 (mCallback7), and _internalCallbackOnClick switches on that id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    /**
     * roots holds the top-level views of the inflated layout; mapBindings walks them and fills a
     * 10-slot array with one slot per bound view, and the private constructor casts those slots
     * into the view fields.
     */
    public LayoutMomentCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }

    private LayoutMomentCommonBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view, and the 0 is the count of observable fields,
        // which matches the empty onFieldChange.
        super(bindingComponent, roots[0]
                , 0
                , (android.widget.TextView) bindings[5]
                , (com.ixtevo.image.widget.FrescoImageView) bindings[1]
                , (com.ixtevo.image.widget.FrescoImageView) bindings[0]
                , (android.widget.ImageView) bindings[7]
                , (com.ixtevo.image.widget.FrescoImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (com.ixtevo.image.widget.WebpAnimationView2) bindings[8]
                );
        // Clears the tags that mapBindings used to find each view, so the views keep no binding
        // tags after setup.
        this.add.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivCover.setTag(null);
        this.ivDewLike.setTag(null);
        this.ivLevel.setTag(null);
        this.nicknameTv.setTag(null);
        this.tvDynamicComment.setTag(null);
        this.tvDynamicLike.setTag(null);
        this.tvTime.setTag(null);
        this.webpDewShow.setTag(null);
        // Stores this binding on every root view, so it can be found again from any of them.
        setRootTag(roots);
        // listeners
        mCallback9 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x20 alone. 0x20 is part of every mask tested in
            // executeBindings (0x38, 0x28, 0x30, 0x24, 0x20), so this one bit rebinds everything
            // and re-attaches the listeners.
            mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls made before
        // it runs are applied in one pass through the bits they left in mDirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, after a setter or invalidateAll and before
        // executeBindings has cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter. An unknown id leaves every variable untouched
        // and returns false, and a value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.homepageListView == variableId) {
            setHomepageListView((com.ixtevo.main.homepage.contract.HomepageListContract.View) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.cover == variableId) {
            setCover((java.lang.String) variable);
        }
        else if (BR.isMulti == variableId) {
            setIsMulti((java.lang.Boolean) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.ixtevo.entity.main.list.Moment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomepageListView(@Nullable com.ixtevo.main.homepage.contract.HomepageListContract.View HomepageListView) {
        this.mHomepageListView = HomepageListView;
        synchronized(this) {
            // Each setter sets its own bit under the lock: homepageListView 0x1, position 0x2,
            // cover 0x4, isMulti 0x8, bean 0x10. Bits 0x1 and 0x2 appear in no mask in
            // executeBindings, so these two values are read only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homepageListView);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Read only by click callbacks 1 and 2, so a new position takes effect on the next click
        // without changing any view.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setCover(@Nullable java.lang.String Cover) {
        this.mCover = Cover;
        synchronized(this) {
            // Bit 0x4 matches only the 0x24 mask, so a new cover reloads ivCover and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cover);
        super.requestRebind();
    }
    @Override
    public void setIsMulti(@Nullable java.lang.Boolean IsMulti) {
        this.mIsMulti = IsMulti;
        synchronized(this) {
            // Bit 0x8 matches masks 0x38 and 0x28, so it recomputes every size and the three bean
            // drawables but leaves the bean text alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isMulti);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixtevo.entity.main.list.Moment Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x10 matches masks 0x38 and 0x30, so a new bean rebinds its texts, avatar,
            // level, like color and drawables but not the sizes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind; only the
        // setters and invalidateAll do.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on one consistent set of
        // values.
        com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView = mHomepageListView;
        java.lang.Integer position = mPosition;
        java.lang.String cover = mCover;
        java.lang.Boolean isMulti = mIsMulti;
        com.ixtevo.entity.main.list.Moment bean = mBean;
        // These defaults stand when bean is null: the texts and privilege stay null and the counts
        // and level stay 0. As a result beanUpText becomes "0" and the like color falls back to
        // white.
        boolean isMultiUnbox = false;
        java.lang.String momentAddr = null;
        java.lang.String beanFace = null;
        java.lang.String beanNickname = null;
        com.ixtevo.entity.Privilege beanPrivilege = null;
        java.lang.String beanUpText = null;
        long beanComment = 0;
        long beanUpdateTime = 0;
        long beanUp = 0;
        int beanSelfUp = 0;
        int beanRichLevel = 0;
        boolean beanSelfUpInt1 = false;
        int likeTextColor = 0;
        int beanDewDrawableId = 0;
        int beanAddressDrawableId = 0;
        int beanCommentDrawableId = 0;
        android.graphics.drawable.Drawable dewDrawable = null;
        android.graphics.drawable.Drawable addressDrawable = null;
        android.graphics.drawable.Drawable commentDrawable = null;
        float addMarginEnd = 0;
        float addTextSize = 0;
        int addMaxEms = 0;
        float avatarSize = 0;
        float avatarMarginStart = 0;
        float avatarMarginTop = 0;
        int nicknameMaxEms = 0;
        float nicknameTextSize = 0;
        float commentMarginBottom = 0;
        float commentTextSize = 0;
        float likeTextSize = 0;
        float timeMarginEnd = 0;
        float timeTextSize = 0;
        float dewShowHeight = 0;

        // 0x38 combines isMulti 0x8, bean 0x10 and the full-refresh bit 0x20. Every derived value
        // is computed inside this block, and the inner masks narrow down which parts are needed.
        if ((dirtyFlags & 0x38L) != 0) {

                // read ViewDataBinding.safeUnbox(isMulti)
                isMultiUnbox = ViewDataBinding.safeUnbox(isMulti);
            if((dirtyFlags & 0x28L) != 0) {
                // Records which branch was taken as extra high bits in the local dirtyFlags copy
                // only. mDirtyFlags was already cleared, and the masks tested below look at none
                // of these bits.
                if(isMultiUnbox) {
                        dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L
                                | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L
                                | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x400000000L;
                }
            }

            // 0x28 is isMulti plus the full-refresh bit. Example: setIsMulti(true) sets 0x8, so
            // addMaxEms becomes 7 and nicknameMaxEms becomes 3 (14 and 6 when false), and each
            // size comes from the first dimension named in its ternary.
            if ((dirtyFlags & 0x28L) != 0) {
                    // the multi-column layout uses the smaller sizes
                    addMarginEnd = isMultiUnbox ? this.add.getResources().getDimension(R.dimen.common_dp_5) : this.add.getResources().getDimension(R.dimen.common_dp_11);
                    dewShowHeight = isMultiUnbox ? this.webpDewShow.getResources().getDimension(R.dimen.common_dp_40) : this.webpDewShow.getResources().getDimension(R.dimen.common_dp_55);
                    avatarSize = isMultiUnbox ? this.ivAvatar.getResources().getDimension(R.dimen.common_dp_23) : this.ivAvatar.getResources().getDimension(R.dimen.common_dp_29);
                    timeMarginEnd = isMultiUnbox ? this.tvTime.getResources().getDimension(R.dimen.common_dp_4) : this.tvTime.getResources().getDimension(R.dimen.common_dp_15);
                    likeTextSize = isMultiUnbox ? this.tvDynamicLike.getResources().getDimension(R.dimen.common_sp_9) : this.tvDynamicLike.getResources().getDimension(R.dimen.common_sp_13);
                    nicknameMaxEms = isMultiUnbox ? 3 : 6;
                    nicknameTextSize = isMultiUnbox ? this.nicknameTv.getResources().getDimension(R.dimen.common_sp_11) : this.nicknameTv.getResources().getDimension(R.dimen.common_sp_13);
                    addTextSize = isMultiUnbox ? this.add.getResources().getDimension(R.dimen.common_sp_7) : this.add.getResources().getDimension(R.dimen.common_sp_9);
                    timeTextSize = isMultiUnbox ? this.tvTime.getResources().getDimension(R.dimen.common_sp_7) : this.tvTime.getResources().getDimension(R.dimen.common_sp_9);
                    avatarMarginStart = isMultiUnbox ? this.ivAvatar.getResources().getDimension(R.dimen.common_dp_5) : this.ivAvatar.getResources().getDimension(R.dimen.common_dp_12);
                    commentTextSize = isMultiUnbox ? this.tvDynamicComment.getResources().getDimension(R.dimen.common_sp_9) : this.tvDynamicComment.getResources().getDimension(R.dimen.common_sp_13);
                    avatarMarginTop = isMultiUnbox ? this.ivAvatar.getResources().getDimension(R.dimen.common_dp_6) : this.ivAvatar.getResources().getDimension(R.dimen.common_dp_12);
                    commentMarginBottom = isMultiUnbox ? this.tvDynamicComment.getResources().getDimension(R.dimen.common_dp_10) : this.tvDynamicComment.getResources().getDimension(R.dimen.common_dp_13);
                    addMaxEms = isMultiUnbox ? 7 : 14;
            }
                // This runs under 0x38 because the drawable ids depend on both bean and isMulti.
                // When bean is null the ids stay 0 and are still passed to
                // ResourceUtils.getDrawable.
                if(bean != null) {
                        // read bean.getDewDrawableId(isMulti)
                        beanDewDrawableId = bean.getDewDrawableId(isMultiUnbox);
                        // read bean.getAddressDrawableId(isMulti)
                        beanAddressDrawableId = bean.getAddressDrawableId(isMultiUnbox);
                        // read bean.getCommentDrawableId(isMulti)
                        beanCommentDrawableId = bean.getCommentDrawableId(isMultiUnbox);
                }


                // read ResourceUtils.getDrawable(bean.getDewDrawableId(isMulti))
                dewDrawable = ResourceUtils.getDrawable(beanDewDrawableId);
                // read ResourceUtils.getDrawable(bean.getAddressDrawableId(isMulti))
                addressDrawable = ResourceUtils.getDrawable(beanAddressDrawableId);
                // read ResourceUtils.getDrawable(bean.getCommentDrawableId(isMulti))
                commentDrawable = ResourceUtils.getDrawable(beanCommentDrawableId);

            // 0x30 is bean plus the full-refresh bit; these values come only from bean and are
            // skipped when only isMulti changed.
            if ((dirtyFlags & 0x30L) != 0) {

                    if(bean != null) {
                            // read bean.getComment()
                            beanComment = bean.getComment();
                            // read bean.getSelfUp()
                            beanSelfUp = bean.getSelfUp();
                            // read bean.getAddr()
                            momentAddr = bean.getAddr();
                            // read bean.getRichLevel()
                            beanRichLevel = bean.getRichLevel();
                            // read bean.getUpdateTime()
                            beanUpdateTime = bean.getUpdateTime();
                            // read bean.getPrivilege()
                            beanPrivilege = bean.getPrivilege();
                            // read bean.getFace()
                            beanFace = bean.getFace();
                            // read bean.getNickname()
                            beanNickname = bean.getNickname();
                            // read bean.getUp()
                            beanUp = bean.getUp();
                    }


                    // read bean.getSelfUp() == 1
                    beanSelfUpInt1 = beanSelfUp == 1;
                    // read ("") + (bean.getUp())
                    beanUpText = "" + beanUp;
                // Tests the same 0x30 mask as the enclosing block and records the like branch in
                // the local copy as 0x200000000 (selfUp is 1) or 0x100000000. Example: selfUp 1
                // gives the prop_record color, while 0 or any other value gives white.
                if((dirtyFlags & 0x30L) != 0) {
                    if(beanSelfUpInt1) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read bean.getSelfUp() == 1 ? getColorFromResource(tvDynamicLike, R.color.prop_record) : getColorFromResource(tvDynamicLike, R.color.white)
                    likeTextColor = beanSelfUpInt1 ? getColorFromResource(this.tvDynamicLike, R.color.prop_record) : getColorFromResource(this.tvDynamicLike, R.color.white);
            }
        }

        // Binds the bean-derived views. The address is hidden when empty before its text is set,
        // the comment count goes through setTextToLargeNumber, and the like count is set as plain
        // digits together with its color.
        if((dirtyFlags & 0x30L) != 0) {
            com.ixnetor.common.ui.bindingadapter.ViewBindingAdapter.hideIfEmpty(this.add, momentAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.add, momentAddr);
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.ivAvatar, beanFace);
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadVipLevel(this.ivLevel, beanRichLevel, beanPrivilege);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTv, beanNickname);
            com.ixnetor.common.ui.bindingadapter.TextViewBindingAdapter.setTextToLargeNumber(this.tvDynamicComment, beanComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDynamicLike, beanUpText);
            this.tvDynamicLike.setTextColor(likeTextColor);
            // tvTime receives the raw numeric update time through the TextView adapter's
            // loadImage, which handles its display.
            com.ixnetor.common.ui.bindingadapter.TextViewBindingAdapter.loadImage(this.tvTime, beanUpdateTime);
        }
        // Sizes depend only on isMulti. The avatar gets avatarSize for both width and height, so
        // it stays square in either mode.
        if((dirtyFlags & 0x28L) != 0) {
            com.ixnetor.common.ui.bindingadapter.LayoutAttributeBindingAdapter.setLayoutMarginEnd(this.add, addMarginEnd);
            this.add.setMaxEms(addMaxEms);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.add, addTextSize);
            com.ixnetor.common.ui.bindingadapter.LayoutAttributeBindingAdapter.setLayoutWidth(this.ivAvatar, avatarSize);
            com.ixnetor.common.ui.bindingadapter.LayoutAttributeBindingAdapter.setLayoutHeight(this.ivAvatar, avatarSize);
            com.ixnetor.common.ui.bindingadapter.LayoutAttributeBindingAdapter.setLayoutMarginStart(this.ivAvatar, avatarMarginStart);
            com.ixnetor.common.ui.bindingadapter.LayoutAttributeBindingAdapter.setLayoutMarginTop(this.ivAvatar, avatarMarginTop);
            this.nicknameTv.setMaxEms(nicknameMaxEms);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.nicknameTv, nicknameTextSize);
            com.ixnetor.common.ui.bindingadapter.LayoutAttributeBindingAdapter.setLayoutMarginBottom(this.tvDynamicComment, commentMarginBottom);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvDynamicComment, commentTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvDynamicLike, likeTextSize);
            com.ixnetor.common.ui.bindingadapter.LayoutAttributeBindingAdapter.setLayoutMarginEnd(this.tvTime, timeMarginEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTime, timeTextSize);
            com.ixnetor.common.ui.bindingadapter.LayoutAttributeBindingAdapter.setLayoutHeight(this.webpDewShow, dewShowHeight);
        }
        // The drawables are bound under 0x38 because they change with either bean or isMulti.
        if((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.add, addressDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDewLike, dewDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvDynamicComment, commentDrawable);
        }
        // 0x24 is cover plus the full-refresh bit, so the cover image is bound independently of
        // bean and changes only through setCover.
        if((dirtyFlags & 0x24L) != 0) {
            com.ixnetor.common.ui.bindingadapter.ViewBindingAdapter.invisibleIfEmpty(this.ivCover, cover);
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.ivCover, cover);
        }
        // Listeners are attached only on a full refresh (0x20) from invalidateAll; ordinary setter
        // changes never re-attach them.
        if((dirtyFlags & 0x20L) != 0) {
                this.ivCover.setOnClickListener(mCallback7);
                this.tvDynamicComment.setOnClickListener(mCallback8);
                this.webpDewShow.setOnClickListener(mCallback9);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor: 1 is ivCover, 2 is
        // tvDynamicComment and 3 is webpDewShow. The fields are read at click time, so the latest
        // bean and position are passed even if no rebind has run yet.
        switch(sourceId) {
            case 1: {
                java.lang.Integer position = mPosition;
                com.ixtevo.entity.main.list.Moment bean = mBean;
                com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView = mHomepageListView;
                // A click that happens before setHomepageListView is called, or after it was set
                // to null, is ignored.
                if (homepageListView != null) {
                    homepageListView.goMoment(bean, position);
                }
                break;
            }
            case 2: {
                java.lang.Integer position = mPosition;
                com.ixtevo.entity.main.list.Moment bean = mBean;
                com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView = mHomepageListView;
                if (homepageListView != null) {
                    // doComment also receives the clicked view; doLike in case 3 receives it too,
                    // but no position.
                    homepageListView.doComment(callbackArg_0, bean, position);
                }
                break;
            }
            case 3: {
                com.ixtevo.entity.main.list.Moment bean = mBean;
                com.ixtevo.main.homepage.contract.HomepageListContract.View homepageListView = mHomepageListView;
                if (homepageListView != null) {
                    homepageListView.doLike(callbackArg_0, bean);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homepageListView
        flag 1 (0x2L): position
        flag 2 (0x4L): cover
        flag 3 (0x8L): isMulti
        flag 4 (0x10L): bean
        flag 5 (0x20L): null
    flag mapping end*/
}
