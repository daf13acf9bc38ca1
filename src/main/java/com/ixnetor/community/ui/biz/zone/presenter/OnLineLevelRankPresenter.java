/*
 * Loads the current user's level rank in one of two modes, chosen by setMyRank and dispatched by
 * getData. In paged mode, each request asks for page mPage. A full page moves mPage on by one, and
 * an empty page tells the view there is no more. In my rank mode, one request fetches the part of
 * the rank around the user, and mPage is not touched. refresh restarts paging from page 1, and
 * each request's subscription is added to manage.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.ui.biz.zone.contract.OnLineLevelRankContract;

import java.util.List;

/**
 * The level rank of the current user: page by page from the top, or (my rank mode) the part of
 * the rank around the user.
 */
public class OnLineLevelRankPresenter extends OnLineLevelRankContract.OnLineLevelRankPresenter {
    /**
     * The page asked for next, from 1; while its answer is handled it is the page that arrived.
     */
    private int mPage = 1;
    /**
     * Chooses which request getData sends; false, the default, means pages from the top.
     */
    private boolean myRank;

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int page) {
        mPage = page;
    }

    public void setMyRank(boolean myRank) {
        this.myRank = myRank;
    }

    /**
     * In paged mode the page sent is whatever mPage holds at this moment.
     */
    public void getData() {
        if (myRank) {
            getMyRank();
        } else {
            getOnLineLevelAndRankList();
        }
    }

    public void refresh() {
        // Reset first so the view is sent page 1 again rather than the next page.
        mPage = 1;
        getData();
    }

    @Override
    public void getOnLineLevelAndRankList() {
        manage.add(model.requestOnLineLevelAndRankList(AccountInfoUtils.getCurrentUid(), mPage)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<OnLineLevelRankEntity>() {
                    @Override
                    public void onSuccess(OnLineLevelRankEntity entity) {
                        // A failed answer or one without a list is both a failed load and a failed
                        // load-more, so the view gets both calls; mPage stays, so the next call
                        // asks for the same page.
                        if (!entity.httpRequestSuccess() || entity.getRanklist() == null) {
                            view.getOnLineLevelDataFail(entity.getMsg());
                            view.loadMoreFail();
                            return;
                        }
                        // The page goes to the view even when its list is empty.
                        view.getOnLineLevelDataSuc(entity);
                        // An empty list means the pages ran out and mPage does not move. For
                        // example, with pages 1 and 2 full and page 3 empty, mPage ends at 3 and
                        // asking again repeats page 3.
                        if (entity.getRanklist().isEmpty()) {
                            view.noMoreData();
                        } else {
                            view.loadMoreSuc();
                            // Only advanced after the page arrived, e.g. page 1 in hand makes
                            // mPage 2.
                            mPage++;
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A transport failure is handled like a bad answer: both fail calls, mPage
                        // unchanged.
                        view.getOnLineLevelDataFail(msg);
                        view.loadMoreFail();
                    }
                }));
    }

    @Override
    public void getMyRank() {
        manage.add(model.requestMyRankList(AccountInfoUtils.getCurrentUid())
                .subscribeUiHttpRequest(new RxCallbackSubscriber<MyOnLineRankEntity>() {
                    @Override
                    public void onSuccess(MyOnLineRankEntity entity) {
                        // Needs both the success flag and a list; this mode has no paging, so
                        // nothing else changes.
                        if (entity.httpRequestSuccess() && entity.getRanklist() != null) {
                            view.getMyRankSuc(entity);
                        } else {
                            view.getMyRankFail(entity.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        view.getMyRankFail(msg);
                    }
                }));
    }

    /**
     * The row of the current user in list, or -1.
     */
    public int findSelfRankPosition(List<OnLineLevelRankEntity.RanklistEntity> list) {
        // Scans from the top and returns the first match; an empty list gives -1.
        for (int i = 0; i < list.size(); i++) {
            if (AccountInfoUtils.isMe(list.get(i).getUid())) {
                return i;
            }
        }
        return -1;
    }
}
