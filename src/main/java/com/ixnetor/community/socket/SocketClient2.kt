/*
 * Keeps one Netty TCP connection to a host and port and rebuilds it after failures. connectAsync
 * connects on an IO coroutine, building a new event loop group and ConnectHandler for each
 * attempt. The handler's callbacks pass received messages to socketListener. On an exception or
 * disconnect they call releaseConnect, which closes the channel and starts connectAsync again with
 * the same arguments. The disconnect flag ends this cycle. The channel field is shared by the
 * connecting coroutine, the callbacks and sendMessage, and lock makes sure it is assigned before
 * onConnected reaches the listener.
 */
package com.ixnetor.community.socket

import android.content.Context

import com.ixtevo.analytics.AnalyticsManager
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.SystemTool
import com.ixnetor.common.base.BaseApplication

import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.nio.NioSocketChannel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SocketClient2 {
    /**
     * Read each time a callback fires, so setting it after connecting still takes effect.
     */
    var socketListener: SocketListener? = null
    @Suppress("PrivatePropertyName")
    private val lock = Object()
    private var connectionJob: Job? = null //用于控制重连
    internal var eventLoopGroup: EventLoopGroup? = null
    internal var connectHandler: ConnectHandler? = null
    /**
     * Set by disconnect; while it is true, connectAsync loops exit and releaseConnect does not
     * reconnect.
     */
    internal var disconnect = false
    internal var channel: Channel? = null

    /**
     * @param context 上下文
     * @param ip ip
     * @param port port
     * @param heartGap 心跳间隔
     * @param heartBeatCreator 创建心跳包数据的方法
     */
    fun connectAsync(context: Context, ip: String, port: Int, heartGap: Int, heartBeatCreator: () -> YzMessage) {
        log("开启线程连接开始")
        // Cancelling the previous job leaves at most one connect loop per instance; a job blocked
        // in sync() is only marked cancelled and notices it at the isActive check.
        connectionJob?.cancel()
        connectionJob = GlobalScope.launch(Dispatchers.IO) {
            // This 1500 ms delay also spaces out reconnects, since releaseConnect calls back here
            // right after a failure.
            delay(1500)
            while (true) {
                if (disconnect) {
                    log("连接已经关闭")
                    break
                }
                // Without network the loop waits 1500 ms and checks again instead of trying to
                // connect.
                if (!SystemTool.isNetAvailable(context)) {
                    delay(1500)
                    continue
                }

                //先移除旧连接的状态监听，再关闭旧的线程组
                connectHandler?.removeConnectListener()
                eventLoopGroup?.shutdownGracefully()?.sync()
                // A disconnect, or a newer connectAsync, during that wait cancelled this job: it
                // connects no more (its channel would outdate the live one's socketNo).
                if (!isActive) break
                eventLoopGroup = NioEventLoopGroup(1)
                connectHandler = ConnectHandler.ConnectHandlerBuilder()
                    .heartBeat(heartGap)
                    .heartBeatDataCreator(heartBeatCreator)
                    .socketStateCallback(object : MessageHandler.SocketStateCallback {
                        override fun onConnected() {
                            // once the connecting thread has kept the channel (below), for the auth message
                            synchronized(lock) { socketListener?.onConnected() }
                        }

                        override fun onReceiveMessage(msg: YzMessage) {
                            socketListener?.receiveMessage(msg)
                            log("收到一条消息：$msg")
                        }

                        // Both failure paths pass the original arguments, so releaseConnect treats
                        // them as a request to reconnect.
                        override fun hasException(e: Throwable?) {
                            log("连接异常")
                            releaseConnect(context, heartBeatCreator, ip, port, heartGap)
                        }

                        override fun onDisconnected() {
                            log("连接异常")
                            releaseConnect(context, heartBeatCreator, ip, port, heartGap)
                        }
                    }).build()
                try {
                    log("连接")
                    //创建连接并获取频道对象，使用sync同步等待连接完成
                    // The channel is kept before the wait, under the lock onConnected takes, so the
                    // auth message finds it even when the connect reports before connect() returns.
                    val connecting = synchronized(lock) {
                        Bootstrap().channel(NioSocketChannel::class.java)
                            .group(eventLoopGroup)
                            .handler(connectHandler)
                            .connect(ip, port).also { channel = it.channel() }
                    }
                    // Blocks this IO thread until the connect completes; a failed connect throws
                    // here and goes to the catch.
                    connecting.sync()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    log("开始连接发生异常:${e.message}")
                    //关闭连接
                    releaseConnect(context, heartBeatCreator, ip, port, heartGap)
                }
                // Each job makes one connect attempt; later attempts come only from releaseConnect
                // starting a new job.
                break
            }
        }
    }

    /**
     * Closes the current channel and event loop group, then reconnects only when all four
     * connection arguments are given and disconnect is false; for example, disconnect(context)
     * passes none of them, so it only releases.
     */
    internal fun releaseConnect(
        context: Context,
        heartBeatCreator: (() -> YzMessage)? = null,
        ip: String? = null,
        port: Int? = null,
        heartGap: Int? = null
    ) {
        channel?.let {
            it.disconnect()
            it.closeFuture()
        }
        channel = null
        connectionJob?.cancel()
        // Shutdown is started without waiting here; the next connectAsync still finds this group
        // in eventLoopGroup and waits for it to finish before replacing it.
        eventLoopGroup?.shutdownGracefully()
        log("释放连接")
        if (ip != null && port != null && heartGap != null && heartBeatCreator != null && !disconnect) {
            log("开始重连")
            connectAsync(context, ip, port, heartGap, heartBeatCreator)
        } else {
            log("无需重连，连接已经断开")
        }
    }

    fun isConnected(): Boolean {
        return channel?.isActive ?: false
    }

    /**
     * Returns true whenever a channel is stored, before the asynchronous write completes; with no
     * channel the message is dropped and false is returned.
     */
    fun sendMessage(msg: YzMessage): Boolean {
        channel?.let {
            //插入基础数据
            val jsonBuilder = JsonUtils.JsonBuilder(msg.json)
            // Overwrites msg.json with the common fields added, so the caller's message object
            // changes; background is 0 when the app is in the foreground and 1 otherwise.
            msg.json = jsonBuilder
                .addKV("driverid", AnalyticsManager.getInstance().driverId)
                .addKV("token", AccountInfoUtils.getCurrentToken())
                .addKV("lang", AccountInfoUtils.getCurrentLanguage())
                .addKV("larea", AccountInfoUtils.getLareaForRegisterLanguage())
                .addKV("appversion", AccountInfoUtils.getAppversion())
                .addKV("cid", AccountInfoUtils.getCid())
                .addKV("background", if (SystemTool.isAppOnForeground(BaseApplication.getAppContext())) 0 else 1)
                .buildJson().toString()
            it.writeAndFlush(msg)
        }
        val success = channel != null
        log("写入消息${if (success) "成功" else "失敗" + msg}")
        return success
    }

    internal fun log(msg: String) {
        LogUtils.i("SocketClient2->$msg")
    }

    fun disconnect(context: Context) {
        log("调用disconnect")
        // Setting the flag before releasing means neither the running loop nor a later failure
        // callback starts a reconnect.
        disconnect = true
        releaseConnect(context)
    }

    interface SocketListener {
        fun onConnected()
        fun receiveMessage(msg: YzMessage)
    }
}
