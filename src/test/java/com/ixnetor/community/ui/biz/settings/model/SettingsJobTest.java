package com.ixnetor.community.ui.biz.settings.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.helper.VipHelper;
import com.ixnetor.community.ui.biz.vip.model.VipModel;

import org.junit.Test;

/**
 * The settings hub through SettingModel: hiding is refused (-40006, the code SettingFragment
 * answers by opening VIP) until VIP is bought, and the stranger-message switch is kept as the page sends it.
 */
public class SettingsJobTest extends JobTestBase {
    /** SettingFragment's "open VIP" answer to a hide request. */
    private static final int CODE_HIDE_NEEDS_VIP = -40006;
    /** SettingPresenter's OPEN_HIDE_SETTING; its stranger switch sends 0 (receive) or 1 (refuse). */
    private static final int ON = 2, STRANGERS_REFUSED = 1;

    @Test
    public void hidingNeedsVipAndSwitchesAreKept() {
        StandIns.start().api.seedVipOffer(8, 30, 60);
        signIn("13800000052", "quiet", 100);

        SettingModel settings = new SettingModel();
        assertEquals(CODE_HIDE_NEEDS_VIP, settings.setUserHide(ON).observable().blockingFirst().code);
        assertEquals(1, settings.requestSetStrangerMessage(STRANGERS_REFUSED).observable().blockingFirst().code);
        assertEquals(STRANGERS_REFUSED, settings.requestConfigStatus().observable().blockingFirst().strangerState);
        assertEquals(1, settings.requestConfigStatus().observable().blockingFirst().hideStatus);

        VipModel vip = new VipModel();
        VipHelper.getInstance().savePriceJson(vip.requestPrice().observable().blockingFirst(), VipHelper.PRICE_KEY);
        assertEquals(1, vip.requestBuyVip(8, VipHelper.getInstance().getPriceMd5(VipHelper.PRICE_KEY)).observable().blockingFirst().code);
        assertEquals(1, settings.setUserHide(ON).observable().blockingFirst().code);
        assertEquals(ON, settings.requestConfigStatus().observable().blockingFirst().hideStatus);
    }
}
