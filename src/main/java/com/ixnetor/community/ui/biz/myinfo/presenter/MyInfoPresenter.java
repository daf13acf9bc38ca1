/*
 * Loads the current user's home page data and another user's zone data through the contract's
 * model, hands the results to the view, and formats the fans/follow unread count for display. Each
 * request uses an RxCallbackSubscriber that routes the outcome. A response whose
 * httpRequestSuccess() is true goes to the view's success method. A response that arrived but
 * reports a failure only shows its detail as a toast. Exceptions and failed calls both end in
 * getDataFail.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.helper.FansFollowManager;
import com.ixnetor.community.ui.biz.myinfo.contract.MyInfoContract;

public class MyInfoPresenter extends MyInfoContract.Presenter {

    @Override
    public void getMyInfoData() {
        model.getMyInfoPageData().subscribeUiHttpRequest(new RxCallbackSubscriber<MyZoneHomePageDataEntity>() {
            @Override
            public void onSuccess(MyZoneHomePageDataEntity entity) {
                // A delivered response can still carry a server-side failure; that branch only
                // toasts and does not call getDataFail, so the view gets no failure callback for
                // it.
                if (entity.httpRequestSuccess()) {
                    view.getDataSuc(entity);
                } else {
                    entity.toastDetail(getContext());
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                // An exception carries no message for the view, so an empty string is passed.
                view.getDataFail("");
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.getDataFail(msg);
            }
        });

    }

    @Override
    public void getOtherInfoData(String userId) {
        model.getZoneOtherData(userId).subscribeUiHttpRequest(new RxCallbackSubscriber<RespZonePersonalInfoEntityV1>() {
            @Override
            public void onSuccess(RespZonePersonalInfoEntityV1 entity) {
                if (entity.httpRequestSuccess()) {
                    view.getOtherDataSuc(entity);
                } else {
                    entity.toastDetail(getContext());
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                // This request shares getDataFail with getMyInfoData, so the view cannot tell from
                // the callback which of the two requests failed.
                view.getDataFail("");
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.getDataFail(msg);
            }
        });
    }

    @Override
    public void getFansFollowUnReadNum() {
        int unReadNum = FansFollowManager.getInstance().getFansFollowUnReadNum();
        // A count of 3 becomes "+3"; zero or a negative count becomes an empty string, which
        // clears the badge text.
        String numStr = unReadNum > 0 ? "+" + unReadNum : "";
        view.setFansFollowUnReadNum(numStr);
    }

    @Override
    public void setFansFollowUnReadNum(int num) {
        // Uses the same formatting as getFansFollowUnReadNum, but on a count the caller supplies
        // instead of the one held by FansFollowManager.
        String numStr = num > 0 ? "+" + num : "";
        view.setFansFollowUnReadNum(numStr);
    }
}
