package com.ixnetor.community.helper.live.room;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.entity.net.pay.FirstChargeBean;
import com.ixnetor.community.helper.FirstChargeHelper;
import com.ixtevo.rx.RxManage;

import org.junit.Test;

import kotlin.Unit;

/**
 * Job 18: a viewer in a live room is offered the first recharge (FirstRechargeGuideHelper's right
 * check, FirstChargeHelper's pack check as the room's activity view asks).
 */
public class FirstRechargeJobTest extends JobTestBase {

    @Test
    public void aViewerIsOfferedTheFirstRecharge() throws InterruptedException {
        int anchor = signIn("13800000181", "anchor", 0);
        goLive(anchor);
        signIn("13800000182", "viewer", 0);

        boolean[] qualified = {false};
        FirstChargeBean[] pack = {null};
        FirstRechargeGuideHelper guide = new FirstRechargeGuideHelper();
        guide.checkNeedShowFirstRechargeEnter(String.valueOf(anchor), q -> {
            qualified[0] = q;
            return Unit.INSTANCE;
        });
        FirstChargeHelper.newInstance().showFirstChargeDialog(new RxManage(), bean -> pack[0] = bean);
        for (int i = 0; i < 250 && !(qualified[0] && pack[0] != null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(qualified[0]);
        assertTrue(pack[0].isFirstCharge());
    }
}
