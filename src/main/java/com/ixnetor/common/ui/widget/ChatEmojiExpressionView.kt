/*
 * Shows a paged emoji picker. At construction it inflates the layout, binds a presenter to its
 * model and asks it to load expressions. The presenter answers through onLoadExpresionsResult,
 * which slices the list into grids of ITEM_PER_PAGE cells, one grid per pager page, and binds the
 * page indicator. A tap on a cell maps back to the full list and goes to onSendExpressionListener.
 * Every other contract method only forwards to hostFragment, so hostFragment must be assigned
 * before any of them runs.
 */
package com.ixnetor.common.ui.widget

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle

import com.allen.fragmentstack.FragmentIntent
import com.allen.fragmentstack.RootFragment
import com.ixtevo.lib.ui.dialog.YzDialogInterface
import com.ixnetor.common.R
import com.ixnetor.common.base.BaseActivity
import com.ixnetor.common.base.BaseFragment
import com.ixnetor.common.base.BasePresenter
import com.ixnetor.common.databinding.FragmentChatExpressionEmojBinding
import com.ixnetor.common.ui.adapter.ActionPagerAdapter
import com.ixnetor.common.util.UiTool

import io.reactivex.disposables.Disposable

class ChatEmojiExpressionView : FrameLayout, ChatEmojExpressionContract.View {
    /**
     * Holds the most recently inflated page root; each loop pass overwrites it before adding it to
     * gridViewList.
     */
    private var faceView: View? = null
    private val ITEM_PER_PAGE = 24 // 每页显示
    /**
     * Full list from the last successful load; the click handlers index into the list passed to
     * the callback, not into this field.
     */
    private var dataList: List<EmojiBean>? = null
    /**
     * Page count, the ceiling of the list size divided by ITEM_PER_PAGE.
     */
    private var facePagerCount: Int = 0
    private val presenter: ChatEmojExpressionPresenter = ChatEmojExpressionPresenter()
    private val binding: FragmentChatExpressionEmojBinding
    private var actionPagerAdapter: ActionPagerAdapter? = null
    /**
     * Page roots handed to actionPagerAdapter, one entry per page in page order.
     */
    private var gridViewList: MutableList<View>? = null
    /**
     * Reading this lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so the owner must set it before any forwarded call.
     */
    lateinit var hostFragment: BaseFragment<*, *, *>

