/*
 * Binds a guardian-info dialog layout to a RespGuardianInfo bean and a BeGuardianInfoDialog. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose bits are set.
 * Bean data fills the avatar image, the price text and the remaining-days text. Two click
 * listeners, built once in the constructor, forward taps to the dialog, which is read only at
 * click time, so changing the dialog never needs a view refresh.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class DialogBeGuardianBindingImpl extends DialogBeGuardianBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id but carrying no binding tag go to slots 6 to 11 of the bindings array;
        // slots 0 to 5 hold the root and the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 6);
        sViewsWithIds.put(R.id.iv_be_guardian_header, 7);
        sViewsWithIds.put(R.id.line_start, 8);
        sViewsWithIds.put(R.id.tv_guardian_text, 9);
        sViewsWithIds.put(R.id.line_end, 10);
        sViewsWithIds.put(R.id.power_recycler_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view in slot 1; its click goes through callback id 1 to the dialog's goHelp.
     */
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView1;
    /**
     * Each callback wraps this binding with a source id (1 here, 2 for mCallback119), and a click
     * arrives in _internalCallbackOnClick carrying that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public DialogBeGuardianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 covers the root, five tagged views and six id-only views; the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogBeGuardianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, so bean data reaches
        // the views only through setBean.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[2]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (com.ixtevo.image.YzImageView) bindings[10]
            , (com.ixtevo.image.YzImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtevo.image.YzImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBeGuardian.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRemainingDay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback119 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Sets dirty bit 0x4 so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x4 rather than ORing into them; because the 0x6 mask also
        // matches 0x4, the next pass re-reads the bean as well as attaching the listeners.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a pass is still owed; the check takes the same lock that
        // executeBindings uses to clear the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 53 and 33 are compared as literals; any other id leaves the binding unchanged and
        // returns false.
        boolean variableSet = true;
        // 53: dialog, 33: bean
        if (53 == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog) variable);
        }
        else if (33 == variableId) {
            setBean((com.ixnetor.community.entity.net.guardian.RespGuardianInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings tests, so a new dialog changes no view; the
     * click callbacks pick it up when a view is tapped.
     */
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass reload the image and both texts. For example, the flags are 0x4
     * after construction, and setBean makes them 0x6, so a single pass fills the bean views and
     * attaches the listeners. A later setBean on its own gives 0x2, which skips the listener
     * block.
     */
    public void setBean(@Nullable com.ixnetor.community.entity.net.guardian.RespGuardianInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Nothing observable is registered, so this returns false and no field change triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog dialog = mDialog;
        java.lang.String bean_price = null;
        com.ixnetor.community.entity.net.guardian.RespGuardianInfo bean = mBean;
        java.lang.String dialogBeanRoomFaceGetSrcPicBeanRoomFace = null;
        java.lang.String bean_expireDays = null;
        java.lang.String bean_roomFace = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean all three strings stay null, and getSrcPic still runs on the
                // null roomFace; the views are then set from those values.
                if (bean != null) {
                    // read bean.price
                    bean_price = bean.getPrice();
                    // read bean.expireDays
                    bean_expireDays = bean.getExpireDays();
                    // read bean.roomFace
                    bean_roomFace = bean.getRoomFace();
                }


                // read ResourceUrlGetter.getSrcPic(bean.roomFace)
                dialogBeanRoomFaceGetSrcPicBeanRoomFace = com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getSrcPic(bean_roomFace);
        }
        // Mask 0x6 matches either a bean change (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivAvatar, dialogBeanRoomFaceGetSrcPicBeanRoomFace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, bean_price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemainingDay, bean_expireDays);
        }
        // Only a full invalidate wires the listeners, since the same two objects are used for the
        // life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback118);
            this.tvBeGuardian.setOnClickListener(mCallback119);
        }
    }
    // callback impls
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dialog
        com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // Each case re-reads mDialog and does nothing when it is null, so taps made before
        // setDialog are dropped.
        switch(sourceId) {
            case 1: {
                // dialog
                dialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                                                // dialog.goHelp()
                                                dialog.goHelp();
                }
                break;
            }
            case 2: {
                // dialog
                dialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                                                // dialog.beGuardian()
                                                dialog.beGuardian();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
