/*
 * First page of the zone rank pager. It sets the inherited type and mCurrentPage to 0, which
 * matches its slot at index 0 in ZoneYingHuoRankFragment's pager.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.databinding.FragmentYinghuoRankBaseLayoutBinding;

public class ZoneYingHuoDayRankFragment extends YingHuoRankBaseFragment<FragmentYinghuoRankBaseLayoutBinding, NullModel, NullPresenter> {

	@Override
	public void initDifferent() {
		type = 0;
		mCurrentPage = 0;
	}

	/**
	 * Passes the uid on through the arguments Bundle under "uid", so each of the three page
	 * fragments gets the same key.
	 */
	public static ZoneYingHuoDayRankFragment newInstance(String uid) {
		ZoneYingHuoDayRankFragment fragment = new ZoneYingHuoDayRankFragment();
		Bundle args = new Bundle();
		args.putString("uid", uid);
		fragment.setArguments(args);
		return fragment;
	}
}
