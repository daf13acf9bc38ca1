package com.ixnetor.community.ui.biz.login.model;

import com.ixnetor.community.ui.biz.login.contract.UserGuideContract;

/**
 * The login requests go through LoginHelper, so this model holds none.
 */
public class UserGuideModel implements UserGuideContract.Model {
}
