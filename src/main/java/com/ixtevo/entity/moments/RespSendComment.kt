/*
 * Response to sending a comment, wrapping the resulting Comment in dataVo.
 */
package com.ixtevo.entity.moments

import com.ixtevo.base.BaseBean

data class RespSendComment(val dataVo: Comment) : BaseBean()
