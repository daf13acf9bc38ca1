package com.ixnetor.standin.server;

import com.ixnetor.standin.server.ApiServer.Account;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.ixnetor.standin.server.ApiServer.empty;
import static com.ixnetor.standin.server.ApiServer.obj;
import static com.ixnetor.standin.server.ApiServer.ok;
import static com.ixnetor.standin.server.ApiServer.page;

/**
 * The API stand-in's other rank lists: the online level (minutes on the socket), the heat of the
 * live rooms (diamonds given in them), the video-call anchors of the week and month (calls
 * answered) and the rank regions (the language areas of its users). No families are kept here:
 * their pages answer empty.
 */
class RankRoutes {
    /** Level n starts at LEVEL_MINUTES * (n - 1)^2 minutes online. */
    static final int LEVEL_MINUTES = 60;

    static void install(ApiServer api) {
        // the level by time online: the user's own, a page of everyone, and the part around the user;
        // computed at each request, so the page's "updated every" hour is one
        AccountRoutes.open(api, "/rank/exp.html", r -> {
            Account who = api.acc(r.l("ruid"));
            if (who == null) {
                return empty();
            }
            List<Map<String, Object>> all = expRank(api);
            int level = level(api, who), myrank = 0;
            for (int i = 0; i < all.size(); i++) {
                myrank = ((Number) all.get(i).get("uid")).intValue() == who.uid ? i + 1 : myrank;
            }
            long minutes = minutes(api, who);
            return ok("curexp", minutes, "lastexp", (long) LEVEL_MINUTES * (level - 1) * (level - 1),
                    "nextexp", (long) LEVEL_MINUTES * level * level, "hour", "1", "myrank", myrank,
                    "ranklist", page(all, r.i("page"), 20));
        });
        AccountRoutes.open(api, "/rank/expnear.html", r -> {
            List<Map<String, Object>> all = expRank(api);
            for (int i = 0; i < all.size(); i++) {
                if (((Number) all.get(i).get("uid")).intValue() == r.i("ruid")) {
                    return ok("ranklist", new ArrayList<>(all.subList(Math.max(0, i - 2), Math.min(all.size(), i + 3))));
                }
            }
            return empty();
        });

        // the live rooms by the diamonds given in them since they went live, with ruid's room
        AccountRoutes.open(api, "/rank/hot.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (LiveRoutes.Room room : hot(api)) {
                Map<String, Object> m = api.accounts.get(room.roomId).card();
                m.putAll(obj("rankId", list.size() + 1, "score", room.bonds, "isfollow", r.me != null && r.me.follows.contains(room.roomId) ? 1 : 0,
                        "liveState", 1));
                list.add(m);
            }
            return ok("hotResult", hotResult(api, r.i("ruid")), "ranklist", page(list, r.i("page"), 50));
        });

        // the anchors of paid video calls by the diamonds their answered calls earned
        AccountRoutes.open(api, "/rank/videoweek.html", r -> LiveRoutes.rank(api, r, api.callLog, 2, Calendar.WEEK_OF_YEAR, 0));
        AccountRoutes.open(api, "/rank/videomonth.html", r -> LiveRoutes.rank(api, r, api.callLog, 2, Calendar.MONTH, 0));

        // the regions: the language areas the users are in
        AccountRoutes.open(api, "/rank/i18n/getRankLang.html", r -> {
            Set<Integer> areas = new LinkedHashSet<>();
            for (Account a : api.accounts.values()) {
                areas.add(a.larea);
            }
            List<Map<String, Object>> langVos = new ArrayList<>();
            for (int larea : areas) {
                langVos.add(obj("larea", larea, "name", "Area " + larea));
            }
            return ok("langVos", langVos, "larea", r.me == null ? 0 : r.me.larea);
        });
    }

    /** Minutes online: the ended socket sessions and the open ones. */
    static long minutes(ApiServer api, Account a) {
        return (a.onlineMs + (api.socket == null ? 0 : api.socket.openMs(a.uid))) / 60000;
    }

    static int level(ApiServer api, Account a) {
        return 1 + (int) Math.sqrt(minutes(api, a) / (double) LEVEL_MINUTES);
    }

    private static List<Map<String, Object>> expRank(ApiServer api) {
        List<Account> users = new ArrayList<>(api.accounts.values());
        users.sort((a, b) -> Long.compare(minutes(api, b), minutes(api, a)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : users) {
            list.add(obj("uid", a.uid, "nickname", a.name(), "face", a.face(), "level", level(api, a), "exp", minutes(api, a)));
        }
        return list;
    }

    /** The live rooms, hottest first. */
    static List<LiveRoutes.Room> hot(ApiServer api) {
        List<LiveRoutes.Room> rooms = new ArrayList<>();
        for (LiveRoutes.Room room : api.rooms.values()) {
            if (room.live) {
                rooms.add(room);
            }
        }
        rooms.sort((a, b) -> Long.compare(b.bonds, a.bonds));
        return rooms;
    }

    /** A room's place on the heat list (0 when it isn't live) and its heat. */
    static Map<String, Object> hotResult(ApiServer api, int roomId) {
        LiveRoutes.Room room = api.rooms.get(roomId);
        return obj("rank", room == null ? 0 : hot(api).indexOf(room) + 1, "score", room == null ? 0 : room.bonds);
    }
}
