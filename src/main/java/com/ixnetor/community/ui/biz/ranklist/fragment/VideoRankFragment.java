/*
 * Hosts the week and month video ranking tabs under a title bar, plus an optional region picker
 * popup. initTitle sets the titles, clears the shared region choice and fetches the region list.
 * The fetch callback decides whether the region label shows and builds the popup. Item clicks in
 * the popup write the chosen area into RankListRegionHelper and reload the visible tab. Tab
 * switches and region changes both end in requetData, which forwards to the child fragment at
 * selectedPosition, so the list order in initFragment must match the TITLE order.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevo.http.connection.RxNetCacheCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.jakewharton.rxbinding2.view.RxView;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionBean;
import com.ixnetor.community.biz_rank_list.entity.RankListRegionEntity;
import com.ixnetor.community.biz_rank_list.utils.RankListRegionHelper;
import com.ixnetor.community.databinding.FragmentRankSecondIndidatorBinding;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.rank_list.RankListRegionView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class VideoRankFragment extends RankIndicatorFragment<FragmentRankSecondIndidatorBinding, NullModel, NullPresenter> {
    /**
     * Tab indexes matching the order in initFragment: the week page is added first (0), the month
     * page second (1).
     */
    private static final int WEEK_POSITION = 0;

    private static final int MONTH_POSITION = 1;

    private RankListRegionView rankListRegionView;
    /**
     * Stays null until a region fetch returns more than one region and the current area matches
     * one of them; showRankListRegion fetches again while it is null.
     */
    private SmartPopupWindow smartPopupWindow;
    private VideoRankItemFragment weekVideoRankFragment;
    private VideoRankItemFragment monthVIdeoRankFragment;

    @Override
    public void initTitle() {
        mYzTitleBar.setVisibility(View.VISIBLE);
        mYzTitleBar.setTitleText(ResourceUtils.getString(R.string.single_video_live));
        // Title order must match the page order in initFragment, since both are indexed by the
        // same tab position.
        TITLE = new String[]{ResourceUtils.getString(R.string.rank_week), ResourceUtils.getString(R.string.rank_month)};
        tabTitleDefaultPadding = 18;
        // RankListRegionHelper is a shared instance, so resetting it here makes the label and
        // popup start from its reset area instead of an area chosen earlier.
        RankListRegionHelper.getInstance().reset();
        // false: build the popup if the regions allow it, but do not open it.
        getRanListRegion(false);
        RxView.clicks(binding.tvRegion).subscribe(o -> {
            // The label's selected state mirrors whether the popup should be open; onDismiss
            // clears it again, so a popup closed by an outside touch is reopened by the next
            // click.
            binding.tvRegion.setSelected(!binding.tvRegion.isSelected());
            if (binding.tvRegion.isSelected()) showRankListRegion();
            else hideRankListRegion();
        });
    }

    @Override
    public void selectIndicator(int position) {
        // Each tab switch reloads the newly selected page with the current region.
        requetData();
    }

    @Override
    public void initFragment() {
        weekVideoRankFragment = VideoRankItemFragment.newInstance(VideoRankItemFragment.VIDEO_VAULE_WEEK);
        monthVIdeoRankFragment = VideoRankItemFragment.newInstance(VideoRankItemFragment.VIDEO_VAULE_MONTH);
        // Cleared first so calling this again does not append a second pair of pages and shift the
        // indexes.
        mFragmentList.clear();
        mFragmentList.add(weekVideoRankFragment);
        mFragmentList.add(monthVIdeoRankFragment);
    }

    private void getRanListRegion(boolean isShow) {
        // Results are observed on the main thread because the callback touches views. The label is
        // shown only when the response succeeds, has more than one region, and the helper's
        // current area is among them; every other case hides it and leaves the popup unbuilt, or
        // as an earlier call built it.
        HttpUtils.requestRanListRegion().observeOn(AndroidSchedulers.mainThread()).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RankListRegionEntity>() {
            @Override
            public void onRequestAndCache(boolean b, RankListRegionEntity entity) {
                if (entity.httpRequestSuccess() && !CollectionsUtils.isEmpty(entity.getLangVos())) {
                    if (entity.getLangVos().size() > 1) {
                        // An empty name means no region matches the current area; for example,
                        // areas [1, 3, 5] with current area 2 give an empty string, so the label
                        // is hidden and no popup is built.
                        if (TextUtils.isEmpty(checkRegion(RankListRegionHelper.getInstance().getLarea(), entity.getLangVos()))) {
                            binding.tvRegion.setVisibility(View.GONE);
                            return;
                        } else {
                            binding.tvRegion.setVisibility(View.VISIBLE);
                        }

                        rankListRegionView = new RankListRegionView(getBaseActivity(), new RankListRegionView.OnTouchOutside() {
                            @Override
                            public void onTouch() {
                                // Touching outside the region list closes the popup, which in turn
                                // clears the label's selected state through the dismiss listener.
                                smartPopupWindow.dismiss();
                            }
                        });
                        rankListRegionView.setRegions(entity.getLangVos());
                        // Preselects the current area's row; with no match, checkRegionPosition
                        // falls back to row 0.
                        rankListRegionView.setSelectedPosition(checkRegionPosition(RankListRegionHelper.getInstance().getLarea(), entity.getLangVos()));
                        binding.tvRegion.setText(checkRegion(RankListRegionHelper.getInstance().getLarea(), entity.getLangVos()));
                        smartPopupWindow = SmartPopupWindow.Builder.build(getBaseActivity(), rankListRegionView)
                                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setOutsideTouchDismiss(true)
                                .createPopupWindow();

                        rankListRegionView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                smartPopupWindow.dismiss();
                                rankListRegionView.setSelectedPosition(position);
                                // Stores the picked area in the shared helper, which the label
                                // lookup on the next line reads back.
                                RankListRegionHelper.getInstance().setLarea(((RankListRegionBean) adapter.getItem(position)).getLarea());
                                binding.tvRegion.setText(checkRegion(RankListRegionHelper.getInstance().getLarea(), adapter.getData()));
                                // Reloads only the visible tab; the other tab picks up the new
                                // area when selectIndicator reloads it on a switch.
                                BaseFragment fragment = mFragmentList.get(selectedPosition);
                                if (fragment instanceof VideoRankListBaseFragment) {
                                    ((VideoRankListBaseFragment) fragment).requetData();
                                }
                            }
                        });

                        smartPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.tvRegion.setSelected(false);
                            }
                        });

                        // Set when showRankListRegion found no popup and fetched again, so the
                        // click that started that fetch still opens the popup once it is built.
                        if (isShow) {
                            showRankListRegion();
                        }

                    } else {
                        binding.tvRegion.setVisibility(View.GONE);
                    }

                } else {
                    binding.tvRegion.setVisibility(View.GONE);
                }
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String s) {
                LogUtils.debug(s);
            }
        });
    }

    private void showRankListRegion() {
        // No popup yet, for example because the first fetch failed or has not returned: fetch
        // again and open the popup once it is built.
        if (smartPopupWindow == null) {
            getRanListRegion(true);
        } else {
            smartPopupWindow.showAtAnchorView(mYzTitleBar, 2, 0);
        }
    }

    private void hideRankListRegion() {
        if (smartPopupWindow != null) {
            smartPopupWindow.dismiss();
        }
    }

    /**
     * Returns the index of the first region whose area equals i, or 0 when none does; for areas
     * [1, 3, 5] and i = 3 it returns 1.
     */
    private int checkRegionPosition(int i, List<RankListRegionBean> lists) {
        for (int j = 0; j < lists.size(); j++) {
            if (lists.get(j).getLarea() == i) {
                return j;
            }
        }
        return 0;
    }

    /**
     * Returns the name of the first region whose area equals i, or an empty string when none
     * matches; callers treat the empty string as no match.
     */
    private String checkRegion(int i, List<RankListRegionBean> lists) {
        for (RankListRegionBean rankListBean : lists) {
            if (rankListBean.getLarea() == i) {
                return rankListBean.getName();
            }
        }
        return "";
    }

    @Override
    public void requetData() {
        // selectedPosition indexes mFragmentList, so this relies on the order set in initFragment;
        // pages of other types are not reloaded.
        BaseFragment fragment = mFragmentList.get(selectedPosition);
        if (fragment != null && fragment instanceof VideoRankListBaseFragment) {
            ((VideoRankListBaseFragment) fragment).requetData();
        }
    }
}
