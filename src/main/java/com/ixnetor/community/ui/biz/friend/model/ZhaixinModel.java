/*
 * Backs the recent-chat list with two observables. One reads every RecentChat from
 * RecentChatManager; the other deletes one recent chat, either by its target or by its chat type.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.ui.biz.friend.contract.ZhaixinContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ZhaixinModel implements ZhaixinContract.Model {

    @Override
    public ObservableWrapper<List<RecentChat>> getRecentChats() {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<RecentChat>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecentChat>> e) throws Exception {
                // The list is read on subscription, its size is logged, and it is emitted as one
                // item.
                List<RecentChat> data = RecentChatManager.getInstance().getAllRecentChat();
                LogUtils.i("诡异：寨信获取的结果：" + data.size());
                e.onNext(data);
            }
        });
    }

    @Override
    public ObservableWrapper<Boolean> deleteRecent(final RecentChat recentChat) {
        return ObservableWrapper.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean result;
                // 单聊和群聊按目标删除，并清除聊天记录
                if (recentChat.chatType == 0 || recentChat.chatType == 21) {
                    result = RecentChatManager.getInstance().deleteByTargetId(recentChat
                            .targetId, recentChat.chatType);
                    ChatMessageManager.getInstance().deleteChatRecorder(recentChat.targetId);
                } else {
                    // Every other chat type is removed through deleteByChatType without a target
                    // id, and no chat records are cleared.
                    result = RecentChatManager.getInstance().deleteByChatType(recentChat.chatType);
                }
                // Only the RecentChatManager result is emitted; clearing the chat records does not
                // affect it.
                e.onNext(result);
            }
        });
    }
}
