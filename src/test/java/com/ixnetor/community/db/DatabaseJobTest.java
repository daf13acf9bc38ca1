/*
 * Checks that friend records go into a database file named after the current user. A friend added
 * under one user is stored and then blacklisted by defriend, and the row is absent once another
 * user's database is switched to.
 */
package com.ixnetor.community.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.db.dao.friend.FriendLinkedDAO;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;

import com.ixnetor.community.JobTestBase;

import org.junit.Test;

/** The per-user local database, through FriendManager and its DAO. */
public class DatabaseJobTest extends JobTestBase {

    @Test
    public void friendsAreKeptInTheUsersOwnDatabase() {
        switchTo("100201");
        Friend friend = new Friend();
        friend.uid = "300";
        friend.nickname = "Ann";
        assertTrue(FriendManager.getInstance().addFriend(friend, true));
        // The file name is the uid given to switchTo plus ".db", so the add above went to this
        // user's own file.
        assertEquals("100201.db", UserDatabaseOpenHelper.getInstance().getDatabaseName());
        assertEquals("4", new FriendLinkedDAO().queryByUid("300").setId);

        // Defriending keeps the row but moves it to the blacklist set, which getAllFriends then
        // leaves out.
        FriendManager.getInstance().defriend("300", null);
        assertEquals(FriendManager.SET_ID_BLACK, new FriendLinkedDAO().queryByUid("300").setId);
        assertTrue(FriendManager.getInstance().isYourDeFriend("300"));
        for (Friend f : FriendManager.getInstance().getAllFriends()) {
            assertFalse("a blacklisted friend is listed", "300".equals(f.uid));
        }

        // Another uid opens another file, where the row written above does not exist.
        switchTo("100202");
        assertNull(new FriendLinkedDAO().queryByUid("300"));
    }
}
