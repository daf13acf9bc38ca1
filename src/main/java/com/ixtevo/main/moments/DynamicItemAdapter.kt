/*
 * Shows a grid of moment entries, each a RespDynamicBean, in one of three item layouts: a
 * message-count banner, a blank spacer or a moment card. getItemViewType picks the layout from
 * messageNum and emptyItem. getSpanSize lets banners and spacers fill the row when column is above
 * one. onBindViewHolder fills whichever binding the holder carries. Card taps go through
 * onDynamicItemClick, which opens the unlock dialog, enters a room or opens moment detail; a
 * successful unlock redraws the row and then opens detail.
 */
package com.ixtevo.main.moments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.eventbus.OnMomentMessageHideEvent
import com.ixtevo.entity.main.RespDynamicBean
import com.ixtevo.entity.main.RoomEntity
import com.ixtevo.ext.toDp
import com.ixtevo.main.R
import com.ixtevo.main.databinding.RecycleItemDynamicEmptyHolderBinding
import com.ixtevo.main.databinding.RecycleItemDynamicListMuiltiBinding
import com.ixtevo.main.databinding.RecycleItemDynamicMessageBinding
import com.ixtevo.utils.StringUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.DynamicHelper
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.provider.IProviderMoment
import com.ixnetor.common.provider.IProviderRoom
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.lib_event_bus.EventBus

/**
 * baseView starts every fragment and is handed to cards and dialogs; when it is null, the ?. calls
 * skip those navigations.
 */
