/*
 * Reports a moment, or one of its comments: the reasons from the server's report options, one to
 * choose, then confirm sends the report through the moment detail presenter. One's own moment or
 * comment (the more menu's "Delete") is deleted instead. Both buttons close the dialog.
 */
package com.ixtevo.post.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.RespReportTypeBean
import com.ixtevo.entity.moments.Comment
import com.ixtevo.post.R
import com.ixtevo.post.contract.MomentDetailContract
import com.ixtevo.post.presenter.MomentDetailPresenter
import com.ixtevo.widget.CustomDialog
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.community.ui.biz.zone.adapter.ReportTypeAdapter

/**
 * The view supplies the context, the presenter, the moment id and the dismissal. A null comment
 * makes the moment itself the target of the report or the deletion.
 */
class ReportDialog(private val momentDetailView: MomentDetailContract.View, private val comment: Comment?) :
    CustomDialog<ViewDataBinding>(R.layout.dialog_moment_report, momentDetailView.context) {

    /**
     * setCommentList refills this list in place, and onCreate hands this same list to the adapter.
     */
    private val reasons = ArrayList<RespReportTypeBean.ReportTypeBean>()
    /**
     * Id of the chosen reason, set by the adapter's click callback. While it stays empty, a report
     * confirm does nothing.
     */
    private var pid = ""

    /**
     * Replaces the reasons and clears every selected flag, so no reason starts out marked.
     */
    fun setCommentList(list: List<RespReportTypeBean.ReportTypeBean>) {
        reasons.clear()
        reasons.addAll(list)
        reasons.forEach { it.selected = false }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
        val adapter = ReportTypeAdapter(reasons)
        // Each click overwrites pid, so only the last reason tapped is sent.
        adapter.onItemClickListener = { pid = it }
        findViewById<RecyclerView>(R.id.recycle_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        findViewById<YzTextView>(R.id.tv_cancel).setOnClickListener {
            momentDetailView.cancelDialog(DialogID.MOMENT_DETAIL_REPORT)
        }
        // The view's presenter must implement MomentDetailContract.Presenter, or this cast throws.
        val presenter = momentDetailView.presenter as MomentDetailContract.Presenter
        // Ownership is checked on the comment's uid. With no comment, it is checked on the topic
        // uid of the loaded moment details, which is reached only when the presenter is a
        // MomentDetailPresenter. Otherwise isMe is passed null.
        val mine = AccountInfoUtils.isMe(comment?.uid ?: (presenter as? MomentDetailPresenter)?.momentDetails?.topic?.uid)
        // For one's own item, the reason list is hidden and both the title and the confirm button
        // read "Delete".
        if (mine) {
            findViewById<RecyclerView>(R.id.recycle_view).visibility = View.GONE
            findViewById<TextView>(R.id.tv_title).setText(R.string.delete)
            findViewById<YzTextView>(R.id.tv_confirm).setText(R.string.delete)
        }
        findViewById<YzTextView>(R.id.tv_confirm).setOnClickListener {
            // Deleting needs no reason, so this branch runs before the pid check.
            if (mine) {
                if (comment != null) presenter.deleteComment(momentDetailView.detailMomentId, comment) else presenter.deleteMoment(momentDetailView.detailMomentId)
                momentDetailView.cancelDialog(DialogID.MOMENT_DETAIL_REPORT)
                return@setOnClickListener
            }
            // Without a chosen reason, confirm leaves the dialog open.
            if (pid.isEmpty()) return@setOnClickListener
            if (comment != null) {
                presenter.reportComment(comment, pid)
            } else {
                presenter.reportMoment(momentDetailView.detailMomentId, pid)
            }
            momentDetailView.cancelDialog(DialogID.MOMENT_DETAIL_REPORT)
        }
    }
}
