/*
 * Shows the gem box records dialog full screen, embedding a two-tab web view fragment supplied by
 * the app provider. The caller must set baseView before the view is created, because the click
 * handlers and the embedded fragment use it to cancel or resume the dialogs identified by
 * DialogID. onCreate sets the dialog style, onViewCreated builds the content, and onStart
 * stretches the window to match its parent.
 */
package com.ixtevo.gembox.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtevo.constants.DialogID
import com.ixtevo.gembox.R
import com.ixtevo.webview.helper.WebUrlHelper
import com.ixtevo.widget.BaseDialogFragment
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.entity.medal.entity.WebViewBeanMultipleWebView
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.util.ResourceUtils

class GemBoxRecordDialogFragment : BaseDialogFragment() {
    var baseView: BaseView? = null
    /**
     * This is resolved once, on first access. It stays null if no IProviderApp singleton is
     * returned, which makes initView throw below.
     */
    private val iProviderApp: IProviderApp? by lazy {
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gem_box_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * This uses view!!, so it must only run after onCreateView has returned a view, as it does
     * when called from onViewCreated.
     */
    fun initView() {
        view!!.findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            // Back cancels this page, then calls resumeOrPauseSingleDialog with false for the send
            // dialog.
            baseView?.cancelDialog(DialogID.GEM_BOX_RECORDER_FIRST_PAGE)
            baseView?.resumeOrPauseSingleDialog(false, DialogID.SEND_GEM_BOX_DIALOG)
        }

        // 拦截背景点击，避免触发根布局的关闭
        view!!.findViewById<ImageView>(R.id.view_bg).setOnClickListener {
        }

        // A click outside the content cancels both this page and the send dialog, whereas back
        // leaves the send dialog in place.
        view!!.findViewById<ConstraintLayout>(R.id.fl_gem_record_root).setOnClickListener {
            baseView?.cancelDialog(DialogID.GEM_BOX_RECORDER_FIRST_PAGE)
            baseView?.cancelDialog(DialogID.SEND_GEM_BOX_DIALOG)
        }

        // Each tab is a title string paired with a URL resolved by WebUrlHelper: the send title
        // pairs with grabBox.html and the receive title with hairBox.html.
        val fragment = iProviderApp?.getMultiWebView(
                WebViewBeanMultipleWebView.buildBean(
                        ResourceUtils.getString(R.string.send_gem_box_recorder),
                        WebUrlHelper.getInstance().getUrl("/footseen/Nesting/box/grabBox.html"),
                        ResourceUtils.getString(R.string.receive_gem_box_recorder),
                        WebUrlHelper.getInstance().getUrl("/footseen/Nesting/box/hairBox.html")
                ), baseView
        )
        childFragmentManager.beginTransaction()
                .add(R.id.fl_gem_record, fragment ?: throw NullPointerException())
                .commit()
    }

    /**
     * Left empty, so any dismiss listener passed in is dropped.
     */
    override fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.style_gem_box_dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // This runs after super.onStart, so the dialog and its window exist when the layout is
            // set to fill the parent.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
