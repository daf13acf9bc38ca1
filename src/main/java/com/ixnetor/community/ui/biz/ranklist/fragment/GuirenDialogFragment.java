/*
 * Full-screen dialog that shows three ranking pages for one uid in a ViewPager, with a
 * MagicIndicator tab strip bound to it. The pager adapter needs the child fragments, so they are
 * created before the views are built. On the first start the window is made full screen. If the
 * host view is a live view, key-down events are passed to it. An EventBus subscription fills in
 * the score and rank text, but only for events tagged with the page the user is on.
 * manualSetDiaLogState can hide the dialog, and the hidden state is applied again whenever the
 * dialog starts.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.jakewharton.rxbinding.view.RxView;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.adapter.FragmentVpAdapter;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.LiveYingHuoEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.IconIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GuirenDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener {
    /**
     * Key of the argument that carries the uid; newInstance writes it and initFragment reads it.
     */
    protected static final String UID = "uid";

    protected FragmentManager fragmentManager;
    /**
     * Pager order: position 0 is the day fragment, 1 the week fragment and 2 the all-time
     * fragment, and the tab titles use the same indexes.
     */
    protected List<BaseFragment> mFragmentList = new ArrayList<>();
    protected String[] title;
    /**
     * 避免重复设定dialog的宽高
     */
    private boolean mHasInitFullScreen;
    private RelativeLayout mRelativeLayout;
    /**
     * 当前页面
     */
    private int mCurrentPage = 0;
    private FragmentVpAdapter mFragmentAdapter;
    private RelativeLayout mRlRank;
    private YzTextView mScore;
    private YzTextView mRank;
    private ViewPager mFragmentVp;
    private MagicIndicator mPageIndicator;
    private String uid;
    /**
     * Value in dp, converted to pixels and applied as top padding on the root view, so the content
     * starts below that gap.
     */
    private static final int PADDING_TOP = 290;
    private BaseView mBaseView;
    /**
     * Set only by manualSetDiaLogState and read in onStart, so a hidden dialog stays hidden across
     * restarts.
     */
    private boolean mIsDialogHidden;
    private LinearLayout linear_guiren_layout;

    /**
     * The uid goes into the arguments bundle. The base view is kept only in a field and is not
     * part of the bundle.
     */
    public static GuirenDialogFragment newInstance(String uid, BaseView view) {
        GuirenDialogFragment fragment = new GuirenDialogFragment();
        fragment.setBaseView(view);
        Bundle args = new Bundle();
        args.putString(UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.style_guiren_activity_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_list_dialog, container, false);
        // Must run before initView, because the adapter built there takes mFragmentList as it
        // stands.
        initFragment();
        initView(view);
        return view;
    }


    private void initFragment() {
        Bundle arguments = getArguments();
        // Assumes the fragment was created through newInstance, which sets the arguments.
        uid = arguments.getString(UID);
        mFragmentList.add(ZoneYingHuoDayRankFragment.newInstance(uid));
        mFragmentList.add(ZoneYingHuoWeekRankFragment.newInstance(uid));
        mFragmentList.add(ZoneYingHuoAllRankFragment.newInstance(uid));

    }

    private void initView(View view) {
        // Registration happens each time the view is built and is undone in onDestroyView.
        EventBus.get().register(this);
        fragmentManager = getChildFragmentManager();
        view.setPadding(0, DensityUtil.dip2px(PADDING_TOP), 0, 0);
        linear_guiren_layout = (LinearLayout) view.findViewById(R.id.linear_guiren_layout);
        mPageIndicator = (MagicIndicator) view.findViewById(R.id.rank_indicator);
        mFragmentVp = (ViewPager) view.findViewById(R.id.fragment_vp);
        mScore = (YzTextView) view.findViewById(R.id.tv_guiren_num);
        mRank = (YzTextView) view.findViewById(R.id.tv_guiren_rank_num);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_guiren_list_title);
        mRlRank = (RelativeLayout) view.findViewById(R.id.rl_rank);
        mFragmentAdapter = new FragmentVpAdapter(fragmentManager, mFragmentList, title);
        mFragmentVp.setAdapter(mFragmentAdapter);
        mFragmentVp.addOnPageChangeListener(this);
        initMagicIndicator();
        // A tap on the outer root layout dismisses the dialog.
        RxView.clicks(view.findViewById(R.id.relative_root_layout)).subscribe(o -> this.dismiss());
        // The subscription does nothing, but attaching a click listener makes the content layout
        // take taps, so taps on the content do not fall through to the root's dismiss handler.
        RxView.clicks(linear_guiren_layout).subscribe();
    }


    private void initMagicIndicator() {
        // Three titles, so getCount returns 3, which matches the three fragments in the pager.
        title = new String[]{ResourceUtils.getString(R.string.rank_day), ResourceUtils.getString(R.string.rank_week), ResourceUtils.getString(R.string.rank_month)};
        final List<String> titleList = Arrays.asList(title);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.home_page_tab_norma_colort));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.tab_indicator_select_color));
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tab tap moves the pager, and ViewPagerHelper.bind below moves the
                        // indicator back in step when the user swipes.
                        mFragmentVp.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tab_point);
                IconIndicator indicator = null;
                // If the icon cannot be decoded, the method returns null and no indicator is
                // drawn. Otherwise the icon is offset vertically by its own height.
                if (bitmap != null) {
                    indicator = new IconIndicator(context, bitmap);
                    indicator.setmYOffset(bitmap.getHeight());
                }
                return indicator;
            }
        });
        mPageIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mPageIndicator, mFragmentVp);
    }

    public void setBaseView(BaseView view) {
        this.mBaseView = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        // The flag limits the window sizing and the key listener to the first onStart, so later
        // starts do not repeat them.
        if (dialog != null && !mHasInitFullScreen) {
            //设置窗口的大小，也可以在样式文件中进行设定
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mHasInitFullScreen = true;
            if (mBaseView instanceof BaseLiveContract.BaseLiveView) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only key-down events go to the live view's onKeyDown, whose result
                        // decides whether the key was consumed. Every other action returns false.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            return ((BaseLiveContract.BaseLiveView) mBaseView).onKeyDown(keyCode, event);
                        }
                        return false;
                    }
                });
            }
        }
        // DialogFragment shows its dialog when it starts, so a dialog hidden earlier through
        // manualSetDiaLogState is hidden again here.
        if (mIsDialogHidden) {
            dialog.hide();
        }
    }


    /**
     * If there is no dialog yet, nothing happens and the hidden flag keeps its old value.
     */
    public void manualSetDiaLogState(boolean show) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (show) {
                dialog.show();
                mIsDialogHidden = false;
            } else {
                dialog.hide();
                mIsDialogHidden = true;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        // Updating mCurrentPage first means that later events are matched against the newly
        // selected page.
        clearScoreAndRank(position);
    }



    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.get().unregister(this);
    }

    @Subscribe
    public void onEvent(LiveYingHuoEvent event) {
        // Events for other pages are ignored. For example, on page 1 an event for page 0 changes
        // nothing. A rank of 0 shows the no-rank string, and rank 7 shows "7".
        if (mCurrentPage == event.mCurrentPage) {
            mScore.setText(event.score + "");
            mRank.setText(event.rank == 0 ? getResources().getString(R.string.no_rank) : event.rank + "");
            mScore.setVisibility(View.VISIBLE);
            mRank.setVisibility(View.VISIBLE);
        }
    }


    private void clearScoreAndRank(int position) {

    }
}
