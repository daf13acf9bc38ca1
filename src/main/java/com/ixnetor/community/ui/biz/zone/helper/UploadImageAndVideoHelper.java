/*
 * Lets a zone screen add media: it shows a two-choice dialog for a video (record or pick from the
 * album) or a photo (camera or album), checks call state and storage permission, and starts the
 * chosen screen with a request code. The host must pass its activity and fragment results to the
 * matching onUpload...Result method, which compresses the file and then uploads it. Videos go to
 * the shared UpVideoHelp instance. Photos are compressed at quality 50 into a temp directory,
 * uploaded through HttpUtils behind a blocking dialog, and the server path goes back through
 * UploadCallback.
 */
package com.ixnetor.community.ui.biz.zone.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.widget.CustomDialog;
import com.iceteck.silicompressorr.SiliCompressor;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixnetor.community.entity.net.ZoneUpLoadPicEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotosActivity;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoRecorderActivity;
import com.ixnetor.community.ui.biz.zone.fragment.ChooseVideoFromLocalFragment;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.UpVideoHelp;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;

public class UploadImageAndVideoHelper {
	public static final int REQUEST_CODE_TAKE_PHOTO = 16;
	public static final int REQUEST_CODE_CHOOSE_PHOTO = 17;
	/**
	 * 20 * 1024 * 1024 = 20,971,520 bytes; only album videos strictly larger than this are
	 * compressed before upload.
	 */
	private final int MAX_LENGHT = 20 * 1024 * 1024;
	/**
	 * Quality passed to ImageUtil.compressPicture for both album and camera photos.
	 */
	private final int COMPRESS_QUALITY = 50;
	/**
	 * One instance serves both the recorded-video path and the album-video path.
	 */
	UpVideoHelp upVideoHelp = new UpVideoHelp();

	//拍摄视频上传点击
	public void clickUploadShortVideo(final BaseView view) {
		// Dialog is shown under DialogID.ADD_VIDEO; the first option records and the second opens
		// the album.
		TalkingDataHelper.getINSTANCE().onEvent(view.getContext(), "me_video_upload");
		View.OnClickListener recorderVideoListener = v -> {
			TalkingDataHelper.getINSTANCE().onEvent(view.getContext(), "me_video_upload_record");
			// During a call the dialog is left open, so the user can still choose the album
			// option.
			if (MessageRecevieUtil.getInstance().isCalling()) {
				YzToastUtils.show(ResourceUtils.getString(R.string.calling_not_to_use_camera));
			} else {
				goRecorderVideoActivity(view);
				view.cancelDialog(DialogID.ADD_VIDEO);
			}
		};

		View.OnClickListener fromAlbumListener = v -> {
			TalkingDataHelper.getINSTANCE().onEvent(view.getContext(), "me_video_upload_album");
			// The dialog is dismissed before the permission request, so it is gone whether or not
			// permission is granted.
			view.cancelDialog(DialogID.ADD_VIDEO);
			PermissionMananger.getInstances().requestReadAndWriteExternalStorage(hasPermission -> {
				if (hasPermission) {
					// Request code 20 is the one onUploadVideoFragmentResult accepts.
					view.startFragmentForResult(new FragmentIntent(ChooseVideoFromLocalFragment.class), 20);
				} else {
					YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
				}
			}, view.getBaseActivity());
		};

		// The album option reuses the choose_photo_from_album label for videos.
		CustomDialog customDialog = CustomDialogUtils.addPhotoAndVideoDialog(view.getContext(), ResourceUtils.getString(R.string.take_video), ResourceUtils.getString(R.string.choose_photo_from_album), recorderVideoListener, fromAlbumListener);
		view.showDialog(customDialog, DialogID.ADD_VIDEO);
	}

