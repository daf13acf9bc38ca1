/*
 * Shows one video rank list as a header row holding the first three entries, followed by one row
 * per entry from the fourth on. Position 0 always reuses the single RichCharmTopThreeView given to
 * the constructor, while later positions each get a new VideoRank4AfterView built with the stored
 * mViewType. setDataList and setRankOtherEntities supply the data before binding. Care and
 * open-zone callbacks from rows are passed on to the registered OnCareListener.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankOtherEntity;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopThreeView;
import com.ixnetor.community.ui.widget.rank_list.VideoRank4AfterView;

import java.util.ArrayList;
import java.util.List;

public class VideoRankListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged to every VideoRank4AfterView; it is not the RecyclerView view type that
     * getItemViewType returns.
     */
    public int mViewType;
    private Context context;
    private RichCharmTopThreeView rankListTopThreeView;
    private List<T> dataList;


    private OnCareListener mOnCareListener; //关注监听

    /**
     * Starts as an empty list so the header can be bound before setRankOtherEntities is called;
     * the setter replaces it with whatever list it receives.
     */
    private List<RankOtherEntity> mRankOtherEntities = new ArrayList<>();

    public VideoRankListAdapter(Context context, RichCharmTopThreeView rankListTopThreeView, int viewType) {
        this.context = context;
        this.rankListTopThreeView = rankListTopThreeView;
        mViewType = viewType;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public static final int VIEW_TYPE_RANK_TOP3 = 1;
    public static final int VIEW_TYPE_RANK_4_AFTER = 2;

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header; every other position is a single entry row.
        if (position == 0) {
            return VIEW_TYPE_RANK_TOP3;
        }
        return VIEW_TYPE_RANK_4_AFTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View mView = null;

        switch (viewType) {
            case VIEW_TYPE_RANK_TOP3:
                // The same view instance is returned whenever this type is created, so the header
                // row is one shared view.
                mView = rankListTopThreeView;
                break;
            case VIEW_TYPE_RANK_4_AFTER:
                VideoRank4AfterView view = new VideoRank4AfterView(context, mViewType);
                mView = view;
                break;
        }
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);

        RichCharmTopThreeView richCharmTopThreeView = null;
        VideoRank4AfterView mView = null;
        View viewRound;
        T mRankListEntity = null;
        switch (viewType) {
            case VIEW_TYPE_RANK_TOP3:
                richCharmTopThreeView = (RichCharmTopThreeView) viewHolder.itemView;
                // The header receives the whole list, not just its first three entries, together
                // with the extra entities.
                richCharmTopThreeView.setDataForVideo(dataList, mRankOtherEntities);
                break;
            case VIEW_TYPE_RANK_4_AFTER:
                //从第四个开始
                mRankListEntity = dataList.get(position + 2);
                mView = (VideoRank4AfterView) viewHolder.itemView;
                viewRound = mView.findViewById(R.id.view_top_round);
                //列表第一条显示顶部圆角
                if (position == 1) {
                    viewRound.setVisibility(View.VISIBLE);
                } else {
                    viewRound.setVisibility(View.GONE);
                }

                mView.setData(mRankListEntity, position);
                // A new listener is attached on every bind, so a recycled row always reports back
                // to this adapter.
                mView.setOnCareListener(new VideoRank4AfterView.OnCareListener() {
                    @Override
                    public void careListener(int position) {

                        // Rebinds the row at the position the row view reports back.
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onCountCare() {
                        if (mOnCareListener != null) {
                            mOnCareListener.onCountCare();
                        }
                    }

                    @Override
                    public void onOpenZone() {
                        if (mOnCareListener != null) {
                            mOnCareListener.onOpenZone();
                        }
                    }
                });
                break;
        }
    }


    @Override
    public int getItemCount() {

        if (dataList == null) {
            return 1;
        }

        if (dataList != null) {
            // Header plus one row per entry past the third: 10 entries give 1 + 7 = 8 rows, while
            // 3 or fewer entries, or a null list, give only the header.
            if (dataList.size() > 3) {
                return 1 + (dataList.size() - 3);
            }
        }
        return 1;

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


    public void setOnCareListener(OnCareListener onCareListener) {
        this.mOnCareListener = onCareListener;
    }


    public interface OnCareListener {

        void onCountCare();

        void onOpenZone();
    }

    public void setRankOtherEntities(List<RankOtherEntity> rankOtherEntities) {
        this.mRankOtherEntities = rankOtherEntities;
    }
}
