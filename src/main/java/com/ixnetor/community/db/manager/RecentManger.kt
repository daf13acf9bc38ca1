/*
 * The recent-chat list: rows of recent_table (RecentDAO) joined with user_info_table, which keeps
 * the other side's name, avatar and draft (UserInfoDAO), read through RecentLinkedDAO. Every
 * change drops the cached list and can post a RecentEvent carrying the changed RecentChat.
 */
package com.ixnetor.community.db.manager

import com.ixtevo.entity.eventbus.RecentEvent
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.db.dao.recentchat.RecentDAO
import com.ixnetor.community.db.dao.recentchat.RecentLinkedDAO
import com.ixnetor.community.db.dao.userinfo.UserInfoDAO
import com.ixnetor.community.entity.biz.RecentChat
import com.ixnetor.community.entity.biz.im.singlechat.*
import com.ixnetor.community.entity.db.Table
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.util.YzBusinessUtils

object RecentManger {

    private val recentDAO: RecentDAO by lazy { RecentDAO() }
    private val linkedDAO: RecentLinkedDAO by lazy { RecentLinkedDAO() }
    private val userInfoDAO: UserInfoDAO by lazy { UserInfoDAO() }

    @Volatile
    private var cache: List<RecentChat>? = null

    fun getAllRecent(): List<RecentChat> {
        return cache ?: linkedDAO.queryAll().also { cache = it }
    }

    fun clearCache() {
        cache = null
    }

    fun getAllRecentByType(chatType: Int): List<RecentChat> = getAllRecent().filter { it.chatType == chatType }

    fun getAllUnreadCount(): Int = recentDAO.queryAllUnread()

    fun getUnreadCountByChatType(chatType: Int): Int = recentDAO.queryAllByChatType(chatType)

    fun getRecent(chatType: Int, targetId: String?): Table.RecentBean? = recentDAO.queryRecent(targetId, chatType)

    fun getRecentChat(chatType: Int, targetId: String?): RecentChat? {
        return if (recentDAO.isTargetIdIsPrimaryKey(chatType)) {
            targetId?.let { linkedDAO.queryByTargetId(it) }
        } else {
            linkedDAO.queryByChatType(chatType)
        }
    }

    fun getSingleChatRecent(uid: String): RecentChat? = linkedDAO.queryByTargetId(uid)

    /**
     * The chats with the given users; null uids (users the list could not name) are left out of
     * the query, which cannot bind them.
     */
    fun getRecentChatByUidArgs(uidArgs: ArrayList<String?>): MutableList<RecentChat> =
        linkedDAO.queryRecentChatByUidArgs(ArrayList(uidArgs.filterNotNull()))

    /**
     * 用一条单聊消息更新最近会话
     * @param updateTime 是否把会话时间更新为消息时间（通知类消息不更新）
     * @param addUnread 是否增加一条未读
     */
    fun recentByMessageBean(updateTime: Boolean, addUnread: Boolean, message: BaseSingleMessage, postEvent: Boolean): Boolean {
        val targetId = (if (message.isFromMe) message.touid else message.fromUid) ?: return false
        val chatType = if (YzBusinessUtils.isOfficialUid(targetId)) RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE else RecentChat.SINGLE_CHAT
        message.chatInfo?.let {
            userInfoDAO.insertOrUpdate(targetId, Table.UserInfoBean(uid = targetId, avatar = it.face, nickname = it.name))
        }
        return updateRecent(chatType, targetId, if (updateTime) message.time else -1L, getRecentContent(message), null, addUnread, postEvent)
    }

    /**
     * 新增或更新一条最近会话。time 小于0时不改动已有会话的时间；content 为 null 时保留原内容
     */
    fun updateRecent(chatType: Int, targetId: String?, time: Long, content: String?, json: String?, addUnread: Boolean, postEvent: Boolean): Boolean {
        val old = recentDAO.queryRecent(targetId, chatType)
        val eventType: Int
        val result: Int
        if (old == null) {
            val bean = Table.RecentBean(chatType, targetId, if (time < 0) System.currentTimeMillis() else time,
                    content ?: "", if (addUnread) 1 else 0, json)
            result = recentDAO.insert(bean)
            eventType = RecentEvent.RECENT_TYPE_ADD
        } else {
            val bean = old.copy(json = json ?: old.json)
            if (time >= 0) bean.time = time
            if (content != null) bean.content = content
            if (addUnread) bean.unreadCount++
            result = if (recentDAO.isTargetIdIsPrimaryKey(chatType)) recentDAO.updateByTargetId(targetId!!, bean)
            else recentDAO.updateByChatType(chatType, bean)
            eventType = RecentEvent.RECENT_TYPE_UPDATE
        }
        clearCache()
        if (postEvent) postEvent(eventType, chatType, targetId)
        return result > 0
    }

