/*
 * Region picker that shows the regions in a three-column grid through the inner adapter. The
 * marked region is the item whose index in the adapter's data equals selectedPosition. The caller
 * feeds setRegions, moves the mark with setSelectedPosition and handles taps through the adapter's
 * item click listener. A tap on the outside view only calls the OnTouchOutside callback, which may
 * be null.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnetor.common.base.BaseRecycleQuickAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The region picker shown under the rank title: one button per region, the chosen one marked. A
 * touch below the regions closes the picker.
 */
public class RankListRegionView extends LinearLayout {
    private final RegionAdapter adapter = new RegionAdapter(new ArrayList<>());
    /**
     * Starts at 0, so the first region is marked until setSelectedPosition is called.
     */
    private int selectedPosition;

    public interface OnTouchOutside {
        void onTouch();
    }

    public RankListRegionView(Context context, OnTouchOutside onTouchOutside) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_rank_list_region, this, true);
        RecyclerView recyclerView = findViewById(R.id.rcv_rank_region);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.view_rank_region_outside).setOnClickListener(v -> {
            if (onTouchOutside != null) onTouchOutside.onTouch();
        });
    }

    public void setRegions(List<RankListRegionBean> regions) {
        adapter.setNewData(regions);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row rebinds, because both the old and the new marked row change their look.
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    private class RegionAdapter extends BaseRecycleQuickAdapter<RankListRegionBean> {
        RegionAdapter(List<RankListRegionBean> data) {
            super(R.layout.item_rank_list_region, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankListRegionBean item) {
            helper.setText(R.id.tv_rank_region_name, item.getName());
            View name = helper.getView(R.id.tv_rank_region_name);
            // The selected state drives the marked look from the item layout; for example, with
            // selectedPosition 2 only the third region is selected.
            name.setSelected(getData().indexOf(item) == selectedPosition);
        }
    }
}
