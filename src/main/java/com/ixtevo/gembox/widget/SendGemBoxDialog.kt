/*
 * Builds a bottom dialog for choosing and sending a gem box in a room. initView starts loading the
 * type list, and only a successful load fills the tabs and price list, fetches a secret keyword
 * and enables the send button. Tapping a tab through the navigator callback updates the shared
 * state: the selected tab index, the type code and the price. The send button opens a confirm
 * dialog, and its confirm button calls sendGemBox, which posts that state with the constructor's
 * gift keys and picks which dialogs to close from the returned code. Every request goes into
 * rxManage so cancelling the dialog can drop them together.
 */
package com.ixtevo.gembox.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.base.BaseBean
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.gembox.RespGemBoxSecretKeyword
import com.ixtevo.entity.gembox.RespGemBoxTypeBean
import com.ixtevo.gembox.R
import com.ixtevo.gembox.adapter.GemBoxPriceAdapter
import com.ixtevo.gembox.adapter.SendBoxNavigatorAdapter
import com.ixtevo.gembox.net.HttpUtils
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.image.YzImageView
import com.ixtevo.rx.RxManage
import com.ixtevo.span.Html2
import com.ixtevo.utils.LogUtils
import com.ixtevo.webview.helper.WebUrlHelper
import com.ixtevo.widget.CustomDialog
import com.ixnetor.common.NetRespConstants
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.ViewUtils
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * @desc  发送宝箱类型dialog
 */
