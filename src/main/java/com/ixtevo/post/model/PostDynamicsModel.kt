/*
 * Posting a moment through the moment HTTP helper.
 */
package com.ixtevo.post.model

import com.ixtevo.post.contract.PostDynamicsContract
import com.ixtevo.post.helper.HttpUtils

/**
 * Delegates every call to HttpUtils.
 */
class PostDynamicsModel : PostDynamicsContract.Model {
    override fun getUserPosition() = HttpUtils.requestUserPosition()

    override fun getReadingPrice() = HttpUtils.readingPriceList

    /**
     * A null price id is sent as an empty string.
     */
    override fun setReadingPrcie(pid: String?) = HttpUtils.setMomentPrice(pid ?: "")

    /**
     * priceId gets the same null-to-empty treatment; place and atUids pass through as given.
     */
    override fun postDynamics(postType: Int, postContent: String?, priceId: String?, place: String?, atUids: String?, needSync: Int) =
        HttpUtils.postDynamics(postType, postContent, priceId ?: "", place, atUids, needSync)
}
