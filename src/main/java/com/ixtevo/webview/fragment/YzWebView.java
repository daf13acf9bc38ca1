/*
 * Wraps an Android WebView in a frame layout that loads pages with account and app query
 * parameters, passes page events on to a WebViewListener, and lets page script call native code
 * through WebViewRPC. The constructors inflate and configure the web view, but initData must then
 * be called to supply the host, listener and flags. initData creates the RPC bridge and error
 * handler that the web view client uses, then loads the first URL. A page can ask for a
 * full-screen webp animation, which comes from the motoring resource list or is downloaded into
 * the cache, and a tap dismisses it. File picking and downloads are handed to the host's
 * activities, and the host must forward onActivityResult here to finish a file pick.
 */
package com.ixtevo.webview.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.WebViewBeanShowZuojiaFlash;
import com.ixtevo.entity.webview.WebViewBeanShareOrHelp;
import com.ixtevo.image.YzImageView;
import com.ixtevo.image.widget.WebpAnimationView2;
import com.ixtevo.resource.entity.MotoringWebpResourceBean;
import com.ixtevo.resource.entity.RespMotoringList;
import com.ixtevo.resource.list.requestor.MotoringResourceListRequestor;
import com.ixtevo.utils.FileUtil;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;
import com.ixtevo.webview.R;
import com.ixtevo.webview.databinding.ViewWebviewBinding;
import com.ixtevo.webview.helper.WebViewErrorHandler;
import com.ixtevo.webview.helper.WebViewRPC;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.WebViewListener;
import com.ixnetor.common.util.DirManager;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;

import java.io.File;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Acts as the web view's download listener, and as the click listener for the web view, the
 * animation view and the animation's close button.
 */
public class YzWebView extends FrameLayout implements DownloadListener, View.OnClickListener {
    public WebView webView;
    /**
     * Read by appendBaseParam on every load, so changing it affects only later loads.
     */
    private boolean needAuth;
    private boolean jsToAndroidSupport;
    /**
     * Holds the last requested URL after appendBaseParam has added its parameters.
     */
    private String url;
    private ViewWebviewBinding binding;
    /**
     * Created in initData and used by onReceivedError, so errors before initData have no handler.
     */
    private WebViewErrorHandler errorHandler;
    private WebViewListener webViewListener;
    private BaseView baseView;
    /**
     * Created once on the first initData call and reused by later calls; only its listener is
     * replaced.
     */
    private WebViewRPC webViewRPC;
    /**
     * Assigned in initData, so onClick and the animation callbacks expect initData to have run.
     */
    private YzImageView closeFlash;
    private WebpAnimationView2 webAnView;

    public YzWebView(Context context) {
        super(context);
        initView();
    }

