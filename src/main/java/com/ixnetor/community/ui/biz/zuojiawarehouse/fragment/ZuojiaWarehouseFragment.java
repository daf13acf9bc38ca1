/*
 * Lists the vehicles one owns. onViewCreated builds the list with an adapter holding the
 * presenter, then asks the presenter to load. Answers come back through showZuojiaList or
 * showLoadFail. The empty view shows when there are no rows, and the title bar's right view opens
 * the shop.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract;
import com.ixnetor.community.ui.biz.zuojiawarehouse.model.ZuojiaWarehouseModel;
import com.ixnetor.community.ui.biz.zuojiawarehouse.presenter.ZuojiaWarehousePresenter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

/**
 * My vehicles: the ones I own, the one in use marked; a tap puts another in use. The title bar
 * leads to the vehicle shop.
 */
public class ZuojiaWarehouseFragment extends YzBaseFragment<ViewDataBinding, ZuojiaWarehouseModel, ZuojiaWarehousePresenter>
        implements ZuojiaWareHourseContract.View {
    /**
     * Built in onViewCreated; showZuojiaList uses it, so answers must come after that.
     */
    private ZuojiaWarehouseViewModelAdapter adapter;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zuojia_warehouse;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YZTitleBar titleBar = view.findViewById(R.id.zuojia_title_bar);
        titleBar.setHost(this);
        titleBar.getRightView().setOnClickListener(v -> startFragment(NewZuojiaFragment.class));
        emptyView = view.findViewById(R.id.tv_no);
        RecyclerView recyclerView = view.findViewById(R.id.rcv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds the presenter before the load starts, so rows can equip vehicles from
        // the first answer.
        recyclerView.setAdapter(adapter = new ZuojiaWarehouseViewModelAdapter(presenter));
        presenter.getZuojiaList();
    }

    @Override
    public void showZuojiaList(List<RespZuojiaWarehouse.ZuojiaBean> list) {
        adapter.setList(list);
        // Decided from the adapter's count after copying, so a null list also shows the empty
        // view.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadFail(String msg) {
        // An empty message falls back to the generic network error toast.
        if (StringUtils.isEmpty(msg)) {
            YzToastUtils.showNetWorkError();
        } else {
            YzToastUtils.show(msg);
        }
    }
}
