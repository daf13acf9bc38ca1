/*
 * Shows a full-screen dialog in which the user claims one gem box in a room, identified by roomId
 * and key. The caller assigns respGemBoxQualification and the callbacks before the dialog starts.
 * onStart then uses that data to fill in the box art, texts, countdown and condition line. Tapping
 * the grab animation sends the receive request through rxManage. The response either opens a
 * prompt for an unmet condition, or plays the open animation, shows the result and passes the key
 * to receiveCallback. The award-detail link swaps in a second panel that loads the claim list, and
 * cancelling the dialog drops every pending request.
 */
package com.ixtevo.gembox.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.gembox.RespGemBoxQualification
import com.ixtevo.entity.gembox.RespGemBoxReceiveDetails
import com.ixtevo.entity.gembox.RespGemBoxReceiveResult
import com.ixtevo.gembox.R
import com.ixtevo.gembox.adapter.GemBoxGrabAwardAdapter
import com.ixtevo.gembox.net.HttpUtils
import com.ixtevo.hot.data.gem.box.GemBoxResourceManager
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.image.widget.WebpAnimationView2
import com.ixtevo.rx.RxManage
import com.ixtevo.utils.ScreenUtils
import com.ixtevo.widget.CustomDialog
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.ui.widget.timedowncount.StrategyCountDownTextView
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.UiTool

/**
 * baseView may be null; every call on it is null-safe, so loading indicators and dialog closing
 * are skipped when it is absent. A null or blank zid selects bundled art. Otherwise zid is passed
 * to GemBoxResourceManager to look up downloaded files.
 */
