/*
 * Player page for one server-side video. The cover and video URLs come from the host manager. The
 * first play request asks ZoneVideoPlayPresenter for a local copy, cached or downloaded, and plays
 * that file. Later requests only toggle playback. The delete button pauses playback and opens
 * ZoneVideoPopupWindow, whose deleteVideo callback shows a confirmation dialog. Confirming sends
 * the delete request and, on success, notifies DeleteVideoListener. The back button finishes the
 * hosting activity.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.hostmanager.HostManager;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoPlayContract;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneVideoPlayPresenter;
import com.ixnetor.community.ui.widget.popupwindow.ZoneVideoPopupWindow;
import com.ixnetor.community.util.YzToastUtils;

public class NetVideoPlayView extends VideoPlayView implements ZoneVideoPlayContract.View, View.OnClickListener, ZoneVideoPopupWindow
        .ZoneVideoOperateListener {
    RespZonePersonalInfoEntityV1.VideosBean videosBean;
    DeleteVideoListener deleteVideoListener;
    //判断视频是否下载过
    private boolean isVideoDownLoad = false;
    private ZoneVideoPlayPresenter presenter;
    private CustomDialog customDialog;
    private ZoneVideoPopupWindow zoneVideoPopupWindow;
    private BaseActivity activity;
    private boolean goPlayViedo;

    /**
     * The back button is always shown. The delete button is shown only when canDeleteOpt is true.
     */
    public NetVideoPlayView(Object data, BaseActivity activity, DeleteVideoListener deleteVideoListener, boolean canDeleteOpt, boolean goPlay) {
        super(data, activity);
        this.activity = activity;
        this.deleteVideoListener = deleteVideoListener;

        this.goPlayViedo = goPlay;

        mBackBtn.setVisibility(VISIBLE);
        if (canDeleteOpt) {
            mDeleteBtn.setVisibility(VISIBLE);
        }
    }


    public RespZonePersonalInfoEntityV1.VideosBean getVideosBean() {
        return videosBean;
    }

    @Override
    protected void initData(Object object) {
        // The cover URL uses the photo host and the stream URL uses the API host. Playback,
        // however, goes through the presenter, which downloads from the photo host plus the same
        // mediaUrl.
        videosBean = (RespZonePersonalInfoEntityV1.VideosBean) object;
        mVideoImageUrl = HostManager.getInstance().get().getPhoto() + videosBean.getCoverImgUrl();
        mVideoUrl = HostManager.getInstance().get().getApi() + videosBean.getMediaUrl();
        isVideoFromNet = true;
        // Casts the view's context, so the view must be created with a FragmentActivity context or
        // this throws ClassCastException.
        presenter = new ZoneVideoPlayPresenter((FragmentActivity) getContext(), this);
    }


    @Override
    protected void initView(Context context) {
        super.initView(context);
        mBackBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);

        // The popup reports its operation back through deleteVideo(int) below.
        zoneVideoPopupWindow = new ZoneVideoPopupWindow(getContext());
        zoneVideoPopupWindow.setVideoOperateListener(this);
    }

    /**
     * 播放
     */
    @Override
    public void videoPlayOperate() {

        // Passes the BaseActivity for showing the loading dialog. The result comes back through
        // downLoadVideoSuc or downLoadVideoFail.
        if (isVideoDownLoad) {
            playOrPause();
        } else {
            presenter.playNetVideo(activity, videosBean.getMediaUrl());
        }
    }


    /**
     * 视频下载成功
     *
     * @param netVideoFilePath
     * @param isDownload
     */
    @Override
    public void downLoadVideoSuc(String netVideoFilePath, boolean isDownload) {
        // The flag is set before the player is prepared. Cached and freshly downloaded files are
        // treated alike, because isDownload is not read.
        isVideoDownLoad = true;
        initMediaPlayer(netVideoFilePath);
        playOrPause();
    }

    @Override
    public void downLoadVideoFail() {
        YzToastUtils.show(this.getContext().getString(R.string.download_video_fail));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            ((Activity) getContext()).finish();
        } else if (id == R.id.delete_btn) {
            // Pauses a playing video before the popup opens, so it is not left running behind the
            // delete confirmation. The -1 argument is passed to the popup as is.
            if (mediaPlayer.isPlaying()) {
                playOrPause();
            }
            zoneVideoPopupWindow.showPopupWindow(-1);
        }
    }

    private void showDeleteDialog() {

        // The listeners read customDialog when they run. The assignment below therefore happens
        // before any click.
        View.OnClickListener cancelListener = view -> customDialog.dismiss();
        View.OnClickListener okListener = view -> {
            customDialog.dismiss();
            // The mid is turned into a string by concatenation, and on success the listener
            // receives the same bean that was shown.
            HttpUtils.deleteMediaData("" + videosBean.getMid()).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.video_delete_suc));
                    if (deleteVideoListener != null) {
                        deleteVideoListener.deleteVideo(videosBean);
                    }
                }

                @Override
                public void onException(Throwable e) {
                    super.onException(e);
                    YzToastUtils.show(ResourceUtils.getString(R.string.video_delete_fail));
                }

                @Override
                public void onFailed(int errCode, String msg) {
                    super.onFailed(errCode, msg);
                    YzToastUtils.show(ResourceUtils.getString(R.string.video_delete_fail));
                }
            });

        };
        customDialog = CustomDialogUtils.showTextTwoButtonDialog(getContext(), null, ResourceUtils.getString(R.string.confirm_delete_video),
                ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.delete), cancelListener,
                okListener, getResources().getColor(R.color.blue_text_color), getResources().getColor(R
                        .color.blue_text_color), -1);
        // Shown through the activity under its own dialog id rather than directly.
        activity.showDialog(customDialog, DialogID.ZONE_VIDEO_DELETE_OPERATE);
    }

    /**
     * 视频正在审核中，提示不能播放
     */
    private void showNotifyDialog() {
        // Not cancelable, so it can only be closed with the single confirm button.
        customDialog = CustomDialogUtils.showDeleleZoneVideoDialog(activity, getNotCheckNotice(videosBean.getCreateTime()), ResourceUtils
                .getString(R.string.i_know), new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setCancelable(false);
        activity.showDialog(customDialog, DialogID.ZONE_VIDEO_IS_IN_CHECKING);
    }

    private String getNotCheckNotice(String createTime) {
        // Expects "yyyy-MM-dd ..." with a space before the time. Fewer than three dash-separated
        // parts throw ArrayIndexOutOfBoundsException, and null throws NullPointerException.
        // replaceFirst strips only one leading zero, so month "09" becomes "9" while day "10"
        // stays "10".
        String time = createTime.split(" ")[0];
        String[] ymd = time.split("-");
        // 去掉月、日的前导零
        return ymd[1].replaceFirst("^0", "") + ResourceUtils.getString(R.string.month) + ymd[2].replaceFirst("^0", "")
                + ResourceUtils.getString(R.string.not_check_notices);
    }

    /**
     * pop回调
     *
     * @param deleteVisibility
     */
    @Override
    public void deleteVideo(int deleteVisibility) {
        // The visibility argument is ignored, and every popup callback opens the confirmation
        // dialog.
        showDeleteDialog();
    }

    /**
     * Implemented by the host so it can drop the deleted video after the server confirms.
     */
    public interface DeleteVideoListener {
        void deleteVideo(RespZonePersonalInfoEntityV1.VideosBean videosBean);
    }
}
