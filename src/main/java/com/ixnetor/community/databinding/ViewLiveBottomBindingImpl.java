package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Binds view_live_bottom. Its views are found by id; its click expressions call the bottomView variable when it
 * is set, and isAnchor picks the anchor's or the viewer's message and share buttons.
 */
public class ViewLiveBottomBindingImpl extends ViewLiveBottomBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sender_view, 1);
        sViewsWithIds.put(R.id.matching_icon, 2);
        sViewsWithIds.put(R.id.img_gift_or_camera_menu, 3);
        sViewsWithIds.put(R.id.iv_room_settings, 4);
        sViewsWithIds.put(R.id.iv_room_message_anchor, 5);
        sViewsWithIds.put(R.id.iv_room_message, 6);
        sViewsWithIds.put(R.id.iv_share2, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
        sViewsWithIds.put(R.id.edt_content, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ViewLiveBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewLiveBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.ixnetor.common.ui.widget.MessageAnimView) bindings[6]
            , (com.ixnetor.common.ui.widget.MessageAnimView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.ixnetor.community.ui.biz.live.widget.SenderEditView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        mCallback1 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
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
        if (com.ixnetor.community.BR.bottomView == variableId) {
            setBottomView((com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView) variable);
        }
        else if (com.ixnetor.community.BR.isAnchor == variableId) {
            setIsAnchor((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBottomView(@Nullable com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView) {
        this.mBottomView = bottomView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.bottomView);
        super.requestRebind();
    }

    @Override
    public void setIsAnchor(@Nullable java.lang.Boolean isAnchor) {
        this.mIsAnchor = isAnchor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.isAnchor);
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
        if ((dirtyFlags & 0x4L) != 0) {
            this.imgGiftOrCameraMenu.setOnClickListener(mCallback1);
            this.ivRoomSettings.setOnClickListener(mCallback2);
            this.ivRoomMessageAnchor.setOnClickListener(mCallback3);
            this.ivRoomMessage.setOnClickListener(mCallback4);
            this.ivShare2.setOnClickListener(mCallback5);
            this.ivShare.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            boolean isAnchor = androidx.databinding.ViewDataBinding.safeUnbox(mIsAnchor);
            this.ivRoomMessageAnchor.setVisibility(isAnchor ? android.view.View.VISIBLE : android.view.View.GONE);
            this.ivShare2.setVisibility(isAnchor ? android.view.View.VISIBLE : android.view.View.GONE);
            this.ivRoomMessage.setVisibility(isAnchor ? android.view.View.GONE : android.view.View.VISIBLE);
            this.ivShare.setVisibility(isAnchor ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView = mBottomView;
                if (bottomView != null) {
                    bottomView.showGiftDialog();
                }
                break;
            }
            case 2: {
                com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView = mBottomView;
                if (bottomView != null) {
                    bottomView.showRoomSettingsDialog();
                }
                break;
            }
            case 3: {
                com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView = mBottomView;
                if (bottomView != null) {
                    bottomView.showChatMessageDialog();
                }
                break;
            }
            case 4: {
                com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView = mBottomView;
                if (bottomView != null) {
                    bottomView.showChatMessageDialog();
                }
                break;
            }
            case 5: {
                com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView = mBottomView;
                if (bottomView != null) {
                    bottomView.showSharePopupWindow();
                }
                break;
            }
            case 6: {
                com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView = mBottomView;
                if (bottomView != null) {
                    bottomView.showSharePopupWindow();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomView
        flag 1 (0x2L): isAnchor
        flag 2 (0x4L): null
    flag mapping end*/
}