class GrabGemBoxDialog constructor(var baseView: BaseView?, val roomId: Int, val key: String, private val zid: String?, context: Context) :
        CustomDialog<ViewDataBinding>(R.layout.dialog_grab_gem_box, context) {

    /**
     * Called with conditionCommand, conditionCommandParam and redInfo.keyword from
     * respGemBoxQualification. It fires after GRAB_GEM_BOX_DIALOG is cancelled, either from the
     * condition text or from the prompt's join button.
     */
    var conditionCallBack: ((cmd: Int?, param: String?, keyword: String?) -> Unit)? = null
    /**
     * Receives key after any receive response whose code differs from code_not_complete_condition,
     * including responses where httpRequestSuccess is false.
     */
    var receiveCallback: ((String) -> Unit)? = null//key
    /**
     * Must be set before onStart runs; while it is null, initData changes nothing and the layout's
     * defaults stay on screen.
     */
    var respGemBoxQualification: RespGemBoxQualification? = null

    /**
     * Holds the subscriptions of both requests, so the cancel listener can drop them together.
     */
    private val rxManage: RxManage by lazy { RxManage() }
    /**
     * Stays null until the first non-empty claim list arrives; after that the same adapter is
     * reused.
     */
    private var awardAdapter: GemBoxGrabAwardAdapter? = null

    override fun initView() {
        initClickEvent()
        // Unsubscribing on cancel stops late responses from touching this dialog's views.
        // hideLoading also clears a spinner left by receiveGemBox, whose onComplete will not run
        // once the subscription is dropped.
        this.setOnCancelListener {
            rxManage.unsubscribe()
            baseView?.hideLoading()
        }
    }

    /**
     * initData runs on every start, so a qualification set after construction but before show is
     * used, and a re-shown dialog rebuilds its views and restarts the countdown.
     */
    override fun onStart() {
        super.onStart()
        initData()
    }

    /**
     * Makes two passes over the qualification. The first needs a non-null redInfo; the condition
     * pass runs even when redInfo is null.
     */
    private fun initData() {
        respGemBoxQualification?.let {
            val redInfo = it.redInfo
            // Inside this block `it` is redInfo, not the qualification, so face, title, describe,
            // keyword and waittime below are read from redInfo.
            redInfo?.let {
                // With no usable zid, all images come from bundled mipmaps and assets, and no
                // local files are consulted.
                if (zid == null || zid.isBlank()) {
                    //设置默认的盒子
                    findViewById<WebpAnimationView2>(R.id.webp_gem_box).setImageURI("res://mipmap/" + R.mipmap.icon_gem_box_not_open)
                    // A language value of 2 selects the _ch grab asset; every other value selects
                    // _en. The same split is used in the zid branch below.
                    if (AccountInfoUtils.getCurrentLanguage() == 2)
                        findViewById<WebpAnimationView2>(R.id.webp_grab_box).setAssetName("gem_box_open_btn_ch")
                    else
                        findViewById<WebpAnimationView2>(R.id.webp_grab_box).setAssetName("gem_box_open_btn_en")
                    FrescoImageLoader.showImageWithSampleDraweeView(findViewById<FrescoImageView>(R.id.view_box_bg), "res://mipmap/" + R.mipmap.icon_gem_box_bg,
                            R.mipmap.icon_gem_box_bg, 0)
                    FrescoImageLoader.showImageWithSampleDraweeView(findViewById<FrescoImageView>(R.id.iv_countdown_bg), "res://mipmap/" + R.mipmap.icon_countdown_btn_bg,
                            R.mipmap.icon_countdown_btn_bg, 0)
                    FrescoImageLoader.showImageWithSampleDraweeView(findViewById<FrescoImageView>(R.id.iv_aperture), "res://mipmap/" + R.mipmap.icon_gem_box_aperture,
                            R.mipmap.icon_gem_box_aperture, 0)
                } else {
                    // Each downloaded image is checked on its own and falls back to its bundled
                    // counterpart. A partly downloaded set therefore mixes local files and bundled
                    // art.
                    val obtainResourceNotOpenPng = GemBoxResourceManager.obtainResourceNotOpenPng(zid)
                    if (obtainResourceNotOpenPng != null) {
                        findViewById<WebpAnimationView2>(R.id.webp_gem_box).setWebpResourceLocalPath("file://" + obtainResourceNotOpenPng.absolutePath)
                        findViewById<WebpAnimationView2>(R.id.webp_gem_box).startAnimation()
                    } else {
                        findViewById<WebpAnimationView2>(R.id.webp_gem_box).setImageURI("res://mipmap/" + R.mipmap.icon_gem_box_not_open)

                    }
                    if (AccountInfoUtils.getCurrentLanguage() == 2) {
                        if (GemBoxResourceManager.obtainResourceGrabCNWebp(zid) != null)
                            findViewById<WebpAnimationView2>(R.id.webp_grab_box).setWebpResourceLocalPath("file://" + GemBoxResourceManager.obtainResourceGrabCNWebp(zid)?.absolutePath)
                        else
                            findViewById<WebpAnimationView2>(R.id.webp_grab_box).setAssetName("gem_box_open_btn_ch")
                    } else {
                        if (GemBoxResourceManager.obtainResourceGrabEnWebp(zid) != null)
                            findViewById<WebpAnimationView2>(R.id.webp_grab_box).setWebpResourceLocalPath("file://" + GemBoxResourceManager.obtainResourceGrabEnWebp(zid)?.absolutePath)
                        else
                            findViewById<WebpAnimationView2>(R.id.webp_grab_box).setAssetName("gem_box_open_btn_en")
                    }
                    if (GemBoxResourceManager.obtainResourceBackgroundPng(zid) != null)
                        FrescoImageLoader.showImageWithSampleDraweeView(findViewById<FrescoImageView>(R.id.view_box_bg), "file://" + GemBoxResourceManager.obtainResourceBackgroundPng(zid)?.absolutePath,
                                R.mipmap.icon_gem_box_bg, 0)
                    else
                        FrescoImageLoader.showImageWithSampleDraweeView(findViewById<FrescoImageView>(R.id.view_box_bg), "res://mipmap/" + R.mipmap.icon_gem_box_bg,
                                R.mipmap.icon_gem_box_bg, 0)
                    if (GemBoxResourceManager.obtainResourceCountdownPng(zid) != null)
                        FrescoImageLoader.showImageWithSampleDraweeView(findViewById<FrescoImageView>(R.id.iv_countdown_bg), "file://" + GemBoxResourceManager.obtainResourceCountdownPng(zid)?.absolutePath,
                                R.mipmap.icon_countdown_btn_bg, 0)
                    else
                        FrescoImageLoader.showImageWithSampleDraweeView(findViewById<FrescoImageView>(R.id.iv_countdown_bg), "res://mipmap/" + R.mipmap.icon_countdown_btn_bg,
                                R.mipmap.icon_countdown_btn_bg, 0)
                    if (GemBoxResourceManager.obtainResourceSpecialBackgroundPng(zid) != null)
                        FrescoImageLoader.showImageWithSampleDraweeView(findViewById<FrescoImageView>(R.id.iv_aperture), "file://" + GemBoxResourceManager.obtainResourceSpecialBackgroundPng(zid)?.absolutePath,
                                R.mipmap.icon_gem_box_aperture, 0)
                    else
                        FrescoImageLoader.showImageWithSampleDraweeView(findViewById<FrescoImageView>(R.id.iv_aperture), "res://mipmap/" + R.mipmap.icon_gem_box_aperture,
                                R.mipmap.icon_gem_box_aperture, 0)
                }
                // A null or empty face hides the avatar entirely instead of leaving an empty
                // frame.
                if (TextUtils.isEmpty(it.face)) {
                    findViewById<FrescoImageView>(R.id.iv_avatar).visibility = View.GONE
                } else {
                    findViewById<FrescoImageView>(R.id.iv_avatar).visibility = View.VISIBLE
                    FrescoImageLoader.showImageWithAttribute(findViewById<FrescoImageView>(R.id.iv_avatar), ResourceUrlGetter.getResourceUrl(it.face))
                }
                // The Unicode directional mark chosen by isRTL makes the title's text direction
                // follow the layout, even when the title starts with neutral characters such as
                // digits.
                findViewById<YzTextView>(R.id.tv_box_title).text = "${if (UiTool.isRTL(context)) rtl_direction else ltr_direction}${it.title}"
                findViewById<YzTextView>(R.id.tv_box_desc).text = it.describe ?: ""
                val keyword = it.keyword
                // The command line becomes visible only when the keyword is non-empty, and it
                // shows the keyword through the gem_box_secret_text format.
                if (!keyword.isNullOrEmpty()) {
                    findViewById<YzTextView>(R.id.tv_box_command).visibility = View.VISIBLE
                    findViewById<YzTextView>(R.id.tv_box_command).text = String.format(ResourceUtils.getString(R.string.gem_box_secret_text), it.keyword ?: "")
                }
                // The grab button starts hidden. It appears either at once when there is no wait,
                // or in onCountEnd when the wait has run out.
                findViewById<WebpAnimationView2>(R.id.webp_grab_box).visibility = View.GONE

                //判断是否配置了倒计时时间
                if ((it.waittime ?: 0L) > 0L) {
                    findViewById<Group>(R.id.group_countdown).visibility = View.VISIBLE
                    findViewById<StrategyCountDownTextView>(R.id.countdown_gem_box_wait_time).setTimes(it.waittime!!)
                    findViewById<StrategyCountDownTextView>(R.id.countdown_gem_box_wait_time).setCountDownEventListener(object : StrategyCountDownTextView.CountDownEventListener {
                        // Each tick replaces the countdown text with get_gem_box_wait_time
                        // formatted around the tick string.
                        override fun onTikTok(tiktokText: String?) {
                            findViewById<StrategyCountDownTextView>(R.id.countdown_gem_box_wait_time).text = ResourceUtils.getString(R.string.get_gem_box_wait_time).format(tiktokText)
                        }

                        // When the countdown ends, the countdown group is swapped for the grab
                        // button and its animation starts.
                        override fun onCountEnd() {
                            findViewById<Group>(R.id.group_countdown).visibility = View.GONE
                            findViewById<WebpAnimationView2>(R.id.webp_grab_box).visibility = View.VISIBLE
                            findViewById<WebpAnimationView2>(R.id.webp_grab_box).startAnimation()
                        }
                    })
                    // Tapping the countdown shows a toast built from gem_box_wait_hint and the
                    // countdown's current text.
                    findViewById<StrategyCountDownTextView>(R.id.countdown_gem_box_wait_time).setOnClickListener {
                        ToastUtils.show(ResourceUtils.getString(R.string.gem_box_wait_hint).format(findViewById<StrategyCountDownTextView>(R.id.countdown_gem_box_wait_time).text.toString()))
                    }
                } else {
                    findViewById<WebpAnimationView2>(R.id.webp_grab_box).visibility = View.VISIBLE
                    findViewById<WebpAnimationView2>(R.id.webp_grab_box).startAnimation()
                    findViewById<Group>(R.id.group_countdown).visibility = View.GONE
                }
                // In RTL layouts the arrow and back icons are mirrored with rotationY rather than
                // with separate images.
                if (UiTool.isRTL(context)) {
                    findViewById<ImageView>(R.id.iv_gem_box_arrow).rotationY = 180f
                    findViewById<ImageView>(R.id.iv_box_back).rotationY = 180f
                }
            }
        }
        respGemBoxQualification?.let {
            // A condition of 1 shows the qualifications text plainly and hides the arrow. Any
            // other value recolours the text, appends ">" and shows the arrow, marking the line as
            // tappable.
            if (it.condition == 1) {
                findViewById<YzTextView>(R.id.tv_box_condition).text = it.qualifications
                findViewById<ImageView>(R.id.iv_gem_box_arrow).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.iv_gem_box_arrow).visibility = View.VISIBLE
                findViewById<YzTextView>(R.id.tv_box_condition).setTextColor(ResourceUtils.getColor(R.color.gem_box_no_qualification))
                findViewById<YzTextView>(R.id.tv_box_condition).text = "${it.qualifications}>"
            }
        }
    }

    private fun initClickEvent() {
        // Returns from the award list panel to the box detail panel and hides the back icon again.
        findViewById<ImageView>(R.id.iv_box_back).setOnClickListener {
            findViewById<ImageView>(R.id.iv_box_back).visibility = View.GONE
            //展示盒子详情，隐藏排名列表
            findViewById<View>(R.id.include_box_detail).visibility = View.VISIBLE
            findViewById<View>(R.id.include_box_award_list).visibility = View.GONE
        }

        findViewById<WebpAnimationView2>(R.id.webp_grab_box).setOnClickListener {
            //抢宝盒中
            findViewById<WebpAnimationView2>(R.id.webp_grab_box).isEnabled = false
            receiveGemBox()
        }

        findViewById<YzTextView>(R.id.tv_box_condition).setOnClickListener {
            // Taps are ignored when conditionCommand is 0. A null qualification does not stop the
            // tap, so the callback then receives three nulls.
            if (respGemBoxQualification != null && respGemBoxQualification!!.conditionCommand == 0) {
                return@setOnClickListener
            }
            baseView?.cancelDialog(DialogID.GRAB_GEM_BOX_DIALOG)
            conditionCallBack?.invoke(respGemBoxQualification?.conditionCommand, respGemBoxQualification?.conditionCommandParam, respGemBoxQualification?.redInfo?.keyword)
        }

        // Assigning flags replaces every paint flag with the underline alone, so anti-aliasing has
        // to be switched back on afterwards.
        findViewById<YzTextView>(R.id.tv_box_award_detail).paint.flags = Paint.UNDERLINE_TEXT_FLAG//下划线
        findViewById<YzTextView>(R.id.tv_box_award_detail).paint.setAntiAlias(true)//设置抗锯齿
        // Each tap refetches the claim list, so the counts are refreshed every time the panel
        // opens.
        findViewById<YzTextView>(R.id.tv_box_award_detail).setOnClickListener {
            findViewById<ImageView>(R.id.iv_box_back).visibility = View.VISIBLE
            //隐藏盒子详情，展示排名列表
            findViewById<View>(R.id.include_box_detail).visibility = View.GONE
            findViewById<View>(R.id.include_box_award_list).visibility = View.VISIBLE
            getGemBoxGrabDetails()
        }

        findViewById<ImageView>(R.id.iv_box_close).setOnClickListener {
            baseView?.cancelDialog(DialogID.GRAB_GEM_BOX_DIALOG)
        }
    }

    /**
     * Only responses for which httpRequestSuccess is true update the panel; any other response
     * leaves the previous counts and list in place.
     */
    private fun getGemBoxGrabDetails() {
        rxManage.add(HttpUtils.getReceiveList(key).subscribeUiHttpRequest(object :
                HttpRxCallbackSubscriber<RespGemBoxReceiveDetails>() {
            override fun onSuccess(bean: RespGemBoxReceiveDetails) {
                if (bean.httpRequestSuccess()) {
                    setGemBoxDetailListData(bean)
                }
            }
        }))
    }

    /**
     * The totals are written before the empty check. An empty or null list still updates both
     * counts but leaves the adapter's earlier rows untouched.
     */
    private fun setGemBoxDetailListData(respReceiveDetails: RespGemBoxReceiveDetails) {
        findViewById<TextView>(R.id.tv_box_all_num).setText(respReceiveDetails.totalNum.toString())
        findViewById<TextView>(R.id.tv_box_get_num).setText(respReceiveDetails.getNum.toString())

        if (respReceiveDetails.list == null || respReceiveDetails.list!!.isEmpty()) return
        // The first non-empty list sets the layout manager and creates the adapter. Later lists
        // reuse that adapter and refresh it with notifyDataSetChanged.
        if (awardAdapter == null) {
            findViewById<RecyclerView>(R.id.recycler_award_list).layoutManager = LinearLayoutManager(context)
            awardAdapter = GemBoxGrabAwardAdapter()
            awardAdapter?.updateList(respReceiveDetails.list!!)
            findViewById<RecyclerView>(R.id.recycler_award_list).adapter = awardAdapter
        } else {
            awardAdapter?.updateList(respReceiveDetails.list!!)
            awardAdapter?.notifyDataSetChanged()
        }
    }

    private fun receiveGemBox() {
        // The loading indicator shown here is hidden either in onComplete or by the cancel
        // listener.
        baseView?.showLoading()
        rxManage.add(HttpUtils.receiveGemBox(roomId, key).subscribeUiHttpRequest(object :
                HttpRxCallbackSubscriber<RespGemBoxReceiveResult>() {
            override fun onSuccess(bean: RespGemBoxReceiveResult) {
                // A response code equal to code_not_complete_condition only opens the prompt. The
                // box is not opened and receiveCallback is not called.
                if (bean.code == code_not_complete_condition) {
                    //显示没有达成抢宝盒的条件的弹窗提示
                    showNoCompleteConditionDialog(bean.msg)
                } else {
                    receiveCallback?.invoke(key)
                    setReceiveBoxResult(bean)
                }
            }

            // Re-enables the grab button that its click handler disabled, and hides the loading
            // indicator shown at the start of the request.
            override fun onComplete() {
                super.onComplete()
                findViewById<WebpAnimationView2>(R.id.webp_grab_box).isEnabled = true
                baseView?.hideLoading()
            }
        }))
    }

    /**
     * 没有达成抢宝盒的条件的弹窗提示
     */
    private fun showNoCompleteConditionDialog(msg: String?) {
        // The prompt is registered under SEN_GEM_BOX_NO_QUALIFICATION. Cancel closes only the
        // prompt, while the join button closes the prompt and this dialog, then calls
        // conditionCallBack the same way the condition text does.
        baseView?.showDialog(CustomDialogUtils.showTextTwoButtonDialog(false, context,
                null, msg,
                ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.to_join), View.OnClickListener {
            baseView?.cancelDialog(DialogID.SEN_GEM_BOX_NO_QUALIFICATION)
        }, View.OnClickListener {
            baseView?.cancelDialog(DialogID.GRAB_GEM_BOX_DIALOG)
            baseView?.cancelDialog(DialogID.SEN_GEM_BOX_NO_QUALIFICATION)
            conditionCallBack?.invoke(respGemBoxQualification?.conditionCommand, respGemBoxQualification?.conditionCommandParam, respGemBoxQualification?.redInfo?.keyword)
        }, ResourceUtils.getColor(R.color.dialog_back_ok), ResourceUtils.getColor(R.color.dialog_back_ok), -1),
                DialogID.SEN_GEM_BOX_NO_QUALIFICATION)
    }

    /**
     * Reached for every response except the not-complete code.
     */
    private fun setReceiveBoxResult(respReceiveResult: RespGemBoxReceiveResult) {
        //webp 开启动画播放
        if (zid != null && GemBoxResourceManager.obtainResourceOpenWebp(zid) != null) {
            findViewById<WebpAnimationView2>(R.id.webp_gem_box).setWebpResourceLocalPath("file://" + GemBoxResourceManager.obtainResourceOpenWebp(zid)?.absolutePath)
        } else {
            findViewById<WebpAnimationView2>(R.id.webp_gem_box).setAssetName("gem_box_open")
        }
        findViewById<WebpAnimationView2>(R.id.webp_gem_box).startAnimation()

        // On success #NUM# is replaced with num. For example, if desc1 comes out 10 characters
        // long and desc2 is 6, the joined text is 17 characters. The colour span then covers 0 to
        // 10, and the size span covers 10 to 17, which includes the newline and all of desc2.
        if (respReceiveResult.httpRequestSuccess()) {
            //成功领取宝盒
            val desc1 = ResourceUtils.getString(R.string.get_gem_box_success_desc1).replace("#NUM#", respReceiveResult.num.toString())
            val desc2 = ResourceUtils.getString(R.string.get_gem_box_success_desc2)

            val spannableString = SpannableString("$desc1\n$desc2")
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FAF0AA"))
            spannableString.setSpan(colorSpan, 0, desc1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //缩小第二行文字
            spannableString.setSpan(RelativeSizeSpan(0.428f), desc1.length,
                    desc1.length + 1 + desc2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            findViewById<YzTextView>(R.id.tv_box_result).text = spannableString
        } else {

            // On failure the server's msg is shown as a single line in the same colour at 20sp,
            // with no spans.
            findViewById<YzTextView>(R.id.tv_box_result).setTextColor(Color.parseColor("#FAF0AA"))
            findViewById<YzTextView>(R.id.tv_box_result).text = respReceiveResult.msg
            findViewById<YzTextView>(R.id.tv_box_result).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }
        // The grab controls and texts are hidden so that the result panel takes their place, and
        // the box cannot be grabbed a second time from this dialog.
        findViewById<YzTextView>(R.id.tv_box_command).visibility = View.GONE
        findViewById<WebpAnimationView2>(R.id.webp_grab_box).visibility = View.GONE
        findViewById<YzTextView>(R.id.tv_box_desc).visibility = View.GONE
        findViewById<YzTextView>(R.id.tv_box_condition).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_gem_box_arrow).visibility = View.GONE

        //显示抢到宝盒的结果
        findViewById<Group>(R.id.group_gem_box_result).visibility = View.VISIBLE
        findViewById<WebpAnimationView2>(R.id.webp_gem_box_result_light).visibility = View.VISIBLE
        findViewById<WebpAnimationView2>(R.id.webp_gem_box_result_light).startAnimation()
    }

    /**
     * Centres the window and sizes it to the screen width and height from ScreenUtils.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window
        if (null != window) {
            val attributes: WindowManager.LayoutParams = window.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = ScreenUtils.getScreenWidth(window.context)
            attributes.height = ScreenUtils.getScreenHeight(window.context)
        }
    }

    companion object {
        const val ltr_direction = "\u200e"//从左到右
        const val rtl_direction = "\u200f"//从右到左

        /**
         * Response code that receiveGemBox compares against to choose the prompt instead of the
         * open result.
         */
        const val code_not_complete_condition = -20075
    }
}
