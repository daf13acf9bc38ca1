/*
 * Binds the guardian-list dialog layout to its data. The constructor resolves twelve views via
 * mapBindings, wires three click callbacks and forces a first full pass. Each setter records one
 * dirty bit (0x1 dialog, 0x2 avatar, 0x4 bean) and requests a rebind, while invalidateAll records
 * 0x8, which every update block in executeBindings also tests. executeBindings takes and clears
 * the bits under the instance lock, then touches only the views whose inputs changed. Clicks come
 * back through _internalCallbackOnClick, which dispatches on the callback id to the dialog current
 * at click time.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class DialogGuardianListBindingImpl extends DialogGuardianListBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take fixed slots 6 to 11 in the bindings array. Slots
        // 0 to 5 hold the root and the views with expressions or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.bottom_bar, 7);
        sViewsWithIds.put(R.id.tw_refresh, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.tips, 10);
        sViewsWithIds.put(R.id.bottom_bar_group, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogGuardianListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 must cover every slot used below, indexes 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogGuardianListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.ixtevo.image.YzImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[8]
            );
        // Clears the tags that mapBindings used to locate the views carrying expressions or
        // listeners.
        this.ivAvatar.setTag(null);
        this.ivRank.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixtevo.image.YzImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBeGuardian.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x8 and schedules the first pass, which attaches
        // the listeners and fills the avatar and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass because it is contained in every mask
                // executeBindings tests: 0xa, 0xc and 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first pass, since the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false and changes nothing.
        if (53 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.guardian.GuardianListDialog) variable);
        }
        else if (62 == variableId) {
            setAnchorAvatar((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setBean((com.ixnetor.community.entity.net.guardian.RespGuardianList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.guardian.GuardianListDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is in no mask tested by executeBindings, so a new dialog alone causes no
            // view work. The click handlers pick it up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setAnchorAvatar(@Nullable java.lang.String AnchorAvatar) {
        this.mAnchorAvatar = AnchorAvatar;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0xa = 0x2, so the avatar reloads, while 0x2 & 0xc
            // = 0 leaves the title untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixnetor.community.entity.net.guardian.RespGuardianList Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 reaches the title block through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, since the base was built with 0 local fields, so no field
        // change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter running during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals take each variable once, so every block below works from the same values even if
        // a setter runs meanwhile.
        com.ixnetor.community.ui.biz.live.widget.guardian.GuardianListDialog dialog = mDialog;
        java.lang.String anchorAvatar = mAnchorAvatar;
        com.ixnetor.community.entity.net.guardian.RespGuardianList bean = mBean;

        java.lang.String resourceUrlGetterGetSrcPicAnchorAvatar = null;
        java.lang.String javaLangStringBeanGetTitle = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // read ResourceUrlGetter.getSrcPic(anchorAvatar)
            resourceUrlGetterGetSrcPicAnchorAvatar = com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getSrcPic(anchorAvatar);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null bean yields null title text rather than a NullPointerException.
                if (bean != null) {
                    // read bean.getTitle()
                    javaLangStringBeanGetTitle = bean.getTitle();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivAvatar, resourceUrlGetterGetSrcPicAnchorAvatar);
        }
        // Listeners are attached only on a full invalidate. They never need rebinding because they
        // read mDialog when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivRank.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.tvBeGuardian.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringBeanGetTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mDialog into a local, checks it for null and calls one dialog action. A
        // click while no dialog is set does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.ixnetor.community.ui.biz.live.widget.guardian.GuardianListDialog dialog = mDialog;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.goHelp();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.ixnetor.community.ui.biz.live.widget.guardian.GuardianListDialog dialog = mDialog;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.beGuardian();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // dialog
                com.ixnetor.community.ui.biz.live.widget.guardian.GuardianListDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.goRank();
                }
                break;
            }
        }
    }
}
