/*
 * Loads the paged room list of one theme for its view and reports each outcome back through view
 * callbacks. refreshData asks for page 1 and accepts cached as well as network results, while
 * loadMoreData asks for the page after mPageIndex. The two share mPageIndex, which a refresh
 * resets to 1 and a non-empty load-more page advances. Each subscription is added to manage so it
 * can be disposed with the presenter.
 */
package com.ixtevo.main.livelist.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.RxNetCacheCallbackSubscriber;
import com.ixtevo.main.livelist.contract.ThemeLiveContract;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.CollectionsUtils;

import io.reactivex.disposables.Disposable;

public class ThemeLivePresenter  extends ThemeLiveContract.Presenter {


    private static final int PAGE_SIZE = 50;
    /**
     * Last page successfully shown; it starts at 1, so the first load-more call asks for page 2.
     */
    private int mPageIndex;
    public ThemeLivePresenter(){
        mPageIndex=1;
    }
    @Override
    public void refreshData(int linkId) {
      Disposable dis=  model.requestThemeRoomList(false, AccountInfoUtils.getCurrentUid(), linkId, PAGE_SIZE, 1).
                subscribeUiHttpRequest(
                        new RxNetCacheCallbackSubscriber<HomePageRoomDataBean>(){
                            // Receives both cached and network results, told apart by isCache; a
                            // cache result that arrives after the network one is dropped so older
                            // data cannot overwrite newer data.
                            @Override
                            public void onRequestAndCache(boolean isCache, HomePageRoomDataBean homePageVideoDataBean) {
                                //网络数据已先返回时不再显示缓存数据
                                if (isCache && isNetBeforeCache()) {
                                    return ;
                                }
                                // Resets paging so the next load-more after a refresh asks for
                                // page 2 again, whatever page had been reached before.
                                mPageIndex=1;
                                view.onReFreshSuccess(homePageVideoDataBean);
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                super.onFailed(code, msg);
                                view.onReFreshFail(msg);
                            }

                            @Override
                            public void onException(Throwable t) {
                                super.onException(t);
                                view.onReFreshException();
                            }
                        }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String msg) {
                        view.onReFreshException();
                    }
                });

        manage.add(dis);
    }

    @Override
    public void loadMoreData(int linkId) {
        // Requests mPageIndex+1 without advancing the counter yet, so a failed request is retried
        // with the same page number. Example: after a refresh the index is 1, this call asks for
        // page 2, and a non-empty page 2 sets the index to 2.
        Disposable loadDis= model.requestThemeRoomList(true, AccountInfoUtils.getCurrentUid(), linkId, PAGE_SIZE, mPageIndex+1).subscribeUiHttpRequest(new RxCallbackSubscriber<HomePageRoomDataBean>() {
            @Override
            public void onSuccess(HomePageRoomDataBean responseBody) {
                if (responseBody.httpRequestSuccess()) {
                    // The view receives the page even when it holds no rooms; in that case
                    // noMoreData is also signalled and the index stays unchanged.
                    view.onLoadMoreSuccess(responseBody);
                    if(CollectionsUtils.isNotEmpty(responseBody.getRooms())){
                        mPageIndex++;
                    }else{
                        view.noMoreData();
                    }

                }else {
                    // A response whose own status is not successful counts neither as a failure
                    // nor as a page; only its message is shown.
                    responseBody.toastDetail(getContext());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                view.onLoadMoreFail(errorMsg);
            }

            @Override
            public void onException(Throwable ex) {
                super.onException(ex);
                view.onLoadMoreFail("");
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String msg) {
                view.onLoadMoreFail("");
            }
        });
        manage.add(loadDis);
    }

    /**
     * Forwards the click to the view unchanged, adding no logic of its own.
     */
    public void onItemClick(View v, int position,  Bitmap bitmap){
        view.onItemClick(v, position,  bitmap);
    }
}
