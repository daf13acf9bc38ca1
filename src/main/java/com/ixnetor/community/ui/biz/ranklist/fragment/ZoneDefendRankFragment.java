/*
 * Shows a user's guard rank as a web page with two tabs, this month and last month. newInstance
 * carries the uid in a FragmentIntent, and initExtra reads it back before the view exists.
 * onViewCreated loads this month's page and marks its tab selected. Each tab tap moves the
 * selection and loads that month's page into the same web view.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.webview.fragment.YzWebView;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;

/**
 * The guard rank of a user (who spent the most gems guarding them): this month's or last month's,
 * as web pages.
 */
public class ZoneDefendRankFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    private static final String UID = "uid";
    /**
     * Empty until initExtra reads the intent. A missing uid gives an empty query value.
     */
    private String uid = "";
    private YzWebView webView;
    private TextView tvThisMonth;
    private TextView tvLastMonth;

    /**
     * Starts the fragment through the given view's fragment stack, with the uid as its only extra.
     */
    public static void newInstance(BaseView baseView, String uid) {
        FragmentIntent intent = new FragmentIntent(ZoneDefendRankFragment.class);
        intent.putString(UID, uid);
        baseView.startFragment(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_defend_layout;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        if (intent != null) {
            uid = intent.getString(UID, "");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_zone_defend);
        tvThisMonth = view.findViewById(R.id.tv_zone_defend_this_month);
        tvLastMonth = view.findViewById(R.id.tv_zone_defend_last_month);
        tvThisMonth.setOnClickListener(v -> show(false));
        tvLastMonth.setOnClickListener(v -> show(true));
        // initData is called once, here. Later month switches call loadUrl on the inner web view
        // instead.
        webView.initData(this, url(false), null, true, true);
        // Only this month is marked at start, to match the page just loaded.
        tvThisMonth.setSelected(true);
    }

    private void show(boolean lastMonth) {
        // The two flags are always set opposite, so exactly one tab is marked.
        tvThisMonth.setSelected(!lastMonth);
        tvLastMonth.setSelected(lastMonth);
        webView.webView.loadUrl(url(lastMonth));
    }

    private String url(boolean lastMonth) {
        // Looks up the chosen month's page address through WebUrlHelper and appends the uid as the
        // only query parameter. For example, uid 42 gives that address followed by ?uid=42.
        return WebUrlHelper.getInstance().getUrl(lastMonth ? WebUrl.URL_RANK_GUARD_LAST_MONTH : WebUrl.URL_RANK_GUARD_THIS_MONTH) + "?uid=" + uid;
    }
}
