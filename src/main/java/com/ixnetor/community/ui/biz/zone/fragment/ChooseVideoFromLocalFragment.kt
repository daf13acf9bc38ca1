/*
 * Lists local videos in a four-column grid, previews the chosen one and returns it to the caller.
 * initView sets up the grid and the title-bar confirm button, then asks the presenter to load
 * videos. The presenter answers through loadLocalVideoSuc, which fills mVideos from the first
 * folder, sorts it and creates the preview for the first entry. A tapped cell sets mCurrentIndex
 * and switches the preview. Confirm returns that entry, or refuses it when it is too long.
 */
package com.ixnetor.community.ui.biz.zone.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.ui.widget.GridDecoration
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.databinding.FragmentChooseVideoFromLocalLayoutBinding
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity
import com.ixnetor.community.ui.biz.zone.adapter.ChooseLocalVideoAdapter
import com.ixnetor.community.ui.biz.zone.contract.ChooseLocalVideoContract
import com.ixnetor.community.ui.biz.zone.model.ChooseLocalVideoModel
import com.ixnetor.community.ui.biz.zone.presenter.ChooseVideoFromLocalPresenter
import com.ixnetor.community.ui.biz.zone.view.LocalVideoPlayView
import com.ixnetor.community.util.YzToastUtils

/**
 * 类描述：主播相册选视频页
 */
class ChooseVideoFromLocalFragment : YzBaseFragment<FragmentChooseVideoFromLocalLayoutBinding, ChooseLocalVideoModel, ChooseVideoFromLocalPresenter>(), ChooseLocalVideoContract.View, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Longest video that confirm accepts: 15 * 1000 = 15000, in the same units as
     * AlbumMediaEntity.duration.
     */
    private val MAX_TIME_DURATION = (15 * 1000).toLong()
    /**
     * The adapter gets this same list at construction, and mCurrentIndex indexes into it, so it
     * must be changed in place rather than replaced.
     */
    private val mVideos: MutableList<AlbumMediaEntity> = ArrayList()
    private var mAdapter: ChooseLocalVideoAdapter? = null
    private val COLUMN_NUM = 4
    private var mGridLayoutManager: GridLayoutManager? = null
    /**
     * Position of the chosen video. It defaults to 0, the first entry after sorting, which is also
     * the entry the preview first shows.
     */
    private var mCurrentIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_video_from_local_layout
    }

    override fun initView(savedInstance: Bundle?) {
        super.initView(savedInstance)
        mGridLayoutManager = GridLayoutManager(context, COLUMN_NUM, RecyclerView.VERTICAL, false)
        mAdapter = ChooseLocalVideoAdapter(context, mVideos)
        binding!!.videoRecyclerview.layoutManager = mGridLayoutManager
        binding!!.videoRecyclerview.addItemDecoration(GridDecoration(COLUMN_NUM, context, R.drawable.item_recyclerview_divider_zone_photo_album, false))
        binding!!.videoRecyclerview.adapter = mAdapter
        mAdapter!!.setOnItemClickListener(this)
        if (mVideos != null) {
            binding!!.yzTitleBar.rightView.setOnClickListener {
                // Length is checked on confirm rather than on tap, so an over-long video can still
                // be previewed but not returned.
                if (mVideos[mCurrentIndex]!!.duration > MAX_TIME_DURATION) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.video_max_time_duration))
                    return@setOnClickListener
                }
                TalkingDataHelper.getINSTANCE().onEvent(context, "me_video_upload_album_select_confirm")
                val intent = FragmentIntent(ZoneVideoFragment::class.java)
                intent.putParcelable(EXTRAS_SELECTED_VIDEO_RESULT, mVideos[mCurrentIndex])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        presenter!!.loadLocalVideo(baseActivity)
    }


    override fun onItemClick(view: View, position: Int) {
        mCurrentIndex = position
        mAdapter!!.refreshSelect(position)
        // Uses the preview created in loadLocalVideoSuc. Cells exist only after refreshData there,
        // so the view is already set when a tap arrives.
        mLocalVideoPlayView!!.switchVideoPlay(mVideos[position].originalPath)
        TalkingDataHelper.getINSTANCE().onEvent(context, "me_video_upload_album_select")
    }

    override fun loadLocalVideoSuc(videoFolder: List<LocalAlbumFolderEntity>) {
        // An empty folder list leaves mVideos unchanged. Only the first folder's items are ever
        // used.
        if (videoFolder.size != 0) {
            mVideos.clear()
            mVideos.addAll(videoFolder[0].images)
        }
        if (mVideos != null) {
            // Newest first; for equal add time, longer videos first
            mVideos.sortWith(Comparator { o1, o2 ->
                if (o1.addTime >= o2.addTime) {
                    if (o1.addTime != o2.addTime) return@Comparator -1
                    // Example: two videos added at the same time with durations 3000 and 8000 give
                    // tag 5000 > 0, so the comparator returns 1 and the 8000 one sorts ahead.
                    val tag = o2.duration - o1.duration
                    if (tag == 0L) 0 else if (tag > 0) 1 else -1
                } else 1
            })
        }
        mAdapter!!.refreshData(mVideos)
        if (mVideos.isEmpty()) return
        val entity = mVideos[0]
        // The preview is built for mVideos[0], which matches the default mCurrentIndex of 0, and
        // is added to fill videoContainer.
        mLocalVideoPlayView = LocalVideoPlayView(entity, context, true)
        mLocalVideoPlayView!!.setZOrderTop(true)
        val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        binding!!.videoContainer.addView(mLocalVideoPlayView, params)
    }

    private var mLocalVideoPlayView: LocalVideoPlayView? = null
    private val mResumePlayRunnable = Runnable {
        if (mLocalVideoPlayView != null) {
            mLocalVideoPlayView!!.switchVideoPlay(mVideos[mCurrentIndex]!!.originalPath)
        }
    }

    override fun onPause() {
        super.onPause()
        BaseApplication.commonHandler.removeCallbacks(mResumePlayRunnable)
    }

    override fun onStop() {
        super.onStop()
        // Playback stops while the page is hidden, and onResume restarts it.
        mLocalVideoPlayView?.stopPlay()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the current video 500 ms after resume on the shared handler. The null check
        // skips this when no videos have loaded yet, as on the first resume.
        BaseApplication.commonHandler.postDelayed(mResumePlayRunnable, 500)
    }
    companion object {
        const val EXTRAS_SELECTED_VIDEO_RESULT = "select_video_data"
        const val VIDEO_ALBUM_REQUEST_CODE = 20
    }
}
