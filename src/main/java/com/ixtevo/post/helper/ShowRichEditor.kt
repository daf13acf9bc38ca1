/*
 * Shows a moment's rich-text HTML in a RichEditor-based WebView with JavaScript on and white text,
 * and passes page events back to the detail screen. Call setWebClienct before loading content.
 * When a page finishes, its client injects a bridge function and the caller's event scripts,
 * collects the page's image URLs into photoList once, and tells the MomentDetailContract.View that
 * the HTML has loaded. Links with the myweb:imageClick or myweb:userClick prefixes are caught and
 * turned into a picture preview, which reads the shared photoList, or a profile jump. Every
 * loadUrl call first builds a locale-specific context.
 */
package com.ixtevo.post.helper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtevo.entity.common.AlbumMediaEntity
import com.ixtevo.entity.common.AlbumPreviewEntity
import com.ixtevo.post.R
import com.ixtevo.post.contract.MomentDetailContract
import com.ixtevo.utils.LogUtils
import com.ixtevo.webview.helper.WebViewRPC
import com.ixnetor.common.helper.LanguageHelper
import com.ixnetor.common.helper.LanguageUtils
import com.ixnetor.common.util.ResourceUtils

import org.json.JSONObject

public class ShowRichEditor : RichEditor{

    companion object {
        /**
         * JavaScript source injected into the page so its scripts can call appCollaboration(msg)
         * on any platform. It lowercases the user agent to pick a native channel: on Android msg
         * goes to the object registered on window under the name shown, and on iPhone or iPad it
         * goes to the WebKit message handler of the same name.
         */
        public const val appCollaboration: String = "function appCollaboration(msg) {" +
                "var sUserAgent = navigator.userAgent.toLowerCase();" +
                "var bIsIpad = sUserAgent.match(/ipad/i) == \"ipad\";" +
                "var bIsIphoneOs = sUserAgent.match(/iphone os/i) == \"iphone os\"; " +
                "var bIsMidp = sUserAgent.match(/midp/i) == \"midp\"; " +
                "var bIsUc7 = sUserAgent.match(/rv:1.2.3.4/i) == \"rv:1.2.3.4\"; " +
                "var bIsUc = sUserAgent.match(/ucweb/i) == \"ucweb\";" +
                "var bIsAndroid = sUserAgent.match(/android/i) == \"android\";" +
                "var bIsCE = sUserAgent.match(/windows ce/i) == \"windows ce\";" +
                "var bIsWM = sUserAgent.match(/windows mobile/i) == \"windows mobile\";" +
                "if(!(bIsIpad || bIsIphoneOs || bIsMidp || bIsUc7 || bIsUc || bIsAndroid || bIsCE || bIsWM)) {" +
                "} else if(bIsAndroid) {" +
                "window.ixnetor.appCollaboration(msg);" +
                "} else if(bIsIphoneOs || bIsIpad) {" +
                "window.webkit.messageHandlers.appCollaboration.postMessage(msg);" +
                "}}"
    }

    public constructor(context: Context) : super(context){
        val webSettings = settings

        /**设置支持javaScript脚本**/
        webSettings.javaScriptEnabled = true

        // Because attrs is passed as null, the gravity lookup sees only theme and default-style
        // values.
        applyAttributes(getContext(),null)
        setEditorFontColor(ResourceUtils.getColor(R.color.white))

    }

    public constructor(context: Context,attrs : AttributeSet?):super(context,attrs){
            val webSettings = settings

        /**设置支持javaScript脚本**/
        webSettings.javaScriptEnabled = true
        applyAttributes(getContext(),attrs)
        setEditorFontColor(ResourceUtils.getColor(R.color.white))
    }

