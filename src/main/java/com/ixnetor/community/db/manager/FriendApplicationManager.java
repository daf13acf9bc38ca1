/*
 * Stores friend applications through FriendApplicationDAO, with rows looked up by applicant uid.
 * addOrUpdate chooses insert or update by whether a row with the friend's uid exists, and each
 * successful write posts FriendApplicationEvent(0) on the event bus so listeners can refresh the
 * application list. Reads convert database beans back with FriendApplication.fromDbBean.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.community.db.dao.friendapply.FriendApplicationDAO;
import com.ixnetor.community.entity.biz.FriendApplication;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.FriendApplicationEvent;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class FriendApplicationManager
{
    
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile FriendApplicationManager instance;
    
    private FriendApplicationDAO mApplyDAO = new FriendApplicationDAO();
    
    private FriendApplicationManager()
    {
    }
    
    public static FriendApplicationManager getInstance()
    {
        if (instance == null)
        {
            synchronized (FriendApplicationManager.class)
            {
                if (instance == null)
                {
                    instance = new FriendApplicationManager();
                }
            }
        }
        return instance;
    }
    
    // 添加或更新
    public boolean addOrUpdate(FriendApplication application)
    {
        // The key is application.friend.uid, so the application must carry a non-null friend.
        Table.FriendApplicationBean friendApplication = mApplyDAO.queryByUid(application.friend.uid);
        if (friendApplication == null)
        {
            // 添加 申请请求 更新通知消息
            return addFriendApplication(application);
        } else
        {
            // 更新 更新通知消息
            return updateFriendApplicationsByUid(application.friend.uid, application);
        }
        
    }
    
    public boolean addFriendApplication(FriendApplication application)
    {
        // An insert result above zero counts as added; no event is posted on failure.
        long result = mApplyDAO.insert(application.toDbBean());
        boolean added = result > 0;
        if (added)
        {
            // 更新申请列表消息状态
            EventBus.get().post(new FriendApplicationEvent(0));
        }
        return added;
    }
    
    public List<FriendApplication> getAllFriendApplications()
    {
        // Null rather than an empty list when there are no rows.
        List<Table.FriendApplicationBean> beans = mApplyDAO.queryAll();
        return getFromBean(beans);
    }
    
    public boolean updateFriendApplicationsByUid(String targetId, FriendApplication application)
    {
        // Rows are matched by targetId, which addOrUpdate passes as the friend's uid; the event is
        // posted only when a row changed.
        int updated = mApplyDAO.updateByUid(targetId, application.toDbBean());
        boolean result = updated > 0;
        if (result)
        {
            // 更新申请列表消息状态
            EventBus.get().post(new FriendApplicationEvent(0));
        }
        return result;
    }
    
    private List<FriendApplication> getFromBean(List<Table.FriendApplicationBean> beans)
    {
        // Keeps the DAO order and converts every bean; null for a null or empty input.
        List<FriendApplication> applications = null;
        if (CollectionUtils.isNotEmpty(beans))
        {
            applications = new ArrayList<FriendApplication>(beans.size());
            for (Table.FriendApplicationBean bean : beans)
            {
                applications.add(FriendApplication.fromDbBean(bean));
            }
        }
        return applications;
    }
}
