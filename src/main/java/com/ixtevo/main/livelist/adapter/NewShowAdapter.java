/*
 * A two-column room list built on BaseLiveAdapter that sets each cell's size when the cell is
 * created. Each cell gets a square image whose side comes from the screen width minus divider
 * widths, plus a fixed 30dp strip below it. The room data and the binding come from the base class
 * and its mRoomList.
 */
package com.ixtevo.main.livelist.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.ItemNewShowLiveRecyclerviewBinding;
import com.ixtevo.main.livelist.presenter.CommonPresenter;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.DensityUtil;

import java.util.List;

public class NewShowAdapter extends BaseLiveAdapter {


    /**
     * The sizing code divides by a literal 2 and does not use this constant, so the two must be
     * changed together.
     */
    public static final int COLUMN_COUNT = 2;

    public NewShowAdapter(CommonPresenter presenter, List<RoomEntity> in_dataList) {
        super(presenter, in_dataList);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_new_show_live_recyclerview;
    }

    @Override
    public void onBindView(ViewDataBinding viewDataBinding, int position) {
        super.onBindView(viewDataBinding, position);
    }


    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        Drawable drawable = ContextCompat.getDrawable(parent.getContext(),
                R.drawable.item_recyclerview_divider_newest);
        // Three divider widths cover the left edge, the gap between the columns and the right
        // edge: with a 1080px screen and a 10px divider, (1080 - 30) / 2 = 525.
        int wight = (ScreenUtils.getScreenWidth(parent.getContext()) - 3 * drawable.getIntrinsicWidth()) / 2;
        ItemNewShowLiveRecyclerviewBinding liveRecyclerviewBinding =
                (ItemNewShowLiveRecyclerviewBinding) viewHolder.binding;
        liveRecyclerviewBinding.itemImageview.getLayoutParams().height = wight;
        // The cell is the square image plus 30dp, for example 525px plus 30dp in pixels.
        int height =
                wight + DensityUtil.dip2px(30);
        viewHolder.binding.getRoot().getLayoutParams().height = height;
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mRoomList != null ? mRoomList.size() : 0;
    }

}
