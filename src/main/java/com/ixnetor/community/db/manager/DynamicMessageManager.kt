/*
 * Stores moment messages through DynamicMessageDAO and reads them back a page at a time.
 * addMessage copies a MomentMessageBean into a table bean and logs the insert result;
 * getRecentMessages maps the rows back to MomentMessageBean.
 */
package com.ixnetor.community.db.manager

import com.ixtevo.utils.LogUtils
import com.ixnetor.common.entity.dynamic.MomentMessageBean
import com.ixnetor.community.db.dao.dynamicmessage.DynamicMessageDAO
import com.ixnetor.community.entity.db.Table

object DynamicMessageManager {

    private val dynamicMessDAO: DynamicMessageDAO by lazy { DynamicMessageDAO() }

    fun addMessage(message: MomentMessageBean) {

        val bean = Table.DynamicMessageBean()
        bean.uid = message.uid
        bean.face = message.face
        bean.nickname = message.nickname
        bean.topicId = message.topicId
        bean.commentId = message.commentId
        bean.type = message.type
        bean.content = message.content
        bean.msgTime = message.msgTime


        LogUtils.i("DynamicMessageManager--->addMessage${dynamicMessDAO.insert(bean)}")
    }

    /**
     * position and pageSize go straight to queryRecentMessage, and a null result gives an empty
     * list. Null uid, face, nickname, topicId and commentId become empty strings, and null msgTime
     * and type become 0.
     */
    fun getRecentMessages(position: Int, pageSize: Int): List<MomentMessageBean> {
        val recentMessage = dynamicMessDAO.queryRecentMessage(position, pageSize)
        val messList = ArrayList<MomentMessageBean>()
        if (recentMessage != null) {
            for (message in recentMessage) {
                val bean = MomentMessageBean()
                bean.uid = message.uid ?: ""
                bean.face = message.face ?: ""
                bean.nickname = message.nickname ?: ""
                bean.msgTime = message.msgTime ?: 0
                bean.type = message.type ?: 0
                bean.topicId = message.topicId ?: ""
                bean.commentId = message.commentId ?: ""
                bean.content = message.content ?: ""

                messList.add(bean)
            }
        }
        return messList
    }
}
