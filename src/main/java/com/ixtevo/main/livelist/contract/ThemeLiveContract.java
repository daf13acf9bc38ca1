/*
 * Contract for a topic room list that mirrors the shared live-list callbacks but builds on
 * BasePresenter directly. Because of that, every refresh and load-more call carries the topic id.
 */
package com.ixtevo.main.livelist.contract;

import android.graphics.Bitmap;

import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface ThemeLiveContract {
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void refreshData(int topicId);
        public abstract void loadMoreData(int topicId);

    }

    interface Model extends BaseModel {

        /**
         * Unlike the common request, this one takes a topic id and a page size but no page number.
         */
        ObservableWrapper<HomePageRoomDataBean> requestThemeRoomList(boolean isFirstIn, String userId, int topicId,int pageSize, int sortType);

    }

    interface View extends BaseView {


        void onReFreshException();
        void noMoreData();

        void onReFreshFail(String errorMsg);
        void onReFreshSuccess(HomePageRoomDataBean roomDataBean);
        void onLoadMoreFail(String errorMsg);
        void onLoadMoreSuccess(HomePageRoomDataBean roomDataBean);
        /**
         * android.view.View is written in full because the nested View interface hides the simple
         * name.
         */
        void onItemClick(android.view.View view, int position, Bitmap bitmap);
    }
}
