/*
 * Hosts a three-page ViewPager of rank fragments for one uid, with a MagicIndicator tab strip
 * above it. The uid arrives through the FragmentIntent in initExtra and is handed to each child
 * page, in day, week and all order. Tab clicks and swipes both move the pager, and onPageSelected
 * then records mCurrentPage and sends an analytics event. LiveYingHuoEvent posts from the bus fill
 * in the score and rank views only when their page index matches the selected page. The fragment
 * registers on the event bus in initView and unregisters in onDestroyView.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.adapter.FragmentVpAdapter;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankListDialogBinding;
import com.ixnetor.community.entity.eventbus.LiveYingHuoEvent;
import com.ixnetor.community.lib_event_bus.EventBus;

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

public class ZoneYingHuoRankFragment extends YzBaseFragment<FragmentRankListDialogBinding, NullModel, NullPresenter> implements ViewPager.OnPageChangeListener {
	protected static final String UID = "uid";
	/**
	 * Static and reassigned in every onCreate, so all instances share the last-built array. It
	 * must be filled before initView, because both the adapter and the indicator read it there.
	 */
	protected static String[] TITLE;
	protected List<BaseFragment> mFragmentList = new ArrayList<>();
	private FragmentVpAdapter mFragmentAdapter;
	private MagicIndicator mPageIndicator;
	private ViewPager mFragmentVp;
	private YzTextView mScore, mRank;
	/**
	 * Starts at 0, the day page, and is changed only in onPageSelected. onEvent compares it with
	 * each event's page index.
	 */
	private int mCurrentPage = 0;
	private RelativeLayout mRelativeLayout;
	private RelativeLayout mRlRank;
	private YZTitleBar mYZTitleBar;

	private String uid;

	/**
	 * Opens this fragment through the fragment stack, with the uid placed under UID for initExtra
	 * to read back.
	 */
	public static void go2ZoneYingHuoRankFragment(BaseFragment baseFragment, String uid) {
		FragmentIntent fragmentIntent = new FragmentIntent(ZoneYingHuoRankFragment.class);
		fragmentIntent.putString(UID, uid);
		baseFragment.startFragment(fragmentIntent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_rank_list_dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title order is day, week, month, matching the child order in initView and the cases
		// in selectIndicator. Reordering one of these without the others mislabels the pages.
		TITLE = new String[]{ResourceUtils.getString(R.string.rank_day), ResourceUtils.getString(R.string.rank_week), ResourceUtils.getString(R.string.rank_month)};
	}

	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		// If there is no intent, uid stays null and that null is passed to all three child
		// fragments.
		if (intent != null) {
			uid = intent.getString(UID);
		}

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		initView();
	}


	private void initView() {
		// Registered here and released in onDestroyView, so each view creation must be matched by
		// one destruction, or the subscriber would be registered twice.
		EventBus.get().register(this);
		// The list order sets the pager index: day is 0, week is 1 and all is 2. Each child's
		// initDifferent sets the same number.
		mFragmentList.add(ZoneYingHuoDayRankFragment.newInstance(uid));
		mFragmentList.add(ZoneYingHuoWeekRankFragment.newInstance(uid));
		mFragmentList.add(ZoneYingHuoAllRankFragment.newInstance(uid));

		mYZTitleBar = binding.titleBar;
		mYZTitleBar.setVisibility(View.VISIBLE);

		mYZTitleBar.getLeftView().setOnClickListener(v -> finish());

		mScore = binding.tvGuirenNum;
		mRank = binding.tvGuirenRankNum;

		mPageIndicator = binding.rankIndicator;
		mFragmentVp = binding.fragmentVp;
		mRelativeLayout = binding.rlGuirenListTitle;
		mRlRank = binding.rlRank;
		// fragmentManager is an inherited field. The adapter pairs mFragmentList and TITLE by
		// index, so both must hold three entries.
		mFragmentAdapter = new FragmentVpAdapter(fragmentManager, mFragmentList, TITLE);
		mFragmentVp.setAdapter(mFragmentAdapter);
		mFragmentVp.addOnPageChangeListener(this);
		initMagicIndicator();
	}

	private void initMagicIndicator() {
		final List<String> titleList = Arrays.asList(TITLE);
		CommonNavigator commonNavigator = new CommonNavigator(getContext());
		// When adjust mode is off, each title keeps its own width instead of the strip being split
		// evenly.
		commonNavigator.setAdjustMode(false);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return titleList.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {

				SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setNormalColor(getResColor(R.color.black11));
				colorTransitionPagerTitleView.setSelectedColor(getResColor(R.color.tab_indicator_select_color));
				colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				colorTransitionPagerTitleView.setText(titleList.get(index));
				colorTransitionPagerTitleView.setPadding(DensityUtil.dip2px(10), 0, DensityUtil.dip2px(10), 0);
				colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				// A click only moves the pager. The page change then reaches onPageSelected
				// through the listener added in initView.
				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mFragmentVp.setCurrentItem(index);
					}
				});
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				// If the icon resource fails to decode, null is returned as the indicator.
				IconIndicator indicator = null;
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tab_point);
				if (bitmap != null) {
					indicator = new IconIndicator(context, bitmap);
					// Shifts the icon down by its own height, for example 12 px for a 12 px-tall
					// bitmap.
					indicator.setmYOffset(bitmap.getHeight());
				}
				return indicator;
			}

		});
		mPageIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(mPageIndicator, mFragmentVp);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Fires for swipes and for tab clicks alike, since both go through the ViewPager.
	 */
	@Override
	public void onPageSelected(int position) {
		mCurrentPage = position;
		clearScoreAndRank(position);
		selectIndicator(position);
	}

	@Subscribe
	public void onEvent(LiveYingHuoEvent liveYingHuoEvent) {
		// Drops events for pages other than the selected one. For example, an event with
		// mCurrentPage 1 is ignored while the day page (0) is shown.
		if (mCurrentPage != liveYingHuoEvent.mCurrentPage) {
			return;
		}
		mScore.setText(liveYingHuoEvent.score + "");
		// A rank of 0 shows the no_rank string. Any other value shows as its number, so rank 7
		// becomes "7".
		mRank.setText(liveYingHuoEvent.rank == 0 ? getResources().getString(R.string.no_rank) : liveYingHuoEvent.rank + "");

		// Both views are made visible only once a matching event has arrived.
		mScore.setVisibility(View.VISIBLE);
		mRank.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.get().unregister(this);
	}

	/**
	 * Sends one analytics event per tab. Positions outside 0 to 2 send nothing.
	 */
	public void selectIndicator(int currentPosition) {

		switch (currentPosition) {
			case 0:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_giftgot_rank_today");
				break;
			case 1:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_giftgot_rank_week");
				break;
			case 2:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_giftgot_rank_month");
				break;
		}
	}


	private void clearScoreAndRank(int position) {
	}
}