	//拍摄照片上传点击
	public void clickUploadPhoto(final BaseView view) {
		// Same dialog pattern as for video, under DialogID.ADD_PHOTO: the first option uses the
		// camera and the second the album.
		TalkingDataHelper.getINSTANCE().onEvent(view.getContext(), "me_pic_upload");
		View.OnClickListener takePhotoListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MessageRecevieUtil.getInstance().isCalling()) {
					YzToastUtils.show(ResourceUtils.getString(R.string.calling_not_to_use_camera));
				} else {
					view.cancelDialog(DialogID.ADD_PHOTO);
					PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
						@Override
						public void granted(boolean hasPermission) {
							if (hasPermission) {
								// The result comes back to onUploadPhotoActivityResult, which
								// reads the taken photo's path from the "RESULT" extra.
								TakePhotosActivity.startForResult(view.getFragment(), REQUEST_CODE_TAKE_PHOTO, false, ScreenUtils.getScreenWidth(view.getContext()));
							} else {
								YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
							}
						}
					}, view.getBaseActivity());
				}
			}
		};
		View.OnClickListener fromAlbumListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.cancelDialog(DialogID.ADD_PHOTO);
				PermissionMananger.getInstances().requestReadAndWriteExternalStorage(hasPermission -> {
					if (hasPermission) {
						// The system picker returns a content URI, which getPathFromPhotoAlbum
						// turns into a file path.
						Intent mIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						view.startActivityForResult(mIntent, REQUEST_CODE_CHOOSE_PHOTO);
					} else {
						YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
					}
				}, view.getBaseActivity());
			}
		};
		CustomDialog customDialog = CustomDialogUtils.addPhotoAndVideoDialog(view.getContext(),
				ResourceUtils.getString(R.string.take_photo), ResourceUtils.getString(R.string.choose_photo_from_album), takePhotoListener, fromAlbumListener);
		view.showDialog(customDialog, DialogID.ADD_PHOTO);
	}

	public void goRecorderVideoActivity(BaseView view) {
		// Live states 1 and 2 each show their own toast and block recording; any other value opens
		// the recorder with request code 20.
		int liveState = BaseLivePresentImpl.getLiveState();
		switch (liveState) {
		case 1:
			YzToastUtils.show(view.getContext().getString(R.string.is_watching_living_cant_not_recorder_video));
			break;
		case 2:
			YzToastUtils.show(view.getContext().getString(R.string.is_living_now_cant_not_recorder_video));
			break;
		default:
			ZoneVideoRecorderActivity.startActivityForResult(view, view.getContext(), 20);
			break;
		}
	}

	/**
	 * 录制完毕回调处理
	 */
	public void onUploadVideoActivityResult(int requestCode, int resultCode, Intent data, final BaseView view, final UpVideoHelp.IUpVideoCallBack mCallBack) {
		// The recorder reports success with result code 1, not Activity.RESULT_OK (-1), and puts
		// the file path in "video_path". The upload starts before the media-scan broadcast is
		// sent.
		if (resultCode == 1 && data != null && 20 == requestCode) {
			String newPath = data.getStringExtra("video_path");
			upVideoHelp.upLoadVideo(view, newPath, true, true, mCallBack);
			updataMedia(view.getContext(), newPath);
		}
	}

	//拍摄生成一个文件就需要通知多媒体库更新，使新文件马上能被扫描到
	public void updataMedia(Context context, String path) {
		File file = new File(path);
		Uri uri = Uri.fromFile(file);
		// ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI makes the media scanner index the new
		// file.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
		context.sendBroadcast(intent);
	}

	/**
	 * 本地视频获取回调
	 */
	public void onUploadVideoFragmentResult(int requestCode, int resultCode, FragmentIntent data, final BaseView view, final UpVideoHelp.IUpVideoCallBack mCallBack) {
		// The recorder also uses request code 20, but it reports through the activity callback
		// with result code 1; this path takes only the fragment result with RESULT_OK.
		if (resultCode == Activity.RESULT_OK && requestCode == 20) {
			if (data != null) {
				AlbumMediaEntity videoData = (AlbumMediaEntity) data.getParcelable("select_video_data");
				if (videoData != null) {
					LogUtils.debug("----videoList.size()---- = " + videoData);
					compressVideo(view, videoData.getOriginalPath(), mCallBack);
				}
			}
		}
	}

	private void compressVideo(final BaseView baseView, final String videoPath, final UpVideoHelp.IUpVideoCallBack mCallBack) {
		// The loading view is shown before the work starts and hidden in onNext, onError or
		// onComplete.
		baseView.showLoading(ResourceUtils.getString(R.string.video_compressing));
		ObservableWrapper.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> emitter) throws Exception {
				File cFile = null;
				try {
					cFile = new File(videoPath);
					if (cFile.exists()) {
						String newVideoPath = videoPath;
						// Example: a 30 MB file (31,457,280 bytes) exceeds 20,971,520, so it is
						// compressed into the no-media video directory and the new path is
						// emitted; a 15 MB file is emitted unchanged.
						if (cFile.length() > MAX_LENGHT) {
							newVideoPath = SiliCompressor.with(baseView.getContext()).compressVideo(videoPath, FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA));
						}
						emitter.onNext(newVideoPath);
					} else {
						// A missing file ends in onError, so the user sees the compression-failed
						// toast.
						emitter.onError(new IOException("file not found!"));
					}
				} catch (URISyntaxException e) {
					e.printStackTrace();
					emitter.onError(e);
				} finally {
					// RxJava ignores onComplete after onError has been delivered, so this call
					// only ends the stream on the success path.
					emitter.onComplete();
				}
			}
		}).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<String>(null) {
			@Override
			public void onComplete() {
				baseView.hideLoading();
			}

			@Override
			public void onError(Throwable e) {
				YzToastUtils.show(ResourceUtils.getString(R.string.video_copress_fail));
				e.printStackTrace();
				baseView.hideLoading();
			}

			@Override
			public void onNext(String s) {
				baseView.hideLoading();
				// The last flag is true only when compression produced a new path. With the
				// example above, the 30 MB file gives true and the 15 MB file gives false.
				upVideoHelp.upLoadVideo(baseView, s, false, !s.equals(videoPath), mCallBack);
			}
		});
	}

	/**
	 * 上传相册回调
	 */
	public void onUploadPhotoActivityResult(int requestCode, int resultCode, Intent data, final BaseView view, UploadCallback mCallback) {
		// RESULT_OK handles an album pick in place and then falls through to the camera check.
		// Result code 100 skips the album branch but still reaches the camera check. Any other
		// code returns. A camera photo is therefore uploaded with either RESULT_OK or 100.
		switch (resultCode) {
		case Activity.RESULT_OK:
			if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
				String selectedImagePath = getPathFromPhotoAlbum(data, view.getContext());
				// A null path means the URI could not be resolved to a file.
				if (selectedImagePath == null) {
					YzToastUtils.show(ResourceUtils.getString(R.string.upload_pic_fail));
					return;
				}
				startUploadImage(false, selectedImagePath, view, mCallback);
			}
			break;
		case 100:
			break;
		default:
			return;
		}
		if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
			// startUploadImage compresses this file first, because the first argument is true.
			startUploadImage(true, data.getStringExtra("RESULT"), view, mCallback);
		}
	}

	/**
	 * Receives the server-side path after a successful photo upload.
	 */
	public interface UploadCallback {
		void uploadSuccess(String path);
	}

	public String getPathFromPhotoAlbum(Intent data, Context context) {
		// A URI that cannot be resolved gives null. If compression throws FileNotFoundException,
		// the uncompressed original path is returned instead.
		String strPath = ImageUtil.getImagePathFromSystemPhotoUri(context, data.getData());
		if (strPath == null) {
			return null;
		}
		try {
			String uploadDir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
			strPath = ImageUtil.compressPicture(new File(strPath), uploadDir, COMPRESS_QUALITY);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return strPath;
	}

	private void startUploadImage(boolean isTakingPhoto, String filePath, final BaseView baseView, final UploadCallback callback) {
		if (isTakingPhoto) {
			// fromCamera replaces the path with the compressed copy and may return null if the
			// file is missing or compression fails.
			filePath = fromCamera(new File(filePath));
		}
		CustomDialog customDialog = CustomDialogUtils.showCommonLoadingDialog(baseView.getContext(), ResourceUtils.getString(R.string.loading_pic));
		// The dialog cannot be dismissed by the user; only the cancelDialog calls in the callbacks
		// below close it.
		customDialog.setCancelable(false);
		baseView.showDialog(customDialog, DialogID.UPLOAD_PHOTTO_WAITING);
		HttpUtils.zoneUploadImag(new String[]{filePath}).subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<ZoneUpLoadPicEntity>>() {
			@Override
			public void onSuccess(RxProgressSubscriber.Progress<ZoneUpLoadPicEntity> Progress) {
				// A response carrying data passes its path to the callback and then closes the
				// dialog. A response without data shows its own message through toastDetail.
				if (Progress.getData() != null) {
					if (Progress.getData().httpRequestHasData()) {
						if (callback != null) {
							callback.uploadSuccess(Progress.getData().getPath());
							baseView.cancelDialog(DialogID.UPLOAD_PHOTTO_WAITING);
						}
					} else {
						Progress.getData().toastDetail(baseView.getContext());
						baseView.cancelDialog(DialogID.UPLOAD_PHOTTO_WAITING);
					}
				}
			}

			@Override
			public void onFailed(int errorCode, String resultMess) {
				// Failure and exception are handled the same way: a generic network-error toast,
				// then the waiting dialog is closed.
				super.onFailed(errorCode, resultMess);
				YzToastUtils.showNetWorkError();
				baseView.cancelDialog(DialogID.UPLOAD_PHOTTO_WAITING);
			}

			@Override
			public void onException(Throwable e) {
				super.onException(e);
				YzToastUtils.showNetWorkError();
				baseView.cancelDialog(DialogID.UPLOAD_PHOTTO_WAITING);
			}
		});
	}

	private String fromCamera(File file) {
		// The original file is deleted only after compression returns without throwing. On an
		// exception it is kept and null is returned.
		if (!file.exists()) {
			return null;
		}
		String newPhotoPath = null;
		try {
			String uploadDir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
			newPhotoPath = ImageUtil.compressPicture(file, uploadDir, COMPRESS_QUALITY);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newPhotoPath;
	}
}
