/*
 * Abstract presenter that loads a live-room list in pages of 50. Subclasses supply the live type
 * and list type sent with each request. refreshData always fetches page 1 and resets pageIndex.
 * loadMoreData fetches the page after pageIndex and advances pageIndex only when that page has
 * rows, so an empty or failed load leaves it where it was. A cached response is dropped whenever
 * the subscriber reports that network comes before cache.
 */
package com.ixtevo.main.singlelive.base.presenter;

import com.ixtevo.entity.main.RespSingleLiveBean;
import com.ixtevo.http.connection.RxNetCacheCallbackSubscriber;
import com.ixtevo.main.R;
import com.ixtevo.main.singlelive.base.contract.SingleLiveContract;

import java.util.List;

public abstract class SingleLiveBasePresenter extends SingleLiveContract.Presenter{

    /**
     * Two code groups whose values overlap (1 and 2 appear in both), so a code is only meaningful
     * within its own group.
     */
    protected final int VOICE_LIVE = 1;
    protected final int VIDEO_LIVE = 2;
    protected final int NEWEST_LIVE = 1;
    protected final int HOT_LIVE = 2;
    protected final int CARE_LIVE = 3;
    protected final int SAME_CITY_LIVE = 4;

    /**
     * Static, so one filter value is shared by every presenter instance and used by all their
     * later requests.
     */
    protected static int mSexFilter = 0;
    /**
     * Last page shown successfully; it is 1 after a refresh.
     */
    protected int pageIndex = 1;//默认
    protected final int PAGE_SIZE = 50;
    protected final int AUTHSTATE_FINISH_VERIFY = 2;

    public void setmSexFilter(int sexFilter) {
        mSexFilter = sexFilter;
    }

    @Override
    public void callVideo(RespSingleLiveBean.ResultsBean singleLiveEntity) {

    }

    @Override
    public void refreshData() {
        model.getDataByType(1,PAGE_SIZE,getSingleLiveType(),getType(),mSexFilter).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespSingleLiveBean>() {
            @Override
            public void onRequestAndCache(boolean hasCache, RespSingleLiveBean respBean) {
                if (hasCache && isNetBeforeCache()) {
                    return;
                }
                // Reset even when the server reports failure, so the next load-more asks for page
                // 2.
                pageIndex = 1;
                if (respBean.httpRequestSuccess()) {
                    view.refreshDataSuc(respBean);
                } else {
                    view.refreshDataFail(respBean.getDetail(getContext()));
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.refreshException(getContext().getString(R.string.refresh_data_fail));
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.refreshDataFail(msg);
            }
        });
    }

    @Override
    public void loadMoreData() {
        // Example: after a refresh pageIndex is 1, so this asks for page 2. If page 2 returns
        // rows, pageIndex becomes 2 and the next call asks for page 3. If it returns none, the
        // view is told there is no more data and pageIndex stays 1.
        model.getDataByType(pageIndex + 1,PAGE_SIZE,getSingleLiveType(),getType(),mSexFilter).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<RespSingleLiveBean>() {
            @Override
            public void onRequestAndCache(boolean hasCache, RespSingleLiveBean respBean) {
                if (hasCache && isNetBeforeCache()) {
                    return;
                }
                if (respBean.httpRequestSuccess()) {
                    List<RespSingleLiveBean.ResultsBean> data = respBean.getResults();
                    if (data == null || data.size() == 0) {
                        view.noMoreData();
                    } else {
                        view.loadMoreSuc(respBean);
                        pageIndex++;
                    }
                } else {
                    view.loadMoreFail(respBean.getDetail(getContext()));
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.loadMoreFail(getContext().getString(R.string.load_data_fail));
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.loadMoreFail(msg);
            }
        });
    }

    @Override
    public int getVerifyVisible(RespSingleLiveBean.ResultsBean respLiveUserBean) {
        return 0;
    }

    @Override
    public int getStateColor(int state) {
        return 0;
    }

    @Override
    public int getStateAnim(int state) {
        return 0;
    }

    @Override
    public String getStateText(int state) {
        return "";
    }
}
