package com.ixnetor.community.ui.biz.live;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnetor.community.StandIns;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Another user's phone, played by a test: it logs in to the API stand-in and asks it what that user's app asks. */
public final class OtherPhone {
    public final int uid;
    private final String token;

    public OtherPhone(int uid, String password) {
        this.uid = uid;
        token = post("/user/yaboidLogin.html", "yaboid", uid, "pwd", password).get("token").getAsString();
    }

    /** The API's answer to path asked as this user with the fields kv (name, value, ...). */
    public JsonObject ask(String path, Object... kv) {
        Object[] all = new Object[kv.length + 4];
        System.arraycopy(kv, 0, all, 0, kv.length);
        all[kv.length] = "uid";
        all[kv.length + 1] = uid;
        all[kv.length + 2] = "token";
        all[kv.length + 3] = token;
        return post(path, all);
    }

    private static JsonObject post(String path, Object... kv) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                form.append(form.length() == 0 ? "" : "&").append(kv[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(StandIns.start().api.getBaseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
