/*
 * Android started service that runs one voice or video call. The static start overloads pack the
 * peer uid, call type, caller flag and optional price, ratio, preid, free-try duration or
 * background flag into an intent. onStartCommand reads these, builds a SingleChatCallFragment
 * intent, pauses music, sets speaker routing and callTypeState, and opens MainActivity on that
 * fragment. Call state shared across the app lives in static fields that onCreate and onDestroy
 * reset. The audio helpers use a static AudioManager that onCreate sets, so they need the service
 * to have been created. While it runs, the service watches the phone call state and hangs up the
 * video call once a phone call goes off hook.
 */
package com.ixnetor.community.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.SingleChatFloatViewUtils;
import com.ixnetor.community.util.VoiceUtils;

/**
 * 语音/视频通话服务
 */
public class CallService extends Service {

    /**
     * 呼叫视频
     */
    public static final String ACTION_CALL_VIDEO = "com.ixnetor.community.service.CALL_VIDEO";
    /**
     * 呼叫语音
     */
    public static final String ACTION_CALL_VOICE = "com.ixnetor.community.service.CALL_VOICE";

    /**
     * uid
     */
    public static final String EXTRA_UID = "uid";
    /**
     * 类型 video or voice
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * 是否后台
     */
    public static final String EXTRA_BACKGROUND = "isBackgroud";
    /**
     * 视频通话价格
     */
    public static final String EXTRA_CALL_PRICE = "callPrice";

    /**
     * 抽渠道id
     */
    public static final String EXTRA_PREID = "preid";

    /**
     * 语音通话比例
     */
    public static final String EXTRA_RATIO = "ratio";

    /**
     * 视频试聊时长
     */
    public static final String EXTRA_VIDEO_FREE_TRY_CHAT_DURATION = "videoFreeTryChatDuration";
    /**
     * 没有通话
     */
    public static final int STATE_NOTHING = 0;
    /**
     * 正在呼叫
     */
    public static final int STATE_START = 1;
    /**
     * 挂断通话
     */
    public static final int STATE_STOP = 2;

    /**
     * 语音通话中
     */
    public static final int STATE_VOICE = 3;
    /**
     * 视频通话中
     */
    public static final int STATE_VIDEO = 4;
    /**
     * Read from EXTRA_BACKGROUND on each start command. It is false when the extra is absent.
     */
    public boolean isBackGroud_ = false;
    /**
     * Reset to STATE_NOTHING in both onCreate and onDestroy. getCallTypeState reports the call
     * type only while this equals STATE_START.
     */
    public static int  serviceState = STATE_NOTHING;
    /**
     * Set to STATE_VIDEO or STATE_VOICE by onStartCommand according to the intent action.
     */
    public static int callTypeState = STATE_NOTHING;

    /**
     * Static and written only by setCallItemInfo. This is separate from the instance field type,
     * which comes from the start intent.
     */
    public static String callType = "";
    private String type;

    // 是否是拨打电话人
    private boolean isCaller;
    private String toUid = "";

    /**
     * -1 marks a value the start intent did not supply. The same holds for preid and
     * videoFreeTryChatDuration below.
     */
    private int callPrice = -1;
    /**
     * Starts at 8 but is replaced on every start command by CallHelper's fee ratio. The
     * EXTRA_RATIO extra is not read.
     */
    private int ratio = 8;
    private int preid = -1;
    private int videoFreeTryChatDuration = -1;

    /**
     * Static and null until onCreate runs. openSpeakerOn does not check for null, but its catch
     * block absorbs the resulting exception.
     */
    protected static AudioManager audioManager;

    public static String mUseID = "";
    /**
     * -1 means no call has been recorded yet. setCallItemInfo stores the answer time here.
     */
    public static Long timeBase = -1L;
    /**
     * Holds the elapsedRealtime reading taken when setCallItemInfo last ran.
     */
    public static long currentTime = 0L;//定时器

    private FragmentIntent fi;
    /**
     * 通话状态是否为呼叫
     */
    public static boolean isCallerState;

    private TelephonyManager telephonyManager;

    /**
     * The start overloads differ only in which extras they add. onStartCommand falls back to -1 or
     * false for any extra that is missing.
     */
    public static void start(Context context, String action, String uid, String type, boolean isCaller) {
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("isCaller", isCaller);
        context.startService(intent);
    }

    public static void start(Context context, String action, String uid, String type, boolean isCaller, int callPrice) {
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("isCaller", isCaller);
        intent.putExtra(EXTRA_CALL_PRICE, callPrice);
        context.startService(intent);
    }

