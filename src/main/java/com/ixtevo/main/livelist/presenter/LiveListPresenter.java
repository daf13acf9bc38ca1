/*
 * Presenter for the live-list screen; onStart defers to the base class, and shareInviteOnclick
 * routes to goShareInviteWebUrl.
 */
package com.ixtevo.main.livelist.presenter;

import com.ixtevo.main.livelist.contract.LiveListContract;

/**
 * 直播列表界面Presenter
 */

public class LiveListPresenter extends LiveListContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void delayCheck(){

    }

    @Override
    public void shareInviteOnclick(){
        goShareInviteWebUrl();
    }
    @Override
    public void goShareInviteWebUrl() {

    }
}
