/*
 * Declares the add-friend screen's MVP triple: the model runs a paged friend search, the presenter
 * drives share setup, sharing and searching, and the view receives share items, search pages or a
 * failure signal.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.ShareItem;

import java.util.List;

public interface AddFriendContract {

    interface Model extends BaseModel {
        ObservableWrapper<SearchFriendListBean> requestHomeSearchAddFriend(String query_str, int page, int result_size);
    }

    interface View extends BaseView {
        void showGetDataFail();

        void onInitShareResult(List<ShareItem> shareEntities);

        /**
         * currentPage and hasLoadMore tell the view which page arrived and whether more can follow
         * for the current query.
         */
        void onDoSearchResult(SearchFriendListBean searchFriendListBean, int currentPage, boolean hasLoadMore);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void initShare();

        public abstract void share(int platform);

        public abstract void doSearch(String queryStr);
    }
}
