/*
 * Shows a list of gifts as selectable RecyclerView items and reports which one the user picks. A
 * single shared click listener reads the item's index from the view tag, which binding sets, and
 * updates the shared selection state (currentPosition and currentSelectedGiftBean). It then
 * rebinds the old and new items and fires the selection callback. Binding fills the icon,
 * sub-image and name. It shows either a styled price (normal panel) or a held count (any other
 * panel type), and can dim items still waiting for their resources. focused starts the icon
 * animation only for the item at currentPosition.
 */
package com.ixtevo.gift.dialog.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.interfaces.DraweeController
import com.ixtevo.ext.drawableCompoundDrawablesRelative
import com.ixtevo.ext.drawableStartRowHeight
import com.ixtevo.ext.toDp
import com.ixtevo.gift.dialog.R
import com.ixtevo.gift.dialog.widget.GiftPanelView
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.resource.entity.GiftBean
import com.ixnetor.common.util.ResourceUtils
import kotlinx.android.synthetic.main.item_gift_panel.view.*

class GiftPanelAdapter : RecyclerView.Adapter<GiftPanelAdapter.MyHolder>() {


    // Read directly on every count, bind and click; a null list yields zero items.
    var giftList: List<GiftBean>? = null
    // When true, each newly created item view is disabled and the adapter's selection is cleared.
    var isRecCaller: Boolean = false

    // Together with a gift's download flags, decides whether the loading overlay is shown in bind.
    var loadingWebpGift = false
    var giftPanelType: GiftPanelView.GiftPanelType = GiftPanelView.GiftPanelType.GIFT_PANEL_TYPE_NORMAL

    var controller: DraweeController? = null
    // -1 means nothing is selected; kept in step with currentSelectedGiftBean.
    var currentPosition = -1
    var currentSelectedGiftBean: GiftBean? = null

    // Clicking the already selected gift does nothing, because beans are compared by equality.
    // Example: item 2 selected, user taps 5, so 2 and then 5 are rebound and currentPosition
    // becomes 5.
    private val itemClick: (View) -> Unit = {
        val position = it.tag as Int
        val bean = giftList?.get(position)
        if (bean != currentSelectedGiftBean) {
            currentSelectedGiftBean = bean
            if (currentPosition != -1) {
                notifyItemChanged(currentPosition)
            }
            currentPosition = position
            notifyItemChanged(currentPosition)
            callback?.invoke(bean!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
                R.layout.item_gift_panel, parent, false).apply {
            // One listener serves every item; it learns the position only from the tag set in
            // onBindViewHolder.
            setOnClickListener(itemClick)

        }
        if (isRecCaller) {
            inflate.apply {
                isEnabled = false
                isSelected = false
                currentSelectedGiftBean = null
            }
        }
        return MyHolder(inflate)
    }

    var callback: ((GiftBean) -> Unit)? = null
    fun setOnGiftSelectedCallback(callback: (GiftBean) -> Unit) {
        this.callback = callback
    }

    override fun getItemCount(): Int {
        return giftList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val giftBean = giftList?.get(position)
        // Rewritten on each bind so a recycled view reports its current index when clicked.
        holder.itemView.tag = position
        if (giftBean != null) {
            // Selection is matched by bean equality, not by position.
            holder.itemView.isSelected = (currentSelectedGiftBean == giftBean)
            // 资源未变化时不重新加载图标
            if (giftBean.resource != holder.fivGiftIcon.getTag(R.id.giftResourceId)) {
                FrescoImageLoader.showImageWithAttribute(holder.fivGiftIcon, ResourceUrlGetter.getResourceUrl(giftBean.resource))
                holder.fivGiftIcon.setTag(R.id.giftResourceId, giftBean.resource)
            }
            FrescoImageLoader.showImageWithAttribute(holder.ivSubimg, ResourceUrlGetter.getResourceUrl(giftBean.subimg))

            holder.ytvGiftName.text = giftBean.name

            // In the normal panel, currency 6 hides the price and switches the name colour.
            if (giftPanelType == GiftPanelView.GiftPanelType.GIFT_PANEL_TYPE_NORMAL) {
                //商城礼物
                if (giftBean.currency == 6) {
                    holder.tvPrice.visibility = GONE
                    holder.ytvGiftName.setTextColor(ResourceUtils.getColor(R.color.gift_panel_gift_name))
                } else {
                    holder.tvPrice.visibility = VISIBLE
                    holder.ytvGiftName.setTextColor(ResourceUtils.getColor(R.color.gray28_color))
                }

                // Set even when the price view is hidden.
                holder.tvPrice.text = giftBean.price.toString()
                if (giftBean.currency == 5) {
                    holder.tvPrice.setTextColor(ResourceUtils.getColor(R.color.chip_gift_price))
                } else {
                    holder.tvPrice.setTextColor(ResourceUtils.getColor(R.color.firefly_text_color))
                }
                // Puts the gift's currency icon before the price at a size of 15.toDp().
                holder.tvPrice.drawableCompoundDrawablesRelative(
                        giftBean.currencyDrawable(),
                        null,
                        null,
                        null,
                        15.toDp()
                )
            } else {
                //背包内礼物
                holder.tvPrice.setTextColor(ResourceUtils.getColor(R.color.white))
                // Shows the held count, e.g. total 3 gives "x3", and removes the currency icon.
                holder.tvPrice.text = "x${giftBean.total}"
                holder.tvPrice.drawableStartRowHeight(null)
            }
            // Requires the loading image's drawable to be an AnimationDrawable, or the cast
            // throws.
            val drawable = holder.ivGiftLoading.drawable as AnimationDrawable
            // Alpha, animation and visibility are reset in the else branch because views are
            // recycled.
            if (loadingWebpGift && !giftBean.isHasSuccessDownloadResource && giftBean.isAResource) {
                holder.ivGiftLoading.visibility = VISIBLE
                holder.itemView.alpha = 0.6f
                drawable.start()
            } else {
                holder.itemView.alpha = 1f
                drawable.stop()
                holder.ivGiftLoading.visibility = GONE
            }
        }
        // Runs even when the bean is null, so every other item's icon animation is stopped.
        focused(holder, position == currentPosition)
    }


    // Does nothing when the icon has no controller or the loaded image is not animatable.
    fun focused(holder: MyHolder, focused: Boolean) {

        if (focused) {
            val animatable = holder.fivGiftIcon.controller?.animatable
            animatable?.apply { animatable.start() }
        } else {
            val drawable = holder.fivGiftIcon.controller?.animatable
            drawable?.apply { drawable.stop() }
        }
    }

    // Each view is looked up once per holder and then cached by lazy.
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fivGiftIcon: FrescoImageView by lazy { itemView.fivGiftIcon }
        val ivSubimg: FrescoImageView by lazy { itemView.ivSubimg }
        val ytvGiftName: TextView by lazy { itemView.ytvGiftName }
        val tvPrice: TextView by lazy { itemView.tvPrice }
        val ivGiftLoading: ImageView by lazy { itemView.ivGiftLoading }
    }
}
