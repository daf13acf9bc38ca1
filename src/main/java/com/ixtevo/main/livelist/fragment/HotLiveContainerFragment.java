/*
 * Shows the hot-room lists as a swipeable pager with one HotLiveFragment per label, all starting
 * on the first area. newInstance packs the list type and the label filter into arguments. initView
 * reads them, finds the parent's label column and parent pager, and builds the pages when labels
 * exist. Choosing a label or country, or swiping to a page, records the selected label and area
 * and refreshes the page at that position 300 ms later, using the adapter's position-to-fragment
 * map. Title-bar and back-to-top calls are forwarded the same way to the current page when it is
 * in that map.
 */
package com.ixtevo.main.livelist.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentHotLiveContainerBinding;
import com.ixtevo.main.homepage.widget.HomeLabelColumnView;
import com.ixtevo.main.livelist.widget.FixScrollRtlViewPager;
import com.ixtevo.utils.CollectionsUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotLiveContainerFragment extends HomePageListBaseFragment<FragmentHotLiveContainerBinding,NullModel,NullPresenter> implements ViewPager.OnPageChangeListener {


    /**
     * List type from the arguments, passed unchanged to every page.
     */
    private int mListType;
    private RespLabelFilterBean mRespLabelFilterBean;
    /**
     * Copy of the filter's labels; page i shows label i, so label positions and page positions
     * match.
     */
    private ArrayList<RespLabelFilterBean.LabelsBean> labelsBeanList;

    /**
     * Found by id in the parent fragment's view, so this can be null when the parent layout lacks
     * it.
     */
    private HomeLabelColumnView mLabelColumnView;
    private ViewPager mParentViewPager;

    private FixScrollRtlViewPager mVpLiveList;
    /**
     * Last chosen area and label, sent with each delayed refresh. The area is set when pages are
     * built: the first area id, or -1 when there are no areas.
     */
    private int mCurrentAreaId;
    private int mCurrentLabelId;

    /**
     * These are positions, not ids: mSelectLabelPoi indexes labelsBeanList and the pager, and
     * mSelectCountryPoi indexes the area list.
     */
    private int mSelectLabelPoi;
    private int mSelectCountryPoi;


    /**
     * The keys live_type and label must match the ones read in initView; the bean is stored as
     * Serializable.
     */
    public static HotLiveContainerFragment newInstance(int listType, RespLabelFilterBean respLabelFilterBean){
        Bundle bundle = new Bundle();
        bundle.putInt("live_type",listType);
        bundle.putSerializable("label",respLabelFilterBean);
        HotLiveContainerFragment  fragment = new HotLiveContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_live_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The arguments must hold a label bean, because its labels are read below without a null
        // check.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mListType = bundle.getInt("live_type");
            mRespLabelFilterBean = (RespLabelFilterBean) bundle.getSerializable("label");
        }

        mVpLiveList = binding.vpLiveList;
        // The parent fragment and its view must exist when this runs.
        mLabelColumnView = getParentFragment().getView().findViewById(R.id.rl_label_root);
        mParentViewPager = getParentFragment().getView().findViewById(R.id.fragment_vp);
        if (mParentViewPager!=null) {
            mVpLiveList.setViewPager(mParentViewPager);
        }


        // With no labels, no pages or adapter are created and mAdapter stays null.
        if (CollectionsUtils.isNotEmpty(mRespLabelFilterBean.getLabels())) {
            labelsBeanList = new ArrayList<>();
            labelsBeanList.addAll(mRespLabelFilterBean.getLabels());
            setLabelFragmentData();
        }
    }

    /**
     * Pages in label order, rebuilt by setLabelFragmentData.
     */
    private List<LiveListPageItemBaseFragment> fragments = new ArrayList<>();
    private LabelVpAdapter<LiveListPageItemBaseFragment> mAdapter;

    /**
     * Rebuilds every page, one HotLiveFragment per label, each given the list type, its label id,
     * the first area id (or -1) and the whole filter bean. For example, labels A, B, C with areas
     * 7 and 9 give three pages, all for area 7.
     */
    public void setLabelFragmentData() {
        fragments.clear();
        if (CollectionsUtils.isNotEmpty(labelsBeanList)) {
            //最热列表是根据区域来显示的,如果有多个地区默认显示第一个地区数据
            int mAreaId = -1;
            if (!CollectionsUtils.isEmpty(mRespLabelFilterBean.getAreas())){
                mAreaId = mRespLabelFilterBean.getAreas().get(0).getAreaId();
            }
            mCurrentAreaId = mAreaId;
            for (RespLabelFilterBean.LabelsBean labelsBean : labelsBeanList) {
                HotLiveFragment hotLiveFragment = HotLiveFragment.newInstance(mListType, labelsBean.getLabelId(),mAreaId,mRespLabelFilterBean);
                fragments.add(hotLiveFragment);
            }
            mAdapter = new LabelVpAdapter<LiveListPageItemBaseFragment>(fragmentManager, fragments);
            mVpLiveList.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            mVpLiveList.addOnPageChangeListener(this);
        }
    }
    /**
     *  切换标签和国家时执行
     */
    public void changeLabelPoi(int labelPoi, int countryPoi) {
        // Positions are stored before the empty check, so they are kept even when there are no
        // pages.
        mSelectLabelPoi = labelPoi;
        mSelectCountryPoi = countryPoi;
        if (CollectionsUtils.isEmpty(labelsBeanList)){return;}
        // labelPoi must index labelsBeanList, and countryPoi must index the area list. With no
        // areas, mCurrentAreaId keeps its previous value, which starts at the pages' area id.
        mCurrentLabelId = labelsBeanList.get(mSelectLabelPoi).getLabelId();
        if (CollectionsUtils.isNotEmpty(mRespLabelFilterBean.getAreas())){
            mCurrentAreaId = mRespLabelFilterBean.getAreas().get(mSelectCountryPoi).getAreaId();
        }
        //刷新标签
        mVpLiveList.setCurrentItem(mSelectLabelPoi);
        //刷新列表
        refreshListFilterData();
    }


    /**
     * Waits 300 ms on the shared handler, then refreshes the page at mSelectLabelPoi with the
     * current label and area ids. If that page is not in the map, nothing happens. The fields are
     * read when the task runs, so a later selection made within the delay wins. Callers only get
     * here when labels exist, so mAdapter is set.
     */
    private void refreshListFilterData() {
        BaseApplication.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdapter.labelFragmentMap.get(mSelectLabelPoi) != null) {
                    // Every page is built as a HotLiveFragment, so this cast holds.
                    HotLiveFragment mHotLiveFragment = ((HotLiveFragment) mAdapter.labelFragmentMap.get(mSelectLabelPoi));
                    mHotLiveFragment.refreshFilterData(mCurrentLabelId, mCurrentAreaId);
                }

            }
        }, 300);
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Keeps the parent's label column in step with the swiped page, then refreshes that page for
     * its label in the current area. When changeLabelPoi moves the pager, this also runs, so a
     * second refresh is scheduled.
     */
    @Override
    public void onPageSelected(int position) {
        //页面切换时移动indicator
        if (mLabelColumnView != null) {
            mLabelColumnView.changeSelectedPoi(position);
        }
        mSelectLabelPoi = position;
        mCurrentLabelId = labelsBeanList.get(position).getLabelId();
        refreshListFilterData();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void showTitleNavigationBar() {
        // With no pages there is nothing to show, so the call returns.
        if (CollectionsUtils.isEmpty(fragments)){return;}
        // Only a current page that the adapter has instantiated and not destroyed is reached;
        // otherwise the call does nothing.
        if (mAdapter!=null && mAdapter.labelFragmentMap.get(mVpLiveList.getCurrentItem()) != null) {
            ((HotLiveFragment) mAdapter.labelFragmentMap.get(mVpLiveList.getCurrentItem())).showTitleNavigationBar();
        }
    }


    @Override
    public boolean titleNavigationBarIsShow() {
        // Having no pages reports the bar as shown, and so does a current page that is not in the
        // map.
        if (CollectionsUtils.isEmpty(fragments)){return true;}
        if (mAdapter!=null && mAdapter.labelFragmentMap.get(mVpLiveList.getCurrentItem()) != null) {
            return ((HotLiveFragment) mAdapter.labelFragmentMap.get(mVpLiveList.getCurrentItem())).titleNavigationBarIsShow();
        }
        return true;
    }


    @Override
    public void backTopAndRefresh() {
        // As with the title-bar calls, only the current page, if instantiated, scrolls back to the
        // top and refreshes.
        if (mAdapter!=null && mAdapter.labelFragmentMap.get(mVpLiveList.getCurrentItem()) != null) {
            ((HotLiveFragment) mAdapter.labelFragmentMap.get(mVpLiveList.getCurrentItem())).backTopAndRefresh();
        }
    }

    /**
     * FragmentPagerAdapter over a fixed fragment list that also tracks the fragment currently live
     * at each position.
     */
    public class LabelVpAdapter<T extends Fragment> extends FragmentPagerAdapter {
        private List<T> mFragmentList;
        /**
         * Filled in instantiateItem and emptied in destroyItem; a missing key means that page is
         * not instantiated right now.
         */
        public Map<Integer, Fragment> labelFragmentMap = new HashMap<>();

        public LabelVpAdapter(FragmentManager fragmentManager, List<T> list) {
            super(fragmentManager);
            mFragmentList = list;
            labelFragmentMap.clear();
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return mFragmentList == null ? 0 : mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList == null ? null : mFragmentList.get(position);
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // super can return a fragment the FragmentManager restored by tag instead of the list
            // entry, so the map stores whatever super returns.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            labelFragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // FragmentPagerAdapter detaches the fragment rather than removing it, but it leaves
            // the map here, so lookups treat it as absent until it is instantiated again.
            labelFragmentMap.remove(position);
        }
    }

}
