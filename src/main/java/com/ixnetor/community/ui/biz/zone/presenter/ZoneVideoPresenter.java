/*
 * Presenter for a zone's video list. It checks the live-streaming state before opening the player
 * and loads a tag's media data. It deletes a single video over HTTP and passes upload results from
 * the UpVideoHelp callback on to the view. The view and model fields come from the contract base
 * class. Every request reports back through the view, with no state kept here.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoPlayActivity;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoContract;
import com.ixnetor.community.util.UpVideoHelp;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;

public class ZoneVideoPresenter extends ZoneVideoContract.VideoPresenter implements UpVideoHelp.IUpVideoCallBack {

    /**
     * Works on a copy, so the caller's list is never modified. When isOpen is true, the first
     * entry is dropped and the index moves back by one so it still points at the same video. For
     * example, current 3 becomes index 2 in the shortened list. In that case videos must not be
     * empty, because remove(0) would throw. The request code is 18.
     */
    public void go2PlayVideo(ArrayList<RespZonePersonalInfoEntityV1.VideosBean> videos, boolean isOpen, int current, BaseFragment
            fragment, boolean isFromSelf) {
        // During live watching or streaming, a toast is shown and the player is not opened.
        if (!isCanRecorderVideo()) return;
        ArrayList<RespZonePersonalInfoEntityV1.VideosBean> listVideo = new ArrayList<>();
        listVideo.addAll(videos);
        if (isOpen) {
            listVideo.remove(0);
            ZoneVideoPlayActivity.startVideoPlayActivityFromNetVideo(fragment, 18,
                    listVideo, current - 1, isOpen, isFromSelf);
        } else {
            ZoneVideoPlayActivity.startVideoPlayActivityFromNetVideo(fragment, 18,
                    listVideo, current, isOpen, isFromSelf);
        }

    }

    /**
     * Live state 1 means watching a live stream and state 2 means streaming. Each shows its own
     * toast and blocks the action, and every other value allows it.
     */
    private boolean isCanRecorderVideo() {
        switch (BaseLivePresentImpl.getLiveState()) {
            case 1:
                YzToastUtils.show(getContext().getString(R.string.is_watching_living));
                return false;
            case 2:
                YzToastUtils.show(getContext().getString(R.string.is_living_now));
                return false;
        }
        return true;
    }

    /**
     * Callback from UpVideoHelp, forwarded to the view unchanged. videoUpLoadFail below passes the
     * error string through the same way.
     */
    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity respVideoUpLoadEntity) {
        view.videoUpLoadSuc(respVideoUpLoadEntity);
    }

    @Override
    public void videoUpLoadFail(String err) {
        view.videoUpLoadFail(err);
    }

    @Override
    public void requestVideoAndAudio(String tagId) {
        // The loading dialog is dismissed on completion, on exception and in the error consumer,
        // so every ending of the request clears it.
        model.getMediaData(tagId).subscribeUiHttpRequest(
                new RxCallbackSubscriber<RespZonePersonalInfoEntityV1>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RespZonePersonalInfoEntityV1 respVideEntity) {
                        // A delivered response can still carry a failed status. In that case the
                        // server message is passed to the view as a failure.
                        if (respVideEntity.httpRequestSuccess()) {
                            view.requestMediaDataSuc(respVideEntity);
                        } else {
                            view.requestMediaDataFail(respVideEntity.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String msg) {
                        super.onFailed(errCode, msg);
                        // Transport-level failures report the callback's message to the same
                        // failure method used for a failed status.
                        view.requestMediaDataFail(msg);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String msg) {
                        view.dismissLoadingDialog();
                    }
                }
        );
    }

    @Override
    public void deleteVideo(RespZonePersonalInfoEntityV1.VideosBean videosBean, int pos) {
        // A null entry returns without a request, so the view gets neither success nor failure.
        if (videosBean == null) {
            return;
        }

        HttpUtils
                .deleteMediaData("" + videosBean.getMid())
                .subscribeUiHttpRequest(
                        new RxCallbackSubscriber<BaseBean>() {

                            // Any delivered BaseBean goes to deleteVideoSuc without a status
                            // check. The pos argument is passed back so the view knows which row
                            // to remove.
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                // 删除成功
                                view.deleteVideoSuc(pos);
                            }

                            @Override
                            public void onException(Throwable e) {
                                super.onException(e);
                                view.deleteVideoFail();
                            }

                            @Override
                            public void onFailed(int errCode, String msg) {
                                super.onFailed(errCode, msg);
                                view.deleteVideoFail();
                            }


                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void errorDetail(String msg) {
                                // Exceptions, server failures and errors from the consumer all end
                                // in the same deleteVideoFail call.
                                view.deleteVideoFail();
                            }
                        }
                );
    }


}
