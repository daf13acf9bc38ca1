package com.ixnetor.common.helper.html2

import android.net.Uri
import com.ixtevo.span.Html2
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderZone
import com.ixnetor.common.util.ResourceUtils

object Html2SpannableHelper {
    /**
     * Returns true only for the firefly scheme and host with click_type 1 and a uid. Any other
     * URL, or a missing uid, returns false so the caller can handle it.
     */
    fun doIntentWithUrl(baseView: BaseView, url: String): Boolean {
        val parse = Uri.parse(url)
        if (parse.scheme == Html2Constants.SCHEME && parse.host == Html2Constants.FIREFLY_HOST) {
            val clickParam = parse.getQueryParameter(Html2Constants.CLICK_PARAM)
            when(clickParam){
                Html2Constants.CLICK_TYPE_ZONE -> {
                    val uid = parse.getQueryParameter(Html2Constants.CLICK_UID) ?: return false
                    val providerZone = SingletonServiceHelper.getInstance()
                            .getSingleton(IProviderZone::class.java)
                    providerZone?.goZonePage(baseView, uid)
                    return true
                }
            }
        }
        return false
    }

    fun addGoZoneSpannable(text: String, uid: String): String {
        return "<a href=${Html2Constants.SCHEME}://${Html2Constants.FIREFLY_HOST}?${Html2Constants.CLICK_PARAM}=${Html2Constants.CLICK_TYPE_ZONE}&${Html2Constants.CLICK_UID}=${uid} >$text</a>"
    }

    fun addColorToSpan(text: String, color: String) = "<font color=${color} >$text</font>"

    /**
     * Converts the packed colour int to a hex string with ResourceUtils before writing the font
     * tag.
     */
    fun addColorToSpan(text: String, color: Int) = "<font color=${ResourceUtils.colorIntToHex(color)} >$text</font>"

    fun getDefaultUrlClickListener(baseView: BaseView): Html2.ClickUrlListener = object : Html2.ClickUrlListener {
        override fun urlClick(url: String?) {
            doIntentWithUrl(baseView, url!!)
        }
    }
}
