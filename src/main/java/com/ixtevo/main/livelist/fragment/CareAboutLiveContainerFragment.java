/*
 * Hosts the followed-rooms list in a child container under a search button. initView places a
 * CareAboutLiveFragment in fragment_container. The search button opens the web search screen for a
 * result. When that screen returns with the matching request code and a listener is set, a
 * GoHotLiveListPageEvent is posted and the listener is asked to switch to the hot list.
 */
package com.ixtevo.main.livelist.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.eventbus.GoHotLiveListPageEvent;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.FragmentCareaboutLiveContainerLayoutBinding;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixtevo.constants.IntentConstants;

public class CareAboutLiveContainerFragment extends YzBaseFragment<FragmentCareaboutLiveContainerLayoutBinding, NullModel, NullPresenter> {

    private Fragment mFragment;
    private FragmentTransaction mFragmentTransaction;
    private GoHotLiveListener goHotLiveList;
    /**
     * Ties the search launch to onFragmentResult; results carrying any other request code are
     * ignored there.
     */
    public final int SEARCH_ADD_FRIEND_REQUEST_CODE = 1004;

    public interface GoHotLiveListener {
        void goHotLiveList();
    }

    //跳转到最热的列表
    public void setGoHotLiveListener(GoHotLiveListener goHotLiveListener) {
        // Only one listener is kept, and a later call replaces it.
        this.goHotLiveList = goHotLiveListener;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.ibHomeSearchFriend.setOnClickListener(v -> {
            searchFriend();
        });

        // The list fragment already in fragment_container is reused; otherwise a new one is placed there.
        mFragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (mFragment == null) {
            mFragment = new CareAboutLiveFragment();
        }
        mFragmentTransaction = fragmentManager.beginTransaction();
        // A fragment found in the container is already added, so it is only shown; adding it to
        // the FragmentManager a second time would throw.
        if (mFragment.isAdded()) {
            mFragmentTransaction.show(mFragment);
        } else {
            mFragmentTransaction.add(R.id.fragment_container, mFragment);

        }
        // commit is asynchronous, so the child fragment is attached after initView has returned.
        mFragmentTransaction.commit();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_careabout_live_container_layout;
    }

    public void searchFriend() {
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(this, IntentConstants.INTENT_TYPE_SEARCH_WEB, SEARCH_ADD_FRIEND_REQUEST_CODE);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (SEARCH_ADD_FRIEND_REQUEST_CODE == requestCode) {
            // Without a listener nothing happens at all, not even the event post.
            if (null != goHotLiveList) {
                //从搜索好友返回后跳转到最热
                EventBus.get().post(new GoHotLiveListPageEvent());
                goHotLiveList.goHotLiveList();
            }
        }
    }
}
