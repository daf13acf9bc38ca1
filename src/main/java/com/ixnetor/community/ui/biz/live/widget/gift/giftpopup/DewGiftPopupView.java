/*
 * Shows one gift-send popup with the sender's avatar, name, gift image and an animated count, then
 * an optional return-award effect. setGiftNum chooses between a rolling batch counter (sendType 2)
 * and a BoomPrizeView ticker. Each route ends by calling the caller's listener, either directly,
 * after a pause based on digit count, or through setAwareded's timed Rx chain. setAwareded plays a
 * Lottie by lottery tier, or passes awards of 50 or more on the current user's readId to the live
 * view's boomAward. Two Disposables hold the pending end timers, and setVisible(false) disposes
 * them and resets both counters.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.image.lottie.LottieHelper;
import com.ixtevo.image.widget.FrescoImageView;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.helper.live.DewAwardHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.widget.BoomPrizeView;
import com.ixnetor.community.ui.biz.live.widget.gift.DewBatchGiftNumRollAnimator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 描述：礼物弹出显示，带返回奖励的显示
 */

public class DewGiftPopupView extends FrameLayout implements BaseGiftPopupView {
	
	private Context context;
	/**
	 * Award-multiple scale; callbackBaseLiveView compares lottery against a tenth of it, 500 / 10
	 * = 50.
	 */
	public static final int BIG_AWARD_MULTIPLE = 500;
	private Animation awardedAnimation;
	private BoomPrizeView tickerSendGiftNum;
	/**
	 * 背景边框 返回礼物时候显示的背景框
	 */
	private ImageView ivPopupBgFrame;
	private FrescoImageView yzIvGiftImg;
	private YzTextView yztvSendGiftUserName;
	private ImageView ivContentBg;
	private LottieAnimationView clAwarded;
	private String webpUrl;
	
	/**
	 * Pending end timer from setAwareded; it is disposed before each new ticker and on hide, so a
	 * stale listener call cannot fire.
	 */
	private Disposable awaredAwardedDiaposable;
	/**
	 * 帧动画
	 */
	private AnimationDrawable awardFrameAnim;
	private YzImageView imgUserAvatar;
	private boolean continueSendDewGift;
	/**
	 * Last image loaded into yzIvGiftImg; setGiftUrl skips reloading when the new url matches it,
	 * ignoring case.
	 */
	private String lastGiftUrl;
	private LottieHelper lottieHelper;
	private DewBatchGiftNumRollAnimator viewDewBatchGiftNum;
	private LinearLayout llviewDewBatchGiftNum;
	/**
	 * Duration in milliseconds forced onto the slide-in animation, overriding whatever the anim
	 * resource sets.
	 */
	private final int DEW_GO_IN_DURATION = 200;
	private DewAwardHelper dewAwardHelper;
	/**
	 * Timer used when the award effect is switched off in user config; setVisible(false) also
	 * disposes it.
	 */
	private Disposable noEffectDisposable;
	/**
	 * Optional host for boomAward; when it is null, qualifying awards skip both the callback and
	 * the local Lottie.
	 */
	private BaseLiveContract.BaseLiveView baseLiveView;
	
	
	public DewGiftPopupView(Context context) {
		this(context, null);
	}
	
	/**
	 * Both constructors end in init, so every child view reference is set before any setter can
	 * run.
	 */
	public DewGiftPopupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	public void setBaseLiveView(BaseLiveContract.BaseLiveView baseLiveView) {
		this.baseLiveView = baseLiveView;
	}
	
