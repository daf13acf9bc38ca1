/*
 * Backs a RecyclerView of owned vehicles through data binding. setList copies the given list. Each
 * row's binding gets its bean, the presenter and this adapter, whose bindingItem and
 * onZuojiaItemClick serve the row. The picture is looked up by the bean's mid in the vehicle
 * resource list. A tap asks the presenter to equip the vehicle unless its status is 1.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.resource.entity.MotoringWebpResourceBean;
import com.ixtevo.resource.list.requestor.MotoringResourceListRequestor;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewZuojiaWarehouseItemBinding;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The owned vehicles, one bound row each (view_zuojia_warehouse_item): its picture, name, price
 * and expiry, and whether it is in use. A tap on a vehicle not in use puts it in use.
 */
public class ZuojiaWarehouseViewModelAdapter extends BaseBindingAdapter {
    /**
     * The adapter's own copy: setList clears and refills it, so the caller's list can change later
     * without affecting the rows.
     */
    private final List<RespZuojiaWarehouse.ZuojiaBean> list = new ArrayList<>();
    private final ZuojiaWareHourseContract.ZuojiaWareHousePresenter presenter;

    public ZuojiaWarehouseViewModelAdapter(ZuojiaWareHourseContract.ZuojiaWareHousePresenter presenter) {
        this.presenter = presenter;
    }

    public void setList(List<RespZuojiaWarehouse.ZuojiaBean> zuojias) {
        list.clear();
        // A null list clears the rows, giving an item count of 0.
        if (zuojias != null) {
            list.addAll(zuojias);
        }
        notifyDataSetChanged();
    }

    /**
     * The vehicle's picture, from the vehicle resources.
     */
    public static void bindingItem(YzImageView imageView, RespZuojiaWarehouse.ZuojiaBean bean) {
        if (bean == null) {
            return;
        }
        // Asks for the resource list, syncing it first if needed; the picture is set only when a
        // resource with this mid is found, otherwise the image view is left as it was.
        MotoringResourceListRequestor.INSTANCE.syncIfNeed((motorings, md5) -> {
            // mid is matched as a string, e.g. mid 12 looks for "12".
            MotoringWebpResourceBean motoring = motorings == null ? null : motorings.findMotoringByMid(String.valueOf(bean.mid));
            if (motoring != null) {
                ImageLoaderHelper.getInstance().showMiddleImage(motoring.getDownloadUrl(), imageView, R.mipmap.square_holder2_640);
            }
            // The callback is a Kotlin function, so it must return Unit.
            return Unit.INSTANCE;
        });
    }

    public void onZuojiaItemClick(View view, ZuojiaWareHourseContract.ZuojiaWareHousePresenter presenter, RespZuojiaWarehouse.ZuojiaBean bean) {
        // A bean with status 1 is left alone; any other status asks the presenter passed in to
        // equip it.
        if (presenter != null && bean != null && bean.status != 1) {
            presenter.equipZuojia(bean);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.view_zuojia_warehouse_item;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        ViewZuojiaWarehouseItemBinding itemBinding = (ViewZuojiaWarehouseItemBinding) binding;
        itemBinding.setZuojiaBean(list.get(position));
        itemBinding.setZuojiaWarehousePresenter(presenter);
        itemBinding.setViewModel(this);
        // Binds now instead of on the next frame, so a recycled row does not show the previous
        // bean.
        itemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
