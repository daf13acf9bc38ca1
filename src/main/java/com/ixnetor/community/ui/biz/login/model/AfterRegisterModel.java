/*
 * Performs the network calls for the profile step that follows registration. It uploads a chosen
 * photo and reports the outcome to a callback listener. It also returns an unsubscribed request
 * that saves the nickname and face image, so the caller decides when to subscribe. The upload is
 * moved to the IO scheduler, and its results are delivered on the main thread.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.AfterRegisterContract;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;

public class AfterRegisterModel implements AfterRegisterContract.Model {
    @Override
    public void requestEditUploadPhoto(String[] photos, final ZoneInfoEditModel.OnUpLoadListener listener) {
        HttpUtils.requestEditUploadPhoto(photos)
                .compose(RxSchedulers.io_main())
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<UploadPhotoBean>>() {

                    @Override
                    public void onException(Throwable e) {
                        if (null != listener) {
                            listener.onUploadException("");
                        }
                    }

                    @Override
                    public void onSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> progress) {
                        if (null != listener) {
                            listener.onUploadSuccess(progress);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (null != listener) {
                            listener.onUploadFailed();
                        }
                    }

                }, new ErrorConsumer<Throwable>() {
                    // This is a second error route: the error consumer supplies a readable detail
                    // text, which is passed through to the listener's exception callback.
                    @Override
                    public void errorDetail(String detail) {
                        if (null != listener) {
                            listener.onUploadException(detail);
                        }
                    }
                });
    }

    @Override
    public ObservableWrapper<BaseBean> requestModifyInfo(String nickName, String faceImg) {
        return HttpUtils.requestRegisterModifyInfo(nickName, faceImg);
    }

}
