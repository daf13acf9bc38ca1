/*
 * Loads the recent-chat list and, when the screen sits in a live room, reshapes it so the anchor's
 * chat comes first. isFromLive is read each time onCreate or a RecentEvent calls loadData, so
 * setFromLiveInfo has to run before onCreate for the first load to take the live-room branch. The
 * loaded list is kept in mRecentChats, which deleteRecent and clearUnread then work on.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.eventbus.RecentEvent;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.StrangerManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.ui.biz.friend.contract.ZhaixinContract;

import java.util.ArrayList;
import java.util.List;

public class ZhaixinPresenter extends ZhaixinContract.Presenter {
    private boolean isFromLive;
    private String anchorFace;
    private String anchorUid;
    private String anchorNickname;
    /**
     * The list last handed to the view; null until the first successful load.
     */
    private List<RecentChat> mRecentChats;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        registerEvent();
        loadData(isFromLive);
    }
    /**
     * The anchor's face, uid and name for the live-room list; whether the list is in a live room
     * comes from the view. When it is, anchorUid must be non-null, because loadData calls equals
     * on it.
     */
    public void setFromLiveInfo(String anchorFace, String anchorUid, String anchorNickname){
        this.isFromLive = view != null && view.isOnLiveRoom();
        this.anchorFace=anchorFace;
        this.anchorUid=anchorUid;
        this.anchorNickname=anchorNickname;
    }

    @Override
    public void loadData(final boolean isFromLive) {
        model.getRecentChats().compose(RxSchedulers.<List<RecentChat>>io_main()).subscribe(new RxSubscriber<List<RecentChat>>(manage) {
            @Override
            public void onError(Throwable e) {
                view.onLoadDataResult(false, null);
                ZhaixinPresenter.this.view.setCustomerHeadViewData(false, null);
            }

            @Override
            public void onNext(List<RecentChat> recentChats) {
                List<RecentChat> list = new ArrayList<>();
                if (isFromLive) {
                    RecentChat recentChatCurr = null;
                    // keep only single (0), stranger (61441) and type 10 chats; the anchor's chat goes first
                    for (RecentChat recentChat : recentChats) {
                        if (recentChat.chatType == 0 || recentChat.chatType == 61441 || recentChat.chatType == 10) {
                            if (!anchorUid.equals(recentChat.targetId)) {
                                list.add(recentChat);
                            } else {
                                recentChatCurr = recentChat;
                            }
                        }
                    }
                    // With no chat with the anchor yet, a placeholder row is made from the
                    // anchor's data: type 0 with a friend notice when the anchor is already a
                    // friend, otherwise type 61442 with an invite hint.
                    if(recentChatCurr==null){
                        recentChatCurr= new RecentChat();
                        recentChatCurr.title = anchorNickname;
                        if(FriendManager.getInstance().isYourFriend(anchorUid)){
                            recentChatCurr.chatType = 0;
                            recentChatCurr.content = ResourceUtils.getString(R.string.room_my_message_has_been_your_friend);
                        }else{
                            recentChatCurr.chatType = 61442;
                            recentChatCurr.content = ResourceUtils.getString(R.string.room_my_message_add_anchor_invite_hint);
                        }
                        recentChatCurr.targetId = anchorUid;
                        recentChatCurr.face = anchorFace;
                    }
                    list.add(0, recentChatCurr);
                    // The anchor row was put first and is taken out again when the anchor's uid is
                    // the current user's, so the user's own uid does not appear as a row.
                    if (recentChatCurr.targetId.equals(AccountInfoUtils.getCurrentUid()))
                        list.remove(0);
                } else {
                    // Outside a live room the list keeps every chat type in the model's order.
                    list.addAll(recentChats);
                }

                mRecentChats = list;
                view.onLoadDataResult(true, list);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void deleteRecent(final RecentChat recentChat) {
        if (recentChat == null) {
            return;
        }
        // The loading state is cleared on error and after each result, whether or not the delete
        // went through.
        view.showLoading();
        model.deleteRecent(recentChat).compose(RxSchedulers.<Boolean>io_main()).subscribe(new RxSubscriber<Boolean>(manage) {
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }


            @Override
            public void onNext(Boolean aBoolean) {
                // The row leaves the list only when the delete went through.
                if (aBoolean != null && aBoolean) {
                    if (mRecentChats != null) {
                        // remove matches by RecentChat.equals, so only an equal row in the loaded
                        // list is dropped.
                        mRecentChats.remove(recentChat);
                    }
                    view.onDeleteRecent(recentChat);
                }
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void clearUnread() {
        // Before any load mRecentChats is null and nothing is cleared. Type 0 rows are cleared one
        // at a time by target id, while types 10 and 61441 clear their whole category at once, and
        // 61441 also clears every stranger's unread count.
        if (mRecentChats != null) {
            for (RecentChat recentChat : mRecentChats) {
                if (recentChat.chatType == 0 && recentChat.unreadCount > 0) {
                    RecentChatManager.getInstance().cleanUnread(recentChat.targetId, recentChat.chatType);
                } else if(recentChat.chatType == 10 && recentChat.unreadCount>0){
                    RecentChatManager.getInstance().cleanUnread(10);
                } else if (recentChat.chatType == 61441 && recentChat.unreadCount>0) {
                    RecentChatManager.getInstance().cleanUnread(61441);
                    StrangerManager.getInstance().clearAllUnread();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

    @Subscribe
    public void onEvent(RecentEvent event) {
        LogUtils.debug("onRecent Changed...");
        // Every event reloads the list; type 3 also empties the RecentChatManager cache before the
        // reload.
        if(event.type == 3){
            //好友信息变动，最近联系人信息也需要更新
            RecentChatManager.getInstance().cleanCache();
            LogUtils.i("刷新了好友列表，更新最近联系人信息");
        }
        loadData(isFromLive);
    }
}
