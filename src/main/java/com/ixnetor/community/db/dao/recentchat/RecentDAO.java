/*
 * Maps rows of recent_table to and from Table.RecentBean, and offers insert, replace, update,
 * query and delete keyed either by the target id column recent_uid or by the chat type column
 * recent_chatType. getContentValues and itemFromCursor are the two halves of that mapping, used by
 * the update helpers here and by the base class.
 */
package com.ixnetor.community.db.dao.recentchat;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

/**
 * 最近联系人DAO
 */
public class RecentDAO extends BaseSingleTableDAO<Table.RecentBean> {
    /**
     * 根据用户ID更新资料
     */
    public int updateByTargetId(String targetId, Table.RecentBean item) {
        // Every mapped column of item is written, recent_uid included, onto each row whose
        // recent_uid equals targetId. The return value is the row count passed back by the base
        // update.
        return update(getTableName(), getContentValues(item), "recent_uid=?", new String[]{targetId});
    }

    /**
     * Synchronized on this DAO instance, as replace is, so inserts and replaces through one
     * instance run one at a time. The update and delete methods here are not synchronized.
     */
    public synchronized int insert(Table.RecentBean item) {
        return super.insert(item);
    }

    public int update(String tableName, ContentValues cv, String whereClause, String[] whereArgs) {
        return super.update(tableName, cv, whereClause, whereArgs);
    }

    public synchronized int replace(Table.RecentBean item) {
        return super.replace(item);
    }

    /**
     * Every row of that chat type gets the same values. The type is bound as its decimal text, so
     * 21 becomes "21".
     */
    public int updateByChatType(int chatType, Table.RecentBean item) {
        return update(getTableName(), getContentValues(item), "recent_chatType=?", new String[]{chatType + ""});
    }


    /**
     * Only the unread counter is set, so the other columns of the matching rows keep their values.
     */
    public int cleanAllUnreadByType(int chatType) {
        ContentValues cv = new ContentValues();
        put(cv, "recent_unread_count", 0);
        return update(getTableName(), cv, "recent_chatType=?", new String[]{chatType + ""});
    }

    @Override
    protected String getTableName() {
        return "recent_table";
    }

    public Table.RecentBean queryByTargetId(String targetId) {
        // Appending "" means a null targetId is bound as the text "null".
        return commonQuery("recent_uid=?", new String[]{targetId + ""});
    }

    public Table.RecentBean queryByChatType(int chatType) {
        return commonQuery("recent_chatType=?", new String[]{chatType + ""});
    }

    public int deleteByTargetId(String targetId) {
        return delete("recent_uid=?", new String[]{targetId});
    }


    public int deleteByChatType(int chatType) {
        return delete("recent_chatType=?", new String[]{chatType + ""});
    }

    protected ContentValues getContentValues(Table.RecentBean item) {
        ContentValues cv = new ContentValues();
        // chatType is unboxed here, so a bean with a null chatType throws NullPointerException
        // before anything is written.
        put(cv, "recent_chatType", item.chatType.intValue());
        put(cv, "recent_uid", item.targetId);
        put(cv, "recent_time", item.time);
        put(cv, "recent_unread_count", item.unreadCount);
        put(cv, "recent_content", item.content);
        put(cv, "recent_json", item.json);
        return cv;
    }

    protected Table.RecentBean itemFromCursor(Cursor cursor) {
        Table.RecentBean item = new Table.RecentBean();
        item.chatType = getInt(cursor, "recent_chatType");
        item.targetId = getString(cursor, "recent_uid");
        item.time = getLong(cursor, "recent_time");
        item.unreadCount = getInt(cursor, "recent_unread_count");
        item.content = getString(cursor, "recent_content");
        item.json = getString(cursor, "recent_json");
        return item;
    }
}
