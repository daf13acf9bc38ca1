/*
 * Maps Table.UserInfoBean to and from rows of user_info_table, keyed by the uid column. It adds
 * uid-based query, update and insert-or-update on top of the base DAO's commonQuery, commonUpdate
 * and insert.
 */
package com.ixnetor.community.db.dao.userinfo

import android.content.ContentValues
import android.database.Cursor
import com.ixnetor.community.db.dao.BaseSingleTableDAO
import com.ixnetor.community.db.dao.putIfNotNull
import com.ixnetor.community.entity.db.Table

class UserInfoDAO : BaseSingleTableDAO<Table.UserInfoBean>() {

    private val tableName = "user_info_table"

    /**
     * Column names written here must match those read back in itemFromCursor.
     */
    override fun getContentValues(t: Table.UserInfoBean) = ContentValues().apply {
        putIfNotNull("user_name", t.nickname)
        putIfNotNull("uid", t.uid)

        putIfNotNull("user_draft", t.draft)
        putIfNotNull("user_flag", t.flag)
        putIfNotNull("user_json", t.json)
        putIfNotNull("user_avatar", t.avatar)
    }

    /**
     * A missing uid falls back to an empty string, while the other fields keep whatever the cursor
     * returns.
     */
    override fun itemFromCursor(c: Cursor) = Table.UserInfoBean(
            uid = c.getString("uid") ?: "",
            avatar = c.getString("user_avatar"),
            nickname = c.getString("user_name"),
            flag = c.getInt("user_flag"),
            draft = c.getString("user_draft"),
            json = c.getString("user_json")
    )

    override fun getTableName() = tableName

    fun queryByUid(uid: String) = commonQuery("uid=?", arrayOf(uid))


    /**
     * True only when at least one row was changed.
     */
    fun updateByUid(uid: String, item: Table.UserInfoBean) = commonUpdate(item, "uid=?", arrayOf(uid)) > 0

    /**
     * Looks the row up first, then updates it if found or inserts it otherwise; insert uses item's
     * own uid, not the uid parameter.
     */
    fun insertOrUpdate(uid: String, item: Table.UserInfoBean): Boolean {
        return if (queryByUid(uid) != null) updateByUid(uid, item) else insert(item) > 0
    }
}
