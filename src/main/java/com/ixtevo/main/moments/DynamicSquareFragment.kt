/*
 * Shows a two-tab moments screen, "recommend" and "follow", where each tab is a
 * DynamicItemListFragment in a ViewPager driven by a MagicIndicator navigator whose tab views are
 * built here. onViewCreated wires the click handlers, builds the child pages and reads the stored
 * red-point flag, and only then creates the navigator, so the follow tab's dot reflects that flag.
 * showRedPoint and newMomentMsgNum are shared between the tab callbacks and clearRedPoint, which
 * writes them back to shared preferences and clears the unread entry. The add button appears only
 * when a remote switch allows it. Tapping it checks posting permission on the server before
 * offering text, image or video posting.
 */
package com.ixtevo.main.moments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.ixtevo.hot.data.SingletonDataHelper
import com.ixtevo.http.connection.HotDataGetterCallback
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.lib.ui.dialog.ListPopDialog
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentDynamicSquareBinding
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.helper.HttpUtils
import com.ixnetor.common.helper.NotificationSettingsDialogHelper
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.ui.adapter.FragmentVpAdapter
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.lib_event_bus.EventBus
import kotlinx.android.synthetic.main.fragment_dynamic_square.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 *1.动态列表
 */

class DynamicSquareFragment : YzBaseFragment<FragmentDynamicSquareBinding,NullModel,NullPresenter>() {
    private var mFragmentAdapter: FragmentVpAdapter<Fragment>? = null
    /**
     * Holds the count read from the "dynamic_message_NUM" preference by clearRedPoint, and stays 0
     * until that method runs.
     */
    private var newMomentMsgNum: Int = 0
    /**
     * Controls whether the follow tab shows its dot. It is loaded from "dynamic_post_red_point" in
     * onViewCreated and turned off, once, by clearRedPoint.
     */
    internal var showRedPoint: Boolean = false
    /**
     * Built lazily from baseActivity, so it is first created in onDestroy, the only place it is
     * used.
     */
    private val notificationSettingsDialogHelper: NotificationSettingsDialogHelper by lazy {
        NotificationSettingsDialogHelper(baseActivity)
    }

