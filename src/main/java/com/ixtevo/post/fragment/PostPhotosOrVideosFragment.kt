/*
 * Runs the screen for posting a photo or video moment: media chosen in the album picker, preview
 * or camera is shown in a three-column grid and tracked in postList, while a location toggle, a
 * reading-price row and a sync-to-album toggle set the post options. The fragment calls the
 * presenter for the user's position, the price list and the upload, and the presenter reports back
 * through setLocation, setLastPriceList, showPriceList and setCurrentPrice. The adapter keeps an
 * extra empty "add" tile at the end until the limit is reached, and the post button is enabled
 * only when real media is present. On submit the chosen options are saved to user preferences per
 * mode, so the next visit to the same mode starts with them.
 */
package com.ixtevo.post.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.ObfuseTableBase64
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixtevo.entity.common.AlbumPreviewEntity
import com.ixtevo.entity.moments.PostDynamicsBean
import com.ixtevo.entity.moments.ReadingPriceBean
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.ImageUtil
import com.ixtevo.image.YzImageView
import com.ixtevo.permission.manager.PermissionMananger
import com.ixtevo.post.R
import com.ixtevo.post.adapter.PostMediaAdapter
import com.ixtevo.post.contract.PostDynamicsContract
import com.ixtevo.post.databinding.FragmentPostMediaBinding
import com.ixtevo.post.dialog.SetReadingPriceDialog
import com.ixtevo.post.model.PostDynamicsModel
import com.ixtevo.post.presenter.PostDynamicsPresenter
import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.ui.widget.GridDecoration
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.SettingItem
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil

import io.github.rockerhieu.emojicon.EmojiconEditText

/**
 * 分享图片或者视频
 */
class PostPhotosOrVideosFragment : YzBaseFragment<FragmentPostMediaBinding, PostDynamicsModel,PostDynamicsPresenter>(), PostDynamicsContract.View, View.OnClickListener {

    /**
     * Request and result codes, media limits and preference keys; photo and video modes each use
     * their own set of keys, so their saved options never mix.
     */
    companion object {
        const val EXTRA_ISVIDEO = "extra_isviedo"
        /**
         * Caps photos per post; half of it, 3, is also the grid's column count.
         */
        const val MAX_SELECT_PHOTO = 6
        const val POST_PHOTO_MOMENT = 2
        const val POST_VIDEO_MOMENT = 3
        // 选择结果的状态码
        const val LIST_PREVIEW_REQUESTCODE = 12
        const val REQUEST_CODE_SHOOT = 20
        /**
         * Compared against resultCode, not requestCode, in onActivityResult to detect a video
         * returned from the recorder; CAMERA_SHOOT_PHOTO plays the same role for a camera photo.
         */
        const val VIDEO_RECORDER_RESULT_CODE = 1
        const val CAMERA_SHOOT_PHOTO = 21

        // 第一次请求定位 是否同步 价格成功的数据存储
        const val PHOTOS_FIRST_TIME = "photos_first_time"
        /**
         * Keys for the per-user defaults read in onViewCreated and written when the post is
         * submitted.
         */
        const val PHOTOS_LAST_LOCATION = "photos_last_location_status"
        const val PHOTOS_LAST_TIME_PRICE = "photo_last_prcie"
        const val PHOTOS_LAST_SYNC = "photos_last_sync"

        const val VIDEO_FIRST_TIME = "video_first_time"
        const val VIDEO_LAST_LOCATION = "video_last_location_status"
        const val VIDEO_LAST_TIME_PRICE = "video_last_prcie"
        const val VIDEO_LAST_SYNC = "video_last_sync"
    }

    /**
     * Nullable-flag entry point from the contract; the !! makes a null success throw
     * NullPointerException before the non-null overload runs.
     */
    override fun setLocation(city: String?, success: Boolean?) {
        setLocation(city, success!!)
    }

    /**
     * 选中的价格id
     */
    private var priceId = ""

    /**
     * 选中的价格
     */
    private var priceDesc = ""
    /**
     * City text sent with the post; it stays empty when the location toggle is off, and its
     * emptiness is saved as the "last location" preference.
     */
    private var location = ""
    private var isSyncAlbum = false //是否把这个动态同步到相册
    var lastTimeLocation : Boolean = false
        get() {
            return field
        }

