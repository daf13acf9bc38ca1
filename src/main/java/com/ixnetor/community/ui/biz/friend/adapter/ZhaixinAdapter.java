package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringReplaceHelper;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.ui.widget.BottomBarView;
import com.ixnetor.community.util.YzBusinessUtils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宅信Adapter
 */
public class ZhaixinAdapter extends BaseRecyclerAdapter<RecentChat> {

    /**
     * Receives the clicked view and the row's adapter position at bind time.
     */
    public interface onItemClickListener{
        void onItemClick(View v, int position);
    }

    private HFRecyclerView mRecyclerView;
    private onItemClickListener mOnDeleteClickListener;
    private onItemClickListener addAnchorClickListener;

    private boolean isFromLive;// 是否从直播进入
    /**
     * 当前主播
     */
    private String anchorUid;

    /**
     * When isFromLive is true, anchorUid is compared with equals() for single chats, so it must be
     * non-null.
     */
    public ZhaixinAdapter(Context context, HFRecyclerView recyclerView, boolean isFromLive, String anchorUid) {
        super(context);
        this.isFromLive = isFromLive;
        this.anchorUid = anchorUid;
        this.mRecyclerView = recyclerView;
    }

    /**
     * 已经创建完 View 之后;
     */
    @Override
    public void onViewHolderCreated(BaseRecyclerAdapter.ViewHolder holder, int itemViewType) {
        // Default is swipeable. onBindViewHolder overrides this per item.
        holder.itemView.setTag(R.id.hfrecycler_view_swipe_tag, true);
        View deleteBtn = holder.get(R.id.tv_del);
        // The first holder copies the delete button's layout width to the recycler as the swipe
        // reveal width, and later holders skip this. The layout needs a fixed pixel width here.
        // MATCH_PARENT or WRAP_CONTENT would pass their negative constants.
        if (mRecyclerView.getRightViewWidth() == 0) {
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) deleteBtn.getLayoutParams();
            mRecyclerView.setRightViewWidth(lParams.width);
        }
        deleteBtn.setOnClickListener(mInnerOnRightViewClickListener);
    }

    public View.OnClickListener mInnerOnRightViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Position tag set on tv_del at bind time.
            int position = (int) v.getTag();
            if (mOnDeleteClickListener != null) {
                mOnDeleteClickListener.onItemClick(v, position);
            }
        }
    };

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_zhaixin_view2;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RecentChat item, int position) {
        YzImageView faceView = (YzImageView) holder.get(R.id.head_view);
        TextView addAnchorView = (TextView) holder.get(R.id.btn_add_anchor);
        YzTextView titleView = (YzTextView) holder.get(R.id.tv_title);
        LinearLayout kefuView = (LinearLayout) holder.get(R.id.item_kefu);
        BottomBarView unreadView = (BottomBarView) holder.get(R.id.tv_unread);
        YzTextView timeView = (YzTextView) holder.get(R.id.tv_time);
        // Holders are recycled, so shared views are reset to defaults here. Each chat type below
        // overrides only what it needs.
        timeView.setVisibility(View.VISIBLE);
        unreadView.setVisibility(View.VISIBLE);
        YzImageView flagView = (YzImageView) holder.get(R.id.yziv_single_chat_sendState);
        EmojiconTextView subtitleView = (EmojiconTextView) holder.get(R.id.tv_subtitle);
        holder.get(R.id.tv_del).setTag(position);
        addAnchorView.setVisibility(View.GONE);
        titleView.setTextColor(ResourceUtils.getColor(R.color.black1));
        subtitleView.setText(item.content);
        titleView.setText(StringUtils.getNotNullString(item.title));
        flagView.setVisibility(View.GONE);
        // Customer service rows can't be swiped. Later cases may also clear the swipe tag.
        if (YzBusinessUtils.isCustomerUid(item.targetId)) {// 客服不能滑动删除
            holder.itemView.setTag(R.id.hfrecycler_view_swipe_tag, false);
        } else {
            holder.itemView.setTag(R.id.hfrecycler_view_swipe_tag, true);
        }
        // A negative time hides the time view, though the text is still formatted.
        timeView.setVisibility( item.time <0? View.GONE:View.VISIBLE);
        timeView.setText(DateUtils.formatDateTime3(item.time));
        if (item.unreadCount > 0) {
            unreadView.setVisibility(View.VISIBLE);
            unreadView.showMessage(item.unreadCount);
        } else {
            unreadView.setVisibility(View.GONE);
        }
        switch (item.chatType) {
            case 21:// 客服
                // The break sits inside the if, so only the customer-service uid gets the built-in
                // icon. Other type-21 rows load their face image.
                if (YzBusinessUtils.isCustomerUid(item.targetId)) {
                    faceView.setImageResource(R.mipmap.icon_my_customer);
                    kefuView.setBackgroundColor(getContext().getResources().getColor(R.color.footseen_info_pressed));
                    break;
                }
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), faceView);
                break;

            case 0:// 单聊改变界面展示
                // While in a live room, the current anchor's chat can't be swiped away.
                if(isFromLive && anchorUid.equals(item.targetId)){
                    holder.itemView.setTag(R.id.hfrecycler_view_swipe_tag, false);
                }
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), faceView);
                if (StringUtils.isNotEmpty(item.draft)) {
                    String draft = BaseApplication.getAppContext().getString(R.string.draft);
                    subtitleView.setText(StringUtils.processColor(draft + item.draft, Color.RED, new String[]{draft}));
                }
                // sendState 1 shows the resend icon, 4 shows the sending icon, and any other value
                // hides the flag. A missing key throws JSONException, which is caught. The flag
                // then stays hidden from the reset above.
                try {
                    if (StringUtils.isNotEmpty(item.json)) {
                        JSONObject jsonObject = new JSONObject(item.json);
                        int sendState = jsonObject.getInt("sendState");
                        if (1 == sendState) {
                            flagView.setVisibility(View.VISIBLE);
                            flagView.setImageResource(R.mipmap.icon_picture_resend);
                        } else if (4 == sendState) {
                            flagView.setVisibility(View.VISIBLE);
                            flagView.setImageResource(R.mipmap.icon_single_chat_message_sending);

                        } else {
                            flagView.setImageResource(0);
                            flagView.setVisibility(View.GONE);
                        }
                        LogUtils.i("sendState：" + sendState);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 10:// 好友申请
                if(isFromLive){
                    holder.itemView.setTag(R.id.hfrecycler_view_swipe_tag, false);
                }
                faceView.setImageResource(R.mipmap.icon_friend_apply_face);
                if (StringUtils.isEmpty(item.title)) {
                    titleView.setText(ResourceUtils.getString(R.string.friend_application));
                }
                break;

            case 22:// 连麦记录
                faceView.setImageResource(R.mipmap.icon_single_live_call_record);
                break;
            case 14:// 通知
                faceView.setImageResource(R.mipmap.icon_sys_msg);
                // Rewrites the item's content in place, so the model itself changes on every bind.
                item.content = StringReplaceHelper.replaceString(item.content);
                subtitleView.setText(item.content);
                break;
            case 61441:// 陌生人消息
                faceView.setImageResource(R.mipmap.icon_stranger_msg);
                break;
            case 61442:// 陌生人添加主播
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), faceView);
                timeView.setVisibility(View.GONE);
                unreadView.setVisibility(View.GONE);
                addAnchorView.setVisibility(View.VISIBLE);
                // Captures position at bind time, so a stale row reports its old index until it is
                // rebound.
                addAnchorView.setOnClickListener((v) -> {
                    if (addAnchorClickListener != null) {
                        addAnchorClickListener.onItemClick(addAnchorView, position);
                    }
                });
                // Add-anchor rows are never swipeable.
                holder.itemView.setTag(R.id.hfrecycler_view_swipe_tag, false);
                break;
            case 20:
                faceView.setImageResource(R.mipmap.icon_sys_notify);
                break;

            default:
                break;
        }
    }

    public void setOnDeleteClickListener(onItemClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    public void setOnAddAnchorClickListener(onItemClickListener listener) {
        this.addAnchorClickListener = listener;
    }

}
