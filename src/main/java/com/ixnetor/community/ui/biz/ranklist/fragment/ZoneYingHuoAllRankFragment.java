/*
 * Third page of the zone rank pager. It sets the inherited type and mCurrentPage to 2, which is
 * the same index as its slot in ZoneYingHuoRankFragment's pager.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.databinding.FragmentYinghuoRankBaseLayoutBinding;

public class ZoneYingHuoAllRankFragment extends YingHuoRankBaseFragment<FragmentYinghuoRankBaseLayoutBinding, NullModel, NullPresenter> {

	@Override
	public void initDifferent() {
		type = 2;
		mCurrentPage = 2;
	}

	/**
	 * Stores the uid under the key "uid", the same text as the parent's UID constant. A null uid
	 * is stored as null.
	 */
	public static ZoneYingHuoAllRankFragment newInstance(String uid) {
		ZoneYingHuoAllRankFragment fragment = new ZoneYingHuoAllRankFragment();
		Bundle args = new Bundle();
		args.putString("uid", uid);
		fragment.setArguments(args);
		return fragment;
	}


}
