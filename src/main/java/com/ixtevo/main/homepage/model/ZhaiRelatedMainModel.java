package com.ixtevo.main.homepage.model;

import com.ixtevo.main.homepage.contract.ZhaiRelatedMainContract;

/**
 * The messages page requests nothing itself.
 */
public class ZhaiRelatedMainModel implements ZhaiRelatedMainContract.Model {
}
