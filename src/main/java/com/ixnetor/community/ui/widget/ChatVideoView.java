/*
 * Renders one video chat bubble. setMessage binds a SingleVideoMessage and, only when the video
 * path changes, resets the thumbnail and loads a new one in the background. When the bitmap
 * arrives, the thumbnail is sized from the video's orientation. setMessage then sets the duration
 * and shows the controller, progress and resend icons according to the sender and state. The path
 * field is shared state: a late thumbnail result uses it to tell whether the view still shows the
 * same video. Thumbnail and controller taps open the player, resend taps go to the
 * ChatViewCallback, and both read the message bound by setMessage.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.utils.DensityUtil;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.widget.NiceImageView;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage;
import com.ixnetor.community.ui.biz.chat.fragment.ChatVideoPlayerFragment;
import com.ixnetor.community.util.BusinessHelper;

public class ChatVideoView extends FrameLayout implements View.OnClickListener {

	private Animation rotateAnimation;
	private ImageView iv_failed;
	private TextView tv_duration;
	private ImageView iv_controller;
	private VideoSendProgressView progressView;
	private FrameLayout fl_progress;
	NiceImageView iv_video;
	private ChatViewCallback chatViewCallback;
	private SingleVideoMessage singleVideoMessage;
	/**
	 * object_path of the last bound video, compared both in setMessage and inside the thumbnail
	 * callback.
	 */
	private String path;

	/**
	 * Replaces the listener initView put on the resend icon, so after this call onClick no longer
	 * forwards resend taps to the ChatViewCallback.
	 */
	public void setOnFailedClickListener(OnClickListener l) {
		iv_failed.setOnClickListener(l);
	}

	/**
	 * Targets the fl_video view, which onClick has no case for; iv_video and iv_controller keep
	 * this view as their listener.
	 */
	public void setOnPlayClick(OnClickListener l) {
		findViewById(R.id.fl_video).setOnClickListener(l);
	}

	public ChatVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ChatVideoView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_chat_video, this);
		iv_failed = (ImageView) findViewById(R.id.iv_resend_icon);
		iv_video = (NiceImageView) findViewById(R.id.iv_video);
		iv_controller = (ImageView) findViewById(R.id.iv_controller);
		tv_duration = (TextView) findViewById(R.id.tv_duration);
		progressView = (VideoSendProgressView) findViewById(R.id.progress);
		fl_progress = (FrameLayout) findViewById(R.id.fl_progress);
		rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.chat_ready_view);
		iv_controller.setOnClickListener(this);
		iv_failed.setOnClickListener(this);
		iv_video.setOnClickListener(this);
	}

	public interface ChatViewCallback{
		void onPlayClick(SingleVideoMessage message);
		void onReSendClick(SingleVideoMessage message);
	}

	public void setChatViewCallback(ChatViewCallback chatViewCallback) {
		this.chatViewCallback = chatViewCallback;
	}

	public void setMessage(SingleVideoMessage message) {
		singleVideoMessage = message;
		LogUtils.i("message.thumbnail_path-》--message:"+message.toString());
		// Only a new object_path resets the image to the placeholder and starts a load, so
		// rebinding the same message, for example on a progress update, keeps the shown bitmap.
		if (!StringUtils.equals(path, message.object_path)) {
			iv_video.setImageResource(R.drawable.shape_round_rect);
			// The load is started from a task posted to the shared handler, and its bitmap is
			// posted back through the same handler before any view is touched.
			BaseApplication.commonHandler.post(() -> {
				ImageLoaderHelper.getInstance().showVideoThumbWithoutImageView(
						getContext(),
						message.thumbnail_path,
						new ImageLoaderHelper.SimpleBitmapListener() {
							@Override
							public void getOriginalBitmap(Bitmap bitmap) {
								super.getOriginalBitmap(bitmap);
								BaseApplication.commonHandler.post(()-> {
											// the view may have been rebound to another video meanwhile
											if (!StringUtils.equals(path, message.object_path)) {
												return;
											}
											// fall back to the thumbnail size when the video size is unknown
											if (message.videoHeight <= 0 || message.videoWidth <= 0){
												message.videoWidth = bitmap.getWidth();
												message.videoHeight = bitmap.getHeight();
											}
											// Sizing reads singleVideoMessage, which setMessage
											// has already pointed at this message, and runs before
											// the bitmap is shown.
											initThumbWidthAndHeight();
											iv_video.setImageBitmap(bitmap);
										}
								);
							}
						});
				LogUtils.i("message.thumbnail_path-》" + message.thumbnail_path);
			});
			path = message.object_path;
		}
		path = message.object_path;

		tv_duration.setText(UnitUtils.playerDurationToTime(message.duration));

		// Only messages sent by this user show send status; a state other than 1, 2, 4 or 5 leaves
		// icons and animation as the previous bind left them.
		if (message.isFromMe() ) {
			switch (message.state) {
				case 4:
					iv_failed.setVisibility(View.GONE);
					fl_progress.setVisibility(View.GONE);
					rotateAnimation.cancel();
					iv_controller.setImageResource(R.mipmap.icon_play_video);
					break;
				// message.percent is passed straight to VideoSendProgressView.
				case 2:
					rotateAnimation.cancel();
					iv_failed.setVisibility(View.GONE);
					fl_progress.setVisibility(View.VISIBLE);
					iv_controller.setImageResource(R.drawable.chat_video_progress_circle);
					setProgress(message.percent);
					break;
				// The only state that shows the resend icon.
				case 5:
					iv_failed.setVisibility(View.VISIBLE);
					fl_progress.setVisibility(View.GONE);
					rotateAnimation.cancel();
					iv_controller.setImageResource(R.mipmap.icon_play_video);
					break;
				// The controller keeps spinning until a later bind reaches one of the branches
				// that cancel the animation.
				case 1:
					iv_failed.setVisibility(View.GONE);
					fl_progress.setVisibility(View.GONE);
					iv_controller.setImageResource(R.mipmap.video_item_rotate);
					iv_controller.startAnimation(rotateAnimation);
					break;
			}
		} else {
			iv_failed.setVisibility(View.GONE);
			fl_progress.setVisibility(View.GONE);
			rotateAnimation.cancel();
			iv_controller.setImageResource(R.mipmap.icon_play_video);
		}
	}

	/**
	 * Uses a fixed 166x108 dp box in the video's orientation: 1920x1080 is wider than tall and
	 * gets 166 dp wide, 108 dp high, while 720x1280 or a square 500x500 falls to the else branch
	 * and gets 108 dp wide, 166 dp high.
	 */
	final void initThumbWidthAndHeight(){
		ViewGroup.LayoutParams layoutParams = iv_video.getLayoutParams();
		int width,height;
		if (singleVideoMessage.videoWidth > singleVideoMessage.videoHeight){
			width = DensityUtil.dip2px(getContext(),166);
			height = DensityUtil.dip2px(getContext(),108);
		}else {
			height = DensityUtil.dip2px(getContext(),166);
			width = DensityUtil.dip2px(getContext(),108);
		}
		layoutParams.width = width;
		layoutParams.height = height;
		iv_video.setLayoutParams(layoutParams);
		LogUtils.i("initThumbWidthAndHeight: width:"+layoutParams.width+" height："+layoutParams.height + "   -- > "+singleVideoMessage.thumbnail_path);
	}

	private void setProgress(float progress) {
		progressView.setProgress(progress);
	}

	public void setSingleVideoMessage(SingleVideoMessage responseBean) {
		this.singleVideoMessage = responseBean;
	}

	/**
	 * Playback opens only when BusinessHelper allows media; starting the fragment casts the
	 * context to BaseView, so the host context must implement it.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_controller:
			case R.id.iv_video:
				if (BusinessHelper.getInstance().canPlayMedia(true)) {
					FragmentIntent fragmentIntent = ChatVideoPlayerFragment.getFragmentIntent(singleVideoMessage.thumbnail_path, singleVideoMessage.object_path,singleVideoMessage.net_path);
					if (fragmentIntent != null) {
						((BaseView) getContext()).startFragment(fragmentIntent);
					}
				}
				break;
			// Resend taps are dropped unless both a callback and a bound message exist.
			case R.id.iv_resend_icon:
				if (chatViewCallback != null && singleVideoMessage != null) {
					chatViewCallback.onReSendClick(singleVideoMessage);
				}
				break;
			default:
				break;
		}
	}
}
