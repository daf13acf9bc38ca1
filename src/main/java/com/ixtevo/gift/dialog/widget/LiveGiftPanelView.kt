/*
 * Slides a gift panel overlay in and out and switches its inner GiftPanelView between the normal
 * live-gift catalogue and the user's bag, which can include a live-tools category. Category data
 * comes from unionRespLiveGift or from bagGift, which is fetched over the network. initData loads
 * it: it sets the panel type, loads one tab's gift list, rebuilds the tab indicator and sets which
 * controls are visible. updateAccount finds the rich gap to the next level, each gift selection
 * finds the rich the pending gift would add, and updateProgress draws both on a two-layer ring.
 * show and dismiss run a 300 ms vertical slide of 350.toDp().
 */
package com.ixtevo.gift.dialog.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.ixtevo.entity.RespSyncMe
import com.ixtevo.entity.hotdata.entity.HotDataType
import com.ixtevo.entity.hotdata.entity.LevelHotData
import com.ixtevo.ext.toDp
import com.ixtevo.gift.dialog.R
import com.ixtevo.gift.dialog.constants.SendFromButtonType
import com.ixtevo.gift.dialog.widget.GiftPanelView.GiftPanelType
import com.ixtevo.hot.data.LevelHotDataUiUpdateUtils
import com.ixtevo.image.YzImageView
import com.ixtevo.resource.entity.GiftBean
import com.ixtevo.resource.entity.UnionRespLiveGift
import com.ixtevo.resource.list.requestor.BagGiftListRequestor
import com.ixtevo.utils.AnimatorUtils
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.callback.hotdata.HotDataCallback
import com.ixnetor.common.entity.medal.entity.GiftNavBean
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderHotData
import com.ixnetor.common.ui.widget.FireflyDefaultDotNavigator
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.UiTool

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Both constructors repeat the same inflate-and-wire setup, so any change to it must be made in
 * both.
 */
