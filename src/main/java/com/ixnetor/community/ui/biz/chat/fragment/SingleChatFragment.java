/*
 * Hosts the one-to-one chat screen. It reads the ChatInfo and enter type from the FragmentIntent,
 * builds a SingleChatMainView inside the bound container, and forwards lifecycle, back, hidden,
 * resume and card-sending calls to that view. When a fragmentIntentManager is present, the chat
 * counts as embedded in a live room, which changes the soft input mode, the container height, the
 * top margin and what tapping outside the panel does. It also listens to the proximity sensor to
 * move voice playback between speaker and receiver, and passes camera and album results to
 * SingleChatPhotoUtils.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.eventbus.LiveRoomCloseChatDialogEvent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleChatModifyLayoutBinding;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;
import com.ixnetor.community.util.SingleChatPhotoUtils;

/**
 * 单聊
 */
public class SingleChatFragment extends YzBaseFragment<FragmentSingleChatModifyLayoutBinding, NullModel
        , NullPresenter> implements SensorEventListener {
    public static final int    REQUEST_CODE_MAP           = 1;
    public static final int    REQUEST_CODE_TAKE_PHOTO    = 10;
    public static final int    REQUEST_CODE_CHOOSE_PHOTO  = 18;
    public static final int    REQUEST_CODE_CHOOSE_ZHAIYOU = 19;
    public static final int    REQUEST_CODE_TRANSFER      = 20;// 转账
    public static final int    REQUEST_GO_RECHARGE        = 21;// 跳转充值
    public static final int    GO_ZONE_REQUEST_CODE       = 21;//跳转寨柚
    public static final int    REQUEST_CODE_VIP = 22;//开通VIP
    public static final String EXTRA_DATA_TYPE            = "data_type";
    public static final String EXTRA_ENTER_ACTION         = "enter_type";// 进入聊天类型
    public static final String EXTRA_TRANSFER_RESULT      = "transfer_result";//转账结束
    public static final String EXTRA_TRANSFER_NUM         = "transfer_num";//转给那个人

    public static final String EXTRA_CHAT_INFO         = "chat_info";
    public static final String EXTRA_TARGET_UID           = "chat_uid";
    /**
     * Set in onCreate and cleared in onDestroyInMyTask, so getInstance returns the most recently
     * created fragment, or null once that fragment has been torn down.
     */
    private static      SingleChatFragment instance;
    private int            enterType;
    private ChatInfo chatInfo;

    /**
     * Builds the intent that opens this fragment with only the chat info, so initExtra finds no
     * EXTRA_ENTER_ACTION entry.
     */
    public static FragmentIntent getFragmentIntent(ChatInfo chatInfo) {
        FragmentIntent fragmentIntent = new FragmentIntent(SingleChatFragment.class);
        fragmentIntent.putSerializable(EXTRA_CHAT_INFO, chatInfo);
        fragmentIntent.setLaunchFlag(2);
        return fragmentIntent;
    }

    /**
     * Same as the other overload, but also stores enterType, which initExtra reads back under
     * EXTRA_ENTER_ACTION.
     */
    public static FragmentIntent getFragmentIntent(ChatInfo chatInfo, int enterType) {
        FragmentIntent fragmentIntent = new FragmentIntent(SingleChatFragment.class);
        fragmentIntent.putSerializable(EXTRA_CHAT_INFO, chatInfo);
        fragmentIntent.putInt(EXTRA_ENTER_ACTION, enterType);
        fragmentIntent.setLaunchFlag(2);
        return fragmentIntent;
    }

    private SingleChatMainView view;

    public static SingleChatFragment getInstance() {
        return instance;
    }

    /**
     * False before initView has created the main view and after teardown has cleared it, so the
     * sensor callback does nothing outside that window.
     */
    public boolean isVoiceClick() {
        return view != null && view.isVoiceClick();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_chat_modify_layout;
    }

    @Override
    protected void setDefaultSoftInputMode() {
        // Inside a live room the window is not resized when the keyboard opens; otherwise the base
        // class default applies.
        if (isFromLive) {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else {
            super.setDefaultSoftInputMode();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only proximity events matter, and only while a voice message was clicked and the player
        // is actually playing; a reading at the sensor's maximum range switches output to the speaker, and any
        // other reading switches it to the receiver.
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            LogUtils.debug("-------Sensor------" + event.values[0]);
            if (isVoiceClick()) {
                if (VoiceMediaPlayer.getInstance().getState() == VoiceMediaPlayer.STATE_PLAYING) {
                    if (event.values[0] >= event.sensor.getMaximumRange())
                    {
                        VoiceMediaPlayer.getInstance().changeToSpeaker();
                    } else {
                        VoiceMediaPlayer.getInstance().changeToReceiver();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void initExtra(FragmentIntent fragmentIntent) {
        super.initExtra(fragmentIntent);
        chatInfo = (ChatInfo) fragmentIntent.getSerializable(EXTRA_CHAT_INFO);
        enterType = fragmentIntent.getInt(EXTRA_ENTER_ACTION);
    }

    @Override
    public void onDestroyInMyTask() {
        super.onDestroyInMyTask();
        unregisterEventBus();
        // view is set to null after destroy, so when onDestroy calls this method again the same
        // view is not destroyed a second time.
        if (view != null) {
            view.destroy();
        }

        if (instance == this) {
            instance = null;
        }
        view = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the same teardown as onDestroyInMyTask, so the view and the static instance are
        // also released on a normal destroy.
        onDestroyInMyTask();
    }

    @Override
    public boolean onBackPressed() {
        // An open half-height web view is closed first and the back press is consumed; the base
        // class handles back only when there is none.
        if (view.halfWebView != null) {
            view.onCloseDewDialog();
            return true;
        } else {
            return super.onBackPressed();
        }

    }

    @Override
    public void setSoftInputMode(int mode) {
        super.setSoftInputMode(mode);
    }

    private Boolean isFromLive;

    @Override
    protected void initView(Bundle savedInstanceState) {
        registerEventBus();
        // A chat opened from a room (isFromRoom == 1) gets the rounded dialog background.
        if (chatInfo.isFromRoom == 1) {
            binding.singleChatViewContainer.setBackgroundResource(R.drawable.shape_message_dialog_round_bg);
        }
        // Live mode depends only on whether a fragmentIntentManager was supplied; onDetach later
        // restores that manager's default height.
        isFromLive = fragmentIntentManager == null ? false : true;
        if (isFromLive) {
            fragmentIntentManager.setContainerHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.singleChatViewContainer
                    .getLayoutParams();
            // Tapping outside the chat panel closes this fragment and posts
            // LiveRoomCloseChatDialogEvent so the live room closes its chat dialog too.
            binding.rlChatRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    EventBus.get().post(new LiveRoomCloseChatDialogEvent());
                }
            });
            // Pushes the panel 150 dp down from the top, converted to pixels by DensityUtil, by
            // changing the container's existing layout params in place.
            layoutParams.topMargin = DensityUtil.dip2px(150.0f);
        }
        // The main view is built last because its constructor needs the chat info, the live-mode
        // flag and the manager, all of which are settled above.
        view = new SingleChatMainView(getContext(), this, chatInfo,isFromLive, fragmentIntentManager);
        view.yzTitleBar.setHost(this);
        binding.singleChatViewContainer.addView(view);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the MATCH_PARENT height set in initView so the live room's container returns to
        // its default size.
        if (isFromLive) {
            fragmentIntentManager.setContainerHeight(fragmentIntentManager.getDefaultHeight());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        view.onHiddenChanged(hidden);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera and album results are handled here; each is passed, with its result code and
        // data, to the shared SingleChatPhotoUtils instance, and other request codes are ignored.
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO: {
                SingleChatPhotoUtils.getInstance().onCameraAlbumResult(resultCode, data);
            }
            break;
            case REQUEST_CODE_CHOOSE_PHOTO: {
                SingleChatPhotoUtils.getInstance().onChooseAlbumResult(resultCode, data);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Forwards a friend card to the main view for sending, so it relies on initView having already
     * run.
     */
    public void sendCardMessage(Friend friend) {
        view.sendCardMessage(friend);
    }

    @Override
    public void onResume() {
        super.onResume();
        view.onResume();
    }
}