    /**
     * Defaults to true when the preference has never been written, which switches sync-to-album
     * and location on for the first post in each mode.
     */
    private var isFirstPost = true

    private var isVideoDynamics: Boolean = false//是否是视频动态

    /**
     * Request body filled in on submit; its images and videos lists are created in onViewCreated
     * and emptied again by clearBean.
     */
    private val postDynamicsBean: PostDynamicsBean by lazy { PostDynamicsBean() }

    /**
     * Always null; this screen sends no rich images.
     */
    override fun getRichImgList(): List<String>? {
        return null
    }
    private val videoPath: String by lazy { "" }

    /**
     * Grid data: selected media plus, while below the limit, a trailing empty tile that opens the
     * picker when tapped.
     */
    private val mediaAdapter: PostMediaAdapter by lazy { PostMediaAdapter(requireContext()) }

    /**
     * The real media in selection order, with no empty tile, so its indices line up with the
     * adapter's non-empty items that come first.
     */
    private val postList: ArrayList<AlbumMediaEntity> by lazy { ArrayList<AlbumMediaEntity>() }

    private val videoItem: PostDynamicsBean.Video by lazy { PostDynamicsBean.Video() }

    private val photoItem: PostDynamicsBean.Photo by lazy { PostDynamicsBean.Photo() }

    /**
     * Reused for a video from the recorder; the same instance is added each time a recording comes
     * back.
     */
    private val shootItem: AlbumMediaEntity by lazy { AlbumMediaEntity() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_post_media
    }

    /**
     * Without extras the fragment stays in photo mode.
     */
    override fun initExtra(extras: FragmentIntent?) {
        if (extras != null) {
            isVideoDynamics = extras.getBoolean(PostPhotosOrVideosFragment.EXTRA_ISVIDEO, false)
        }
    }

