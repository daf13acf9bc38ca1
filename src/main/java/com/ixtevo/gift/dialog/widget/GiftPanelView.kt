/*
 * Drives a two-row paged gift picker: refreshData loads a gift list into GiftPanelAdapter, selects
 * a default gift, lays the grid out through GridViewPagerRecyclerViewHelper, and builds a dot
 * indicator that stays in step with the page. Choosing a gift runs onGiftSelected, which resets
 * the count to 1 and refreshes the description, the count button and the balance line. The send
 * and combo buttons pass the selected gift, its position, the count, the panel type and the button
 * kind to giftSendingCallback. While the view is attached it listens on EventBus for finished
 * resource downloads and redraws the matching cell.
 */
package com.ixtevo.gift.dialog.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.entity.RespSyncMe
import com.ixtevo.ext.drawableStart
import com.ixtevo.ext.isMeasure
import com.ixtevo.ext.logDebugI
import com.ixtevo.ext.setUnderline
import com.ixtevo.ext.toDp
import com.ixtevo.gift.dialog.R
import com.ixtevo.gift.dialog.adapter.GiftPanelAdapter
import com.ixtevo.gift.dialog.constants.SendFromButtonType
import com.ixtevo.grid.view.pager.GridViewPagerRecyclerViewHelper
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.entity.GiftResourceDownloadEvent
import com.ixtevo.span.Html2
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.BuildConfigUtil
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.provider.IProviderTopUp
import com.ixnetor.common.provider.IProviderWebView
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.lib_event_bus.EventBus
import kotlinx.android.synthetic.main.layout_gift_panel.view.*
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

open class GiftPanelView : FrameLayout {


    /**
     * Number of gifts to send at once; starts at 1, goes back to 1 whenever a gift is selected, is
     * set from the number popup, and multiplies the prices shown in the description.
     */
    var currentGiftNumber = 1


    /**
     * Each grid page holds row * column cells, so 2 * 4 = 8 gifts per page; scrollToPosition
     * divides by this product to find a page.
     */
    internal val row = 2
    internal var column = 4
    internal val recyclerViewHelper by lazy { GridViewPagerRecyclerViewHelper() }
    var adapter: GiftPanelAdapter? = null
    /**
     * Set only through setGiftSelectedCallback; onGiftSelected calls it after the panel's own text
     * has been refreshed.
     */
    private var giftSelectedCallback: ((GiftBean) -> Unit)? = null
    /**
     * Invoked only by onSendGift, and only when the adapter has a selected gift.
     */
    var giftSendingCallback: ((GiftBean, position: Int, currentGiftNumber: Int, giftPanelType: GiftPanelType, sendFromButtonType: SendFromButtonType) -> Unit)? =
        null
    /**
     * Stays null until updateAccount is called; updateAccountText reads chip or diamond from it.
     */
    private var account: RespSyncMe.UserEntity? = null
    var baseView: BaseView? = null
    var isSendCall = false

    /**
     * Handed to the adapter as its selection callback and also called directly by refreshData for
     * the default gift. The count is reset before updateGiftDesc so that the prices shown are for
     * a single gift, and any running combo is cancelled so a new selection does not carry over the
     * previous gift's combo.
     */
    private val onGiftSelected = { giftBean: GiftBean ->
        currentGiftNumber = 1
        updateGiftDesc()
        updateGiftCountText()
        updateAccountText()
        giftSelectedCallback?.invoke(giftBean)
        comboText.cancelCombo()
    }


