/*
 * Base of the home tab containers (live, date, share): a top bar with messages, search, rank and
 * post buttons over a view pager of list pages, one per ChildListFragment, whose titles fill the
 * magic indicator. The list pages scroll the top panel away through HomepageListCallback; the
 * container slides its panel views and asks the home shell to slide the bottom bar with them. The
 * message badge shows the unread chat count, recounted on updateMessage.
 */
package com.ixtevo.main.homepage.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.allen.fragmentstack.FragmentIntent
import com.duolingo.open.rtlviewpager.RtlViewPager
import com.ixtevo.base.BaseBean
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.ixtevo.ext.startTranslationYAnimation
import com.ixtevo.hot.data.SingletonDataHelper
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.lib.ui.dialog.ListPopDialog
import com.ixtevo.main.BR
import com.ixtevo.main.R
import com.ixtevo.main.homepage.adapter.HomeTabTitleAdapter
import com.ixtevo.main.homepage.contract.HomepageContract
import com.ixtevo.main.homepage.contract.HomepageListContract
import com.ixtevo.main.homepage.contract.MainContract2
import com.ixtevo.utils.FragmentUtils
import com.kelin.mvvmlight.InitMutableLiveData
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.helper.HttpUtils
import com.ixnetor.common.helper.YzRouter
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.provider.IProviderFriend
import com.ixnetor.common.ui.adapter.FragmentVpAdapter
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.ixtevo.constants.IntentConstants

abstract class BaseListPageContainerFragment<T : ViewDataBinding> : YzBaseFragment<T, NullModel, NullPresenter>(),
    HomepageContract.View, HomepageListCallback {

    abstract val viewPage: RtlViewPager
    abstract val magicIndicator: MagicIndicator
    abstract val subChildFragment: Array<ChildListFragment>

    /** The top-panel views that slide away with the panel. */
    abstract fun getPanelAnimationViews(): Array<View>

    private var mainFragmentView: MainContract2.View? = null

    override var unreadMessageCount = InitMutableLiveData(0)
    private val momentSwitch = InitMutableLiveData(RespMomentSwitch())
    override fun getMomentSwitch() = momentSwitch

    fun setMainFragmentView(view: MainContract2.View) {
        mainFragmentView = view
    }

    /** The page of cls kept by the child manager, or a new one. */
    fun buildFragment(cls: Class<out Fragment>): Fragment =
        FragmentUtils.buildFragment({ cls.newInstance() }, cls.name, childFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setVariable(BR.view, this)
        binding.lifecycleOwner = this
        val titles = subChildFragment.map { it.title }
        viewPage.adapter = FragmentVpAdapter(childFragmentManager, subChildFragment.map { it.fragment }, titles.toTypedArray())
        val navigator = CommonNavigator(context)
        navigator.adapter = HomeTabTitleAdapter(requireContext(), titles, object : HomeTabTitleAdapter.TabTitleClickListener {
            override fun onTabTitleClick(index: Int) = turnToPage(index)
        })
        magicIndicator.navigator = navigator
        ViewPagerHelper.bind(magicIndicator, viewPage)
        SingletonDataHelper.getSwitchStint { momentSwitch.setValueAndPost(it) }
        updateMessage()
    }

    /** Recounts the unread chats for the message badge. */
    fun updateMessage() {
        unreadMessageCount.postValue(YzRouter.get(IProviderFriend::class.java)?.allUnreadCount ?: 0)
    }

    /** A tap on the shown bottom tab: the shown list goes to its top, or refreshes there. */
    fun scrollToTopOrRefresh() {
        if (!viewIsCreated) return
        (subChildFragment[viewPage.currentItem].fragment as? HomepageListContract.View)?.goTopOrRefresh()
    }

    override fun hidePanel() {
        getPanelAnimationViews().forEach { it.startTranslationYAnimation(-topPanelHeight().toFloat(), 100f) }
        mainFragmentView?.hidePanel()
    }

    override fun showPanel() {
        getPanelAnimationViews().forEach { it.startTranslationYAnimation(0f, 100f) }
        mainFragmentView?.showPanel()
    }

    override fun startLive() {
        mainFragmentView?.startLive()
    }

    override fun turnToPage(pageIndex: Int) {
        viewPage.currentItem = pageIndex
    }

    override fun goMessagePage() {
        startFragment(FragmentIntent(ZhaiRelatedMainFragment::class.java))
    }

    override fun goSearchPage() {
        YzRouter.get(IProviderApp::class.java)?.appIntent(this, IntentConstants.INTENT_TYPE_SEARCH_LOCAL, null)
    }

    override fun goRankPage() {
        YzRouter.get(IProviderApp::class.java)?.appIntent(this, IntentConstants.INTENT_RANK_LIST, null)
    }

    /** Asks the server whether this user may post, then offers a text, picture or video moment. */
    override fun showPostDialog() {
        HttpUtils.checkMomentPostPower(0).subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
            override fun onSuccess(bean: BaseBean) {
                if (!bean.httpRequestSuccess()) {
                    ToastUtils.show(bean.msg)
                    return
                }
                val dialog = ListPopDialog(ResourceUtils.getString(R.string.cancel), requireContext(), arrayOf(
                    ResourceUtils.getString(R.string.post_text), ResourceUtils.getString(R.string.post_image),
                    ResourceUtils.getString(R.string.post_video)))
                dialog.onItemClick = {
                    cancelDialog(DialogID.POST_DYNAMIC_DIALOG)
                    YzRouter.get(IProviderApp::class.java)?.startPostDynamicFragment(this@BaseListPageContainerFragment, it + 1)
                }
                showDialog(dialog, DialogID.POST_DYNAMIC_DIALOG)
            }
        })
    }
}
