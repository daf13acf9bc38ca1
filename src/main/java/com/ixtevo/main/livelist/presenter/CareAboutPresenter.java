/*
 * Presenter for the followed-live list, which runs in one of two modes chosen by isFromZone. When
 * false, refresh and load-more fall through to the inherited type-based request with type
 * TYPE_CARE_LIVE; when true, they fetch the follow list of mUserID through model.getCareRoomList
 * instead. In the second mode it uses the inherited mPageInex and PAGE_SIZE, resets the index to 1
 * after a refresh and advances it only after a non-empty load-more page. setmUserID and
 * setFromZone take effect from the next request, since each request reads them when it is built.
 */
package com.ixtevo.main.livelist.presenter;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.RxNetCacheCallbackSubscriber;
import com.ixtevo.main.livelist.contract.CareAboutLiveContract;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.CollectionsUtils;

/**
 * 关注直播Presenter
 */

public class CareAboutPresenter extends CareAboutLiveContract.Presenter {

    /**
     * Defaults to the signed-in account's uid as text, read once when the presenter is
     * constructed; setmUserID replaces it.
     */
    private String mUserID  = ""+ AccountInfoUtils.getCurrentUser().uid;
    private boolean isFromZone = false;

    public void setmUserID(String mUserID){
        this.mUserID = mUserID;
    }
    public void setFromZone(boolean fromZone){
        isFromZone = fromZone;
    }

    @Override
    public void refreshData() {
        if(!isFromZone){
            super.refreshData();
        } else {
            // Asks for page 1 with useCache true and PAGE_SIZE rooms, switching threads through
            // RxSchedulers.io_main().
            model.getCareRoomList(true,mUserID,1,PAGE_SIZE).compose(RxSchedulers.io_main())
                    .subscribe(
                            new RxNetCacheCallbackSubscriber<HomePageRoomDataBean>() {
                                @Override
                                public void onRequestAndCache(boolean isNetBeforeCache, HomePageRoomDataBean result) {
                                    // A delivery is dropped only when the isNetBeforeCache
                                    // argument and the subscriber's own isNetBeforeCache() are
                                    // both true; every other delivery reaches the view and resets
                                    // mPageInex to 1.
                                    if (isNetBeforeCache && isNetBeforeCache()) {
                                        return;
                                    }
                                    view.onReFreshSuccess(result);
                                    mPageInex = 1;
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    super.onFailed(code, msg);
                                    view.onReFreshFail(msg);
                                }

                                @Override
                                public void onException(Throwable e) {
                                    super.onException(e);
                                    view.onReFreshException();
                                }
                            },
                            new ErrorConsumer<Throwable>() {
                                @Override
                                public void errorDetail(String msg) {
                                    view.onReFreshException();
                                }
                            });
        }
    }

    @Override
    public void loadMoreData() {
        if(!isFromZone){
            super.loadMoreData();
        } else {
            // Requests the page after mPageInex: after a refresh the index is 1, so page 2 is
            // fetched, and if it holds rooms the index becomes 2.
            model.getCareRoomList(true,mUserID,mPageInex+1,PAGE_SIZE).compose(RxSchedulers.io_main())
                    .subscribe(
                            new RxCallbackSubscriber<HomePageRoomDataBean>() {
                                @Override
                                public void onSuccess(HomePageRoomDataBean result) {
                                    // A result whose httpRequestSuccess is false is reported as a
                                    // failed load.
                                    if (!result.httpRequestSuccess()) {
                                        view.onLoadMoreFail(result.msg);
                                        return;
                                    }
                                    view.onLoadMoreSuccess(result);
                                    // An empty page leaves mPageInex unchanged, so a later
                                    // load-more asks for the same page again, and tells the view
                                    // there is no more data.
                                    if (CollectionsUtils.isNotEmpty(result.getRooms())) {
                                        mPageInex++;
                                    } else {
                                        view.noMoreData();
                                    }
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    super.onFailed(code, msg);
                                    view.onLoadMoreFail(msg);
                                }

                                @Override
                                public void onException(Throwable e) {
                                    super.onException(e);
                                    // Exceptions pass an empty message, so the view can mark the
                                    // load failed without any text.
                                    view.onLoadMoreFail("");
                                }
                            },
                            new ErrorConsumer<Throwable>() {
                                @Override
                                public void errorDetail(String msg) {
                                    view.onLoadMoreFail("");
                                }
                            });
        }
    }


    @Override
    public int getType() {
        // Type code used by the inherited requests when isFromZone is false.
        return TYPE_CARE_LIVE;
    }
}
