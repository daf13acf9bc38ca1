/*
 * Share-report response whose only field is the forwardNum count.
 */
package com.ixtevo.entity.moments

import com.ixtevo.base.BaseBean

data class RespReportShare(
    val forwardNum: Long
) : BaseBean()
