/*
 * Builds and submits the network requests for a lucky-roulette room game, with one method per
 * server path. Each method starts from the shared basic parameter set for its path and adds the
 * current user's uid along with the room and match ids. It then appends any fields specific to
 * that call and hands the set to YzNetUtils, which returns an ObservableWrapper typed to that
 * call's response bean. The object keeps no state between calls, so the methods can be called in
 * any order and as often as needed.
 */
package com.ixtevo.biz_turntable.helper

import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.turnTableGame.GetRroundDetailBean
import com.ixtevo.entity.turnTableGame.JoinGameBean
import com.ixtevo.entity.turnTableGame.JoinGamePriceListBean
import com.ixtevo.entity.turnTableGame.SetGamePriceBean
import com.ixtevo.entity.turnTableGame.StartTheGameBean
import com.ixtevo.http.connection.NetParamHelper
import com.ixtevo.http.connection.net.YzNetUtils
import com.ixtevo.rx.ObservableWrapper

object HttpUtils {
    /***
     * 获取门槛列表
     */
    fun getGamePriceList(roomId:Int,pkID:Int): ObservableWrapper<JoinGamePriceListBean> {
        // The caller's roomId is sent under the key fid and pkID under matchId. The uid is read
        // from AccountInfoUtils on every call, so each request carries whichever account is
        // current when the method runs.
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/game/luckyRoulette/thresholdType")
        params.add("uid",AccountInfoUtils.getLongUid())
        params.add("fid",roomId)
        params.add("matchId",pkID)
        return YzNetUtils.submitRequest(params, JoinGamePriceListBean::class.java)
    }


    /***
     * 设置门槛
     */
    fun setGamePrice(roomId:Int,pkId:Int,pid:Int,selfJoin:Int): ObservableWrapper<SetGamePriceBean> {
        // Same base fields as the list request, plus pid and selfJoin, both passed through
        // unchanged as integers.
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/game/luckyRoulette/setThreshold")
        params.add("uid",AccountInfoUtils.getLongUid())
        params.add("fid",roomId)
        params.add("matchId",pkId)
        params.add("pid",pid)
        params.add("selfJoin",selfJoin)
        return YzNetUtils.submitRequest(params, SetGamePriceBean::class.java)
    }

    /***
     * 参与游戏
     */
    fun joinGame(roomId:Int,pkId:Int,gameId:Int): ObservableWrapper<JoinGameBean> {
        // gameId names the round; the same three ids are sent to the getPlayPool and playStart
        // paths below.
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/game/luckyRoulette/join")
        params.add("uid",AccountInfoUtils.getLongUid())
        params.add("fid",roomId)
        params.add("matchId",pkId)
        params.add("gameId",gameId)
        return YzNetUtils.submitRequest(params, JoinGameBean::class.java)
    }

    /***
     *  获取本轮详情
     */
    fun getThisRroundDetail(roomId:Int,pkId:Int,gameId:Int): ObservableWrapper<GetRroundDetailBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/game/luckyRoulette/getPlayPool")
        params.add("uid",AccountInfoUtils.getLongUid())
        params.add("fid",roomId)
        params.add("matchId",pkId)
        params.add("gameId",gameId)
        return YzNetUtils.submitRequest(params, GetRroundDetailBean::class.java)
    }

    /***
     * 开始游戏
     */
    fun startTheGame(roomId:Int,pkId:Int,gameId:Int): ObservableWrapper<StartTheGameBean> {
        val params = NetParamHelper.getInstance().getBasicNetParam(0, "/game/luckyRoulette/playStart")
        params.add("uid",AccountInfoUtils.getLongUid())
        params.add("fid",roomId)
        params.add("matchId",pkId)
        params.add("gameId",gameId)
        return YzNetUtils.submitRequest(params, StartTheGameBean::class.java)
    }
}
