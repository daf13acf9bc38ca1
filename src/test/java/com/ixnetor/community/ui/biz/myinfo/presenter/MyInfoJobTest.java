package com.ixnetor.community.ui.biz.myinfo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.ui.biz.myinfo.contract.MyInfoContract;
import com.ixnetor.community.ui.biz.myinfo.model.MyInfoModel;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;
import com.ixtevo.zone.model.ZoneModel;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

/** Job 40: the "mine" page (MyInfoPresenter) reads back my balance, what I gave and whom I follow after I give a gift and follow. */
public class MyInfoJobTest extends JobTestBase {

    @Test
    public void myPageReadsBackWhatIGaveAndFollow() throws InterruptedException {
        StandIns servers = StandIns.start();
        int star = servers.api.seedAccount("86", "13800000401", "pw", "star", 0);
        servers.api.seedGift(7401, "rose", 10, 1);
        signIn("13800000402", "giver", 1000);
        assertEquals(1, GiftDialogHttpUtils.INSTANCE.requestSendGift(star, 7401, 3, null, null, null, null).observable().blockingFirst().code);
        new ZoneModel().doFollowOrCancel(0, String.valueOf(star)).observable().blockingFirst();

        AtomicReference<MyZoneHomePageDataEntity> got = new AtomicReference<>();
        MyInfoContract.View view = (MyInfoContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MyInfoContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getDataSuc")) {
                        got.set((MyZoneHomePageDataEntity) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        MyInfoPresenter presenter = new MyInfoPresenter();
        presenter.setMV(new MyInfoModel(), view);
        presenter.getMyInfoData();
        for (int i = 0; i < 150 && got.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(got.get());
        ZoneDataEntityV1 data = got.get().getData();
        assertEquals(970, data.getDiamond());
        assertEquals(30, data.getRich());
        assertEquals(1, data.getMyfollow());
        assertEquals("giver", got.get().getZoneInfo().getNickname());
    }
}
