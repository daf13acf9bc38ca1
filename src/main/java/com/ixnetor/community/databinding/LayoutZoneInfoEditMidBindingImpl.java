/*
 * Binds the middle section of the zone info edit layout: it looks up nine views, gives two item
 * rows click listeners, and forwards their clicks to a ZoneInfoEditFragment held as the fragment
 * variable. Setting the fragment stores it and sets bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings attaches the listeners only when bit 0x2 is set. The listeners read the fragment
 * at click time, so replacing the fragment needs no listener rebinding, and a click before any
 * fragment is set does nothing.
 */
package com.ixnetor.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;
import com.ixnetor.community.generated.callback.OnClickListener;

public class LayoutZoneInfoEditMidBindingImpl extends LayoutZoneInfoEditMidBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 to 2 are missing from this map because those views are found through their
        // binding tags instead, which is why the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_nickName, 3);
        sViewsWithIds.put(R.id.et_edit_name, 4);
        sViewsWithIds.put(R.id.item_district, 5);
        sViewsWithIds.put(R.id.item_family, 6);
        sViewsWithIds.put(R.id.personal_des_tv, 7);
        sViewsWithIds.put(R.id.arrow, 8);
    }

    /**
     * Root LinearLayout from slot 0, used here only to clear its binding tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Listener with source id 2, attached to the birthday item and routed to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    /**
     * Listener with source id 1, attached to the sex item.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;

    public LayoutZoneInfoEditMidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a nine-slot array, one slot per view index 0 to 8,
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutZoneInfoEditMidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order, so each
        // cast must match the view type found at that slot index.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (com.ixnetor.community.ui.widget.YzLengthLimitEditText) bindings[4]
                , (com.ixnetor.community.ui.widget.SimpleItemView) bindings[2]
                , (com.ixnetor.community.ui.widget.SimpleItemView) bindings[5]
                , (com.ixnetor.community.ui.widget.CommonListItemView) bindings[6]
                , (com.ixnetor.community.ui.widget.SimpleItemView) bindings[3]
                , (com.ixnetor.community.ui.widget.SimpleItemView) bindings[1]
                , (io.github.rockerhieu.emojicon.EmojiconEditText) bindings[7]
        );
        // The tags served only for lookup by mapBindings, so they are cleared once the views are
        // in hand.
        this.itemBirthday.setTag(null);
        this.itemSex.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, so a later bind or getBinding on the same root
        // finds this instance.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first binding pass attaches
        // them.
        mCallback48 = new OnClickListener(this, 2);
        mCallback47 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2 alone, the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending: 0x1 from setFragment or 0x2 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // binding variable id of the fragment
        if (68 == variableId) {
            setFragment((com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment) variable);
        } else {
            // Unknown ids return false, so the caller can tell this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // executeBindings tests only bit 0x2, so this bit alone triggers a pass that attaches
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding with the same id 68 that setVariable
        // accepts.
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no field is observed and no field change needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets its bit for the next pass rather than losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment = mFragment;
        // Example: right after construction dirtyFlags is 0x2, so both listeners are attached, but
        // after only setFragment it is 0x1, and 0x1 & 0x2 is 0, so the listeners stay as they
        // were.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemBirthday.setOnClickListener(mCallback48);
            this.itemSex.setOnClickListener(mCallback47);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;
                // A null fragment turns the click into a no-op instead of a NullPointerException.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.setSex();
                }
                break;
            }
            // Source id 2 comes from mCallback48 on the birthday item, and ids other than 1 and 2
            // match no case.
            case 2: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.setBirthDay();
                }
                break;
            }
        }
    }

    /**
     * This all-ones start value is set after the parent constructor returns and is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
