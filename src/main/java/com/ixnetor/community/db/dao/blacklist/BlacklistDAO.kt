/*
 * Maps blacklisted users (uid, face, nickname) between BlacklistBean and rows of the
 * blacklist_user table on top of the shared single-table base DAO. getContentValues and
 * itemFromCursor are the two conversions the base class uses for writes and reads, while delete
 * and queryUserByUid select rows by uid.
 */
package com.ixnetor.community.db.dao.blacklist

import android.content.ContentValues
import android.database.Cursor

import com.ixnetor.community.db.dao.BaseSingleTableDAO
import com.ixnetor.community.entity.db.Table.BlacklistBean

class BlacklistDAO : BaseSingleTableDAO<BlacklistBean>() {
    override fun getContentValues(item: BlacklistBean): ContentValues {
        val cv = ContentValues()
        cv.put("uid", item.uid)
        cv.put("face", item.face)
        cv.put("nickname", item.nickname)
        return cv
    }

    override fun itemFromCursor(c: Cursor): BlacklistBean {
        val blacklistBean = BlacklistBean()
        blacklistBean.uid = getString(c, "uid")
        blacklistBean.face = getString(c, "face")
        blacklistBean.nickname = getString(c, "nickname")
        return blacklistBean
    }

    override fun getTableName(): String {
        return "blacklist_user"
    }

    fun delete(uid: String): Int {
        return delete("uid=?", arrayOf(uid))
    }

    /**
     * Builds the bean from the first matching row only, ignoring any further rows with the same
     * uid, and returns null when the cursor is null or empty; the cursor is closed on both paths.
     */
    fun queryUserByUid(uid: String): BlacklistBean? {
        val selectionArgs = arrayOf(uid)
        val selection = "uid=?"
        val cursor = query(tableName, selection, selectionArgs)
        if (cursor != null && cursor.moveToFirst()) {
            val blacklistBean = BlacklistBean()
            blacklistBean.uid = getString(cursor, "uid")
            blacklistBean.face = getString(cursor, "face")
            blacklistBean.nickname = getString(cursor, "nickname")
            cursor.close()
            return blacklistBean
        }
        cursor?.close()
        return null
    }

}
