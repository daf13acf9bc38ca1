package com.ixnetor.community.ui.biz.myinfo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.TasDataBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.entity.dailysign.DailySignEntity;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;
import com.ixtevo.main.homepage.model.MainModel2;

import org.junit.Test;

/** Tasks (TaskModel, HttpUtils.receiveTask) and the daily sign-in as the home asks (MainModel2, DailySignDialog). */
public class TaskJobTest extends JobTestBase {

    @Test
    public void aGiftSentMakesTheTaskReceivableOnce() {
        StandIns servers = StandIns.start();
        int to = servers.api.seedAccount("86", "13800000142", "pw", "other", 0);
        servers.api.seedGift(9, "rose", 30, 0);
        int uid = signIn("13800000141", "tasker", 30);
        assertEquals(0, giftTask().state);
        GiftDialogHttpUtils.INSTANCE.requestSingleChatSendGift(to, 9, null).observable().blockingFirst();
        TasDataBean.TaskBean task = giftTask();
        assertEquals(2, task.state);

        assertEquals(1, HttpUtils.receiveTask(task.tid).observable().blockingFirst().code);
        assertEquals(Integer.parseInt(task.award), servers.api.chips(uid));
        assertNotEquals(1, HttpUtils.receiveTask(task.tid).observable().blockingFirst().code);
        assertEquals(3, giftTask().state);
    }

    @Test
    public void theDailySignInPaysOnceADay() {
        int uid = signIn("13800000143", "signer", 0);
        MainModel2 home = new MainModel2();
        assertEquals(0, home.requestStartPage().observable().blockingFirst().result.signData.state);
        home.requestSignState().observable().blockingFirst();
        assertNull(home.requestStartPage().observable().blockingFirst().result);

        DailySignEntity.ListBean list = home.requestSignList().observable().blockingFirst().getList();
        assertEquals(0, list.getToDayState());
        DailySignEntity.ListBean.ResultListBean today = list.getResultList().get(list.getDay());
        assertEquals(1, HttpUtils.requestSign(today.getTid()).observable().blockingFirst().code);
        assertEquals(Long.parseLong(today.getAward()), StandIns.start().api.chips(uid));
        assertEquals(1, home.requestSignList().observable().blockingFirst().getList().getToDayState());
        assertNotEquals(1, HttpUtils.requestSign(today.getTid()).observable().blockingFirst().code);
    }

    private static TasDataBean.TaskBean giftTask() {
        for (TasDataBean group : new TaskModel().requestTaskList().observable().blockingFirst().tasks) {
            for (TasDataBean.TaskBean task : group.tasklist) {
                if ("Send a gift".equals(task.taskName)) {
                    return task;
                }
            }
        }
        throw new AssertionError("no gift task");
    }
}
