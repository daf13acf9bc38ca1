/*
 * Reacts to headset plug broadcasts by recording whether a headset is attached and rerouting
 * audio. While the call service reports state 1, the call itself is switched; otherwise both voice
 * players are switched.
 */
package com.ixnetor.community.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.util.VoiceUtils;

public class HeadsetDetectReceiver extends BroadcastReceiver{

    /**
     * Starts false and changes only when a plug broadcast carries a state extra of 0 or 1; any
     * other state value leaves it as it was.
     */
    public static boolean isHeadSet;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            if (intent.hasExtra("state")){
                int state = intent.getIntExtra("state", 0);
                if (state == 1){
                    LogUtils.debug("插入耳机");
                    isHeadSet = true;
                    // 1: 通话服务正在通话中
                    if(CallService.getServiceState()==1){
                        CallService.Headset();
                    }else{
                        VoiceMediaPlayer.getInstance().changeToHeadset();
                        VoiceUtils.getInstance().changeToHeadset();
                    }
                }else if (state == 0){
                    LogUtils.debug("拔出耳机");
                    isHeadSet = false;
                    // Unplugging during a call turns the speaker on, so the call's audio is not
                    // left routed to the removed headset.
                    if(CallService.getServiceState()==1){
                        CallService.openSpeakerOn();
                    }else{
                        VoiceMediaPlayer.getInstance().changeToSpeaker();
                        VoiceUtils.getInstance().changeToSpeaker();
                    }
                }
            }
        }
    }
}
