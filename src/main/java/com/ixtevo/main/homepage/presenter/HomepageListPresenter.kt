/*
 * Loads the homepage lists for the view: label rows, banners, and paged lists of live rooms, date
 * chat users and moments. Each list is fetched from model and delivered through
 * subscribeUiHttpRequest callbacks. loadData is the single entry point; it turns an encoded
 * dataType into one of three private loaders, and each loader reports to view through
 * loadDataComplete or onLoadDataFail. A transport failure becomes the net_error string with a
 * fixed code. A response that arrives but fails httpRequestSuccess passes its own msg and code
 * through instead. refreshLabel reports to the ILabelView it is given rather than to view.
 */
package com.ixtevo.main.homepage.presenter

import android.os.Bundle

import com.ixtevo.entity.main.list.Label
import com.ixtevo.entity.main.list.RespBanner
import com.ixtevo.entity.main.list.RespHomepageLabel
import com.ixtevo.entity.main.list.RespRoomList
import com.ixtevo.entity.main.list.RespVChatList
import com.ixtevo.hot.data.SingletonDataHelper
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.main.R
import com.ixtevo.main.homepage.contract.HomepageListContract
import com.ixtevo.main.homepage.fragment.HomepageMomentsFragment
import com.ixtevo.main.homepage.fragment.ILabelView
import com.ixtevo.main.homepage.fragment.ListType
import com.ixnetor.common.entity.dynamic.RespDynamicList
import com.ixnetor.common.util.ResourceUtils

class HomepageListPresenter : HomepageListContract.Presenter() {
    override fun onCreate(args: Bundle?, savedInstance: Bundle?) {
        super.onCreate(args, savedInstance)
        // Pushes the switch value supplied by getSwitchStint into the view's momentSwitch at
        // creation, before any list request is made.
        SingletonDataHelper.getSwitchStint {
            view.momentSwitch.setValueAndPost(it)
        }
    }

    /**
     * The label view is refreshed on both success and network failure, so after a failure it still
     * receives a list that holds the all label.
     */
    override fun refreshLabel(iLabelView: ILabelView) {
        model.requestLabel()
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespHomepageLabel>() {
                    override fun onSuccess(bean: RespHomepageLabel) {
                        if (bean.httpRequestSuccess()) {
                            bean.apply {
                                addAllLabel(this)
                                iLabelView.onLabelViewRefresh(this)
                            }
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        // On a network failure a fresh response object is built locally and passed
                        // through addAllLabel, so the view gets the all label even without server
                        // data.
                        RespHomepageLabel().apply {
                            addAllLabel(this)
                            iLabelView.onLabelViewRefresh(this)
                        }
                    }

                    // Prepends the "all" label unless the list already starts with it (label id 0)
                    private fun addAllLabel(bean: RespHomepageLabel) {
                        // Works on an empty list: getOrNull returns null, and null is not 0, so
                        // the all label is inserted at index 0.
                        if (bean.labels.getOrNull(0)?.labelId != 0) {
                            bean.labels.add(
                                    0, Label(
                                    darkIndexIcon = "res://mipmap/${R.mipmap.icon_label_all_pressed}",
                                    indexIcon = "res://mipmap/${R.mipmap.icon_label_all}",
                                    labelId = 0,
                                    labelName = ResourceUtils.getString(R.string.all), isSelected = true)
                            )
                        }
                    }
                })
    }

    override fun loadRecommendAnchor() {
        getRecommendAnchorList()
    }

    /**
     * dataType packs the list kind and sub-type: 10–12 is live, 20–22 is date and 30–32 is
     * moments. Subtracting the base gives the type 0–2 sent to the model; for example, 31 calls
     * getShareData with type 1 and 22 calls getDateData with type 2. Any value outside these
     * ranges returns without a request or a callback.
     */
    override fun loadData(page: Int, refreshData: Boolean, dataType: Int) {
        if (10 > dataType || 12 < dataType) {
            if (30 > dataType || 32 < dataType) {
                if (20 > dataType || 22 < dataType) {
                    return
                }
                getDateData(refreshData, page, dataType - 20)
            } else {
                // Only a HomepageMomentsFragment supplies a label filter; any other view sends
                // null.
                val labelId = if (view is HomepageMomentsFragment) (view as HomepageMomentsFragment).labelId else null
                getShareData(refreshData, page, labelId, dataType - 30)
            }
        } else {
            // The banner is fetched only for page 1 of dataType 10 on a view that can show it, and
            // it is requested alongside the live list, not instead of it.
            if (dataType == ListType.DATA_TYPE_LIVE_ALL && view is HomepageListContract.HomepageAllView && 1 == page) {
                getBanner(view as HomepageListContract.HomepageAllView)
            }
            getLiveData(refreshData, page, dataType - 10)
        }
    }

    private fun getLiveData(refreshData: Boolean, page: Int, type: Int) {
        model.requestLiveList(page, type)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespRoomList>() {
                    override fun onSuccess(bean: RespRoomList) {
                        if (bean.httpRequestSuccess()) {
                            // The last-page flag is page >= pageTotal: page 3 with pageTotal 3 is
                            // the last page, while page 2 is not.
                            view.loadDataComplete(bean.rooms.toMutableList(), page, refreshData, page >= bean.pageTotal)
                        } else {
                            view.onLoadDataFail(bean.msg, bean.code)
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        view.onLoadDataFail(ResourceUtils.getString(R.string.net_error), -112233)
                    }
                })
    }

    private fun getDateData(refreshData: Boolean, page: Int, type: Int) {
        model.respVChatList(page, type)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespVChatList>() {
                    override fun onSuccess(bean: RespVChatList) {
                        if (bean.httpRequestSuccess()) {
                            // Same end rule as the live list: page >= pageTotal marks the final
                            // page of date chat users.
                            view.loadDataComplete(bean.vchatUsers.toMutableList(), page, refreshData, page >= bean.pageTotal)
                        } else {
                            view.onLoadDataFail(bean.msg, bean.code)
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        view.onLoadDataFail(ResourceUtils.getString(R.string.net_error), -112233)
                    }
                })
    }

    private fun getShareData(refreshData: Boolean, page: Int, label: Int?, type: Int) {
        model.respMomentsList(page, label, type)
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespDynamicList>() {
                    override fun onSuccess(bean: RespDynamicList) {
                        if (bean.httpRequestSuccess()) {
                            // The end flag is always false here, so this call never marks the
                            // moments list as finished.
                            view.loadDataComplete(bean.dataList.toMutableList(), page, refreshData, false)
                        } else {
                            view.onLoadDataFail(bean.msg, bean.code)
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        view.onLoadDataFail(ResourceUtils.getString(R.string.net_error), -112233)
                    }
                })
    }

    private fun getRecommendAnchorList() {
    }

    private fun getBanner(view: HomepageListContract.HomepageAllView) {
        // Only a successful response reaches the view; a failed request leaves the banner
        // untouched apart from whatever the base subscriber does.
        model.requestBanner()
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespBanner>() {
                    override fun onSuccess(bean: RespBanner) {
                        if (bean.httpRequestSuccess()) {
                            view.onBannerRefresh(bean)
                        }
                    }
                })

    }
}
