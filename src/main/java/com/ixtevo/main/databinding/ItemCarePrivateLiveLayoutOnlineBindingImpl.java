/*
 * Binds one online private-live list item to a ResultsBean: nickname, face image, city and sex/age
 * come from the data, and a click on the whole item passes the stored position to the presenter.
 * Each setter stores its variable, raises a bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits under the object's lock and refreshes only the
 * views tied to them. The 0x8 bit set by invalidateAll is the only path that attaches the click
 * listener and sets the shining flag.
 */
package com.ixtevo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.generated.callback.OnClickListener;
import com.ixtevo.main.livelist.adapter.CityViewBindingAdapter;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.common.ui.bindingadapter.SexAgeViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.CityView;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.UiTool;

public class ItemCarePrivateLiveLayoutOnlineBindingImpl extends ItemCarePrivateLiveLayoutOnlineBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression; mapBindings puts the diamond icon, price text
     * and divider at slots 6 to 8 of the 9-slot array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_diamond, 6);
        sViewsWithIds.put(R.id.live_price, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final YzImageView shiningImage;
    /**
     * Bits: 0x1 position, 0x2 presenter, 0x4 data, 0x8 full invalidate. The all-set start value is
     * replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemCarePrivateLiveLayoutOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCarePrivateLiveLayoutOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CityView) bindings[4]
            , (YzImageView) bindings[1]
            , (View) bindings[8]
            , (YzImageView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (YzTextView) bindings[7]
            , (SexAgeView) bindings[3]
            , (YzTextView) bindings[5]
            );
        // Clearing the mapping tags frees the views for ordinary tag use. Slot 2 is kept privately
        // as shiningImage because the base type has no field for it.
        this.cityView.setTag(null);
        this.coverFace.setTag(null);
        this.itemLayout.setTag(null);
        this.shiningImage = (YzImageView) bindings[2];
        this.shiningImage.setTag(null);
        this.sexAgeView.setTag(null);
        this.tvNacename.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must follow the listener creation, because the first pass, driven by the 0x8 bit,
        // attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((SingleLiveContract.Presenter) variable);
        }
        else if (BR.data == variableId) {
            setData((RespSingleLiveBean.ResultsBean) variable);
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
            // 0x1 and 0x2 lie outside both masks in executeBindings, so a position or presenter
            // change redraws nothing; the click handler reads the current fields when the item is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable SingleLiveContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable RespSingleLiveBean.ResultsBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        SingleLiveContract.Presenter presenter = mPresenter;
        java.lang.String dataNickName = null;
        RespSingleLiveBean.ResultsBean data = mData;
        java.lang.String uiToolGetSrcPicDataFace = null;
        java.lang.String dataFace = null;

        // 0xc means data (0x4) or full invalidate (0x8). Example: setData alone leaves flags 0x4,
        // and 0x4 & 0xc is 4, so the fields are read. With null data the name and face stay null
        // and getSrcPic is called with null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (data != null) {
                    // read data.nickName
                    dataNickName = data.getNickName();
                    // read data.face
                    dataFace = data.getFace();
                }

                // read UiTool.getSrcPic(data.face)
                uiToolGetSrcPicDataFace = UiTool.getSrcPic(dataFace);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CityViewBindingAdapter.setCityAddress(this.cityView, data);
            YzImageViewBindingAdapter.loadImage(this.coverFace, uiToolGetSrcPicDataFace);
            SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, data);
            TextViewBindingAdapter.setText(this.tvNacename, dataNickName);
        }
        // No setter raises 0x8, so this runs only on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
            YzImageViewBindingAdapter.setShiningFlag(this.shiningImage, true);
        }
    }

    //android.view.View.OnClickListener
    @Override
    public final void _internalCallbackOnClick(int __sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        SingleLiveContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;

        // Works on local copies of the fields. Without a presenter the click is ignored, and a
        // null position is passed on as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.itemClick(position);
        }
    }
}