    public YzWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Must run before any page loads, because the web view client reads webViewRPC and
     * errorHandler, which are set here.
     */
    public void initData(BaseView baseView, String url, WebViewListener webViewListener, boolean needAuth, boolean jsToAndroidSupport) {
        this.url = url;
        errorHandler = new WebViewErrorHandler();
        this.webViewListener = webViewListener;
        this.needAuth = needAuth;
        this.jsToAndroidSupport = jsToAndroidSupport;
        this.baseView = baseView;
        closeFlash = binding.zuojiaClose;
        closeFlash.setOnClickListener(this);
        if (webViewRPC == null)
            webViewRPC = new WebViewRPC(webView, baseView);
        // Each initData call installs a fresh listener, and each callback forwards to the current
        // webViewListener only when it is non-null.
        webViewRPC.setWebViewRPCListener(new WebViewRPC.WebViewRPCListener() {
            @Override
            public void onShareOrHelp(WebViewBeanShareOrHelp help) {
                if (webViewListener != null) {
                    webViewListener.onShareOrHelp(help);
                }
            }

            @Override
            public void onTitleReceived(String title) {
                if (webViewListener != null) {
                    // Passes true to mark titles sent by page script; onReceivedTitle passes false
                    // for the document title.
                    webViewListener.onTitleReceived(title, true);
                }
            }

            @Override
            public void onCloseVoice(int minute) {
                if (webViewListener != null) {
                    webViewListener.onCloseVoice(minute);
                }
            }

            @Override
            public void closeWebPage() {
                if (webViewListener != null) {
                    webViewListener.onCloseWebPage();
                }
            }

            @Override
            public void showWebpAnimation(final WebViewBeanShowZuojiaFlash beanWebp) {
                final int mid = beanWebp.getData().getMid();
                // The cache file name is the 32-character MD5 of the animation URL plus ".webp",
                // so the same URL always maps to the same file under the "webview_webp" cache
                // directory.
                final String webpPath = DirManager.getCacheDir("webview_webp") + File.separator + MD5Utils.getMD5Str32byte(beanWebp.getData().getUrl()) + ".webp";
                final File webpFile = new File(webpPath);
                // The callback receives the motoring list, or null, and shows nothing when the
                // list is null.
                MotoringResourceListRequestor.INSTANCE.syncIfNeed(new Function2<RespMotoringList, String, Unit>() {
                    @Override
                    public Unit invoke(RespMotoringList respMotoringList, String s) {
                        if (respMotoringList != null) {
                            final MotoringWebpResourceBean respMotoring = respMotoringList.findMotoringByMid(mid + "");
                            if (respMotoring != null) {
                                // If the resource is listed but not yet downloaded, nothing is
                                // shown and no download starts.
                                if (respMotoring.isHasSuccessDownloadResource()) {
                                    // post queues the view updates on the UI thread, whatever
                                    // thread the callback arrives on.
                                    webAnView.post(() -> {
                                        webAnView.setWebpResourceLocalPath("file://" + respMotoring.getDownloadPath());
                                        webAnView.startAnimation();
                                        closeFlash.setVisibility(View.VISIBLE);
                                    });
                                }
                            } else {
                                // Only a mid missing from the list triggers a direct download of
                                // the page-given URL into webpFile, run on a new thread so the
                                // network call stays off the caller's thread.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        FileUtil.downloadFile(new File(webpFile.getAbsolutePath()), beanWebp.getData().getUrl(), new FileUtil.FileDownloadListener() {
                                            @Override
                                            public void success() {
                                                webAnView.post(() -> {
                                                    webAnView.setWebpResourceLocalPath("file://" + webpFile.getAbsolutePath());
                                                    webAnView.startAnimation();
                                                    closeFlash.setVisibility(View.VISIBLE);
                                                });
                                            }

                                            @Override
                                            public void onFail() {
                                                // On failure only a toast is shown, and the close
                                                // button stays hidden.
                                                ToastUtils.show("座駕動畫下載失敗，請重新下載");
                                            }

                                            @Override
                                            public void onCancel() {

                                            }

                                            @Override
                                            public void onProgressUpdate(long downSize, long size) {

                                            }

                                            @Override
                                            public boolean stop() {
                                                // Returning false tells the downloader to keep going
                                                // and never asks it to stop.
                                                return false;
                                            }
                                        });
                                    }
                                }.start();
                            }
                        }
                        // Returning null meets the Kotlin Unit return type of Function2.
                        return null;
                    }
                });
            }
        });
        // loadUrl adds the base parameters, so the first page is requested with uid, token, lang
        // and the other keys already in place.
        loadUrl(url);
        // Exposes the RPC object to page script under the name "ixnetor", only when
        // jsToAndroidSupport is true.
        if (jsToAndroidSupport)
            webView.addJavascriptInterface(webViewRPC, "ixnetor");
    }

    private void initView() {
        // Inflates view_webview and attaches it to this layout, so the web view and animation
        // views become children of this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_webview, this, true);
        webView = binding.viewWebView;
        webAnView = binding.webpZuojiaEnter;
        // Clicks on the web view or on the animation route to onClick, which stops a running
        // animation.
        webView.setOnClickListener(this);
        webAnView.setOnClickListener(this);
        CookieManager.getInstance().acceptCookie();
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(webChromeClient);

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // A text zoom of 100 keeps page text at its own size whatever the system font scale.
        webView.getSettings().setTextZoom(100);
        // Stores WebView database files in the "webview" cache directory.
        webView.getSettings().setDatabasePath(DirManager.getCacheDir("webview").getAbsolutePath());
        webSetting.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop on, hence the version check;
            // compatibility mode lets some HTTP content load inside HTTPS pages.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setBuiltInZoomControls(true);
        webView.setDownloadListener(this);
        setHorizontalScrollBarEnabled(true);
    }

    /***************
     * 文件选择
     ******/
    private ValueCallback<Uri> uploadMessage;
    /**
     * uploadMessageAboveL holds the multi-URI callback used from Lollipop on, and uploadMessage
     * holds the single-URI callback. Each is set when a chooser opens and cleared once a result
     * has been delivered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * The request code that onActivityResult matches to recognise the image chooser's result.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private WebChromeClient webChromeClient = new WebChromeClient() {
        // These overloads have no @Override; they match by name the single-URI chooser methods
        // that older WebView versions call.
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            // Returning true tells WebView that filePathCallback will be answered, which happens
            // later in onActivityResultAboveL.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (webViewListener != null)
                webViewListener.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (webViewListener != null)
                webViewListener.onTitleReceived(title, false);
        }
    };

    /**
     * The host must call this from its own onActivityResult. Other request codes are ignored, and
     * a pending callback gets null when the pick is cancelled or returns no intent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Returns early when no chooser is waiting, such as a duplicate or stray result.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // The multi-URI callback takes precedence. The single-URI one receives at most one
            // Uri, from intent.getData().
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Guards direct calls; from onActivityResult both checks have already passed.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Builds one Uri per clip item. For example, three picked images give an array of
                // length 3.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also carries a data string, a one-element array with that Uri
                // replaces any clip-data results.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered even with null results, and then cleared so the next chooser
        // can open.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /** Lays pages out to the screen's width: wide viewport, zoomed out to fit. */
    public void setSupportScreenWidth() {
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * Stores the parameter-extended URL in the url field before loading it.
     */
    public void loadUrl(String url) {
        this.url = appendBaseParam(url);
        webView.loadUrl(this.url);
    }

    public String getWebUrlWithoutToken() {
        String realUrl = webView.getUrl();
        if (realUrl == null) return null;
        Uri uri = Uri.parse(realUrl);
        String token = uri.getQueryParameter("token");
        if (!StringUtils.isEmpty(token))
            realUrl = uri.toString().replace(token, "0");
        if (realUrl != null) {
            try {
                // If "token" is absent, indexOf returns -1 and substring throws. The exception is
                // caught and logged, and the URL is returned uncut.
                realUrl = realUrl.substring(0, realUrl.indexOf("token") - 1);
            } catch (Exception e) {
                LogUtils.i(ResourceUtils.getString(R.string.sub_webview_share_url_error));
            }
        }
        LogUtils.i("分享的url：" + realUrl);
        return realUrl;
    }

    /**
     * Adds uid and token only when needAuth is set and the URL has neither key. lang, cid, pkg and
     * appversion are appended on every call, whatever keys the URL already holds.
     */
    private String appendBaseParam(String url) {
        Uri uri = Uri.parse(url);
        Set<String> keys = uri.getQueryParameterNames();
        Uri.Builder uriBuilder = uri.buildUpon();
        if (needAuth) {
            // If either uid or token is already present, neither is added.
            if (!keys.contains("uid") && !keys.contains("token"))
                uriBuilder.appendQueryParameter("uid", AccountInfoUtils.getCurrentUid())
                        .appendQueryParameter("token", AccountInfoUtils.getCurrentToken())
                        .build();
        }
        uriBuilder.appendQueryParameter("lang", AccountInfoUtils.getCurrentLanguage() + "");
        uriBuilder.appendQueryParameter("cid", AccountInfoUtils.getCid() + "");
        uriBuilder.appendQueryParameter("pkg", "android.footseen");
        uriBuilder.appendQueryParameter("appversion", SystemTool.getAppVersionCode(getContext()) + "");
        return uriBuilder.toString();
    }

    /**
     * Appends one query parameter and leaves any existing value for the same key in place.
     */
    public static String addParam(String key, String value, String url) {
        Uri.Builder b = Uri.parse(url).buildUpon();
        b.appendQueryParameter(key, value);
        return b.toString();
    }

    public static String addParam(Map<String, String> paramsMap, String url) {
        Uri.Builder b = Uri.parse(url).buildUpon();
        // Parameters are appended in the map's iteration order.
        for (String key : paramsMap.keySet())
            b.appendQueryParameter(key, paramsMap.get(key));
        return b.toString();
    }

    /**
     * Logs resource loads, asks the user about SSL errors, reports main-frame errors, and sends
     * navigations to the RPC bridge.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            LogUtils.i("加载网页:" + url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            LogUtils.i("SslError" + error);
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(ResourceUtils.getString(R.string.notification_error_ssl_cert_invalid));
            builder.setPositiveButton(ResourceUtils.getString(R.string.continue_), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            builder.setNegativeButton(ResourceUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webViewListener != null) webViewListener.onPageFinish();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only errors for the main document reach the listener; failing sub-resources such as
            // images are ignored.
            if (!request.isForMainFrame()) return;
            int errorCode = -1;
            // error.getErrorCode is read only from Marshmallow on; older versions report -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) errorCode = error.getErrorCode();
            // When the error handler accepts the URL and code as whitelisted, the listener is not
            // told about the error.
            if (errorHandler.handlerWhiteListError(view.getUrl(), errorCode))
                return;
            if (webViewListener != null) webViewListener.onPageError(errorCode);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("shouldOverrideUrlLoading" + url);
            // A null URL returns false, so WebView handles the navigation itself.
            if (url == null) return false;
            // Returning true means the bridge consumed the URL and WebView will not load it.
            return webViewRPC.handleWebRequest(url);
        }
    }

    public void restoreState(Bundle bundle) {
        webView.restoreState(bundle);
    }

    public void reload() {
        webView.reload();
    }

    public String getTitle() {
        return webView.getTitle();
    }

    /**
     * The argument is not used; the web view's client is set to null, which removes the
     * MyWebViewClient callbacks.
     */
    public void setWebViewClient(Object o) {
        webView.setWebViewClient(null);
    }

    /**
     * As with setWebViewClient, the argument is not used; the chrome client is set to null, which
     * stops progress, title and file-chooser callbacks.
     */
    public void setWebChromeClient(Object o) {
        webView.setWebChromeClient(null);
    }

    /**
     * Destroys the inner WebView; this wrapper should not be used afterwards.
     */
    public void destroy() {
        webView.destroy();
    }

    public void saveState(Bundle bundle) {
        webView.saveState(bundle);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void onPause() {

    }

    public void onResume() {
    }

    public void pauseTimers() {

    }

    public void resumeTimers() {

    }

    @Override
    public void onClick(View v) {
        // Any of the three views stops the animation and hides the close button, whether or not an
        // animation is running.
        if (v.getId() == R.id.view_webView || v.getId() == R.id.webp_zuojia_enter || v.getId() == R.id.zuojia_close) {
            webAnView.stopAnimation();
            closeFlash.setVisibility(View.GONE);
        }
    }

    /**
     * Limits the chooser to openable image content; its result comes back through onActivityResult
     * with FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        baseView.startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        baseView.startActivity(intent);
    }

    /**
     * Passes the call to the RPC bridge only after initData has created it.
     */
    public void dismissWindow() {
        if (webViewRPC != null)
            webViewRPC.dismissWindow();
    }

    /**
     * A transparent background lets the views behind this layout show through the page.
     */
    public void setTransparentWebView() {
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /** The page on the main (white) background, where setTransparentWebView shows what is behind. */
    public void setMainBgColor() {
        webView.setBackgroundColor(Color.WHITE);
    }
}
