package com.ixnetor.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnetor.standin.server.ApiServer.Account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.ixnetor.standin.server.ApiServer.FAIL;
import static com.ixnetor.standin.server.ApiServer.NOT_ENOUGH_DIAMONDS;
import static com.ixnetor.standin.server.ApiServer.empty;
import static com.ixnetor.standin.server.ApiServer.fail;
import static com.ixnetor.standin.server.ApiServer.obj;
import static com.ixnetor.standin.server.ApiServer.ok;

/**
 * The API stand-in's things a user holds: guardianships of an anchor bought with diamonds (the
 * room's guardian list reads them back), medals held by reaching their goals (seedMedal) and worn
 * in three places, and vehicles given (seedVehicle, giveVehicle), put to use and shown to the rooms
 * their users enter.
 */
class PropRoutes {
    /** A guardianship costs GUARD_PRICE diamonds for GUARD_DAYS days; buying again adds days. */
    static final int GUARD_PRICE = 300, GUARD_DAYS = 30, BE_GUARDIAN = 11006, VEHICLE_ENTER = 10044;
    static final long DAY = 86400000L;
    /** A medal is valid MEDAL_DAYS days from when it was earned. */
    static final int MEDAL_DAYS = 30;

    static void install(ApiServer api) {
        // ---- guardians
        api.routes.put("/guard/loadGuardMsg.html", r -> {
            Account anchor = api.acc(r.l("anchorid"));
            return anchor == null ? empty() : ok("price", String.valueOf(GUARD_PRICE), "expireDays", String.valueOf(Math.max(0, guardDays(r.me, anchor.uid))),
                    "roomFace", anchor.face(), "powers", Arrays.asList(GUARD_DAYS + " days of guarding", "Shown first among the room's viewers"));
        });
        api.routes.put("/guard/openGuard.html", r -> {
            Account anchor = api.acc(r.l("anchorid"));
            if (anchor == null || anchor == r.me) {
                return fail(FAIL, "you can't guard this user");
            }
            if (r.me.diamond < GUARD_PRICE) {
                return fail(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
            }
            r.me.diamond -= GUARD_PRICE;
            r.me.rich += GUARD_PRICE;
            anchor.charm += GUARD_PRICE;
            r.me.guards.put(anchor.uid, Math.max(r.me.guards.getOrDefault(anchor.uid, 0L), System.currentTimeMillis()) + GUARD_DAYS * DAY);
            LiveRoutes.Room room = api.rooms.get(anchor.uid);
            api.pushRoom(anchor.uid, BE_GUARDIAN, obj("code", 1, "userId", String.valueOf(r.me.uid), "roomId", String.valueOf(anchor.uid),
                    "guardTotal", guardians(api, anchor.uid).size(), "guardian", guardDays(r.me, anchor.uid),
                    "inTheRoom", room != null && room.viewers.contains(r.me.uid) ? 1 : 0, "userNickName", r.me.name(), "userFaceImg", r.me.face()));
            return ok("forAnchor", anchor.uid, "guardian", guardDays(r.me, anchor.uid));
        });
        api.routes.put("/guard/getRoomGuarders.html", r -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (Account a : guardians(api, r.i("roomid"))) {
                Map<String, Object> u = a.card();
                u.put("guardian", guardDays(a, r.i("roomid")));
                users.add(u);
            }
            return ok("title", users.size() + " guardians", "users", users);
        });

        // ---- medals: the wall (held or not), one's detail, the held and the three worn
        api.routes.put("/medal/list.html", r -> {
            Account who = r.s("ruid").isEmpty() ? r.me : api.acc(r.l("ruid"));
            if (who == null || api.medalKinds.isEmpty()) {
                return empty();
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (int mid : api.medalKinds.keySet()) {
                data.add(obj("mid", mid, "pid", mid, "title", api.medalKinds.get(mid)[0], "icon", "", "state", held(api, who, mid) ? 1 : 0));
            }
            return ok("result", obj("scoreData", data));
        });
        api.routes.put("/medal/inDetail.html", r -> {
            Account who = r.s("ruid").isEmpty() ? r.me : api.acc(r.l("ruid"));
            String[] medal = api.medalKinds.get(r.i("mid"));
            if (who == null || medal == null) {
                return fail(FAIL, "no such medal");
            }
            long earned = held(api, who, r.i("mid")) ? who.medals.get(r.i("mid")) : 0;
            return ok("result", obj("icon", "", "title", medal[0], "content", "Reach " + medal[2] + " " + medal[1], "level", 1,
                    "obtainTime", earned, "expireTime", earned > 0 ? earned + MEDAL_DAYS * DAY : 0, "purview", MEDAL_DAYS));
        });
        api.routes.put("/medal/getAlreadyHaveList.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int mid : api.medalKinds.keySet()) {
                if (held(api, r.me, mid)) {
                    list.add(adorn(api, r.me, mid));
                }
            }
            return list.isEmpty() ? empty() : ok("result", list, "manageTips", "Wear up to three medals");
        });
        api.routes.put("/medal/getAlreadyWornList.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int mid : r.me.worn) {
                list.add(mid == 0 ? obj("mid", 0) : adorn(api, r.me, mid));
            }
            return ok("result", list);
        });
        // data: {"jsonData":[{"mid":m,"index":i}]}, index 1-3 the place, 0 taken off
        api.routes.put("/medal/wear.html", r -> {
            int[] worn = r.me.worn.clone();
            JsonObject data = JsonParser.parseString(r.s("data").isEmpty() ? "{}" : r.s("data")).getAsJsonObject();
            if (!data.has("jsonData")) {
                return fail(FAIL, "no medal to wear");
            }
            for (JsonElement e : data.getAsJsonArray("jsonData")) {
                JsonObject o = e.getAsJsonObject();
                int mid = o.get("mid").getAsInt(), index = o.get("index").getAsInt();
                if (!held(api, r.me, mid) || index < 0 || index > 3) {
                    return fail(FAIL, "you don't hold this medal");
                }
                for (int i = 0; i < 3; i++) {
                    worn[i] = worn[i] == mid ? 0 : worn[i];
                }
                if (index > 0) {
                    worn[index - 1] = mid;
                }
            }
            System.arraycopy(worn, 0, r.me.worn, 0, 3);
            return ok();
        });
        api.routes.put("/medal/cancelWear.html", r -> {
            for (int i = 0; i < 3; i++) {
                r.me.worn[i] = r.me.worn[i] == r.i("mid") ? 0 : r.me.worn[i];
            }
            return ok();
        });

        // ---- vehicles: the list, the caller's own (status 1 in use) and the one to use
        AccountRoutes.open(api, "/setting/updateMotoring.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, String> v : api.vehicleNames.entrySet()) {
                list.add(obj("mid", String.valueOf(v.getKey()), "name", v.getValue()));
            }
            String md5 = LiveRoutes.md5(String.valueOf(list));
            return list.isEmpty() ? empty() : md5.equals(r.s("md5")) ? fail(LiveRoutes.NEWEST_DATA, "") : ok("md5", md5, "data", list);
        });
        api.routes.put("/zone/vehicle.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, Long> v : r.me.vehicles.entrySet()) {
                if (v.getValue() > System.currentTimeMillis()) {
                    list.add(obj("mid", v.getKey(), "mname", api.vehicleNames.get(v.getKey()), "status", r.me.vehicle == v.getKey() ? 1 : 0,
                            "expireTime", java.time.LocalDate.ofEpochDay(v.getValue() / DAY).toString(),
                            "state", r.me.vehicle == v.getKey() ? "In use" : ""));
                }
            }
            return list.isEmpty() ? empty() : ok("list", list);
        });
        api.routes.put("/zone/changevehicle.html", r -> {
            Long until = r.me.vehicles.get(r.i("mid"));
            if (until == null || until <= System.currentTimeMillis()) {
                return fail(FAIL, "you don't have this vehicle");
            }
            r.me.vehicle = r.me.vehicle == r.i("mid") ? 0 : r.i("mid");
            return ok();
        });
    }

    /** A user entering a room on the vehicle in use: the room sees it (10044); without one, nothing. */
    static void enterOnVehicle(ApiServer api, LiveRoutes.Room room, Account a) {
        if (a.vehicle != 0 && a.vehicles.getOrDefault(a.vehicle, 0L) > System.currentTimeMillis()) {
            String text = a.name() + " entered on " + api.vehicleNames.get(a.vehicle);
            api.pushRoom(room.roomId, VEHICLE_ENTER, obj("code", 1, "user", a.card(), "num", room.viewers.size(),
                    "vehicle", obj("mid", a.vehicle, "mname", api.vehicleNames.get(a.vehicle)), "tips", obj("msg", text, "content", text)));
        }
    }

    /** Days left of a's guardianship of the anchor; -1 when a doesn't guard it. */
    static long guardDays(Account a, int anchor) {
        long left = a.guards.getOrDefault(anchor, 0L) - System.currentTimeMillis();
        return left <= 0 ? -1 : (left + DAY - 1) / DAY;
    }

    static List<Account> guardians(ApiServer api, int anchor) {
        List<Account> list = new ArrayList<>();
        for (Account a : api.accounts.values()) {
            if (guardDays(a, anchor) > 0) {
                list.add(a);
            }
        }
        return list;
    }

    /** Whether a has reached the medal's goal; the first time seen held is kept. */
    static boolean held(ApiServer api, Account a, int mid) {
        String[] medal = api.medalKinds.get(mid);
        if (medal == null) {
            return false;
        }
        int fans = 0;
        for (Account each : api.accounts.values()) {
            fans += each.follows.contains(a.uid) ? 1 : 0;
        }
        long have = medal[1].equals("rich") ? a.rich : medal[1].equals("charm") ? a.charm
                : medal[1].equals("friends") ? a.friends.size() : fans;
        if (have >= Long.parseLong(medal[2])) {
            a.medals.putIfAbsent(mid, System.currentTimeMillis());
        }
        return a.medals.containsKey(mid);
    }

    private static Map<String, Object> adorn(ApiServer api, Account a, int mid) {
        int place = 0;
        for (int i = 0; i < 3; i++) {
            place = a.worn[i] == mid ? i + 1 : place;
        }
        return obj("mid", mid, "title", api.medalKinds.get(mid)[0], "icon", "", "state", place > 0 ? 2 : 1, "purview", 0,
                "purviewContent", "", "defaultPosition", place);
    }
}
