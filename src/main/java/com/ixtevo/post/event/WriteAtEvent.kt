/*
 * Posted on the event bus when a user is picked in the @ search, to be mentioned in the moment
 * being written.
 */
package com.ixtevo.post.event

class WriteAtEvent(val nickName: String?, val uid: Int)
