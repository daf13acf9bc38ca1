/*
 * Defines the model-view-presenter contract shared by the homepage list tabs. The model returns
 * wrapped observables for labels, voice-chat, follow, moment, live-room, banner and
 * recommended-anchor data, each list request taking a page and a type or filter. The presenter is
 * bound to a model and a view through BasePresenter and loads pages by data type. The view gets
 * results back through loadDataComplete, onNoMoreData or onLoadDataFail. Sub-views add a people
 * count for the follow tab, and banner plus label refresh for the all tab.
 */
package com.ixtevo.main.homepage.contract

import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.ixtevo.entity.main.list.BannerData
import com.ixtevo.entity.main.list.Moment
import com.ixtevo.entity.main.list.RespBanner
import com.ixtevo.entity.main.list.RespFollowList
import com.ixtevo.entity.main.list.RespHomepageLabel
import com.ixtevo.entity.main.list.RespRecommendAnchor
import com.ixtevo.entity.main.list.RespRoomList
import com.ixtevo.entity.main.list.RespVChatList
import com.ixtevo.entity.main.list.Room
import com.ixtevo.main.homepage.fragment.ILabelView
import com.ixtevo.rx.ObservableWrapper
import com.kelin.mvvmlight.InitMutableLiveData
import com.ixnetor.common.base.BaseModel
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.entity.dynamic.RespDynamicList

interface HomepageListContract {

    /**
     * Each call returns an ObservableWrapper, so nothing is fetched here; page selects the page to
     * fetch and type the list category.
     */
    interface Model : BaseModel {
        fun requestLabel(): ObservableWrapper<RespHomepageLabel>

        fun respVChatList(
            page: Int,
            type: Int
        ): ObservableWrapper<RespVChatList>

        fun respFollowList(
            page: Int,
            userId: String
        ): ObservableWrapper<RespFollowList>

        /**
         * label is nullable, so moments can be requested with no label filter.
         */
        fun respMomentsList(
            page: Int,
            label: Int?,
            type: Int
        ): ObservableWrapper<RespDynamicList>

        fun requestLiveList(
            page: Int,
            type: Int
        ): ObservableWrapper<RespRoomList>

        fun requestBanner(): ObservableWrapper<RespBanner>

        fun requestRecommendList(): ObservableWrapper<RespRecommendAnchor>
    }


    /**
     * Implemented by each list tab; besides list results, it supplies the empty-view text, image
     * and button label, and the navigation targets reached from list items.
     */
    interface View : BaseView {

        var currentDataType: Int

        fun dataRecyclerView(): RecyclerView?

        /**
         * 列表默认分类
         */
        val originDataType: Int

        var lastPageDataType: Int

        /**
         * 刷新
         */
        fun refresh()


        fun loadMore()

        /**
         * 最后一页数据
         */
        fun onNoMoreData()

        /**
         * 加载失败
         */
        fun onLoadDataFail(msg: String, code: Int)

        /**
         * 加载完成
         */
        fun loadDataComplete(
            data: List<Any>,
            page: Int,
            isRefresh: Boolean,
            isLastPage: Boolean?
        )

        /**
         * 进入直播间
         */
        fun goRoom(v: android.view.View, room: Room, position: Int)

        /**
         * 去关注
         */
        fun goFollow()

        /**
         * 亲密度频道
         */
        fun goIntimacy()

        /**
         * 查看个人动态
         */
        fun goZone(uid: Long, where: Int)

        /**
         * 空视图内容
         */
        fun getDataEmptyViewTipsText(): CharSequence

        /**
         * 空视图资源文件
         */
        fun getDataEmptyViewResource(): Int

        /**
         * 空视图按钮文字
         */
        fun emptyButtonText(): String?

        /**
         * 跳转去动态广场
         */
        fun goMomentSquare()

        /**
         * 跳转1v1设置
         */
        fun go1v1Settings()

        /**
         * 回到顶部或刷新
         */
        fun goTopOrRefresh()

        /**
         * 去首页
         */
        fun goHomeFirstPage()

        /**
         * 加载数据
         */
        fun loadData(page: Int, refreshData: Boolean, dataType: Int)

        /**
         * 是否是空数据
         */
        var dataEmtpy: InitMutableLiveData<Boolean>

        /**
         * 直播间列表显示几列
         * @return
         */
        fun getSpanCount(): Int

        fun onBannerClick(bannerData: BannerData)

        fun onRecommendAnchorListShow(respRecommendAnchor: RespRecommendAnchor)

        fun onStartLiveClick()
        /**
         * BaseHomepageShareListFragment observes this and also reads its current value before
         * every load, clearing moment data whenever dynamicEntranceShowSwitch is 0.
         */
        val momentSwitch: InitMutableLiveData<RespMomentSwitch>

        fun doComment(view: android.view.View, moment: Moment, position: Int)
        fun doLike(view: android.view.View, moment: Moment)
        fun goMoment(
            moment: Moment,
            position: Int
        )
    }

    /**
     * BaseHomepageShareListFragment binds it with setMV before calling onCreate.
     * BaseLabelViewListFragment passes itself to refreshLabel as the label view.
     */
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun refreshLabel(iLabelView: ILabelView)
        abstract fun loadData(page: Int, refreshData: Boolean, dataType: Int)
        abstract fun loadRecommendAnchor()
    }

    /**
     * Follow-tab view that also receives a people count.
     */
    interface HomePageFollowView : View {
        fun onRefreshPeopleCount(peopleCount: Int)
    }

    /**
     * Adds ILabelView so the all tab can host both a banner and a label row.
     */
    interface HomepageAllView : View, ILabelView {
        fun onBannerRefresh(respBanner: RespBanner)
    }

}
