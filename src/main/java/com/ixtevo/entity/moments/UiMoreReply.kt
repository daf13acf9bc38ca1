/*
 * Wraps a single required Comment as parentComment, which has no default value.
 */
package com.ixtevo.entity.moments

data class UiMoreReply(
    val parentComment:Comment
)