    public static void start(Context context, String action, String uid, String type, boolean isCaller, int callPrice, int videoFreeTryChatDuration) {
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("isCaller", isCaller);
        intent.putExtra(EXTRA_CALL_PRICE, callPrice);
        intent.putExtra(EXTRA_VIDEO_FREE_TRY_CHAT_DURATION, videoFreeTryChatDuration);
        context.startService(intent);
    }

    public static void start_by_receiver(Context context, String action, String uid, String type, boolean isCaller, String preid) {
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("isCaller", isCaller);
        try {
            // A preid such as "abc", or null, makes parseInt throw. The exception is caught and
            // the extra is left out, so onStartCommand reads preid as -1.
            intent.putExtra(EXTRA_PREID, Integer.parseInt(preid));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        context.startService(intent);
    }

    public static void start(Context context, String action, String uid, String type, boolean isCaller, int callPrice, int ratio, int preid) {
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("isCaller", isCaller);
        intent.putExtra(EXTRA_CALL_PRICE, callPrice);
        intent.putExtra(EXTRA_RATIO, ratio);
        intent.putExtra(EXTRA_PREID, preid);
        context.startService(intent);
    }

    public static void start(Context context, String action, String uid, String type, boolean isCaller, boolean isBackground) {
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("isCaller", isCaller);
        intent.putExtra(EXTRA_BACKGROUND, isBackground);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, CallService.class);
        // Stopping triggers onDestroy, which unregisters the phone listener, resets the static
        // states and exits the float view.
        context.stopService(intent);
    }


    /***
     * 获取通话系统状态
     * @return
     */

    public static int getServiceState() {
        return serviceState;
    }

    /***
     * 获取通话类型状态
     * @return
     */
    public static int getCallTypeState() {
        // For example, serviceState STATE_START with callTypeState STATE_VIDEO returns 4. Any
        // other serviceState returns STATE_NOTHING.
        if (getServiceState() == STATE_START) {
            return callTypeState;
        }
        return STATE_NOTHING;
    }

