/*
 * Bottom-sliding dialog that shows turntable join prices in a two-column grid, preselects one,
 * lets the user toggle "play together", and reports choices through callbacks. initView first
 * marks the preselected entry with initRespBeanSelectPrice and only then hands the list to the
 * adapter, so the mark is present when items bind. Adapter clicks replace currentPriceBean. The
 * start button passes the pid, the price and the toggle state to onOpenGameCallBack, then saves
 * the toggle so it is restored next time. The cancel and help icons only invoke their callbacks,
 * leaving any dismissing to the owner.
 */
package com.ixtevo.biz_turntable

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.biz_turntable.adapter.TurnTablePriceAdapter
import com.ixtevo.entity.turnTableGame.JoinGamePriceListBean
import com.ixtevo.image.YzImageView
import com.ixtevo.lib.ui.widget.FireflyButton
import com.ixtevo.widget.CustomDialog
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.ResourceUtils

class SetTurnTablePriceDialog(
    val joinGamePriceListBean: JoinGamePriceListBean,
    context: Context) : CustomDialog<ViewDataBinding>(R.layout.dialog_turntable_set_price_,
    context,
    R.style.dialog_animation_from_bottom) {
    var currentPriceBean: JoinGamePriceListBean.DataList? = null

    var turnTablePriceAdapter: TurnTablePriceAdapter? = null
    var onOpenGameCallBack: ((pid: String, priceValue: Int?, playTogether : Boolean) -> Unit)? = null
    var closePriceDialogCallBack: (() -> Unit)? = null
    var goTurnTableRuleCallBack: (() -> Unit)? = null

    /**
     * Keys into the user-default preferences: LASTPRICE holds a list index, IS_SELF_JOIN holds the
     * toggle state.
     */
    var LASTPRICE: String = "turntable_last_price"
    var IS_SELF_JOIN: String = "self_is_join"

    override fun initView() {
        super.initView()
        initRespBeanSelectPrice()

        findViewById<RecyclerView>(R.id.price_list).layoutManager = GridLayoutManager(context, 2)
        turnTablePriceAdapter = TurnTablePriceAdapter()
        turnTablePriceAdapter!!.context = context
        turnTablePriceAdapter!!.priceList = joinGamePriceListBean.dataList

        findViewById<RecyclerView>(R.id.price_list).adapter = turnTablePriceAdapter
        turnTablePriceAdapter!!.onItemClickCallBack = {
            currentPriceBean = it
        }

        findViewById<FireflyButton>(R.id.price_start_game).setOnClickListener {
            onOpenGameCallBack?.invoke(currentPriceBean!!.pid, currentPriceBean!!.priceVal,findViewById<YzTextView>(R.id.play_together).isSelected)
            // The toggle is saved only here, on start, and not when it is clicked.
            YzSharedPreferenceHelper.buildUserDefault(context)
                .write(IS_SELF_JOIN,findViewById<YzTextView>(R.id.play_together).isSelected)
        }

        // Defaults to selected when no value has been saved.
        if (YzSharedPreferenceHelper.buildUserDefault(context)
                .getBoolean(IS_SELF_JOIN,true)){
            findViewById<YzTextView>(R.id.play_together).isSelected = true
        }else{
            findViewById<YzTextView>(R.id.play_together).isSelected = false
        }

        val drawableSelect: Drawable? = ResourceUtils.getDrawable(R.drawable.selector_play_together)
        findViewById<YzTextView>(R.id.play_together).setCompoundDrawablesWithIntrinsicBounds(drawableSelect,null,null,null)

        // Clicking inverts the selected state; the selector drawable set above reflects it.
        findViewById<YzTextView>(R.id.play_together).setOnClickListener {
            if (findViewById<YzTextView>(R.id.play_together).isSelected){
                findViewById<YzTextView>(R.id.play_together).isSelected = false
            }else{
                findViewById<YzTextView>(R.id.play_together).isSelected = true
            }
        }

        findViewById<YzImageView>(R.id.btm_cancel).setOnClickListener {
            closePriceDialogCallBack?.invoke()
        }

        findViewById<YzImageView>(R.id.set_price_help).setOnClickListener {
           goTurnTableRuleCallBack?.invoke()
        }
    }

    private fun initRespBeanSelectPrice() {
        // The stored value is an index into dataList, defaulting to 0 when nothing is saved.
        val lastSelectPriceId = YzSharedPreferenceHelper.buildUserDefault(context)
            .getInt(LASTPRICE, 0)
        // An index beyond the list falls back to the first entry, e.g. a stored 3 with two prices
        // selects index 0.
        if (joinGamePriceListBean.dataList?.getOrNull(lastSelectPriceId) != null) {
            joinGamePriceListBean.dataList?.get(lastSelectPriceId)
                ?.isSelected = true
            currentPriceBean = joinGamePriceListBean.dataList?.get(lastSelectPriceId)
        } else {
            joinGamePriceListBean.dataList?.getOrNull(0)
                ?.isSelected = true
            currentPriceBean = joinGamePriceListBean.dataList?.getOrNull(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
    }

    fun showDialog() {
        show()
    }
}
