/*
 * Implements the family-detail model contract by returning HttpUtils.getFamilyDetail's observable,
 * with familyId, uid and isLive passed through unchanged.
 */
package com.ixnetor.community.ui.biz.ranklist.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.FamilyDetailEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.FamilyDetailContract;

public class FamilyDetailModel implements FamilyDetailContract.Model {
	@Override
	public ObservableWrapper<FamilyDetailEntity> getFamilyDetail(String familyId, String uid, boolean isLive) {
		return HttpUtils.getFamilyDetail(familyId, uid, isLive);
	}
}
