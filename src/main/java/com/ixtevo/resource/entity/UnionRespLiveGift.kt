/*
 * Builds the gift panel model. combineNormalGift merges the normal list with exclusive gifts,
 * places each exclusive gift at its own position, and then splits the result into category pages.
 * The leading page depends on whether the viewer is the anchor and on the room type.
 * convertToUnionRespLiveGift instead builds a bag model of general and props pages. Both share
 * lastRoomType in the companion: the bag drops its props page only when the last combine was for a
 * video play room, so the order in which they are called matters.
 */
package com.ixtevo.resource.entity

import com.ixtevo.hot.data.R
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.util.ResourceUtils

class UnionRespLiveGift : RespGiftList() {
    var categoryDataGiftLists: MutableList<CategoryDataGiftList>? = null
    var exGiftList: RespExclusiveGiftList? = null
    var exGiftMd5: String? = null
    var exGiftKey: String? = null
    var roomType: Int = 0

    /**
     * Two instances are equal when exGiftMd5 followed by md5 gives the same string, and a null
     * part appears as the text null. hashCode hashes the same string, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is UnionRespLiveGift) {
            val gift = other as UnionRespLiveGift?
            return gift!!.exGiftMd5 + gift.md5 == exGiftMd5 + md5
        }
        return false
    }


    override fun hashCode(): Int {
        return (exGiftMd5 + md5).hashCode()
    }

    /**
     * The result comes from the last page with gcid 1. It is true only when that page's gift list
     * is non-null and non-empty. No such page, or null pages, gives false.
     */
    fun hasDewGift(): Boolean {
        var hasDewGift = false
        categoryDataGiftLists?.forEach {
            if (it.gcid == 1) {
                if (it.giftList?.isEmpty() ?: true) hasDewGift = false else hasDewGift = true
            }
        }
        return hasDewGift
    }

