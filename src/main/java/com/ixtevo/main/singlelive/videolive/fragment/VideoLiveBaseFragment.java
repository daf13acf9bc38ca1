/*
 * Base class for the video live list fragments. It reports live type 0, turns the filter icon on,
 * and applies a sex filter by setting it on the presenter and reloading. The chosen sex type is
 * kept in sCurrentSexType, and getSexType returns that value.
 */
package com.ixtevo.main.singlelive.videolive.fragment;

import android.os.Bundle;

import com.ixtevo.main.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixtevo.main.helper.HomePageTitleBarNavigationBarHelper;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;
import com.ixtevo.main.singlelive.base.fragment.SingleLiveBaseFragment;
import com.ixtevo.main.singlelive.base.presenter.SingleLiveBasePresenter;
import com.ixtevo.utils.LogUtils;

public abstract class VideoLiveBaseFragment<T extends FragmentSingleLiveBaseLayoutBinding, M extends SingleLiveContract.Model, P extends SingleLiveBasePresenter> extends SingleLiveBaseFragment<T, M, P> {

    private static HomePageTitleBarNavigationBarHelper mTitleNavigationBarHelper;

    public VideoLiveBaseFragment() {
        super();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }


    @Override
    public int getLiveType() {
        // 0 is the live type this fragment family reports; each subclass inherits it unless it
        // overrides getLiveType.
        return 0;
    }

    @Override
    public boolean getFilterIconVisiable() {
        return true;
    }

    /**
     * 过滤当前类型的性别
     */
    @Override
    public void sexFilter(int currentSexType) {
        // The filter is set before refreshData so the reload uses the new value. sCurrentSexType
        // is updated only afterwards, so getSexType still returns the old value during the
        // refreshData call itself.
        presenter.setmSexFilter(currentSexType);
        presenter.refreshData();
        sCurrentSexType = currentSexType;
    }

    @Override
    public int getSexType() {
        return sCurrentSexType;
    }


    @Override
    protected void scrollUp(int y) {
        super.scrollUp(y);
    }

    @Override
    protected void scrollDown(int y) {
        super.scrollDown(y);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getClass().getSimpleName() names the concrete subclass, such as HotVideoLiveFragment,
        // rather than this base class.
        LogUtils.debug("VideoLiveBaseFragment has be destroy  " + getClass().getSimpleName());
    }


}
