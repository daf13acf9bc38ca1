package com.ixtevo.main.livelist.model;

import com.ixtevo.main.livelist.contract.NewestLiveContract;

/**
 * 最新直播Model
 */

public class NewestLiveModel extends CommonModelImpl implements NewestLiveContract.Model {
}
