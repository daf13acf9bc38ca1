/*
 * Presenter for the hot live list; its request type starts as TYPE_HOT_LIVE (2) and updateType can
 * change it.
 */
package com.ixtevo.main.livelist.presenter;

import android.os.Bundle;

import com.ixtevo.main.livelist.contract.HotLiveContract;

/**
 * 热门直播Presenter
 */

public class HotLivePresenter extends HotLiveContract.Presenter {
    private int type_live = TYPE_HOT_LIVE;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }


    @Override
    public int getType() {
        return type_live;
    }

    public void updateType(int type) {
        // 0 falls back to TYPE_HOT_LIVE; other values are used as given, so updateType(5) makes
        // the next request ask for type 5.
        type_live = type == 0 ? TYPE_HOT_LIVE : type;
    }

}
