/*
 * Integer codes for the kind of list data held. -1 means nothing has been requested. The live,
 * date and share groups start at 10, 20 and 30, and in each group the all, follow and intimate
 * codes come at offsets 0, 1 and 2.
 */
package com.ixtevo.main.homepage.fragment

interface ListType {
    companion object {
        //未拉取数据,为初始化状态;拉取到服务器之后置为下面的 LIVE、SHARE、DATE 状态.跟服务器同步的数据状态
        const val DATA_TYPE_NOT_REQUEST = -1

        //服务器看的列表数据
        //直播
        const val DATA_TYPE_LIVE_ALL = 10
        const val DATA_TYPE_LIVE_FOLLOW = 11
        const val DATA_TYPE_LIVE_INTIMATE = 12
        //分享
        const val DATA_TYPE_SHARE_ALL = 30
        const val DATA_TYPE_SHARE_FOLLOW = 31
        const val DATA_TYPE_SHARE_INTIMATE = 32
        //开麦
        const val DATA_TYPE_DATE_ALL = 20
        const val DATA_TYPE_DATE_FOLLOW = 21
        const val DATA_TYPE_DATE_INTIMATE = 22
    }
}
