/*
 * Starts a like toggle for the view's topic through DynamicHelper.topicUp, passing a
 * DoLikeTopicUpDone callback that holds this action.
 */
package com.ixtevo.main.moments

import com.ixnetor.common.helper.DynamicHelper

internal class DoLikeTopicUp(val view: DynamicColumnView) : () -> Unit {
    override fun invoke() {
        val topicId = view.dynamicBean?.topicId ?: ""
        DynamicHelper.topicUp(topicId, view.dynamicBean?.selfUp ?: 0, view.baseView, DoLikeTopicUpDone(this))
    }
}
