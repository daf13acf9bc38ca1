/*
 * Binds a home label item: the label name is shown as text, colored label_select when the item is
 * selected and label_normal otherwise. setItem raises bit 0x1 and invalidateAll sets 0x2.
 * executeBindings reads the item once, then records its branch in the local bits 0x8 (selected) or
 * 0x4 (not selected) so only the chosen color is looked up. The icon view is mapped but no value
 * is bound to it here.
 */
package com.ixtevo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixnetor.common.util.ResourceUtils;

public class ItemHomeLabelBindingImpl extends ItemHomeLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is found by id at slot 2 of the 3-slot array; the root and label text are
        // located by mapBindings without this table.
        sViewsWithIds.put(R.id.iv_home_label, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits: 0x1 item, 0x2 full invalidate. 0x4 and 0x8 are only ever set on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YzImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabelName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidate refreshes both text and
                // color.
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
        if (BR.item == variableId) {
            setItem((RespLabelFilterBean.LabelsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RespLabelFilterBean.LabelsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside the item show only after setItem is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidColorLabel_normalTvLabelNameTexttextViewBindingAdapterSetTextColorResource = 0;
        int androidColorLabel_selectTvLabelNameTexttextViewBindingAdapterSetTextColorResource = 0;
        java.lang.String itemLabelName = null;
        RespLabelFilterBean.LabelsBean item = mItem;
        boolean itemSelected = false;
        int textViewBindingAdapterSetTextColorTvLabelNameAndroidColorLabel_selectAndroidColorLabel_normal = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the name null and itemSelected false, so the normal color is
                // chosen.
                if (item != null) {
                    // read item.labelName
                    itemLabelName = item.getLabelName();
                    // read item.selected
                    itemSelected = item.isSelected();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // Example: a selected item with flags 0x1 gives 0x9, so only label_select is
                    // looked up below and the ternary picks it; an unselected item gives 0x5 and
                    // label_normal.
                    if (itemSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidColorLabel_normalTvLabelNameTexttextViewBindingAdapterSetTextColorResource = ResourceUtils.getColor(R.color.label_normal);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            androidColorLabel_selectTvLabelNameTexttextViewBindingAdapterSetTextColorResource = ResourceUtils.getColor(R.color.label_select);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.selected ? @color/label_select : @color/label_normal
                textViewBindingAdapterSetTextColorTvLabelNameAndroidColorLabel_selectAndroidColorLabel_normal = ((itemSelected) ? (androidColorLabel_selectTvLabelNameTexttextViewBindingAdapterSetTextColorResource) : (androidColorLabel_normalTvLabelNameTexttextViewBindingAdapterSetTextColorResource));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabelName, itemLabelName);
            // Text and color are written in the same pass, so the color matches the selected flag
            // read for that pass.
            this.tvLabelName.setTextColor(textViewBindingAdapterSetTextColorTvLabelNameAndroidColorLabel_selectAndroidColorLabel_normal);
        }
    }
}
