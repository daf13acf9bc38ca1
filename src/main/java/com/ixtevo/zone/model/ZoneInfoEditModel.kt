/*
 * Implements the edit-info contract's model by passing each profile-editing request straight to
 * HttpUtils. It returns the ObservableWrapper unchanged, so the caller decides when the request
 * runs. It keeps no state, so calls may come in any order.
 */
package com.ixtevo.zone.model

import com.ixtevo.base.BaseBean
import com.ixtevo.entity.zone.CultureConfBean
import com.ixtevo.entity.zone.InfoChangedBean
import com.ixtevo.entity.zone.SexConfBean
import com.ixtevo.entity.zone.VerifyStatusBean
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.zone.contract.ZoneEditInfoContract
import com.ixtevo.zone.net.HttpUtils

import java.util.HashMap

class ZoneInfoEditModel : ZoneEditInfoContract.Model {
    override fun requestInfoChanged(): ObservableWrapper<InfoChangedBean> {
        return HttpUtils.requestInfoChanged()
    }

    override fun requestGenderList(): ObservableWrapper<SexConfBean> {
        return HttpUtils.requestGenderList()
    }

    override fun requestUploadAvatar(face: String, width: Int, height: Int): ObservableWrapper<BaseBean> {
        return HttpUtils.requestEditUploadPhoto(face, width, height)
    }

    /**
     * The whole map is merged into the update request's parameters, so its keys must already be
     * the server's field names.
     */
    override fun requestSaveAllChangedInfo(param: HashMap<String, String>): ObservableWrapper<BaseBean> {
        return HttpUtils.requestSaveAllChangedInfo(param)
    }

    override fun requestCultureList(): ObservableWrapper<CultureConfBean> {
        return HttpUtils.requestCultureList()
    }

    override fun requestVerifyStatus(): ObservableWrapper<VerifyStatusBean> {
        return HttpUtils.getVerifyStatus()
    }
}
