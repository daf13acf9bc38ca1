package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.community.ui.biz.zone.contract.ChooseLocalVideoContract;

/**
 * The videos come from the phone, so there is nothing to request.
 */
public class ChooseLocalVideoModel implements ChooseLocalVideoContract.Model {
}
