/*
 * Shows the vehicle shop as a web page and wires the title bar's right view to open the fragment
 * of owned vehicles; it uses no model or presenter of its own.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.constants.WebUrl;
import com.ixtevo.webview.fragment.YzWebView;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;

/**
 * The vehicle shop, a web page (buying, and the vehicles' entrance effects); the title bar leads
 * to the vehicles one owns.
 */
public class NewZuojiaFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_zuojia;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YZTitleBar titleBar = view.findViewById(R.id.zuojia_title_bar);
        titleBar.setHost(this);
        titleBar.getRightView().setOnClickListener(v -> startFragment(ZuojiaWarehouseFragment.class));
        YzWebView webView = view.findViewById(R.id.web_zuojia_shop);
        // The shop address is looked up by its URL key through WebUrlHelper and loaded with this
        // fragment as the web view's host.
        webView.initData(this, WebUrlHelper.getInstance().getUrl(WebUrl.URL_ZUOJIA_SHOP), null, true, true);
    }
}
