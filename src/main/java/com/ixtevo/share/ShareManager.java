/*
 * Sends a share request from a Fragment to one target picked by an integer code: WeChat and WeChat
 * Moments through ShareSDK, Facebook, Twitter, Line and WhatsApp through their helpers, or a copy
 * to the clipboard. The static init must run first, because it sets up ShareSDK and Twitter and
 * stores the temp icon path. A default share image is written once to the cache as a PNG, and its
 * path is kept in a static field. ShareSDK outcomes reach ActionListener, which posts messages to
 * UIHandler with this manager as the Handler.Callback; handleMessage then tells the registered
 * listener and logs success. The context field is replaced on every share call and read later by
 * handleMessage.
 */
package com.ixtevo.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixtevo.analytics.YzLogHelper;
import com.ixtevo.facebook.FaceBookShareHelper;
import com.ixtevo.facebook.FaceBookShareListener;
import com.ixtevo.line.LineShareHelper;
import com.ixtevo.twitter.ThirdPartyWrapper;
import com.ixtevo.twitter.Twitter;
import com.ixtevo.utils.FileUtil;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;
import com.ixtevo.whatsapp.WhatsAppShare;
import com.mob.tools.utils.UIHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Serves as the UIHandler callback target for ShareSDK results, so one instance holds both the
 * listener and the last context used for toasts.
 */
public class ShareManager implements Handler.Callback {
    /**
     * Codes placed in Message.what by ActionListener and switched on in handleMessage; the cancel,
     * error and complete values must stay distinct.
     */
    private static final int MSG_AUTH_CANCEL = 0;
    private static final int MSG_AUTH_ERROR  = 1;
    private static final int MSG_AUTH_COMPLETE = 2;
    /**
     * Set by init; a Twitter share with a network image downloads into a "share" subfolder under
     * this path, so init must run before such a share.
     */
    public static String tempShareIconFilePath;
    //保存二维码的文件夹
    public static String qrCodeSavePath;
    /**
     * Nulled by releaseReference; every callback checks it for null before reporting, and most
     * toasts are skipped while it is null.
     */
    private IThirdSharePlatformListener mPlatformListener;
    /**
     * Overwritten at the start of each share call; handleMessage shows nothing and reports nothing
     * while this is still null.
     */
    private Context context;
    /**
     * 分享 图片
     */
    private static final String FILE_NAME = "/pic_image_share";
    /**
     * Static and shared by all instances; null means the default image has not been created yet or
     * creation failed, so initImagePath will try again.
     */
    private static String mDefaultImagePath;
    /**
     * Kept per instance because onActivityResult must reach the same helper that started the
     * Facebook dialog.
     */
    private FaceBookShareHelper faceBookShareHelper = new FaceBookShareHelper();

    /**
     * Appended to FILE_NAME to give the cache file name, so the default image ends in
     * "/pic_image_share1.png".
     */
    private static final int SHAREPIC_INDEX = 1;
    /**
     * 设置分享结果回调
     *
     * @param listener
     * @return
     */
    public ShareManager setThirdShareListener(IThirdSharePlatformListener listener) {
        // Replaces any earlier listener; returning this lets a caller chain the setter straight
        // into share.
        mPlatformListener = listener;
        return this;
    }

    /**
     * Call once before any share: it starts ShareSDK, switches ShareSDK debug off when debug is
     * false, passes the flag on to Twitter, and stores both paths.
     */
    public static void init(Context context,boolean debug,String filePath,String qrCodePath) {
        ShareSDK.initSDK(context);
        if (!debug){
            ShareSDK.closeDebug();
        }
        Twitter.appOnCreate(context,debug);
        tempShareIconFilePath = filePath;
        qrCodeSavePath = qrCodePath;
    }


