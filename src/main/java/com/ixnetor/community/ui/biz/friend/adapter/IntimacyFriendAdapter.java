/*
 * Binds the intimate friends to swipeable rows and reports taps on a row's blacklist button
 * through a callback. The callback gives the row's position and friend. blackUser then removes a
 * row by position, the same kind of position the callback reports.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespIntimacyList;

/**
 * The intimate friends: face, name, the last message (or the draft), its time and the unread
 * count; swiping a row left shows the blacklist button.
 */
public class IntimacyFriendAdapter extends BaseRecyclerAdapter<RespIntimacyList.IntimacyFriendBean> {
    /**
     * While this is null, taps on the blacklist button are ignored.
     */
    private OnClickBlackCallBack onClickBlackCallBack;

    public interface OnClickBlackCallBack {
        void onClickBlack(int position, RespIntimacyList.IntimacyFriendBean item);
    }

    public IntimacyFriendAdapter(Context context) {
        super(context);
    }

    public void setOnClickBlackCallBack(OnClickBlackCallBack onClickBlackCallBack) {
        this.onClickBlackCallBack = onClickBlackCallBack;
    }

    /**
     * Takes the blacklisted friend off the list.
     */
    public void blackUser(int position) {
        // An out-of-range position leaves the list unchanged.
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            // Redraws the whole list after the removal rather than animating the single row.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and the layout id doubles as the view type.
        return R.layout.item_intimacy_friend;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, int viewType) {
        // Marks each row with the swipe tag set to true, so the row can be swiped to reveal its
        // blacklist button.
        holder.itemView.setTag(R.id.hfrecycler_view_swipe_tag, true);
        // The listener is set once per holder and reads the position at click time, so a recycled
        // holder reports the row it currently shows.
        holder.get(R.id.tv_black).setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // getBindingAdapterPosition returns -1 (NO_POSITION) while a row is being removed or
            // is not bound, and the range check drops clicks in that state.
            if (onClickBlackCallBack != null && position >= 0 && position < mData.size()) {
                onClickBlackCallBack.onClickBlack(position, mData.get(position));
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RespIntimacyList.IntimacyFriendBean item, int position) {
        // Scrolls back any left swipe a recycled row still has, so a newly bound row starts
        // closed.
        holder.itemView.scrollTo(0, 0);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.getFace()), (YzImageView) holder.get(R.id.head_view));
        ((TextView) holder.get(R.id.tv_title)).setText(item.getNickname());
        TextView subtitle = (TextView) holder.get(R.id.tv_subtitle);
        // A non-empty draft replaces the last message and is prefixed with the bracketed draft
        // label.
        if (StringUtils.isNotEmpty(item.getDraft())) {
            subtitle.setText("[" + ResourceUtils.getString(R.string.draft) + "] " + item.getDraft());
        } else {
            subtitle.setText(item.getRecentContent());
        }
        ((TextView) holder.get(R.id.tv_time)).setText(item.getLastChatTime() > 0 ? DateUtils.formatDateTime3(item.getLastChatTime()) : "");
        TextView unread = (TextView) holder.get(R.id.tv_unread);
        unread.setVisibility(item.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped in the text: 150 shows "99+", while 7 shows "7". With a count
        // of zero or less, the badge is hidden by the line above.
        unread.setText(item.getUnReadCount() > 99 ? "99+" : String.valueOf(item.getUnReadCount()));
    }
}
