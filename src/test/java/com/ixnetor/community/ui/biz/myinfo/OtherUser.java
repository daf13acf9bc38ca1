/*
 * Seeds an account on the API server and logs it in over plain HTTP, keeping the returned token so
 * later requests can be made as that user. ask puts uid and token in front of the caller's
 * key-value pairs and hands them to post. post form-encodes them into a POST body and parses the
 * answer as a JSON object.
 */
package com.ixnetor.community.ui.biz.myinfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnetor.standin.server.ApiServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Another user of the API stand-in, acting over HTTP as that user's app would (seeds a test's data). */
final class OtherUser {
    private final ApiServer api;
    final int uid;
    private final String token;

    OtherUser(ApiServer api, String phone, String name, long diamonds) {
        this.api = api;
        uid = api.seedAccount("86", phone, "secret1", name, diamonds);
        // Every account seeded here gets the password secret1, so both this login and the tests'
        // launchAndLogin calls can use it.
        token = post(api, "/user/yaboidLogin.html", "yaboid", uid, "pwd", "secret1").get("token").getAsString();
    }

    /** Sends a request as this user; returns the answer. */
    JsonObject ask(String path, Object... kv) {
        Object[] all = new Object[kv.length + 4];
        all[0] = "uid";
        all[1] = uid;
        all[2] = "token";
        all[3] = token;
        System.arraycopy(kv, 0, all, 4, kv.length);
        return post(api, path, all);
    }

    private static JsonObject post(ApiServer api, String path, Object... kv) {
        try {
            StringBuilder form = new StringBuilder();
            // Pairs are read two at a time, so kv needs an even length; only the values are
            // URL-encoded, and keys go in as written.
            for (int i = 0; i < kv.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(api.getBaseUrl() + path).openConnection();
            // Asking for output makes HttpURLConnection send a POST.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
