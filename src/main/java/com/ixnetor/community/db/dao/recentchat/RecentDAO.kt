/*
 * Persists one row per recent conversation in recent_table and answers unread-count sums over it.
 * A row is found either by recent_uid or by recent_chatType depending on its chat type:
 * queryRecent chooses the lookup through isTargetIdIsPrimaryKey, and callers must follow the same
 * split when choosing between the ByTargetId and ByChatType update and delete methods. insert and
 * replace are synchronized on the DAO instance, so those two writes through one instance do not
 * interleave; the other methods are not synchronized.
 */
package com.ixnetor.community.db.dao.recentchat

import android.content.ContentValues
import android.database.Cursor

import com.ixnetor.community.db.dao.BaseSingleTableDAO
import com.ixnetor.community.entity.biz.RecentChat
import com.ixnetor.community.entity.db.Table.RecentBean

open class RecentDAO : BaseSingleTableDAO<RecentBean>() {

    override fun getTableName(): String {
        return "recent_table"
    }

    /*
   更新targetId对应的一条最近会话数据
    * */
    fun updateByTargetId(targetId: String, recentBean: RecentBean): Int {
        // Rewrites every column, including recent_uid and recent_chatType, from recentBean on the
        // rows whose recent_uid equals targetId, and returns the number of rows updated.
        val selectionArgs = arrayOf(targetId)
        val cv = getContentValues(recentBean)
        return update(tableName, cv, "recent_uid=?", selectionArgs)
    }

    @Synchronized
    override fun insert(item: RecentBean?): Int {
        Thread.dumpStack()
        return super.insert(item)
    }

    @Synchronized
    override fun replace(item: RecentBean?): Int {
        return super.replace(item)
    }

    /**
     * Overwrites all columns of every row with this chat type, which suits the types keyed by chat
     * type rather than by target id.
     */
    fun updateByChatType(chatType: Int, recentBean: RecentBean): Int {
        Thread.dumpStack()
        val selectionArgs = arrayOf(chatType.toString() + "")
        val cv = getContentValues(recentBean)
        return update(tableName, cv, "recent_chatType=?", selectionArgs)
    }

    /**
     * Resets only the unread counter of every row with the given chat type; time, content and json
     * stay unchanged.
     */
    fun cleanAllUnreadByType(chatType: Int): Int {
        val cv = ContentValues()
        put(cv, "recent_unread_count", 0)
        val selectionArgs = arrayOf(chatType.toString() + "")
        return update(tableName, cv, "recent_chatType=?", selectionArgs)
    }

    fun queryAllUnread(): Int {
        // Sums unread counts over a fixed set of six chat types, the same six for which
        // RecentLinkedDAO.fromCursor builds list entries; a negative sum is reported as 0.
        val cursor = readableDatabase.rawQuery("SELECT sum(recent_unread_count) FROM recent_table " + "WHERE (recent_chatType=0 or recent_chatType=22 or recent_chatType=21 or recent_chatType=14 or recent_chatType=20 or recent_chatType=23)", null)
        var unreadCount = 0
        try {
            if (cursor.moveToNext()) {
                unreadCount = getInt(cursor, "sum(recent_unread_count)")
                if (unreadCount < 0) {
                    unreadCount = 0
                }
            }
        } finally {
            cursor.close()
        }
        return unreadCount
    }

    fun queryAllByChatType(@RecentChat.RecentType recentType: Int): Int {
        // The same sum restricted to one chat type, with recentType inlined into the SQL as an
        // integer instead of bound.
        val sql = "select sum(recent_unread_count) from " + "recent_table where recent_chatType=" + recentType
        val cursor = readableDatabase.rawQuery(sql, null)
        var unreadCount = 0
        try {
            if (cursor.moveToNext()) {
                unreadCount = getInt(cursor, "sum(recent_unread_count)")
                if (unreadCount < 0) {
                    unreadCount = 0
                }
            }
        } finally {
            cursor.close()
        }
        return unreadCount
    }

    /**
     * For target-keyed types targetId is required and a null one throws NullPointerException; for
     * every other type targetId is ignored and the row is looked up by chat type.
     */
    fun queryRecent(targetId: String?, @RecentChat.RecentType recentType: Int): RecentBean? {
        if (isTargetIdIsPrimaryKey(recentType)) {
            if (targetId == null) throw NullPointerException()
            return queryByTargetId(targetId)
        } else {
            return queryByChatType(recentType)
        }
    }

    // Only these chat types are keyed by target id; the others are keyed by chat type
    fun isTargetIdIsPrimaryKey(@RecentChat.RecentType recentType: Int): Boolean {
        return when (recentType) {
            0, 21 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun cleanAllUnreadByAllType(): Int {
        val cv = ContentValues()
        put(cv, "recent_unread_count", 0)
        // Passes an empty selection and no arguments, so no row filter applies and the unread
        // count of every row in the table is set to 0.
        return update(tableName, cv, "", null)
    }

    fun queryByTargetId(targetId: String): RecentBean? {
        val selectionArgs = arrayOf(targetId.toString() + "")
        return commonQuery("recent_uid=?", selectionArgs)
    }

    fun queryByChatType(@RecentChat.RecentType chatType: Int): RecentBean? {
        val selectionArgs = arrayOf(chatType.toString() + "")
        return commonQuery("recent_chatType=?", selectionArgs)
    }

    fun deleteByTargetId(targetId: String): Int {
        val selectionArgs = arrayOf(targetId)
        return delete("recent_uid=?", selectionArgs)
    }

    fun deleteByChatType(chatType: Int): Int {
        val selectionArgs = arrayOf(chatType.toString() + "")
        return delete("recent_chatType=?", selectionArgs)
    }

    /**
     * Columns carry the recent_ prefix; targetId is written to recent_uid, the column the
     * ByTargetId methods filter on.
     */
    override fun getContentValues(t: RecentBean): ContentValues {
        val cv = ContentValues()
        put(cv, "recent_chatType", t.chatType)
        put(cv, "recent_uid", t.targetId)
        put(cv, "recent_time", t.time)
        put(cv, "recent_unread_count", t.unreadCount)
        put(cv, "recent_content", t.content)
        put(cv, "recent_json", t.json)
        return cv
    }

    override fun itemFromCursor(c: Cursor): RecentBean {
        // A null recent_content is read as an empty string, while recent_json is passed through as
        // read.
        val recentBean = RecentBean(getInt(c, "recent_chatType"),
                getString(c, "recent_uid"), getLong(c, "recent_time"),
                getString(c, "recent_content") ?: "", getInt(c, "recent_unread_count"),
                getString(c, "recent_json"))
        return recentBean
    }
}
