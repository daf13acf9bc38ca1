/*
 * Implements the random-or-activity PK dialog binding. The constructor has mapBindings collect the
 * inflated views into a 13-slot array, hands the slots to the parent's view fields, and creates
 * four click listeners. State is tracked in the mDirtyFlags long: setters and bean change events
 * set bits, and executeBindings takes a snapshot of them, reads the bean and pushes texts, the
 * image and visibilities into the views. Every listener reports its source id to
 * _internalCallbackOnClick, which passes the clicked view to the current dialog's doClick.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;

public class DialogRandomOrActPkBindingImpl extends DialogRandomOrActPkBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression get fixed array slots here (10 to 12) so
     * mapBindings can place them after the bound views in slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pk_circle_anim, 10);
        sViewsWithIds.put(R.id.tips_text_container, 11);
        sViewsWithIds.put(R.id.tv_timer, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback194;
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    @Nullable
    private final android.view.View.OnClickListener mCallback193;

    /**
     * The 13 must cover every slot index used below: 0 is the root, 1 to 9 are bound views and 10
     * to 12 come from sViewsWithIds.
     */
    public DialogRandomOrActPkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRandomOrActPkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which setBean uses to watch the bean.
        super(bindingComponent, root, 1
            , (com.ixtevo.image.YzImageView) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.ixnetor.community.ui.widget.WebpAnimationView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.common.ui.widget.timedowncount.StrategyCountDownTextView) bindings[12]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[8]
            );
        // Once mapBindings has used the tags to find the views, they are cleared so they are not
        // left on the live views.
        this.ivAvatar.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pkCircle.setTag(null);
        this.seeTails.setTag(null);
        this.tips.setTag(null);
        this.tvNickname.setTag(null);
        this.tvPkRecorders.setTag(null);
        this.tvTitle.setTag(null);
        this.yztvStartpk.setTag(null);
        // Links the root view to this binding so a later lookup on the same view returns this
        // instance instead of creating another.
        setRootTag(root);
        // listeners
        mCallback194 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id passed back on click: 1 is ivBack, 2 is
        // tvPkRecorders, 3 is yztvStartpk and 4 is seeTails, matching the setOnClickListener calls
        // in executeBindings.
        mCallback192 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback195 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback193 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending bits are replaced; 0x4 also
                // matches the 0x5 mask, so one full pass rebinds the bean values and attaches the
                // listeners. The field's all-ones initial value is overwritten here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the stored bits count; the derived bits 0x8 to 0x40 are set only on the local copy
        // in executeBindings and never stay in mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was not taken.
        boolean variableSet = true;
        if (com.ixnetor.community.BR.dialog == variableId) {
            setDialog((com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog) variable);
        }
        else if (com.ixnetor.community.BR.bean == variableId) {
            setBean((com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observer is registered for the dialog, because clicks read mDialog at the moment they
     * happen; a new dialog therefore takes effect on the next click.
     */
    public void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setBean(@Nullable com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean Bean) {
        // Moves the slot-0 change listener from the previous bean to this one, so that later
        // notifications from the new bean reach onFieldChange.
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
        // Only slot 0, the bean, is observed, so every other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean Bean, int fieldId) {
        // Only field id 0, a whole-object change, marks the bean dirty; a notification for a
        // single property returns false and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means any change made during this pass sets new bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;
        com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean bean = mBean;
        java.lang.String beanUserName = null;
        int beanUiTypeTwoViewVISIBLEViewINVISIBLE = 0;
        int beanActDetailVisibility = 0;
        int beanNickNameVisibility = 0;
        boolean beanUiTypeOne = false;
        int beanUiTypeOneViewVISIBLEViewINVISIBLE = 0;
        java.lang.String beanAvatar = null;
        java.lang.String beanTips = null;
        int beanUiType = 0;
        java.lang.String beanBottomButtonText = null;
        java.lang.String beanTitle = null;
        boolean beanUiTypeTwo = false;

        // 0x5 is bean (0x1) or full invalidate (0x4), so this block runs after setBean, a
        // whole-bean change, or invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean, every string stays null and every int stays 0; since
                // View.VISIBLE is 0, seeTails and tvNickname become visible while uiType 0 hides
                // both the avatar and the PK circle.
                if (bean != null) {
                    // read bean.userName
                    beanUserName = bean.getUserName();
                    // read bean.actDetailVisibility
                    beanActDetailVisibility = bean.getActDetailVisibility();
                    // read bean.nickNameVisibility
                    beanNickNameVisibility = bean.getNickNameVisibility();
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                    // read bean.tips
                    beanTips = bean.getTips();
                    // read bean.bottomButtonText
                    beanBottomButtonText = bean.getBottomButtonText();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.uiType
                    beanUiType = bean.getUiType();
                }


                // read bean.uiType == 2
                beanUiTypeTwo = (beanUiType) == (2);
                // read bean.uiType == 1
                beanUiTypeOne = (beanUiType) == (1);
            // These branch bits are set only on the local snapshot, to record which side of each
            // uiType condition was taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(beanUiTypeTwo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanUiTypeOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read bean.uiType == 2 ? View.VISIBLE : View.INVISIBLE
                beanUiTypeTwoViewVISIBLEViewINVISIBLE = ((beanUiTypeTwo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read bean.uiType == 1 ? View.VISIBLE : View.INVISIBLE
                beanUiTypeOneViewVISIBLEViewINVISIBLE = ((beanUiTypeOne) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The image is loaded even when the avatar is invisible, so its content is ready if uiType
        // later changes to 2.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setVisibility(this.ivAvatar, beanUiTypeTwoViewVISIBLEViewINVISIBLE);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivAvatar, beanAvatar);
            ViewBindingAdapter.setVisibility(this.pkCircle, beanUiTypeOneViewVISIBLEViewINVISIBLE);
            ViewBindingAdapter.setVisibility(this.seeTails, beanActDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, beanTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, beanUserName);
            ViewBindingAdapter.setVisibility(this.tvNickname, beanNickNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yztvStartpk, beanBottomButtonText);
        }
        // Listeners are attached only on a full invalidate; they stay valid because they look up
        // mDialog on each click instead of holding a dialog.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback192);
            this.seeTails.setOnClickListener(mCallback195);
            this.tvPkRecorders.setOnClickListener(mCallback193);
            this.yztvStartpk.setOnClickListener(mCallback194);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // All four source ids behave the same way, calling doClick with the clicked view so the
        // dialog can tell the buttons apart; an unknown id, or a null dialog, is ignored.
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
            case 4: {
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
        flag 2 (0x4L): null
        flag 3 (0x8L): bean.uiType == 1 ? View.VISIBLE : View.INVISIBLE (false)
        flag 4 (0x10L): bean.uiType == 1 ? View.VISIBLE : View.INVISIBLE (true)
        flag 5 (0x20L): bean.uiType == 2 ? View.VISIBLE : View.INVISIBLE (false)
        flag 6 (0x40L): bean.uiType == 2 ? View.VISIBLE : View.INVISIBLE (true)
    flag mapping end*/
}
