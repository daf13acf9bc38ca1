/*
 * Shows an anchor's credit summary above a paged list of their comment records in one dialog.
 * initView wires the RecyclerView to a shared ZoneAnchorCreditAdapter and then starts two loads. A
 * PullToRefreshDataController pages comment records into that adapter, and a details request fills
 * a lazily inflated header view with the summary. Each pull-to-refresh also repeats the details
 * request when userId is usable, so the header follows the list. Subscriptions are collected in
 * rxManage, and cancelling the dialog unsubscribes them and destroys the controller.
 */
package com.ixtevo.zone.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtevo.constants.DialogID
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.rx.RxManage
import com.ixtevo.widget.CustomDialog
import com.ixtevo.zone.R
import com.ixtevo.zone.adapter.ZoneAnchorCreditAdapter
import com.ixtevo.zone.net.HttpUtils
import com.ixtevo.zone.widget.PercentCircleProgressView
import com.ixnetor.community.ui.biz.zone.view.SingleLiveStarEvaluateProgressView
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.entity.credit.RespAnchorSingleLiveCommentDetails
import com.ixnetor.common.entity.credit.RespSingleLiveCommentRecordBean
import com.ixnetor.common.helper.PullToRefreshDataController
import com.ixnetor.common.ui.widget.CustomStarBar
import com.ixnetor.common.ui.widget.HFRecyclerView
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.ResourceUtils

