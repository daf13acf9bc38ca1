package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Binds view_user_information_card_hide. Its views are found by id; its name shows bean.user.nickname.
 */
public class ViewUserInformationCardHideBindingImpl extends ViewUserInformationCardHideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fiv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewUserInformationCardHideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewUserInformationCardHideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtevo.image.widget.FrescoImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.ixnetor.community.BR.bean == variableId) {
            setBean((com.ixnetor.community.entity.net.room.RespUserInformationCard) variable);
        }
        else if (com.ixnetor.community.BR.view == variableId) {
            setView((com.ixnetor.community.ui.biz.live.IUserInformationViewController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixnetor.community.entity.net.room.RespUserInformationCard bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.bean);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable com.ixnetor.community.ui.biz.live.IUserInformationViewController view) {
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.view);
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
        if ((dirtyFlags & 0x5L) != 0) {
            com.ixnetor.community.entity.net.room.RespUserInformationCard bean = mBean;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname,
                    bean != null && bean.getUser() != null ? bean.getUser().getNickname() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
