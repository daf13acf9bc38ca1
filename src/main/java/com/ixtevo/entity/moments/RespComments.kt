/*
 * Gson-mapped comment body: text plus image strings, both empty by default.
 */
package com.ixtevo.entity.moments

import com.google.gson.annotations.SerializedName

data class RespComments(
    @SerializedName("images")
    var images: List<String> = emptyList(),
    @SerializedName("text")
    var text: String = ""
)
