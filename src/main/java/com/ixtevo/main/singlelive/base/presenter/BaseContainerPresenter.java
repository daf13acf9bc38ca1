/*
 * Forwards an indicator switch straight to the view's switchTab with the same item index.
 */
package com.ixtevo.main.singlelive.base.presenter;

import com.ixtevo.main.singlelive.base.contract.BaseContainerContract;

public class BaseContainerPresenter extends BaseContainerContract.Presenter {

    @Override
    public void switchIndicator(int item) {
        view.switchTab(item);
    }
}
