/*
 * Drives the hot video-live list. Item clicks go straight to the view, and a call request first
 * fetches the anchor's single-live settings. A successful reply with video switch 1 and a positive
 * price is kept in settingBean and chatInfo, and a lazily built popup shows that price. The
 * presenter is that popup's chooser listener, so a video choice reads the stored fields to start
 * the paid call through the chat provider. The state methods turn a user state into the label,
 * animation and color used to draw it.
 */
package com.ixtevo.main.singlelive.videolive.presenter;

import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.main.R;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.provider.IProviderChat;
import com.ixnetor.common.ui.widget.pop.OtherZoneSingleLivePopupWindow;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;

public class HotVideoLivePresenter extends VideoLiveBasePresenter implements OtherZoneSingleLivePopupWindow.SingleLiveChooseLisenter {

    /**
     * Settings from the last reply that opened the popup; chooseVideoLive reads the video price
     * from here.
     */
    private RespSingleLiveSettingBean settingBean;
    private ChatInfo chatInfo;
    /**
     * Created on the first qualifying reply and reused for every later anchor.
     */
    private OtherZoneSingleLivePopupWindow otherZoneSingleLivePopupWindow;

    @Override
    public void itemClick(int position) {
        view.itemClick(position);
    }

    @Override
    public void callVideo(RespSingleLiveBean.ResultsBean resultsBean) {
        // The numeric uid is turned into a string for ChatInfo and parsed back with
        // StringUtils.toInt for the settings request.
        getSingleLiveSettingData(ChatInfo.build("" + resultsBean.getUid(), resultsBean.getNickName(), resultsBean.getFace()));
    }

    public void getSingleLiveSettingData(final ChatInfo chatInfo) {
        // Stored before the request, and again with the reply that opens the popup.
        this.chatInfo = chatInfo;
        model.getSingleLiveSetting(StringUtils.toInt(chatInfo.getUid())).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSingleLiveSettingBean>() {
            @Override
            public void onSuccess(RespSingleLiveSettingBean bean) {
                // A reply that fails the server check shows its own message; a passing reply with
                // video off or a zero price shows nothing at all.
                if (bean.httpRequestSuccess()) {
                    if (bean.getResult().getVideoSwitch() == 1 && bean.getResult().getVideoPrice() > 0) {
                        settingBean = bean;
                        HotVideoLivePresenter.this.chatInfo = chatInfo;
                        if (otherZoneSingleLivePopupWindow == null) {
                            otherZoneSingleLivePopupWindow = new OtherZoneSingleLivePopupWindow(view.getContext());
                            otherZoneSingleLivePopupWindow.setSingleLiveChooseLisenter(HotVideoLivePresenter.this);
                        }
                        // the popup is reused, so show the price of the current anchor every time
                        otherZoneSingleLivePopupWindow.setVideoLivePrice(bean.getResult().getVideoPrice());
                        otherZoneSingleLivePopupWindow.showPopupWindow();
                    }
                } else {
                    bean.toastDetail(getContext());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A transport failure only shows the generic network error, and the popup is not
                // opened.
                ToastUtils.show(R.string.net_error);
            }
        });
    }

    /**
     * 选择视频
     */
    @Override
    public void chooseVideoLive() {
        // settingBean and chatInfo are assigned together just before the popup is shown, so this
        // relies on being reached from that popup.
        SingletonServiceHelper.getInstance().getSingleton(IProviderChat.class).requsetCallVideo(settingBean.getResult().getVideoPrice(), chatInfo, view);
    }

    /**
     * 选择语音
     */
    @Override
    public void chooseVoiceLive() {

    }


    @Override
    public String getStateText(int state) {
        // Any state other than live, calling or online gets an empty label.
        if (state == UserStateHelper.STATE_LIVE) {
            return ResourceUtils.getString(R.string.single_live_live_str);
        } else if (state == UserStateHelper.STATE_CALLING) {
            return ResourceUtils.getString(R.string.calling_text);
        } else if (state == UserStateHelper.STATE_ONLINE) {
            return ResourceUtils.getString(R.string.single_live_online);
        }
        return "";
    }

    @Override
    public int getStateAnim(int state) {
        // Unlisted states get 0 instead of a drawable id.
        if (state == UserStateHelper.STATE_LIVE) {
            return R.drawable.anim_live_status;
        } else if (state == UserStateHelper.STATE_CALLING) {
            return R.drawable.anim_calling_status;
        } else if (state == UserStateHelper.STATE_ONLINE) {
            return R.drawable.anim_waiting_status;
        }
        return 0;
    }

    @Override
    public int getStateColor(int state) {
        // Only the calling state gets its own color; every other state, unknown ones included,
        // uses the white text color.
        return ResourceUtils.getColor(state == UserStateHelper.STATE_CALLING ?
                R.color.calling_color : R.color.white_text_color);
    }

    @Override
    public int getType() {
        return 2;
    }
}
