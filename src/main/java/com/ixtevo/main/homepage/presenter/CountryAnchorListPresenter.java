/*
 * Pages through the rooms of one country for the anchor list view, 50 per request. A refresh
 * resets the page to 1 and hands the result to onRefreshSuccess. A load-more asks for the page
 * after the last one loaded and hands it to onLoadMoreSuccess. Each request is added to manage,
 * and item clicks are passed to the view unchanged.
 */
package com.ixtevo.main.homepage.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtevo.entity.main.RespCountryAnchorRoom;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.main.homepage.contract.CountryAnchorListContract;

public class CountryAnchorListPresenter extends CountryAnchorListContract.Presenter {

    public static final int pageSize = 50;
    /**
     * Last page loaded; it starts at 1 and only moves forward when a load-more succeeds.
     */
    private int page = 1;

    @Override
    public void refreshData(String areaCode) {
        // Reset before the request is sent, so even after a failed refresh the next load-more asks
        // for page 2.
        page=1;
        manage.add(model.getRoomsByCountry(page,pageSize,areaCode)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RespCountryAnchorRoom>() {
                    @Override
                    public void onSuccess(RespCountryAnchorRoom respCountryAnchorRoom) {
                        view.onRefreshSuccess(respCountryAnchorRoom);
                    }
                }));
    }

    @Override
    public void loadMoreData(String areaCode) {
        // The next page is requested and the counter advances only once it loads, so the first
        // load-more after a refresh asks for page 2.
        final int nextPage = page + 1;
        manage.add(model.getRoomsByCountry(nextPage,pageSize,areaCode)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RespCountryAnchorRoom>() {
                    @Override
                    public void onSuccess(RespCountryAnchorRoom respCountryAnchorRoom) {
                        page = nextPage;
                        view.onLoadMoreSuccess(respCountryAnchorRoom);
                    }
                }));
    }

    public void onItemClick(View view, int position, Bitmap bitmap){
        this.view.onItemClick(view,position,bitmap);
    }
}
