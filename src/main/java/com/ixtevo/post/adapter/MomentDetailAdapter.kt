/*
 * Lays out a moment's detail screen as one list: index 0 always holds the RespMomentDetail header,
 * drawn as a rich-text web view, a picture banner or a video depending on topic.type, and the rest
 * holds Comment rows or a single String placeholder. Each list-changing method ends in
 * onEmptyViewChange, which puts the placeholder at index 1 when only the header is left and drops
 * it once comments push the size past two. Creating the header binding also captures the like-user
 * list, which iLike and cancelLike need first. Top-level comments are inserted after a short
 * delay, then scrolled to and highlighted.
 */
package com.ixtevo.post.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixtevo.entity.common.AlbumPreviewEntity
import com.ixtevo.entity.moments.Comment
import com.ixtevo.entity.moments.Photo
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.entity.moments.Video
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.post.BR
import com.ixtevo.post.R
import com.ixtevo.post.contract.MomentDetailContract
import com.ixtevo.post.databinding.ItemCommentsBinding
import com.ixtevo.post.databinding.ItemMomentDetailHtmlBinding
import com.ixtevo.post.databinding.ItemMomentDetailPictureBinding
import com.ixtevo.post.databinding.ItemMomentDetailVideoBinding
import com.ixtevo.post.databinding.ItemMomentsDetailEmptyViewBinding
import com.ixtevo.post.helper.MomentHelper
import com.ixtevo.post.helper.MomentMediaPlayer
import com.ixtevo.post.helper.ShowRichEditor
import com.ixtevo.post.widget.LikeUserRecyclerView
import com.ixtevo.post.widget.MomentDetailBannerView
import com.ixtevo.post.widget.MomentVideoItemPlayView
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.SystemTool
import com.ixtevo.widget.Banner
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.scroll.ScrollToPositionUiHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.util.FileDirManager
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import java.io.File
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.safety.Safelist

