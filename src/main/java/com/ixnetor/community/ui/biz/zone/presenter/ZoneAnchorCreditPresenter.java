/*
 * Drives an anchor's credit screen, which shows a rating summary header above a paged list of
 * single-live comment records. onCreate builds the list adapter, and it must run before
 * requestAnchorSingleLiveCommentRecordList, which hands that adapter to a pull-to-refresh
 * controller. The controller asks the model for pages of DEFAULT_PAGE_SIZE records for the given
 * uid. Each refresh re-requests the summary through requestAnchorSingleLiveCommentDetails, which
 * fills the star-ratio bars, connection rate, average score and comment total into the view.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.os.Bundle;

import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.PullToRefreshDataController;
import com.ixnetor.common.entity.credit.RespAnchorSingleLiveCommentDetails;
import com.ixnetor.common.entity.credit.RespSingleLiveCommentRecordBean;
import com.ixtevo.zone.adapter.ZoneAnchorCreditAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneAnchorCreditContract;
import com.ixnetor.community.util.YzToastUtils;

public class ZoneAnchorCreditPresenter extends ZoneAnchorCreditContract.Presenter {

    /**
     * Number of records asked for per page in getObserver.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;

    private ZoneAnchorCreditAdapter zoneAnchorCreditAdapter;
    private PullToRefreshDataController<RespSingleLiveCommentRecordBean> pullToRefreshDataController;
    /**
     * Holds the uid from the latest summary request.
     */
    private String userUid = "";

    @Override
    public void onCreate(Bundle bundle, Bundle savedState) {
        super.onCreate(bundle, savedState);
        zoneAnchorCreditAdapter = new ZoneAnchorCreditAdapter(getContext());
    }

    @Override
    public ZoneAnchorCreditAdapter getAdapter() {
        return zoneAnchorCreditAdapter;
    }

    @Override
    public void requestAnchorSingleLiveCommentRecordList(String uid) {
        // A new controller replaces any earlier one on each call, bound to the same adapter and
        // the view's refresh layout.
        pullToRefreshDataController = new PullToRefreshDataController<RespSingleLiveCommentRecordBean>
                (zoneAnchorCreditAdapter, view, view.getTwinkRefreshLayout(), true, true, null) {

            @Override
            protected ObservableWrapper<RespSingleLiveCommentRecordBean> getObserver(int page) {
                // The controller supplies the page number; the uid is captured from the enclosing
                // call.
                return model
                        .getAnchorSingleLiveCommentRecordList(page, DEFAULT_PAGE_SIZE, uid);
            }

            @Override
            protected void setRefreshData() {
                // An empty uid skips the summary request, leaving the header as it was.
                if (StringUtils.isNotEmpty(uid)) {
                    requestAnchorSingleLiveCommentDetails(uid);
                }
            }
        };
        // Starts the first load; before this call, the controller fetches nothing.
        pullToRefreshDataController.initData();
    }


    @Override
    public void requestAnchorSingleLiveCommentDetails(String uid) {
        userUid = uid;
        model.getAnchorSingleLiveCommentDetails(uid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespAnchorSingleLiveCommentDetails>() {
            @Override
            public void onSuccess(RespAnchorSingleLiveCommentDetails respAnchorSingleLiveCommentDetails) {
                // A response flagged as unsuccessful shows its own detail toast instead of
                // updating the header.
                if (respAnchorSingleLiveCommentDetails.httpRequestSuccess()) {
                    // The five star bars are set only when ratio data is present; the other header
                    // fields are set either way.
                    if (respAnchorSingleLiveCommentDetails.getData().getLevelRatio() != null) {
                        view.setFiveStarProgressView(respAnchorSingleLiveCommentDetails.getData().getLevelRatio()
                                .getLevelFive());
                        view.setFourStarProgressView(respAnchorSingleLiveCommentDetails.getData().getLevelRatio()
                                .getLevelFour());
                        view.setOneStarProgressView(respAnchorSingleLiveCommentDetails.getData().getLevelRatio()
                                .getLevelOne());
                        view.setThreeStarProgressView(respAnchorSingleLiveCommentDetails.getData().getLevelRatio()
                                .getLevelThree());
                        view.setTwoStarProgressView(respAnchorSingleLiveCommentDetails.getData().getLevelRatio()
                                .getLevelTwo());
                    }
                    view.setSingleLiveConnectionRate(respAnchorSingleLiveCommentDetails.getData().getSuccRatio());
                    view.setAvgEvaluateScore(respAnchorSingleLiveCommentDetails.getData().getAvgLevel());
                    view.setCommentTotal(respAnchorSingleLiveCommentDetails.getData().getCommentTotal());
                    // The empty view appears when the total is zero or below; for example, a total
                    // of 0 shows it and a total of 3 hides it.
                    view.setEmptyView(respAnchorSingleLiveCommentDetails.getData().getCommentTotal() <= 0);
                    view.setHeadView();
                } else {
                    respAnchorSingleLiveCommentDetails.toastDetail(getContext());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Transport failures show a generic network-error toast and leave the header
                // unchanged.
                YzToastUtils.showNetWorkError();
            }
        });
    }

}
