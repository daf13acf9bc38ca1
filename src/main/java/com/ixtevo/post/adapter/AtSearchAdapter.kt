/*
 * The users found by the @ search: face and nickname per row; a tap posts a WriteAtEvent so the
 * moment being written mentions that user.
 */
package com.ixtevo.post.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.post.R
import com.ixtevo.post.event.WriteAtEvent
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.entity.dynamic.AtSearchListBean
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.community.lib_event_bus.EventBus

/**
 * Rows are read straight from list on each call, so the adapter shows whatever the list holds at
 * that moment.
 */
class AtSearchAdapter<T : AtSearchListBean.DataBean>(val baseView: BaseView, private val list: List<T>) : BaseAdapter() {
    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    /**
     * Ids are positions, so an id does not stay with its user if the list changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps its views, but the image, nickname and click listener are all set
        // again below, so nothing from the previous user remains.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.view_at_search_item, parent, false)
        val bean = list[position]
        FrescoImageLoader.showImageWithAttribute(view.findViewById<FrescoImageView>(R.id.yziv_friend_head), ResourceUrlGetter.getResourceUrl(bean.face))
        view.findViewById<YzTextView>(R.id.yztv_add_friend_nickname).text = bean.nickname
        // Each listener captures its own bean, so a tap posts that row's nickname and uid, with
        // the uid converted to Int for WriteAtEvent.
        view.setOnClickListener { EventBus.get().post(WriteAtEvent(bean.nickname, bean.uid.toInt())) }
        return view
    }
}
