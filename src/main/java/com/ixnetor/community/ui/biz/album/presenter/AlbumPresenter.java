/*
 * Turns a full photo URL into a host-relative path and asks the model to set it as the head photo
 * or to delete it, reporting the outcome to the view with the item's position. Each request
 * reports false to the view on three paths: a response whose httpRequestSuccess is false,
 * onFailed, or the ErrorConsumer. The last two paths also show a network-error toast.
 */
package com.ixnetor.community.ui.biz.album.presenter;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.hostmanager.HostManager;
import com.ixtevo.rx.ErrorConsumer;
import com.ixnetor.community.ui.biz.album.contract.AlbumContract;
import com.ixnetor.community.util.YzToastUtils;

public class AlbumPresenter extends AlbumContract.Presenter {
    /**
     * Suffix appended to the relative path before a head-photo request; deletePhoto sends its path
     * without it.
     */
    private final String POST_ADDRESS = "_mini";

    @Override
    public void setHeadPhoto(String url, final int position) {
        // Removes every occurrence of the photo host prefix. Example: with host H, the URL
        // H/p/1.jpg becomes /p/1.jpg and is sent as /p/1.jpg_mini.
        String desUrlTemp = url.replace(HostManager.getInstance().get().getPhoto(),"");
        String desUrl = desUrlTemp + POST_ADDRESS;

        // The subscription is added to manage, which collects the presenter's requests.
        manage.add(model.setHeadPhoto(desUrl)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.httpRequestSuccess()) {
                            view.onSetHeadPhotoResult(true, position);
                        } else {
                            view.onSetHeadPhotoResult(false, position);
                        }
                    }

                    @Override
                    public void onFailed(int resultStatus, String errorMsg) {
                        super.onFailed(resultStatus, errorMsg);
                        // The position is echoed back so the view can update the item that started
                        // the request.
                        view.onSetHeadPhotoResult(false, position);
                        YzToastUtils.showNetWorkError();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String message) {
                        view.onSetHeadPhotoResult(false, position);
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }

    @Override
    public void deletePhoto(String url, final int position) {
        String tem = url.replace(HostManager.getInstance().get().getPhoto(),"");

        manage.add(model.deletePhoto(tem)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.httpRequestSuccess()) {
                            view.onDeletePhotoResult(true, position);
                        } else {
                            view.onDeletePhotoResult(false, position);
                        }
                    }

                    @Override
                    public void onFailed(int resultStatus, String errorMsg) {
                        super.onFailed(resultStatus, errorMsg);
                        view.onDeletePhotoResult(false, position);
                        YzToastUtils.showNetWorkError();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String message) {
                        view.onDeletePhotoResult(false, position);
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }

}
