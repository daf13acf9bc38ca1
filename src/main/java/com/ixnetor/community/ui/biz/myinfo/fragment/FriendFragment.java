/*
 * Wraps ZhaiyouFragment for the personal section. In initView it creates the wrapped fragment with
 * isFromMyInfoKey set to true. It then adds that fragment into friend_fragment_container through
 * this fragment's child fragment manager and commits. NullModel and NullPresenter mean this
 * fragment loads no data of its own.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentMyinfoFriendLayoutBinding;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouFragment;

public class FriendFragment extends YzBaseFragment<FragmentMyinfoFriendLayoutBinding, NullModel, NullPresenter> {

    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myinfo_friend_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Fragment zhaiyouFragment = new ZhaiyouFragment();
        Bundle args = new Bundle();
        // The flag travels in the arguments bundle, so ZhaiyouFragment can read it once it is
        // attached.
        args.putBoolean(ZhaiyouFragment.isFromMyInfoKey, true);
        zhaiyouFragment.setArguments(args);
        // The child manager ties the nested fragment's lifecycle to this fragment rather than to
        // the activity.
        mFragmentManager = getChildFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.friend_fragment_container, zhaiyouFragment);
        mFragmentTransaction.commit();
    }

}
