/*
 * Binds a row that shows one country name. setItem stores the AreasBean, sets dirty bit 0x1,
 * notifies listeners and requests a rebind. executeBindings later copies the area name into
 * tvCountryName. mDirtyFlags, guarded by synchronizing on the instance, joins these steps: 0x1
 * means the item changed, 0x2 means a full refresh, and the text is rewritten when either bit is
 * set.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.BR;

public class RecycleHomeCountryFilterBindingImpl extends RecycleHomeCountryFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No id table is needed; mapBindings still fills both slots, with the root at 0 and the name
    // TextView at 1.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public RecycleHomeCountryFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RecycleHomeCountryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tag on the TextView whose text executeBindings sets from the item.
    this.tvCountryName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit, which the 0x3 mask in executeBindings covers.
        mDirtyFlags = 0x2L;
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
    // Any other variable id returns false and leaves the item unchanged.
    if (BR.item == variableId) {
      setItem((com.ixtevo.entity.main.RespLabelFilterBean.AreasBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ixtevo.entity.main.RespLabelFilterBean.AreasBean Item) {
    this.mItem = Item;
    synchronized(this) {
      // Or-ing keeps any pending full refresh; the lock pairs with the snapshot taken in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified before the rebind request; the visible text changes only when
    // executeBindings runs.
    notifyPropertyChanged(BR.item);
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
    // Reads mItem after the lock is released; a null item leaves itemAreaName null, and the
    // TextView is then given null text.
    com.ixtevo.entity.main.RespLabelFilterBean.AreasBean item = mItem;
    java.lang.String itemAreaName = null;

    // Example: after only setItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so the name is read;
    // with flags 0 nothing happens.
    if ((dirtyFlags & 0x3L) != 0) {



          if (item != null) {
            // read item.areaName
            itemAreaName = item.getAreaName();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Written whenever the item or full-refresh bit was set, even if the name is unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryName, itemAreaName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
