/*
 * mapBindings fills three slots: the root at 0 and the name text at 1, both found by tag, and the
 * icon at 2, found by id. Each setter stores its value, ORs its own dirty bit under the lock and
 * asks for a rebind; executeBindings later applies only what the bits demand. The bits are name
 * 0x1, position 0x2, adapter 0x4, and 0x8 for a full redo. Position and adapter never reach a
 * view: the click listener reads both when the click happens.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

/**
 * Binds the cell's name to the text view tagged binding_1 and sends a click on the cell to the
 * adapter's itemClick with the cell's position.
 */
public class ItemMyInfoLayoutBindingImpl extends ItemMyInfoLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon has an id; slots 0 and 1 are found by their tags.
        sViewsWithIds.put(R.id.item_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMyInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-redo bit; it makes the next pass set both the text and the click
                // listener.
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
        // Variable ids map to setters: item_name to setName, position to setPosition and
        // clickListener to setAdapter; any other id returns false. The int cast unboxes, so a null
        // position throws NullPointerException.
        if (com.ixnetor.community.BR.item_name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (com.ixnetor.community.BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (com.ixnetor.community.BR.clickListener == variableId) {
            setAdapter((com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Several sets before the pass merge into one pass, which uses the last value.
     */
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, but no step of the pass tests it, so the pass it schedules writes nothing.
     * The new value is used at the next click.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    /**
     * Same as setPosition: the pass never reads bit 0x4, and the listener picks up the new adapter
     * on the next click.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so a setter running during the pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;

        // 0x9 means name or full redo. After setName alone the flags are 0x1, and 0x1 & 0x9 = 0x1,
        // so the text is set, while 0x1 & 0x8 = 0 leaves the listener alone. After construction
        // the flags are 0x8, so both steps run.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The same listener object is attached on each full pass.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    private final View.OnClickListener mCallback1 = new View.OnClickListener() {
        // mAdapter is copied to a local once, so the null check and the call use the same
        // reference. The position sent is mPosition as of the click, not as of the last pass.
        @Override
        public void onClick(View callbackArg_0) {
            com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter adapter = mAdapter;
            if (adapter != null) {
                adapter.itemClick(mPosition);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): position
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