    /**
     * 保存会话草稿
     */
    fun handleDraft(uid: String, draft: String?) {
        userInfoDAO.insertOrUpdate(uid, Table.UserInfoBean(uid = uid, draft = draft ?: ""))
        clearCache()
        if (recentDAO.queryByTargetId(uid) != null) postEvent(RecentEvent.RECENT_TYPE_UPDATE, RecentChat.SINGLE_CHAT, uid)
    }

    /**
     * 清空聊天记录后清空会话的内容
     */
    fun clearChatRecentContent(uid: String, postEvent: Boolean) {
        val old = recentDAO.queryByTargetId(uid) ?: return
        old.content = ""
        old.unreadCount = 0
        recentDAO.updateByTargetId(uid, old)
        clearCache()
        if (postEvent) postEvent(RecentEvent.RECENT_TYPE_UPDATE, old.chatType, uid)
    }

    fun clearUnread(chatType: Int, targetId: String?) {
        if (recentDAO.isTargetIdIsPrimaryKey(chatType)) {
            if (targetId == null) return
            val old = recentDAO.queryByTargetId(targetId) ?: return
            old.unreadCount = 0
            recentDAO.updateByTargetId(targetId, old)
        } else {
            recentDAO.cleanAllUnreadByType(chatType)
        }
        clearCache()
        postEvent(RecentEvent.RECENT_TYPE_UPDATE, chatType, targetId)
    }

    fun clearAllUnread() {
        recentDAO.cleanAllUnreadByAllType()
        clearCache()
        EventBus.get().post(RecentEvent(RecentEvent.RECENT_TYPE_REFRESH))
    }

    /**
     * 删除最近会话，返回删除的行数
     */
    fun deleteRecent(chatType: Int, targetId: String?): Int {
        val chat = getRecentChat(chatType, targetId)
        val result = if (recentDAO.isTargetIdIsPrimaryKey(chatType)) {
            if (targetId == null) 0 else recentDAO.deleteByTargetId(targetId)
        } else {
            recentDAO.deleteByChatType(chatType)
        }
        clearCache()
        if (result > 0 && chat != null) {
            EventBus.get().post(RecentEvent(RecentEvent.RECENT_TYPE_DELETE, targetId, chat, chatType))
        }
        return result
    }

    fun postEvent(eventType: Int, chatType: Int, targetId: String?) {
        val chat = getRecentChat(chatType, targetId)
        if (chat != null) {
            EventBus.get().post(RecentEvent(eventType, targetId, chat, chatType))
        }
    }

    /**
     * 会话列表里显示的消息摘要；通知消息返回 null，不改动原内容
     */
    private fun getRecentContent(message: BaseSingleMessage): String? = when (message) {
        is SingleTextMessage -> message.content ?: ""
        is SingleTipsMessage -> message.content ?: ""
        is SinglePrivateLiveMessage -> message.title ?: ""
        is SingleCallVideoMessage -> message.context ?: ResourceUtils.getString(R.string.recent_msg_call)
        is SingleCallVoiceMessage -> message.context ?: ResourceUtils.getString(R.string.recent_msg_call)
        is SingleInviteCallMessage -> ResourceUtils.getString(R.string.recent_msg_call)
        is SinglePictureMessage -> ResourceUtils.getString(R.string.recent_msg_picture)
        is SingleVoiceMessage -> ResourceUtils.getString(R.string.recent_msg_voice)
        is SingleVideoMessage -> ResourceUtils.getString(R.string.recent_msg_video)
        is SingleCardMessage -> ResourceUtils.getString(R.string.recent_msg_card)
        is SingleLocationMessage -> ResourceUtils.getString(R.string.recent_msg_location)
        is SingleGiftMessage -> ResourceUtils.getString(R.string.recent_msg_gift)
        is SingleTransferMessage -> ResourceUtils.getString(R.string.recent_msg_transfer)
        is SingleLiveRoomMessage -> ResourceUtils.getString(R.string.recent_msg_live_room)
        else -> null
    }
}
