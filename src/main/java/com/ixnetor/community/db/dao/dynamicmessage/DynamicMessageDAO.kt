/*
 * Stores dynamic messages in the dynamic_message table and reads them back newest first, one page
 * at a time. Bean fields map one to one onto column names in both directions, so a new field has
 * to be added to getContentValues and itemFromCursor together.
 */
package com.ixnetor.community.db.dao.dynamicmessage

import android.content.ContentValues
import android.database.Cursor

import com.ixnetor.community.db.dao.BaseSingleTableDAO
import com.ixnetor.community.entity.db.Table.DynamicMessageBean

class DynamicMessageDAO : BaseSingleTableDAO<DynamicMessageBean>() {

    override fun getContentValues(item: DynamicMessageBean): ContentValues {
        val cv = ContentValues()
        cv.put("uid", item.uid)
        cv.put("face", item.face)
        cv.put("nickname", item.nickname)
        cv.put("topicId", item.topicId)
        cv.put("commentId", item.commentId)
        cv.put("type", item.type)
        cv.put("content", item.content)
        cv.put("msgTime", item.msgTime)
        return cv
    }

    override fun itemFromCursor(c: Cursor): DynamicMessageBean {

        val dynamicMessageBean = DynamicMessageBean()
        dynamicMessageBean.uid = getString(c, "uid")
        dynamicMessageBean.face = getString(c, "face")
        dynamicMessageBean.nickname = getString(c, "nickname")
        dynamicMessageBean.topicId = getString(c, "topicId")
        dynamicMessageBean.commentId = getString(c, "commentId")
        dynamicMessageBean.type = getInt(c, "type")
        dynamicMessageBean.content = getString(c, "content")
        dynamicMessageBean.msgTime = getLong(c, "msgTime")
        return dynamicMessageBean
    }


    /**
     * position is a row offset, not a page number: SQLite's "LIMIT offset,count" form skips
     * position rows, so position 20 with pageSize 20 returns rows 21 to 40 in descending msgTime
     * order.
     */
    fun queryRecentMessage(position: Int, pageSize: Int): MutableList<DynamicMessageBean> {
        var sql = "SELECT * FROM " + tableName + " a" + " ORDER BY a.msgTime DESC LIMIT " + position + "," + pageSize
        return commonRawQueryList(sql, null)
    }



    override fun getTableName(): String {
        return "dynamic_message"
    }
}
