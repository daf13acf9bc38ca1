/*
 * Builds and drives a home-page banner carousel from hot data fetched through a provider service.
 * generateBannerHeader requests banner data; on success the entries are kept only if live now and
 * not tagged for the excluded platform, stored in mData, and either a carousel view or an empty
 * placeholder view is handed to the listener. The carousel view, dot indicator and adapter are
 * created once and reused on later loads. The dot-selection and click handlers share mData and
 * fold the pager position into its range by modulo, and onPageClick routes on the entry's open
 * type to a room, zone or web page.
 */
package com.ixtevo.main.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.fragmentstack.RootFragment;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.entity.hotdata.entity.BannerHotData;
import com.ixtevo.entity.hotdata.entity.HotDataType;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.main.R;
import com.ixtevo.main.homepage.widget.HomePageBannerDotLayoutView;
import com.ixtevo.main.livelist.adapter.BannerAdapter;
import com.ixtevo.main.livelist.listener.BannerDisplayListener;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.hotdata.HotDataCallback;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.provider.IProviderRoom;
import com.ixnetor.common.provider.IProviderWebView;
import com.ixnetor.common.provider.IProviderZone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

public class BannerGenerateUtils {


    /**
     * Created on the first non-empty load and refreshed in place afterwards, so the pager keeps
     * one adapter.
     */
    private BannerAdapter mAdapter;

    /**
     * Inflated once; later loads reuse this view and the child references taken from it.
     */
    private View mBannerView;

    private AutoScrollViewPager autoScrollViewPager;

    private HomePageBannerDotLayoutView homePageBannerDotLayoutView;

    /**
     * Entries whose os equals this value are dropped by filterDataByTime.
     */
    private String PLATFORM = "ios";

//    控制Banner点击事件，opentype字段意义：1：进直播间，2：进主题页，3：进详情页
    private final int ENTER_ROOM = 1;
    private final int ENTER_ZONE = 2;
    private final int ENTER_WEBSITE = 3;

    /**
     * Last successful response; replaced only when both it and its data list are non-null.
     */
    private BannerHotData bannerHotData = null;


    /**
     * Entries currently shown; clicks and dot selection index into this list, so it must match
     * what the adapter displays.
     */
    private List<BannerHotData.BannerData> mData = new ArrayList<>();

