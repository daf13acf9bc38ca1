/*
 * Shows a user's zone media in a three-column grid, loaded through the presenter for the user_id
 * taken in initExtra. On the user's own zone a placeholder add entry is kept at index 0. Tapping
 * it opens the media picker, whose activity result uploads and then reloads the list. Other taps
 * open a preview fragment. Long presses open an operate dialog, where delete asks for confirmation
 * and removes the item locally once the helper reports success. zoneMediaList is the single
 * backing list, also trimmed by ZoneMediaDeleteEvent from the bus, and is pushed to the adapter
 * again after every change.
 */
package com.ixtevo.zone.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.zone.R
import com.ixtevo.zone.adapter.ZoneMediaAdapter
import com.ixtevo.zone.bean.ZoneMediaDeleteEvent
import com.ixtevo.zone.contract.ZoneMediaListContract
import com.ixtevo.zone.dialog.ZoneOperateMediaDialog
import com.ixtevo.zone.helper.OperateMediaHelper
import com.ixtevo.zone.model.ZoneMediaModel
import com.ixtevo.zone.presenter.ZoneMediaPresenter
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.ui.widget.GridDecoration
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.ResourceUtils

class ZoneMediaFragment : YzBaseFragment<ViewDataBinding, ZoneMediaModel, ZoneMediaPresenter>(),
    ZoneMediaListContract.View {
    private var userId = ""
    /**
     * Always compared with true or false explicitly: null would add no placeholder and allow no
     * long-press action, yet taps would take the preview path.
     */
    private var isMe: Boolean? = false

    private val operateMediaHelper: OperateMediaHelper by lazy { OperateMediaHelper() }

    private val zoneMediaList: ArrayList<RespZoneMediaBean.MediaItemBean> by lazy {
        arrayListOf<RespZoneMediaBean.MediaItemBean>()
    }
    private val zoneMediaAdapter: ZoneMediaAdapter by lazy { ZoneMediaAdapter() }

    private var defaultPosition = 0
    /**
     * 1 asks for the item at defaultPosition to be opened once, right after the first load.
     */
    private var isShowPreview = 0

    override fun getLayoutId(): Int = R.layout.fragment_zone_media_list

    override fun initExtra(intent: FragmentIntent?) {
        // Without extras userId stays empty, and onViewCreated still requests media for it.
        intent ?: return
        userId = intent.getString("user_id", "")
        defaultPosition = intent.getInt("position", 0)
        isShowPreview = intent.getInt("isShowPreviewItem", 0)
        isMe = AccountInfoUtils.isMe(userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerEventBus()

        requireView().findViewById<RecyclerView>(R.id.recycler_media_list).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.recycler_media_list).adapter = zoneMediaAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_media_list).addItemDecoration(
            GridDecoration(3, context, R.drawable.item_recyclerview_divider_zone_media, false)
        )

        zoneMediaAdapter.onItemClickListener = { _, position ->
            operateItemClick(position)
        }

        // On the own zone the first item is the add-media entry and cannot be operated on
        zoneMediaAdapter.onItemLongClickListener = { data, position ->
            if (isMe == true && position != 0) {
                showOperateMediaDialog(data)
            } else if (isMe == false && data.mediaType == 2) {
                showOperateMediaDialog(data)
            }
            true
        }

        presenter.getZoneMedia(userId)
    }

    private fun showOperateMediaDialog(mediaItem: RespZoneMediaBean.MediaItemBean) {
        val dialog = ZoneOperateMediaDialog(this, context, mediaItem.mediaType, 1, isMe)

        dialog.tvDeleteCallBack = {
            showSecondConfirmDeleteDialog(mediaItem)
        }

        dialog.tvSaveCallBack = {
            operateMediaHelper.saveImageToPhoto(ResourceUrlGetter.getResourceUrl(mediaItem.mediaCover), context, this)
        }

        dialog.tvSetAvatarCallBack = { }

        showDialog(dialog, DialogID.ZONE_OPERATE_MEDIA_DIALOG)
    }

    private fun showSecondConfirmDeleteDialog(mediaItem: RespZoneMediaBean.MediaItemBean) {
        showDialog(
            CustomDialogUtils.showWithOutTitleTwoBtnDialog(
                activity,
                View.OnClickListener { cancelDialog(DialogID.ZONE_DELETE_MEDIA_HINT) },
                View.OnClickListener {
                    // The list is pruned only when the helper reports 1. The confirm dialog closes
                    // straight away without waiting for that result.
                    operateMediaHelper.deleteMedia(mediaItem) { result ->
                        if (result == 1) {
                            zoneMediaList.remove(mediaItem)
                            zoneMediaAdapter.refreshMediaList(zoneMediaList)
                        }
                    }
                    cancelDialog(DialogID.ZONE_DELETE_MEDIA_HINT)
                },
                ResourceUtils.getString(R.string.zone_delete_media_hint),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.confirm)
            ),
            DialogID.ZONE_DELETE_MEDIA_HINT
        )
    }

    override fun updateZoneMedia(zoneMediaBean: RespZoneMediaBean?) {
        // Rebuilt from scratch on every load, so the reload after an upload replaces the grid
        // rather than appending to it.
        zoneMediaList.clear()
        if (isMe == true) zoneMediaList.add(RespZoneMediaBean.buildEmptyMedia())

        // A null response or an empty mediaList leaves only the placeholder on the own zone, or an
        // empty grid otherwise.
        zoneMediaBean?.getMediaList()?.let {
            if (it.isNotEmpty()) zoneMediaList.addAll(it)
        }
        zoneMediaAdapter.refreshMediaList(zoneMediaList)
        // defaultPosition is a grid index, placeholder included. Clearing the flag stops later
        // reloads, such as after an upload, from opening the preview again.
        if (isShowPreview == 1) {
            operateItemClick(defaultPosition)
            isShowPreview = 0
        }
    }

    private fun operateItemClick(position: Int) {
        if (isMe == true && position == 0) {
            presenter.showMediaSelectDialog()
        } else {
            val intent = FragmentIntent(ZoneMediaPreviewFragment::class.java)
            val mediaList = ArrayList<RespZoneMediaBean.MediaItemBean>()
            // The preview gets a copy, so removing the placeholder below leaves the grid's backing
            // list intact.
            mediaList.addAll(zoneMediaList)
            // Drop the add-media entry so preview positions match the real media
            if (isMe == true) {
                mediaList.removeAt(0)
                // For example, tapping grid index 3 on the own zone previews item 2 of the trimmed
                // list.
                intent.putInt("position", position - 1)
            } else {
                intent.putInt("position", position)
            }
            intent.putSerializable("preview_media_list", mediaList)
            intent.putString("user_id", userId)
            startFragment(intent)
        }
    }

    override fun uploadMediaSuccess() {
        presenter.getZoneMedia(userId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or capture does nothing. Request code 1 routes to the album upload and
        // 2 to the camera upload.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            ZoneMediaPresenter.REQUEST_CODE_CHOOSE_PHOTO -> presenter.uploadMediaFromAlbum(data)
            ZoneMediaPresenter.REQUEST_CODE_FROM_CAMERA -> presenter.uploadMediaFromCamera(data)
        }
    }

    @Subscribe
    fun onEvent(event: ZoneMediaDeleteEvent?) {
        event?.let {
            // Removes by equality with deleteBean. If nothing matches, the list stays the same but
            // is still pushed to the adapter.
            zoneMediaList.remove(event.deleteBean)
            zoneMediaAdapter.refreshMediaList(zoneMediaList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onViewCreated, so delete events stop reaching this
        // fragment.
        unregisterEventBus()
    }
}
