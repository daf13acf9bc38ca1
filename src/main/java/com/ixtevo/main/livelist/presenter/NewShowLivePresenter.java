/*
 * Presenter for the new-show list; it only supplies TYPE_NEWSHOW_LIVE (5) as the request type.
 */
package com.ixtevo.main.livelist.presenter;

import com.ixtevo.main.livelist.contract.NightLiveContract;

/**
 * 新秀直播Presenter
 */
public class NewShowLivePresenter extends NightLiveContract.Presenter {

    public NewShowLivePresenter() {
    }

    @Override
    public int getType() {
        return TYPE_NEWSHOW_LIVE;
    }
}
