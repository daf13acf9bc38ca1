/*
 * Shows the user's own id, a grid of share targets and a search bar; tapping the bar slides the
 * main layout up by the bar's measured offset and swaps in a popup search view. The inner handler
 * registered with that popup turns its search, load-more, dismiss and empty-result clicks into
 * presenter calls or navigation, and results flow back from the presenter through onDoSearchResult
 * into the handler. The bar's offset, measured once before the first draw, is shared by the
 * slide-up and slide-back animations.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SystemTool;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAddFriendBinding;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.ShareItem;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.friend.adapter.ShareAdapter;
import com.ixnetor.community.ui.biz.friend.contract.AddFriendContract;
import com.ixnetor.community.ui.biz.friend.model.AddFriendModel;
import com.ixnetor.community.ui.biz.friend.presenter.AddFriendPresenter;
import com.ixnetor.community.ui.widget.ContactSearchView;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 添加好友界面
 */
public class AddFriendFragment extends YzBaseFragment<FragmentAddFriendBinding, AddFriendModel, AddFriendPresenter> implements AddFriendContract.View {

    /**
     * Filled by onInitShareResult; item clicks read each item's platform and hand it to
     * presenter.share.
     */
    private ShareAdapter mAdapter;

    /**
     * Only index 1 is used, already reduced by the status bar height; it stays 0 until the first
     * pre-draw pass, so an earlier tap would animate by nothing.
     */
    private int[] etSearchPos = new int[2];//搜索框的位置
    /**
     * Registered with the popup search view in initSearchHandler and unregistered in onDestroy.
     */
    private ContactSearchView.ContactSearchHandler mSearchHandler;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_friend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.tvIxnetorId.setText(ResourceUtils.getString(R.string.yabo_id_str) + AccountInfoUtils.getCurrentUid());
        mAdapter = new ShareAdapter(activity);
        binding.gvShareView.setAdapter(mAdapter);
        binding.gvShareView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareItem shareEntity = (ShareItem) mAdapter.getItem(position);
                presenter.share(shareEntity.platform);
            }
        });
        binding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactSearchView();
            }
        });
        // The offset listener, search handler and adapter are all in place before initShare, so a
        // share result arriving at once still finds its adapter.
        initEditPos();
        initSearchHandler();
        presenter.initShare();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void initEditPos() {
        binding.searchView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the measurement run once; returning true lets this
                // frame draw.
                binding.searchView.getViewTreeObserver().removeOnPreDrawListener(this);
                //记下 编辑框的位置,用于动画移动.
                binding.searchView.getLocationInWindow(etSearchPos);
                // Example: a bar at window y 300 with a 75 px status bar stores 225, the distance
                // rlParent later slides up.
                etSearchPos[1] = etSearchPos[1] - SystemTool.getStatusBarHeight(BaseApplication.getAppContext());
                return true;
            }
        });

    }

    private void initSearchHandler() {
        mSearchHandler = new ConcurrentContactSearchHandler();
        // The handler and the popup view are linked both ways: the popup is registered with the
        // handler here and the handler is set on the popup below.
        mSearchHandler.register(binding.popupSearchView);
        binding.popupSearchView.setBaseView(this);
        binding.popupSearchView.setContactSearchHandler(mSearchHandler);
    }

    @Override
    public void onInitShareResult(List<ShareItem> shareEntities) {
        // A null or empty list leaves the grid as it was.
        if (CollectionUtils.isNotEmpty(shareEntities)) {
            mAdapter.setData(shareEntities);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDoSearchResult(SearchFriendListBean searchFriendListBean, int currentPage, boolean hasLoadMore) {
        // Search results go straight to the handler with the page number and load-more flag.
        mSearchHandler.notifyUpdate(searchFriendListBean, currentPage, hasLoadMore);
    }

    @Override
    public void showGetDataFail() {
        binding.popupSearchView.showGetDataFail();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new one-shot listener is added on every resume, so focus returns to rlParent once per
        // resume, before the next draw.
        binding.rlParent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.rlParent.getViewTreeObserver().removeOnPreDrawListener(this);
                binding.rlParent.requestFocus();//移除焦点
                return true;
            }
        });

    }

    //显示新的界面
    private void showContactSearchView() {
        // Slides rlParent from 0 up by the bar's offset, bringing the bar's spot to the top before
        // the popup replaces it.
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.rlParent, "translationY", 0.0f, -etSearchPos[1]);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Focus and keyboard go to the popup's input only after the slide ends, then the
                // main layout is hidden and the popup shown.
                View popupEditText = binding.getRoot().findViewById(R.id.et_search);
                popupEditText.requestFocus();
                KeyboardUtil.showKeyboard(popupEditText);
                binding.rlParent.setVisibility(View.GONE);
                binding.popupSearchView.setVisibility(View.VISIBLE);
            }
        });
        anim.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the popup view from the handler once this fragment is destroyed.
        mSearchHandler.register(null);
    }


    private class ConcurrentContactSearchHandler extends ContactSearchView.ContactSearchHandler {

        @Override
        public void onViewDismiss() {
            binding.rlParent.setVisibility(View.VISIBLE);
            // rlParent is made visible first so the reverse slide from the offset back to 0 is
            // seen; the popup is hidden only when it ends.
            ObjectAnimator anim = ObjectAnimator.ofFloat(binding.rlParent, "translationY", (float) -etSearchPos[1], 0.0f);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.popupSearchView.setVisibility(View.GONE);
                }
            });
            anim.start();
            UiTool.hideKeyboard(activity);
        }

        @Override
        public void doSearch(String queryStr) {
            LogUtils.debug("开始请求 精确搜索联系人");
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "message_friend_more_addfriend_search");
            // A new query resets the presenter's page to 0, while doSearchMore leaves it as the
            // presenter last set it.
            presenter.currentPage = 0;
            presenter.doSearch(queryStr);
        }

        @Override
        public void doSearchMore(String query) {
            presenter.doSearch(query);
        }

        @Override
        public void onNoDataToHotClick() {

                // With no results, tapping through to hot content opens the main fragment on index
                // 0 with the action and launch flag set here, then closes this screen.
                FragmentIntent mainFragmentIntent = SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class).getMainFragmentIntent();
                mainFragmentIntent.setAction("com.ixnetor.community.ACTION_SWITCH_FRAGMENT");
                mainFragmentIntent.putInt("extra_fragment_index", 0);
                mainFragmentIntent.setLaunchFlag(4);
                startFragment(mainFragmentIntent);
                finish();
        }
    }

}
