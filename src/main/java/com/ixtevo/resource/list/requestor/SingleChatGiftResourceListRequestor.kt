/*
 * Requests the single chat gift list by md5. It overrides only requestHttp, leaving all
 * bean-change handling to BaseListRequestor.
 */
package com.ixtevo.resource.list.requestor

import com.ixtevo.hot.data.HttpUtils
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.entity.RespGiftList
import com.ixtevo.rx.ObservableWrapper

/**
 * @desc 礼物列表（单聊）
 *
 */
object SingleChatGiftResourceListRequestor : BaseListRequestor<GiftBean, RespGiftList>() {

    override fun requestHttp(md5: String?): ObservableWrapper<RespGiftList> {
        return HttpUtils.requestSingleChatGiftList(md5)
    }

}
