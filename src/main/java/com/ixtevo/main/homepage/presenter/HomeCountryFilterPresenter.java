/*
 * Loads the country list for the filter, 50 entries per request, with type fixed at 1. Here page
 * holds the next page to ask for. A refresh requests page 1, a load-more requests the current
 * value, and each response whose httpRequestSuccess() is true moves page on by one. The view is
 * told about every response that arrives, successful or not, while onFailed gives the view no
 * callback.
 */
package com.ixtevo.main.homepage.presenter;

import com.ixtevo.entity.main.RespCountryListBean;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.main.homepage.contract.HomeCountryFilterContract;

public class HomeCountryFilterPresenter extends HomeCountryFilterContract.Presenter {

    public static int pageSize = 50;
    private int page = 1;
    private int type = 1;
    @Override
    public void refreshData() {
        page=1;
        manage.add(model.getCountryShow(page,pageSize,type)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RespCountryListBean>() {
                    @Override
                    public void onSuccess(RespCountryListBean respCountryListBean) {
                        // Example: a refresh gets page 1 and sets page to 2, so the next load-more
                        // asks for 2. An unsuccessful reply leaves page as it is, so the same page
                        // is asked for again.
                        if(respCountryListBean.httpRequestSuccess()){
                            page++;
                        }
                        view.onRefreshSuccess(respCountryListBean);
                    }

                    @Override
                    public void onFailed(int code, String errorStr) {

                    }
                }));
    }

    @Override
    public void loadMoreData() {
        manage.add(model.getCountryShow(page,pageSize,type)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RespCountryListBean>() {
                    @Override
                    public void onSuccess(RespCountryListBean respCountryListBean) {
                        if(respCountryListBean.httpRequestSuccess()){
                            page++;
                        }
                        view.onLoadMoreSunccess(respCountryListBean);
                    }

                    @Override
                    public void onFailed(int code, String errorStr) {

                    }
                }));
    }
}
