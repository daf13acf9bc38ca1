/*
 * refreshData must run before loadMore, because it sets anchorId and resets the page. Both methods
 * go through load, which asks the model for the current page and advances the page only on
 * success.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's fans page by page; dataList holds what is loaded, which the page's list shares.
 */
public class FenSiPresenter extends FenSiContract.Presenter {
    public final List<ZoneGetFenSiListEntity.FenSiBean> dataList = new ArrayList<>();
    private String anchorId;
    /**
     * The next page to request, starting at 1.
     */
    private int page = 1;

    @Override
    public void refreshData(String anchorId) {
        this.anchorId = anchorId;
        page = 1;
        load(true);
    }

    @Override
    public void loadMore() {
        load(false);
    }

    private void load(boolean refresh) {
        manage.add(model.requestData(anchorId, page).subscribeUiHttpRequest(new RxCallbackSubscriber<ZoneGetFenSiListEntity>() {
            @Override
            public void onSuccess(ZoneGetFenSiListEntity entity) {
                // A failed response leaves dataList and page unchanged.
                if (!entity.httpRequestSuccess()) {
                    view.requestFail(entity.getMsg());
                    return;
                }
                if (refresh) {
                    // The list is cleared only once the new page has arrived, so a failed refresh
                    // keeps the old items.
                    dataList.clear();
                }
                if (entity.list != null) {
                    dataList.addAll(entity.list);
                }
                // The page advances even when the returned page is empty. For example, after a
                // refresh page is 2; loadMore then asks for page 2 and moves it to 3.
                page++;
                if (refresh) {
                    view.refreshSuccess(entity);
                } else {
                    view.loadMoreSuc(entity);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                view.requestFail(msg);
            }
        }));
    }

    /**
     * A tap on a fan opens the fan's zone.
     */
    @Override
    public void onClick(android.view.View v, int position) {
        // position indexes dataList, and the fan's uid is sent as text.
        BusinessHelper.getInstance().goZonePage(view, String.valueOf(dataList.get(position).uid));
    }
}
