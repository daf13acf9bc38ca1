/*
 * Lets the user attach report photos and submit a report. addPhoto shows a two-choice dialog.
 * After the needed permission is granted, it starts the camera (request code 16) or the image
 * picker (request code 17) from the fragment. The host passes each result back to fromCamera or
 * fromPhotoAlbum. Both write JPEG copies into the temporary picture directory and put a
 * ReportPhotoBean at index 0 of the view's list. reportBar then sends the reason and image list to
 * the server. The single mCustomDialog field holds whichever dialog was built last: the photo
 * chooser or the upload spinner.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ReportPhotoBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ReportContract;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;

public class ReportPresenter extends ReportContract.Presenter {

    /**
     * Reassigned by both addPhoto and reportBar, so it only refers to the most recently created
     * dialog.
     */
    private CustomDialog mCustomDialog;

    /**
     * Builds both click handlers first and then shows them in one dialog under DialogID.ADD_PHOTO;
     * each handler closes that dialog before acting.
     */
    @Override
    public void addPhoto(final BaseFragment baseFragment) {
        View.OnClickListener camera_listener = v -> {
            baseFragment.cancelDialog(DialogID.ADD_PHOTO);
            // The camera is refused while a call is in progress, before any permission prompt is
            // shown.
            if (MessageRecevieUtil.getInstance().isCalling()) {
                YzToastUtils.show(ResourceUtils.getString(R.string.calling_not_to_use_camera));
                return;
            }
            PermissionMananger.getInstances().requestCameraAndExternalStorage(isGranted -> {
                if (isGranted) {
                    // No output URI is set, so the camera hands back only a small bitmap in the
                    // "data" extra, which fromCamera reads.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    baseFragment.startActivityForResult(intent, 16);
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }
            }, baseFragment.getActivity());
        };
        View.OnClickListener album_listener = v -> {
            baseFragment.cancelDialog(DialogID.ADD_PHOTO);
            PermissionMananger.getInstances().requestReadExternalStorage(isGranted -> {
                if (isGranted) {
                    // Request code 17 must match what the host routes to fromPhotoAlbum, as 16
                    // must for fromCamera.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    baseFragment.startActivityForResult(intent, 17);
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }
            }, view.getBaseActivity());
        };
        mCustomDialog = CustomDialogUtils.addPhotoAndVideoDialog(baseFragment.getActivity(), ResourceUtils.getString(R
                .string.take_photo),
                ResourceUtils.getString(R.string.choose_photo_from_album), camera_listener, album_listener);
        baseFragment.showDialog(mCustomDialog, DialogID.ADD_PHOTO);
    }


    /**
     * 来自相机
     */
    public void fromCamera(Intent data) {
        // Any failure, such as a null intent or missing extras, is caught and printed, and no
        // photo is added.
        try {
            Bundle extras = data.getExtras();
            Bitmap thumbnail = (Bitmap) extras.get("data");
            if (thumbnail == null) {
                return;
            }
            //存储图片到 存储卡上
            String picTempSaveDir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
            // Both names come from the current time in milliseconds; the "_cache" suffix keeps the
            // preview file separate from the upload file.
            String fileName = System.currentTimeMillis() + ".jpg";
            String fileNameCacheMini = System.currentTimeMillis() + "_cache" + ".jpg";
            // The same thumbnail is written twice, at quality 60 for the preview and at quality
            // 100 for the upload.
            ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, thumbnail, fileNameCacheMini, picTempSaveDir, 60);
            ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, thumbnail, fileName, picTempSaveDir, 100);
            String cacheFileName = picTempSaveDir + File.separator + fileNameCacheMini;
            String uploadFileName = picTempSaveDir + File.separator + fileName;
            // The bean takes the upload path first and the preview path second; index 0 puts the
            // new photo at the front of the view's list.
            view.addPhoto(0, new ReportPhotoBean(uploadFileName, cacheFileName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 来自相册
     */
    public void fromPhotoAlbum(BaseFragment baseFragment, Intent data, int photoWidth) {
        Uri uri = data.getData();
        // Asks the media provider for the file-system path column of the picked image.
        String[] imgs = {MediaStore.Images.Media.DATA};
        ContentResolver cr = baseFragment.getActivity().getContentResolver();
        Cursor cursor = cr.query(uri, imgs, null, null, null);
        // A provider that returns no cursor ends the call with nothing added and no message.
        if (cursor == null) {
            return;
        }
        try {
        // Every row becomes one photo; a single picked image normally gives one row.
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(imgs[0]));
            // photoWidth is passed as both the width and the height bound for decoding.
            Bitmap bitmap = ImageUtil.decodeBitmapFromFile(path, photoWidth, photoWidth);
            String picTempSaveDir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
            String fileName = System.currentTimeMillis() + ".jpg";
            ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, bitmap, fileName, picTempSaveDir, 60);
            String mHeadPath = picTempSaveDir + File.separator + fileName;
            // Unlike the camera path, the upload path here is the original gallery file; only the
            // quality-60 preview is a new file.
            view.addPhoto(0, new ReportPhotoBean(path, mHeadPath));
        }
        } finally {
            cursor.close();
        }
    }

    /**
     * 举报直播间/图片
     * @param faceImgList
     * @param reportMessage
     */
    public void reportBar(String uid, BaseFragment fragment, String[] faceImgList, String reportMessage) {
        // An empty reason stops the report with a toast, before any dialog or request.
        if (StringUtils.isEmpty(reportMessage)) {
            YzToastUtils.show(ResourceUtils.getString(R.string.report_reason));//请填写举报理由
            return;
        }
        mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), ResourceUtils.getString(R
                .string.loading_pic));
        // The loading dialog is built every time but shown only when an image list is given.
        if (faceImgList != null) {
            fragment.showDialog(mCustomDialog, DialogID.REPORT_LOADING_DIALOG);
        }
        HttpUtils.barReport(uid, reportMessage, faceImgList)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<BaseBean>>() {
                    @Override
                    public void onSuccess(RxProgressSubscriber.Progress<BaseBean> progress) {
                        // Success with a null payload leaves the dialog open and the screen in
                        // place; only a non-null payload closes it and finishes the fragment.
                        if (progress.getData() != null) {
                            fragment.cancelDialog(DialogID.REPORT_LOADING_DIALOG);
                            YzToastUtils.show(ResourceUtils.getString(R.string.report_success));
                            fragment.finish();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        fragment.cancelDialog(DialogID.REPORT_LOADING_DIALOG);
                    }

                    // The server's error text is shown as-is before the loading dialog is
                    // cancelled.
                    @Override
                    public void onFailed(int errorCode, String error) {
                        super.onFailed(errorCode, error);
                        YzToastUtils.show(error);
                        fragment.cancelDialog(DialogID.REPORT_LOADING_DIALOG);
                    }
                });
    }
}
