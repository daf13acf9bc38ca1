package com.ixtevo.main.livelist.model;

import com.ixtevo.main.livelist.contract.HotLiveContract;

/**
 * 热门直播Model
 */

public class HotLiveModel extends CommonModelImpl implements HotLiveContract.Model {

}
