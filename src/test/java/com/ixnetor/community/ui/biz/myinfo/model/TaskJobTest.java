package com.ixnetor.community.ui.biz.myinfo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.entity.dailysign.DailySignEntity;
import com.ixtevo.main.homepage.model.MainModel2;

import org.junit.Test;

/** The daily sign-in as the home asks (MainModel2, DailySignDialog). */
public class TaskJobTest extends JobTestBase {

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
}
