/*
 * Shows one moment's detail screen: the moment itself, its paged comment list, a bottom editor for
 * commenting with text, emoji and one photo, plus like, share, report, media playback and picture
 * preview. The presenter loads data and calls back into the View methods here, such as
 * loadMomentDataSuccess, onLoadCommentsSuccess, sendCommentSuccess and deleteCommentSuccess, which
 * update the adapter and the LiveData fields bound to the layout. The adapter is built only in
 * loadMomentDataSuccess, so comment callbacks before that do nothing to the list. Reply threads
 * open in one overlay CommentDetailView at a time, and while it exists it takes over reply, photo,
 * keyboard and back-key handling. Media playback follows the fragment lifecycle through
 * MomentMediaPlayHelper.
 */
package com.ixtevo.post.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.webkit.WebStorage
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.RespReportTypeBean
import com.ixtevo.entity.WebViewGetWebImgIndex
import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixtevo.entity.common.AlbumPreviewEntity
import com.ixtevo.entity.eventbus.WebImgPreviewEvent
import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.ixtevo.entity.moments.Comment
import com.ixtevo.entity.moments.RespCommentList
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.ext.toMin
import com.ixtevo.hot.data.SingletonDataHelper
import com.ixtevo.http.connection.CommonHotDataGetter
import com.ixtevo.http.connection.HotDataGetterCallback
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.ImageUtil
import com.ixtevo.post.R
import com.ixtevo.post.adapter.MomentDetailAdapter
import com.ixtevo.post.contract.MomentDetailContract
import com.ixtevo.post.databinding.FragmentMomentDetailBinding
import com.ixtevo.post.dialog.MomentDetailMoreDialog
import com.ixtevo.post.dialog.ReportDialog
import com.ixtevo.post.helper.MomentHelper
import com.ixtevo.post.helper.MomentMediaPlayHelper
import com.ixtevo.post.helper.MomentMediaPlayer
import com.ixtevo.post.helper.RichEditor
import com.ixtevo.post.model.MomentDetailModelImpl
import com.ixtevo.post.presenter.MomentDetailPresenter
import com.ixtevo.post.widget.CommentDetailView
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.StringUtils
import com.ixtevo.webview.helper.WebViewRPC
import com.hwangjr.rxbus.annotation.Subscribe
import com.kelin.mvvmlight.InitMutableLiveData
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.helper.NotificationSettingsDialogHelper
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.provider.IProviderZone
import com.ixnetor.common.ui.adapter.TextWatcherAdapter
import com.ixnetor.community.ui.biz.chat.fragment.ChatEmojExpressionFragment
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean
import com.ixnetor.common.util.ClickUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil

import java.util.ArrayList

class MomentDetailFragment : YzBaseFragment<FragmentMomentDetailBinding, MomentDetailModelImpl, MomentDetailPresenter>(), MomentDetailContract.View {

    /**
     * Counters bound to the layout. allReplyCount counts top-level comments only: it is set from
     * the moment detail and then changed by one on each top-level send or delete.
     */
    override val allReplyCount: MutableLiveData<Long> = InitMutableLiveData(0L)
    override val allShareCount: MutableLiveData<Long> = InitMutableLiveData(0L)
    override var isKeyboardShowing: MutableLiveData<Boolean> = InitMutableLiveData(false)

    /**
     * Running sum of every vertical scroll delta since the last scrollToTop. It drives the title
     * alpha and is not recomputed from the list position.
     */
    private var totalScrollY: Int = 0

    override fun getTitleIconAlpha(): MutableLiveData<Float> {
        return titleIconAlpha
    }

    override val emojiIsShow: MutableLiveData<Boolean>
        get() = mEmojiIsShow

    private var momentDetail: RespMomentDetail? = null
    private var moreMenuDialog: MomentDetailMoreDialog? = null
    /**
     * Scroll distance in pixels over which the title alpha falls from 1 to 0.
     */
    private val titleScrollOffset: Int = 300
    /**
     * The next comment page to request. Page 1 is loaded after the detail arrives, and each
     * successful load sets it to the loaded page plus one.
     */
    private var currentPage: Int = 1
    private var mMomentDetailAdapter: MomentDetailAdapter? = null
    var mediaPlayer: MomentMediaPlayer? = null
    private var mediaPlayHelper: MomentMediaPlayHelper? = null
    private var isMyMoment = false
    private var lineaLayoutManager: LinearLayoutManager? = null
    private val titleIconAlpha: MutableLiveData<Float> = InitMutableLiveData(1f)
    private var mEmojiIsShow: MutableLiveData<Boolean> = InitMutableLiveData(false)
    override val sendPictureDrawable: InitMutableLiveData<Drawable>
        get() = mSendPictureDrawable

