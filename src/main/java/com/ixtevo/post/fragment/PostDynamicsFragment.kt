/*
 * Drives a post-composing screen with a title field and a WebView rich-text editor, which
 * exchanges results with the page script through webViewRPC callbacks. The send button is enabled
 * only when the title is long enough and the editor holds content or mentions. Album images,
 * camera photos, @mentions and emoji are inserted into the editor. On send, the @ list and image
 * list are fetched from the editor, local images are compressed and uploaded through the
 * presenter, and their sources are swapped for the returned urls. PostDynamicsBean is then
 * serialized, encoded with ObfuseTableBase64 and passed to presenter.postDynamics. The event bus
 * is registered in onViewCreated and unregistered in onDestroy, so the @Subscribe handlers run
 * only between those calls.
 */
package com.ixtevo.post.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnFocusChangeListener
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ixtevo.constants.CommonConfig
import com.ixtevo.constants.DialogID
import com.ixtevo.entity.WebViewGetWebImgIndex
import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixtevo.entity.common.AlbumPreviewEntity
import com.ixtevo.entity.eventbus.RichEditFocusEvent
import com.ixtevo.entity.eventbus.WebImgPreviewEvent
import com.ixtevo.entity.moments.PostDynamicsBean
import com.ixtevo.entity.moments.ReadingPriceBean
import com.ixtevo.image.ImageUtil
import com.ixtevo.ObfuseTableBase64
import com.ixtevo.permission.manager.PermissionMananger
import com.ixtevo.permission.manager.PermissionMananger.PermissionGrantedListener
import com.ixtevo.post.R
import com.ixtevo.post.contract.PostDynamicsContract
import com.ixtevo.post.databinding.FragmentPostBinding
import com.ixtevo.post.dialog.AtSearchDialog
import com.ixtevo.post.event.WriteAtEvent
import com.ixtevo.post.helper.RichEditor
import com.ixtevo.post.helper.RichEditor.ReplackCallback
import com.ixtevo.post.helper.RichUtils
import com.ixtevo.post.model.PostDynamicsModel
import com.ixtevo.post.presenter.PostDynamicsPresenter
import com.ixtevo.utils.JsonUtils
import com.ixtevo.utils.LogUtils
import com.ixtevo.webview.helper.WebViewRPC
import com.hwangjr.rxbus.annotation.Subscribe
import com.kelin.mvvmlight.base.CustomObservableBoolean
import com.kelin.mvvmlight.base.CustomObservableInt
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.community.ui.biz.chat.fragment.ChatEmojExpressionFragment
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean
import com.ixnetor.common.ui.widget.ExpressionFragmentAdapter
import com.ixnetor.common.util.CustomDialogUtils
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil
import kotlinx.android.synthetic.main.fragment_post.*
import org.json.JSONArray

class PostDynamicsFragment : YzBaseFragment<FragmentPostBinding, PostDynamicsModel, PostDynamicsPresenter>(), OnClickListener, PostDynamicsContract.View {
    /**
     * Index handed to insertAt for each new mention, then incremented, so successive mentions get
     * 0, 1, 2 and so on.
     */
    var atIndex: Int = 0
    /**
     * Index handed to insertImage for each album image and incremented after each one, so three
     * picked images get 0, 1 and 2.
     */
    var imgIndex: Int = 0

    /**
     * Created once in initWebEditor and reused by every getAtList, getImgList and replaceImg call,
     * because the editor returns its results through this object.
     */
    var webViewRPC: WebViewRPC? = null
    /**
     * An empty string means no location is attached. It is filled only by setLocation on success
     * while the toggle is selected, and cleared when the toggle is turned off. On send it is
     * passed to postDynamics, and whether it is non-empty is saved as MOMENT_LAST_LOCATION.
     */
    var location: String = ""
    /**
     * Read from preferences in onViewCreated; when true, the location toggle starts selected and a
     * lookup begins.
     */
    var lastTimeLocation: Boolean = false
    /**
     * True while the emoji panel is open through pannelVisible. onBackPressed and the
     * RichEditFocusEvent handler use it to decide whether to close the panel.
     */
    private var showPanel: Boolean = false
    private val listFragmet: ArrayList<Fragment> by lazy { ArrayList<Fragment>() }

