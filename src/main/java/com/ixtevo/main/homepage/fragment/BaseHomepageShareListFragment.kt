/*
 * Base for homepage list tabs that show moments, wiring a HomepageListModel and a
 * HomepageListPresenter to the fragment. When the moment switch is off, it hides all moment data.
 * The switch is observed from onViewCreated and checked again at the start of every load. A live
 * change to 0 and any later refresh or page fetch both end with an empty list and the empty-moment
 * view, with no request made.
 */
package com.ixtevo.main.homepage.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.ixtevo.main.R
import com.ixtevo.main.homepage.model.HomepageListModel
import com.ixtevo.main.homepage.presenter.HomepageListPresenter
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.util.ResourceUtils

abstract class BaseHomepageShareListFragment<T : ViewDataBinding> :
    BaseHomepageListFragment<T, HomepageListModel, HomepageListPresenter>() {
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        momentSwitch.observe(viewLifecycleOwner, Observer<RespMomentSwitch> { rms ->
            LogUtils.i("momentSwitch-->observe${this@BaseHomepageShareListFragment}")
            clearMomentsDataWhenSwitchOff(rms)
        })
    }

    override fun loadDataComplete(data: List<Any>, page: Int, isRefresh: Boolean, isLastPage: Boolean?) {
        super.loadDataComplete(data, page, isRefresh, isLastPage)
    }

    override fun setViewModePresent(savedInstanceState: Bundle?) {
        model = HomepageListModel()
        presenter = HomepageListPresenter()
        if (presenter != null) {
            initPresenter()
            // Model and view are bound before onCreate, so the presenter has both when it starts.
            presenter!!.setMV(model, this)
            presenter!!.onCreate(arguments, savedInstanceState)
        }
    }

    /**
     * 动态开关关闭时清空动态数据
     */
    private fun clearMomentsDataWhenSwitchOff(respMomentSwitch: RespMomentSwitch) {
        if (respMomentSwitch.dynamicEntranceShowSwitch == 0) {
            adapter?.clearData()
            adapter?.notifyDataSetChanged2()
            // postValue rather than setValue makes this callable off the main thread; observers
            // receive true on a later main-thread pass.
            dataEmtpy.postValue( true)
        }
    }

    override fun loadData(page: Int, refreshData: Boolean) {
        // A null switch value, meaning none has been received yet, lets the load proceed; only an
        // explicit 0 blocks it. The method then calls finishRefreshingAndLoadMore(true) and
        // returns without calling the presenter.
        if (  momentSwitch.value?.dynamicEntranceShowSwitch == 0) {
            clearMomentsDataWhenSwitchOff(
                  momentSwitch.value!!
            )
            finishRefreshingAndLoadMore(true)
            return
        }
        super.loadData(page, refreshData)
    }

    override fun getDataEmptyViewTipsText(): CharSequence = ResourceUtils.getString(R.string.no_moment_yet)
    override fun getDataEmptyViewResource(): Int = R.mipmap.icon_empty_view
}
