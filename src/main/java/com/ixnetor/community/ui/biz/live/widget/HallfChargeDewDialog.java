/*
 * Shows a web page in an overlay as wide as the screen. The BaseView's loading indicator stays
 * visible until the page reports that it has finished. A close request from the page is posted to
 * the view's queue so that removal runs on the main thread, and tapping the root layout also
 * closes the overlay. Voice callbacks are only logged; no mute state changes here.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.ixtevo.entity.webview.WebViewBeanShareOrHelp;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.webview.fragment.YzWebView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.WebViewListener;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.LayoutRoomGameHalfscreenDilogBinding;

public class HallfChargeDewDialog extends FrameLayout {

    private LayoutRoomGameHalfscreenDilogBinding binding;
    private BaseView mBaseView;
    private String mUrl;
    private int mRoomId;
    private YzWebView webView;
    private double mRatio;

    /**
     * The fields are set before initView, which reads mUrl and mRatio.
     */
    public HallfChargeDewDialog(Context context, BaseView baseView, String url, double ratio) {
        super(context);
        this.mBaseView = baseView;
        this.mUrl = url;
        this.mRatio = ratio;
        initView();
    }

    public void initView() {

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_room_game_halfscreen_dilog, this, true);

        RelativeLayout rlParent = binding.rlParent;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlParent.getLayoutParams();

        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        // A ratio of 0 means full screen height; otherwise the height is the width times the
        // ratio, truncated. Example: 720 px wide with ratio 0.5 gives 360 px.
        layoutParams.height = (int) (mRatio == 0 ? ScreenUtils.getScreenHeight(getContext()) : ScreenUtils.getScreenWidth(getContext()) * mRatio);

        rlParent.setLayoutParams(layoutParams);

        setHalfWebView();

        binding.rootLayout.setOnClickListener((view) -> finishPage());

        binding.webViewHalfScreen.setMainBgColor();

        // Shown last in setup and paired with hideLoading in onPageFinish.
        mBaseView.showLoading();
    }

    private void setHalfWebView() {
        webView = binding.webViewHalfScreen;
        // Only the sound parameter is added, before the first load.
        mUrl = YzWebView.addParam("sound", "1", mUrl);
        webView.initData(mBaseView, mUrl, new WebViewListener() {
            @Override
            public void onPageFinish() {
                mBaseView.hideLoading();
            }

            @Override
            public void onCloseVoice(int voice) {
                LogUtils.e("onCloseVoice-->" + voice);
            }

            @Override
            public void onCloseWebPage() {
                LogUtils.e("onCloseWebPage-->" + isMainThread());
                // The callback's thread is logged because it may not be the main thread, and
                // post() moves finishPage onto the UI thread, where the view hierarchy may be
                // changed.
                post(new Runnable() {
                    @Override
                    public void run() {
                        finishPage();
                    }
                });
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onPageError(int errorCode) {

            }

            @Override
            public void onShareOrHelp(WebViewBeanShareOrHelp shareOrHelp) {

            }

            @Override
            public void onTitleReceived(String title, boolean isBlack) {

            }
        }, true, true);
    }

    public void finishPage() {
        ((ViewGroup) getParent()).removeView(HallfChargeDewDialog.this);
    }

    /**
     * True when the calling thread is the one owned by the main Looper.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }


}
