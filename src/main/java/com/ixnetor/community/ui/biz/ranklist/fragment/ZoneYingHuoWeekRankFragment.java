/*
 * Second page of the zone rank pager. It sets the inherited type and mCurrentPage to 1, which
 * matches its slot at index 1 in ZoneYingHuoRankFragment's pager.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.databinding.FragmentYinghuoRankBaseLayoutBinding;

public class ZoneYingHuoWeekRankFragment extends YingHuoRankBaseFragment<FragmentYinghuoRankBaseLayoutBinding, NullModel, NullPresenter> {

	@Override
	public void initDifferent() {
		type = 1;
		mCurrentPage = 1;
	}

	/**
	 * Puts the uid in the arguments Bundle under "uid", the same key its day and all siblings use.
	 */
	public static ZoneYingHuoWeekRankFragment newInstance(String uid) {
		ZoneYingHuoWeekRankFragment fragment = new ZoneYingHuoWeekRankFragment();
		Bundle args = new Bundle();
		args.putString("uid", uid);
		fragment.setArguments(args);
		return fragment;
	}


}
