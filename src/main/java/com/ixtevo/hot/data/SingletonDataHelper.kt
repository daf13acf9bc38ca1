/*
 * Thin wrappers that fetch settings by path through the shared CommonHotDataGetter, typed by the
 * response class passed along. The lambda overload of getSwitchStint adapts a plain success
 * function into the full callback.
 */
package com.ixtevo.hot.data

import com.ixtevo.entity.hotdata.entity.RespCommonContentConfig
import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.ixtevo.http.connection.CommonHotDataGetter
import com.ixtevo.http.connection.HotDataGetterCallback

object SingletonDataHelper {
    fun getSwitchStint(callback: HotDataGetterCallback<RespMomentSwitch>) {
        CommonHotDataGetter.getInstance()
            .get("/setting/switchStint", callback, RespMomentSwitch::class.java)
    }

    fun getSwitchStint(callback: (data: RespMomentSwitch) -> Unit) {
        // Only success reaches the lambda; loading and failure are dropped, a null verify key is
        // supplied, and no response is treated as old.
        getSwitchStint(object : HotDataGetterCallback<RespMomentSwitch> {
            override fun success(t: RespMomentSwitch) {
                callback(t)
            }

            override fun getting() {
            }

            override fun fail(msg: String?) {
            }

            override fun getVerifyKey(): String? {
                return null
            }

            override fun isOldData(t: RespMomentSwitch?): Boolean {
                return false
            }
        })
    }

    fun getCommonContentConfig(callback: HotDataGetterCallback<RespCommonContentConfig>) {
        CommonHotDataGetter.getInstance()
            .get("/setting/commonContentConfig", callback,
                RespCommonContentConfig::class.java)
    }
}
