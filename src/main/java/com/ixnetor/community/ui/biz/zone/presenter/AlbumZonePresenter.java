/*
 * Runs one request per photo operation, chosen by type, and reports the outcome to the view with
 * the photo's index in photos. A response the server marks as failed is routed through onFailed,
 * so the view gets the same failure callback for either kind of error.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import androidx.fragment.app.Fragment;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.AlbumZoneContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of one's zone album: deleting one or making it the zone's header picture.
 */
public class AlbumZonePresenter extends AlbumZoneContract.Presenter {
    /**
     * Any type other than TYPE_DELETE is treated as setting the header.
     */
    public static final int TYPE_DELETE = 1;
    public static final int TYPE_SET_HEADER = 2;
    /**
     * The album's photos, shared with the page.
     */
    public final List<String> photos = new ArrayList<>();

    @Override
    public void operatePhoto(int type, String path, Fragment fragment) {
        // The index is taken before the request, so it reflects photos at tap time; a path that is
        // not in photos gives -1.
        int position = photos.indexOf(path);
        ObservableWrapper<BaseBean> request = type == TYPE_DELETE ? HttpUtils.zoneDeletePhoto(path) : HttpUtils.zoneSettingHeader(path);
        manage.add(request.subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (!bean.httpRequestSuccess()) {
                    onFailed(bean.getCode(), bean.getMsg());
                } else if (type == TYPE_DELETE) {
                    view.deleteSuc(position);
                } else {
                    view.setHeaderSuc(position);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (type == TYPE_DELETE) {
                    view.deleteFail();
                } else {
                    view.setHeaderFail();
                }
            }
        }));
    }
}
