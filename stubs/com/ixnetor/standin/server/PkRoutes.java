package com.ixnetor.standin.server;

import com.ixnetor.standin.server.ApiServer.Account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixnetor.standin.server.ApiServer.FAIL;
import static com.ixnetor.standin.server.ApiServer.empty;
import static com.ixnetor.standin.server.ApiServer.fail;
import static com.ixnetor.standin.server.ApiServer.obj;
import static com.ixnetor.standin.server.ApiServer.ok;

/**
 * The API stand-in's PKs between two live anchors: an invitation (to a friend, type 1, or any
 * anchor, type 2) accepted or refused (a refusal may refuse all invitations for some seconds), or
 * a random match (type 3) with the next anchor waiting;
 * the diamonds given to each side during the PK are its points, the side with more wins (the PK
 * rank counts the wins). Invitations and answers go to the anchor they're for, the start, the
 * points and the end to both rooms, through the socket stand-in (RoomCommandID).
 */
class PkRoutes {
    static final int INVITE = 10061, REFUSE = 10063, SUPPORT_GIFT = 10064, START = 10065, DESTROY = 10067, FINISH = 10068,
            MATCHED = 10070, ACCEPT = 10072;
    /** Seconds an invitation waits (a PK's and its punishment's are the operator's: api.pkSeconds, punishSeconds). */
    static final int INVITE_SECONDS = 30;
    /** Pk states: waiting for an answer or a match, matched, fighting, punishing, over. */
    static final int WAITING = 0, MATCHED_STATE = 1, FIGHTING = 2, PUNISHING = 3, OVER = -1;

    static class Pk {
        String matchid;
        /** The inviting (or first waiting) anchor and the other one; b is 0 while a waits for a match. */
        int a, b, type, state, winner;
        /** Seconds the PK lasts and its punishment after, as set when it was made. */
        int seconds, punish;
        boolean oncemore;
        long created = System.currentTimeMillis(), started, finished;
        /** Anchor uid to the givers' diamonds (giver uid to diamonds). */
        final Map<Integer, Map<Integer, Long>> fans = new LinkedHashMap<>();

        int other(int uid) {
            return uid == a ? b : a;
        }

        long points(int anchor) {
            long sum = 0;
            for (long d : fans.getOrDefault(anchor, new LinkedHashMap<>()).values()) {
                sum += d;
            }
            return sum;
        }
    }

