package com.ixnetor.standin.server;

import com.ixnetor.standin.server.ApiServer.Account;
import com.ixnetor.standin.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ixnetor.standin.server.ApiServer.FAIL;
import static com.ixnetor.standin.server.ApiServer.empty;
import static com.ixnetor.standin.server.ApiServer.fail;
import static com.ixnetor.standin.server.ApiServer.obj;
import static com.ixnetor.standin.server.ApiServer.ok;
import static com.ixnetor.standin.server.ApiServer.today;

/**
 * The API stand-in's tasks and daily sign-in (rewards from what the user did), the home's start
 * prompt, banners and labels (operator content, seeded), the real-person check, login-trouble
 * feedback and the withdraw account.
 */
class TaskRoutes {
    /**
     * Tasks: {tid, group (1 daily, 2 once), goal, award, currency (3 diamonds, 5 dew)}, with the
     * kind of deed each counts (a daily one counts today's) and its name.
     */
    static final int[][] TASKS = {{101, 1, 1, 5, 5}, {102, 1, 1, 5, 5}, {103, 1, 3, 2, 5}, {104, 1, 1, 5, 5},
            {201, 2, 1, 10, 3}, {202, 2, 1, 5, 3}};
    static final String[] KINDS = {"watch", "gift", "speak", "post", "follow", "signature"};
    static final String[] NAMES = {"Watch a live", "Send a gift", "Say something in a live room", "Post a moment",
            "Follow an anchor", "Write your signature"};
    /** Where "go complete" takes the user for each kind (the app's task links; "" where none fits). */
    static final String[] JUMPS = {"ixnetor://_room_share", "ixnetor://_room_chip", "ixnetor://_room_chat", "",
            "ixnetor://_room_share", ""};
    /** Sign-in rewards (dew) of the days of a week in a row. */
    static final int[] SIGN_AWARDS = {5, 5, 10, 10, 15, 15, 30};

    static void install(ApiServer api) {
        api.routes.put("/task/getcenter.html", r -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            // group types as the app's task list reads them: 1 daily, 3 others (2 is the invite card, 4 the anchor's)
            String[] groupNames = {"Daily tasks", "New user tasks"};
            for (int g = 1; g <= 2; g++) {
                List<Map<String, Object>> tasks = tasks(r.me, g);
                int finished = 0;
                for (Map<String, Object> t : tasks) {
                    finished += ((int) t.get("state")) >= 2 ? 1 : 0;
                }
                groups.add(obj("type", g == 1 ? 1 : 3, "name", groupNames[g - 1], "succnum", finished, "num", tasks.size(), "tasklist", tasks));
            }
            return ok("tasks", groups);
        });
        api.routes.put("/task/list.html", r -> {
            List<Map<String, Object>> tasks = tasks(r.me, 1);
            int waiting = 0;
            for (Map<String, Object> t : tasks) {
                waiting += ((int) t.get("state")) == 2 ? 1 : 0;
            }
            return ok("tasklist", tasks, "dailyWaitReceiveTotal", waiting);
        });
        api.routes.put("/task/receive.html", r -> {
            for (int i = 0; i < TASKS.length; i++) {
                if (TASKS[i][0] == r.i("tid")) {
                    Map<String, Object> task = task(r.me, i);
                    if ((int) task.get("state") != 2) {
                        return fail(FAIL, (int) task.get("state") == 3 ? "you have received this reward" : "the task isn't done yet");
                    }
                    r.me.received.add(receivedKey(i));
                    award(r.me, TASKS[i][3], TASKS[i][4]);
                    return ok("task", task(r.me, i));
                }
            }
            return fail(FAIL, "no such task");
        });
        // the "top one" task: to the live room that got the most gifts
        api.routes.put("/task/getdata.html", r -> {
            LiveRoutes.Room top = null;
            for (LiveRoutes.Room room : api.rooms.values()) {
                top = room.live && (top == null || room.bonds > top.bonds) ? room : top;
            }
            return top == null ? empty() : ok("roomid", top.roomId);
        });

