package com.ixtevo.main.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.entity.eventbus.RecentEvent;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentZhaiRelatedMainBinding;
import com.ixtevo.main.homepage.contract.ZhaiRelatedMainContract;
import com.ixtevo.main.homepage.model.ZhaiRelatedMainModel;
import com.ixtevo.main.homepage.presenter.ZhaiRelatedMainPresenter;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.ControlScrollViewPager;
import com.ixtevo.widget.PopupWindowHelper;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.provider.IProviderFriend;
import com.ixnetor.common.ui.adapter.FragmentVpAdapter;
import com.ixnetor.common.ui.widget.TabArrowIndicatorView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.ixtevo.constants.IntentConstants;

public class ZhaiRelatedMainFragment extends YzBaseFragment<FragmentZhaiRelatedMainBinding, ZhaiRelatedMainModel,
        ZhaiRelatedMainPresenter> implements ZhaiRelatedMainContract.View, View.OnClickListener, ViewPager.OnPageChangeListener, TabArrowIndicatorView.OnTabClickListener {

    private final String[] TITLE = {ResourceUtils.getString(R.string.news), ResourceUtils.getString(R.string.haoyou)};

    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentVpAdapter mFragmentAdapter;
    private ControlScrollViewPager mFragmentVp;
    private MagicIndicator mPageIndicator;
    private IProviderApp iProviderApp;
    private IProviderFriend iProviderFriend;
    private PopupWindowHelper friendMorePopHelper;
    public static String EXTRA_INDEX = "switch_index";
    public static final int INDEX_MESSAGE = 0;
    public static final int INDEX_FRIEND = 1;
    private int currentIndex;//需要切换到的tab
    private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhai_related_main;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        if (intent == null) {
            return;
        }
        currentIndex = intent.getInt(EXTRA_INDEX);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentIndex = bundle.getInt(EXTRA_INDEX, 0);
        } else {
            currentIndex = 0;
        }
        iProviderFriend = SingletonServiceHelper.getInstance().getSingleton(IProviderFriend.class);
        iProviderApp = SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class);
        if (iProviderFriend != null) {
            mFragmentList.add(iProviderFriend.getZhaixinFragment());
            mFragmentList.add(iProviderFriend.getZhaiYouFragment());
        }

        mFragmentAdapter = new FragmentVpAdapter(fragmentManager, mFragmentList, TITLE);
        mFragmentVp = binding.fragmentVp;
        mPageIndicator = binding.magicIndicator;

        mFragmentVp.setAdapter(mFragmentAdapter);
        mFragmentVp.addOnPageChangeListener(this);
        mFragmentVp.setCanScroll(false);
        initPopView();
        initMagicIndicator();
        binding.imbtnMore.setOnClickListener(this);
        binding.ibHomeSearchFriend.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        updateFriendMoreUnread();
        EventBus.get().register(this);
        switchTab(currentIndex);
        onPageSelected(currentIndex);
    }

    public void switchTab(int toTab) {
        if (isAdded()) {
            mFragmentVp.setCurrentItem(toTab);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.get().unregister(this);
    }

    private void initMagicIndicator() {
        final List<String> titleList = Arrays.asList(TITLE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResColor(R.color.gray4_color));
                simplePagerTitleView.setSelectedColor(getResColor(R.color.footseen_pink5));
                simplePagerTitleView.setSelectFakeBoldText(true);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setPadding(DensityUtil.dip2px(15), 0, DensityUtil.dip2px(15), 0);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFragmentVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });

        mPageIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mPageIndicator, mFragmentVp);
    }

    public void searchFriend() {
        if (iProviderApp != null) {
            iProviderApp.appIntent(this, IntentConstants.INTENT_TYPE_SEARCH_LOCAL, null);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.imbtn_more) {//更多
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "message_friend_more");
            if (getResources().getConfiguration().locale.getLanguage().endsWith("ar")) {//阿拉伯单独处理
                friendMorePopHelper.showAsDropDown(binding.imbtnMore, DensityUtil.dip2px(-50), DensityUtil.dip2px(7));
            } else {
                friendMorePopHelper.showAsDropDown(binding.imbtnMore, DensityUtil.dip2px(7), DensityUtil.dip2px(7));
            }

        } else if (i == R.id.v2_friend_application) {
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "message_message_newfriendapply");
            if (iProviderApp != null) {
                iProviderApp.appIntent(this, IntentConstants.INTENT_TYPE_ZHAIYOU_APPLY, null);
            }
            friendMorePopHelper.dismiss();

        } else if (i == R.id.v1_add_friend) {
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "message_friend_more_addfriend");
            if (iProviderApp != null) {
                iProviderApp.appIntent(this, IntentConstants.INTENT_TYPE_ADD_FRIEND, null);
            }
            friendMorePopHelper.dismiss();
        } else if (i == R.id.ib_home_search_friend) {
            searchFriend();
        } else if (i == R.id.v3_friend_invite) {//邀请好友
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "message_message_invitenewfriend");
            if (iProviderApp != null) {
                iProviderApp.appIntent(this, IntentConstants.INTENT_TYPE_INVITATION_FRIEND, null);
            }
            friendMorePopHelper.dismiss();

        } else if (i == R.id.iv_back) {
            finish();
        }
    }

    private void updateFriendMoreUnread() {
        boolean hasFriendAppllication = iProviderFriend != null ? iProviderFriend.hasFriendApplicationUnread() : false;
        binding.vMoreUnreadRedDot.setVisibility(hasFriendAppllication ? View.VISIBLE : View.GONE);
        friendMorePopHelper.getmPopupWindow().getContentView().findViewById(R.id.friend_app_red_dot)
                .setVisibility(hasFriendAppllication ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabClick(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                binding.getRoot().findViewById(R.id.fl_more_container).setVisibility(View.GONE);
                binding.ibHomeSearchFriend.setVisibility(View.GONE);
                break;
            case 1:
                binding.getRoot().findViewById(R.id.fl_more_container).setVisibility(View.VISIBLE);
                binding.ibHomeSearchFriend.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void initPopView() {
        final View popView = LayoutInflater.from(getContext()).inflate(R.layout.view_friend_more_pop, null);
        popView.findViewById(R.id.v1_add_friend).setOnClickListener(this);
        popView.findViewById(R.id.v2_friend_application).setOnClickListener(this);
        popView.findViewById(R.id.v3_friend_invite).setOnClickListener(this);
        friendMorePopHelper = new PopupWindowHelper(getContext(), popView);
        friendMorePopHelper.initPopupWindow();

        // Once measured, give every item the width of the widest label plus padding
        popView.findViewById(R.id.tv_friend_invite).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                popView.findViewById(R.id.tv_friend_invite).getViewTreeObserver().removeOnPreDrawListener(this);
                int friendAppW = popView.findViewById(R.id.tv_friend_application).getWidth();
                int addFriendW = popView.findViewById(R.id.tv_add_friend).getWidth();
                int invitFriendW = popView.findViewById(R.id.tv_friend_invite).getWidth();
                int maxW = Math.max(Math.max(friendAppW, addFriendW), invitFriendW) + DensityUtil.dip2px(getContext(), 40);
                setPopWith(popView, maxW, R.id.v2_friend_application, R.id.v1_add_friend, R.id.v3_friend_invite);
                return false;
            }
        });
    }

    private void setPopWith(View view, int width, int... resIds) {
        for (int resId : resIds) {
            view.findViewById(resId).getLayoutParams().width = width;
        }
        view.requestLayout();
    }

    @Subscribe
    public void onEvent(RecentEvent recentEvent) {
        LogUtils.debug("onRecent Changed...");
        if (recentEvent.type == 1 || recentEvent.type == 0) {
            updateFriendMoreUnread();
        }
    }


}
