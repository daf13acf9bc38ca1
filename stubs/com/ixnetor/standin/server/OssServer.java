package com.ixnetor.standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the object storage (Aliyun OSS) the app uploads pictures and videos to, on
 * 127.0.0.1. The API stand-in's /user/getAliSTS.html hands a signed-in user temporary credentials
 * (key id, secret, security token); this server takes a PUT of an object (path style:
 * /bucket/key) signed with them as OSS's header signature reads (HMAC-SHA1 of verb, Content-MD5,
 * Content-Type, Date, the x-oss- headers and /bucket/key) and keeps it; a request with unknown
 * credentials or a wrong signature is refused (403). Objects under "comm/" are also served by the
 * API stand-in's resource host (cdn + "/comm" + path), as the app reads pictures back. GET and HEAD
 * read an object back.
 */
public class OssServer {
    /** Issued credentials: key id to {secret, security token, uid}. */
    final Map<String, String[]> credentials = new HashMap<>();
    /** Objects kept, "bucket/key" to bytes, and who put them ("bucket/key" to uid). */
    private final Map<String, byte[]> objects = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, String> owners = Collections.synchronizedMap(new HashMap<>());
    private final ApiServer api;
    private HttpServer server;

    private OssServer(ApiServer api) {
        this.api = api;
    }

    /** Starts the storage on a port (0: a free one) and has the API stand-in hand out its credentials. */
    public static OssServer start(ApiServer api, int port) throws IOException {
        OssServer oss = new OssServer(api);
        api.routes.put("/user/getAliSTS.html", r -> {
            String keyId = "STS." + UUID.randomUUID().toString().replace("-", "");
            String[] cred = {UUID.randomUUID().toString(), UUID.randomUUID().toString(), String.valueOf(r.me.uid)};
            synchronized (oss.credentials) {
                oss.credentials.put(keyId, cred);
            }
            return ApiServer.ok("result", ApiServer.obj("accessKeyId", keyId, "accessKeySecret", cred[0], "securityToken", cred[1]));
        });
        oss.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        oss.server.createContext("/", oss::handle);
        oss.server.start();
        return oss;
    }

    /** The endpoint the app's OSS client is pointed at (host_cache "oss_endpoint"). */
    public String getEndpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The object kept under this bucket and key, or null. */
    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").substring(1);
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if ("PUT".equals(method)) {
                String uid = signer(ex, path);
                if (uid == null) {
                    reply(ex, 403, "SignatureDoesNotMatch", path);
                    return;
                }
                objects.put(path, body);
                owners.put(path, uid);
                int slash = path.indexOf('/');
                if (path.startsWith("comm/", slash + 1)) {
                    synchronized (api) {
                        api.files.put(path.substring(slash + 5), body);
                    }
                }
                ex.getResponseHeaders().set("ETag", "\"" + hex(MessageDigest.getInstance("MD5").digest(body)) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                ex.sendResponseHeaders(200, -1);
            } else if (("GET".equals(method) || "HEAD".equals(method)) && objects.containsKey(path)) {
                byte[] out = objects.get(path);
                ex.sendResponseHeaders(200, "HEAD".equals(method) || out.length == 0 ? -1 : out.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write("HEAD".equals(method) ? new byte[0] : out);
                }
            } else {
                reply(ex, 404, "NoSuchKey", path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** The uid of the credentials that signed this request, or null if none did. */
    private String signer(HttpExchange ex, String path) throws Exception {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) {
            return null;
        }
        String keyId = auth.substring(4, auth.lastIndexOf(':'));
        String[] cred;
        synchronized (credentials) {
            cred = credentials.get(keyId);
        }
        if (cred == null || !cred[1].equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
            return null;
        }
        StringBuilder toSign = new StringBuilder(ex.getRequestMethod()).append('\n');
        for (String h : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            toSign.append(v == null ? "" : v).append('\n');
        }
        Map<String, String> ossHeaders = new TreeMap<>();
        ex.getRequestHeaders().forEach((k, v) -> {
            if (k.toLowerCase().startsWith("x-oss-")) {
                ossHeaders.put(k.toLowerCase(), v.get(0).trim());
            }
        });
        ossHeaders.forEach((k, v) -> toSign.append(k).append(':').append(v).append('\n'));
        toSign.append('/').append(path);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(cred[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
        return signature.equals(auth.substring(auth.lastIndexOf(':') + 1)) ? cred[2] : null;
    }

    /** An error in OSS's XML form. */
    private static void reply(HttpExchange ex, int status, String code, String path) throws IOException {
        byte[] out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + code
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>127.0.0.1</HostId><Key>" + path
                + "</Key></Error>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02X", b));
        }
        return s.toString();
    }
}