    /**
     * Inflates the layout and wires every click handler; refreshData must still be called before
     * the grid shows anything.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_gift_panel, this)
        adapter = GiftPanelAdapter()
        comboText.sendView = tv_chat_give
        tv_bag_recorder.setUnderline(true)
        rv_gift.itemAnimator = null
        recyclerViewHelper.attachRecyclerView(rv_gift, row, column)
        // Pages changed by swiping are pushed to the indicator here; initIndicator sends dot taps
        // the other way, so both stay on the same page.
        recyclerViewHelper.setPageSelectedCallback { page ->
            magic_indicator.onPageSelected(page)
        }
        tv_charge.setOnClickListener {
            baseView?.startFragment(getTopUpOrBuyDewIntent())
        }
        tv_bag_recorder.setOnClickListener {

            baseView?.startFragment(
                SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
                    ?.bagGiftRecorderFragmentIntent
            )
        }

        // Does nothing only when the gift's batch list exists and is empty; with a null batch list
        // it goes on, and showGiftNumPop then decides whether to show anything.
        ytv_gift_send_number.setOnClickListener {
            if (adapter?.currentSelectedGiftBean?.batchs?.isEmpty() == true) {
                return@setOnClickListener
            }
            updateGiftCountText()
            showGiftNumPop()
        }
        tv_chat_give.setOnClickListener {
            onSendGift(SendFromButtonType.BUTTON_TYPE_SEND)
        }
        comboText.setOnClickListener {
            onSendGift(SendFromButtonType.BUTTON_TYPE_COMBO)
        }
    }

    /**
     * Performs the same wiring as the one-argument constructor; LayoutInflater uses this form when
     * the view is declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_gift_panel, this)
        adapter = GiftPanelAdapter()
        comboText.sendView = tv_chat_give
        tv_bag_recorder.setUnderline(true)
        rv_gift.itemAnimator = null
        recyclerViewHelper.attachRecyclerView(rv_gift, row, column)
        recyclerViewHelper.setPageSelectedCallback { page ->
            magic_indicator.onPageSelected(page)
        }
        tv_charge.setOnClickListener {
            baseView?.startFragment(getTopUpOrBuyDewIntent())
        }
        tv_bag_recorder.setOnClickListener {
            baseView?.startFragment(
                SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
                    ?.bagGiftRecorderFragmentIntent
            )

        }

        ytv_gift_send_number.setOnClickListener {
            if (adapter?.currentSelectedGiftBean?.batchs?.isEmpty() == true) {
                return@setOnClickListener
            }
            updateGiftCountText()
            showGiftNumPop()
        }
        tv_chat_give.setOnClickListener {
            onSendGift(SendFromButtonType.BUTTON_TYPE_SEND)
        }
        comboText.setOnClickListener {
            onSendGift(SendFromButtonType.BUTTON_TYPE_COMBO)
        }
    }

    fun setGiftSelectedCallback(giftSelectedCallback: ((GiftBean) -> Unit)?) {
        this.giftSelectedCallback = giftSelectedCallback
    }


    /**
     * The subscription exists only between attach and detach, so download events that arrive while
     * the view is detached are not seen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.get().register(this)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.get().unregister(this)
    }

    /**
     * When there is a selected gift, the adapter cannot be null, so the forced read of
     * currentPosition cannot fail.
     */
    internal fun onSendGift(sendFromButtonType: SendFromButtonType) {
        val currentSelectedGiftBean = adapter?.currentSelectedGiftBean
        if (currentSelectedGiftBean != null) {
            giftSendingCallback?.invoke(
                currentSelectedGiftBean,
                adapter!!.currentPosition,
                currentGiftNumber,
                giftPanelType,
                sendFromButtonType
            )
        }
    }

    fun combo() {
        comboText.combo()
    }

    fun cancelCombo() {
        comboText.cancelCombo()
    }


    var giftPanelType: GiftPanelType = GiftPanelType.GIFT_PANEL_TYPE_NORMAL
    private var comboGift = false

