/*
 * Finds or fetches a local copy of a network video so the view can play it from a file. The local
 * name is the 32-character MD5 of the media URL plus ".mp4", checked in two public video
 * directories. A cached copy is reported to the view at once. Otherwise the file is downloaded
 * into the no-media directory on the io scheduler while a progress dialog is shown. The
 * downloader's callbacks drive an Observable emitter, and a main-thread subscriber dismisses the
 * dialog and reports success or failure. The dialog field is shared by the progress callback on
 * the worker thread and by the subscriber.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import androidx.fragment.app.FragmentActivity;

import com.ixtevo.constants.DialogID;
import com.ixtevo.http.connection.hostmanager.HostManager;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.FileUtil;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoPlayContract;
import com.ixnetor.community.ui.widget.dialog.UpLoadVideoDialog;
import com.ixnetor.community.util.FileDirManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ZoneVideoPlayPresenter extends ZoneVideoPlayContract.ZoneVideoPlayPresenter {

    /**
     * Receives the download outcome. In playNetVideo the parameter also named view only shows the
     * dialog, and results always go through this field.
     */
    private ZoneVideoPlayContract.View view;
    private FragmentActivity activity;
    /**
     * Replaced on every download that is not served from cache. Progress updates and every
     * terminal callback reach the dialog through this field.
     */
    private UpLoadVideoDialog customDialog;

    public ZoneVideoPlayPresenter(FragmentActivity activity, ZoneVideoPlayContract.View view) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void playNetVideo(final BaseView view, final String mediaUrl) {
        //这个文件夹下面的视频会在相册、视频列表中显示
        final String videoFilePath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO) + File.separator + MD5Utils.getMD5Str32byte(mediaUrl) +
                ".mp4";
        //这个文件夹下面的视频会不会在相册、视频列表中显示
        final String nomediaVideoFilePath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA) + File.separator + MD5Utils.getMD5Str32byte
                (mediaUrl) + ".mp4";
        // Both candidate paths use the same MD5 name, so a URL maps to one file per directory.
        final File videoFile = new File(videoFilePath);
        final File nomediaVideoFile = new File(nomediaVideoFilePath);
        // && binds tighter than ||, so the branch is taken when either directory holds a regular
        // file for this URL.
        if ((videoFile.isFile() && videoFile.exists() || nomediaVideoFile.isFile() && nomediaVideoFile
                .exists())) {
            String url;
            // When both copies exist, the one in the media-visible directory wins.
            if (videoFile.exists()) {
                url = videoFile.getAbsolutePath();
            } else {
                url = nomediaVideoFile.getAbsolutePath();
            }
            // false tells the view the file came from cache and no download took place.
            this.view.downLoadVideoSuc(url, false);
        } else {
            // The dialog is built before showDialog, so progress callbacks can use customDialog as
            // soon as the download starts.
            customDialog = UpLoadVideoDialog.newInstance(activity, activity.getString(R.string.video_is_loading));
            view.showDialog(customDialog, DialogID.LOADING_VIDEO_DIALOG);
            ObservableWrapper.create(new ObservableOnSubscribe<String>() {
                                         @Override
                                         public void subscribe(final ObservableEmitter<String> subscriber) throws Exception {
                                             // The target is always the no-media file, and the
                                             // source is the photo host plus the relative
                                             // mediaUrl. A finished download is therefore found by
                                             // the no-media branch of the cache check next time.
                                             FileUtil.downloadFile(nomediaVideoFile, HostManager.getInstance().get().getPhoto() + mediaUrl, new FileUtil.FileDownloadListener() {
                                                 @Override
                                                 public boolean stop() {
                                                     return false;
                                                 }

                                                 // 下载进度变化回调方法
                                                 @Override
                                                 public void onProgressUpdate(long maxSize, long downloadSize) {
                                                     LogUtils.debug("videoplay ----->downloadSize:" + downloadSize + "  videoFile_2：" + String.valueOf(nomediaVideoFile));
                                                     // Runs on the io thread, which is why the dialog's
                                                     // non-UI-thread progress setter is used for the
                                                     // current size.
                                                     customDialog.setMaxProgress(maxSize);
                                                     customDialog.setCurrentProgressNotInUiThread(downloadSize);
                                                 }

                                                 // 下载成功回调方法
                                                 @Override
                                                 public void success() {
                                                     LogUtils.debug("videoplay ----->success()：" + String.valueOf(nomediaVideoFile));
                                                     // Emits the absolute path that the subscriber hands
                                                     // to the view, then ends the stream.
                                                     subscriber.onNext(nomediaVideoFile.getAbsolutePath());
                                                     subscriber.onComplete();
                                                 }

                                                 @Override
                                                 public void onCancel() {

                                                 }

                                                 // 下载失败回调方法
                                                 @Override
                                                 public void onFail() {
                                                     LogUtils.debug("videoplay ----->onFail()" + String.valueOf(nomediaVideoFile));
                                                     // After onError the RxJava emitter is terminated, so
                                                     // the following onComplete does not reach the
                                                     // subscriber. The error path dismisses the dialog on
                                                     // its own.
                                                     subscriber.onError(new Exception("download file fail!!!"));
                                                     subscriber.onComplete();
                                                 }
                                             });
                                         }
                                     }
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers
                            .mainThread())
                    .subscribe(new RxSubscriber<String>(manage) {
                        @Override
                        public void onComplete() {
                            LogUtils.debug("videoplay ----->onComplete()");
                            // Reached only after a successful download, because the failure path
                            // ends with onError.
                            customDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.debug("videoplay ----->onError()" + e.getMessage());
                            // Dismisses first, then tells the view the download failed, so the
                            // loading dialog never stays over the failure feedback.
                            customDialog.dismiss();
                            ZoneVideoPlayPresenter.this.view.downLoadVideoFail();
                        }

                        @Override
                        public void onNext(String videoFileName) {
                            LogUtils.debug("videoplay ----->onNext()" + videoFileName);
                            // true marks a fresh download. onComplete follows and dismisses the
                            // dialog again.
                            ZoneVideoPlayPresenter.this.view.downLoadVideoSuc(videoFileName, true);
                            customDialog.dismiss();
                        }
                    });
        }
    }

}