class ZoneCreditDialog(
    val baseView: BaseView?,
    context: Context?,
    val userId: String?
) : CustomDialog<ViewDataBinding>(R.layout.dialog_zone_credit, context) {
    /**
     * Created in getChatUsersComment and released in the cancel listener; it stays null until
     * initView runs, which is why every use is a safe call.
     */
    private var pullToRefreshDataController: PullToRefreshDataController<RespSingleLiveCommentRecordBean>? =
        null
    /**
     * Holds every details subscription, so a single unsubscribe on cancel ends all of them
     * together.
     */
    private val rxManage: RxManage by lazy {
        RxManage()
    }
    /**
     * One instance is shared by the RecyclerView and the refresh controller, so records the
     * controller pages in appear in the list.
     */
    val zoneAnchorCreditAdapter: ZoneAnchorCreditAdapter by lazy {
        ZoneAnchorCreditAdapter(context = getContext())
    }
    /**
     * Inflated once with no parent and reused: every successful details response rewrites its
     * fields and attaches it again as the list header.
     */
    private val headView: View by lazy {
        LayoutInflater.from(getContext()).inflate(R.layout.view_zone_anchor_credit_head, null)
    }

    override fun initView() {
        findViewById<HFRecyclerView>(R.id.recycler_evaluate).run {
            layoutManager = LinearLayoutManager(this@ZoneCreditDialog.context)
            adapter = zoneAnchorCreditAdapter
        }
        // Click handlers are set before any request starts; the two loads run at the same time and
        // their responses may arrive in either order.
        initClickEvent()
        getChatUsersComment()
        getChatCommentLevel()
        // Registered last and run on cancel rather than on a plain dismiss; it clears rxManage and
        // shuts down the controller.
        setOnCancelListener {
            rxManage.unsubscribe()
            pullToRefreshDataController?.onDestroy()
        }
    }

    private fun getChatUsersComment() {
        pullToRefreshDataController =
            object : PullToRefreshDataController<RespSingleLiveCommentRecordBean>(
                zoneAnchorCreditAdapter,
                baseView,
                findViewById(R.id.twink_refresh),
                true,
                true,
                null
            ) {
                // Called by the controller with the page it needs; each call requests userId's
                // comment records for that page with a fixed second argument of 50.
                override fun getObserver(page: Int): ObservableWrapper<RespSingleLiveCommentRecordBean> {
                    return HttpUtils.getCommentRecordList(page, 50, userId)
                }

                // Ties the header to pull-to-refresh; it is skipped for a null or blank userId,
                // unlike the first load in initView, which always sends the request.
                override fun setRefreshData() {
                    if (!userId.isNullOrBlank()) {
                        getChatCommentLevel()
                    }
                }

            }
        pullToRefreshDataController?.initData()
    }

    /**
     * 获取主播口碑详情
     */
    private fun getChatCommentLevel() {
        rxManage.add(
            HttpUtils.getCommentDetails(userId)
                .subscribeUiHttpRequest(object :
                    HttpRxCallbackSubscriber<RespAnchorSingleLiveCommentDetails>() {
                    override fun onSuccess(bean: RespAnchorSingleLiveCommentDetails) {
                        // A delivered response can still report failure; the server's detail is
                        // then toasted and the views keep what they showed before.
                        if (bean.httpRequestSuccess()) {
                            setCommentDetailData(bean)
                        } else {
                            bean.toastDetail(context)
                        }
                    }
                })
        )
    }

    private fun setCommentDetailData(bean: RespAnchorSingleLiveCommentDetails?) {
        // A null bean or null data leaves every view untouched.
        bean?.data?.let { data ->
            if (data.commentTotal <= 0) {
                findViewById<TextView>(R.id.tv_no_comment).visibility = View.VISIBLE
                findViewById<TwinklingRefreshLayout>(R.id.twink_refresh).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_no_comment).visibility = View.GONE
                findViewById<TwinklingRefreshLayout>(R.id.twink_refresh).visibility =
                    View.VISIBLE
                headView.findViewById<YzTextView>(R.id.yztv_comment_score).text =
                    data.avgLevel.toString()
                headView.findViewById<CustomStarBar>(R.id.custom_star_bar)
                    .setStarMark(data.avgLevel)
                // The #Number# placeholder in the localized template is replaced with
                // commentTotal.
                headView.findViewById<YzTextView>(R.id.yztv_comment_total).text =
                    ResourceUtils.getString(R.string.video_evaluate_count)
                        .replace("#Number#", data.commentTotal.toString())
                val succRatio = data.succRatio

                val color: Int
                // Picks the ring colour by connection ratio: below 60 gives color1, 60 through 89
                // gives color3, and anything else gives color2; for example 75 lands in the middle
                // band and 95 in the last.
                val ringColor: Int = if (succRatio < 60) {//接通率小于60%
                    ResourceUtils.getColor(R.color.single_live_connection_rate_color1)
                } else if (succRatio in 60.0f..89.0f) {
                    ResourceUtils.getColor(R.color.single_live_connection_rate_color3)
                } else {
                    ResourceUtils.getColor(R.color.single_live_connection_rate_color2)
                }
                color = ringColor

                headView.findViewById<PercentCircleProgressView>(R.id.percent_circle_progress).setRingColor(
                    color
                )
                headView.findViewById<PercentCircleProgressView>(R.id.percent_circle_progress)
                    .setProgress(succRatio)

                // The star bars are only updated when the breakdown is present; otherwise they
                // keep their earlier progress.
                data.levelRatio?.let { levelRatio ->
                    headView.findViewById<SingleLiveStarEvaluateProgressView>(R.id.view_evaluate_progress_five_star)
                        .setProgress(levelRatio.levelFive)
                    headView.findViewById<SingleLiveStarEvaluateProgressView>(R.id.view_evaluate_progress_four_star)
                        .setProgress(levelRatio.levelFour)
                    headView.findViewById<SingleLiveStarEvaluateProgressView>(R.id.view_evaluate_progress_three_star)
                        .setProgress(levelRatio.levelThree)
                    headView.findViewById<SingleLiveStarEvaluateProgressView>(R.id.view_evaluate_progress_two_star)
                        .setProgress(levelRatio.levelTwo)
                    headView.findViewById<SingleLiveStarEvaluateProgressView>(R.id.view_evaluate_progress_one_star)
                        .setProgress(levelRatio.levelOne)
                }

                // The header is attached after it is filled, and the adapter is then notified, so
                // the list redraws with the new values.
                findViewById<HFRecyclerView>(R.id.recycler_evaluate).setHeadView(headView)

                zoneAnchorCreditAdapter.notifyDataSetChanged()
            }

        }
    }

    private fun initClickEvent() {
        // Both the root layout and the close icon close the dialog through baseView with this
        // dialog's ID; if baseView is null, these taps do nothing.
        findViewById<ConstraintLayout>(R.id.constrain_credit_root).setOnClickListener {
            baseView?.cancelDialog(DialogID.ZONE_CREDIT_DIALOG)
        }
        findViewById<ImageView>(R.id.iv_credit_close).setOnClickListener {
            baseView?.cancelDialog(DialogID.ZONE_CREDIT_DIALOG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
    }
}
