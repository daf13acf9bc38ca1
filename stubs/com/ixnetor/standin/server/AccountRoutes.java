package com.ixnetor.standin.server;

import com.ixnetor.standin.server.ApiServer.Account;
import com.ixnetor.standin.server.ApiServer.Req;
import com.ixnetor.standin.server.ApiServer.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.ixnetor.standin.server.ApiServer.FAIL;
import static com.ixnetor.standin.server.ApiServer.empty;
import static com.ixnetor.standin.server.ApiServer.fail;
import static com.ixnetor.standin.server.ApiServer.obj;
import static com.ixnetor.standin.server.ApiServer.ok;

/**
 * The API stand-in's start, account and profile paths: host list, socket address, SMS codes,
 * register, login by phone or ID, passwords, sync me / user info, profile edits and the zone pages.
 */
class AccountRoutes {
    /** Hours after which an unread paid message's dew goes back to its sender. */
    static final int MSG_EXPIRED_HOURS = 48;

    static void install(ApiServer api) {
        open(api, "/update/server.html", r -> ok("servers", Collections.singletonList(api.host())));
        api.routes.put("/sync/scoket.html", r -> api.socket == null ? fail(FAIL, "socket server down")
                : ok("ip", "127.0.0.1", "port", api.socket.getPort(), "impwd", r.me.token, "langAreaCountry", r.me.larea));

        // ---- SMS codes, kept instead of sent
        Route registerCode = r -> {
            if (api.byPhone(r.s("countryCode"), r.s("phone")) != null) {
                return fail(FAIL, "this phone number is already registered");
            }
            return sms(api, r);
        };
        open(api, "/user/getRegcap.html", registerCode);
        open(api, "/account/getCapCode.html", registerCode);
        open(api, "/user/getResetcap.html", r -> api.byPhone(r.s("countryCode"), r.s("phone")) == null
                ? fail(FAIL, "this phone number is not registered") : sms(api, r));
        api.routes.put("/account/getbindphonecap.html", registerCode);

        // ---- register and log in
        open(api, "/account/phoneRegister.html", r -> {
            Map<String, Object> refused = checkNewPhone(api, r, true);
            if (refused != null) {
                return refused;
            }
            Account a = api.newAccount(r.s("countryCode"), r.s("phone"), r.s("pwd"));
            api.devices.add(r.s("driverid"));
            return ok("uid", String.valueOf(a.uid), "token", api.issueToken(a), "bindsuccess", false);
        });
        open(api, "/user/reg.html", r -> {
            Map<String, Object> refused = checkNewPhone(api, r, false);
            if (refused != null) {
                return refused;
            }
            Account a = api.newAccount(r.s("countryCode"), r.s("phone"), r.s("pwd"));
            api.devices.add(r.s("driverid"));
            a.edit(r);
            if (r.files.containsKey("face")) {
                a.info.put("face", api.keepFile("face", r.files.get("face")));
            }
            return ok("uid", String.valueOf(a.uid));
        });
        // whether an account was registered on this device before (a new device may name an inviter)
        open(api, "/sync/driverisreg.html", r -> ok("isreg", api.devices.contains(r.s("driverid")) ? 1 : 0));
        // the register page names the inviter of a typed invite code before any account is signed in
        api.open.add("/user/getagentinfo.html");
        open(api, "/user/login.html", r -> login(api, api.byPhone(r.s("countryCode"), r.s("phone")), r.s("pwd")));
        open(api, "/user/yaboidLogin.html", r -> login(api, api.acc(r.l("yaboid")), r.s("pwd")));
        api.routes.put("/user/loginout.html", r -> {
            r.me.token = null;
            return ok();
        });
        api.routes.put("/index/completeRegistration.html", r -> ok());
        open(api, "/user/resetPwd.html", r -> {
            Account a = api.byPhone(r.s("countryCode"), r.s("phone"));
            if (a == null || !codeMatches(api, r)) {
                return fail(FAIL, "wrong verification code");
            }
            a.pwd = r.s("pwd");
            return ok();
        });
        api.routes.put("/setting/updatecode.html", r -> {
            if (!r.s("oldPwd").equals(r.me.pwd)) {
                return fail(FAIL, "wrong password");
            }
            r.me.pwd = r.s("pwd");
            return ok();
        });
        api.routes.put("/account/bindphone.html", r -> {
            Map<String, Object> refused = checkNewPhone(api, r, true);
            if (refused != null) {
                return refused;
            }
            r.me.countryCode = r.s("countryCode");
            r.me.phone = r.s("phone");
            if (!r.s("pwd").isEmpty()) {
                r.me.pwd = r.s("pwd");
            }
            return ok();
        });

        // the third-party accounts bound to the caller (seeded: sign-ins with them can't be had here)
        api.routes.put("/third/getaccount.html", r -> ok("account", r.me.thirdAccounts));
        // the password the bind prompt sets, for logging in by ID from then on
        api.routes.put("/third/bindYabo.html", r -> {
            r.me.pwd = r.s("pwd");
            return ok();
        });

        // ---- the caller's profile and others'
        api.routes.put("/sync/me.html", r -> ok("user", me(r.me)));
        api.routes.put("/sync/userinfo.html", r -> {
            Account other = api.acc(r.l("fid"));
            if (other == null) {
                return empty();
            }
            // a message to them costs their chat price (/chatWith/setprice.html); an unread one's dew returns after MSG_EXPIRED_HOURS
            return ok("user", other.card(), "friendIsBlack", other.blacks.contains(r.me.uid) ? 1 : 0,
                    "followIntimacy", r.me.follows.contains(other.uid) ? 1 : 0, "toll", other.singlePrice, "msgExpiredTime", MSG_EXPIRED_HOURS);
        });
        Route edit = r -> {
            r.me.edit(r);
            return ok();
        };
        for (String path : new String[]{"/user/upuserinfo.html", "/user/updateUserData.html", "/user/modifyInfo.html",
                "/userManager/changeFace"}) {
            api.routes.put(path, edit);
        }
        // each of nickname, sex and birthday may be changed once: the changes left (the profile
        // editor's nickname, sex) and whether each was changed (changedNickName, changedSex, changedBirth)
        api.routes.put("/user/getInfoChanged.html", r -> {
            int name = (int) r.me.settings.getOrDefault("nicknameChanged", 0);
            int sex = (int) r.me.settings.getOrDefault("sexChanged", 0);
            int birth = (int) r.me.settings.getOrDefault("birthChanged", 0);
            return ok("infoChanged", obj("nickname", Math.max(0, 1 - name), "sex", Math.max(0, 1 - sex),
                    "changedNickName", Math.min(1, name), "changedSex", Math.min(1, sex), "changedBirth", Math.min(1, birth)));
        });
        open(api, "/user/getGenderList.html", r -> ok("list", java.util.Arrays.asList(obj("value", 1), obj("value", 2))));
        List<Map<String, Object>> cultures = new ArrayList<>();
        for (String c : new String[]{"High school", "Bachelor", "Master", "Doctor"}) {
            cultures.add(obj("name", c, "value", String.valueOf(cultures.size() + 1)));
        }
        open(api, "/user/getCultureList.html", r -> ok("list", cultures));
        api.routes.put("/zone/setting/img/face.html", r -> {
            r.me.info.put("face", r.s("resource"));
            return ok();
        });
        api.routes.put("/zone/upload/face.html", r -> r.files.isEmpty() ? fail(FAIL, "no picture")
                : ok("path", api.keepFile("face", r.files.values().iterator().next())));
        api.routes.put("/zone/upload/img.html", r -> {
            String path = null;
            for (byte[] file : r.files.values()) {
                path = api.keepFile("photo", file);
                r.me.photos.add(path);
            }
            return path == null ? fail(FAIL, "no picture") : ok("url", path, "path", path);
        });
        // the voice introduction, with its length in seconds
        api.routes.put("/upload/voice.html", r -> {
            if (r.files.isEmpty()) {
                return fail(FAIL, "no voice");
            }
            r.me.settings.put("voice", api.keepFile("voice", r.files.values().iterator().next()));
            r.me.settings.put("voiceTime", r.i("time"));
            return ok();
        });
        api.routes.put("/zone/delete/img.html", r -> {
            r.me.photos.remove(r.s("resource"));
            return ok();
        });
        open(api, "/zone/zonedata.html", r -> {
            Account other = api.acc(r.l("fid"));
            if (other == null) {
                return empty();
            }
            // mids as /zone/getMediaList.html numbers them: the pictures, then the videos
            List<Map<String, Object>> videos = new ArrayList<>();
            for (String[] video : other.videos) {
                videos.add(obj("mid", other.photos.size() + videos.size() + 1, "mediaUrl", video[0], "coverImgUrl", video[1], "createTime", ""));
            }
            return ok("photos", other.photos, "videos", videos);
        });
        Route zone = r -> {
            Account other = r.p.containsKey("fid") ? api.acc(r.l("fid")) : r.me;
            if (other == null) {
                return empty();
            }
            int followers = 0;
            for (Account a : api.accounts.values()) {
                followers += a.follows.contains(other.uid) ? 1 : 0;
            }
            LiveRoutes.Room room = api.rooms.get(other.uid);
            Map<String, Object> data = obj("isfollow", r.me.follows.contains(other.uid) ? 1 : 0,
                    "isfriend", r.me.friends.contains(other.uid) ? 1 : 0, "isblack", r.me.blacks.contains(other.uid) ? 1 : 0,
                    "myfollow", other.follows.size(), "followme", followers, "myfriends", other.friends.size(),
                    "charm", other.charm, "rich", other.rich, "liveState", room != null && room.live ? 1 : 0,
                    "chatWith", obj("videoSwitch", other.singleSwitch, "videoPrice", other.singlePrice),
                    // who gave this user the most, ever
                    "charmUsers", LiveRoutes.rank(api, r, api.giftLog, 1, -1, other.uid).get("ranklist"),
                    "motoring", obj("mid", other.vehicle, "resource", ""), "motoringTotal", other.vehicles.size());
            if (other == r.me) {
                data.put("diamond", other.diamond);
                data.put("chip", other.chip);
            }
            Map<String, Object> answer = ok("zoneInfo", other.card(), "zoneData", data, "data", data);
            if (other == r.me) {
                // the Mine tab's figures: VIP days left, medals held; withdrawing is offered to who earned fireflies
                int medals = 0;
                for (int mid : api.medalKinds.keySet()) {
                    medals += PropRoutes.held(api, other, mid) ? 1 : 0;
                }
                data.putAll(obj("vipValidTime", other.vip() ? (other.vipUntil - System.currentTimeMillis()) / 86400000L + 1 : 0, "medalTotal", medals));
                answer.put("showWithdrawMenu", other.firefly > 0 ? 1 : 0);
            }
            return answer;
        };
        api.routes.put("/zone/my/v1.html", zone);
        api.routes.put("/zone/other/v1.html", zone);
    }

