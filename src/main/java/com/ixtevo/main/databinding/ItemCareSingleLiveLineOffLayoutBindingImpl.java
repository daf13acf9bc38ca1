/*
 * Binds one offline single-live list item: the nickname, room face image and sex/age view follow
 * the ResultsBean, and a click on the root layout passes the stored position to the presenter.
 * Setters store their variable, raise a bit in mDirtyFlags and schedule a rebind. executeBindings
 * takes and clears the bits under the object's lock and updates only the views behind them. The
 * listener is attached only when the full-invalidate bit 0x8 is set, which the constructor's
 * invalidateAll provides.
 */
package com.ixtevo.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.common.ui.bindingadapter.SexAgeViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.UiTool;

public class ItemCareSingleLiveLineOffLayoutBindingImpl extends ItemCareSingleLiveLineOffLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The divider, offline text and fan-count text are found by id at slots 4 to 6 of the 7-slot
     * array; no expression here writes to them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_divider, 4);
        sViewsWithIds.put(R.id.off_line_text, 5);
        sViewsWithIds.put(R.id.fensi_count_tv, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final YzTextView nameTextView;
    /**
     * Bits: 0x1 position, 0x2 presenter, 0x4 data, 0x8 full invalidate. The all-set start value is
     * replaced by 0x8 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemCareSingleLiveLineOffLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCareSingleLiveLineOffLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YzTextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (YzTextView) bindings[5]
            , (YzImageView) bindings[1]
            , (SexAgeView) bindings[3]
            );
        // The root and name views are kept privately at slots 0 and 2 because the base type has no
        // fields for them; their mapping tags are cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTextView = (YzTextView) bindings[2];
        this.nameTextView.setTag(null);
        this.roomFace.setTag(null);
        this.sexAgeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Comes after mCallback1 is created, because the first pass attaches it to the root
        // layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 alone is enough because both masks tested in
                // executeBindings include it.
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
        // Returns false for ids this layout does not declare, and a wrongly typed value fails the
        // cast.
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
            // The position and presenter bits are outside both masks, so these changes update no
            // view; the click handler reads the fields when the item is clicked.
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
        // Reading and clearing in one locked step keeps the bit of a concurrent setter for the
        // next pass.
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

        // Data (0x4) or full invalidate (0x8). Example: setData gives 0x4, and 0x4 & 0xc is
        // nonzero, so name and face are read. Null data leaves both null.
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
        // Only the first pass or invalidateAll reattach the listener, since no setter raises 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameTextView, dataNickName);
            YzImageViewBindingAdapter.loadImage(this.roomFace, uiToolGetSrcPicDataFace);
            SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, data);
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

        // Uses local copies of presenter and position. With no presenter the click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.itemClick(position);
        }
    }
}
