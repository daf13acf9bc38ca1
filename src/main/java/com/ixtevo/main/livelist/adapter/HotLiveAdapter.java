package com.ixtevo.main.livelist.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.main.R;
import com.ixtevo.main.livelist.presenter.CommonPresenter;

import java.util.List;

/**
 * 最热直播adapter
 * <p>
 * The rooms of one label of the hot list: a theme room takes a whole row, the others fill the
 * columns set by setmColumn, one wide room per row or several smaller ones.
 */
public class HotLiveAdapter extends BaseLiveAdapter {
    private static final int VIEW_TYPE_ROOM = 0;
    private static final int VIEW_TYPE_THEME = 1;

    private int mColumn = 2;

    /**
     * labelBean and labelId name the label whose rooms list holds; the rows show the rooms alone.
     */
    public HotLiveAdapter(CommonPresenter presenter, List<RoomEntity> list, RespLabelFilterBean labelBean, int labelId) {
        super(presenter, list);
    }

    public void setmColumn(int column) {
        mColumn = column;
        notifyDataSetChanged();
    }

    /** A theme room spans the row, any other room one column. */
    public int getSpanSize(int position, GridLayoutManager layoutManager) {
        return getItemViewType(position) == VIEW_TYPE_THEME ? layoutManager.getSpanCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return mRoomList.get(position).getRoomType() == RoomEntity.ROOM_TYPE_THEME ? VIEW_TYPE_THEME : VIEW_TYPE_ROOM;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == VIEW_TYPE_THEME) {
            return R.layout.item_hot_live_recyclerview_theme;
        }
        return mColumn > 1 ? R.layout.item_hot_live_recyclerview_multi_column : R.layout.item_hot_live_recyclerview_foreign;
    }

    @Override
    public int getItemCount() {
        return mRoomList == null ? 0 : mRoomList.size();
    }
}
