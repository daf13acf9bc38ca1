/*
 * The parts of CommentDetailView built outside the class: the reply list (the comment's head and
 * a spacer, then one row per reply), the emoji pager of its editor, the scroll-and-flash helper,
 * the send-button state, the editor's text watcher, the parsing of each reply page and the slide-in
 * run before the panel is first drawn.
 */
package com.ixtevo.post.widget

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.entity.moments.RespReplyList
import com.ixtevo.post.databinding.ItemReplyDetailHeaderBinding
import com.ixtevo.post.databinding.LayoutCommentCommonBinding
import com.ixtevo.post.helper.MomentHelper
import com.kelin.mvvmlight.InitMutableLiveData
import com.ixnetor.common.helper.scroll.ScrollToPositionUiHelper
import com.ixnetor.common.ui.adapter.TextWatcherAdapter
import com.ixnetor.community.ui.biz.chat.fragment.ChatEmojExpressionFragment
import com.ixtevo.utils.StringUtils
import io.reactivex.functions.Consumer

/** Shows the panel and slides it in; its first show starts loading the replies. */
internal fun doOnPreDrawAction(view: CommentDetailView, host: View) = Runnable {
    host.visibility = View.VISIBLE
    view.binding.crCommentDetail.visibility = View.VISIBLE
    view.binding.crCommentDetail.doAnimationShow()
}

/** Position 0 the comment's head, 1 a spacer, then view.comments from position headerCount. */
internal fun createReplyAdapter(view: CommentDetailView, context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder> {
    view.binding.recyclerView.layoutManager = LinearLayoutManager(context)
    return object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int) = if (position < view.headerCount) position else view.headerCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = when (viewType) {
                0 -> ItemReplyDetailHeaderBinding.inflate(inflater, parent, false).also { view.headerBinding = it }.root
                1 -> View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1) }
                else -> LayoutCommentCommonBinding.inflate(inflater, parent, false).root
            }
            return object : RecyclerView.ViewHolder(itemView) {}
        }

        override fun getItemCount() = view.headerCount + view.comments.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding: ViewDataBinding? = androidx.databinding.DataBindingUtil.getBinding(holder.itemView)
            when (binding) {
                is ItemReplyDetailHeaderBinding -> {
                    binding.comment = view.currentComment
                    binding.moment = view.currentMoment
                    binding.momentDetailView = view.momentDetailView
                    // the like row reads the moment the binding hands it
                    binding.executePendingBindings()
                    binding.recyclerViewLikeUser.initUserData()
                }
                is LayoutCommentCommonBinding -> {
                    val reply = view.comments[position - view.headerCount]
                    binding.comment = reply
                    binding.momentDetailView = view.momentDetailView
                    binding.root.setOnClickListener { view.replyClick(reply) }
                }
            }
            binding?.executePendingBindings()
        }
    }
}

/** The one emoji page of the reply editor; a picked emoji is added to the reply text. */
internal fun createEmojisPagerAdapter(view: CommentDetailView): FragmentPagerAdapter {
    val fragment = ChatEmojExpressionFragment()
    fragment.setOnSendExpressionListener { bean ->
        val edit = view.binding.bottomCommentEditFuntion.edtComment
        edit.setText("${StringUtils.getNotNullString(edit.text.toString())}${bean.emojiString} ")
    }
    return object : FragmentPagerAdapter(view.fragmentManger!!) {
        override fun getItem(position: Int): Fragment = fragment
        override fun getCount() = 1
    }
}

internal fun createScrollToPositionUiHelper(view: CommentDetailView) =
    ScrollToPositionUiHelper(view.momentDetailView?.baseActivity, view.binding.recyclerView)

internal fun createSendButtonEnable(): MutableLiveData<Boolean> = InitMutableLiveData(false)

internal fun createTextWatcherAdapter(view: CommentDetailView) = object : TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        view.checkSenderButtonState()
    }
}

/** Parses the text of every reply of a page, as the comment list does. */
internal fun replyListConsumer() = Consumer<RespReplyList> { bean ->
    if (bean.httpRequestSuccess()) {
        bean.replyList.forEach { it.textContent = MomentHelper.parserContent(it.content) }
    }
}
