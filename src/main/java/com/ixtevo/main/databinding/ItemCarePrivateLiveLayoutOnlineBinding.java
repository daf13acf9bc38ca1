/*
 * Exposes the views of the item_care_private_live_layout_online layout and declares three bindable
 * values: a SingleLiveContract presenter, one ResultsBean entry from RespSingleLiveBean, and the
 * row position. The views are a cover image, a tvNacename text, a sex/age badge, a city view, a
 * diamond icon, a price text, a divider and the item layout. The setters are abstract, and the
 * getters return the last stored value, which is null before any set. An instance comes from the
 * static inflate methods, which inflate the layout, or from bind on a view that is already
 * inflated.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.common.ui.widget.CityView;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;

public abstract class ItemCarePrivateLiveLayoutOnlineBinding extends ViewDataBinding {
    @NonNull
    public final CityView cityView;
    @NonNull
    public final YzImageView coverFace;
    @NonNull
    public final View divider;
    @NonNull
    public final YzImageView iconDiamond;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final YzTextView livePrice;
    @NonNull
    public final SexAgeView sexAgeView;
    @NonNull
    public final YzTextView tvNacename;
    /**
     * Protected so that setter implementations in a subclass can write them. All three start null.
     */
    @Bindable
    protected SingleLiveContract.Presenter mPresenter;
    @Bindable
    protected RespSingleLiveBean.ResultsBean mData;
    /**
     * Boxed Integer, so a row can be bound with no position.
     */
    @Bindable
    protected Integer mPosition;

    protected ItemCarePrivateLiveLayoutOnlineBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CityView cityView, YzImageView coverFace, View divider,
            YzImageView iconDiamond, RelativeLayout itemLayout, YzTextView livePrice,
            SexAgeView sexAgeView, YzTextView tvNacename) {
        // Only stores the view references. Unlike the care-live row, this layout registers no
        // contained binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cityView = cityView;
        this.coverFace = coverFace;
        this.divider = divider;
        this.iconDiamond = iconDiamond;
        this.itemLayout = itemLayout;
        this.livePrice = livePrice;
        this.sexAgeView = sexAgeView;
        this.tvNacename = tvNacename;
    }

    /**
     * Abstract: the subclass decides how the presenter is stored and when the views refresh.
     */
    public abstract void setPresenter(@Nullable SingleLiveContract.Presenter presenter);

    @Nullable
    public SingleLiveContract.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Takes a single ResultsBean entry, which may be null, not the whole response.
     */
    public abstract void setData(@Nullable RespSingleLiveBean.ResultsBean data);

    @Nullable
    public RespSingleLiveBean.ResultsBean getData() {
        return mData;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemCarePrivateLiveLayoutOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarePrivateLiveLayoutOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the row is added to root at once. A RecyclerView adapter passes
        // false and leaves attaching to the RecyclerView.
        return ViewDataBinding.<ItemCarePrivateLiveLayoutOnlineBinding>inflateInternal(inflater, R.layout.item_care_private_live_layout_online, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCarePrivateLiveLayoutOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarePrivateLiveLayoutOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent, so the root's XML layout params are not resolved
        // against any container.
        return ViewDataBinding.<ItemCarePrivateLiveLayoutOnlineBinding>inflateInternal(inflater, R.layout.item_care_private_live_layout_online, null, false, component);
    }

    public static ItemCarePrivateLiveLayoutOnlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarePrivateLiveLayoutOnlineBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from this layout without inflating it again.
        return (ItemCarePrivateLiveLayoutOnlineBinding) bind(component, view, R.layout.item_care_private_live_layout_online);
    }
}
