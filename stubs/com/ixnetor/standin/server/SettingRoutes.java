package com.ixnetor.standin.server;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ixnetor.standin.server.ApiServer.FAIL;
import static com.ixnetor.standin.server.ApiServer.empty;
import static com.ixnetor.standin.server.ApiServer.fail;
import static com.ixnetor.standin.server.ApiServer.obj;
import static com.ixnetor.standin.server.ApiServer.ok;

/**
 * The API stand-in's settings paths (hiding, stranger messages, chat bottle, call prices, faces), the
 * version check against the releases seeded, the launch ad, the push tokens and the app's usage logs (kept).
 */
class SettingRoutes {
    /** Hiding needs VIP (SettingPresenter: -40006 "not a hide member"); hideStatus 2 on, 1 off. */
    static final int NOT_HIDE_MEMBER = -40006, HIDE_ON = 2, NEWEST = -21, KEEP_AD = -3;
    /** Call prices: {pid, price, calls answered to unlock it}. */
    static final int[][] CALL_PRICES = {{1, 0, 0}, {2, 20, 0}, {3, 50, 10}, {4, 100, 50}};
    /** The version of the chat's faces (the set the app has). */
    static final String EXPRESSION_VERSION = "1";

    static void install(ApiServer api) {
        api.routes.put("/personal/getControlConfig.html", r -> ok("hideStatus", setting(r.me, "hideStatus", 1),
                "locatState", setting(r.me, "locatState", 1), "virtualState", setting(r.me, "virtualState", 1),
                "strangerState", setting(r.me, "strangerState", 1)));
        api.routes.put("/user/setUserHide.html", r -> {
            if (r.i("hideStatus") == HIDE_ON && !r.me.vip()) {
                Map<String, Object> refused = fail(NOT_HIDE_MEMBER, "hiding is for VIP members");
                refused.put("hideLevel", 1);
                return refused;
            }
            r.me.settings.put("hideStatus", r.i("hideStatus"));
            return ok("hideLevel", r.me.vip() ? 1 : 0);
        });
        api.routes.put("/personal/setVirtualSwitch.html", r -> {
            r.me.settings.put("virtualState", r.i("virtualState"));
            return ok();
        });
        api.routes.put("/personal/setStrangerSwitch.html", r -> {
            r.me.settings.put("strangerState", r.p.containsKey("switchState") ? r.i("switchState") : r.i("strangerState"));
            return ok();
        });
        // the official call-anchor mark: applied for after the real-person check (/user/rnanew.html)
        api.routes.put("/chatWith/applyOfficialAuth.html", r -> {
            if (r.me.authFace == null) {
                return fail(FAIL, "verify yourself first");
            }
            r.me.settings.put("officialAuth", r.i("certificationId"));
            return ok();
        });
        api.routes.put("/account/updateUserPlace.html", r -> {
            r.me.settings.put("lat", r.s("lat"));
            r.me.settings.put("lng", r.s("lng"));
            return ok();
        });
        api.routes.put("/chatWith/pricelist.html", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] p : CALL_PRICES) {
                int left = Math.max(0, p[2] - r.me.answered);
                list.add(obj("pid", p[0], "price", p[1], "times", p[2], "nexttips", left == 0 ? "" : left + " more calls to unlock"));
            }
            return ok("audiotime", r.me.answered, "videotime", r.me.answered, "audiolist", list, "videolist", list);
        });

        // ---- the chat's faces: the app has them; the server tells the version of the set it serves
        AccountRoutes.open(api, "/setting/expression.html", r -> ok("md5", EXPRESSION_VERSION));

        // ---- the operator's moment switches
        AccountRoutes.open(api, "/setting/switchStint", r -> {
            Map<String, Object> answer = ok();
            answer.putAll(api.momentSwitches);
            return answer;
        });

        // ---- the newest release (seedRelease) against the asking app's version
        AccountRoutes.open(api, "/update/yz", r -> {
            String[] newest = api.releases.isEmpty() ? null : api.releases.get(api.releases.size() - 1);
            if (newest == null || compare(newest[0], r.s("appversion")) <= 0) {
                return fail(NEWEST, "this is the newest version");
            }
            return ok("result", obj("title", "Version " + newest[0], "text", newest[1], "downurl", newest[2],
                    "enforce", Integer.parseInt(newest[3])));
        });

        // ---- the launch ad: the newest banner's picture; -3 keeps the one the app has (same md5), -2 shows none
        AccountRoutes.open(api, "/setting/splash.html", r -> {
            String[] newest = api.banners.isEmpty() ? null : api.banners.get(api.banners.size() - 1);
            byte[] pic = newest == null ? null : api.files.get(newest[0]);
            if (pic == null) {
                return empty();
            }
            String md5 = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(pic)));
            return md5.equalsIgnoreCase(r.s("md5")) ? fail(KEEP_AD, "") : ok("imgurl", newest[0], "splashMd5", md5);
        });

        // ---- push tokens, and the logs the app sends (kept as sent)
        api.routes.put("/user/addUpdateFcmToken.html", r -> {
            r.me.settings.put("fcmToken", r.s("fcmToken"));
            return ok();
        });
        api.routes.put("/user/addUpdateGetuiCid.html", r -> {
            r.me.settings.put("getuiCid", r.s("getuiCid"));
            return ok();
        });
        // a room shared (counted for the sharer, as the share panel reads back), then kept as the other logs
        AccountRoutes.open(api, "/data/share.html", r -> {
            api.logs.add(r.path + " " + r.p);
            if (r.me != null) {
                r.me.settings.merge("shares:" + r.i("roomId"), 1, (x, y) -> (int) x + (int) y);
            }
            return ok();
        });
        api.routes.put("/rank/sharecount.html", r -> ok("num", r.me.settings.getOrDefault("shares:" + r.i("roomId"), 0),
                "level", r.me.level, "face", r.me.face()));
        for (String path : new String[]{"/data/push.html", "/data/statFlowData.html", "/data/statistics.html",
                "/stat/operateLog.html", "/openScreen/addLog.html", "/chatWith/reportCallNotice.html", "/friend/upsms.html"}) {
            AccountRoutes.open(api, path, r -> {
                api.logs.add(r.path + " " + r.p);
                return ok();
            });
        }
        // the operator's texts (the send-gift guide's words), as set
        api.routes.put("/setting/commonContent.html", r -> api.guidePayTips == null ? empty() : ok("guidePayTipsContent", api.guidePayTips));
        // the user's config: what a shared live says and links to (stype 1 the anchor's own live, 2 a live watched);
        // the rating after a paid call is on; the private-message limit as the operator set it
        api.routes.put("/setting/config.html", r -> {
            String link = api.getBaseUrl() + "/share/live.html";
            return ok("imChatStint", -1, "videoCommentSwitch", 1, "imswitch", api.imLimitLevel > 0 ? 1 : 0,
                    "imconfig", obj("lev", api.imLimitLevel), "imwhitelist", new ArrayList<>(api.imWhitelist), "showMedia", api.showMedia, "liveshare", Arrays.asList(
                    obj("stype", 1, "title", r.me.name() + " is live", "content", "Come and watch my live", "href", link, "img", r.me.face()),
                    obj("stype", 2, "title", "", "content", "Come and watch this live", "href", link, "img", "")));
        });
    }

    private static Object setting(ApiServer.Account a, String key, Object otherwise) {
        return a.settings.getOrDefault(key, otherwise);
    }

    /** Compares dotted versions ("4.1.1"): negative when a is older than b. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
