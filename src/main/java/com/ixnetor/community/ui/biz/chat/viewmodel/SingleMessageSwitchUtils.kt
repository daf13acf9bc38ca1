/*
 * Turns an incoming Hyphenate single-chat EMMessage into the app's BaseSingleMessage, or null when
 * it should not be shown. Messages from blacklisted senders are dropped. For the rest, the
 * sender's nickname, icon and order info are read from message attributes. A
 * SingleMessageBuildHelper builder is then chosen by message type and, for text messages, by the
 * "text_type" ext value. The parsed ChatInfo is attached to whatever message is built before it is
 * returned.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel

import com.ixtevo.constants.CommonConfig
import com.ixtevo.entity.ChatInfo
import com.ixtevo.utils.LogUtils
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMLocationMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVideoMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import com.hyphenate.exceptions.HyphenateException
import com.ixnetor.community.db.manager.BlacklistManager
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage
import com.ixnetor.community.helper.SingleMessageBuildHelper

object SingleMessageSwitchUtils {
    fun pushSingleMsg(emMessage: EMMessage?): BaseSingleMessage? {
        // A null input gives a null result.
        if (null == emMessage) return null
        // The safe cast gives null when ext has no "text_type" entry or holds a non-String there,
        // so such text messages fall to the else branch below and yield null.
        val msgType = emMessage.ext()
                ?.get("text_type") as? String
        LogUtils.i("接收到单聊消息：$emMessage")
        // The blacklist is checked on the sender id before any attribute is parsed.
        if (BlacklistManager.isBlackUser(emMessage.from)) {
            return null
        }
        var orderInfo: String? = null
        var chatInfo: ChatInfo? = null
        // All three attributes are read in one try block. If nickname or iconUrl throws, both
        // chatInfo and orderInfo stay null. If only the order attribute throws, chatInfo is set
        // but orderInfo stays null.
        try {
            val nickname = emMessage.getStringAttribute("cmd_common_user_nickname")
            val iconUrl = emMessage.getStringAttribute("cmd_common_user_iconUrl")
            chatInfo = ChatInfo(iconUrl, nickname, emMessage.from)
            orderInfo = emMessage.getStringAttribute("cmd_msg_order_info")
        } catch (e: HyphenateException) {
            e.printStackTrace()
        }
        // This when is an expression. Its result, either null or a built message, flows into the
        // ?.apply at the end.
        return when {
            emMessage.type == EMMessage.Type.TXT -> {
                // In debug mode, every ext key and its value are logged before dispatch.
                if (CommonConfig.DEBUG_MODE) {
                    emMessage.ext().keys.forEach { key -> LogUtils.i("环信消息 ext key-》$key")
                        LogUtils.i("环信消息 ext value-》${emMessage.ext()[key]}")
                    }
                }
                // For example, a text_type of "3" routes to buildGiftMessage with the text body
                // and the whole ext map, while an unknown code such as "5" yields null.
                when (msgType) {
                    "2" -> {
                        // Card, text, transfer, live-room, voice and location builders get only
                        // the sender's face. Gift, picture and video builders get the whole,
                        // possibly null, chatInfo.
                        SingleMessageBuildHelper.buildCardMessage(emMessage.from, emMessage.msgId,
                                (emMessage.body as EMTextMessageBody).message,
                                emMessage.ext(), System.currentTimeMillis(),
                                chatInfo?.face)
                    }
                    "3" -> {
                        SingleMessageBuildHelper.buildGiftMessage(emMessage.from, emMessage.msgId,
                                (emMessage.body as EMTextMessageBody).message,
                                emMessage.ext(), System.currentTimeMillis(), chatInfo)
                    }
                    "1" -> {
                        // Only the plain-text builder takes a false flag and the order info.
                        SingleMessageBuildHelper.buildTextMessage(emMessage.from, emMessage.msgId,
                                (emMessage.body as EMTextMessageBody).message,
                                emMessage.ext(),
                                System.currentTimeMillis(),
                                chatInfo?.face, false, orderInfo)
                    }
                    "7" -> {
                        SingleMessageBuildHelper.buildTransferMessage(emMessage.from, emMessage.msgId,
                                (emMessage.body as EMTextMessageBody).message,
                                emMessage.ext(), System.currentTimeMillis(),
                                chatInfo?.face)
                    }

                    "8" -> {
                        SingleMessageBuildHelper.buildLiveRoomMessage(emMessage.from, emMessage.msgId,
                                (emMessage.body as EMTextMessageBody).message,
                                emMessage.ext(),
                                System.currentTimeMillis(),
                                chatInfo?.face)
                    }
                    else -> {
                        null
                    }
                }
            }
            emMessage.type == EMMessage.Type.IMAGE -> {
                val body = (emMessage.body) as EMImageMessageBody
                // Every builder stamps the message with the local clock at the moment it is
                // converted.
                SingleMessageBuildHelper.buildPictureMessage(emMessage.from, emMessage.msgId,
                        System.currentTimeMillis(), body.thumbnailLocalPath(), body.remoteUrl,
                        chatInfo, orderInfo)
            }
            emMessage.type == EMMessage.Type.VOICE -> {
                val body = (emMessage.body) as EMVoiceMessageBody
                // The voice length is passed as a label, for example 12'' for a length of 12, and
                // twice more as a number.
                SingleMessageBuildHelper.buildVoiceMessage(emMessage.from,
                        emMessage.msgId,
                        System.currentTimeMillis(), body.remoteUrl, body.localUrl,
                        body.length.toString() + "''", body.length, body.length,
                        chatInfo?.face, orderInfo)
            }
            emMessage.type == EMMessage.Type.LOCATION -> {
                val body = (emMessage.body) as EMLocationMessageBody
                SingleMessageBuildHelper.buildLocationMessage(emMessage.from, emMessage.msgId,
                        System.currentTimeMillis(), body.address, body.latitude,
                        body.longitude, emMessage.ext(),
                        chatInfo?.face)
            }

            emMessage.type == EMMessage.Type.VIDEO -> {
                val body = (emMessage.body) as EMVideoMessageBody
                SingleMessageBuildHelper.buildVideoMessage(emMessage.from, emMessage.msgId,
                        System.currentTimeMillis(), body.thumbnailUrl,
                        body.remoteUrl, body.localUrl, chatInfo, body.duration, orderInfo)
            }


            else -> {
                null
            }
        }?.apply {
            this.chatInfo = chatInfo
        }
    }
}