    private var mSendPictureDrawable = InitMutableLiveData(ResourceUtils.getDrawable(R.drawable.selector_btn_comment_add_pic))

    /**
     * Read once from the fragment's arguments. getFragmentIntent always puts this key, and the !!
     * throws if another caller leaves it out.
     */
    private val momentId: String by lazy { intent.getString(MOMENT_ID)!! }

    /**
     * Null or empty means no specific comment to jump to. getFragmentIntent stores an empty string
     * by default.
     */
    private val commentId: String? by lazy { intent.getString(COMMENT_ID) }

    private val jumpShowKeyBoard: Boolean by lazy { intent.getBoolean(JUMP_SHOW_KEYBOARD) }


    private var commentDetailView: CommentDetailView? = null
    override val firstLineVisible: MutableLiveData<Boolean> = InitMutableLiveData(false)

    /**
     * Set to false in init. True means the bottom bar shows the text editor rather than its
     * collapsed state.
     */
    override var isEditFunctionEditor: MutableLiveData<Boolean> = MutableLiveData()

    override var replyComment: MutableLiveData<Comment> = MutableLiveData()

    override var replyHint: MutableLiveData<String> = InitMutableLiveData<String>(ResourceUtils.getString(R.string.reply_comment_hint))

    override val sendButtonEnable: MutableLiveData<Boolean> by lazy { InitMutableLiveData(false) }

