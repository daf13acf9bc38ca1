/*
 * Shows a dialog listing room tasks fetched over HTTP. initView sets a vertical list layout and
 * requests data, and the response fills a single lazily built TaskAdapter. Each row hosts a
 * ViewTaskItem1 that receives refreshCallBack, so an action inside a row can re-run the same
 * request and rebind the list. Subscriptions are collected in rxManage.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.entity.eventbus.TaskCompleteEvent
import com.ixtevo.rx.NetRxCallback
import com.ixtevo.rx.RxManage
import com.ixtevo.widget.CustomDialog
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.TaskHelper
import com.ixnetor.community.R
import com.ixnetor.community.entity.net.RoomTaskListBean
import com.ixnetor.community.entity.net.TaskBean
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.ui.widget.ViewTaskItem1

class RoomTaskDialog(val baseView: BaseView, context: Context) : CustomDialog<ViewDataBinding>(
    R.layout.dialog_room_task,
    context, R.style.transparent_dialog
) {


    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.recycler_task).layoutManager =
            LinearLayoutManager(getContext())

        requestTaskData()
    }

    /**
     * Passed down through TaskAdapter into every row view, where it re-runs requestTaskData.
     */
    private val refreshCallBack: () -> Unit = { requestTaskData() }
    val roomTaskAdapter: TaskAdapter by lazy {
        TaskAdapter(
            baseView,
            context,
            refreshCallBack
        )
    }


    private fun requestTaskData() {
        rxManage.add(
            HttpUtils.requestRoomTaskList().subscribeUiHttpRequest(object :
                NetRxCallback<RoomTaskListBean>() {
                override fun accept(taskBean: RoomTaskListBean) {

                    // A null or empty list returns early, leaving any list already shown unchanged
                    // and posting no event.
                    if (taskBean.tasklist.isNullOrEmpty()) {
                        return
                    }
                    // When dailyWaitReceiveTotal is zero, the unread mark is cleared and a
                    // TaskCompleteEvent with taskType -1 is posted for other listeners.
                    if (taskBean.dailyWaitReceiveTotal == 0) {
                        TaskHelper.taskClearUnread(1)
                        val event = TaskCompleteEvent()
                        event.taskType = -1
                        EventBus.get().post(event)
                    }
                    // The same adapter instance is reused on every refresh, and its data is set
                    // before it is attached.
                    roomTaskAdapter.setData(taskBean.tasklist)
                    findViewById<RecyclerView>(R.id.recycler_task).adapter = roomTaskAdapter
                }
            })
        )
    }

    private val rxManage: RxManage by lazy { RxManage() }

    class TaskAdapter(
        val baseView: BaseView,
        context: Context,
        private val refreshCallBack: (() -> Unit)?
    ) :
        BaseRecyclerAdapter<TaskBean>(context) {

        override fun onBindViewHolder(holder: ViewHolder, t: TaskBean?, position: Int) {
            // Holders are recycled, so the old row view is removed before a new ViewTaskItem1 is
            // built for this item; t may be null and is passed on as it is.
            val llroot = holder[R.id.ll_task_container] as FrameLayout

            llroot.removeAllViews()
            val viewTaskItem =
                ViewTaskItem1(baseView, t, context, null)

            viewTaskItem.refreshCallBack = refreshCallBack
            llroot.addView(viewTaskItem)
        }

        /**
         * Every position returns the same layout resource id, so all rows share one view type.
         */
        override fun getItemViewType(position: Int): Int {
            return R.layout.item_recycle_room_daily_task
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
    }

}
