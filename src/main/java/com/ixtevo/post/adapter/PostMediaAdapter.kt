/*
 * Shows the media picked for a post as thumbnails, each with a delete button that reports its
 * position through removeItem. A trailing placeholder entry renders as the add-media tile. Callers
 * append it with addEmptyItem and take entries out with removeEmptyItem, and both refresh the
 * whole list.
 */
package com.ixtevo.post.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.post.R
import com.ixnetor.common.base.BaseRecyclerAdapter

class PostMediaAdapter(context: Context) : BaseRecyclerAdapter<AlbumMediaEntity>(context) {

    var isPhotoDynamics = false
    var removeItem: ((position: Int) -> Unit)? = null
    var mediaList: List<AlbumMediaEntity>? = null
    override fun onCreateView(parent: ViewGroup, viewType: Int): View {
        return super.onCreateView(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AlbumMediaEntity?, position: Int) {
        item?.run {
            val media: FrescoImageView = holder.itemView.findViewById(R.id.post_media)
            val delete: FrescoImageView = holder.itemView.findViewById(R.id.post_delete)
            if (item.isEmptyItem) {
                delete.visibility = View.GONE
                media.hierarchy.setPlaceholderImage(R.color.transparent)
                FrescoImageLoader.showImageWithAttribute(media, "res://color/" + R.color.transparent)
                media.setBackgroundResource(R.drawable.selector_add_media_holder)
            } else {
                delete.visibility = View.VISIBLE
                FrescoImageLoader.showImageWithSampleDraweeView(media, "file://" + item.originalPath, -1, null)
            }
            // The listener captures the bound position. Adding or removing here calls
            // notifyDataSetChanged, so after those calls every row rebinds and the captured index
            // matches the current list.
            delete.setOnClickListener { removeItem?.invoke(position) }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.adapter_post_media
    }

    fun addEmptyItem() {
        val emptyItem = AlbumMediaEntity()
        emptyItem.isEmptyItem = true
        // Both branches append at the end, so with three media entries the placeholder lands at
        // index 3.
        if (mData.size == 0) {
            mData.add(emptyItem)
        } else {
            mData.add(mData.size, emptyItem)
        }
        notifyDataSetChanged()
    }

    fun removeEmptyItem(position: Int) {
        mData.removeAt(position)
        notifyDataSetChanged()
    }
}
