/*
 * Data holder that carries the parent comment of a reply thread.
 */
package com.ixtevo.post.entity.ui

import com.ixtevo.entity.moments.Comment

data class UiMoreReply(val parentComment: Comment)
