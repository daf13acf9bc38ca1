/*
 * Builds the personal home tab on a pull-to-zoom scroll view: a header view, a zoomable image
 * behind it, and a content view below. initView wires these together and starts three presenter
 * requests. Their results come back through the MyInfoContract.View callbacks, which fill the
 * header and content views and update the cached current user. Scrolling fades the title bar from
 * transparent to white. The last fade fraction is kept in mTempFraction so that later reloads and
 * re-shows apply the same title alpha. EditInfoEvent messages on the event bus trigger reloads or
 * targeted updates.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.ScreenUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentMyInfoLayoutBinding;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter;
import com.ixnetor.community.ui.biz.myinfo.contract.MyInfoContract;
import com.ixnetor.community.ui.biz.myinfo.model.MyInfoModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.MyInfoPresenter;
import com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView;
import com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView;
import com.ixnetor.community.util.YzToastUtils;

public class MyInfoFragment extends YzBaseFragment<FragmentMyInfoLayoutBinding, MyInfoModel, MyInfoPresenter>
        implements MyInfoItemAdapter.ItemClickCallBack, View.OnClickListener, MyInfoContract.View, PullToZoomScrollViewEx.OnScrollViewChangedListener {
    private PullToZoomScrollViewEx scrollViewEx;
    protected PullToZoomScrollViewEx.InternalScrollView mInternalScrollView;
    private MyInfoHeaderView mMyInfoHeaderView;
    /**
     * 下拉时放大背景
     */
    private YzImageView zoomPullView;

    private MyInfoContentView mMyInfoContentView;
    /**
     * The last title-bar fade fraction, between 0 and 1. It is reset to 0 at the start of every
     * scroll callback.
     */
    private float mTempFraction;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_info_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration is required for the @Subscribe onEvent handler below to receive
        // EditInfoEvent.
        registerEventBus();
        scrollViewEx = binding.scrollView;
        // a tab has no page to go back to
        binding.yzTitleBar.getLeftView().setVisibility(View.GONE);
        // The pull root is cast to InternalScrollView so that scroll offsets can be observed
        // through onInternalScrollChanged.
        mInternalScrollView = (PullToZoomScrollViewEx.InternalScrollView) scrollViewEx.getPullRootView();

        mMyInfoHeaderView = new MyInfoHeaderView(getContext(), this);

        mMyInfoContentView = new MyInfoContentView(getContext(), this);
        zoomPullView = (YzImageView) LayoutInflater.from(getContext()).inflate(R.layout.my_info_pull_zoom_view, null, false);

        //设置放大图片控件的大小
        scrollViewEx.setHeaderViewSize(ScreenUtils.getScreenWidth(getContext()), DensityUtil.dip2px(230));
        //设置Header的view
        scrollViewEx.setHeaderView(mMyInfoHeaderView);
        scrollViewEx.setZoomView(zoomPullView);
        scrollViewEx.setScrollContentView(mMyInfoContentView);
        mInternalScrollView.setOnScrollViewChangedListener(this);

        // The three requests are independent. Their results arrive through getDataSuc,
        // getOtherDataSuc and setFansFollowUnReadNum.
        presenter.getMyInfoData();
        presenter.getOtherInfoData(AccountInfoUtils.getCurrentUid());
        presenter.getFansFollowUnReadNum();
    }

    @Override
    public void onInternalScrollChanged(int l, int t, int oldl, int oldt) {
        // Reset first, so that an early return below leaves the stored fraction at 0.
        mTempFraction = 0;
        if (t < 0) t = 0;
        // This is how far the page can scroll: header plus content minus screen height. When it is
        // negative, the page fits on screen and the title bar is left untouched.
        float scrollY = mMyInfoHeaderView.getHeight() + mMyInfoContentView.getHeight() - ScreenUtils.getScreenHeight(getContext());
        if (scrollY < 0) return;
        // The fade distance is the header height, or the scrollable distance if that is shorter.
        // Example: header 600, content 1500, screen 1800 gives scrollY 300 and v 300. A scroll of
        // t 150 then gives fraction 0.5.
        float v = scrollY > mMyInfoHeaderView.getHeight() ? mMyInfoHeaderView.getHeight() : scrollY;
        float fraction = t / v;
        if (fraction > 1) fraction = 1;

        mTempFraction = fraction;
        // ArgbEvaluator blends the two colors channel by channel, so at 0.5 the bar sits halfway
        // between transparent and white.
        int evaluate = (int) new ArgbEvaluator().evaluate(fraction, ResourceUtils.getColor(R.color.transparent), ResourceUtils.getColor(R.color.white));
        binding.yzTitleBar.setBackgroundColor(evaluate);
        binding.yzTitleBar.getTitleView().setAlpha(fraction);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again reloads the data and re-applies the last fade to the title.
        if (!hidden) {
            presenter.getMyInfoData();
            if (mTempFraction > 0) binding.yzTitleBar.getTitleView().setAlpha(mTempFraction);
        }
    }

    @Override
    public void itemClick(MyInfoItemAdapter.ItemType type) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getDataSuc(MyZoneHomePageDataEntity myZoneHomePageDataEntity) {
        mMyInfoHeaderView.initUI(myZoneHomePageDataEntity);
        // The content view receives the data and zone info before the null check below, so it may
        // be given null data.
        mMyInfoContentView.setmZoneDataEntity(myZoneHomePageDataEntity.getData(), myZoneHomePageDataEntity.getZoneInfo(), myZoneHomePageDataEntity.getShowWithdrawMenu());
        // Past this check, zone info is assumed to be non-null whenever data is.
        if (myZoneHomePageDataEntity.getData() != null) {
            binding.yzTitleBar.setTitleText(myZoneHomePageDataEntity.getZoneInfo().getNickname());
            binding.yzTitleBar.getTitleView().setVisibility(View.VISIBLE);
            // Keeps the newly shown title at the opacity matching the current scroll position.
            binding.yzTitleBar.getTitleView().setAlpha(mTempFraction);
            RespSyncMe.UserEntity currentUser = AccountInfoUtils.getCurrentUser();
            currentUser.diamond = myZoneHomePageDataEntity.getData().getDiamond();
            currentUser.face = myZoneHomePageDataEntity.getZoneInfo().getFace();
            currentUser.chip = myZoneHomePageDataEntity.getData().getChip();
            // Persists the diamond, face and chip values just copied onto the cached current user.
            AccountInfoUtils.saveChange();
        }
    }

    @Override
    public void getDataFail(String string) {
        // An empty or null message falls back to the generic net_error text.
        YzToastUtils.show(TextUtils.isEmpty(string) ? ResourceUtils.getString(R.string.net_error) : string);
    }

    @Override
    public void setFansFollowUnReadNum(String string) {
        mMyInfoHeaderView.setFansFollowUnReadNum(string);
    }

    @Override
    public void getOtherDataSuc(RespZonePersonalInfoEntityV1 respZonePersonalInfoEntityV1) {
        // A null entity or a null photo list leaves the content view's photos unchanged.
        if (respZonePersonalInfoEntityV1 != null && respZonePersonalInfoEntityV1.getPhotos() != null) {
            mMyInfoContentView.setmPhotoList(respZonePersonalInfoEntityV1.getPhotos());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(EditInfoEvent event) {
        // Types 14, 16 and 19 reload the page data. Type 15 refreshes only the diamond display.
        // Type 47 updates the header's fans/follow number. Type 30 hands the count to the
        // presenter. All other types are ignored.
        switch (event.type) {
            case 14:
            case 16:
            case 19:
                presenter.getMyInfoData();
                break;
            case 15:
                //刷新美钻
                mMyInfoContentView.resetDiamond();
                break;
            case 47:
                mMyInfoHeaderView.setChangeFansFollowNum(event.integerValue);
                break;
            case 30:
                presenter.setFansFollowUnReadNum(event.integerValue);
                break;
        }
    }

    @Override
    public void onResumeInMyTask() {
        super.onResumeInMyTask();
        // The reload is skipped while no presenter is set.
        if (presenter != null) {
            presenter.getMyInfoData();
        }
    }
}
