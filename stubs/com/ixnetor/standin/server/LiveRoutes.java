package com.ixnetor.standin.server;

import com.ixnetor.standin.server.ApiServer.Account;
import com.ixnetor.standin.server.ApiServer.Req;
import com.ixnetor.standin.server.ApiServer.Route;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.ixnetor.standin.server.ApiServer.FAIL;
import static com.ixnetor.standin.server.ApiServer.LIVE_END;
import static com.ixnetor.standin.server.ApiServer.NOT_ENOUGH_CHIPS;
import static com.ixnetor.standin.server.ApiServer.NOT_ENOUGH_DIAMONDS;
import static com.ixnetor.standin.server.ApiServer.PRICE_CHANGED;
import static com.ixnetor.standin.server.ApiServer.empty;
import static com.ixnetor.standin.server.ApiServer.fail;
import static com.ixnetor.standin.server.ApiServer.obj;
import static com.ixnetor.standin.server.ApiServer.ok;
import static com.ixnetor.standin.server.ApiServer.page;

/**
 * The API stand-in's live paths: rooms an anchor creates and starts, the live lists, entering and
 * leaving (pushed to the room through the socket stand-in), room chat and likes, follows, gifts
 * and VIP bought with diamonds, and the money payments, which stay unpaid.
 */
class LiveRoutes {
    /** Socket command ids the app reads (RoomCommandID, CommandID). */
    static final int PUSH_MSG = 9999, LEAVE_ROOM = 10001, TIPS_GAG = 10017, KICK_OUT = 10019, BE_MANAGER = 10041,
            CANCEL_BE_MANAGER = 10043, SOMEONE_ENTER_ROOM = 10024, SEND_GIFT = 10036, GIFT_CHANGE = 10023,
            LIVE_STATE_CHANGE = 11004, END_UP_LIVE = 11001, FANS_FOLLOW = 2042, SYNC_ACCOUNT = 12000, BROADCAST = 4000;
    /** RespGiftList: the client's list is the newest. */
    static final int NEWEST_DATA = -21, HAS_FOLLOWED = -11022, HAS_GAG = -20011, BAG_GIFT_NOT_ENOUGH = -105;

    /** A live room; its id is its anchor's uid. */
    static class Room {
        int roomId, livingType;
        String title = "", vdoid;
        boolean live, paused;
        long startTime, likes, bonds, looks;
        final Set<Integer> viewers = new LinkedHashSet<>(), gagged = new LinkedHashSet<>(), kicked = new LinkedHashSet<>(),
                managers = new LinkedHashSet<>();
        /** What was said in the room: uid + ":" + text (the secret gem boxes ask for a word said). */
        final Set<String> said = new LinkedHashSet<>();

        boolean managedBy(Account a) {
            return a.uid == roomId || managers.contains(a.uid);
        }
    }

    /** The encoder settings of a live. */
    static Map<String, Object> bitrate() {
        return obj("fps", 20, "targetbitrate", 800, "autobitratemode", 1, "maxbitrate", 1200, "minbitrate", 300, "resolution", 1,
                "codecmode", 0, "isbeautyfilter", 1, "beautyfilterkey", "");
    }