    companion object {

        /**
         * Shared by all instances and written only by combineNormalGift. It starts at 0, so before
         * any combine the bag keeps its props page.
         */
        private var lastRoomType = 0
        private const val roomTypeVideoPlay = 3

        /**
         * 合并普通礼物与限定礼物。
         *
         * @param respGiftList    普通列表作为基础列表。
         * @param exclusiveGiftList    用来插入和覆盖普通礼物的列表。
         * @param isAnchor 是否为主播。
         * @param roomType 房间类型。
         * @return 合并后的礼物列表，普通列表为空时返回`null`。
         */
        fun combineNormalGift(respGiftList: RespGiftList?,
                              exclusiveGiftList: RespExclusiveGiftList?, isAnchor: Boolean, roomType: Int): UnionRespLiveGift? {
            // A null normal list gives null even when exclusive gifts are present.
            if (respGiftList == null) return null
            LogUtils.i("Base礼物列表个数：" + respGiftList.list.size)
            LogUtils.i("ex礼物列表个数：" + if (exclusiveGiftList == null) 0 else if (exclusiveGiftList.list == null) 0 else exclusiveGiftList.list!!.size)

            //有新的礼物列表，则进行合并礼物的新列表
            val unionGift = UnionRespLiveGift()
            unionGift.exGiftList = exclusiveGiftList

            // The list is copied, so the removal and inserts below leave respGiftList's own list
            // untouched.
            unionGift.data = ArrayList(respGiftList.list)
            // Drops normal entries equal to any exclusive gift, so a gift sent in both lists
            // appears once, at its exclusive position.
            unionGift.data.removeAll(exclusiveGiftList?.list ?: ArrayList())
            LogUtils.i("去重以后礼物列表个数：" + unionGift.data.size)
            (exclusiveGiftList?.list ?: emptyList()).forEach {
                // This flags the GiftBean objects of the exclusive list itself, so the caller's
                // list sees the change. Gifts are inserted in list order, so a later insert at a
                // lower position shifts an earlier one by one place.
                it.isExGift = true
                insert(unionGift.data, it)
            }

            LogUtils.i("合并后的列表个数：" + unionGift.data.size)

            unionGift.categorymd5 = respGiftList.categorymd5
            unionGift.exGiftMd5 = exclusiveGiftList?.giftMd5
            unionGift.exGiftKey = exclusiveGiftList?.giftKey
            unionGift.md5 = respGiftList.md5
            unionGift.categorydata = respGiftList.categorydata
            // Must run after data, categorydata and exGiftList are set, because the page split
            // reads all three.
            unionGift.categoryDataGiftLists = parserToCategoryData(unionGift, isAnchor, roomType)
            lastRoomType = roomType

            return unionGift
        }

        /**
         * The position is clamped to 0..size. With 5 items, position 8 appends at index 5 and
         * position -2 inserts at index 0.
         */
        private fun insert(list: MutableList<GiftBean>, insertMember: GiftBean) {
            list.add(if (Math.min(insertMember.position, list.size).let { it < 0 }) 0 else Math.min(
                insertMember.position, list.size), insertMember)
        }

        /**
         * 联合后的礼物映射成对应的分类礼物。目前是直接根据对应的类型创建分页，在根据分类过滤礼物，
         * 目前来说是根据配置中的anchor字段过滤主播专享，再根据老系统的固定分类直接过滤该单独显示到分页的礼物。
         */
        private fun parserToCategoryData(unionRespLiveGift: UnionRespLiveGift, isAnchor: Boolean,
                                         roomType: Int): ArrayList<CategoryDataGiftList> {
            val categoryDataGiftLists = ArrayList<CategoryDataGiftList>()

            //取出分类。
            for (categoryBean in unionRespLiveGift.categorydata) {
                // Anchors get only the gcid 1 page. Everyone else gets one empty page per
                // category, in categorydata order.
                if (isAnchor) {
                    if (categoryBean.gcid == 1) {
                        //目前只关心主播专享
                        val c = CategoryDataGiftList()
                        c.gcid = categoryBean.gcid
                        c.gcname = categoryBean.gcname
                        c.giftList = ArrayList()
                        categoryDataGiftLists.add(c)
                    }
                } else {
                    val c = CategoryDataGiftList()
                    c.gcid = categoryBean.gcid
                    c.gcname = categoryBean.gcname
                    c.giftList = ArrayList()

                    categoryDataGiftLists.add(c)
                }
            }
            //将礼物分类。
            for (c in unionRespLiveGift.data) {
                // A gift lands on every page whose gcid equals its category. A gift with no
                // matching page appears on no category page.
                for (cd in categoryDataGiftLists) {
                    if (cd.gcid == c.category) {
                        cd.giftList?.add(c)
                    }
                }
            }

            //移除整合后的的ex列表中的重复礼物（只针对普通礼物列表，还有限定礼物先移除）
            for (categoryDataGiftList in categoryDataGiftLists) {
                // The merge already placed exclusive gifts in merged order. They are removed here so
                // the next loop can reinsert them at their own position within each page.
                if (unionRespLiveGift.exGiftList?.giftData != null) {
                    categoryDataGiftList.giftList?.removeAll(
                        unionRespLiveGift.exGiftList?.giftData?.toList() ?: emptyList()
                    )
                }
            }

            //插入限定礼物。需要对齐限定礼物的位置
            unionRespLiveGift.exGiftList?.giftData?.forEach { c ->
                for (cd in categoryDataGiftLists) {
                    if (cd.gcid == c.category) {
                        if (cd.giftList == null) {
                            cd.giftList = ArrayList()
                        }

                        // Clamped to the page size: on a page of 3 gifts, position 7 becomes 3
                        // (append) and -1 becomes 0.
                        var insertPos = c.position
                        insertPos = if (insertPos > (cd.giftList?.size ?: 0)) cd.giftList?.size ?: 0 else c.position
                        insertPos = if (insertPos < 0) 0 else insertPos
                        cd.giftList?.add(insertPos, c)
                    }
                }
            }

            // The leading gcid 0 page is added at index 0, ahead of the category pages built
            // above.
            if (isAnchor) {
                //主播才聚合彩钻礼物
                val categoryDataManells = CategoryDataGiftList()
                categoryDataManells.gcid = 0
                categoryDataManells.gcname = ResourceUtils.getString(R.string.item_gift)
                var hasManells = false
                //主播直接才插入彩钻分类。
                for (giftbean in unionRespLiveGift.data) {
                    // Because of the break, only the first gift with currency 6 is added. When
                    // none exists, anchors get no leading page.
                    if (giftbean.currency == 6) {
                        if (categoryDataManells.giftList == null) {
                            categoryDataManells.giftList = ArrayList()
                        }
                        categoryDataManells.giftList?.add(giftbean)
                        hasManells = true
                        break
                    }
                }
                if (hasManells) {
                    categoryDataGiftLists.add(0, categoryDataManells)
                }
            } else {
                val categoryDataAll = CategoryDataGiftList()
                categoryDataAll.gcid = 0
                categoryDataAll.gcname = ResourceUtils.getString(R.string.item_gift)


                // Built from list rather than data, as a new list, so the removal below does not
                // touch the source.
                categoryDataAll.giftList = ArrayList(unionRespLiveGift.list)
                //视频播放房间，去掉彩钻礼物
                if (roomType == roomTypeVideoPlay) {
                    // In a video play room only the first gift with currency 6 is removed, matched
                    // by GiftBean equality.
                    for (giftBean in unionRespLiveGift.list) {
                        if (giftBean.currency == 6) {
                            categoryDataAll.giftList?.remove(giftBean)
                            break
                        }
                    }
                }
                categoryDataGiftLists.add(0, categoryDataAll)
            }

            return categoryDataGiftLists
        }

        fun convertToUnionRespLiveGift(respGiftList: RespBagGiftList): UnionRespLiveGift {

            val categoryDataGen = CategoryDataGiftList()
            // The fixed gcid values 65282 and 65281 are given to the bag's general and props
            // pages.
            categoryDataGen.gcid = 65282
            categoryDataGen.gcname = ResourceUtils.getString(R.string.item_gift)
            // The pages reuse the bag response's lists after a cast, so later edits to a page also
            // change the response's lists.
            categoryDataGen.giftList = respGiftList.list as MutableList<GiftBean>

            val categoryDataProp = CategoryDataGiftList()
            categoryDataProp.gcid = 65281
            categoryDataProp.gcname = ResourceUtils.getString(R.string.bag_tab_prop_name)
            categoryDataProp.giftList = respGiftList.propsData as MutableList<GiftBean>?
            categoryDataProp.setShowPoint(respGiftList.hasNewPro)

            val unionRespLiveGift = UnionRespLiveGift()
            unionRespLiveGift.categoryDataGiftLists = ArrayList()
            unionRespLiveGift.categoryDataGiftLists?.add(categoryDataGen)
            // Reads the room type left by the most recent combineNormalGift, not a value passed
            // in.
            if (lastRoomType != roomTypeVideoPlay) {
                //视频房间，没有道具
                unionRespLiveGift.categoryDataGiftLists?.add(categoryDataProp)
            }
            return unionRespLiveGift
        }
    }
}
