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
            CONTACTS_FRIEND = 2015, CALL_ABNORMAL = 2025, CALL_INCOME = 2026;
    static final int IS_DEFRIEND = -3008, MOMENT_DELETED = -6015, CALL_ENDED = -3006, NO_POST_POWER = -6012,
            NEED_VIP = -6020, MOMENT_LOCKED = -6024;
    /** Reading prices of a moment: {pid, price, currency (3 diamonds, 5 dew; 0 free)}; paid ones need VIP. */
    static final int[][] PRICES = {{1, 0, 0}, {2, 10, 5}, {3, 10, 3}};
    /** The dew a user's first like of a moment or comment takes; later likes of it are free. */
    static final int UP_PRICE = 1;

    /** A moment (topic) or a comment on one: its likers and its replies. */
    static class Topic {
        String id, content, addr = "", replyId = "", toUid = "";
        int uid, type, price, currency, shares;
        final Set<Integer> buyers = new LinkedHashSet<>();
        long time = System.currentTimeMillis();
        final Set<Integer> ups = new LinkedHashSet<>(), upPaid = new LinkedHashSet<>();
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
            api.push(to.uid, REQUEST_ADD_FRIEND, 0, obj("msgid", api.newId(), "userinfo", ApiServer.userinfo(r.me),
                    "reason", r.s("msg"), "time", System.currentTimeMillis()));
            return ok();
        });
        api.routes.put("/friend/applylist.html", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<Integer, String> apply : r.me.applies.entrySet()) {
                Account from = api.accounts.get(apply.getKey());
                Map<String, Object> m = from.card();
                m.putAll(ApiServer.userinfo(from));
                m.putAll(obj("uid", from.uid, "reason", apply.getValue(), "titleText", from.name(),
                        "state", r.me.friends.contains(from.uid) ? 2 : 1));
                data.add(0, m);
            }
            return ok("page", Math.max(1, r.i("page")), "totalPage", (data.size() + 19) / 20, "data", page(data, r.i("page"), 20));
        });
        api.routes.put("/friend/add.html", r -> {
            Account from = api.acc(r.l("fid"));
            if (from == null) {
                return fail(FAIL, "no such user");
            }
            // an accepted request stays listed (state 2, added); any other answer takes it off
            if (!"1".equals(r.s("state"))) {
                r.me.applies.remove(from.uid);
                return ok();
            }
            boolean applied = r.me.applies.containsKey(from.uid);
            if (!applied && !from.friends.contains(r.me.uid)) {
                return fail(FAIL, "no friend request from this user");
            }
            r.me.friends.add(from.uid);
            from.friends.add(r.me.uid);
            api.push(from.uid, FRIEND_ACCEPT, 0, obj("msgid", api.newId(), "userinfo", ApiServer.userinfo(r.me),
                    "reason", r.s("msg"), "time", System.currentTimeMillis()));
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
                f.put("setId", r.me.sets.get(((Number) f.get("uid")).intValue()));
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
        api.routes.put("/friend/upgroup.html", r -> {
            if (!r.me.friends.contains(r.i("fid"))) {
                return fail(FAIL, "not your friend");
            }
            r.me.sets.put(r.i("fid"), r.s("setname"));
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
        // the friends a live can be shared with
        // the friends by intimacy (the messages page's friends tab)
        api.routes.put("/friend/intimacyList.html", r -> {
            List<Map<String, Object>> friends = AccountRoutes.cards(api, r.me.friends);
            for (Map<String, Object> f : friends) {
                f.put("uid", String.valueOf(f.get("uid")));
                f.put("face", f.get("faceimg"));
            }
            return ok("followList", page(friends, r.i("page"), 20));
        });
        api.routes.put("/friend/intimacyShareList.html", r -> ok("shareList", page(AccountRoutes.cards(api, r.me.friends), r.i("page"), 20),
                "page", Math.max(1, r.i("page"))));
        // a report of a user, with its pictures, kept for the staff
        api.routes.put("/user/userexpose.html", r -> {
            if (api.acc(r.l("fid")) == null) {
                return fail(FAIL, "no such user");
            }
            Map<String, String> report = report(r, "fid", "content");
            for (byte[] file : r.files.values()) {
                report.put("file" + report.size(), api.keepFile("report", file));
            }
            api.reports.add(report);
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
        // the address book matched against the users (under the first letters of the names shown); two users in
        // each other's book become friends (2015)
        api.routes.put("/friend/contacts.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.s("contacts").isEmpty() ? "[]" : r.s("contacts")).getAsJsonArray()) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                String name = o.has("name") && !o.get("name").isJsonNull() ? o.get("name").getAsString() : "";
                String phone = o.has("phone") && !o.get("phone").isJsonNull() ? o.get("phone").getAsString() : "";
                r.me.contacts.add(phone);
                Account a = null;
                for (Account each : api.accounts.values()) {
                    a = each != r.me && each.hasNumber(phone) ? each : a;
                }
                boolean mutual = false;
                for (String mine : a == null ? new LinkedHashSet<String>() : a.contacts) {
                    mutual |= r.me.hasNumber(mine);
                }
                if (mutual && r.me.friends.add(a.uid)) {
                    a.friends.add(r.me.uid);
                    api.push(a.uid, CONTACTS_FRIEND, 0, obj("msgid", api.newId(), "userinfo", ApiServer.userinfo(r.me), "reason", ""));
                    api.push(r.me.uid, CONTACTS_FRIEND, 0, obj("msgid", api.newId(), "userinfo", ApiServer.userinfo(a), "reason", ""));
                }
                String shown = a == null ? name : a.name();
                String letter = shown.isEmpty() || !Character.isLetter(shown.charAt(0)) ? "#" : shown.substring(0, 1).toUpperCase();
                list.add(obj("name", name, "phone", phone, "uid", a == null ? null : String.valueOf(a.uid),
                        "nickname", a == null ? null : a.name(), "state", a == null ? 0 : r.me.friends.contains(a.uid) ? 1 : 2,
                        "firstLetter", letter));
            }
            return ok("list", list);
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
        // type 0 all of them, 2 the caller's friends among them
        open(api, "/home/footSeen/queryUnicastList", r -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (Account a : api.accounts.values()) {
                if (a.singleSwitch == 1 && a != r.me && (r.i("type") != 2 || r.me != null && r.me.friends.contains(a.uid))) {
                    Map<String, Object> u = a.card();
                    u.putAll(obj("nickName", a.name(), "coverImg", a.face(), "chatWith", obj("videoSwitch", 1, "videoAuthState", 0)));
                    users.add(u);
                }
            }
            int size = Math.max(1, r.i("pageSize") > 0 ? r.i("pageSize") : 20);
            return ok("page", Math.max(1, r.i("page")), "pageTotal", (users.size() + size - 1) / size, "results", page(users, r.i("page"), size));
        });
        // the same users by sex (filterSex 0: all), for the call list
        open(api, "/chatWith/getList.html", r -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (Account a : api.accounts.values()) {
                if (a.singleSwitch == 1 && a != r.me && (r.i("filterSex") == 0 || r.i("filterSex") == (int) a.info.get("sex"))) {
                    Map<String, Object> u = a.card();
                    u.putAll(obj("nickName", a.name(), "coverImg", a.face(), "chatWith", obj("videoSwitch", 1, "videoPrice", a.singlePrice,
                            "videoAuthState", 0)));
                    users.add(u);
                }
            }
            return ok("results", page(users, r.i("page"), r.i("pageSize") > 0 ? r.i("pageSize") : 20));
        });
        open(api, "/zone/getMediaList.html", r -> {
            Account who = api.acc(r.l("fid"));
            if (who == null) {
                return empty();
            }
            List<Map<String, Object>> media = new ArrayList<>();
            for (String path : who.photos) {
                media.add(obj("mid", media.size() + 1, "mediaUrl", path, "mediaCover", path, "mediaType", 2, "status", 2));
            }
            for (String[] video : who.videos) {
                media.add(obj("mid", media.size() + 1, "mediaUrl", video[0], "mediaCover", video[1], "mediaSize", Long.parseLong(video[2]),
                        "mediaType", 1, "status", 2));
            }
            return ok("mediaList", media);
        });
        // a profile video (file "media", cover "mediaImg"); mids number the pictures, then the videos
        api.routes.put("/upload/video.html", r -> {
            if (!r.files.containsKey("media")) {
                return fail(FAIL, "no video");
            }
            String url = api.keepFile("video", r.files.get("media"));
            String cover = r.files.containsKey("mediaImg") ? api.keepFile("cover", r.files.get("mediaImg")) : "";
            r.me.videos.add(new String[]{url, cover, String.valueOf(r.l("mediaSize"))});
            return ok("url", url, "cover", cover);
        });
        // pictures and videos put on OSS by the app: the paths it reports are kept as on upload ("comm/x" is "/x" under cdn/comm)
        api.routes.put("/zone/upload/imgOss.html", r -> {
            String path = r.s("imgOssUrl").replaceFirst("^/?comm/", "/");
            if (path.isEmpty()) {
                return fail(FAIL, "no picture");
            }
            r.me.photos.add(path);
            return ok("path", path);
        });
        api.routes.put("/upload/videoOss.htmll", r -> {
            String url = r.s("mediaOssUrl").replaceFirst("^/?comm/", "/"), cover = r.s("mediaImgOssUrl").replaceFirst("^/?comm/", "/");
            if (url.isEmpty()) {
                return fail(FAIL, "no video");
            }
            r.me.videos.add(new String[]{url, cover, String.valueOf(r.l("mediaSize"))});
            return ok("url", url, "cover", cover);
        });
        api.routes.put("/zone/delMedia.html", r -> {
            int mid = r.i("mid");
            if (mid >= 1 && mid <= r.me.photos.size()) {
                r.me.photos.remove(mid - 1);
            } else if (mid > r.me.photos.size() && mid <= r.me.photos.size() + r.me.videos.size()) {
                r.me.videos.remove(mid - 1 - r.me.photos.size());
            } else {
                return fail(FAIL, "no such picture or video");
            }
            return ok();
        });

        // ---- paid calls: the caller pays the callee's price, taken when the callee answers
        api.routes.put("/chatWith/setprice.html", r -> {
            // the app sends the pid of a price of /chatWith/pricelist.html
            for (int[] p : SettingRoutes.CALL_PRICES) {
                if (p[0] == r.i("price")) {
                    r.me.singlePrice = p[1];
                    return ok();
                }
            }
            return fail(FAIL, "no such price");
        });
        api.routes.put("/chatWith/setswitch.html", r -> {
            r.me.singleSwitch = r.i("switchState");
            return ok();
        });
        open(api, "/chatWith/getConfig.html", r -> {
            Account who = api.acc(r.l("userid"));
            return who == null ? empty() : ok("result", obj("videoSwitch", who.singleSwitch, "videoPrice", who.singlePrice,
                    "audioSwitch", who.singleSwitch, "audioPrice", who.singlePrice, "defaultType", 2,
                    // no reviewer here: an official mark applied for (/chatWith/applyOfficialAuth.html) has passed (2)
                    "videoAuthState", who.settings.containsKey("officialAuth") ? 2 : 0));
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
            api.calls.put(preId, new int[]{r.me.uid, to.uid, 0, 0, r.i("type")});
            api.callTimes.put(preId, new long[]{System.currentTimeMillis(), 0, 0});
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
            call[3] = 1;
            api.callTimes.get(r.s("callId"))[1] = System.currentTimeMillis();
            r.me.answered++;
            caller.diamond -= price;
            caller.rich += price;
            api.callLog.add(new long[]{System.currentTimeMillis(), caller.uid, r.me.uid, price});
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
            boolean answered = call[3] == 1; // either side may end it first: both hear of the answered call
            if (call[2] != 2) {
                api.callTimes.get(r.s("callId"))[2] = System.currentTimeMillis();
            }
            call[2] = 2;
            int other = call[0] == r.me.uid ? call[1] : call[0];
            api.push(other, CALL_ABNORMAL, 0, obj("preId", r.s("callId"), "state", answered ? 0 : -1, "unanswered", answered ? 0 : 1));
            return ok("preId", r.s("callId"), "fromUid", call[0], "bonds", answered ? api.acc(call[1]).singlePrice : 0);
        };
        for (String path : new String[]{"/chatWith/endCall.html", "/chatWith/senderEndCall.html", "/chatWith/receiverEndCall.html"}) {
            api.routes.put(path, endCall);
        }
        // the caller's and callee's calls, newest first: the other side, the kind, how long it was answered
        api.routes.put("/chatWith/getcallrecord.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, int[]> e : api.calls.entrySet()) {
                int[] call = e.getValue();
                long[] t = api.callTimes.get(e.getKey());
                if (call[0] == r.me.uid || call[1] == r.me.uid) {
                    Account other = api.acc(call[0] == r.me.uid ? call[1] : call[0]);
                    list.add(0, obj("uid", String.valueOf(other.uid), "nickname", other.name(), "face", other.face(), "callType", call[4],
                            "duration", t[1] > 0 && t[2] > 0 ? (t[2] - t[1]) / 1000 : 0, "time", t[0]));
                }
            }
            return ok("list", list);
        });
        // the caller rates an answered call once (1-5 stars); the callee's ratings and their spread
        api.routes.put("/chatWith/sendcomment.html", r -> {
            int[] call = api.calls.get(r.s("callid"));
            if (call == null || call[0] != r.me.uid || call[3] != 1 || r.i("level") < 1 || r.i("level") > 5) {
                return fail(FAIL, "this call can't be rated");
            }
            if (api.ratings.containsKey(r.s("callid"))) {
                return fail(FAIL, "you have rated this call");
            }
            api.ratings.put(r.s("callid"), new long[]{call[1], r.me.uid, r.i("level"), System.currentTimeMillis()});
            return ok();
        });
        open(api, "/chatWith/getUsersComment.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (long[] rating : api.ratings.values()) {
                Account rater = api.acc(rating[1]);
                if (rating[0] == r.l("ruid")) {
                    list.add(0, obj("nickname", rater.name(), "face", rater.face(), "level", rating[2], "content", "", "time", rating[3]));
                }
            }
            int size = r.i("pageSize") > 0 ? r.i("pageSize") : 20;
            return ok("list", page(list, r.i("page"), size), "pageSize", size);
        });
        open(api, "/chatWith/commentLevel.html", r -> {
            int[] stars = new int[6];
            int total = 0, sum = 0, calls = 0, answered = 0;
            for (long[] rating : api.ratings.values()) {
                if (rating[0] == r.l("ruid")) {
                    stars[(int) rating[2]]++;
                    total++;
                    sum += rating[2];
                }
            }
            for (int[] call : api.calls.values()) {
                calls += call[1] == r.l("ruid") ? 1 : 0;
                answered += call[1] == r.l("ruid") ? call[3] : 0;
            }
            float n = Math.max(1, total);
            return ok("data", obj("avgLevel", sum / n, "commentTotal", total, "succRatio", calls == 0 ? 0f : answered / (float) calls,
                    "levelRatio", obj("levelOne", stars[1] / n, "levelTwo", stars[2] / n, "levelThree", stars[3] / n,
                            "levelFour", stars[4] / n, "levelFive", stars[5] / n)));
        });

        // ---- moments
        api.routes.put("/dynamic/topic/send.html", r -> {
            Topic t = new Topic();
            t.id = api.newId();
            t.uid = r.me.uid;
            t.type = r.i("type");
            t.content = r.s("content");
            t.addr = r.s("addr");
            int[] price = price(r.p.containsKey("priceId") ? r.s("priceId") : r.me.momentPrice);
            if (price[1] > 0 && !r.me.vip()) {
                return fail(NEED_VIP, "paid moments are for VIP members");
            }
            t.price = price[1];
            t.currency = price[2];
            api.topics.put(t.id, t);
            ApiServer.did(r.me, "post");
            return ok("topicId", t.id);
        });
        // the moments tab: type 0 everyone's, 1 of those I follow, 2 of my friends
        open(api, "/home/footSeen/queryDynamicList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Topic t : api.topics.values()) {
                boolean in = r.i("type") == 0 || r.me != null && (r.i("type") == 1 ? r.me.follows : r.me.friends).contains(t.uid);
                if (in) {
                    list.add(0, topic(api, t, r.me));
                }
            }
            return ok("dataList", page(list, r.i("page"), 20), "pageSize", 20);
        });
        open(api, "/dynamic/topic/info", r -> {
            Topic t = api.topics.get(r.s("topicId"));
            if (t != null && t.price > 0 && (r.me == null || r.me.uid != t.uid && !t.buyers.contains(r.me.uid))) {
                Map<String, Object> locked = fail(MOMENT_LOCKED, "unlock this moment to read it");
                locked.putAll(obj("price", t.price, "currency", t.currency, "topic", topic(api, t, r.me)));
                return locked;
            }
            return t == null ? fail(MOMENT_DELETED, "the moment has been deleted")
                    : ok("topic", topic(api, t, r.me), "systemDate", System.currentTimeMillis(), "shareLink", "",
                    "price", t.price, "currency", t.currency);
        });
        // the moments of a page: from 0 everyone's, 1 of those I follow, 2 userId's, 3 userId's pictures, 4 userId liked
        open(api, "/dynamic/topic/list", r -> {
            Account who = api.acc(r.l("userId"));
            int from = r.i("from");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Topic t : api.topics.values()) {
                boolean in = from == 0 || from == 1 && r.me != null && r.me.follows.contains(t.uid)
                        || who != null && (from == 2 && t.uid == who.uid || from == 3 && t.uid == who.uid && t.type == 2
                        || from == 4 && t.ups.contains(who.uid));
                if (in) {
                    list.add(0, topic(api, t, r.me));
                }
            }
            return ok("dataList", page(list, r.i("page"), 20), "pageSize", 20);
        });
        api.routes.put("/dynamic/topic/buy", r -> {
            Topic t = api.topics.get(r.s("topicId"));
            if (t == null) {
                return fail(MOMENT_DELETED, "the moment has been deleted");
            }
            if (t.uid == r.me.uid || t.buyers.contains(r.me.uid)) {
                return ok();
            }
            if (t.currency == 3 ? r.me.diamond < t.price : r.me.chip < t.price) {
                return t.currency == 3 ? fail(NOT_ENOUGH_DIAMONDS, "not enough diamonds") : fail(ApiServer.NOT_ENOUGH_CHIPS, "not enough dew");
            }
            if (t.currency == 3) {
                r.me.diamond -= t.price;
                api.acc(t.uid).firefly += t.price;
            } else {
                r.me.chip -= t.price;
            }
            t.buyers.add(r.me.uid);
            return ok();
        });
        api.routes.put("/dynamic/report", r -> {
            if (api.topics.get(r.s("topicId")) == null) {
                return fail(MOMENT_DELETED, "the moment has been deleted");
            }
            if (r.s("pid").isEmpty() && r.s("reason").isEmpty()) {
                return fail(FAIL, "choose a reason");
            }
            api.reports.add(report(r, "topicId", "commentId", "type", "pid", "reason"));
            return ok();
        });
        open(api, "/user/inform/getOptions", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String reason : new String[]{"Spam", "Pornography", "Violence", "Harassment", "Fraud", "Other"}) {
                list.add(obj("pid", String.valueOf(list.size() + 1), "name", reason));
            }
            return ok("list", list, "md5", "report1");
        });
        api.routes.put("/dynamic/share/report", r -> {
            Topic t = api.topics.get(r.s("topicId"));
            if (t == null) {
                return fail(MOMENT_DELETED, "the moment has been deleted");
            }
            t.shares++;
            return ok("share", t.shares);
        });
        // posting needs a passed real-person check (/user/rnanew.html)
        api.routes.put("/dynamic/censor/viewPurview", r -> r.me.authFace != null ? ok()
                : fail(NO_POST_POWER, "verify yourself to post moments"));
        api.routes.put("/dynamic/price/get.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] p : PRICES) {
                list.add(obj("pid", String.valueOf(p[0]), "priceVal", p[1], "priceDesc", p[2] == 3 ? " gems" : p[2] == 5 ? " dew" : "",
                        "priceType", p[2], "status", p[1] == 0 || r.me.vip() ? 1 : 0, "nexttips", p[1] == 0 ? "" : " (VIP)"));
            }
            return ok("dataList", list);
        });
        api.routes.put("/dynamic/place/set", r -> {
            int[] price = price(r.s("priceId"));
            if (price[1] > 0 && !r.me.vip()) {
                return fail(NEED_VIP, "paid moments are for VIP members");
            }
            r.me.momentPrice = String.valueOf(price[0]);
            return ok();
        });
        api.routes.put("/dynamic/place/get.html", r -> ok("placeVal", r.me.info.get("addr")));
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

    /** The reading price of a pid; an unknown one is free. */
    static int[] price(String pid) {
        for (int[] p : PRICES) {
            if (String.valueOf(p[0]).equals(pid)) {
                return p;
            }
        }
        return PRICES[0];
    }

    /** A report as kept for the staff: its path, sender and the named fields. */
    static Map<String, String> report(Req r, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("path", r.path);
        m.put("uid", String.valueOf(r.me.uid));
        for (String k : keys) {
            m.put(k, r.s(k));
        }
        return m;
    }

    /** A moment as the list, detail and Topic beans read it; viewer may be null (not signed in). */
    static Map<String, Object> topic(ApiServer api, Topic t, Account viewer) {
        Account a = api.accounts.get(t.uid);
        return obj("topicId", t.id, "uid", String.valueOf(t.uid), "nickname", a.name(), "face", a.face(),
                "privilege", a.card().get("privilege"), "richLevel", a.level, "type", t.type, "content", t.content,
                "addr", t.addr, "up", t.ups.size(), "selfUp", viewer != null && t.ups.contains(viewer.uid) ? 1 : 0,
                "comment", t.comments.size(), "messageNum", t.comments.size(), "updateTime", t.time,
                "price", t.price, "currency", t.currency, "lock", t.buyers.size(),
                "selfLock", viewer != null && (t.buyers.contains(viewer.uid) || viewer.uid == t.uid) ? 1 : 0,
                "upPrice", UP_PRICE, "hasUpPaid", viewer != null && t.upPaid.contains(viewer.uid) ? 1 : 0);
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
                "upPrice", UP_PRICE, "hasUpPaid", viewer != null && c.upPaid.contains(viewer.uid) ? 1 : 0,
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
            if (!t.upPaid.contains(r.me.uid)) {
                if (r.me.chip < UP_PRICE) {
                    return fail(ApiServer.NOT_ENOUGH_CHIPS, "not enough dew");
                }
                r.me.chip -= UP_PRICE;
                t.upPaid.add(r.me.uid);
            }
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
