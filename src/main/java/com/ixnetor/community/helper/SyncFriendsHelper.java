/*
 * The single instance guards startSync with isSyncing. A call while a request is in flight returns
 * at once, and the flag clears when the request completes or fails. A reply with data adds each
 * friend to FriendManager and then posts one FriendEvent, and isSyncing lets callers see whether a
 * sync is running.
 */
package com.ixnetor.community.helper;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.eventbus.FriendEvent;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.List;

/**
 * Fetches the friend list from the server into the local friend store, one sync at a time.
 */
public class SyncFriendsHelper {
    private static final SyncFriendsHelper INSTANCE = new SyncFriendsHelper();
    /**
     * Set before the request goes out and cleared in onComplete or onFailed. It is volatile so the
     * check in startSync sees writes made from the callback.
     */
    private volatile boolean isSyncing;

    /** The server's friend list. */
    public static class RespSyncFriends extends BaseBean {
        public List<Friend> friends;
    }

    public static SyncFriendsHelper getInstance() {
        return INSTANCE;
    }

    public boolean isSyncing() {
        return isSyncing;
    }

    public void startSync() {
        // A call made during a running sync is dropped, not queued.
        if (isSyncing) {
            return;
        }
        isSyncing = true;
        YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API,
                HttpUrls.URL_GET_FRIENDS_URL), RespSyncFriends.class)
                .subscribeHttpRequest(new RxCallbackSubscriber<RespSyncFriends>() {
                    @Override
                    public void onSuccess(RespSyncFriends resp) {
                        // When httpRequestHasData is false or friends is null, the store is left
                        // as it is and no event is posted.
                        if (resp.httpRequestHasData() && resp.friends != null) {
                            for (Friend friend : resp.friends) {
                                // Nothing here removes friends that are absent from the reply.
                                FriendManager.getInstance().addFriend(friend, true);
                            }
                            // One event for the whole batch: lists reload from the store.
                            EventBus.get().post(new FriendEvent(0, null));
                        }
                        // Logged after every onSuccess, including replies that carried no data.
                        LogUtils.i("SyncFriendsHelper: friends synced");
                    }

                    @Override
                    public void onComplete() {
                        isSyncing = false;
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The subscriber's default failure handling runs before the flag is
                        // cleared.
                        super.onFailed(e);
                        isSyncing = false;
                    }
                });
    }
}
