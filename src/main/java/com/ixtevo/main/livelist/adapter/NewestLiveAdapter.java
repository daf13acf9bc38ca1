/*
 * A grid adapter for room entries with a column count chosen by the caller. When a cell is
 * created, its root height is set to the column width so the cell is square. On bind, the room's
 * face image is loaded into yztvPic through the Fresco loader. Paths that contain either default
 * avatar marker are not fetched, and the picture is cleared instead.
 */
package com.ixtevo.main.livelist.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.image.FrescoImageLoader;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.ItemNewestLiveRecyclerviewBinding;
import com.ixtevo.main.livelist.presenter.CommonPresenter;
import com.ixtevo.utils.DensityUtil;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;

import java.util.List;

/**
 * 直播最新上榜adapter
 */

public class NewestLiveAdapter extends BaseLiveAdapter {

    /**
     * The column count is used only for sizing and must be above zero, since onCreateViewHolder
     * divides by it.
     */
    private int              mColumnCount;

    public NewestLiveAdapter(List<RoomEntity> dataList, int column,
            CommonPresenter presenter) {
        super(presenter, dataList);
        mColumnCount = column;
    }

    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        Drawable drawable = ContextCompat.getDrawable(parent.getContext(),
                R.drawable.item_recyclerview_divider_newest2);
        // Only the inner gaps are subtracted here: with a 1080px screen, 3 columns and a 6px
        // divider, (1080 - 2 * 6) / 3 = 356.
        int wight = (ScreenUtils.getScreenWidth(parent.getContext())
                - (mColumnCount - 1) * drawable.getIntrinsicWidth()) / mColumnCount;
        holder.binding.getRoot().getLayoutParams().height = wight;
        return holder;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_newest_live_recyclerview;
    }

    @Override
    public void onBindView(ViewDataBinding viewDataBinding, int position) {
        super.onBindView(viewDataBinding, position);
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemNewestLiveRecyclerviewBinding newestLiveRecyclerviewBinding =
                (ItemNewestLiveRecyclerviewBinding) holder.binding;
        // getFaceimg must not return null here, because contains is called on it directly.
        String faceimg = mRoomList.get(position).getFaceimg();
        int imageWidth = newestLiveRecyclerviewBinding.itemImageview.getLayoutParams().width;
        int imageHeight = newestLiveRecyclerviewBinding.itemImageview.getLayoutParams().height;
        if (!faceimg.contains(ImageLoaderHelper.BOY_ICON) &&
                !faceimg.contains(ImageLoaderHelper.GIRL_ICON)) {
            // The stored path is turned into a full URL by ResourceUrlGetter before loading, with
            // a placeholder image and a 5dp value passed along.
            FrescoImageLoader.INSTANCE
                    .showImageWithSampleDraweeView(newestLiveRecyclerviewBinding.yztvPic,
                            ResourceUrlGetter.getResourceUrl(faceimg),
                            R.mipmap.icon_banner_place_holder,
                            DensityUtil.dip2px(holder.itemView.getContext(),5f),-1);
        } else {
            // The picture is cleared so that a recycled cell does not keep the previous room's
            // image.
            newestLiveRecyclerviewBinding.yztvPic.setImageURI((Uri) null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mRoomList == null ? 0 : mRoomList.size();
    }



}
