package com.ixnetor.community.ui.biz.live

import com.ixnetor.common.base.BaseView
import com.ixnetor.community.entity.net.room.RespUserInformationCard
import com.ixnetor.community.entity.net.room.User

/**
 * What a user card (the full card or the mystery-user card) offers to its layout: the host, whether
 * the card is opened from a single chat or shows the current user, and the manage actions.
 */
interface IUserInformationViewController {
    var isSingleChat: Boolean
    val baseView: BaseView
    var informationCardIsMine: Boolean

    /**
     * Whether the second row of manage actions (manager, gag, kick) is shown.
     */
    fun ext2MenuShow(): Boolean

    fun showLiveGagDialog(user: User)

    fun atUser(user: User)

    fun kickUser(user: RespUserInformationCard)
}
