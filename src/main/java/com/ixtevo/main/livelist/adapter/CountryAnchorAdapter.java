/*
 * Lists a country's rooms with two single-column layouts: theme rooms get one layout and every
 * other room type gets the normal one. Binding runs the base adapter, then loads the cover at
 * screen width by 350 dp, using the placeholder resource for default boy and girl icons instead of
 * loading them.
 */
package com.ixtevo.main.livelist.adapter;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.ItemRecyclerCountryAnchorBinding;
import com.ixtevo.main.databinding.ItemRecyclerCountryAnchorNomalBinding;
import com.ixtevo.main.livelist.presenter.BaseLivePresenter;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.DensityUtil;

import java.util.List;

public class CountryAnchorAdapter extends BaseLiveAdapter {
    /**
     * View type ids returned by getItemViewType; getItemLayoutId maps the theme id to its layout
     * and anything else to the normal layout.
     */
    private static final int VIEW_TYPE_SINELG_COLUMN_THEME = 16;

    private static final int VIEW_TYPE_SINELG_COLUMN_NORMAL = 17;


    public CountryAnchorAdapter(BaseLivePresenter presenter, List<RoomEntity> list) {
        super(presenter, list);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        if(viewType == VIEW_TYPE_SINELG_COLUMN_THEME){
            return R.layout.item_recycler_country_anchor;
        }
        return R.layout.item_recycler_country_anchor_nomal;
    }

    @Override
    public int getItemViewType(int position) {
        // Only ROOM_TYPE_THEME picks the theme layout; every other room type falls through to the
        // normal one.
        if(this.mRoomList.get(position).getRoomType() == RoomEntity.ROOM_TYPE_THEME){
            return VIEW_TYPE_SINELG_COLUMN_THEME;
        }
        return VIEW_TYPE_SINELG_COLUMN_NORMAL;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // Adds nothing beyond the base binding of variables and the cover bitmap.
        super.onBindView(binding, position);
    }


    @Override
    public int getItemCount() {
        return mRoomList == null ? 0 : mRoomList.size();
    }


    @Override public void onBindViewHolder(BaseBindingAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        YzImageView cover_face = null;
        // The casts depend on getItemViewType matching the layout mapping in getItemLayoutId, so
        // both must change together.
        if(getItemViewType(position) == VIEW_TYPE_SINELG_COLUMN_THEME){
            cover_face = ((ItemRecyclerCountryAnchorBinding) holder.binding).coverFace;
        }else{
            cover_face = ((ItemRecyclerCountryAnchorNomalBinding) holder.binding).coverFace;
        }

         String url = mRoomList.get(position).getFaceimg();

        // Default avatar URLs are not loaded; an empty address is passed with square_holder2_640
        // as the fallback resource.
        if(url.contains(ImageLoaderHelper.BOY_ICON) || url.contains(ImageLoaderHelper.GIRL_ICON)){
            ImageLoaderHelper.getInstance().showFixImage("", cover_face, ScreenUtils.getScreenWidth(holder.itemView
                    .getContext()), DensityUtil.dip2px(350), R.mipmap.square_holder2_640);
        }else{
            // Other URLs are resolved through ResourceUrlGetter and loaded at screen width by 350
            // dp, the same size as the placeholder case.
            ImageLoaderHelper.getInstance().showFixImage(ResourceUrlGetter.getSrcPic(url), cover_face, ScreenUtils
                    .getScreenWidth(holder.itemView.getContext()), DensityUtil.dip2px(350),R.mipmap.square_holder2_640);
        }
    }
}
