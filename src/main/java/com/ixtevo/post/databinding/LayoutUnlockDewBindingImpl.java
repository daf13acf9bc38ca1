/*
 * Binds a multi-root unlock row to one variable, respDetail, whose topic price and currency type
 * decide a Group's visibility and the price label's text, start icon and color. setRespDetail sets
 * bit 0x1 and invalidateAll sets 0x2, and executeBindings redraws everything when either is set.
 * No observable fields are registered, so changes inside respDetail show only after setRespDetail
 * or invalidateAll is called.
 */
package com.ixtevo.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.post.BR;
import com.ixtevo.post.R;

public class LayoutUnlockDewBindingImpl extends LayoutUnlockDewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, mapBindings finds every view by its binding tag alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;

    /**
     * The layout has several top-level views. mapBindings scans all of them into 5 slots, and
     * roots[0] is passed as the binding root.
     */
    public LayoutUnlockDewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private LayoutUnlockDewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, roots[0], 0
            , (com.ixtevo.image.YzImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[0]
            , (android.view.View) bindings[3]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUnlock.setTag(null);
        this.tvUnlockDew.setTag(null);
        this.vBgDewUnlock.setTag(null);
        this.viewLine.setTag(null);
        // setRootTag with the array tags every root with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and every mask in executeBindings (0x3) includes it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.respDetail == variableId) {
            setRespDetail((com.ixtevo.entity.moments.RespMomentDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRespDetail(@Nullable com.ixtevo.entity.moments.RespMomentDetail RespDetail) {
        this.mRespDetail = RespDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.respDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so no field change can reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int TopicPrice = 0;
        boolean respDetailTopicIsDewCurrencyType = false;
        int tvUnlockDewAndroidColorMomentUnlockGemTvUnlockDewAndroidColorPropRecord = 0;
        android.graphics.drawable.Drawable respDetailTopicIsDewCurrencyTypeTvUnlockDewDrawableAndIconDew45IconGem45 = null;
        android.graphics.drawable.Drawable respDetailTopicIsDewCurrencyTypeTvUnlockDewDrawableIconGem45 = null;
        android.graphics.drawable.Drawable respDetailTopicIsDewCurrencyTypeTvUnlockDewDrawableAndIconDew45 = null;
        com.ixtevo.entity.moments.RespMomentDetail respDetail = mRespDetail;
        com.ixtevo.entity.moments.Topic RespDetailGetTopic = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMLayoutUnlockDewBindingImpl1 = false;

        // A null respDetail or null topic leaves price 0 and the dew type false, so the gem color
        // and gem icon are used and the Group is hidden.
        if ((dirtyFlags & 0x3L) != 0) {


                if (respDetail != null) {
                    // read respDetail.getTopic()
                    RespDetailGetTopic = respDetail.getTopic();
                }


                if (RespDetailGetTopic != null) {
                    // read respDetail.getTopic().isDewCurrencyType()
                    respDetailTopicIsDewCurrencyType = RespDetailGetTopic.isDewCurrencyType();
                    // read respDetail.getTopic().getPrice()
                    TopicPrice = RespDetailGetTopic.getPrice();
                }
            // These bits are read just below so that only the needed icon is loaded: 0x20 loads
            // the dew icon and 0x10 the gem icon.
            if((dirtyFlags & 0x3L) != 0) {
                if(respDetailTopicIsDewCurrencyType) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read respDetail.topic.isDewCurrencyType() ? @color/prop_record : @color/moment_unlock_gem
                tvUnlockDewAndroidColorMomentUnlockGemTvUnlockDewAndroidColorPropRecord = ((respDetailTopicIsDewCurrencyType) ? (getColorFromResource(tvUnlockDew, R.color.prop_record)) : (getColorFromResource(tvUnlockDew, R.color.moment_unlock_gem)));
                // read respDetail.topic.price > 0
                androidxDatabindingViewDataBindingSafeUnboxMLayoutUnlockDewBindingImpl1 = (TopicPrice) > (0);
        }
        if ((dirtyFlags & 0x10L) != 0) {


                // read @mipmap/icon_gem_45
                respDetailTopicIsDewCurrencyTypeTvUnlockDewDrawableIconGem45 = com.ixnetor.common.util.ResourceUtils.getDrawable(R.mipmap.icon_gem_45);
        }
        if ((dirtyFlags & 0x20L) != 0) {


                // read @mipmap/icon_dew_45
                respDetailTopicIsDewCurrencyTypeTvUnlockDewDrawableAndIconDew45 = com.ixnetor.common.util.ResourceUtils.getDrawable(R.mipmap.icon_dew_45);
        }

        // Both icon locals start null, so this picks the one loaded for the current type.
        if ((dirtyFlags & 0x3L) != 0) {

                // read respDetail.topic.isDewCurrencyType() ? @mipmap/icon_dew_45 : @mipmap/icon_gem_45
                respDetailTopicIsDewCurrencyTypeTvUnlockDewDrawableAndIconDew45IconGem45 = ((respDetailTopicIsDewCurrencyType) ? (respDetailTopicIsDewCurrencyTypeTvUnlockDewDrawableAndIconDew45) : (respDetailTopicIsDewCurrencyTypeTvUnlockDewDrawableIconGem45));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxMLayoutUnlockDewBindingImpl1);
            // setTextToString receives the int price directly, and the icon and color come from
            // the same currency-type branch.
            com.ixnetor.common.ui.bindingadapter.TextViewBindingAdapter.setTextToString(this.tvUnlockDew, TopicPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvUnlockDew, respDetailTopicIsDewCurrencyTypeTvUnlockDewDrawableAndIconDew45IconGem45);
            this.tvUnlockDew.setTextColor(tvUnlockDewAndroidColorMomentUnlockGemTvUnlockDewAndroidColorPropRecord);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): respDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): !respDetail.topic.isDewCurrencyType()
        flag 3 (0x8L): respDetail.topic.isDewCurrencyType()
        flag 4 (0x10L): !respDetail.topic.isDewCurrencyType()
        flag 5 (0x20L): respDetail.topic.isDewCurrencyType()
    flag mapping end*/
}
