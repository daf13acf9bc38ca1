package com.ixnetor.community.ui.biz.vip.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.helper.VipHelper;

import org.junit.Test;

/** Buying VIP with gems as VipPresenter does: prices through VipModel, cached md5 by VipHelper. */
public class VipJobTest extends JobTestBase {

    @Test
    public void buyingVipTakesTheGemsAndRefusesWhenTooFew() {
        StandIns servers = StandIns.start();
        servers.api.seedVipOffer(7, 30, 60);
        int uid = signIn("13800000042", "vip", 100);

        VipModel model = new VipModel();
        VipHelper.getInstance().savePriceJson(model.requestPrice().observable().blockingFirst(), VipHelper.PRICE_KEY);
        String md5 = VipHelper.getInstance().getPriceMd5(VipHelper.PRICE_KEY);

        assertEquals(1, model.requestBuyVip(7, md5).observable().blockingFirst().code);
        assertEquals(40, servers.api.diamonds(uid));
        assertEquals(NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS, model.requestBuyVip(7, md5).observable().blockingFirst().code);
        assertEquals(40, servers.api.diamonds(uid));
    }
}
