/*
 * Shows a popup list of share channels and, when one is tapped, turns the caller's webpage, text
 * or picture content into a single IShareContent that ShareManager shares from the fragment. All
 * public entry points (web page, room, task page, custom types) build content and end in
 * showCustomShareStyleWithType, which installs the click and dismiss listeners and then shows the
 * popup. The custom path may first load a remote picture and compress it to a temp file, and the
 * room path first fetches the user config. The ShareCallback loading dialog brackets these async
 * steps. stateChangeCallback hears of show, dismiss and item clicks.
 */
package com.ixtevo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.entity.ShareBean;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.ImageUtil;
import com.ixtevo.image.tiny.TinyCompressUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.YzException;
import com.ixtevo.share.IShareContent;
import com.ixtevo.share.R;
import com.ixtevo.share.ShareCallback;
import com.ixtevo.share.ShareContentHelper;
import com.ixtevo.share.ShareContentPic;
import com.ixtevo.share.ShareContentText;
import com.ixtevo.share.ShareContentWebpage;
import com.ixtevo.share.ShareManager;
import com.ixtevo.utils.DensityUtil;
import com.ixtevo.utils.FileUtil;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.widget.adapter.RoomShareAdapter;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：房间分享，任务页分享，分享活动
 */

public class SharePopupWindow extends ListPopupWindow {

    /**
     * Activity taken from the fragment at construction, used as the Context for toasts.
     */
    Context context;
    private Fragment fragment;
    /**
     * Set only in initView when the fragment has an activity; the click listener reads each row's
     * channel id from it by position.
     */
    private RoomShareAdapter roomShareAdapter;
    /**
     * Held in a field so the dialog's cancel handler can dismiss the same instance.
     */
    private SaveQrCodeDialog saveQrCodeDialog;
    private PopWindowStateChangeCallback stateChangeCallback;
    private boolean hasQRCodeShare;
    /**
     * One instance per popup; every tapped channel is shared through it.
     */
    private ShareManager shareManager;

    ShareCallback shareCallback;//分享回调

    /**
     * Both the parent popup and context take the fragment's activity; initView runs last because
     * it reads fragment.
     */
    public SharePopupWindow(Fragment fragment, boolean hasQRCodeShare, ShareCallback shareCallback) {
        super(fragment.getActivity(), 0);
        this.shareCallback = shareCallback;
        this.context = fragment.getActivity();
        this.hasQRCodeShare = hasQRCodeShare;
        this.fragment = fragment;
        shareManager = new ShareManager();
        initView();
    }

    /**
     * Same as the main constructor with hasQRCodeShare set to false.
     */
    public SharePopupWindow(Fragment fragment, ShareCallback shareCallback) {
        this(fragment, false, shareCallback);
    }

    /////////////////////////////////////////////////以下对外提供的接口////////////////////////////////////

    /**
     * 从H5推广链接分享
     *
     * @param shareUrl   分享链接
     * @param shareTitle 分享标题
     * @param style      样式
     */
    public void showFromWebPage(String shareUrl, String shareTitle, int style) {
        // Every channel style is passed as -1, so each channel falls through to the webpage built
        // here; no analytics event is sent.
        showWebpageWithoutTalkingData(ShareContentHelper.getShareActivityWebpage(
                shareUrl, "", shareTitle), style);
    }

    /**
     * 支持图片分享
     */
    public void showWithCustomShareType(String pic, String url, String title, String content,
                                        int facebook, int twitter, int wechat,
                                        int wechatmeoment, int whatsapp, int line, int linkcopy) {
        // A webpage is built only when url is non-null and a text only when content is non-null;
        // the picture URL is also stored in the webpage.
        shareWithDownloadPicIfNeed(pic, facebook, twitter, wechat, wechatmeoment, line, linkcopy, whatsapp, url != null ? new ShareContentWebpage(title, content, url, null, pic) : null, content != null ? new ShareContentText(content) : null);
    }

