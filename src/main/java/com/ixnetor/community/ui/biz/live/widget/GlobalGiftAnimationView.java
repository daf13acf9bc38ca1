/*
 * Shows a site-wide broadcast banner that slides in from the screen edge, holds, then slides out.
 * It is either plain HTML notice text, or a gift banner with a gift image, the sender's avatar and
 * a level badge. The static entry point finds the instance inside a given ViewGroup and hands it
 * the payload. showGlobalGiftAnimation fills the child views and calls startAnimation, which
 * chains the entry slide, a 2-second Handler delay and setEndAnimation. The Handler, the
 * translationAnimator field and the shine AnimationDrawable are reused across runs, so each run
 * first strips the previous run's listeners and pending callbacks.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.span.Html2;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.ui.widget.RichBgWithIconView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.room.PushLiveGlobalNotice;

import java.util.ArrayList;
import java.util.List;

public class GlobalGiftAnimationView extends FrameLayout {

    private Context mContext;

    private SimpleDraweeView globalGiftImage;
    private YzImageView giftPeopleHead;
    private TextView globalGiftContent;
    private TextView mGlobalGiftContent_from_to;
    private RichBgWithIconView richBgWithIconView;
    private View shineBg;
    /**
     * Taken from shineBg's background in init and started after a delay on every entry; null when
     * shine_bg has no background.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Holds whichever translation phase is current: the entry slide at first, then the exit slide
     * once setEndAnimation reassigns it.
     */
    private ObjectAnimator translationAnimator;
    private ObjectAnimator endTranslationAnimator;

    private RelativeLayout globalGiftDetailsView;
    /**
     * Created on the constructing thread; it carries both the 800 ms shine start and the 2000 ms
     * hold before the exit.
     */
    private Handler handler;
    private AnimatorSet smallAnimatorSet;

    private List<GlobalGiftBroadcastBean> globalGiftBroadcastBeanList = new ArrayList<>();

    public static void startGlobalGiftAnimation(
            ViewGroup viewGroup,
            BroadcastBean broadcastBean,
            PushLiveGlobalNotice notic,
            String giftIcon) {
        // The container must hold a view of this type with this id, otherwise the next call fails
        // on a null reference.
        GlobalGiftAnimationView globalGiftAnimationView =
                (GlobalGiftAnimationView) viewGroup.findViewById(R.id.global_gift_animation_view);
        // The instance is passed both as receiver and as argument, so every setter acts on the
        // same view.
        globalGiftAnimationView.showGlobalGiftAnimation(
                notic,  //文本
                globalGiftAnimationView,               // 繪制文本的盒子
                viewGroup,
                broadcastBean,
                giftIcon);        //礼物的icon
    }

    public GlobalGiftAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public GlobalGiftAnimationView(Context context) {
        super(context);
        mContext = context;
        init();
    }


    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_global_gift_animation, this);
        globalGiftImage = (SimpleDraweeView) findViewById(R.id.gift_image);
        globalGiftDetailsView = (RelativeLayout) findViewById(R.id.linear_gift_details);
        globalGiftContent = (TextView) findViewById(R.id.global_gift_content);
        mGlobalGiftContent_from_to = (TextView) findViewById(R.id.global_gift_content_from_to);
        richBgWithIconView = (RichBgWithIconView) findViewById(R.id.rich_bg_with_icon);
        giftPeopleHead = (YzImageView) findViewById(R.id.yziv_global_gift_head);
        shineBg = findViewById(R.id.shine_bg);

        // The layout must give shine_bg an AnimationDrawable background, or construction throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) shineBg.getBackground();

        // Text direction is fixed once at construction, while alignment stays view-start in both
        // branches and so follows the chosen direction.
        if (UiTool.isRTL(getContext())) {
            mGlobalGiftContent_from_to.setTextDirection(View.TEXT_DIRECTION_RTL);
            mGlobalGiftContent_from_to.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            globalGiftContent.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            mGlobalGiftContent_from_to.setTextDirection(View.TEXT_DIRECTION_LTR);
            mGlobalGiftContent_from_to.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            globalGiftContent.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        handler = new Handler();
    }

    /**
     * Stops the current translation phase and the scale set, then hides the whole view at once
     * instead of waiting for the exit slide.
     */
    private void cancelAnimation() {
        if (translationAnimator != null)
            translationAnimator.cancel();
        if (smallAnimatorSet != null)
            smallAnimatorSet.cancel();
        setVisibility(GONE);
    }

    /**
     * 开始进场动画
     */
    private void startAnimation() {
        // Dropping old listeners keeps a previous entry slide from scheduling another exit, and
        // clearing the handler discards a pending shine start or exit that would otherwise cut the
        // new banner short.
        if (smallAnimatorSet != null) smallAnimatorSet.removeAllListeners();
        if (translationAnimator != null) {
            translationAnimator.removeAllListeners();
            handler.removeCallbacksAndMessages(null);
        }

        setVisibility(View.VISIBLE);
        // Example: on a 1080 px screen the panel moves from translationX 1080 to 9 dp in pixels,
        // entering from the right; in RTL it moves from -1080 to minus 9 dp, entering from the
        // left.
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        float from = screenWidth;
        float to = DensityUtil.dip2px(9);
        if (isRTL()) {
            from = -screenWidth;
            to = -DensityUtil.dip2px(9);
        }
        translationAnimator = ObjectAnimator.ofFloat(globalGiftDetailsView, "translationX", from, to);
        translationAnimator.setDuration(1000);
        translationAnimator.setInterpolator(new LinearInterpolator());

        // Scheduled before the slide starts, so the shine begins 800 ms into the 1000 ms entry.
        startBgAnimation();
        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The slide lasts 1000 ms and the banner then holds for 2000 ms, so the exit
                // begins about 3 seconds after the start.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimation();
                    }
                }, 2000);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        translationAnimator.start();
    }

    /**
     * 开始退场动画
     */
    private void setEndAnimation() {
        // The width is read at exit time, after layout, so the panel travels its own full width.
        // Example: width 600 gives 9 dp to -600, leaving to the left; in RTL it goes from -9 dp to
        // 600.
        int width = globalGiftDetailsView.getWidth();
        float from = DensityUtil.dip2px(9);
        float to = -width;
        if (isRTL()) {
            from = -DensityUtil.dip2px(9);
            to = width;
        }
        endTranslationAnimator = ObjectAnimator.ofFloat(globalGiftDetailsView, "translationX", from, to);
        endTranslationAnimator.setDuration(1000);
        endTranslationAnimator.setInterpolator(new LinearInterpolator());
        // Storing the exit slide here lets cancelAnimation and the next startAnimation reach it.
        translationAnimator = endTranslationAnimator;
        endTranslationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The banner is hidden only after the exit slide has finished.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        endTranslationAnimator.start();
    }

    /**
     * Scale X, scale Y and alpha share the same from-to range over 300 ms. For example, 0 to 1
     * grows from nothing while fading in. The caller must start the returned set.
     */
    private AnimatorSet getScaleAndAlphaAnimatorSet(View view, float from, float to) {
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", from, to);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", from, to);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", from, to);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorScaleX, animatorScaleY, animatorAlpha);
        animatorSet.setDuration(300);
        return animatorSet;
    }

    /**
     * 设置礼物图片
     */
    private void setGiftImage(int gid) {
        // Only this gid gets a bundled image; any other gid leaves the image view as it was.
        if (gid == 20148) globalGiftImage.setImageResource(R.mipmap.icon_ferris_wheel);
    }

    /**
     * 设置礼物图片
     */
    private void setGiftImage(String gid) {
        // Loads the URL resolved by UiTool.getSrcPic through Fresco, and auto-play runs animated
        // images as soon as they load.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(UiTool.getSrcPic(gid))
                .setAutoPlayAnimations(true)
                .build();
        globalGiftImage.setController(controller);
    }

    private void startBgAnimation() {
        // Skipped when shine_bg has no background drawable.
        if (animationDrawable != null)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.start();
                }
            }, 800);
    }

    private void showGlobalGiftAnimation(
            PushLiveGlobalNotice notic,
            GlobalGiftAnimationView globalGiftAnimationView,
            ViewGroup viewGroup,
            BroadcastBean broadcastBean,
            String giftIcon) {
        try {
            // A non-null notice takes precedence: the banner becomes text-only, and broadcastBean
            // and giftIcon are ignored.
            if (notic != null) {
                giftPeopleHead.setVisibility(GONE);
                globalGiftContent.setVisibility(GONE);
                globalGiftImage.setVisibility(GONE);
                richBgWithIconView.setVisibility(GONE);
                mGlobalGiftContent_from_to.setText(Html2.fromHtml(mGlobalGiftContent_from_to, notic.getContent(), null));
                // Both branches cap the text at two lines so the panel height stays the same.
                mGlobalGiftContent_from_to.setLines(2);
            } else {
                globalGiftContent.setVisibility(GONE);
                mGlobalGiftContent_from_to.setLines(2);
                giftPeopleHead.setVisibility(VISIBLE);
                globalGiftImage.setVisibility(VISIBLE);
                richBgWithIconView.setVisibility(VISIBLE);
                // A supplied icon URL wins; otherwise the bundled image is chosen by
                // broadcastBean.info.gid.
                if (giftIcon == null) {
                    globalGiftAnimationView.setGiftImage(broadcastBean.info.gid);
                } else {
                    globalGiftAnimationView.setGiftImage(giftIcon);
                }
                mGlobalGiftContent_from_to.setText(Html2.fromHtml(mGlobalGiftContent_from_to, broadcastBean.getContent(), null));
                // The level badge is always set to 0 here.
                globalGiftAnimationView.setGiftPeopleHead(broadcastBean.user.face, 0);
            }
            globalGiftAnimationView.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logWithWriteToSdCard("全寨禮物發生錯誤:" + String.valueOf(broadcastBean), "showGlobalGiftAnimation");
        }
    }

    /**
     * 设置礼物人的头像
     */
    private void setGiftPeopleHead(String userHead, int level) {
        // The avatar is loaded at 150 by 150 with a square placeholder.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(userHead), giftPeopleHead, 150, 150, R.mipmap.square_holder2_640);
        richBgWithIconView.setLevelIconByLevel(level);
    }


    /**
     * Static so that callers holding only the container can stop the banner; a null container or a
     * missing view does nothing.
     */
    public static void clear(ViewGroup viewGroup) {
        if (viewGroup == null) return;
        GlobalGiftAnimationView globalGiftAnimationView =
                (GlobalGiftAnimationView) viewGroup.findViewById(R.id.global_gift_animation_view);
        if (globalGiftAnimationView != null)
            globalGiftAnimationView.cancelAnimation();
    }

    private boolean isRTL() {
        return UiTool.isRTL(getContext());
    }

    /**
     * Bundles the container, the broadcast and the optional gift icon URL, the same three inputs
     * startGlobalGiftAnimation takes for a gift banner.
     */
    public static class GlobalGiftBroadcastBean {
        public ViewGroup viewGroup;
        public BroadcastBean broadcastBean;

        public GlobalGiftBroadcastBean(ViewGroup viewGroup, BroadcastBean broadcastBean, String giftIcon) {
            this.viewGroup = viewGroup;
            this.broadcastBean = broadcastBean;
            this.giftIcon = giftIcon;
        }

        public String giftIcon;
    }

}
