package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;

/**
 * A rank list row from the fourth place on: rank, face, name, score and a follow button. A tap on
 * the face opens the user's zone.
 */
public class VideoRank4AfterView extends FrameLayout {
    private final int viewType;
    private OnCareListener onCareListener;

    public interface OnCareListener {
        /**
         * The user of the row at position was followed.
         */
        void careListener(int position);

        void onCountCare();

        void onOpenZone();
    }

    public VideoRank4AfterView(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
        LayoutInflater.from(context).inflate(R.layout.view_rank_4_after, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCareListener(OnCareListener onCareListener) {
        this.onCareListener = onCareListener;
    }

    /**
     * @param position the adapter position; the top three share position 0, so it is rank - 3
     */
    public void setData(Object data, int position) {
        RankListEntity entity = (RankListEntity) data;
        RankRowHelper.bind(this, entity, entity.rankId > 0 ? entity.rankId : position + 3, viewType == 5 ? R.mipmap.icon_gem_45 : 0);
        findViewById(R.id.yiv_rank_row_face).setOnClickListener(v -> {
            RankRowHelper.openZone(getContext(), entity.uid);
            if (onCareListener != null) onCareListener.onOpenZone();
        });
        findViewById(R.id.tv_rank_row_follow).setOnClickListener(v -> RankRowHelper.follow(entity, () -> {
            if (onCareListener != null) {
                onCareListener.onCountCare();
                onCareListener.careListener(position);
            }
        }));
    }
}
