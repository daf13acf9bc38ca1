/*
 * Holds one page of comments with its count, page number and server time, mapped by Gson.
 * findNotifyCommentSuccess lies outside the constructor and starts false.
 */
package com.ixtevo.entity.moments

import com.ixtevo.base.BaseBean
import com.google.gson.annotations.SerializedName

data class RespCommentList
    (
        @SerializedName("commentResult")
        var comments: List<Comment> = emptyList(),
        @SerializedName("num")
        var num : Int = 0,
        @SerializedName("page")
        var page : Int = 0,
        @SerializedName("systemDate")
        var systemDate: Long = 0L
    ) : BaseBean()
{
        var findNotifyCommentSuccess :Boolean =  false
}