    /**
     * Sets up the grid, restores the saved options, wires the clicks, asks the presenter for
     * position and prices, and finally opens the picker at once so the user starts by choosing
     * media.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the grid with the empty add tile, so the adapter list holds at least one item and
        // index 0 can be read later.
        mediaAdapter.addEmptyItem()
        // MAX_SELECT_PHOTO / 2 = 3 columns, so six items fill two rows.
        view.findViewById<RecyclerView>(R.id.post_media).layoutManager = GridLayoutManager(context, PostPhotosOrVideosFragment.MAX_SELECT_PHOTO / 2)
        view.findViewById<RecyclerView>(R.id.post_media).adapter = mediaAdapter
        view.findViewById<RecyclerView>(R.id.post_media).addItemDecoration(GridDecoration(PostPhotosOrVideosFragment.MAX_SELECT_PHOTO / 2, context, R.drawable.item_recycleview_media, false))
        mediaAdapter.setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener { v, position -> mediaItemClick(position) })
        // 第一次请求定位 //存储地址 同步选择的数据
        if (isVideoDynamics) {
            lastTimeLocation = YzSharedPreferenceHelper.buildUserDefault(context).getBoolean(PostPhotosOrVideosFragment.VIDEO_LAST_LOCATION, false)
            priceId = YzSharedPreferenceHelper.buildUserDefault(context).getString(PostPhotosOrVideosFragment.VIDEO_LAST_TIME_PRICE) ?: ""
            isSyncAlbum = YzSharedPreferenceHelper.buildUserDefault(context).getBoolean(PostPhotosOrVideosFragment.VIDEO_LAST_SYNC)
            isFirstPost = YzSharedPreferenceHelper.buildUserDefault(context).getBoolean(PostPhotosOrVideosFragment.VIDEO_FIRST_TIME,true)
        } else {
            lastTimeLocation = YzSharedPreferenceHelper.buildUserDefault(context).getBoolean(PostPhotosOrVideosFragment.PHOTOS_LAST_LOCATION, false)
            priceId = YzSharedPreferenceHelper.buildUserDefault(context).getString(PostPhotosOrVideosFragment.PHOTOS_LAST_TIME_PRICE) ?: ""
            isSyncAlbum = YzSharedPreferenceHelper.buildUserDefault(context).getBoolean(PostPhotosOrVideosFragment.PHOTOS_LAST_SYNC)
            isFirstPost = YzSharedPreferenceHelper.buildUserDefault(context).getBoolean(PostPhotosOrVideosFragment.PHOTOS_FIRST_TIME,true)
        }
        // On a first post both toggles start selected and a position request goes out, whatever
        // the stored values are.
        if (isFirstPost) {
            view.findViewById<SettingItem>(R.id.post_syn_album).itemRightView.isSelected = true
            isSyncAlbum = true
            view.findViewById<SettingItem>(R.id.post_location).itemRightView.isSelected = true
            presenter.getUserPosition()
        }
        if (isSyncAlbum) {
            view.findViewById<SettingItem>(R.id.post_syn_album).itemRightView.isSelected = true
        } else {
            view.findViewById<SettingItem>(R.id.post_syn_album).itemRightView.isSelected = false
        }
        // A stored "location was on" flag turns the toggle back on and asks for a fresh position;
        // otherwise the row stays off and location stays empty.
        if (lastTimeLocation || isFirstPost) {
            view.findViewById<SettingItem>(R.id.post_location).itemRightView.isSelected = true
            presenter.getUserPosition()

        } else {
            view.findViewById<SettingItem>(R.id.post_location).itemRightView.isSelected = false
        }
        // true marks this as the initial load; the presenter answers through setLastPriceList so
        // the price row shows the saved price.
        presenter.getReadingPriceList(true)
        view.findViewById<YzImageView>(R.id.post_open_album).setOnClickListener(this)
        view.findViewById<SettingItem>(R.id.post_location).setOnClickListener(this)
        view.findViewById<SettingItem>(R.id.post_reading_price).setOnClickListener(this)
        view.findViewById<YzTextView>(R.id.title_post).setOnClickListener(this)
        view.findViewById<YzTextView>(R.id.title_cancel).setOnClickListener(this)
        view.findViewById<SettingItem>(R.id.post_syn_album).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.post_scrollView).setOnClickListener(this)
        // 在此处新建
        postDynamicsBean.images = ArrayList()
        // Fresh lists here give clearBean and submit non-null lists to work with.
        postDynamicsBean.videos = ArrayList()

        // Tapping the switch itself flips it: turning on shows a "locating" label until
        // setLocation fills in the city, turning off restores the privacy label and drops the
        // city.
        view.findViewById<SettingItem>(R.id.post_location).itemRightView.setOnClickListener {

            if (!view.findViewById<SettingItem>(R.id.post_location).itemRightView.isSelected) {
                view.findViewById<SettingItem>(R.id.post_location).itemRightView.isSelected = true
                presenter?.getUserPosition()
                view.findViewById<SettingItem>(R.id.post_location).setItemLeftText(ResourceUtils.getString(R.string.locating))
            } else {
                view.findViewById<SettingItem>(R.id.post_location).setItemLeftText(ResourceUtils.getString(R.string.privacy_location))
                view.findViewById<SettingItem>(R.id.post_location).itemRightView.isSelected = false
                location = ""
            }

        }
        if (isVideoDynamics) {
            view.findViewById<YzImageView>(R.id.post_open_album).setImageResource(R.drawable.selector_post_video)
        } else {
            view.findViewById<YzImageView>(R.id.post_open_album).setImageResource(R.drawable.selector_post_album)
        }
        // Called with the tapped item's index; the adapter and postList are both trimmed at that
        // same index, which relies on real items coming before the empty tile.
        mediaAdapter.removeItem = ({ position ->
            if (!isVideoDynamics) {

                // Counts the real items before removal; only when the grid was full (6, with no
                // empty tile) must a new empty tile be added afterwards.
                val originalList = ArrayList<AlbumMediaEntity>()
                for (data in mediaAdapter.getmData()) {
                    if (!data.isEmptyItem) {
                        originalList.add(data)
                    }
                }
                mediaAdapter.removeEmptyItem(position)
                postList.removeAt(position)
                // Example: six photos, remove one, giving five photos plus an empty tile, so the
                // user can add again.
                if (originalList.size == PostPhotosOrVideosFragment.MAX_SELECT_PHOTO) {
                    mediaAdapter.addEmptyItem()
                }
                // A size below 2 means only the empty tile is left, so the post button is
                // disabled.
                if (mediaAdapter.getmData().size < 2) {
                    view.findViewById<YzTextView>(R.id.title_post).isSelected = false
                    view.findViewById<YzTextView>(R.id.title_post).isEnabled = false
                } else {
                    view.findViewById<YzTextView>(R.id.title_post).isSelected = true
                    view.findViewById<YzTextView>(R.id.title_post).isEnabled = true
                }

            } else {
                // Video mode holds at most one item, so after a removal an empty tile is added and
                // index 0 decides whether anything remains.
                mediaAdapter.removeEmptyItem(position)
                postList.removeAt(position)
                mediaAdapter.addEmptyItem()
                if (mediaAdapter.getmData()[0].isEmptyItem) {
                    view.findViewById<YzTextView>(R.id.title_post).isSelected = false
                    view.findViewById<YzTextView>(R.id.title_post).isEnabled = false
                } else {
                    view.findViewById<YzTextView>(R.id.title_post).isSelected = true
                    view.findViewById<YzTextView>(R.id.title_post).isEnabled = true
                }
            }
        })
        // The picker opens at once, so a new post starts with media selection.
        openAlbum()
    }

    /**
     * Shows the saved price on the price row when the list first arrives.
     */
    override fun setLastPriceList(readingPriceBeans: List<ReadingPriceBean.DataList>?) {
        if (readingPriceBeans != null) {

            // Defaults to the first entry; if several pids match priceId, the last match wins.
            // Index 0 is read when nothing matches, so a non-null list must also be non-empty.
            var showIndex: Int = 0
            for (i in 0 until readingPriceBeans.size) {
                if (priceId == readingPriceBeans[i].pid) {
                    showIndex = i
                }
            }

            // priceType 0 is shown as the "free" label, any other type as the value followed by
            // its description, e.g. 10 and "coins" shows "10coins".
            if (readingPriceBeans[showIndex].priceType == 0) {
                requireView().findViewById<SettingItem>(R.id.post_reading_price).setItemRightText(ResourceUtils.getString(R.string.price_free))
            } else {
                requireView().findViewById<SettingItem>(R.id.post_reading_price).setItemRightText("" + readingPriceBeans[showIndex].priceVal + readingPriceBeans[showIndex].priceDesc)
            }
        }
    }

