/*
 * A bottom profile panel for a zone user. setTranData fills in the name, avatar, tag chips,
 * signature and sex/age from a ZoneInfoEntityV1, and setChatData fills in the per-minute voice and
 * video prices. The four action buttons pass taps on to callbacks that the caller assigns. Both
 * constructors wire up the same views, so a change to one must be copied to the other. dismiss
 * slides the panel down and hides it, sharing the animator field with whoever shows the panel.
 */
package com.ixtevo.zone.dialog

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixtevo.entity.zone.ZoneDataEntityV1
import com.ixtevo.entity.zone.ZoneInfoEntityV1
import com.ixtevo.ext.toDp
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.utils.AnimatorUtils
import com.ixtevo.zone.R
import com.ixtevo.zone.adapter.ZoneFlowAdapter
import com.ixtevo.zone.databinding.DialogViewZoneTranBinding
import com.ixnetor.common.ui.widget.flowlayout.FlowLayoutManager
import com.ixnetor.common.ui.widget.flowlayout.SpaceItemDecoration
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ResourceUtils
import kotlinx.android.synthetic.main.dialog_view_zone_tran.view.*

class ZoneTranDialogView : ConstraintLayout {

    // Holds the current slide animation. dismiss cancels whatever is stored here before starting
    // its own, so code that shows the panel should store its animator here to keep two animations
    // from moving the view at once.
    var animator: Animator? = null

    // Lazy, so the adapter is created the first time a constructor attaches it to tran_label;
    // setTranData later refreshes its tag list.
    private val tranLabelAdapter: ZoneFlowAdapter by lazy { ZoneFlowAdapter() }

    private lateinit var binding: DialogViewZoneTranBinding

    // A null callback makes its button do nothing, since each click listener calls it with
    // ?.invoke.
    var voiceCallBack: (() -> Unit)? = null

    var videoCallBack: (() -> Unit)? = null

    var goChatCallBack: (() -> Unit)? = null

    var followCallBack: (() -> Unit)? = null


    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot true adds the layout as a child of this view, and the
        // synthetic tran_ view references below look their views up among those children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_view_zone_tran, this, true)
        tran_label.layoutManager = FlowLayoutManager()
        // FlowLayoutManager wraps the tags into rows, and the decoration spaces them 2.5dp apart,
        // converted to pixels.
        tran_label.addItemDecoration(SpaceItemDecoration(DensityUtil.dip2px(2.5f)))
        tran_label.adapter = tranLabelAdapter

        tran_white.setOnClickListener {

        }

        tran_view_bg.setOnClickListener {

        }

        tran_btm_follow.setOnClickListener { followCallBack?.invoke() }

        tran_btm_chat.setOnClickListener { goChatCallBack?.invoke() }

        tran_btm_voice.setOnClickListener { voiceCallBack?.invoke() }

        tran_btm_video.setOnClickListener { videoCallBack?.invoke() }

        // A tap on tran_white dismisses the panel; this listener replaces the one set above,
        // because a view keeps only its latest click listener.
        tran_white.setOnClickListener { dismiss() }

    }

    // Used when the view is inflated from XML with attributes; it performs the same setup as the
    // one-argument constructor.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_view_zone_tran, this, true)
        tran_label.layoutManager = FlowLayoutManager()
        tran_label.addItemDecoration(SpaceItemDecoration(DensityUtil.dip2px(2.5f)))
        tran_label.adapter = tranLabelAdapter

        tran_white.setOnClickListener {

        }

        tran_view_bg.setOnClickListener {

        }

        tran_btm_follow.setOnClickListener { followCallBack?.invoke() }

        tran_btm_chat.setOnClickListener { goChatCallBack?.invoke() }

        tran_btm_voice.setOnClickListener { voiceCallBack?.invoke() }

        tran_btm_video.setOnClickListener { videoCallBack?.invoke() }

        tran_white.setOnClickListener { dismiss() }
    }

    fun changeFollowBtm(){

    }


    // Returns at once if the panel is not shown, so repeated calls do not restart the slide.
    fun dismiss() {
        if (!isShown) {
            return
        }
        // Cancelling first stops a show animation or an earlier dismiss from moving the view at
        // the same time as the new one.
        animator?.cancel()
        tran_white.visibility = View.GONE
        // Slides the panel from offset 0 down by 350dp, over the 300 ms set below.
        animator = AnimatorUtils.createTranslateYAnimator(this, 0, 350.toDp())
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            // The view becomes GONE only once the slide ends, so it stays drawn while moving out.
            // Android also calls this after cancel, so a cancelled dismiss still hides the view.
            override fun onAnimationEnd(animator: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }

        })
        animator?.duration = 300
        animator?.start()
    }

    // Tags are built in a fixed order (constellation, weight, height, culture, work), and null or
    // blank fields are skipped. A weight of "60" and a height of "170" become "60kg" and "170cm".
    // When every field is blank the adapter gets an empty list, which clears the old tags.
    fun setTranData(zoneData: ZoneInfoEntityV1) {
        binding.tranName.text = zoneData.nickname
        FrescoImageLoader.showAnimWithDraweeView(binding.tranHead, ResourceUrlGetter.getResourceUrl(zoneData.face))
        val labelList: MutableList<String> = mutableListOf()
        if (!zoneData.constellation.isNullOrBlank()) {
            labelList.add(zoneData.constellation)
        }

        if (!zoneData.weight.isNullOrBlank()) {
            labelList.add("${zoneData.weight}kg")
        }

        if (!zoneData.height.isNullOrBlank()) {
            labelList.add("${zoneData.height}cm")
        }

        if (!zoneData.culture.isNullOrBlank()) {
            labelList.add(zoneData.culture)
        }

        if (!zoneData.work.isNullOrBlank()) {
            labelList.add(zoneData.work)
        }
        tranLabelAdapter.refreshTagList(labelList)
        binding.tranSign.text = zoneData.sign
        sex_age_view.setSexAge(zoneData.sex, zoneData.age)
    }

    // Both prices are shown as plain numbers, each next to the shared per-minute label from
    // resources.
    fun setChatData(chatData: ZoneDataEntityV1) {
        tran_video_price.text = "${chatData.chatWith.videoPrice}"
        tran_voice_price.text = "${chatData.chatWith.audioPrice}"
        tran_voice_price_permin.text = ResourceUtils.getString(R.string.per_minutes)
        tran_video_price_permin.text = ResourceUtils.getString(R.string.per_minutes)
    }


}
