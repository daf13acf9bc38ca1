/*
 * Manages the launch advert picture, which lives in one local file, along with a display flag kept
 * in shared preferences. verifyAdPic sends the server the MD5 of the current file, or an empty
 * string when there is none, and the reply decides whether a new picture is downloaded and what
 * the flag holds. downLoadPic overwrites that same file and deletes it when the MD5 check or the
 * download fails. getLocalLaunchAdPic later reads the flag and the file to decode a bitmap, so it
 * shows what earlier verifyAdPic and download calls left behind.
 */
package com.ixnetor.community.helper;

import android.graphics.Bitmap;

import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.rx.RxException;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.CommonDirType;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.entity.net.AdvertisePicEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.StorageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class AdvertisePicHelper {


    public static final String LAUNCH_AD_NAME="launchAd";
    /**
     * Created on the first getInstance call and returned on every later one.
     */
    public static AdvertisePicHelper advertisePicHelper;
    /**
     * The path is fixed when the instance is built, and every read, write, check and delete works
     * on this one file.
     */
    private File picfile = StorageUtils.getCommonFile(CommonDirType.COMMON_DIR_TYPE_AD, LAUNCH_AD_NAME);


    public static AdvertisePicHelper getInstance(){
        if (advertisePicHelper==null){
            advertisePicHelper=new AdvertisePicHelper();
        }
        return advertisePicHelper;
    }


    public void verifyAdPic(){
        // Sending the MD5 of the stored picture lets the server compare versions, and an empty
        // string is sent when no picture exists.
        HttpUtils.getAdvertisePic(isAdPicExist()?MD5Utils.getFileMD5String(new File(picfile.getAbsolutePath())):"").subscribeUiHttpRequest(new HttpRxCallbackSubscriber<AdvertisePicEntity>() {
            @Override
            public void onSuccess(AdvertisePicEntity advertisePicEntity) {

                if (advertisePicEntity.httpRequestHasData()){
                    // The download runs asynchronously, so the display flag below is set to true
                    // at once, without waiting for the file to arrive.
                    downLoadPic(advertisePicEntity.splashMd5,advertisePicEntity.imgurl);
                    SharedPrefUtils.write(AD_SHARE_KEY_DISPLAY,true);
                }else {
                    // Code -2 turns display off and -3 turns it on; any other code without data
                    // leaves the stored flag unchanged.
                    if(advertisePicEntity.getCode()==-2){
                        SharedPrefUtils.write(AD_SHARE_KEY_DISPLAY,false);
                    }else if (advertisePicEntity.getCode()==-3){
                        SharedPrefUtils.write(AD_SHARE_KEY_DISPLAY,true);
                    }

                }

            }
            // A failed request leaves the flag and the picture file as they were.
            @Override
            public void onFailed(Throwable e) {

            }
        });
    }


    public static final String AD_SHARE_KEY_DOWNLOAD="AdPicDownload";
    /**
     * Key of the display flag that getLocalLaunchAdPic reads.
     */
    public static final String AD_SHARE_KEY_DISPLAY="AdPicDisplay";

    public  void downLoadPic(final String md5,final String picUrl){
        // An empty URL returns early and leaves any existing picture in place.
        if (StringUtils.isEmpty(picUrl)){
            return;
        }
        try {
            // The URL is first passed through UiTool.getSrcPic, and the result is written to
            // picfile's path, replacing the previous picture.
            HttpUtils.downLoadFile(UiTool.getSrcPic(picUrl),picfile.getAbsolutePath()).subscribeUiHttpRequest(new RxCallbackSubscriber<File>() {
                @Override
                public void onSuccess(File file) {

                    if (file!=null){
                        //校验文件的md5是否符合，否则删除
                        if (verifyMD5(file,md5)){
                            LogUtils.i("md5校验资源成功");
                        }else {
                            LogUtils.i("md5校验失败");
                            file.delete();
                        }
                    }

                }

                @Override
                public void onFailed(int code, String msg) {
                    // A failed download deletes picfile, including any picture that existed before
                    // this call.
                    deleteFile();
                    LogUtils.i("下载失败："+ UiTool.getSrcPic(picUrl));
                }

                @Override
                public void onException(Throwable e) {

                    deleteFile();
                    LogUtils.i("下载失败："+ UiTool.getSrcPic(picUrl)+"failed："+e.getMessage());

                }
            });
        } catch (Exception e) {
            // This catches exceptions thrown while the request is being set up and only prints the
            // stack trace.
            e.printStackTrace();
        }
    }



    public Observable<Bitmap> getLocalLaunchAdPic(final int width, final int height){
       // The work is deferred, so the flag and file are read when a subscriber subscribes, on the
       // scheduler that subscriber chooses.
       return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                boolean display= SharedPrefUtils.readBoolean(AdvertisePicHelper.AD_SHARE_KEY_DISPLAY);
                // The flag must be true and the file must exist; otherwise the error message
                // includes both values.
                if (display&&isAdPicExist()){
                    try {
                        // The picture is decoded scaled to the requested size in RGB_565, which
                        // uses 2 bytes per pixel instead of the 4 bytes of ARGB_8888.
                        Bitmap bitmap = ImageUtil.decodeBitmapFromFile(picfile.getAbsolutePath(),width,height, Bitmap.Config.RGB_565);
                        if (bitmap==null){
                            emitter.onError(new RxException("解析图片错误"));
                        }else {
                            emitter.onNext(bitmap);
                        }
                    } catch (Exception e) {
                        emitter.onError(new RxException("解析图片错误"));
                    }
                }else {
                    emitter.onError(new RxException("图片不展示或不存在"+"display:"+display+",isAdPicExist"+isAdPicExist()));
                }
            }
        });
    }


    private boolean isAdPicExist(){
        if (picfile.exists()){
            LogUtils.i("广告图存在");
            return true;
        }else {
            return false;
        }
    }

    private void deleteFile() {
        if (picfile.exists()) {
            picfile.delete();
        }
    }

    private boolean verifyMD5(File file, String confirmMd5) {
        String md5 = MD5Utils.getFileMD5String(file);
        LogUtils.i("文件MD5" + md5+" 需要校验的md5:"+confirmMd5);
        // The comparison ignores case, so an upper-case hex digest matches a lower-case one; a
        // null expected MD5 gives false and the file is deleted.
        return md5.equalsIgnoreCase(confirmMd5);
    }


}
