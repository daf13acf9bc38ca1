/*
 * Posted on the event bus when a zone photo or video is deleted in the preview, so the list drops
 * it too.
 */
package com.ixtevo.zone.bean

import com.ixtevo.entity.zone.RespZoneMediaBean

class ZoneMediaDeleteEvent {
    var deleteBean: RespZoneMediaBean.MediaItemBean? = null
}
