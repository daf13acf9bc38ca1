/*
 * Hosts a YzWebView in a fragment with a title bar, a progress bar, an error view and optional
 * share, help, record and customer-service buttons. Launch extras read in initExtra set the URL,
 * its extra query parameters and which buttons appear. initView starts the page with a
 * WebViewListener that drives progress, the title, the share and help icons, closing and the error
 * view, then finishes setup in initData. Page state is saved in onSaveInstanceState and restored
 * in initData. The event bus is registered in initView and unregistered in onDestroyView, and
 * through it events can toggle the customer-service button or force a reload.
 */
package com.ixtevo.webview.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.entity.WebViewIsShowKefu;
import com.ixtevo.entity.eventbus.IsShowKefuEvent;
import com.ixtevo.entity.eventbus.ReloadWebViewEvent;
import com.ixtevo.entity.webview.WebViewBeanShareOrHelp;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.share.ShareCallback;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.webview.R;
import com.ixtevo.webview.databinding.FragmentWebviewBinding;
import com.ixtevo.webview.helper.GoWebHelper;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixtevo.webview.helper.WebViewHelper;
import com.ixtevo.widget.SharePopupWindow;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.callback.WebViewListener;
import com.ixnetor.common.entity.medal.entity.WebViewBeanMultipleWebView;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;
import com.ixtevo.constants.IntentConstants;

