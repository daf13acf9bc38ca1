/*
 * Callback handed to DynamicHelper.topicUp by DoLikeTopicUp; it flips the view's like flag and
 * count, redraws the like UI, then posts the new state on EventBus.
 */
package com.ixtevo.main.moments

import com.ixtevo.entity.eventbus.OnMomentStateChangeEvent
import com.ixnetor.community.lib_event_bus.EventBus

internal class DoLikeTopicUpDone(private val action: DoLikeTopicUp) : () -> Unit {
    override fun invoke() {
        val view = action.view
        // Toggle the like state locally once the server call has succeeded
        if (view.dynamicBean?.selfUp == 0) {
            view.showDewAnimation()
            view.dynamicBean?.selfUp = 1
            view.dynamicBean?.up = view.dynamicBean?.up!! + 1
            view.setLikeUi1(view.dynamicBean?.selfUp!!, view.dynamicBean?.up!!)
            view.dynamicBean?.hasUpPaid = 1
        } else {
            view.dynamicBean?.selfUp = 0
            view.dynamicBean?.up = view.dynamicBean?.up!! - 1
            view.setLikeUi1(view.dynamicBean?.selfUp!!, view.dynamicBean?.up!!)
        }
        // The event carries topicId, code 3, the new selfUp and count, with null fields falling
        // back to 0 and 0L.
        EventBus.get().post(OnMomentStateChangeEvent(view.dynamicBean?.topicId, 3, view.dynamicBean?.selfUp
                ?: 0, view.dynamicBean?.up ?: 0L))
    }
}
