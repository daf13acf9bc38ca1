/*
 * Backs a swipeable friend-application list in an HFRecyclerView. Each row holds a
 * FriendApplyListItemView plus a right-hand panel with delete and black buttons. Binding wires
 * each row's agree, click, delete and black actions, storing the row position as a view tag that
 * the two shared click listeners read back. Deletion is handed to an external
 * OnDeleteItemClickListener, which must be set before either button is tapped. Rows come from
 * mData, which setData replaces and addData extends without notifying the adapter; deleteItem
 * removes a row and refreshes the whole list.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.URLEncodeUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.FriendApplication;
import com.ixtevo.entity.zone.RespAllToBlack;
import com.ixnetor.community.entity.net.RespFriendApplyList.DataEntity;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.widget.FriendApplyListItemView;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.List;

public class ZhaiyouApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One list instance for the adapter's lifetime; setData and addData copy entries into it
     * rather than keeping the caller's list.
     */
    private List<DataEntity> mData = new ArrayList<>();
    private HFRecyclerView hfRecyclerView;
    /**
     * Chooses what tapping a row does: open the user's zone page, or open a chat when the list is
     * shown from a live room.
     */
    private boolean               isFromLiveRoom;

    private FriendApplyListItemView.OnAddFriendsListener mListener;

    BaseView     mBaseView;

    OnDeleteItemClickListener onDeleteItemClickListener;

    /**
     * Starts true and is passed as the flag to blackOperation when the black button is confirmed.
     */
    boolean isBlack = true;

    public ZhaiyouApplyAdapter(boolean isFromLiveRoom, HFRecyclerView hfRecyclerView, BaseView baseView) {
        this.isFromLiveRoom = isFromLiveRoom;
        this.hfRecyclerView = hfRecyclerView;
        this.mBaseView = baseView;
    }

    /**
     * One instance shared by every row; it reads mListener at call time, so a listener set after
     * binding still receives add-friend successes, and none is called while it is null.
     */
    private FriendApplyListItemView.OnAddFriendsListener mInnerListener = new FriendApplyListItemView.OnAddFriendsListener() {
        @Override
        public void onAddFriendSucess(int position, int uid) {
            if (mListener != null) {
                mListener.onAddFriendSucess(position, uid);
            }
        }
    };

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(hfRecyclerView.getContext()).inflate(R.layout.view_friend_apply_slide_list, parent, false);
        return new RecyclerView.ViewHolder(itemLayout) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LinearLayout itemLl = (LinearLayout) viewHolder.itemView;
        FriendApplyListItemView friend_apply_list_item = (FriendApplyListItemView) itemLl.findViewById(R.id.friend_apply_list_item);
        // The callback is replaced on every bind, so a recycled item view acts on the application
        // it currently shows.
        friend_apply_list_item.setOnItemCallback(new FriendApplyListItemView.ItemCallback() {
            @Override
            public void onAgree(final FriendApplication application) {
                // The request's result goes to the item view's own subscriber, so this adapter
                // does not update the row after agreeing.
                HttpUtils.handleRequestOfAddFriend(application.friend.uid + "", "1", "", "4").subscribeUiHttpRequest(friend_apply_list_item.newAddFriendSubscribe());
            }

            @Override
            public void onItemClick(final FriendApplication friendApplication) {
                if (!isFromLiveRoom) {
                    BusinessHelper.getInstance().goOtherZone(mBaseView, friendApplication.friend.uid + "");
                } else {
                    // Fetches the other user's state first and opens the chat only when the server
                    // reports isfriend == 1; otherwise the tap does nothing.
                    SyncInfoUtils.syncOtherUserInfo(friendApplication.friend.uid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncOthers>() {
                        @Override
                        public void onSuccess(RespSyncOthers respSyncOthers) {
                            if (respSyncOthers.user.isfriend == 1) {
                                mBaseView.startFragment(SingleChatFragment.getFragmentIntent(ChatInfo.build(friendApplication.friend.uid, friendApplication.friend.nickname, friendApplication.friend.face)));
                            }
                        }
                    });
                }


            }
        });
        LinearLayout item_right = (LinearLayout) itemLl.findViewById(R.id.item_right);
        TextView tv_del = (TextView) itemLl.findViewById(R.id.tv_del);
        TextView tv_black = (TextView) itemLl.findViewById(R.id.tv_black);
        // Positions are fixed at bind time; deleteItem's full refresh rebinds every row so these
        // tags stay in line with mData.
        tv_black.setTag(position);
        tv_del.setTag(position);
        friend_apply_list_item.setOnAddFriendsListener(mInnerListener);
        // A width of 0 means not yet set, so the first bound row's XML width for the right panel
        // is copied into the RecyclerView once and reused.
        if (hfRecyclerView.getRightViewWidth() == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_right.getLayoutParams();
            hfRecyclerView.setRightViewWidth(layoutParams.width);
        }
        tv_del.setOnClickListener(deleteItemViewOnClickListener);
        tv_black.setOnClickListener(defriendItemViewOnClickListener);
        friend_apply_list_item.setData(mData.get(position), position);
        // Reset to visible first because a recycled view may still have its divider hidden from an
        // earlier last-row bind.
        friend_apply_list_item.setLineVisible(View.VISIBLE);
        if (position == mData.size() - 1) {
            friend_apply_list_item.setLineVisible(View.GONE);
        }
    }

    public void setOnAddFriendListener(FriendApplyListItemView.OnAddFriendsListener listener) {
        mListener = listener;
    }
    public interface OnDeleteItemClickListener {
        void onDeleteItemClick(View v, int position);
    }


    /**
     * 删除列表项
     */
    View.OnClickListener deleteItemViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // Deletion itself is left to the external listener, which is expected to call
            // deleteItem or otherwise update the data.
            onDeleteItemClickListener.onDeleteItemClick(v,position);
        }
    };


    /**
     * 标记为黑名单；
     */
    View.OnClickListener defriendItemViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // Out-of-range positions give an empty DataEntity, so the dialog is still built.
            DataEntity itemData = getItemData(position);
            mBaseView.showDialog(CustomDialogUtils.showTitleVisibleTwoBtnDialog(
                    mBaseView.getContext(), true, ResourceUtils.getString(R.string.black_mark) + " " + URLEncodeUtils.decodeURL(itemData.nickname),
                    ResourceUtils.getString(R.string.black_tips),
                    ResourceUtils.getString(R.string.cancel),
                    ResourceUtils.getString(R.string.confirm),
                    dialog -> {
                        // The dialog is dismissed before the request is sent.
                        mBaseView.cancelDialog(DialogID.BLACK_FRIEND);
                        HttpUtils.blackOperation(itemData.uid + "", isBlack)
                                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespAllToBlack>() {
                                    @Override
                                    public void onSuccess(RespAllToBlack respAllToBlack) {
                                        // Only after the server confirms is a local Friend record
                                        // built from the row data and stored as defriended.
                                        Friend friend = new Friend.Builder().setSetId("666").
                                                setUid(itemData.uid + "").
                                                setFaceImg(itemData.face).
                                                setNickName(URLEncodeUtils.decodeURL(itemData.nickname)).
                                                setSex(itemData.sex).
                                                setAge(itemData.age).
                                                setConstellation(itemData.constellation)
                                                .build();
                                        FriendManager.getInstance().defriend(itemData.uid + "", friend);
                                    }
                                });
                        // The row is removed right away, before the black request answers and
                        // whether or not it succeeds.
                        onDeleteItemClickListener.onDeleteItemClick(v,position);
                    }), DialogID.BLACK_FRIEND);
        }
    };


    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onDeleteItemClickListener) {
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }
    /**
     * Neither setData nor addData notifies the adapter, so the caller must trigger a refresh
     * afterwards.
     */
    public void setData(List<DataEntity> data) {
        mData.clear();
        mData.addAll(data);
    }

    public void addData(List<DataEntity> data) {
        mData.addAll(data);
    }

    public DataEntity getItemData(int position) {
        // Bounds-checked so stale tags or bad positions return an empty entity instead of
        // throwing.
        if (position >= 0 && mData.size() > position)
            return mData.get(position);
        return new DataEntity();
    }

    public void deleteItem(int position) {
        if (position >= 0 && mData.size() > position) {
            mData.remove(position);
            // A full refresh rather than a single-item removal, so every remaining row is rebound
            // and its position tags updated.
            notifyDataSetChanged();

        }
    }
}
