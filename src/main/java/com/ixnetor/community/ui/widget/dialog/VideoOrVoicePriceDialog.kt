/*
 * Picker dialog that shows price options in a wheel and passes the chosen option to
 * selectCallBack. setPriceList and currentShowIndex should be set before the dialog starts, since
 * onStart builds the adapter and the default selection from them. Both cancel and confirm close
 * the dialog by its id through baseView.
 */
package com.ixnetor.community.ui.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.constants.DialogID
import com.ixtevo.lib.ui.widget.FireflyWheelView
import com.ixtevo.widget.CustomDialog
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity

class VideoOrVoicePriceDialog(val baseView: BaseView, context: Context) :
    CustomDialog<ViewDataBinding>(R.layout.dialog_video_or_voice_price, context) {
    /**
     * List shared by the adapter and the confirm handler. setPriceList replaces its contents, not
     * the list itself, and changes are not announced to an adapter that already exists.
     */
    private val dataList by lazy { arrayListOf<RespPrivateLivePricesEntity.VideolistBean>() }
    var selectCallBack: ((RespPrivateLivePricesEntity.VideolistBean) -> Unit)? = null
    var currentShowIndex = 0

    /**
     * Runs on each start, so the adapter and default selection are rebuilt from the current list
     * and index every time the dialog is shown.
     */
    override fun onStart() {

        findViewById<FireflyWheelView>(R.id.wl_price).setAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return object : RecyclerView.ViewHolder(ItemView(this@VideoOrVoicePriceDialog.context)) {}
            }

            override fun getItemCount(): Int {
                return dataList.size
            }

            // A price of 0 shows the free string; otherwise the price is followed by nexttips,
            // e.g. price 30 with nexttips "/min" gives "30/min". The lock appears for any status
            // other than 1.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as ItemView).setPriceText(if (dataList.get(position).price == 0) ResourceUtils.getString(R.string.price_free) else {

                    "${dataList.get(position).price}${dataList.get(position).nexttips}"
                }, dataList.get(position).status != 1)
            }

        })
        findViewById<FireflyWheelView>(R.id.wl_price).setDefaultSelection(currentShowIndex)
        findViewById<YzTextView>(R.id.tv_cancel).setOnClickListener {
            baseView.cancelDialog(DialogID.VIDEO_OR_VOICE_PRICE_DIALOG)
        }
        findViewById<YzTextView>(R.id.tv_confirm).setOnClickListener {
            if (dataList.isNotEmpty()) {
                // The wheel's current position indexes dataList directly, so wheel rows must
                // follow list order. An empty list skips the callback and only closes the dialog.
                selectCallBack?.invoke(dataList[findViewById<FireflyWheelView>(R.id.wl_price).getCurrentSelectPosition()])
            }
            baseView.cancelDialog(DialogID.VIDEO_OR_VOICE_PRICE_DIALOG)
        }
    }

    fun setPriceList(priceList: ArrayList<RespPrivateLivePricesEntity.VideolistBean>) {
        dataList.clear()
        dataList.addAll(priceList)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
    }
}
