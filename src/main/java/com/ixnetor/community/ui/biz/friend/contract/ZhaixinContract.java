package com.ixnetor.community.ui.biz.friend.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.RecentChat;

import java.util.List;

/**
 * Contract for the recent-chats list.
 */
public interface ZhaixinContract {

    interface Model extends BaseModel {
        ObservableWrapper<Boolean> deleteRecent(RecentChat recentChat);

        ObservableWrapper<List<RecentChat>> getRecentChats();
    }

    interface View extends BaseView {
        void setCustomerHeadViewData(boolean isVisible, RecentChat recentChat);

        /**
         * isRefresh tells a full reload apart from other loads.
         */
        void onLoadDataResult(boolean isRefresh, List<RecentChat> dataList);

        /**
         * Whether the list is the one inside a live room (the anchor's chat is pinned first).
         */
        boolean isOnLiveRoom();

        /**
         * A conversation was deleted: its row leaves the list.
         */
        void onDeleteRecent(RecentChat recentChat);

        /**
         * A conversation changed: its row is replaced in place and the list sorted again.
         */
        void onUpdateRecent(RecentChat recentChat);

        /**
         * A new conversation: a row is added and the list sorted again.
         */
        void onAddRecentChat(RecentChat recentChat);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadData(boolean isRefresh);

        public abstract void clearUnread();

        public abstract void deleteRecent(RecentChat recentChat);

    }

}
