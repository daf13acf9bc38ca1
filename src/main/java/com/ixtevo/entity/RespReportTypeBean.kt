/*
 * Report-type response whose list defaults to empty; each entry has pid, name and a selected flag.
 */
package com.ixtevo.entity

import com.ixtevo.entity.hotdata.entity.BaseHotDataBean

class RespReportTypeBean : BaseHotDataBean() {
    var list: List<ReportTypeBean> = arrayListOf()

    class ReportTypeBean {
        var pid = ""
        var name = ""
        var selected = false
    }
}
