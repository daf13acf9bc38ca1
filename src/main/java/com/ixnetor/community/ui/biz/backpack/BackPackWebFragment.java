/*
 * Hosts a single web page. The static factory turns a type code into a page URL through
 * GoWebHelper and stores it in a FragmentIntent. initView then adds a room id parameter, creates a
 * YzWebView through the IProviderWebView service and adds it to the root layout. Every
 * WebViewListener callback is left empty, so page events have no effect here.
 */
package com.ixnetor.community.ui.biz.backpack;

import android.os.Bundle;
import android.webkit.WebView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.webview.WebViewBeanShareOrHelp;
import com.ixtevo.webview.databinding.FragmentBackpackWebviewBinding;
import com.ixtevo.webview.fragment.YzWebView;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.callback.WebViewListener;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderWebView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.GoWebHelper;

public class BackPackWebFragment extends YzBaseFragment<FragmentBackpackWebviewBinding, NullModel, NullPresenter> {

    private static final String EXTRA_URL = "extra_url";
    private static final String KEY_ROOM_ID = "rankRoomId";
    private String url;
    private String roomId;

    /**
     * BaseFragment.getFragment builds the fragment from the intent; the cast relies on the intent
     * naming BackPackWebFragment.class.
     */
    public static BackPackWebFragment getBackpackFragment(int type){
        return (BackPackWebFragment) BaseFragment.getFragment(getIntent(GoWebHelper.getInstance().getWebShiUrl(type)));
    }

    public static FragmentIntent getIntent(String url) {
        // Only EXTRA_URL is put here; a room id reaches initExtra only if a caller adds
        // KEY_ROOM_ID to the intent itself.
        FragmentIntent intent = new FragmentIntent(BackPackWebFragment.class);
        intent.putString(EXTRA_URL, url);
        return intent;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_backpack_webview;
    }

    @Override
    protected void initExtra(FragmentIntent fragmentIntent) {
        super.initExtra(fragmentIntent);
        url = fragmentIntent.getString(EXTRA_URL);
        roomId = fragmentIntent.getString(KEY_ROOM_ID);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
       /*
        * 添加webview
        */
        YzWebView yzWebView = (YzWebView) SingletonServiceHelper.getInstance().getSingleton(IProviderWebView.class).newYzWebView(this);
        yzWebView.setBackgroundColor(ResourceUtils.getColor(R.color.black15));
        // url is reassigned before initData, so the loaded page is the one carrying the roomid
        // parameter.
        url = YzWebView.addParam("roomid", roomId, url);
        yzWebView.initData(this, url, new WebViewListener() {
            @Override
            public void onTitleReceived(String title, boolean isWebPageTitle) {

            }

            @Override
            public void onProgressChanged(WebView view, int progress) {

            }

            @Override
            public void onShareOrHelp(WebViewBeanShareOrHelp bean) {

            }

            @Override
            public void onPageError(int statusCode) {

            }

            @Override
            public void onPageFinish() {

            }

            @Override
            public void onCloseWebPage() {

            }

            @Override
            public void onCloseVoice(int status) {

            }
        }, true, true);
        // The view is attached only after initData, so it enters the layout already set up with
        // the URL and listener.
        binding.clRoot.addView(yzWebView);
    }
}
