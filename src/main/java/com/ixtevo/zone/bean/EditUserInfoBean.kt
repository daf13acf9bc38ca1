/*
 * Holds an editable copy of the signed-in account's profile. init copies fields from
 * AccountInfoUtils.getCurrentUser(), and the edit screen changes them. isChange compares them with
 * a given user entity and fills parametr with the fields to submit, and save writes them back onto
 * the current account object. A value of "-" marks a field as not filled, so it is never written
 * back or counted as a change.
 */
package com.ixtevo.zone.bean

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.RespSyncMe
import com.ixtevo.utils.StringUtils
import com.ixtevo.zone.R
import com.ixnetor.common.util.ResourceUtils

class EditUserInfoBean {
    // 是否改变了头像
    @JvmField
    var isChangeFace: Boolean = false

    @JvmField
    var faceimg: String? = null
    @JvmField
    var nickname: String? = null
    @JvmField
    var sex: Int = 0
    @JvmField
    var birth: String? = null
    @JvmField
    var newSign: String = ""

    var height: String? = null
    var weight: String? = null
    var work: String? = null
    var culture: String? = null
    var cultureValue: String? = ""

    var parametr: HashMap<String, String?> = HashMap()

    fun init() {
        val currentUser = AccountInfoUtils.getCurrentUser()
        faceimg = currentUser.face
        nickname = currentUser.nickname
        sex = currentUser.sex
        birth = currentUser.birth
        // An empty birth is replaced by the localized not-set text on both the bean and the
        // account, and saveChange is called so the account keeps the placeholder.
        if (StringUtils.isEmpty(currentUser.birth)) {
            birth = ResourceUtils.getString(R.string.birthday_not_set)
            currentUser.birth = ResourceUtils.getString(R.string.birthday_not_set)
            AccountInfoUtils.saveChange()
        }
        height = currentUser.height
        weight = currentUser.weight
        work = currentUser.work
        culture = currentUser.culture
        cultureValue = currentUser.cultureValue
        newSign = currentUser.sign
        isChangeFace = false
    }

    fun save() {
        val currentUser = AccountInfoUtils.getCurrentUser()
        currentUser.face = faceimg
        currentUser.nickname = nickname
        currentUser.sex = sex
        currentUser.birth = birth
        currentUser.sign = newSign

        isChangeFace = false

        // "-" 表示未填写
        if ("-" != height) {
            currentUser.height = height
        }
        if ("-" != weight) {
            currentUser.weight = weight
        }
        if ("-" != work) {
            currentUser.work = work
        }
        // cultureValue is copied only together with culture, so a "-" culture leaves both account
        // fields as they were.
        if ("-" != culture) {
            currentUser.culture = culture
            currentUser.cultureValue = cultureValue
        }
    }

    /**
     * 与给定的用户信息比较，并把要提交的字段写入 parametr
     */
    fun isChange(user: RespSyncMe.UserEntity?): Boolean {
        if (user == null) {
            return false
        }
        // nickname, sex and birth are put only when they differ. The other keys are always put,
        // with the edited value when it changed and the user's own value otherwise, so each call
        // sends a full set of them. A null user returns before this and leaves parametr as it was.
        var isChange = false
        parametr.clear()
        if (user.nickname != nickname) {
            parametr["nickname"] = nickname
            isChange = true
        }
        if (user.sex != sex) {
            parametr["sex"] = "" + sex
            isChange = true
        }
        // The not-set placeholder is never sent as a birth, so a birth that was never entered
        // neither counts as a change nor appears in parametr.
        if (birth != null && user.birth != birth
                && ResourceUtils.getString(R.string.birthday_not_set) != birth) {
            parametr["birth"] = birth
            isChange = true
        }
        if (user.sign != newSign) {
            parametr["sign"] = newSign
            isChange = true
        } else {
            parametr["sign"] = user.sign
        }
        if (user.height != height && "-" != height) {
            parametr["height"] = height
            isChange = true
        } else {
            parametr["height"] = user.height
        }
        if (user.weight != weight && "-" != weight) {
            parametr["weight"] = weight
            isChange = true
        } else {
            parametr["weight"] = user.weight
        }
        if (user.work != work && "-" != work) {
            parametr["work"] = work
            isChange = true
        } else {
            parametr["work"] = user.work
        }
        // The culture key carries cultureValue, not culture. A null cultureValue on the user
        // always reports no change and puts null.
        if (user.cultureValue != null && user.cultureValue != cultureValue) {
            parametr["culture"] = cultureValue
            isChange = true
        } else {
            parametr["culture"] = user.cultureValue
        }

        return isChange
    }

}
