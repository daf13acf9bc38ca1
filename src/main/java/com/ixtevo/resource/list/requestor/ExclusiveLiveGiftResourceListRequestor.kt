/*
 * Singleton requestor for exclusive room gifts. Its request and cache key depend on roomId,
 * giftKey and room type, held in mutable fields that its entry points set before any sync. It
 * skips the disk load at construction and loads instead on each syncBaseAndExclusiveLiveGift, once
 * giftKey is known. That method syncs the general list through LiveGiftResourceListRequestor, then
 * this list, and merges both into a UnionRespLiveGift. Lookups try the general list, then this
 * list, then the bag list.
 */
package com.ixtevo.resource.list.requestor

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.hot.data.HttpUtils
import com.ixtevo.resource.download.GiftWebpResourceDownloadManager
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.entity.RespExclusiveGiftList
import com.ixtevo.resource.entity.RespGiftList
import com.ixtevo.resource.entity.UnionRespLiveGift
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.utils.LogUtils

object ExclusiveLiveGiftResourceListRequestor : BaseListRequestor<GiftBean, RespExclusiveGiftList>() {

    /**
     * Read when requestHttp builds the request, so they must be set before startSyncFromNet. Each
     * new call overwrites them.
     */
    private var roomId: String? = ""
    private var giftKey: String? = ""
    private var roomTypee = 0

    /**
     * Left empty because listDataKey depends on giftKey, which is not yet set during construction.
     */
    override fun initLocalCache() {

    }

    override fun requestHttp(md5: String?): ObservableWrapper<RespExclusiveGiftList> {
        LogUtils.i("礼物相关 专属礼物 MD5：$md5 专属礼物key$giftKey")
        return HttpUtils.requestExclusiveGiftList(md5, roomId, giftKey)
    }

    fun forceRequestFromNet(roomId: String?, giftKey: String?, callback: ((data: RespExclusiveGiftList?, msg: String?) -> Unit)?) {
        this.roomId = roomId
        this.giftKey = giftKey

        this.startSyncFromNet(callback)
    }

    /**
     * @param roomType 直播间类型。如果不在直播间，则传0
     */
    fun syncBaseAndExclusiveLiveGift(refreshData: Boolean, roomId: String?, giftKey: String?, roomType: Int = 0, callback: ((data: UnionRespLiveGift?, msg: String?) -> Unit)?) {
        this.roomId = roomId
        this.giftKey = giftKey
        roomTypee = roomType

        // Calls the base loader, not the empty override, to load the entry for the new key. If one
        // is found, onDataBeanChange also runs with fromNet false.
        super.initLocalCache()

        // The exclusive list is fetched only when the general list arrived. If the exclusive
        // request yields null, combineNormalGift receives null as exData.
        val liveGiftCallback: (data: RespGiftList?, msg: String?) -> Unit = { data, msg ->

            if (data != null) {

                val exGiftCallback: (data: RespExclusiveGiftList?, msg: String?) -> Unit = outCallBack@{ exData, exMsg ->
                    val mergeData = UnionRespLiveGift.combineNormalGift(data, exData, AccountInfoUtils.isMe(roomId), roomTypee)
                    LogUtils.i("礼物相关 服务器返回得到的基础列表 MD5 md5 ${mergeData?.getMd5()} 专属礼物MD5${mergeData?.exGiftMd5} 专属礼物giftkey ${mergeData?.exGiftKey}")
                    callback?.invoke(mergeData, exMsg)

                }

                if (refreshData) {
                    // Passes a null md5 instead of the cached list's md5, so the request carries
                    // no cached md5.
                    startSyncFromNet(exGiftCallback, null)
                } else {
                    syncIfNeed(exGiftCallback)
                }

            } else {
                callback?.invoke(null, msg)
            }

        }

        if (refreshData) {
            LiveGiftResourceListRequestor.startSyncFromNet(liveGiftCallback, null)
        } else {
            LiveGiftResourceListRequestor.syncIfNeed(liveGiftCallback)
        }


    }

    override fun onDataBeanChange(bean: RespExclusiveGiftList, fromNet: Boolean) {
        if (fromNet) {
            // Only changes from the network start a ResourceDownloadListRequestor sync. The webp
            // submission below runs for disk loads too.
            ResourceDownloadListRequestor.startSyncFromNet(null)
        }
        GiftWebpResourceDownloadManager.submitSyncResourceList(bean.list, javaClass.simpleName)

    }

    override val listDataKey: String
        get() = giftKey + super.listDataKey

    override fun findInLocal(key: String): GiftBean? {
        // Order matters: for a key found in more than one list, the general gift list wins.
        var data = LiveGiftResourceListRequestor.findInLocal(key)
        if (data != null) {
            return data
        }
        data = super.findInLocal(key)
        if (data != null) {
            return data
        }
        data = BagGiftListRequestor.findInLocal(key)
        if (data != null) {
            return data
        }
        return null
    }

    fun updateGiftIfNeed(roomId: String?, baseListMd5: String, exGiftMd5: String, giftListKey: String, callback: ((data: UnionRespLiveGift?, msg: String?) -> Unit)?) {
        giftKey = giftListKey

        val exData = getLocalGiftList()
        val generalData = LiveGiftResourceListRequestor.getLocalGiftList()

        // A missing cache compares as null against the given md5, so it also forces a refresh.
        // Both branches reuse roomTypee from the previous call.
        if (exData?.getListMd5() != exGiftMd5 || generalData?.getListMd5() != baseListMd5) {
            syncBaseAndExclusiveLiveGift(true, roomId, giftKey, roomTypee, callback)
        } else {
            syncBaseAndExclusiveLiveGift(false, roomId, giftKey, roomTypee, callback)
        }


    }

}
