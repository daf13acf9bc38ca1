/*
 * Shows the current account's profile for editing and keeps the title-bar save action enabled only
 * while the presenter reports a change. initData fills the views once from the cached user. After
 * that, every text watcher and picker callback updates a view and then asks presenter.isChange()
 * again, so the save state follows each edit. The presenter reads the edited values back through
 * getEditBean, which takes them from the views and from the height and weight fields. Replies from
 * requestInfoChanged and requestVerify arrive in updateInfoChanged and setVerifyStatus, and the
 * beans they store later gate the sex, birthday and avatar actions.
 */
package com.ixtevo.zone.fragment

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.RespSyncMe
import com.ixtevo.entity.zone.InfoChangedBean
import com.ixtevo.entity.zone.VerifyStatusBean
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.zone.R
import com.ixtevo.zone.bean.EditUserInfoBean
import com.ixtevo.zone.contract.ZoneEditInfoContract
import com.ixtevo.zone.model.ZoneInfoEditModel
import com.ixtevo.zone.presenter.ZoneInfoEditPresenter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.ui.adapter.TextWatcherAdapter
import com.ixnetor.common.ui.widget.YZTitleBar
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.ViewUtils
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil
import kotlinx.android.synthetic.main.fragment_edit_info.*

class EditInfoFragment : YzBaseFragment<ViewDataBinding, ZoneInfoEditModel, ZoneInfoEditPresenter>(), ZoneEditInfoContract.View, YZTitleBar.OnBackPressListener {

    // Set by updateInfoChanged. While it is still null, neither the sex picker nor the birthday
    // picker is blocked.
    private var infoChanged: InfoChangedBean.InfoChanged? = null
    // Set by setVerifyStatus. While it is null, avatar editing is allowed.
    private var verifyBean: VerifyStatusBean? = null
    // Holds the bare number without the "cm" or "kg" the labels show, so pickers and getEditBean
    // get the raw value. After initData it holds "-" when the value is unset.
    private var currentEditHeight: String = ""
    private var currentEditWeight: String = ""
    // Loaded from AccountInfoUtils on first use. initData also writes a cleaned addr back into
    // this object.
    private val userInfo: RespSyncMe.UserEntity by lazy { AccountInfoUtils.getCurrentUser() }
    private val rightView: TextView by lazy { title_bar_edit.getRightView() as TextView }
    private val editUserInfoBean: EditUserInfoBean by lazy { EditUserInfoBean() }

    override fun getLayoutId(): Int = R.layout.fragment_edit_info