    /**
     * Returns false only when the fragment has no context, or when the WeChat client (codes 3 and
     * 4) or the Twitter app (code 2) is missing. Every other path returns true once the request is
     * dispatched, so true does not mean the share succeeded; results come through the listener.
     */
    public boolean share(Fragment fragment, IShareContent shareObject, int type,String roomid, int stype) {
        context = fragment.getContext();
        YzLogHelper.MODE shareMode = null;
        if (context == null) {
            LogUtils.e("context == null ShareManger");
            return false;
        }
        // The default image is prepared only when there is no local image path; a network image
        // URL does not stop this, because the WeChat and Facebook paths can still fall back to the
        // default.
        if (shareObject.getImageUrl() == null && mDefaultImagePath == null) {
            initImagePath(fragment.getContext());
        }
        // Type codes: 1 Facebook, 2 Twitter, 3 WeChat, 4 Moments, 8 Line, 9 copy link, 10
        // WhatsApp. Any other value dispatches nothing but is still logged as a request.
        switch (type) {
            case 3:
                //微信
                if (!isWeChatClientValid()) {//未检测到Wechat
                    Toast.makeText(context, R.string.please_install_weichat_client, Toast.LENGTH_SHORT).show();
                    return false;
                }
                shareToWeChat(shareObject,roomid,stype);
                shareMode = YzLogHelper.MODE.MODE_WECHAT;
                break;
            case 1:
                shareMode = YzLogHelper.MODE.MODE_FACEBOOK;
                shareToFaceBook(fragment,shareObject,roomid, stype, fragment.getContext());
                break;
            case 4:
                if (!isWeChatClientValid()) {//未检测到Wechat
                    Toast.makeText(context, R.string.please_install_weichat_client, Toast.LENGTH_SHORT).show();
                    return false;
                }
                shareToWeChatMoments(shareObject,roomid,stype);
                shareMode = YzLogHelper.MODE.MODE_MOMENTS;
                break;
            case 8:
                shareMode = YzLogHelper.MODE.MODE_LINE;
                // Line gets the local image path as type "image" when one exists. Otherwise it
                // gets content placed before the URL, e.g. content "Join " and URL "abc" give
                // "Join abc". The buffer is built from the URL, so the URL must not be null on the
                // text path.
                String shareContent = shareObject.getURL();
                if (!TextUtils.isEmpty(shareObject.getImageUrl())) {
                    String url = shareObject.getImageUrl();
                    shareToLineMoments(fragment.getActivity(), "image", url);
                } else {
                    StringBuffer strBuffer = new StringBuffer(shareContent);
                    strBuffer.insert(0, shareObject.getContent());//插入文本
                    shareToLineMoments(fragment.getActivity(), "text", strBuffer.toString());
                }
                break;
            case 9:
                //复制链接
                SystemTool.copyToClipboard(fragment.getContext(), shareObject.getURL() + "");
                Toast.makeText(fragment.getContext(), R.string.copy_success, Toast.LENGTH_SHORT).show();
                break;
            case 10:
                shareMode = YzLogHelper.MODE.MODE_WHATSAPP;
                // Reuses the shareContent variable declared under case 8, since a switch shares
                // one scope; it is assigned here before use.
                shareContent = shareObject.getURL();
                if (!TextUtils.isEmpty(shareObject.getImageUrl())) {
                    String url = shareObject.getImageUrl();
                    shareToWhatsApp(fragment.getActivity(), "binary", url);
                } else {
                    StringBuffer strBuffer = new StringBuffer(shareContent);
                    strBuffer.insert(0, shareObject.getContent());//插入文本
                    shareToWhatsApp(fragment.getActivity(), "text", strBuffer.toString());
                }
                break;
            case 2:
                shareMode = YzLogHelper.MODE.MODE_TWITTER;
                // Twitter is detected by its Android package name rather than through ShareSDK.
                if (!SystemTool.isAppInstalled(context, "com.twitter.android")) {
                    Toast.makeText(context, R.string.please_install_twitter_client, Toast.LENGTH_SHORT).show();
                    return false;
                }
                final String imagePath = shareObject.getImageUrl();
                final String netImageUrl  = shareObject.getNetImageUrl();
                // Order of preference: a local image path, then a network image downloaded first,
                // then text only. If the download fails, the share goes ahead without an image.
                if (imagePath != null){
                    ShareTwitter(shareObject, imagePath, context);
                } else if (netImageUrl != null){
                    // Naming the file by the MD5 of the URL gives the same cache file name to
                    // every share of the same image URL.
                    String md5Str = MD5Utils.getMD5Str16byte(netImageUrl);
                    final File file = new File(tempShareIconFilePath + "/share/" + md5Str);
                    FileUtil.isNotExistCreateDir(file.getParentFile());
                    FileUtil.downloadFile(file, netImageUrl, new FileUtil.SimpleDownloadListener() {
                        @Override
                        public void onFail() {
                            super.onFail();
                            ShareTwitter(shareObject, null, context);
                        }

                        @Override
                        public void success() {
                            super.success();
                            ShareTwitter(shareObject, file.getAbsolutePath(), context);
                            // This success entry is written when the download finishes, before
                            // Twitter reports the result of the share itself.
                            YzLogHelper.getInstance().logShare(YzLogHelper.MODE.MODE_TWITTER, YzLogHelper.ShareMode_Success,roomid,stype);
                        }
                    });
                } else {
                    ShareTwitter(shareObject, null, context);
                }
                break;
        }
        // Logs a request for every path that gets this far; shareMode is still null for copy link
        // and for unknown codes.
        YzLogHelper.getInstance().logShare(shareMode, YzLogHelper.ShareMode_Request,roomid,stype);
        return true;
    }
    /**
     * Runs once per process while it succeeds. An existing file is reused as it is; otherwise the
     * bundled default icon is written as a lossless PNG. Any failure deletes the partial file and
     * resets the path to null, so the share methods then fall back to a null image and a later
     * call tries again.
     */
    public static void initImagePath(Context context) {
        if (mDefaultImagePath != null) {
            return;
        }
        try {
            mDefaultImagePath = com.mob.tools.utils.R.getCachePath(context, null) + FILE_NAME + SHAREPIC_INDEX + ".png";
            File file = new File(mDefaultImagePath);
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_share_default);
                FileOutputStream fos = new FileOutputStream(file);
                // compress reports failure by returning false, not by throwing. The result is
                // checked after the stream is closed, and the thrown IOException sends control to
                // the catch that removes the file.
                boolean written = pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                if (!written) {
                    throw new java.io.IOException("compress failed");
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            if (mDefaultImagePath != null) {
                new File(mDefaultImagePath).delete();
            }
            mDefaultImagePath = null;
        }
    }