    /**
     * Maps one gravity value to RE alignment calls through the inherited exec. The checks use
     * exact equality, so a combined value such as LEFT or TOP matches no branch and nothing is
     * sent. CENTER, which holds both center bits, gets both a vertical and a horizontal call. A
     * missing value reads as -1 and also sends nothing.
     */
    private fun applyAttributes(context: Context?, attrs: AttributeSet?) {
        val attrsArray = intArrayOf(android.R.attr.gravity)
        val ta = context?.obtainStyledAttributes(attrs, attrsArray)
        val gravity = ta?.getInt(0, -1)

        if (gravity != null && gravity == Gravity.LEFT) {
            exec("javascript:RE.setTextAlign(\"left\")")
        } else if (gravity != null && gravity == Gravity.RIGHT) {
            exec("javascript:RE.setTextAlign(\"right\")")
        } else if (gravity != null && gravity == Gravity.TOP) {
            exec("javascript:RE.setVerticalAlign(\"top\")")
        } else if (gravity != null && gravity == Gravity.BOTTOM) {
            exec("javascript:RE.setVerticalAlign(\"bottom\")")
        } else if (gravity != null && gravity == Gravity.CENTER_VERTICAL) {
            exec("javascript:RE.setVerticalAlign(\"middle\")")
        } else if (gravity != null && gravity == Gravity.CENTER_HORIZONTAL) {
            exec("javascript:RE.setTextAlign(\"center\")")
        } else if (gravity != null && gravity == Gravity.CENTER) {
            exec("javascript:RE.setVerticalAlign(\"middle\")")
            exec("javascript:RE.setTextAlign(\"center\")")
        }

         // The TypedArray is recycled after reading; it is null only when context is null.
         ta?.recycle()

    }

