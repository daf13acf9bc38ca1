/*
 * Holds install data that Gson maps from JSON keys matching the property names; every field
 * defaults to an empty string.
 */
package com.ixnetor.open.install

import com.google.gson.annotations.SerializedName

data class InstallEntity(
    //代理码
    @SerializedName("agentCode")
    var agentCode: String = "",
    //绑定类型
    @SerializedName("bindType")
    var bindType: String = "",
    @SerializedName("icid")
    var icid: String = "",
    //客户端语言
    @SerializedName("lang")
    var lang: String = ""
)
