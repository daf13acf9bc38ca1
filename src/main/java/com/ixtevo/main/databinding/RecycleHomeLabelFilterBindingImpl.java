/*
 * Binds a label row with an image, a name and a text color that depends on selection. setItem
 * stores the LabelsBean, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the
 * item's name, image path and selected flag, turns the path into a URL through
 * ResourceUrlGetter.getSrcPic, and pushes the results into the two views. mDirtyFlags, guarded by
 * synchronizing on the instance, uses 0x1 for an item change and 0x2 for a full refresh; 0x4 and
 * 0x8 are used only inside a pass, to decide which color resource to fetch.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

public class RecycleHomeLabelFilterBindingImpl extends RecycleHomeLabelFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public RecycleHomeLabelFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout at 0, the image at 1 and the name at 2; no id table is
    // needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RecycleHomeLabelFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixtevo.image.YzImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.ivLabel.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvLabelName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a full refresh with 0x2; it does not set the color bits, which executeBindings
        // derives on its own.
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
    // Only the item variable id is applied; any other id returns false.
    if (BR.item == variableId) {
      setItem((com.ixtevo.entity.main.RespLabelFilterBean.LabelsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ixtevo.entity.main.RespLabelFilterBean.LabelsBean Item) {
    this.mItem = Item;
    synchronized(this) {
      // Or-ing keeps any pending full refresh, so the next pass still covers both causes.
      mDirtyFlags |= 0x1L;
    }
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
    // With a null item these defaults stay: the row gets the normal color and no name, and
    // getSrcPic is called with a null path.
    int itemIsSelectedgetColorLabelSelectgetColorLabelNormal = 0;
    boolean itemIsSelected = false;
    int colorLabel_select = 0;
    int colorLabel_normal = 0;
    com.ixtevo.entity.main.RespLabelFilterBean.LabelsBean item = mItem;
    java.lang.String itemHomeLabelImg = null;
    java.lang.String itemImageviewgetSrcPicItemHomeLabelImg = null;
    java.lang.String itemLabelName = null;

    // The mask 0x3 is true for an item change (0x1), a full refresh (0x2) or both.
    if ((dirtyFlags & 0x3L) != 0) {

          if (item != null) {
            // read item.labelName
            itemLabelName = item.getLabelName();
            // read item.homeLabelImg
            itemHomeLabelImg = item.getHomeLabelImg();
            // read item.selected
            itemIsSelected = item.isSelected();
          }
          // flag 0x8L requests the selected color, 0x4L the normal one
          if((dirtyFlags & 0x3L) != 0) {
            // Only the local copy of the flags gains a color bit, so mDirtyFlags stays clear and
            // no extra rebind is scheduled.
            if(itemIsSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
          }

          // read ResourceUrlGetter.getSrcPic(item.homeLabelImg)
          itemImageviewgetSrcPicItemHomeLabelImg = com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getSrcPic(itemHomeLabelImg);
    }
    // Example: a selected item gives flags 0x1 | 0x8 = 0x9, so only the select color is fetched;
    // an unselected one gives 0x5, so only the normal color is fetched.
    if ((dirtyFlags & 0x4L) != 0) {
          colorLabel_normal = com.ixnetor.common.util.ResourceUtils.getColor(R.color.label_normal);
    }
    if ((dirtyFlags & 0x8L) != 0) {
          colorLabel_select = com.ixnetor.common.util.ResourceUtils.getColor(R.color.label_select);
    }
    // The color that was not fetched stays 0, but the choice below reads only the one fetched for
    // the same selected value.
    if ((dirtyFlags & 0x3L) != 0) {
          // read item.selected ? @color/label_select : @color/label_normal
          itemIsSelectedgetColorLabelSelectgetColorLabelNormal = ((itemIsSelected) ? (colorLabel_select) : (colorLabel_normal));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The image, text and color are all rewritten on every item change or full refresh, even
      // when the values did not change.
      com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivLabel, itemImageviewgetSrcPicItemHomeLabelImg);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelName, itemLabelName);
      this.tvLabelName.setTextColor(itemIsSelectedgetColorLabelSelectgetColorLabelNormal);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag 2 (0x4L): @color/label_normal
      flag 3 (0x8L): @color/label_select
    flag mapping end*/
}
