/*
 * Lists followed rooms in two view types set by getHaveMC: live rooms get the large square-cover
 * layout and the rest get the care layout, unless the adapter serves the zone fragment, where
 * every row uses the care layout. Binding runs the base adapter first, then adds per-layout
 * details: cover, count and icon for live rows, a no-live text and a header divider for care rows.
 */
package com.ixtevo.main.livelist.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.ItemCareLiveRecyclerviewBinding;
import com.ixtevo.main.databinding.ItemHotLiveRecyclerviewForeignBinding;
import com.ixtevo.main.livelist.presenter.CommonPresenter;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.UiTool;

import java.util.List;

public class CareLiveAdapter extends BaseLiveAdapter {
    /**
     * The two view type ids returned by getItemViewType and mapped to layouts in getItemLayoutId.
     */
    private final int TYPE_LIVE_ON = 1;//直播中
    private final int TYPE_LIVE_OFF = 2;//离线
    private boolean isFromZoneFragment;

    public CareLiveAdapter(List<RoomEntity> data, CommonPresenter presenter, boolean isFromZoneFragment) {
        super(presenter, data);
        this.isFromZoneFragment = isFromZoneFragment;
    }

    @Override
    public BaseBindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // This condition mirrors getItemLayoutId, which gives the foreign layout only here, so the
        // cast holds; the cover is made a square of screen width.
        if (viewType == TYPE_LIVE_ON && !isFromZoneFragment) {
            ((ItemHotLiveRecyclerviewForeignBinding) holder.binding).coverFace.getLayoutParams().height = ScreenUtils.getScreenWidth(parent.getContext());
            int width = ScreenUtils.getScreenWidth(BaseApplication.getAppContext());
            RelativeLayout.LayoutParams imgParam = (RelativeLayout.LayoutParams) ((ItemHotLiveRecyclerviewForeignBinding) holder.binding).coverFace.getLayoutParams();
            imgParam.width = width;
            imgParam.height = width;
        }
        return holder;

    }

    @Override
    public int getItemLayoutId(final int viewType) {
        // The zone-fragment flag forces the care layout for both view types.
        if (TYPE_LIVE_OFF == viewType || isFromZoneFragment) {
            return R.layout.item_care_live_recyclerview;
        } else {
            return R.layout.item_hot_live_recyclerview_foreign;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a haveMC value of 1 counts as live; any other value gives the offline type.
        if (1 == mRoomList.get(position).getHaveMC()) {
            return TYPE_LIVE_ON;
        } else {
            return TYPE_LIVE_OFF;
        }
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder.binding instanceof ItemCareLiveRecyclerviewBinding) {
            ItemCareLiveRecyclerviewBinding binding = ((ItemCareLiveRecyclerviewBinding) holder.binding);
            // A last live time of 0 sets the no-live text and shows liveLayout; other values leave
            // what the base binding set.
            if (0 == mRoomList.get(position).getLastLiveTime()) {
                binding.lastTimeDesc.setText(R.string.have_not_live);
                binding.liveLayout.setVisibility(View.VISIBLE);
            }
        } else if (holder.binding instanceof ItemHotLiveRecyclerviewForeignBinding) {
            ItemHotLiveRecyclerviewForeignBinding binding = (ItemHotLiveRecyclerviewForeignBinding) holder.binding;
            // These sizes were set in onCreateViewHolder, so the cover is loaded as a screen-width
            // square.
            int width = binding.coverFace.getLayoutParams().width;
            int height = binding.coverFace.getLayoutParams().height;
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(mRoomList.get(position).getFaceimg()), binding.coverFace, width, height, R.mipmap.square_holder2_640);
            // Replay rooms show the visit total with the replay icon; all others show the hot
            // value with the audience icon.
            if (mRoomList.get(position).getRoomType() == RoomEntity.ROOM_TYPE_BACKPLAY) {
                binding.numType.setImageResource(R.mipmap.icon_live_hot_audiences_replay);
                binding.careCountTv.setText("" + mRoomList.get(position).getVisitSum());
            } else {
                binding.numType.setImageResource(R.mipmap.icon_live_hot_audiences_big);
                binding.careCountTv.setText("" + mRoomList.get(position).getHot());

            }
            // Mirrors the count icon horizontally in right-to-left layouts.
            if (UiTool.isRTL(BaseApplication.getAppContext())) {
                binding.numType.setRotationY(180);
            }

        }

        RoomEntity room = mRoomList.get(position);
        if (holder.binding instanceof ItemCareLiveRecyclerviewBinding) {
            ItemCareLiveRecyclerviewBinding binding = (ItemCareLiveRecyclerviewBinding) holder.binding;
            // The divider appears only from the second row on, and only for rooms whose online
            // state is 1; the first row never shows it.
            if (position >= 1 && room.getOnlineState() == 1) {
                binding.headerDivider.getRoot().setVisibility(View.VISIBLE);

            } else {
                binding.headerDivider.getRoot().setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null instead of throwing.
        return mRoomList == null ? 0 : mRoomList.size();
    }

}
