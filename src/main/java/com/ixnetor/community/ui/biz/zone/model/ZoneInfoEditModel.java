/*
 * Most methods build a request from ZoneRequests' base parameters and return it unsubscribed for
 * the presenter. The avatar upload works differently: it subscribes itself, runs the work on the
 * io scheduler with results on the main thread, and reports through an OnUpLoadListener instead of
 * returning anything.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.community.entity.biz.InfoChangedBean;
import com.ixnetor.community.entity.biz.SexConfBean;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditContract;

import java.util.Map;

/**
 * The requests of the profile edit page: which fields were changed before (some change once), the
 * sex choices, the avatar upload and the saving of the profile.
 */
public class ZoneInfoEditModel implements ZoneInfoEditContract.Model {

    /**
     * The outcome of an avatar upload.
     */
    public interface OnUpLoadListener {
        /**
         * Receives the whole progress wrapper, not just the parsed bean.
         */
        void onUploadSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> progress);

        /**
         * Called for a failed response; the code and message are not passed on.
         */
        void onUploadFailed();

        /**
         * Carries a detail text, which is empty when the call comes from onException.
         */
        void onUploadException(String errorString);
    }

    @Override
    public ObservableWrapper<InfoChangedBean> getInfoChanged() {
        // Only the base parameters are sent.
        return YzNetUtils.submitRequest(ZoneRequests.params("/user/getInfoChanged.html"), InfoChangedBean.class);
    }

    @Override
    public void requestEditUploadPhoto(String[] imagePath, OnUpLoadListener listener) {
        // The subscription is not returned; results reach the caller only through listener.
        HttpUtils.requestEditUploadPhoto(imagePath)
                .compose(RxSchedulers.io_main())
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<UploadPhotoBean>>() {
                    @Override
                    public void onSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> progress) {
                        listener.onUploadSuccess(progress);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        listener.onUploadFailed();
                    }

                    @Override
                    public void onException(Throwable e) {
                        // The throwable itself is dropped; a detail text arrives only through the
                        // ErrorConsumer below.
                        listener.onUploadException("");
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String detail) {
                        listener.onUploadException(detail);
                    }
                });
    }

    /**
     * @param uid the user whose choices are asked for
     */
    @Override
    public ObservableWrapper<SexConfBean> requestSexConf(String uid) {
        YzNetParams params = ZoneRequests.params("/user/getGenderList.html");
        params.add("uid", uid);
        return YzNetUtils.submitRequest(params, SexConfBean.class);
    }

    @Override
    public ObservableWrapper<BaseBean> pushUserInfo(Map<String, String> params) {
        YzNetParams netParams = ZoneRequests.params("/user/updateUserData.html");
        // Each map entry becomes one form parameter with its key and value unchanged; an empty map
        // sends only the base parameters.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            netParams.add(entry.getKey(), entry.getValue());
        }
        return YzNetUtils.submitRequest(netParams, BaseBean.class);
    }
}