public class WebViewFragment extends YzBaseFragment<FragmentWebviewBinding, NullModel, NullPresenter> implements View.OnClickListener {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_RIGHT_TEXT = "extra_right_text";
    public static final String EXTRA_SHARE = "extra_share";
    public static final String EXTRA_KEFU = "extra_kefu";
    public static final String EXTRA_SHARE_FROM = "extra_share_type"; //分享入口来源字段
    public static final String EXTRA_DEW_RECORD = "extra_dew_record";//查看露实收
    public static final String EXTRA_NEED_AUTH = "extra_need_auth";
    public static final String EXTRA_PARAM = "extra_param";
    public static final String EXTRA_BACK_KEY_RETURN = "extra_back_key_return";
    public static final String OPEN_ROOM_GIFT_PANEL_EVENT = "open_room_gift_panel_event";
    public YzWebView webView;
    protected String url;
    protected String rightText;
    /**
     * Defaults to true, but initExtra overwrites it with false whenever EXTRA_SHARE is absent.
     */
    protected boolean share = true;
    protected boolean showKefu;
    protected int shareFrom; //分享入口来源字段
    protected int showDewRecord;
    protected boolean needAuth;
    protected HashMap<String, String> urlParam;
    /**
     * True makes the back key step back through page history; false closes the fragment at once.
     */
    protected boolean backKeyReturn = true;
    public LinearLayout ly_share_or_help;
    /**
     * Set in onShareOrHelp from the page's bean; onClick reads its size and its help and share
     * keys to decide what the combined right button does.
     */
    public Map<String, WebViewHelper.RightClickType> mRightClickMap;
    public YzImageView img_help, img_share_or_help;
    private YzImageView webPageShare;
    private YZTitleBar yzTitleBar;
    /**
     * Once a forced title has been shown, later non-forced titles are ignored for the rest of this
     * fragment's life.
     */
    private boolean isForce;//强制设置标题
    private TextView titleTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses url, urlParam, needAuth and showKefu, so initExtra must already have run.
        webView = binding.webView;
        binding.yzTitleBar.setHost(this);
        // Extra parameters from EXTRA_PARAM are merged into the URL before loading, so the first
        // request already carries them.
        if (null != urlParam)
            url = YzWebView.addParam(urlParam, url);
        webView.
                initData(this, url,
                        new WebViewListener() {
                            @Override
                            public void onProgressChanged(WebView view, int newProgress) {
                                ProgressBar progressBar = binding.progressBar;
                                // 100 means loaded and hides the bar. 0 is drawn as 5 so that a
                                // load that has just started still shows a visible sliver: 0
                                // becomes 5, while 40 stays 40.
                                if (newProgress == 100) {
                                    progressBar.setVisibility(View.GONE);
                                } else {
                                    progressBar.setVisibility(View.VISIBLE);
                                    progressBar.setProgress(newProgress == 0 ? 5 : newProgress);
                                }
                            }

                            @Override
                            public void onTitleReceived(String title, boolean force) {
                                setTitle(title, force);
                            }

                            @Override
                            public void onShareOrHelp(final WebViewBeanShareOrHelp bean) {
                                if (null != bean) {
                                    // View changes are posted through runOnUiThread, which runs
                                    // the block at once if the caller is already on the UI thread.
                                    getBaseActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // drawType 1 shows the record icon loaded from
                                            // iconUrl, and tapping it opens toUrl as a new web
                                            // page; any other value leaves the icon hidden.
                                            if (bean.data.drawType == 1) {
                                                ImageLoaderHelper.getInstance().showSmallImage(bean.data.iconUrl, binding.yzivWebpageRecord);
                                                binding.yzivWebpageRecord.setVisibility(View.VISIBLE);
                                                binding.yzivWebpageRecord.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        //跳转到对应的链接
                                                        new GoWebHelper().goWebDefault(getBaseActivity(), bean.data.toUrl, true);
                                                    }
                                                });
                                            }
                                            // The right-side group becomes visible only here, in
                                            // the same step that sets mRightClickMap; the helper
                                            // decides which of the help and share icons show.
                                            if (WebViewHelper.getInstance().isShowShareOrHelpView(bean)) {
                                                ly_share_or_help.setVisibility(View.VISIBLE);
                                                mRightClickMap = WebViewHelper.getInstance().getRightClickType(bean);
                                                WebViewHelper.getInstance().setRightClickViewState(mRightClickMap, img_help, img_share_or_help);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onCloseWebPage() {
                                finish();
                            }

                            @Override
                            public void onCloseVoice(int code) {
                            }

                            @Override
                            public void onPageError(int reason) {
                                // onPageError shows the default error view and onPageFinish hides
                                // it, so a successful reload after an error clears it.
                                binding.defualtView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onPageFinish() {
                                binding.defualtView.setVisibility(View.GONE);
                            }

                        }, needAuth, true);
        // The error view's button retries by reloading the current page.
        binding.defualtView.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });

        yzTitleBar = binding.yzTitleBar;
        ly_share_or_help = binding.lyShareOrHelp;
        img_help = binding.imgHelp;
        img_share_or_help = binding.imgShareOrHelp;

        img_help.setOnClickListener(this);
        img_share_or_help.setOnClickListener(this);
        // The dew-record button is routed to onClick here, but onClick has no branch for it;
        // initData replaces this listener when showDewRecord is non-zero.
        binding.yzivDewRecord.setOnClickListener(this);

        webPageShare = binding.yzivWebpageShare;
        // Only ever shows the customer-service button here; an IsShowKefuEvent can hide or show it
        // later.
        if (showKefu) {
            binding.webKefu.setVisibility(View.VISIBLE);
        }
        registerEventBus();
        // Must follow the yzTitleBar assignment above, because initData takes the title view from
        // it and setTitle writes to that view.
        initData(savedInstanceState);
        // Shares the page's current title and its URL without the token, tagged with shareFrom.
        webPageShare.setOnClickListener(view -> new SharePopupWindow(WebViewFragment.this, shareCallback).showFromWebPage(webView.getTitle(), webView.getWebUrlWithoutToken(), shareFrom));
        //客服调起
        binding.webKefu.setOnClickListener(view -> SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).goCustomService(getBaseActivity(), "1000", null, null, ResourceUtils.getString(R.string.ixnetor_gf_my_custom_service_tips)));

    }

    /**
     * Example: a forced title "A" followed by a plain title "B" leaves "A" shown; a later forced
     * title still replaces it.
     */
    private void setTitle(String title, boolean force) {
        if (force) {
            //任何状态下都需要设置，并且最终只需要这个
            isForce = true;
            titleTextView.setText(title);
        } else {
            if (!isForce) {
                //没有被强制设置过才需要进行设置
                titleTextView.setText(title);
            }
        }
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        url = intent.getString(EXTRA_URL);
        rightText = intent.getString(EXTRA_RIGHT_TEXT);
        // shareFrom falls back to 7, and share to false, when the caller omits them.
        shareFrom = intent.getInt(EXTRA_SHARE_FROM, 7);
        share = intent.getBoolean(EXTRA_SHARE, false);
        showKefu = intent.getBoolean(EXTRA_KEFU, false);
        showDewRecord = intent.getInt(EXTRA_DEW_RECORD, 0);
        needAuth = intent.getBoolean(EXTRA_NEED_AUTH);
        // The serializable extra is cast to HashMap. It is null when absent, and initView then
        // leaves the URL unchanged.
        urlParam = (HashMap) intent.getSerializable(EXTRA_PARAM);
        backKeyReturn = intent.getBoolean(EXTRA_BACK_KEY_RETURN, true);
    }

    private void initData(Bundle savedInstanceState) {
        titleTextView = ((TextView) yzTitleBar.getTitleView());
        if (!TextUtils.isEmpty(rightText)) {
            // rightText is written into the title view as the starting title; titles from the page
            // can overwrite it.
            titleTextView.setText(rightText);
        }
        if (share) {
            webPageShare.setVisibility(View.VISIBLE);
        } else {
            webPageShare.setVisibility(View.GONE);
        }
        // 0 keeps the record button hidden. Values 1 and 2 open a record page built from the same
        // two titles and two URLs, differing only in the last argument, 0 or 1. Any other non-zero
        // value shows the button, but a tap does nothing.
        if (showDewRecord != 0) {
            binding.yzivDewRecord.setVisibility(View.VISIBLE);
            binding.yzivDewRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showDewRecord == 1) {
                        SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(WebViewFragment.this, IntentConstants.INTENT_MULTIPLE_WEB_VIEW, WebViewBeanMultipleWebView.buildRecordBean(ResourceUtils.getString(R.string.yz_orange_diamond), WebUrlHelper.getInstance().getUrl("/footseen/Nesting/recording/gem.html"), ResourceUtils.getString(R.string.dew_name), WebUrlHelper.getInstance().getUrl("/footseen/Nesting/recording/dew.html"), 0));
                    } else if (showDewRecord == 2) {
                        SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(WebViewFragment.this, IntentConstants.INTENT_MULTIPLE_WEB_VIEW, WebViewBeanMultipleWebView.buildRecordBean(ResourceUtils.getString(R.string.yz_orange_diamond), WebUrlHelper.getInstance().getUrl("/footseen/Nesting/recording/gem.html"), ResourceUtils.getString(R.string.dew_name), WebUrlHelper.getInstance().getUrl("/footseen/Nesting/recording/dew.html"), 1));
                    }
                }
            });
        }
        // Restores the history saved by onSaveInstanceState, after initView has already started
        // loading url.
        if (null != savedInstanceState) {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
        // The event bus is unregistered first so that no event reaches a torn-down view. Removing
        // the root's children then detaches the WebView before destroyWebView destroys it.
        ViewGroup v = (ViewGroup) getView();
        if (null != v) {
            v.removeAllViews();
        }
        destroyWebView();
        if (null != webView) {
            webView.dismissWindow();
        }
    }

    protected void destroyWebView() {
        // Both clients are cleared before destroy(), so the destroyed WebView holds no client that
        // points back at this fragment.
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in initData when the fragment is recreated.
        webView.saveState(outState);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_help) {
            onClickHelp();
        } else if (id == R.id.img_share_or_help) {
            // With exactly one entry, the button acts as that entry: the help key with HELP opens
            // the help page, and the share key with SHARE opens the share popup. Any other size,
            // for example both help and share, goes straight to sharing.
            if (mRightClickMap.size() == 1) {
                if (mRightClickMap.get("help") == WebViewHelper.RightClickType.HELP) {
                    onClickHelp();
                } else if (mRightClickMap.get("share") == WebViewHelper.RightClickType.SHARE) {
                    //直接分享
                    new SharePopupWindow(this, shareCallback).showFromWebPage(webView.getTitle(), webView.getWebUrlWithoutToken(), shareFrom);
                }
            } else {
                new SharePopupWindow(this, shareCallback).showFromWebPage(webView.getTitle(), webView.getWebUrlWithoutToken(), shareFrom);
            }
        }
    }

    //点击说明，进入帮助页
    private void onClickHelp() {
        // Builds the help URL with its h5EnterType parameter set to 1, then opens it.
        String helpUrl = new GoWebHelper().replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_H5_HELP), "h5EnterType", "1");
        new GoWebHelper().goWebDefault(this, helpUrl, true);
    }

    private void goBack() {
        // Steps back through page history; the fragment closes only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (!backKeyReturn) {
            finish();
        } else {
            goBack();
        }
        // Always true: the key press counts as handled whichever path was taken.
        return true;
    }

    @Subscribe
    public void onEventMainThread(IsShowKefuEvent event) {
        if (event != null) {
            LogUtils.debug("邀请有奖2");
            WebViewIsShowKefu object = (WebViewIsShowKefu) event.object;
            // Type 0 hides the customer-service button and type 1 shows it; other types leave it
            // as it is. The event object must be a WebViewIsShowKefu, or the cast throws.
            if (object.getData().getType() == 0) {
                binding.webKefu.setVisibility(View.GONE);
            } else if (object.getData().getType() == 1) {
                binding.webKefu.setVisibility(View.VISIBLE);
            }

        }
    }

    @Subscribe
    public void onEventMainThread(ReloadWebViewEvent event) {
        //reload WebView
        if (null != webView) {
            webView.reload();
        }
    }

    /**
     * Lets the share popup show and hide this fragment's loading indicator while sharing.
     */
    private ShareCallback shareCallback = new ShareCallback() {
        @Override
        public void showLoadingDialog() {
            showLoading();
        }

        @Override
        public void hideLoadingDialog() {
            hideLoading();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, results are forwarded so that the web view can act on requests
        // it started.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (null != webView) {
            webView.dismissWindow();
            // Any window the web view shows is dismissed on every hide or show, and the page
            // reloads each time the fragment becomes visible again.
            if (!hidden) {
                webView.reload();
            }
        }
    }

}
