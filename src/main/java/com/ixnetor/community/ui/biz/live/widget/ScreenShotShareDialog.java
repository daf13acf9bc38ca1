/*
 * Shows a live-room screenshot in a full-screen dialog and lets the user share it to one of four
 * apps or save it to the gallery. The image comes from a file path, which is decoded, cropped and
 * scaled and retried every 100 ms until it decodes, or from a bitmap that is scaled to the dialog
 * width. Whichever route runs, the result is kept in screenBitmap, which the share and save paths
 * read later. A share click shows a loading dialog and, 500 ms later, writes screenBitmap to a
 * temporary JPEG whose path is handed to ShareManager. A save click asks for storage permission,
 * writes to the gallery off the main thread, and disables the button on success.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.image.YzImageView;
import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.share.ShareContentPic;
import com.ixtevo.share.ShareManager;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CommonDirType;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.util.StorageUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享自定义对话框
 */

public class ScreenShotShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Image view inside the dialog that displays screenBitmap once either createShareImage route
     * produces it.
     */
    private YzImageView yziv_screenshot;
    /**
     * True when the logged-in user's uid equals the room id; set in onCreate and used to pick the
     * stream or room analytics event name.
     */
    private boolean mIsAnchor;

    /**
     * Retry for a screenshot file that cannot be decoded yet. It calls createShareImage again with
     * the same path, and each failed attempt schedules it again 100 ms later, so polling goes on
     * until decoding succeeds or the dialog is dismissed.
     */
    private Runnable delayTimeForScreenShotRunnable = new Runnable() {
        @Override
        public void run() {
            createShareImage(imagePath);
        }
    };
    /**
     * Close button; on the file-path route it is made visible only after the file decodes.
     */
    private YzImageView yzimg_close;

    private ShareManager shareManager;
    private CustomDialog customDialog;
    private BaseLiveContract.BaseLiveView baseView;
    /**
     * Passed unchanged as the last argument of every ShareManager.share call.
     */
    private int stype = 2;

    private TextView tv_share_facebook;
    private TextView tv_share_twitter;
    private TextView tvshare_whats_app;
    private TextView tv_share_line;
    private TextView mTvSaveImage;
    /**
     * The processed image that is displayed, shared and saved; it stays null until a
     * createShareImage call succeeds.
     */
    private Bitmap screenBitmap;
    private String roomId;//直播间的房间ID或者用户ID
    /**
     * Source bitmap, used only when imagePath is null.
     */
    private Bitmap mFrameBitmap;
    /**
     * When non-null, this path takes precedence over mFrameBitmap in onCreate; the retry runnable
     * also reads it on each attempt.
     */
    private String imagePath;

    /**
     * 房间id, 房间昵称, 房间截图
     */
    public ScreenShotShareDialog(BaseLiveContract.BaseLiveView baseView, int roomId, String nickName, Bitmap bitmap) {
        this(baseView, roomId, nickName, bitmap, null);
    }

    /**
     * Every other constructor delegates here, passing either a null path or a null bitmap; roomId
     * is kept as its decimal string.
     */
    public ScreenShotShareDialog(BaseLiveContract.BaseLiveView baseView, int roomId, String nickName, Bitmap bitmap, String imagePath) {
        super(baseView.getBaseActivity(), R.style.animation_from_bottom_dialog);
        this.baseView = baseView;
        this.nickName = nickName;
        this.roomId = "" + roomId;
        this.imagePath = imagePath;
        this.mFrameBitmap = bitmap;
        shareManager = new ShareManager();
    }

    public ScreenShotShareDialog(BaseLiveContract.BaseLiveView baseView, int roomId, String nickName, String imgPath) {
        this(baseView, roomId, nickName, null, imgPath);
    }

    private String nickName;

    private RelativeLayout relativeLayout_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // roomId was built from an int, so Integer.valueOf cannot fail here; if the user's uid
        // equals the room id, the user is treated as the anchor.
        mIsAnchor = AccountInfoUtils.getIntUid() == Integer.valueOf(roomId);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), mIsAnchor? "stream_print_screen": "room_print_screen");
        setContentView(R.layout.dialog_share_screen_shot);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        lp.height = ScreenUtils.getScreenHeight(getContext());

        relativeLayout_container = (RelativeLayout) findViewById(R.id.share_screen_container);
        mTvSaveImage = (TextView) findViewById(R.id.yztv_save_image);
        yziv_screenshot = (YzImageView) findViewById(R.id.yziv_screenshot);
        yzimg_close = (YzImageView) findViewById(R.id.yzimg_close);
        tv_share_facebook = (TextView) findViewById(R.id.tv_share_facebook);
        tv_share_twitter = (TextView) findViewById(R.id.tv_share_twitter);
        tvshare_whats_app = (TextView) findViewById(R.id.tv_share_whatsapp_moment);
        tv_share_line = (TextView) findViewById(R.id.tv_share_line_moment);
        tv_share_facebook.setOnClickListener(shareButtonListener);
        tv_share_twitter.setOnClickListener(shareButtonListener);
        mTvSaveImage.setOnClickListener(this);
        tv_share_line.setOnClickListener(shareButtonListener);
        tvshare_whats_app.setOnClickListener(shareButtonListener);
        yzimg_close.setOnClickListener(v -> ScreenShotShareDialog.this.dismiss());
        // The path route is tried first; the bitmap route runs only when no path was given, and if
        // mFrameBitmap is also null, nothing is shown.
        if (imagePath != null){

            createShareImage(imagePath);
        }else{
            createShareImage(mFrameBitmap);
        }
        ViewGroup.LayoutParams layoutParams = relativeLayout_container.getLayoutParams();
        // The container is sized to match the image width plus a 6dp margin, e.g. a 1080 px screen
        // gives (int) 766.8 = 766 px plus dip2px(6).
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.71) + DensityUtil.dip2px(6.0F);
    }

    /**
     * Decodes, crops and scales the file; on failure it schedules delayTimeForScreenShotRunnable,
     * which calls back into this method.
     */
    private void createShareImage(String imagePath) {
        screenBitmap = getScreenBitmapAndProcess(imagePath);
        // The save button is hidden on this route, so only the bitmap route can offer saving to
        // the gallery.
        mTvSaveImage.setVisibility(View.GONE);
        if (screenBitmap != null) {
            yzimg_close.setVisibility(View.VISIBLE);
            yziv_screenshot.setImageBitmap(screenBitmap);
        } else {
            // 截图文件尚未可读，稍后重试
            BaseApplication.commonHandler.postDelayed(delayTimeForScreenShotRunnable, 100);
        }
    }

    /**
     * Scales the bitmap to 0.71 of the screen width while keeping its aspect ratio, e.g. screen
     * 1080 and bitmap 720x1280 give 766.8 / 720 = 1.065, so the result is 766x1363; a null bitmap
     * is ignored.
     */
    private void createShareImage(Bitmap bitmapParam) {
        if (bitmapParam != null) {
            double secale = ScreenUtils.getScreenWidth(getContext()) * 0.71;
            double widthSecale = secale / bitmapParam.getWidth();
            double heightscale = widthSecale * bitmapParam.getHeight();
            screenBitmap = ImageUtil.zoomBitmap(bitmapParam, (int) secale, (int) heightscale);
            yziv_screenshot.setImageBitmap(screenBitmap);
        }
    }

    private void initScreenShotImageView(Bitmap bitmapParam) {
        ViewGroup.LayoutParams layoutParams = yziv_screenshot.getLayoutParams();
        if (imagePath != null) {

            layoutParams.width = (int) (bitmapParam.getWidth() * 0.75);
            layoutParams.height = (int) (bitmapParam.getHeight() * 0.75);
            yziv_screenshot.setLayoutParams(layoutParams);
        }else {
            double scaledWidth = ScreenUtils.getScreenWidth(getContext()) * 0.75;
            layoutParams.width = (int) scaledWidth;
            layoutParams.height = (int)(scaledWidth / bitmapParam.getWidth() * bitmapParam.getHeight());
            yziv_screenshot.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns null when the file cannot yet be decoded, which drives the retry in
     * createShareImage; otherwise it removes system bars and the live bottom bar and scales the
     * rest to 71 %.
     */
    private Bitmap getScreenBitmapAndProcess(String imagePath) {
        LogUtils.debug("devlog--->imagePath:" + imagePath);
        // 将截屏转为bitmap
        Bitmap screencap = BitmapFactory.decodeFile(imagePath);
        if (screencap == null) {
            return null;
        }
        // 上下不要的宽度
        int topCutwidth = ScreenUtils.getStatusHeight(getContext()); // 顶部要去除的高度
        // Bottom crop is the navigation bar height plus the current height of the live content
        // bottom view, so that view must already be laid out for the crop to exclude it.
        int bottomCutwidth = ScreenUtils.getBottomStatusHeight(getContext()) + (baseView.getLiveContentBottomView()
                                                                                         .getHeight()); // 底部要去除的高度
        // Keeps full width and cuts from both ends, e.g. 1080x1920 with top 63 and bottom 150
        // leaves 1080x1707; Bitmap.createBitmap throws if the two cuts reach the image height.
        screencap = Bitmap.createBitmap(screencap, 0, topCutwidth, screencap.getWidth(),
                                        screencap.getHeight() - topCutwidth - bottomCutwidth);
        // Both sides use the same 0.71 factor, so the aspect ratio is kept, e.g. 1080x1707 becomes
        // 766x1211 after int truncation.
        double secale = screencap.getWidth() * 0.71; //裁剪后的大小等比例截的0.71
        double heightscale = screencap.getHeight() * 0.71;
        return ImageUtil.zoomBitmap(screencap, (int) secale, (int) heightscale);
    }

    private void watermark(Bitmap bmp) {
        // 画布
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        // 水印
        Bitmap watermark = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_screen_shot_logo);
        int watermarkRightMargin = watermark.getWidth() / 3; // logo右边间距
        int logoIdMargin = DensityUtil.dip2px(getContext(), 4.0F); // logo底部距离头像和ID的水平线距离
        String yzAppId = ResourceUtils.getString(R.string.just_id_hint) + roomId; // 水印id
        paint.setTextSize(DensityUtil.sp2px(getContext(), 10.0F)); // 用户id文字动态设置底色大小
        paint.setColor(ResourceUtils.getColor(R.color.transparent_black_20)); // id文字背景颜色透明度
        Paint.FontMetrics fontMetrics = paint.getFontMetrics(); // 文本大小相关属性
        int padingTopBottom = DensityUtil.dip2px(getContext(), 0.1f); // id上下的padding（实际上是行距）
        int padingLeftRight = DensityUtil.dip2px(getContext(), 5.0F); // id水印文字动态左右背景间距
        float idBgleft = bmp.getWidth() - watermarkRightMargin - paint.measureText(yzAppId) - padingLeftRight * 2;
        float idBgR = bmp.getWidth() - watermarkRightMargin;
        float idBgT = bmp.getHeight() / 5 - DensityUtil.dip2px(getContext(), 3.0F);
        float idBgB = fontMetrics.bottom - fontMetrics.top + padingTopBottom * 2 + idBgT;
        RectF idBgRect = new RectF(idBgleft, idBgT, idBgR, idBgB);
        int rx = DensityUtil.dip2px(getContext(), 8.0F);
        // 画logo
        canvas.drawBitmap(watermark, bmp.getWidth() - watermark.getWidth() - watermarkRightMargin,
                          idBgT - watermark.getHeight() - padingTopBottom - logoIdMargin, null);
        // 画有圆角的id文字背景
        canvas.drawRoundRect(idBgRect, rx, rx, paint);
        paint.setColor(ResourceUtils.getColor(R.color.white_50_alpha)); // id水印文字颜色
        // 画id水印文字
        canvas.drawText(yzAppId, idBgleft + padingLeftRight, idBgT + Math.abs(fontMetrics.top) + padingTopBottom,
                        paint); // 文字起始位置要加上文字的倾角和上下间距

    }

    /**
     * Shared by all four share buttons; each click creates a new loading dialog, overwrites
     * customDialog and queues its own delayed share task.
     */
    private View.OnClickListener shareButtonListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            customDialog = CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity(), ResourceUtils.getString(R.string.plz_wait_pulling_share_app));
            baseView.showDialog(customDialog, DialogID.LOADING);
            DelayTimeForShareRunnable delayToShareRunnable = new DelayTimeForShareRunnable(v, baseView);
            // The file write and the share call happen in the runnable 500 ms later, on the
            // handler's thread, after the loading dialog has been shown.
            BaseApplication.commonHandler.postDelayed(delayToShareRunnable, 500);

        }
    };

    /**
     * Maps the clicked view's id to a share target code and analytics label; any other id shares
     * nothing, and then the empty label suppresses the event.
     */
    public void onClickShareButton(View v, String shareFilePath) {
        String YzTalkingDataEventLValue = "";
        switch (v.getId()) {
            case R.id.tv_share_facebook: {
                shareManager.share(baseView.getFragment(), new ShareContentPic(shareFilePath), 1, roomId, stype);
                YzTalkingDataEventLValue = "facebook";
            }
            break;
            case R.id.tv_share_twitter: {
                shareManager.share(baseView.getFragment(), new ShareContentPic(shareFilePath), 2, roomId, stype);
                YzTalkingDataEventLValue = "twitter";
            }
            break;
            case R.id.tv_share_whatsapp_moment: {
                shareManager.share(baseView.getFragment(), new ShareContentPic(shareFilePath), 10, roomId, stype);
                YzTalkingDataEventLValue = "whatsApp";
            }
            break;
            case R.id.tv_share_line_moment:
                shareManager.share(baseView.getFragment(),new ShareContentPic(shareFilePath) , 8 ,roomId, stype);
                YzTalkingDataEventLValue = "line";
                break;

            default:
                break;
        }

        // The label stays empty only for unmatched ids, so analytics are sent only after a share
        // call was made.
        if (!TextUtils.isEmpty(YzTalkingDataEventLValue)) {
            Map<String, Object> map = new HashMap<>();
            map.put("room_print_screen_name", YzTalkingDataEventLValue);
            // Uses the same event name as the open event in onCreate, with the chosen platform
            // added under room_print_screen_name.
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), mIsAnchor? "stream_print_screen": "room_print_screen", map);
        }
    }

    /**
     * Delayed second half of a share click: it closes the loading dialog, saves the current
     * screenBitmap and then dispatches to onClickShareButton.
     */
    private class DelayTimeForShareRunnable implements Runnable {

        View view;
        /**
         * This field shadows the dialog's own baseView and is typed as the plain BaseView, which
         * is all that cancelDialog needs.
         */
        BaseView baseView;

        public DelayTimeForShareRunnable(View view, BaseView baseView) {

            this.view = view;
            this.baseView = baseView;
        }

        @Override
        public void run() {
            if (view != null) {
                // The loading dialog is cancelled before the save, so it closes even when saving
                // fails and the failure toast appears.
                baseView.cancelDialog(DialogID.LOADING);
                String shareFileName = "share_screenshot_pic";
                // Every share uses the same fixed temp file name, share_screenshot_pic.jpg, in the
                // common temp directory.
                File file = StorageUtils.getCommonFile(CommonDirType.COMMON_DIR_TYPE_TEMP, shareFileName + ".jpg");
                boolean bSuccess = ImageUtil.saveBitmap(file.getParent(), shareFileName + ".jpg", screenBitmap, 100);
                if (bSuccess) {
                    // The absolute path of the written file becomes the ShareContentPic content.
                    onClickShareButton(view, file.getAbsolutePath());
                } else {
                    ToastUtils.show(R.string.share_fail);
                }
            }
        }
    }

    private String saveSharePic() {
        String shareFileName = "share_screenshot_pic";
        File file = StorageUtils.getCommonFile(CommonDirType.COMMON_DIR_TYPE_TEMP, shareFileName + ".png");
        boolean bSuccess = ImageUtil.saveBitmap(file.getParent(), shareFileName + ".png", screenBitmap, 100);
        if (bSuccess) {
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    private void saveImageToPhotoAlbum() {
        // Nothing is written unless storage permission is granted; a refusal only shows a toast.
        PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {

            @Override
            public void granted(boolean isGranted) {
                if (!isGranted) {
                    YzToastUtils.show(R.string.accept_permission_before_use_function);
                    return;
                }
                ObservableWrapper.create(new ObservableOnSubscribe<Boolean>() {

                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        // The gallery write runs on the io scheduler, and its boolean result is
                        // observed on the main thread.
                        emitter.onNext(ImageUtil.saveImageToGallery(getContext(), screenBitmap));
                    }
                })
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .subscribe(new RxSubscriber<Boolean>(null) {

                                     @Override
                                     public void onComplete() {
                                         //不处理
                                         LogUtils.i("保存直播间截屏到相册完成!");
                                     }

                                     @Override
                                     public void onError(Throwable e) {
                                         // An exception in the save is only logged; the user sees
                                         // no toast in that case.
                                         LogUtils.i("直播间截图保存相册抛出异常");
                                     }

                                     @Override
                                     public void onNext(Boolean isSaveSuccess) {
                                         // On success the button is greyed out, its listener is
                                         // removed and it is disabled, so the image can be saved
                                         // once per dialog.
                                         if (isSaveSuccess) {
                                             YzToastUtils.show(ResourceUtils.getString(R.string.save_image_to_photo_album_success));
                                             // Posting runs the button changes on the button's own
                                             // message queue after the toast call.
                                             mTvSaveImage.post(() -> {
                                                 mTvSaveImage.setTextColor(ResourceUtils.getColor(R.color.screen_shot_save_img_btn_no_enable_text_color));
                                                 mTvSaveImage.setOnClickListener(null);
                                                 mTvSaveImage.setEnabled(false);
                                             });

                                         } else {
                                             //保存失败
                                             YzToastUtils.show(ResourceUtils.getString(R.string.save_image_to_photo_album_fail));
                                         }

                                     }

                                 });
            }
        }, baseView.getBaseActivity());
    }

    @Override
    public void show() {
        // Window attributes are applied after super.show(), making the window match the parent in
        // both directions, centred, with zero decor padding so the dialog fills the screen.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

    }

    @Override
    public void dismiss() {
        // A retry still pending would go on decoding the file for a dialog that is gone.
        BaseApplication.commonHandler.removeCallbacks(delayTimeForScreenShotRunnable);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the save button is routed here; the share buttons and the close button have their
        // own listeners.
        switch (v.getId()) {
            case R.id.yztv_save_image:
                saveImageToPhotoAlbum();
                break;

            default:
                break;
        }

    }

}
