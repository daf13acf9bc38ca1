/*
 * Gives the video page the same photo and video request the zone pages use, through ZoneRequests;
 * the page reads only the videos from the answer.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoContract;

public class ZoneVideoModel implements ZoneVideoContract.Model {

    /**
     * A user's photos and videos.
     */
    @Override
    public ObservableWrapper<RespZonePersonalInfoEntityV1> getMediaData(String anchorUserId) {
        return ZoneRequests.photosAndVideos(anchorUserId);
    }
}