    public static void openSpeakerOn() {
        try {
            // The mode is forced to MODE_NORMAL before the speaker is turned on. closeSpeakerOn
            // switches it back to a call mode.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void Headset() {
        try {
            // This only turns the speaker off and leaves the audio mode unchanged, unlike
            // closeSpeakerOn.
            if (audioManager != null && audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeSpeakerOn() {
        try {
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
                // Devices on HONEYCOMB or later get MODE_IN_COMMUNICATION. Older ones use
                // MODE_IN_CALL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                } else {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换语音扬声器
     *
     * @param isSpeaker true 开 false 关
     */
    public static void changeVoiceCall(boolean isSpeaker) {
        // Same behaviour as handsFree: true routes audio to the speaker, false to the earpiece.
        if (isSpeaker) {
            openSpeakerOn();
        } else {
            closeSpeakerOn();
        }
    }

    /***
     * 切换免提
     *
     * @param isHands
     *            true 开 false 关
     */
    public static void handsFree(boolean isHands) {
        if (isHands) {
            openSpeakerOn();
        } else {
            closeSpeakerOn();
        }
    }

    /**
     * 还原视频
     * @param uid
     * @param type
     * @param time
     * @param iscaller
     */
    public static void zoomSurfaceViewVideo(String uid, String type, long time, boolean iscaller) {
        // The call details are stored in the static fields before the float view is created, so
        // readers see the call being shown.
        setCallItemInfo(uid, type, time);
        SingleChatFloatViewUtils.getInstance().createVideoFloatView(BaseApplication.getAppContext(), uid, type, time, iscaller);
    }

    /**
     * 记录通话信息
     * @param uid           主播id
     * @param type          通话类型
     * @param time          接听时间
     */
    public static void setCallItemInfo(String uid, String type, long time) {

        // Stamps the moment this call was recorded, next to the answer time kept in timeBase.
        currentTime = SystemClock.elapsedRealtime();
        setCallType(type);
        setmUseID(uid);
        setTimeBase(time);
    }

    public static String getmUseID() {
        return mUseID;
    }

    public static void setmUseID(String mUseID) {
        CallService.mUseID = mUseID;
    }

    public static String getCallType() {
        return callType;
    }

    public static void setCallType(String callType) {
        CallService.callType = callType;
    }

    public static Long getTimeBase() {
        return timeBase;
    }

    public static void setTimeBase(Long timeBase) {
        CallService.timeBase = timeBase;
    }

    public static boolean getCallState() {
        return isCallerState;
    }

    public static void setIsCallerState(boolean callerState) {
        isCallerState = callerState;
    }

    /**
     * 还原声音
     * @param uid
     * @param type
     * @param time
     * @param iscaller
     */
    public static void zoomSurfaceViewVoice(String uid, String type, long time, boolean iscaller) {
        setCallItemInfo(uid, type, time);
        SingleChatFloatViewUtils.getInstance().createVoiceFloatView(BaseApplication.getAppContext(), uid, type, time, iscaller);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is the only place audioManager is assigned. Static audio helpers called before the
        // first onCreate have no manager to use.
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        serviceState = STATE_NOTHING;
        callTypeState = STATE_NOTHING;
        telephonyManager = (TelephonyManager) BaseApplication.getAppContext().getSystemService(Service.TELEPHONY_SERVICE);
        // Registered for call-state changes here and unregistered in onDestroy with LISTEN_NONE,
        // so the listener lives only as long as the service.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("-------Service onDestroy-------");
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        serviceState = STATE_NOTHING;
        callTypeState = STATE_NOTHING;
        toUid = "";
        // Closes any floating call window when the service ends.
        SingleChatFloatViewUtils.getInstance().exit();
    }
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils.i("CALL_STATE_IDLE挂断");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接通状态

                    LogUtils.i("CALL_STATE_OFFHOOK接通");
                    //直接挂断
                    CallUtils.hangUpVideoCall(8);
                    break;
                case TelephonyManager.CALL_STATE_RINGING://响铃

                    LogUtils.i("CALL_STATE_RINGING响铃");
                    break;
            }
        }
    };


    private void init(String touid, String callType, boolean isCall) {
        // This reads the current videoFreeTryChatDuration, callPrice and ratio fields. It must run
        // after onStartCommand has loaded them from the intent.
        fi = SingleChatCallFragment.getCallIntent(touid, callType, isCall, null, null, false, videoFreeTryChatDuration, callPrice,ratio);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as in a sticky restart, skips all setup and only returns START_STICKY.
        if (intent != null) {
            String action = intent.getAction();//得到"语音通话"or"视频通话"动作
            toUid = intent.getStringExtra(EXTRA_UID);//主播id
            setToUid(toUid);
            type = intent.getStringExtra(EXTRA_TYPE);//通话类型
            isCaller = intent.getBooleanExtra("isCaller", false);//是否是拨打方
            isBackGroud_ = intent.getBooleanExtra(EXTRA_BACKGROUND, false);
            callPrice = intent.getIntExtra(EXTRA_CALL_PRICE, -1);
            videoFreeTryChatDuration = intent.getIntExtra(EXTRA_VIDEO_FREE_TRY_CHAT_DURATION, -1);
            // Taken from CallHelper, so the fee ratio shown in the call screen follows its current
            // value.
            ratio = CallHelper.getInstance().getFeesRatio();
            preid = intent.getIntExtra(EXTRA_PREID, -1);
            setIsCallerState(isCaller);
            // Without a uid or type, fi keeps its previous value, or null the first time, and that
            // value is still passed to startMainActivity.
            if (null != toUid && null != type) {
                init(toUid, type, isCaller);
            }
            //暂停音乐
            VoiceUtils.getInstance().setMusicPause(BaseApplication.getAppContext(), 127);
            //分类判断
            switch (action) {
                // Video calls always use the speaker. Voice calls use the earpiece for the caller
                // and the speaker for the callee.
                case CallService.ACTION_CALL_VIDEO://视频通话
                    callTypeState = STATE_VIDEO;
                    openSpeakerOn();
                    startMainActivity(fi);
                    break;
                case CallService.ACTION_CALL_VOICE://语音通话
                    if (isCaller) {
                        closeSpeakerOn();
                    } else {
                        openSpeakerOn();
                    }
                    callTypeState = STATE_VOICE;
                    startMainActivity(fi);
                    break;
            }
        }
        // START_STICKY lets the system recreate the service after it is killed, delivering a null
        // intent.
        return START_STICKY;
    }


    /**
     * 跳转主页面
     *
     * @param fragInt
     */
    public void startMainActivity(FragmentIntent fragInt) {
        // An existing top activity starts MainActivity within its own task. Without one, the
        // application context is used, which requires FLAG_ACTIVITY_NEW_TASK.
        Context ctx = BaseApplication.getTopActivity();
        Intent intent = new Intent();
        if (ctx == null) {
            //防止程序被殺时候。需要穿過去才不會爆
            intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            // 如果是服务里调用，必须加入new task标识
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx = BaseApplication.getAppContext();
        }
        intent.setClass(ctx, MainActivity.class);
        intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall");
        intent.putExtra("extra_fragment_intent", fragInt);
        ctx.startActivity(intent);


    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

}