    /**
     * Both constructors run the same setup: inflate into this FrameLayout, bind the presenter,
     * start loading, then give vpFace an empty adapter.
     */
    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_chat_expression_emoj, this, true)
        presenter.setMV(ChatEmojExpressionModel(), this)
        presenter.loadExpressions()

        actionPagerAdapter = ActionPagerAdapter()
        gridViewList = mutableListOf()
        binding.vpFace.adapter = actionPagerAdapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_chat_expression_emoj, this, true)
        presenter.setMV(ChatEmojExpressionModel(), this)
        presenter.loadExpressions()

        actionPagerAdapter = ActionPagerAdapter()
        gridViewList = mutableListOf()
        binding.vpFace.adapter = actionPagerAdapter
    }

    override fun updateLoadingDialog2Text(text: String?) {
        hostFragment.updateLoadingDialog2Text(text)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        hostFragment.startActivityForResult(intent, requestCode)
    }

    override fun isDestroy() = hostFragment.isDestroy

    override fun getResColor(colorId: Int) = hostFragment.getResColor(colorId)

    override fun showBtnLoading(btnView: TextView?) {
        hostFragment.showBtnLoading(btnView)
    }

    override fun showBtnLoading() {
        hostFragment.showBtnLoading()
    }

    override fun startActivity(intent: Intent?) {
        hostFragment.startActivity(intent)
    }

    override fun getFragment(): BaseFragment<*, *, out BasePresenter<*, *>> {
        return hostFragment
    }

    override fun cancelDialog(dialogId: Int) {
        hostFragment.cancelDialog(dialogId)
    }

    override fun hideLoading2() {
        hostFragment.hideLoading2()
    }

    override fun startFragmentForResult(intent: FragmentIntent?, requestCode: Int) {
        hostFragment.startFragmentForResult(intent, requestCode)
    }

    override fun startFragmentForResult(intent: FragmentIntent?, requestCode: Int, forceIntentToNewPage: Boolean) {
        hostFragment.startFragmentForResult(intent, requestCode, forceIntentToNewPage)
    }

    override fun dismissBtnDialog() {
        hostFragment.dismissBtnDialog()
    }

    override fun cancelAllDialogs() {
        hostFragment.cancelAllDialogs()
    }

    override fun showLoading(title: String?) {
        hostFragment.showLoading(title)
    }

    override fun showLoading(title: String?, subscription: Disposable?) {
        // fragment is the Kotlin property for getFragment(), which returns hostFragment, so these
        // calls reach the same host as the others.
        fragment.showLoading(title, subscription)
    }

    override fun showLoading(subscription: Disposable?) {
        fragment.showLoading(subscription)
    }

    override fun showLoading() {
        fragment.showLoading()
    }

    override fun finish() {
        fragment.finish()
    }

    override fun hideLoading() {
        fragment.hideLoading()
    }

    /**
     * Failures are ignored; on success one grid page is built per ITEM_PER_PAGE slice.
     */
    override fun onLoadExpresionsResult(success: Boolean, dataList: MutableList<EmojiBean>) {
        if (success) {
            this.dataList = dataList
            // Ceiling division: 50 items gives 50 / 24 = 2, plus 1 for the remainder of 2, so 3
            // pages. 48 items gives exactly 2. An empty list gives 0 pages, and no grid is built.
            facePagerCount = dataList.size / ITEM_PER_PAGE + if (dataList.size % ITEM_PER_PAGE == 0) 0 else 1
            for (pageIndex in 0 until facePagerCount) {
                faceView = View.inflate(context, R.layout.layout_chat_action_face_emoji, null)
                val gridView = faceView!!.findViewById<GridView>(R.id.gv_face)
                val adapter = EmojExpressionAdapter(context)
                // The slice end is capped at the list size, so with 50 items the pages cover 0 to
                // 24, 24 to 48 and 48 to 50.
                adapter.setData(dataList.subList(ITEM_PER_PAGE * pageIndex, if (ITEM_PER_PAGE * (pageIndex + 1) > dataList.size) dataList.size else ITEM_PER_PAGE * (pageIndex + 1)))
                gridView.adapter = adapter
                // The page-local position is turned back into a full-list index: position 1 on
                // page 2 gives 2 * 24 + 1 = 49.
                gridView.setOnItemClickListener { _, _, position, _ ->
                    onSendExpressionListener?.sendExpression(dataList[pageIndex * ITEM_PER_PAGE + position])
                }
                gridViewList?.add(faceView!!)
            }
            // The adapter gets the whole accumulated page list and is then told to redraw.
            actionPagerAdapter?.gridViewList = gridViewList
            actionPagerAdapter?.notifyDataSetChanged()
            // The indicator is bound to vpFace after its pages are set. In right-to-left layouts
            // it is then moved to item 0.
            binding.pagerIndicator.setViewPager(binding.vpFace)
            if (UiTool.isRTL(context)) binding.pagerIndicator.currentItem = 0
        }
    }

    override fun getLifecycle(): Lifecycle {
        // The lifecycle comes from the host fragment, so observers tied to this view follow the
        // fragment rather than the view's attach state.
        return fragment.lifecycle
    }

    override fun showLoading2() {
        fragment.showLoading2()
    }

    override fun getResString(resId: Int): String {
        return getFragment().getResString(resId)
    }

    override fun resumeOrPauseSingleDialog(isHidden: Boolean, dialogID: Int) {
        hostFragment.resumeOrPauseSingleDialog(isHidden, dialogID)
    }

    override fun getPresenter(): BasePresenter<*, *> {
        return hostFragment.presenter
    }

    override fun showDialog(dialog: YzDialogInterface?, dialogId: Int) {
        hostFragment.showDialog(dialog, dialogId)
    }

    override fun showDialog(dialog: YzDialogInterface?, dialogId: Int, subscription: Disposable?) {
        hostFragment.showDialog(dialog, dialogId, subscription)
    }

    override fun showDialog(dialog: YzDialogInterface?, dialogId: Int, subscription: Disposable?, onDismissListener: DialogInterface.OnDismissListener?) {
        hostFragment.showDialog(dialog, dialogId, subscription, onDismissListener)
    }

    override fun startFragment(cls: Class<out RootFragment?>?) {
        hostFragment.startFragment(cls)
    }

    override fun startFragment(intent: FragmentIntent?) {
        hostFragment.startFragment(intent)
    }

    override fun showError() {
        hostFragment.showError()
    }

    override fun getBaseActivity(): BaseActivity<*, *, out BasePresenter<*, *>> {
        return hostFragment.baseActivity
    }


    /**
     * Receiver for tapped expressions. While it is null, taps are dropped by the safe call.
     */
    var onSendExpressionListener: OnSendExpressionListener? = null

    interface OnSendExpressionListener {
        fun sendExpression(emojiBean: EmojiBean)
    }
}
