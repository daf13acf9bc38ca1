/*
 * Fills one message-hint row from a MomentMessageBean. Each setter stores its value, raises a bit
 * in mDirtyFlags under the object lock, notifies property listeners and asks for a rebind.
 * executeBindings later takes the mask and clears it in one locked step, and it redraws only when
 * the bean bit or the full-pass bit is up. The constructor maps six views from the inflated tree,
 * clears their tags and ends with invalidateAll, so the first pass covers every view as long as a
 * bean has been set.
 */
package com.ixtevo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;

/**
 * Shows the message bean's face, nickname, kind of message, content and time. Dirty bits:
 * 0x1 bean, 0x2 position, 0x4 presenter, 0x8 full pass.
 */
public class ItemRecycleDynamicHintBindingImpl extends ItemRecycleDynamicHintBinding  {

    /**
     * Both are null: the layout has no included layouts and no views looked up by plain id, so
     * mapBindings finds views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixtevo.image.YzImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemRecycleDynamicHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root at index 0 and the five bound views at 1
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRecycleDynamicHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mboundView1 = (com.ixtevo.image.YzImageView) bindings[1];
        // The tags used to locate views during mapping are cleared, which leaves each view's tag
        // free for other use.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.constrainMessageHint.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that root returns
        // this instance.
        setRootTag(root);
        // Replaces the initial all-set mask with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, so any bits already set are dropped. Nothing
            // is lost, because 0x8 alone passes the 0x9 test in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a position or presenter bit that
            // executeBindings will not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id, and an unknown id returns false without changing anything. A value of
        // the wrong type throws ClassCastException, and a null position becomes 0 through
        // safeUnbox.
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.ixnetor.common.entity.dynamic.MomentMessageBean) variable);
        }
        else if (BR.position == variableId) {
            setPosition(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixtevo.main.moments.DynamicHintPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixnetor.common.entity.dynamic.MomentMessageBean Bean) {
        // The field is written before the locked bit update, so a pass that takes the lock and
        // sees the bit also sees the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Raises only 0x2, which the 0x9 mask in executeBindings ignores, so a position change
            // on its own redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.ixtevo.main.moments.DynamicHintPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Likewise, 0x4 is outside the 0x9 mask, so storing a presenter alone leaves the views
            // as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count is 0, so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means that a setter running during
            // this pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.common.entity.dynamic.MomentMessageBean bean = mBean;
        int position = mPosition;
        com.ixtevo.main.moments.DynamicHintPresenter presenter = mPresenter;
        // 0x9 is the bean bit plus the full-pass bit. After setBean the mask is 0x1, and 0x1 & 0x9
        // = 0x1, so the views update. After setPosition alone the mask is 0x2, and 0x2 & 0x9 = 0,
        // so they do not. A null bean skips the block and leaves the views with their last bound
        // values.
        if ((dirtyFlags & 0x9L) != 0 && bean != null) {
            // ResourceUrlGetter.getResourceUrl turns the face value into a URL, which goes to the
            // image loader together with R.mipmap.avatar_circle_holder for the avatar view.
            com.ixtevo.image.ImageLoaderHelper.getInstance().showSmallImage(com.ixtevo.http.connection.hostmanager.ResourceUrlGetter.getResourceUrl(bean.getFace()), this.mboundView1, R.mipmap.avatar_circle_holder);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text matches
            // the text it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bean.getNickname());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bean.getContentDesc());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bean.getContent());
            // msgTime goes through DateUtils.formatDateTime1 before it is displayed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, com.ixnetor.common.util.DateUtils.formatDateTime1(bean.getMsgTime()));
        }
    }
}
