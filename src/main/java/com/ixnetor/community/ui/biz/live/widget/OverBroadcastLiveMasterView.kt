/*
 * Shows the host's end-of-broadcast screen: stats text, room name and avatar, the stream's label
 * name, and a back-to-room button. Every constructor inflates the layout, wires the button and
 * posts a runnable that calls onShowPromptDialogCallback after 3000 ms. onDetachedFromWindow
 * removes that runnable. setLabelName fills its text asynchronously from a cached label list. The
 * companion's showPromptDialog opens an optional two-button prompt that can lead to a web page.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.main.RespLabelFilterBean
import com.ixtevo.http.connection.HotDataGetterCallback
import com.ixtevo.http.connection.net.CommonHotDataGetter
import com.ixtevo.image.ImageLoaderHelper
import com.ixtevo.image.YzImageView
import com.ixtevo.webview.helper.GoWebHelper
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.HttpUtils
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.UiTool
import com.ixnetor.common.util.UnitUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.net.room.RespLeaveRoom
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl

/**
 * The setters look up their child views in the inflated layout, so they only work after a
 * constructor has inflated it.
 */
class OverBroadcastLiveMasterView : RelativeLayout, View.OnClickListener, BaseLiveViewImpl.BaseLiveViewInterface {
    private var viewListener: ViewOnClickListener? = null
    /**
     * Supplies the over-screen background image to the BaseLiveViewInterface contract.
     */
    override fun getBackgroundView(): ImageView {
        return findViewById(R.id.iv_live_over_bg) as ImageView
    }

    fun setRoomNameAndRoomFace(roomName: String?, roomFace: String?) {
        var mTvAnchorName: YzTextView = findViewById(R.id.yztv_anchor_name) as YzTextView
        mTvAnchorName.text = roomName
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(roomFace), findViewById(R.id.yziv_anchor_head) as YzImageView)
    }

    /**
     * Fetches the label list and writes the name of the first label whose id matches. A labelId of
     * 0 never matches, so the text stays unchanged in that case.
     */
    fun setLabelName(labelId: Int) {
        CommonHotDataGetter.getInstance().get(HttpUtils.updateRoomFilterItem(), object : HotDataGetterCallback<RespLabelFilterBean> {
            override fun isOldData(data: RespLabelFilterBean): Boolean {
                return false
            }

            override fun getVerifyKey(): String? {
                return null
            }

            override fun getting() {
            }

            override fun success(data: RespLabelFilterBean) {
                val nums = data.labels.size
                // The inclusive range 0..nums-1 is empty when the list is empty, so the loop body
                // never runs.
                for (index in 0..nums - 1) {
                    if ((data.labels[index].labelId == labelId) && labelId != 0) {
                        (findViewById(R.id.live_style) as YzTextView).text = String.format(ResourceUtils.getString(R.string.footseen_live_type), data.labels[index].labelName)
                        // Stops at the first match, so a later duplicate id cannot overwrite the
                        // text.
                        break
                    }
                }
            }

            // When the fetch fails, the style text keeps whatever it already showed.
            override fun fail(error: String) {
            }
        }, RespLabelFilterBean::class.java, true, YzSharedPreferenceHelper.buildCommonDefault(context).sharePreference)
    }

    interface ViewOnClickListener {
        fun viewOnClick()
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_over_broadcast_live, this, true)
        setButtonOnClickListener()
        // Property initializers run before secondary-constructor bodies, so
        // showPromptDialogRunnable is already set when it is posted here.
        postDelayed(showPromptDialogRunnable, 3000)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_over_broadcast_live, this, true)
        setButtonOnClickListener()
        postDelayed(showPromptDialogRunnable, 3000)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_over_broadcast_live, this, true)
        setButtonOnClickListener()
        postDelayed(showPromptDialogRunnable, 3000)
    }

    companion object {
        /**
         * Does nothing when prompt is null. Cancel only closes the dialog. Go-detail closes it,
         * opens prompt.url, and then calls finishEndLiveView with a null view, so that listener
         * must accept null.
         */
        fun showPromptDialog(baseView: BaseView, prompt: RespLeaveRoom.Prompt?, finishEndLiveView: View.OnClickListener) {
            if (prompt != null) {
                baseView.showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(baseView.context, View.OnClickListener {
                    baseView.cancelDialog(DialogID.GO_PROMPT)
                }, View.OnClickListener {
                    baseView.cancelDialog(DialogID.GO_PROMPT)
                    GoWebHelper().goWebDefault(baseView, prompt.url, true)
                    finishEndLiveView.onClick(null)
                }
                        , prompt.tips, ResourceUtils.getString(R.string.cancel)
                        , ResourceUtils.getString(R.string.go_detail)), DialogID.GO_PROMPT)
            }
        }
    }

    /**
     * Read only when the runnable fires, so setting it within 3000 ms of construction is enough
     * for it to be called.
     */
    var onShowPromptDialogCallback: (() -> Unit)? = null
    private val showPromptDialogRunnable = Runnable {
        onShowPromptDialogCallback?.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending prompt callback so it never fires after the view has left the
        // window.
        removeCallbacks(showPromptDialogRunnable)
    }

    private fun setButtonOnClickListener() {
        val btnBackRoom = findViewById(R.id.yztv_back_room) as YzTextView
        btnBackRoom.setOnClickListener(this)
    }

    /**
     * Both the analytics event and the listener call happen only when a listener is set, so with
     * no listener a tap records nothing.
     */
    override fun onClick(view: View) {
        if (viewListener != null) {
            TalkingDataHelper.getINSTANCE().onEvent(context, "endstream_return")
            viewListener!!.viewOnClick()
        }
    }

    fun setBroadcastLiveDuration(time: Long) {
        val durationTextView = findViewById(R.id.yztv_broadcast_live_duration) as YzTextView
        // The time is in milliseconds, and integer division drops the remainder: 125999 becomes
        // 125 seconds before it goes to roundingTime.
        durationTextView.text = UnitUtils.roundingTime((time / 1000).toInt())
    }

    fun setAddZhaiTicket(num: Long) {
        val addZhaiTicketTextView = findViewById(R.id.yztv_add_zhai_ticket) as YzTextView
        // The value is written as a plain decimal with no grouping or unit.
        addZhaiTicketTextView.text = "$num"
    }

    fun setCircuseeNum(num: Long) {
        val circuseeNumTextView = findViewById(R.id.yztv_circusee_num) as YzTextView
        circuseeNumTextView.text = "$num"
    }

    fun setAddAttention(num: Long) {
        val addAttentionTextView = findViewById(R.id.yztv_add_attention) as YzTextView
        addAttentionTextView.text = "$num"
    }

    fun setAddDew(num: Long) {
        val addDewTextView = findViewById(R.id.yztv_dew) as YzTextView
        addDewTextView.text = "$num"
    }

    /**
     * Passing null clears the listener, so later taps on the back button do nothing.
     */
    fun setViewOnClickListener(listener: ViewOnClickListener?) {
        viewListener = listener
    }
}
