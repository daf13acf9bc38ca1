/*
 * Shows one comment and its paginated replies as a full-screen overlay, with a bottom editor for
 * replying by text, emoji or photo. The host calls initData to supply the presenter, moment and
 * comment, then show to attach the view. The first-show animation callback runs onCreate, which
 * sets the adapters and loads page 1 through requestReplyList. Loaded replies sit in comments,
 * which the adapter shows after headerCount header rows. Presenter results come back through
 * sendCommentSuccess, deleteCommentSuccess and likeCommentSuccess, which update the list, the
 * counters and the header. Editor state lives in LiveData fields that the binding observes.
 */
package com.ixtevo.post.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.ixtevo.entity.moments.Comment
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.entity.moments.RespReplyList
import com.ixtevo.hot.data.SingletonDataHelper
import com.ixtevo.http.connection.HotDataGetterCallback
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.post.R
import com.ixtevo.post.contract.MomentDetailContract
import com.ixtevo.post.databinding.ItemReplyDetailHeaderBinding
import com.ixtevo.post.databinding.ViewCommentDetailBinding
import com.ixtevo.post.helper.HttpUtils
import com.ixtevo.post.helper.ICommentController
import com.kelin.mvvmlight.InitMutableLiveData
import com.ixnetor.common.ui.adapter.TextWatcherAdapter
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil

class CommentDetailView : FrameLayout, ICommentController {

    /**
     * When true, onCreate opens the editor aimed at replyComment once the first-show callback
     * fires.
     */
    private var autoShowKeyboard: Boolean = false
    internal var fragmentManger: FragmentManager? = null
    private var momentDetailController: ICommentController? = null
    /**
     * Assigned only in initData, so a send before initData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: MomentDetailContract.Presenter
    /**
     * Going back to page 1 takes the page-1 branch of requestReplyList, which clears comments and
     * resets the reply total, so a pull-to-refresh rebuilds the list instead of appending to it.
     */
    fun refresh() {
        currentPage = 1
        requestReplyList()
    }

    /**
     * Send is enabled unless the trimmed text is blank and no photo is chosen. For example, "  "
     * with a photo enables it, while "  " alone disables it. postValue applies the value later on
     * the main thread.
     */
    internal fun checkSenderButtonState() {
        sendButtonEnable.postValue(
            !(binding.bottomCommentEditFuntion.edtComment.text?.trim().isNullOrBlank()
                    && photoCurrentChoice.value == null)
        )
    }

    /**
     * Tapping the field with no target passes null, which replyComment turns into currentComment.
     */
    override fun clickEditText() {
        replyComment(null)
    }

    /**
     * Uses the currentPage that the last successful load advanced. A failed load leaves it
     * unchanged, so the next call asks for the same page again.
     */
    fun loadMore() {
        requestReplyList()
    }

    /**
     * Pinned first on page 1, ahead of that page's results. addComments drops any incoming reply
     * equal to one already listed, so the pinned reply is not shown twice.
     */
    private var focusComment: Comment? = null

