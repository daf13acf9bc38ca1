/*
 * Feeds a RecyclerView with the rank entries after the top three, building one
 * GuirenRank4AfterView per holder and binding each list entry to it by position. Every row uses
 * the same view type, so position n shows dataList element n directly. Clicks on a row's open-zone
 * action are forwarded to the single OnOpenZoneListener the owner registers.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.ui.widget.rank_list.GuirenRank4AfterView;

import java.util.List;

/**
 * 贵人榜 第四名之后的列表
 */
public class GuirenRankListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<T> dataList;
    private boolean isFromRoom;
    private BaseView baseView;

    private GuirenRankListAdapter.OnOpenZoneListener mOnOpenZoneListener; //打开空间监听
    private YzBaseFragment fragment;

    public GuirenRankListAdapter(boolean isFromRoom, YzBaseFragment fragment, List<T> dataList, BaseView baseView) {
        // The context is taken from the fragment, so it is null if the fragment is not attached
        // when the adapter is built.
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.isFromRoom = isFromRoom;
        this.dataList = dataList;
        this.baseView = baseView;
    }

    public static final int VIEW_TYPE_RANK_TOP3 = 1;
    public static final int VIEW_TYPE_RANK_4_AFTER = 2;

    @Override
    public int getItemViewType(int position) {
        // Always the after-fourth type, so onBindViewHolder never takes the top-three branch and
        // every position is read straight from dataList.
        return VIEW_TYPE_RANK_4_AFTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View mView = null;
        GuirenRank4AfterView view = new GuirenRank4AfterView(isFromRoom, fragment, baseView);
        // The lambda reads mOnOpenZoneListener at click time, not when the view is built, so a
        // listener set after holders exist still gets the event; with none set the click is
        // dropped.
        view.setOnOpenZoneListener(() -> {
            if (mOnOpenZoneListener != null) {
                mOnOpenZoneListener.onPenZone();
            }
        });
        mView = view;
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);

        GuirenRank4AfterView mView = null;
        T mRankListEntity = null;
        switch (viewType) {
            case VIEW_TYPE_RANK_TOP3:
                break;
            case VIEW_TYPE_RANK_4_AFTER:
                // The index equals the adapter position here: position 0 binds dataList element 0,
                // position 5 binds element 5.
                mRankListEntity = dataList.get(position);
                mView = (GuirenRank4AfterView) viewHolder.itemView;
                mView.setData(mRankListEntity, position);
                break;
        }
    }

    public void startNotifyDataSetChanged() {
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        // A null list counts as empty, so no row is created and dataList.get is never reached.
        if (dataList == null || dataList.isEmpty()) {
            return 0;
        }
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnOpenZoneListener(OnOpenZoneListener onOpenZoneListener) {
        this.mOnOpenZoneListener = onOpenZoneListener;
    }


    public interface OnOpenZoneListener {

        void onPenZone();
    }
}
