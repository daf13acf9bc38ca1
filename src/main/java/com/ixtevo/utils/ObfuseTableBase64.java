package com.ixtevo.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Base64 written with the app's own table of 64 characters instead of the standard one ('=' pads
 * as usual). The app and its server both encode and decode with this table: the request cert,
 * cached answers, the pay order and moment contents go over the wire in it.
 */
public class ObfuseTableBase64 {
    static final String TABLE = "QWERTYUIOPasdfghjklZXCVBNMqwertyuiopASDFGHJKLzxcvbnm9876543210-_";
    private static final char PAD = '=';
    private static final int[] REVERSE = new int[128];

    static {
        java.util.Arrays.fill(REVERSE, -1);
        for (int i = 0; i < TABLE.length(); i++) {
            REVERSE[TABLE.charAt(i)] = i;
        }
    }

    public static byte[] encode(byte[] data) {
        StringBuilder out = new StringBuilder((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            out.append(TABLE.charAt(b0 >> 2));
            out.append(TABLE.charAt(((b0 & 0x03) << 4) | (b1 >> 4)));
            out.append(i + 1 < data.length ? TABLE.charAt(((b1 & 0x0f) << 2) | (b2 >> 6)) : PAD);
            out.append(i + 2 < data.length ? TABLE.charAt(b2 & 0x3f) : PAD);
        }
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return new String(encode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.US_ASCII);
    }

    /** Characters outside the table (line breaks, padding) are skipped. */
    public static byte[] decode(String encoded) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() * 3 / 4);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < encoded.length(); i++) {
            char c = encoded.charAt(i);
            int value = c < 128 ? REVERSE[c] : -1;
            if (value < 0) {
                continue;
            }
            buffer = (buffer << 6) | value;
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xff);
            }
        }
        return out.toByteArray();
    }

    public static String doDecode(String encoded) {
        if (encoded == null) {
            return null;
        }
        return new String(decode(encoded), StandardCharsets.UTF_8);
    }
}
