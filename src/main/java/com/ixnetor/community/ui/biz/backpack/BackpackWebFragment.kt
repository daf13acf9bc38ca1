/*
 * Shows one web page inside a fragment built for a given record type. getBackpackFragment asks
 * GoWebHelper for the URL, getIntent stores it in a FragmentIntent under EXTRA_URL, and initExtra
 * reads it back into url. initView then gets a web view from the registered IProviderWebView, adds
 * it to the root layout and loads url, so url must be read before the view is set up.
 */
package com.ixnetor.community.ui.biz.backpack

import android.os.Bundle

import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.webview.databinding.FragmentBackpackWebviewBinding
import com.ixnetor.common.base.BaseFragment
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderWebView
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.helper.GoWebHelper

class BackpackWebFragment : YzBaseFragment<FragmentBackpackWebviewBinding, NullModel, NullPresenter>() {
    /**
     * Stays null until initExtra copies it from the intent.
     */
    private var url:String?=null
    companion object {
        private const val EXTRA_URL = "extra_url"
        fun getBackpackFragment(recordType: Int): BackpackWebFragment {
            val url = GoWebHelper.getInstance().getWebShiUrl(recordType)
            return BaseFragment.getFragment(getIntent(url)) as BackpackWebFragment
        }

        fun getIntent(url: String): FragmentIntent {
            val intent = FragmentIntent(BackpackWebFragment::class.java)
            intent.putString(EXTRA_URL, url)
            return intent
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_backpack_webview
    }

    override fun initExtra(intent: FragmentIntent) {
        super.initExtra(intent)
        url = intent.getString(EXTRA_URL)
    }

    override fun initView(savedInstance: Bundle?) {
        super.initView(savedInstance)
        // This may be null, and the safe calls below then skip creating and loading the web view.
        val providerWebView = SingletonServiceHelper.getInstance().getSingleton(IProviderWebView::class.java)
        val webView = providerWebView?.newYzWebView(this)
        webView?.setBackgroundColor(ResourceUtils.getColor(R.color.black15))
        binding.clRoot.addView(webView)
        providerWebView?.loadWebView(webView, this, url, null, true, true)
    }
}