    /**
     * indexOf uses GiftBean equality, and it falls back to -1 when the adapter or its list is
     * null, so only a gift that is in the current list is redrawn, as a single item.
     */
    @Subscribe
    fun onEvent(event: GiftResourceDownloadEvent) {
        //礼物资源下载事件，刷新对应的礼物项
        val indexOf = adapter?.giftList?.indexOf(event.giftBean) ?: -1
        logDebugI("收到礼物下载事件：" + event.giftBean)
        if (indexOf >= 0) {
            logDebugI("礼物下载完成：" + event.giftBean)
            adapter?.notifyItemChanged(indexOf)
        }
    }

    enum class GiftPanelType {
        GIFT_PANEL_TYPE_NORMAL, GIFT_PANEL_TYPE_BAG, GIFT_PANEL_TYPE_LIVE_TOOLS
    }

    /**
     * Called when the charge button is clicked. For currency 5 it returns a web intent for the
     * exchange page; otherwise it returns a top-up fragment intent or a payment web page,
     * depending on the build. It returns null when the needed provider is not registered. Each
     * call also records an analytics event.
     */
    internal fun getTopUpOrBuyDewIntent(): FragmentIntent? {
        return if (adapter != null && adapter?.currentSelectedGiftBean?.currency == 5) {
            //露珠礼物跳转到露珠兑换web
            val providerWeb =
                SingletonServiceHelper.getInstance().getSingleton(IProviderWebView::class.java)
            val intent = providerWeb?.getDefaultWebViewIntent(
                providerWeb.getWebUrl("/footseen/Nesting/dew/exchangeDew.html"),
                true
            )
            TalkingDataHelper.getINSTANCE().onEvent(context, "room_gift_dew_dewexchange")
            intent
        } else {
            TalkingDataHelper.getINSTANCE().onEvent(context, "room_gift_recharge")

            if (BuildConfigUtil.isGooglePlay()) {
                SingletonServiceHelper.getInstance().getSingleton(IProviderTopUp::class.java)
                    ?.buyGemStoneFragmentIntent
            } else {
                val webView =
                    SingletonServiceHelper.getInstance().getSingleton(IProviderWebView::class.java)
                webView?.getDefaultWebViewIntent(
                    webView.getWebUrl("/footseen/phonepay/applepay.html"),
                    true
                )
            }
        }
    }

    fun updateAccount(account: RespSyncMe.UserEntity) {
        this.account = account
        updateAccountText()
    }

    /**
     * defaultChoosePosition must be a valid index into a non-empty giftList, because
     * giftList[defaultChoosePosition] is read directly. An empty or null list hides the send
     * controls and leaves the previous selection in the adapter.
     */
    fun refreshData(
        giftList: MutableList<GiftBean>?,
        loadingWebpGift: Boolean,
        panelType: GiftPanelType,
        defaultChoosePosition: Int = 0
    ) {

        comboGift = panelType != GiftPanelType.GIFT_PANEL_TYPE_LIVE_TOOLS

        this.giftPanelType = panelType
        adapter?.giftList = giftList
        adapter?.loadingWebpGift = loadingWebpGift
        adapter?.giftPanelType = giftPanelType
        if (giftList.isNullOrEmpty()) {
            tv_live_tools_desc.visibility = View.GONE
            tv_chat_give.visibility = View.GONE
            ytv_gift_send_number.visibility = View.GONE
            tvGiftDesc.visibility = View.GONE
        } else {
            tv_live_tools_desc.visibility = View.VISIBLE
            tv_chat_give.visibility = View.VISIBLE
            ytv_gift_send_number.visibility = View.VISIBLE
            tvGiftDesc.visibility = View.VISIBLE
        }
        // 默认选中指定项
        if (!giftList.isNullOrEmpty()) {
            // The position and the bean are set on the adapter before onGiftSelected runs, because
            // every refresh method reads the selection from the adapter.
            adapter!!.currentPosition = defaultChoosePosition
            adapter!!.currentSelectedGiftBean = giftList[defaultChoosePosition]
            onGiftSelected(adapter!!.currentSelectedGiftBean!!)
        }
        adapter?.setOnGiftSelectedCallback(onGiftSelected)
        // This runs after the selection refresh, so for LIVE_TOOLS the count button ends up hidden
        // even if updateGiftCountText had just shown it.
        updatePanelTypeUi()
        rv_gift.adapter = adapter
        initIndicator()
        scrollToPosition(defaultChoosePosition)


    }

