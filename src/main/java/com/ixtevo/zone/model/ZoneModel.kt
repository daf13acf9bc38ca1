/*
 * Acts as the zone home page model and forwards each request to the matching HttpUtils call:
 * profile, media, blocking, following, one-to-one settings, call permission and the posting check.
 * Some contract names differ from the network ones; for example, checkCallPermission goes to
 * getCallPermission. A rename on either side must keep this mapping. No state is kept between
 * calls.
 */
package com.ixtevo.zone.model

import com.ixtevo.base.BaseBean
import com.ixtevo.entity.RespCheckCallPermissionBean
import com.ixtevo.entity.main.RespSingleLiveSettingBean
import com.ixtevo.entity.zone.RespAllToBlack
import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.entity.zone.ZoneHomeDataEntity
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.zone.contract.ZoneContract
import com.ixtevo.zone.net.HttpUtils

class ZoneModel : ZoneContract.Model {
    override fun getZoneInfo(fid: String?): ObservableWrapper<ZoneHomeDataEntity> {
        return HttpUtils.getZoneInfo(fid)
    }

    override fun getZoneMedia(fid: String?): ObservableWrapper<RespZoneMediaBean> {
        return HttpUtils.getZoneMedia(fid)
    }

    override fun blackOperation(userId: String?, couldBlack: Boolean): ObservableWrapper<RespAllToBlack> {
        return HttpUtils.blackOperation(userId, couldBlack)
    }

    /**
     * follow is passed through unchanged; HttpUtils picks the unlike endpoint when it is 1 and the
     * like endpoint otherwise.
     */
    override fun doFollowOrCancel(follow: Int, userUid: String?): ObservableWrapper<BaseBean> {
        return HttpUtils.doFollowOrCancel(follow, userUid)
    }

    override fun getSingleLiveSettingData(userId: Long): ObservableWrapper<RespSingleLiveSettingBean> {
        return HttpUtils.getSingleLiveSettingData(userId)
    }

    override fun checkCallPermission(toUid: Long, category: Int): ObservableWrapper<RespCheckCallPermissionBean> {
        return HttpUtils.getCallPermission(toUid, category)
    }

    override fun checkMomentPost(postType: Int): ObservableWrapper<BaseBean>{
        return HttpUtils.checkMomentPost(postType)
    }
}
