/*
 * Hosts the ranking pages in a ViewPager that can't be swiped, with a MagicIndicator tab strip and
 * a region picker popup. initView creates the child fragments, resets the shared region helper and
 * fetches the region list. When more than one region comes back, it shows the region button,
 * builds the popup and picks the stored region or a fallback. Picking a region stores its larea in
 * the helper and asks the current page to request again. Selecting a page also requests again;
 * mainIndex records the current page for both paths.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevo.http.connection.RxNetCacheCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.ControlScrollViewPager;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.jakewharton.rxbinding2.view.RxView;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.adapter.FragmentVpAdapter;
import com.ixnetor.common.ui.widget.TabArrowIndicatorView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionBean;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionEntity;
import com.ixnetor.community.biz_rank_list.utils.RankListRegionHelper;
import com.ixnetor.community.databinding.FragmentRanklistMainPageBinding;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.adapter.RankListMainNavigatorAdapter;
import com.ixnetor.community.ui.widget.rank_list.RankListRegionView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class RankListMainFragment extends YzBaseFragment<FragmentRanklistMainPageBinding, NullModel, NullPresenter> implements
		TabArrowIndicatorView.OnTabClickListener, ViewPager.OnPageChangeListener {
	/**
	 * Positions matched by onPageSelected and by the region click handler.
	 */
	public static final int INDEX_YINGHUO     = 0;
	public static final int INDEX_BAOSHI      = 1;
	public static final int INDEX_PK          = 2;
	/**
	 * Starts at -1 so that switchTab(0) during initView is not seen as a repeat.
	 */
	public int mainIndex = -1;

	private ControlScrollViewPager mFragmentVp;
	private FragmentVpAdapter      mFragmentAdapter;
	private List<BaseFragment>     mFragmentList = new ArrayList<>();
	/**
	 * Two titles, one for each page added in initFragment; shared by the pager adapter and the
	 * navigator.
	 */
	private final String[]       TITLE         = {ResourceUtils.getString(R.string.rank_fires), ResourceUtils.getString(R.string.rank_gems)};
	private MagicIndicator mPageIndicator;
	protected YingHuoRankFragment mYingHuoRank;
	protected BaoShiRankFragment mBaoShiRankFragment;
	protected PKRankFragment mPkRankFragment;
	private SmartPopupWindow smartPopupWindow;
	private RankListRegionView rankListRegionView;
	/**
	 * Index of the selected region in the last fetched list; set by checkRegion and used to
	 * highlight the popup entry.
	 */
	private int selectLareaPoi = 0;

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Must run before the pager adapter is built, because the adapter receives mFragmentList.
		initFragment();
		switchTab(0);
		initEvent();
		RankListRegionHelper.getInstance().reset();
		getRanListRegion(false);
		mFragmentVp = binding.fragmentVp;
		mPageIndicator = binding.magicIndicator;
		mFragmentAdapter = new FragmentVpAdapter(fragmentManager, mFragmentList, TITLE);
		mFragmentVp.setAdapter(mFragmentAdapter);
		mFragmentVp.addOnPageChangeListener(this);
		// Swiping is off, so pages change only through the indicator; a limit of 2 keeps both
		// pages alive.
		mFragmentVp.setCanScroll(false);
		mFragmentVp.setOffscreenPageLimit(2);
		initMagicIndicator();

	}

	private void initMagicIndicator() {
		List<String> mDataList = Arrays.asList(TITLE);
		CommonNavigator commonNavigator = new CommonNavigator(getContext());
		commonNavigator.setAdjustMode(false);
		RankListMainNavigatorAdapter commonNavigatorAdapter = new RankListMainNavigatorAdapter(getContext(), mDataList,
				index -> mFragmentVp.setCurrentItem(index));
		commonNavigator.setAdapter(commonNavigatorAdapter);
		mPageIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(mPageIndicator, mFragmentVp);
	}

	protected void initFragment() {
		mYingHuoRank = new YingHuoRankFragment();
		mBaoShiRankFragment = new BaoShiRankFragment();
		mFragmentList.add(mYingHuoRank);
		mFragmentList.add(mBaoShiRankFragment);
	}

	private void initEvent() {
		binding.yzivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Each click flips the button's selected state and shows or hides the popup to match; the
		// popup's dismiss listener clears the state when it closes some other way.
		RxView.clicks(binding.tvRegion).subscribe(o -> {
			binding.tvRegion.setSelected(!binding.tvRegion.isSelected());
			if (binding.tvRegion.isSelected()) {
				showRankListRegion();
			}
			else {
				hideRankListRegion();
			}
		});
	}

	@Override
	public void onTabClick(int index) {
		switch (index) {
			case INDEX_YINGHUO:
				switchTab(INDEX_YINGHUO);
				break;

			case INDEX_BAOSHI:
				switchTab(INDEX_BAOSHI);
				break;

			case INDEX_PK:
				switchTab(INDEX_PK);
				break;

		}
	}

	/**
	 * Only records the index; a repeat index is ignored.
	 */
	protected void switchTab(int index) {

		if (index == mainIndex) {
			return;
		}
		mainIndex = index;
	}

	private void getRanListRegion(boolean isShow) {
		HttpUtils.requestRanListRegion().observeOn(AndroidSchedulers.mainThread()).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RankListRegionEntity>() {
			@Override
			public void onRequestAndCache(boolean b, RankListRegionEntity rankListRegionEntity) {
				// Needs a successful response with at least two regions; with one region or none
				// the button is hidden and no popup is built.
				if (rankListRegionEntity.httpRequestSuccess() && !CollectionsUtils.isEmpty(rankListRegionEntity.getLangVos()) && rankListRegionEntity.getLangVos().size() > 1) {
					// Runs before setSelectedPosition because it sets selectLareaPoi.
					String regionName = checkRegion(RankListRegionHelper.getInstance().getLarea(), rankListRegionEntity.getLangVos(), rankListRegionEntity.getLarea());
					binding.tvRegion.setVisibility(View.VISIBLE);
					// The dismiss lambda reads smartPopupWindow when it runs, after the field is
					// assigned below.
					rankListRegionView = new RankListRegionView(getBaseActivity(), () -> {smartPopupWindow.dismiss();});
					rankListRegionView.setRegions(rankListRegionEntity.getLangVos());
					rankListRegionView.setSelectedPosition(selectLareaPoi);
					binding.tvRegion.setText(regionName);
					smartPopupWindow = SmartPopupWindow.Builder.build(getBaseActivity(), rankListRegionView).setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).setOutsideTouchDismiss(
							true).createPopupWindow();
					rankListRegionView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
						@Override
						public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
							smartPopupWindow.dismiss();
							rankListRegionView.setSelectedPosition(position);
							// The helper holds the chosen region, and the page shown now is asked
							// to request again.
							RankListRegionHelper.getInstance().setLarea(((RankListRegionBean) adapter.getItem(position)).getLarea());
							binding.tvRegion.setText(rankListRegionEntity.getLangVos().get(position).getName());
							switch (mainIndex) {
								case INDEX_YINGHUO:
									mYingHuoRank.requetData();
									break;
								case INDEX_BAOSHI:
									mBaoShiRankFragment.requetData();
									break;
								case INDEX_PK:
									mPkRankFragment.requetData();
									break;
							}
						}
					});
					smartPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							binding.tvRegion.setSelected(false);
						}
					});
					// True when showRankListRegion triggered this fetch before any popup existed,
					// so the popup opens once built.
					if (isShow) {
						showRankListRegion();
					}
				}
				else {
					binding.tvRegion.setVisibility(View.GONE);
				}
			}
		}, new ErrorConsumer<Throwable>() {
			@Override
			public void errorDetail(String detail) {
				LogUtils.debug(detail);
			}
		});
	}

	private void showRankListRegion() {
		// The popup exists only after a fetch that returned at least two regions; until then each
		// tap fetches again.
		if (smartPopupWindow == null) {
			getRanListRegion(true);
		}
		else {
			smartPopupWindow.showAtAnchorView(binding.rlTitle, 2, 0);
		}
	}

	private void hideRankListRegion() {
		if (smartPopupWindow != null) {
			smartPopupWindow.dismiss();
		}
	}

	// 将之前展示的地区 在相应该地区下加载数据
	private int checkRegionPosition(int larea, List<RankListRegionBean> regionList, int defaultRegion) {
		int isContain = -1;
		for (int i = 0; i < regionList.size(); i++) {
			if (regionList.get(i).getLarea() == larea) {
				isContain = i;
				break;
			}
		}
		if (isContain == -1) {
			for (int i = 0; i < regionList.size(); i++) {
				if (regionList.get(i).getLarea() == defaultRegion) {
					isContain = i;
					break;
				}
			}
		}
		return isContain == -1 ? 0 : isContain;
	}

	/**
	 * Same fallback order, but it returns the region name, sets selectLareaPoi and writes a
	 * fallback larea into the helper. With stored 9 missing and default 5 at index 1, the helper
	 * gets 5 and the index is 1. The caller ensures the list has at least two entries, so get(0)
	 * has an entry to read.
	 */
	private String checkRegion(int larea, List<RankListRegionBean> regionList, int defaultRegion) {
		String regionName = "";
		for (int i = 0; i < regionList.size(); i++) {
			if (regionList.get(i).getLarea() == larea) {
				regionName = regionList.get(i).getName();
				selectLareaPoi = i;
				break;
			}
		}
		if (TextUtils.isEmpty(regionName)) {
			for (int i = 0; i < regionList.size(); i++) {
				if (regionList.get(i).getLarea() == defaultRegion) {
					regionName = regionList.get(i).getName();
					RankListRegionHelper.getInstance().setLarea(regionList.get(i).getLarea());
					selectLareaPoi = i;
					break;
				}
			}
			if (TextUtils.isEmpty(regionName)) {
				regionName = regionList.get(0).getName();
				RankListRegionHelper.getInstance().setLarea(regionList.get(0).getLarea());
				selectLareaPoi = 0;
			}
		}
		return regionName;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ranklist_main_page;
	}

	@Override
	public void onPageScrolled(int i, float v, int i1) {

	}

	@Override
	public void onPageSelected(int position) {
		mainIndex = position;
		if (position == 0) {
			mYingHuoRank.requetData();
		}
		else if (position == 1) {
			mBaoShiRankFragment.requetData();
		}
		else {
			mPkRankFragment.requetData();
		}
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

}
