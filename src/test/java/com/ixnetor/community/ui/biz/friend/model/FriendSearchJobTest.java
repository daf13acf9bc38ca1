package com.ixnetor.community.ui.biz.friend.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 29: search users to add by name or id (SearchFriendModel, the search page's server search). */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class FriendSearchJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    private static int signIn(String phone, String name) {
        int uid = StandIns.start().api.seedAccount("86", phone, "pw", name, 0);
        RespLogin login = HttpUtils.login("86", phone, "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
        return uid;
    }

    @Test
    public void searchFindsAUserByNameAndById() {
        int zed = signIn("13800000901", "Zedekiah");
        signIn("13800000902", "searcher");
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
