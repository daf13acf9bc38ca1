/*
 * Binds a CommonPresenter to Model and View types that add nothing to the shared live-list
 * contract.
 */
package com.ixtevo.main.livelist.contract;

import com.ixtevo.main.livelist.presenter.CommonPresenter;

public interface HotLiveContract {
    abstract class Presenter extends CommonPresenter<Model, View> {
    }
    interface Model extends LiveCommonContract.ConmmonModel {

    }
    interface View extends LiveCommonContract.CommonView{

    }
}
