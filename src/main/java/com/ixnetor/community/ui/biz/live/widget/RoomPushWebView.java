/*
 * Overlays a pushed web page on a live room, with position and size given as screen fractions by
 * the push message. The constructor stores its arguments and then calls initView, which sizes the
 * container, loads the message's URL into the embedded web view and wires up closing. The view
 * removes itself from its parent through finishView. That call comes from the close button, from
 * the page asking to close, or, for type 1 messages, from a 5 second timer on the shared
 * application handler.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.ixtevo.entity.webview.WebViewBeanShareOrHelp;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.WebViewListener;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.LayoutRoomPushWebviewBinding;
import com.ixnetor.community.entity.im.room.PushHardViewLiveRoom;

public class RoomPushWebView extends FrameLayout {

    private LayoutRoomPushWebviewBinding binding;
    private BaseView mBaseView;
    private ClickCloseBtListener mOnClickCloseListener;

    public RoomPushWebView(Context context, BaseView baseView, PushHardViewLiveRoom tipsMsg, ClickCloseBtListener onClickCloseListener) {
        super(context);
        mBaseView = baseView;
        // Must be assigned before initView, which reads it.
        mTipsMsg = tipsMsg;
        mOnClickCloseListener = onClickCloseListener;
        initView();
    }

    private PushHardViewLiveRoom mTipsMsg;

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_room_push_webview, this, true);
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        float x = mTipsMsg.getX();
        float y = mTipsMsg.getY();
        float width = mTipsMsg.getWidth();
        float height = mTipsMsg.getHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rlParent.getLayoutParams();
        // Width and height fractions are capped at 1, e.g. width 0.5 on a 1080 px screen gives 540
        // px and width 1.4 gives 1080 px; x and y are applied without a cap.
        params.width = (int) (screenWidth * (width > 1 ? 1 : width));
        params.height = (int) (screenHeight * (height > 1 ? 1 : height));
        params.setMarginStart((int) (screenWidth * x));
        params.topMargin = (int) (screenHeight * y);
        // Alpha 0 makes the web view background fully transparent, so transparent parts of the
        // page show the room beneath.
        binding.webViewRoomPush.findViewById(R.id.view_webView).setBackgroundColor(Color.argb(0, 0, 0, 0));
        binding.webViewRoomPush.initData(mBaseView, mTipsMsg.getPictureUrl(), new WebViewListener() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onTitleReceived(String title, boolean isHasTitle) {

            }

            @Override
            public void onPageError(int errorCode) {

            }

            @Override
            public void onPageFinish() {
                // The close button is made visible once the page finishes loading.
                binding.ivClose.setVisibility(VISIBLE);
            }

            @Override
            public void onShareOrHelp(WebViewBeanShareOrHelp webViewBeanShareOrHelp) {

            }

            @Override
            public void onCloseWebPage() {
                finishView();
            }

            @Override
            public void onCloseVoice(int defaultCloseVoicePosition) {

            }
        }, true, true);
        // The listener is notified before the view removes itself, and a null listener is allowed.
        binding.ivClose.setOnClickListener(v -> {
            if (mOnClickCloseListener != null) {
                mOnClickCloseListener.close();
            }
            finishView();
        });
        if (mTipsMsg.getType() == 1) {
            // delayCloseRunnable is a field initializer, which runs before the constructor body,
            // so it is already set here although it is declared below.
            YzApplication.commonHandler.postDelayed(delayCloseRunnable, DELAY_CLOSE_TIME);
        }
    }

    private static final long DELAY_CLOSE_TIME = 5000L;

    /**
     * 消息可显示5S
     */
    private Runnable delayCloseRunnable = new Runnable() {
        @Override
        public void run() {
            finishView();
        }
    };


    public void finishView() {
        // Cancels any pending auto-close and then detaches; the null parent check lets this run
        // more than once, e.g. from the timer and then the button.
        YzApplication.commonHandler.removeCallbacks(delayCloseRunnable);
        ViewGroup viewGroup = (ViewGroup) this.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(this);
        }
    }

    public interface ClickCloseBtListener {
        void close();
    }
}