    @JvmOverloads
    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Inflated and attached to this view during construction, so binding exists before initData or
     * show touch it.
     */
    var binding: ViewCommentDetailBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_comment_detail,
        this,
        true
    )
        internal set
    /**
     * Receives true when show attaches the panel and false when the slide-down close detaches it.
     */
    private var viewHiddenChangeCallback: ((Boolean) -> Unit)? = null

    private var emptyView: View? = null
    private var subComment: Comment? = null
    internal var momentDetailView: MomentDetailContract.View? = null
    /**
     * One-based number of the next page to request.
     */
    private var currentPage = 1
    /**
     * The content stays INVISIBLE until the first-show animation callback, and that callback
     * starts loading through onCreate.
     */
    fun show(rootView: ViewGroup) {
        binding.crCommentDetail.visibility = View.INVISIBLE
        rootView.addView(this)
        binding.crCommentDetail.onFirstShowAnimationCallback = {
            onCreate()
        }

        // On slide-down, the host is told the panel is hidden and the view removes itself from its
        // parent. The removal also triggers onDetachedFromWindow, which unregisters from EventBus.
        binding.crCommentDetail.slideDownCallback = {

            ToastUtils.debugApp("关闭页面")

            viewHiddenChangeCallback?.invoke(false)

            with(parent) {
                if (this is ViewGroup) {
                    removeView(this@CommentDetailView)
                }

            }
        }


        // Queues a one-time action that runs just before this view is first drawn.
        OneShotPreDrawListener.add(this, doOnPreDrawAction(this, this))

        // addView gave this view default layout params, so layoutParams is non-null here. Both
        // sizes are then forced to MATCH_PARENT.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        requestLayout()
        viewHiddenChangeCallback?.invoke(true)
    }

    /**
     * Must run before show, because onCreate and requestReplyList read the lateinit fields set
     * here.
     */
    fun initData(
        focus: Comment?,
        showKeyboard: Boolean,
        fragmentManger: FragmentManager,
        presenter: MomentDetailContract.Presenter,
        moment: RespMomentDetail,
        viewHiddenChangeCallback: (Boolean) -> Unit,
        viewLifecycleOwner: LifecycleOwner,
        momentDetailController: ICommentController,
        comment: Comment,
        view: MomentDetailContract.View
    ) {

        this.autoShowKeyboard = showKeyboard
        this.fragmentManger = fragmentManger
        this.focusComment = focus
        this.presenter = presenter
        replyHint.postValue(ResourceUtils.getString(R.string.reply))
        this.viewHiddenChangeCallback = viewHiddenChangeCallback
        this.momentDetailController = momentDetailController
        binding.lifecycleOwner = viewLifecycleOwner
        this.momentDetailView = view
        // If the passed comment is a reply, the header shows its parent and replies load for the
        // parent, while the reply stays the reply target. For example, opening from reply R under
        // C gives currentComment C and replyComment R.
        if (comment.parentComment != null) {
            currentComment = comment.parentComment!!
            this.subComment = comment
        } else {
            currentComment = comment
        }

        // Uses setValue rather than postValue so the value is already set when onCreate reads it
        // with !!.
        replyComment.value = comment
        currentMoment = moment
        replyCount.postValue(comment.replyCount)
        binding.moment = moment
        binding.comment = currentComment
        binding.commentDetailView = this

        photoCurrentChoice.observe(viewLifecycleOwner, Observer {
            checkSenderButtonState()
        })


        // If the user's level is below the switch threshold, the picture button gets the disabled
        // drawable. On failure the default drawable stays.
        SingletonDataHelper.getSwitchStint(object : HotDataGetterCallback<RespMomentSwitch> {
            override fun success(bean: RespMomentSwitch) {

                if (AccountInfoUtils.getCurrentUser().level < bean.dynamicSendShowSwitch) {
                    sendPictureDrawable.postValue(
                        ResourceUtils.getDrawable(R.mipmap.moment_edit_keyboard_disable)
                    )
                }

            }

            override fun fail(message: String?) {

            }

            override fun isOldData(bean: RespMomentSwitch?): Boolean = false
            override fun getVerifyKey(): String = ""

            override fun getting() {
            }
        })
    }

    private fun onCreate() {
        binding.recyclerView.adapter = createReplyAdapter(this,context)
        requestReplyList()
        binding.bottomCommentEditFuntion.emojisPager.adapter =
            createEmojisPagerAdapter(this)
        if (autoShowKeyboard) {
            // The !! holds because initData set replyComment synchronously.
            clickComment(replyComment.value!!)
        }
    }

    private val scrollToPositionUiHelper by lazy { createScrollToPositionUiHelper(this) }


    /**
     * removeAll changes the caller's list. On page 1 that list is also currentComment.replies, so
     * duplicates are dropped there too.
     */
    private fun addComments(comments: MutableList<Comment>) {
        comments.removeAll(this.comments)
        this.comments.addAll(comments)
    }

    /**
     * Only a like on the header comment updates the like-user row; likes on replies are ignored
     * here.
     */
    fun likeCommentSuccess(cancel: Boolean, likeCount: Long, comment: Comment) {
        if (currentComment.commentId == comment.commentId) {
            if (cancel) {
                headerBinding?.recyclerViewLikeUser?.cancelLike()
            } else {
                headerBinding?.recyclerViewLikeUser?.iLike()
            }
        }
    }

    /**
     * The new reply goes to index 0 of both comments and currentComment.replies. It appears at
     * adapter position headerCount (2) because two header rows come first.
     */
    fun sendCommentSuccess(pushComment: Comment) {

        comments.add(0, pushComment)
        currentComment.replies.add(0, pushComment)
        currentComment.replyCount++ // 更新评论里面回复的数目

        replyCount.postValue(replyCount.value!! + 1)

        photoCurrentChoice.postValue(null)
        scrollToPositionUiHelper.start(
            headerCount,
            headerCount,
            null,
            ColorDrawable(
                ResourceUtils.getColor(R.color.footseen_gray9)
            )
        )
        binding.recyclerView.adapter?.notifyItemInserted(headerCount)
        binding.bottomCommentEditFuntion.edtComment.setText("")
        hideKeyboardAndEmojiPanel()
        momentDetailView?.refreshComment(currentComment)
        updateHeaderFirstLineUi()
    }


    /**
     * Starts at 0, then is overwritten by comment.replyCount in initData and by the server total
     * on page 1.
     */
    var replyCount: MutableLiveData<Int> = InitMutableLiveData(0) //评论回复总数
    /**
     * Draft text keyed by commentId. updateLastEditViewContent restores it when the reply target
     * changes and uses an empty string when there is none.
     */
    internal val editContentRecorder = HashMap<String, String>()

    /**
     * With the keyboard up, the editor is open and the emoji panel is closed. With the keyboard
     * down, the editor stays open only if the emoji panel is showing in its place.
     */
    fun onKeyboardSwitch(show: Boolean) {

        isKeyboardShowing.value = (show)
        if (isKeyboardShowing.value!!) {
            isEditFunctionEditor.postValue(true)
            emojiIsShow.postValue(false)
        } else {
            isEditFunctionEditor.postValue(emojiIsShow.value)
        }
    }

    fun hide() {
        binding.crCommentDetail.doAnimationHide()
    }

    /**
     * Holds reply rows only; a reply's adapter position is its index plus headerCount.
     */
    val comments = ArrayList<Comment>()

    // 当前的评论
    lateinit var currentComment: Comment

    // 当前的动态
    internal lateinit var currentMoment: RespMomentDetail


    /**
     * Finds the reply by equality. If it is missing, the list is unchanged but the header is still
     * refreshed. For example, deleting index 0 removes adapter row 2 and rebinds the reply that
     * now fills row 2.
     */
    fun deleteCommentSuccess(deleteComment: Comment) {

        comments.indexOf(deleteComment).takeIf { it >= 0 }?.let {
            comments.removeAt(it)
            replyCount.postValue(replyCount.value!! - 1)
            binding.recyclerView.adapter?.notifyItemRemoved(it + headerCount)
            binding.recyclerView.adapter?.notifyItemChanged(headerCount)
        }
        updateHeaderFirstLineUi()
    }

    /**
     * A non-null parent means the panel is attached, so the hide animation starts and the back
     * press is consumed.
     */
    fun onBackKeyPress(): Boolean {
        return if (parent != null) {
            hide()
            true
        } else {
            false
        }
    }

    internal var headerBinding: ItemReplyDetailHeaderBinding? = null


    /**
     * Two fixed header rows come before the replies in the adapter.
     */
    internal val headerCount: Int = 2


    /**
     * The "all replies" label and the divider are hidden while comments is empty.
     */
    private fun updateHeaderFirstLineUi() {
        headerBinding?.textAllReply?.apply {
            visibility = if (comments.isEmpty()) View.GONE else View.VISIBLE
        }
        headerBinding?.headerLine?.apply {
            visibility = if (comments.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override var isKeyboardShowing: MutableLiveData<Boolean> = InitMutableLiveData(false)

    override fun showKeyboard() {

        KeyboardUtil.showKeyboard(binding.bottomCommentEditFuntion.edtComment)
    }

    override fun hideKeyboard() {

        KeyboardUtil.hideKeyboard(binding.root)
    }

    override fun hideKeyboardAndEmojiPanel() {
        hideKeyboard()
        isEditFunctionEditor.postValue(false)
        emojiIsShow.postValue(false)
    }

    override fun showShare() {
        momentDetailController?.showShare()
    }

    /**
     * If the emoji panel is open, it switches to the keyboard. If the keyboard is up, it shows the
     * emoji panel and hides the keyboard. If neither is open, it opens the editor with the emoji
     * panel.
     */
    override fun showEmojisPop() {
        if (emojiIsShow.value!!) {
            emojiIsShow.postValue(false)
            showKeyboard()
            isEditFunctionEditor.postValue(true)
        } else {
            if (isKeyboardShowing.value!!) {
                emojiIsShow.postValue(true)
                hideKeyboard()
            } else {
                isEditFunctionEditor.postValue(true)
                emojiIsShow.postValue(true)
            }
        }
    }

    override fun clickComment(comment: Comment) {
        replyClick(comment)
    }

    /**
     * setValue is synchronous, so updateLastEditViewContent reads the new target right away.
     */
    fun replyComment(comment: Comment?) {
        replyComment.value = comment ?: currentComment
        updateLastEditViewContent()
        showKeyboard()
    }

    /**
     * Passes the current text, the given comment, the chosen photo and replyId to the presenter.
     * The result returns through sendCommentSuccess.
     */
    override fun sendCommentOrReply(
        comment: Comment?,
        moment: RespMomentDetail,
        replyId: String?
    ) {

        presenter.sendCommentOrReply(
            binding.bottomCommentEditFuntion.edtComment.text.toString(),
            comment,
            photoCurrentChoice.value,
            replyId
        )
    }

    override fun chooseCommentPhoto() {
        momentDetailController?.chooseCommentPhoto()
    }

    override fun removeCommentPhoto() {
        photoCurrentChoice.postValue(null)
    }

    private fun updateLastEditViewContent() {
        var comment = replyComment.value!!
        val s = editContentRecorder[comment.commentId] ?: ""
        binding.bottomCommentEditFuntion.edtComment.setText(s)
        binding.bottomCommentEditFuntion.edtComment.setSelection(s.length)
        val b = comment.commentId != currentComment.commentId
        binding.replyId = if (b) comment.commentId else null
        if (b) {
            replyHint.postValue(ResourceUtils.getString(R.string.reply) + "@" + comment.nickname)
        } else {
            replyHint.postValue(ResourceUtils.getString(R.string.reply))
        }

    }

    override fun replyClick(comment: Comment) {
        replyComment(comment)
    }

    override fun likeMomentFromEdit(
        view: View,
        moment: RespMomentDetail?,
        replyId: Comment?
    ) {
        momentDetailController?.likeMomentFromEdit(view, moment, replyId)
    }


    /**
     * Registers with EventBus while attached and unregisters on detach, so the two calls stay
     * paired.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.get().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.get().unregister(this)
    }

    /**
     * Page 1 resets the count, the list and the header comment's replies before appending. An
     * empty page marks that there is no more data. currentPage advances only when
     * httpRequestSuccess is true; otherwise the response's detail toast is shown. A failed or
     * refused load stops the refresh and load-more indicators.
     */
    private fun requestReplyList() {
        val topicId = currentMoment.topic.topicId
        HttpUtils.requestReplyList(topicId, currentComment.commentId, currentPage)
            .doOnNext(replyListConsumer())
            .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<RespReplyList>() {
                override fun onSuccess(bean: RespReplyList) {
                    if (bean.httpRequestSuccess()) {
                        bean.fullReplyList(currentComment)
                        if (currentPage == 1) {
                            replyCount.postValue(bean.replyTotal)
                            currentComment.replyCount = bean.replyTotal
                            comments.clear()
                            binding.smartRefreshLayout.finishRefresh(true)
                            currentComment.replies = bean.replyList
                            momentDetailView?.refreshComment(currentComment)
                            // The focused reply is added before the page's items so it comes
                            // first.
                            focusComment?.let { comments.add(it) }
                        }
                        if (bean.replyList.isEmpty()) {
                            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.smartRefreshLayout.finishLoadMore()
                        }

                        addComments(bean.replyList)
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        // Position 2 equals headerCount, which is the pinned focus row.
                        if (currentPage == 1) {
                            if (focusComment != null) {
                                scrollToPositionUiHelper.start(
                                    2, 2, null, ColorDrawable(
                                        ResourceUtils.getColor(R.color.footseen_gray9)
                                    )
                                )
                            }
                        }

                        currentPage++
                        updateHeaderFirstLineUi()
                    } else {
                        bean.toastDetail(context)
                        binding.smartRefreshLayout.finishRefresh(false)
                        binding.smartRefreshLayout.finishLoadMore(false)
                    }
                }


                // On a network error the page number is kept, so a retry asks for the same page.
                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    ToastUtils.show(R.string.net_error)
                    binding.smartRefreshLayout.finishRefresh(false)
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
            })

    }

    /**
     * Lazy, because it is created from this and built on first access.
     */
    override val sendButtonEnable: MutableLiveData<Boolean> by lazy {
        createSendButtonEnable()
    }
    override val emojiIsShow: MutableLiveData<Boolean> = InitMutableLiveData(false)

    override var isEditFunctionEditor: MutableLiveData<Boolean> = MutableLiveData()

    override var replyComment: MutableLiveData<Comment> = MutableLiveData()

    override var replyHint: MutableLiveData<String> = MutableLiveData()

    /**
     * Runs in declaration order with the property initializers and posts false so the editor
     * starts collapsed.
     */
    init {
        isEditFunctionEditor.postValue(false)
    }

    override var textWatcherAdapter: TextWatcherAdapter = createTextWatcherAdapter(this)


    override var photoCurrentChoice: MutableLiveData<AlbumMediaEntity> =
        MutableLiveData()

    /**
     * The default add-picture drawable, replaced by the disabled icon when the level check in
     * initData fails.
     */
    override val sendPictureDrawable: InitMutableLiveData<Drawable> =
        InitMutableLiveData(ResourceUtils.getDrawable(R.drawable.selector_btn_comment_add_pic))
}
