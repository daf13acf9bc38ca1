package com.ixnetor.standin.server;

import com.ixnetor.standin.server.ApiServer.Account;
import com.ixnetor.standin.server.ApiServer.Req;
import com.ixnetor.standin.server.ApiServer.Route;

import java.util.ArrayList;
import java.util.Iterator;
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
import static com.ixnetor.standin.server.ApiServer.page;

/**
 * The API stand-in's social paths: friend requests and friends (pushed to the user they're for
 * through the socket stand-in), the blacklist, user search, the private-message notice, paid calls
 * and moments with their comments and likes.
 */
class SocialRoutes {
    /** Socket command ids the app reads (CommandID); 2005 carries the message kind in extend1. */
    static final int RECEIVE_MSG = 2005, TEXT_MSG = 2001, REQUEST_ADD_FRIEND = 2010, FRIEND_ACCEPT = 2011,
            CALL_ABNORMAL = 2025, CALL_INCOME = 2026;
    static final int IS_DEFRIEND = -3008, MOMENT_DELETED = -6015, CALL_ENDED = -3006;

    /** A moment (topic) or a comment on one: its likers and its replies. */
    static class Topic {
        String id, content, addr = "", replyId = "", toUid = "";
        int uid, type;
        long time = System.currentTimeMillis();
        final Set<Integer> ups = new LinkedHashSet<>();
        final Map<String, Topic> comments = new LinkedHashMap<>();
    }