	private void init() {
		lottieHelper = new LottieHelper();
		dewAwardHelper = new DewAwardHelper(getContext());
		// Inflating with this as root attaches the layout's children here, and the findViewById
		// lookups below depend on that.
		LayoutInflater.from(context).inflate(R.layout.view_dewgift_popup, this);
		yzIvGiftImg = (FrescoImageView) findViewById(R.id.yziv_gift_img);
		yztvSendGiftUserName = (YzTextView) findViewById(R.id.yztv_send_gift_user_name);
		ivPopupBgFrame = (ImageView) findViewById(R.id.iv_popup_bg_frame);
		ivContentBg = (ImageView) findViewById(R.id.iv_content_bg);
		tickerSendGiftNum = (BoomPrizeView) findViewById(R.id.ticker_send_gift_num);
		viewDewBatchGiftNum = (DewBatchGiftNumRollAnimator) findViewById(R.id.view_gift_num_anim);
		llviewDewBatchGiftNum = (LinearLayout) findViewById(R.id.ll_gift_num);
		clAwarded = (LottieAnimationView) findViewById(R.id.constellation_boom_prize_awarded);
		imgUserAvatar = (YzImageView) findViewById(R.id.img_gift_user_avatar);
		webpUrl = "asset:///awarded/";
		// Slide-in from the right whose start triggers the border frame animation, so the frame
		// begins together with the motion.
		awardedAnimation = AnimationUtils.loadAnimation(context, R.anim.in_from_right);
		awardedAnimation.setDuration(DEW_GO_IN_DURATION);
		awardedAnimation.setInterpolator(new LinearInterpolator());
		awardedAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				LogUtils.i("awardedAnimation:---onAnimationStart");
				playReturnAwardFrameAnim();
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
			
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			
			}
		});
	}
	
	/**
	 * Stops the award Lottie, rewinds it to progress 0 and removes it from layout;
	 * startLottieAnimation calls this first so each award starts from the beginning.
	 */
	public void cancelDewAwardEffect() {
		clAwarded.cancelAnimation();
		clAwarded.setProgress(0);
		clAwarded.setVisibility(GONE);
	}
	
	/**
	 * 播放礼物popup 的 返回帧动画
	 */
	private void playReturnAwardFrameAnim() {
		// The resource must be an animation-list, because getBackground is cast to
		// AnimationDrawable; setting it again gives a fresh frame sequence each time.
		ivPopupBgFrame.setBackgroundResource(R.drawable.anim_dew_return_award_frame);
		awardFrameAnim = (AnimationDrawable) ivPopupBgFrame.getBackground();
		awardFrameAnim.start();
	}
	
	/**
	 * 停止帧动画
	 */
	private void stopReturnAwardFrameAnim() {
		// Acts only on a running animation; afterwards the background is cleared and the reference
		// dropped, so a second call does nothing.
		if (awardFrameAnim != null && awardFrameAnim.isRunning()) {
			awardFrameAnim.stop();
			ivPopupBgFrame.clearAnimation();
			ivPopupBgFrame.setBackgroundResource(0);
			awardFrameAnim = null;
		}
	}
	
	@Override
	public void setVisible(boolean show) {
		// Showing reveals only the ticker; setGiftNum later decides which counter is actually
		// used.
		if (show) {
			tickerSendGiftNum.setVisibility(View.VISIBLE);
		} else {
			clAwarded.setVisibility(INVISIBLE);
			// Disposing both timers keeps a hidden popup from later reporting an end to the
			// caller's listener.
			if (awaredAwardedDiaposable != null) awaredAwardedDiaposable.dispose();
			if (noEffectDisposable != null) noEffectDisposable.dispose();
			tickerSendGiftNum.clear();
			tickerSendGiftNum.setVisibility(View.GONE);
			viewDewBatchGiftNum.clear();
			llviewDewBatchGiftNum.setVisibility(View.GONE);
		}
		LogUtils.i("------DewGiftPopupView------->setVisible" + show);
	}
	
	@Override
	public void setHeadUrl(String url) {
		
		ImageLoaderHelper.getInstance().showSmallImage(url, imgUserAvatar);
	}
	
	@Override
	public View getGiftPopupView() {
		return this;
	}
	
	/**
	 * Only the name is displayed; uid, isMe, image and the newcomer flag are ignored.
	 */
	public void setFrom(CharSequence fromName, int fromUid, boolean isMe, String headImage,
		boolean isNew) {
		yztvSendGiftUserName.setText(fromName);
	}
	
	@Override
	public void setGiftName(CharSequence giftName) {
	}
	
	@Override
	public void setNewer(boolean isNew) {
	}
	
	public void setGiftUrl(String url) {
		// The same url, ignoring case, keeps the current image; url must not be null when it
		// differs, because equals is called on it.
		if (lastGiftUrl == null || !lastGiftUrl.equalsIgnoreCase(url)) {
			// This exact string selects the bundled mystery gift icon instead of a network load.
			if (url.equals("mysterious_git")) {
				yzIvGiftImg.setImageResource(R.mipmap.icon_room_mysterious_gift);
			} else {
				ImageLoaderHelper.getInstance().loadGifImage(yzIvGiftImg, ResourceUrlGetter.getSrcPic(url), R.mipmap.icon_gift_placehold,
					null
				);
			}
			lastGiftUrl = url;
		}
	}
	
	public void setGiftNum(UserGiftBean giftBean, int times, final AnimatorListenerAdapter adapter) {
		// sendType 2 uses the rolling batch counter; any other value uses the ticker, whose end
		// and award-reached callbacks are wired here.
		if (giftBean.sendType == 2) {
			startBatchGiftNumberAnim(giftBean, adapter);
		} else {
			llviewDewBatchGiftNum.setVisibility(GONE);
			tickerSendGiftNum.setVisibility(VISIBLE);
			tickerSendGiftNum.setAnimatorListener(new BoomPrizeView.AnimatorListener() {
				@Override
				public void onAnimationStart(int value) {
					LogUtils.i("DEWs:setBatchGiftNum-------->onAnimationStart:num" + value);
				}
				
				@Override
				public void onAnimationEnd(int value) {
					// The same listener also goes to setTicker, so on this path it can be called
					// from the ticker's end as well as from setAwareded.
					if (adapter != null) {
						adapter.onAnimationEnd(null);
					}
					stopReturnAwardFrameAnim();
					LogUtils.i("setBatchGiftNum-------->onAnimationEnd:num" + value);
				}
				
				@Override
				public void onAwarded(long value) {
					// 播放返回奖励的帧动画
					playReturnAwardFrameAnim();
				}
			});
			clAwarded.clearAnimation();
			clAwarded.setVisibility(INVISIBLE);//注意顺序 .
			setTicker(giftBean, adapter);
		}
		LogUtils.i("setBatchGiftNum-------->giftNum:" + giftBean.getNum() + "  lottery：" + giftBean.lottery);
	}
	
	private void setTicker(UserGiftBean giftBean, AnimatorListenerAdapter listener) {
		// Drops the previous gift's award timer so its delayed end does not fire against this
		// gift.
		if (awaredAwardedDiaposable != null) {
			awaredAwardedDiaposable.dispose();
		}
		tickerSendGiftNum.setTicker(giftBean.getNum(), giftBean.lottery);
		
		setAwareded(giftBean, listener);
	}
	
	/**
	 * 播放返奖动画，结束后回调 listener
	 */
	private void setAwareded(final UserGiftBean giftBean, AnimatorListenerAdapter listener) {
		// Any chipShowSwitch other than 1 disables the award effect, and the listener is simply
		// called 500 ms later on the main thread.
		if (UserConfigHelper.getInstance().getConfig().chipShowSwitch != 1) {
			noEffectDisposable = ObservableWrapper.just("").delay(500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(b -> {
					if (listener != null) {
						listener.onAnimationEnd(null);
					}
				});
			return;
		}
		// An award exists with a positive lottery or a bigWinVo; when there is none, the filter
		// drops the value, so no Lottie plays and the listener is not called from here.
		boolean haveAward = giftBean.lottery > 0L || giftBean.bigWinVo != null;
		awaredAwardedDiaposable = ObservableWrapper.just(haveAward)
			.filter(aBoolean -> aBoolean)
			.map(
				aBoolean -> {
					// The Lottie starts before the delay, so the delay below is how long it stays
					// on screen before it is hidden and the end is reported.
					startLottieAnimation(giftBean);
					return aBoolean;
				}
			).delay(getAwardedAnimationDelayTime(giftBean), TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				aBoolean -> {
					clAwarded.clearAnimation();
					clAwarded.setVisibility(INVISIBLE);//注意顺序 .
					if (listener != null) {
						listener.onAnimationEnd(null);
					}
					stopReturnAwardFrameAnim();
					LogUtils.i("setBatchGiftNum-------->onAnimationEnd:num" + giftBean.getNum());
				}
			);
	}
	
	private long getAwardedAnimationDelayTime(UserGiftBean giftBean) {
		// The 1800 ms default holds only for a gift from the current user with lottery of at least
		// 100. Otherwise any lottery below 500 gives 1500, and 500 or more gives 2500 unless
		// continueSendDewGift is set, which keeps 1800. Example: another user, lottery 600, not
		// continuing, gives 2500.
		int value = 1800;
		if (!AccountInfoUtils.isMe(giftBean.fromUid) || giftBean.lottery < 100) {
			if (giftBean.lottery < 50 || giftBean.lottery < 500) {
				value = 1500;
			} else if (!giftBean.continueSendDewGift) {
				value = 2500;
			}
		}
		LogUtils.i(
			"getAwardedAnimationDelayTime-》是不是来自我" + AccountInfoUtils.isMe(giftBean.fromUid) + " 返奖倍数" + giftBean.lottery + " 停留时间：" + value
		);
		return value;
	}
	
	private void startLottieAnimation(UserGiftBean giftBean) {
		cancelDewAwardEffect();
		// The view is shown even when lottery is 0, as when only bigWinVo is set, but then no
		// animation starts.
		clAwarded.setVisibility(VISIBLE);
		if (giftBean.lottery <= 0) {
			return;
		}
		// When the live view takes the award, the local Lottie is skipped.
		boolean baseLiveViewCallBack = callbackBaseLiveView(giftBean);
		if (!baseLiveViewCallBack) {
			String webName;
			// Tiers by lottery: 1 to 50 is small, 51 to 499 middle, 500 and up big. A current-user
			// award of 50 or more never reaches this point.
			if (giftBean.lottery <= 50) {
				webName = "awarded/small";
			} else if (giftBean.lottery < 500) {
				webName = "awarded/middle";
			} else {
				webName = "awarded/big";
			}
			LogUtils.i("clAwarded的显示状态：" + clAwarded.isShown());
			lottieHelper.playAnimation(
				clAwarded, webName, true, false, new DewAwardHelper.AwardLottieCallback(giftBean.lottery, dewAwardHelper)
			);
		}
	}
	
	//大奖区显示某人大奖
	private boolean callbackBaseLiveView(UserGiftBean userGiftBean) {
		// True when readId is the current user and lottery is at least 50; the result is returned
		// even if baseLiveView is null.
		boolean isMe = AccountInfoUtils.isMe(userGiftBean.readId) && userGiftBean.lottery >= BIG_AWARD_MULTIPLE / 10;
		if (isMe) {
			if (baseLiveView != null) baseLiveView.boomAward(userGiftBean);
		}
		return isMe;
	}
	
	@Override
	public View getContentRootView() {
		// Returns the content background image rather than the whole popup, unlike
		// getGiftPopupView.
		return ivContentBg;
	}
	
	private void startBatchGiftNumberAnim(final UserGiftBean giftBean, final AnimatorListenerAdapter adapter) {
		llviewDewBatchGiftNum.setVisibility(VISIBLE);
		tickerSendGiftNum.setVisibility(GONE);//显示数字动画
		int waitTime = 0;
		// Counts up to 999 pass a 30 ms wait time to the roll animator, and larger counts pass 0.
		if (giftBean.num <= 999) {
			waitTime = 30;
		}
		Animator animator = viewDewBatchGiftNum.makeViewAndGetAnimator(giftBean.num, 150, waitTime);
		animator.addListener(
			new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// Without a listener nothing is scheduled, but the frame animation below is
					// still stopped.
					if (adapter != null) {
						// With a positive lottery, the award path decides when the listener runs;
						// otherwise a pause set by digit count follows. For example, num 120 has
						// three digits and waits 40 ms.
						if (giftBean.lottery > 0L) {
							setAwareded(giftBean, adapter);
						} else {
							final int waitTime;
							if (String.valueOf(giftBean.num).length() >= 4) {
								waitTime = 80;
							} else if (String.valueOf(giftBean.num).length() == 3) {
								waitTime = 40;
							} else if (String.valueOf(giftBean.num).length() == 2) {
								waitTime = 50;
							} else {
								waitTime = 30;
							}
							postDelayed(() -> adapter.onAnimationEnd(null), waitTime);
						}
					}
					// Runs whether or not a listener was given, ending any border frame animation
					// still running.
					stopReturnAwardFrameAnim();
				}
			}
		);
		animator.start();
	}
}
