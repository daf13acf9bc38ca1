/*
 * Declares the follow-anchor MVP contract: the presenter takes the chosen recommendation entries,
 * the model sends their uids as one string request, and the view is told once following succeeds.
 */
package com.ixnetor.community.ui.biz.other.contract

import com.ixtevo.base.BaseBean
import com.ixtevo.rx.ObservableWrapper
import com.ixnetor.common.base.BaseModel
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView
import com.ixnetor.community.entity.net.RegisterRecommendEntity

interface CareAnchorContract {

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun careAnchor(list: ArrayList<RegisterRecommendEntity.RecommendList>?)
    }

    interface Model : BaseModel {
       fun onCareAnchor(uids: String):ObservableWrapper<BaseBean>
    }

    interface View : BaseView {
       fun followSuccess();
    }
}
