package com.ixnetor.standin.server;

import com.ixnetor.standin.server.ApiServer.Account;
import com.ixnetor.standin.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.ixnetor.standin.server.ApiServer.FAIL;
import static com.ixnetor.standin.server.ApiServer.NOT_ENOUGH_DIAMONDS;
import static com.ixnetor.standin.server.ApiServer.empty;
import static com.ixnetor.standin.server.ApiServer.fail;
import static com.ixnetor.standin.server.ApiServer.obj;
import static com.ixnetor.standin.server.ApiServer.ok;

/**
 * The API stand-in's room games: gem boxes (red packets) a user fills with diamonds for the room
 * to grab, and the anchor's lucky turntable, where the players' stakes go to the last one left.
 */
class GameRoutes {
    /** Gem box kinds (SendGemBoxDialog): anyone may grab, followers of the anchor, who said the secret word. */
    static final int OPEN_BOX = 101, FOLLOWERS_BOX = 102, SECRET_BOX = 103;
    static final int NO_SECRET_WORD = -20074, CONDITION_UNMET = -20075, GEM_BOX_PUSH = 10050;
    /** Box options: {oid, diamonds}; each box splits into SHARES grabs and lasts LIFE ms. */
    static final int[][] BOX_OPTIONS = {{1, 100}, {2, 500}, {3, 1000}};
    static final int SHARES = 10;
    static final long LIFE = 10 * 60 * 1000L;
    static final String[] WORDS = {"lucky star", "good night", "sweet dreams", "sunny day", "see you"};
    /** Turntable stakes: {pid, diamonds}; the anchor keeps ANCHOR_CUT percent of the pool. */
    static final int[][] STAKES = {{1, 10}, {2, 50}, {3, 100}};
    static final int ANCHOR_CUT = 10, LEAST_PLAYERS = 2;

    static class GemBox {
        String key, keyword = "";
        int roomId, sender, type;
        long amount, left, created = System.currentTimeMillis();
        /** Who grabbed how much, in order. */
        final Map<Integer, Long> grabbed = new LinkedHashMap<>();
    }

    static class Turntable {
        int gameId, stake;
        boolean over;
        final Set<Integer> players = new LinkedHashSet<>();
    }