class LiveGiftPanelView : FrameLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_live_gift_panel, this)
        // The ring is told the layout direction so it draws its progress in the direction of the
        // text.
        findViewById<RoundMultipleProgressBar>(R.id.round_multiple_progress).isRtl = UiTool.isRTL(context)
        // giftPanelView is a val with no initializer, so each constructor must assign it before
        // anything reads it.
        giftPanelView = findViewById(R.id.gift_panel)

        findViewById<GiftPanelView>(R.id.gift_panel).setGiftSelectedCallback {

            giftSelectedCallback?.invoke(it)
            // The pending rich is the count times the gift's richnum, for example 10 × 5 = 50; a
            // null gift or null richnum gives 0. updateProgress then sets it back to 0 unless the
            // gift's currency is 3.
            currentGiftRich = findViewById<GiftPanelView>(R.id.gift_panel).currentGiftNumber * (it?.richnum?.toLong() ?: 0)
            updateProgress()

        }
        findViewById<TextView>(R.id.tv_bagGift).setOnClickListener {
            // drop the selected gift's rich from the progress before opening the bag
            findViewById<RoundMultipleProgressBar>(R.id.round_multiple_progress).secondProgress = currentLvIHaveRich
            // Switching to bag mode happens only if the asynchronous fetch returns data.
            requestBag()
        }
        findViewById<TextView>(R.id.iv_back).setOnClickListener {
            // The back button reloads the normal catalogue at tab 0 with the first gift selected.
            initData(GiftPanelType.GIFT_PANEL_TYPE_NORMAL)
        }
        findViewById<ConstraintLayout>(R.id.gift_panel_root).setOnClickListener {
            // A tap on the root area counts as a normal dismiss, so onDismissCallback fires.
            dismiss(false)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_live_gift_panel, this)
        findViewById<RoundMultipleProgressBar>(R.id.round_multiple_progress).isRtl = UiTool.isRTL(context)
        giftPanelView = findViewById(R.id.gift_panel)
        findViewById<GiftPanelView>(R.id.gift_panel).setGiftSelectedCallback {

            giftSelectedCallback?.invoke(it)
            currentGiftRich = findViewById<GiftPanelView>(R.id.gift_panel).currentGiftNumber * (it?.richnum?.toLong() ?: 0)
            updateProgress()
        }
        findViewById<TextView>(R.id.tv_bagGift).setOnClickListener {
            // drop the selected gift's rich from the progress before opening the bag
            findViewById<RoundMultipleProgressBar>(R.id.round_multiple_progress).secondProgress = currentLvIHaveRich
            requestBag()
        }
        findViewById<TextView>(R.id.iv_back).setOnClickListener {
            initData(GiftPanelType.GIFT_PANEL_TYPE_NORMAL)
        }

        findViewById<ConstraintLayout>(R.id.gift_panel_root).setOnClickListener {
            dismiss(false)
        }
    }

    /**
     * When true, normal mode leaves group_bag_gift as it is instead of showing it.
     */
    var isAnchor = false
    var unionRespLiveGift: UnionRespLiveGift? = null
    /**
     * Set only by a successful requestBag; it is the data source for every non-normal panel type.
     */
    private var bagGift: UnionRespLiveGift? = null
    /**
     * Holds the current slide, so show and dismiss can cancel a slide that is still running before
     * starting their own.
     */
    var animator: Animator? = null
    val giftPanelView: GiftPanelView
    /**
     * Called by dismiss unless it is given isBagGift = true.
     */
    var onDismissCallback: Function0<Unit>? = null
    var giftSelectedCallback: Function1<GiftBean?, Unit>? = null
    var baseView: BaseView? = null
        set(value) {
            field = value
            // Forwarded at once so the inner panel always holds the same baseView.
            giftPanelView.baseView = value
        }

    /**
     * Only the count and its label change; currentGiftRich keeps its value until the next gift
     * selection.
     */
    fun updateGiftCount(giftNum: Int) {
        giftPanelView.currentGiftNumber = giftNum
        giftPanelView.updateGiftCountText()
    }

    private fun requestBag() {
        // The callback gets the converted bag data, or null and a message that is shown as a
        // toast.
        BagGiftListRequestor.startSyncFromNetConvertToUnion { gift, s ->
            if (gift != null) {
                bagGift = gift
                initData(GiftPanelType.GIFT_PANEL_TYPE_BAG)
            } else {
                ToastUtils.show(s)
            }
        }
    }

    /**
     * The type is set first because setRecyclerData, initIndicator and updateGiftPanel all branch
     * on it. defaultChoose is the gift position within the tab and defaultTabIndex is the
     * category.
     */
    fun initData(giftPanelType: GiftPanelType, defaultChoose: Int = 0, defaultTabIndex: Int = 0) {
        findViewById<GiftPanelView>(R.id.gift_panel).giftPanelType = giftPanelType
        setRecyclerData(defaultTabIndex, defaultChoose)
        initIndicator(defaultTabIndex)
        updateGiftPanel()
    }

    private fun initIndicator(defaultTabIndex: Int = 0) {

        // Every type other than NORMAL, including LIVE_TOOLS, reads its tabs from bagGift.
        val t = when (findViewById<GiftPanelView>(R.id.gift_panel).giftPanelType) {
            GiftPanelType.GIFT_PANEL_TYPE_NORMAL -> unionRespLiveGift
            else -> bagGift
        }
        // If the source or its category list is null, the indicator is left as it was.
        t?.run {
            categoryDataGiftLists?.run {
                val iNavigator = FireflyDefaultDotNavigator(context)
                iNavigator.isAdjustMode = false
                iNavigator.setEnablePivotScroll(true)
                iNavigator.isFollowTouch = false
                // When a tab is chosen, its gift list loads with the first gift selected, and both
                // the navigator and the indicator are moved to that index.
                iNavigator.pageIntentCallback = {
                    // switch the gift list and the indicator to the chosen tab
                    setRecyclerData(it, 0)
                    findViewById<MagicIndicator>(R.id.magic_indicator).navigator.onPageSelected(it)
                    findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(it)
                }

                findViewById<MagicIndicator>(R.id.magic_indicator).navigator = iNavigator
                val list = ArrayList<GiftNavBean>()
                // There is one navigation entry per category, in the same order, carrying its
                // gcid, name and showPoint flag.
                for (i in 0..this.size - 1) {
                    val bean = GiftNavBean()
                    bean.gcid = this[i].gcid

                    bean.titles = this[i].gcname
                    bean.show = this[i].showPoint
                    list.add(bean)
                }
                iNavigator.titles = list
                // Only a positive index is pushed to the indicator; tab 0 is left to the
                // navigator's starting state.
                if (defaultTabIndex > 0) {
                    findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(defaultTabIndex)
                }

            }
        }
    }


    private fun setRecyclerData(index: Int, defaultChoose: Int = 0) {

        when (findViewById<GiftPanelView>(R.id.gift_panel).giftPanelType) {
            GiftPanelType.GIFT_PANEL_TYPE_NORMAL -> {
                // An index out of range is ignored and the current list stays; for example, index
                // 3 with 3 categories does nothing.
                if (index < (unionRespLiveGift?.categoryDataGiftLists?.size ?: 0)) {
                    unionRespLiveGift?.categoryDataGiftLists?.get(index)?.giftList?.let {
                        findViewById<GiftPanelView>(R.id.gift_panel).refreshData(it, true, GiftPanelType.GIFT_PANEL_TYPE_NORMAL, defaultChoose)
                    }
                }
            }
            else -> {
                if (index < (bagGift?.categoryDataGiftLists?.size ?: 0)) {
                    bagGift?.categoryDataGiftLists?.get(index)?.let {
                        // A bag category whose gcid equals 65281 is shown as LIVE_TOOLS; every
                        // other bag category stays BAG.
                        val type = if (it.gcid != 65281)
                            GiftPanelType.GIFT_PANEL_TYPE_BAG
                        else GiftPanelType.GIFT_PANEL_TYPE_LIVE_TOOLS
                        if (type == GiftPanelType.GIFT_PANEL_TYPE_LIVE_TOOLS) {
                            // In live-tools mode the rich label is hidden and the second ring
                            // layer drops back to the rich the user already has, so no pending
                            // gain is shown.
                            findViewById<YzTextView>(R.id.current_gift_rich).visibility = View.GONE
                            findViewById<RoundMultipleProgressBar>(R.id.round_multiple_progress).secondProgress = currentLvIHaveRich
                        }
                        findViewById<GiftPanelView>(R.id.gift_panel).refreshData(it.giftList, true, type, defaultChoose)
                        // This runs right after the list loads so the empty placeholder matches
                        // the new list; initData calls it again afterwards.
                        updateGiftPanel()
                    }

                }
            }
        }
    }

    fun updateAccount(account: RespSyncMe.UserEntity) {
        findViewById<GiftPanelView>(R.id.gift_panel).updateAccount(account)
        val level = SingletonServiceHelper.getInstance().getSingleton(IProviderHotData::class.java)
        // The level table arrives asynchronously, so the ring may update some time after the
        // account is applied.
        level?.getHotDataObjByType(LevelHotData::class.java, HotDataType.LEVEL_DATA, object : HotDataCallback<LevelHotData> {
            override fun success(t: LevelHotData) {
                // findLast takes the last entry for each level, and a missing level counts as
                // score 0. For example, next 1000, current 600 and rich 750 give need 400 and have
                // 150.
                val nextLv = t.data.findLast {
                    it.level == account.level + 1
                }?.score ?: 0L
                val currentLv = t.data.findLast {
                    it.level == account.level
                }?.score ?: 0L
                currentLvToNextLvNeedRich = nextLv - currentLv
                currentLvIHaveRich = account.rich - currentLv
                updateProgress()
                LogUtils.i(" 我當前等級" + account.level + " 等一下個等級共需要" + currentLvToNextLvNeedRich + " 我已經有" + currentLvIHaveRich)

            }

            // On failure the old values stay, which before any success means the -1 placeholder
            // ring.
            override fun fail() {
            }
        })
        // The icon shows the next level and is set straight away, without waiting for the level
        // table.
        LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(account.level + 1, findViewById<YzImageView>(R.id.level_icon))

    }

    private var currentGiftRich = 0L
    /**
     * -1 marks that the level gap is not yet known; updateProgress then draws a fixed placeholder.
     */
    private var currentLvToNextLvNeedRich = -1L
    private var currentLvIHaveRich = 0L

    private fun updateProgress() {
        // Only a selected gift whose currency is 3 shows and keeps its pending rich; any other
        // gift, or no selection, resets it to 0.
        if (findViewById<GiftPanelView>(R.id.gift_panel).adapter?.currentSelectedGiftBean?.currency == 3) {
            findViewById<YzTextView>(R.id.current_gift_rich).visibility = View.VISIBLE
        } else {
            currentGiftRich = 0
            findViewById<YzTextView>(R.id.current_gift_rich).visibility = View.GONE

        }
        findViewById<YzTextView>(R.id.current_gift_rich).text = "+$currentGiftRich"
        // Before level data loads, the ring is drawn as max 1, top 1 and second 0, which is a full
        // top layer.
        if (currentLvToNextLvNeedRich < 0) {
            findViewById<RoundMultipleProgressBar>(R.id.round_multiple_progress).maxProgress = 1
            findViewById<RoundMultipleProgressBar>(R.id.round_multiple_progress).topProgress = 1
            findViewById<RoundMultipleProgressBar>(R.id.round_multiple_progress).secondProgress = 0
        } else {
            findViewById<RoundMultipleProgressBar>(R.id.round_multiple_progress).maxProgress = currentLvToNextLvNeedRich
            findViewById<RoundMultipleProgressBar>(R.id.round_multiple_progress).topProgress = currentLvIHaveRich
            // The second layer stacks the pending gift on top of the current rich. For example,
            // have 150 and gift 50 out of need 400 give top 150 and second 200.
            findViewById<RoundMultipleProgressBar>(R.id.round_multiple_progress).secondProgress = currentGiftRich + currentLvIHaveRich
        }

    }

    private fun updateGiftPanel() {
        when (findViewById<GiftPanelView>(R.id.gift_panel).giftPanelType) {
            GiftPanelType.GIFT_PANEL_TYPE_NORMAL -> {
                // Normal mode hides the bag placeholder, the tools description and the back
                // button.
                findViewById<TextView>(R.id.recycler_view_holder).visibility = View.GONE
                findViewById<TextView>(R.id.tv_live_tools_desc).visibility = View.GONE
                findViewById<TextView>(R.id.iv_back).visibility = View.GONE
                if (!isAnchor) {
                    findViewById<Group>(R.id.group_bag_gift).visibility = View.VISIBLE
                }
            }
            else -> {
                // Bag modes hide the bag entry and show the back button. The placeholder shows
                // when the adapter's list is null or empty, and the description shows otherwise.
                findViewById<Group>(R.id.group_bag_gift).visibility = View.GONE
                findViewById<TextView>(R.id.iv_back).visibility = View.VISIBLE
                if (!findViewById<GiftPanelView>(R.id.gift_panel).adapter?.giftList.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.recycler_view_holder).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_live_tools_desc).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.recycler_view_holder).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_live_tools_desc).visibility = View.GONE
                }
            }
        }
    }

    fun show() {
        // Any slide still running is cancelled so two animators never move the view at once.
        animator?.cancel()
        translationY = 350.toDp().toFloat()
        visibility = View.VISIBLE
        animator = AnimatorUtils.createTranslateYAnimator(this, 350.toDp(), 0f)
        animator?.duration = 300L
        animator?.start()
    }

    fun dismiss(isBagGift: Boolean) {
        // If the panel is not on screen, nothing happens and no callback fires.
        if (!isShown) {
            return
        }
        // The panel is reset to the normal catalogue so the next show opens on it.
        if (giftPanelView.giftPanelType != GiftPanelType.GIFT_PANEL_TYPE_NORMAL) {
            initData(GiftPanelType.GIFT_PANEL_TYPE_NORMAL)
        }

        findViewById<GiftPanelView>(R.id.gift_panel).apply {
            // Inside apply, findViewById runs on the GiftPanelView, so comboText is looked up
            // within the inner panel. The finish hook installed by combo() is removed before the
            // combo is cancelled.
            findViewById<ComboTextView>(R.id.comboText).onComboFinish = null
            findViewById<ComboTextView>(R.id.comboText).cancelCombo()
        }

        animator?.cancel()
        animator = AnimatorUtils.createTranslateYAnimator(this, 0f, 350.toDp())
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // The view is hidden only when the slide finishes; until then it stays visible
                // while it moves out.
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        animator?.duration = 300L
        animator?.start()
        // The callback fires when the slide starts, not when it ends; isBagGift = true skips it.
        if (!isBagGift) {
            onDismissCallback?.invoke()
        }
    }

    fun panelGone() {
        // The panel hides at once, with no slide, no reset to normal and no callback.
        visibility = View.GONE
    }

    fun combo() {
        // This works only while the inner panel is visible, and then makes the end of the combo
        // dismiss the whole overlay.
        if (giftPanelView.isShown) {
            giftPanelView.combo()
            findViewById<GiftPanelView>(R.id.gift_panel).apply {
                findViewById<ComboTextView>(R.id.comboText).onComboFinish = {
                    dismiss(false)
                }
            }
        }
    }

    fun cancelCombo() {
        if (giftPanelView.isShown) {
            giftPanelView.cancelCombo()
        }
    }

    fun setGiftSendingCallback(giftSendingCallback: ((gift: GiftBean, gCount: Int, gNum: Int, giftPanelType: GiftPanelType, sendFromButtonType: SendFromButtonType) -> Unit)?) {
        // Sending is handled entirely by the inner panel; this only forwards the callback.
        findViewById<GiftPanelView>(R.id.gift_panel).giftSendingCallback = giftSendingCallback
    }

    fun onBackKeyPress(): Boolean {

        // The back key is consumed only while the panel is visible, and then it closes like a
        // normal dismiss.
        if (this.isShown) {
            dismiss(false)
            return true
        }
        return false
    }
}
