/*
 * Declares the followed-rooms list contract: a CommonPresenter over this Model and View, with the
 * Model adding a paged followed-room request to the common one.
 */
package com.ixtevo.main.livelist.contract;

import com.ixtevo.main.livelist.presenter.CommonPresenter;
import com.ixtevo.rx.ObservableWrapper;

public interface CareAboutLiveContract {
    abstract class Presenter extends CommonPresenter<Model,View>{}
    interface Model extends LiveCommonContract.ConmmonModel {
        ObservableWrapper getCareRoomList(boolean isFirstIn, String userId, int sortType, int pageNum);
    }
    interface View extends LiveCommonContract.CommonView {

    }
}
