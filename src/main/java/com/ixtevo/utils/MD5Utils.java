package com.ixtevo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 digests as lower-case hex. */
public class MD5Utils {

    /** The full 32-character digest of the text (UTF-8). */
    public static String getMD5Str32byte(String text) {
        return toHex(digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8)));
    }

    /** The middle 16 characters of the 32-character digest. */
    public static String getMD5Str16byte(String text) {
        return getMD5Str32byte(text).substring(8, 24);
    }

    public static String getFileMD5String(String path) {
        return getFileMD5String(new File(path));
    }

    /** The digest of the file's bytes, or null when it can't be read. */
    public static String getFileMD5String(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }
            return toHex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
