/*
 * Contract for the stranger-message list: messages load in pages keyed by the last chat time, the
 * model can mark all read and delete a chat, and the view opens chats, shows a read dialog and
 * exposes its adapter.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.entity.ChatInfo;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.StrangerChat;

import java.util.List;

public interface StrangerMessageContract {

    interface StrangerModel extends BaseModel {
        ObservableWrapper<List<StrangerChat>> loadStrangerMessage(long lastChatTime);

        void setAllRead();

        /**
         * Delete returns its outcome as a boolean right away rather than through an observable.
         */
        boolean delete(String chat_uid);
    }

    interface StrangerView extends BaseView {
        void loadStrangerMessageResult(List<StrangerChat> list, boolean isFirst, long lastChatTime);

        void showSetReadDialog();

        void goChat(ChatInfo info);

        RecyclerView.Adapter getStrangerAdapter();

    }

    abstract class StrangerPresenter extends BasePresenter<StrangerModel, StrangerView> {
        public abstract void loadMessage(long lastChatTime);

        public abstract void setRead();

        public abstract void delete(String fromUid, int position);
    }
}