class MomentDetailAdapter(
    private var momentDetailView: MomentDetailContract.View, private var details: RespMomentDetail,
    var mediaPlayer: MomentMediaPlayer? = null
) : BaseRecyclerAdapter<Any>(momentDetailView.context) {
    /**
     * Assigned only when a header binding is created; iLike and cancelLike read it without a
     * check, so calling them earlier throws UninitializedPropertyAccessException, while
     * initLikeDataUser checks isInitialized first.
     */
    private lateinit var likeUserRecyclerView: LikeUserRecyclerView
    /**
     * Computed once, on first access, and then reused, so every read returns the same file name
     * even though photoPath builds a new one on each call.
     */
    private val cachedPhotoPath: String by lazy {
        photoPath()
    }
    var isAddList = false
    /**
     * Lazy because the view's activity and RecyclerView are read only when the first scroll is
     * requested, not while the adapter is being constructed.
     */
    private val scrollToPositionUiHelper by lazy {
        ScrollToPositionUiHelper(
            momentDetailView.baseActivity,
            momentDetailView.getRecyclerView()
        )
    }
    /**
     * Holds whichever of the three header bindings was created last, so callers can reach header
     * views from outside the adapter.
     */
    var headerBinding: ViewDataBinding? = null

    private val photoList: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    /**
     * The list starts as just the header; onEmptyViewChange then sees one RespMomentDetail and
     * adds the placeholder, giving [header, no-comment text].
     */
    init {
        this.duplicateRemoval = true
        mData = detailBeanToList()
        onEmptyViewChange()
    }

    /**
     * @Description  照片的路径
     */
    fun photoPath(): String {
        // SystemClock.currentThreadTimeMillis counts the time the current thread has run, not
        // wall-clock time. If the temp dir is "/x/pic" and the thread has run 1234 ms, the result
        // is "/x/pic/1234.jpg".
        return FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP) + File.separator + SystemClock.currentThreadTimeMillis() + ".jpg"
    }

    /**
     * @Description 删除数据
     */
    override fun removeData(data: Any?): Boolean {
        // The base result is kept and returned after the placeholder check, so removing the last
        // comment from [header, c] still reports success and leaves [header, placeholder].
        val result = super.removeData(data)
        onEmptyViewChange()
        return result

    }

    /**
     * @Description 添加数据
     */
    override fun addDataAll(data: MutableList<Any>?) {
        super.addDataAll(data)
        onEmptyViewChange()
    }

    override fun onViewBindingCreated(binding: ViewDataBinding, viewType: Int) {
        super.onViewBindingCreated(binding, viewType)
        // Assumes the header sits at index 0; every binding created, comment rows included, gets
        // it as respDetail.
        val detail = mData[0] as RespMomentDetail
        binding.setVariable(BR.respDetail, detail)
        when (binding) {
            //富文本
            is ItemMomentDetailHtmlBinding -> {
                binding.momentDetailView = momentDetailView
                // Missing parsed content or text falls back to an empty string, so the web view
                // always loads at least the header markup.
                val content = MomentHelper.parserContent(detail.topic.content)
                var contentStr: String = ""
                if (null != content) {
                    contentStr = content.text ?: ""
                }
                initRichWebView(binding.richWebview, contentStr, binding.momentHtmlRoot)
                likeUserRecyclerView = binding.bottomView.recyclerViewLikeUser
                headerBinding = binding
                // Shows the loading state while the web page renders; hiding it is left to the
                // view and web client passed to the editor.
                momentDetailView.showLoading2()
                binding.setLifecycleOwner(momentDetailView)
                binding.testText.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val content = MomentHelper.parserContent(detail.topic.content)
                        ToastUtils.show(content?.text)
                    }
                })

            }
            //轮播图
            is ItemMomentDetailPictureBinding -> {
                binding.momentDetailView = momentDetailView
                binding.setLifecycleOwner(momentDetailView)
                val tvIndicator = binding.tvIndicator as TextView
                val momentPicture = binding.momentPicture
                val content = MomentHelper.parserContent(detail.topic.content)
                // A topic without images gets an empty list, so the banner is still set up, just
                // with no pages.
                val photoList: ArrayList<Photo> = content?.images ?: ArrayList()
                setBannerData(tvIndicator, momentPicture, photoList)
                likeUserRecyclerView = binding.bottomView.recyclerViewLikeUser
                headerBinding = binding
            }
            //视频
            is ItemMomentDetailVideoBinding -> {
                binding.momentDetailView = momentDetailView
                binding.setLifecycleOwner(momentDetailView)
                val momentPicture = binding.viewTextureViewRoot
                val content = MomentHelper.parserContent(detail.topic.content)
                // Only the first video is used; with no video the header row shows without a
                // player.
                var videoDetail = content?.videos?.getOrNull(0)
                if (videoDetail != null) initVideo(momentPicture, videoDetail)
                likeUserRecyclerView = binding.bottomView.recyclerViewLikeUser
                headerBinding = binding
            }
        }

    }

    override fun clearData() {
        // The header is saved before the base clear and added back, so only comments and the
        // placeholder are dropped. The addData override then sees size 1 and adds the placeholder;
        // the second check sees size 2 and does nothing.
        val header = if (mData.isEmpty()) null else mData.first()
        super.clearData()
        header?.let { addData(it) }
        onEmptyViewChange()
    }

    fun iLike() {
        likeUserRecyclerView.iLike()
    }

    fun cancelLike() {
        likeUserRecyclerView.cancelLike()
    }

    fun initLikeDataUser() {
        if (this::likeUserRecyclerView.isInitialized) {
            likeUserRecyclerView.initUserData()
            likeUserRecyclerView.visibility = View.VISIBLE
        }


    }

    /**
     * @Description 添加数据
     */
    override fun addData(data: Any?): Boolean {
        val result = super.addData(data)
        onEmptyViewChange()
        return result
    }

    override fun onBindView(binding: ViewDataBinding, position: Int) {
        super.onBindView(binding, position)
        val item = getmData()[position]
        if (item is Comment) {
            (binding as ItemCommentsBinding).run {
                comment = item
                // Only the row at the list's final index is marked last, so adding or removing
                // comments changes which row gets this flag.
                isLastComment = position == mData.lastIndex
                contentMaxLine = 6
                this.momentDetailView = this@MomentDetailAdapter.momentDetailView
            }
        } else if (item is String) {
            (binding as ItemMomentsDetailEmptyViewBinding).let {
                it.tips = item
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Any?, position: Int) {
        super.onBindViewHolder(holder, item, position)
        // Auto-turning is restarted on every bind of the picture header, with 3000 passed as the
        // turning interval.
        if (holder.binding is ItemMomentDetailPictureBinding) {
            (holder.binding as ItemMomentDetailPictureBinding).momentPicture.startTurning(3000)
        }


    }

    /**
     * Layout resource ids serve as view types, so each type maps straight to its binding class.
     * Topic type 1 is rich text, 2 is pictures, and any other value shows the video layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getmData()[position]
        return when (item) {
            is RespMomentDetail -> {
                when (item.topic.type) {
                    //富文本
                    1 -> R.layout.item_moment_detail_html
                    //轮播图
                    2 -> R.layout.item_moment_detail_picture
                    //视频
                    else -> R.layout.item_moment_detail_video

                }
            }
            is String -> {
                R.layout.item_moments_detail_empty_view
            }
            is Comment -> {
                R.layout.item_comments
            }
            else -> {
                // Items other than the header, placeholder and comments are rejected at once
                // rather than drawn with a wrong layout.
                throw RuntimeException("错误的item类型，未定义:$item")
            }
        }
    }

    private fun detailBeanToList(): MutableList<Any> {
        val list = mutableListOf<Any>()
        list.add(details)
        return list
    }


    /**
     * @Description 初始化webview视图。
     */
    @SuppressLint("AddJavascriptInterface", "JavascriptInterface")
    private fun initRichWebView(richWebview: ShowRichEditor, content: String, momentHtmlRoot: ConstraintLayout) {
        val setting = richWebview.settings
        // The same RPC object is exposed to page script under the name "ixnetor" and also passed
        // to the web client below.
        val managerRPC = momentDetailView.getWebRPC(richWebview)
        richWebview.addJavascriptInterface(managerRPC, "ixnetor")
        setting.run {
            setLoadWithOverviewMode(true)
            setAllowUniversalAccessFromFileURLs(true)
            setAllowFileAccess(true)
            setUseWideViewPort(true)
            setAllowFileAccessFromFileURLs(true)
            richWebview.isVerticalScrollBarEnabled = false
            richWebview.isHorizontalScrollBarEnabled = false
            javaScriptCanOpenWindowsAutomatically = true
        }
        richWebview.settings.setJavaScriptEnabled(true)
        with(richWebview) {
            // Background and font are both set to white; text color then comes from the stylesheet
            // loaded in the page header.
            setEditorBackgroundColor(ResourceUtils.getColor(R.color.white))
            setEditorFontColor(ResourceUtils.getColor(R.color.white))

            // The stylesheet URL carries the current time as a query value, so each load asks for
            // a new URL instead of a cached copy.
            val header = "<meta name=\"viewport\" content=\"width=device-width,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\"/>" +
                    "<script type=\"text/javascript\" src=\"https://app.example/static/js/fsize.js\"></script>" +
                    "<link rel=\"stylesheet\" href=\"https://app.example/static/css/ftnews.css?v=${System.currentTimeMillis()}\">"
            // The body keeps only tags and attributes that run no script (the editor's lines, pictures and @ mentions).
            val safeContent = Jsoup.clean(content, "", Safelist.relaxed().addTags("span", "input")
                .addAttributes(":all", "class", "style").addAttributes("input", "value", "readonly", "data-uid")
                .removeProtocols("img", "src", "http", "https"), Document.OutputSettings().prettyPrint(false))
            var html = "$header<div>$safeContent</div>"


            // A null base URL means relative links in the content have no base page to resolve
            // against.
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null)

            // getImages joins every img src with '#', makes each image navigate to
            // "myweb:imageClick:" plus its src when tapped, and, when isCid is true, passes the
            // joined list as JSON to appCollaboration.
            val js_image = "function getImages(isCid){var objs = document.getElementsByTagName(\"img\");    var imgUrlStr='';    for(var i=0;i<objs.length;i++){    if(i==0){    imgUrlStr=objs[i].src;    }else{    imgUrlStr+='#'+objs[i].src;    }    objs[i].onclick=function(){    document.location=\"myweb:imageClick:\"+this.src;    };    };    if(isCid){    var obj3={\"cid\":34,\"reqCode\": new Date().getTime(),\"imgList\":imgUrlStr};    var obj2=JSON.stringify(obj3);    appCollaboration(obj2);    }    return imgUrlStr;    }"
            // getAtClick makes each input, the mention tags kept by the cleaner with their
            // data-uid, navigate to "myweb:userClick:" plus that uid when tapped.
            val js_at_key = "function getAtClick(){var objs = document.getElementsByTagName(\"input\");    for(var i=0;i<objs.length;i++){    objs[i].onclick=function(){    document.location=\"myweb:userClick:\"+this.getAttribute('data-uid');    };    };    }"
            richWebview.setWebClienct(js_image, js_at_key, momentDetailView, momentHtmlRoot, managerRPC)
        }
    }

    /**
     * @Description 视频详情信息
     */
    private fun initVideo(itemVideoPlayer: MomentVideoItemPlayView, videoMomentDetail: Video) {
        LogUtils.i("MomentMediaPlayer->initVideo--" + videoMomentDetail.url)
        // Playback is set up only when the app provider exists and allows media; otherwise the
        // video header shows without a bound player.
        val providerApp = SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
        if (providerApp != null && providerApp.canPlayMedia(true)) {
            // The texture view is bound before prepare so the player has a surface to draw on;
            // both calls do nothing when mediaPlayer is null.
            mediaPlayer?.bindPlayView(
                itemVideoPlayer.findViewById<View>(R.id.textureView_moment) as TextureView, false
            )

            mediaPlayer?.prepare(
                ResourceUrlGetter.getVideoUrlPic(videoMomentDetail.url),
                SystemTool.isWiFi(BaseApplication.getAppContext())
            )
            itemVideoPlayer.mediaPlayer = mediaPlayer
            itemVideoPlayer.setPlayStateListener()
        }
    }

    private fun setBannerData(tvIndicator: TextView, momentPicture: Banner<*>, photoList: ArrayList<Photo>) {
        momentPicture.visibility = View.VISIBLE
        // The "1/N" indicator is written only for two or more photos; with one or none the
        // layout's own text stays.
        if (photoList.size > 1) {
            tvIndicator.text = "1/${photoList.size}"
        }
        val list = ArrayList<String>()
        photoList.forEach {

            list.add(it.url)

        }
        momentPicture.setPages(object : CBViewHolderCreator<Any> {
            override fun createHolder(): MomentDetailBannerView {
                // On a tap, every banner URL is resolved to a full resource URL and the preview
                // opens at the tapped page, getting two separate copies of the list.
                return MomentDetailBannerView { pos: Int ->
                    val selectedImageList: ArrayList<AlbumMediaEntity> = ArrayList()
                    for (url in list) {
                        val entity = AlbumMediaEntity()
                        val currentUrl = ResourceUrlGetter.getResourceUrl(url)
                        entity.originalPath = currentUrl
                        selectedImageList.add(entity)
                    }
                    momentDetailView.goPicturePreview(
                        pos, AlbumPreviewEntity(
                            ArrayList(selectedImageList),
                            ArrayList(selectedImageList), 6, "6", 10240000, 900
                        )
                    )
                }
            }
        }, list)
        momentPicture.setCanLoop(true)
        momentPicture.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (photoList.size > 1) {
                    // Pages count from zero, so with three photos position 1 shows "2/3".
                    tvIndicator.text = "${position + 1}/${photoList.size}"
                }
            }

        })
        momentPicture.setcurrentitem(0)
    }

    /**
     * @Description 添加评论
     */
    fun addComment(comment: Comment, scrollAndChangeColor: Boolean = true) {
        // A reply is not inserted as its own row; its parent row is redrawn in place instead.
        if (comment.parentComment != null) {
            refreshComment(comment.parentComment!!)
        } else {
            // New top-level comments go before the current first comment, so the newest is on top:
            // [header, c1, c2] gives index 1 and [header, new, c1, c2]. With no comments the index
            // is 2, behind the placeholder, which onEmptyViewChange then removes.
            val indexEnd = getFirstCommentPosition()
            // If the shared handler is null the comment is never inserted; otherwise insertion
            // waits 200 ms.
            BaseApplication.commonHandler?.run {
                postDelayed({
                    if (indexEnd >= 0) {
                        addData(indexEnd, comment)
                        notifyItemInserted(indexEnd)
                        onEmptyViewChange()
                        if (scrollAndChangeColor) {
                            scrollToComment(comment)
                        }
                    }
                }, 200)
            }

        }
    }

    /**
     * @Description 滚动到当前评论
     */
    fun scrollToComment(comment: Comment) {
        val indexOfComment = mData.indexOf(comment)
        // The row is scrolled to and highlighted with a gray drawable; indexOf matches by equals,
        // so the same object passed to addComment is found.
        scrollToPositionUiHelper.start(indexOfComment, indexOfComment, null, ColorDrawable(ResourceUtils.getColor(R.color.footseen_gray9)))
    }

    /**
     * @Description 显示空
     */
    private fun onEmptyViewChange() {
        // Index 1 is the only place the placeholder is added, so only that slot is checked. With
        // exactly two items nothing changes: that is either [header, placeholder] or [header, one
        // comment].
        if (mData.size > 2) {
            if (mData[1] is String) {
                mData.removeAt(1)
                notifyItemRemoved(1)
            }
        } else if (mData.size == 1 && mData[0] is RespMomentDetail) {
            addEmptyView()
            notifyDataSetChanged()
        }
    }

    /**
     * @Description 展示空视图
     */
    private fun addEmptyView() {
        mData.add(1, ResourceUtils.getString(R.string.no_comment_now))
    }

    /**
     * @Description 第一条评论的位置，没有评论时返回2
     */
    private fun getFirstCommentPosition(): Int {
        val size = mData.lastIndex
        if (size >= 0) {
            for (i in 0..size) {
                if (mData[i] is Comment) {
                    return i
                }
            }
        }
        // An empty list also gives 2.
        return 2
    }

    /**
     * @Description  刷新评论
     */
    fun refreshComment(parentComment: Comment) {
        val index = mData.indexOf(parentComment)
        if (index >= 0) {
            // Removing and re-adding at the same index keeps the row's position, and
            // notifyItemChanged rebinds it with the comment's current state; a comment not in the
            // list is ignored.
            mData.removeAt(index)
            mData.add(index, parentComment)
            onEmptyViewChange()
            notifyItemChanged(index)
        }
    }

    override fun isBindingAdapter(): Boolean {
        return true
    }

}
