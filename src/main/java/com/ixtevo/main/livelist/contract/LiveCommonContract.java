/*
 * Declares the model request and view callbacks that the per-tab live-list contracts extend. A
 * page request yields a HomePageRoomDataBean. The view has separate success and failure callbacks
 * for a refresh and for a load-more, plus signals for an exception, for no more data and for an
 * item tap.
 */
package com.ixtevo.main.livelist.contract;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BaseView;

/**
 * Description: 直播列表
 */
public class LiveCommonContract {
    public interface ConmmonModel extends BaseModel {
        /**
         * One page of rooms is selected by the first-entry flag, user id, sort type, page number
         * and size, sex, flag and type.
         */
        ObservableWrapper<HomePageRoomDataBean> requestHomePageHouseByType(boolean isFirstIn, String userId, int sortType, int currentPageNo, int pageSize, String sex, int flag, int type);

    }

    public interface CommonView extends BaseView {

        void onReFreshException();

        void noMoreData();

        void onReFreshFail(String errorMsg);

        void onReFreshSuccess(HomePageRoomDataBean roomDataBean);

        void onLoadMoreFail(String errorMsg);

        void onLoadMoreSuccess(HomePageRoomDataBean roomDataBean);

        /**
         * The bitmap travels with the tapped position; CareAboutLiveFragment hands it on when it
         * opens a room.
         */
        void onItemClick(View view, int position, Bitmap bitmap);
    }

}
