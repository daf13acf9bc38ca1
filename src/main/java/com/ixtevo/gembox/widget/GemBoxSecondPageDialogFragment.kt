/*
 * Shows a single record page in a full screen dialog, with a title bar above an embedded
 * YzWebView. The caller sets baseView, webViewBeanUrl and fromShow before showing it. The web view
 * loads the URL, the page's title replaces the title bar text, and fromShow decides which earlier
 * dialog the back button returns to. A click outside the content cancels the whole chain of gem
 * box dialogs.
 */
package com.ixtevo.gembox.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.webview.WebViewBeanShareOrHelp
import com.ixtevo.gembox.R
import com.ixtevo.utils.LogUtils
import com.ixtevo.webview.fragment.YzWebView
import com.ixtevo.widget.BaseDialogFragment
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.callback.WebViewListener
import com.ixnetor.common.ui.widget.YZTitleBar
import com.ixnetor.common.util.UiTool

class GemBoxSecondPageDialogFragment : BaseDialogFragment() {
    var baseView: BaseView? = null
    var webViewBeanUrl: String? = null
    /**
     * A value of 1 means the page was opened from the send dialog. Any other value, including the
     * default 0, means it was opened from the first records page.
     */
    var fromShow: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gem_box_record_second, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * webViewBeanUrl is read only here, so changing it after the view is created does not reload
     * the page.
     */
    fun initView() {

        // The direction is set in both branches, so the title follows UiTool.isRTL rather than
        // being inferred from the text of the page title.
        if (UiTool.isRTL(context)) {
            view!!.findViewById<YZTitleBar>(R.id.title_bar).titleView.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            view!!.findViewById<YZTitleBar>(R.id.title_bar).titleView.textDirection = View.TEXT_DIRECTION_LTR
        }


        // This cancels this page, the send dialog and the first records page, in that order.
        view!!.findViewById<ConstraintLayout>(R.id.fl_gem_record_second).setOnClickListener {
            baseView?.cancelDialog(DialogID.GEM_BOX_RECORDER_SECOND_PAGE)
            baseView?.cancelDialog(DialogID.SEND_GEM_BOX_DIALOG)
            baseView?.cancelDialog(DialogID.GEM_BOX_RECORDER_FIRST_PAGE)
        }

        view!!.findViewById<YZTitleBar>(R.id.title_bar).leftView.setOnClickListener {
            hideCurrentShowPreDialog()
        }

        // Colour 0 is fully transparent, so the dialog background shows behind the page.
        view!!.findViewById<YzWebView>(R.id.web_gem_box_record).findViewById<WebView>(R.id.view_webView).setBackgroundColor(0)
        view!!.findViewById<YzWebView>(R.id.web_gem_box_record).initData(
                baseView,
                webViewBeanUrl,
            object : WebViewListener {
                override fun onPageFinish() {
                    LogUtils.i("gem_box_record--->onPageFinish")
                }

                override fun onPageError(error: Int) {
                    LogUtils.i("gem_box_record--->onPageError")
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                }

                override fun onTitleReceived(title: String?, fromJs: Boolean) {
                    LogUtils.i("gem_box_record--->onTitleReceived")
                    // Here view is the fragment's view, not a WebView parameter. A null title
                    // keeps the current title text.
                    title?.let { view!!.findViewById<YZTitleBar>(R.id.title_bar).setTitleText(it) }
                }

                override fun onCloseWebPage() {
                    LogUtils.i("gem_box_record--->onPageFinish")
                }

                override fun onShareOrHelp(bean: WebViewBeanShareOrHelp) {
                }

                override fun onCloseVoice(type: Int) {
                }
            }, true, true
        )
    }

    /**
     * Calls resumeOrPauseSingleDialog with false for the previous dialog before cancelling this
     * one. For example, fromShow = 1 targets the send dialog, and fromShow = 0 targets the first
     * records page.
     */
    private fun hideCurrentShowPreDialog() {
        if (fromShow == 1) {
            baseView?.resumeOrPauseSingleDialog(false, DialogID.SEND_GEM_BOX_DIALOG)
        } else {
            baseView?.resumeOrPauseSingleDialog(false, DialogID.GEM_BOX_RECORDER_FIRST_PAGE)
        }
        baseView?.cancelDialog(DialogID.GEM_BOX_RECORDER_SECOND_PAGE)
    }

    /**
     * Left empty, so dismiss listeners passed in are ignored.
     */
    override fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.style_gem_box_dialog)
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, so the dialog window exists when it is stretched to fill
        // the parent.
        dialog?.run {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