    /**
     * Opens the price dialog with the stored price preselected; the pick goes to the presenter,
     * which is expected to report it back via setCurrentPrice.
     */
    override fun showPriceList(readingPriceBeans: List<ReadingPriceBean.DataList>) {
        val dialog = SetReadingPriceDialog(this, requireContext())
        for (i in 0 until readingPriceBeans.size) {
            if (readingPriceBeans[i].pid == priceId) {
                dialog.currentShowIndex = i
            }
        }
        // The dialog takes an ArrayList, so the list passed in must really be one or the cast
        // throws.
        dialog.setPriceList(readingPriceBeans as ArrayList<ReadingPriceBean.DataList>)
        dialog.selectCallBack = {
            presenter.setMomentPrcie(it)
        }
        showDialog(dialog, DialogID.DYNAMIC_PRICE_DIALOG)
    }

    /**
     * Keeps the chosen pid, which is sent with the post and saved as the last price, and updates
     * the row label with the same free/value rule as setLastPriceList.
     */
    override fun setCurrentPrice(priceItem: ReadingPriceBean.DataList?) {
        if (priceItem != null) {
            priceId = priceItem.pid
            priceDesc = priceItem.priceVal.toString() + priceItem.priceDesc
            if (priceItem.priceType == 0) {
                requireView().findViewById<SettingItem>(R.id.post_reading_price).setItemRightText(ResourceUtils.getString(R.string.price_free))

            } else {
                requireView().findViewById<SettingItem>(R.id.post_reading_price).setItemRightText(priceItem.priceVal.toString() + priceItem.priceDesc)
            }
        }
    }