    static void open(ApiServer api, String path, Route route) {
        api.routes.put(path, route);
        api.open.add(path);
    }

    /** The caller's own profile with its balances (RespSyncMe.UserEntity). */
    static Map<String, Object> me(Account a) {
        Map<String, Object> user = a.card();
        user.putAll(obj("diamond", a.diamond, "chip", a.chip, "firefly", a.firefly, "activebonds", a.firefly, "rich", a.rich, "phone", a.phone));
        return user;
    }

    private static Map<String, Object> sms(ApiServer api, Req r) {
        String code = String.valueOf(1000 + api.random.nextInt(9000));
        api.smsCodes.put(r.s("countryCode") + r.s("phone"), code);
        System.out.println("API stand-in: SMS code for +" + r.s("countryCode") + " " + r.s("phone") + ": " + code);
        return ok();
    }

    private static boolean codeMatches(ApiServer api, Req r) {
        String code = api.smsCodes.get(r.s("countryCode") + r.s("phone"));
        return code != null && code.equals(r.s("vcode"));
    }

    /** Null when the phone (and, with needCode, its SMS code) allow a new account on it. */
    private static Map<String, Object> checkNewPhone(ApiServer api, Req r, boolean needCode) {
        if (r.s("phone").isEmpty() || api.byPhone(r.s("countryCode"), r.s("phone")) != null) {
            return fail(FAIL, "this phone number is already registered");
        }
        if (needCode && !codeMatches(api, r)) {
            return fail(FAIL, "wrong verification code");
        }
        return null;
    }

    private static Map<String, Object> login(ApiServer api, Account a, String pwd) {
        if (a == null || a.pwd == null || !a.pwd.equals(pwd)) {
            return fail(FAIL, "wrong account or password");
        }
        return ok("uid", String.valueOf(a.uid), "token", api.issueToken(a));
    }

    static List<Map<String, Object>> cards(ApiServer api, Iterable<Integer> uids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int uid : uids) {
            Account a = api.accounts.get(uid);
            if (a != null) {
                list.add(a.card());
            }
        }
        return list;
    }
}
