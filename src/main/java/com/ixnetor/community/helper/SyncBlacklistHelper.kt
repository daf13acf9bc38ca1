/*
 * Fetches the user blacklist from the server and replaces the local blacklist database with it.
 * isSyncing keeps only one request in flight at a time. isSynSuccess becomes true only after a
 * response arrives. The database work runs on a coroutine on the IO dispatcher, so it is not tied
 * to the UI callback.
 */
package com.ixnetor.community.helper

import com.ixtevo.http.connection.RxCallbackSubscriber
import com.ixtevo.utils.LogUtils
import com.ixnetor.community.db.manager.BlacklistManager
import com.ixnetor.community.entity.net.RespBlacklist
import com.ixnetor.community.net.HttpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SyncBlacklistHelper {
    private var isSyncing = false
    private var isSynSuccess = false
    fun startSync() {
        LogUtils.i("SyncBlacklistHelper--->开始同步拉黑用户列表信息 isSyncing -->>$isSyncing")
        // The success flag is cleared even when a sync is already running and the call returns
        // early.
        isSynSuccess = false
        if (isSyncing) {
            return
        }
        isSyncing = true
        HttpUtils.getBlacklist().subscribeUiHttpRequest(object : RxCallbackSubscriber<RespBlacklist>() {
            override fun onFailed(e: Throwable) {
                super.onFailed(e)
                LogUtils.i("SyncBlacklistHelper--->同步拉黑用户列表信息失败")
                // Clearing the flag on failure lets the next startSync call retry.
                isSyncing = false
            }

            override fun onSuccess(bean: RespBlacklist) {
                LogUtils.i("SyncBlacklistHelper--->同步拉黑用户列表信息成功")
                isSyncing = false
                isSynSuccess = true
                // A null list leaves the existing database rows untouched.
                if (bean.users != null) {
                    GlobalScope.launch(Dispatchers.IO) {
                        // The old rows are cleared before the insert, so the database holds
                        // exactly the server's list.
                        BlacklistManager.clearAll()
                        val result = bean.users.isEmpty() || BlacklistManager.syncDbListFromNet(bean.users)
                        if (result) {
                            LogUtils.i("SyncBlacklistHelper--->同步拉黑用户到数据库信息成功")
                        } else {
                            LogUtils.i("SyncBlacklistHelper--->同步拉黑用户到数据库信息失败")
                        }
                    }
                }
            }
        })
    }
}
