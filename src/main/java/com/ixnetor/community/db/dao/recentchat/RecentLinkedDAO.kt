/*
 * Reads recent conversations, joined with user_info_table, into RecentChat objects for the
 * conversation list. Every read path except queryRecentChatByUidArgs goes through fromCursor,
 * which copies the common fields, sets title, avatar and draft by chat type, and drops rows of any
 * type it does not handle. Errors in the single-row queries and the uid lookup are logged and
 * yield null or the list built so far.
 */
package com.ixnetor.community.db.dao.recentchat

import android.database.Cursor

import com.ixtevo.utils.LogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.db.dao.BaseDAO
import com.ixnetor.community.entity.biz.RecentChat

class RecentLinkedDAO : BaseDAO() {


    /*
   会话列表数据，私聊会话关联用户信息表
   */
    fun queryAll(): MutableList<RecentChat> {
        val recentList = ArrayList<RecentChat>()
        // The chat-type test is in the ON clause rather than WHERE, so rows of every type come
        // back but only types 0 and 21 get user columns, the rest keep null ones. Because
        // fromCursor returns null for unhandled types, the list can be shorter than the table.
        val sql = "SELECT r.*,fi.* FROM recent_table r" +
                " LEFT JOIN user_info_table fi" +
                " on r.recent_uid=fi.uid" +
                " AND (r.recent_chatType=0 or r.recent_chatType=21)" +
                " order by recent_time desc"
        var c: Cursor? = null
        c = rawQuery(sql, null)
        if (c != null) {
            while (c.moveToNext()) {
                val recentBean = fromCursor(c)
                if (recentBean != null) {
                    recentList.add(recentBean)
                }
            }
            close(c)
        }
        return recentList
    }

    /**
     * 获取所有uids的最近聊天信息
     * 为了获取Recentchat的draft值
     */
    fun queryRecentChatByUidArgs(uidArgs: ArrayList<String>): MutableList<RecentChat> {
        // Builds one "?" placeholder per uid, so three uids give "(?,?,?)" and each uid is bound
        // as an argument rather than inlined into the SQL.
        val builder = StringBuilder()
        builder.append("(")
        var i = 0
        val size = uidArgs.size
        while (i < size) {
            if (i == uidArgs.size - 1) {
                builder.append("?")
            } else {
                builder.append("?,")
            }
            i++
        }
        builder.append(")")
        // This join has no chat-type condition, so user_draft is taken for any row whose
        // recent_uid matches a user uid.
        val sql = "select r.*," +
                "ui.user_draft " +
                "from " +
                "recent_table" +
                " r " +
                "left join " +
                "user_info_table" +
                " ui on r.recent_uid=ui.uid " +
                "where recent_uid in " + builder
        val recentList = ArrayList<RecentChat>()
        var cursor: Cursor? = null
        try {
            cursor = rawQuery(sql, uidArgs.toTypedArray())
            if (cursor == null) {
                return recentList
            }
            while (cursor.moveToNext()) {
                // Only targetId, unread count, content and draft are filled here; chat type, time,
                // title and avatar are left unset.
                val recentChat = RecentChat()
                recentChat.targetId = getString(cursor, "recent_uid")
                recentChat.unreadCount = getInt(cursor, "recent_unread_count")
                recentChat.content = getString(cursor, "recent_content")
                //获取草稿信息
                recentChat.draft = getString(cursor, "user_draft")
                recentList.add(recentChat)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.toString() + "RecentLinkedDAO--->queryRecentChatByUidArgs")
        }

        return recentList
    }

    fun queryByTargetId(targetId: String): RecentChat? {
        // Returns the first row with this recent_uid whatever its chat type, mapped through
        // fromCursor, so a row of an unhandled type gives null; an exception also gives null, and
        // the cursor is closed in finally either way.
        val sql = "SELECT r.*,fi.* FROM recent_table r" +
                " LEFT JOIN user_info_table fi" +
                " on r.recent_uid=fi.uid" +
                " AND (r.recent_chatType=0 or r.recent_chatType=21)" +
                " WHERE recent_uid=?"


        var c: Cursor? = null
        var result: RecentChat? = null
        try {
            c = rawQuery(sql, arrayOf(targetId))
            if (c != null && c.moveToFirst()) {
                result = fromCursor(c)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.toString() + "RecentLinkedDAO")
        } finally {
            close(c)
        }
        return result
    }

    fun queryByChatType(chatType: Int): RecentChat? {
        // Reads recent_table alone without the user join, with the chat type inlined as an
        // integer, and maps only the first matching row.
        val sql = "SELECT * FROM recent_table WHERE recent_chatType=$chatType"
        var c: Cursor? = null
        var result: RecentChat? = null
        try {
            c = rawQuery(sql, null)
            if (c != null && c.moveToFirst()) {
                result = fromCursor(c)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.toString() + " RecentLinkedDAO")
        } finally {
            close(c)
        }
        return result
    }

    // Returns null for chat types that are not shown in the list
    private fun fromCursor(c: Cursor): RecentChat? {
        // The common fields are copied from the recent_ columns for every row before the type
        // switch decides whether the row is kept.
        val recentBean = RecentChat()
        recentBean.chatType = getInt(c, "recent_chatType")
        recentBean.targetId = getString(c, "recent_uid")
        recentBean.unreadCount = getInt(c, "recent_unread_count")
        recentBean.time = getLong(c, "recent_time")
        recentBean.json = getString(c, "recent_json")
        recentBean.content = getString(c, "recent_content")

        when (recentBean.chatType) {
            0, 21 -> {
                recentBean.face = getString(c, "user_avatar")
                recentBean.title = getString(c, "user_name")
                // For target "1000" the joined user name is replaced by a fixed string resource
                // title, while the draft is still read from the join.
                if ("1000" == recentBean.targetId)
                    recentBean.title = ResourceUtils.getString(R.string.on_line_customer_services)
                recentBean.draft = getString(c, "user_draft")
            }
            // Types 14, 20, 22 and 23 get a fixed title from string resources and no avatar or
            // draft.
            14 -> recentBean.title = ResourceUtils.getString(R.string.ixnetor_gf_msg)

            20 -> {
                recentBean.title = ResourceUtils.getString(R.string.ixnetor_gf_notify)
            }

            22 -> recentBean.title = ResourceUtils.getString(R.string.single_live_call_record_title)
            23 -> recentBean.title = ResourceUtils.getString(R.string.firefly_share)
            else -> return null
        }

        return recentBean
    }
}
