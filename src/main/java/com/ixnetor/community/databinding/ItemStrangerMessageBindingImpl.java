/*
 * Implements the stranger chat row binding. A rebind reads the bean's display time, unread count,
 * face, nickname and subtitle and pushes them into the views, and it hides the unread badge unless
 * the count is positive. Only setBean marks a dirty bit and requests a rebind. setPosition and
 * setView just store their values, and executeBindings never reads either of them. The binding
 * observes no fields, so it updates only when the bean is replaced or everything is invalidated.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class ItemStrangerMessageBindingImpl extends ItemStrangerMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      sViewsWithIds = new android.util.SparseIntArray();
      // tv_del is found by id rather than by tag and placed in slot 6. Its tag is therefore not
      // cleared, and no binding writes to it.
      sViewsWithIds.put(R.id.tv_del, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemStrangerMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven slots cover the six public views plus the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemStrangerMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 matches the empty switch in onFieldChange.
      super(bindingComponent, root, 0
          , (com.ixtevo.image.YzImageView) bindings[1]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[6]
          , (android.widget.TextView) bindings[2]
          , (com.ixnetor.community.ui.widget.BottomBarView) bindings[5]
          );
      this.ivAvatar.setTag(null);
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.time.setTag(null);
      this.tvContent.setTag(null);
      this.tvNickname.setTag(null);
      this.tvUnread.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x8 matches the 0xc mask, so a full invalidation rebinds every bean-driven view.
            mDirtyFlags = 0x8L;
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
      if (com.ixnetor.community.BR.position == variableId) {
            // The cast to Integer accepts null without unboxing.
            setPosition((java.lang.Integer) variable);
      }
      else if (com.ixnetor.community.BR.view == variableId) {
            setView((com.ixnetor.community.ui.biz.friend.contract.StrangerMessageContract.StrangerView) variable);
      }
      else if (com.ixnetor.community.BR.bean == variableId) {
            setBean((com.ixnetor.community.entity.biz.StrangerChat) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setPosition(@Nullable java.lang.Integer Position) {
    // No dirty bit or rebind is requested here. The stored position is available through
    // getPosition but is not applied to any view.
    this.mPosition = Position;
  }
  public void setView(@Nullable com.ixnetor.community.ui.biz.friend.contract.StrangerMessageContract.StrangerView View) {
    this.mView = View;
  }
  public void setBean(@Nullable com.ixnetor.community.entity.biz.StrangerChat Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x4 matches the 0xc mask and triggers the bean block on the next bind.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.ixnetor.community.BR.bean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): position
      flag 1 (0x2L): view
      flag 2 (0x4L): bean
      flag 3 (0x8L): null
      flag 4 (0x10L): bean.unreadCount > 0 ? View.VISIBLE : View.GONE
      flag 5 (0x20L): bean.unreadCount > 0 ? View.VISIBLE : View.GONE
  flag mapping end*/

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets a setBean call made during this pass schedule
      // another bind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixnetor.community.entity.biz.StrangerChat Bean = mBean;
    java.lang.String BeanDisplayTime = null;
    int BeanVisibilityGONEVISIBLE = 0;
    boolean BeanUnreadCount0 = false;
    int BeanUnreadCount = 0;
    java.lang.String BeanFace = null;
    java.lang.String BeanNickname = null;
    java.lang.CharSequence BeanSubTitleContent = null;

    // 0xc is the bean bit (0x4) combined with the invalidation bit (0x8).
    if ((dirtyFlags & 0xcL) != 0) {


            // With a null bean, every text is null and the count stays 0, so the badge is hidden.
            // The face is still null when it is passed to getSrcPic.
            if (Bean != null) {
                // read bean.displayTime
                BeanDisplayTime = Bean.getDisplayTime();
                // read bean.unreadCount
                BeanUnreadCount = Bean.getUnreadCount();
                // read bean.face
                BeanFace = Bean.getFace();
                // read bean.nickname
                BeanNickname = Bean.getNickname();
                // read bean.subTitleContent
                BeanSubTitleContent = Bean.getSubTitleContent();
            }


            // read bean.unreadCount > 0
            BeanUnreadCount0 = (BeanUnreadCount) > (0);
        // Bits 0x20 and 0x10 are set in the local copy only, and nothing reads them afterward.
        if((dirtyFlags & 0xcL) != 0) {
            if(BeanUnreadCount0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            // read bean.face
            BeanFace = com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getSrcPic(BeanFace);
            // read bean.unreadCount > 0 ? View.VISIBLE : View.GONE
            BeanVisibilityGONEVISIBLE = ((BeanUnreadCount0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 0xcL) != 0) {
        com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivAvatar, BeanFace);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, BeanDisplayTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, BeanSubTitleContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, BeanNickname);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvUnread, BeanVisibilityGONEVISIBLE);
        // The count is set on the badge even when the badge has just been hidden.
        this.tvUnread.setMessageCount(BeanUnreadCount);
    }
  }
}
