/*
 * Each doRequest blocks on a synchronous call. The call goes through one OkHttpClient shared by
 * every instance, with 10-second connect and read timeouts.
 */
package com.ixnetor.community.helper.live.player

import com.ss.videoarch.liveplayer.INetworkClient
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 直播播放器自己调度、取拉流地址用的网络请求：GET 请求，host 不为空时带上 Host 头
 */
class MyOkHttpClient : INetworkClient {

    @Throws(IOException::class)
    override fun doRequest(url: String, host: String?): String {
        val builder = Request.Builder().url(url).get()
        if (!host.isNullOrEmpty()) {
            builder.header("Host", host)
        }
        // use closes the response on every path. A non-2xx status becomes an IOException carrying
        // the code, and a missing body returns an empty string.
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("http ${response.code()}")
            }
            return response.body()?.string() ?: ""
        }
    }

    companion object {
        private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
