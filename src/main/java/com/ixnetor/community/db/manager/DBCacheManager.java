/*
 * Singleton that clears in-memory data held by other managers: cleanAll clears only friends, while
 * cleanCache clears the friend and recent-chat caches and resets stranger data.
 */
package com.ixnetor.community.db.manager;

public class DBCacheManager
{
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile DBCacheManager instance;
    
    private DBCacheManager()
    {
    }
    
    public static DBCacheManager getInstance()
    {
        if (instance == null)
        {
            synchronized (DBCacheManager.class)
            {
                if (instance == null)
                {
                    instance = new DBCacheManager();
                }
            }
        }
        return instance;
    }
    
    // 清理好友
    public void cleanAll()
    {
        FriendManager.getInstance().cleanAll();
    }
    
    // 清空所有缓存
    public void cleanCache()
    {
        FriendManager.getInstance().cleanCache();
        RecentChatManager.getInstance().cleanCache();
        StrangerManager.getInstance().restAllData();
    }
}