    static void install(ApiServer api) {
        Route create = r -> {
            Room room = new Room();
            room.roomId = r.me.uid;
            room.title = r.s("title");
            room.vdoid = api.newId();
            room.livingType = r.path.contains("privatelive") ? 1 : 0;
            api.rooms.put(room.roomId, room);
            return ok("url", "rtmp://127.0.0.1/live/" + room.roomId, "vdoid", room.vdoid, "livingtype", room.livingType);
        };
        // the encoder settings of a live, and the RTC settings a PK publishes with (channel and uid are the anchor's)
        api.routes.put("/setting/getbitrateconfig.html", r -> ok("bitrate", bitrate(),
                "agoradata", obj("publishUrl", "rtmp://127.0.0.1/live/" + r.me.uid, "fps", 15, "finalWidth", 360, "finalHeight", 640,
                        "agoraUid", r.me.uid, "chanelId", "room" + r.me.uid, "targetbitrate", 600)));
        // nothing is ever paid here, so every user may still take the first-charge offer
        api.routes.put("/sync/userRight.html", r -> ok("firstCharge", obj("url", "", "wide", 0, "high", 0, "isQualifications", true)));
        api.routes.put("/room/createnew.html", create);
        api.routes.put("/room/privatelive.html", create);
        api.routes.put("/live/liveStarted.html", r -> {
            Room room = api.rooms.get(r.me.uid);
            if (room == null) {
                return fail(FAIL, "no room");
            }
            // a live continued (still live: its anchor's app was cut off) counts from its first start
            long livetime = room.live ? System.currentTimeMillis() - room.startTime : 0;
            room.live = true;
            room.startTime = System.currentTimeMillis() - livetime;
            // PKs are kept here (PkRoutes), so every live anchor is offered the PK button
            return ok("livetime", livetime, "isShowPk", 1, "hotResult", RankRoutes.hotResult(api, room.roomId));
        });
        // a live its anchor hasn't ended (the app closed while live): the home screen offers to go on with it
        api.routes.put("/sync/getalldata.html", r -> {
            Room room = api.rooms.get(r.me.uid);
            boolean live = room != null && room.live;
            return ok("isagent", 0, "livedata", obj("livestate", live ? 1 : 0, "liveWay", 0, "vdoid", live ? room.vdoid : "",
                    "url", live ? "rtmp://127.0.0.1/live/" + room.roomId : "", "bitrate", bitrate()));
        });
        api.routes.put("/live/changeLiveState.html", r -> {
            Room room = api.rooms.get(r.me.uid);
            if (room != null) {
                room.paused = r.i("state") == 1;
                api.pushRoom(room.roomId, LIVE_STATE_CHANGE, obj("code", 1, "state", r.i("state"), "status", r.i("state")));
            }
            return ok();
        });

        // ---- lists of live rooms
        // type 0 every live room, 1 those of the anchors the caller follows, 2 those of the caller's friends
        open(api, "/home/footSeen/queryLiveRoomList", r -> {
            List<Map<String, Object>> all = liveRooms(api, r.me == null || r.i("type") == 0 ? null
                    : r.i("type") == 1 ? r.me.follows : r.me.friends);
            int size = Math.max(1, r.i("pageSize") > 0 ? r.i("pageSize") : 20);
            return ok("page", Math.max(1, r.i("page")), "pageTotal", (all.size() + size - 1) / size,
                    "rooms", page(all, r.i("page"), size));
        });
        Route roomList = r -> ok("rooms", page(liveRooms(api, null), r.i("page"), r.i("pageSize") > 0 ? r.i("pageSize") : 20),
                "recRooms", new ArrayList<>());
        for (String path : new String[]{"/room/getRoomList.html", "/room/getThemeLives.html", "/room/endRecommendRooms",
                "/room/getRoomsByCountry"}) {
            open(api, path, roomList);
        }
        api.routes.put("/room/my.html", r -> {
            Account who = r.p.containsKey("fid") ? api.acc(r.l("fid")) : r.me;
            return who == null ? empty() : ok("rooms", liveRooms(api, who.follows), "recRooms", new ArrayList<>());
        });
        api.routes.put("/user/recommend/getList", r -> ok("recommendList", liveRooms(api, null)));

        // ---- follows (the room id is the anchor's uid)
        api.routes.put("/room/like.html", r -> {
            Account anchor = api.acc(r.l("roomId"));
            if (anchor == null || anchor == r.me) {
                return fail(FAIL, "no such user");
            }
            if (!r.me.follows.add(anchor.uid)) {
                return fail(HAS_FOLLOWED, "already followed");
            }
            api.push(anchor.uid, FANS_FOLLOW, 0, obj("uid", String.valueOf(r.me.uid), "nickname", r.me.name(),
                    "face", r.me.face(), "time", System.currentTimeMillis()));
            return ok();
        });
        api.routes.put("/room/unlike.html", r -> {
            r.me.follows.remove(r.i("roomId"));
            return ok();
        });
        Route followList = r -> {
            Account who = r.p.containsKey("userId") ? api.acc(r.l("userId")) : r.me;
            if (who == null) {
                return empty();
            }
            List<Map<String, Object>> users = new ArrayList<>();
            for (int uid : who.follows) {
                Map<String, Object> u = api.accounts.get(uid).card();
                Room room = api.rooms.get(uid);
                u.put("liveState", room != null && room.live ? 1 : 0);
                users.add(u);
            }
            return ok("likes", who.follows.size(), "page", Math.max(1, r.i("page")), "rooms", page(users, r.i("page"), 20),
                    "followList", page(users, r.i("page"), 20));
        };
        // the users who follow fid, newest first
        api.routes.put("/zone/follow.html", r -> {
            List<Map<String, Object>> fans = new ArrayList<>();
            for (Account a : api.accounts.values()) {
                if (a.follows.contains(r.i("fid"))) {
                    fans.add(0, a.card());
                }
            }
            return ok("list", page(fans, r.i("page"), 20));
        });
        api.routes.put("/room/getHomeLikeList.html", followList);
        api.routes.put("/room/getUserLikeList.html", followList);
        api.routes.put("/followFriend/getFollowList.html", followList);

        // ---- in a room
        Route enter = r -> {
            Room room = api.rooms.get(r.i("roomId"));
            Account anchor = api.acc(r.i("roomId"));
            if (room == null || anchor == null || !room.live && anchor != r.me) {
                Map<String, Object> ended = fail(LIVE_END, "the live has ended");
                ended.put("result", obj("times", 0, "bonds", room == null ? 0 : room.bonds, "looknum", room == null ? 0 : room.looks,
                        "likenum", room == null ? 0 : room.likes, "cause", 0));
                return ended;
            }
            if (room.kicked.contains(r.me.uid)) {
                return fail(FAIL, "you were removed from this room");
            }
            if (room.viewers.add(r.me.uid) && anchor != r.me) {
                ApiServer.did(r.me, "watch");
                room.looks++;
                Map<String, Object> comer = roomUser(r.me, room.roomId);
                comer.put("enterTime", System.currentTimeMillis() / 1000);
                api.pushRoom(room.roomId, SOMEONE_ENTER_ROOM, obj("code", 1, "user", comer, "roomuser", comer, "num", room.viewers.size()));
                PropRoutes.enterOnVehicle(api, room, r.me);
            }
            // the anchor's state in the room, as the live-state push gives it: 1 away (paused), 0 on
            Map<String, Object> info = obj("liveState", room.paused ? 1 : 0, "roomId", room.roomId,
                    "uid", anchor.uid, "face", anchor.face(), "nickName", anchor.name(), "level", anchor.level,
                    "lev", anchor.level, "liveBonds", room.bonds, "lookSum", room.viewers.size(), "roomType", room.livingType,
                    "roomName", room.title, "isLike", r.me.follows.contains(anchor.uid) ? 1 : 0, "isControl", room.managers.contains(r.me.uid) ? 1 : 0,
                    "rich", r.me.rich, "privilege", anchor.card().get("privilege"),
                    "hotResult", RankRoutes.hotResult(api, room.roomId), "code", 1);
            return ok("room", info, "pullFlowUrl", "rtmp://127.0.0.1/live/" + room.roomId, "giftKey", giftMd5(api), "pkinfo", PkRoutes.inPk(api, room.roomId) ? 1 : 0,
                    "guardian", PropRoutes.guardDays(r.me, room.roomId), "guardTotal", PropRoutes.guardians(api, room.roomId).size());
        };
        api.routes.put("/live/enterRoom.html", enter);
        api.routes.put("/live/reconnect.html", enter);
        api.routes.put("/live/exitRoom.html", r -> {
            Room room = api.rooms.get(r.i("roomId"));
            if (room == null) {
                return empty();
            }
            room.viewers.remove(r.me.uid);
            if (api.socket != null) {
                api.socket.leaveRoom(r.me.uid);
            }
            // the live's length in milliseconds, as the end-of-live views read it
            long millis = System.currentTimeMillis() - room.startTime;
            Map<String, Object> summary = obj("times", room.live ? millis : 0, "bonds", room.bonds, "looknum", room.looks,
                    "likenum", room.likes, "chipnum", 0, "liked", r.me.follows.contains(room.roomId), "cause", 0);
            if (room.roomId == r.me.uid) {
                room.live = false;
                Map<String, Object> end = obj("code", 1, "roomId", room.roomId, "nickname", r.me.name(), "face", r.me.face());
                end.putAll(summary);
                api.pushRoom(room.roomId, END_UP_LIVE, end);
                room.viewers.clear();
            } else {
                api.pushRoom(room.roomId, LEAVE_ROOM, obj("code", 1, "uid", r.me.uid, "realUid", r.me.uid,
                        "num", room.viewers.size()));
            }
            Map<String, Object> answer = ok();
            answer.putAll(summary);
            return answer;
        });
        open(api, "/live/getRoomOnlineUser.html", r -> {
            Room room = api.rooms.get(r.i("roomId"));
            List<Map<String, Object>> users = new ArrayList<>();
            for (int uid : room == null ? new LinkedHashSet<Integer>() : room.viewers) {
                users.add(roomUser(api.accounts.get(uid), room.roomId));
            }
            return room == null ? empty() : ok("users", page(users, r.i("page"), 50));
        });
        Route roomUser = r -> {
            Account who = api.acc(r.l("toUid"));
            if (who == null) {
                return empty();
            }
            Map<String, Object> user = who.card();
            user.put("roomId", r.i("roomId"));
            user.put("charm", who.charm);
            user.put("realUid", who.uid);
            Room room = api.rooms.get(r.i("roomId"));
            int fans = 0;
            for (Account a : api.accounts.values()) {
                fans += a.follows.contains(who.uid) ? 1 : 0;
            }
            // the card's counts: who follows the user (likeme) and whom the user follows (ilike)
            return ok("user", user, "ilike", who.follows.size(), "likeme", fans, "rich", who.rich,
                    "gag", room != null && room.gagged.contains(who.uid), "liveControl", room != null && room.managers.contains(who.uid));
        };
        api.routes.put("/room/user.html", roomUser);
        // the card of a user hiding in the room (hideStatus 2): who it is stays hidden
        api.routes.put("/room/hideUserInfo.html", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> card = (Map<String, Object>) roomUser.answer(r);
            Account who = api.acc(r.l("toUid"));
            if (who != null && Integer.valueOf(2).equals(who.settings.get("hideStatus"))) {
                ((Map<String, Object>) card.get("user")).putAll(obj("nickname", "Mystery person", "face", "", "faceimg", ""));
            }
            return card;
        });
        api.routes.put("/live/sendSpeak.html", r -> {
            Room room = api.rooms.get(r.i("roomId"));
            if (room == null || !room.live) {
                return fail(LIVE_END, "the live has ended");
            }
            if (room.gagged.contains(r.me.uid)) {
                return fail(HAS_GAG, "you can't speak in this room");
            }
            if (r.s("content").trim().isEmpty()) {
                return fail(-20027, "the message is empty");
            }
            Map<String, Object> msg = r.me.card();
            // type 1 asks for a barrage, in the style barrageLevel picks (SenderEditView: 1 normal, 2 global, 3 glow stick)
            int barrage = r.i("type") == 1 ? new int[]{101, 101, 103, 102}[Math.max(0, Math.min(3, r.i("barrageLevel")))] : 0;
            msg.putAll(obj("type", 1, "uid", String.valueOf(r.me.uid), "msg", r.s("content"), "toUid", r.i("toUid"),
                    "isshow", 1, "danmu", barrage > 0 ? 1 : 0, "barrageType", barrage,
                    "fromRoom", room.roomId, "showAppList", Arrays.asList(r.s("pkg")), "showLangAreaList", lareas(api, room)));
            api.pushRoom(room.roomId, PUSH_MSG, obj("msg", msg));
            room.said.add(r.me.uid + ":" + r.s("content").trim());
            ApiServer.did(r.me, "speak");
            return ok();
        });
        // each tap's like goes through the socket (like below); this one only reports the viewer liked
        api.routes.put("/live/sendPraise.html", r -> {
            Room room = api.rooms.get(r.i("roomId"));
            return room == null || !room.live ? fail(LIVE_END, "the live has ended") : ok();
        });

