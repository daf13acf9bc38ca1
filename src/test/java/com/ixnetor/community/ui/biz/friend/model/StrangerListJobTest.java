/*
 * Puts two stranger rows in the signed-in user's store, then drives StrangerPresenterImpl with a
 * real StrangerModelImpl and a proxy view that collects whatever loadStrangerMessageResult is
 * handed. The test waits on the main looper until that list arrives, checks its order, then calls
 * setRead and checks both the shown item and the stored row.
 */
package com.ixnetor.community.ui.biz.friend.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.db.dao.stranger.StrangerDAO;
import com.ixnetor.community.entity.biz.StrangerChat;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.ui.biz.friend.adapter.StrangerMessageAdapter;
import com.ixnetor.community.ui.biz.friend.contract.StrangerMessageContract;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The stranger box: the signed-in user's strangers, newest first; "read all" clears their unread counts. */
public class StrangerListJobTest extends JobTestBase {

    @Test
    public void strangersShowNewestFirstAndAreReadAtOnce() throws InterruptedException {
        signIn("13800000271", "box", 0);
        StrangerDAO strangers = new StrangerDAO();
        // Uid 200001 has time 1000 and 2 unread, and 200002 has time 2000 and 1 unread, so newest
        // first puts 200002 at index 0.
        strangers.insert(stranger("200001", 1000, 2));
        strangers.insert(stranger("200002", 2000, 1));

        List<StrangerChat> shown = new ArrayList<>();
        StrangerMessageAdapter adapter = new StrangerMessageAdapter(RuntimeEnvironment.getApplication());
        // The proxy answers getStrangerAdapter with the real adapter, any boolean method with
        // false and every other method with null.
        StrangerMessageContract.StrangerView view = (StrangerMessageContract.StrangerView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{StrangerMessageContract.StrangerView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadStrangerMessageResult")) {
                        shown.addAll((List<StrangerChat>) args[0]);
                    }
                    return method.getName().equals("getStrangerAdapter") ? adapter : method.getReturnType() == boolean.class ? false : null;
                });
        StrangerPresenterImpl presenter = new StrangerPresenterImpl();
        presenter.setMV(new StrangerModelImpl(), view);
        presenter.loadMessage(0);
        // Polls at most 250 times, 20 ms apart (about 5 s), idling the main looper each round so
        // results posted to it are delivered.
        for (int i = 0; i < 250 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, shown.size());
        assertEquals("200002", shown.get(0).getUid());

        presenter.setRead();
        // Index 1 is 200001, which started with 2 unread, so a zero here shows the item the view
        // holds was changed.
        assertEquals(0, shown.get(1).getUnreadCount());
        assertEquals(0, strangers.queryByUid("200001").unreadCount);
    }

    private static Table.StrangerBean stranger(String uid, long time, int unread) {
        Table.StrangerBean bean = new Table.StrangerBean();
        bean.uid = uid;
        bean.nickname = "passer" + uid;
        bean.content = "hello";
        bean.time = time;
        bean.unreadCount = unread;
        return bean;
    }
}
