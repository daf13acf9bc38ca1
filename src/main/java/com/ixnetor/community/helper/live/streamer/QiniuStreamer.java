/*
 * Wraps a camera and microphone live-streaming SDK behind IStreamer. init stores the GL surface
 * view, and setConfig then builds the encoding profile, the camera and microphone settings and the
 * streaming manager, registering this object for every SDK callback. Publishing runs on a separate
 * thread held by streamingLock, which stops and restarts the stream until it succeeds or
 * stopStreaming is set; IOERROR and DISCONNECTED states re-enter that loop after a 2-second delay.
 * When an external beauty filter is usable, onPreviewFrame and onDrawFrame exchange raw and
 * filtered frames under cameraFrameLock; otherwise the SDK's built-in beauty filter is used.
 */
package com.ixnetor.community.helper.live.streamer;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.Surface;
import android.view.WindowManager;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.FrameCapturedCallback;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.IBeautyFilter;
import com.ixnetor.community.helper.live.filter.PGFilterKey;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;
import com.ixnetor.community.helper.live.filter.QiniuFilterConfig;
import com.ixnetor.community.helper.pk.FrameDateUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class QiniuStreamer implements IStreamer<GLSurfaceView>, StreamingSessionListener,
    StreamStatusCallback, AudioSourceCallback, StreamingStateChangedListener, StreamingPreviewCallback, SurfaceTextureCallback {
	/**
	 * Area (width times height) of the last texture seen by onDrawFrame; zero means no frame has
	 * been seen yet.
	 */
	private int lastResolution;
	private boolean waitToRelease;
	private ExecutorService executorService = Executors.newFixedThreadPool(3);
	private boolean beautyFilterOn = true;
	private String url;
	private boolean isOnlyVideo = false;
	/**
	 * Optional external filter; when it is null or cannot filter, the built-in SDK beauty filter
	 * is configured instead.
	 */
	private IBeautyFilter<PGFilterKey, AbsFilterConfig> iBeautyFilter;
	private PgFilterConfig pgFilterConfig;
	// 七牛设置
	private MediaStreamingManager mediaStreamingManager;
	private StreamingProfile mProfile;
	private CameraStreamingSetting cameraStreamingSetting;
	private MicrophoneStreamingSetting microphoneStreamingSetting;
	/**
	 * Set by switchCamera and cleared when the SDK reports CAMERA_SWITCHED.
	 */
	private boolean switching;
	private OnFrameAvailableListener onFrameAvailableListener;
	/**
	 * True while a StartStreamingRunnable holds streamingLock; startStreamingOnThread and
	 * reconnect do nothing while it is set.
	 */
	private boolean connecting;
	/**
	 * Ends the retry loop in StartStreamingRunnable; set by stopStream, stopAndRelease and a bad
	 * publish URL, cleared by startStreaming and onResumeAndStartStream.
	 */
	private boolean stopStreaming;
	private StreamerStateListener streamerStateListener;
	private int videoHeight;
	private int videoWidth;
	/**
	 * Guards bytes2 and mNewData, which onPreviewFrame writes and reads while onDrawFrame feeds
	 * and reads the filter.
	 */
	private ReentrantLock cameraFrameLock = new ReentrantLock();
	/**
	 * Passed to processFrame; set again after resume, surface change, camera switch or resolution
	 * change, and cleared after each processed frame.
	 */
	private boolean mIsFirstFrame = true;
	/**
	 * Copy of the latest raw preview frame, handed to the filter in onDrawFrame; reallocated only
	 * when the frame length changes.
	 */
	private byte[] bytes2 = null;
	/**
	 * Latest filtered frame; onPreviewFrame copies it over the raw preview bytes so the SDK
	 * receives the filtered image.
	 */
	private byte[] mNewData = null;
	/**
	 * Tells the next filtered draw to re-read the camera facing and restart the filter.
	 */
	private boolean mIsSwitch = false;
	private boolean isFrontCamera = true;
	private Thread startStreamingThread;
	/**
	 * The retry loop runs until this is true; it is set by a successful startStreaming call or the
	 * STREAMING state and cleared by pause, network errors and onResumeAndStartStream.
	 */
	private boolean startStreamingSuc = false;
	/**
	 * Makes onInitSuccess fire once per READY-to-STREAMING cycle: READY sets it after posting,
	 * STREAMING clears it when reporting onStreamingSuccess.
	 */
	private boolean readyingStreaming;
	/**
	 * True only for resolution levels 2, 3 and unknown values; only then does
	 * onPreviewSizeSelected choose a camera size.
	 */
	private boolean isPresetSize;
	private ReentrantLock streamingLock = new ReentrantLock();
	private GLSurfaceView surfaceView;
	/**
	 * Collects a readable summary of the configuration, shown at the end of setConfig.
	 */
	public StringBuffer debugBuffer = new StringBuffer();
	private int newTexId;
	/**
	 * Last texture size, reused by onResume to reconfigure a released filter.
	 */
	private int texWidth;
	private int texHeight;


	@Override
	public void init(GLSurfaceView surFaceView) {
		log("init：" + surFaceView);
		this.surfaceView = surFaceView;
	}

	@Override
	public void setOnFrameAvailableListener(OnFrameAvailableListener l) {
		onFrameAvailableListener = l;
		if (onFrameAvailableListener != null) {
			isOnlyVideo(true);
		} else {
			isOnlyVideo(false);
		}
	}

	@Override
	public void setBeautyFiler(IBeautyFilter beautyFiler) {
		iBeautyFilter = beautyFiler;
	}

	@Override
	public void setConfig(int videoFps, int videoBitrate, int bitrateAdjustMode,
					   int maxBitrate, int minBitrate, int videoResolution,
					   int avChannel, String longStreamUrl) {
		// Order matters: buildStreamManager passes the profile, camera and microphone settings
		// built here to prepare. buildCameraSettings also checks canUsePGFilter, so setBeautyFiler
		// must be called before this to turn off built-in beauty.
		buildProfile(videoFps,videoResolution,videoBitrate,
				maxBitrate,minBitrate,bitrateAdjustMode);
		buildCameraSettings();
		buildMicSettings(true);
		buildStreamManager(avChannel);
		YzToastUtils.debugApp(debugBuffer.toString());
	}

	@Override
	public void setWaitToRelease(boolean waitToRelease) {
		this.waitToRelease = waitToRelease;
	}

	/**
	 * Gives the profile a DNS manager with three resolvers in this order: one at a fixed address,
	 * an HTTP DNS resolver, then the system default. If the fixed address fails to resolve, the
	 * first entry stays null.
	 */
	private static DnsManager getMyDnsManager() {
		DnspodFree httpdns = new DnspodFree();
		IResolver local = AndroidDnsServer.defaultResolver();
		Resolver resolver = null;
		try {
			resolver = new Resolver(InetAddress.getByName("119.29.29.29"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new DnsManager(NetworkInfo.normal, new IResolver[]{resolver, httpdns, local});
	}


	@Override
	public void startStreaming(String url) {
		// A null or empty URL is ignored and nothing starts.
		if (StringUtils.isNotEmpty(url)) {
			this.url = url;
			stopStreaming = false;
			try {
				log("mProfile.setPublishUrl(url)");
				mProfile.setPublishUrl(url);
			} catch (URISyntaxException e) {
				e.printStackTrace();
				stopStreaming = true;
				if (streamerStateListener != null) {
					streamerStateListener.onError(-1);
				}
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
			log("mediaStreamingManager.setStreamingProfile()");
			mediaStreamingManager.setStreamingProfile(mProfile);
			// Zero delay: the first attempt begins at once, apart from the one-second pause inside
			// the loop.
			startStreamingOnThread(0);
		}
	}

	@Override
	public void onPause() {
		// Clearing startStreamingSuc lets a later retry loop run again after resume.
		if (mediaStreamingManager != null) {
			mediaStreamingManager.pause();
			startStreamingSuc = false;
			log("mediaStreamingManager.pause()");
		}
		if (iBeautyFilter != null) {
			iBeautyFilter.releaseFilterOrPause(false);
		}
	}

	@Override
	public boolean switchCamera() {
		switching = true;
		mIsSwitch = true;//切换摄像头
		log("mediaStreamingManager.switchCamera()");
		boolean result = mediaStreamingManager != null && mediaStreamingManager.switchCamera();
		LogUtils.debug("切换摄像头结果:" + result);
		LogUtils.logStreamer("mIsSwitch = true");
		return result;
	}

	@Override
	public void onResume() {
		log("mediaStreamingManager.resume()");
		if (mediaStreamingManager != null) {
			mediaStreamingManager.resume();
		}
		// A released filter is resumed and given the last texture size, with orientation 270 for
		// the front camera and 90 for the back.
		if (iBeautyFilter != null && iBeautyFilter.isRelease()) {
			iBeautyFilter.resumeFilter();
			iBeautyFilter.setCameraInfo(texWidth, texHeight, 0, isFrontCamera ? 270 : 90, isFrontCamera);
		}
		mIsFirstFrame = true;
	}

	@Override
	public void onResumeAndStartStream() {
		log("onResumeAndStartStream()");
		stopStreaming = false;
		startStreamingSuc = false;
		mIsFirstFrame = true;
		startStreamingOnThread(0);
	}

	@Override
	public int getVideoHeight() {
		return videoHeight;
	}

	@Override
	public int getVideoWidth() {
		return videoWidth;
	}


	@Override
	public void setStreamingQuality(int quality) {
	}

	@Override
	public boolean setFlashLight(boolean open) {
		if (mediaStreamingManager != null) {
			if (open) {
				log("mediaStreamingManager.turnLightOn()");
				return mediaStreamingManager.turnLightOn();
			} else {
				log("mediaStreamingManager.turnLightOff()");
				return mediaStreamingManager.turnLightOff();
			}
		}
		return false;
	}

	@Override
	public void setStreamingListener(StreamerStateListener streamerStateListener) {
		log("setStreamingListener：" + streamerStateListener);
		this.streamerStateListener = streamerStateListener;
	}

	@Override
	public void stopAndRelease() {
		if (mediaStreamingManager != null) {
			mediaStreamingManager.stopStreaming();
		}
		log("stopAndRelease");
		// Setting this ends the retry loop at its next check, and clearing url stops a later READY
		// state from starting a publish.
		stopStreaming = true;
		url = null;
		if (mediaStreamingManager != null) {
			mediaStreamingManager.stopStreaming();
			log("mediaStreamingManager.pause()+");
			mediaStreamingManager.pause();
			log("mediaStreamingManager.pause()-");
			log("mediaStreamingManager.destroy()+");
			mediaStreamingManager.destroy();
			log("mediaStreamingManager.destroy()-");
		}
		if (startStreamingThread != null) {
			startStreamingThread.interrupt();
		}
		// surfaceView is cleared, so init must be called again before a later setConfig.
		surfaceView = null;
		streamerStateListener = null;
	}

	@Override
	public void stopStream() {
		if (mediaStreamingManager != null) {
			log("mediaStreamingManager.stopStreaming()");
			mediaStreamingManager.stopStreaming();
		}
		if (startStreamingThread != null) {
			startStreamingThread.interrupt();
		}
		stopStreaming = true;
	}

	@Override
	public void setUseBeautyFilter(boolean bool) {
		beautyFilterOn = bool;
		if (!canUsePGFilter()) {
			if (beautyFilterOn) {
				mediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
				log("mediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)");
			} else {
				mediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
				log(" mediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE)");
			}
		}
		log("setUseBeautyFilter:" + bool);
	}

	@Override
	public int onPreviewFpsSelected(List<int[]> list) {
		return -1;
	}

	@Override
	public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
		if (!isPresetSize) return null;
		if (list == null) {
			return null;
		}
		StreamingProfile.VideoEncodingSize videoSize = mProfile.getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
		for (Camera.Size size : list) {
			if (size.width < videoSize.width || size.height < videoSize.height) {
				continue;
			}
			LogUtils.i("selected size :" + size.width + "x" + size.height);
			return size;
		}
		return null;
	}


	@Override
	public boolean onRestartStreamingHandled(int errorCode) {
		return false;
	}

	@Override
	public boolean onRecordAudioFailedHandled(int errorCode) {
		return false;
	}


	@Override
	public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
		if (streamerStateListener != null) {
			streamerStateListener.onVideoBitrate(streamStatus.videoBitrate / 1000);
		}
	}


	@Override
	public void onStateChanged(StreamingState streamingState, Object extra) {
		log(streamingState.name() + "    extra:" + extra);
		switch (streamingState) {
			case READY:
				if (StringUtils.isNotEmpty(url)) {
					startStreamingOnThread(0);
				}
				if (streamerStateListener != null && !readyingStreaming) {

					BaseApplication.commonHandler.post(new Runnable() {
						@Override
						public void run() {
							if (streamerStateListener != null) {
								streamerStateListener.onInitSuccess();
							}
						}
					});
					readyingStreaming = true;
				}
				break;
			case STREAMING:
				startStreamingSuc = true;
				if (streamerStateListener != null && readyingStreaming) {
					readyingStreaming = false;
					streamerStateListener.onStreamingSuccess();
				}
				break;
			case CAMERA_SWITCHED:
				switching = false;
				break;

			case IOERROR:
			case DISCONNECTED:
				if (streamerStateListener != null) {
					streamerStateListener.onNetworkSlowly();
				}
				startStreamingSuc = false;
				reconnect();
				break;
			case AUDIO_RECORDING_FAIL:
				//音频录制失败
				if (streamerStateListener != null && !isOnlyVideo) {
					streamerStateListener.onError(-1);
				}
				break;
			case OPEN_CAMERA_FAIL:
				//打开摄像头失败
				if (streamerStateListener != null) {
					streamerStateListener.onError(-1);
				}
				break;
		}
	}

	public void isOnlyVideo(boolean isOnlyVideo) {
		this.isOnlyVideo = isOnlyVideo;
	}

	/**
	 * Does nothing while a runnable holds the lock; otherwise interrupts any earlier thread and
	 * starts a new one. connecting is set inside run, so two quick calls can both pass this check;
	 * streamingLock makes their runs take turns.
	 */
	private void startStreamingOnThread(int time) {
		if (connecting) {
			return;
		}
		if (startStreamingThread != null) {
			startStreamingThread.interrupt();
		}
		startStreamingThread = new Thread(new StartStreamingRunnable(time));
		startStreamingThread.start();
	}

	@Override
	public void onSurfaceCreated() {
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		mIsFirstFrame = true;
	}

	@Override
	public boolean onPreviewFrame(byte[] data, int width, int height, int rotatedDegrees, int fmt, long timestamp) {
		// With the external filter, the raw NV21 frame is saved for the next onDrawFrame, and the
		// last filtered frame overwrites data when it fits. Without it, the raw frame goes to the
		// listener with texture id 0.
		if (beautyFilterOn && canUsePGFilter()) {
			//美颜开启：NV21 -> RGBA -> 纹理渲染 -> RGBA -> NV21
			//多线程锁
			cameraFrameLock.lock();
			if (bytes2 == null || bytes2.length != data.length) {
				bytes2 = new byte[data.length];
			}
			System.arraycopy(data, 0, bytes2, 0, bytes2.length);
			if (mNewData != null && data.length >= mNewData.length) {
				System.arraycopy(mNewData, 0, data, 0, mNewData.length);
			}
			cameraFrameLock.unlock();
		} else {
			//美颜关闭:回调原始数据
			mirrorAndCallBack(data, 0, width, height);
		}
		return true;
	}

	/**
	 * The first call records the area and returns false; later calls return true only when the
	 * area differs. 540x960 to 720x1280 (518400 to 921600) counts as a change, but 720x1280 to
	 * 1280x720 does not, since both are 921600.
	 */
	private boolean isResolutionChange(int width, int height) {
		if (lastResolution == 0) {
			lastResolution = width * height;
		} else {
			int resolution = width * height;
			if (lastResolution != resolution) {
				lastResolution = resolution;
				return true;
			}
		}
		return false;
	}

	@Override
	public int onDrawFrame(int texId, int width, int height, float[] transform) {
		if (beautyFilterOn && canUsePGFilter()) {
			//美颜开启：纹理渲染
			texHeight = height;
			texWidth = width;
			cameraFrameLock.lock();
			iBeautyFilter.setCameraInfo(texWidth, texHeight, 0, isFrontCamera ? 270 : 90, isFrontCamera);
			if (mIsSwitch || isResolutionChange(width, height)) {
				//切换摄像头
				isFrontCamera = cameraStreamingSetting.getCameraFacingId() != CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
				mIsSwitch = false;
				iBeautyFilter.releaseFilterOrPause(true);
				iBeautyFilter.resumeFilter();
				iBeautyFilter.switchCamera(isFrontCamera);
				mIsFirstFrame = true;
			}
			iBeautyFilter.processFrame(mIsFirstFrame, bytes2, texId, isFrontCamera);
			mIsFirstFrame = false;
			mNewData = iBeautyFilter.getBeautyFrame();
			mirrorAndCallBack(mNewData, texId, width, height);
			if (null == mNewData) {
				cameraFrameLock.unlock();
				return texId;
			}
			cameraFrameLock.unlock();
			return iBeautyFilter.getBeautyTexId();
		}
		return texId;
	}

	/**
	 * 返回的数据要进行镜像显示
	 *
	 * @param mNewData
	 * @param texId
	 * @param width
	 * @param height
	 */
	private void mirrorAndCallBack(byte[] mNewData, int texId, int width, int height) {
		// Runs only with a frame listener.
		if (onFrameAvailableListener != null) {
			// Maps the SDK facing id to the platform CameraInfo id so Camera.getCameraInfo can
			// read the sensor orientation.
			int cameraFacingId = cameraStreamingSetting.getCameraFacingId() == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(cameraFacingId, info);
			int rotation;
			if (cameraFacingId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				// Front frames are mirrored in place. For example, sensor 270 and display 0 give
				// 270, and then (360-270)%360 = 90. Back-camera frames are always reported at 270.
				rotation = (info.orientation + getDisplayRotation()) % 360;
				rotation = (360 - rotation) % 360; // compensate the mirror
				FrameDateUtils.mirror(mNewData, width, height);
			} else {
				rotation = 270;
			}
			// The local copy keeps the listener from going null between the check and the call.
			OnFrameAvailableListener l = onFrameAvailableListener;
			if (l != null)
				l.onFrameAvailable(mNewData, texId, null, rotation, width, height);
		}
	}

	private boolean canUsePGFilter() {
		return iBeautyFilter != null && iBeautyFilter.canUseFilter();
	}

	@Override
	public void onAudioSourceAvailable(ByteBuffer byteBuffer, int size, long timestamp, boolean endOfStream) {
		//音频回调 byteBuffer：音频数据
	}

	//================下面是初始化七牛设置============//

	private void buildMicSettings(boolean useAudio) {
		// Only Bluetooth SCO is enabled; the settings are passed to prepare in buildStreamManager.
		microphoneStreamingSetting = new MicrophoneStreamingSetting();
		microphoneStreamingSetting.setBluetoothSCOEnabled(true);

	}

	private void buildCameraSettings() {
		// Prefers the front camera, then the back, and falls back to front. Built-in beauty is
		// enabled only when the external filter is unusable at this moment. The face beauty values
		// here are later overwritten by a type 2 config in setBeautyFilterConfig.
		cameraStreamingSetting = new CameraStreamingSetting();
		if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
			cameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
		} else if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK)) {
			cameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
		} else {
			cameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
		}
		cameraStreamingSetting
				.setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
				.setFocusMode("auto")
				.setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
				.setContinuousFocusModeEnabled(true)
				.setRecordingHint(false)
				.setResetTouchFocusDelayInMs(3000)
				.setBuiltInFaceBeautyEnabled(!canUsePGFilter())
				.setFaceBeautySetting(new CameraStreamingSetting
						.FaceBeautySetting(1.0f, 1.0f, 0.8f));
		if (!canUsePGFilter()) {
			cameraStreamingSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);

		}
	}

	/**
	 * 滤镜配置
	 *
	 * @param mFilterConfig
	 */
	public void setBeautyFilterConfig(AbsFilterConfig mFilterConfig) {
		// Type 3 forces the filter on with texture rotation 90. Other types use rotation 0 and
		// turn filtering off when beautyFilterLevel is 0. Type 2 values are percentages, so red 50
		// becomes redden 0.5. Other types reach the external filter only when its type matches.
		// Requires setConfig first.
		if (mFilterConfig.getFilterType() == 3) {
			setUseBeautyFilter(true);
			mediaStreamingManager.setTextureRotation(90);
		} else {
			mediaStreamingManager.setTextureRotation(0);
			if (mFilterConfig.beautyFilterLevel == 0) {
				setUseBeautyFilter(false);
				return;
			}
			setUseBeautyFilter(true);
		}
		if (mFilterConfig.getFilterType() == 2) {
			QiniuFilterConfig config = (QiniuFilterConfig) mFilterConfig;
			CameraStreamingSetting.FaceBeautySetting setting = cameraStreamingSetting.getFaceBeautySetting();
			setting.redden = config.red / 100.00f;//红润
			setting.beautyLevel = config.softLength / 100.00f;//磨皮
			setting.whiten = config.white / 100.00f;//美白
			mediaStreamingManager.updateFaceBeautySetting(setting);
		} else {
			if (iBeautyFilter.getFilterType() == mFilterConfig.getFilterType()) {
				// 同类型滤镜时更新其配置
				iBeautyFilter.setFilterConfig(mFilterConfig);
			}
		}
	}


	private void buildProfile(int videoFps, int videoResolution,
							  int videoBitrate, int maxBitrate, int minBitrate,
							  int bitrateAdjustMode) {
		// Bitrate arguments are multiplied by 1024, so 800 becomes 819200. Adjust mode -1, 0 and 1
		// map to Disable, Auto and Manual; other values leave the profile's mode unset. Resolution
		// 0 sets an explicit 360x600 size, levels 1 to 3 use encoding size levels, and unknown
		// values take the 540x960 branch. videoWidth and videoHeight feed the getters.
		mProfile = new StreamingProfile();
		StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 48 * 1000);
		StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(videoFps, videoBitrate * 1024, 48, false);
		debugBuffer.append(" fps：").append(videoFps);
		debugBuffer.append(" 目标码率：").append(videoBitrate);
		StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
		mProfile.setVideoAdaptiveBitrateRange(minBitrate * 1024, maxBitrate * 1024);
		debugBuffer.append(" 最小码率：").append(minBitrate);
		debugBuffer.append(" 最大码率：").append(maxBitrate);
		switch (bitrateAdjustMode) {
			case -1:
				debugBuffer.append(" 自动码率：").append("关闭");
				mProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Disable);
				break;
			case 0:
				mProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto);
				debugBuffer.append(" 自动码率：").append("自动");
				break;
			case 1:
				debugBuffer.append(" 自动码率：").append("手动");
				mProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Manual);
				break;
		}
		mProfile.setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY);
		mProfile.setDnsManager(getMyDnsManager())
				.setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
				.setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
		switch (videoResolution) {
			case 0:
				debugBuffer.append(" 分辨率：").append("480P");
				videoWidth = 360;
				videoHeight = 600;
				mProfile.setPreferredVideoEncodingSize(videoWidth, videoHeight);
				isPresetSize = false;
				break;
			case 1:
				debugBuffer.append(" 分辨率：").append("480P");
				videoWidth = 480;
				videoHeight = 864;
				mProfile.setEncodingSizeLevel(1);
				isPresetSize = false;
				break;
			case 2:
			default:
				debugBuffer.append(" 分辨率：").append("540P");
				videoWidth = 540;
				videoHeight = 960;
				mProfile.setEncodingSizeLevel(2);
				isPresetSize = true;
				break;
			case 3:
				debugBuffer.append(" 分辨率：").append("720P");
				videoWidth = 720;
				videoHeight = 1280;
				mProfile.setEncodingSizeLevel(3);
				isPresetSize = true;
				break;
		}
		mProfile.setAVProfile(avProfile);
	}

	/**
	 * avChannel 1 selects software encoding, and any other value selects hardware encoding with
	 * surface input. All callbacks are registered before prepare, which takes the settings built
	 * earlier in setConfig.
	 */
	private void buildStreamManager(int avChannel) {
		readyingStreaming = false;
		AVCodecType avCodecType;
		switch (avChannel) {
			default:
				//视频编码  硬编码
				avCodecType = AVCodecType.HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC;
				debugBuffer.append(" 编码：").append("硬编码-默认");
				break;
			case 1:
				//软编码推流
				avCodecType = AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC;
				debugBuffer.append(" 编码：").append("软编码");
				break;
		}
		mediaStreamingManager = new MediaStreamingManager(BaseApplication.getAppContext(), surfaceView, avCodecType);
		mediaStreamingManager.setPreviewMirror(true);//设置预览镜像
		mediaStreamingManager.setNativeLoggingEnabled(false);
		mediaStreamingManager.setStreamingSessionListener(this);//回调SDK连接状态
		mediaStreamingManager.setStreamStatusCallback(this);//回调SDK推流状态
		mediaStreamingManager.setAudioSourceCallback(this);//回调采音后的PCM
		mediaStreamingManager.setStreamingStateListener(this);//回调SDK状态
		mediaStreamingManager.setStreamingPreviewCallback(this);//回调相机原始数据
		mediaStreamingManager.setSurfaceTextureCallback(this);//回调SDK结果数据
		mediaStreamingManager.prepare(cameraStreamingSetting, microphoneStreamingSetting, null, mProfile);
		mediaStreamingManager.setStreamingProfile(mProfile);
		mediaStreamingManager.resume();
		log("mediaStreamingManager.resume()");
	}


	/**
	 * Each retry iteration waits 2000 ms before the stop, one-second pause and start, so one
	 * attempt takes about 3 seconds.
	 */
	private void reconnect() {
		if (connecting) {
			log("已经正在连接");
			return;
		}
		log("reconnect");
		startStreamingOnThread(2000);
	}

	private void log(String s) {
		LogUtils.logStream("QiniuStreamer:" + s);
	}

	@Override
	public void captureCurrentImage() {
		if (mediaStreamingManager != null) {
			mediaStreamingManager.captureFrame(0, 0, frameCapturedCallback);
		}
	}


	/**
	 * Forwards the captured bitmap to the state listener if one is still set.
	 */
	private FrameCapturedCallback frameCapturedCallback = new FrameCapturedCallback() {
		@Override
		public void onFrameCaptured(Bitmap bitmap) {
			log("onFrameCaptured");
			if (streamerStateListener != null) {
				streamerStateListener.onFrameCaptured(bitmap);
			}
		}
	};

	/**
	 * Converts the display's Surface rotation constant to degrees, and returns 270 when no view is
	 * set.
	 */
	public int getDisplayRotation() {
		if (surfaceView == null) {
			return 270;
		}
		WindowManager wm = (WindowManager)
				surfaceView.getContext().getSystemService(Context.WINDOW_SERVICE);
		switch (wm.getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_0:
				return 0;
			case Surface.ROTATION_90:
				return 90;
			case Surface.ROTATION_180:
				return 180;
			case Surface.ROTATION_270:
				return 270;
		}
		return 0;
	}

	/**
	 * Each loop pass optionally sleeps, stops the stream, waits one second, then calls
	 * startStreaming. It repeats until success, from this call or the STREAMING state, or until
	 * stopStreaming is set. An interrupt during a sleep ends the run, and finally releases the
	 * lock and clears connecting.
	 */
	private class StartStreamingRunnable implements Runnable {
		private int delayTime;

		public StartStreamingRunnable(int delayTime) {
			this.delayTime = delayTime;
		}

		@Override
		public void run() {
			try {
				log("是否加锁：" + streamingLock.isLocked());
				streamingLock.lock();
				connecting = true;
				log("加锁");
				if (mediaStreamingManager != null) {
					log("尝试推流");
					// Both flags are rechecked each pass, so stopStream or a STREAMING state ends
					// the loop after the current step.
					while (!stopStreaming && !startStreamingSuc) {
						if (delayTime > 0) {
							log("等待" + delayTime);
							Thread.sleep(delayTime);
						}
						if (!startStreamingSuc) {
							log("stopStreaming后等待1秒");
							mediaStreamingManager.stopStreaming();
							log("mediaStreamingManager.stopStreaming()");
							Thread.sleep(1000);
							log("startStreaming");
							startStreamingSuc = mediaStreamingManager.startStreaming();
							log("mediaStreamingManager.startStreaming() -》 result" + startStreamingSuc);
						}
					}
					log("完成了一次重试操作,");
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				streamingLock.unlock();
				log("解锁");
				connecting = false;
			}
		}
	}

	/**
	 * Pauses and then destroys the manager it was given, in the same order as stopAndRelease.
	 */
	private class ReleaseRunnable implements Runnable {
		private MediaStreamingManager mediaStreamingManager;

		public ReleaseRunnable(MediaStreamingManager mManager) {
			this.mediaStreamingManager = mManager;
		}

		@Override
		public void run() {
			if (mediaStreamingManager != null) {
				log("mediaStreamingManager.pause()+");
				mediaStreamingManager.pause();
				log("mediaStreamingManager.pause()-");
				log("mediaStreamingManager.destroy()+");
				mediaStreamingManager.destroy();
				log("mediaStreamingManager.destroy()-");
			}
		}
	}


}
