/*
 * Shows one row of avatars of the users who liked a moment, or who liked a comment when a comment
 * with an id is set. Callers assign moment, and optionally comment, then call initUserData. That
 * binds the adapter and loads page 1 through the shared callback. Each successful non-empty page
 * appends users and advances currentPage. iLike and cancelLike change the local list and total
 * directly, without a request, and the view is shown only while the list holds entries.
 */
package com.ixtevo.post.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.moments.Comment
import com.ixtevo.entity.moments.LikeUser
import com.ixtevo.entity.moments.RespLikeUserList
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.post.BR
import com.ixtevo.post.R
import com.ixtevo.post.contract.MomentDetailContract
import com.ixtevo.post.fragment.MomentLikeUsersFragment
import com.ixtevo.post.helper.HttpUtils
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.util.ToastUtils

/**
 * 动态点赞头像
 */
class LikeUserRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val likeUserAdapter: BaseRecyclerAdapter<LikeUser> by lazy {
        object : BaseRecyclerAdapter<LikeUser>(context) {
            override fun getItemCount(): Int {
                // Caps the row at COLUMNS cells however many users are loaded, so 15 loaded users
                // still give 9 cells.
                return if (mData.size <= COLUMNS) mData.size else COLUMNS
            }

            override fun onBindView(binding: ViewDataBinding, position: Int) {
                super.onBindView(binding, position)
                // The last of the nine cells shows the total like count instead of a user and
                // ignores mData[8]; with fewer than nine items this branch is never reached.
                if (position == COLUMNS - 1) {
                    binding.setVariable(BR.likeUser,
                        LikeUser(likeUserCount = likeTotalCount))
                } else {
                    binding.setVariable(BR.likeUser, mData[position])
                }
                // Gives the item layout a reference to this view as well as the user.
                binding.setVariable(BR.view, this@LikeUserRecyclerView)
            }

            override fun getItemViewType(position: Int): Int = R.layout.item_comment_like_user
            override fun isBindingAdapter(): Boolean = true

        }
    }

    companion object {
        const val COLUMNS = 9
    }

    /**
     * Must be assigned before initUserData or showAllLikeUsers, since both read its topic id.
     */
    lateinit var moment: RespMomentDetail
    var momentDetailView: MomentDetailContract.View? = null

    /**
     * 点赞总人数
     */
    private var likeTotalCount: Long = 0L


    /**
     * 评论对象
     */
    var comment: Comment? = null

    /**
     * Restarts paging at the first page, and the page-1 response replaces whatever the list held.
     */
    fun initUserData() {
        currentPage = 1
        requestLikeUsers()
    }


    /**
     * Every request shares this one callback, so all responses update the same list and page
     * counter.
     */
    private val httpRxCallbackSubscriber: HttpRxCallbackSubscriber<RespLikeUserList> = object : HttpRxCallbackSubscriber<RespLikeUserList>() {
        override fun onSuccess(bean: RespLikeUserList) {
            if (bean.httpRequestHasData()) {
                if (bean.upUserList.isNotEmpty()) {
                    if (currentPage == 1) {
                        likeUserAdapter.getmData().clear()
                    }
                    addLikeUserToAdapter(bean)
                    // Advanced only after a non-empty page, so after an empty page the next
                    // request asks for the same page again.
                    ++currentPage
                    visibility = View.VISIBLE
                } else if (currentPage == 1) {
                    likeUserAdapter.getmData().clear()
                    likeTotalCount = bean.upTotal
                    likeUserAdapter.notifyDataSetChanged()
                    visibility = View.GONE
                }
                // Recomputes visibility from the list and overrides the value just set, so an
                // empty later page keeps the view shown while data exists.
                setGoneOrVisible()
            } else {
                bean.toastDetail(context)
            }
        }

        override fun onFailed(e: Throwable?) {
            super.onFailed(e)
            ToastUtils.show(R.string.net_error)
        }
    }
    /**
     * Stays 0 until initUserData sets it to 1.
     */
    internal var currentPage = 0

    /**
     * 取消点赞
     */
    fun cancelLike() {
        // Changes only the local copy: it removes every entry whose uid is the current user and
        // hides the view if the list becomes empty.
        --likeTotalCount
        likeUserAdapter.getmData().removeAll { AccountInfoUtils.isMe(it.uid) }
        likeUserAdapter.notifyDataSetChanged()
        setGoneOrVisible()
    }


    fun iLike() {
        //添加头像到点赞头像集合
        val loginInfo = AccountInfoUtils.getCurrentUser()
        val account = AccountInfoUtils.getCurrentAccount()
        val privilege = account.user.privilege
        val uid = AccountInfoUtils.getCurrentUid()
        val level = AccountInfoUtils.getCurrentUser().level
        val face = loginInfo.face
        // Built from the current account so the new avatar appears first without reloading.
        val userLike = LikeUser(face = face, privilege = privilege, uid = uid, richLevel = level, likeUserCount = 0L)
        likeUserAdapter.getmData().add(0, userLike)
        ++likeTotalCount
        likeUserAdapter.notifyDataSetChanged()
        setGoneOrVisible()
    }


    internal fun setGoneOrVisible() {
        visibility = if (likeUserAdapter.getmData().isNotEmpty())
            View.VISIBLE
        else View.GONE
    }

    /**
     * 点击查看所有赞用户
     */
    fun showAllLikeUsers() {
        momentDetailView?.startFragment(MomentLikeUsersFragment
            .getMomentLikeUsersFragmentIntent(moment.topic.topicId, comment?.commentId))
    }

    private fun requestLikeUsers() {
        adapter = likeUserAdapter
        // A missing or empty comment id selects the moment endpoint; otherwise the comment's likes
        // are requested with the same page number.
        if (comment?.commentId.isNullOrEmpty()) {
            val momentId = moment.topic.topicId
            HttpUtils.requestMomentLikeUsers(momentId, currentPage)
                .subscribeUiHttpRequest(httpRxCallbackSubscriber)
        } else {
            val momentId = moment.topic.topicId
            val cmtId = comment?.commentId
            HttpUtils.requestCommentLikeUsers(momentId, cmtId, currentPage)
                .subscribeUiHttpRequest(httpRxCallbackSubscriber)
        }
    }

    /**
     * 加载更多点赞头像
     *
     * @param likeTotalCount 点赞总人数
     */
    private fun addLikeUserToAdapter(bean: RespLikeUserList, likeTotalCount: Long = bean.upTotal) {
        // The stored total always comes from the response, while the appended count entry uses the
        // likeTotalCount parameter, which defaults to the same value.
        this.likeTotalCount = bean.upTotal
        val data = likeUserAdapter.getmData()
        // Drops the last item when its likeUserCount is non-negative, such as the count entry
        // appended after an earlier page, so that entry does not stay between pages.
        if (data.isNotEmpty() && data.last().likeUserCount >= 0) {
            data.removeAt(data.lastIndex)
        }
        data.addAll(bean.upUserList)
        // True once the loaded entries reach the server total. For example, upTotal 20 with 10
        // loaded gives false, so a count entry is appended and the list holds 11 items.
        val hasMore = data.size >= bean.upTotal
        if (data.isNotEmpty() && !hasMore) {
            data.add(LikeUser(likeUserCount = likeTotalCount))

        }
        likeUserAdapter.notifyDataSetChanged()
    }

}