    /**
     * Asks ShareSDK whether the WeChat client is usable; share calls this before both WeChat and
     * Moments.
     */
    public boolean isWeChatClientValid() {
        return isClientValid(Wechat.NAME);
    }

    /**
     * The default image is used only when both the local and network image are null. Share way 1
     * is text, 2 image, 3 web page with both image forms and a URL, 4 music. Any other way sets
     * the listener but shares nothing.
     */
    private void shareToWeChat(IShareContent shareObj,String roomid, int stype) {
        Wechat.ShareParams sp;
        String imagePath = shareObj.getImageUrl();
        String imageNetPath =  shareObj.getNetImageUrl();
        if (imagePath == null && imageNetPath == null) {
            imagePath = mDefaultImagePath;
        }
        sp = new Wechat.ShareParams();
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is attached before share, so its ShareInfo carries the room id and stype
        // through to handleMessage for logging.
        weChat.setPlatformActionListener(new ActionListener(new ShareInfo(roomid,stype,Wechat.NAME)));
        switch (shareObj.getShareWay()) {
            case 1:
                sp.setShareType(Platform.SHARE_TEXT);
                sp.setText(shareObj.getContent());
                weChat.share(sp);
                break;
            case 2:
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImagePath(imagePath);
                weChat.share(sp);
                break;
            case 3:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareObj.getTitle());
                sp.setText(shareObj.getContent());
                sp.setImagePath(imagePath);
                sp.setImageUrl(shareObj.getNetImageUrl());
                sp.setUrl(shareObj.getURL());
                weChat.share(sp);
                break;
            case 4:
                sp.setShareType(Platform.SHARE_MUSIC);
                sp.setTitle(shareObj.getTitle());
                sp.setText(shareObj.getContent());
                sp.setImagePath(imagePath);
                sp.setMusicUrl(shareObj.getMusicUrl());
                weChat.share(sp);
                break;
        }
    }

    /**
     * Same image fallback as WeChat. Here the listener is set inside each case, so an unknown
     * share way attaches none. Unlike WeChat, the image and music cases also pass the page URL.
     */
    private void shareToWeChatMoments(IShareContent shareObj,String roomid, int stype) {
        WechatMoments.ShareParams sp;
        String imagePath = shareObj.getImageUrl();
        String imageNetPath =  shareObj.getNetImageUrl();
        if (imagePath == null && imageNetPath == null) {
            imagePath = mDefaultImagePath;
        }
        sp = new WechatMoments.ShareParams();
        Platform chatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        switch (shareObj.getShareWay()) {
            case 1:
                sp.setShareType(Platform.SHARE_TEXT);
                sp.setText(shareObj.getContent());
                chatMoments.setPlatformActionListener(new ActionListener(new ShareInfo(roomid,stype,WechatMoments.NAME)));
                chatMoments.share(sp);
                break;
            case 2:
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImagePath(imagePath);
                sp.setUrl(shareObj.getURL());
                chatMoments.setPlatformActionListener(new ActionListener(new ShareInfo(roomid,stype,WechatMoments.NAME)));
                chatMoments.share(sp);
                break;
            case 3:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareObj.getTitle());
                sp.setText(shareObj.getContent());
                sp.setImagePath(imagePath);
                sp.setImageUrl(shareObj.getNetImageUrl());
                sp.setUrl(shareObj.getURL());
                chatMoments.setPlatformActionListener(new ActionListener(new ShareInfo(roomid,stype,WechatMoments.NAME)));
                chatMoments.share(sp);
                break;
            case 4:
                sp.setShareType(Platform.SHARE_MUSIC);
                sp.setTitle(shareObj.getTitle());
                sp.setText(shareObj.getContent());
                sp.setImagePath(imagePath);
                sp.setMusicUrl(shareObj.getMusicUrl());
                sp.setUrl(shareObj.getURL());
                chatMoments.setPlatformActionListener(new ActionListener(new ShareInfo(roomid,stype,WechatMoments.NAME)));
                chatMoments.share(sp);
                break;
        }
    }

    /**
     * FaceBook
     *
     * @param shareObj 分享的接口
     * @param type
     */
    private void shareToFaceBook(Fragment fragment, IShareContent shareObj,final String roomid, final int type, final Context context) {
        // Chooses the local image first, then the network URL, then the default path, which may
        // itself be null if creating the default image failed.
        String imagepath = shareObj.getImageUrl();
        String imageNetPath =  shareObj.getNetImageUrl();
        shareObj.getURL();
        // The empty branch keeps the local path as it is; only a missing local path falls through
        // to the network URL.
        if (!StringUtils.isEmpty(imagepath)){//本地图片
        } else {
            if (!StringUtils.isEmpty(imageNetPath)){//临时网络图片
                imagepath = imageNetPath;
            }
        }
        //为空则 加载默认图片
        if (StringUtils.isEmpty(imagepath)){
            imagepath = mDefaultImagePath ;
        }
        // success passes the stype argument, received here as type, to the listener and logs it
        // only when a listener is set. fail always shows a toast on the fragment's activity.
        FaceBookShareListener listener = new FaceBookShareListener() {
            @Override
            public void success() {
                if (mPlatformListener != null) {
                    mPlatformListener.success(type);
                    YzLogHelper.getInstance().logShare(YzLogHelper.MODE.MODE_FACEBOOK, YzLogHelper.ShareMode_Success,roomid,type);
                    Toast.makeText(context, R.string.share_success, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void fail(String message) {
                if (mPlatformListener != null) {
                    mPlatformListener.fail(message);
                }
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        };
        // Only ways 2 (photo) and 3 (link) reach Facebook; ways 1 and 4 and unknown values do
        // nothing and never call the listener.
        switch (shareObj.getShareWay()) {
            case 1:
                break;
            case 2:
                faceBookShareHelper.sharePhotoContent(shareObj,fragment,imagepath,listener);
                break;
            case 3:
                faceBookShareHelper.shareLinkContent(shareObj,fragment,imagepath,listener);
                break;
            case 4:
                break;
        }
    }

    /**
     * The host Activity or Fragment must forward its onActivityResult here, or the Facebook helper
     * never learns the dialog's outcome.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        faceBookShareHelper.onActivityResult(requestCode,resultCode,data);
    }
    /**
     * A null imagePath shares only text and URL. On success the listener receives the content's
     * share way, and toasts appear only while a listener is registered.
     */
    private void ShareTwitter(final IShareContent shareObj, String imagePath, final Context context){
        Twitter.share(shareObj.getContent(), imagePath, shareObj.getURL(), context, new ThirdPartyWrapper.ThirdPartyCallback() {
            @Override
            public void onTwitterShare(boolean isSucceed) {
                super.onTwitterShare(isSucceed);
                if (isSucceed){
                    if (mPlatformListener != null){
                        mPlatformListener.success(shareObj.getShareWay());
                        Toast.makeText(context, R.string.share_success, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (mPlatformListener != null){
                        Toast.makeText(context, R.string.share_fail, Toast.LENGTH_SHORT).show();
                        mPlatformListener.fail(context.getString(R.string.share_fail));
                    }
                }
            }
        });
    }

    /**
     * Passes "image" with a local path or "text" with the combined text, as chosen in share.
     */
    private void shareToLineMoments(Context activity, String type, String url) {
        LineShareHelper.getInstanse().share(activity, type, url);
    }

    /**
     * Passes "binary" with a local image path or "text" with content followed by the URL.
     */
    private void shareToWhatsApp(Context activity, String type, String url) {
        WhatsAppShare.getInstance().share(activity, type, url);
    }

    /**
     * name 为平台名称，如 Wechat.NAME
     *
     * @param name
     * @return
     */
    private boolean isClientValid(String name) {
        // Works for any ShareSDK platform name, even though the local variable is named after
        // Moments.
        Platform chatMoments = ShareSDK.getPlatform(name);
        return chatMoments.isClientValid();
    }

    /**
     * Builds generic ShareSDK params: way 1 text, way 2 a local path given as the image, way 3 an
     * image share carrying text, network image and URL. Other ways come back with no share type
     * set.
     */
    private Platform.ShareParams initShareParams(IShareContent shareObj, String imagePath) {
        Platform.ShareParams sp = new Platform.ShareParams();
        switch (shareObj.getShareWay()) {
            case 1: {
                sp.setShareType(Platform.SHARE_TEXT);
                sp.setText(shareObj.getContent());
                break;
            }
            case 2:
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImageUrl(imagePath);
                break;
            case 3:
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setText(shareObj.getContent());
                sp.setImageUrl(shareObj.getNetImageUrl());
                sp.setUrl(shareObj.getURL());
                break;
        }
        return sp;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The cast holds because ActionListener always puts its ShareInfo in msg.obj.
        ShareInfo shareInfo = (ShareInfo) msg.obj;
        switch (msg.what){
            case MSG_AUTH_CANCEL:{
                if (mPlatformListener != null && context != null){
                    mPlatformListener.fail(context.getString(R.string.share_cancel));
                    Toast.makeText(context, R.string.share_fail, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case MSG_AUTH_ERROR:{
                if (mPlatformListener != null  && context != null){
                    mPlatformListener.fail(context.getString(R.string.share_fail));
                    Toast.makeText(context, R.string.share_fail, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case MSG_AUTH_COMPLETE:{
                if (mPlatformListener != null  && context != null){
                    // The platform is looked up only to feed getShareType, which yields 0, so
                    // WeChat and Moments successes report type 0.
                    Platform platform = ShareSDK.getPlatform(shareInfo.shareName);
                    mPlatformListener.success(getShareType(platform));
                    Toast.makeText(context, R.string.share_success, Toast.LENGTH_SHORT).show();
                }
                if (shareInfo != null) {
                    // Only WeChat and Moments names map to a mode; any other name logs with a null
                    // mode.
                    YzLogHelper.MODE shareMode = createShareMode(shareInfo);
                    YzLogHelper.getInstance().logShare(shareMode, YzLogHelper.ShareMode_Success,shareInfo.roomid,shareInfo.stype);
                }
                break;
            }
        }
        return false;
    }
    /**
     * Returns 0 for a null platform and for every other platform too.
     */
    private int getShareType(Platform platform){
        if (platform == null) return 0;
        platform.getName();
        return 0;
    }

    private YzLogHelper.MODE createShareMode(ShareInfo shareInfo) {
        // Compares by calling equals on shareName, so shareName must not be null; ActionListener
        // always builds it from a platform NAME constant.
        if (shareInfo.shareName.equals(Wechat.NAME)) return YzLogHelper.MODE.MODE_WECHAT;
        if (shareInfo.shareName.equals(WechatMoments.NAME)) return YzLogHelper.MODE.MODE_MOMENTS;
        return null;
    }

    //在activity或者fragment销毁时调用此方法,释放回调引用
    public void releaseReference() {
        // Call this when the host Activity or Fragment is destroyed. After it, later callbacks
        // skip the listener and its toasts, but WeChat successes are still logged.
        if (mPlatformListener != null) {
            mPlatformListener = null;
        }
    }

    /**
     * Carries the room id, stype and platform name from the share call, through ActionListener, to
     * handleMessage for logging.
     */
    private static class ShareInfo{
        String roomid;
        int stype;
        String shareName;
        public ShareInfo(String roomid, int stype,String shareName){
            this.roomid = roomid;
            this.stype = stype;
            this.shareName = shareName;
        }
    }

    /**
     * A non-static inner class, so it keeps its ShareManager alive. Each ShareSDK outcome becomes
     * a Message holding this ShareInfo, posted through UIHandler with the outer manager as the
     * callback.
     */
    private class ActionListener implements PlatformActionListener {
        ShareInfo shareInfo;
        public ActionListener(ShareInfo shareInfo){
            this.shareInfo = shareInfo;
        }
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // A new Message is built on each callback, so every outcome carries its own ShareInfo.
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = shareInfo;
            UIHandler.sendMessage(msg, ShareManager.this);

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Message msg = new Message();
            msg.what = MSG_AUTH_ERROR;
            msg.obj = shareInfo;
            UIHandler.sendMessage(msg, ShareManager.this);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Message msg = new Message();
            msg.what = MSG_AUTH_CANCEL;
            msg.obj = shareInfo;
            UIHandler.sendMessage(msg, ShareManager.this);
        }
    }

    /**
     * The int given to success depends on the path: stype for Facebook, the share way for Twitter,
     * and 0 for WeChat and Moments. fail gets a message ready to show the user.
     */
    public interface IThirdSharePlatformListener {
        void success(int type);
        void fail(String errorMsg);
    }

}