    private val app by lazy { SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java) }

    /**
     * Tab titles, whose order must match mFragmentList as filled by initFragment. Index 1 is the
     * only tab that can carry the red dot.
     */
    private val mTitles =arrayOf(ResourceUtils.getString(R.string.recommend),ResourceUtils.getString(R.string.follow))
    private val mFragmentList = mutableListOf<Fragment>()

    companion object{
        // Server result codes compared against bdBean.code in the post-permission check. VERIFING
        // shows the server message as a toast, and NOT_ENOUCH_POWER_TO_POST offers the verify
        // dialog.
        const val VERIFING = -6023

        const val NOT_ENOUCH_POWER_TO_POST = -6012

        // Key passed to clearUnRead whenever the red point and the message count are found
        // cleared.
        const val FIREFLY_SHARE :Int = 23
    }
    //进入类型
    internal val enterType: Int by lazy { intent.getInt("enterType", 0) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic_square
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickEvent()
        // Must run before the adapter below is created, because the adapter is given
        // mFragmentList, which must already hold both pages.
        initFragment()
        // Loaded before the navigator adapter is set, so getTitleView sees the stored value when
        // it builds the follow tab.
        showRedPoint = YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).getBoolean("dynamic_post_red_point", false)
        mFragmentAdapter = FragmentVpAdapter<Fragment>(fragmentManager, mFragmentList, mTitles)
        vp_dynamic_square.adapter = mFragmentAdapter
        val list = mTitles.toList()
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.isAdjustWrapMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }


            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dynamic_square_nav, null))
                val tabView = commonPagerTitleView.findViewById<TextView>(R.id.tv_tab_dynamic)
                val redPointView = commonPagerTitleView.findViewById<View>(R.id.iv_point)


                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                tabView.setText(list[index])
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                // Only the second (follow) tab shows the dot, and only while showRedPoint is true.
                redPointView.visibility = if (index == 1 && showRedPoint) View.VISIBLE else View.GONE

                // A tap switches the page and posts UpTopEvent, even when the tab is already
                // selected. It then hides this dot and clears the persisted red-point state.
                tabView.setOnClickListener{
                    vp_dynamic_square.currentItem = index
                    EventBus.get().post(UpTopEvent())
                    redPointView.visibility = View.INVISIBLE
                    clearRedPoint()
                }
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Called for the newly selected tab through the pager binding, so selecting
                    // tab 1 by swiping clears the red point the same way a tap does.
                    override fun onSelected(index: Int, totalCount: Int) {
                        LogUtils.i("DynamicSquareFragment-->onSelected:index=$index")
                        tabView.setTextColor(ResourceUtils.getColor(R.color.footseen_pink15))
                        redPointView.visibility = View.INVISIBLE
                        if(index == 1){
                            clearRedPoint()
                        }
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        LogUtils.i("DynamicSquareFragment-->onDeselected:index=$index")
                        tabView.setTextColor(ResourceUtils.getColor(R.color.home_page_tab_norma_colort))
                    }

                    // Scroll-progress callbacks are left empty; tab styling changes only on select
                    // and deselect.
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                }

                return commonPagerTitleView
            }

            // No indicator line is drawn; selection is shown only by text color.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, vp_dynamic_square)
        // Fetches the moment switch. A dynamicSendShowSwitch of 1 shows the add button and any
        // other value hides it, while a null bean or a failure leaves the button as laid out.
        SingletonDataHelper.getSwitchStint(object : HotDataGetterCallback<RespMomentSwitch> {
            override fun success(bdBean: RespMomentSwitch?) {
                if (bdBean != null) {

                    if (bdBean.dynamicSendShowSwitch == 1) {
                        iv_add_dynamic.visibility = View.VISIBLE
                    } else {
                        iv_add_dynamic.visibility = View.GONE
                    }
                }
            }

            override fun getVerifyKey(): String? {
                return null
            }

            override fun getting() {}

            override fun fail(msg: String?) {}

            override fun isOldData(bdBean: RespMomentSwitch?): Boolean {
                return false
            }
        })
        // newMomentMsgNum is still its initial 0 here unless clearRedPoint has already run. So
        // when no red point was stored, this clears the unread entry and writes "is_new_moment" as
        // false.
        if (!showRedPoint && newMomentMsgNum == 0) {
            SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.clearUnRead(FIREFLY_SHARE)
            YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())!!.write("is_new_moment", false)

        }
    }

    /**
     * Turns off the follow-tab dot only once, persisting false, and then re-reads the stored
     * message count. The FIREFLY_SHARE unread entry is cleared only when that count is 0; for
     * example, a stored count of 3 leaves it in place.
     */
    internal fun clearRedPoint() {

        if (showRedPoint) {
            showRedPoint = false
            YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())!!.write("dynamic_post_red_point", false)
        }
        newMomentMsgNum = YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())!!.getInt("dynamic_message_NUM", 0)
        if (newMomentMsgNum == 0) {
            SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.clearUnRead(FIREFLY_SHARE)
        }

    }


    /**
     * 初始化点击事件
     */
    private fun initClickEvent() {
        iv_back.setOnClickListener { finish() }
        iv_add_dynamic.setOnClickListener {

            // Asks the server whether the user may post for this enterType. Success opens the post
            // menu, NOT_ENOUCH_POWER_TO_POST shows a two-button dialog, VERIFING shows the server
            // message as a toast, and any other code is ignored.
            HttpUtils.checkMomentPostPower(enterType)
                    .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                        override fun onSuccess(bdBean: BaseBean) {
                            if (bdBean.httpRequestSuccess()) {
                                postDialog()
                            } else if (bdBean.code == NOT_ENOUCH_POWER_TO_POST) {
                                showDialog(CustomDialogUtils.showTitleContentTwoButtonDialog(false, this@DynamicSquareFragment.context, "", ResourceUtils.getString(R.string.can_post_after_verify), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.to_verified), View.OnClickListener {
                                    cancelDialog(DialogID.CALL_TO_VERIFY)
                                }, View.OnClickListener {
                                    // Both buttons close the dialog by the same DialogID; only
                                    // this second one opens real-name verification.
                                    cancelDialog(DialogID.CALL_TO_VERIFY)
                                    SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.startRealVerifiedFirstFragment(this@DynamicSquareFragment, "", 0)
                                }, ResourceUtils.getColor(R.color.dialog_back_ok), ResourceUtils.getColor(R.color.dialog_back_ok)), DialogID.CALL_TO_VERIFY)

                            } else if (bdBean.code == VERIFING) {
                                ToastUtils.show(bdBean.msg)
                            }

                        }
                    })
        }
    }

    internal fun postDialog() {
        // context must be non-null when the server reply arrives, since the !! throws otherwise.
        // Menu items are listed in the order text, image, video.
        val dialog = ListPopDialog(ResourceUtils.getString(R.string.cancel),context!!, arrayOf(ResourceUtils.getString(R.string.post_text), ResourceUtils.getString(R.string.post_image),ResourceUtils.getString(R.string.post_video)))

        dialog.onItemClick = {
            cancelDialog(DialogID.POST_DYNAMIC_DIALOG)
            // Menu position maps to post type by adding one: text 0 becomes 1, image 1 becomes 2,
            // video 2 becomes 3.
            when (it) {
                0 -> {
                    app.startPostDynamicFragment(this@DynamicSquareFragment, 1)
                }
                1 -> {
                    app.startPostDynamicFragment(this@DynamicSquareFragment, 2)
                }
                2->{
                    app.startPostDynamicFragment(this@DynamicSquareFragment, 3)
                }
            }
        }

        showDialog(dialog, DialogID.POST_DYNAMIC_DIALOG)

    }

    /**
     * 初始化Fragment
     */
    private fun initFragment() {
        // Cleared first, so running onViewCreated again does not append a second pair of pages.
        mFragmentList.clear()
        var fragment = DynamicItemListFragment()
        var bundle = Bundle()
        bundle.putString("user_id", AccountInfoUtils.getCurrentUid())
        // dynamic_from 0 marks the recommend page and 1 the follow page. Both pages use two
        // columns and the current uid.
        bundle.putInt("dynamic_from", 0)
        bundle.putInt("dynamic_column", 2)
        fragment.arguments = bundle
        val mFollowFragment = DynamicItemListFragment()
        val followBundle = Bundle()
        followBundle.putString("user_id", AccountInfoUtils.getCurrentUid())
        followBundle.putInt("dynamic_from", 1)
        followBundle.putInt("dynamic_column", 2)
        mFollowFragment.arguments = followBundle
        // Added in title order, recommend then follow, so pager index matches tab index.
        mFragmentList.add(fragment)
        mFragmentList.add(mFollowFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown. The helper decides whether to show its dialog for the
        // MOMENT_LIST type.
        notificationSettingsDialogHelper.showNotificationSettingDialogIfNeed(NotificationSettingsDialogHelper.MomentNotificationDialogType.MOMENT_LIST)
    }

}
