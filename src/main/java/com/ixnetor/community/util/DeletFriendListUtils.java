/*
 * A single shared instance holds the uids of friends marked for deletion. Adding a uid passes the
 * whole list to the listener and deletes that friend's related records through FriendManager.
 * Removing a listed uid calls ReAddFriend. Only one listener is held at a time, and each set call
 * replaces it.
 */
package com.ixnetor.community.util;

import com.ixnetor.community.db.manager.FriendManager;

import java.util.ArrayList;
import java.util.List;

public class DeletFriendListUtils {
    public static volatile DeletFriendListUtils instance;
    public List<String> Friend_delet_list = new ArrayList<>();
    public DelectFriendListener delectFriendListener;

    public static DeletFriendListUtils getInstance() {
        if (instance == null) {
            synchronized (DeletFriendListUtils.class) {
                if (instance == null) {
                    // Double-checked locking: the volatile field makes the fully built instance
                    // visible to other threads.
                    instance = new DeletFriendListUtils();
                }
            }
        }
        return instance;
    }

    public void addDeletFriend(String uid) {
        // Duplicates are not checked, so a uid added twice stays listed after one removeDeletItem,
        // because List.remove drops only the first match.
        Friend_delet_list.add(uid);
        if (delectFriendListener != null) {
            delectFriendListener.DeletFriendList(Friend_delet_list);
        }
        FriendManager.getInstance().deleteFriendsRelated(uid);

    }

    public void setFriendDeletListListener(DelectFriendListener delectFriendListener) {
        this.delectFriendListener = delectFriendListener;
    }

    public boolean isToBeDeletFriend(String uid) {
        return Friend_delet_list.contains(uid);
    }

    public void removeDeletItem(String uid) {
        if (Friend_delet_list.contains(uid)) {
            Friend_delet_list.remove(uid);
            if (delectFriendListener != null) {
                delectFriendListener.ReAddFriend(uid);
            }
        }
    }

    public void clearList() {
        // Empties the list without notifying the listener.
        Friend_delet_list.clear();
    }

    public interface DelectFriendListener {
        void DeletFriendList(List<String> Friend_delet_list);

        void ReAddFriend(String uid);
    }
}