    static void install(ApiServer api) {
        api.routes.put("/pk/ruleinfo.html", r -> ok("title", "PK rules", "content", "A PK lasts " + api.pkSeconds / 60
                + " minutes. Every diamond given to an anchor during the PK is a point; the anchor with more points wins."));
        api.routes.put("/pk/pkconfiginfo.html", r -> ok("list", Arrays.asList(obj("type", 1,
                "content", "Only anchors I follow may invite me", "state", r.me.settings.getOrDefault("followPk", 0)))));
        api.routes.put("/pk/pkconfig.html", r -> {
            r.me.settings.put("followPk", r.i("followPk"));
            return ok();
        });
        // where the caller's PK stands (status 0 none: the PK types to choose from)
        api.routes.put("/pk/livetype.html", r -> {
            Pk pk = current(api, r.me.uid);
            if (pk == null) {
                return ok("status", 0, "types", Arrays.asList(obj("type", 1, "name", "Invite a friend"),
                        obj("type", 2, "name", "Invite an anchor"), obj("type", 3, "name", "Random match")));
            }
            Account other = api.acc(pk.other(r.me.uid));
            int status = pk.state == WAITING ? 1 : pk.state == PUNISHING ? 4 : 3;
            long left = pk.state == WAITING ? INVITE_SECONDS - (System.currentTimeMillis() - pk.created) / 1000 : 0;
            return ok("status", status, "curType", pk.type, "countdown", Math.max(0, left), "inviteName", other == null ? "" : other.name(),
                    "face", other == null ? "" : other.face(), "pkid", other == null ? "" : String.valueOf(other.uid), "matchid", pk.matchid);
        });
        // the live anchors to invite: type 1 the caller's friends, 2 everyone; not those in a PK
        api.routes.put("/pk/pklist.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (LiveRoutes.Room room : api.rooms.values()) {
                Account a = api.accounts.get(room.roomId);
                if (room.live && a != r.me && current(api, a.uid) == null && (r.i("type") != 1 || r.me.friends.contains(a.uid))) {
                    list.add(obj("uid", String.valueOf(a.uid), "face", a.face(), "nickname", a.name(), "desc", room.title,
                            "pkDesc", wins(api, a.uid) + " PK wins"));
                }
            }
            return ok("list", list);
        });
        // roomKey: the anchor invited; anchorId: the PK type; type 1 invites, 2 takes the invitation back
        api.routes.put("/pk/invite.html", r -> {
            Account to = api.acc(r.l("roomKey"));
            if (r.i("type") == 2) {
                Pk pk = current(api, r.me.uid);
                if (pk != null && pk.state == WAITING && pk.a == r.me.uid) {
                    pk.state = OVER;
                    refuse(api, pk, pk.b, r.me, 1);
                }
                return ok("matchid", pk == null ? "" : pk.matchid);
            }
            Map<String, Object> refused = mayFight(api, r.me, to);
            if (refused != null) {
                return refused;
            }
            if (r.i("anchorId") == 1 && !r.me.friends.contains(to.uid)) {
                return fail(FAIL, "you can invite only your friends to this PK");
            }
            if (Integer.valueOf(1).equals(to.settings.get("followPk")) && !to.follows.contains(r.me.uid)) {
                return fail(FAIL, "this anchor takes PK invitations only from anchors followed");
            }
            if ((long) to.settings.getOrDefault("refusePkUntil", 0L) > System.currentTimeMillis()) {
                return fail(FAIL, "this anchor refuses PK invitations for now");
            }
            Pk pk = newPk(api, r.me.uid, to.uid, r.i("anchorId"));
            invite(api, pk, r.me, to.uid);
            return ok("matchid", pk.matchid);
        });
        // roomKey: the inviting anchor; pkId: the match id; replyType 1 accepts, 0 refuses, more refuses all invitations for that many seconds
        api.routes.put("/pk/pkreply.html", r -> {
            Pk pk = api.pks.get(r.s("pkId"));
            if (pk == null || pk.state != WAITING || pk.b != r.me.uid) {
                return fail(FAIL, "this invitation is over");
            }
            if (r.i("replyType") != 1) {
                r.me.settings.put("refusePkUntil", System.currentTimeMillis() + Math.max(0, r.i("replyType")) * 1000L);
                pk.state = OVER;
                refuse(api, pk, pk.a, r.me, 0);
                return ok();
            }
            pk.state = MATCHED_STATE;
            Account inviter = api.acc(pk.a);
            api.push(inviter.uid, ACCEPT, inviter.uid, obj("code", 1, "oncemore", pk.oncemore ? 1 : 0, "matchid", pk.matchid,
                    "pkid", String.valueOf(r.me.uid), "timeout", pk.seconds, "nickname", r.me.name(), "lev", r.me.level, "face", r.me.face(),
                    "channelid", channel(pk), "isLikePk", 0));
            api.push(r.me.uid, MATCHED, r.me.uid, matched(api, pk));
            return ok();
        });
        // a random match: the next anchor waiting for the same type, else the caller waits
        api.routes.put("/pk/pondpk.html", r -> {
            Map<String, Object> refused = mayFight(api, r.me, r.me);
            if (refused != null) {
                return refused;
            }
            for (Pk pk : api.pks.values()) {
                if (pk.state == WAITING && pk.b == 0 && pk.type == r.i("pkType") && api.rooms.get(pk.a).live) {
                    pk.b = r.me.uid;
                    pk.state = MATCHED_STATE;
                    api.push(pk.a, MATCHED, pk.a, matched(api, pk));
                    api.push(pk.b, MATCHED, pk.b, matched(api, pk));
                    return ok("matchid", pk.matchid, "timeout", INVITE_SECONDS);
                }
            }
            return ok("matchid", newPk(api, r.me.uid, 0, r.i("pkType")).matchid, "timeout", INVITE_SECONDS);
        });
        api.routes.put("/pk/cancelpk.html", r -> {
            Pk pk = current(api, r.me.uid);
            if (pk != null && pk.state == WAITING && pk.b == 0) {
                pk.state = OVER;
            }
            return ok();
        });
        // both anchors start; the first one starts the clock
        api.routes.put("/pk/startpk.html", r -> {
            Pk pk = current(api, r.me.uid);
            if (pk == null || pk.state != MATCHED_STATE && pk.state != FIGHTING) {
                return fail(FAIL, "no PK to start");
            }
            if (pk.state == MATCHED_STATE) {
                pk.state = FIGHTING;
                pk.started = System.currentTimeMillis();
                for (int anchor : new int[]{pk.a, pk.b}) {
                    api.pushRoom(anchor, START, obj("code", 1, "countdown", pk.seconds));
                }
            }
            return ok("data", obj("timeout", left(pk)));
        });
        // roomKey: the room a viewer is in
        AccountRoutes.open(api, "/pk/roompkinfo.html", r -> {
            Pk pk = current(api, r.i("roomKey"));
            if (!inPk(api, r.i("roomKey"))) {
                return empty();
            }
            return ok("data", obj("status", pk.state == FIGHTING ? 1 : 2, "remaintime", left(pk), "matchid", pk.matchid,
                    "type", pk.type, "list", sides(api, pk, true)));
        });
        // the PK time is up: the winner is decided once, both rooms get the result
        api.routes.put("/pk/nextstep.html", r -> {
            Pk pk = current(api, r.me.uid);
            if (pk == null || pk.state != FIGHTING && pk.state != PUNISHING) {
                return fail(FAIL, "no PK running");
            }
            if (pk.state == FIGHTING) {
                finish(api, pk);
            }
            Map<String, Object> data = result(api, pk);
            data.put("isOncemore", pk.oncemore ? 1 : 0);
            return ok("data", data);
        });
        api.routes.put("/pk/stop.html", r -> {
            Pk pk = current(api, r.me.uid);
            if (pk != null) {
                pk.state = OVER;
                for (int anchor : new int[]{pk.a, pk.b}) {
                    api.pushRoom(anchor, DESTROY, obj("code", 1, "matchid", pk.matchid));
                }
            }
            return ok();
        });
        // after a PK (punishing), the same two again: the other anchor is invited
        api.routes.put("/pk/oncemore.html", r -> {
            Pk old = current(api, r.me.uid);
            if (old == null || old.state != PUNISHING) {
                return fail(FAIL, "no PK to play again");
            }
            old.state = OVER;
            Pk pk = newPk(api, r.me.uid, old.other(r.me.uid), old.type);
            pk.oncemore = true;
            invite(api, pk, r.me, pk.b);
            return ok();
        });
        // the anchors by PKs won: this week, or ever (type2 not 0)
        AccountRoutes.open(api, "/rank/pkRank.html", r -> LiveRoutes.rank(api, r, api.pkLog, 1,
                r.i("type2") == 0 ? Calendar.WEEK_OF_YEAR : -1, 0));
    }

    /** A gift of diamonds to an anchor in a PK counts for its side; both rooms see the points. */
    static void gift(ApiServer api, Account giver, int anchor, long diamonds) {
        Pk pk = current(api, anchor);
        if (pk == null || pk.state != FIGHTING || left(pk) == 0) {
            return;
        }
        boolean first = pk.points(pk.a) + pk.points(pk.b) == 0;
        pk.fans.computeIfAbsent(anchor, k -> new LinkedHashMap<>()).merge(giver.uid, diamonds, Long::sum);
        List<Map<String, Object>> points = new ArrayList<>();
        for (int side : new int[]{pk.a, pk.b}) {
            points.add(obj("uid", String.valueOf(side), "point", pk.points(side)));
        }
        for (int room : new int[]{pk.a, pk.b}) {
            api.pushRoom(room, SUPPORT_GIFT, obj("code", 1, "userinfo", obj("uid", String.valueOf(giver.uid), "nickname", giver.name(),
                    "face", giver.face(), "point", diamonds), "roomid", anchor, "firstblood", first ? 1 : 0, "matchid", pk.matchid,
                    "incrvalue", diamonds, "pkpointlist", points));
        }
    }

    /** Whether the anchor's room is in a PK (fighting or punishing). */
    static boolean inPk(ApiServer api, int anchor) {
        Pk pk = current(api, anchor);
        return pk != null && (pk.state == FIGHTING || pk.state == PUNISHING);
    }

    /** The caller's PK that isn't over (as either side). */
    static Pk current(ApiServer api, int uid) {
        Pk found = null;
        for (Pk pk : api.pks.values()) {
            if (pk.state == WAITING && pk.b != 0 && System.currentTimeMillis() - pk.created > INVITE_SECONDS * 1000L) {
                pk.state = OVER;
            }
            if (pk.state == PUNISHING && System.currentTimeMillis() - pk.finished > pk.punish * 1000L) {
                pk.state = OVER;
            }
            found = pk.state != OVER && (pk.a == uid || pk.b == uid) ? pk : found;
        }
        return found;
    }

    private static Map<String, Object> mayFight(ApiServer api, Account me, Account to) {
        LiveRoutes.Room mine = api.rooms.get(me.uid), theirs = to == null ? null : api.rooms.get(to.uid);
        if (mine == null || !mine.live) {
            return fail(FAIL, "go live first");
        }
        if (theirs == null || !theirs.live) {
            return fail(FAIL, "this anchor is not live");
        }
        if (current(api, me.uid) != null || current(api, to.uid) != null) {
            return fail(FAIL, "a PK is already on");
        }
        return null;
    }

    private static Pk newPk(ApiServer api, int a, int b, int type) {
        Pk pk = new Pk();
        pk.matchid = "pk" + api.newId();
        pk.a = a;
        pk.b = b;
        pk.type = type;
        pk.seconds = api.pkSeconds;
        pk.punish = api.punishSeconds;
        api.pks.put(pk.matchid, pk);
        return pk;
    }

    private static String channel(Pk pk) {
        return "pk-" + pk.matchid;
    }

    private static void invite(ApiServer api, Pk pk, Account from, int to) {
        api.push(to, INVITE, to, obj("code", 1, "timeout", INVITE_SECONDS * 1000, "data", obj("uid", from.uid, "face", from.face(),
                "nickname", from.name(), "lev", from.level, "level", from.level, "type", pk.type, "status", 0,
                "pkid", String.valueOf(from.uid), "matchid", pk.matchid, "oncemore", pk.oncemore ? 1 : 0)));
    }

    /** Tells the anchor to that by (refuse 0: refused, 1: taken back) the invitation is off. */
    private static void refuse(ApiServer api, Pk pk, int to, Account by, int refuse) {
        api.push(to, REFUSE, to, obj("code", 1, "data", obj("matchid", pk.matchid, "pkid", by.uid, "refuse", refuse, "status", 0,
                "lev", by.level, "nickname", by.name(), "uid", String.valueOf(by.uid), "oncemore", pk.oncemore ? 1 : 0, "type", pk.type)));
    }

    private static Map<String, Object> matched(ApiServer api, Pk pk) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int side : new int[]{pk.a, pk.b}) {
            Account a = api.acc(side);
            list.add(obj("nickname", a.name(), "uid", String.valueOf(a.uid), "face", a.face(), "lev", a.level));
        }
        return obj("code", 1, "list", list, "timeout", pk.seconds, "type", pk.type, "channelid", channel(pk), "matchid", pk.matchid,
                "isLikePk", 0);
    }

    /** Seconds left of the fight, or of the punishment once it is decided. */
    private static long left(Pk pk) {
        long now = System.currentTimeMillis();
        return pk.state == PUNISHING ? Math.max(0, pk.punish - (now - pk.finished) / 1000)
                : Math.max(0, pk.seconds - (now - pk.started) / 1000);
    }

    private static void finish(ApiServer api, Pk pk) {
        pk.state = PUNISHING;
        pk.finished = System.currentTimeMillis();
        long a = pk.points(pk.a), b = pk.points(pk.b);
        if (a != b) {
            pk.winner = a > b ? pk.a : pk.b;
            api.pkLog.add(new long[]{pk.finished, pk.winner, pk.other(pk.winner), 1});
        }
        for (int room : new int[]{pk.a, pk.b}) {
            Map<String, Object> push = result(api, pk);
            push.put("code", 1);
            api.pushRoom(room, FINISH, push);
        }
    }

    private static Map<String, Object> result(ApiServer api, Pk pk) {
        Account winner = api.acc(pk.winner);
        return obj("content", winner == null ? "It's a draw" : winner.name() + " wins the PK", "timeout", (int) left(pk),
                "winner", winner == null ? "" : String.valueOf(winner.uid), "list", sides(api, pk, false));
    }

    /** Both sides with their points and their three biggest givers. */
    private static List<Map<String, Object>> sides(ApiServer api, Pk pk, boolean withStream) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int side : new int[]{pk.a, pk.b}) {
            Account a = api.acc(side);
            List<Map.Entry<Integer, Long>> givers = new ArrayList<>(pk.fans.getOrDefault(side, new LinkedHashMap<>()).entrySet());
            givers.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map.Entry<Integer, Long> g : givers.subList(0, Math.min(3, givers.size()))) {
                Account f = api.acc(g.getKey());
                top.add(obj("uid", String.valueOf(f.uid), "nickname", f.name(), "face", f.face(), "point", g.getValue()));
            }
            Map<String, Object> m = obj("uid", String.valueOf(a.uid), "nickname", a.name(), "face", a.face(), "lev", a.level,
                    "point", pk.points(side), "topthree", top);
            if (withStream) {
                m.put("url", "rtmp://127.0.0.1/live/" + a.uid);
                m.put("liveState", api.rooms.get(a.uid).live ? 1 : 0);
            }
            list.add(m);
        }
        return list;
    }

    /** How many PKs the anchor has won. */
    static int wins(ApiServer api, int uid) {
        int wins = 0;
        for (long[] w : api.pkLog) {
            wins += w[1] == uid ? 1 : 0;
        }
        return wins;
    }
}
