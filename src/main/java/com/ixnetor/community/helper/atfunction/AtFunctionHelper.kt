/*
 * Manages an @-mention in SenderEditView's input. Starting a mention replaces the input with the
 * user's nickname wrapped in directional marks, and the other methods test or strip that prefix
 * before sending. A text watcher keeps the send button disabled for empty text or a bare mention.
 */
package com.ixnetor.community.helper.atfunction

import android.text.Editable
import android.text.SpannableStringBuilder
import com.ixtevo.utils.StringUtils
import com.ixnetor.common.ui.widget.SimpleTextWatcher
import com.ixnetor.common.util.UiTool
import com.ixnetor.community.entity.net.room.RespRoomUserInfo
import com.ixnetor.community.ui.biz.live.widget.SenderEditView

class AtFunctionHelper(private var senderEditView: SenderEditView) {

    /**
     * This is the left-to-right mark by default. Init swaps in the right-to-left mark when the
     * layout is RTL.
     */
    var zeroWidthStr = "\u200E"
    var atUser: RespRoomUserInfo.User? = null
    var preFix = ""

    fun startAtUerChat(toAtUser: RespRoomUserInfo.User) {
        this.atUser = toAtUser
        senderEditView.edt_content.setText(null)
        val data = "@" + toAtUser.nickname
        val spannabelData = SpannableDataUtil.getSpannabelData(data)
        val editableText: SpannableStringBuilder = senderEditView.edt_content.text as SpannableStringBuilder
        preFix = zeroWidthStr + spannabelData + zeroWidthStr + " "
        editableText.append(preFix)
    }

    /**
     * Yields 0, not null, when no user is being mentioned.
     */
    fun getAtUserUid(): Int? = atUser?.realUid ?: 0

    fun removeAtVoText(text: String): String {
        val str = text.replace(zeroWidthStr, "")
        atUser = null
        preFix = ""
        return str
    }

    fun checkAtVoText(text: String) = atUser != null && text.startsWith(preFix)

    /**
     * True when the text is the prefix followed only by whitespace, so a bare mention cannot be
     * sent.
     */
    private fun checkIsEmptyAtMsg(text: String): Boolean {
        return atUser != null && text.startsWith(preFix)
                && text.removePrefix(preFix).trim() == ""
    }

    init {
        if (UiTool.isRTL(senderEditView.context)) {
            zeroWidthStr = "\u200F"
        }
        senderEditView.edt_content.setText(null)
        senderEditView.edt_content.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                senderEditView.tv_send.isEnabled = !StringUtils.isEmpty(s.toString())
                        && !checkIsEmptyAtMsg(s.toString())
            }
        })
    }
}
