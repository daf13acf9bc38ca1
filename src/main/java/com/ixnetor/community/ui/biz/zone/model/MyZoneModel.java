/*
 * Requests for one's own zone. The zone data and the photos and videos come from ZoneRequests,
 * which the other user's zone model also uses. The voice introduction is uploaded as a file and
 * deleted by its media id.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixnetor.community.ui.biz.zone.contract.MyZoneContract;

public class MyZoneModel implements MyZoneContract.Model {

    @Override
    public ObservableWrapper requestData(String anchorId) {
        return ZoneRequests.zoneHomeData(anchorId);
    }

    @Override
    public ObservableWrapper getZoneOtherData(String anchorId) {
        return ZoneRequests.photosAndVideos(anchorId);
    }

    /**
     * Uploads the voice introduction with its length in seconds.
     */
    @Override
    public ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> upLoadAudio(String filePath, int time) {
        YzNetParams params = ZoneRequests.params(HttpUrls.URL_UPLOAD_VOICE);
        params.add("time", time);
        // A single file is sent under the form field "file"; the two arrays pair by index, and the
        // result reports upload progress.
        return YzNetUtils.uploadFile(params, new String[]{filePath}, new String[]{"file"}, BaseBean.class);
    }

    @Override
    public ObservableWrapper<BaseBean> zoneDeleteVoice(String audioId) {
        YzNetParams params = ZoneRequests.params(HttpUrls.URL_DELETE_MEDIA_DATA);
        // The voice is deleted through the general media delete path, keyed by mid.
        params.add("mid", audioId);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }
}
