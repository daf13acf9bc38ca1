/*
 * Implements the binding for the dialog shown when a PK invitation is refused. mapBindings fills a
 * 7-slot view array; the bean is observed through slot 0, and its changes set bits in mDirtyFlags.
 * executeBindings reads bean.pkTips(), bean.oncemore and bean.getResultText() and writes them into
 * the views under separate masks, so a change to bean property 19 refreshes only the result text.
 * The three click listeners all route through _internalCallbackOnClick to the dialog's doClick.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;

public class DialogSomeoneRefuseYourPkInvitationBindingImpl extends DialogSomeoneRefuseYourPkInvitationBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 5);
        // layout_content and iv_pk_title have ids but no expressions; they take slots 5 and 6,
        // after the root (0) and the bound views (1 to 4).
        sViewsWithIds.put(R.id.iv_pk_title, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public DialogSomeoneRefuseYourPkInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 must cover slot indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSomeoneRefuseYourPkInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags after mapping keeps them off the live views once mapBindings has used
        // them to locate each view.
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvClose.setTag(null);
        this.tvInviteOthers.setTag(null);
        this.yztvContent.setTag(null);
        // Links the root view to this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback56 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 is tvInviteOthers, 2 is tvCancel and 3 is tvClose, matching the listeners
        // attached in executeBindings.
        mCallback54 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback55 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Must follow listener creation, because the first binding pass attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8 alone; 0x8 matches both the 0x9 and 0xd
                // masks, so one pass rebinds every view and attaches the listeners.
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
        // Returns false for an id this layout does not declare, so the value is reported as not
        // taken.
        boolean variableSet = true;
        if (com.ixnetor.community.BR.dialog == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog) variable);
        }
        else if (com.ixnetor.community.BR.bean == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog Dialog) {
        // The dialog is not observed: clicks read mDialog when they happen, so no view needs
        // rebinding for it.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean Bean) {
        // Moves the change listener in slot 0 from the old bean to this one, so its property
        // notifications reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0, a whole-object change, sets 0x1 and refreshes everything; field 19 sets only 0x4,
     * which matches 0xd but not 0x9, so only tvInviteOthers's text is rebound; other ids return
     * false and do nothing.
     */
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so changes made while binding set new bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;
        com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean bean = mBean;
        android.text.SpannableString beanPkTipsText = null;
        java.lang.String beanResultText = null;
        int ViewGONEViewVISIBLE = 0;
        boolean beanOncemore = false;

        if ((dirtyFlags & 0xdL) != 0) {


            // 0x9 is bean or full invalidate; a property-19-only change (0x4) skips this block,
            // leaving the tip text and cancel visibility as they were.
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null bean, the tip is null and oncemore is false, so tvCancel is shown
                // with empty text.
                if (bean != null) {
                    // read bean.pkTips()
                    beanPkTipsText = bean.pkTips();
                    // read bean.oncemore
                    beanOncemore = bean.oncemore;
                }


                if((dirtyFlags & 0x9L) != 0) {
                    if(beanOncemore) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read bean.oncemore ? View.GONE : View.VISIBLE
                ViewGONEViewVISIBLE = ((beanOncemore) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // Read under the wider 0xd mask: a bean swap, property 19 or a full invalidate
                // each reread the result text.
                if (bean != null) {
                    // read bean.getResultText()
                    beanResultText = bean.getResultText();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // beanPkTipsText is a SpannableString, so any spans the bean sets reach the TextView.
            ViewBindingAdapter.setVisibility(this.tvCancel, ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yztvContent, beanPkTipsText);
        }
        // Listeners are attached only on a full invalidate; they stay valid because they look up
        // mDialog on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvCancel.setOnClickListener(mCallback55);
            this.tvClose.setOnClickListener(mCallback56);
            this.tvInviteOthers.setOnClickListener(mCallback54);
        }
        // Kept separate from the 0x9 block so that property 19 alone can update this one text.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteOthers, beanResultText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;



        // The three source ids all call doClick with the clicked view, which lets the dialog tell
        // the buttons apart; a null dialog or an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.doClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.doClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.doClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): dialog
        flag 2 (0x4L): bean property 19
        flag 3 (0x8L): null
        flag 4 (0x10L): bean.oncemore ? View.GONE : View.VISIBLE (false)
        flag 5 (0x20L): bean.oncemore ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
