/*
 * Sends the verification request by passing its four arguments unchanged to
 * HttpUtils.requestVerified and returns the observable it gives back.
 */
package com.ixnetor.community.ui.biz.settings.model

import com.ixtevo.base.BaseBean
import com.ixtevo.rx.ObservableWrapper
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.ui.biz.settings.contract.RealVerifiedContract

class RealVerifiedModel : RealVerifiedContract.Model {

    override fun requestVerified(avatarPath: String, avatarWidth: Int, avatarHeight: Int, verifiedPath: String): ObservableWrapper<BaseBean> {
        return HttpUtils.requestVerified(avatarPath, avatarWidth, avatarHeight, verifiedPath)
    }

}
