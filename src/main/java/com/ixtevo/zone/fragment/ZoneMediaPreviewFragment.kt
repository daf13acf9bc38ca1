/*
 * Shows a horizontally paged preview of media items passed in the fragment intent, opening at a
 * given position. initExtra fills zoneMediaList and currentPosition before onViewCreated builds
 * the RecyclerView. The RecyclerView uses a PagerSnapHelper, so every settled swipe updates the
 * counter, the more-button visibility and playback through slideNewPager. The more dialog can save
 * the cover, or open a confirm dialog whose successful delete removes the item, posts a
 * ZoneMediaDeleteEvent and re-scrolls. ZoneMediaPlayer follows the fragment's resume and pause,
 * reacts to AnswerCallSuccessEvent, and is destroyed with the fragment.
 */
package com.ixtevo.zone.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.eventbus.AnswerCallSuccessEvent
import com.ixtevo.entity.zone.RespZoneMediaBean.MediaItemBean
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.utils.LogUtils
import com.ixtevo.zone.R
import com.ixtevo.zone.adapter.PreviewAdapter1
import com.ixtevo.zone.bean.ZoneMediaDeleteEvent
import com.ixtevo.zone.dialog.ZoneOperateMediaDialog
import com.ixtevo.zone.helper.OperateMediaHelper
import com.ixtevo.zone.helper.ZoneMediaPlayer
import com.ixtevo.zone.widget.RecyclerViewPageChangeListenerHelper
import com.ixtevo.zone.widget.ZonePlayView1
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.base.BaseFragment
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.lib_event_bus.EventBus
import kotlinx.android.synthetic.main.fragment_zone_media_preview.*

class ZoneMediaPreviewFragment : BaseFragment<ViewDataBinding, NullModel, NullPresenter>() {

    // Index of the page on screen; every lookup into zoneMediaList and the page views reads it, so
    // it must stay below the list size, which deleteSuccess clamps after a removal.
    private var currentPosition: Int = 0
    private var firstEnterPosition: Int = 0
    private var adapter: PreviewAdapter1? = null
    var layoutManager: LinearLayoutManager? = null
    var pagerSnapHelper: PagerSnapHelper? = null//防止滑动到一半停住
    // One-shot flag, set only when the start item is not media type 2; slideNewPager hands it to
    // the first play view and then clears it, so later pages get false.
    private var isAutoPlay: Boolean = false
    private val zoneMediaPlayer by lazy { ZoneMediaPlayer(this) }
    private val zoneMediaList by lazy {
        arrayListOf<MediaItemBean>()
    }
 // Set while an answer-call event has paused playback, so onResume does not restart the player;
 // cleared by any other event type.
 var   tempPauseCurrentVideo: Boolean = false
    // Whether the items belong to the logged-in user, from the user_id extra; it drives the more
    // button and the dialog options.
    private var isMe: Boolean = false
    override fun getLayoutId() = R.layout.fragment_zone_media_preview

    override fun initExtra(intent: FragmentIntent?) {
        intent?.let {
            val mediaList =
                intent.getSerializable("preview_media_list") as ArrayList<MediaItemBean>
            val userId = intent.getString("user_id", "")
            currentPosition = intent.getInt("position", 0)
            firstEnterPosition = currentPosition
            if (mediaList.isNotEmpty()) {
                zoneMediaList.addAll(mediaList)
                // Auto-play depends only on the start item: with position 0 and a first item whose
                // type is not 2, isAutoPlay becomes true.
                if (zoneMediaList[currentPosition].mediaType != 2) {
                    isAutoPlay = true
                }
            }
            isMe = AccountInfoUtils.isMe(userId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyInMyTask.
        EventBus.get().register(this)
        iv_preview_back.setOnClickListener { finish() }
        iv_operate_more.setOnClickListener {
            showOperateMediaDialog(zoneMediaList[currentPosition])
        }
        setAdapter()
        setOperateMoreState()
    }

    private fun setOperateMoreState() {
        // The owner sees the button on every item; other users see it only on type 2 items.
        if (isMe || zoneMediaList[currentPosition].mediaType == 2) {
            iv_operate_more.visibility = View.VISIBLE
        } else {
            iv_operate_more.visibility = View.GONE
        }
    }

    private fun setAdapter() {
        tv_zone_preview_num.text =
            "(${currentPosition + 1}/${zoneMediaList.size})"
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vp_preview.layoutManager = layoutManager
        pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper?.attachToRecyclerView(vp_preview)
        adapter = PreviewAdapter1(
            zoneMediaPlayer
        )
        adapter?.refreshMediaList(zoneMediaList)
        vp_preview.adapter = adapter
        // This jumps without a scroll, so the page-change callback may not fire for the start
        // page; the delayed slideNewPager below covers it.
        layoutManager?.scrollToPosition(currentPosition)
        vp_preview.addOnScrollListener(object : RecyclerViewPageChangeListenerHelper(
            pagerSnapHelper,
            object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Assigned first because the counter, setOperateMoreState and slideNewPager
                    // all read currentPosition.
                    currentPosition = position
                    tv_zone_preview_num.text = "(${currentPosition + 1}/${zoneMediaList.size})"
                    setOperateMoreState()
                    slideNewPager()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                }
            }
        ) {
        })
        // The delay leaves time for the target page to be laid out, since getCurrentPlayView
        // returns null until findViewByPosition finds a view.
        vp_preview.postDelayed({
            slideNewPager()
        }, 200)
    }

