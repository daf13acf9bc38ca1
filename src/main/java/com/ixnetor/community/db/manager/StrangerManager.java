package com.ixnetor.community.db.manager;

import com.ixnetor.community.db.dao.stranger.StrangerDAO;
import com.ixnetor.community.entity.biz.StrangerChat;
import com.ixnetor.community.entity.db.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 陌生人会话（stranger 表），strangerChats 为按时间倒序加载到内存的列表
 */
public class StrangerManager {
    private static volatile StrangerManager instance;

    private final StrangerDAO mStrangerDAO = new StrangerDAO();
    public List<StrangerChat> strangerChats = new ArrayList<>();

    private StrangerManager() {
    }

    public static StrangerManager getInstance() {
        if (instance == null) {
            synchronized (StrangerManager.class) {
                if (instance == null) {
                    instance = new StrangerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 内存列表为空时从数据库加载
     */
    public synchronized List<StrangerChat> getAllStrangerAutoLoad() {
        if (strangerChats.isEmpty()) {
            List<Table.StrangerBean> beans = mStrangerDAO.queryAll();
            if (beans != null) {
                Collections.sort(beans, (a, b) -> Long.compare(b.time, a.time));
                for (Table.StrangerBean bean : beans) {
                    strangerChats.add(StrangerChat.fromDbBean(bean));
                }
            }
        }
        return strangerChats;
    }

    public StrangerChat getStrangerByUid(String uid) {
        Table.StrangerBean bean = mStrangerDAO.queryByUid(uid);
        return bean == null ? null : StrangerChat.fromDbBean(bean);
    }

    public void clearUnread(String uid) {
        Table.StrangerBean bean = mStrangerDAO.queryByUid(uid);
        if (bean == null || bean.unreadCount == 0) {
            return;
        }
        bean.unreadCount = 0;
        mStrangerDAO.updateByUid(uid, bean);
        for (StrangerChat chat : strangerChats) {
            if (uid.equals(chat.getUid())) {
                chat.setUnreadCount(0);
            }
        }
    }

    public void clearAllUnread() {
        mStrangerDAO.cleanAllUnread();
        for (StrangerChat chat : strangerChats) {
            chat.setUnreadCount(0);
        }
    }

    /**
     * @param deleteMessages 是否同时删除和他的聊天记录
     */
    public synchronized boolean delete(String uid, boolean deleteMessages) {
        boolean deleted = mStrangerDAO.delete("uid=?", new String[]{uid}) > 0;
        if (deleted) {
            for (int i = strangerChats.size() - 1; i >= 0; i--) {
                if (uid.equals(strangerChats.get(i).getUid())) {
                    strangerChats.remove(i);
                }
            }
            if (deleteMessages) {
                ChatMessageManager.getInstance().deleteChatRecorder(uid);
            }
        }
        return deleted;
    }

    /**
     * 清空内存列表，下次读取时重新加载
     */
    public synchronized void restAllData() {
        strangerChats.clear();
    }
}