    /**
     * Resolved lazily from SingletonServiceHelper and possibly null, so every use is a safe call
     * that simply does nothing when no provider is registered.
     */
    private val iProviderApp: IProviderApp? by lazy { SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java) }
    /**
     * Collects the compressed images, the editor text and the title before being serialized for
     * posting. Its images list is reset in onViewCreated.
     */
    private val postDynamicsBean: PostDynamicsBean by lazy { PostDynamicsBean() }
    /**
     * Read by the layout, since the binding's viewModel is this fragment. pannelVisible and
     * onInputPanelSelected keep it in step with the panel state.
     */
    var ofPanelVisiable = CustomObservableInt(View.GONE)
    var ofCancelPanelSelect = CustomObservableBoolean(false)
    /**
     * JSON array text of the mentions returned by the editor; "[]" is treated as no mentions.
     */
    var atList: String = ""
    var isFirstTime: Boolean = true
    /**
     * Filled from the editor's image list when sending. getRichImgList exposes the same list to
     * the presenter.
     */
    var webImgList: List<String> = arrayListOf()

    /**
     * 获取地区
     */
    override fun setLocation(location: String?, isSuccess: Boolean?) {
        // Delegates to the non-null Boolean overload below. A null isSuccess throws here through
        // the !! operator.
        this.setLocation(location, isSuccess!!)
    }

    override fun clearBean() {

    }

    /**
     * Always returns null; images on this screen live inside the editor HTML rather than in an
     * adapter.
     */
    override fun getAdapterList(): List<AlbumMediaEntity>? {
        return null
    }

    override fun setCurrentPrice(priceItem: ReadingPriceBean.DataList) {

    }

    override fun showPriceList(readingPriceBeans: List<ReadingPriceBean.DataList>) {

    }

    override fun setLastPriceList(readingPriceBeans: List<ReadingPriceBean.DataList>) {

    }

    override fun startVipFragment() {

    }

    /**
     * Returns the list captured at the last send, or an empty list before any send.
     */
    override fun getRichImgList(): List<String>? {
        return webImgList
    }

    companion object {
        /**
         * Passed to the album picker. onActivityResult branches on resultCode only, not on this
         * request code.
         */
        const val REQUEST_CODE_CHOOSE_PHOTO: Int = 18
        const val INSERT_PICTURE = 104
        /**
         * Post type argument given to presenter.postDynamics for every post sent from this screen.
         */
        const val POST_TEXT_DYNAMICS: Int = 1
        /**
         * Extra key that carries the captured photo path when the result code is 21.
         */
        const val EXTRA_STRING_PHOTO_PATH = "EXTRA_STRING_PHOTO"
        /**
         * Preference key, default true when absent, written false on every send.
         */
        const val MOMENT_FIRST_TIME = "moment_first_time"//未打开过发布面板
        const val MOMENT_LAST_LOCATION = "moment_last_loaction_open"//上次是否开启位置信息

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_post
    }

    /**
     * The steps run in order: register the event bus, bind this fragment as the view model, set up
     * the editor and the emoji pager, then focus the title with the keyboard shown and attach the
     * click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventBus()
        binding!!.viewModel = this
        initWebEditor()
        initPanelViewpager()
        ofPanelVisiable.set(View.GONE)
        post_title.isFocusable = true
        post_title.isFocusableInTouchMode = true
        post_title.requestFocus()

        KeyboardUtil.showKeyboard(post_title)
        post_album.setOnClickListener(this)
        post_panel.setOnClickListener(this)
        post_revert.setOnClickListener(this)
        post_redo.setOnClickListener(this)
        title_cancel.setOnClickListener(this)
        post_at.setOnClickListener(this)
        title_post.setOnClickListener(this)
        post_title.setOnClickListener(this)

        // Starts with an empty images list, because the compress callbacks only call addAll on it.
        postDynamicsBean.images = ArrayList()

        isFirstTime = YzSharedPreferenceHelper
                .buildUserDefault(context)
                .getBoolean(MOMENT_FIRST_TIME, true)
        lastTimeLocation = YzSharedPreferenceHelper
                .buildUserDefault(context)
                .getBoolean(MOMENT_LAST_LOCATION, false)
        // On first use the location is preselected and a lookup starts. The result comes back
        // asynchronously through setLocation.
        if (isFirstTime) {
            post_location.itemRightView.isSelected = true
            presenter?.getUserPosition()
        }
        // Preselects location when the last post used it or this is the first time. Otherwise the
        // toggle starts off and no lookup runs.
        if (lastTimeLocation || isFirstTime) {
            post_location.itemRightView.isSelected = true
            presenter?.getUserPosition()
        } else {
            post_location.itemRightView.isSelected = false
        }
        // Turning the toggle on shows the locating text and starts a lookup. Turning it off
        // restores the privacy text and clears location, so the next send carries no location.
        post_location.itemRightView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (!post_location.itemRightView.isSelected) {
                    post_location.itemRightView.isSelected = true
                    presenter?.getUserPosition()
                    post_location.itemLeftText = ResourceUtils.getString(R.string.locating)
                } else {
                    post_location.itemLeftText = ResourceUtils.getString(R.string.privacy_location)
                    post_location.itemRightView.isSelected = false
                    location = ""
                }
            }
        })
        // Focusing the title hides the warning, the function bar and the panel. Losing focus shows
        // the function bar, and shows the warning when the title has fewer than 5 non-space
        // characters; for example "ab c" becomes "abc", length 3, and the warning appears.
        post_title.onFocusChangeListener = object : OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                val titleContent = post_title.text.toString().replace(" ", "")
                if (hasFocus) {
                    post_title_warn.visibility = View.GONE
                    post_function.visibility = View.GONE
                    pannelVisible(View.GONE)
                } else {
                    if (titleContent.length < 5) {
                        post_title_warn.visibility = View.VISIBLE
                    }
                    post_function.visibility = View.VISIBLE
                }
            }
        }
        // Focusing the editor closes the emoji panel so it does not cover the keyboard area.
        post_content.onFocusChangeListener = object : OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    pannelVisible(View.GONE)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Reapplies resize mode whenever the hidden state changes, so the keyboard resizes the layout
     * on both show and hide.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Sets up the editor's bridge, placeholder, font and file settings, plus the two listeners
     * that recompute the send button state from the title and the editor content.
     */
    fun initWebEditor() {
        if (webViewRPC == null) {
            webViewRPC = WebViewRPC(post_content, this)
        }
        // Exposes webViewRPC to the page script under the name the script calls; the editor's
        // async results arrive through it.
        post_content.addJavascriptInterface(webViewRPC, "ixnetor")
        post_content.setPlaceholder(ResourceUtils.getString(R.string.post_content_hint))
        post_content.setEditorFontSize(16)
        post_content.setEditorFontColor(ResourceUtils.getColor(R.color.black1))
        post_content.settings.apply {
            allowUniversalAccessFromFileURLs = false
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
        }
        // Runs on every editor change. The title check here counts raw characters, spaces
        // included, so "a b c" (length 5) passes. After that, empty HTML, or HTML whose rendered
        // text is empty, disables the button; anything else enables it.
        post_content.setOnTextChangeListener { text ->
            val contentLenth = post_title.text.toString()
            if (contentLenth.length < 5) {
                title_post.isSelected = false
                title_post.isEnabled = false
                return@setOnTextChangeListener
            }
            if (TextUtils.isEmpty(text)) {
                title_post.isSelected = false
                title_post.isEnabled = false
            } else if (TextUtils.isEmpty(Html.fromHtml(text))) {
                title_post.isSelected = false
                title_post.isEnabled = false
            } else {
                title_post.isSelected = true
                title_post.isEnabled = true
            }
        }
        post_title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            /**
             * 标题变化后,根据富文本内容和@列表更新发布按钮状态
             */
            override fun afterTextChanged(s: Editable) {
                // The title typeface is bold while the editor has HTML and normal while it is
                // empty. Empty HTML, or HTML that renders to no text, disables the button and
                // stops here.
                val html = post_content.html
                if (TextUtils.isEmpty(html)) {
                    post_title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    title_post.isSelected = false
                    title_post.isEnabled = false
                } else {
                    post_title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    if (TextUtils.isEmpty(Html.fromHtml(html))) {
                        title_post.isSelected = false
                        title_post.isEnabled = false
                        return
                    } else {
                        title_post.isSelected = true
                        title_post.isEnabled = true
                    }
                }
                // Spaces are removed before the length check, unlike the editor listener above.
                val contentLenth = s.toString().replace(" ", "")
                // The mention list arrives later, and its callback sets the final button state. It
                // overrides the synchronous result above: the button is enabled only when there
                // are mentions or HTML and the title has at least 5 non-space characters. For
                // example "ab cd" becomes "abcd", length 4, and the button is disabled.
                post_content.getAtList(webViewRPC, object : RichEditor.listCallBack {
                    override fun getAtList(atList: String) {
                        if (atList == "[]" && TextUtils.isEmpty(html)) {
                            title_post.isSelected = false
                            title_post.isEnabled = false
                        } else {
                            title_post.isSelected = true
                            title_post.isEnabled = true
                            if (contentLenth.length < 5) {
                                title_post.isSelected = false
                                title_post.isEnabled = false
                            } else {
                                title_post.isSelected = true
                                title_post.isEnabled = true
                            }
                        }

                    }
                })

            }
        })
    }

    /**
     * 图片选择框回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The picker returns its selection as a parcelable list under "extra_result".
                val ZoneMediaResult: ArrayList<AlbumMediaEntity>? = data.getParcelableArrayListExtra("extra_result")
                if (!ZoneMediaResult.isNullOrEmpty()) {
                    // Inserts only when the first entry's mimeType is 1; otherwise none of the
                    // entries are inserted.
                    if (ZoneMediaResult[0].mimeType == 1) {
                        for (entity in ZoneMediaResult) {

                            LogUtils.i("ZoneMediaResult---->" + entity.originalPath.toString())
                            post_content.insertImage("file://" + entity.originalPath, imgIndex, "error")

                            imgIndex++
                        }
                    }
                }
            }
        } else if (resultCode == PostPhotosOrVideosFragment.CAMERA_SHOOT_PHOTO) {
            data?.apply {
                val capturePath = getStringExtra(EXTRA_STRING_PHOTO_PATH)
                val albumMediaEntity = AlbumMediaEntity()
                albumMediaEntity.setOriginalPath(capturePath)
                post_content.insertImage("file://" + albumMediaEntity.originalPath, imgIndex, "error")
                imgIndex++
            }
        }
        // After 400 ms the editor scrolls to the bottom and takes focus. The null check covers the
        // case where the view has been torn down by then.
        post_content.postDelayed({
            if (post_content != null) {
                post_content.scrollToBottom()
                KeyboardUtil.showKeyboard(post_title)
                post_content.focusEditor()
            }

        }, 400)
    }

    /**
     * 点击方法
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.post_album -> {
                // At most 6 images are allowed in total. With 4 images already in the HTML,
                // lastNum becomes 2; with 6 or more, a toast is shown and the picker does not
                // open.
                var lastNum = 6
                if (!TextUtils.isEmpty(post_content.html)) {
                    val imgLength = RichUtils.returnImageUrlsFromHtml(post_content.html)
                    if (imgLength.size >= 6) {
                        ToastUtils.show(ResourceUtils.getString(R.string.media_max_count_tips))
                        return
                    } else {
                        lastNum = 6 - imgLength.size
                    }
                }
                // The album opens only after the camera and storage permissions are granted; a
                // refusal shows a toast instead.
                PermissionMananger.getInstances().requestCameraAndExternalStorage(object : PermissionGrantedListener {
                    override fun granted(isGranted: Boolean) {
                        if (isGranted) {
                            iProviderApp?.startAlbumSelectActivityForResult(
                                    this@PostDynamicsFragment,
                                    //数量
                                    lastNum,
                                    //提示语
                                    ResourceUtils.getString(R.string.media_max_count_tips),
                                    1,
                                    1000,
                                    900,
                                    true,
                                    REQUEST_CODE_CHOOSE_PHOTO,
                                    true)
                        } else {
                            ToastUtils.show(getString(R.string.accept_permission_before_use_function))
                        }
                    }

                }, activity)
            }
            R.id.post_panel -> {

                // The button's selected state, kept by pannelVisible, decides the action. When
                // unselected, it clears editor focus and opens the panel on the emoji page; when
                // selected, it refocuses the editor end and closes the panel.
                if (!post_panel.isSelected) {
                    post_content.clearFocusEditor()
                    pannelVisible(View.VISIBLE)
                    viewPager.currentItem = 0
                    binding!!.tvEmoj.isSelected = true
                } else {
                    post_content.focusEndEditor()
                    pannelVisible(View.GONE)
                }

            }
            R.id.post_revert -> {
                post_content.undo()
            }
            R.id.post_redo -> {
                // In debug mode this button dumps the current HTML to the log and a toast instead
                // of performing a redo.
                if (CommonConfig.DEBUG_MODE) {
                    post_content.getAllHtml(object : ReplackCallback {
                        override fun isFinish(str: String?) {
                            LogUtils.debug("查看当前HTML" + str)
                            ToastUtils.show("查看当前HTML" + str)
                            LogUtils.debug("查看当前HTMLL" + post_content.html)
                        }
                    })

                } else {
                    post_content.redo()
                }

            }
            R.id.post_at -> {
                // The chosen user comes back as a WriteAtEvent, handled in onEvent below.
                showDialog(AtSearchDialog(this@PostDynamicsFragment, requireContext()), DialogID.AT_SERACH_DIALOG)
            }
            R.id.title_post -> {
                showLoading()
                postDynamicsBean.images = ArrayList()
                // Both preferences are written before the upload starts, so they are stored even
                // if posting later fails.
                YzSharedPreferenceHelper
                        .buildUserDefault(context)
                        .write(MOMENT_LAST_LOCATION, location.isNotEmpty())
                YzSharedPreferenceHelper
                        .buildUserDefault(context)
                        .write(MOMENT_FIRST_TIME, false)
                // Stores the mention list when the callback runs; the posting code below reads
                // atList when it builds the request.
                post_content.getAtList(webViewRPC, object : RichEditor.listCallBack {
                    override fun getAtList(atList: String) {
                        this@PostDynamicsFragment.atList = atList
                    }
                })

                post_content.getImgList(webViewRPC, object : RichEditor.imgCallback {
                    override fun getImgList(img: String) {
                        // The editor returns the image sources as JSON array text. Each entry
                        // becomes a string in webImgList.
                        var imgArray = JSONArray(img)

                        webImgList = Array(imgArray.length()) { imgArray.get(it).toString() }.toList()
                        // With no images, the editor is asked for its final HTML through
                        // replaceImg with null urls, and the post is sent directly.
                        if (webImgList.size == 0) {
                            post_content.replaceImg(webViewRPC, null, object : ReplackCallback {
                                override fun isFinish(str: String?) {
                                    // On KITKAT and later the returned string is decoded with
                                    // JsonUtils.getBean as a JSON string value before use; earlier
                                    // versions use it as is.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        var text = JsonUtils.getBean(String::class.java, str)
                                        postDynamicsBean.text = text
                                        LogUtils.debug("富文本内容T" + text)
                                    } else {
                                        postDynamicsBean.text = str
                                    }
                                    postDynamicsBean.title = post_title.text.toString()
                                    var resultJson = JsonUtils.formatToJson(postDynamicsBean)
                                    // The serialized bean is encoded with ObfuseTableBase64.encode
                                    // before being passed as the post body, along with an empty
                                    // string, the location, the mention list and 0.
                                    resultJson = ObfuseTableBase64.encode(resultJson)
                                    presenter?.postDynamics(POST_TEXT_DYNAMICS, resultJson, "", location, atList, 0)
                                }
                            })
                            return
                        }
                        // This flag is shared by every image's callbacks. The first replaceImg
                        // completion posts and sets it, and later completions see it and skip, so
                        // postDynamics runs once per send.
                        var isFinish = false
                        for (item in webImgList) {
                            val imgPath = item.replace("file://", "")
                            // getBitmapSize returns width at index 0 and height at index 1. These
                            // are passed to upLoadMap before compression starts.
                            val imgSize = ImageUtil.getBitmapSize(imgPath)
                            val width = imgSize[0]
                            val height = imgSize[1]
                            presenter?.upLoadMap(imgPath, width, height)
                            presenter?.compressLocalImage(imgPath, true) { photoList ->
                                if (!isFinish) {
                                    LogUtils.debug("富文本内容" + photoList)
                                    // Collects the uploaded urls in photoList order and passes
                                    // them to replaceImg to swap out the local sources in the
                                    // HTML.
                                    val urls = arrayListOf<String>()
                                    for (it in photoList) {
                                        urls.add(it.url)
                                    }
                                    postDynamicsBean.images.addAll(photoList)
                                    post_content.replaceImg(webViewRPC, urls, object : ReplackCallback {
                                        override fun isFinish(str: String?) {
                                            if (!isFinish) {
                                                LogUtils.debug("富文本内容" + post_content.html)
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                    var text = JsonUtils.getBean(String::class.java, str)
                                                    postDynamicsBean.text = text
                                                    LogUtils.debug("富文本内容T" + text)
                                                } else {
                                                    postDynamicsBean.text = str
                                                }
                                                postDynamicsBean.title = post_title.text.toString()
                                                var resultJson = JsonUtils.formatToJson(postDynamicsBean)
                                                resultJson = ObfuseTableBase64.encode(resultJson)
                                                presenter?.postDynamics(POST_TEXT_DYNAMICS, resultJson, "", location, atList, 0)
                                                isFinish = true
                                            }

                                        }
                                    })
                                }
                            }
                        }

                    }


                })
            }
            R.id.post_location -> {
            }
            R.id.title_cancel -> {
                isCancelPost()
            }
            R.id.post_title -> {
                if (ofPanelVisiable.get() == View.VISIBLE) {
                    pannelVisible(View.GONE)
                }
            }

        }
    }

    /**
     * Always consumes back. An open panel is closed first; otherwise the cancel flow runs.
     */
    override fun onBackPressed(): Boolean {
        if (!showPanel) {
            isCancelPost()
            return true
        } else {
            pannelVisible(View.GONE)
            return true
        }
    }

    /**
     * Fetches the mention list, then decides on the view's thread. It finishes without asking when
     * the title is empty and either the HTML is null with "[]" mentions or the HTML is an empty
     * string. Any other state shows a confirm dialog, where the first button only closes the
     * dialog and the second finishes the screen.
     */
    fun isCancelPost() {
        post_content.getAtList(webViewRPC, object : RichEditor.listCallBack {
            override fun getAtList(atList: String) {
                post_content.post(Runnable {
                    if (post_title.text.toString().isEmpty()) {
                        if (post_content.html == null && atList == "[]") {
                            finish()
                            return@Runnable
                        }
                    }
                    if (post_content.html != null && post_content.html.toString().isEmpty()) {
                        if (post_title.text.toString().isEmpty()) {
                            finish()
                            return@Runnable
                        }
                    }
                    showDialog(
                        CustomDialogUtils.showTitleContentTwoButtonDialog(false,
                            context,
                            "", ResourceUtils.getString(R.string.confirm_cancel_post),
                            ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), View.OnClickListener {
                                cancelDialog(DialogID.IS_CANCEL_POST)
                            },
                            View.OnClickListener {
                                finish()
                                cancelDialog(DialogID.IS_CANCEL_POST)
                            },
                            ResourceUtils.getColor(R.color.dialog_back_ok),
                            ResourceUtils.getColor(R.color.dialog_back_ok)
                        ),
                        DialogID.IS_CANCEL_POST
                    )
                })

            }
        })

    }

    /**
     * at
     */
    @Subscribe
    fun onEvent(event: WriteAtEvent) {
        // Closes the search dialog and inserts the mention with its uid at atIndex. A mention
        // counts as content, so the button depends only on the title having 5 or more non-space
        // characters.
        cancelDialog(DialogID.AT_SERACH_DIALOG)
        post_content.insertAt(event.nickName, atIndex, event.uid)
        val contentLenth = post_title.text.toString().replace(" ", "")
        if (contentLenth.length < 5) {
            title_post.isSelected = false
            title_post.isEnabled = false
        } else {
            title_post.isSelected = true
            title_post.isEnabled = true
        }
        atIndex++
    }

    /**
     * 点击图片
     */
    @Subscribe
    fun onEvent(event: WebImgPreviewEvent) {
        // The event object must be a WebViewGetWebImgIndex, or the cast throws. Each image path
        // becomes an AlbumMediaEntity, and the preview opens at the tapped index.
        var bean = event.`object` as WebViewGetWebImgIndex
        val albumImageList = ArrayList<AlbumMediaEntity>()
        for (item in bean.data.imgList) {
            val albumEntity = AlbumMediaEntity()
            albumEntity.originalPath = item
            albumImageList.add(albumEntity)
        }
        val albumPreviewEntity = AlbumPreviewEntity(ArrayList(albumImageList), ArrayList(albumImageList), 6, "6", 10240000, 900)
        val iProviderApp = SingletonServiceHelper.getInstance().getSingleton(IProviderApp::class.java)
        iProviderApp?.startAlbumPreviewActivityForResult(this, albumPreviewEntity, bean.data.index, 1, false, 1)
    }


    /**
     * 富文本获得焦点之后,关掉扩展栏
     */
    @Subscribe
    fun onEvent(event: RichEditFocusEvent) {
        // Type 1 closes the panel when it is open; all other types are ignored.
        if (event.type == 1) {
            if (showPanel) {
                pannelVisible(View.GONE)
            }
        } else {
            return
        }
    }

    /**
     * Applies only while the toggle is still selected, so a result that arrives after the user
     * turned location off is dropped. A failure deselects the toggle and shows the failure text,
     * and leaves location unchanged.
     */
    fun setLocation(location: String?, isSuccess: Boolean) {
        if (post_location.itemRightView.isSelected && isSuccess) {
            post_location.itemLeftText = location
            if (location != null) {
                this.location = location
            }

        } else if (post_location.itemRightView.isSelected && !isSuccess) {
            post_location.itemRightView.isSelected = false
            post_location.itemLeftText = ResourceUtils.getString(R.string.get_location_fail)
        }


    }

    /**
     * VISIBLE switches the icon to the keyboard, sets the flags and selects the emoji page, then
     * shows the panel after 200 ms. GONE resets everything at once, and any other value is
     * ignored.
     */
    fun pannelVisible(isVisiable: Int) {
        if (isVisiable == View.VISIBLE) {
            post_panel.setImageResource(R.drawable.selector_post_keyboard)
            showPanel = true
            post_panel.isSelected = true
            viewPager.currentItem = 0
            binding!!.tvEmoj.isSelected = true
            post_content.postDelayed(Runnable {
                ofPanelVisiable.set(View.VISIBLE)
            }, 200)
        } else if (isVisiable == View.GONE) {
            post_panel.setImageResource(R.drawable.selector_post_panel)
            showPanel = false
            post_panel.isSelected = false
            binding!!.tvEmoj.isSelected = false
            ofPanelVisiable.set(View.GONE)
        }
    }

    /**
     * 键盘选择回调
     */
    fun onInputPanelSelected(view: View, isSelected: Boolean) {
        // Selecting the emoji tab shows the panel on page 0, and any other view hides it. The
        // local showPanel shadows the field, so this path leaves the field as it was. Deselecting
        // goes through pannelVisible(GONE).
        if (isSelected) {
            var showPanel = false
            if (view.id == R.id.tv_emoj) {
                viewPager.currentItem = 0
                showPanel = true
            }
            if (showPanel) {
                ofPanelVisiable.set(View.VISIBLE)
            } else {
                ofPanelVisiable.set(View.GONE)
            }
        } else {
            pannelVisible(View.GONE)
        }
    }

    /**
     * 初始化emoj表情面板内容
     */
    private fun initPanelViewpager() {
        initFragmentList()
        // The pager holds the single emoji page. Landing on page 0 marks the emoji tab as
        // selected.
        viewPager.adapter = ExpressionFragmentAdapter(fragment.childFragmentManager, listFragmet)
        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }

            override fun onPageSelected(i: Int) {
                if (i == 0) {
                    binding!!.tvEmoj.isSelected = true
                }
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })
    }

    /**
     * Adds the only panel page. A picked emoji's string is appended to the editor HTML, or becomes
     * the HTML when it is null. The button is then set from the raw title length, for example
     * "abcd" (4) disables it, and the editor scrolls to the bottom.
     */
    private fun initFragmentList() {
        val emojExpression = ChatEmojExpressionFragment()
        listFragmet.add(emojExpression)
        emojExpression.setOnSendExpressionListener(object : ChatEmojExpressionFragment.OnSendExpressionListener {
            override fun sendExpression(expressionEntity: EmojiBean) {
                binding?.postContent?.html = if (post_content.html == null) {
                    expressionEntity.emojiString
                } else {
                    post_content.html + expressionEntity.emojiString
                }
                if (post_title.text.toString().length < 5) {
                    title_post.isSelected = false
                    title_post.isEnabled = false
                } else {
                    title_post.isSelected = true
                    title_post.isEnabled = true
                }

                post_content.scrollToBottom()
            }
        })
    }

}
