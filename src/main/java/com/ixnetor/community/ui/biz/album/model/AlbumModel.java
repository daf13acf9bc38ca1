/*
 * Forwards the two album actions, setting a zone header photo and deleting a photo, to HttpUtils
 * and returns each request as an ObservableWrapper.
 */
package com.ixnetor.community.ui.biz.album.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.album.contract.AlbumContract;

public class AlbumModel implements AlbumContract.Model {
    @Override
    public ObservableWrapper setHeadPhoto(String url) {
        return HttpUtils.zoneSettingHeader(url);
    }

    @Override
    public ObservableWrapper deletePhoto(String url) {
        return HttpUtils.zoneDeletePhoto(url);
    }


}
