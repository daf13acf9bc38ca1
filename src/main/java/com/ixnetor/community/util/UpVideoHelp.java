package com.ixnetor.community.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;

import java.io.File;

/**
 * Uploads a video of the user's zone under a loading indicator, and tells the callback how
 * it went. A compressed copy made only for the upload is deleted afterwards.
 */
public class UpVideoHelp {

    public interface IUpVideoCallBack {
        void videoUpLoadSuc(RespVideoUpLoadEntity entity);

        void videoUpLoadFail(String des);
    }

    /**
     * @param hasVideoPath true for a video recorded in the app, false for one picked (a compressed
     *                     copy of it is deleted after the upload)
     * @param isHDFile     whether the file is the original quality
     */
    public void upLoadVideo(BaseView view, String filePath, boolean hasVideoPath, boolean isHDFile, IUpVideoCallBack callBack) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_ZONE_UPLOAD_VIDE);
        params.add("hd", isHDFile ? 1 : 0);
        view.showLoading(String.format(ResourceUtils.getString(R.string.uploading_slowly_tips), "0%"));
        YzNetUtils.uploadFile(params, new String[]{filePath}, new String[]{"media"}, RespVideoUpLoadEntity.class)
                .compose(RxSchedulers.io_main())
                .subscribeProgress(new RxProgressSubscriber<RespVideoUpLoadEntity>() {
                    @Override
                    public void onSuccess(RespVideoUpLoadEntity entity) {
                        view.hideLoading();
                        if (entity.httpRequestSuccess()) {
                            callBack.videoUpLoadSuc(entity);
                        } else {
                            callBack.videoUpLoadFail(entity.getDetail(view.getContext()));
                        }
                        done();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideLoading();
                        callBack.videoUpLoadFail(ResourceUtils.getString(R.string.connect_error));
                        done();
                    }

                    private void done() {
                        // only a compressed copy (in the no-media video folder) goes; a picked video stays on the phone
                        if (!hasVideoPath && filePath.startsWith(FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA))) {
                            new File(filePath).delete();
                        }
                    }
                });
    }

    /** Lets the gallery know about a new video file. */
    public void updataMedia(Context context, String file) {
        MediaScannerConnection.scanFile(context, new String[]{file}, null, null);
    }
}