    public void generateBannerHeader(Context context,BannerDisplayListener onListener, ViewPager.OnPageChangeListener pageChangeListener, AutoScrollViewPager.OnPageClickListener pageClickListener) {
        LogUtils.debug("----------generateBannerHeader------------"+bannerHotData);

        // fail is empty, so after an error the listener is not called and any earlier banner stays
        // as it was.
        HotDataCallback<BannerHotData> callackHotData = new HotDataCallback<BannerHotData>() {
            @Override
            public void success(BannerHotData hotData) {
                // A null response or data list leaves mData and the view untouched; a list that
                // filters down to nothing yields the placeholder layout instead.
                if (hotData != null && hotData.getData() != null) {
                    bannerHotData = hotData;
                    LogUtils.i("---------获取热数据成功---------" + bannerHotData.getData().size());
                    mData.clear();
                    // Refilled in place, so the same list object is passed to createBannerView on
                    // every load.
                    mData.addAll(filterDataByTime(bannerHotData.getData()));
                    if (mData != null && mData.size() != 0) {
                        View bannerview = createBannerView(context, mData, pageChangeListener, pageClickListener);
                        onListener.onAddBanner(bannerview);
                    } else {
                        View bannerview = LayoutInflater.from(context).inflate(R.layout.view_hot_page_empty_banner_layout,null);
                        onListener.onAddBanner(bannerview);
                    }
                }
            }

            @Override
            public void fail() {
            }

        };

        IProviderHotData iProviderHotData = SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class);
        if (iProviderHotData != null) {
            // Requested only when the provider service is registered; otherwise no banner view is
            // delivered.
            iProviderHotData.getHotDataObjByType(BannerHotData.class,HotDataType.BANNER_DATA, callackHotData, true);
        }
    }


    /**
     * Auto-scroll period in milliseconds, used both when the view is built and in startAutoScroll.
     */
    private final int INTERVAL_TIME = 3000;

    private View createBannerView(Context context, List<BannerHotData.BannerData> data,ViewPager.OnPageChangeListener pageChangeListener, AutoScrollViewPager.OnPageClickListener pageClickListener) {
        if (mBannerView == null) {
            mBannerView = LayoutInflater.from(context).inflate(R.layout.view_banner_list_layout, null, false);
            homePageBannerDotLayoutView = mBannerView.findViewById(R.id.select_dot_layout);
            autoScrollViewPager = (AutoScrollViewPager) mBannerView.findViewById(R.id.adver_viewpager);
            autoScrollViewPager.setOffscreenPageLimit(2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) autoScrollViewPager.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(context);
            // Width is the screen width and height a quarter of it after margins, e.g. 1080 wide
            // with 20 px margins gives (1080 - 40) / 4 = 260.
            params.height = (params.width - params.leftMargin - params.rightMargin) / 4;

            // The root gets RecyclerView layout params of the same size, so it is meant to sit as
            // a RecyclerView item.
            RecyclerView.LayoutParams lpRecyclerView = new RecyclerView.LayoutParams(params.width, params.height);
            mBannerView.setLayoutParams(lpRecyclerView);
        }
        // Dots are rebuilt on every load so their count matches the new entry count.
        homePageBannerDotLayoutView.initDot(data.size());
        if (mAdapter == null) {
            mAdapter = new BannerAdapter(data, context);
            autoScrollViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.refreshData(data);
            mAdapter.notifyDataSetChanged();
            autoScrollViewPager.getAdapter().notifyDataSetChanged();
        }
        // Auto-scroll restarts and both listeners are re-set on every load, replacing those from
        // the previous call.
        autoScrollViewPager.startAutoScroll(INTERVAL_TIME);
        autoScrollViewPager.setOnPageChangeListener(pageChangeListener);
        autoScrollViewPager.setOnPageClickListener(pageClickListener);
        return mBannerView;
    }

    private List<BannerHotData.BannerData> filterDataByTime(List<BannerHotData.BannerData> dataList) {
        List<BannerHotData.BannerData> result = new ArrayList<>();
        if (dataList != null && dataList.size() != 0) {
            for (int i = 0; i < dataList.size(); i++) {
                BannerHotData.BannerData data = dataList.get(i);
                long currentTimeMillis = System.currentTimeMillis();
                //首先判断时间是否满足条件
                if (currentTimeMillis >= data.getStime() && data.getEtime() >= currentTimeMillis) {
                    // A live entry for the excluded platform is skipped rather than added.
                    if (PLATFORM.equals(data.getOs())) {
                        continue;
                    }
                    result.add(data);
                }
            }
        }
        return result;
    }

    public void startAutoScroll() {
        // Null-checked because the pager exists only after a non-empty load has built the view.
        if (autoScrollViewPager != null) {
            autoScrollViewPager.startAutoScroll(INTERVAL_TIME);
        }
    }

    public void stopAutoScroll() {
        if (autoScrollViewPager != null) {
            autoScrollViewPager.stopAutoScroll();
        }
    }


    public void setBannerDotLayoutViewSelection(int position) {
        if (homePageBannerDotLayoutView != null) {
            // Folds the pager position onto the entry count, e.g. position 7 with 3 entries
            // selects dot 1.
            position %= mData.size();
            homePageBannerDotLayoutView.selectDot(position);
        }
    }

    public void onPageClick(BaseView view,int position,RootFragment fragment) {
        // Same folding as the dots, so the logged index and chosen entry are the folded ones.
        position %= mData.size();
        BannerHotData.BannerData data = mData.get(position);
        int opentype = data.getOpentype();
        Map<String,String> map = new HashMap<>();
        map.put("hot_banner_index",position+"");
        map.put("hot_banner_URL",data.getUrl());
        // An analytics event with the index and url is sent before any navigation, whatever the
        // open type.
        TalkingDataHelper.getINSTANCE().onEvent(view.getContext(),"hot_banner",map);
        if (ENTER_ROOM == opentype) {
            try {
                // For rooms the url holds a numeric room id; a non-numeric value throws
                // NumberFormatException, which is caught, so only the event is sent.
                int parseInt = Integer.parseInt(data.getUrl());
                SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class)
                        .goNormalRoom(view,
                                new RoomLiveEntity.Builder().roomId(parseInt).build(),
                                null,
                                null,
                                null,
                                0,
                                false);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (ENTER_ZONE == opentype) {
            // For zones the url is passed on unchanged as the zone id.
            String zoneId = data.getUrl();
            SingletonServiceHelper.getInstance().getSingleton(IProviderZone.class)
                    .goZonePage(view, zoneId);
        } else if (ENTER_WEBSITE == opentype) {
            // A web page opens only for a non-empty url; exceptions from the provider lookup or
            // call are caught and printed.
            if (!StringUtils.isEmpty(data.getUrl())) {
                try {
                    IProviderWebView singleton = SingletonServiceHelper
                            .getInstance().getSingleton(IProviderWebView.class);
                    singleton.goWebShare(view,data.getUrl(),true,false,7);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
