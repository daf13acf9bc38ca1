/*
 * Defines the MVP pieces for a list of rooms filtered by country. The Model fetches one page of
 * rooms from a page number, a page size and a country code, and the Presenter drives refresh and
 * load-more for a given code. The View receives each page, item clicks carrying a bitmap, and a
 * request to jump to the home hot page.
 */
package com.ixtevo.main.homepage.contract;

import android.graphics.Bitmap;

import com.ixtevo.entity.main.RespCountryAnchorRoom;
import com.ixtevo.main.livelist.presenter.BaseLivePresenter;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BaseView;

public interface CountryAnchorListContract {
    interface View extends BaseView {
        void onItemClick(android.view.View view, int position, Bitmap bitmap);//条目点击

        void onRefreshSuccess(RespCountryAnchorRoom entity);

        void onLoadMoreSuccess(RespCountryAnchorRoom entity);

        void toHomeHotPage();
    }

    interface Model extends BaseModel {
        ObservableWrapper<RespCountryAnchorRoom> getRoomsByCountry(int page, int pageSize, String countryCode);
    }

    abstract class Presenter extends BaseLivePresenter<Model, View> {
        public abstract void refreshData(String countryCode);

        public abstract void loadMoreData(String countryCode);
    }
}
