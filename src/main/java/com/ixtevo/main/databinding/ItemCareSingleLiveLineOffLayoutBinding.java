/*
 * Declares the binding for the offline single-live item: public view fields, the three bindable
 * variables presenter, data and position, and static factories that inflate
 * item_care_single_live_line_off_layout or bind an existing view to it. The fields are set once in
 * the constructor from views the subclass has already mapped. The setters are abstract so the
 * subclass can mark dirty bits and schedule rebinds, while the getters just return the stored
 * values.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class ItemCareSingleLiveLineOffLayoutBinding extends ViewDataBinding {
    /**
     * Stored here but written only through the subclass setters, which pair each write with a
     * dirty bit.
     */
    @Bindable
    protected SingleLiveContract.Presenter mPresenter;
    @Bindable
    protected RespSingleLiveBean.ResultsBean mData;
    @Bindable
    protected Integer mPosition;

    @NonNull
    public final YzTextView fensiCountTv;

    @NonNull
    public final LinearLayout firstDivider;

    @NonNull
    public final YzTextView offLineText;

    @NonNull
    public final YzImageView roomFace;

    @NonNull
    public final SexAgeView sexAgeView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
     * arrive already cast from its mapped array.
     */
    protected ItemCareSingleLiveLineOffLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YzTextView fensiCountTv
        , LinearLayout firstDivider
        , YzTextView offLineText
        , YzImageView roomFace
        , SexAgeView sexAgeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fensiCountTv = fensiCountTv;
        this.firstDivider = firstDivider;
        this.offLineText = offLineText;
        this.roomFace = roomFace;
        this.sexAgeView = sexAgeView;
    }
    public abstract void setPresenter(@Nullable SingleLiveContract.Presenter Presenter);
    @Nullable
    public SingleLiveContract.Presenter getPresenter() {
        return mPresenter;
    }
    public abstract void setData(@Nullable RespSingleLiveBean.ResultsBean Data);
    @Nullable
    public RespSingleLiveBean.ResultsBean getData() {
        return mData;
    }
    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    @NonNull
    public static ItemCareSingleLiveLineOffLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCareSingleLiveLineOffLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCareSingleLiveLineOffLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_care_single_live_line_off_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCareSingleLiveLineOffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCareSingleLiveLineOffLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached.
        return (ItemCareSingleLiveLineOffLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_care_single_live_line_off_layout, null, false, bindingComponent);
    }
    /**
     * view must be the root of this layout, because the result of the base bind is cast to this
     * type.
     */
    public static ItemCareSingleLiveLineOffLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCareSingleLiveLineOffLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemCareSingleLiveLineOffLayoutBinding)bind(bindingComponent, view, R.layout.item_care_single_live_line_off_layout);
    }
}