    /**
     * A position of 10 with 8 cells per page selects page 1. If the view has not been measured
     * yet, the selection waits for rv_gift's next pre-draw.
     */
    private fun scrollToPosition(jumpPosition: Int) {
        if (!isMeasure()) {
            rv_gift.doOnPreDraw {
                recyclerViewHelper.selectPage(jumpPosition / (row * column))
            }
        } else {
            recyclerViewHelper.selectPage(jumpPosition / (row * column))
        }
    }


    /**
     * When the gift has no batch list, the button keeps whatever text and visibility it had. With
     * one batch option or fewer it is hidden, and with two or more it shows the current count.
     */
    open fun updateGiftCountText() {
        if (adapter?.currentSelectedGiftBean?.batchs != null) {
            if (adapter?.currentSelectedGiftBean?.batchs!!.size > 1) {
                ytv_gift_send_number.text = "$currentGiftNumber"
                ytv_gift_send_number.visibility = VISIBLE
            } else {
                ytv_gift_send_number.visibility = GONE
            }
        }
    }


    /**
     * LIVE_TOOLS shows the remark and the name plus describe. The other types fill the {giftname},
     * {bonds} and {hotnum} placeholders in giftdesc with colored HTML and render the result
     * through Html2. BAG then clears the tools line afterwards.
     */
    internal fun updateGiftDesc() {
        if (adapter?.currentSelectedGiftBean == null) {
            tv_live_tools_desc.text = ""
            tvGiftDesc.text = ""
        }
        if (giftPanelType == GiftPanelType.GIFT_PANEL_TYPE_LIVE_TOOLS) {
            tv_live_tools_desc.text = adapter?.currentSelectedGiftBean?.remark
            tvGiftDesc.text =
                adapter?.currentSelectedGiftBean?.giftName + " " + adapter?.currentSelectedGiftBean?.describe
        } else {
            // Prices scale with the count: a giveprice of 20 with currentGiftNumber 3 shows 60. A
            // missing gift or price counts as 0.
            val bond = (adapter?.currentSelectedGiftBean?.giveprice ?: 0) * currentGiftNumber
            val diamond = (adapter?.currentSelectedGiftBean?.hotnum ?: 0) * currentGiftNumber
            val giftDesc = adapter?.currentSelectedGiftBean?.giftdesc?.replace(
                "{giftname}",
                "<font color=#FFE64E92>${adapter?.currentSelectedGiftBean?.name}</font>"
            )?.replace(
                "{bonds}",
                "<font color=#FFE64E92>${bond}</font>"
            )?.replace(
                "{hotnum}",
                "<font color=#FFE64E92>${diamond}</font>"
            )
            tvGiftDesc.text = Html2.fromHtml(tvGiftDesc, giftDesc, null, null)
        }
        if (giftPanelType == GiftPanelType.GIFT_PANEL_TYPE_BAG) {
            tv_live_tools_desc.text = ""
        }
    }


    /**
     * The indicator is hidden when there is one page or none; otherwise it is rebuilt with one dot
     * per page, and tapping a dot selects that page in the helper.
     */
    private fun initIndicator() {
        if (recyclerViewHelper.getPageCount() <= 1) {
            magic_indicator.visibility = View.GONE
        } else {
            magic_indicator.visibility = View.VISIBLE
            val commonNavigator = CircleNavigator(context)
            commonNavigator.setFollowTouch(false)
            commonNavigator.setCircleCount(recyclerViewHelper.getPageCount())
            commonNavigator.setCircleColor(ResourceUtils.getColor(R.color.firefly_text_color))
            commonNavigator.setStrokecirClecolor(ResourceUtils.getColor(R.color.gray40_color))
            commonNavigator.setStrokecircle(false)

            commonNavigator.setCircleClickListener { index ->
                recyclerViewHelper.selectPage(
                    index
                )
            }
            commonNavigator.setRadius(DensityUtil.dip2px(2f))
            commonNavigator.setCircleSpacing(DensityUtil.dip2px(2f))
            magic_indicator.setNavigator(commonNavigator)


        }
    }

