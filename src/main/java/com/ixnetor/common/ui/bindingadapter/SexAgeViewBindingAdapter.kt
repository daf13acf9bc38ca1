package com.ixnetor.common.ui.bindingadapter

import androidx.databinding.BindingAdapter
import com.ixnetor.common.ui.widget.SexAgeView
import com.ixtevo.entity.main.RoomEntity
import com.ixtevo.entity.main.RespSingleLiveBean

/**
 * Shows the sex and age of a room's anchor or a listed user on a SexAgeView from layout XML.
 */
object SexAgeViewBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["sexAge"], requireAll = false)
    fun setSexAge(view: SexAgeView, room: RoomEntity?) {
        room?.let { view.setSex(it.sex, it.age) }
    }

    @JvmStatic
    @BindingAdapter(value = ["sexAge"], requireAll = false)
    fun setSexAge(view: SexAgeView, data: RespSingleLiveBean.ResultsBean?) {
        data?.let { view.setSex(it.sex, it.age) }
    }

    @JvmStatic
    @BindingAdapter(value = ["sex", "age"], requireAll = false)
    fun setSexAge(view: SexAgeView, sex: Int, age: String?) {
        view.setSex(sex, age)
    }
}