    static void install(ApiServer api) {
        // ---- friends
        api.routes.put("/friend/apply.html", r -> {
            Account to = api.acc(r.l("fid"));
            if (to == null || to == r.me) {
                return fail(FAIL, "no such user");
            }
            if (to.blacks.contains(r.me.uid)) {
                return fail(IS_DEFRIEND, "you can't add this user");
            }
            if (r.me.friends.contains(to.uid)) {
                return fail(FAIL, "you are friends already");
            }
            to.applies.put(r.me.uid, r.s("msg"));
            Map<String, Object> push = r.me.card();
            push.putAll(obj("msgid", api.newId(), "friend", r.me.card(), "reason", r.s("msg"), "msg", r.s("msg"),
                    "time", System.currentTimeMillis()));
            api.push(to.uid, REQUEST_ADD_FRIEND, 0, push);
            return ok();
        });
        api.routes.put("/friend/applylist.html", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<Integer, String> apply : r.me.applies.entrySet()) {
                Map<String, Object> m = api.accounts.get(apply.getKey()).card();
                m.put("reason", apply.getValue());
                data.add(0, m);
            }
            return ok("page", Math.max(1, r.i("page")), "totalPage", (data.size() + 19) / 20, "data", page(data, r.i("page"), 20));
        });
        api.routes.put("/friend/add.html", r -> {
            Account from = api.acc(r.l("fid"));
            if (from == null) {
                return fail(FAIL, "no such user");
            }
            boolean applied = r.me.applies.remove(from.uid) != null;
            if (!"1".equals(r.s("state"))) {
                return ok();
            }
            if (!applied && !from.friends.contains(r.me.uid)) {
                return fail(FAIL, "no friend request from this user");
            }
            r.me.friends.add(from.uid);
            from.friends.add(r.me.uid);
            Map<String, Object> push = r.me.card();
            push.putAll(obj("msgid", api.newId(), "friend", r.me.card(), "msg", r.s("msg"), "time", System.currentTimeMillis()));
            api.push(from.uid, FRIEND_ACCEPT, 0, push);
            return ok("user", from.card());
        });
        api.routes.put("/friend/delapply.html", r -> {
            r.me.applies.remove(r.i("applyId"));
            return ok();
        });
        api.routes.put("/friend/delete_v2.html", r -> {
            Account other = api.acc(r.l("fid"));
            r.me.friends.remove(r.i("fid"));
            if (other != null) {
                other.friends.remove(r.me.uid);
            }
            return ok();
        });
        api.routes.put("/sync/friend.html", r -> {
            List<Map<String, Object>> friends = AccountRoutes.cards(api, r.me.friends);
            for (Map<String, Object> f : friends) {
                f.put("remarkName", r.me.remarks.getOrDefault(((Number) f.get("uid")).intValue(), ""));
            }
            return ok("friends", friends);
        });
        api.routes.put("/friend/upmarkname.html", r -> {
            if (api.acc(r.l("fid")) == null) {
                return fail(FAIL, "no such user");
            }
            r.me.remarks.put(r.i("fid"), r.s("markname"));
            return ok();
        });
        api.routes.put("/friend/v2/black.html", r -> {
            Account other = api.acc(r.l("fid"));
            if (other == null) {
                return fail(FAIL, "no such user");
            }
            r.me.blacks.add(other.uid);
            r.me.friends.remove(other.uid);
            other.friends.remove(r.me.uid);
            r.me.follows.remove(other.uid);
            return ok("user", other.card());
        });
        api.routes.put("/friend/cancel/black.html", r -> {
            r.me.blacks.remove(r.i("fid"));
            return ok();
        });
        api.routes.put("/friend/getblacklist.html", r -> ok("users", AccountRoutes.cards(api, r.me.blacks)));
        api.routes.put("/user/searchmore.html", r -> {
            String key = r.s("keyword").trim().toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Account a : api.accounts.values()) {
                if (!key.isEmpty() && a != r.me && (String.valueOf(a.uid).equals(key) || a.name().toLowerCase().contains(key))) {
                    found.add(a.card());
                }
            }
            return ok("data", page(found, r.i("page"), 20));
        });

        // ---- the notice of a private message (the message itself goes through the IM SDK)
        api.routes.put("/imchat/sendchat.html", r -> {
            Account to = api.acc(r.l("touid"));
            if (to == null) {
                return fail(FAIL, "no such user");
            }
            if (to.blacks.contains(r.me.uid)) {
                return fail(IS_DEFRIEND, "you can't send to this user");
            }
            api.push(to.uid, RECEIVE_MSG, TEXT_MSG, obj("msgid", api.newId(), "isFriend", to.friends.contains(r.me.uid) ? 1 : 0,
                    "content", r.s("msg"), "userinfo", obj("uid", String.valueOf(r.me.uid), "nickname", r.me.name(), "face", r.me.face())));
            return ok();
        });

        // ---- the users who take video calls (the home's "date" list), and a user's pictures
        open(api, "/home/footSeen/queryUnicastList", r -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (Account a : api.accounts.values()) {
                if (a.singleSwitch == 1 && a != r.me) {
                    Map<String, Object> u = a.card();
                    u.putAll(obj("nickName", a.name(), "coverImg", a.face(), "chatWith", obj("videoSwitch", 1, "videoAuthState", 0)));
                    users.add(u);
                }
            }
            int size = Math.max(1, r.i("pageSize") > 0 ? r.i("pageSize") : 20);
            return ok("page", Math.max(1, r.i("page")), "pageTotal", (users.size() + size - 1) / size, "results", page(users, r.i("page"), size));
        });
        open(api, "/zone/getMediaList.html", r -> {
            Account who = api.acc(r.l("fid"));
            if (who == null) {
                return empty();
            }
            List<Map<String, Object>> media = new ArrayList<>();
            for (String path : who.photos) {
                media.add(obj("mid", media.size() + 1, "mediaUrl", path, "mediaType", 2, "status", 2));
            }
            return ok("mediaList", media);
        });

        // ---- paid calls: the caller pays the callee's price, taken when the callee answers
        api.routes.put("/chatWith/setprice.html", r -> {
            r.me.singlePrice = r.i("price");
            return ok();
        });
        api.routes.put("/chatWith/setswitch.html", r -> {
            r.me.singleSwitch = r.i("switchState");
            return ok();
        });
        open(api, "/chatWith/getConfig.html", r -> {
            Account who = api.acc(r.l("userid"));
            return who == null ? empty() : ok("result", obj("videoSwitch", who.singleSwitch, "videoPrice", who.singlePrice,
                    "audioSwitch", who.singleSwitch, "audioPrice", who.singlePrice, "defaultType", 2));
        });
        api.routes.put("/chatWith/callQualifications.html", r -> {
            Account to = api.acc(r.l("toUid"));
            return to == null ? fail(FAIL, "no such user") : ok("callPrice", to.singlePrice);
        });
        api.routes.put("/chatWith/createCallOrder.html", r -> {
            Account to = api.acc(r.l("toUid"));
            if (to == null) {
                return fail(FAIL, "no such user");
            }
            if (to.blacks.contains(r.me.uid)) {
                return fail(IS_DEFRIEND, "you can't call this user");
            }
            if (r.me.diamond < to.singlePrice) {
                return fail(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
            }
            String preId = api.newId();
            api.calls.put(preId, new int[]{r.me.uid, to.uid, 0});
            return ok("preId", preId, "price", to.singlePrice, "feesRatio", 100, "gratisTime", 0,
                    "follow", r.me.follows.contains(to.uid) ? 1 : 0);
        });
        api.routes.put("/chatWith/checkIsCall.html", r -> {
            int[] call = api.calls.get(r.s("preid"));
            return call == null || call[2] == 2 ? fail(CALL_ENDED, "the call has ended")
                    : ok("follow", api.acc(call[1]).follows.contains(call[0]) ? 1 : 0);
        });
        api.routes.put("/chatWith/answerCall.html", r -> {
            int[] call = api.calls.get(r.s("callId"));
            if (call == null || call[2] != 0 || call[1] != r.me.uid) {
                return fail(CALL_ENDED, "the call has ended");
            }
            Account caller = api.acc(call[0]);
            long price = r.me.singlePrice;
            if (caller.diamond < price) {
                call[2] = 2;
                api.push(caller.uid, CALL_ABNORMAL, 0, obj("preId", r.s("callId"), "state", 0, "unanswered", 0));
                return fail(NOT_ENOUGH_DIAMONDS, "the caller has not enough diamonds");
            }
            call[2] = 1;
            caller.diamond -= price;
            caller.rich += price;
            r.me.firefly += price;
            r.me.charm += price;
            api.push(r.me.uid, CALL_INCOME, 0, obj("preId", r.s("callId"), "bonds", price, "bondsTotal", price));
            return ok("chatWith", obj("videoAuthState", 0));
        });
        Route endCall = r -> {
            int[] call = api.calls.get(r.s("callId"));
            if (call == null) {
                return fail(CALL_ENDED, "the call has ended");
            }
            boolean answered = call[2] == 1;
            call[2] = 2;
            int other = call[0] == r.me.uid ? call[1] : call[0];
            api.push(other, CALL_ABNORMAL, 0, obj("preId", r.s("callId"), "state", answered ? 0 : -1, "unanswered", answered ? 0 : 1));
            return ok("preId", r.s("callId"), "fromUid", call[0], "bonds", answered ? api.acc(call[1]).singlePrice : 0);
        };
        for (String path : new String[]{"/chatWith/endCall.html", "/chatWith/senderEndCall.html", "/chatWith/receiverEndCall.html"}) {
            api.routes.put(path, endCall);
        }

        // ---- moments
        api.routes.put("/dynamic/topic/send.html", r -> {
            Topic t = new Topic();
            t.id = api.newId();
            t.uid = r.me.uid;
            t.type = r.i("type");
            t.content = r.s("content");
            t.addr = r.s("addr");
            api.topics.put(t.id, t);
            return ok("topicId", t.id);
        });
        open(api, "/home/footSeen/queryDynamicList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Topic t : api.topics.values()) {
                list.add(0, topic(api, t, r.me));
            }
            return ok("dataList", page(list, r.i("page"), 20), "pageSize", 20);
        });
        open(api, "/dynamic/topic/info", r -> {
            Topic t = api.topics.get(r.s("topicId"));
            return t == null ? fail(MOMENT_DELETED, "the moment has been deleted")
                    : ok("topic", topic(api, t, r.me), "systemDate", System.currentTimeMillis(), "shareLink", "");
        });
        api.routes.put("/dynamic/topic/delete", r -> {
            Topic t = api.topics.get(r.s("topicId"));
            if (t == null || t.uid != r.me.uid) {
                return fail(FAIL, "not your moment");
            }
            api.topics.remove(t.id);
            return ok();
        });
        api.routes.put("/dynamic/topic/up", r -> like(api, r, api.topics.get(r.s("topicId"))));
        api.routes.put("/dynamic/comment/up", r -> like(api, r, comment(api, r, r.s("commentId"))));
        open(api, "/dynamic/up/getList", r -> likers(api, r, api.topics.get(r.s("topicId"))));
        open(api, "/dynamic/comment/up/getList", r -> likers(api, r, comment(api, r, r.s("commentId"))));
        api.routes.put("/dynamic/comment/send", r -> {
            Topic t = api.topics.get(r.s("topicId"));
            if (t == null) {
                return fail(MOMENT_DELETED, "the moment has been deleted");
            }
            Topic parent = r.s("commentId").isEmpty() ? t : t.comments.get(r.s("commentId"));
            if (parent == null) {
                return fail(FAIL, "the comment has been deleted");
            }
            Topic c = new Topic();
            c.id = api.newId();
            c.uid = r.me.uid;
            c.content = r.s("content");
            c.replyId = r.s("replyId");
            c.toUid = parent == t ? "" : String.valueOf(parent.uid);
            parent.comments.put(c.id, c);
            return ok("dataVo", comment(api, t, c, parent == t ? null : parent, r.me));
        });
        open(api, "/dynamic/comment/list", r -> {
            Topic t = api.topics.get(r.s("topicId"));
            if (t == null) {
                return fail(MOMENT_DELETED, "the moment has been deleted");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Topic c : t.comments.values()) {
                list.add(0, comment(api, t, c, null, r.me));
            }
            return ok("commentResult", page(list, r.i("page"), 20), "num", t.comments.size(), "page", Math.max(1, r.i("page")),
                    "systemDate", System.currentTimeMillis());
        });
        api.routes.put("/dynamic/notify/comment/get", r -> {
            Topic t = api.topics.get(r.s("topicId"));
            Topic c = comment(api, r, r.s("commentId"));
            if (t == null || c == null) {
                return fail(MOMENT_DELETED, "the comment has been deleted");
            }
            Topic top = t.comments.containsKey(c.id) ? c : null;
            for (Topic each : t.comments.values()) {
                top = top == null && each.comments.containsKey(c.id) ? each : top;
            }
            return ok("commentResult", comment(api, t, top, null, r.me), "systemDate", System.currentTimeMillis());
        });
        open(api, "/dynamic/reply/getList", r -> {
            Topic t = api.topics.get(r.s("topicId"));
            Topic c = t == null ? null : t.comments.get(r.s("commentId"));
            if (c == null) {
                return fail(FAIL, "the comment has been deleted");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Topic reply : c.comments.values()) {
                list.add(comment(api, t, reply, c, r.me));
            }
            return ok("replyList", page(list, r.i("page"), 20), "replyTotal", c.comments.size());
        });
        api.routes.put("/dynamic/comment/del", r -> {
            Topic t = api.topics.get(r.s("topicId"));
            Topic c = t == null ? null : t.comments.get(r.s("commentId"));
            if (c == null) {
                return fail(FAIL, "the comment has been deleted");
            }
            Map<String, Topic> from = r.s("replyId").isEmpty() ? t.comments : c.comments;
            String id = r.s("replyId").isEmpty() ? c.id : r.s("replyId");
            Topic gone = from.get(id);
            if (gone == null || gone.uid != r.me.uid && t.uid != r.me.uid) {
                return fail(FAIL, "not your comment");
            }
            from.remove(id);
            return ok();
        });
    }

    static void open(ApiServer api, String path, Route route) {
        AccountRoutes.open(api, path, route);
    }

    /** A moment as the list, detail and Topic beans read it; viewer may be null (not signed in). */
    static Map<String, Object> topic(ApiServer api, Topic t, Account viewer) {
        Account a = api.accounts.get(t.uid);
        return obj("topicId", t.id, "uid", String.valueOf(t.uid), "nickname", a.name(), "face", a.face(),
                "privilege", a.card().get("privilege"), "richLevel", a.level, "type", t.type, "content", t.content,
                "addr", t.addr, "up", t.ups.size(), "selfUp", viewer != null && t.ups.contains(viewer.uid) ? 1 : 0,
                "comment", t.comments.size(), "messageNum", t.comments.size(), "updateTime", t.time,
                "price", 0, "currency", 0, "lock", 0, "selfLock", 0, "hasUpPaid", 0);
    }

    static Map<String, Object> comment(ApiServer api, Topic t, Topic c, Topic parent, Account viewer) {
        Account a = api.accounts.get(c.uid);
        Account to = c.toUid.isEmpty() ? null : api.acc(Long.parseLong(c.toUid));
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Topic reply : c.comments.values()) {
            replies.add(comment(api, t, reply, c, viewer));
        }
        return obj("commentId", c.id, "topicId", t.id, "uid", String.valueOf(c.uid), "nickname", a.name(), "face", a.face(),
                "privilege", a.card().get("privilege"), "richLevel", a.level, "content", c.content, "updateTime", c.time,
                "toReplyId", c.replyId, "toUserId", c.toUid, "toNickname", to == null ? "" : to.name(),
                "up", c.ups.size(), "selfUp", viewer != null && c.ups.contains(viewer.uid) ? 1 : 0,
                "reply", c.comments.size(), "replyResult", parent == null ? replies : new ArrayList<>());
    }

    /** The comment (or a reply under any comment) of the request's topic. */
    private static Topic comment(ApiServer api, Req r, String id) {
        Topic t = api.topics.get(r.s("topicId"));
        if (t == null) {
            return null;
        }
        for (Topic c : t.comments.values()) {
            if (c.id.equals(id)) {
                return c;
            }
            if (c.comments.containsKey(id)) {
                return c.comments.get(id);
            }
        }
        return null;
    }

    private static Map<String, Object> like(ApiServer api, Req r, Topic t) {
        if (t == null) {
            return fail(MOMENT_DELETED, "the moment has been deleted");
        }
        if (r.i("cancel") == 1) {
            t.ups.remove(r.me.uid);
        } else {
            t.ups.add(r.me.uid);
        }
        return ok("up", t.ups.size());
    }

    private static Map<String, Object> likers(ApiServer api, Req r, Topic t) {
        if (t == null) {
            return fail(MOMENT_DELETED, "the moment has been deleted");
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (Iterator<Integer> it = t.ups.iterator(); it.hasNext(); ) {
            Account a = api.accounts.get(it.next());
            users.add(0, obj("uid", String.valueOf(a.uid), "nickname", a.name(), "face", a.face(),
                    "privilege", a.card().get("privilege"), "richLevel", a.level));
        }
        return ok("upUserList", page(users, r.i("page"), 20), "upTotal", t.ups.size(), "page", Math.max(1, r.i("page")),
                "pageSize", 20, "systemDate", System.currentTimeMillis());
    }
}
