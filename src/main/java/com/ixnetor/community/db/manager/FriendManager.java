/*
 * Keeps the user's friends both in the database and in an in-memory map keyed by uid, loaded from
 * FriendLinkedDAO on first use. Reads go through friends(), which fills the map once. Writes call
 * replace or delete on the DAO and then update the map, and some of them post a FriendEvent.
 * Blacklisting moves a friend into the set SET_ID_BLACK, so that friend stays cached but is
 * filtered out of getAllFriends and getVisibleSetFriends. cleanAll wipes the tables, and
 * cleanCache makes the next read reload.
 */
package com.ixnetor.community.db.manager;

import android.text.TextUtils;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.dao.friend.FriendLinkedDAO;
import com.ixnetor.community.db.dao.friend.SetDAO;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.FriendEvent;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 好友的本地存储（friend_info、friend_config_table、friend_set）和内存缓存。
 * 被拉黑的好友移入分组 SET_ID_BLACK，不在好友分组里显示
 */
public class FriendManager {
    public static final String SET_ID_BLACK = "666";
    private static final String SET_ID_DEFAULT = "4";

    private static FriendManager instance;

    private final FriendLinkedDAO mFriendDAO = new FriendLinkedDAO();
    private final SetDAO mSetDAO = new SetDAO();
    /**
     * A concurrent map, so readers need no lock. It rejects null keys, so every stored friend
     * needs a non-null uid.
     */
    private final Map<String, Friend> mFriends = new ConcurrentHashMap<>();
    /**
     * volatile, so a thread that sees true also sees the map that the loading thread filled.
     */
    private volatile boolean mLoaded;

    private FriendManager() {
    }

    public static FriendManager getInstance() {
        if (instance == null) {
            synchronized (FriendManager.class) {
                if (instance == null) {
                    instance = new FriendManager();
                }
            }
        }
        return instance;
    }

    /**
     * Double-checked load: only the first caller queries the database, holding the instance lock.
     * A null query result still sets mLoaded, leaving the cache empty until cleanCache. Rows with
     * duplicate uids keep the last one.
     */
    private Map<String, Friend> friends() {
        if (!mLoaded) {
            synchronized (this) {
                if (!mLoaded) {
                    List<Friend> all = mFriendDAO.queryAllFriends();
                    if (all != null) {
                        for (Friend friend : all) {
                            mFriends.put(friend.uid, friend);
                        }
                    }
                    mLoaded = true;
                }
            }
        }
        return mFriends;
    }