open class DynamicItemAdapter(var baseView: BaseView? = null, context: Context) :
    BaseRecyclerAdapter<Any>(context) {


    /**
     * When this is 1, every item takes one span. When it is above 1, banners and spacers take the
     * whole row, and setDynamicBean receives true.
     */
    var column = 2

    override fun isBindingAdapter(): Boolean {
        return true
    }


    /**
     * The layout id doubles as the view type. messageNum is tested first, so an item with a
     * positive count and emptyItem set still shows as the banner. Every entry is cast to
     * RespDynamicBean.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as RespDynamicBean
        if (item.messageNum > 0) {
            return R.layout.recycle_item_dynamic_message
        }
        if (item.emptyItem) {
            return R.layout.recycle_item_dynamic_empty_holder
        }
        return R.layout.recycle_item_dynamic_list_muilti
    }

    /**
     * Example: with column 2 and a span count of 2, a banner or spacer gets 2 and fills the row,
     * while a card gets 1. With column 1, everything gets 1.
     */
    fun getSpanSize(position: Int, gridLayoutManager: GridLayoutManager): Int {
        val item = getItem(position) as RespDynamicBean
        if (mData?.isEmpty() == true) {
            return 1
        }
        return  if(column!=1&& ( item.messageNum>0||item.emptyItem))   gridLayoutManager.getSpanCount() else 1
    }



    override fun onViewHolderCreated(holder: ViewHolder, viewType: Int) {
        super.onViewHolderCreated(holder, viewType)

    }

    /**
     * The as? cast leaves item null when the entry is not a RespDynamicBean. The branch taken
     * depends on the binding class the holder was created with.
     */
    override fun onBindViewHolder(holder: ViewHolder, any: Any, position: Int) {
        val item = getItem(position) as? RespDynamicBean

        if (holder.binding is RecycleItemDynamicMessageBinding) {
            (holder.binding as RecycleItemDynamicMessageBinding).run {
                // Both views start hidden so a recycled holder drops its earlier state. The
                // branches below reveal one of them.
                tvMessage.visibility = View.GONE
                ivMomentLoading.visibility = View.GONE
                tvMessage.text = String.format(
                    ResourceUtils.getString(R.string.moment_message_hint_num),
                    item?.messageNum
                )
                // The tap resets the stored count to 0, posts a hide event and opens the message
                // fragment. The app unread badge is cleared only when neither stored flag is set.
                tvMessage.setOnClickListener {
                    YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())
                        .write("dynamic_message_NUM", 0)
                    EventBus.get().post(OnMomentMessageHideEvent())
                    baseView?.startFragment(DynamicMessageHintFragment::class.java)

                    val isNewMoment =
                        YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())
                            .getBoolean("is_new_moment", false)
                    val isNeedRed =
                        YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext())
                            .getBoolean("dynamic_post_red_point", false)
                    if (!isNewMoment&&!isNeedRed)
                        SingletonServiceHelper.getInstance()
                            .getSingleton<IProviderApp>(IProviderApp::class.java)
                            ?.clearUnRead(23)
                }
                // isFirstEnter is cleared before the animation, so later rebinds of the same item
                // show the text at once. On the first bind, the loading drawable plays for 1000
                // ms, then the text scales from 0 to 1 on both axes over 300 ms.
                if (item != null && item.isFirstEnter) {
                    item.isFirstEnter = false
                    ivMomentLoading.visibility = View.VISIBLE
                    (ivMomentLoading.drawable as AnimationDrawable).start()
                    ivMomentLoading.postDelayed({
                        (ivMomentLoading.drawable as AnimationDrawable).stop()
                        tvMessage.visibility = View.VISIBLE
                        ivMomentLoading.visibility = View.GONE
                        val tvAnim: ObjectAnimator = ObjectAnimator.ofFloat(tvMessage, "scaleX", 0f, 1f);
                        val tvAnim2: ObjectAnimator = ObjectAnimator.ofFloat(tvMessage, "scaleY", 0f, 1f);
                        val tvAnimSet = AnimatorSet()
                        tvAnimSet.setDuration(300L);
                        tvAnimSet.playTogether(tvAnim, tvAnim2)
                        tvAnimSet.start()
                    }, 1000)
                } else {
                    tvMessage.visibility = View.VISIBLE
                }
            }

        } else if (holder.binding is RecycleItemDynamicListMuiltiBinding) {
            (holder.binding as RecycleItemDynamicListMuiltiBinding).run {
                // The card's callback value is passed on as isOpenKeyboard, along with the
                // position captured at bind time.
                viewDynamicMulti.setDynamicBean(item, baseView, column > 1) {
                    onDynamicItemClick(position, item, it)
                }
            }
        } else if (holder.binding is RecycleItemDynamicEmptyHolderBinding) {
            //占位特殊化处理
            if (position == 0) {//first item
                holder.binding.root.layoutParams.height = 40.toDp()
            } else {
                holder.binding.root.layoutParams.height = 70.toDp()
            }
        }
    }


    private fun onDynamicItemClick(
        position: Int,
        item: RespDynamicBean?,
        isOpenKeyboard: Boolean? = false
    ) {

        // The order of checks matters. Another user's priced moment with selfLock 0 goes to unlock
        // first. Otherwise styleType 1 enters the room whose id is the uid parsed as an int.
        // Anything else opens detail.
        if (item?.uid != AccountInfoUtils.getCurrentUid() && item != null && item.isPriceDynamic && item.selfLock == 0) {
            doUnlock(position, item, isOpenKeyboard)
        } else if (item != null && item.styleType == 1) {
            SingletonServiceHelper.getInstance().getSingleton<IProviderRoom>(IProviderRoom::class.java)!!
                .goNormalRoom(baseView, RoomEntity.Builder().roomId(StringUtils.toInt(item.uid)).build(), null, null, null, 0, false)
        } else {
            goMomentDetail(item!!,isOpenKeyboard)
        }
    }


    private fun doUnlock(
        position: Int,
        item: RespDynamicBean,
        isOpenKeyboard: Boolean? = false
    ) {
        // The dialog receives the lock count, price, currency and the author's face, rich level
        // and nickname. Confirming runs topicBuy for this topic.
        DynamicHelper.showUnlockDialog(
            baseView,
            context,
            item.lock,
            item.currency,
            item.price,
            item.face,
            item.richLevel,
            item.nickname,
            {
                DynamicHelper.topicBuy(
                    item.topicId,
                    baseView,
                    {
                        // On success, the item is changed in place and its row is rebound before
                        // detail opens.
                        item.selfLock = 1//解锁成功
                        ++item.lock
                        val index = mData?.indexOfFirst { it === item } ?: -1
                        if (index >= 0) notifyItemChanged(index)
                        goMomentDetail(item, isOpenKeyboard)
                    },
                    null
                )
            }, null
        )
    }

    /**
     * Nothing opens when the provider or the returned intent is null. A null isOpenKeyboard counts
     * as false.
     */
    fun goMomentDetail(momentBean: RespDynamicBean, isOpenKeyboard: Boolean? = false) {
        val instance = SingletonServiceHelper.getInstance()
        val provider = instance.getSingleton<IProviderMoment>(IProviderMoment::class.java)
        provider?.getMomentDetailFragmentIntent(momentBean.topicId, isOpenKeyboard?:false)?.let {
            baseView?.startFragment(it)
        }
    }

    /**
     * Gives true only for a non-empty list whose first entry has a positive messageNum.
     */
    fun isContainsMessageHint() = (mData?.size ?: 0 > 0 && (mData?.get(0) as RespDynamicBean).messageNum > 0)


    fun isContainsEmptyHolder(): Boolean {
        // Only the last entry is checked, and a null or empty list gives false.
        if (mData?.isNotEmpty() == true && (mData?.get(mData!!.size - 1) as RespDynamicBean).emptyItem) {
            return true
        }
        return false
    }

}
