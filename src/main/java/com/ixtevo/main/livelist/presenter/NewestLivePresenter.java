/*
 * Presenter for the newest list; it only supplies TYPE_NEW_LIVE (1) as the request type.
 */
package com.ixtevo.main.livelist.presenter;

import com.ixtevo.main.livelist.contract.NewestLiveContract;

/**
 * 最新直播Presenter
 */

public class NewestLivePresenter extends NewestLiveContract.Presenter {
    public NewestLivePresenter() {
    }

    @Override
    public int getType() {
        return TYPE_NEW_LIVE;
    }
}
