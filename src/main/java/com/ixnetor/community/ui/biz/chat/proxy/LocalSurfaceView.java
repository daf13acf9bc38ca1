/*
 * Holds one shared local camera surface for a video call and forwards its frames to
 * SingleCallAgoraUtils as external video frames. The constructor asks UserConfigHelper for the
 * user config, and isBeautyFilter equal to 1 makes the first setupLocalVideo create a
 * CustomizedCameraRenderer; otherwise it creates a SimpleSurfaceView. hasBeautyFilter stays false
 * until that config callback runs. Later setups reuse and resize the same surface. The channel is
 * joined at most once, when the surface's EGL context is ready. destroy drops the surface and the
 * singleton, so the next instance() reads the config again.
 */
package com.ixnetor.community.ui.biz.chat.proxy;

import android.view.SurfaceView;
import android.view.ViewGroup;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.beauty.CustomizedCameraRenderer;
import com.ixnetor.community.helper.beauty.SimpleSurfaceView;
import com.ixnetor.community.helper.video.VideoDataProcessor;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;

import io.agora.rtc.video.AgoraVideoFrame;

import javax.microedition.khronos.egl.EGLContext;

public class LocalSurfaceView {
	private SurfaceView surfaceV;
	private static LocalSurfaceView mInstance = null;
	/**
	 * Set once the channel has been joined from an EGL-ready callback and cleared only by destroy,
	 * so each surface joins at most once.
	 */
	private boolean isJoin = false;
	private boolean hasBeautyFilter = false;
	private VideoDataProcessor mPgSkinUtils;

	private LocalSurfaceView() {
		UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
			@Override
			public void onSuccess(RespUserConfig respUserConfig) {
				if (respUserConfig != null && respUserConfig.isBeautyFilter == 1) {
					if (CommonConfig.DEBUG_MODE) {
						hasBeautyFilter = true;
					} else {
						hasBeautyFilter = true;
					}
				} else {
					hasBeautyFilter = false;
				}
			}
			@Override
			public void onFail() {
				hasBeautyFilter = false;
			}
		});
	}

	/**
	 * Synchronized so concurrent callers cannot create two instances.
	 */
	public synchronized static LocalSurfaceView instance() {
		if (mInstance == null) {
			mInstance = new LocalSurfaceView();
		}
		return mInstance;
	}

	public SurfaceView setupLocalVideo(boolean isJoin, int width, int height) {
		// Every child of the old parent is removed, which detaches the surface so the caller can
		// add it to a new container.
		if (surfaceV != null && surfaceV.getParent() != null) {
			((ViewGroup) (surfaceV.getParent())).removeAllViews();
		}
		// A reused surface is only resized; the isJoin argument matters only when a new surface is
		// created.
		if (null != surfaceV) {
			if (surfaceV instanceof CustomizedCameraRenderer) {
				((CustomizedCameraRenderer) surfaceV).setmContentWidthAndHeight(width, height);
			} else if (surfaceV instanceof SimpleSurfaceView) {
				((SimpleSurfaceView) surfaceV).setSurfaceWidthAndHeight(width, height);
			}

		} else {
			if (hasBeautyFilter) {
				return setCustomizedCameraRenderer(isJoin, width, height);
			} else {
				return setSimpleSurfaceView(isJoin, width, height);
			}
		}
		return surfaceV;
	}

	private SurfaceView setCustomizedCameraRenderer(boolean isJoin, int width, int height) {
		surfaceV = new CustomizedCameraRenderer(BaseApplication.getAppContext(), width, height);
		((CustomizedCameraRenderer) surfaceV).setOnFrameAvailableHandler((buf, bufferType, eglContext, degree, stride,
				frameHeight) -> {
			AgoraVideoFrame vBuf = new AgoraVideoFrame();
			// Rotation is fixed at 90 here, while the simple surface passes the degree it reports.
			// The timestamp is the wall-clock time of delivery.
			vBuf.format = 3;
			vBuf.timeStamp = System.currentTimeMillis();
			vBuf.stride = stride;
			vBuf.height = frameHeight;
			vBuf.rotation = 90;
			vBuf.buf = buf;
			SingleCallAgoraUtils.instance().pushExternalVideoFrame(vBuf);
		});
		((CustomizedCameraRenderer) surfaceV).setOnEGLContextHandler((EGLContext eGLContext) -> {
			LogUtils.debug("onEGLContextReady " + eGLContext + " ");
			// The argument says whether this setup should join at all; the field below stops a
			// second join.
			if (!isJoin) {
				return;
			}
			if (this.isJoin) {
				return;
			}
			this.isJoin = true;
			// The current uid is parsed as an int, so a uid that is not a decimal int throws
			// NumberFormatException here.
			CallHelper.getInstance().joinChannel(
					null,
					CallUtils.getChannelName(), "Extra Optional Data", Integer.parseInt(AccountInfoUtils
							.getCurrentUid()));
		});
		return surfaceV;
	}

	private SurfaceView setSimpleSurfaceView(boolean isJoin, int width, int height) {
		surfaceV = new SimpleSurfaceView(BaseApplication.getAppContext(), width, height);
		((SimpleSurfaceView) surfaceV).setOnFrameAvailableHandler((buf, bufferType, eglContext, degree, stride,
				frameHeight) -> {
				AgoraVideoFrame vBuf = new AgoraVideoFrame();
				vBuf.format = 3;
				vBuf.timeStamp = System.currentTimeMillis();
				vBuf.stride = stride;
				vBuf.height = frameHeight;
				vBuf.rotation = degree;
				vBuf.buf = buf;
			SingleCallAgoraUtils.instance().pushExternalVideoFrame(vBuf);
		});
		((SimpleSurfaceView) surfaceV).setOnEGLContextHandler(() -> {
			if (!isJoin) {
				return;
			}
			if (this.isJoin) {
				return;
			}
			this.isJoin = true;
			CallHelper.getInstance().joinChannel(
					null,
					CallUtils.getChannelName(), "Extra Optional Data", Integer.parseInt(AccountInfoUtils
							.getCurrentUid()));
		});
		return surfaceV;
	}

	

	public void destroy() {
		if (surfaceV != null) {
			try {
				// The cast follows the surface type actually created. Any exception is printed,
				// and the state is reset either way.
				if (surfaceV instanceof CustomizedCameraRenderer) {
					((CustomizedCameraRenderer) surfaceV).onDestroy();
				} else {
					((SimpleSurfaceView) surfaceV).destroy();
				}
			} catch (Exception e) {
				e.printStackTrace();
				isJoin = false;
				surfaceV = null;
				mInstance = null;
				mPgSkinUtils = null;
			}

		}
		isJoin = false;
		surfaceV = null;
		mInstance = null;
		mPgSkinUtils = null;
		hasBeautyFilter = false;
		LogUtils.debug("yaoshi ----- >end：" + System.currentTimeMillis());
	}

	/**
	 * Reports whether the config enabled the beauty renderer, which stays false until the config
	 * callback has run.
	 */
	public boolean hasBeautyKey() {
		return hasBeautyFilter;
	}

}
