/*
 * Binds a UiPkBean to the PK view layout. It maps the inflated views, records which bean
 * properties changed as bits in one dirty mask, and on each rebind copies only the affected values
 * into the views. setBean registers the bean as the binding's single observed field, so its
 * property changes reach onFieldChange and onChangeBean, which set bits and ask for a rebind.
 * executeBindings takes and clears the mask under the object's lock, reads the needed getters, and
 * then applies text, images, visibility and backgrounds. The pkview and presenter variables are
 * only stored: they set no dirty bit, and executeBindings never reads them.
 */
package com.ixnetor.community.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.YzImageView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.MarqueeView2;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.widget.pk.PkView;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.WebpAnimationView;

public class ViewPkBindingImpl extends ViewPkBinding {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots 19 to 36 in the bindings array. Slots 0 to 18 hold views
     * reached through their binding tags instead, and mapBindings fills all 37 slots from both
     * sources.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_pk_video_anchor_local, 19);
        sViewsWithIds.put(R.id.fl_pk_video_anchor_remote, 20);
        sViewsWithIds.put(R.id.iv_top_background, 21);
        sViewsWithIds.put(R.id.cl_avatar_container, 22);
        sViewsWithIds.put(R.id.cl_left_start_container, 23);
        sViewsWithIds.put(R.id.cl_right_start_container, 24);
        sViewsWithIds.put(R.id.iv_vs, 25);
        sViewsWithIds.put(R.id.guide_line, 26);
        sViewsWithIds.put(R.id.ct_progress_container, 27);
        sViewsWithIds.put(R.id.v_left_progress, 28);
        sViewsWithIds.put(R.id.v_right_progress, 29);
        sViewsWithIds.put(R.id.iv_light, 30);
        sViewsWithIds.put(R.id.recycler_view_left_devotion, 31);
        sViewsWithIds.put(R.id.recycler_view_devotion_right, 32);
        sViewsWithIds.put(R.id.rl_left_increment, 33);
        sViewsWithIds.put(R.id.rl_right_increment, 34);
        sViewsWithIds.put(R.id.iv_center_result, 35);
        sViewsWithIds.put(R.id.tv_once_again, 36);
    }

    /**
     * Root view from slot 0, held here so its binding tag can be reset.
     */
    private final ConstraintLayout rootConstraintLayout;
    /**
     * Slot 6 container whose background follows bean.followOther in executeBindings.
     */
    private final LinearLayout followLinearLayout;
    // holder for observable field dirty flag
    private long mDirtyFlags = -1L;

    public ViewPkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count, highest index 36 plus one; the filled array feeds the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ViewPkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, drawn from scattered slots
        // (slot 7 first, slot 22 second), so each cast must match the view type at that slot. The
        // 1 is the number of observed local fields, used by the bean at local id 0.
        super(bindingComponent, root, 1, (YzTextView) bindings[7], (FrameLayout) bindings[22], (ConstraintLayout) bindings[23]
                , (FrameLayout) bindings[15], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[27]
                , (FrameLayout) bindings[19], (FrameLayout) bindings[20], (View) bindings[26], (YzImageView) bindings[8]
                , (ImageView) bindings[35], (YzImageView) bindings[4], (ImageView) bindings[1], (WebpAnimationView) bindings[17]
                , (WebpAnimationView) bindings[30], (WebpAnimationView) bindings[18], (ImageView) bindings[2]
                , (LinearLayout) bindings[21], (WebpAnimationView) bindings[25]
                , (FaceImageView) bindings[9], (FaceImageView) bindings[11], (RecyclerView) bindings[32]
                , (RecyclerView) bindings[31], (RelativeLayout) bindings[33], (RelativeLayout) bindings[34], (TextView) bindings[5]
                , (TextView) bindings[13], (TextView) bindings[36], (YzTextView) bindings[10], (YzTextView) bindings[12]
                , (MarqueeView2) bindings[16], (TextView) bindings[14], (TextView) bindings[3], (View) bindings[28]
                , (View) bindings[29]);
        // Each view reached through a binding tag has that tag reset to null once it is mapped.
        this.btnRightName.setTag(null);
        this.clPunishContainer.setTag(null);
        this.ivCareLive.setTag(null);
        this.ivConnectSate.setTag(null);
        this.ivConnectingBg.setTag(null);
        this.ivLeftResult.setTag(null);
        this.ivRightResult.setTag(null);
        this.ivTimeLeftIcon.setTag(null);
        this.rootConstraintLayout = (ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.followLinearLayout = (LinearLayout) bindings[6];
        this.followLinearLayout.setTag(null);
        this.pkLeftHeadView.setTag(null);
        this.pkRightHeadView.setTag(null);
        this.tvConnectState.setTag(null);
        this.tvLeftPoints.setTag(null);
        this.tvPkAnchorNickname.setTag(null);
        this.tvPkRightNickname.setTag(null);
        this.tvPunishContent.setTag(null);
        this.tvRightPoints.setTag(null);
        this.tvTime.setTag(null);
        // Lets this binding be found again later from its root view.
        setRootTag(root);
        // Marks every view dirty so the first pass fills all of them, even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80000 is bit 19, which every view mask in executeBindings contains, so all views
            // refresh. Plain assignment drops narrower bits, but this full refresh already covers
            // them.
            mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has work. Reading under the same lock as the
            // writers sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known variable id routes to its typed setter, and a wrong object type makes the
        // cast throw ClassCastException. Unknown ids return false so the caller can tell nothing
        // was set.
        if (30 == variableId) {
            setPkview((PkView) variable);
        } else if (4 == variableId) {
            setPresenter((AnchorContract.AnchorPresent) variable);
        } else if (33 == variableId) {
            setBean((UiPkBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPkview(@Nullable PkView Pkview) {
        // Only stored: no dirty bit, no rebind, and no view reads it in executeBindings.
        this.mPkview = Pkview;
    }

    @Override
    public void setPresenter(@Nullable AnchorContract.AnchorPresent Presenter) {
        // Only stored, like pkview; changing it triggers no rebind.
        this.mPresenter = Presenter;
    }

    @Override
    public void setBean(@Nullable UiPkBean Bean) {
        // Moves observation on local field 0 from the previous bean to this one, so property
        // changes on a replaced bean stop reaching onChangeBean. A null bean just removes the
        // observer.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            // Bit 0x1 is in every view mask, so a new bean refreshes every view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that its bean variable changed, using id 33 as in
        // setVariable.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bean, is observed; any other local id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeBean((UiPkBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBean(UiPkBean Bean, int fieldId) {
        // Field 0 means any bean property may have changed, so it sets bit 0x1, which every mask
        // contains. Each other branch sets its property's bit, and returning true lets the
        // framework schedule a rebind. Unknown field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 61) {
            // connectTipsVisibility
            synchronized (this) {
                // Sets two bits: 0x80 drives ivConnectSate visibility, and 0x08 drives the
                // connecting background and tvConnectState visibility. Both read the same getter.
                mDirtyFlags |= 0x88L;
            }
            return true;
        } else if (fieldId == 31) {
            // state
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 21) {
            // displayTime
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 65) {
            // connectTipsIcon
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 28) {
            // rightConnectTips
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 29) {
            // followOther
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 41) {
            // rightName
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 23) {
            // rightAvatarUrl
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 32) {
            // leftPoints
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 20) {
            // rightPoints
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 25) {
            // punishBackgroundResource
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 38) {
            // punishTextResource
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 66) {
            // punishContent
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 74) {
            // pkResultLeftRes
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 39) {
            // pkResultRightRes
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and clears it under the lock. Changes made while this pass runs then set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null bean the views receive these defaults: null text and drawables, 0 resources,
        // false flags, and visibility 0, which is View.VISIBLE.
        java.lang.String beanAnchorAvatarUrl = null;
        int beanPunishBackgroundResource = 0;
        int beanState = 0;
        boolean beanStateEqual0 = false;
        java.lang.String beanDisplayTime = null;
        int beanConnectTipsVisibility = 0;
        int beanConnectingBgVisibility = 0;
        int followOtherVisibility = 0;
        java.lang.String beanRightPoints = null;
        java.lang.String beanPkResultRightRes = null;
        Drawable beanConnectTipsIcon = null;
        int beanPunishTextResource = 0;
        java.lang.String beanRightName = null;
        boolean beanFollowOther = false;
        java.lang.String beanLeftPoints = null;
        int stateVisibility = 0;
        java.lang.String beanPunishContent = null;
        java.lang.String beanPkResultLeftRes = null;
        Drawable followBackground = null;
        java.lang.String beanRightConnectTips = null;
        UiPkBean bean = mBean;
        java.lang.String beanAnchorName = null;
        java.lang.String beanRightAvatarUrl = null;

        // 0xffff9 covers bits 0 to 19 except 0x2 and 0x4, which no path sets. Example: a
        // displayTime change gives 0x20, which passes here, matches 0x80021 below and fails every
        // other mask, so only tvTime is read and set.
        if ((dirtyFlags & 0xffff9L) != 0) {


            if ((dirtyFlags & 0x80041L) != 0) {
                if (bean != null) {
                    // read bean.connectTipsIcon
                    beanConnectTipsIcon = bean.getConnectTipsIcon();
                }
            }
            if ((dirtyFlags & 0xa0001L) != 0) {
                if (bean != null) {
                    // read bean.pkResultLeftRes
                    beanPkResultLeftRes = bean.getPkResultLeftRes();
                }
            }
            if ((dirtyFlags & 0xc0001L) != 0) {
                if (bean != null) {
                    // read bean.pkResultRightRes
                    beanPkResultRightRes = bean.getPkResultRightRes();
                }
            }
            // Anchor avatar and name have no bit of their own, so they change only with a new
            // bean, field 0 or a full invalidate. The URL goes through UiTool.getSrcPic even when
            // the bean is null.
            if ((dirtyFlags & 0x80001L) != 0) {


                if (bean != null) {
                    // read bean.anchorAvatarUrl
                    beanAnchorAvatarUrl = bean.getAnchorAvatarUrl();
                    // read bean.anchorName
                    beanAnchorName = bean.getAnchorName();
                }
                // read UiTool.getSrcPic(bean.anchorAvatarUrl)
                beanAnchorAvatarUrl = UiTool.getSrcPic(beanAnchorAvatarUrl);
            }
            if ((dirtyFlags & 0x88001L) != 0) {
                if (bean != null) {
                    // read bean.punishTextResource
                    beanPunishTextResource = bean.getPunishTextResource();
                }
            }
            // Example: state 1 gives stateVisibility VISIBLE and setStarFrame(false). State 0
            // gives GONE and setStarFrame(true). Any other value gives GONE and false.
            if ((dirtyFlags & 0x80011L) != 0) {

                if (bean != null) {
                    // read bean.state
                    beanState = bean.getState();
                }
                // read bean.state == 0
                beanStateEqual0 = beanState == 0;
                // read bean.state == 1
                boolean beanStateEqual1 = beanState == 1;
                if ((dirtyFlags & 0x80011L) != 0) {
                    if (beanStateEqual1) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // read bean.state == 1 ? View.VISIBLE : View.GONE
                stateVisibility = ((beanStateEqual1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x84001L) != 0) {
                if (bean != null) {
                    // read bean.punishBackgroundResource
                    beanPunishBackgroundResource = bean.getPunishBackgroundResource();
                }
            }
            if ((dirtyFlags & 0x81001L) != 0) {
                if (bean != null) {
                    // read bean.leftPoints
                    beanLeftPoints = bean.getLeftPoints();
                }
            }
            if ((dirtyFlags & 0x82001L) != 0) {
                if (bean != null) {
                    // read bean.rightPoints
                    beanRightPoints = bean.getRightPoints();
                }
            }
            if ((dirtyFlags & 0x80801L) != 0) {
                if (bean != null) {
                    // read bean.rightAvatarUrl
                    beanRightAvatarUrl = bean.getRightAvatarUrl();
                }
                // read UiTool.getSrcPic(bean.rightAvatarUrl)
                beanRightAvatarUrl = UiTool.getSrcPic(beanRightAvatarUrl);
            }
            // followOther true hides ivCareLive and sets a null background on followLinearLayout.
            // False shows it and uses the shape_pk_right_avatar drawable, which is fetched again
            // on each such pass.
            if ((dirtyFlags & 0x80201L) != 0) {


                if (bean != null) {
                    // read bean.followOther
                    beanFollowOther = bean.getFollowOther();
                }
                if ((dirtyFlags & 0x80201L) != 0) {
                    if (beanFollowOther) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }

                // read followOther ? null : the right avatar background
                followBackground = ((beanFollowOther) ? (null) : (ResourceUtils.getDrawable(R.drawable.shape_pk_right_avatar)));
                // read followOther ? View.GONE : View.VISIBLE
                followOtherVisibility = ((beanFollowOther) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x90001L) != 0) {
                if (bean != null) {
                    // read bean.punishContent
                    beanPunishContent = bean.getPunishContent();
                }
            }
            if ((dirtyFlags & 0x80081L) != 0) {
                if (bean != null) {
                    // read bean.connectTipsVisibility
                    beanConnectTipsVisibility = bean.getConnectTipsVisibility();
                }
            }
            // Reads connectTipsVisibility a second time under bit 0x08, so the connecting
            // background and tvConnectState follow it separately from ivConnectSate's bit 0x80.
            if ((dirtyFlags & 0x80009L) != 0) {
                if (bean != null) {
                    // read bean.connectTipsVisibility
                    beanConnectingBgVisibility = bean.getConnectTipsVisibility();
                }
            }
            if ((dirtyFlags & 0x80021L) != 0) {
                if (bean != null) {
                    // read bean.displayTime
                    beanDisplayTime = bean.getDisplayTime();
                }
            }
            if ((dirtyFlags & 0x80401L) != 0) {
                if (bean != null) {
                    // read bean.rightName
                    beanRightName = bean.getRightName();
                }
            }
            if ((dirtyFlags & 0x80101L) != 0) {
                if (bean != null) {
                    // read bean.rightConnectTips
                    beanRightConnectTips = bean.getRightConnectTips();
                }
            }
        }
        // From here each block repeats the mask of its read block above, so a view is set only
        // when its value was read in this pass.
        if ((dirtyFlags & 0x80401L) != 0) {

            // The right anchor's name feeds two views from one read.
            TextViewBindingAdapter.setText(this.btnRightName, beanRightName);
            TextViewBindingAdapter.setText(this.tvPkRightNickname, beanRightName);
        }
        if ((dirtyFlags & 0x84001L) != 0) {

            this.clPunishContainer.setBackgroundResource(beanPunishBackgroundResource);
        }
        if ((dirtyFlags & 0x80201L) != 0) {

            ViewBindingAdapter.setVisibility(this.ivCareLive, followOtherVisibility);
            // View.setBackground exists from API 16 on, so on older builds the container keeps its
            // current background.
            if (getBuildSdkInt() >= 16) {
                this.followLinearLayout.setBackground(followBackground);
            }
        }
        if ((dirtyFlags & 0x80041L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivConnectSate, beanConnectTipsIcon);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            ViewBindingAdapter.setVisibility(this.ivConnectSate, beanConnectTipsVisibility);
        }
        // ivConnectSate gets its drawable, visibility and frame flag under three separate bits, so
        // each can update alone.
        if ((dirtyFlags & 0x80011L) != 0) {

            this.ivConnectSate.setStarFrame(beanStateEqual0);
            ViewBindingAdapter.setVisibility(this.ivTimeLeftIcon, stateVisibility);
        }
        if ((dirtyFlags & 0x80009L) != 0) {

            ViewBindingAdapter.setVisibility(this.ivConnectingBg, beanConnectingBgVisibility);
            ViewBindingAdapter.setVisibility(this.tvConnectState, beanConnectingBgVisibility);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {

            // Result animations take their asset name from the bean; a null bean passes null.
            this.ivLeftResult.setAssetName(beanPkResultLeftRes);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.ivRightResult.setAssetName(beanPkResultRightRes);
        }
        if ((dirtyFlags & 0x80001L) != 0) {

            YzImageViewBindingAdapter.loadImage(this.pkLeftHeadView, beanAnchorAvatarUrl);
            TextViewBindingAdapter.setText(this.tvPkAnchorNickname, beanAnchorName);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            YzImageViewBindingAdapter.loadImage(this.pkRightHeadView, beanRightAvatarUrl);
        }
        if ((dirtyFlags & 0x80101L) != 0) {

            TextViewBindingAdapter.setText(this.tvConnectState, beanRightConnectTips);
        }
        if ((dirtyFlags & 0x81001L) != 0) {

            TextViewBindingAdapter.setText(this.tvLeftPoints, beanLeftPoints);
        }
        // tvPunishContent's background and text use separate bits, 0x8000 and 0x10000, so either
        // can change without the other.
        if ((dirtyFlags & 0x88001L) != 0) {

            this.tvPunishContent.setBackgroundResource(beanPunishTextResource);
        }
        if ((dirtyFlags & 0x90001L) != 0) {

            this.tvPunishContent.setText(beanPunishContent);
        }
        if ((dirtyFlags & 0x82001L) != 0) {

            TextViewBindingAdapter.setText(this.tvRightPoints, beanRightPoints);
        }
        if ((dirtyFlags & 0x80021L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, beanDisplayTime);
        }
    }

}
