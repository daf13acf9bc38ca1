/*
 * Binds one row for a LikeUser, with the user and a contract view as its inputs; each setter marks
 * its bit and requests a rebind. executeBindings reads the user's face, nickname, rich level,
 * update time and privilege and pushes them into the avatar, the nickname and time text views, a
 * RichWidget and a second image view. The root click is wired once and, when fired, calls goZone
 * on the current contract view with the current user's uid.
 */
package com.ixtevo.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.post.BR;

public class ItemLikeUsersBindingImpl extends ItemLikeUsersBinding implements com.ixtevo.post.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixnetor.common.ui.widget.RichWidget mboundView2;
    @NonNull
    private final com.ixtevo.image.widget.FrescoImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public ItemLikeUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots with no included layouts: 0 root, 1 ivAvatar, 2 the RichWidget, 3 tvNickname,
        // 4 the image given to loadVipLevel, 5 tvTime.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLikeUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, so there is no
        // onFieldChange override.
        super(bindingComponent, root, 0
            , (com.ixtevo.image.widget.FrescoImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ixnetor.common.ui.widget.RichWidget) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.ixtevo.image.widget.FrescoImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.ixtevo.post.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x5, so a full invalidation recomputes every user-derived
                // value and also attaches the click listener.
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
        if (BR.user == variableId) {
            setUser((com.ixtevo.entity.moments.LikeUser) variable);
        }
        else if (BR.likeUserView == variableId) {
            setLikeUserView((com.ixtevo.post.contract.MomentLikeUsersContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 makes executeBindings update views. setLikeUserView sets 0x2, which no mask
     * tests, because the contract view is read only at click time.
     */
    public void setUser(@Nullable com.ixtevo.entity.moments.LikeUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setLikeUserView(@Nullable com.ixtevo.post.contract.MomentLikeUsersContract.View LikeUserView) {
        this.mLikeUserView = LikeUserView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.likeUserView);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int likeUserRichLevel = 0;
        long likeUserUpdateTime = 0;
        boolean likeUserPrivilegeVip = false;
        com.ixtevo.entity.moments.LikeUser user = mUser;
        com.ixtevo.post.contract.MomentLikeUsersContract.View likeUserView = mLikeUserView;
        java.lang.String likeUserNickname = null;
        int likeUserRichLevelOnLikeUserPrivilegeVipLikeUserRichLevel0 = 0;
        com.ixtevo.entity.Privilege likeUserPrivilege = null;
        java.lang.String likeUserFace = null;

        // With a null user every read is skipped: face and nickname stay null, level and time stay
        // 0 and privilege stays null, so vip is false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (user != null) {
                // read user.nickname
                likeUserNickname = user.getNickname();
                // read user.richLevel
                likeUserRichLevel = user.getRichLevel();
                // read user.updateTime
                likeUserUpdateTime = user.getUpdateTime();
                // read user.face
                likeUserFace = user.getFace();
                // read user.privilege
                likeUserPrivilege = user.getPrivilege();
            }


                if (likeUserPrivilege != null) {
                    // read user.privilege.vip
                    likeUserPrivilegeVip = likeUserPrivilege.vip;
                }
            // Bits 0x8 and 0x10 exist only on this local copy and record the vip branch.
            if((dirtyFlags & 0x5L) != 0) {
                if(likeUserPrivilegeVip) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read user.privilege.vip ? user.richLevel : 0
                likeUserRichLevelOnLikeUserPrivilegeVipLikeUserRichLevel0 = ((likeUserPrivilegeVip) ? (likeUserRichLevel) : (0));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation and then left attached.
            this.mboundView0.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.ivAvatar, likeUserFace);
            // Receives the vip-gated level, so richLevel 12 gives 0 when vip is false and 12 when
            // it is true. loadVipLevel below gets the raw level and the privilege instead.
            this.mboundView2.setRichLevel(likeUserRichLevelOnLikeUserPrivilegeVipLikeUserRichLevel0);
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadVipLevel(this.mboundView4, likeUserRichLevel, likeUserPrivilege);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, likeUserNickname);
            // The raw update time is passed as a long, with no conversion here.
            com.ixnetor.common.ui.bindingadapter.TextViewBindingAdapter.loadImage(this.tvTime, likeUserUpdateTime);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // likeUserView != null
        boolean likeUserViewJavaLangObjectNull = false;
        // user
        com.ixtevo.entity.moments.LikeUser user = mUser;
        // user != null
        boolean userJavaLangObjectNull = false;
        // likeUserView
        com.ixtevo.post.contract.MomentLikeUsersContract.View likeUserView = mLikeUserView;



        // likeUserView != null
        likeUserViewJavaLangObjectNull = (likeUserView) != (null);
        // user != null
        userJavaLangObjectNull = (user) != (null);
        // Both the contract view and the user must be non-null; otherwise the click does nothing.
        if((likeUserViewJavaLangObjectNull) && (userJavaLangObjectNull)) {



            likeUserView.goZone(user.getUid());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): likeUserView
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): user.privilege.vip is false
        flag 4 (0x10L): user.privilege.vip is true
    flag mapping end*/
}
