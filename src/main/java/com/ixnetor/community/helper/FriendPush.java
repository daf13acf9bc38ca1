/*
 * Applies friend-related push messages to local storage. Most pushes are parsed into
 * AddFriendOrAcceptRequestBean, and their userinfo is converted by toFriend into a Friend record.
 * A friend request is stored as an application plus an unread entry in the applications
 * conversation. Acceptances and contact adds store the friend directly. Relationship changes
 * discard their payload and trigger a full friend list sync instead.
 */
package com.ixnetor.community.helper;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.community.db.manager.FriendApplicationManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.FriendApplication;
import com.ixnetor.community.entity.im.msgpush.AddFriendOrAcceptRequestBean;

/**
 * 功能描述：将好友相关推送（2010-2016）写入本地好友、好友申请和最近会话
 */
public class FriendPush {

    /**
     * 2010 某人想加你为好友：记一条申请，好友申请会话（10）加一条未读
     */
    public static void friendWantToAddYou(String json, long timer) {
        AddFriendOrAcceptRequestBean bean = JsonUtils.getBean(AddFriendOrAcceptRequestBean.class, json);
        // JSON that fails to parse, or a push without userinfo, is dropped without any record.
        if (bean == null || bean.userinfo == null) {
            return;
        }
        FriendApplication application = new FriendApplication();
        application.friend = toFriend(bean.userinfo);
        application.time = timer;
        application.reason = bean.reason;
        application.accessState = 1;
        FriendApplicationManager.getInstance().addOrUpdate(application);
        // The push's reason becomes the conversation's preview, and the raw json is stored with
        // it.
        RecentChatManager.getInstance().addOrUpdate(10, null, timer, bean.reason, json, true, true);
    }

    /**
     * 2011 对方接受了你的好友申请
     */
    public static void friendAccessAddYou(String json, long timer) {
        addFriend(json);
    }

    /**
     * 2012 对方更改了与你的好友关系，重新同步好友列表
     */
    public static void friendUpgradeSetAboutYou(String json, long timer) {
        // The payload and time are not used; the whole list is fetched again instead.
        SyncFriendsHelper.getInstance().startSync();
    }

    /**
     * 2015 通讯录好友直接加你为好友
     */
    public static void contactQuiesceAddFriend(String json, long timer) {
        addFriend(json);
    }

    /**
     * 2016 你成为 zhai 成员/zhai 助/zhai 主，重新同步好友列表
     */
    public static void friendOfZhaiYou() {
        SyncFriendsHelper.getInstance().startSync();
    }

    private static void addFriend(String json) {
        AddFriendOrAcceptRequestBean bean = JsonUtils.getBean(AddFriendOrAcceptRequestBean.class, json);
        if (bean != null && bean.userinfo != null) {
            // Pushes 2011 and 2015 share this path, so both add the friend the same way.
            FriendManager.getInstance().addFriend(toFriend(bean.userinfo), false);
        }
    }

    private static Friend toFriend(AddFriendOrAcceptRequestBean.UserInfo info) {
        // Only these seven fields are copied; every other Friend field keeps its default.
        Friend friend = new Friend();
        friend.uid = info.uid;
        friend.nickname = info.nickname;
        friend.face = info.face;
        friend.sex = info.sex;
        friend.age = info.age;
        friend.lev = info.lev;
        friend.constellation = info.constellation;
        return friend;
    }
}