class SendGemBoxDialog(
    context: Context?,
    val baseView: BaseView?,
    val roomId: Int,
    private val giftMd5: String,
    private val exGiftKey: String,
    private val exGiftMd5: String
) :
    CustomDialog<ViewDataBinding>
    (
    R.layout.dialog_gem_box_send
    , context, R.style.dialog_animation_from_bottom
) {
    /**
     * Type codes compared against getType() of each loaded item; they decide whether the command
     * field is shown and sent.
     */
    companion object {
        //自定宝箱
        const val custom_gem_box_type = 101

        //关注宝箱
        const val followed_gem_box_type = 102

        //秘密宝箱
        const val secret_gem_box_type = 103
    }

    /**
     * Holds every request started here, so the cancel listener can unsubscribe them in one call.
     */
    private val rxManage: RxManage by lazy { RxManage() }
    /**
     * Passed as is to the record and help fragments; the caller sets it before those buttons are
     * used.
     */
    var fragmentManager: FragmentManager? = null
    private var respGemBoxTypeBean: RespGemBoxTypeBean? = null
    /**
     * Price option that is sent; set from the first type's first option, from the tab's selected
     * option on tab change, or from a price click.
     */
    private var currentGemBoxPriceBean: RespGemBoxTypeBean.GemBoxPrice? = null
    /**
     * Type code of the selected tab, checked against the companion constants in the send and
     * confirm paths.
     */
    private var currentGemBoxType: Int = 0
    /**
     * Index into titleList of the selected tab; starts at 0 to match the first tab shown.
     */
    private var currentSendBoxPoi: Int = 0
    /**
     * Same items as the loaded result list, in the same order, so a tab position indexes both.
     */
    private val titleList: ArrayList<RespGemBoxTypeBean.GemBoxItemBean> by lazy { createTitleList() }
    private fun createTitleList(): ArrayList<RespGemBoxTypeBean.GemBoxItemBean> {
        return ArrayList()
    }


    /**
     * Starts the load before wiring clicks; the send button stays disabled until the load
     * succeeds.
     */
    override fun initView() {
        super.initView()
        initData()
        initClickEvent()
        ViewUtils.setTextLength(findViewById(R.id.et_box_command), 30)
        // Cancelling drops pending requests and hides the loading view, since a dropped request
        // may never reach its onComplete.
        setOnCancelListener {
            rxManage.unsubscribe()
            LogUtils.i("SendGemBoxDialog---->OnCancel")
            baseView?.hideLoading()
        }
    }

    private fun initData() {
        // The loading view is hidden in onComplete whether or not the response was usable.
        baseView?.showLoading()
        val view =
            findViewById<YzTextView>(R.id.tv_send_box)
        view.setEnabled(false)
        rxManage.add(HttpUtils.getGemBoxTypeList()
            .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespGemBoxTypeBean>() {
                override fun onSuccess(bean: RespGemBoxTypeBean) {
                    // On a failed response or a null result the send button stays disabled, so no
                    // send can start without loaded types.
                    if (bean.httpRequestSuccess()) {
                        if (bean.getResult() != null) {
                            respGemBoxTypeBean = bean
                            // Marks default options before the tabs and price list are built, so
                            // the price adapter first sees them selected.
                            initRespBeanSelectPrice()
                            initMagicIndicator()
                            refreshSecretKeyWord()
                            val view =
                                findViewById<YzTextView>(R.id.tv_send_box)
                            view.setEnabled(true)
                        }
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    baseView?.hideLoading()
                }
            }))

    }

    /**
     * Selects option 0 of every type that has options. A type never opened yet still has a
     * selected option, which the tab callback looks for.
     */
    private fun initRespBeanSelectPrice() {
        if (respGemBoxTypeBean?.getResult() != null && respGemBoxTypeBean?.getResult()
                ?.isNotEmpty() == true
        ) {
            for (bean in respGemBoxTypeBean?.getResult()!!) {
                if (bean.getOptionsList() != null && bean.getOptionsList()!!.isNotEmpty()) {
                    bean.getOptionsList()!![0].setSelected(true)
                }
            }
        }
    }

    private fun initClickEvent() {
        // Opens the record page through baseView and passes this dialog's ID to
        // resumeOrPauseSingleDialog with true, as the help button also does.
        findViewById<YzImageView>(R.id.iv_recorder)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val recorderGemBoxDialogFragment = GemBoxRecordDialogFragment()
                    recorderGemBoxDialogFragment.setFragmentManager(fragmentManager)
                    recorderGemBoxDialogFragment.baseView = baseView
                    baseView?.showDialog(
                        recorderGemBoxDialogFragment,
                        DialogID.GEM_BOX_RECORDER_FIRST_PAGE
                    )
                    baseView?.resumeOrPauseSingleDialog(true, DialogID.SEND_GEM_BOX_DIALOG)
                }

            })
        findViewById<YzImageView>(R.id.iv_help)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val secondPageDialogFragment =
                        GemBoxSecondPageDialogFragment()
                    secondPageDialogFragment.setFragmentManager(fragmentManager)
                    secondPageDialogFragment.baseView = baseView
                    // The help page gets its URL from WebUrlHelper for a fixed path, and fromShow
                    // is set to 1.
                    secondPageDialogFragment.webViewBeanUrl = (
                        WebUrlHelper.getInstance()
                            .getUrl("/footseen/Nesting/box/boxExplan.html")
                    )
                    secondPageDialogFragment.fromShow = 1
                    baseView?.showDialog(
                        secondPageDialogFragment,
                        DialogID.GEM_BOX_RECORDER_SECOND_PAGE
                    )
                    baseView?.resumeOrPauseSingleDialog(true, DialogID.SEND_GEM_BOX_DIALOG)
                }

            })
        findViewById<ImageView>(R.id.iv_box_refresh)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    refreshSecretKeyWord()
                }

            })
        findViewById<YzTextView>(R.id.tv_send_box)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The title fills the string resource with the current amount and the selected
                    // tab's name, then goes through Html2. The content line is only filled for the
                    // secret type, where it quotes the typed command.
                    val format: String = String.format(
                        ResourceUtils.getString(R.string.gem_box_title_dialog),
                        currentGemBoxPriceBean?.getAmount().toString(),
                        titleList[currentSendBoxPoi].getName()
                    )
                    val content = if (currentGemBoxType == secret_gem_box_type) {
                        String.format(
                            ResourceUtils.getString(R.string.gem_box_secret_text),
                            findViewById<EditText>(R.id.et_box_command).getText().toString()
                        )
                    } else ""
                    baseView?.showDialog(
                        CustomDialogUtils.showTitleContentTwoButtonDialog(
                            false,
                            context,
                            Html2.fromHtml1(format),
                            content,
                            ResourceUtils.getString(R.string.think_again),
                            ResourceUtils.getString(R.string.confirm),
                            object : View.OnClickListener {
                                // "Think again" only closes the confirm dialog and leaves this one
                                // open.
                                override fun onClick(v: View?) {
                                    baseView?.cancelDialog(DialogID.SEND_BOX_SECOND_CONCERN)
                                }
                            },
                            object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    sendGemBox()
                                }

                            },
                            ResourceUtils.getColor(R.color.dialog_back_ok),
                            ResourceUtils.getColor(R.color.dialog_back_ok)
                        ), DialogID.SEND_BOX_SECOND_CONCERN
                    )
                }
            })
    }

    /**
     * Fills the command field with the server keyword and moves the cursor to its end. A null
     * keyword gives an empty field and cursor 0. Failed responses leave the field unchanged.
     */
    private fun refreshSecretKeyWord() {
        rxManage.add(
            HttpUtils.getSecretKeyword()
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespGemBoxSecretKeyword>() {
                    override fun onSuccess(bean: RespGemBoxSecretKeyword) {
                        if (bean.httpRequestSuccess()) {
                            findViewById<EditText>(R.id.et_box_command).setText(
                                bean.getKeyword() ?: ""
                            )
                            findViewById<EditText>(R.id.et_box_command).setSelection(bean.getKeyword()?.length ?: 0)
                        }
                    }

                })
        )
    }

    /**
     * Runs from the confirm button. The command is sent only for the secret type and is empty for
     * the others. A missing price sends oid 0.
     */
    internal fun sendGemBox() {
        var boxCommand = ""
        if (currentGemBoxType == secret_gem_box_type) {
            boxCommand =
                findViewById<EditText>(R.id.et_box_command).getText().toString()
        }
        baseView?.showLoading()
        rxManage.add(
            HttpUtils.sendRedPacket(
                roomId,
                currentGemBoxType,
                currentGemBoxPriceBean?.getOid() ?: 0,
                boxCommand,
                giftMd5,
                exGiftKey,
                exGiftMd5
            )
                .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                    override fun onSuccess(bean: BaseBean) {
                        // Code 1 closes both dialogs. The listed negative codes close only the
                        // confirm and show the server message, so the user can change the choice
                        // and send again.
                        when (bean.code) {
                            1 -> {
                                baseView?.cancelDialog(DialogID.SEND_GEM_BOX_DIALOG)
                                baseView?.cancelDialog(DialogID.SEND_BOX_SECOND_CONCERN)
                            }
                            -20076, -20066, -20065, -20064, -20063 -> {
                                baseView?.cancelDialog(DialogID.SEND_BOX_SECOND_CONCERN)
                                ToastUtils.show(bean.msg)
                            }
                            -20074 -> {
                                baseView?.cancelDialog(DialogID.SEND_BOX_SECOND_CONCERN)
                                ToastUtils.show(bean.msg)
                                BaseApplication.commonHandler.postDelayed({
                                    KeyboardUtil.showKeyboard(findViewById(R.id.et_box_command))
                                }, 100)
                            }
                            // Shows the diamond dialog, whose two buttons both just close it, then
                            // closes both gem box dialogs behind it.
                            NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS -> {
                                baseView?.showDialog(
                                    CustomDialogUtils.showDiamondNotEnoughDialog(
                                        baseView,
                                        object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                baseView?.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG)
                                            }

                                        },
                                        object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                baseView?.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG)
                                            }
                                        },
                                        bean.msg
                                    ), DialogID.DIAMOND_NOT_ENOUGH_DIALOG
                                )
                                baseView?.cancelDialog(DialogID.SEND_GEM_BOX_DIALOG)
                                baseView?.cancelDialog(DialogID.SEND_BOX_SECOND_CONCERN)

                            }
                            else -> {
                                ToastUtils.show(bean.msg)
                                baseView?.cancelDialog(DialogID.SEND_GEM_BOX_DIALOG)
                                baseView?.cancelDialog(DialogID.SEND_BOX_SECOND_CONCERN)
                            }
                        }

                    }

                    override fun onComplete() {
                        super.onComplete()
                        baseView?.hideLoading()
                    }
                })
        )
    }

    private var priceAdapter: GemBoxPriceAdapter? = null
    /**
     * Rebuilds titleList from the result and resets type, description and price to the first item.
     * The command group is only shown here when that item is the secret type.
     */
    private fun initMagicIndicator() {
        titleList.clear()
        if (respGemBoxTypeBean?.getResult() != null && respGemBoxTypeBean?.getResult()
                ?.isNotEmpty() == true
        ) {
            titleList.addAll(respGemBoxTypeBean?.getResult()!!)
            currentGemBoxType = respGemBoxTypeBean?.getResult()?.get(0)?.getType() ?: 0
            if (currentGemBoxType == secret_gem_box_type) {
                findViewById<Group>(R.id.group_box_command).setVisibility(View.VISIBLE)
            }
            findViewById<TextView>(R.id.tv_box_description).setText(
                respGemBoxTypeBean?.getResult()?.get(0)?.getRemark()
            )
            if (respGemBoxTypeBean?.getResult()?.get(0)?.getOptionsList() != null &&
                respGemBoxTypeBean?.getResult()?.get(0)?.getOptionsList()!!.isNotEmpty()
            ) {
                currentGemBoxPriceBean =
                    respGemBoxTypeBean?.getResult()?.get(0)?.getOptionsList()!![0]
            }
        }
        // The navigator does not stretch tabs to fit, scrolls to the picked tab, and does not
        // follow swipe offsets.
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdjustMode(false)
        commonNavigator.setEnablePivotScroll(true)
        commonNavigator.setFollowTouch(false)
        // Callback for a tab click. Picking the current tab does nothing. Otherwise the price
        // becomes the option marked selected in that tab's list, the keyboard is hidden, and the
        // indicator, description, price list and command group follow the new position. If the new
        // tab has no options, the price from the previous tab stays.
        commonNavigator.adapter = SendBoxNavigatorAdapter(titleList, fun(position: Int) {
            if (position == currentSendBoxPoi) return
            if (respGemBoxTypeBean?.getResult()?.get(position)?.getOptionsList() != null &&
                respGemBoxTypeBean?.getResult()?.get(position)?.getOptionsList()!!.isNotEmpty()
            ) {
                for (price in respGemBoxTypeBean?.getResult()?.get(position)?.getOptionsList()!!) {
                    if (price.isSelected()) {
                        currentGemBoxPriceBean = price
                        break
                    }
                }
            }
            KeyboardUtil.hideKeyboard(findViewById(R.id.et_box_command))
            // The index and type are updated before the type-driven visibility switch below reads
            // currentGemBoxType.
            currentSendBoxPoi = position
            currentGemBoxType = titleList[position].getType()
            findViewById<MagicIndicator>(R.id.indicator_send_box_type).onPageSelected(position)
            findViewById<TextView>(R.id.tv_box_description).setText(titleList[position].getRemark() ?: "")
            priceAdapter?.updatePriceList(titleList[position].getOptionsList() ?: ArrayList())
            priceAdapter?.notifyDataSetChanged()
            // Only the three known codes change the command group; any other type leaves its
            // visibility as it was.
            when (currentGemBoxType) {
                secret_gem_box_type -> {
                    findViewById<Group>(R.id.group_box_command).setVisibility(View.VISIBLE)
                }
                custom_gem_box_type, followed_gem_box_type -> {
                    findViewById<Group>(R.id.group_box_command).setVisibility(View.GONE)
                }
            }
        })
        findViewById<MagicIndicator>(R.id.indicator_send_box_type).setNavigator(commonNavigator)
        initRecyclerPrice()
    }

    /**
     * Horizontal list that starts with the first type's options, or an empty list when the result
     * is null or empty.
     */
    private fun initRecyclerPrice() {
        findViewById<RecyclerView>(R.id.recycler_box_price).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        priceAdapter = GemBoxPriceAdapter()
        priceAdapter?.updatePriceList(
            respGemBoxTypeBean?.getResult()?.getOrNull(0)?.getOptionsList()
                ?: ArrayList<RespGemBoxTypeBean.GemBoxPrice>()
        )
        findViewById<RecyclerView>(R.id.recycler_box_price).adapter = priceAdapter
        // A price click replaces the price that sendGemBox will use.
        priceAdapter?.onItemClickCallBack = {
            currentGemBoxPriceBean = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate so the base dialog is set up first.
        fitWidth()
    }
}
