/*
 * Downloads the audio of a received voice message and records the result. receiveVoiceMsg streams
 * the file from the message's voicePath to its localvoice through HttpUtils, composes the stream
 * with RxSchedulers.io_main() and subscribes an OnDownVioceCallback to it. On success that
 * subscriber rewrites the message, saves it through ChatMessageManager and tells the
 * VoiceDownLoadListener. On error it tells both the VoiceDownloadCallback and the listener. One
 * shared instance comes from getInstance.
 */
package com.ixnetor.community.helper.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.ixtevo.rx.RxManage;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.net.HttpUtils;

import io.netty.util.internal.ConcurrentSet;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VoiceMessageReceiver {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed object.
     */
    private static volatile VoiceMessageReceiver instance;
    private ExecutorService executorService = Executors.newCachedThreadPool();
    private ExecutorService voiceExecutorService = Executors.newCachedThreadPool();
    private Set<String> msgSet = new ConcurrentSet<>();

    private VoiceMessageReceiver() {
    }

    /**
     * The outer null check skips locking once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static VoiceMessageReceiver getInstance() {
        if (instance == null) {
            synchronized (VoiceMessageReceiver.class) {
                if (instance == null) {
                    instance = new VoiceMessageReceiver();
                }
            }
        }
        return instance;
    }

    /**********************************语音操作**********************************/
    public interface VoiceDownLoadListener {

        void onDownLoadSuccess(String path, SingleVoiceMessage singleChatMessage);

        void onDownLoadFail(SingleVoiceMessage singleChatMessage);

    }

    /**
     * Either voiceDownloadCallback or voiceDownLoadListener may be null, because the subscriber
     * checks each before calling it. imageResource is stored in the subscriber's position field.
     */
    public void receiveVoiceMsg(SingleVoiceMessage singleVoiceMessage, VoiceDownloadCallback voiceDownloadCallback,
                                Context context, ImageView doubleChatVoiceImg, int imageResource, AnimationDrawable voiceAnimation, VoiceDownLoadListener voiceDownLoadListener) {
        OnDownVioceCallback downloadCallback = new OnDownVioceCallback(singleVoiceMessage, voiceDownloadCallback,
                context, doubleChatVoiceImg, imageResource, voiceAnimation, voiceDownLoadListener, null);
        // voicePath is read here as the download source, while onNext later overwrites it with the
        // downloaded file's absolute path.
        HttpUtils.downLoadFile(singleVoiceMessage.voicePath, singleVoiceMessage.localvoice)
                .compose(RxSchedulers.io_main())
                .subscribe(downloadCallback);
    }

    public interface VoiceDownloadCallback {

        void onStart();

        void onProgress();

        void onSuccess();

        void onFailed();
    }

    private class OnDownVioceCallback extends RxSubscriber<File> {

        private SingleVoiceMessage message;
        private VoiceDownloadCallback callback;
        private ImageView iv_voice;
        private int position;
        private Context context;
        private AnimationDrawable animationDrawable;
        private VoiceDownLoadListener listener;

        public OnDownVioceCallback(SingleVoiceMessage message, VoiceDownloadCallback callback, Context context, ImageView iv_voice,
                                   int position, AnimationDrawable animationDrawable, VoiceDownLoadListener listener, RxManage rxManage) {
            super(rxManage);
            this.message = message;
            this.callback = callback;
            this.context = context;
            this.iv_voice = iv_voice;
            this.position = position;
            this.animationDrawable = animationDrawable;
            this.listener = listener;
        }

        @Override
        public void onError(Throwable e) {
            if (callback != null) {
                callback.onFailed();
            }
            if (listener != null) {
                listener.onDownLoadFail(message);
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(File file) {
            LogUtils.debug("下载语音成功...");
            String path = file.getAbsolutePath();
            message.state = 1024;
            message.voicePath = path;

            ChatMessageManager.getInstance().addOrUpdateMessage(message.fromUid, message);

            if (listener != null) {
                listener.onDownLoadSuccess(path, message);
            }
        }
    }
}
