/*
 * Wraps the broadcast setup panel in a ViewPager. initItemView builds one StartBroadcastLiveView
 * page before the adapter is made from mViews. Swiping is turned on only when user config is
 * loaded and liveWaySwitch equals 1. Callers reach the inner panel through getStartStreamView.
 * getShareType returns this wrapper's own value, which setup fixes at 1, apart from the inner
 * panel's share selection.
 */
package com.ixnetor.community.ui.biz.startlive.createlive.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixtevo.widget.ControlScrollViewPager;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.ui.widget.BaseViewPagerAdapter;

import java.util.ArrayList;

public class StartLiveAnchorViewPagerView extends RelativeLayout implements View.OnClickListener {
    /**
     * Page list handed to BaseViewPagerAdapter; its order is the page order.
     */
    protected ArrayList<View> mViews = new ArrayList<>();
    /**
     * Cast from the constructor argument, so any context that is not a BaseActivity throws
     * ClassCastException.
     */
    private BaseActivity context;
    private StartBroadcastLiveView mStartStreamView;
    private ControlScrollViewPager mViewPager;
    private OnClickListener mOnClickListener;
    private int shareType = -1;
    private YzTextView yztv_live_manage_rules;

    public StartLiveAnchorViewPagerView(Context context) {
        super(context);
        this.context = (BaseActivity) context;
        initView();
    }

    public StartLiveAnchorViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = (BaseActivity) context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_anchor_viewpager_layout, this, true);
        mViewPager = (ControlScrollViewPager) findViewById(R.id.viewPager);
        initItemView();
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(mViews);
        mViewPager.setAdapter(adapter);
        // Turns scrolling off when config is missing or liveWaySwitch is not 1. Otherwise
        // setCanScroll is not called, and the pager keeps its own default.
        if (UserConfigHelper.getInstance().getConfig() == null) {
            mViewPager.setCanScroll(false);
        } else {
            if (UserConfigHelper.getInstance().getConfig().liveWaySwitch != 1) {
                mViewPager.setCanScroll(false);
            }
        }
    }

    /**
     * Must run before the adapter is built in initView, because the adapter takes mViews as it
     * stands then.
     */
    private void initItemView() {
        mStartStreamView = new StartBroadcastLiveView(getContext());
        setCurrentShareType(1);
        // Fixed at 1 here; the inner panel keeps its own shareType, which starts at -1.
        shareType = 1;
        setH5TipsClick();
        mViews.add(mStartStreamView);
    }

    private void setH5TipsClick() {
    }

    private void setCurrentShareType(int tag) {
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * Lets the host wire the start button and read title, label and share choices from the inner
     * panel.
     */
    public StartBroadcastLiveView getStartStreamView() {
        return mStartStreamView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Link span: draws in gray9 and opens the anchor live-management rules page through
     * goWebShare.
     */
    private class AnchorLiveManageRulesClickable extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.gray9_color));
        }

        @Override
        public void onClick(View widget) {
            BaseView baseView = (BaseView) getContext();
            GoWebHelper.getInstance().goWebShare(baseView, WebUrlHelper.getInstance().getUrl(WebUrl.URL_ANCHOR_LIVE_MANAGE_RULES), true, false);
        }
    }

    /**
     * Applies a clickable gray span from the first match of manage_rules_substring to the end of
     * the rules string, and sets LinkMovementMethod so taps reach the span.
     */
    private void onClickAnchorLiveManageRules() {
        String liveManageRules = context.getResources().getString(R.string.broadcast_live_manage_rules);
        SpannableString spannableString = new SpannableString(liveManageRules);
        String indexStr = context.getResources().getString(R.string.manage_rules_substring);
        int start = spannableString.toString().indexOf(indexStr);
        int end = spannableString.toString().length();
        spannableString.setSpan(new AnchorLiveManageRulesClickable(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.gray9_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        yztv_live_manage_rules.setText(spannableString);
        yztv_live_manage_rules.setMovementMethod(LinkMovementMethod.getInstance());
        yztv_live_manage_rules.setHighlightColor(context.getResources().getColor(R.color.transparent));
    }
}
