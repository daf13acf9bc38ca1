/*
 * Implements IProviderWebView as a thin layer over GoWebHelper. Most calls forward unchanged to
 * the helper created in init. init must therefore run before any goWeb method,
 * getDefaultWebViewIntent, getWebShiUrl or replaceUrl, or those calls hit a null webHelper.
 * newYzWebView, loadWebView and getWebUrl work without the helper.
 */
package com.ixtevo.webview;

import android.content.Context;
import android.widget.FrameLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.http.connection.hostmanager.HostManager;
import com.ixtevo.webview.fragment.YzWebView;
import com.ixtevo.webview.helper.GoWebHelper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.WebViewListener;
import com.ixnetor.common.provider.IProviderWebView;

import java.util.HashMap;

/**
 * 模块内方法调用
 * 接口实现
 */
public class WebViewProvider implements IProviderWebView {
    /**
     * null until init runs. Each init call replaces it with a new GoWebHelper.
     */
    private GoWebHelper webHelper;

    @Override
    public void init(Context context) {
        // The context argument is not used. The helper is created without it.
        this.webHelper = new GoWebHelper();
    }

    @Override
    public void goWeb(BaseView activity, String url, int type, boolean showLeft, boolean showTitle,
                      HashMap<String, String> params) {
        webHelper.goWeb(activity, url, type, showLeft, showTitle, params);
    }

    @Override
    public void goWebDefault(BaseView iBaseActivity, String url, boolean isShowTitle) {
        webHelper.goWebDefault(iBaseActivity, url, isShowTitle);
    }

    @Override
    public void goWebWithShare(BaseView iBaseActivity, String url, int shareType, boolean isShowTitle) {
        webHelper.goWebWithShare(iBaseActivity, url, shareType, isShowTitle);
    }

    public void goWebWithKefu(BaseView iBaseActivity, String url, boolean isShowTitle, boolean isTopActivity) {
        webHelper.goWebWithKefu(iBaseActivity, url, isShowTitle, isTopActivity);
    }

    public void goDewWeb(BaseView iBaseActivity, String url, boolean isShowTitle, int pageType) {
        // Forwards to goWebWithDewRecord, passing pageType through unchanged.
        webHelper.goWebWithDewRecord(iBaseActivity, url, isShowTitle, pageType);
    }

    @Override
    public void goWebShare(BaseView activity, String url, boolean showLeft, boolean showTitle) {
        webHelper.goWebShare(activity, url, showLeft, showTitle);
    }

    @Override
    public void goWebShare(BaseView activity, String url, boolean showLeft, boolean showTitle, int bottomContentType) {
        webHelper.goWebShare(activity, url, showLeft, showTitle, bottomContentType);
    }

    @Override
    public FragmentIntent getDefaultWebViewIntent(final String url, final boolean isShowTitle) {
        return webHelper.getDefaultWebViewIntent(url, isShowTitle);
    }

    @Override
    public String getWebShiUrl(int type) {
        return webHelper.getWebShiUrl(type);
    }

    @Override
    public YzWebView newYzWebView(BaseView baseView) {
        // Builds the view from the base view's context. The new view is not added to any layout
        // here.
        return new YzWebView(baseView.getContext());
    }

    @Override
    public void loadWebView(FrameLayout layoutView, BaseView baseView, String url, WebViewListener webViewListener, boolean showpicture, boolean loadUrl) {
        // Only YzWebView containers are initialized. Any other FrameLayout is ignored with no
        // error.
        if (layoutView instanceof YzWebView) {
            ((YzWebView) layoutView).initData(baseView, url, webViewListener, showpicture, loadUrl);
        }
    }

    @Override
    public String replaceUrl(String url, String key, String value) {
        return webHelper.replaceUrl(url, key, value);
    }

    @Override
    public String getWebUrl(String url) {
        // The current web host from HostManager is joined directly to url with no separator added.
        // The result is exactly the host string followed by url.
        return HostManager.getInstance().get().getWeb() + url;
    }

}
