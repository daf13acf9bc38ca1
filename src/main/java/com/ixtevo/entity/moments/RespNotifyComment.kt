/*
 * Notification response wrapping one Comment; findComment checks the top comment first, then only
 * its direct replies, and returns null when no id matches.
 */
package com.ixtevo.entity.moments

import com.ixtevo.base.BaseBean

class RespNotifyComment : BaseBean() {
    var systemDate: Long = 0
    var commentResult: Comment = Comment()
    fun findComment(commentId: String): Comment? {
        if (commentResult.commentId == commentId) return commentResult
        for (comment in commentResult.replies) {
            if (comment.commentId == commentId) return comment
        }
        return null
    }
}
