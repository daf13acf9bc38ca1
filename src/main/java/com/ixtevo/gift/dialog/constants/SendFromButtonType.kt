/*
 * A value of this enum goes with each gift send, as the last argument of the panel's send
 * callback.
 */
package com.ixtevo.gift.dialog.constants

/**
 * 礼物是从哪个按钮送出的：送出按钮、连击按钮、倒计时礼物按钮
 */
enum class SendFromButtonType {
    BUTTON_TYPE_SEND,
    BUTTON_TYPE_COMBO,
    BUTTON_TYPE_CD_GIFT_VIEW
}
