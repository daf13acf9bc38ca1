/*
 * Shows two tabs labelled with guard counts taken from the fragment intent, and one web view that
 * loads the list page for the current user. The guarding tab is selected and its page loaded when
 * the view is created; tapping a tab moves the selected state and loads the other URL into the
 * same web view.
 */
package com.ixnetor.community.ui.biz.guard.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.webview.fragment.YzWebView;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

/**
 * My guard relations: the anchors I guard and the users who guard me, each tab with its count and
 * its list as a web page.
 */
public class MyGuardFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    /**
     * Counts from the extras "guarding" and "myGuardian", 0 when missing; they only fill the tab
     * labels and are not refreshed here.
     */
    private int guarding;
    private int myGuardian;
    private YzWebView webView;
    private TextView tvGuarding;
    private TextView tvMyGuardian;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_my_guard;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        if (intent != null) {
            guarding = intent.getInt("guarding", 0);
            myGuardian = intent.getInt("myGuardian", 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_my_guard);
        tvGuarding = view.findViewById(R.id.tv_my_guard_guarding);
        tvMyGuardian = view.findViewById(R.id.tv_my_guard_guardian);
        // The string resources format each count as an int argument, e.g. 5.
        tvGuarding.setText(String.format(ResourceUtils.getString(R.string.my_guard_guarding), guarding));
        tvMyGuardian.setText(String.format(ResourceUtils.getString(R.string.my_guard_guardian), myGuardian));
        tvGuarding.setOnClickListener(v -> show(false));
        tvMyGuardian.setOnClickListener(v -> show(true));
        // The first page matches the tab selected next, the guarding tab, which url(false) maps to
        // URL_MY_GUARDIAN.
        webView.initData(this, url(false), null, true, true);
        tvGuarding.setSelected(true);
    }

    /**
     * guardingMe true selects the guardian tab and loads URL_GUARDING_ME; false selects the
     * guarding tab and loads URL_MY_GUARDIAN.
     */
    private void show(boolean guardingMe) {
        tvGuarding.setSelected(!guardingMe);
        tvMyGuardian.setSelected(guardingMe);
        webView.webView.loadUrl(url(guardingMe));
    }

    private String url(boolean guardingMe) {
        // Appends the current uid as the only query parameter, e.g. the resolved page URL followed
        // by "?uid=123".
        return WebUrlHelper.getInstance().getUrl(guardingMe ? WebUrl.URL_GUARDING_ME : WebUrl.URL_MY_GUARDIAN) + "?uid=" + AccountInfoUtils.getCurrentUid();
    }
}
