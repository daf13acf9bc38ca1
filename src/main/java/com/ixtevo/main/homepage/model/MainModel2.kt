/*
 * Home screen model that forwards each contract request unchanged to a static HTTP helper and
 * returns its ObservableWrapper. It holds no state, so its calls can come in any order.
 */
package com.ixtevo.main.homepage.model

import com.ixtevo.base.BaseBean
import com.ixtevo.entity.dailysign.DailySignEntity
import com.ixtevo.entity.main.RespOpenScreen
import com.ixtevo.entity.main.RespStartPageBean
import com.ixtevo.main.homepage.contract.MainContract2
import com.ixtevo.main.http.MainHttpUtils
import com.ixtevo.rx.ObservableWrapper
import com.ixnetor.common.helper.HttpUtils

public class MainModel2 : MainContract2.Model {
    override fun requestStartPage(): ObservableWrapper<RespStartPageBean> {
        return MainHttpUtils.requestStartPage()
    }

    override fun respOpenScreen(): ObservableWrapper<RespOpenScreen> {
        return MainHttpUtils.requestOpenScreen()
    }

    override fun requestSignList(): ObservableWrapper<DailySignEntity> {
        // The sign list comes from the common HttpUtils helper, unlike the other requests here,
        // which use MainHttpUtils.
        return HttpUtils.requestSignList(0)
    }

    override fun respLogOpenScreen(oid: String): ObservableWrapper<BaseBean> {
        return MainHttpUtils.requestLogOpenScreen(oid)
    }

    override fun requestSignState(): ObservableWrapper<BaseBean> {
        return MainHttpUtils.requestSignState()
    }
}