        // ---- the inviter: a user's invite code is its uid; a user names its inviter once
        api.routes.put("/user/invcheck.html", r -> {
            Account inviter = api.acc(r.l("code"));
            if (inviter == null || inviter == r.me) {
                return fail(FAIL, "no such invite code");
            }
            if (r.me.settings.containsKey("inviter")) {
                return fail(FAIL, "you have named your inviter already");
            }
            r.me.settings.put("inviter", inviter.uid);
            return ok("nickname", inviter.name());
        });
        api.routes.put("/user/getagentinfo.html", r -> {
            Account agent = api.acc(r.l("agentCode"));
            return agent == null ? fail(FAIL, "no such invite code") : ok("user", obj("nickname", agent.name()));
        });

        // ---- daily sign-in: a week of rewards, days in a row; a missed day starts again
        api.routes.put("/task/getCheckInCenter.html", r -> ok("list", signList(r.me)));
        api.routes.put("/task/checkInReceive.html", r -> {
            if (r.me.signDay == today()) {
                return fail(FAIL, "you have signed in today");
            }
            int day = signIndex(r.me);
            if (r.i("tid") != day + 1) {
                return fail(FAIL, "that is not today's reward");
            }
            r.me.signDays = r.me.signDay == today() - 1 ? r.me.signDays + 1 : 1;
            r.me.signDay = today();
            award(r.me, SIGN_AWARDS[day], 5);
            return ok("result", obj("icon", "", "award", SIGN_AWARDS[day], "tips", "+" + SIGN_AWARDS[day] + " dew",
                    "content", "Signed in " + r.me.signDays + " days in a row", "checkinday", r.me.signDays));
        });
        // the prompt shown once a day: the sign-in while today's isn't done
        api.routes.put("/task/setCheckInState.html", r -> {
            r.me.signPromptDay = today();
            return ok();
        });
        // the newest open-screen picture comes first, once a day
        api.routes.put("/index/startPage", r -> {
            if (!api.openScreens.isEmpty() && r.me.openScreenDay != today()) {
                r.me.openScreenDay = today();
                String[] o = api.openScreens.get(api.openScreens.size() - 1);
                return ok("result", obj("type", 1, "openScreenData", obj("id", o[0], "imgs", List.of(o[1]),
                        "jumptype", Integer.parseInt(o[2]), "url", o[3])));
            }
            if (r.me.signDay == today() || r.me.signPromptDay == today()) {
                return empty();
            }
            Map<String, Object> sign = signList(r.me);
            sign.put("state", 0);
            return ok("result", obj("type", 2, "signData", sign));
        });

