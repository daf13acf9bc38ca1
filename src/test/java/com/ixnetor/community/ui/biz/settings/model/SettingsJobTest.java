package com.ixnetor.community.ui.biz.settings.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.helper.VipHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.vip.model.VipModel;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settings hub through SettingModel: hiding is refused (-40006, the code SettingFragment
 * answers by opening VIP) until VIP is bought, and the stranger-message switch is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class SettingsJobTest {
    /** SettingFragment's "open VIP" answer to a hide request. */
    private static final int CODE_HIDE_NEEDS_VIP = -40006;
    private static final int ON = 2;

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void hidingNeedsVipAndSwitchesAreKept() {
        StandIns servers = StandIns.start();
        servers.api.seedAccount("86", "13800000052", "pw", "quiet", 100);
        servers.api.seedVipOffer(8, 30, 60);
        RespLogin login = HttpUtils.login("86", "13800000052", "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);

        SettingModel settings = new SettingModel();
        assertEquals(CODE_HIDE_NEEDS_VIP, settings.setUserHide(ON).observable().blockingFirst().code);
        assertEquals(1, settings.requestSetStrangerMessage(ON).observable().blockingFirst().code);
        assertEquals(ON, settings.requestConfigStatus().observable().blockingFirst().strangerState);
        assertEquals(1, settings.requestConfigStatus().observable().blockingFirst().hideStatus);

        VipModel vip = new VipModel();
        VipHelper.getInstance().savePriceJson(vip.requestPrice().observable().blockingFirst(), VipHelper.PRICE_KEY);
        assertEquals(1, vip.requestBuyVip(8, VipHelper.getInstance().getPriceMd5(VipHelper.PRICE_KEY)).observable().blockingFirst().code);
        assertEquals(1, settings.setUserHide(ON).observable().blockingFirst().code);
        assertEquals(ON, settings.requestConfigStatus().observable().blockingFirst().hideStatus);
    }
}
