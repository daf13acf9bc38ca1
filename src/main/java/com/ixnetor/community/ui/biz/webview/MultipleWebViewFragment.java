/*
 * Shows the pages listed in a parcelled bean as a ViewPager of web views under a row of clickable
 * titles. The bean comes in through initExtra. When reUseBaseView is set before the view is
 * created, it hides the title bar and becomes the view every page acts for. onViewCreated builds
 * the pager adapter and the title navigator over the same url list, so their counts agree. It then
 * binds the two, so swipes and title taps stay in step, and moves to the selected page.
 */
package com.ixnetor.community.ui.biz.webview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.webview.fragment.YzWebView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.callback.SimpleWebViewListener;
import com.ixnetor.common.entity.medal.entity.WebViewBeanMultipleWebView;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderWebView;
import com.ixnetor.community.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Several web pages under one row of titles, as the bean lists them; the bean's "select" page
 * shows first. As a page of its own it has a back bar; inside another screen (getMultiWebView)
 * its pages act for that screen's view.
 */
public class MultipleWebViewFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {

    /**
     * One key shared by fragmentIntent and newInstance.
     */
    private static final String EXTRA_BEAN = "extra_multiple_web_view";

    private WebViewBeanMultipleWebView bean;
    private BaseView reUseBaseView;

    public static FragmentIntent fragmentIntent(WebViewBeanMultipleWebView bean) {
        FragmentIntent intent = new FragmentIntent(MultipleWebViewFragment.class);
        intent.putParcelable(EXTRA_BEAN, bean);
        return intent;
    }

    /**
     * Puts the bean in the fragment's arguments instead of a FragmentIntent, for creating the
     * fragment directly.
     */
    public static MultipleWebViewFragment newInstance(WebViewBeanMultipleWebView bean) {
        MultipleWebViewFragment fragment = new MultipleWebViewFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The view the pages act for when this fragment sits inside another screen.
     */
    public void setReUseBaseView(BaseView baseView) {
        // Must be called before onViewCreated: it is read there to hide the title bar and to pick
        // the view handed to every page, so setting it later changes neither.
        reUseBaseView = baseView;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        bean = intent.getParcelable(EXTRA_BEAN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mul_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View titleBar = view.findViewById(R.id.layout_account_title);
        if (reUseBaseView != null) {
            titleBar.setVisibility(View.GONE);
        } else {
            // The back arrow is only wired for the standalone page; when embedded, the bar is
            // gone.
            view.findViewById(R.id.iv_account_back).setOnClickListener(v -> finish());
        }
        // With no bean, data or url list the page stays empty: the title keeps its layout text and
        // no pager or titles are built.
        if (bean == null || bean.getData() == null || bean.getData().getUrls() == null) {
            return;
        }
        WebViewBeanMultipleWebView.UrlData data = bean.getData();
        ((TextView) view.findViewById(R.id.tv_account_title)).setText(data.getMsg());
        if (!TextUtils.isEmpty(bean.getBgColor())) {
            // Colour strings must be in a form Color.parseColor accepts, such as #RRGGBB, or it
            // throws IllegalArgumentException; the same holds for the title bar and title colours
            // below.
            view.setBackgroundColor(Color.parseColor(bean.getBgColor()));
        }
        List<WebViewBeanMultipleWebView.UrlData.UrlsBean> urls = data.getUrls();
        ViewPager viewPager = view.findViewById(R.id.mul_view_pager);
        // Pages act for reUseBaseView when embedded, otherwise for this fragment.
        viewPager.setAdapter(new PagesAdapter(urls, reUseBaseView != null ? reUseBaseView : this));
        MagicIndicator indicator = view.findViewById(R.id.mul_magic_indicator);
        if (!TextUtils.isEmpty(data.getTitleBackground())) {
            indicator.setBackgroundColor(Color.parseColor(data.getTitleBackground()));
        }
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles across the full width of the bar instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The title fades between the normal and selected colour as the pager scrolls; an
                // empty colour field falls back to the app's colour resources.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(TextUtils.isEmpty(data.getTitleColor())
                        ? getResColor(R.color.home_page_tab_norma_colort) : Color.parseColor(data.getTitleColor()));
                titleView.setSelectedColor(TextUtils.isEmpty(data.getTitleSelectedColor())
                        ? getResColor(R.color.footseen_pink6) : Color.parseColor(data.getTitleSelectedColor()));
                titleView.setText(urls.get(index).getTitle());
                // Tapping a title jumps the pager to that page; swipes reach the titles through
                // ViewPagerHelper.bind below.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles; only their colour marks the current
                // page.
                return null;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
        // 0 is already the first page, and values out of range are ignored: with three urls,
        // select 2 opens the third page, while 3 or -1 leaves the first.
        if (data.getSelect() > 0 && data.getSelect() < urls.size()) {
            viewPager.setCurrentItem(data.getSelect());
        }
    }

    /**
     * One web view per page.
     */
    private static class PagesAdapter extends PagerAdapter {
        private final List<WebViewBeanMultipleWebView.UrlData.UrlsBean> urls;
        private final BaseView baseView;

        PagesAdapter(List<WebViewBeanMultipleWebView.UrlData.UrlsBean> urls, BaseView baseView) {
            this.urls = urls;
            this.baseView = baseView;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the web view itself as the page's key, so an identity check
            // is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call makes a new web view from the web view provider and loads the page's url,
            // so a page destroyed when it leaves the pager's offscreen range loads again when it
            // comes back.
            YzWebView webView = (YzWebView) SingletonServiceHelper.getInstance().getSingleton(IProviderWebView.class).newYzWebView(baseView);
            webView.initData(baseView, urls.get(position).getUrl(), new SimpleWebViewListener(), true, true);
            container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return webView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The web view is only detached from the pager here.
            container.removeView((View) object);
        }
    }
}
