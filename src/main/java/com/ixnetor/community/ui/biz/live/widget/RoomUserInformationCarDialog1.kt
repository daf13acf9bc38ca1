/*
 * Shows a profile card for a room user in a dialog that slides up from the bottom. setData only
 * stores the user response, the host view and the mode flags; onStart then calls initData, which
 * fills every view from those fields, so setData has to run before the dialog is shown. Users with
 * isHide == 1 get a shorter card with most details hidden, while other users get counts, id,
 * medals and level badges, with the card background picked by setLevelPosition. Clicks on the
 * wired buttons go through onClick, which always dismisses first and then, by view id, opens the
 * report page, starts an @ mention through the host live view, or opens the user's zone page.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.YzImageView
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.StringUtils
import com.ixtevo.widget.CustomDialog
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderHotData
import com.ixnetor.common.ui.widget.RichWidget
import com.ixnetor.common.ui.widget.SexAgeView
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ViewUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.net.room.RespRoomUserInfo
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract
import com.ixnetor.community.ui.biz.zone.fragment.ReportFragment
import com.ixnetor.community.util.BusinessHelper

/**
 * isFromLiveRoom only decides whether the rich-level widget and the level-based background are set
 * in initData.
 */
class RoomUserInformationCarDialog1(context: Context, private val isFromLiveRoom: Boolean) :
    CustomDialog<ViewDataBinding>(R.layout.dialog_house_info_card_white1, context, R.style.animation_from_bottom_dialog),
    View.OnClickListener {

    /**
     * Stays null until setData is called. initData skips the whole user section when it is null,
     * leaving only the click handlers wired.
     */
    private var userInfo: RespRoomUserInfo? = null
    /**
     * The onKeyDown path (when not a single call) and the tv_at_message click cast this to
     * BaseLiveContract.BaseLiveView, so the host passed in must implement that interface for those
     * paths.
     */
    private var baseView: BaseView? = null
    private var isAnchor = false
    private var roomId: Int = 0
    /**
     * A value of 1 or more shows the manager button, but only for users who are neither the
     * current account nor the room owner.
     */
    private var managerLevel: Int = 0
    /**
     * Attached directly to yztv_manager, so its clicks bypass onClick and do not dismiss the
     * dialog. A null value leaves the button without a click handler.
     */
    private var managerClickListener: View.OnClickListener? = null
    private var isBigTextMode = false
    private var isSingleCall = false
    /**
     * Only checked on the room owner's card, where it hides the @ button.
     */
    private var isVideoBackPlay = false

    /**
     * Holds the three medal image views. It is cleared before each refill in initData, so it stays
     * at three entries across repeated shows.
     */
    private val mIvMedalList = ArrayList<FrescoImageView>()

    /**
     * Only stores the values and does not touch any views. They take effect the next time onStart
     * runs initData.
     */
    fun setData(
        userInfo: RespRoomUserInfo,
        baseView: BaseView,
        isBigTextMode: Boolean,
        isAnchor: Boolean,
        roomId: Int,
        managerLevel: Int,
        managerClickListener: View.OnClickListener?,
        isSingleCall: Boolean,
        isVideoBackPlay: Boolean = false
    ) {
        this.userInfo = userInfo
        this.baseView = baseView
        this.isAnchor = isAnchor
        this.roomId = roomId
        this.managerLevel = managerLevel
        this.managerClickListener = managerClickListener
        this.isBigTextMode = isBigTextMode
        this.isSingleCall = isSingleCall
        this.isVideoBackPlay = isVideoBackPlay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()

    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every show, so the card is rebuilt each time from the latest values
        // given to setData.
        initData()

    }

    private fun initData() {
        findViewById<YzTextView>(R.id.yztv_manager).setOnClickListener(managerClickListener)
        findViewById<YzTextView>(R.id.report_btn).setOnClickListener(this)
        findViewById<YzTextView>(R.id.tv_at_message).setOnClickListener(this)
        findViewById<YzTextView>(R.id.tv_go_homepage).setOnClickListener(this)

        // Tapping outside the content area dismisses the card. container_content swallows its own
        // taps so they don't reach this listener.
        findViewById<ConstraintLayout>(R.id.root_view).setOnClickListener { dismiss() }
        findViewById<View>(R.id.container_content).setOnClickListener { } //防止点击到内容触发事件
        userInfo?.let {
            it.user?.let { user ->
                FrescoImageLoader.showImageWithSampleDraweeView(findViewById(R.id.iv_user_icon), ResourceUrlGetter.getSrcPic(user.face), R.mipmap.avatar_circle_holder, -1)
                findViewById<YzTextView>(R.id.nick_name_tv).text = user.nickname
                // Hidden user: the card shrinks to 161dp with the mystery background. If the user
                // has no signature, the intro shows a fixed description, and ids, stats, level and
                // homepage entry are hidden.
                if (user.isHide == 1) {
                    findViewById<View>(R.id.container_content).run {
                        (layoutParams as ConstraintLayout.LayoutParams).height = DensityUtil.dip2px(161f)
                        setBackgroundResource(R.mipmap.icon_mystery_user_card_bg)
                    }
                    findViewById<YzTextView>(R.id.nick_name_tv).run {
                        (layoutParams as ConstraintLayout.LayoutParams).topMargin = DensityUtil.dip2px(55f)
                        setTextColor(ResourceUtils.getColor(R.color.mystery_user_card))
                    }
                    findViewById<YzTextView>(R.id.ytv_introduce).run {
                        text = if (TextUtils.isEmpty(user.sign))
                            ResourceUtils.getString(R.string.mystery_user_description)
                        else user.sign
                        setTextColor(ResourceUtils.getColor(R.color.mystery_user_card))
                    }
                    findViewById<Group>(R.id.ll_user_other_info).visibility = View.GONE
                    findViewById<YzTextView>(R.id.ytv_yabo_id).visibility = View.GONE
                    findViewById<View>(R.id.view_holder_level).visibility = View.GONE
                    findViewById<SexAgeView>(R.id.sex_age_view_room).visibility = View.GONE
                    findViewById<YzTextView>(R.id.circle_tv_user_grade).visibility = View.GONE
                    findViewById<YzTextView>(R.id.tv_go_homepage).visibility = View.GONE
                    // 设置点击事件为空
                    findViewById<FrescoImageView>(R.id.iv_user_icon).setOnClickListener(null)
                } else {
                    findViewById<Group>(R.id.ll_user_other_info).visibility = View.VISIBLE
                    findViewById<YzTextView>(R.id.ytv_yabo_id).visibility = View.VISIBLE
                    // The counts come from the response object and fall back to 0 when absent.
                    // Only charm is read from the user entity.
                    findViewById<YzTextView>(R.id.fensi_count_tv).text = StringUtils.getDollarsUnitsForNumber(userInfo?.likeme ?: 0)
                    findViewById<YzTextView>(R.id.renqi_count).text = StringUtils.getDollarsUnitsForNumber(user.charm)
                    findViewById<YzTextView>(R.id.care_count_tv).text = StringUtils.getDollarsUnitsForNumber(userInfo?.ilike ?: 0)
                    findViewById<YzTextView>(R.id.rich_man_count).text = StringUtils.getDollarsUnitsForNumber(userInfo?.rich ?: 0)
                    findViewById<YzTextView>(R.id.circle_tv_user_grade).text = "Lv" + user.lev
                    findViewById<SexAgeView>(R.id.sex_age_view_room).setSex(user.sex, user.age)
                    // Appends a placeholder string to the id label and then replaces that
                    // placeholder with the uid, so the label ends with the number, for example
                    // "…12345".
                    findViewById<YzTextView>(R.id.ytv_yabo_id).text =
                        (ResourceUtils.getString(R.string.room_info_card_yabo_id) + ResourceUtils.getString(R.string.room_info_replace)).replace(ResourceUtils.getString(R.string.room_info_replace), user.uid.toString())
                    findViewById<YzTextView>(R.id.ytv_introduce).text = user.sign
                    findViewById<FrescoImageView>(R.id.iv_user_icon).setOnClickListener(this)
                    mIvMedalList.clear()
                    // Medal views are only touched when the response has at least one medal. Views
                    // beyond the medal count keep the visibility set in the layout.
                    if (!userInfo?.medals.isNullOrEmpty()) {
                        mIvMedalList.add(findViewById(R.id.iv_medal1))
                        mIvMedalList.add(findViewById(R.id.iv_medal2))
                        mIvMedalList.add(findViewById(R.id.iv_medal3))
                        val medalSize = userInfo?.medals?.size ?: 0
                        if(medalSize > 3){
                            // Cuts the stored response's medal list down to its first three
                            // entries, for example 5 medals become 3. The cut persists in
                            // userInfo, so later shows also see only three.
                            userInfo!!.medals = userInfo!!.medals.subList(0,3)
                        }
                        for (index in 0 until userInfo!!.medals.size) {
                            mIvMedalList[index].apply {
                                visibility = View.VISIBLE
                                FrescoImageLoader.showAnimWithDraweeView(this, ResourceUrlGetter.getSrcPic(userInfo!!.medals[index]))
                            }
                        }
                    }
                }
                // The level badge and the rich widget are used only when the user has privilege
                // data with a richPower above 0. Otherwise the level icon is hidden.
                if (user.privilege != null && user.privilege.richPower > 0) {
                    if (isFromLiveRoom) {
                        // For a visible user, realLevel drives both the rich animation and the
                        // card background. A hidden user instead gets a fixed resource URI on the
                        // widget, and the background stays the mystery one.
                        if(user.isHide == 0){
                            findViewById<RichWidget>(R.id.rich_card_anim).richLevel = user.realLevel
                            setLevelPosition(user.realLevel)
                        }
                        else
                            findViewById<RichWidget>(R.id.rich_card_anim).setImageURI("res://mipmap/2131558955")
                    }

                    // The icon for a positive level is drawn by the IProviderHotData singleton. A
                    // level of 0 or below hides it.
                    if (user.level > 0) {
                        findViewById<YzImageView>(R.id.iv_user_level_icon).visibility = View.VISIBLE
                        SingletonServiceHelper.getInstance().getSingleton(IProviderHotData::class.java).updateLevelUiIcon(user.level, findViewById(R.id.iv_user_level_icon))
                    } else {
                        findViewById<YzImageView>(R.id.iv_user_level_icon).visibility = View.GONE
                    }
                } else {
                    findViewById<YzImageView>(R.id.iv_user_level_icon).visibility = View.GONE
                }

                // In a single call the @ and homepage row is hidden and the card is fixed at
                // 240dp. The self, owner and manager rules below are skipped.
                if (isSingleCall) {
                    findViewById<ConstraintLayout>(R.id.constrain_at_and_home).visibility = View.GONE
                    (findViewById<View>(R.id.container_content).layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = DensityUtil.dip2px(240f)
                    }
                } else {
                    // On your own card, report is set INVISIBLE, so it keeps its space, while
                    // manager and @ are removed entirely with GONE.
                    if (AccountInfoUtils.isMe(user.realUid)) {
                        findViewById<YzTextView>(R.id.report_btn).visibility = View.INVISIBLE
                        findViewById<YzTextView>(R.id.yztv_manager).visibility = View.GONE
                        findViewById<YzTextView>(R.id.tv_at_message).visibility = View.GONE
                    } else {
                        // When the user's realUid equals roomId, the user is treated as the room
                        // owner. The manager button is then reused as a pink "be guardian" action
                        // with its own icon, but it still calls managerClickListener.
                        if (user.realUid == roomId) {
                            if (isVideoBackPlay) {
                                findViewById<YzTextView>(R.id.tv_at_message).visibility = View.GONE
                            }
                            findViewById<YzTextView>(R.id.yztv_manager).visibility = View.VISIBLE
                            findViewById<YzTextView>(R.id.yztv_manager).setText(R.string.be_guardian)
                            ViewUtils.setDrawableLeft(findViewById<YzTextView>(R.id.yztv_manager), ResourceUtils.getDrawable(R.mipmap.icon_be_guard_small))
                            findViewById<YzTextView>(R.id.yztv_manager).setTextColor(Color.parseColor("#EB5E9B"))
                        } else {
                            if (managerLevel >= 1) {
                                findViewById<YzTextView>(R.id.yztv_manager).visibility = View.VISIBLE
                            } else {
                                findViewById<YzTextView>(R.id.yztv_manager).visibility = View.GONE
                            }
                        }
                    }

                }
                // Big text mode leaves the @ button visible but disabled. This runs after the
                // visibility rules, so it applies in every branch.
                if (isBigTextMode) {
                    findViewById<YzTextView>(R.id.tv_at_message).isEnabled = false
                }
            }
        }
        LogUtils.i("managerLevel--->$managerLevel")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // In a single call the key is not consumed and falls through to default handling.
        // Otherwise every key goes to the host live view.
        return if (isSingleCall) {
            false
        } else (baseView as BaseLiveContract.BaseLiveView).onKeyDown(keyCode, event)
    }

    override fun onClick(v: View?) {
        // The dialog is dismissed before routing, so any click handled here closes the card,
        // including ids that match no branch.
        dismiss()
        when (v?.id) {
            com.footseen.live.R.id.report_btn -> {

                // The report analytics event is logged only when the card is not opened by the
                // anchor.
                if (!isAnchor) TalkingDataHelper.getINSTANCE().onEvent(context, "room_viewer_infocard_report")


                val fragmentIntent = FragmentIntent(ReportFragment::class.java)
                // The title is the localized "report" string plus a space and the nickname. If the
                // nickname is missing, the string "null" is appended instead.
                fragmentIntent.putString("title", baseView?.context?.getString(R.string.report).toString() + " " + userInfo?.user?.nickname)
                // The realUid becomes a string, so a missing user yields the text "null".
                fragmentIntent.putString("user_id", userInfo?.user?.realUid.toString() + "")
                baseView?.startFragment(fragmentIntent)


            }
            com.footseen.live.R.id.tv_at_message -> {
                (baseView as BaseLiveContract.BaseLiveView).showKeyboardAndAtUer(userInfo?.user)
            }
            // The avatar click logs a different analytics event for anchor and viewer. Unlike
            // tv_go_homepage, it opens the zone page with uid rather than realUid.
            com.footseen.live.R.id.iv_user_icon -> {

                if (isAnchor)
                    TalkingDataHelper.getINSTANCE().onEvent(baseView?.baseActivity as Context?, "room_hostinfocard_userhomepage")
                else
                    TalkingDataHelper.getINSTANCE().onEvent(baseView?.baseActivity as Context?, "room_viewer_infocard_userhomepage")

                BusinessHelper.getInstance().goZonePage(baseView, userInfo?.user?.uid.toString())
            }
            com.footseen.live.R.id.tv_go_homepage -> {
                BusinessHelper.getInstance().goZonePage(baseView, userInfo?.user?.realUid.toString())
            }
            else -> {
            }
        }
    }

    /**
     * Picks the card background from the rich level: below 30 uses the default shape, 30–40 uses
     * bg2, 41–45 bg3, 46–50 bg4, exactly 51 bg5, and anything above 51 bg6. For example, level 47
     * fails the first two checks and lands on bg4.
     */
    private fun setLevelPosition(mLevel: Int) {
        if (mLevel < 30) {
            findViewById<View>(R.id.container_content).setBackgroundResource(R.drawable.shape_user_card_default_bg)
        } else {
            when {
                (30 <= mLevel && 40 >= mLevel) -> findViewById<View>(R.id.container_content).setBackgroundResource(R.mipmap.icon_user_card_bg2)
                mLevel <= 45 -> findViewById<View>(R.id.container_content).setBackgroundResource(R.mipmap.icon_user_card_bg3)
                mLevel <= 50 -> findViewById<View>(R.id.container_content).setBackgroundResource(R.mipmap.icon_user_card_bg4)
                mLevel == 51 -> findViewById<View>(R.id.container_content).setBackgroundResource(R.mipmap.icon_user_card_bg5)
                else -> findViewById<View>(R.id.container_content).setBackgroundResource(R.mipmap.icon_user_card_bg6)
            }
        }
    }
}
