package com.ixnetor.community.ui.biz.vip.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.helper.VipHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Buying VIP with gems as VipPresenter does: prices through VipModel, cached md5 by VipHelper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class VipJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void buyingVipTakesTheGemsAndRefusesWhenTooFew() {
        StandIns servers = StandIns.start();
        int uid = servers.api.seedAccount("86", "13800000042", "pw", "vip", 100);
        servers.api.seedVipOffer(7, 30, 60);
        RespLogin login = HttpUtils.login("86", "13800000042", "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);

        VipModel model = new VipModel();
        VipHelper.getInstance().savePriceJson(model.requestPrice().observable().blockingFirst(), VipHelper.PRICE_KEY);
        String md5 = VipHelper.getInstance().getPriceMd5(VipHelper.PRICE_KEY);

        assertEquals(1, model.requestBuyVip(7, md5).observable().blockingFirst().code);
        assertEquals(40, servers.api.diamonds(uid));
        assertEquals(NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS, model.requestBuyVip(7, md5).observable().blockingFirst().code);
        assertEquals(40, servers.api.diamonds(uid));
    }
}
