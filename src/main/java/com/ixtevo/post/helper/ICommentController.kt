/*
 * The comment editor at the bottom of a moment (and of a comment's replies): its state as
 * LiveData for the editor layout (emoji panel, send button, picture button, collapsed or editing,
 * keyboard, the comment replied to and its hint, the chosen picture) and the actions the layout
 * sends back.
 */
package com.ixtevo.post.helper

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixtevo.entity.moments.Comment
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixnetor.common.ui.adapter.TextWatcherAdapter

interface ICommentController {
    val emojiIsShow: MutableLiveData<Boolean>
    val sendButtonEnable: MutableLiveData<Boolean>
    val sendPictureDrawable: MutableLiveData<Drawable>
    var isEditFunctionEditor: MutableLiveData<Boolean>
    var isKeyboardShowing: MutableLiveData<Boolean>
    var replyComment: MutableLiveData<Comment>
    var replyHint: MutableLiveData<String>
    var textWatcherAdapter: TextWatcherAdapter
    var photoCurrentChoice: MutableLiveData<AlbumMediaEntity>

    fun clickEditText()
    fun showKeyboard()
    fun hideKeyboard()
    fun hideKeyboardAndEmojiPanel()
    fun showShare()
    fun showEmojisPop()
    fun chooseCommentPhoto()
    fun removeCommentPhoto()
    fun clickComment(comment: Comment)
    fun replyClick(comment: Comment)
    fun sendCommentOrReply(parentComment: Comment?, momentDetail: RespMomentDetail, toReplyId: String?)
    fun likeMomentFromEdit(view: View, momentDetail: RespMomentDetail?, replyComment: Comment?)
}
