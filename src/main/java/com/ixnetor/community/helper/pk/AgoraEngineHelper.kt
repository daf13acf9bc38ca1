/*
 * Wraps one RTC engine for a pk live session that sends its own video from an external frame
 * source and relays the mixed output to a single publish address. Engine events come back through
 * MediaEngineHandler, which this class registers itself with, and they drive shared state: the set
 * of uids in the channel, the set of published URLs and a reused transcoding layout. A typical
 * order is construction, configEngine, previewMySelf, joinChannel, then onJoinChannelSuccess sets
 * the layout and publishes publishUrl. Teardown goes through leaveChannel or destory, which
 * unpublish every recorded URL first.
 */
package com.ixnetor.community.helper.pk

import android.content.Context
import android.view.SurfaceView

import com.ixtevo.utils.LogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.YzApplication

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.live.LiveTranscoding
import io.agora.rtc.video.AgoraVideoFrame
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

class AgoraEngineHelper(private val mContext: Context,
                        private val publishUrl: String,
                        private val finalFrame: Int,
                        val finalWidth: Int,
                        val finalHeight: Int,
                        private val bitrate: Int,
                        private val localUid: Int) :
    IMediaEngineHandler {

    /**
     * Listener for the UI. onVideoStateChange receives one of the STATE_ constants below, and
     * onVideoError receives raw engine error codes or negative setup results.
     */
    interface AgoraCallback {
        fun onVideoError(code: Int)
        fun onVideoStateChange(state: Int)

        fun onUserJoin(uid: Int)

        companion object {
            const val STATE_CONNECTED = 0
            const val STATE_DISCONNECT_ERROR_STOP = 1//因输出中断停止串流
            const val STATE_DISCONNECT_USER_STOP = 2
        }
    }

    private var mRtcEngine: RtcEngine? = null
    private var liveTranscoding: LiveTranscoding? = null
    /**
     * Uids currently counted in the session, including the local one once the join succeeds; its
     * size feeds userCount in the transcoding layout.
     */
    private val mUsers = HashSet<Int>()
    /**
     * Every URL passed to addPublishStreamUrl, kept so removeAllPushUrl can unpublish all of them
     * before leaving.
     */
    private val pushUrl = HashSet<String>()
    var agoraCallback: AgoraCallback? = null
    var vf = AgoraVideoFrame()
    /**
     * Registered with this instance in init before createEngine runs, so the engine's event
     * handler already routes to these overrides when the engine is created.
     */
    private val mMediaEngineHandler: MediaEngineHandler = MediaEngineHandler()

    init {
        mMediaEngineHandler.addEventHandler(this)
        createEngine()
    }


    /**
     * 加入换频道
     */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        log("onJoinChannelSuccess:$uid")
        // Adds the local uid first, so the session holds one entry before the layout is pushed and
        // publishUrl is published with transcoding on.
        mUsers.add(uid)
        setLiveTranscoding()
        addPublishStreamUrl(publishUrl, true)
    }

    /**
     * 用户加入
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        log("onUserJoined:$uid")
        // Caps the session at two uids. For example, after the local join mUsers has 1 entry, the
        // first remote makes 2, and any later joiner is ignored with no layout update and no
        // onUserJoin.
        if (mUsers.size < 2) {
            mUsers.add(uid)
            setLiveTranscoding()
            agoraCallback?.onUserJoin(uid)
        }
    }

    fun onPause() {
        mRtcEngine?.muteLocalAudioStream(true)
        mRtcEngine?.muteAllRemoteAudioStreams(true)
    }

    fun onResume() {
        mRtcEngine?.muteLocalAudioStream(false)
        mRtcEngine?.muteAllRemoteAudioStreams(false)
    }

    override fun onStreamPublished(url: String, error: Int) {
        log("onStreamPublished:$url error:$error")
    }

    override fun onStreamUnpublished(url: String) {
        log("onStreamUnpublished:$url")
    }

    override fun onError(err: Int) {
        log("onError:$err")
        agoraCallback?.onVideoError(err)
    }

    /**
     * 用户离开
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        log("onUserOffline:$uid")
        mUsers.remove(uid)
        // The state callback is posted to commonHandler, but the layout refresh below runs
        // immediately on the calling thread.
        YzApplication.commonHandler.post {
            agoraCallback?.run {
                // reason 0: the user left on their own
                onVideoStateChange(
                    if (reason == 0) AgoraCallback
                        .STATE_DISCONNECT_USER_STOP
                    else AgoraCallback.STATE_DISCONNECT_ERROR_STOP
                )
            }
        }
        setLiveTranscoding()
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats) {
        log("onLeaveChannel:$stats")
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        log("onFirstRemoteVideoFrame:$width height:$height")
        agoraCallback?.onVideoStateChange(AgoraCallback.STATE_CONNECTED)

    }

    /**
     * 创建引擎
     */
    private fun createEngine() {
        // Makes the method idempotent, so every public entry point can call it. If create throws,
        // mRtcEngine stays null and every later ?. call does nothing.
        if (mRtcEngine != null) {
            return
        }
        try {
            mRtcEngine = RtcEngine.create(
                mContext,
                ResourceUtils.getString(R.string.agora_app_id),
                mMediaEngineHandler.engineEventHandler
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("创建声网引擎发生错误", e)
        }
        //设置外部视频源
        mRtcEngine?.run {
            // Enables an external video source, which is why frames must be pushed through
            // pushExternalVideoFrame.
            setExternalVideoSource(true, false, true)
            setChannelProfile(1)
            setAudioProfile(
                2,
                3
            )
        }
    }

    fun setMute(mute: Boolean) {
        mRtcEngine?.muteAllRemoteAudioStreams(mute)
    }

    fun joinChannel(channel: String, uid: Int) {
        log("joinChannel:channel$channel uid:$uid")
        createEngine()
        mRtcEngine?.joinChannel(null, channel, "", uid)
    }

    /**
     * 配置引擎
     */
    fun configEngine(
        channelProfile: Int,
        width: Int,
        height: Int
    ) {
        createEngine()
        mRtcEngine?.run {
            // The value is passed to setClientRole even though the parameter is named
            // channelProfile.
            setClientRole(channelProfile)
            enableVideo()
            setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VideoDimensions(width, height),
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                )
            )
            // Enables dual-stream mode so the engine sends a second, lower-quality stream next to
            // the main one.
            enableDualStreamMode(true)
        }
    }

    /**
     * 预览自己
     */
    fun previewMySelf(view: SurfaceView, uid: Int) {
        log("previewMySelf")
        createEngine()
        mRtcEngine?.run {
            // Repeats the external-source setting from createEngine before the local canvas is
            // bound and preview starts.
            setExternalVideoSource(true, false, true)
            setupLocalVideo(VideoCanvas(view, 1, uid))
            startPreview()
        }
    }

    fun previewOther(uid: Int, surfaceView: SurfaceView) {
        log("previewOther  uid:$uid")
        createEngine()
        // Becomes 0 when the engine is null, so a missing engine is never reported as an error.
        // Only a negative result reaches onVideoError, and only when a callback is set.
        val ret = mRtcEngine?.setupRemoteVideo(
            VideoCanvas(
                surfaceView,
                1,
                uid
            )
        ) ?: 0
        if (ret < 0 && agoraCallback != null) {
            LogUtils.e("设置远程视频发生错误")
            agoraCallback?.onVideoError(ret)
        }
    }

    fun creawteRemoteView(): SurfaceView {
        return RtcEngine.CreateRendererView(mContext)
    }


    fun leaveChannel() {
        if (mRtcEngine != null) {
            // Unpublishes the recorded URLs while still in the channel, then clears the set before
            // leaving.
            removeAllPushUrl()
            mRtcEngine?.leaveChannel()
            mUsers.clear()
        }
    }

    fun destory() {
        log("destory")
        leaveChannel()
        RtcEngine.destroy()
    }

    fun setLiveTranscoding(liveTranscoding: LiveTranscoding?) {
        mRtcEngine?.setLiveTranscoding(liveTranscoding)
    }

    private fun addPublishStreamUrl(publishStreamUrl: String, transcodingEnabled: Boolean) {
        if (!pushUrl.contains(publishStreamUrl)) {
            pushUrl.add(publishStreamUrl)
        }
        // Always forwards the request to the engine, even when the URL was already recorded.
        mRtcEngine?.addPublishStreamUrl(publishStreamUrl, transcodingEnabled)
    }

    fun removePublishStreamUrl(s: String?) {
        mRtcEngine?.removePublishStreamUrl(s)
    }

    fun pushExternalVideoFrame(data: ByteArray, width: Int, height: Int): Boolean {
        LogUtils.i("pushExternalVideoFrame-》${data.size} width:$width height:$height")
        val frame = AgoraVideoFrame()
        // The value is sent as-is and the frame's timestamp comes from wall-clock time in
        // milliseconds. This returns false when no engine exists.
        frame.format = 4
        frame.timeStamp = System.currentTimeMillis()
        frame.stride = width
        frame.height = height
        frame.buf = data
        return mRtcEngine?.pushExternalVideoFrame(frame) ?: false
    }

    fun handler(): MediaEngineHandler {
        return mMediaEngineHandler;
    }

    private fun removeAllPushUrl() {
        if (pushUrl.isNotEmpty()) {
            for (s in pushUrl) {
                removePublishStreamUrl(s)
            }
        }
        // The set is cleared whether or not any removal succeeded.
        pushUrl.clear()
    }

    private fun setLiveTranscoding() {
        // Builds the layout once and then reuses it. Each membership change only rewrites the user
        // list and userCount before sending it to the engine again.
        if (liveTranscoding == null) {
            liveTranscoding = liveTranscoding()
        }
        liveTranscoding?.run {
            setUsers(getTransCodingUser(localUid, mUsers))
            userCount = mUsers.size
            setLiveTranscoding(liveTranscoding)
        }
    }

    private fun liveTranscoding(): LiveTranscoding {
        // Sets the field as well as returning it, using the constructor's output size, bitrate and
        // frame rate with low latency on.
        liveTranscoding = LiveTranscoding()
        liveTranscoding?.run {
            width = finalWidth
            height = finalHeight
            videoBitrate = bitrate
            lowLatency = true
            videoFramerate = finalFrame
        }
        return liveTranscoding!!
    }

    private fun getTransCodingUser(
        localUid: Int,
        publishers: Set<Int>
    ): ArrayList<LiveTranscoding.TranscodingUser> {
        // The capacity is sized from publishers. The list holds one entry: localUid at origin 0,0,
        // covering the whole finalWidth by finalHeight frame, fully opaque at zOrder 0.
        val users = ArrayList<LiveTranscoding.TranscodingUser>(publishers.size)
        val user = LiveTranscoding.TranscodingUser()
        user.uid = localUid
        user.alpha = 1f
        user.zOrder = 0
        user.audioChannel = 0
        user.x = 0
        user.y = 0
        user.width = finalWidth
        user.height = finalHeight
        users.add(user)
        return users
    }

    companion object {
        @JvmStatic
        fun log(msg: String) {
            // Every message is prefixed with pkTest--> and also written to the pkLog file through
            // LogUtils.
            LogUtils.logWithWriteToSdCard("pkTest-->$msg", "pkLog")
        }
    }
}