    /**
     * Opens the VIP screen through the app provider; if no provider is registered, nothing
     * happens.
     */
    override fun startVipFragment() {
        val provider = SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
        provider?.startNewVipFragment(this)
    }

    /**
     * Hands the presenter the live postList, not a copy.
     */
    override fun getAdapterList(): List<AlbumMediaEntity> {
        return postList
    }

    /**
     * Shows the city only while the location toggle is selected; a null city leaves the previous
     * location value as it is.
     */
    fun setLocation(city: String?, success: Boolean) {
        //如果当前处于定位中
        if (requireView().findViewById<SettingItem>(R.id.post_location).itemRightView.isSelected && success) {
            requireView().findViewById<SettingItem>(R.id.post_location).setItemLeftText(city)
            if (city != null) {
                location = city
            }
            // 定位失败时取消选中并提示失败
        } else {
            if (requireView().findViewById<SettingItem>(R.id.post_location).itemRightView.isSelected && !success) {
                requireView().findViewById<SettingItem>(R.id.post_location).itemRightView.isSelected = false
                requireView().findViewById<SettingItem>(R.id.post_location).setItemLeftText(ResourceUtils.getString(R.string.get_location_fail))
            }
        }
    }

    /**
     * The empty tile opens the picker; a real item opens the preview at its position, using two
     * copies of postList so the preview can't change the fragment's list directly.
     */
    private fun mediaItemClick(position: Int) {
        if (mediaAdapter.getmData()[position].isEmptyItem) {
            openAlbum()
        } else {
            // Preview results come back under LIST_PREVIEW_REQUESTCODE and replace the whole
            // selection in onActivityResult.
            val albumPreviewEntity = AlbumPreviewEntity(ArrayList(postList), ArrayList(postList), PostPhotosOrVideosFragment.MAX_SELECT_PHOTO, "" + PostPhotosOrVideosFragment.MAX_SELECT_PHOTO, 10240000, 900)
            val provider = SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
            provider?.startAlbumPreviewActivityForResult(this, albumPreviewEntity, position, 3, false, PostPhotosOrVideosFragment.LIST_PREVIEW_REQUESTCODE)
        }
    }

