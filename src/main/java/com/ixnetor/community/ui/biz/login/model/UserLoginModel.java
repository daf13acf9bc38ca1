package com.ixnetor.community.ui.biz.login.model;

import com.ixnetor.community.ui.biz.login.contract.UserLoginContract;

/**
 * The login requests go through LoginHelper, so this model holds none.
 */
public class UserLoginModel implements UserLoginContract.Model {
}
