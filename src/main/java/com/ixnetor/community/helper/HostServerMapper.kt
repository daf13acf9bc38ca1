/*
 * Turns an available-server response into HostBean entries as an RxJava mapping step. A response
 * without data throws, which sends an error down the stream instead of an empty list.
 */
package com.ixnetor.community.helper

import android.content.Context

import com.ixtevo.http.connection.hostmanager.HostBean
import com.ixtevo.rx.RxException
import com.ixnetor.community.entity.net.AvailableServerBean

import io.reactivex.functions.Function

internal class HostServerMapper(private val context: Context) : Function<AvailableServerBean, List<HostBean>> {
    @Throws(Exception::class)
    override fun apply(availableServerBean: AvailableServerBean): List<HostBean> {
        if (!availableServerBean.httpRequestHasData()) {
            throw RxException(availableServerBean.getDetail(context))
        }
        val serverList = ArrayList<HostBean>()
        for (hostData in availableServerBean.servers) {
            // Each server entry keeps its api, cdn, web and pay addresses in that argument order.
            serverList.add(HostBean(hostData.api, hostData.cdn, hostData.web, hostData.pay))
        }
        return serverList
    }
}