        // ---- managing a room: its anchor or managers gag and kick, the anchor names managers
        api.routes.put("/live/forbidSpeak.html", r -> manage(api, r, (room, to) -> {
            room.gagged.add(to.uid);
            api.pushRoom(room.roomId, TIPS_GAG, obj("code", 1, "uid", to.uid, "nickname", to.name(), "gagEndTime", 0));
        }));
        api.routes.put("/live/kickUser.html", r -> manage(api, r, (room, to) -> {
            room.kicked.add(to.uid);
            room.viewers.remove(to.uid);
            api.push(to.uid, KICK_OUT, room.roomId, obj("code", 1, "content", "you were removed from the room"));
            if (api.socket != null) {
                api.socket.leaveRoom(to.uid);
            }
        }));
        api.routes.put("/live/inviteControl.html", r -> {
            Room room = api.rooms.get(r.me.uid);
            Account to = api.acc(r.l("toUid"));
            if (room == null || room.roomId != r.i("roomId") || to == null || to == r.me) {
                return fail(FAIL, "you can't do this");
            }
            room.managers.add(to.uid);
            api.push(to.uid, BE_MANAGER, room.roomId, obj("code", 1));
            return ok();
        });
        api.routes.put("/live/cancelControl.html", r -> release(api, r, room -> room.managers, (room, uid) ->
                api.push(uid, CANCEL_BE_MANAGER, room.roomId, obj("code", 1))));
        api.routes.put("/live/cancelForbidSpeak.html", r -> release(api, r, room -> room.gagged, null));
        api.routes.put("/live/cancelKickUser.html", r -> release(api, r, room -> room.kicked, null));
        api.routes.put("/room/getLiveControl.html", r -> {
            Room room = api.rooms.get(r.i("roomId"));
            return room == null ? empty() : ok("controls", AccountRoutes.cards(api, room.managers));
        });
        api.routes.put("/live/getForbidSpeakList.html", r -> managedList(api, r, api.rooms.get(r.i("roomId")), true));
        api.routes.put("/live/getKickUserList.html", r -> managedList(api, r, api.rooms.get(r.i("roomId")), false));

