/*
 * Contract for a paged list of countries. The Presenter's refreshData and loadMoreData take no
 * arguments, so it must supply the page values that the Model's getCountryShow needs by itself.
 * Results return through the View's refresh and load-more callbacks.
 */
package com.ixtevo.main.homepage.contract;

import com.ixtevo.entity.main.RespCountryListBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface HomeCountryFilterContract {
    interface View extends BaseView {
        void onRefreshSuccess(RespCountryListBean respCountryListBean);

        void onLoadMoreSunccess(RespCountryListBean respCountryListBean);
    }

    interface Model extends BaseModel {
        ObservableWrapper<RespCountryListBean> getCountryShow(int page, int pageSize, int totalsize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void refreshData();

        public abstract void loadMoreData();
    }
}
