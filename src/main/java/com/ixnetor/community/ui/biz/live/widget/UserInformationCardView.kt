/*
 * A user information card shown in a live room. setData fills the data binding from a
 * RespUserInformationCard, works out whether the card's user is the room anchor or the current
 * account, and picks a background by VIP level. Click handlers bound from the layout then act
 * through the host BaseView, which shows and cancels dialogs by DialogID and starts fragments, and
 * through the presenter for room-management requests. Follow state lives in the followed LiveData.
 * setData must run before any handler or attachment, because the card and the host view are
 * lateinit fields that are assigned only there.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.analytics.talkingdata.TalkingDataHelper
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.ChatInfo
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.lib.ui.dialog.ListPopDialog
import com.ixtevo.rx.ObservableWrapper
import com.kelin.mvvmlight.InitMutableLiveData
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.R
import com.ixnetor.community.databinding.ViewUserInfomationCardBinding
import com.ixnetor.community.entity.net.LivePurviewLevel
import com.ixnetor.community.entity.net.room.RespUserInformationCard
import com.ixnetor.community.entity.net.room.User
import com.ixnetor.community.net.HttpUtils
import com.ixnetor.community.ui.biz.live.IUserInformationViewController
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract
import com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog
import com.ixnetor.community.ui.biz.vip.fragment.NewVipFragment
import com.ixnetor.community.ui.biz.zone.fragment.ReportFragment
import com.ixnetor.community.util.BusinessHelper

class UserInformationCardView : ConstraintLayout, IUserInformationViewController{
    /**
     * Host view, assigned only in setData; reading baseView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: BaseView
    override var isSingleChat: Boolean = false
    override val baseView: BaseView
        get() = view
    override var informationCardIsMine: Boolean = false
    var liveManagerLevel: Int = 0

    /**
     * True only when the card's user is the anchor and is not the current account; this check
     * compares user.realUid.
     */
    fun hasGuardianButton(): Boolean {
        if(AccountInfoUtils.isMe(respUserInformationCard.user.realUid)) return false
        return userIsAnchor
    }

    /**
     * Requires liveManagerLevel of at least 1, a card user who is not the current account (by
     * realUid) and is not the anchor. For example, a level of 0 returns false before the other
     * checks run.
     */
    override fun ext2MenuShow(): Boolean {
        if(AccountInfoUtils.isMe(respUserInformationCard.user.realUid)) return false
        if(liveManagerLevel < 1) return false
        if(userIsAnchor) return false
        return true
    }

    private var mAnimationDrawable: AnimationDrawable? = null
    private lateinit var respUserInformationCard: RespUserInformationCard
    var presenter: BaseLiveContract.BaseLivePresent<*,*>? = null


    /**
     * Created on first use by chatWith; if it is null, chatWith only closes the card.
     */
    private val iProviderApp: IProviderApp? by lazy { createIProviderApp() }
    constructor(context: Context) : super(context){

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflated on first access with attachToParent true, so the layout becomes this view's child
     * the first time setData or onAttachedToWindow touches it.
     */
    private val binding: ViewUserInfomationCardBinding by lazy {DataBindingUtil.inflate<ViewUserInfomationCardBinding>(LayoutInflater.from(context), R.layout.view_user_infomation_card, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Casts the host to LifecycleOwner so bound LiveData updates the layout; setData must have
        // set view before the card is attached.
        binding.setLifecycleOwner(this.view as LifecycleOwner)
    }

    override fun onDetachedFromWindow() {
        followed.removeObserver(followObserver)
        super.onDetachedFromWindow()
    }


    private var roomId = 0
    private var userIsAnchor = false
    fun setData(liveManagerLevel: Int,baseView: BaseView, respUserInformationCard: RespUserInformationCard, singleChat: Boolean, presenter: BaseLiveContract.BaseLivePresent<*,*>?, roomId: Int?) {
        // A null roomId is stored as 0.
        this.roomId = roomId ?: 0
        this.liveManagerLevel = liveManagerLevel
        this.respUserInformationCard = respUserInformationCard
        isSingleChat = singleChat
        binding.bean = respUserInformationCard
        view = baseView
        binding!!.view = this
        this.presenter = presenter
        // The card user counts as anchor when their uid equals the presenter's roomId; with no
        // presenter, no user is ever the anchor.
        userIsAnchor = presenter != null && presenter.roomId == respUserInformationCard.user.uid
        informationCardIsMine = AccountInfoUtils.isMe(respUserInformationCard.user.realUid)
        // A like value of 1 means already followed. postValue delivers it on a later main-thread
        // pass, not immediately.
        followed.postValue(respUserInformationCard.like.toInt() == 1)
        // Tapping the card area outside child controls closes the name card dialog.
        setOnClickListener({cancelDialog()})
        // Default background, kept for non-VIP users and for VIP levels 0 to 20.
        var i = R.drawable.shape_bg_user_infomation_card
        if(respUserInformationCard.user.privilege.vip){
            val level = respUserInformationCard.user.level
                // Level bands: 21–40 uses bg2, 41–45 bg3, 46–50 bg4, exactly 51 bg5, and anything
                // else, such as 52 or a negative level, bg6. For example, level 45 gives bg3.
                if (level in 0..20){
            }else if(40 >= level && level >= 21 ){
                    i = R.mipmap.icon_user_card_bg2
                }else if (45 >= level && level >= 41){
                    i = R.mipmap.icon_user_card_bg3
                }else if(50 >= level && level >= 46){
                    i = R.mipmap.icon_user_card_bg4
                }else if(level == 51){
                    i = R.mipmap.icon_user_card_bg5
                }else{
                    i = R.mipmap.icon_user_card_bg6
                }
        }

        // Posted through LiveData so the bound layout picks up the drawable.
        backgroundDrawable.postValue(ResourceUtils.getDrawable(i))
    }


    /**
     * 举报
     */
    fun  report(user: User){
        // The analytics event fires only when the reported user is not the anchor.
        if(!userIsAnchor)
            TalkingDataHelper.getINSTANCE().onEvent(context, "room_viewer_infocard_report");

        val intent = FragmentIntent(ReportFragment::class.java)

        // The title is the localized report word, a space, then the nickname.
        intent.putString("title", baseView.context.getString(R.string.report) + " " + user.nickname)
        intent.putString("user_id", user.realUid)

        baseView.startFragment(intent)
    }

    /**
     * 展示禁言嘉宾dialog
     */
    override fun showLiveGagDialog(user: User) {
        // Closes the card first, then shows a two-item list under DialogID.COMMON. Item 0 asks for
        // gag confirmation and item 1 opens gag user management.
        baseView.cancelDialog(DialogID.ROOM_INFO_NAME_CARD)
        val gag : Array<String> = arrayOf(ResourceUtils.getString(R.string.limit_speak),ResourceUtils.getString(R.string.gag_user_manager))
        val listPopDialog = ListPopDialog(null,context,gag,1,null)
        listPopDialog.setOnItemClick {
            when(it){
                0-> {
                    baseView.cancelDialog(DialogID.COMMON)
                    setGag(user)
                }
                1 -> {
                    baseView.cancelDialog(DialogID.COMMON)
                    presenter?.view?.goRoomGagUserManagerSetting()
                }
            }
        }
        baseView.showDialog(listPopDialog, DialogID.COMMON)
    }

    /**
     * 展示设置管理员dialog
     */
    fun showLiveManagerDialog(user: User) {
        // Same pattern as the gag list: item 0 sends the set-manager request and item 1 opens
        // manager settings.
        baseView.cancelDialog(DialogID.ROOM_INFO_NAME_CARD)
        val gag : Array<String> = arrayOf(ResourceUtils.getString(R.string.set_be_manager),ResourceUtils.getString(R.string.manager_settings))
        val listPopDialog = ListPopDialog(null,context,gag,1,null)
        listPopDialog.setOnItemClick {
            when(it){
                0-> {
                    baseView.cancelDialog(DialogID.COMMON)
                    // realUid is parsed with toInt, so a non-numeric id throws
                    // NumberFormatException. With no presenter, wrapper is null and nothing is
                    // sent.
                    val wrapper = presenter?.setBeManager(user.realUid.toInt())
                    wrapper?.subscribeUiHttpRequest(object :HttpRxCallbackSubscriber<BaseBean>(){
                        override fun onSuccess(rResult: BaseBean?) {
                            rResult?.toastSuccessOrDetails(context);
                        }


                    })
                }
                1 -> {
                    baseView.cancelDialog(DialogID.COMMON)
                    presenter?.view?.goRoomManagerSetting()
                }
            }
        }
        baseView.showDialog(listPopDialog, DialogID.COMMON)
    }

    /**
     * 展示成为对方的守护
     */
    fun showGuardianDialog(){
        (baseView as? BaseLiveContract.BaseLiveView)?.showBeGuardianDialog()
    }

    /**
     * 去用户个人主页
     */
    fun goZone(user: User){
        // Closes the card before leaving for the user's zone page.
        cancelDialog()
        BusinessHelper.getInstance().goZonePage(baseView, user.realUid);
    }


    /**
     * @用户
     */
    override fun atUser(user: User){
        cancelDialog()
        (baseView as? BaseLiveContract.BaseLiveView)?.showKeyboardAndAtUer(user)
    }

    /**
     * 取消dialog
     */
    private fun cancelDialog() {
        baseView.cancelDialog(DialogID.ROOM_INFO_NAME_CARD)
    }

    /**
     * 私聊
     */
    fun chatWith(user: User){
        cancelDialog()
        // The chat target is built from realUid, nickname and face.
        iProviderApp?.startSingleChatFragment(baseView, false, ChatInfo.build(user.realUid, user.nickname, user.face, 0), 0)
    }

    /**
     * 踢出房间 或者 移除管理员
     */

    override fun kickUser(user: RespUserInformationCard) {
        // Item 0 hands the whole card to the host's remove-from-room dialog, and item 1 opens the
        // remove-manager settings.
        baseView.cancelDialog(DialogID.ROOM_INFO_NAME_CARD)
        val gag : Array<String> = arrayOf(ResourceUtils.getString(R.string.remove_live),ResourceUtils.getString(R.string.remove_user_manager))
        val listPopDialog = ListPopDialog(null,context,gag,1,null)
        listPopDialog.setOnItemClick {
            when(it){
                0-> {
                    baseView.cancelDialog(DialogID.COMMON)
                    (baseView as? BaseLiveContract.BaseLiveView)?.showRemoveUserFromRoomDialog(user)
                }
                1 -> {
                    baseView.cancelDialog(DialogID.COMMON)
                    presenter?.view?.goRoomRemoveUserManagerSetting()
                }
            }
        }
        baseView.showDialog(listPopDialog, DialogID.COMMON)
        // Cancels the card id once more after the list is shown; the list stays open because it is
        // keyed by COMMON.
        cancelDialog()
    }

    private fun setGag(user: User) {
        // The confirmation text is built by formatting the nickname into the gag hint string.
        val msg = String.format(ResourceUtils.getString(R.string.gag_user_hint), user.nickname)

        (baseView as? BaseLiveContract.BaseLiveView)?.showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(baseView?.baseActivity,
                View.OnClickListener { (baseView as? BaseLiveContract.BaseLiveView)?.cancelDialog(DialogID.GAG_USER_FROM_ROOM) },
                View.OnClickListener {
                    (baseView as? BaseLiveContract.BaseLiveView)?.cancelDialog(DialogID.GAG_USER_FROM_ROOM)

                    // The gag request is sent only after the user confirms, and only when a
                    // presenter exists.
                    val wrapper = presenter?.gag(user.realUid.toInt())
                    wrapper?.subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<LivePurviewLevel>() {
                        override fun onSuccess(rResult: LivePurviewLevel) {
                            // -20057 only toasts the message; -20069 opens the VIP detail dialog
                            // with the returned purviewLevel; -40008 offers the guardian dialog
                            // for the target user's roomId; any other code goes to
                            // toastSuccessOrDetails.
                            when(rResult.code){
                                -20057 ->  ToastUtils.show(rResult.msg)
                                -20069 -> showNotGagHighLevelUserDialog(baseView, rResult.msg, rResult.purviewLevel)
                                -40008 -> showNotGagGuardianUserDialog(baseView as? BaseLiveContract.BaseLiveView, rResult.msg, user.roomId)
                                else -> rResult.toastSuccessOrDetails(context)
                            }
                        }
                    })
                }, msg ,
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.confirm)), DialogID.GAG_USER_FROM_ROOM)
    }



    //关注
    val followed : InitMutableLiveData<Boolean> = InitMutableLiveData(false)
    private val followObserver = Observer<Boolean> { t ->
        if (t) (binding.followAnimation.drawable as AnimationDrawable).start()
        else (binding.followAnimation.drawable as AnimationDrawable).stop()
    }
    /**
     * Starts with the plain card shape so the layout has a background before setData posts the VIP
     * choice.
     */
    val backgroundDrawable : InitMutableLiveData<Drawable> = InitMutableLiveData(ResourceUtils.getDrawable(R.drawable.shape_bg_user_infomation_card))

    /**
     * Picks follow or unfollow from the current followed value, which is never null because
     * InitMutableLiveData starts it at false.
     */
    fun follow(user: User){
        val wrapper : ObservableWrapper<BaseBean>
        if(!followed.value!!){
            wrapper = HttpUtils.followRoom(user.realUid.toInt())
        } else {
            wrapper = HttpUtils.cancelFollow(user.realUid.toInt())
        }
        // One observer per card is registered, replacing any earlier registration. It starts the
        // followAnimation drawable when followed becomes true and stops it when false.
        followed.removeObserver(followObserver)
        followed.observe(baseView as LifecycleOwner, followObserver)
        wrapper.subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
            override fun onSuccess(rResult: BaseBean) {
                if(rResult.httpRequestSuccess()){
                    // followed still holds the pre-request state here, because it flips only later
                    // in this method. Not followed means the request just followed, so the icon
                    // animates and likeme rises, for example from 10 to 11.
                    if(!followed.value!!) {
                        findViewById<ImageView>(R.id.iv_follow).setImageResource(R.drawable.anim_big_follow_live_car)
                        startAnim(findViewById(R.id.iv_follow))
                        respUserInformationCard.likeme ++
                    } else {
                        respUserInformationCard.likeme--
                        findViewById<ImageView>(R.id.iv_follow).setImageResource(R.mipmap.info_card_icon_follow)
                    }
                    // Reassigning the bean makes the binding redraw the changed likeme count.
                    binding.bean = respUserInformationCard
                    // Flips the state; the observer above then starts or stops the animation.
                    followed.postValue(!followed.value!!)
                } else rResult.toastDetail(context)
            }
        })
    }


    /**
     * 展示除守护无法禁言对方的dialog
     */
    fun showNotGagGuardianUserDialog(baseLiveView: BaseView?, msg: String, rid : Int){
        // Closes the card. The confirm button opens BeGuardianInfoDialog for rid, passed as a
        // string, under BE_GUARDIAN_DIALOG.
        cancelDialog()
        baseLiveView?.showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(baseLiveView?.baseActivity,
                View.OnClickListener {
                    baseLiveView.cancelDialog(DialogID.GAG_USER_FROM_ROOM)
                },
                View.OnClickListener {
                    baseLiveView.cancelDialog(DialogID.GAG_USER_FROM_ROOM)
                    //去开守护
                    val dialog = BeGuardianInfoDialog(baseLiveView, "$rid")
                    baseLiveView.showDialog(dialog, DialogID.BE_GUARDIAN_DIALOG)
                }, msg ,
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.know_guardian)), DialogID.GAG_USER_FROM_ROOM)
    }


    /**
     * 展示不可禁言VIP等级更高的用户dialog
     */
    fun showNotGagHighLevelUserDialog(baseLiveView: BaseView, msg: String, purviewLevel: Int) {
        // Shown and dismissed under REMOVE_USER_FORM_ROOM. Confirm opens NewVipFragment with
        // "level" set to the purviewLevel the server returned.
        baseLiveView?.showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(baseLiveView?.baseActivity,
                View.OnClickListener {
                    baseLiveView.cancelDialog(DialogID.REMOVE_USER_FORM_ROOM)
                },
                View.OnClickListener {
                    baseLiveView.cancelDialog(DialogID.REMOVE_USER_FORM_ROOM)

                    val fragmentIntent = FragmentIntent(NewVipFragment::class.java)
                    fragmentIntent.putInt("level", purviewLevel)
                    baseLiveView.startFragment(fragmentIntent)
                }, msg ,
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.get_detail)), DialogID.REMOVE_USER_FORM_ROOM)
    }

     fun startAnim(view: ImageView) {
        // The safe cast leaves the field null when the drawable is not an animation, so nothing
        // starts. The field keeps only the most recent drawable.
        mAnimationDrawable = view.drawable as? AnimationDrawable
        mAnimationDrawable?.start()
    }




}