    /**
     * A new popup is created on each tap and is shown above the count button only when
     * setGiftNumbers accepts the gift's batches. A chosen number updates the count and the scaled
     * prices, but not the balance line.
     */
    internal fun showGiftNumPop() {
        val sendGiftNumPopupWindow = SendGiftNumPopupWindow(context, 1)
        if (sendGiftNumPopupWindow.setGiftNumbers(adapter?.currentSelectedGiftBean?.batchs)) {
            sendGiftNumPopupWindow.setCallback { number: Int ->
                currentGiftNumber = number
                updateGiftCountText()
                updateGiftDesc()
            }
            sendGiftNumPopupWindow.showAbove(
                ytv_gift_send_number,
                DensityUtil.dip2px(BaseApplication.getAppContext(), 0f)
            )
        }
    }

    /**
     * Every branch keys on currency 5: that value switches the text color, the balance field (chip
     * instead of diamond), the icon and the button label together.
     */
    internal fun updateAccountText() {
        if (adapter?.currentSelectedGiftBean?.currency == 5) {
            yztv_current_gem.setTextColor(ResourceUtils.getColor(R.color.chip_gift_price))
        } else {
            yztv_current_gem.setTextColor(ResourceUtils.getColor(R.color.firefly_text_color))
        }
        // Before updateAccount has been called, account is null and the template prints the
        // literal text "null".
        yztv_current_gem.text =
            if (adapter?.currentSelectedGiftBean?.currency == 5) "${account?.chip}" else "${account?.diamond}"
        yztv_current_gem.drawableStart(
            if (adapter?.currentSelectedGiftBean?.currency == 5) R.mipmap.icon_dew_45 else R.mipmap.icon_gem_54,
            20.toDp()
        )
        if (adapter?.currentSelectedGiftBean?.currency == 5) {
            tv_charge.setText(R.string.exchange)
        } else {
            tv_charge.setText(R.string.pay)
        }

    }

    /**
     * Sets which balance, charge and record controls are visible for each type, and the label on
     * the send button.
     */
    private fun updatePanelTypeUi() {
        when (giftPanelType) {
            GiftPanelType.GIFT_PANEL_TYPE_NORMAL -> {
                yztv_current_gem.visibility = View.VISIBLE
                tv_charge.visibility = View.VISIBLE
                tv_bag_recorder.visibility = View.GONE
                tv_live_tools_desc.visibility = View.GONE
                tv_chat_give.setText(R.string.send__)
            }
            GiftPanelType.GIFT_PANEL_TYPE_BAG -> {
                yztv_current_gem.visibility = View.GONE
                tv_charge.visibility = View.GONE
                tv_bag_recorder.visibility = View.VISIBLE
                tv_live_tools_desc.visibility = View.GONE
                tv_chat_give.setText(R.string.send__)
            }
            // Only this type hides the count button, so tools are always sent with the count
            // currently held, which is 1 after each selection.
            GiftPanelType.GIFT_PANEL_TYPE_LIVE_TOOLS -> {
                ytv_gift_send_number.visibility = View.GONE
                yztv_current_gem.visibility = View.GONE
                tv_charge.visibility = View.GONE
                tv_bag_recorder.visibility = View.VISIBLE
                tv_live_tools_desc.visibility = View.VISIBLE
                tv_chat_give.setText(R.string.user_prop)
            }
        }
    }


}
