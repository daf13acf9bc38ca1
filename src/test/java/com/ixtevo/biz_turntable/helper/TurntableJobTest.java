/*
 * Plays a turntable round through HttpUtils.INSTANCE against the StandIns API: two players with
 * 100 diamonds each and a live anchor are set up, then the anchor takes the first stake from the
 * price list and creates a game. signIn switches the current user before each call, so the order
 * of calls decides who acts. Code 1 means success; starting before anyone joins, a repeated join
 * and a join after the spin are each expected to fail.
 */
package com.ixtevo.biz_turntable.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixtevo.entity.turnTableGame.JoinGamePriceListBean;

import org.junit.Test;

/** The lucky turntable through its HttpUtils: the anchor sets the stake, players pay it, the spin pays the pool out. */
public class TurntableJobTest extends JobTestBase {

    @Test
    public void theStakesOfARoundGoToItsWinnerAndTheAnchor() {
        StandIns servers = StandIns.start();
        int a = servers.api.seedAccount("86", "13800000162", "pw", "a", 100);
        int b = servers.api.seedAccount("86", "13800000163", "pw", "b", 100);
        int anchor = signIn("13800000161", "anchor", 0);
        goLive(anchor);
        HttpUtils game = HttpUtils.INSTANCE;
        JoinGamePriceListBean.DataList stake = game.getGamePriceList(anchor, 0).observable().blockingFirst().getDataList().get(0);
        // The game id is read from the raw JSON of the set-price response with Gson, not from a
        // typed bean.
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
        // The players started with 200 together and paid two stakes; they get all back but a tenth
        // of both, by integer division. With a stake of 50: 200 - 100/10 = 190.
        assertEquals(200 - stakeVal * 2 / 10, servers.api.diamonds(a) + servers.api.diamonds(b));
        assertNotEquals(1, game.joinGame(anchor, 0, gameId).observable().blockingFirst().code);
    }
}
