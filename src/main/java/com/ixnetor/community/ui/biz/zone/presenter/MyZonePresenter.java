/*
 * Loads one's own zone in two steps: the zone data, and then, only after that succeeds, the photos
 * and videos, with both results reported to the view. The voice menu either launches the recorder
 * with this presenter as its listener, so a finished recording comes back to onRecordFinish and is
 * uploaded, or it deletes the current voice. After a delete, the media is reloaded for the
 * signed-in account.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.view.Gravity;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.ui.biz.zone.contract.MyZoneContract;
import com.ixnetor.community.ui.biz.zone.view.ZoneAudioRecorderHelper;
import com.ixnetor.community.util.YzToastUtils;

/**
 * One's own zone: the zone data, then the photos and videos; the voice introduction is recorded
 * (as record listener), uploaded and deleted here.
 */
public class MyZonePresenter extends MyZoneContract.Presenter implements ZoneAudioRecorderHelper.OnRecordListener {

    @Override
    public void requestZoneData(String anchorId) {
        // A failed response or a failed request goes to requestDataFailed, and the media request
        // is then not made.
        manage.add(model.requestData(anchorId).subscribeUiHttpRequest(new RxCallbackSubscriber<ZoneHomeDataEntity>() {
            @Override
            public void onSuccess(ZoneHomeDataEntity entity) {
                if (entity.httpRequestSuccess()) {
                    view.requestDataSuccess(entity);
                    getZoneOtherData(anchorId);
                } else {
                    view.requestDataFailed(entity.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                view.requestDataFailed(msg);
            }
        }));
    }

    @Override
    public void getZoneOtherData(String anchorId) {
        // Also called on its own after a voice is deleted.
        manage.add(model.getZoneOtherData(anchorId).subscribeUiHttpRequest(new RxCallbackSubscriber<RespZonePersonalInfoEntityV1>() {
            @Override
            public void onSuccess(RespZonePersonalInfoEntityV1 entity) {
                if (entity.httpRequestSuccess()) {
                    view.requestMediaAndPhotoDataSuc(entity);
                } else {
                    view.requestMediaDataFail(entity.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                view.requestMediaDataFail(msg);
            }
        }));
    }

    /**
     * The voice introduction's menu: record it again, or delete it.
     */
    @Override
    public void operatedMore(BaseFragment fragment, boolean isFavorite, ZoneDataEntityV1 entity, ZoneInfoEntityV1 user, RespVideoAudioEntity.VoicesBean audioBean) {
        // The delete label is null when there is no voice; each of the three click handlers first
        // closes the dialog by the same id.
        CustomDialog dialog = CustomDialogUtils.showVerticalTextThreeDialog(fragment.getActivity(),
                ResourceUtils.getString(R.string.zone_record_voice_start),
                audioBean != null ? ResourceUtils.getString(R.string.delete) : null,
                ResourceUtils.getString(R.string.cancel),
                v -> {
                    fragment.cancelDialog(DialogID.ZONE_OPERATE_MORE);
                    // Registered on each launch, so the recorder's finish reaches this presenter's
                    // onRecordFinish.
                    ZoneAudioRecorderHelper.getInstances().setOnRecordListener(this);
                    ZoneAudioRecorderHelper.getInstances().launchAudioRecorderUI(fragment.getContext());
                },
                v -> {
                    fragment.cancelDialog(DialogID.ZONE_OPERATE_MORE);
                    // deleteVoice does nothing for a null voice.
                    deleteVoice(audioBean);
                },
                v -> fragment.cancelDialog(DialogID.ZONE_OPERATE_MORE));
        // Bottom gravity is set only when the dialog has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        fragment.showDialog(dialog, DialogID.ZONE_OPERATE_MORE);
    }

    private void deleteVoice(RespVideoAudioEntity.VoicesBean audioBean) {
        if (audioBean == null) {
            return;
        }
        // The voice's id is sent as text.
        manage.add(model.zoneDeleteVoice(String.valueOf(audioBean.id)).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.httpRequestSuccess()) {
                    // Reloads the current account's media, not the media of a passed-in id.
                    getZoneOtherData(String.valueOf(com.ixtevo.center.data.AccountInfoUtils.getCurrentUid()));
                } else {
                    // A server-side failure is shown as a toast, and the view gets no callback.
                    bean.toastDetail(getContext());
                }
            }
        }));
    }

    @Override
    public void upLoadAudio(BaseFragment fragment, String filePath, int time) {
        // The loading dialog is shown on the given fragment, not through the view.
        fragment.showLoading(ResourceUtils.getString(R.string.plz_wait));
        manage.add(model.upLoadAudio(filePath, time).subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<BaseBean>>() {
            @Override
            public void onSuccess(RxProgressSubscriber.Progress<BaseBean> progress) {
                BaseBean bean = progress.getData();
                // A progress without data returns early and leaves the loading dialog shown.
                if (bean == null) {
                    return;
                }
                fragment.hideLoading();
                if (bean.httpRequestSuccess()) {
                    // The view receives the local file path of the uploaded voice.
                    view.upLoadAudioSuc(filePath);
                } else {
                    bean.toastDetail(getContext());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                fragment.hideLoading();
                // Any failed request shows the generic network error; code and msg are ignored.
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    @Override
    public void onRecordFinish(String filePath, int time) {
        // If the view is already gone when recording finishes, nothing is uploaded.
        if (view != null) {
            // The upload's loading dialog is shown on the view's fragment.
            upLoadAudio(view.getFragment(), filePath, time);
        }
    }
}
