package com.ixnetor.community.ui.biz.friend.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.entity.biz.SearchFriendListBean;

import org.junit.Test;

import java.util.List;

/** Job 29: search users to add by name or id (SearchFriendModel, the search page's server search). */
public class FriendSearchJobTest extends JobTestBase {

    @Test
    public void searchFindsAUserByNameAndById() {
        int zed = signIn("13800000901", "Zedekiah", 0);
        signIn("13800000902", "searcher", 0);
        SearchFriendModel model = new SearchFriendModel();

        List<SearchFriendListBean.DataBean> byName = model.getWebSearchAddFriendList("zedek", 0, 1).observable().blockingFirst().getData();
        assertEquals(1, byName.size());
        assertEquals(zed, byName.get(0).getUid());
        assertEquals("Zedekiah", byName.get(0).getNickname());

        List<SearchFriendListBean.DataBean> byId = model.getWebSearchAddFriendList(String.valueOf(zed), 0, 1).observable().blockingFirst().getData();
        assertEquals(zed, byId.get(0).getUid());
        assertEquals(0, model.getWebSearchAddFriendList("nobody-by-this-name", 0, 1).observable().blockingFirst().getData().size());
    }
}
