/*
 * Requests the charm rank of one user's zone and keeps its rows in dataList for the list adapter.
 * There is no model or view contract here: each getRankList call carries its own listener, and the
 * outcome goes only to that listener. On an approved response dataList is replaced entirely before
 * the listener runs, so the listener can refresh the adapter at once. Any failure leaves dataList
 * as it was.
 */
package com.ixnetor.community.ui.biz.ranklist.presenter;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rank list of one user's zone: who gave the user the most fireflies today (type 0), this week
 * (1) or ever (2), kept in dataList, which the list adapter shares.
 */
public class ZoneRankListPresenter extends BasePresenter<NullModel, BaseView> {
    public List<RankListEntity> dataList = new ArrayList<>();

    public interface OnRankListListener {
        /**
         * The list arrived; the bean also holds the current user's rank and score on it.
         */
        void onRankList(OnLineRankListBean bean);

        void onRankListFailed();
    }

    /**
     * type picks the period as described on the class: 0 today, 1 this week, 2 ever.
     */
    public void getRankList(String uid, int type, OnRankListListener listener) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, HttpUrls.URL_RANK_CHARM);
        // "ruid" names the zone owner whose list is requested.
        params.add("ruid", uid);
        params.add("type", type);
        manage.add(YzNetUtils.submitRequest(params, OnLineRankListBean.class)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<OnLineRankListBean>() {
                    @Override
                    public void onSuccess(OnLineRankListBean bean) {
                        // All three failure paths call onRankListFailed with no detail, so the
                        // listener cannot tell a server refusal from a network error.
                        if (!bean.httpRequestSuccess()) {
                            listener.onRankListFailed();
                            return;
                        }
                        // Clearing first keeps rows from an earlier type out of the list. For
                        // example, switching from type 1 to type 2 shows only type-2 rows.
                        dataList.clear();
                        if (bean.ranklist != null) {
                            dataList.addAll(bean.ranklist);
                        }
                        // The whole bean is passed on, not just dataList, because it also carries
                        // the current user's own rank and score.
                        listener.onRankList(bean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        listener.onRankListFailed();
                    }

                    @Override
                    public void onException(Throwable e) {
                        listener.onRankListFailed();
                    }
                }));
    }
}
