/*
 * Contributor row built on view_rank_4_after and filled through RankRowHelper.bind with no score
 * icon. The follow button is always hidden. A tap goes through baseView, which falls back to the
 * fragment when null is passed. It opens the user-card zone page when isFromRoom is set and the
 * plain zone page otherwise, then tells the optional listener.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.util.BusinessHelper;

/**
 * A row of a user's contributor list: rank, face, name and what the contributor gave. A tap on the
 * row opens the contributor's zone; from a live room it opens the user card page on top of the
 * room.
 */
public class GuirenRank4AfterView extends FrameLayout {
    private final boolean isFromRoom;
    private final BaseView baseView;
    private OnOpenZoneListener onOpenZoneListener;

    public interface OnOpenZoneListener {
        void onOpenZone();
    }

    public GuirenRank4AfterView(boolean isFromRoom, YzBaseFragment fragment, BaseView baseView) {
        super(fragment.getContext());
        this.isFromRoom = isFromRoom;
        this.baseView = baseView != null ? baseView : fragment;
        LayoutInflater.from(getContext()).inflate(R.layout.view_rank_4_after, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        findViewById(R.id.tv_rank_row_follow).setVisibility(View.GONE);
    }

    public void setOnOpenZoneListener(OnOpenZoneListener onOpenZoneListener) {
        this.onOpenZoneListener = onOpenZoneListener;
    }

    public void setData(Object data, int position) {
        RankListEntity entity = (RankListEntity) data;
        // The rank comes from rankId when it is positive, otherwise from the 0-based position plus
        // one, so position 0 gives 1; the icon 0 leaves the score without a drawable.
        RankRowHelper.bind(this, entity, entity.rankId > 0 ? entity.rankId : position + 1, 0);
        // Hidden again because bind shows the follow button for any other user not yet followed.
        findViewById(R.id.tv_rank_row_follow).setVisibility(View.GONE);
        // The listener is replaced on each setData, so a tap always uses the entity last bound.
        setOnClickListener(v -> {
            if (isFromRoom) {
                BusinessHelper.getInstance().goOtherZonebyCard(baseView, String.valueOf(entity.uid));
            } else {
                BusinessHelper.getInstance().goZonePage(baseView, String.valueOf(entity.uid));
            }
            if (onOpenZoneListener != null) onOpenZoneListener.onOpenZone();
        });
    }
}