    /**
     * Central click handler for the toggles, the picker button, the price row, post, cancel and
     * the background area.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Keeps isSyncAlbum in step with the switch's selected state; the value is sent as 1
            // or 0 and saved on submit.
            R.id.post_syn_album -> {
                if (!requireView().findViewById<SettingItem>(R.id.post_syn_album).itemRightView.isSelected) {
                    requireView().findViewById<SettingItem>(R.id.post_syn_album).itemRightView.isSelected = true
                    isSyncAlbum = true
                } else {
                    requireView().findViewById<SettingItem>(R.id.post_syn_album).itemRightView.isSelected = false
                    isSyncAlbum = false
                }
            }
            // Opens the picker only when there is room: in video mode the first item must be the
            // empty tile, in photo mode there must be fewer than 6 items or the sixth must be the
            // empty tile.
            R.id.post_open_album -> {
                if (isVideoDynamics) {
                    if (mediaAdapter.getmData()[0].isEmptyItem) {
                        openAlbum()
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.media_max_count_tips))
                    }
                } else {
                    // Fewer than 6 entries means at most five photos plus an empty tile, so there
                    // is room left.
                    if (mediaAdapter.getmData().size < 6) {
                        openAlbum()
                    } else if (mediaAdapter.getmData()[5].isEmptyItem) {
                        openAlbum()
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.media_max_count_tips))
                    }
                }

            }
            // false asks for the list to be shown in the price dialog (showPriceList) rather than
            // just loaded into the label.
            R.id.post_reading_price -> {
                presenter.getReadingPriceList(false)
            }
            // Submit: show loading, save this post's options as next time's defaults, read the
            // title, then upload media and post from inside the upload callbacks.
            R.id.title_post -> {
                showLoading()
                if (
                        isVideoDynamics) {
                    YzSharedPreferenceHelper.buildUserDefault(context).write(PostPhotosOrVideosFragment.VIDEO_LAST_TIME_PRICE, priceId)
                    YzSharedPreferenceHelper.buildUserDefault(context).write(PostPhotosOrVideosFragment.VIDEO_LAST_SYNC, isSyncAlbum)
                    YzSharedPreferenceHelper.buildUserDefault(context).write(PostPhotosOrVideosFragment.VIDEO_FIRST_TIME, false)
                    // Location is saved as "on" only when a city was actually stored, not merely
                    // because the toggle was selected.
                    YzSharedPreferenceHelper.buildUserDefault(context).write(PostPhotosOrVideosFragment.VIDEO_LAST_LOCATION, location.length != 0)
                } else {
                    YzSharedPreferenceHelper.buildUserDefault(context).write(PostPhotosOrVideosFragment.PHOTOS_LAST_TIME_PRICE, priceId)
                    YzSharedPreferenceHelper.buildUserDefault(context).write(PostPhotosOrVideosFragment.PHOTOS_LAST_SYNC, isSyncAlbum)
                    YzSharedPreferenceHelper.buildUserDefault(context).write(PostPhotosOrVideosFragment.PHOTOS_FIRST_TIME, false)
                    YzSharedPreferenceHelper.buildUserDefault(context).write(PostPhotosOrVideosFragment.PHOTOS_LAST_LOCATION, location.length != 0)
                }
                postDynamicsBean.title = requireView().findViewById<EmojiconEditText>(R.id.post_title).text.toString()
                if (!isVideoDynamics) {
                    // Makes only the first compress callback add images and post, so one post
                    // request goes out even though compression starts once per selected photo.
                    var isFinish = false
                    for (localPath in postList) {
                        val path = localPath.originalPath
                        // Each photo is first handed to upLoadMap with its measured width and
                        // height, then compressed.
                        presenter.upLoadMap(path, localPath.width, localPath.height)
                        presenter.compressLocalImage(path, false) {
                            if (!isFinish){

                                LogUtils.debug("asd" + it.toString())
                                // The callback's list is appended to the bean, serialized to JSON,
                                // encoded with ObfuseTableBase64.encode, and posted as a
                                // POST_PHOTO_MOMENT with the price, location and sync flag 1/0.
                                postDynamicsBean.images.addAll(it)
                                val strBean = JsonUtils.formatToJson(postDynamicsBean)
                                val objBean = ObfuseTableBase64.encode(strBean)
                                presenter.postDynamics(PostPhotosOrVideosFragment.POST_PHOTO_MOMENT, objBean, priceId, location, "", if (isSyncAlbum) 1 else 0)
                                isFinish = true
                            }
                        }
                    }
                } else {
                    // Video mode posts only the first item in postList.
                    val localPath = postList[0].originalPath
                    presenter.compressVideo(localPath,false) { fileSize, videoScreenshot, videoRemoteUrl ->
                        videoItem.cover = videoScreenshot
                        // duration is set to the callback's fileSize argument multiplied by 1000.
                        videoItem.duration = fileSize * 1000
                        videoItem.url = videoRemoteUrl
                        // The cover image is loaded through Fresco to read its size; if no bitmap
                        // comes back, wide and high keep their old values and the post is still
                        // sent.
                        FrescoImageLoader.getFrescoCacheBitmap(ResourceUrlGetter.getResourceUrl(videoScreenshot), context, true) { bitmap ->
                            if (bitmap != null) {
                                videoItem.wide = bitmap.width
                                videoItem.high = bitmap.height
                            }
                            // The video is inserted at index 0, so it always comes first in the
                            // bean's videos list.
                            postDynamicsBean.videos.add(0, videoItem)
                            var strBean = JsonUtils.formatToJson(postDynamicsBean)
                            var objBean = ObfuseTableBase64.encode(strBean)
                            presenter.postDynamics(PostPhotosOrVideosFragment.POST_VIDEO_MOMENT, objBean, priceId, location, "",if (isSyncAlbum) 1 else 0)
                        }
                    }
                }

            }
            // Same exit path as the back button.
            R.id.title_cancel -> {
                isCancelPost()
            }
            R.id.post_location -> {
            }
            // Tapping the background hides the keyboard opened for the title field.
            R.id.post_scrollView -> {
                KeyboardUtil.hideKeyboard(requireView().findViewById<EmojiconEditText>(R.id.post_title))
            }
        }
    }

    /**
     * Empties both media lists in the shared bean so the same bean can be filled again on a later
     * submit.
     */
    override fun clearBean() {
        postDynamicsBean.videos.clear()
        postDynamicsBean.images.clear()
    }

