/*
 * Concrete binding for item_hot_private_live_layout_foreign that copies a result bean into the
 * item's views and forwards clicks on the item to the presenter. Each setter stores its variable,
 * sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views that depend on them. Only data changes
 * and full invalidation touch views. A new position or presenter changes nothing on screen,
 * because the click callback reads both fields at click time.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.livelist.adapter.CityViewBindingAdapter;

public class ItemHotPrivateLiveLayoutForeignBindingImpl extends ItemHotPrivateLiveLayoutForeignBinding implements com.ixtevo.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are found by id and placed in fixed slots 5
     * to 8 of the bindings array. Slots 0 to 4 hold the views the layout binds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.off_line_text, 5);
        sViewsWithIds.put(R.id.icon_diamond, 6);
        sViewsWithIds.put(R.id.live_price, 7);
        sViewsWithIds.put(R.id.dives, 8);
    }
    /**
     * One shared listener with source id 1. Its clicks arrive in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mItemClickCallback;

    public ItemHotPrivateLiveLayoutForeignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 9 slots, which the private
        // constructor casts into the view fields. Slot indices must match the parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHotPrivateLiveLayoutForeignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.CityView) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.ixtevo.image.YzImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.common.ui.widget.SexAgeView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[4]
            );
        // The tags on bound views are needed only while mapBindings runs and are cleared
        // afterwards. setRootTag ties this binding to the root view so a later bind on that view
        // can find it.
        this.cityView.setTag(null);
        this.coverFace.setTag(null);
        this.itemLayout.setTag(null);
        this.sexAgeView.setTag(null);
        this.tvNacename.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new com.ixtevo.main.generated.callback.OnClickListener(this, 1);
        // Forces a first pass that sets every data view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. Both masks checked in executeBindings (0xc and
                // 0x8) include it, so replacing all flags with it is enough. This also overwrites
                // the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A remaining bit means executeBindings has not yet consumed some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this false, which tells the caller the layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter) variable);
        }
        else if (BR.data == variableId) {
            setData((com.ixtevo.entity.main.RespSingleLiveBean.ResultsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings tests, so the pass this requests changes
            // no view. itemClick picks up the new value on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is also outside both masks. The presenter matters only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.ixtevo.entity.main.RespSingleLiveBean.ResultsBean Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 falls inside mask 0xc, so the next pass reloads the cover, nickname, city and
            // sex-age views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps setter calls made during this pass:
        // they set a fresh bit and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
        com.ixtevo.entity.main.RespSingleLiveBean.ResultsBean data = mData;
        // 0xc combines data (0x4) and full invalidation (0x8). When data is null, the nickname and
        // cover path stay null, and getSrcPic, the city adapter and the sex-age adapter all
        // receive null.
        if ((dirtyFlags & 0xcL) != 0) {
            // read data.getCoverImg()
            java.lang.String dataGetCoverImg = null;
            // read data.getNickName()
            java.lang.String dataGetNickName = null;
            // read com.ixnetor.common.util.UiTool.getSrcPic(data.getCoverImg())
            java.lang.String comIxnetorCommonUtilUiToolGetSrcPicDataGetCoverImg = null;

            if (data != null) {
                // read data.getCoverImg()
                dataGetCoverImg = data.getCoverImg();
                // read data.getNickName()
                dataGetNickName = data.getNickName();
            }

                // read com.ixnetor.common.util.UiTool.getSrcPic(data.getCoverImg())
                comIxnetorCommonUtilUiToolGetSrcPicDataGetCoverImg = com.ixnetor.common.util.UiTool.getSrcPic(dataGetCoverImg);

            CityViewBindingAdapter.setCityAddress(this.cityView, data);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.coverFace, comIxnetorCommonUtilUiToolGetSrcPicDataGetCoverImg);
            com.ixnetor.common.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNacename, dataGetNickName);
        }
        // The listener is final and set once in the constructor, so only full invalidation needs
        // to attach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemLayout.setOnClickListener(mItemClickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.ixtevo.main.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;



        // With no presenter the click is dropped. A null position is still passed on to itemClick.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.itemClick(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): presenter
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
