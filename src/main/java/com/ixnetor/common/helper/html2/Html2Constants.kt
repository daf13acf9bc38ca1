/*
 * Parts of the custom link that Html2SpannableHelper writes into markup and parses back.
 */
package com.ixnetor.common.helper.html2

object Html2Constants {
    const val SCHEME = "firefly"
    const val FIREFLY_HOST = "firefly.live"
    const val CLICK_PARAM = "click_type"
    const val CLICK_TYPE_ZONE = "1"
    const val CLICK_UID = "uid"
}
