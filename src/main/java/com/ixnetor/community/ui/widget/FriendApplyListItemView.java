/*
 * Renders one friend-application row. setData binds a server entry to the title, reason, level,
 * gift text and avatar, and keeps the entry for later clicks. A row tap and the agree button both
 * rebuild a FriendApplication from that entry and pass it to ItemCallback, but only once data is
 * set and a callback is registered. AddFriendSubscriber handles the server reply to an add-friend
 * request: it hands the friend to FriendManager, marks the application handled, and tells
 * OnAddFriendsListener the row and uid.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.URLEncodeUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendApplicationManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.FriendApplication;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.util.YzToastUtils;

public class FriendApplyListItemView extends LinearLayout implements View.OnClickListener {
    private static final int NOT_FRIEND_AGREE = 1;
    private static final int ALREADY_FRIEND_AGREE = 2;
    private YzTextView friendApplyGiftDetails;
    private YzImageView yivUserFace;
    private YzTextView ytvTitle, ytvContent, ytvAdded, ytvAgree;
    private View v_long_line;
    private CircleTextView cir_lev ;

    private ItemCallback onItemCallback;
    private OnAddFriendsListener onAddFriendsListener;

    /**
     * Stays null until setData receives a non-null entry; both click handlers check it, so taps on
     * an unbound row do nothing.
     */
    private RespFriendApplyList.DataEntity data;
    private int position;
    /**
     * The entry's uid narrowed to int by setData; reported together with position to
     * OnAddFriendsListener.
     */
    private int fid;
    private RichBgWithIconView rich_bg_with_icon;
    /**
     * The agree button's text as inflated from the layout, kept so setData can restore it after a
     * gift entry replaced it on a reused view.
     */
    private CharSequence defaultAgreeText;

    public ItemCallback getOnItemCallback() {
        return onItemCallback;
    }

    public void setOnItemCallback(ItemCallback onItemCallback) {
        this.onItemCallback = onItemCallback;
    }

    public FriendApplyListItemView(Context context) {
        super(context);
        init();
    }

    public FriendApplyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_friend_apply_list_item, this);
        friendApplyGiftDetails = (YzTextView) findViewById(R.id.yztv_friend_apply_gift_details);
        yivUserFace = (YzImageView) findViewById(R.id.yiv_friend_apply_user_face);
        cir_lev = (CircleTextView) findViewById(R.id.cir_lev);
        ytvTitle = (YzTextView) findViewById(R.id.ytv_friend_apply_title);
        ytvContent = (YzTextView) findViewById(R.id.ytv_friend_apply_content);
        ytvAdded = (YzTextView) findViewById(R.id.ytv_friend_apply_added);
        v_long_line = findViewById(R.id.v_long_line);
        ytvAgree = (YzTextView) findViewById(R.id.ytv_friend_apply_agree);
        // Must be read before any setData call changes the button text.
        defaultAgreeText = ytvAgree.getText();
        rich_bg_with_icon = findViewById(R.id.rich_bg_with_icon);
        setOnClickListener(this);
        ytvAgree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (data != null && onItemCallback != null) {
                    onItemCallback.onAgree(getFriendApplication());
                }
            }
        });
    }

    /**
     * Builds a new object on every call, copying profile fields from data and decoding the
     * URL-encoded nickname; uid becomes a string, so 1024 gives "1024". Requires data to be
     * non-null.
     */
    private FriendApplication getFriendApplication() {
        FriendApplication friendApplication = new FriendApplication();
        Friend friend = new Friend();
        friendApplication.friend = friend;
        friend.age = data.age;
        friend.sex = data.sex;
        friend.constellation = data.constellation;
        friend.face = data.face;
        friend.nickname = URLEncodeUtils.decodeURL(data.nickname);
        friend.uid = data.uid + "";
        return friendApplication;
    }

    /**
     * 必须先调用该方法
     */
    public void setData(RespFriendApplyList.DataEntity data, int position) {
        this.position = position;
        // A null entry returns here, leaving the earlier data and views as they were.
        if (data == null) {
            return;
        }
        this.data = data;
        fid = (int) data.uid;
        ytvTitle.setText(URLEncodeUtils.decodeURL(data.getTitleText()));
        ytvContent.setText(URLEncodeUtils.decodeURL(data.reason));
        cir_lev.setTextContent(data.lev+"");
        // State 1 shows the agree button and state 2 shows the already-added label; any other
        // state keeps both visibilities from the previous bind.
        if (data.state == 1) {
            ytvAdded.setVisibility(GONE);
            ytvAgree.setVisibility(VISIBLE);
        } else if (data.state == 2) {
            ytvAdded.setVisibility(VISIBLE);
            ytvAgree.setVisibility(GONE);
        }
        // Reset first so a reused view does not keep gift wording from an earlier entry; only a
        // gift entry in state 1 swaps it for the gift-agree text.
        ytvAgree.setText(defaultAgreeText);
        if (StringUtils.isNotEmpty(data.giftinfo)) {
            friendApplyGiftDetails.setVisibility(VISIBLE);
            friendApplyGiftDetails.setText(data.giftinfo);
            if (data.state == 1) {
                ytvAgree.setText(ResourceUtils.getString(R.string.gift_agree));
            }
        } else {
            friendApplyGiftDetails.setVisibility(GONE);
        }
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.face), yivUserFace);
    }

    @Override
    public void onClick(View view) {
        if (data != null && onItemCallback != null) {
            onItemCallback.onItemClick(getFriendApplication());
        }
    }

    /**
     * 创建加好友请求的回调
     */
    public AddFriendSubscriber newAddFriendSubscribe() {
        // Snapshots the current entry, so call it after setData; the subscriber also captures the
        // current position and fid.
        return new AddFriendSubscriber(getFriendApplication());
    }

    public class AddFriendSubscriber extends HttpRxCallbackSubscriber<BaseBean> {
        private FriendApplication friendApplication;
        /**
         * These initialisers copy the outer view's position and fid when the subscriber is
         * created, so a row rebound to another entry before the reply arrives still reports the
         * original row.
         */
        private final int applyPosition = position;
        private final int applyFid = fid;

        public AddFriendSubscriber(FriendApplication friendApplication) {
            this.friendApplication = friendApplication;
        }

        @Override
        public void onSuccess(BaseBean baseBean) {
            // A delivered reply can still carry a server-side failure, which is shown through
            // toastDetail instead.
            if (baseBean.httpRequestSuccess()) {
                if (friendApplication == null || friendApplication.friend == null) {
                    LogUtils.e("Friend is null, Please fix me!");
                    YzToastUtils.showNetWorkError();
                    return;
                }
                Friend friend = friendApplication.friend;
                friend.setId = "4";
                // Skips adding when the uid is already a friend, so repeated accepts do not add it
                // twice.
                if (!FriendManager.getInstance().isYourFriend(friend.uid)) {
                    FriendManager.getInstance().addFriend(friend, false);
                }
                updateFriendApplyTable();
                if (onAddFriendsListener != null) {
                    onAddFriendsListener.onAddFriendSucess(applyPosition, applyFid);
                }
            } else {
                baseBean.toastDetail(getContext());
            }
        }

        /**
         * 加好友成功后更新好友申请记录
         */
        private void updateFriendApplyTable() {
            // Both states are set to 1 and the record is written back keyed by the friend's uid.
            friendApplication.readState = 1;
            friendApplication.accessState = 1;
            FriendApplicationManager.getInstance().updateFriendApplicationsByUid(friendApplication.friend.uid, friendApplication);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // Runs the base class handling before showing the network-error toast.
            super.onFailed(throwable);
            YzToastUtils.showNetWorkError();
        }
    }

    public void setOnAddFriendsListener(OnAddFriendsListener onAddFriendsListener) {
        this.onAddFriendsListener = onAddFriendsListener;
    }

    /**
     * Unlike AddFriendSubscriber, this reports the row's current position and fid, not values
     * captured earlier.
     */
    public void addFriendSuccess() {
        if (onAddFriendsListener != null) {
            onAddFriendsListener.onAddFriendSucess(position, fid);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE for the divider.
     */
    public void setLineVisible(int visibility) {
        v_long_line.setVisibility(visibility);
    }

    public interface ItemCallback {
        void onItemClick(FriendApplication friendApplication);

        void onAgree(FriendApplication friendApplication);
    }

    public interface OnAddFriendsListener {
        void onAddFriendSucess(int position, int fid);
    }
}