    public Friend getFriendByUid(String uid) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        return uid == null ? null : friends().get(uid);
    }

    public boolean isYourFriend(String uid) {
        return getFriendByUid(uid) != null;
    }

    /**
     * 是否是被你拉黑的好友
     */
    public boolean isYourDeFriend(String uid) {
        Friend friend = getFriendByUid(uid);
        // Blacklisted friends stay in the cache, so isYourFriend is still true for them.
        return friend != null && SET_ID_BLACK.equals(friend.setId);
    }

    /**
     * 未被拉黑的好友
     */
    public List<Friend> getAllFriends() {
        List<Friend> result = new ArrayList<>();
        for (Friend friend : friends().values()) {
            if (!SET_ID_BLACK.equals(friend.setId)) {
                result.add(friend);
            }
        }
        return result;
    }

    /**
     * 按分组列出好友，不含拉黑分组
     */
    public List<SetFriend> getVisibleSetFriends() {
        List<SetFriend> result = new ArrayList<>();
        List<Table.SetBean> sets = mSetDAO.queryAll();
        if (sets == null) {
            return result;
        }
        // Each visible set scans all cached friends. A friend whose setId matches no set row
        // appears in no group.
        for (Table.SetBean set : sets) {
            if (SET_ID_BLACK.equals(set.setId)) {
                continue;
            }
            SetFriend setFriend = new SetFriend();
            setFriend.setId = set.setId;
            setFriend.setName = set.setName;
            setFriend.friends = new ArrayList<>();
            for (Friend friend : friends().values()) {
                if (StringUtils.equals(set.setId, friend.setId)) {
                    setFriend.friends.add(friend);
                }
            }
            result.add(setFriend);
        }
        return result;
    }

    /**
     * 本地好友模糊搜索，offset 为分页起始位置
     */
    public List<Friend> getMatchingByFriends(String keyWord, int offset) {
        List<Friend> result = mFriendDAO.getMatchingFriends(keyWord, offset);
        return result == null ? new ArrayList<Friend>() : result;
    }

    /**
     * @param isSync 为 true 时是批量同步，不发送好友变化事件
     */
    public boolean addFriend(Friend friend, boolean isSync) {
        // An empty setId and the default id both get the default set with its localized name,
        // overwriting any name the caller set.
        if (TextUtils.isEmpty(friend.setId) || SET_ID_DEFAULT.equals(friend.setId)) {
            friend.setId = SET_ID_DEFAULT;
            friend.setName = ResourceUtils.getString(R.string.friend_default_set);
        }
        boolean saved = mFriendDAO.replace(friend) > 0;
        // The cache update and the event follow only a successful write, though the friend object
        // has been changed either way. Event type 0 is posted unless isSync is true.
        if (saved) {
            friends().put(friend.uid, friend);
            if (!isSync) {
                EventBus.get().post(new FriendEvent(0, friend.uid));
            }
        }
        return saved;
    }

    /**
     * 删除好友及其配置，并移除与他的最近会话
     */
    public void deleteFriendsRelated(String uid) {
        // Removes the friend from the database, then the cache, then the recent session, and then
        // posts event type 2. This runs whether or not a row existed.
        mFriendDAO.delete(uid);
        friends().remove(uid);
        RecentManger.INSTANCE.deleteRecent(0, uid);
        EventBus.get().post(new FriendEvent(2, uid));
    }

    /**
     * 拉黑好友：移入拉黑分组
     */
    public void defriend(String uid, Friend friend) {
        // A passed friend takes priority over the cached one, which allows defriending a uid not
        // yet cached. No event is posted, and setName keeps its old value.
        Friend target = friend != null ? friend : getFriendByUid(uid);
        if (target == null) {
            return;
        }
        target.uid = uid;
        target.setId = SET_ID_BLACK;
        if (mFriendDAO.replace(target) > 0) {
            friends().put(uid, target);
        }
    }

    /**
     * 取消拉黑：移回 setId 分组
     */
    public void cancelDefriend(String uid, String setId) {
        Friend friend = getFriendByUid(uid);
        if (friend == null) {
            return;
        }
        // Changes the cached object in place, so the cache shows the change even if replace fails.
        // A blank setId falls back to the default id, but unlike addFriend no default name is set.
        friend.setId = TextUtils.isEmpty(setId) ? SET_ID_DEFAULT : setId;
        friend.setName = null;
        mFriendDAO.replace(friend);
    }

    /**
     * 成为守护时自动取消对他的拉黑
     */
    public void guardCancelDefriend(String uid, String setId) {
        // Acts only while the friend is in the black set; for a normal friend the group is left
        // unchanged.
        if (isYourDeFriend(uid)) {
            cancelDefriend(uid, setId);
        }
    }

    /**
     * 把好友移到名为 setName 的分组，没有该分组时新建
     */
    public void changeFriendSet(Friend friend, String setName) {
        // Starts as the name itself. With a set row {id "7", name "Work"}, asking for "Work" gives
        // setId "7". An unknown name is kept as the setId, and no set row is written here.
        String setId = setName;
        List<Table.SetBean> sets = mSetDAO.queryAll();
        if (sets != null) {
            for (Table.SetBean set : sets) {
                if (StringUtils.equals(set.setName, setName)) {
                    setId = set.setId;
                    break;
                }
            }
        }
        friend.setId = setId;
        friend.setName = setName;
        if (mFriendDAO.replace(friend) > 0) {
            friends().put(friend.uid, friend);
        }
    }

    public void modifyRemarkName(String uid, String remarkName) {
        Friend friend = getFriendByUid(uid);
        if (friend == null) {
            return;
        }
        // Edits the cached instance in place; the replace result is ignored.
        friend.remarkName = remarkName;
        mFriendDAO.replace(friend);
    }

    /**
     * 清空本地好友数据
     */
    public void cleanAll() {
        // Null where clauses delete every row of both tables; cleanCache then makes the next read
        // load from the now empty tables.
        mFriendDAO.delete("friend_info", null, null);
        mFriendDAO.delete("friend_config_table", null, null);
        mSetDAO.delete();
        cleanCache();
    }

    /**
     * 只清内存缓存，下次读取时从数据库重新加载
     */
    public void cleanCache() {
        // Clears the map and resets the flag, so the next friends() call reloads from the
        // database.
        mFriends.clear();
        mLoaded = false;
    }
}
