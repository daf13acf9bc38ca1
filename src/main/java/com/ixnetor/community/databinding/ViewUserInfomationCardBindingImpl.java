/*
 * Binds a user information card layout to two inputs, a UserInformationCardView that supplies card
 * state and click actions and a RespUserInformationCard bean that supplies the profile data.
 * Setters and LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and recomputes only the groups of views whose inputs changed. Every click
 * listener routes to _internalCallbackOnClick with a numeric source id. That method reads the
 * current view and bean and forwards the matching user to a view method.
 */
package com.ixnetor.community.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.Privilege;
import com.kelin.mvvmlight.InitMutableLiveData;
import com.ixnetor.common.ui.bindingadapter.ViewBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespUserInformationCard;
import com.ixnetor.community.entity.net.room.User;
import com.ixnetor.community.entity.net.room.VChatInfo;
import com.ixnetor.community.ui.biz.live.widget.UserInformationCardView;

/**
 * Holds one click listener per clickable view and owns the dirty-flag state that decides which
 * parts of the card are refreshed on the next executeBindings pass.
 */
public class ViewUserInfomationCardBindingImpl extends ViewUserInfomationCardBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no bound expressions to the binding slots 37 to 40, so
     * mapBindings still finds and stores them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slots given here must not collide with slots 0 to 36, which the constructor reads as
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_follow, 37);
        sViewsWithIds.put(R.id.tv_fans, 38);
        sViewsWithIds.put(R.id.tv_dimonds, 39);
        sViewsWithIds.put(R.id.tv_fires, 40);
    }

    // views
    private final com.ixnetor.common.ui.widget.RichWidget mboundView36;
    /**
     * Unlike the views passed to the superclass, this view and mboundView36 are kept as private
     * fields; the constructor assigns both after the super call.
     */
    private final com.ixnetor.common.ui.widget.YzTextView mboundView3;
    /**
     * Each listener is built once in the constructor and attached only during a full invalidation
     * pass, so views keep the same listener instance for the life of the binding.
     */
    private final android.view.View.OnClickListener mboundView36ClickListener;
    private final android.view.View.OnClickListener tvNicknameClickListener;
    private final android.view.View.OnClickListener reportBtnClickListener;
    private final android.view.View.OnClickListener tvKitOutClickListener;
    private final android.view.View.OnClickListener mboundView3ClickListener;
    private final android.view.View.OnClickListener tvLiveManagerClickListener;
    private final android.view.View.OnClickListener tvGagClickListener;
    private final android.view.View.OnClickListener ivChatClickListener;
    private final android.view.View.OnClickListener ivAtClickListener;
    private final android.view.View.OnClickListener ivZoneClickListener;
    private final android.view.View.OnClickListener ivFollowClickListener;
    private final android.view.View.OnClickListener fivAvatarClickListener;
    private final android.view.View.OnClickListener followAnimationClickListener;
    // state
    // 0x1: view.followed, 0x2: view.backgroundDrawable, 0x4: view, 0x8: bean, 0x10: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings fills an array of 41 views (indices 0 to 40) from the
     * inflated roots, and the private constructor casts each slot to its view type.
     */
    public ViewUserInfomationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 41, sIncludes, sViewsWithIds));
    }

    /**
     * The literal 2 passed to super is the number of observable local fields, which matches the
     * two ids (0 for followed, 1 for background drawable) handled in onFieldChange.
     */
    private ViewUserInfomationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
                , 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[31]
                , (com.ixtevo.image.widget.FrescoImageView) bindings[35]
                , (com.ixtevo.image.widget.FrescoImageView) bindings[5]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[26]
                , (com.ixtevo.image.widget.FrescoImageView) bindings[8]
                , (com.ixtevo.image.widget.FrescoImageView) bindings[9]
                , (com.ixtevo.image.widget.FrescoImageView) bindings[10]
                , (android.widget.ImageView) bindings[30]
                , (android.view.View) bindings[24]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[1]
                , (com.ixnetor.common.ui.widget.SexAgeView) bindings[7]
                , (com.ixnetor.common.ui.widget.CustomStarBar) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[39]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[22]
                , (android.widget.TextView) bindings[38]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[40]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[23]
                , (android.widget.TextView) bindings[37]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[20]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
        );
        // Clearing each tag after mapping removes the markers mapBindings used to locate the
        // views, so they no longer carry data in their tags.
        this.bg.setTag(null);
        this.creditTitle.setTag(null);
        this.extMenu1.setTag(null);
        this.extMenu2.setTag(null);
        this.fivAvatar.setTag(null);
        this.fivLevel.setTag(null);
        this.followAnimation.setTag(null);
        this.ivAt.setTag(null);
        this.ivChat.setTag(null);
        this.ivFollow.setTag(null);
        this.ivMedal1.setTag(null);
        this.ivMedal2.setTag(null);
        this.ivMedal3.setTag(null);
        this.ivZone.setTag(null);
        this.line.setTag(null);
        // These two views are not passed to the superclass, so they are pulled from slots 3 and 36
        // here and stored in this class's own fields.
        this.mboundView3 = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView36 = (com.ixnetor.common.ui.widget.RichWidget) bindings[36];
        this.mboundView36.setTag(null);
        this.reportBtn.setTag(null);
        this.sexAgeViewRoom.setTag(null);
        this.star.setTag(null);
        this.tvConstellation.setTag(null);
        this.tvCulture.setTag(null);
        this.tvDimondsNum.setTag(null);
        this.tvFansNum.setTag(null);
        this.tvFireflyId.setTag(null);
        this.tvFiresNum.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvGag.setTag(null);
        this.tvHeight.setTag(null);
        this.tvKitOut.setTag(null);
        this.tvLiveManager.setTag(null);
        this.tvMark.setTag(null);
        this.tvNickname.setTag(null);
        this.tvOccupation.setTag(null);
        this.tvSign.setTag(null);
        this.tvTimeLevel.setTag(null);
        this.tvWeight.setTag(null);
        setRootTag(roots);
        // listeners
        mboundView36ClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 13);
        // The second argument is the source id later switched on in _internalCallbackOnClick; two
        // listeners must never share an id unless they should trigger the same action.
        tvNicknameClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        reportBtnClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        tvKitOutClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 11);
        mboundView3ClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        tvLiveManagerClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 9);
        tvGagClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 10);
        ivChatClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        ivAtClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 7);
        ivZoneClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 8);
        ivFollowClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        fivAvatarClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 12);
        followAnimationClickListener = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        // Forces a first full bind, so all listeners are attached and every view group is filled
        // before the binding is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x10 instead of OR-ing it is enough, because every mask tested in
        // executeBindings includes 0x10, so the full-invalidate bit alone selects every branch.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Only schedules executeBindings. Views are not touched on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the invalidate-all bit set at construction, counts as a
            // pending bind until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and leave state untouched. Id 3 is the view variable and id 8
        // is the bean; each id must match the one passed to notifyPropertyChanged in its setter.
        if (3 == variableId) {
            setView((com.ixnetor.community.ui.biz.live.widget.UserInformationCardView) variable);
        } else if (8 == variableId) {
            setBean((com.ixnetor.community.entity.net.room.RespUserInformationCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(com.ixnetor.community.ui.biz.live.widget.UserInformationCardView View) {
        // The field is written before the dirty bit is set, so a later executeBindings that sees
        // bit 0x4 also sees the new view.
        this.mView = View;
        synchronized (this) {
            // Bit 0x4 selects every view-driven group: menus and buttons (mask 0x14), follow state
            // (0x15) and background (0x16).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setBean(com.ixnetor.community.entity.net.room.RespUserInformationCard Bean) {
        // Bit 0x8 selects only the bean-driven group (mask 0x18), so a bean change leaves the
        // menu, follow and background views untouched.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData changes. localFieldId is the slot given to
        // updateLiveDataRegistration: 0 for the followed LiveData and 1 for the background
        // drawable. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewFollowed((com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewBackgroundDrawable((com.kelin.mvvmlight.InitMutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewFollowed(com.kelin.mvvmlight.InitMutableLiveData<java.lang.Boolean> View, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the followed group dirty. Any other
        // id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewBackgroundDrawable(com.kelin.mvvmlight.InitMutableLiveData<android.graphics.drawable.Drawable> View, int fieldId) {
        // Setting bit 0x2 makes the next pass refresh only the background (mask 0x16), because no
        // other mask contains 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The fields are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        long beanUserCharm = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view and bean are read once into locals, so every branch in this pass uses the same
        // pair even if a setter replaces a field meanwhile.
        UserInformationCardView view = mView;
        RespUserInformationCard bean = mBean;
        Boolean viewFollowedValue = null;
        boolean viewNotInformationCardIsMine = false;
        Drawable viewBackgroundDrawableValue = null;
        boolean viewHasGuardianButton = false;
        boolean viewInformationCardIsMine = false;
        boolean viewExt2MenuShow = false;

        // Mask 0x17 covers followed, background, view and full invalidation. A bean-only change
        // (0x8) skips all view reads. For example, after setBean alone dirtyFlags is 0x8, so this
        // block and the 0x14, 0x15 and 0x16 output blocks are skipped and only the 0x18 block
        // runs.
        if ((dirtyFlags & 0x17L) != 0) {

            // Bits set below 0x20 exist only in the local dirtyFlags copy. They record which
            // branch was taken, so later blocks read only the inputs their outputs need.
            if ((dirtyFlags & 0x15L) != 0) {
                if (view != null) {
                    // read view.getInformationCardIsMine()
                    viewInformationCardIsMine = view.getInformationCardIsMine();
                }
                // When the card is not mine, bit 0x8000 is set, and only then is isSingleChat read
                // further down.
                if ((dirtyFlags & 0x14L) != 0) {
                    if (viewInformationCardIsMine) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Bit 0x20000, set when the card is not mine, is what makes the followed LiveData
                // get read and registered later.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewInformationCardIsMine) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read !view.getInformationCardIsMine()
                viewNotInformationCardIsMine = !viewInformationCardIsMine;
                // Bit 0x100 is set under the same not-mine condition as 0x20000. Together they
                // form the 0x20100 mask that guards the followed read.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewNotInformationCardIsMine) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // Menu visibility inputs depend only on the view, so followed or background changes
            // alone do not re-read them.
            if ((dirtyFlags & 0x14L) != 0) {

                if (view != null) {
                    // read view.ext2MenuShow()
                    viewExt2MenuShow = view.ext2MenuShow();
                    // read view.hasGuardianButton()
                    viewHasGuardianButton = view.hasGuardianButton();
                }

                // Bit 0x40 is set when the second menu shows, and only then is the live manager
                // level read. With a hidden menu the level is never queried.
                if ((dirtyFlags & 0x14L) != 0) {
                    if (viewExt2MenuShow) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }

            // Reached on a background change, a new view or full invalidation. The LiveData is
            // read fresh because a new view may return a different instance.
            if ((dirtyFlags & 0x16L) != 0) {
                InitMutableLiveData<Drawable> viewBackgroundDrawable = null;
                if (view != null) {
                    // read view.getBackgroundDrawable()
                    viewBackgroundDrawable = view.getBackgroundDrawable();
                }
                // Re-registering slot 1 moves the observer to the current LiveData. When view is
                // null, viewBackgroundDrawable stays null and is passed here as null.
                updateLiveDataRegistration(1, viewBackgroundDrawable);

                if (viewBackgroundDrawable != null) {
                    // read view.getBackgroundDrawable().getValue()
                    viewBackgroundDrawableValue = viewBackgroundDrawable.getValue();
                }
            }
        }

        int beanUserLevel = 0;
        boolean isMe = false;
        boolean beanUserPrivilegeVip = false;
        String beanUserUidString = null;
        String beanUserLevString = null;
        String beanUserWeightString = null;
        boolean beanMedal2NotNull = false;
        String beanUserHeightString = null;
        String beanMedal1 = null;
        String beanMedal2 = null;
        String beanMedal3 = null;
        String beanUserOccupation = null;
        String beanUserFace = null;
        boolean beanUserOccupationNotEmpty = false;
        String beanIlikeString = null;
        String beanRichString = null;
        String beanLikemeString = null;
        String beanChatWithAvgLevelString = null;
        String beanUserCharmString = null;
        boolean beanNoVChatCredit = false;
        Privilege beanUserPrivilege = null;
        String beanUserConstellation = null;
        String beanUserNickname = null;
        boolean beanUserCultureNotEmpty = false;
        String beanUserCulture = null;
        int beanUserAge = 0;
        String beanUserSign = null;
        boolean beanMedal1NotNull = false;
        boolean beanMedal3NotNull = false;
        int beanUserSex = 0;
        boolean beanUserConstellationNotEmpty = false;
        boolean beanHasVChatCredit = false;
        float beanChatWithAvgLevel = 0;
        boolean beanUserWeightNotEmpty = false;
        boolean beanUserHeightNotEmpty = false;

        // All bean-derived values are computed only when the bean changed or on full invalidation.
        // Otherwise they keep their defaults and the 0x18 output block is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            VChatInfo beanChatWith = null;
            User beanUser = null;
            int beanIlike = 0;
            long beanRich = 0;
            long beanLikeme = 0;

            // With a null bean every count stays 0 and every medal stays null, so the number texts
            // become "0" and all three medal views get a false flag.
            if (bean != null) {
                // read Bean.chatWith
                beanChatWith = bean.getChatWith();
                // read Bean.user
                beanUser = bean.getUser();
                // read Bean.ilike
                beanIlike = bean.getIlike();
                // read Bean.hasVChatCredit()
                beanHasVChatCredit = bean.hasVChatCredit();
                // read Bean.medal3
                beanMedal3 = bean.getMedal3();
                // read Bean.rich
                beanRich = bean.getRich();
                // read Bean.medal2
                beanMedal2 = bean.getMedal2();
                // read Bean.likeme
                beanLikeme = bean.getLikeme();
                // read Bean.medal1
                beanMedal1 = bean.getMedal1();
            }
            // With no chatWith the average stays 0, so the mark text becomes "0.0".
            if (beanChatWith != null) {
                // read Bean.chatWith.avgLevel
                beanChatWithAvgLevel = beanChatWith.getAvgLevel();
            }

            String beanUserWeight = null;
            String beanUserHeight = null;
            String beanUserLev = null;
            String beanUserRealUid = null;
            int beanUserUid = 0;
            // A null user leaves every profile field null or 0; isMe then receives null, and the
            // id text ends with 0.
            if (beanUser != null) {
                beanUserSex = beanUser.getSex();
                beanUserCharm = beanUser.getCharm();
                beanUserCulture = beanUser.getCulture();
                beanUserPrivilege = beanUser.getPrivilege();
                beanUserOccupation = beanUser.getOccupation();
                beanUserConstellation = beanUser.getConstellation();
                beanUserNickname = beanUser.getNickname();
                beanUserLevel = beanUser.getLevel();
                beanUserWeight = beanUser.getWeight();
                beanUserHeight = beanUser.getHeight();
                beanUserUid = beanUser.getUid();
                beanUserLev = beanUser.getLev();
                beanUserAge = beanUser.getAge();
                beanUserRealUid = beanUser.getRealUid();
                beanUserSign = beanUser.getSign();
                beanUserFace = beanUser.getFace();
            }

            // Appending "" turns each number into its decimal text. For example, ilike 12 becomes
            // "12" and rich 3500 becomes "3500".
            beanIlikeString = beanIlike + "";
            beanNoVChatCredit = !beanHasVChatCredit;
            beanMedal3NotNull = beanMedal3 != null;
            beanRichString = beanRich + "";
            beanMedal2NotNull = beanMedal2 != null;
            beanLikemeString = beanLikeme + "";
            beanMedal1NotNull = beanMedal1 != null;
            // Float concatenation always keeps a decimal part. For example, an average of 4.5
            // gives "4.5" and 4 gives "4.0".
            beanChatWithAvgLevelString = beanChatWithAvgLevel + "";
            beanUserCharmString = beanUserCharm + "";
            // Units are appended as plain text. For example, weight "60" gives "60kg" and height
            // "175" gives "175cm".
            beanUserWeightString = beanUserWeight + "kg";
            beanUserHeightString = beanUserHeight + "cm";
            // The id line is the localized prefix from R.string.room_info_card_yabo_id followed
            // directly by the numeric uid, with nothing in between added here.
            beanUserUidString = tvFireflyId.getResources().getString(R.string.room_info_card_yabo_id) + beanUserUid;
            // For example, lev "15" gives "Lv15".
            beanUserLevString = "Lv" + beanUserLev;
            // read AccountInfoUtils.isMe(Bean.user.realUid)
            isMe = AccountInfoUtils.isMe(beanUserRealUid);
            // A null string counts as not empty here, so only a non-null empty string gives a
            // false NotEmpty flag for the view below.
            boolean beanUserCultureEmpty = beanUserCulture != null ? beanUserCulture.isEmpty() : false;
            // A null privilege leaves vip false, so the rich level below becomes 0 and
            // loadVipLevel receives the null privilege as it is.
            if (beanUserPrivilege != null) {
                // read Bean.user.privilege.vip
                beanUserPrivilegeVip = beanUserPrivilege.vip;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (beanUserPrivilegeVip) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The same null rule applies to occupation, constellation and weight: only a non-null
            // empty value counts as empty.
            boolean beanUserOccupationEmpty = beanUserOccupation != null ? beanUserOccupation.isEmpty() : false;
            boolean beanUserConstellationEmpty = beanUserConstellation != null ? beanUserConstellation.isEmpty() : false;
            boolean beanUserWeightEmpty = beanUserWeight != null ? beanUserWeight.isEmpty() : false;
            boolean beanUserHeightEmpty = beanUserHeight != null ? beanUserHeight.isEmpty() : false;
            beanUserCultureNotEmpty = !beanUserCultureEmpty;
            beanUserConstellationNotEmpty = !beanUserConstellationEmpty;
            beanUserWeightNotEmpty = !beanUserWeightEmpty;
            beanUserHeightNotEmpty = !beanUserHeightEmpty;
            beanUserOccupationNotEmpty = !beanUserOccupationEmpty;
        }

        // non-vip users get rich level 0
        int beanUserVipLevel = (dirtyFlags & 0x18L) != 0 && beanUserPrivilegeVip ? beanUserLevel : 0;

        boolean viewLiveManagerLevelGe2 = false;
        // Entered only when the second menu shows (bit 0x40). For example, level 2 or higher makes
        // viewLiveManagerLevelGe2 true, while level 1 or no view leaves it false.
        if ((dirtyFlags & 0x40L) != 0) {
            int viewLiveManagerLevel = 0;
            if (view != null) {
                // read view.getLiveManagerLevel()
                viewLiveManagerLevel = view.getLiveManagerLevel();
            }
            viewLiveManagerLevelGe2 = viewLiveManagerLevel >= 2;
        }

        boolean viewFollowedOrMine = false;
        // Mask 0x20100 is set only when the card is not mine. So the followed LiveData is read and
        // registered in slot 0 only for other users' cards.
        if ((dirtyFlags & 0x20100L) != 0) {
            InitMutableLiveData<Boolean> viewFollowed = null;
            if (view != null) {
                // read view.getFollowed()
                viewFollowed = view.getFollowed();
            }
            // Registering slot 0 makes later followed changes call onFieldChange with id 0, which
            // sets bit 0x1 and recomputes the follow group.
            updateLiveDataRegistration(0, viewFollowed);

            if (viewFollowed != null) {
                // read view.getFollowed().getValue()
                viewFollowedValue = viewFollowed.getValue();
            }
            // For a not-mine card the follow state comes straight from the LiveData value.
            // safeUnbox turns a null value into false.
            if ((dirtyFlags & 0x20000L) != 0) {
                viewFollowedOrMine = ViewDataBinding.safeUnbox(viewFollowedValue);
            }
        }

        boolean viewIsSingleChat = false;
        // isSingleChat is read here only for not-mine cards; for a mine card it stays false.
        if ((dirtyFlags & 0x8000L) != 0 && view != null) {
            // read view.isSingleChat()
            viewIsSingleChat = view.isSingleChat();
        }

        boolean viewMineOrSingleChat = false;
        boolean viewLiveManagerShow = false;
        // The first menu, chat, at, zone and divider all share one flag: true when the card is
        // mine, otherwise the view's single-chat state. The live manager entry also needs the
        // second menu shown.
        if ((dirtyFlags & 0x14L) != 0) {
            viewMineOrSingleChat = viewInformationCardIsMine ? true : viewIsSingleChat;
            viewLiveManagerShow = viewExt2MenuShow ? viewLiveManagerLevelGe2 : false;
        }

        boolean viewNotMineAndFollowed = false;
        // Folds card ownership into the follow state. A mine card always counts as followed, and
        // only a not-mine card can feed the LiveData value into viewNotMineAndFollowed.
        if ((dirtyFlags & 0x15L) != 0) {
            Boolean viewNotMineFollowedValue = viewNotInformationCardIsMine ? viewFollowedValue : false;
            if (viewInformationCardIsMine) {
                viewFollowedOrMine = true;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewFollowedOrMine) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Bit 0x4000 (not mine and followed) and bit 0x200 (neither followed nor mine) decide,
            // just below, whether isSingleChat is read again.
            viewNotMineAndFollowed = ViewDataBinding.safeUnbox(viewNotMineFollowedValue);

            if ((dirtyFlags & 0x15L) != 0) {
                if (viewNotMineAndFollowed) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        boolean viewNotSingleChat = false;
        // Needed because the 0x8000 read above may not have run on this pass. This guarantees the
        // single-chat value for the two cases that use it.
        if ((dirtyFlags & 0x4200L) != 0) {
            if (view != null) {
                // read view.isSingleChat()
                viewIsSingleChat = view.isSingleChat();
            }
            // For example, a not-mine card that is followed and not a single chat gives
            // viewNotSingleChat true, which makes the follow animation show below.
            if ((dirtyFlags & 0x4000L) != 0) {
                // read !view.isSingleChat()
                viewNotSingleChat = !viewIsSingleChat;
            }
        }

        boolean viewFollowedOrMineOrSingleChat = false;
        boolean viewShowFollowAnimation = false;
        // Three cases: a mine card gives animation false and ivFollow flag true; not mine and not
        // followed gives animation false and ivFollow flag equal to isSingleChat; not mine,
        // followed and not single chat gives both true.
        if ((dirtyFlags & 0x15L) != 0) {
            viewFollowedOrMineOrSingleChat = viewFollowedOrMine ? true : viewIsSingleChat;
            viewShowFollowAnimation = viewNotMineAndFollowed ? viewNotSingleChat : false;
        }

        // Runs only on full invalidation, which the constructor always triggers. Listeners and the
        // touch interception are set once, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapter.interceptTouch(this.bg, true);

            this.fivAvatar.setOnClickListener(fivAvatarClickListener);

            this.followAnimation.setOnClickListener(followAnimationClickListener);

            this.ivAt.setOnClickListener(ivAtClickListener);

            this.ivChat.setOnClickListener(ivChatClickListener);

            this.ivFollow.setOnClickListener(ivFollowClickListener);

            this.ivZone.setOnClickListener(ivZoneClickListener);

            this.mboundView3.setOnClickListener(mboundView3ClickListener);

            this.mboundView36.setOnClickListener(mboundView36ClickListener);

            this.reportBtn.setOnClickListener(reportBtnClickListener);

            this.tvGag.setOnClickListener(tvGagClickListener);

            this.tvKitOut.setOnClickListener(tvKitOutClickListener);

            this.tvLiveManager.setOnClickListener(tvLiveManagerClickListener);

            this.tvNickname.setOnClickListener(tvNicknameClickListener);

        }
        // The drawable may be null when the view or its LiveData is null, and that null is passed
        // to setBackground as it is.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bg, viewBackgroundDrawableValue);
        }
        // Every bean-driven view is refreshed together. With a null bean, the defaults computed
        // above are applied, such as "0" counts and false medal flags.
        if ((dirtyFlags & 0x18L) != 0) {

            // The credit title and mark use the inverse of hasVChatCredit, while the star bar
            // below uses hasVChatCredit itself.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrInvisible(this.creditTitle, beanNoVChatCredit);

            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.fivAvatar, beanUserFace);

            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadVipLevel(this.fivLevel, beanUserLevel, beanUserPrivilege);

            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.ivMedal1, beanMedal1);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.ivMedal1, beanMedal1NotNull);
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.ivMedal2, beanMedal2);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.ivMedal2, beanMedal2NotNull);
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.ivMedal3, beanMedal3);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.ivMedal3, beanMedal3NotNull);

            // Non-vip users get rich level 0. For example, a vip user at level 12 gives 12, and
            // the same user without vip gives 0.
            this.mboundView36.setRichLevel(beanUserVipLevel);
            // The report button's visibility flag is whether the card's realUid belongs to the
            // signed-in account, as decided by AccountInfoUtils.isMe.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewHideOrShow(this.reportBtn, isMe);

            this.sexAgeViewRoom.setAge(beanUserAge);
            this.sexAgeViewRoom.setGender(beanUserSex);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.star, beanHasVChatCredit);
            this.star.setStarMark(beanChatWithAvgLevel);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.tvConstellation, beanUserConstellationNotEmpty);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConstellation, beanUserConstellation);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.tvCulture, beanUserCultureNotEmpty);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCulture, beanUserCulture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDimondsNum, beanRichString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNum, beanLikemeString);
            // The follow, fans, diamonds and fires counters bound here use the slot-mapped views,
            // not the label views 37 to 40 mapped through sViewsWithIds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFireflyId, beanUserUidString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFiresNum, beanUserCharmString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowNum, beanIlikeString);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.tvHeight, beanUserHeightNotEmpty);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, beanUserHeightString);
            // The mark text shows the formatted average, such as "4.5", and its visibility flag is
            // the inverse of hasVChatCredit.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrInvisible(this.tvMark, beanNoVChatCredit);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMark, beanChatWithAvgLevelString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, beanUserNickname);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.tvOccupation, beanUserOccupationNotEmpty);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOccupation, beanUserOccupation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, beanUserSign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeLevel, beanUserLevString);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.tvWeight, beanUserWeightNotEmpty);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, beanUserWeightString);
        }
        // All menu and action-row visibility is refreshed together whenever the view changes or on
        // full invalidation, using the flags computed in the 0x14 branches above.
        if ((dirtyFlags & 0x14L) != 0) {

            // extMenu1, ivAt, ivChat, ivZone and line all receive viewMineOrSingleChat, so they
            // always change visibility together.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewHideOrShow(this.extMenu1, viewMineOrSingleChat);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.extMenu2, viewExt2MenuShow);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewHideOrShow(this.ivAt, viewMineOrSingleChat);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewHideOrShow(this.ivChat, viewMineOrSingleChat);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewHideOrShow(this.ivZone, viewMineOrSingleChat);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewHideOrShow(this.line, viewMineOrSingleChat);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.mboundView3, viewHasGuardianButton);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.tvGag, viewExt2MenuShow);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.tvKitOut, viewExt2MenuShow);

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.tvLiveManager, viewLiveManagerShow);
        }
        // Refreshed when followed changes, when the view changes, or on full invalidation. These
        // two views are the only ones that depend on the followed LiveData.
        if ((dirtyFlags & 0x15L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.followAnimation, viewShowFollowAnimation);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrInvisible(this.ivFollow, viewFollowedOrMineOrSingleChat);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        UserInformationCardView view = mView;
        // Reads the fields once, so a click handled during a concurrent setView or setBean acts on
        // a single consistent view and bean pair.
        RespUserInformationCard bean = mBean;

        // Source ids match the constructor's listeners. Avatar (12), nickname (2), zone icon (8)
        // and mboundView36 (13) all call goZone, while follow icon (4) and follow animation (5)
        // both call follow.
        switch (sourceId) {
            case 13: {
                if (view != null && bean != null) {
                    view.goZone(bean.getUser());
                }
                break;
            }
            case 2: {
                if (view != null && bean != null) {
                    view.goZone(bean.getUser());
                }
                break;
            }
            case 1: {
                if (view != null && bean != null) {
                    view.report(bean.getUser());
                }
                break;
            }
            // Unlike the other cases, the kick action checks only the view, so kickUser receives
            // the bean itself and may receive null.
            case 11: {
                if (view != null) {
                    view.kickUser(bean);
                }
                break;
            }
            // The guardian action needs no user, so it runs whenever a view is set, even before
            // any bean arrives.
            case 3: {
                if (view != null) {
                    view.showGuardianDialog();
                }
                break;
            }
            case 9: {
                if (view != null && bean != null) {
                    view.showLiveManagerDialog(bean.getUser());
                }
                break;
            }
            case 10: {
                if (view != null && bean != null) {
                    view.showLiveGagDialog(bean.getUser());
                }
                break;
            }
            case 6: {
                if (view != null && bean != null) {
                    view.chatWith(bean.getUser());
                }
                break;
            }
            case 8: {
                if (view != null && bean != null) {
                    view.goZone(bean.getUser());
                }
                break;
            }
            case 4: {
                if (view != null && bean != null) {
                    view.follow(bean.getUser());
                }
                break;
            }
            // The follow animation shares the follow action with ivFollow, so whichever of the two
            // is visible performs the same follow call.
            case 5: {
                if (view != null && bean != null) {
                    view.follow(bean.getUser());
                }
                break;
            }
            case 12: {
                if (view != null && bean != null) {
                    view.goZone(bean.getUser());
                }
                break;
            }
            case 7: {
                if (view != null && bean != null) {
                    view.atUser(bean.getUser());
                }
                break;
            }
        }
    }
}
