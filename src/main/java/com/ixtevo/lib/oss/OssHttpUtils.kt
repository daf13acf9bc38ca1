/*
 * Requests temporary OSS STS credentials from the app server, the step that must finish before any
 * upload, and returns the reply as an observable wrapper of AliAuthBean.
 */
package com.ixtevo.lib.oss

import com.ixtevo.entity.AliAuthBean
import com.ixtevo.http.connection.NetParamHelper
import com.ixtevo.http.connection.net.YzNetUtils
import com.ixtevo.rx.ObservableWrapper

/**
 * oss上传，前置http请求
 */
object OssHttpUtils {
    //阿里云sts授权
    fun getAliOssAuth(): ObservableWrapper<AliAuthBean> {
        return YzNetUtils.submitRequest(
            1,
            true,
            false,
            false,
            NetParamHelper.getInstance().getBasicNetParam(0, "/user/getAliSTS.html"),
            AliAuthBean::class.java
        )
    }
}
