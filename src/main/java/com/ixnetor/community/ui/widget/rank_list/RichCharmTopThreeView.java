/*
 * Rank list head view. fill places up to three RankListEntity items on the columns of
 * ll_rank_podium in PODIUM order. For each one it looks up the partner in the other list by uid
 * and applies the score icon from setBgScoreUI and a unit suffix. Face taps go through
 * RankRowHelper.openZone and then the listener's onOpenZone. setRestTime keeps a single
 * RestTimeCountDown that writes the time left into tvRestTime each second; only setRestTime
 * cancels it here, so the public countDownHelper is how an owner stops it.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.biz_rank_list.entity.RankOtherEntity;

import java.util.List;

/**
 * The head of a rank list: the first three on a podium (second, first, third from the start), each
 * with face, name, score and the user who stood with them, and the time left until the list is
 * counted again. A tap on a face opens that user's zone.
 */
public class RichCharmTopThreeView extends LinearLayout {
    /**
     * Podium columns in screen order: second, first, third.
     */
    private static final int[] PODIUM = {1, 0, 2};
    private final int viewType;
    /**
     * Drawable id for the scores; 0 or any negative value shows no icon.
     */
    private int scoreIcon;
    private OnCareListener onCareListener;
    private final TextView tvRestTime;
    public RestTimeCountDown countDownHelper;

    public interface OnCareListener {
        void onCountCare();

        void onOpenZone();
    }

    public RichCharmTopThreeView(int viewType, Context context) {
        super(context);
        this.viewType = viewType;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_rich_charm_top_three, this, true);
        tvRestTime = findViewById(R.id.tv_rank_rest_time);
    }

    public void setOnCareListener(OnCareListener onCareListener) {
        this.onCareListener = onCareListener;
    }

    /**
     * The icon shown before the scores; -1 shows none.
     */
    public void setBgScoreUI(int res) {
        scoreIcon = res;
    }

    public void setData(List topThreeList, List otherList) {
        fill(topThreeList, otherList, "");
    }

    /**
     * The video rank scores are call minutes.
     */
    public void setDataForVideo(List dataList, List<RankOtherEntity> otherList) {
        fill(dataList, otherList, ResourceUtils.getString(R.string.per_minutes));
    }

    private void fill(List list, List otherList, String unit) {
        ViewGroup podium = findViewById(R.id.ll_rank_podium);
        // Column i shows list item PODIUM[i]. With two entries, the left column gets item 1
        // (NO.2), the middle column gets item 0 (NO.1), and the right column is hidden.
        for (int i = 0; i < PODIUM.length; i++) {
            View column = podium.getChildAt(i);
            int index = PODIUM[i];
            if (list == null || index >= list.size()) {
                // INVISIBLE rather than GONE keeps the column's space in the row.
                column.setVisibility(INVISIBLE);
                continue;
            }
            column.setVisibility(VISIBLE);
            // Each item must be a RankListEntity; any other type fails this cast.
            RankListEntity entity = (RankListEntity) list.get(index);
            ((TextView) column.findViewById(R.id.tv_rank_top_no)).setText("NO." + (index + 1));
            YzImageView face = column.findViewById(R.id.yiv_rank_top_face);
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(entity.face), face, R.mipmap.avatar_circle_holder);
            // The click listener captures this entity, so a later fill replaces it with the new
            // one.
            face.setOnClickListener(v -> {
                RankRowHelper.openZone(getContext(), entity.uid);
                if (onCareListener != null) onCareListener.onOpenZone();
            });
            ((TextView) column.findViewById(R.id.ytv_rank_top_name)).setText(entity.nickname);
            TextView score = column.findViewById(R.id.ytv_rank_top_score);
            // For example, score 120 with the video unit shows 120 followed by the per_minutes
            // text; setData adds no suffix.
            score.setText(entity.score + unit);
            score.setCompoundDrawablesRelativeWithIntrinsicBounds(scoreIcon > 0 ? scoreIcon : 0, 0, 0, 0);
            YzImageView otherFace = column.findViewById(R.id.yiv_rank_top_other);
            // Null when otherList is null or holds no entry for this uid, which hides the partner
            // face.
            RankOtherEntity other = findOther(otherList, entity.uid);
            otherFace.setVisibility(other == null ? GONE : VISIBLE);
            if (other != null) {
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(other.face), otherFace, R.mipmap.avatar_circle_holder);
            }
        }
    }

    private static RankOtherEntity findOther(List otherList, long uid) {
        if (otherList == null) return null;
        for (Object o : otherList) {
            // Entries of other types are skipped, and the first match wins.
            if (o instanceof RankOtherEntity && ((RankOtherEntity) o).rankUid == uid) {
                return (RankOtherEntity) o;
            }
        }
        return null;
    }

    /**
     * Counts down the time left (ms) until the list is counted again.
     *
     * @param show     false hides the line
     * @param dataType the page code of the list, kept with the count
     */
    public void setRestTime(long countdown, boolean show, int dataType) {
        // Any running count is cancelled first, even when the line is about to be hidden, so only
        // one timer writes to tvRestTime.
        if (countDownHelper != null) {
            countDownHelper.onDestroy();
            countDownHelper = null;
        }
        // A zero or negative count hides the line, just as show false does.
        if (!show || countdown <= 0) {
            tvRestTime.setVisibility(GONE);
            return;
        }
        tvRestTime.setVisibility(VISIBLE);
        countDownHelper = new RestTimeCountDown(countdown, dataType);
        countDownHelper.start();
    }

    public class RestTimeCountDown extends CountDownTimer {
        public final int dataType;

        RestTimeCountDown(long millis, int dataType) {
            // Ticks once per second.
            super(millis, 1000);
            this.dataType = dataType;
        }

        @Override
        public void onTick(long left) {
            // For example, 3,725,400 ms left gives s = 3725 and shows 01:02:05; hours do not wrap,
            // so 30 hours show as 30.
            long s = left / 1000;
            tvRestTime.setText(ResourceUtils.getString(R.string.rank_rest_time) + String.format(" %02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        }

        @Override
        public void onFinish() {
            // The line hides at zero and shows again only through a new setRestTime.
            tvRestTime.setVisibility(GONE);
        }

        public void onDestroy() {
            // Cancelling stops the ticks without calling onFinish, so the line keeps its last
            // text.
            cancel();
        }
    }
}
