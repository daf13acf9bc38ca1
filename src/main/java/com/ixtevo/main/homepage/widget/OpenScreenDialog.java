/*
 * Shows a full-screen pager of images from a RespOpenScreen.PicBean, with a dot indicator, a close
 * button and the given click listener on each image. With more than one image, the pager reports
 * Integer.MAX_VALUE pages and maps each position to an image by position modulo the image count,
 * so it loops. An auto-scroll runnable advances one page every two seconds until the dialog leaves
 * the window.
 */
package com.ixtevo.main.homepage.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtevo.entity.main.RespOpenScreen;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.util.UiTool;

public class OpenScreenDialog extends CustomDialog {
    public RespOpenScreen.PicBean picBean;
    private ViewPager vp_pic;
    private View.OnClickListener listener;
    private View.OnClickListener closeClick;
    private HomePageBannerDotLayoutView indicator;

    public OpenScreenDialog(Context context, RespOpenScreen.PicBean picBean, View.OnClickListener listener, View.OnClickListener closeClick) {
        super(R.layout.dialog_open_screen, context);
        this.picBean = picBean;
        this.listener = listener;
        this.closeClick = closeClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth(getContext());
        attributes.height = ScreenUtils.getScreenHeight(getContext());
        vp_pic = findViewById(R.id.vp_pic);
        vp_pic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions grow without bound, so the dot index is reduced the same way as
                // the image index.
                indicator.selectDot(position % picBean.imgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator = findViewById(R.id.indicator);
        //指示器
        indicator.initDot(picBean.imgs.size(), R.drawable.shape_circle_dot_blue_selected, Color.WHITE);
        findViewById(R.id.iv_close).setOnClickListener(closeClick);
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // One image gives a single still page; more images give an effectively endless
                // pager.
                return picBean.imgs.size() == 1 ? 1 : Integer.MAX_VALUE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                YzImageView imageView = new YzImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                //取余数%
                String imgUrl = picBean.imgs.get(position % picBean.imgs.size());
                // Each image is 75% of the screen width and 1.21 times that tall: on a 1080 px
                // wide screen, 810 by 980 px.
                int width = (int) (((double) ScreenUtils.getScreenWidth(getContext())) * 0.75);
                double v = width * 1.21;
                // Added before its layout params are read, because the container assigns them on
                // addView; a new view has none before that.
                container.addView(imageView);
                imageView.setTag(imgUrl);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = (int) v;
                layoutParams.width = width;
                imageView.requestLayout();

                ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(imgUrl), imageView, -1, -1);
                imageView.setOnClickListener(listener);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        };

        vp_pic.setAdapter(adapter);
        startAutoScroll();
    }



    /**
     * Each run reposts itself, so the chain continues until onDetachedFromWindow removes the
     * pending callback.
     */
    private void startAutoScroll() {
        vp_pic.postDelayed(autoScrollRunnable, 2000);
    }

    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            vp_pic.setCurrentItem(vp_pic.getCurrentItem() + 1);
            startAutoScroll();
        }
    };


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the two-second loop so that it does not keep posting after the dialog closes.
        vp_pic.removeCallbacks(autoScrollRunnable);
    }

}