    /**
     * Leaves at once when there is no media and no title; otherwise asks for confirmation, where
     * the first button only closes the dialog and the second closes it and finishes the screen.
     */
    fun isCancelPost() {
        if (mediaAdapter.getmData()[0].isEmptyItem &&
                requireView().findViewById<EmojiconEditText>(R.id.post_title).text.toString().length<1) {
            finish()
        } else {
            showDialog(CustomDialogUtils.showTitleContentTwoButtonDialog(false, context,
                    "",
                    ResourceUtils.getString(R.string.confirm_cancel_post),
                    ResourceUtils.getString(R.string.cancel),
                    ResourceUtils.getString(R.string.confirm),
                    {
                        cancelDialog(DialogID.IS_CANCEL_POST)
                    }, {
                finish()
                cancelDialog(DialogID.IS_CANCEL_POST)
            },
                    ResourceUtils.getColor(R.color.dialog_back_ok),
                    ResourceUtils.getColor(R.color.dialog_back_ok)), DialogID.IS_CANCEL_POST)
        }
    }

    /**
     * Returning true consumes the back press so that isCancelPost decides whether to leave.
     */
    override fun onBackPressed(): Boolean {
        isCancelPost()
        return true
    }

    /**
     * Needs camera and storage permission first; when it is refused, only a toast is shown and the
     * picker stays closed.
     */
    private fun openAlbum() {
        PermissionMananger.getInstances().requestCameraAndExternalStorage({ isGranted ->
            if (isGranted) {
                    if (isVideoDynamics) {
                        val provider = SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
                        provider?.startAlbumSelectActivityForResult(this, 1,
                                ResourceUtils.getString(R.string.media_max_count_tips), 2, 1000, 900, true, 18, true)
                    } else {
                        // The picker's limit is the remaining room: the adapter holds photos plus
                        // one empty tile, so 7 − size; e.g. 2 photos + tile = 3 gives 4. At 7 or
                        // more the limit falls back to 6.
                        val count = if (mediaAdapter.getmData().size < 7) 7 - mediaAdapter.getmData().size else 6
                        val provider = SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
                        provider?.startAlbumSelectActivityForResult(this, count,
                                ResourceUtils.getString(R.string.media_max_count_tips), 1, 1000, 900, true, 18, true)
                         }
            } else{
                // Denial leaves the screen as it is, with no retry.
                ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
            }
        },getBaseActivity())
    }

