/*
 * Builds the click intents that notifications use to open a live room or a web page, and plays
 * sound or vibration according to the user settings. Both intents carry a FragmentIntent under
 * "extra_fragment_intent" for the receiving component to open. Subclasses call doVibrateAndSound
 * after deciding to alert.
 */
package com.ixnetor.community.helper.notification;

import android.content.Intent;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.center.data.SettingManager;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.utils.SystemTool;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.SoundPoolManager;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;

public class BaseNotificationManager {

    /**
     * Targets YzService rather than an activity, so a notification using this intent must be
     * posted with isStartService set to true.
     */
    public static Intent buildToRoomIntent(int roomId, String name) {
        Intent intent = new Intent(BaseApplication.getAppContext(), YzService.class);
        intent.setAction("com.ixnetor.community.service.ACTION_GO_ROOM_FROM_NOTIFICATION");
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The room is identified by roomId alone; the other watch-fragment arguments are passed as
        // 0 or null.
        RoomLiveEntity liveEntity = new RoomLiveEntity.Builder().roomId(roomId).build();
        FragmentIntent fragmentIntent = BaseLiveFragment.getWatchLiveFragmentIntent(liveEntity,name,0,null,null,0);
        intent.putExtra("extra_fragment_intent", fragmentIntent);
        return intent;
    }

    /**
     * Reuses MainActivity's SingleChat action; only the carried FragmentIntent selects the web
     * view.
     */
    public static Intent buildToWebViewIntent(String url) {
        Intent intent = new Intent(BaseApplication.getAppContext(), MainActivity.class);
        intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        FragmentIntent fragmentIntent = GoWebHelper.getInstance().getDefaultWebViewIntent(url,false);
        intent.putExtra("extra_fragment_intent", fragmentIntent);
        return intent;
    }

    /**
     * Sound and vibration are checked separately, so either, both or neither can fire.
     */
    protected void doVibrateAndSound(){
        if(SettingManager.getInstance().isSoundNotify()){
            SoundPoolManager.getInstance().playThrottleFirst(0);
        }
        if(SettingManager.getInstance().isShakeNotify()){
            SystemTool.doVibrate(BaseApplication.getAppContext(), false);
        }
    }
}
