/*
 * Shows a paged list of users returned for a moment, or for one comment on it when a comment id is
 * given. Callers open it through the companion's intent builder, and the fragment lazily reads
 * both ids back from that intent. The presenter gets the ids through getCurrentMomentId and
 * getCurrentCommentId, and loads a page when asked via loadData. Results come back in
 * onDataRequestSuccess, which fills the adapter and moves the page counter forward. The fragment
 * is bound as the layout's likeUserView, so refresh and loadMore can be triggered from the
 * binding.
 */
package com.ixtevo.post.fragment

import android.os.Bundle

import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.entity.moments.RespLikeUserList
import com.ixtevo.post.R
import com.ixtevo.post.adapter.LikeUsersListAdapter
import com.ixtevo.post.contract.MomentLikeUsersContract
import com.ixtevo.post.databinding.FragmentLikeUsersBinding
import com.ixtevo.post.model.MomentLikeUsersModel
import com.ixtevo.post.presenter.MomentLikeUsersPresenter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderZone

class MomentLikeUsersFragment : YzBaseFragment<FragmentLikeUsersBinding, MomentLikeUsersModel, MomentLikeUsersPresenter>(), MomentLikeUsersContract.View {

    companion object {
        private const val EXTRA_MOMENT_ID = "EXTRA_MOMENT_ID"

        private const val EXTRA_COMMENT_ID= "EXTRA_COMMENT_ID"

        /**
         * The comment id may be null, and getCurrentCommentId then hands that null on to the
         * presenter.
         */
        fun getMomentLikeUsersFragmentIntent(momentId:String,commentId: String?):FragmentIntent{
            return FragmentIntent(MomentLikeUsersFragment::class.java).apply {
                putString(EXTRA_MOMENT_ID,momentId)
                putString(EXTRA_COMMENT_ID,commentId)
            }
        }
    }

    /**
     * The !! throws if the fragment was opened without a moment id, so build its intent with
     * getMomentLikeUsersFragmentIntent.
     */
    private val momentId: String by lazy {
        intent.getString(EXTRA_MOMENT_ID)!!
    }

    private val commentId: String? by lazy {
        intent.getString(EXTRA_COMMENT_ID)
    }

    private val adapter: LikeUsersListAdapter by lazy { LikeUsersListAdapter(context!!,this) }

    /**
     * Next page to request; it starts at 1 and only advances after a non-empty page arrives.
     */
    private var currentPage: Int = 1

    override fun getLayoutId(): Int = R.layout.fragment_like_users

    override fun initView(savedInstance: Bundle?) {
        super.initView(savedInstance)
        binding.likeUserView=this
        binding.lifecycleOwner=this
        binding.likeUsersRecycler.adapter = adapter
        refresh()
    }

    override fun onDataRequestSuccess(page: Int, respLikeUserList: RespLikeUserList) {
        // Page 1 is a refresh, so the old rows are dropped before new ones are added; refreshing
        // after reaching page 3 shows only page 1's users.
        if (page == 1) {
            adapter.clearData()
            binding.smartRefreshLayout.finishRefresh()
        }
        adapter.addDataAll(respLikeUserList.upUserList)
        adapter.notifyDataSetChanged()
        // An empty page ends paging and leaves currentPage as it was; otherwise, after page 2
        // loads, currentPage becomes 3 for the next loadMore.
        if (respLikeUserList.upUserList.isEmpty())
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        else {
            binding.smartRefreshLayout.finishLoadMore()
            currentPage=page+1
        }
    }

    override fun getCurrentMomentId(): String = momentId

    override fun getCurrentCommentId(): String? =commentId

    override fun goZone(uid: String) {
        SingletonServiceHelper.getInstance().getSingleton(IProviderZone::class.java)?.goZonePage(this,uid)
    }

    override fun loadMore() {
        presenter.loadData(currentPage)
    }

    override fun refresh() {
        // Resetting to 1 makes onDataRequestSuccess clear the adapter when the reply arrives.
        currentPage = 1
        presenter.loadData(currentPage)
    }
}
