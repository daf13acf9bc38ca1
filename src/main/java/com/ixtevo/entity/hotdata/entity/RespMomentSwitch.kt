/*
 * Hot-data switches for moments: 1/0 flags for the send, entrance and auto-load switches, plus a
 * minimum level for picture messages.
 */
package com.ixtevo.entity.hotdata.entity

data class RespMomentSwitch(
        //大于等于此等级时 带图消息 才可发送
        var dynamicCommentLevelStint: Int = -1,
        //是否显示  发送带图 开关
        var dynamicSendShowSwitch: Int = 0,
        //是否显示     动态入口开关，1显示，0不显示
        var dynamicEntranceShowSwitch: Int =  0,
        //是否显示     自动加载动态开关，1显示，0不显示
        var dynamicAutoLoadingSwitch : Int = 0
):BaseHotDataBean(){

    companion object{
        /**
         * Equals the -1 default of dynamicCommentLevelStint, so a freshly built instance matches
         * this constant.
         */
        const val PICTURE_SEND_LEVEL_NO_LIMIT = -1
    }

}