    // initData runs before initClickEvent attaches the watchers, so filling the fields does not
    // trigger setRightViewState. The explicit false call then opens the screen with save disabled.
    // Both presenter requests reply later through the View callbacks.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setTextLength(et_zone_name, 16)
        ViewUtils.setTextLength(et_zone_sign, 80)
        ViewUtils.setTextLength(et_zone_work, 20)
        presenter.requestVerify()
        initData()
        initClickEvent()
        setRightViewState(false)
        presenter.requestInfoChanged()
    }

    private fun initClickEvent() {
        et_zone_name.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setRightViewState(presenter.isChange())
            }

        })
        // Returns false so the touch still reaches the EditText for focus and cursor placement. It
        // only restores the work placeholder if that field was left empty.
        et_zone_name.setOnTouchListener { _, _ ->
            checkEditText()
            false
        }
        et_zone_sign.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setRightViewState(presenter.isChange())
            }

            // Also runs before each signature edit, so typing in the signature refills an emptied
            // work field with "-".
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                checkEditText()
            }
        })
        et_zone_sign.setOnTouchListener { _, _ ->
            checkEditText()
            false
        }
        // Tapping the work row clears the "-" placeholder, moves the cursor to the end and opens
        // the keyboard. For example, "-" becomes "" with the cursor at 0, while "Teacher" keeps
        // its text with the cursor after the last letter.
        constrain_work.setOnClickListener {
            if (et_zone_work.text.toString() == "-") {
                et_zone_work.setText("")
            }
            et_zone_work.setSelection(et_zone_work.text.toString().length)
            KeyboardUtil.showKeyboard(et_zone_work)
        }
        // Clears the placeholder only on ACTION_DOWN, when a gesture starts. Returning false
        // leaves normal editing in place.
        et_zone_work.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (et_zone_work.text.toString() == "-") {
                    et_zone_work.setText("")
                }
            }
            false
        }
        et_zone_work.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setRightViewState(presenter.isChange())
            }

        })
        // If the last info-changed reply had changedSex == 1, a toast is shown and the picker does
        // not open. If no reply has arrived yet, the picker opens.
        zone_edit_item_sex.setOnClickListener {
            checkEditText()
            val bean = infoChanged
            if (bean != null && bean.changedSex == 1) {
                ToastUtils.show(R.string.tv_toast_edit_sex_onece)
                return@setOnClickListener
            }
            KeyboardUtil.hideKeyboard(zone_edit_item_sex)
            // The callback writes the chosen label before isChange is asked, so the save state
            // sees the new text.
            presenter.showSexSelectDialog {
                tv_zone_edit_sex_content.text = it
                setRightViewState(presenter.isChange())
            }
        }
        zone_edit_item_birthday.setOnClickListener {
            checkEditText()
            val bean = infoChanged
            if (bean != null && bean.changedBirth == 1) {
                ToastUtils.show(R.string.tv_toast_edit_birthday_onece)
                return@setOnClickListener
            }
            val birth = tv_zone_edit_birth_content.text.toString()
            // The displayed birth text is passed as the picker's starting value.
            presenter.showBirthdaySelectDialog(birth) {
                tv_zone_edit_birth_content.text = it
                setRightViewState(presenter.isChange())
            }
        }
        zone_edit_item_height.setOnClickListener {
            checkEditText()
            // The picker gets the bare number and the callback stores it. The label adds the unit,
            // so a pick of "170" shows "170cm".
            presenter.showHeightSelectDialog(currentEditHeight) {
                currentEditHeight = it
                tv_zone_edit_height_content.text = "${it}cm"
                setRightViewState(presenter.isChange())
            }
        }
        zone_edit_item_weight.setOnClickListener {
            checkEditText()
            presenter.showWeightSelectDialog(currentEditWeight) {
                currentEditWeight = it
                tv_zone_edit_weight_content.setEditContent("${it}kg")
                setRightViewState(presenter.isChange())
            }
        }
        zone_edit_item_education.setOnClickListener {
            checkEditText()
            // The education picker gets the displayed name. getEditBean later maps that name to a
            // value with getCultureValueByName.
            presenter.showEducationSelectDialog(tv_zone_edit_culture_content.text.toString()) {
                tv_zone_edit_culture_content.setEditContent(it)
                setRightViewState(presenter.isChange())
            }
        }
        iv_edit_avatar.setOnClickListener {
            checkEditText()
            // When the verify reply has authStatus == 1, avatar changes are refused with a toast.
            if (verifyBean != null && verifyBean!!.authStatus == 1) {
                ToastUtils.show(R.string.cannot_verify_again)
                return@setOnClickListener
            }
            presenter.showEditAvatarDialog()
        }
        // Saving is handed to presenter.requestSaveChangedInfo, which reads the form through
        // getEditBean. The button state is recomputed as soon as that call returns.
        rightView.setOnClickListener {
            if (verifyBean != null && verifyBean!!.authStatus == 2) {
                presenter.requestSaveChangedInfo()
            } else {
                presenter.requestSaveChangedInfo()
            }
            setRightViewState(presenter.isChange())
        }
        title_bar_edit.setOnBackClickListener(this)
    }

    // Refills an empty or blank work field with "-" and moves the cursor to the end. Most other
    // controls call this first, so leaving work emptied and moving on restores the placeholder.
    fun checkEditText() {
        if (et_zone_work.text.toString().isNullOrBlank()) {
            et_zone_work.setText("-")
            et_zone_work.setSelection(et_zone_work.text.toString().length)
        }
    }

    // Text colour and isEnabled always change together: black1 when enabled, gray9 when disabled.
    fun setRightViewState(state: Boolean) {
        if (state) {
            rightView.setTextColor(ResourceUtils.getColor(R.color.black1))
        } else {
            rightView.setTextColor(ResourceUtils.getColor(R.color.gray9_color))
        }
        rightView.isEnabled = state
    }

    private fun initData() {
        val user = userInfo
        if (user != null) {
            et_zone_name.setText(user.nickname)
            tv_zone_edit_sex_content.setEditContent(presenter.getSex(user.sex))
            //设置生日
            tv_zone_edit_birth_content.setEditContent(user.birth, ResourceUtils.getString(R.string.birthday_not_set))
            //去掉地址中的城市、省份字样并保存
            val addr = if (user.addr.isNullOrBlank()) "-" else (user.addr.replace(ResourceUtils.getString(R.string.city), "").replace(ResourceUtils.getString(R.string.province), "")).also {
                user.addr = it
                AccountInfoUtils.saveChange()
            }
            tv_zone_edit_area_content.setEditContent(addr)
            // A blank sign shows the "not set" string only as a hint. The text stays empty, so
            // getEditBean sends an empty newSign unless the user types one.
            if (user.sign.isNullOrBlank()) {
                et_zone_sign.hint = ResourceUtils.getString(R.string.personal_des_is_not_set)
            } else {
                et_zone_sign.setText(user.sign)
            }
            // An empty height gives "-" and the label "-cm". A height of "175" gives "175cm".
            currentEditHeight = if (user.height.isNullOrBlank()) "-" else user.height
            currentEditWeight = if (user.weight.isNullOrBlank()) "-" else user.weight
            tv_zone_edit_height_content.setEditContent("${currentEditHeight}cm", "-cm")
            tv_zone_edit_weight_content.setEditContent("${currentEditWeight}kg", "-kg")
            tv_zone_edit_culture_content.setEditContent(user.culture)
            if (user.work.isNullOrBlank()) {
                et_zone_work.setText("-")
            } else {
                et_zone_work.setText(user.work)
            }
        }
    }

    // A reply without infoChanged is ignored, so earlier state stays. For sex and birthday, 0
    // shows a tip and any other value greys the content. The nickname tip switches between two
    // hints.
    override fun updateInfoChanged(infoChangedBean: InfoChangedBean) {
        val infoChanged = infoChangedBean.infoChanged
        if (infoChanged == null) return
        this.infoChanged = infoChanged
        //修改性别
        if (infoChanged.changedSex == 0) {
            tv_zone_edit_sex_tips.text = ResourceUtils.getString(R.string.tv_tips_edit_sex)
        } else {
            tv_zone_edit_sex_content.setTextColor(ResourceUtils.getColor(R.color.gray40_color))
        }
        //修改生日
        if (infoChanged.changedBirth == 0) {
            tv_zone_edit_birth_tips.text = ResourceUtils.getString(R.string.tv_tips_edit_birthday)
        } else {
            tv_zone_edit_birth_content.setTextColor(ResourceUtils.getColor(R.color.gray40_color))
        }
        //修改昵称
        if (infoChanged.changedNickName == 0) {
            tv_zone_edit_name_tips.text = ResourceUtils.getString(R.string.update_name_hint)
        } else {
            tv_zone_edit_name_tips.text = ResourceUtils.getString(R.string.update_name_hint_changed)
        }
    }


    // Every activity result is passed to the presenter unchanged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    // The keyboard is hidden first. If presenter.onBack returns true the back press is consumed;
    // otherwise the base class handles it.
    override fun onBackPressed(): Boolean {
        KeyboardUtil.hideKeyboard(title_bar_edit)
        if (presenter.onBack())
            return true
        return super.onBackPressed()
    }

    // The title-bar back arrow returns the presenter's answer directly and never falls back to the
    // base class.
    override fun onBackClick(): Boolean {
        KeyboardUtil.hideKeyboard(title_bar_edit)
        return presenter.onBack()
    }

    override fun showCurrentFace(filePath: String?) {
        if (filePath != null) {
            FrescoImageLoader.showImageWithAttribute(iv_edit_avatar, "file://" + filePath)
        }
        setRightViewState(presenter.isChange())
    }


    // Fills one lazily created bean and overwrites every field on each call, so an earlier
    // reference sees the new values. Sex and culture labels are converted by the presenter.
    override fun getEditBean(): EditUserInfoBean {
        editUserInfoBean.nickname = et_zone_name.text.toString()
        editUserInfoBean.sex = presenter.getSexInt(tv_zone_edit_sex_content.text.toString())
        editUserInfoBean.birth = tv_zone_edit_birth_content.text.toString()
        editUserInfoBean.newSign = et_zone_sign.text.toString()
        editUserInfoBean.faceimg = presenter.getFaceImage()
        editUserInfoBean.height = currentEditHeight
        editUserInfoBean.weight = currentEditWeight
        editUserInfoBean.work = et_zone_work.text.toString()
        editUserInfoBean.culture = tv_zone_edit_culture_content.text.toString()
        editUserInfoBean.cultureValue = presenter.getCultureValueByName(tv_zone_edit_culture_content.text.toString())
        return editUserInfoBean
    }

    /**
     * 设置编辑信息
     *
     * @receiver             需要设置 父容器的 TextView
     * @param editContent    需要显示的文字
     * @param defaultContent 默认文字
     */
    private fun YzTextView.setEditContent(editContent: String?, defaultContent: String = "-") {
        // isNullOrBlank means whitespace-only text also falls back to the default.
        this.text = if (editContent.isNullOrBlank()) defaultContent else editContent
    }

    // The avatar uses authFace when it is non-empty and the account face otherwise. authStatus 0
    // hides both badges, 1 shows verifing and 2 shows verified. Any other value leaves both badges
    // as they are.
    override fun setVerifyStatus(bean: VerifyStatusBean) {
        verifyBean = bean
        if (bean.authFace.isNullOrEmpty()) {
            FrescoImageLoader.showImageWithAttribute(iv_edit_avatar, ResourceUrlGetter.getResourceUrl(userInfo.face))
        } else {
            FrescoImageLoader.showImageWithAttribute(iv_edit_avatar, ResourceUrlGetter.getResourceUrl(bean.authFace))
        }
        if (bean.authStatus == 0) {
            verified.visibility = View.GONE
            verifing.visibility = View.GONE
        }
        if (bean.authStatus == 1) {
            verifing.visibility = View.VISIBLE
            verified.visibility = View.GONE
        }
        if (bean.authStatus == 2) {
            verifing.visibility = View.GONE
            verified.visibility = View.VISIBLE
        }
    }

}