    /**
     * Installs the client that drives the page lifecycle. photoList and isAddList are filled only
     * from its onPageFinished and are read by its link handlers, so it must be set before loading.
     */
    fun setWebClienct(enventjs : String,ateventJs : String,momentDetailView: MomentDetailContract.View,rootView : ConstraintLayout,webViewRPC: WebViewRPC){
        setWebViewClient(object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The bridge function goes in first so the event scripts injected next can call
                // it.
                this@ShowRichEditor.loadUrl("javascript:$appCollaboration")//先注入AppCollaboration方法，后续进行
                this@ShowRichEditor.loadUrl("javascript:$enventjs")
                this@ShowRichEditor.loadUrl("javascript:$ateventJs")

                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                    this@ShowRichEditor.evaluateJavascript("getAtClick()",object :ValueCallback<String>{
                        override fun onReceiveValue(value: String?) {
                            LogUtils.debug("AT方法显示"+value)
                        }
                    })
                }

                // evaluateJavascript exists only from KitKat on; older versions get the image list
                // through webViewRPC further down.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                    this@ShowRichEditor.evaluateJavascript("getImages(false)",object :ValueCallback<String>{
                        override fun onReceiveValue(value: String?) {
                            LogUtils.debug("显示富文本js"+value)
                            // getImages returns a JSON-encoded string, so an empty list arrives as
                            // two quote characters. For example, "a.jpg#b.jpg" loses its quotes
                            // and splits on # into [a.jpg, b.jpg]. isAddList stops later page
                            // finishes from appending the same URLs again.
                            if(!value.equals("\"\"")&&!isAddList){
                                val urlValue = value!!.replace("\"","")
                                val imgList = urlValue.split("#")
                                LogUtils.debug("显示富文本---"+imgList)
                                photoList.addAll(imgList)
                                isAddList  = true
                            }
                        }
                    })
                }

                // The page is shown and reported whatever progress the view reports at this point.
                if(view!= null){
                    rootView.setVisibility(View.VISIBLE)

                    if(Build.VERSION.SDK_INT< Build.VERSION_CODES.KITKAT){
                        // Pre-KitKat path: the RPC runs getImages(true) and returns JSON whose
                        // imgList field is handled by the same quote and # rules as above. Parse
                        // failures are only printed.
                        webViewRPC.requestJsFunction(34,object:WebViewRPC.FunctionCallback{
                            override fun callBack(value: String?) {
                                LogUtils.debug("测试JS代码"+value)

                                try {
                                    val obj = JSONObject(value)
                                    val urlList = obj.getString("imgList")
                                    if(!urlList.equals("\"\"")&&!isAddList){
                                        val urlValue = urlList!!.replace("\"","")
                                        val imgList = urlValue.split("#")
                                        LogUtils.debug("显示富文本---"+imgList)
                                        photoList.addAll(imgList)
                                        isAddList  = true
                                    }

                                }catch (e : Exception){
                                    e.printStackTrace()
                                }
                            }
                        },"javascript:getImages(true)")

                        // Both branches report success and hide loading straight away; on the RPC
                        // path this does not wait for the image list to arrive.
                        momentDetailView.onLoadHtmlSuccess()
                        momentDetailView.hideLoading2()
                    }else{
                        momentDetailView.onLoadHtmlSuccess()
                        momentDetailView.hideLoading2()
                    }
                }
            }
            // Request-based overload used by newer Android versions; it mirrors the String
            // overload below.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                LogUtils.debug("判断是否又使用222")
                val firstUrl = request?.url.toString()

                LogUtils.debug("第一个链接"+firstUrl)
                LogUtils.debug("第一个链接"+Uri.decode(firstUrl))
                if(!TextUtils.isEmpty(firstUrl)){
                    // Example: myweb:imageClick:b.jpg with photoList [a.jpg, b.jpg] gives url
                    // b.jpg and selectList 1. With no match the index stays 0, and if a URL
                    // appears twice the last position wins. An empty photoList makes the loop
                    // range 0..-1, so it does not run.
                    if(firstUrl.startsWith("myweb:imageClick")){
                        val url = firstUrl.replace("myweb:imageClick:","")
                        var dataSource = java.util.ArrayList<AlbumMediaEntity>()

                        // Each collected URL becomes a media entity, so the preview can page
                        // through every image on the page.
                        photoList.forEach { item->
                            var albumEntity = AlbumMediaEntity()
                            albumEntity.setOriginalPath(item)
                            dataSource?.add(albumEntity)
                        }
                        var selectList = 0
                        for( i in 0..(photoList.size-1)) {
                            if(photoList.get(i).equals(url)){
                                selectList = i
                            }
                        }
                        val widhthSize = 10240000

                        val heightSize = 900

                        // The same entity list is copied into both list arguments of the preview
                        // entity.
                        var mPreviewEntity: AlbumPreviewEntity = AlbumPreviewEntity(java.util.ArrayList(dataSource),java.util.ArrayList(dataSource),6,"6", widhthSize, heightSize)
                        momentDetailView.goPicturePreview(selectList,mPreviewEntity)
                        return true
                    }else if(firstUrl.startsWith("myweb:userClick")){
                        // The text after the prefix goes to goZone as is, without decoding.
                        val url = firstUrl.replace("myweb:userClick:","")


                        momentDetailView.goZone(url)
                        return true
                    }
                }

                // Links without either prefix fall through to the default WebView handling.
                return super.shouldOverrideUrlLoading(view, request)

            }
            // String overload for older Android versions; it uses the same prefixes and gives the
            // same results as the request overload above.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtils.debug("判断是否又使用")
                LogUtils.debug("第一个链接"+url)
                LogUtils.debug("第一个链接"+Uri.decode(url))
                if(!TextUtils.isEmpty(url) && url != null){

                    if(url.startsWith("myweb:imageClick")){
                        val firstUrl = url.replace("myweb:imageClick:","")
                        var dataSource = java.util.ArrayList<AlbumMediaEntity>()

                        photoList.forEach { item->
                            var albumEntity = AlbumMediaEntity()
                            albumEntity.setOriginalPath(item)
                            dataSource?.add(albumEntity)
                        }
                        var selectList = 0
                        for( i in 0..(photoList.size-1)) {
                            if(photoList.get(i).equals(firstUrl)){
                                selectList = i
                            }
                        }
                        val widhthSize = 10240000

                        val heightSize = 900

                        var mPreviewEntity: AlbumPreviewEntity = AlbumPreviewEntity(java.util.ArrayList(dataSource),java.util.ArrayList(dataSource),6,"6", widhthSize, heightSize)
                        momentDetailView.goPicturePreview(selectList,mPreviewEntity)

                        return true
                    }else if(url.startsWith("myweb:userClick")){
                         val firstUrl = url.replace("myweb:userClick:","")
                        momentDetailView.goZone(firstUrl)
                        return true
                    }
                }

                return super.shouldOverrideUrlLoading(view, url)
            }
        })


    }
    /**
     * Page image URLs in page order, added in onPageFinished and read on image clicks; nothing in
     * this class clears it.
     */
    private val photoList by lazy { ArrayList<String>() }
    /**
     * Becomes true once the first non-empty image list is stored, which blocks further additions.
     */
    var isAddList  =  false
    /** 重写父类方法 **/
    override fun loadUrl(url: String?) {
        // Runs before every load, including the javascript: injections made in onPageFinished.
        LanguageUtils.createNewLocalContext(this.context, LanguageHelper.getInstance().getCurrentLocal())
        super.loadUrl(url)
    }
}