        // ---- operator content
        AccountRoutes.open(api, "/setting/banner.html", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (String[] b : api.banners) {
                data.add(obj("imgurl", b[0], "url", b[1], "opentype", 3, "stime", 0, "etime", Long.MAX_VALUE, "os", "all"));
            }
            return data.isEmpty() ? empty() : ok("bannerMd5", LiveRoutes.md5(String.valueOf(data)), "data", data);
        });
        ApiServer.Route labels = r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, String> l : api.labels.entrySet()) {
                list.add(obj("id", l.getKey(), "name", l.getValue(), "labelId", l.getKey(), "labelName", l.getValue()));
            }
            String md5 = LiveRoutes.md5(String.valueOf(list));
            // the room labels (foot-seen tags) answer a list even when none are seeded, as their readers loop over it
            return list.isEmpty() && !r.path.contains("FootSeen") ? empty() : md5.equals(r.s("md5")) ? fail(LiveRoutes.NEWEST_DATA, "")
                    : ok("md5", md5, "labels", list, "areas", new ArrayList<>());
        };
        AccountRoutes.open(api, "/setting/updateDynamicLabel.html", labels);
        AccountRoutes.open(api, "/setting/updateFootSeenTag.html", labels);

        // ---- the real-person check: no reviewer here, a check sent with both photos passes
        api.routes.put("/user/rnanew.html", r -> {
            if (r.s("face").isEmpty() || r.s("img").isEmpty()) {
                return fail(FAIL, "both photos are needed");
            }
            r.me.authFace = r.s("face");
            return ok();
        });
        api.routes.put("/userManager/getFaceAuthStatus.html", r -> ok("authStatus", r.me.authFace == null ? 0 : 1,
                "authFace", r.me.authFace, "isNewAuth", 1));

        // ---- kept for the staff: login trouble (sent signed out) with its photos
        AccountRoutes.open(api, "/feedback/loginFeedback.html", r -> {
            if (r.s("question").trim().isEmpty()) {
                return fail(FAIL, "describe the problem");
            }
            Map<String, String> feedback = new java.util.LinkedHashMap<>();
            for (String k : new String[]{"question", "contact", "email", "useWay"}) {
                feedback.put(k, r.s(k));
            }
            feedback.put("path", r.path);
            for (byte[] file : r.files.values()) {
                feedback.put("file" + feedback.size(), api.keepFile("feedback", file));
            }
            api.reports.add(feedback);
            return ok();
        });
        // the withdraw account: the fireflies earned and the currencies they are paid in
        api.routes.put("/user/getuseraccount.html", r -> ok("firefly", r.me.firefly,
                "currercyInfo", java.util.Collections.singletonList(obj("currencyName", "US dollar", "currencyType", "USD"))));
    }

    /** The tasks of a group with the user's progress (state 0 to do, 1 begun, 2 to receive, 3 received). */
    static List<Map<String, Object>> tasks(Account a, int group) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TASKS.length; i++) {
            if (TASKS[i][1] == group) {
                list.add(task(a, i));
            }
        }
        return list;
    }

    static Map<String, Object> task(Account a, int i) {
        int[] t = TASKS[i];
        int progress = KINDS[i].equals("follow") ? a.follows.size() : KINDS[i].equals("signature")
                ? (String.valueOf(a.info.get("sign")).trim().isEmpty() ? 0 : 1) : a.done.getOrDefault(today() + ":" + KINDS[i], 0);
        int state = a.received.contains(receivedKey(i)) ? 3 : progress >= t[2] ? 2 : progress > 0 ? 1 : 0;
        return obj("tid", t[0], "taskName", NAMES[i], "taskDescription", NAMES[i], "taskContent", NAMES[i],
                "award", String.valueOf(t[3]), "currency", t[4], "state", state, "succnum", Math.min(progress, t[2]),
                "fulfill", t[2], "type", t[1], "taskType", t[1], "jumpurl", JUMPS[i]);
    }

    /** A daily task is received once a day, the others once. */
    private static String receivedKey(int i) {
        return TASKS[i][1] == 1 ? TASKS[i][0] + "@" + today() : String.valueOf(TASKS[i][0]);
    }

    private static void award(Account a, long amount, int currency) {
        if (currency == 3) {
            a.diamond += amount;
        } else if (currency == 4) {
            a.firefly += amount;
        } else {
            a.chip += amount;
        }
    }

    /** Today's place in the week of rewards (0-6). */
    private static int signIndex(Account a) {
        if (a.signDay == today()) {
            return (a.signDays - 1) % SIGN_AWARDS.length;
        }
        return a.signDay == today() - 1 ? a.signDays % SIGN_AWARDS.length : 0;
    }

    private static Map<String, Object> signList(Account a) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (int d = 0; d < SIGN_AWARDS.length; d++) {
            days.add(obj("tid", String.valueOf(d + 1), "name", "Day " + (d + 1), "icon", "", "award", String.valueOf(SIGN_AWARDS[d])));
        }
        return obj("title", "Daily sign-in", "content", "Sign in every day for bigger rewards",
                "toDayState", a.signDay == today() ? 1 : 0, "day", signIndex(a), "resultList", days);
    }
}
