package com.ixnetor.community.ui.biz.login.model;

import com.ixnetor.community.ui.biz.login.contract.UserIDLoginContract;

/**
 * The login requests go through LoginHelper, so this model holds none.
 */
public class UserIdLoginModel implements UserIDLoginContract.Model {
}
