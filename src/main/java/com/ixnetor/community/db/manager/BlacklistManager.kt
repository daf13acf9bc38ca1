/*
 * Keeps the blacklist in two places: a database table through BlacklistDAO and an in-memory list
 * of UserBean. Adding or cancelling a user updates both and writes a notice chat message through
 * ChatMessageManager. Lookups check the memory list first and fall back to the table. The memory
 * list is filled from the table on the first getAllBlackUser call or when it is empty, so until then it can
 * hold a subset of the rows.
 */
package com.ixnetor.community.db.manager

import com.ixtevo.entity.zone.UserBean
import com.ixtevo.utils.LogUtils
import com.ixnetor.community.db.dao.blacklist.BlacklistDAO
import com.ixnetor.community.entity.db.Table
import com.ixnetor.community.helper.SingleMessageBuildHelper

object BlacklistManager {


    private val blacklistDAO: BlacklistDAO by lazy { BlacklistDAO() }

    //    所有黑名单用户;
    private val cacheBlackUserList: ArrayList<UserBean> by lazy {
        ArrayList<UserBean>()
    }

    private var cacheLoaded = false

    /**
     * Writes the row, caches the user and records a notice built with type 1; the insert result is
     * only logged, so the cache is updated whatever insert returns.
     */
    fun addBlackUser(user: UserBean) {
        val bean: Table.BlacklistBean = Table.BlacklistBean()
        bean.uid = user.uid
        bean.face = user.face
        bean.nickname = user.nickname

        val i = blacklistDAO.insert(bean)

        cacheBlackUserList.add(user)
        //        插入通知消息到数据库;
        ChatMessageManager.getInstance().addSingleChatMessage(SingleMessageBuildHelper.buildNoticeMessage(user.uid, 1), false)

        LogUtils.i("BlacklistManager--->addBlackUser$i")
    }

    /**
     * Converts network users to table rows and inserts them in one batch, leaving the cache
     * untouched; true when insertItems reports a positive count.
     */
    fun syncDbListFromNet(userBeanList: List<UserBean>): Boolean {
        val blackListBeans = ArrayList<Table.BlacklistBean>()
        for (netBean in userBeanList) {
            val table = Table.BlacklistBean()
            table.uid = netBean.uid.toString()
            table.face = netBean.face
            table.nickname = netBean.nickname
            blackListBeans.add(table)
        }

        return blacklistDAO.insertItems(blackListBeans) > 0
    }

    /**
     * The row is deleted and a notice built with type 2 is written whether or not the user was in
     * the cache.
     */
    fun cancelBlackByUid(uid: String) {
        val targetUser = cacheBlackUserList.find { uid == it.uid.toString() }

        if (targetUser != null) cacheBlackUserList.remove(targetUser)

        val i = blacklistDAO.delete(uid)
        //        插入移除黑名单的通知消息到数据库
        ChatMessageManager.getInstance().addSingleChatMessage(SingleMessageBuildHelper.buildNoticeMessage(uid, 2), false)

        LogUtils.i("BlacklistManager--->cancelBlackByUid$i")

    }

    /**
     * Empties the cache, then deletes every row; an already empty table makes the result false.
     */
    fun clearAll() =
            run {
                cacheBlackUserList.clear()
                blacklistDAO.delete() > 0
            }

    fun isBlackUser(uid: String): Boolean {
        val targetUser = readUserFromCache(uid)
        if (targetUser != null) {
            return true
        }

        // Reached only on a cache miss, so users not yet loaded into the cache are still found in
        // the table.
        targetUser ?: let {
            val targetBean = blacklistDAO.queryUserByUid(uid)
            if (targetBean != null) {
                return true
            }
        }

        return false
    }

    private fun readUserFromCache(uid: String): UserBean? {
//        从缓存中读取黑名单列表
        return cacheBlackUserList.find { it.uid == uid }
    }


    /**
     * An empty table is queried again on every call, and the returned list is the cache itself, so
     * changes by the caller alter it.
     */
    fun getAllBlackUser(): ArrayList<UserBean> {
        if (!cacheLoaded || cacheBlackUserList.isEmpty()) {
            val queryAll = blacklistDAO.queryAll()

            cacheBlackUserList.clear()
            cacheBlackUserList.addAll(putBlackUserToCacheList(queryAll))
            cacheLoaded = true
        }

        return cacheBlackUserList
    }

    private fun putBlackUserToCacheList(blacklist: List<Table.BlacklistBean>?): ArrayList<UserBean> {
        // Null or empty input gives a new empty list.
        if (blacklist == null || blacklist.isEmpty()) return ArrayList()

        val resultCache = ArrayList<UserBean>()

        for (blackBean in blacklist) {
            val bean = UserBean()
            bean.uid = blackBean.uid
            bean.face = blackBean.face
            bean.nickname = blackBean.nickname

            resultCache.add(bean)
        }

        return resultCache
    }
}