    /**
     * Rechecks the send button after every edit of the comment text.
     */
    override var textWatcherAdapter: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            checkSenderButtonState()
        }
    }

    /**
     * Adds each scroll delta to totalScrollY and recomputes the title alpha, so the alpha follows
     * distance scrolled since the last reset.
     */
    override val recyclerScroller: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalScrollY += dy
            updateTitle()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_moment_detail
    }

    override fun clickEditText() {
        showKeyboard()
    }

    override fun initView(savedInstance: Bundle?) {
        super.initView(savedInstance)
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Three-way toggle. If the emoji panel is open, it closes and the keyboard opens. If the
     * keyboard is open, the panel opens and the keyboard hides. If neither is open, the editor
     * expands with the panel.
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

    /**
     * Wires the binding, subscribes to the event bus for onEvent and builds the media player. The
     * player must exist before the helper is bound to it and before the adapter is created in
     * loadMomentDataSuccess, which receives it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        binding.momentDetailView = this
        registerEventBus()
        LogUtils.i("MomentMediaPlayer->-->onViewCreated")
        mediaPlayer = MomentMediaPlayer()
        mediaPlayer?.registerFragment(this)
        mediaPlayHelper = MomentMediaPlayHelper()
        mediaPlayHelper?.bindMomentMediaPlayer(mediaPlayer!!)

        // The emoji pager has one page, a single expression fragment, managed by the child
        // fragment manager.
        val list = ArrayList<Fragment>()
        val fragment = ChatEmojExpressionFragment()
        list.add(fragment)
        // Appends the chosen emoji and a trailing space to the current text, treating a missing
        // text as empty.
        fragment.setOnSendExpressionListener { bean: EmojiBean -> //点击发送表情
            binding.bottomMomentEditFunction.edtComment.setText("${StringUtils.getNotNullString(binding.bottomMomentEditFunction.edtComment.text.toString())}${bean.emojiString} ")
        }

        binding.bottomMomentEditFunction.emojisPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            override fun getCount(): Int {
                return list.size
            }
        }

        // The 200 ms delay gives the view time to attach before the keyboard is asked to show.
        if (jumpShowKeyBoard) {
            BaseApplication.commonHandler.postDelayed({
                this@MomentDetailFragment.showKeyboard()
            }, 200)
        }
    }

    override var photoCurrentChoice: MutableLiveData<AlbumMediaEntity> = MutableLiveData()


    private val notificationSettingsDialogHelper: NotificationSettingsDialogHelper by lazy { NotificationSettingsDialogHelper(baseActivity) }

    /**
     * Runs at construction, before any view exists. The photo observer rechecks the send button
     * whenever a photo is chosen or cleared.
     */
    init {
        isEditFunctionEditor.value = false
        photoCurrentChoice.observe(this, Observer {
            checkSenderButtonState()
        })
        // Checks the moment switch against the user's level and posts the add-picture drawable
        // when the level is below the threshold.
        SingletonDataHelper.getSwitchStint(object : HotDataGetterCallback<RespMomentSwitch> {
            override fun getting() {}
            override fun success(t: RespMomentSwitch) {
                if (AccountInfoUtils.getCurrentUser().level < t.dynamicSendShowSwitch) {
                    sendPictureDrawable.postValue(ResourceUtils.getDrawable(R.drawable.selector_btn_comment_add_pic))
                }
            }

            override fun fail(msg: String?) {}
            override fun getVerifyKey(): String = ""

            override fun isOldData(cacheData: RespMomentSwitch?): Boolean {
                return false
            }
        })
    }

    override val detailMomentId: String
        get() = momentId

    override fun getDetailCommentId(): String? {
        return commentId
    }

    override fun showKeyboard() {
        KeyboardUtil.showKeyboard(binding.bottomMomentEditFunction.edtComment)
    }

    override fun getWebRPC(richEditor: RichEditor): WebViewRPC {
        return WebViewRPC(richEditor, this)
    }

    /**
     * Called by the presenter once the moment detail arrives. It stores the detail for the
     * dialogs, sets the counters and builds the list adapter, then starts the first comment
     * request.
     */
    override fun loadMomentDataSuccess(details: RespMomentDetail) {
        momentDetail = details
        allReplyCount.postValue(details.topic.comment)
        allShareCount.postValue(details.topic.forward)
        binding.titlebar.rightView.setOnClickListener {
            showMoreDialog(true, null)
        }
        lineaLayoutManager = LinearLayoutManager(context)
        lineaLayoutManager!!.orientation = RecyclerView.VERTICAL
        binding.moment = details
        binding.bottomMomentEditFunction.likeDewView.setLikeDewBean(MomentHelper.getLikeDewBean(details, true))
        binding.recyclerView.layoutManager = lineaLayoutManager
        mMomentDetailAdapter = MomentDetailAdapter(this@MomentDetailFragment, details, mediaPlayer)
        binding.recyclerView.adapter = mMomentDetailAdapter
        currentPage = 1
        // With a target comment, the presenter is asked for that comment directly, except when
        // topic type is 1; in that case onLoadHtmlSuccess makes the same request when it is
        // called. Without a target, page 1 loads normally.
        if (commentId != null && commentId?.isNotEmpty() == true) {
            if (details.topic.type != 1)
                presenter.requestNotifyComment(momentId, commentId!!)
        } else {
            presenter.loadComments(currentPage, null)
        }
        // Stored for the picture previews, which receive it as a flag.
        isMyMoment = AccountInfoUtils.isMe(details.topic.uid)
    }

    /**
     * Makes the deferred target-comment request described in loadMomentDataSuccess.
     */
    override fun onLoadHtmlSuccess() {
        if (commentId != null) {
            if (commentId?.isNotEmpty() == true) {
                presenter.requestNotifyComment(momentId, commentId!!)
            }
        }
    }

    /**
     * Requires momentDetail, so it can only run after loadMomentDataSuccess. The title bar passes
     * true for hasOpButton and the share action passes false. The dialog is kept so that
     * onActivityResult can forward results to it.
     */
    override fun showMoreDialog(hasOpButton: Boolean, replyComment: Comment?) {
        moreMenuDialog = MomentDetailMoreDialog(this@MomentDetailFragment, momentDetail!!, replyComment)
        moreMenuDialog?.setHasOpButton(hasOpButton)
        moreMenuDialog?.setOnDeleteOrReportMomentCallback {
            showReportDialog(replyComment)
        }
        showDialog(moreMenuDialog, DialogID.MOMENT_DETAIL_MORE)
    }

    /**
     * Fetches the report reasons first and opens the report dialog only after they arrive. A
     * failed fetch shows a toast and no dialog.
     */
    private fun showReportDialog(replyComment: Comment?) {
        CommonHotDataGetter.getInstance().get("/user/inform/getOptions", object : HotDataGetterCallback<RespReportTypeBean> {

            override fun fail(msg: String?) {
                ToastUtils.show(R.string.load_comment_failed)
            }

            override fun getVerifyKey(): String = ""

            override fun success(t: RespReportTypeBean) {
                val reportDialog = ReportDialog(this@MomentDetailFragment, replyComment)
                reportDialog.setCommentList(t.list)
                showDialog(reportDialog, DialogID.MOMENT_DETAIL_REPORT)
            }

            override fun getting() {}

            override fun isOldData(cacheData: RespReportTypeBean?): Boolean {
                return false
            }
        }, RespReportTypeBean::class.java)
    }

    /**
     * On page 1, an empty result ends paging and resets the hint. A non-empty one clears the old
     * rows first, so a refresh replaces the list instead of appending. Example: when page 2
     * arrives, currentPage becomes 3.
     */
    override fun onLoadCommentsSuccess(commentList: RespCommentList, focusMoment: Comment?, focusPage: Int) {
        if (focusPage == 1) {
            if (commentList.comments.isEmpty()) {
                mMomentDetailAdapter?.clearData()
                mMomentDetailAdapter?.notifyDataSetChanged()
                binding.trlayout.finishRefresh(true)
                binding.trlayout.finishLoadMoreWithNoMoreData()
                replyHint.postValue(ResourceUtils.getString(R.string.reply_comment_hint))
                showLikeUsers()
                return
            } else mMomentDetailAdapter?.clearData()
            binding.trlayout.finishRefresh(true)
            showLikeUsers()
        }
        currentPage = focusPage + 1
        // A focused comment is added ahead of the page's comments. The list then scrolls to it
        // instead of plainly refreshing.
        focusMoment?.let { mMomentDetailAdapter?.addData(it) }
        mMomentDetailAdapter?.addDataAll(ArrayList<Any>(commentList.comments))
        // An empty page on any load marks the end, so further load-more calls stop.
        if (commentList.comments.isEmpty()) {
            binding.trlayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.trlayout.finishLoadMore()
        }
        if (focusMoment != null) {
            mMomentDetailAdapter?.scrollToComment(focusMoment)
        } else {
            mMomentDetailAdapter?.notifyDataSetChanged()
        }
        checkUpdateLineView()
    }

    /**
     * Posting null also disables the send button through the photo observer if the text is blank.
     */
    override fun removeCommentPhoto() {
        photoCurrentChoice.postValue(null)
    }

    /**
     * When the reply overlay is open, it handles the reply. Otherwise the overlay opens on that
     * comment with the keyboard shown.
     */
    override fun replyClick(comment: Comment) {
        if (commentDetailView != null) {/*在cdv 处理*/
            commentDetailView?.replyClick(comment)
        } else {/*评论区处理*/

            showCommentDetailView(null, comment, true)
        }
    }

    /**
     * Opens the media picker only when the user's level reaches the switch threshold. Request code
     * 18 must match the check in onActivityResult.
     */
    override fun chooseCommentPhoto() {
        SingletonDataHelper.getSwitchStint(object : HotDataGetterCallback<RespMomentSwitch> {
            override fun getting() {

            }

            override fun success(t: RespMomentSwitch) {
                if (AccountInfoUtils.getCurrentUser().level >= t.dynamicSendShowSwitch) {
                    SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.chooseMediaForResult(this@MomentDetailFragment, 1, 18)
                }
            }

            override fun fail(msg: String?) {}
            override fun isOldData(cacheData: RespMomentSwitch?): Boolean {
                return false
            }

            override fun getVerifyKey(): String = ""
        })
    }

    /**
     * Plays full screen into fl_full_play_root only when the app provider reports that media may
     * play. The view must exist.
     */
    override fun fullScreenVideo(tv: View, momentDetail: RespMomentDetail) {
        if (SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.canPlayMedia(true) == true) {
            mediaPlayHelper?.fullScreenPlay(tv, momentDetail, view!!.findViewById<FrameLayout>(R.id.fl_full_play_root))
        }
    }

    /**
     * Updates only the adapter's like state; likeTotal is not used here.
     */
    override fun likeMomentSuccess(cancel: Boolean, likeTotal: Long) {
        if (cancel) {
            mMomentDetailAdapter?.cancelLike()
        } else {
            mMomentDetailAdapter?.iLike()
        }
    }

    override fun likeCommentSuccess(cancel: Boolean, likeTotal: Long, comment: Comment) {
        commentDetailView?.likeCommentSuccess(cancel, likeTotal, comment)
    }

    override fun refreshComment(parentComment: Comment) {
        mMomentDetailAdapter?.refreshComment(parentComment)
    }

    private fun showLikeUsers() {
        mMomentDetailAdapter?.initLikeDataUser()
    }

    /**
     * Example: with an offset of 300, a scroll of 0 gives 1.0, a scroll of 150 gives (300-150)/300
     * = 0.5 and a scroll of 600 gives -1.0, before toMin(-1f) is applied.
     */
    private fun updateTitle() {
        val alpha = ((titleScrollOffset - totalScrollY).toFloat() / titleScrollOffset).toMin(-1f)
        getTitleIconAlpha().postValue(alpha)
    }

    /**
     * Set with value rather than postValue so that updateEditFunctionView reads the new state
     * right away.
     */
    override fun onKeyboardShow(isShow: Boolean) {
        isKeyboardShowing.value = isShow
        updateEditFunctionView()
    }

    /**
     * Does nothing while the reply overlay exists. Otherwise an open keyboard forces the editor
     * open and closes the emoji panel. With the keyboard closed, the editor stays open only as
     * long as the emoji panel is showing.
     */
    private fun updateEditFunctionView() {
        if (commentDetailView == null) {
            if (isKeyboardShowing.value!!) {
                isEditFunctionEditor.postValue(true)
                emojiIsShow.postValue(false)
            } else {
                isEditFunctionEditor.postValue(emojiIsShow.value)
            }
        }
    }

    /**
     * For a reply, the overlay opens on its parent with the reply focused. Either way, comments
     * reload from page 1 with the comment passed as focus.
     */
    override fun focusReplyOrComment(comment: Comment?) {
        if (comment != null) {
            var commentTemp = comment
            if (comment.parentComment != null) {
                commentTemp = comment.parentComment!!
            }
            if (comment.isReply()) {
                showCommentDetailView(comment, commentTemp, false)
            }
            presenter.loadComments(1, comment)
        }
    }

    /**
     * Handles image taps from the web content. Each image URL becomes an AlbumMediaEntity, and the
     * preview opens at the tapped index. The same list is passed as both lists of the preview
     * entity.
     */
    @Subscribe
    fun onEvent(event: WebImgPreviewEvent) {
        val data = event.`object` as WebViewGetWebImgIndex
        val imgList = data.data.imgList
        val pictureList = imgList.map {
            val entity = AlbumMediaEntity()
            entity.originalPath = it
            entity
        }
        val albumPreviewEntity = AlbumPreviewEntity(ArrayList(pictureList), ArrayList(pictureList), 6, "6", 10240000, 900)
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.startAlbumPreviewActivityForResult(this, albumPreviewEntity, data.data.index, 2,
                isMyMoment, 1)
    }

    override fun replyMoment(moment: RespMomentDetail) {
        showKeyboard()
    }

    /**
     * Shows the keyboard and changes the hint to the reply text followed by "@" and the comment
     * author's nickname.
     */
    override fun replyComment(comment: Comment) {
        showKeyboard()
        replyHint.postValue("${ResourceUtils.getString(R.string.reply)}@${comment.nickname}")
    }

    /**
     * Taps within the fast double-click window are dropped, so one tap sends one like request.
     */
    override fun likeMomentFromEdit(v: View, momentDetail: RespMomentDetail?, replyComment: Comment?) {
        if (!ClickUtil.isFastDoubleClick()) {
            presenter.likeMomentFromEdit(v, momentDetail, replyComment)
        }
    }

    override fun likeMoment(view: View, comment: RespMomentDetail) {
        if (!ClickUtil.isFastDoubleClick()) {
            presenter.likeMoment(view, comment)
        }
    }

    override fun likeComment(v: View, comment: Comment) {
        presenter.likeComment(v, comment)
    }

    override fun onResume() {
        super.onResume()
        mediaPlayHelper?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayHelper?.onPause()
    }

    /**
     * Closes the screen after a moment is deleted.
     */
    override fun deleteMomentSuccess() {
        ToastUtils.show(R.string.delete_success)
        finish()
    }

    /**
     * Hides the overlay if it shows the deleted comment. A reply is removed from its parent's
     * reply list. A top-level comment is removed from the adapter and lowers the reply count by
     * one. The whole list then refreshes.
     */
    override fun deleteCommentSuccess(comment: Comment) {
        if (commentDetailView?.currentComment?.commentId == comment.commentId) {
            commentDetailView?.hide()
        }
        commentDetailView?.deleteCommentSuccess(comment)
        if (comment.isReply()) {
            comment.parentComment?.replies?.remove(comment)
        } else {
            mMomentDetailAdapter?.removeData(comment)
            allReplyCount.postValue(allReplyCount.value!! - 1)
        }
        mMomentDetailAdapter?.notifyDataSetChanged()
        checkUpdateLineView()
    }

    /**
     * Clears all web storage data kept by WebView and may offer the notification settings dialog
     * when the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayHelper?.onDestroy()
        WebStorage.getInstance().deleteAllData()
        notificationSettingsDialogHelper.showNotificationSettingDialogIfNeed(NotificationSettingsDialogHelper.MomentNotificationDialogType.MOMENT_DETAIL)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mediaPlayHelper?.onHiddenChanged(hidden)
    }

    /**
     * Clears the chosen photo. A reply goes to the overlay. A top-level comment raises the count,
     * collapses the editor, empties the text and is added to the list, with the divider line
     * shown.
     */
    override fun sendCommentSuccess(comment: Comment) {
        photoCurrentChoice.postValue(null)
        if (comment.parentComment != null) {//是回复
            commentDetailView?.sendCommentSuccess(comment)
        } else {
            allReplyCount.postValue(allReplyCount.value!! + 1)
            hideKeyboardAndEmojiPanel()
            binding.bottomMomentEditFunction.edtComment.setText("")
            mMomentDetailAdapter?.addComment(comment)
            firstLineVisible.postValue(true)
        }
    }

    /**
     * Example: an item count of 1 hides the first-line divider, and 2 or more shows it. A missing
     * adapter counts as 0.
     */
    private fun checkUpdateLineView() {
        firstLineVisible.postValue((mMomentDetailAdapter?.itemCount ?: 0) > 1)
    }

    /**
     * Back is consumed in order: full-screen playback first, then the reply overlay, then an open
     * emoji panel. Only when none of them takes it does the default run.
     */
    override fun onBackPressed(): Boolean {
        if (mediaPlayHelper != null && mediaPlayHelper?.onKeyDown(view!!.findViewById<FrameLayout>(R.id.fl_full_play_root)) == true) return true
        if (commentDetailView != null && commentDetailView!!.onBackKeyPress()) return true
        if (mEmojiIsShow.value!!) {
            mEmojiIsShow.postValue(false)
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Every result is first forwarded to the more-menu dialog. Only a successful code 18 with data
     * is handled as a comment photo, using the first picked item.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        moreMenuDialog?.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 18) {
            val arrayList = data.getParcelableArrayListExtra<AlbumMediaEntity>("extra_result")
            val albumMediaChoice = arrayList!![0]
            // Width and height are read from the file, index 0 for width and 1 for height, and
            // stored on the entity before it is used.
            val bitmapSize = ImageUtil.getBitmapSize(albumMediaChoice.originalPath)
            albumMediaChoice.height = bitmapSize[1]
            albumMediaChoice.width = bitmapSize[0]
            // The photo goes to the overlay if one is open, otherwise to this editor. The keyboard
            // opens there one second later.
            if (commentDetailView != null) {
                commentDetailView?.photoCurrentChoice?.postValue(albumMediaChoice)
                binding.root.postDelayed({
                    commentDetailView?.showKeyboard()
                }, 1000)
            } else {
                photoCurrentChoice.postValue(albumMediaChoice)
                binding.root.postDelayed({
                    this@MomentDetailFragment.showKeyboard()
                }, 1000)
            }
        }
    }

    override fun goZone(uid: String) {
        SingletonServiceHelper.getInstance().getSingleton(IProviderZone::class.java)?.goZonePage(this, uid)
    }

    /**
     * Fully collapses the bottom bar: keyboard hidden, editor closed and emoji panel closed.
     */
    override fun hideKeyboardAndEmojiPanel() {
        hideKeyboard()
        isEditFunctionEditor.postValue(false)
        emojiIsShow.postValue(false)
    }

    override fun goPicturePreview(position: Int, pictureList: AlbumPreviewEntity) {
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.startAlbumPreviewActivityForResult(this, pictureList, position, 2, isMyMoment,
                1)
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(binding.root)
    }

    override fun showShare() {//分享按钮
        showMoreDialog(false, null)
    }

    /**
     * Sends the current text and the chosen photo, which may be null. The momentDetail parameter
     * is not passed on; the presenter uses its own.
     */
    override fun sendCommentOrReply(parentComment: Comment?, momentDetail: RespMomentDetail, toReplyId: String?) {
        presenter.sendCommentOrReply(binding.bottomMomentEditFunction.edtComment.text.toString(), parentComment, photoCurrentChoice.value, toReplyId)
    }

    /**
     * Example: blank or whitespace-only text with no photo disables send. Any non-blank text, or
     * any chosen photo, enables it.
     */
    private fun checkSenderButtonState() {
        sendButtonEnable.postValue(!(binding.bottomMomentEditFunction.edtComment.text?.toString()?.trim().isNullOrBlank() && photoCurrentChoice.value == null))
    }

    /**
     * Tapping a reply opens the thread of its parent, so the overlay always shows a top-level
     * comment.
     */
    override fun clickComment(comment: Comment) {
        var replyComment = comment
        if (comment.parentComment != null) {
            replyComment = comment.parentComment!!
        }
        showCommentDetailView(replyComment)
    }

    override fun showCommentDetailView(comment: Comment) {
        showCommentDetailView(null, comment, false)
    }

    /**
     * Only one overlay exists at a time, and calls while one is open are ignored. The callback
     * clears the reference when it reports false, which lets the next call create a new overlay.
     * It requires presenter.momentDetails to be loaded.
     */
    private fun showCommentDetailView(focusComment: Comment?, comment: Comment, autoShowKeyBorad: Boolean) {
        if (commentDetailView == null) {
            commentDetailView = CommentDetailView(context!!)
            commentDetailView!!.show(binding.clRoot)
            commentDetailView!!.initData(focusComment, autoShowKeyBorad, fragmentManager, presenter, presenter.momentDetails!!, {
                if (!it) commentDetailView = null
            }, this, this, comment, this)
        }
    }

    override fun closeReplyDetail() {
        commentDetailView?.hide()
    }

    override fun showCommentPicturePreview(url: String) {
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)?.showMomentCommentPicture(this,
                ResourceUrlGetter.getResourceUrl(url), 2)
    }

    /**
     * Pull-to-refresh reloads the whole moment, which leads back to loadMomentDataSuccess and page
     * 1 of the comments.
     */
    override fun refresh() {
        presenter.initMomentData()
    }

    /**
     * Requests the page stored by the last successful load.
     */
    override fun loadMore() {
        presenter.loadComments(currentPage, null)
    }

    /**
     * Resets the scroll sum along with the position, so the title alpha returns to 1.
     */
    override fun scrollToTop() {
        totalScrollY = 0
        binding.recyclerView.scrollToPosition(0)
        updateTitle()
    }

    companion object {

        private const val MOMENT_ID = "moment_id"

        private const val COMMENT_ID = "comment_id"

        //是否页面跳转,显示键盘
        private const val JUMP_SHOW_KEYBOARD = "jump_show_keyboard"

        /**
         * Builds the navigation intent. A null showKeyBoard is stored as false. commentId defaults
         * to an empty string, which loadMomentDataSuccess treats as no target comment.
         */
        fun getFragmentIntent(momentId: String, showKeyBoard: Boolean? = false, commentId: String? = ""): FragmentIntent {
            val intent = FragmentIntent(MomentDetailFragment::class.java)
            intent.putString(MOMENT_ID, momentId)
            intent.putBoolean(JUMP_SHOW_KEYBOARD, showKeyBoard
                    ?: false)
            intent.putString(COMMENT_ID, commentId)
            return intent
        }
    }
}