    static void install(ApiServer api) {
        // ---- the live room's web games (seeded): the list, and the bottom bar's entrance to it when there are any
        api.routes.put("/room/gameType", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (String[] game : api.roomGames) {
                result.add(obj("gameName", game[0], "photo", "", "url", game[1], "width", 0, "height", 0));
            }
            return ok("result", result);
        });
        api.routes.put("/room/gameEntrance", r -> ok("entrance1", api.roomGames.isEmpty() ? 0 : 1, "entrance2", 0));
        // ---- gem boxes
        api.routes.put("/redPacket/getTypeList.html", r -> {
            String[][] kinds = {{"Gem box", "Anyone in the room can grab it"}, {"Follower box", "Followers of the anchor can grab it"},
                    {"Secret box", "Say the secret word in the room to grab it"}};
            List<Map<String, Object>> result = new ArrayList<>();
            for (int i = 0; i < kinds.length; i++) {
                List<Map<String, Object>> options = new ArrayList<>();
                for (int[] o : BOX_OPTIONS) {
                    options.add(obj("oid", o[0], "amount", o[1], "describe", o[1] + " gems"));
                }
                result.add(obj("type", OPEN_BOX + i, "name", kinds[i][0], "remark", kinds[i][1], "optionsList", options));
            }
            return ok("result", result);
        });
        api.routes.put("/redPacket/getSecretKeyword.html", r -> ok("keyword", WORDS[api.random.nextInt(WORDS.length)]));
        api.routes.put("/redPacket/send.html", r -> {
            LiveRoutes.Room room = api.rooms.get(r.i("roomid"));
            long amount = 0;
            for (int[] o : BOX_OPTIONS) {
                amount = o[0] == r.i("oid") ? o[1] : amount;
            }
            if (room == null || !room.live) {
                return fail(ApiServer.LIVE_END, "the live has ended");
            }
            if (amount == 0 || r.i("tid") < OPEN_BOX || r.i("tid") > SECRET_BOX) {
                return fail(FAIL, "no such gem box");
            }
            if (r.i("tid") == SECRET_BOX && r.s("keyword").trim().isEmpty()) {
                return fail(NO_SECRET_WORD, "enter the secret word");
            }
            if (r.me.diamond < amount) {
                return fail(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
            }
            r.me.diamond -= amount;
            GemBox box = new GemBox();
            box.key = "box" + api.newId();
            box.roomId = room.roomId;
            box.sender = r.me.uid;
            box.type = r.i("tid");
            box.keyword = r.s("keyword").trim();
            box.amount = box.left = amount;
            api.gemBoxes.put(box.key, box);
            api.pushRoom(room.roomId, GEM_BOX_PUSH, obj("code", 1, "key", box.key, "uid", r.me.uid));
            return ok();
        });
        api.routes.put("/redPacket/getList.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (GemBox box : api.gemBoxes.values()) {
                if (box.roomId == r.i("roomid") && box.left > 0 && now < box.created + LIFE && !box.grabbed.containsKey(r.me.uid)) {
                    list.add(obj("rkey", box.key, "zid", String.valueOf(box.type), "nowtime", now, "waittime", 0,
                            "exptime", box.created + LIFE - now, "autoOpen", 0));
                }
            }
            return list.isEmpty() ? empty() : ok("list", list);
        });
        api.routes.put("/redPacket/getQualifications.html", r -> {
            GemBox box = api.gemBoxes.get(r.s("key"));
            if (box == null) {
                return fail(FAIL, "the gem box is gone");
            }
            Account sender = api.acc(box.sender);
            String need = box.type == FOLLOWERS_BOX ? "Follow the anchor" : box.type == SECRET_BOX ? "Say the secret word" : "Open to all";
            return ok("redInfo", obj("face", sender.face(), "title", sender.name() + "'s gem box", "describe", box.amount + " gems",
                            "keyword", box.type == SECRET_BOX ? box.keyword : null),
                    "condition", mayGrab(api, box, r.me) ? 1 : 0, "qualifications", need,
                    "conditionCommand", box.type == FOLLOWERS_BOX ? 1 : box.type == SECRET_BOX ? 2 : 0, "conditionCommandParam", "");
        });
        api.routes.put("/redPacket/receive.html", r -> {
            GemBox box = api.gemBoxes.get(r.s("key"));
            if (box == null || System.currentTimeMillis() >= box.created + LIFE) {
                return fail(FAIL, "the gem box is gone");
            }
            if (!mayGrab(api, box, r.me)) {
                return fail(CONDITION_UNMET, "meet the box's condition first");
            }
            if (box.grabbed.containsKey(r.me.uid) || box.left == 0) {
                return fail(FAIL, box.left == 0 ? "all grabbed" : "you have grabbed this box");
            }
            int sharesLeft = SHARES - box.grabbed.size();
            long num = sharesLeft == 1 ? box.left : Math.max(1, Math.min(box.left, 1 + api.random.nextInt((int) (2 * box.left / sharesLeft))));
            box.left -= num;
            box.grabbed.put(r.me.uid, num);
            r.me.diamond += num;
            return ok("num", num);
        });
        api.routes.put("/redPacket/getReceiveList.html", r -> {
            GemBox box = api.gemBoxes.get(r.s("key"));
            if (box == null) {
                return fail(FAIL, "the gem box is gone");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, Long> g : box.grabbed.entrySet()) {
                Account a = api.acc(g.getKey());
                list.add(obj("face", a.face(), "nickname", a.name(), "num", g.getValue()));
            }
            return ok("totalNum", SHARES, "getNum", box.grabbed.size(), "list", list);
        });

        // ---- lucky turntable: fid is the room (its anchor's uid), matchId unused by this server
        api.routes.put("/game/luckyRoulette/thresholdType", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] s : STAKES) {
                list.add(obj("pid", String.valueOf(s[0]), "priceVal", s[1]));
            }
            return ok("dataList", list);
        });
        api.routes.put("/game/luckyRoulette/setThreshold", r -> {
            LiveRoutes.Room room = api.rooms.get(r.me.uid);
            Turntable old = api.turntables.get(r.me.uid);
            int stake = 0;
            for (int[] s : STAKES) {
                stake = s[0] == r.i("pid") ? s[1] : stake;
            }
            if (room == null || !room.live || r.i("fid") != r.me.uid) {
                return fail(FAIL, "only the anchor of a live room starts the turntable");
            }
            if (stake == 0 || old != null && !old.over) {
                return fail(FAIL, stake == 0 ? "no such stake" : "a turntable is already running");
            }
            Turntable game = new Turntable();
            game.gameId = Integer.parseInt(api.newId());
            game.stake = stake;
            api.turntables.put(room.roomId, game);
            if (r.i("selfJoin") == 1) {
                Map<String, Object> joined = join(game, r.me);
                if (((Number) joined.get("code")).intValue() != ApiServer.OK) {
                    api.turntables.remove(room.roomId);
                    return joined;
                }
            }
            return ok("gameId", game.gameId, "betPrice", stake);
        });
        api.routes.put("/game/luckyRoulette/join", r -> {
            Turntable game = game(api, r);
            return game == null ? fail(FAIL, "this turntable is over") : join(game, r.me);
        });
        api.routes.put("/game/luckyRoulette/getPlayPool", r -> {
            Turntable game = api.turntables.get(r.i("fid"));
            return game == null || game.gameId != r.i("gameId") ? empty() : ok("gameId", game.gameId, "betPrice", game.stake,
                    "userCount", game.players.size(), "lowestNeedNum", LEAST_PLAYERS, "betPrizeCount", (long) game.stake * game.players.size(),
                    "betUserList", AccountRoutes.cards(api, game.players), "gameStage", game.over ? 3 : 0);
        });
        // the anchor spins: players drop out one by one at random; the last one takes the pool less the anchor's cut
        api.routes.put("/game/luckyRoulette/playStart", r -> {
            Turntable game = game(api, r);
            if (game == null || r.i("fid") != r.me.uid || game.players.size() < LEAST_PLAYERS) {
                return fail(FAIL, game == null ? "this turntable is over" : "not enough players");
            }
            List<Integer> left = new ArrayList<>(game.players);
            List<String> out = new ArrayList<>();
            while (left.size() > 1) {
                out.add(String.valueOf(left.remove(api.random.nextInt(left.size()))));
            }
            long pool = (long) game.stake * game.players.size(), anchorPrize = pool * ANCHOR_CUT / 100;
            Account winner = api.acc(left.get(0));
            winner.diamond += pool - anchorPrize;
            r.me.firefly += anchorPrize;
            game.over = true;
            return ok("gameId", game.gameId, "newStageResult", out, "stageWinnerInfo", winner.card(),
                    "stageWinnerUserPrize", pool - anchorPrize, "stageWinnerAnchorPrize", anchorPrize, "betPrizeCount", pool);
        });
    }

    private static boolean mayGrab(ApiServer api, GemBox box, Account a) {
        return box.type == OPEN_BOX || box.type == FOLLOWERS_BOX && (a.follows.contains(box.roomId) || a.uid == box.roomId)
                || box.type == SECRET_BOX && api.rooms.get(box.roomId).said.contains(a.uid + ":" + box.keyword);
    }

    /** The room's turntable of the request's gameId, while it takes players. */
    private static Turntable game(ApiServer api, Req r) {
        Turntable game = api.turntables.get(r.i("fid"));
        return game == null || game.over || game.gameId != r.i("gameId") ? null : game;
    }

    private static Map<String, Object> join(Turntable game, Account a) {
        if (game.players.contains(a.uid)) {
            return fail(FAIL, "you are in this round already");
        }
        if (a.diamond < game.stake) {
            return fail(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
        }
        a.diamond -= game.stake;
        game.players.add(a.uid);
        return ok("userCount", game.players.size());
    }
}