        // ---- gifts and VIP, paid with diamonds (chips for currency 5)
        Route giftList = r -> {
            if (api.gifts.isEmpty()) {
                return empty();
            }
            if (giftMd5(api).equals(r.s("md5"))) {
                return fail(NEWEST_DATA, "");
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (int gid : api.gifts.keySet()) {
                data.add(gift(api, gid, data.size()));
            }
            return ok("md5", giftMd5(api), "categorymd5", giftMd5(api), "data", data,
                    "categorydata", Arrays.asList(obj("gcid", 1, "gcname", "Gifts")));
        };
        for (String path : new String[]{"/setting/updatelivegift.html", "/setting/updatechatgift.html", "/setting/updatechatwithgift.html"}) {
            open(api, path, giftList);
        }
        // the gifts' full-screen effects to download (RespGiftResourceList), under the md5 of the list
        open(api, "/setting/updatespecialresource.html", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (int gid : api.giftEffects.keySet()) {
                Map<String, Object> res = effect(api, gid);
                res.put("gid", gid);
                data.add(res);
            }
            String md5 = md5(String.valueOf(data));
            return data.isEmpty() ? empty() : md5.equals(r.s("md5")) ? fail(NEWEST_DATA, "") : ok("md5", md5, "data", data);
        });
        // a room's own gifts, beside the common list: none are kept, so the list is empty, under its key and md5
        api.routes.put("/live/getGiftList.html", r -> ok("giftKey", r.s("giftKey"), "giftMd5", md5(r.i("roomId") + r.s("giftKey")),
                "giftData", new ArrayList<>()));
        api.routes.put("/gift/send.html", r -> sendGift(api, r, r.i("fid"), r.i("gift"), Math.max(1, r.i("num"))));
        api.routes.put("/gift/sendIm.html", r -> sendGift(api, r, r.i("toUid"), r.i("gid"), 1));
        api.routes.put("/chatWith/sendgift.html", r -> sendGift(api, r, r.i("touid"), r.i("gid"), 1));
        api.routes.put("/inventory/sendgift.html", r -> sendGift(api, r, r.i("fid"), r.i("gid"), Math.max(1, r.i("num"))));
        api.routes.put("/inventory/getBackpack.html", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<Integer, Integer> b : r.me.bag.entrySet()) {
                int[] g = api.gifts.get(b.getKey());
                if (b.getValue() > 0 && g != null) {
                    data.add(obj("gid", b.getKey(), "name", api.giftNames.get(b.getKey()), "giftName", api.giftNames.get(b.getKey()),
                            "price", g[0], "currency", g[1], "total", b.getValue(), "type", 3, "time", 0, "batchs", Arrays.asList("1")));
                }
            }
            // an empty bag is a list too (the panel shows that the bag is empty)
            return ok("md5", md5(String.valueOf(data)), "data", data);
        });

        open(api, "/vip/updateviporder.html", r -> {
            if (api.vipOffers.isEmpty()) {
                return empty();
            }
            List<Map<String, Object>> offers = new ArrayList<>();
            // a member whose monthly VIP renews gets that offer first, as the row that cancels the renewal
            boolean renews = r.me != null && r.me.vip() && api.vipOffers.containsKey(r.me.vipMonthly);
            for (Map.Entry<Integer, int[]> o : api.vipOffers.entrySet()) {
                Map<String, Object> offer = obj("vipoid", o.getKey(), "days", o.getValue()[0], "price", o.getValue()[1],
                        "orderType", o.getValue()[2], "sortNum", offers.size(), "textDescription", o.getValue()[0] + " days"
                                + (o.getValue()[2] == 1 ? (renews && o.getKey() == r.me.vipMonthly ? ", renewing monthly" : ", monthly") : ""));
                offers.add(renews && o.getKey() == r.me.vipMonthly ? 0 : offers.size(), offer);
            }
            return ok("md5", vipMd5(api), "vipOrderList", offers, "cancelMonthly", renews ? 1 : 0, "welfare", "");
        });
        api.routes.put("/vip/buyvip.html", r -> {
            int[] offer = api.vipOffers.get(r.i("vipoid"));
            if (offer == null || !vipMd5(api).equals(r.s("md5"))) {
                return fail(PRICE_CHANGED, "the prices have changed");
            }
            if (r.me.diamond < offer[1]) {
                return fail(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
            }
            r.me.diamond -= offer[1];
            r.me.vipUntil = Math.max(r.me.vipUntil, System.currentTimeMillis()) + offer[0] * 86400000L;
            r.me.vipMonthly = offer[2] == 1 ? r.i("vipoid") : r.me.vipMonthly;
            return ok();
        });
        api.routes.put("/vip/getvipinfo.html", r -> ok("vipInfo", obj("isVip", r.me.vip() ? 1 : 0,
                "failureTime", r.me.vip() ? r.me.vipUntil / 1000 : 0)));

        // ---- rank lists of this hour, day, week and month: diamonds given (rich) or received (charm)
        String[][] ranks = {{"/rank/richhour.html", "/rank/dayrich.html", "/rank/richweek.html", "/rank/richMonth.html"},
                {"/rank/charmhour.html", "/rank/daycharm.html", "/rank/charmweek.html", "/rank/charmMonth.html"}};
        int[] periods = {Calendar.HOUR_OF_DAY, Calendar.DAY_OF_MONTH, Calendar.WEEK_OF_YEAR, Calendar.MONTH};
        for (int kind = 0; kind < 2; kind++) {
            for (int i = 0; i < periods.length; i++) {
                int by = kind + 1, period = periods[i];
                open(api, ranks[kind][i], r -> rank(api, r, api.giftLog, by, period, 0));
            }
        }
        // who gave ruid the most: today (type 0), this week (1), ever (2)
        open(api, "/rank/charm.html", r -> rank(api, r, api.giftLog, 1, new int[]{Calendar.DAY_OF_MONTH, Calendar.WEEK_OF_YEAR, -1}[Math.min(2, Math.max(0, r.i("type")))],
                r.i("ruid")));

        // ---- money: an order can be opened but nothing here ever pays it
        api.routes.put("/payorder/neworder.html", r -> ok("orderId", "order" + api.newId(), "payInfo", obj("key", "")));
        // the first-charge pack: every user may still take it (nothing is ever paid), its order stays unpaid
        api.routes.put("/firstcharge/info.html", r -> ok("firstCharge", true, "imageUrl", ""));
        api.routes.put("/firstcharge/recharge.html", r -> r.s("goodsId").isEmpty() ? fail(FAIL, "no such pack")
                : ok("orderId", "order" + api.newId(), "payInfo", obj("key", "", "payInfo", r.s("goodsId"))));
        Route unpaid = r -> fail(FAIL, "payment not found");
        api.routes.put("/payorder/google/notify.html", unpaid);
        api.routes.put("/payorder/paypal/verify.html", unpaid);

        // ---- dew (chips) bought with diamonds: {id, pid, dew, diamonds}; an order id is carried out once
        int[][] dewPacks = {{1, 101, 100, 10}, {2, 102, 550, 50}};
        open(api, "/setting/updateexchangechip.html", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (int[] d : dewPacks) {
                data.add(obj("id", d[0], "pid", d[1], "chip", d[2], "price", d[3]));
            }
            return "dew1".equals(r.s("md5")) ? fail(NEWEST_DATA, "") : ok("md5", "dew1", "data", data);
        });
        api.routes.put("/user/exchangechip.html", r -> {
            for (int[] d : dewPacks) {
                if (d[1] == r.i("pid")) {
                    if (!api.orders.add(r.s("orderId"))) {
                        return ok("diamond", r.me.diamond, "chip", r.me.chip, "level", r.me.level, "rich", r.me.rich);
                    }
                    if (r.me.diamond < d[3]) {
                        api.orders.remove(r.s("orderId"));
                        return fail(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
                    }
                    r.me.diamond -= d[3];
                    r.me.chip += d[2];
                    return ok("diamond", r.me.diamond, "chip", r.me.chip, "level", r.me.level, "rich", r.me.rich);
                }
            }
            return fail(FAIL, "no such exchange");
        });
        api.routes.put("/vip/loadVipMsg.html", r -> ok("isVip", r.me.vip() ? 1 : 0));
        // a monthly VIP stops renewing; it lasts to its end
        api.routes.put("/vip/cancelrenewal.html", r -> {
            if (!r.me.vip() || r.me.vipMonthly == 0) {
                return fail(FAIL, "no monthly renewal to cancel");
            }
            r.me.vipMonthly = 0;
            return ok("failureTime", r.me.vipUntil / 1000);
        });

        // ---- fireflies (earned from gifts received) exchanged for diamonds: {id, gems, fireflies}
        int[][] rates = {{1, 3, 30}, {2, 10, 100}};
        open(api, "/setting/updateexchangepoints.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] x : rates) {
                list.add(obj("id", x[0], "gem", x[1], "price", x[2]));
            }
            return ok("md5", "rates1", "list", list);
        });
        api.routes.put("/user/exchange.html", r -> {
            for (int[] x : rates) {
                if (x[2] == r.i("needBond")) {
                    if (r.me.firefly < x[2]) {
                        return fail(FAIL, "not enough fireflies");
                    }
                    r.me.firefly -= x[2];
                    r.me.diamond += x[1];
                    return ok("diamond", r.me.diamond, "activebonds", r.me.firefly);
                }
            }
            return fail(FAIL, "no such exchange");
        });
    }

    static void open(ApiServer api, String path, Route route) {
        AccountRoutes.open(api, path, route);
    }

    interface Action {
        void apply(Room room, Account to);
    }

    /** Gags or kicks toUid in roomId when the caller manages the room; the anchor can't be touched. */
    private static Map<String, Object> manage(ApiServer api, Req r, Action action) {
        Room room = api.rooms.get(r.i("roomId"));
        Account to = api.acc(r.l("toUid"));
        if (room == null || to == null || !room.managedBy(r.me) || room.managedBy(to) && r.me.uid != room.roomId) {
            return fail(FAIL, "you can't do this");
        }
        action.apply(room, to);
        return ok("purviewLevel", room.managers.contains(to.uid) ? 1 : 0);
    }

    /** Takes the toUids (comma-separated) off one of the room's lists. */
    private static Map<String, Object> release(ApiServer api, Req r, java.util.function.Function<Room, Set<Integer>> list,
                                               java.util.function.BiConsumer<Room, Integer> then) {
        Room room = api.rooms.get(r.i("roomId"));
        if (room == null || !room.managedBy(r.me)) {
            return fail(FAIL, "you can't do this");
        }
        for (String uid : r.s("toUids").split(",")) {
            if (!uid.trim().isEmpty() && list.apply(room).remove(Integer.parseInt(uid.trim())) && then != null) {
                then.accept(room, Integer.parseInt(uid.trim()));
            }
        }
        return ok();
    }

    private static Map<String, Object> managedList(ApiServer api, Req r, Room room, boolean gagged) {
        if (room == null) {
            return empty();
        }
        return ok("list", page(AccountRoutes.cards(api, gagged ? room.gagged : room.kicked), r.i("page"), 20), "pageSize", 20);
    }

    /**
     * The users ranked by what they gave (by 1) or got (by 2) in a log of {time, giver, getter, amount}
     * since this period began (-1: ever), to toUid if not 0.
     */
    static Map<String, Object> rank(ApiServer api, Req r, List<long[]> log, int by, int period, int toUid) {
        Calendar from = Calendar.getInstance();
        from.setFirstDayOfWeek(Calendar.MONDAY);
        if (period == Calendar.WEEK_OF_YEAR) {
            from.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if (period == Calendar.MONTH) {
            from.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (period != Calendar.HOUR_OF_DAY) {
            from.set(Calendar.HOUR_OF_DAY, 0);
        }
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Map<Integer, Long> scores = new LinkedHashMap<>();
        for (long[] g : log) {
            if ((period == -1 || g[0] >= from.getTimeInMillis()) && (toUid == 0 || g[2] == toUid)) {
                scores.merge((int) g[by], g[3], Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        int myRank = 0;
        for (Map.Entry<Integer, Long> e : sorted) {
            Account a = api.accounts.get(e.getKey());
            Room room = api.rooms.get(a.uid);
            Map<String, Object> m = a.card();
            m.putAll(obj("rankId", list.size() + 1, "score", e.getValue(), "isfollow", r.me != null && r.me.follows.contains(a.uid) ? 1 : 0,
                    "liveState", room != null && room.live ? 1 : 0));
            list.add(m);
            if (r.me == a) {
                myRank = list.size();
            }
        }
        // rankTime: the time left (ms) until the period is counted again
        Calendar next = (Calendar) from.clone();
        if (period != -1) {
            next.add(period, 1);
        }
        return ok("rankTime", period == -1 ? 0 : next.getTimeInMillis() - System.currentTimeMillis(), "page", Math.max(1, r.i("page")), "ranklist", page(list, r.i("page"), 50),
                "myrank", myRank, "myscore", r.me == null ? 0 : scores.getOrDefault(r.me.uid, 0L));
    }

    /** A room's anchor may register in it once created, anyone else while it is live. */
    static boolean canRegister(ApiServer api, int roomId, long uid) {
        synchronized (api) {
            Room room = api.rooms.get(roomId);
            return room != null && (room.live || room.roomId == uid);
        }
    }

    /** One more like in the room; the room's like count. */
    static long like(ApiServer api, int roomId) {
        synchronized (api) {
            Room room = api.rooms.get(roomId);
            return room == null ? 0 : ++room.likes;
        }
    }

    /** Live rooms (of the given anchors, or all), newest first, as the list beans read them. */
    static List<Map<String, Object>> liveRooms(ApiServer api, Set<Integer> anchors) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Room room : api.rooms.values()) {
            Account anchor = api.accounts.get(room.roomId);
            if (room.live && (anchors == null || anchors.contains(room.roomId))) {
                Map<String, Object> m = anchor.card();
                m.putAll(obj("roomId", room.roomId, "roomName", room.title, "introduce", room.title, "coverImg", anchor.face(),
                        "visitSum", room.viewers.size(), "hot", room.bonds, "like", room.likes, "roomType", 0,
                        "showType", 0, "onlineState", 1, "haveMC", 1, "lastLiveTime", room.startTime / 1000, "tag", new ArrayList<>()));
                list.add(0, m);
            }
        }
        return list;
    }

    /** The language areas of the room's people, so each of them shows the room's messages. */
    static List<Integer> lareas(ApiServer api, Room room) {
        Set<Integer> areas = new LinkedHashSet<>();
        areas.add(api.accounts.get(room.roomId).larea);
        for (int uid : room.viewers) {
            areas.add(api.accounts.get(uid).larea);
        }
        return new ArrayList<>(areas);
    }

    private static Map<String, Object> sendGift(ApiServer api, Req r, int toUid, int gid, int num) {
        Account to = api.acc(toUid);
        int[] gift = api.gifts.get(gid);
        if (to == null) {
            return fail(FAIL, "no such user");
        }
        if (gift == null) {
            return fail(-201, "the gift list has changed");
        }
        long cost = (long) gift[0] * num;
        boolean fromBag = r.path.startsWith("/inventory/");
        if (fromBag) {
            if (r.me.bag.getOrDefault(gid, 0) < num) {
                return fail(BAG_GIFT_NOT_ENOUGH, "not enough of this gift in your bag");
            }
            r.me.bag.merge(gid, -num, Integer::sum);
            to.charm += cost;
            to.firefly += cost;
        } else if (gift[1] == 5) {
            if (r.me.chip < cost) {
                return fail(NOT_ENOUGH_CHIPS, "not enough chips");
            }
            r.me.chip -= cost;
        } else {
            if (r.me.diamond < cost) {
                return fail(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
            }
            r.me.diamond -= cost;
            api.giftLog.add(new long[]{System.currentTimeMillis(), r.me.uid, to.uid, cost});
            PkRoutes.gift(api, r.me, to.uid, cost);
            ApiServer.did(r.me, "gift");
            r.me.rich += cost;
            to.charm += cost;
            to.firefly += cost;
        }
        Room room = api.rooms.get(toUid);
        if (room != null && room.live && (r.path.equals("/gift/send.html") || fromBag)) {
            room.bonds += cost;
            api.pushRoom(room.roomId, SEND_GIFT, obj("code", 1, "fromuser", roomUser(r.me, room.roomId), "touser", to.card(), "gid", gid,
                    "num", num, "larea", r.me.larea, "sendType", 0, "hotResult", RankRoutes.hotResult(api, room.roomId),
                    "giftInfo", gift(api, gid, new ArrayList<>(api.gifts.keySet()).indexOf(gid)), "giftmd5", giftMd5(api),
                    "giftDataKey", giftMd5(api), "giftDataMd5", ""));
            // the room's new heat and bonds (what its gifts brought in this live, the top bar's contributors entry), with the gift's share
            api.pushRoom(room.roomId, GIFT_CHANGE, obj("hotResult", RankRoutes.hotResult(api, room.roomId), "bonds", room.bonds, "changebonds", cost));
            // a big gift (one with a full-screen effect) is announced to the people of the other live rooms (BroadcastBean)
            if (api.giftEffects.containsKey(gid) && api.socket != null) {
                String words = r.me.info.get("nickname") + " gave " + to.info.get("nickname") + " " + num + " " + api.giftNames.get(gid);
                api.socket.pushOtherRooms(room.roomId, BROADCAST, ApiServer.GSON.toJson(obj("content", words, "roomid", room.roomId,
                        "giftnum", num, "info", obj("content", words, "roomId", room.roomId, "gid", gid), "user", r.me.card(),
                        "roomuser", to.card(), "showAppList", Arrays.asList(r.s("pkg")), "showLangAreaList", lareas(api, room))));
            }
        }
        Map<String, Object> changed = obj("diamond", r.me.diamond, "chip", r.me.chip, "level", r.me.level);
        int left = r.me.bag.getOrDefault(gid, 0);
        return ok("cv", obj("lastTime", System.currentTimeMillis(), "inventory", fromBag && left > 0 ? left : -1, "changed", changed),
                "rich", r.me.rich, "gift", obj("profit", cost), "totalbonds", room == null ? cost : room.bonds);
    }

    /** A user as the room's pushes and lists carry it (RoomUser): with the days it guards the room, -1 for none. */
    static Map<String, Object> roomUser(Account a, int roomId) {
        Map<String, Object> user = a.card();
        user.put("guardian", PropRoutes.guardDays(a, roomId));
        return user;
    }

    /** A gift as the gift list and the gift push carry it (GiftBean). */
    static Map<String, Object> gift(ApiServer api, int gid, int position) {
        int[] g = api.gifts.get(gid);
        Map<String, Object> gift = obj("gid", gid, "name", api.giftNames.get(gid), "giftName", api.giftNames.get(gid),
                "price", g[0], "currency", g[1], "category", 1, "position", position, "batchs", Arrays.asList("1"));
        gift.putAll(effect(api, gid));
        return gift;
    }

    /** A gift's effect as its resource fields carry it (WebpResource: darkRes, darkMd5, the file's md5); none when it has none. */
    static Map<String, Object> effect(ApiServer api, int gid) {
        String path = api.giftEffects.get(gid);
        return path == null ? obj() : obj("darkRes", path, "darkMd5", md5(api.files.get(path)));
    }

    static String giftMd5(ApiServer api) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, int[]> g : api.gifts.entrySet()) {
            sb.append(g.getKey()).append(api.giftNames.get(g.getKey())).append(Arrays.toString(g.getValue())).append(effect(api, g.getKey()));
        }
        return md5(sb.toString());
    }

    static String vipMd5(ApiServer api) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, int[]> o : api.vipOffers.entrySet()) {
            sb.append(o.getKey()).append(Arrays.toString(o.getValue()));
        }
        return md5(sb.toString());
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