    // Passes the auto-play flag to the current play view for items whose type is not 2, and pauses
    // the player for type 2 items. If the view is not laid out yet, the safe call does nothing but
    // isAutoPlay is still cleared.
    private fun slideNewPager() {
        if (zoneMediaList[currentPosition].mediaType != 2) {
            LogUtils.i("ZonePlayView11-->onPageSelected:$currentPosition${getCurrentPlayView() == null}:$isAutoPlay")
            getCurrentPlayView()?.onSlideNewPager(isAutoPlay)
            isAutoPlay = false
        } else {
            zoneMediaPlayer.pauseCurrent()
            LogUtils.i("ZonePlayView11-->onPageSelected:onDestroy")
        }
    }

    // Looks up the ZonePlayView1 with id play_view inside the page view at currentPosition;
    // returns null for type 2 items or pages with no view yet.
    private fun getCurrentPlayView(): ZonePlayView1? {
        if (zoneMediaList[currentPosition].mediaType != 2) {
            val findViewByPosition = layoutManager?.findViewByPosition(currentPosition)
            if (findViewByPosition != null) {
                return findViewByPosition.findViewById<ZonePlayView1>(R.id.play_view)
            }
        }
        return null
    }

    private val operateMediaHelper by lazy { OperateMediaHelper() }


    private fun showOperateMediaDialog(mediaItem: MediaItemBean) {
        // The dialog gets the item's type and isMe so it can vary its options; the callbacks below
        // capture this item, not a later currentPosition.
        val zoneOperateMediaDialog = ZoneOperateMediaDialog(
            this,
            context,
            mediaItem.mediaType,
            0,
            isMe
        )
        zoneOperateMediaDialog.tvDeleteCallBack = {
            showSecondConfirmDeleteDialog(mediaItem)
        }
        zoneOperateMediaDialog.tvSaveCallBack = {
            // The cover path is resolved to a full URL before saving.
            operateMediaHelper.saveImageToPhoto(
                ResourceUrlGetter.getResourceUrl(mediaItem.mediaCover),
                context, this
            )
        }
        zoneOperateMediaDialog.tvSetAvatarCallBack = { }
        showDialog(
            zoneOperateMediaDialog,
            DialogID.ZONE_OPERATE_MEDIA_DIALOG
        )
    }

    // Type 0 pauses playback and marks it held; any other type clears the mark and resumes. Null
    // events are ignored.
    @Subscribe
    fun onEvent(event: AnswerCallSuccessEvent?) {
        event?.let {
            if (event.type ==0) {
                tempPauseCurrentVideo = true
                zoneMediaPlayer.onPause()
                LogUtils.i("test_video_play--->onEvent:onPause")
            } else {
                tempPauseCurrentVideo = false
                LogUtils.i("test_video_play--->onEvent:onResume")
                zoneMediaPlayer.onResume()
            }

        }
    }

    private fun showSecondConfirmDeleteDialog(mediaItem: MediaItemBean) {
        showDialog(
            CustomDialogUtils.showWithOutTitleTwoBtnDialog(activity,
                View.OnClickListener {
                    cancelDialog(DialogID.ZONE_DELETE_MEDIA_HINT)
                },
                View.OnClickListener {
                    // The item is removed only when the result is 1; the hint dialog is cancelled
                    // at once, without waiting for the callback.
                    operateMediaHelper.deleteMedia(mediaItem) { result ->
                        if (result == 1) {
                            val deletedIndex = zoneMediaList.indexOf(mediaItem)
                            if (deletedIndex >= 0) {
                                currentPosition = deletedIndex
                                deleteSuccess()
                            }
                        }
                    }
                    cancelDialog(DialogID.ZONE_DELETE_MEDIA_HINT)
                },
                ResourceUtils.getString(R.string.zone_delete_media_hint),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.confirm)
            ), DialogID.ZONE_DELETE_MEDIA_HINT
        )
    }

    // Deleting the last of 3 items at position 2 leaves size 2, so currentPosition is clamped to 1
    // and the counter reads "(2/2)".
    internal fun deleteSuccess() {
        val removeBean = zoneMediaList[currentPosition]
        // Removes the first element equal to removeBean.
        zoneMediaList.remove(removeBean)
        val bean = ZoneMediaDeleteEvent()
        bean.deleteBean = removeBean
        EventBus.get().post(bean)
        // With nothing left to show, the preview closes before any index is read.
        if (zoneMediaList.size == 0) {
            finish()
            return
        }
        if (currentPosition >= zoneMediaList.size) {
            currentPosition = zoneMediaList.size - 1
        }
        // Passing the list again and notifying rebinds every page; the delayed slideNewPager below
        // then starts the new current page, as on first entry.
        adapter?.refreshMediaList(zoneMediaList)
        adapter?.notifyDataSetChanged()
        tv_zone_preview_num.text = "(${currentPosition + 1}/${zoneMediaList.size})"
        layoutManager?.scrollToPosition(currentPosition)
        vp_preview.postDelayed({ slideNewPager() }, 200)
    }

    override fun onResume() {
        super.onResume()
        // Skips resuming while an answer-call pause is in effect.
        if(!tempPauseCurrentVideo){
            zoneMediaPlayer.onResume()
        }
        LogUtils.i("test_video_play--->fun:onResume")
    }

    override fun onPause() {
        super.onPause()
        zoneMediaPlayer.onPause()
    }

    override fun onDestroyInMyTask() {
        super.onDestroyInMyTask()
        EventBus.get().unregister(this)
        // Releases the player after the bus unregister, so no event reaches a destroyed player.
        zoneMediaPlayer.onDestroy()
    }


}
