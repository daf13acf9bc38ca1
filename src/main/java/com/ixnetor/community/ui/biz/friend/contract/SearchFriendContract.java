/*
 * Contract for the friend search screen: the model offers a paged local search, a paged web search
 * sized by result_size, and the hot-search list, while the presenter runs searches by load type
 * and the view exposes separate hooks for the footer, hints, keyboard, focus and hot-search panel.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.HotSearchListBean;
import com.ixnetor.community.entity.biz.SearchFriendListBean;

import java.util.List;

public interface SearchFriendContract {

    interface Model extends BaseModel {
        ObservableWrapper<SearchFriendListBean> getLocalSearchFriendList(String query_str, int currentPage);

        /**
         * Unlike the local search, the web search takes the next page to fetch plus a page size.
         */
        ObservableWrapper<SearchFriendListBean> getWebSearchAddFriendList(String query_str, int next_page, int result_size);

        ObservableWrapper<HotSearchListBean> getHotSearchList();
    }

    interface View extends BaseView {
        void showGetDataFail();

        void notifyDataSetChanged();

        void goneFooterView();

        void visibleFooterView();

        void setGettingDataText(String text);

        void editTextGotFocus();

        void showHotSearchList(List<HotSearchListBean.HotSearch> beans);

        void showNoMore();

        void showTips();

        void hideHotSearch();

        void hideSoftKeyboard();

        void noDataHint();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void setRequestData(SearchFriendListBean searchFriendListBean);

        public abstract void getHotSearchList();

        public abstract void goSearchFriend(String queryStr, int loadType);
    }
}
