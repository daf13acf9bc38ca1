/*
 * Declares the binding for the rank top-three layout. It holds the ten views of view_rank_top_3 as
 * final fields, plus the list entity and presenter variables, and leaves their setters to a
 * subclass. The static inflate and bind methods create or attach an instance for that layout,
 * using either the default DataBindingComponent or a given one.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;

public abstract class ViewRankTop3Binding extends ViewDataBinding {
    @NonNull
    public final CircleTextView circleTvUserGrade;
    @NonNull
    public final RichBgWithIconView richBgWithIcon;
    @NonNull
    public final YzImageView yivRankFace;
    @NonNull
    public final YzImageView yivRankLeftIcon;
    @NonNull
    public final YzTextView ytvRankName;
    @NonNull
    public final YzTextView ytvRankTime;
    @NonNull
    public final YzTextView ytvRankTopNum;
    @NonNull
    public final YzTextView ytvRankTopText;
    @NonNull
    public final YzTextView ytvRightNumText;
    @NonNull
    public final YzTextView ytvRightTipText;
    /**
     * Written by a subclass's setListEntity; getListEntity only returns it.
     */
    @Bindable
    protected RankListEntity mListEntity;
    /**
     * Written by a subclass's setPresenter; getPresenter only returns it.
     */
    @Bindable
    protected ZoneRankListPresenter mPresenter;

    /**
     * _localFieldCount goes to the base class as the number of observable fields the subclass
     * watches. Each view argument is stored unchanged in its field.
     */
    protected ViewRankTop3Binding(Object _bindingComponent, View _root, int _localFieldCount, CircleTextView circleTvUserGrade, RichBgWithIconView richBgWithIcon, YzImageView yivRankFace, YzImageView yivRankLeftIcon, YzTextView ytvRankName, YzTextView ytvRankTime, YzTextView ytvRankTopNum, YzTextView ytvRankTopText, YzTextView ytvRightNumText, YzTextView ytvRightTipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleTvUserGrade = circleTvUserGrade;
        this.richBgWithIcon = richBgWithIcon;
        this.yivRankFace = yivRankFace;
        this.yivRankLeftIcon = yivRankLeftIcon;
        this.ytvRankName = ytvRankName;
        this.ytvRankTime = ytvRankTime;
        this.ytvRankTopNum = ytvRankTopNum;
        this.ytvRankTopText = ytvRankTopText;
        this.ytvRightNumText = ytvRightNumText;
        this.ytvRightTipText = ytvRightTipText;
    }

    public abstract void setListEntity(@Nullable RankListEntity ListEntity);
    @Nullable
    public RankListEntity getListEntity() {
        return mListEntity;
    }

    public abstract void setPresenter(@Nullable com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter Presenter);
    @Nullable
    public ZoneRankListPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the app-wide default component from DataBindingUtil.
     */
    @NonNull
    public static ViewRankTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRankTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_rank_top_3 and returns its binding. As with
        // LayoutInflater, attachToRoot has effect only when root is not null.
        return ViewDataBinding.<ViewRankTop3Binding>inflateInternal(inflater, R.layout.view_rank_top_3, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRankTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so no parent layout params are applied.
        return ViewDataBinding.<ViewRankTop3Binding>inflateInternal(inflater, R.layout.view_rank_top_3, null, false, component);
    }

    /**
     * Attaches a binding to an already inflated view with the default component.
     */
    public static ViewRankTop3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRankTop3Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_rank_top_3, since the result is cast to this binding type.
        return (ViewRankTop3Binding)bind(component, view, R.layout.view_rank_top_3);
    }
}
