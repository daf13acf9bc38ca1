/*
 * A singleton facade that forwards recent-conversation writes, lookups, unread counts, unread
 * clearing, deletes and event posting to RecentManger.INSTANCE, reshaping arguments on the way.
 * System conversations (notify, official, call record) are written with a null target and null
 * json, and the overloads without a targetId pass null in its place. Delete results are turned
 * into booleans, and the full list is copied before it is returned.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近会话的 Java 入口，读写都交给 RecentManger
 */
public class RecentChatManager {
    private static volatile RecentChatManager instance;

    private RecentChatManager() {
    }

    public static RecentChatManager getInstance() {
        if (instance == null) {
            synchronized (RecentChatManager.class) {
                if (instance == null) {
                    instance = new RecentChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param addUnread  是否增加一条未读（收到的消息）
     * @param updateTime 是否更新会话时间
     */
    public boolean addOrUpdateChatMessage(BaseSingleMessage message, boolean addUnread, boolean updateTime) {
        // The argument order differs from this method's: updateTime goes first, then addUnread,
        // and the last argument is the literal true.
        return RecentManger.INSTANCE.recentByMessageBean(updateTime, addUnread, message, true);
    }

    public boolean addOrUpdate(int chatType, String targetId, long time, String content, String json, boolean addUnread, boolean postEvent) {
        return RecentManger.INSTANCE.updateRecent(chatType, targetId, time, content, json, addUnread, postEvent);
    }

    public boolean addOrUpdateYzNotifyMessage(String title, long time, boolean addUnread, boolean postEvent) {
        // Notify conversations have no target, so targetId and json are null and the title becomes
        // the preview text.
        return addOrUpdate(RecentChat.SYSTEM_YZ_NOTIFY, null, time, title, null, addUnread, postEvent);
    }

    public boolean addOrUpdateYzGfMessage(String title, long time, boolean addUnread, boolean postEvent) {
        // Same shape as the notify helper, but under the official-message chat type.
        return addOrUpdate(RecentChat.SYSTEM_YZ_GF, null, time, title, null, addUnread, postEvent);
    }

    /**
     * 通话记录会话：对方未接听时记一条未读，内容为未接来电数
     */
    public boolean addOrUpdateSingleLiveCallRecord(int unanswered, long time, boolean isUnanswered, boolean postEvent) {
        // String.format puts the missed-call count into the string resource, e.g. unanswered 3
        // fills the template's placeholder with 3. isUnanswered alone decides whether an unread is
        // added.
        String content = String.format(ResourceUtils.getString(R.string.single_live_call_record_unanswered), unanswered);
        return addOrUpdate(RecentChat.SINGLE_LIVE_CALL_RECORD, null, time, content, null, isUnanswered, postEvent);
    }

    public RecentChat getRecentChat(int chatType, String targetId) {
        return RecentManger.INSTANCE.getRecentChat(chatType, targetId);
    }

    public RecentChat getRecentByTargetIdSingleChat(String uid) {
        return RecentManger.INSTANCE.getSingleChatRecent(uid);
    }

    public List<RecentChat> getAllRecentChat() {
        // Copies into a new ArrayList, so a caller that adds or removes items changes only its own
        // list, not the one RecentManger returned.
        return new ArrayList<>(RecentManger.INSTANCE.getAllRecent());
    }

    public List<RecentChat> getAllRecentSingleChat() {
        return RecentManger.INSTANCE.getAllRecentByType(RecentChat.SINGLE_CHAT);
    }

    /**
     * Adds the unread count of each type passed, e.g. types with 3 and 4 unread give 7. Calling it
     * with no types returns 0.
     */
    public int getUnreadCountByType(int... chatTypes) {
        int count = 0;
        for (int chatType : chatTypes) {
            count += RecentManger.INSTANCE.getUnreadCountByChatType(chatType);
        }
        return count;
    }

    /**
     * 好友申请（10）的未读数
     */
    public int getFriendApplicationUnreadCount() {
        return RecentManger.INSTANCE.getUnreadCountByChatType(10);
    }

    public void cleanUnread(String targetId, int chatType) {
        // The arguments are swapped on the way through: this method takes targetId first, while
        // RecentManger takes chatType first.
        RecentManger.INSTANCE.clearUnread(chatType, targetId);
    }

    public void cleanUnread(int chatType) {
        // Passes null as the target, so what gets cleared for the type is decided by RecentManger.
        RecentManger.INSTANCE.clearUnread(chatType, null);
    }

    public boolean deleteByTargetId(String targetId, int chatType) {
        // True only when deleteRecent returns more than 0, so 0 or a negative result reads as
        // nothing deleted.
        return RecentManger.INSTANCE.deleteRecent(chatType, targetId) > 0;
    }

    public boolean deleteByChatType(int chatType) {
        // Same as deleteByTargetId, but with a null target, so the scope of the delete is set by
        // RecentManger.
        return RecentManger.INSTANCE.deleteRecent(chatType, null) > 0;
    }

    public void postEvent(int eventType, int chatType, String targetId) {
        RecentManger.INSTANCE.postEvent(eventType, chatType, targetId);
    }

    public void cleanCache() {
        RecentManger.INSTANCE.clearCache();
    }
}
