/*
 * Hosts a web page in an overlay as wide as the screen, passing a sound flag and the room id as
 * URL parameters. The page's voice callback mutes or unmutes the PK player and broadcasts a
 * MuteSetEvent. Closing, whether the page asks for it or the root layout is tapped, unmutes and
 * removes the overlay from its parent. All setup happens in the constructor, so the view is ready
 * as soon as it is added to a parent.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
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
import com.ixnetor.community.entity.eventbus.MuteSetEvent;
import com.ixnetor.community.helper.live.player.IPlayer2;
import com.ixnetor.community.helper.live.player.PlayerManager;
import com.ixnetor.community.helper.pk.PkPlayer;
import com.ixnetor.community.lib_event_bus.EventBus;

public class HalfWebView extends FrameLayout {

    private LayoutRoomGameHalfscreenDilogBinding binding;
    private BaseView mBaseView;
    private YzWebView webView;
    private String mUrl;
    private double mRatio;
    private int mRoomId;
    private IPlayer2 pkPlayerManager;
    private PkPlayer pkPlayer;
    private PlayerManager playerManager;

    /**
     * Fields are assigned before initView because initView reads mUrl, mRatio and mRoomId.
     */
    public HalfWebView(Context context, BaseView baseView, String url, double ratio, int mRoomId, IPlayer2 mikePlayerManager) {
        super(context);
        this.mBaseView = baseView;
        this.pkPlayerManager = mikePlayerManager;
        this.mUrl = url;
        this.mRatio = ratio;
        this.mRoomId = mRoomId;
        initView();
    }

    /**
     * The room's form: the game page mutes or unmutes the PK streams and the room's own player
     * (either may be null).
     */
    public HalfWebView(Context context, BaseView baseView, String url, double ratio, int mRoomId, PkPlayer pkPlayer, PlayerManager playerManager) {
        this(context, baseView, url, ratio, mRoomId, null);
        this.pkPlayer = pkPlayer;
        this.playerManager = playerManager;
    }

    public void initView() {

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_room_game_halfscreen_dilog, this, true);

        RelativeLayout rlParent = binding.rlParent;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlParent.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        // A ratio of 0 means full screen height; otherwise the height is the width times the
        // ratio, truncated. Example: 1080 px wide with ratio 0.75 gives 810 px.
        layoutParams.height = (int) (mRatio == 0 ? ScreenUtils.getScreenHeight(getContext()) : ScreenUtils.getScreenWidth(getContext()) * mRatio);

        rlParent.setLayoutParams(layoutParams);

        setHalfWebView();

        // Any click that reaches the root layout closes the overlay.
        binding.rootLayout.setOnClickListener((view) -> finishPage());

    }

    private void setHalfWebView() {
        webView = binding.webViewHalfScreen;
        // The parameters are appended before initData, so the first load already carries them.
        mUrl = YzWebView.addParam("sound", "1", mUrl);
        mUrl = YzWebView.addParam("roomid", mRoomId + "", mUrl);
        webView.initData(mBaseView, mUrl, new WebViewListener() {
            @Override
            public void onPageFinish() {
            }

            @Override
            public void onCloseVoice(int voice) {
                LogUtils.e("onCloseVoice-->" + voice);
                // Only a voice value of 0 mutes; any other value unmutes.
                boolean mute = voice == 0;
                setMute(mute);
            }

            @Override
            public void onCloseWebPage() {
                LogUtils.e("onCloseWebPage-->");
                finishPage();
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


    public void setMute(boolean mute) {
        // The player is optional, but the event is always posted so other listeners follow the
        // same mute state.
        if (pkPlayerManager != null) pkPlayerManager.setMute(mute);
        if (pkPlayer != null) pkPlayer.setMute(mute);
        if (playerManager != null) playerManager.setMute(mute);
        EventBus.get().post(new MuteSetEvent(mute));
    }


    public void finishPage() {
        // Calls getParent and casts it to ViewGroup, so the view must still be attached when this
        // runs.
        setMute(false);
        //打开静音离开网页关闭静音
        EventBus.get().post(new MuteSetEvent(false));
        ((ViewGroup) getParent()).removeView(HalfWebView.this);
    }


}
