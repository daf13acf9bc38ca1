/*
 * Contract for the nearby room list, built on the shared live-list contract plus a location-based
 * page request.
 */
package com.ixtevo.main.livelist.contract;

import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.main.livelist.presenter.CommonPresenter;
import com.ixtevo.rx.ObservableWrapper;

public interface NearByLiveContract {
    abstract class Presenter extends CommonPresenter<Model, View> {
    }
    interface Model extends LiveCommonContract.ConmmonModel {
       /**
        * Adds an area id and a latitude and longitude passed as strings to the paging and user
        * filters.
        */
       ObservableWrapper<HomePageRoomDataBean> requestNearyByLive(boolean isFirstIn, int currentPageNo, int pageSize, String userId, String sex, int areaId, String latitude, String longitude);
    }
    interface View extends LiveCommonContract.CommonView{
    }
}
