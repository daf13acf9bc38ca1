/*
 * Decides whether a live-room text link should be shown, using a show record stored as JSON in the
 * user's shared preferences under LIVE_TEXT_LINK_KEY, and separately fetches live-chat hot data.
 * checkNeedShow reads that record and setHasShowedToday updates it, so a caller checks first and
 * marks afterwards. Both methods parse the stored string again on every call and keep no cached
 * state.
 */
package com.ixnetor.community.helper.live.room

import com.ixtevo.entity.hotdata.entity.HotDataType
import com.ixtevo.entity.hotdata.entity.LiveChatHotData
import com.ixtevo.utils.JsonUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.callback.hotdata.HotDataCallback
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.provider.IProviderHotData
import com.ixnetor.common.util.DateUtils
import com.ixnetor.community.entity.im.room.msg.LiveChatLinkData

object LiveTextLinkHelper {



    /**
     * Delivers LIVE_CHAT_DATA hot data asynchronously through callBack. If no IProviderHotData
     * singleton is found, nothing is requested, and on failure the callback is not invoked.
     */
    fun getData(callBack: ((LiveChatHotData?) -> Unit)? = null){
        var singleton =
                SingletonServiceHelper.getInstance().getSingleton(IProviderHotData::class.java)
        singleton?.getHotDataObjByType(LiveChatHotData::class.java,
                HotDataType.LIVE_CHAT_DATA,object : HotDataCallback<LiveChatHotData> {
                    override fun success(result: LiveChatHotData?) {
                        callBack?.invoke(result)
                    }

                    override fun fail() {

                    }
                })
    }

    /**
     * Returns true when no record is parsed. Returns false when the record's firstTime is today or
     * it already counts 3 or more shows; for example, times 2 stamped yesterday gives true.
     */
    fun checkNeedShow() : Boolean{
        var bean = JsonUtils.getBean(LiveChatLinkData::class.java,
                YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())
                        .getString(LIVE_TEXT_LINK_KEY, ""))
        if (bean == null){
            return true
        }
        if (DateUtils.isToday(bean.firstTime) || bean.times >= 3){
            return false
        }
        return true
    }

    /**
     * 设置当日已经显示过
     */
    fun setHasShowedToday(){
        var bean = JsonUtils.getBean(LiveChatLinkData::class.java,
                YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())
                        .getString(LIVE_TEXT_LINK_KEY, ""))
        // A new record starts at times 1. An existing record only advances when its stamp is not
        // today and times is under 3, so times stops at 3: for example, 2 becomes 3 and then stays
        // there.
        if (bean == null){
            bean = LiveChatLinkData()
            bean.times = 1
            bean.firstTime = System.currentTimeMillis()
            YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())
                    .write(LIVE_TEXT_LINK_KEY, JsonUtils.formatToJson(bean))
        } else if (!DateUtils.isToday(bean.firstTime) && bean.times < 3){
            bean.times ++
            bean.firstTime = System.currentTimeMillis()
            YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())
                    .write(LIVE_TEXT_LINK_KEY, JsonUtils.formatToJson(bean))
        }
    }

    private const val LIVE_TEXT_LINK_KEY = "live_text_link_key"
}