    /**
     * Merges media coming back from the picker, preview, recorder or camera into the adapter and
     * postList, then updates the post button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                var result = ArrayList<AlbumMediaEntity>()
                // The preview returns the full selection, so both lists are reset to just the
                // empty tile before its result is added.
                if (requestCode == PostPhotosOrVideosFragment.LIST_PREVIEW_REQUESTCODE) {
                    postList.clear()
                    mediaAdapter.clearData()
                    mediaAdapter.addEmptyItem()
                    result = data.getParcelableArrayListExtra("select_result")
                    // An empty preview selection means everything was removed; the grid is
                    // refreshed, the post button updated, and the method returns early.
                    if (result.size == 0) {
                        mediaAdapter.notifyDataSetChanged()
                        isCanPost()
                        return
                    }
                } else {
                    // Picker results are added after the items already there.
                    result = data.getParcelableArrayListExtra("extra_result")
                }
                // Each item gets a timestamp and a size measured from its file, which the photo
                // upload later sends with upLoadMap.
                for (item in result) {
                    item.addTime = System.currentTimeMillis()
                    val size = ImageUtil.getBitmapSize(item.originalPath)
                    item.width = size[0]
                    item.height = size[1]
                }
                // A single item whose mimeType is not 1 drops the empty tile before it is added,
                // so no further add tile follows it.
                if (result[0].mimeType != 1 && result.size == 1) {
                    mediaAdapter.removeEmptyItem(mediaAdapter.getmData().size - 1)
                }
                // Inserts before the last slot, normally the empty tile, so the add tile stays at
                // the end.
                if (mediaAdapter.getmData().size != 0) {
                    mediaAdapter.addData(mediaAdapter.getmData().size - 1, result)
                } else {
                    mediaAdapter.addData(mediaAdapter.getmData().size, result)
                }
                // 7 entries means six media plus the tile; the tile is removed because the limit
                // has been reached.
                if (mediaAdapter.getmData().size == 7) {
                    mediaAdapter.removeEmptyItem(mediaAdapter.getmData().size - 1)
                }
                mediaAdapter.notifyDataSetChanged()
                postList.addAll(result)
            }
        } else if (resultCode == VIDEO_RECORDER_RESULT_CODE) {
            // A recording replaces the add slot: it is inserted before the last item and then the
            // last item, the empty tile, is removed.
            if (data != null) {
                // The recorder's path becomes shootItem's originalPath, typed as video/mp4.
                val result: String = data.getStringExtra("EXTRA_STRING_VIDEO_PATH")
                shootItem.pictureType = "video/mp4"
                shootItem.originalPath = result
                if (mediaAdapter.getmData().size != 0) {
                    mediaAdapter.addData(mediaAdapter.getmData().size - 1, shootItem)
                } else {
                    mediaAdapter.addData(mediaAdapter.getmData().size, shootItem)
                }
                // After the insert the tile is last, so this removes the tile and not the new
                // video.
                mediaAdapter.removeEmptyItem(mediaAdapter.getmData().size - 1)
                mediaAdapter.notifyDataSetChanged()
                postList.add(shootItem)
            }
        } else if (resultCode == CAMERA_SHOOT_PHOTO) {
            // A camera photo is measured like picker items and inserted before the empty tile.
            if (data != null) {
                val photoPath: String = data.getStringExtra("EXTRA_STRING_PHOTO")
                val item = AlbumMediaEntity()
                // Width and height come from the file, as with picker results.
                val size = ImageUtil.getBitmapSize(photoPath)
                item.width = size[0]
                item.height = size[1]
                item.originalPath = photoPath
                if (mediaAdapter.getmData().size != 0) {
                    mediaAdapter.addData(mediaAdapter.getmData().size - 1, item)
                } else {
                    mediaAdapter.addData(mediaAdapter.getmData().size, item)
                }
                // Same full-grid rule as picker results: six photos plus the tile drops the tile.
                if (mediaAdapter.getmData().size == 7) {
                    mediaAdapter.removeEmptyItem(mediaAdapter.getmData().size - 1)
                }
                mediaAdapter.notifyDataSetChanged()
                postList.add(item)
            }
        }
        // Runs for every result, including cancelled ones, so the post button always matches the
        // grid.
        isCanPost()

    }

    /**
     * The post button is enabled only with real media present: in photo mode at least one entry
     * besides the tile, in video mode a non-empty first item.
     */
    private fun isCanPost() {
        if (!isVideoDynamics) {
            if (mediaAdapter.getmData().size < 2) {
                requireView().findViewById<YzTextView>(R.id.title_post).isSelected = false
                requireView().findViewById<YzTextView>(R.id.title_post).isEnabled = false
            } else {
                requireView().findViewById<YzTextView>(R.id.title_post).isSelected = true
                requireView().findViewById<YzTextView>(R.id.title_post).isEnabled = true
            }
        } else {
            if (mediaAdapter.getmData()[0].isEmptyItem) {
                requireView().findViewById<YzTextView>(R.id.title_post).isSelected = false
                requireView().findViewById<YzTextView>(R.id.title_post).isEnabled = false
            } else {
                requireView().findViewById<YzTextView>(R.id.title_post).isSelected = true
                requireView().findViewById<YzTextView>(R.id.title_post).isEnabled = true
            }
        }
    }


}
