package com.ixtevo.biz_turntable.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.turnTableGame.JoinGamePriceListBean;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lucky turntable through its HttpUtils: the anchor sets the stake, players pay it, the spin pays the pool out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class TurntableJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void theStakesOfARoundGoToItsWinnerAndTheAnchor() {
        StandIns servers = StandIns.start();
        int anchor = servers.api.seedAccount("86", "13800000161", "pw", "anchor", 0);
        int a = servers.api.seedAccount("86", "13800000162", "pw", "a", 100);
        int b = servers.api.seedAccount("86", "13800000163", "pw", "b", 100);
        signIn("13800000161");
        com.ixnetor.community.net.HttpUtils.requestCreateLive("spin", 0).observable().blockingFirst();
        com.ixnetor.community.net.HttpUtils.requestLiveSuccess(anchor, 0, "", 0, 0).observable().blockingFirst();
        HttpUtils game = HttpUtils.INSTANCE;
        JoinGamePriceListBean.DataList stake = game.getGamePriceList(anchor, 0).observable().blockingFirst().getDataList().get(0);
        int gameId = com.google.gson.JsonParser.parseString(game.setGamePrice(anchor, 0, Integer.parseInt(stake.getPid()), 0)
                .observable().blockingFirst().json).getAsJsonObject().get("gameId").getAsInt();
        assertNotEquals(1, game.startTheGame(anchor, 0, gameId).observable().blockingFirst().code);

        signIn("13800000162");
        assertEquals(1, game.joinGame(anchor, 0, gameId).observable().blockingFirst().code);
        signIn("13800000163");
        assertEquals(1, game.joinGame(anchor, 0, gameId).observable().blockingFirst().code);
        assertNotEquals(1, game.joinGame(anchor, 0, gameId).observable().blockingFirst().code);
        signIn("13800000161");
        assertEquals(1, game.startTheGame(anchor, 0, gameId).observable().blockingFirst().code);

        int stakeVal = stake.getPriceVal();
        assertEquals(200 - stakeVal * 2 / 10, servers.api.diamonds(a) + servers.api.diamonds(b));
        assertNotEquals(1, game.joinGame(anchor, 0, gameId).observable().blockingFirst().code);
    }

    private static void signIn(String phone) {
        RespLogin login = com.ixnetor.community.net.HttpUtils.login("86", phone, "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
    }
}