    /**
     * A picture is fetched only when pic is set and at least one of facebook, twitter, wechat,
     * wechatmeoment or line has style 1 (picture only); whatsapp and linkcopy never trigger it.
     * Otherwise the popup opens at once with no picture.
     */
    private void shareWithDownloadPicIfNeed(final String pic, final int facebook, final int twitter, final int wechat, final int wechatmeoment, final int line, final int linkcopy, final int whatsapp, final ShareContentWebpage webpage, final ShareContentText text) {
        if (pic != null && (facebook == 1 || twitter == 1 || wechat == 1 || wechatmeoment == 1 || line == 1)) {
            if (shareCallback != null) {
                shareCallback.showLoadingDialog();
            }
            // The bitmap request is started from the activity's UI thread; the loading dialog
            // stays up until a listener callback hides it.
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    debugLog(" ImageLoaderHelper.getInstance().getBitmapWithoutImageView");
                    // Requests the picture as a 400x400 bitmap without binding it to an ImageView.
                    ImageLoaderHelper.getInstance().getBitmapWithoutImageView(getContext(), pic,
                            400, 400, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {



                                @Override
                                public void getOriginalBitmap(Bitmap bitmap) {
                                    debugLog(" getOriginalBitmap");
                                    // A null bitmap ends the flow: the dialog is hidden, a network
                                    // error toast appears and the popup is never shown.
                                    if (bitmap == null) {
                                        if (shareCallback != null) {
                                            shareCallback.hideLoadingDialog();
                                        }
                                        Toast.makeText(SharePopupWindow.this.context, R.string.net_error, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The name is fixed, so each share overwrites the previous
                                    // temp file; PNG is chosen for bitmaps with alpha because JPEG
                                    // would drop transparency.
                                    String filename = "share_temp.jpg";
                                    if (bitmap.hasAlpha()) {
                                        filename = "share_temp.png";
                                    }
                                    debugLog(" compressBitmapToFile");
                                    final String filePath = ShareManager.tempShareIconFilePath + "/" + filename;
                                    // The loading dialog is hidden and the popup opened. When
                                    // compression reports failure no picture is passed, so the
                                    // channels fall back to the webpage.
                                    TinyCompressUtils.compressBitmapToFile(bitmap, filePath, (success) -> {
                                        debugLog(" finish");
                                        LogUtils.debug("yaoshi ---->hideLoading()：" + success);
                                        if (shareCallback != null) {
                                            shareCallback.hideLoadingDialog();
                                        }
                                        ShareContentPic sharePic = success ? new ShareContentPic(filePath) : null;
                                        // No analytics names, shareStype 0 and a null stream id
                                        // are passed, so this path records no event.
                                        showCustomShareStyleWithType(webpage, text, sharePic, facebook, twitter, wechat, wechatmeoment, whatsapp, line, linkcopy, null,
                                                null, 0, null);
                                    });
                                }

                                @Override
                                public void onFail(Exception e) {
                                    super.onFail(e);
                                    if (shareCallback != null) {
                                        shareCallback.hideLoadingDialog();
                                    }
                                    Toast.makeText(SharePopupWindow.this.context, R.string.net_error, Toast.LENGTH_SHORT).show();

                                }

                            });
                }
            });
        } else {
            // No picture is needed, so the popup opens immediately with only webpage and text
            // content.
            showCustomShareStyleWithType(webpage, text, null, facebook, twitter, wechat, wechatmeoment, whatsapp, line, linkcopy, null,
                    null, 0, null);
        }

    }

    /**
     * Writes the message to the log and to storage under the "sharePopView" tag.
     */
    private static void debugLog(String msg) {
        LogUtils.logWithWriteToSdCard(msg, "sharePopView");
    }

    /**
     * 从房间分享
     *
     * @param isHost  是否是主播
     * @param id      房间id
     * @param picPath 房间图片
     * @param title   房间标题
     */
    public void showFromRoom(boolean isHost, String id, String picPath, String title) {
        // The loading dialog stays up until the user config callback answers.
        if (shareCallback != null) {
            shareCallback.showLoadingDialog();
        }
            UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig config) {
                if (shareCallback != null) {
                    shareCallback.hideLoadingDialog();
                }
                ShareContentWebpage webpage = null;
                // The loop does not break, so the last entry with the matching stype wins: 1 for
                // the host, 2 for a viewer. If none match, webpage stays null and every channel
                // tap shows the network error toast.
                for (RespUserConfig.LiveshareEntity liveshareEntity : config.liveshare) {
                    if (isHost) {
                        if (liveshareEntity.stype == 1) {
                            webpage = ShareContentHelper.getAnchorShareContent(liveshareEntity);
                        }
                    } else {
                        if (liveshareEntity.stype == 2) {
                            // The room picture path is resolved through ResourceUrlGetter, and id
                            // + "" turns a null id into the text "null".
                            webpage = ShareContentHelper.getViewerShareContent(
                                    liveshareEntity, ResourceUrlGetter.getSrcPic(picPath), id + "", title);
                        }
                    }
                }

                // Style 3 on every channel means the webpage is shared, with twitter's copy
                // stripped of its image. Event names depend on the role: a viewer sharing to
                // twitter sends event "startstream_share" with {room_print_screen_name:
                // "twitter"}.
                showCustomShareStyleWithType(webpage, null, null, 3, 3, 3, 3,
                        3, 3, 3,
                        isHost ? "stream_print_screen_name" : "room_print_screen_name",
                        isHost ? "stream_share" : "startstream_share", 2, id + "");
            }

            @Override
            public void onFail() {
                // On config failure only the dialog is hidden; no popup and no toast.
                if (shareCallback != null) {
                    shareCallback.hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 从任务页
     * @param liveshareEntity
     */
    public void showTaskRoom(RespUserConfig.LiveshareEntity liveshareEntity) {
        // A null entity opens nothing.
        if (liveshareEntity == null) return;
        // Uses viewer content with empty id and title, shareStype 1 and an empty stream id. A null
        // dotEvent turns analytics off.
        showCustomShareStyleWithType(ShareContentHelper.getViewerShareContent(
                liveshareEntity, ResourceUrlGetter.getSrcPic(liveshareEntity.img), "", ""), null, null, 3, 3, 3, 3,
                3, 3, 3,
               null,
                null, 1, "");
    }
    /////////////////////////////////////////////////以上对外提供的接口////////////////////////////////////

    /**
     * 设置状态改变监听
     *
     * @param stateChangeCallback 回调
     */
    public void setStateChangeCallback(PopWindowStateChangeCallback stateChangeCallback) {
        this.stateChangeCallback = stateChangeCallback;
    }

    /**
     * 分享网页,不支持talkingData统计
     * @param webpage
     * @param style
     */
    public void showWebpageWithoutTalkingData(ShareContentWebpage webpage, int style) {
        // Every style is -1, so each channel uses the given webpage unchanged, and the null event
        // names skip analytics.
        showCustomShareStyleWithType(webpage, null, null, -1, -1, -1, -1,
                -1, -1, -1,
                null,
                null, style, null);
    }

    /**
     * 样式及内容类型选择
     *
     * @param configType, 0表示分享取消,1表示可分享纯图片,2 表示可分享链接,3表示图片、链接均可分享
     */
    private IShareContent getShareContentWithShareStyle(int configType, ShareContentWebpage webpage, ShareContentText text,
                                                        ShareContentPic pic, int shareType) {
        // Styles 2 and 3 give the webpage. For twitter (shareType 2) a copy keeps title, content,
        // URL and image URL but passes null as the last argument. Style 1 gives pic, which may
        // itself be null. Any other value (0, -1) gives null, and the caller then falls back to
        // the webpage.
        IShareContent result = null;
        switch (configType) {
            case 3:
            case 2:
                //分享链接,twitter分享的链接不带图片
                if (shareType == 2 && webpage != null) {
                    result = new ShareContentWebpage(webpage.getTitle(), webpage.getContent(), webpage.getURL(), webpage.getImageUrl(), null);
                } else {
                    result = webpage;
                }
                break;
            case 1:
                //只分享图片
                result = pic;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 自定义平台
     *
     * @param webpage       网页分享内容
     * @param text          文本分享内容
     * @param pic           图片分享内容
     * @param facebook      分享渠道1: 样式及内容类型->0表示分享取消,1表示可分享纯图片,2 表示可分享链接,3表示图片、链接均可分享
     * @param twitter       分享渠道2: 样式及内容类型->0表示分享取消,1表示可分享纯图片,2 表示可分享链接,3表示图片、链接均可分享
     * @param wechat        分享渠道3: 样式及内容类型->0表示分享取消,1表示可分享纯图片,2 表示可分享链接,3表示图片、链接均可分享
     * @param wechatmeoment 分享渠道4: 样式及内容类型->0表示分享取消,1表示可分享纯图片,2 表示可分享链接,3表示图片、链接均可分享
     * @param whatsapp      分享渠道5: 样式及内容类型->0表示分享取消,1表示可分享纯图片,2 表示可分享链接,3表示图片、链接均可分享
     * @param line          分享渠道6: 样式及内容类型->0表示分享取消,1表示可分享纯图片,2 表示可分享链接,3表示图片、链接均可分享
     * @param copylink      分享渠道7: 样式及内容类型->0表示分享取消,1表示可分享纯图片,2 表示可分享链接,3表示图片、链接均可分享
     * @param dotEvent      dot事件
     * @param dotName       dot名字
     * @param shareStype    流共享类型
     * @param streamId      直播流id
     */
    public void showCustomShareStyleWithType(ShareContentWebpage webpage, ShareContentText text, ShareContentPic pic, int facebook, int twitter, int wechat, int wechatmeoment, int whatsapp, int line, int copylink, String dotEvent, String dotName, int shareStype, String streamId) {
        // The listener captures this call's arguments; each later call replaces it, so taps always
        // use the most recent content.
        setOnItemClickListener((parent, view, position, id) -> {
            if (stateChangeCallback != null) {
                stateChangeCallback.onItemClick();
            }
            IShareContent iShareContent = null;
            int shareType = roomShareAdapter.getItem(position).shareType;
            String shareTypeName = "";
            switch (shareType) {
                case 1://facebook
                    iShareContent = getShareContentWithShareStyle(facebook, webpage, text, pic, shareType);
                    shareTypeName = "facebook";
                    break;
                case 2://twitter
                    iShareContent = getShareContentWithShareStyle(twitter, webpage, text, pic, shareType);
                    shareTypeName = "twitter";
                    break;

                case 3://wechat
                    iShareContent = getShareContentWithShareStyle(wechat, webpage, text, pic, shareType);
                    shareTypeName = "wechat";
                    break;

                case 4://wechat moment
                    iShareContent = getShareContentWithShareStyle(wechatmeoment, webpage, text, pic, shareType);
                    shareTypeName = "wechat_moment";
                    break;

                case 8://line
                    iShareContent = getShareContentWithShareStyle(line, webpage, text, pic, shareType);
                    shareTypeName = "line";
                    break;

                case 9://copy link
                    iShareContent = getShareContentWithShareStyle(copylink, webpage, text, pic, shareType);
                    shareTypeName = "copy_link";
                    break;

                case 10://whatsapp
                    iShareContent = getShareContentWithShareStyle(whatsapp, webpage, text, pic, shareType);
                    shareTypeName = "whatsApp";
                    break;
                // Saving a QR image reads the image path from pic, so it needs picture content.
                // The case returns after showing the dialog, skipping analytics and ShareManager.
                case 11:
                    //额外加一个保存二维码图片
                    saveQrCodeDialog = new SaveQrCodeDialog(getContext(), pic.getImageUrl(), v -> {
                        //复制图片文件到指定路径
                        if (shareCallback != null) {
                            shareCallback.showLoadingDialog();
                        }
                        //二维码分享的路径保存在了pic的url那里pic.getImageUrl()
                        ObservableWrapper.<String>create(emitter -> {
                            // The QR image is copied to a per-user file name. Success is then
                            // judged only by whether the save directory exists, and the saved
                            // file path is what gets emitted.
                            String savedPath = ShareManager.qrCodeSavePath + "/qrcode_" + AccountInfoUtils.getCurrentUid() + ".jpg";
                            // Copies the QR image from pic's path into the save directory under
                            // the current user's id.
                            FileUtil.copyFile(pic.getImageUrl(), savedPath);
                            //判断保存目录是否存在
                            File file = new File(ShareManager.qrCodeSavePath);
                            if (file.exists()) {
                                emitter.onNext(savedPath);
                            } else {
                                emitter.onError(new YzException(getContext().getString(R.string.save_bigimage_fail)));
                            }
                            emitter.onComplete();
                        }).doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                if (shareCallback != null) {
                                    shareCallback.hideLoadingDialog();
                                }
                            }
                        }).compose(RxSchedulers.io_main())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String str) throws Exception {
                                        //扫描一张图片
                                        ImageUtil.notifyGalleryScan(getContext(), str, new File(str).getName());
                                        Toast.makeText(context, R.string.save_bigimage_success, Toast.LENGTH_SHORT).show();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // After a save failure the error toast is shown and the
                                        // popup is opened again.
                                        Toast.makeText(context, R.string.save_bigimage_fail, Toast.LENGTH_SHORT).show();
                                        //出现异常重新显示
                                        show();
                                    }
                                });
                    }, v -> {
                        // The cancel button only closes the QR dialog.
                        if (saveQrCodeDialog != null) {
                            //点击取消关闭二维码的显示
                            saveQrCodeDialog.dismiss();
                        }
                    });
                    // Only the QR dialog is shown here; the return keeps the share and analytics
                    // steps below from running.
                    saveQrCodeDialog.show();
                    return;
                default:
                    break;
            }
            // When the channel's style yields nothing, the webpage is used instead. For example
            // style 1 with no picture but a webpage shares the webpage. With no webpage either, a
            // network error toast appears and nothing is shared.
            if (iShareContent == null) {
                if (webpage == null) {
                    Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    iShareContent = webpage;
                }
            }

            // An event is sent only when the channel is named and both dotEvent and dotName are
            // non-empty. It is sent under dotName with a single-entry map of dotEvent to the
            // channel name.
            if (!TextUtils.isEmpty(shareTypeName) && StringUtils.isNotEmpty(dotEvent) && StringUtils.isNotEmpty(dotName)) {
                //talkingData
                Map<String, String> map = new HashMap<>();
                map.put(dotEvent, shareTypeName);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), dotName, map);
            }
            // Passes the channel id as the share type, along with the stream id and shareStype
            // given by the entry point.
            shareManager.share(fragment, iShareContent, shareType, streamId, shareStype);
        });

        // Reports the popup as hidden whenever it is dismissed, including through the cancel
        // footer.
        setOnDismissListener(() -> {
            if (stateChangeCallback != null) {
                stateChangeCallback.onchange(false);
            }
        });
        // onchange(true) is sent only after show() has been called.
        show();
        if (stateChangeCallback != null) {
            stateChangeCallback.onchange(true);
        }
    }

    //show直接调用父类即可
    @Override
    public void show() {
        // Delegates directly to the parent popup.
        super.show();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Without an activity no rows, adapter or footer are set up.
        FragmentActivity acitvity = fragment.getActivity();
        if (acitvity == null) {
            return;
        }
        List<ShareBean> shareList = new ArrayList<>();
        // The third ShareBean argument is the channel id that the click switch matches.
        shareList.add(new ShareBean(getContext().getString(R.string.facebook), R.mipmap.icon_share_facebook_room, 1));
        shareList.add(new ShareBean(getContext().getString(R.string.twitter), R.mipmap.icon_share_twitter_room, 2));
        shareList.add(new ShareBean(getContext().getString(R.string.line), R.mipmap.icon_share_line_moment_room, 8));
        shareList.add(new ShareBean(getContext().getString(R.string.whatsapp), R.mipmap.icon_share_whatsapp_moment_room, 10));
        shareList.add(new ShareBean(getContext().getString(R.string.copy_link), R.mipmap.icon_share_link_room, 9));
        roomShareAdapter = new RoomShareAdapter(getContext(), shareList);
        setAdapter(roomShareAdapter);
        // 20dp converted to pixels for the list's top and bottom padding.
        int i2px = DensityUtil.dip2px(acitvity, 20);
        setAdapter(roomShareAdapter);
        setPadding(0, i2px, 0, i2px);
        setBackgroundResource(R.drawable.shape_pure_black_rect);

        //关闭
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(acitvity, 45));
        // The cancel footer is 45dp tall with a 5dp top and 6dp bottom margin.
        params.topMargin = DensityUtil.dip2px(acitvity, 5);
        params.bottomMargin = DensityUtil.dip2px(fragment.getActivity(), 6);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        TextView cancelTv = new TextView(getContext());
        cancelTv.setLayoutParams(params);
        cancelTv.setBackgroundResource(R.drawable.shape_live_over_nopress);
        cancelTv.setText(R.string.cancel);
        cancelTv.setGravity(Gravity.CENTER);
        cancelTv.setTextColor(getContext().getResources().getColor(R.color.room_cancel_text_red));
        cancelTv.setTextSize(15);
        // Dismissing also fires the dismiss listener, so stateChangeCallback gets onchange(false).
        cancelTv.setOnClickListener(v -> dismiss());
        addFootView(cancelTv);
    }

    /**
     * onchange(true) follows show and onchange(false) follows dismiss. onItemClick fires on each
     * tap before any content is chosen.
     */
    public interface PopWindowStateChangeCallback {

        void onchange(boolean isShow);

        void onItemClick();
    }
}
